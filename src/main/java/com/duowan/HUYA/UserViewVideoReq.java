/*
 * Carries a UserId struct and two strings at JCE tags 0, 1 and 2, converting them to and from the
 * JCE tagged format. It passes them through Android Parcels as one encoded byte array. readFrom
 * and writeTo must give each field the same tag. Here sdid sits at tag 2, not at tag 3 as in
 * UserViewVideoEndReq, because there is no view-id string. The static cache_tId decode template is
 * shared by all instances and is created on the first readFrom.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class UserViewVideoReq extends JceStruct implements Cloneable, Parcelable {

	/**
	 * Decodes the byte array written by writeToParcel into a new instance through readFrom.
	 */
	public static final Parcelable.Creator<UserViewVideoReq> CREATOR = new Parcelable.Creator<UserViewVideoReq>() {
		@Override
		public UserViewVideoReq createFromParcel(Parcel source) {
			byte[] mByte = source.createByteArray();
			JceInputStream inputStream = new JceInputStream();
			inputStream.warp(mByte);
			UserViewVideoReq result = new UserViewVideoReq();
			result.readFrom(inputStream);
			return result;
		}

		@Override
		public UserViewVideoReq[] newArray(int size) {
			return new UserViewVideoReq[size];
		}
	};
	public UserId tId = null;

	public String sVideoId = "";

	public String sdid = "";

	/**
	 * Passes the initializer values through the setters, so a new instance has a null tId and
	 * empty strings.
	 */
	public UserViewVideoReq() {
		setTId(tId);
		setSVideoId(sVideoId);
		setSdid(sdid);
	}

	/**
	 * Shallow copy, so the clone shares the same UserId object. If CloneNotSupportedException were
	 * thrown, null is returned.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	public int describeContents() {
		return 0;
	}

	public void display(StringBuilder stringbuilder, int level) {
		JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, level);
		jcedisplayer.display(tId, "tId");
		jcedisplayer.display(sVideoId, "sVideoId");
		jcedisplayer.display(sdid, "sdid");
	}

	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// Only an object of exactly this class can compare equal. It is then compared field by
		// field through JceUtil.
		if (null != obj && UserViewVideoReq.class == obj.getClass()) {
			UserViewVideoReq other = (UserViewVideoReq) obj;
			return (JceUtil.equals(tId, other.tId))
					&& (JceUtil.equals(sVideoId, other.sVideoId))
					&& (JceUtil.equals(sdid, other.sdid));
		}

		return false;
	}

	public String className() {
		return "HUYA.UserViewVideoReq";
	}

	public String fullClassName() {
		return "com.duowan.HUYA.UserViewVideoReq";
	}

	public String getSVideoId() {
		return sVideoId;
	}

	public String getSdid() {
		return sdid;
	}

	public UserId getTId() {
		return tId;
	}

	/**
	 * For field hashes a, b and c, Arrays.hashCode gives 31 * (31 * (31 + a) + b) + c. It uses the
	 * same fields as equals.
	 */
	public int hashCode() {
		int[] arg = { JceUtil.hashCode(tId), JceUtil.hashCode(sVideoId),
				JceUtil.hashCode(sdid) };
		return Arrays.hashCode(arg);
	}

	/**
	 * All three tags are read as optional, so input that lacks any of them does not throw. The
	 * UserId template is allocated once and reused on every later call.
	 */
	public void readFrom(JceInputStream jceinputstream) {
		if (cache_tId == null) {
			cache_tId = new UserId();
		}
		setTId(jceinputstream.read(cache_tId, 0, false));
		setSVideoId(jceinputstream.readString(1, false));
		setSdid(jceinputstream.readString(2, false));
	}

	public void setSVideoId(String sVideoId) {
		this.sVideoId = sVideoId;
	}

	public void setSdid(String sdid) {
		this.sdid = sdid;
	}

	public void setTId(UserId tId) {
		this.tId = tId;
	}

	/**
	 * A null field is skipped, so its tag is absent from the output. Tag numbers must match
	 * readFrom, with sdid at 2.
	 */
	public void writeTo(JceOutputStream jceoutputstream) {
		if (null != tId) {
			jceoutputstream.write(tId, 0);
		}
		if (null != sVideoId) {
			jceoutputstream.write(sVideoId, 1);
		}
		if (null != sdid) {
			jceoutputstream.write(sdid, 2);
		}
	}

	/**
	 * The flags argument is not used. writeTo fills a new stream, and its bytes go into the parcel
	 * as one array for CREATOR to read.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream jceStream = new JceOutputStream();
		writeTo(jceStream);
		parcel.writeByteArray(jceStream.toByteArray());
	}

	public UserViewVideoReq(UserId tId, String sVideoId, String sdid) {
		setTId(tId);
		setSVideoId(sVideoId);
		setSdid(sdid);
	}

	public static UserId cache_tId;
}

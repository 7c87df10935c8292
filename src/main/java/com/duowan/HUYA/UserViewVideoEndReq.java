/*
 * Holds a UserId struct and three strings at JCE tags 0 to 3, and converts them to and from the
 * JCE tagged binary format. readFrom and writeTo are the two ends of that format and must give
 * each field the same tag. writeToParcel and CREATOR reuse them, so an Android Parcel carries only
 * the JCE bytes, as one byte array. equals and hashCode go through JceUtil over the same four
 * fields. The static cache_tId decode template is shared by every instance and is created on the
 * first readFrom.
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

public class UserViewVideoEndReq extends JceStruct implements Cloneable, Parcelable {

	/**
	 * Reverses writeToParcel: it takes the byte array written there, wraps it in a JceInputStream
	 * and decodes it into a new instance through readFrom.
	 */
	public static final Parcelable.Creator<UserViewVideoEndReq> CREATOR = new Parcelable.Creator<UserViewVideoEndReq>() {
		@Override
		public UserViewVideoEndReq createFromParcel(Parcel source) {
			byte[] mByte = source.createByteArray();
			JceInputStream inputStream = new JceInputStream();
			inputStream.warp(mByte);
			UserViewVideoEndReq result = new UserViewVideoEndReq();
			result.readFrom(inputStream);
			return result;
		}

		@Override
		public UserViewVideoEndReq[] newArray(int size) {
			return new UserViewVideoEndReq[size];
		}
	};
	public UserId tId = null;
	public String sVideoId = "";
	public String sViewId = "";
	public String sdid = "";

	/**
	 * Passes each field's initializer value through its setter, so a new instance starts with a
	 * null tId and empty strings.
	 */
	public UserViewVideoEndReq() {
		setTId(tId);
		setSVideoId(sVideoId);
		setSViewId(sViewId);
		setSdid(sdid);
	}

	/**
	 * Object.clone makes a shallow copy, so the clone shares the same UserId object. If
	 * CloneNotSupportedException were thrown, the catch leaves o null and null is returned.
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
		jcedisplayer.display(sViewId, "sViewId");
		jcedisplayer.display(sdid, "sdid");
	}

	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// Requires the exact same class, so an instance of a subclass never compares equal.
		if (null != obj && UserViewVideoEndReq.class == obj.getClass()) {
			UserViewVideoEndReq other = (UserViewVideoEndReq) obj;
			return (JceUtil.equals(tId, other.tId))
					&& (JceUtil.equals(sVideoId, other.sVideoId))
					&& (JceUtil.equals(sViewId, other.sViewId))
					&& (JceUtil.equals(sdid, other.sdid));
		}

		return false;
	}

	public String className() {
		return "HUYA.UserViewVideoEndReq";
	}

	public String fullClassName() {
		return "com.duowan.HUYA.UserViewVideoEndReq";
	}

	public String getSVideoId() {
		return sVideoId;
	}

	public String getSViewId() {
		return sViewId;
	}

	public String getSdid() {
		return sdid;
	}

	public UserId getTId() {
		return tId;
	}

	public int hashCode() {
		int[] arg = { JceUtil.hashCode(tId), JceUtil.hashCode(sVideoId),
				JceUtil.hashCode(sViewId), JceUtil.hashCode(sdid) };
		return Arrays.hashCode(arg);
	}

	/**
	 * Each tag is read as optional (false), so input that lacks one does not throw. The UserId
	 * template is built once and kept in the static cache_tId for every later read.
	 */
	public void readFrom(JceInputStream jceinputstream) {
		if (cache_tId == null) {
			cache_tId = new UserId();
		}
		setTId(jceinputstream.read(cache_tId, 0, false));
		setSVideoId(jceinputstream.readString(1, false));
		setSViewId(jceinputstream.readString(2, false));
		setSdid(jceinputstream.readString(3, false));
	}

	public void setSVideoId(String sVideoId) {
		this.sVideoId = sVideoId;
	}

	public void setSViewId(String sViewId) {
		this.sViewId = sViewId;
	}

	public void setSdid(String sdid) {
		this.sdid = sdid;
	}

	public void setTId(UserId tId) {
		this.tId = tId;
	}

	/**
	 * A null field is skipped rather than written, so its tag is absent from the output. The tag
	 * numbers here must match those in readFrom.
	 */
	public void writeTo(JceOutputStream jceoutputstream) {
		if (null != tId) {
			jceoutputstream.write(tId, 0);
		}
		if (null != sVideoId) {
			jceoutputstream.write(sVideoId, 1);
		}
		if (null != sViewId) {
			jceoutputstream.write(sViewId, 2);
		}
		if (null != sdid) {
			jceoutputstream.write(sdid, 3);
		}
	}

	/**
	 * The flag argument is not used. The whole struct goes into the parcel as one JCE-encoded byte
	 * array, which CREATOR reads back with createByteArray.
	 */
	public void writeToParcel(Parcel parcel, int flag) {
		JceOutputStream jceStream = new JceOutputStream();
		writeTo(jceStream);
		parcel.writeByteArray(jceStream.toByteArray());
	}

	public UserViewVideoEndReq(UserId tId, String sVideoId, String sViewId,
			String sdid) {
		setTId(tId);
		setSVideoId(sVideoId);
		setSViewId(sViewId);
		setSdid(sdid);
	}

	public static UserId cache_tId;
}

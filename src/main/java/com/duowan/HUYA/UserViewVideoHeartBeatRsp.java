/*
 * Pairs a VDCommRsp struct at tag 0 with a string at tag 1, and converts them between the JCE
 * tagged format and Android Parcels. readFrom and writeTo use the same tags, and writeToParcel
 * with CREATOR carries the encoded bytes as one byte array. cache_tRsp is a static decode template
 * shared by every instance and created on the first readFrom.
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

public class UserViewVideoHeartBeatRsp extends JceStruct implements Cloneable,
		Parcelable {

	/**
	 * Reverses writeToParcel by decoding the stored byte array into a new instance through
	 * readFrom.
	 */
	public static final Parcelable.Creator<UserViewVideoHeartBeatRsp> CREATOR = new Parcelable.Creator<UserViewVideoHeartBeatRsp>() {
		@Override
		public UserViewVideoHeartBeatRsp createFromParcel(Parcel source) {
			byte[] mByte = source.createByteArray();
			JceInputStream inputStream = new JceInputStream();
			inputStream.warp(mByte);
			UserViewVideoHeartBeatRsp result = new UserViewVideoHeartBeatRsp();
			result.readFrom(inputStream);
			return result;
		}

		@Override
		public UserViewVideoHeartBeatRsp[] newArray(int size) {
			return new UserViewVideoHeartBeatRsp[size];
		}
	};
	public VDCommRsp tRsp = null;
	public String sViewId = "";

	/**
	 * Reassigns the initializer values, so tRsp stays null and sViewId stays empty.
	 */
	public UserViewVideoHeartBeatRsp() {
		setTRsp(tRsp);
		setSViewId(sViewId);
	}

	/**
	 * Shallow copy, so the clone shares the same tRsp object.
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
		jcedisplayer.display(tRsp, "tRsp");
		jcedisplayer.display(sViewId, "sViewId");
	}

	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// Needs the exact class, then compares tRsp and sViewId through JceUtil.
		if (null != obj && UserViewVideoHeartBeatRsp.class == obj.getClass()) {
			UserViewVideoHeartBeatRsp other = (UserViewVideoHeartBeatRsp) obj;
			return (JceUtil.equals(tRsp, other.tRsp))
					&& (JceUtil.equals(sViewId, other.sViewId));
		}

		return false;
	}

	public String className() {
		return "HUYA.UserViewVideoHeartBeatRsp";
	}

	public String fullClassName() {
		return "com.duowan.HUYA.UserViewVideoHeartBeatRsp";
	}

	public String getSViewId() {
		return sViewId;
	}

	public VDCommRsp getTRsp() {
		return tRsp;
	}

	/**
	 * For field hashes a and b, Arrays.hashCode gives 31 * (31 + a) + b. These are the same two
	 * fields that decide equals.
	 */
	public int hashCode() {
		int[] arg = { JceUtil.hashCode(tRsp), JceUtil.hashCode(sViewId) };
		return Arrays.hashCode(arg);
	}

	/**
	 * Both tags are read as optional, so input that lacks either one does not throw. The template
	 * is created only while cache_tRsp is null.
	 */
	public void readFrom(JceInputStream jceinputstream) {
		if (cache_tRsp == null) {
			cache_tRsp = new VDCommRsp();
		}
		setTRsp(jceinputstream.read(cache_tRsp, 0, false));
		setSViewId(jceinputstream.readString(1, false));
	}

	public void setSViewId(String sViewId) {
		this.sViewId = sViewId;
	}

	public void setTRsp(VDCommRsp tRsp) {
		this.tRsp = tRsp;
	}

	/**
	 * Null fields are omitted, so a decoder finds those tags absent. The tags must stay 0 and 1 to
	 * match readFrom.
	 */
	public void writeTo(JceOutputStream jceoutputstream) {
		if (null != tRsp) {
			jceoutputstream.write(tRsp, 0);
		}
		if (null != sViewId) {
			jceoutputstream.write(sViewId, 1);
		}
	}

	/**
	 * The flags argument is ignored. The parcel holds only the JCE byte array that CREATOR
	 * expects.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream jceStream = new JceOutputStream();
		writeTo(jceStream);
		parcel.writeByteArray(jceStream.toByteArray());
	}

	public UserViewVideoHeartBeatRsp(VDCommRsp tRsp, String sViewId) {
		setTRsp(tRsp);
		setSViewId(sViewId);
	}

	public static VDCommRsp cache_tRsp;
}

/*
 * Wraps one VDCommRsp struct at JCE tag 0 and moves it between the JCE binary format and Android
 * Parcels. writeTo and readFrom mirror each other, and writeToParcel and CREATOR carry the encoded
 * bytes as one byte array. The static cache_tRsp is shared by all instances as the decode template
 * and is created on the first readFrom.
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

public class UserViewVideoEndRsp extends JceStruct implements Cloneable,
		Parcelable {

	/**
	 * Decodes the byte array produced by writeToParcel into a new instance through readFrom.
	 */
	public static final Parcelable.Creator<UserViewVideoEndRsp> CREATOR = new Parcelable.Creator<UserViewVideoEndRsp>() {
		@Override
		public UserViewVideoEndRsp createFromParcel(Parcel source) {
			byte[] mByte = source.createByteArray();
			JceInputStream inputStream = new JceInputStream();
			inputStream.warp(mByte);
			UserViewVideoEndRsp result = new UserViewVideoEndRsp();
			result.readFrom(inputStream);
			return result;
		}

		@Override
		public UserViewVideoEndRsp[] newArray(int size) {
			return new UserViewVideoEndRsp[size];
		}
	};
	public VDCommRsp tRsp = null;

	/**
	 * Passing tRsp through its setter leaves it null, its initializer value.
	 */
	public UserViewVideoEndRsp() {
		setTRsp(tRsp);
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
	}

	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (null != obj && UserViewVideoEndRsp.class == obj.getClass()) {
			UserViewVideoEndRsp other = (UserViewVideoEndRsp) obj;
			return (JceUtil.equals(tRsp, other.tRsp));
		}

		return false;
	}

	public String className() {
		return "HUYA.UserViewVideoEndRsp";
	}

	public String fullClassName() {
		return "com.duowan.HUYA.UserViewVideoEndRsp";
	}

	public VDCommRsp getTRsp() {
		return tRsp;
	}

	/**
	 * With one element, Arrays.hashCode gives 31 + JceUtil.hashCode(tRsp). It uses the same single
	 * field that equals compares, so equal objects hash alike.
	 */
	public int hashCode() {
		int[] arg = { JceUtil.hashCode(tRsp) };
		return Arrays.hashCode(arg);
	}

	/**
	 * Tag 0 is read as optional, so input that lacks it does not throw. The template is allocated
	 * only once, while cache_tRsp is still null.
	 */
	public void readFrom(JceInputStream jceinputstream) {
		if (cache_tRsp == null) {
			cache_tRsp = new VDCommRsp();
		}
		setTRsp(jceinputstream.read(cache_tRsp, 0, false));
	}

	public void setTRsp(VDCommRsp tRsp) {
		this.tRsp = tRsp;
	}

	/**
	 * When tRsp is null nothing is written for tag 0, so this struct adds no bytes to the stream.
	 */
	public void writeTo(JceOutputStream jceoutputstream) {
		if (null != tRsp) {
			jceoutputstream.write(tRsp, 0);
		}
	}

	/**
	 * The flags argument is not used. writeTo fills a fresh stream whose bytes go into the parcel
	 * as a single array.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream jceStream = new JceOutputStream();
		writeTo(jceStream);
		parcel.writeByteArray(jceStream.toByteArray());
	}

	public UserViewVideoEndRsp(VDCommRsp tRsp) {
		setTRsp(tRsp);
	}

	public static VDCommRsp cache_tRsp;
}

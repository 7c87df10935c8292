/*
 * Carries a user id, an integer action and a session id string for a request that sets a pinned
 * user. It is encoded as a JCE struct and also sent through Android parcels. The fields use tags
 * 0, 2 and 3, with tag 1 unused, and readFrom, writeTo, equals, hashCode and display all take them
 * in that order. writeToParcel stores the writeTo bytes as one array, and CREATOR rebuilds the
 * object through readFrom.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 设置置顶用户
 */
public class SetAcMsgTopUserReq extends JceStruct implements Cloneable,Parcelable {
	/**
	 * 用户id
	 */
	@Nullable
	public UserId tId = null;

	/**
	 * Sent under tag 2, and this struct has no tag 1. Any renumbering must be made in readFrom and
	 * writeTo together, or decoded values land in the wrong field.
	 */
	public int iAction = 0;

	/**
	 * 用户sessionid
	 */
	@Nullable
	public String sSessionId = "";

	public SetAcMsgTopUserReq() {
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			// Object.clone makes a shallow copy, so the original and the clone share the same tId
			// object.
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	@Override
	public void display(StringBuilder sb, int level) {
		JceDisplayer _os = new JceDisplayer(sb, level);
		_os.display(tId, "tId");
		_os.display(iAction, "iAction");
		_os.display(sSessionId, "sSessionId");
	}

	@Override
	public boolean equals(Object other) {
		if (this == other)
			return true;
		if (other == null)
			return false;
		if (SetAcMsgTopUserReq.class != other.getClass())
			return false;

		SetAcMsgTopUserReq that = (SetAcMsgTopUserReq) other;
		// Compares all three fields, the same ones hashCode mixes, so requests that are equal also
		// hash alike.
		return JceUtil.equals(tId, that.tId) && JceUtil.equals(iAction, that.iAction)
				&& JceUtil.equals(sSessionId, that.sSessionId);

	}

	@Override
	public int hashCode() {
		return Arrays
				.hashCode(new int[]{JceUtil.hashCode(tId), JceUtil.hashCode(iAction), JceUtil.hashCode(sSessionId)});
	}

	@Override
	public void readFrom(JceInputStream _is) {

		// cache_tId is a static UserId template, made once on the first decode and shared by all
		// instances for reading tag 0.
		if (null == cache_tId) {
			cache_tId = new UserId();
		}
		this.tId = _is.read(cache_tId, 0, false);

		this.iAction = _is.read(iAction, 2, false);

		// The session id is read from tag 3, matching the tag that writeTo uses for it.
		this.sSessionId = _is.readString(3, false);

	}

	@Override
	public void writeTo(JceOutputStream _os) {

		if (null != tId) {
			_os.write(tId, 0);
		}

		_os.write(iAction, 2);

		// A null session id is omitted from the encoding, while iAction is always written, even
		// when it is 0.
		if (null != sSessionId) {
			_os.write(sSessionId, 3);
		}

	}

	public SetAcMsgTopUserReq(UserId tId, int iAction, String sSessionId) {
		this.tId = tId;
		this.iAction = iAction;
		this.sSessionId = sSessionId;
	}


	public String className() {
		return "HUYA.SetAcMsgTopUserReq";
	}

	public String fullClassName() {
		return "com.duowan.HUYA.SetAcMsgTopUserReq";
	}


	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream _os = new JceOutputStream();
		this.writeTo(_os);
		// The struct travels as a single byte array, which createFromParcel unpacks with
		// createByteArray.
		parcel.writeByteArray(_os.toByteArray());
	}

	public static UserId cache_tId;
	public static final Parcelable.Creator<SetAcMsgTopUserReq> CREATOR = new Parcelable.Creator<SetAcMsgTopUserReq>() {
		@Override
		public SetAcMsgTopUserReq createFromParcel(Parcel parcel) {
			byte[] bs = parcel.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(bs);
			// Decoding targets a new default instance, so any field the bytes lack keeps its
			// constructor default before readFrom runs.
			SetAcMsgTopUserReq _mcc = new SetAcMsgTopUserReq();
			_mcc.readFrom(_is);
			return _mcc;
		}

		@Override
		public SetAcMsgTopUserReq[] newArray(int size) {
			return new SetAcMsgTopUserReq[size];
		}
	};
}

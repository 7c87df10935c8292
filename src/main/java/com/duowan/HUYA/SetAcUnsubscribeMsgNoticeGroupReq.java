/*
 * Carries a user id and an integer method code for an unsubscribe-notice-group request, as a JCE
 * struct that can also be moved through Android parcels. readFrom stores decoded values through
 * setTId and setIMethod rather than assigning the fields directly, so any override of those
 * setters also runs during decoding. writeTo encodes tags 0 and 1, writeToParcel wraps that output
 * in one byte array, and CREATOR reverses the process with readFrom.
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

public class SetAcUnsubscribeMsgNoticeGroupReq extends JceStruct implements Cloneable,Parcelable {
	/**
	 * 用户id
	 */
	public UserId tId = null;

	/**
	 * Encoded under tag 1, and written even when it is 0.
	 */
	public int iMethod = 0;

	public SetAcUnsubscribeMsgNoticeGroupReq() {
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			// The shallow copy means the original and the clone share one tId object.
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	@Override
	public void display(StringBuilder sb, int level) {
		JceDisplayer _os = new JceDisplayer(sb, level);
		_os.display(tId, "tId");
		_os.display(iMethod, "iMethod");
	}

	@Override
	public boolean equals(Object other) {
		if (this == other)
			return true;
		if (other == null)
			return false;
		// The class must match exactly, so a subclass instance never compares equal.
		if (SetAcUnsubscribeMsgNoticeGroupReq.class != other.getClass())
			return false;

		SetAcUnsubscribeMsgNoticeGroupReq that = (SetAcUnsubscribeMsgNoticeGroupReq) other;
		return JceUtil.equals(tId, that.tId) && JceUtil.equals(iMethod, that.iMethod);

	}

	/**
	 * A plain read of the field, with no copy and no check.
	 */
	public int getIMethod() {
		return iMethod;
	}

	/**
	 * Returns the stored reference itself, so callers can change the UserId held by this request.
	 */
	public UserId getTId() {
		return tId;
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new int[]{JceUtil.hashCode(tId), JceUtil.hashCode(iMethod)});
	}

	@Override
	public void readFrom(JceInputStream _is) {

		// The static template cache_tId is created on the first decode and shared by all instances
		// for reading tag 0.
		if (null == cache_tId) {
			cache_tId = new UserId();
		}
		// The decoded value goes through the setter, so a subclass that overrides setTId sees
		// every decoded user id.
		setTId(_is.read(cache_tId, 0, false));

		// The current iMethod is passed to the stream read for tag 1, and the result is stored
		// through setIMethod.
		setIMethod(_is.read(iMethod, 1, false));

	}

	public void setIMethod(int iMethod) {
		this.iMethod = iMethod;
	}

	public void setTId(UserId tId) {
		this.tId = tId;
	}

	@Override
	public void writeTo(JceOutputStream _os) {

		// A null tId is left out, so the encoding may contain only tag 1.
		if (null != tId) {
			_os.write(tId, 0);
		}

		_os.write(iMethod, 1);

	}

	public SetAcUnsubscribeMsgNoticeGroupReq(UserId tId, int iMethod) {
		this.tId = tId;
		this.iMethod = iMethod;
	}


	public String className() {
		return "HUYA.SetAcUnsubscribeMsgNoticeGroupReq";
	}

	public String fullClassName() {
		return "com.duowan.HUYA.SetAcUnsubscribeMsgNoticeGroupReq";
	}


	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream _os = new JceOutputStream();
		this.writeTo(_os);
		// createFromParcel unpacks this array with createByteArray, and the two must stay in step.
		parcel.writeByteArray(_os.toByteArray());
	}

	public static UserId cache_tId;
	public static final Parcelable.Creator<SetAcUnsubscribeMsgNoticeGroupReq> CREATOR = new Parcelable.Creator<SetAcUnsubscribeMsgNoticeGroupReq>() {
		@Override
		public SetAcUnsubscribeMsgNoticeGroupReq createFromParcel(Parcel parcel) {
			byte[] bs = parcel.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(bs);
			SetAcUnsubscribeMsgNoticeGroupReq _mcc = new SetAcUnsubscribeMsgNoticeGroupReq();
			// A fresh no-arg instance is filled by readFrom, which goes through the setters.
			_mcc.readFrom(_is);
			return _mcc;
		}

		@Override
		public SetAcUnsubscribeMsgNoticeGroupReq[] newArray(int size) {
			return new SetAcUnsubscribeMsgNoticeGroupReq[size];
		}
	};
}

/*
 * Request struct that carries a user id plus lPid, iSenceType and lFormatId as JCE tags 0 to 3.
 * writeTo and readFrom must keep the same tag numbers and types. The Parcelable path reuses them:
 * writeToParcel encodes the struct into one byte array, and CREATOR wraps that array and calls
 * readFrom. The static cache_tId is shared by all instances and is created on the first read.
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

public class AuthUserMessageFormatReq extends JceStruct implements Cloneable,
		Parcelable {
	/**
	 * Reads back only the single byte array that writeToParcel wrote, so every field value comes
	 * from decoding those JCE bytes.
	 */
	public static final Creator<AuthUserMessageFormatReq> CREATOR = new Creator<AuthUserMessageFormatReq>() {
		public AuthUserMessageFormatReq createFromParcel(Parcel source) {
			byte[] jceBytes = source.createByteArray();
			JceInputStream jis = new JceInputStream();
			jis.warp(jceBytes);
			AuthUserMessageFormatReq result = new AuthUserMessageFormatReq();
			result.readFrom(jis);
			return result;
		}

		public AuthUserMessageFormatReq[] newArray(int size) {
			return new AuthUserMessageFormatReq[size];
		}
	};

	public UserId tId = null;

	public long lPid = 0;

	public int iSenceType = 0;

	public long lFormatId = 0;

	public AuthUserMessageFormatReq() {
	}

	public AuthUserMessageFormatReq(UserId tId, long lPid, int iSenceType,
			long lFormatId) {
		this.tId = tId;
		this.lPid = lPid;
		this.iSenceType = iSenceType;
		this.lFormatId = lFormatId;
	}

	/**
	 * If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
	 * returned.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tId, "tId");
		_ds.display(lPid, "lPid");
		_ds.display(iSenceType, "iSenceType");
		_ds.display(lFormatId, "lFormatId");
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		// Uses the exact runtime class, so a subclass instance never equals this type even when
		// its fields match.
		if (null == o || o.getClass() != AuthUserMessageFormatReq.class)
			return false;
		AuthUserMessageFormatReq t = (AuthUserMessageFormatReq) o;
		return (JceUtil.equals(tId, t.tId) && JceUtil.equals(lPid, t.lPid)
				&& JceUtil.equals(iSenceType, t.iSenceType) && JceUtil.equals(
				lFormatId, t.lFormatId));
	}

	public String className() {
		return "HUYA.AuthUserMessageFormatReq";
	}

	public String fullClassName() {
		return "com.duowan.HUYA.AuthUserMessageFormatReq";
	}

	public int hashCode() {
		return Arrays.hashCode(new int[] { JceUtil.hashCode(tId),
				JceUtil.hashCode(lPid), JceUtil.hashCode(iSenceType),
				JceUtil.hashCode(lFormatId) });
	}

	/**
	 * Prototype that tells the stream which struct type to decode at tag 0; it is made once and
	 * reused by every later readFrom.
	 */
	public static UserId cache_tId;

	public void readFrom(JceInputStream _is) {
		if (null == cache_tId) {
			cache_tId = new UserId();
		}
		this.tId = _is.read(cache_tId, 0, false);
		this.lPid = _is.read(lPid, 1, false);
		this.iSenceType = _is.read(iSenceType, 2, false);
		this.lFormatId = _is.read(lFormatId, 3, false);
	}

	public int describeContents() {
		return 0;
	}

	public void writeTo(JceOutputStream _os) {
		// A null tId is not written, so tag 0 is absent from the output; the three primitive
		// fields are written every time.
		if (null != tId) {
			_os.write(tId, 0);
		}
		_os.write(lPid, 1);
		_os.write(iSenceType, 2);
		_os.write(lFormatId, 3);
	}

	public void writeToParcel(Parcel dest, int flags) {
		JceOutputStream jos = new JceOutputStream();
		writeTo(jos);
		dest.writeByteArray(jos.toByteArray());
	}

}

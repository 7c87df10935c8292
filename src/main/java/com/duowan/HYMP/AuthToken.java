/*
 * Pairs an integer iType with a token string and encodes them in JCE form, the int under tag 0 and
 * the string under tag 1. Parcel support reuses that encoding: writeToParcel stores the writeTo
 * bytes as one array, and CREATOR decodes them through readFrom into a new instance. BizUserId
 * carries one of these under its tag 4.
 */
package com.duowan.HYMP;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class AuthToken extends JceStruct implements Cloneable, Parcelable {

	public int iType = 0;
	public String sToken = "";

	public AuthToken() {
		setIType(this.iType);
		setSToken(this.sToken);
	}

	public AuthToken(int iType, String sToken) {
		setIType(iType);
		setSToken(sToken);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || AuthToken.class != o.getClass())
			return false;
		AuthToken other = (AuthToken) o;
		return JceUtil.equals(this.iType, other.iType) && JceUtil.equals(this.sToken, other.sToken);
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new int[] { JceUtil.hashCode(this.iType), JceUtil.hashCode(this.sToken) });
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
		}
		return o;
	}

	/**
	 * iType is always written, even when it is 0, while sToken is left out when it is null.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(this.iType, 0);
		if (null != this.sToken) {
			_os.write(this.sToken, 1);
		}
	}

	public void readFrom(JceInputStream _is) {
		// Reads in the same tag order that writeTo writes; passing the current iType selects the
		// int overload of read.
		setIType(_is.read(this.iType, 0, false));

		setSToken(_is.readString(1, false));

	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.iType, "iType");
		_ds.display(this.sToken, "sToken");
	}

	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream osTmp = new JceOutputStream();
		writeTo(osTmp);
		byte data[] = osTmp.toByteArray();
		parcel.writeByteArray(data);
	}

	public int describeContents() {
		return 0;
	}

	/**
	 * Reads the byte array in the same form that writeToParcel wrote it, so the two must change
	 * together.
	 */
	public static final Parcelable.Creator<AuthToken> CREATOR = new Parcelable.Creator<AuthToken>() {
		public AuthToken createFromParcel(Parcel source) {
			byte[] mData;
			AuthToken _tmpObj;
			mData = source.createByteArray();
			JceInputStream iss = new JceInputStream();
			iss.warp(mData);
			_tmpObj = new AuthToken();
			_tmpObj.readFrom(iss);
			return _tmpObj;
		}

		public AuthToken[] newArray(int size) {
			return new AuthToken[size];
		}
	};

	public String className() {
		return "HYMP.AuthToken";
	}

	public String fullClassName() {
		return "com.duowan.HYMP.AuthToken";
	}

	public void setIType(int iType) {
		this.iType = iType;
	}

	public int getIType() {
		return this.iType;
	}

	public void setSToken(String sToken) {
		this.sToken = sToken;
	}

	public String getSToken() {
		return this.sToken;
	}
}

/*
 * Represents a PK participant by uid, nickname, HD logo string, logo index and score, encoded as a
 * Jce struct with tags 0 to 4. The two strings are the only fields that can be null; writeTo skips
 * them when null while readFrom reads them back as strings. Parcelling stores the writeTo bytes as
 * one byte array and CREATOR decodes them with readFrom.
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

public class PKUser extends JceStruct implements Cloneable, Parcelable {

	public long lUid;
	@Nullable
	public String sNickName = "";
	@Nullable
	public String sHDLogo = "";
	public int iLogoIndex;
	/**
	 * 分数
	 */
	public int iScore;

	/**
	 * Sets the same defaults as the field initialisers, empty strings and zeros, which
	 * createFromParcel starts from before decoding.
	 */
	public PKUser() {
		lUid = 0;
		sNickName = "";
		sHDLogo = "";
		iLogoIndex = 0;
		iScore = 0;
	}

	/**
	 * Null strings are accepted here; writeTo then leaves out tag 1 or 2 for them.
	 */
	public PKUser(long lUid, String sNickName, String sHDLogo, int iLogoIndex,
				  int iScore) {
		this.lUid = lUid;
		this.sNickName = sNickName;
		this.sHDLogo = sHDLogo;
		this.iLogoIndex = iLogoIndex;
		this.iScore = iScore;
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	public String className() {
		return "HUYA.PKUser";
	}

	public String fullClassName() {
		return "com.duowan.HUYA.PKUser";
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.lUid, "lUid");
		_ds.display(this.sNickName, "sNickName");
		_ds.display(this.sHDLogo, "sHDLogo");
		_ds.display(this.iLogoIndex, "iLogoIndex");
		_ds.display(this.iScore, "iScore");
	}

	@Override
	public boolean equals(Object o) {
		if (this==o)
			return true;
		if (o==null)
			return false;
		// Exact class match; the strings are compared through JceUtil.equals and all five fields
		// must match.
		if (PKUser.class!=o.getClass())
			return false;
		PKUser other = (PKUser) o;

		return (JceUtil.equals(this.lUid, other.lUid)
			&& JceUtil.equals(this.sNickName, other.sNickName)
			&& JceUtil.equals(this.sHDLogo, other.sHDLogo)
			&& JceUtil.equals(this.iLogoIndex, other.iLogoIndex) && JceUtil
			.equals(this.iScore, other.iScore));
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new int[]{JceUtil.hashCode(lUid),
			JceUtil.hashCode(sNickName),
			JceUtil.hashCode(sHDLogo),
			JceUtil.hashCode(iLogoIndex),
			JceUtil.hashCode(iScore)});
	}

	@Override
	public void readFrom(JceInputStream _is) {
		this.lUid = _is.read(this.lUid, 0, false);
		// Strings are read without a fallback argument, unlike the int and long tags that pass
		// their current value.
		this.sNickName = _is.readString(1, false);
		this.sHDLogo = _is.readString(2, false);
		this.iLogoIndex = _is.read(this.iLogoIndex, 3, false);
		this.iScore = _is.read(this.iScore, 4, false);
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(this.lUid, 0);
		// Null checks keep a null string from reaching the encoder; a null field simply produces
		// no tag.
		if (null!=this.sNickName) {
			_os.write(this.sNickName, 1);
		}
		if (null!=this.sHDLogo) {
			_os.write(this.sHDLogo, 2);
		}
		_os.write(this.iLogoIndex, 3);
		_os.write(this.iScore, 4);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		// The parcel holds only this byte array; flags are ignored.
		parcel.writeByteArray(_os.toByteArray());
	}

	public static final Parcelable.Creator<PKUser> CREATOR = new Parcelable.Creator<PKUser>() {
		@Override
		public PKUser createFromParcel(Parcel parcel) {
			PKUser result = new PKUser();
			byte[] bss = parcel.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(bss);
			result.readFrom(_is);
			return result;
		}

		@Override
		public PKUser[] newArray(int size) {
			return new PKUser[size];
		}
	};
}

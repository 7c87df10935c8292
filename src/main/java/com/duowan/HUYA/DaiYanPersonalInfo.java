/*
 * Holds five values for one person's entry and converts them to and from the JCE tagged binary
 * format, and through that to an Android Parcel as a byte array. writeTo emits tags 0 to 4 in
 * field order, always writing the long and the int and skipping any null string. readFrom reads
 * the same tags back with none required. equals and hashCode cover the same five fields in that
 * order, so they stay consistent.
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

public class DaiYanPersonalInfo extends JceStruct implements Cloneable,
		android.os.Parcelable {

	public long lUid = 0;
	
	@Nullable
	public String sAvatarUrl = "";
	
	/**
	 * Tag 2, always written, zero included.
	 */
	public int iRank = 0;
	
	@Nullable
	public String sContent = "";
	
	@Nullable
	public String sPendantIcon = "";

	public DaiYanPersonalInfo() {
	}

	public DaiYanPersonalInfo(long lUid, String sAvatarUrl, int iRank,
			String sContent, String sPendantIcon) {
		this.lUid = lUid;
		this.sAvatarUrl = sAvatarUrl;
		this.iRank = iRank;
		this.sContent = sContent;
		this.sPendantIcon = sPendantIcon;
	}

	public int describeContents() {
		return 0;
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	/**
	 * Decodes the byte array stored by writeToParcel into a new instance through readFrom.
	 */
	public static final Parcelable.Creator<DaiYanPersonalInfo> CREATOR = new Parcelable.Creator<DaiYanPersonalInfo>() {
		public DaiYanPersonalInfo createFromParcel(Parcel _in) {
			byte[] buf = _in.createByteArray();
			JceInputStream inp = new JceInputStream();
			inp.warp(buf);
			DaiYanPersonalInfo result = new DaiYanPersonalInfo();
			result.readFrom(inp);
			return result;
		}

		public DaiYanPersonalInfo[] newArray(int size) {
			return new DaiYanPersonalInfo[size];
		}
	};

	/**
	 * Encodes with writeTo and writes the bytes as one array, the form CREATOR reads back.
	 */
	public void writeToParcel(Parcel _out, int _flags) {
		JceOutputStream os = new JceOutputStream();
		writeTo(os);
		_out.writeByteArray(os.toByteArray());
	}

	public void display(StringBuilder paramStringBuilder, int paramInt) {
		JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder,
				paramInt);
		localJceDisplayer.display(this.lUid, "lUid");
		localJceDisplayer.display(this.sAvatarUrl, "sAvatarUrl");
		localJceDisplayer.display(this.iRank, "iRank");
		localJceDisplayer.display(this.sContent, "sContent");
		localJceDisplayer.display(this.sPendantIcon, "sPendantIcon");
	}

	@Override
	public boolean equals(Object paramObject) {
		if (this == paramObject) {
			return true;
		}
		if (null == paramObject) {
			return false;
		}
		// Exact class match, so subclass instances are never equal to this one.
		if (DaiYanPersonalInfo.class != paramObject.getClass()) {
			return false;
		}

		DaiYanPersonalInfo other = (DaiYanPersonalInfo) paramObject;

		if (!JceUtil.equals(this.lUid, other.lUid)) {
			return false;
		}
		if (!JceUtil.equals(this.sAvatarUrl, other.sAvatarUrl)) {
			return false;
		}
		if (!JceUtil.equals(this.iRank, other.iRank)) {
			return false;
		}
		if (!JceUtil.equals(this.sContent, other.sContent)) {
			return false;
		}
		if (!JceUtil.equals(this.sPendantIcon, other.sPendantIcon)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Five slots in equals order, combined by Arrays.hashCode so that equal objects hash
		// alike.
		int[] arrayOfint = new int[5];
		arrayOfint[0] = JceUtil.hashCode(this.lUid);
		arrayOfint[1] = JceUtil.hashCode(this.sAvatarUrl);
		arrayOfint[2] = JceUtil.hashCode(this.iRank);
		arrayOfint[3] = JceUtil.hashCode(this.sContent);
		arrayOfint[4] = JceUtil.hashCode(this.sPendantIcon);
		return Arrays.hashCode(arrayOfint);
	}

	/**
	 * Required flag false on every tag, so input missing a tag still decodes; the long and int
	 * keep the value passed in.
	 */
	public void readFrom(JceInputStream paramJceInputStream) {
		this.lUid = paramJceInputStream.read(this.lUid, 0, false);
		this.sAvatarUrl = paramJceInputStream.readString(1, false);
		this.iRank = paramJceInputStream.read(this.iRank, 2, false);
		this.sContent = paramJceInputStream.readString(3, false);
		this.sPendantIcon = paramJceInputStream.readString(4, false);
	}

	/**
	 * Tags and order must match readFrom; strings are written only when not null.
	 */
	public void writeTo(JceOutputStream paramJceOutputStream) {
		paramJceOutputStream.write(this.lUid, 0);
		if (null != this.sAvatarUrl) {
			paramJceOutputStream.write(this.sAvatarUrl, 1);
		}
		paramJceOutputStream.write(this.iRank, 2);
		if (null != this.sContent) {
			paramJceOutputStream.write(this.sContent, 3);
		}
		if (null != this.sPendantIcon) {
			paramJceOutputStream.write(this.sPendantIcon, 4);
		}
	}

	/**
	 * Fixed literals that do not follow the class if it is renamed or moved.
	 */
	public String className() {
		return "HUYA.DaiYanPersonalInfo";
	}

	public String fullClassName() {
		return "com.duowan.HUYA.DaiYanPersonalInfo";
	}
}

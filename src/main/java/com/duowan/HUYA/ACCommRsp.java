/*
 * Common result record of an int code and a text message, encoded under JCE tags 0 and 1 and used
 * as the nested tRet of the reply types. writeTo writes iRet every time and sDes only when it is
 * non-null. readFrom reads both back in tag order, and the Parcel path reuses the same two methods
 * over a byte array. Having no nested structs, it keeps no static decoding cache.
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

public class ACCommRsp extends JceStruct implements Cloneable, Parcelable {
	/**
	 * The default of 0 doubles as the fallback that readFrom passes for a missing tag 0.
	 */
	public int iRet = 0;
	/**
	 * Null is allowed; writeTo then omits tag 1.
	 */
	@Nullable
	public String sDes = "";

	public ACCommRsp() {
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
		}
		return o;
	}

	public void display(StringBuilder sb, int level) {
		JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
		jceDisplayer.display(this.iRet, "iRet");
		jceDisplayer.display(this.sDes, "sDes");
	}

	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || ACCommRsp.class != obj.getClass()) {
			return false;
		}
		ACCommRsp other = (ACCommRsp) obj;
		// Both code and message must match; for example, two results with iRet 0 but different
		// sDes are not equal.
		return !JceUtil.equals(this.iRet, other.iRet) || !JceUtil.equals(this.sDes, other.sDes) ? false : true;
	}

	public int hashCode() {
		return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iRet), JceUtil.hashCode(this.sDes)});
	}

	public void readFrom(JceInputStream jceInputStream) {
		// Unlike the int read above, readString takes no fallback value, so sDes is replaced by
		// whatever the stream gives for tag 1.
		this.iRet = jceInputStream.read(this.iRet, 0, false);
		this.sDes = jceInputStream.readString(1, false);
	}

	public void writeTo(JceOutputStream jceOutputStream) {
		jceOutputStream.write(this.iRet, 0);
		if (this.sDes != null) {
			jceOutputStream.write(this.sDes, 1);
		}
	}

	public ACCommRsp(int iRet, String sDes) {
		this.iRet = iRet;
		this.sDes = sDes;
	}

	public String className() {
		return "HUYA.ACCommRsp";
	}

	public String fullClassName() {
		return "com.duowan.HUYA.ACCommRsp";
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream jceOutputStream = new JceOutputStream();
		writeTo(jceOutputStream);
		parcel.writeByteArray(jceOutputStream.toByteArray());
	}

	public static final Creator<ACCommRsp> CREATOR = new Creator<ACCommRsp>() {
		public ACCommRsp createFromParcel(Parcel parcel) {
			byte[] createByteArray = parcel.createByteArray();
			JceInputStream jceInputStream = new JceInputStream();
			jceInputStream.warp(createByteArray);
			ACCommRsp result = new ACCommRsp();
			result.readFrom(jceInputStream);
			return result;
		}

		public ACCommRsp[] newArray(int size) {
			return new ACCommRsp[size];
		}
	};
}

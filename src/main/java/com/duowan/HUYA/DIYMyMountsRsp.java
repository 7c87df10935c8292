/*
 * Holds a response record of six values and converts it to and from the JCE tagged binary format,
 * and through that to an Android Parcel as a byte array. writeTo emits tags 0 to 5 in field order.
 * It leaves out the nested info, the message string and the tool list when they are null. readFrom
 * reads the same tags back without requiring any of them, and equals and hashCode cover all six
 * fields in that order. The nested MyDIYMountsInfo and the tool list are decoded through static
 * prototypes built on the first read and shared by every instance.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class DIYMyMountsRsp extends JceStruct implements Cloneable,
		android.os.Parcelable {

	public int iPayRetCode = 0;
	public long lUid = 0;
	public long lPid = 0;
	/**
	 * Tag 3; left out of the encoded form when null.
	 */
	public MyDIYMountsInfo tNewInfo = null;
	public String sErrMsg = "";
	//返回剩余道具
	public ArrayList<DIYMountsToolCount> vToolLeft = null;

	public DIYMyMountsRsp() {
	}

	public DIYMyMountsRsp(int iPayRetCode, long lUid, long lPid,
			MyDIYMountsInfo tNewInfo, String sErrMsg, ArrayList<DIYMountsToolCount> vToolLeft) {
		this.iPayRetCode = iPayRetCode;
		this.lUid = lUid;
		this.lPid = lPid;
		this.tNewInfo = tNewInfo;
		this.sErrMsg = sErrMsg;
		this.vToolLeft = vToolLeft;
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
	 * Decodes the byte array written by writeToParcel into a new instance through readFrom.
	 */
	public static final Parcelable.Creator<DIYMyMountsRsp> CREATOR = new Parcelable.Creator<DIYMyMountsRsp>() {
		public DIYMyMountsRsp createFromParcel(Parcel _in) {
			byte[] buf = _in.createByteArray();
			JceInputStream inp = new JceInputStream();
			inp.warp(buf);
			DIYMyMountsRsp result = new DIYMyMountsRsp();
			result.readFrom(inp);
			return result;
		}

		public DIYMyMountsRsp[] newArray(int size) {
			return new DIYMyMountsRsp[size];
		}
	};

	/**
	 * Encodes with writeTo and writes the bytes as one array, the form CREATOR expects.
	 */
	public void writeToParcel(Parcel _out, int _flags) {
		JceOutputStream os = new JceOutputStream();
		writeTo(os);
		_out.writeByteArray(os.toByteArray());
	}

	public void display(StringBuilder paramStringBuilder, int paramInt) {
		JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder,
				paramInt);
		localJceDisplayer.display(this.iPayRetCode, "iPayRetCode");
		localJceDisplayer.display(this.lUid, "lUid");
		localJceDisplayer.display(this.lPid, "lPid");
		localJceDisplayer.display(this.tNewInfo, "tNewInfo");
		localJceDisplayer.display(this.sErrMsg, "sErrMsg");
		localJceDisplayer.display(this.vToolLeft, "vToolLeft");
	}

	@Override
	public boolean equals(Object paramObject) {
		if (this == paramObject) {
			return true;
		}
		if (null == paramObject) {
			return false;
		}
		// Exact class match, so subclass instances never compare equal to this one.
		if (DIYMyMountsRsp.class != paramObject.getClass()) {
			return false;
		}

		DIYMyMountsRsp other = (DIYMyMountsRsp) paramObject;

		if (!JceUtil.equals(this.iPayRetCode, other.iPayRetCode)) {
			return false;
		}
		if (!JceUtil.equals(this.lUid, other.lUid)) {
			return false;
		}
		if (!JceUtil.equals(this.lPid, other.lPid)) {
			return false;
		}
		if (!JceUtil.equals(this.tNewInfo, other.tNewInfo)) {
			return false;
		}
		if (!JceUtil.equals(this.sErrMsg, other.sErrMsg)) {
			return false;
		}
		if (!JceUtil.equals(this.vToolLeft, other.vToolLeft)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Per-field hashes in the order equals uses, combined by Arrays.hashCode, which starts at
		// 1 and takes 31 times the running result plus each slot in turn.
		int[] arrayOfint = new int[6];
		arrayOfint[0] = JceUtil.hashCode(this.iPayRetCode);
		arrayOfint[1] = JceUtil.hashCode(this.lUid);
		arrayOfint[2] = JceUtil.hashCode(this.lPid);
		arrayOfint[3] = JceUtil.hashCode(this.tNewInfo);
		arrayOfint[4] = JceUtil.hashCode(this.sErrMsg);
		arrayOfint[5] = JceUtil.hashCode(this.vToolLeft);
		return Arrays.hashCode(arrayOfint);
	}

	/**
	 * Every tag is read with the required flag false, so a missing tag does not fail decoding.
	 */
	public void readFrom(JceInputStream paramJceInputStream) {
		this.iPayRetCode = paramJceInputStream.read(this.iPayRetCode, 0, false);
		this.lUid = paramJceInputStream.read(this.lUid, 1, false);
		this.lPid = paramJceInputStream.read(this.lPid, 2, false);
		// Static prototype telling the stream which struct type to decode for tag 3; created once
		// and shared by every instance.
		if (cache_tNewInfo == null) {
			cache_tNewInfo = new MyDIYMountsInfo();
		}
		this.tNewInfo = paramJceInputStream.read(
				cache_tNewInfo, 3, false);
		this.sErrMsg = paramJceInputStream.readString(4, false);
		// The one seeded element supplies the list's element type at run time, which erasure
		// removes from the declared generic type.
		if (cache_vToolLeft == null) {
			cache_vToolLeft = new ArrayList();
			DIYMountsToolCount localDIYMountsToolCount = new DIYMountsToolCount();
			cache_vToolLeft.add(localDIYMountsToolCount);
		}
		this.vToolLeft = ((ArrayList)paramJceInputStream.read(cache_vToolLeft, 5, false));
	}

	/**
	 * Tag numbers must match readFrom; the three primitives are always written and the references
	 * only when not null.
	 */
	public void writeTo(JceOutputStream paramJceOutputStream) {
		paramJceOutputStream.write(this.iPayRetCode, 0);
		paramJceOutputStream.write(this.lUid, 1);
		paramJceOutputStream.write(this.lPid, 2);
		if (null != this.tNewInfo) {
			paramJceOutputStream.write(this.tNewInfo, 3);
		}
		if (null != this.sErrMsg) {
			paramJceOutputStream.write(this.sErrMsg, 4);
		}
		if (null != this.vToolLeft) {
			paramJceOutputStream.write(this.vToolLeft, 5);
		}
	}

	public String className() {
		return "HUYA.DIYMyMountsRsp";
	}

	public String fullClassName() {
		return "com.duowan.HUYA.DIYMyMountsRsp";
	}

	public static MyDIYMountsInfo cache_tNewInfo;
	public static ArrayList<DIYMountsToolCount> cache_vToolLeft;
}

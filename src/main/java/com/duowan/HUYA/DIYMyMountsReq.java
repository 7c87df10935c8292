/*
 * Holds a request record of eight values and converts it to and from the JCE tagged binary format,
 * and through that format to an Android Parcel. writeTo emits each field under a fixed tag from 0
 * to 7, skipping the three reference fields when null, and readFrom reads the same tags back. The
 * two tag lists must therefore stay in step. equals and hashCode cover the same eight fields in
 * the same order. The nested UserId and the tool list are decoded through static prototypes built
 * on the first read and shared by every instance.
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

public class DIYMyMountsReq extends JceStruct implements Cloneable,
		android.os.Parcelable {

	/**
	 * Written under tag 0 only when not null, so a null here leaves the tag out of the encoded
	 * bytes.
	 */
	public UserId tId = null;
	public long lPid = 0;
	public int iOperateType = 0;

	public int iCount = 0;
	public String sOrderId = "";

	public long lMountsId = 0;

	public int iDIYMountsModuleType = 0;

	/**
	 * Tag 7, omitted from the encoded form when null.
	 */
	public ArrayList<DIYMountsToolCount> vTools = null;

	public DIYMyMountsReq() {
	}

	public DIYMyMountsReq(UserId tId, long lPid, int iOperateType,
			int iCount, String sOrderId, long lMountsId, int iDIYMountsModuleType,
			ArrayList<DIYMountsToolCount> vTools) {
		this.tId = tId;
		this.lPid = lPid;
		this.iOperateType = iOperateType;
		this.iCount = iCount;
		this.sOrderId = sOrderId;
		this.lMountsId = lMountsId;
		this.iDIYMountsModuleType = iDIYMountsModuleType;
		this.vTools = vTools;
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
	 * Rebuilds an instance from the single byte array that writeToParcel stored, decoding it with
	 * readFrom, so both directions depend on the same JCE layout.
	 */
	public static final Parcelable.Creator<DIYMyMountsReq> CREATOR = new Parcelable.Creator<DIYMyMountsReq>() {
		public DIYMyMountsReq createFromParcel(Parcel _in) {
			byte[] buf = _in.createByteArray();
			JceInputStream inp = new JceInputStream();
			inp.warp(buf);
			DIYMyMountsReq result = new DIYMyMountsReq();
			result.readFrom(inp);
			return result;
		}

		public DIYMyMountsReq[] newArray(int size) {
			return new DIYMyMountsReq[size];
		}
	};

	/**
	 * Encodes through writeTo into a fresh stream and stores the result as one byte array, the
	 * form CREATOR reads back; _flags is not consulted.
	 */
	public void writeToParcel(Parcel _out, int _flags) {
		JceOutputStream os = new JceOutputStream();
		writeTo(os);
		_out.writeByteArray(os.toByteArray());
	}

	public void display(StringBuilder paramStringBuilder, int paramInt) {
		JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder,
				paramInt);
		localJceDisplayer.display(this.tId, "tId");
		localJceDisplayer.display(this.lPid, "lPid");
		localJceDisplayer.display(this.iOperateType, "iOperateType");
		localJceDisplayer.display(this.iCount, "iCount");
		localJceDisplayer.display(this.sOrderId, "sOrderId");
		localJceDisplayer.display(this.lMountsId, "lMountsId");
		localJceDisplayer.display(this.iDIYMountsModuleType, "iDIYMountsModuleType");
		localJceDisplayer.display(this.vTools, "vTools");
	}

	@Override
	public boolean equals(Object paramObject) {
		if (this == paramObject) {
			return true;
		}
		if (null == paramObject) {
			return false;
		}
		// Requires the exact class, so an instance of a subclass never equals an instance of this
		// one.
		if (DIYMyMountsReq.class != paramObject.getClass()) {
			return false;
		}

		DIYMyMountsReq other = (DIYMyMountsReq) paramObject;

		if (!JceUtil.equals(this.tId, other.tId)) {
			return false;
		}
		if (!JceUtil.equals(this.lPid, other.lPid)) {
			return false;
		}
		if (!JceUtil.equals(this.iOperateType, other.iOperateType)) {
			return false;
		}
		if (!JceUtil.equals(this.iCount, other.iCount)) {
			return false;
		}
		if (!JceUtil.equals(this.sOrderId, other.sOrderId)) {
			return false;
		}
		if (!JceUtil.equals(this.lMountsId, other.lMountsId)) {
			return false;
		}
		if (!JceUtil.equals(this.iDIYMountsModuleType, other.iDIYMountsModuleType)) {
			return false;
		}
		if (!JceUtil.equals(this.vTools, other.vTools)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// One slot per field, filled in the order equals checks them, so equal objects produce
		// equal hashes.
		int[] arrayOfint = new int[8];

		arrayOfint[0] = JceUtil.hashCode(this.tId);
		arrayOfint[1] = JceUtil.hashCode(this.lPid);
		arrayOfint[2] = JceUtil.hashCode(this.iOperateType);
		arrayOfint[3] = JceUtil.hashCode(this.iCount);
		arrayOfint[4] = JceUtil.hashCode(this.sOrderId);
		arrayOfint[5] = JceUtil.hashCode(this.lMountsId);
		arrayOfint[6] = JceUtil.hashCode(this.iDIYMountsModuleType);
		arrayOfint[7] = JceUtil.hashCode(this.vTools);

		return Arrays.hashCode(arrayOfint);
	}

	/**
	 * Each read passes false as the required flag, so a tag missing from the input does not fail
	 * decoding; for primitives the current value is passed in as the fallback.
	 */
	public void readFrom(JceInputStream paramJceInputStream) {
		// The static prototype only tells the stream which struct type to decode for tag 0, and is
		// created once and shared by every instance.
		if (cache_tId == null) {
			cache_tId = new UserId();
		}
		this.tId = paramJceInputStream.read(cache_tId, 0, false);
		this.lPid = paramJceInputStream.read(this.lPid, 1, false);
		this.iOperateType = paramJceInputStream.read(this.iOperateType, 2, false);
		this.iCount = paramJceInputStream.read(this.iCount, 3, false);
		this.sOrderId = paramJceInputStream.readString(4, false);
		this.lMountsId = paramJceInputStream.read(this.lMountsId, 5, false);
		this.iDIYMountsModuleType = paramJceInputStream.read(this.iDIYMountsModuleType, 6, false);
		// Seeding the prototype list with one DIYMountsToolCount gives the stream the element type
		// at run time, which the generic declaration no longer carries after erasure.
		if (cache_vTools == null) {
			cache_vTools = new ArrayList();
			DIYMountsToolCount localDIYMountsToolCount = new DIYMountsToolCount();
			cache_vTools.add(localDIYMountsToolCount);
		}
		this.vTools = ((ArrayList) paramJceInputStream.read(cache_vTools, 7, false));

	}

	/**
	 * Tags and order mirror readFrom, so changing a tag on one side only makes the other side read
	 * a wrong or fallback value; primitives are always written, references only when not null.
	 */
	public void writeTo(JceOutputStream paramJceOutputStream) {
		if (null != this.tId) {
			paramJceOutputStream.write(this.tId, 0);
		}
		paramJceOutputStream.write(this.lPid, 1);
		paramJceOutputStream.write(this.iOperateType, 2);
		paramJceOutputStream.write(this.iCount, 3);
		if (null != this.sOrderId) {
			paramJceOutputStream.write(this.sOrderId, 4);
		}
		paramJceOutputStream.write(this.lMountsId, 5);
		paramJceOutputStream.write(this.iDIYMountsModuleType, 6);
		if (null != this.vTools) {
			paramJceOutputStream.write(this.vTools, 7);
		}
	}

	/**
	 * Fixed literals, so they do not follow the class if it is renamed or moved.
	 */
	public String className() {
		return "HUYA.DIYMyMountsReq";
	}

	public String fullClassName() {
		return "com.duowan.HUYA.DIYMyMountsReq";
	}

	public static UserId cache_tId;
	public static ArrayList<DIYMountsToolCount> cache_vTools;

}

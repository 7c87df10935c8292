/*
 * JCE request struct holding a user id (tag 0) and a source type (tag 1), read and written by tag
 * number. Parcelable reuses the same encoding: writeToParcel serialises through writeTo into one
 * byte array, and CREATOR wraps that array and rebuilds the object through readFrom. equals and
 * hashCode compare both fields through JceUtil, and display appends them, each with its label, to
 * a builder.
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
 * 获取首充信息
 */
public class GetFirstRechargeInfoReq extends JceStruct implements Cloneable, Parcelable {


	public GetFirstRechargeInfoReq() {
	}

	public GetFirstRechargeInfoReq(UserId tId, int iFromType) {
		this.tId = tId;
		this.iFromType = iFromType;
	}
	/**
	 * May be null; in that case writeTo leaves tag 0 out of the encoding.
	 */
	@Nullable
	public UserId tId = null;

	public int iFromType = 0;

	@Override
	public Object clone() {
		// If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
		// returned.
		Object o = null;
		try {
			o = super.clone();
		} catch(CloneNotSupportedException e) {
		}
		return o;
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tId, "tId");
		_ds.display(iFromType, "iFromType");
	}

	@Override
	public boolean equals(Object o) {
		if(this == o) {
			return true;
		}

		if (null == o) {
			return false;
		}

		// Requires the exact class, so an instance of a subclass never equals this one.
		if(GetFirstRechargeInfoReq.class != o.getClass()){
			return false;
		}

		GetFirstRechargeInfoReq _that = (GetFirstRechargeInfoReq)o;

		return (JceUtil.equals(this.tId, _that.tId))
				&& (JceUtil.equals(this.iFromType, _that.iFromType));
	}

	@Override
	public int hashCode() {
		// Combines the two field hashes in the same order equals compares them, so equal requests
		// hash alike.
		return Arrays.hashCode(new int[] {
			JceUtil.hashCode(this.tId),
			JceUtil.hashCode(this.iFromType)
		});
	}

	/**
	 * Static template handed to the stream when reading tag 0; it is created on first use and then
	 * shared by every instance's readFrom.
	 */
	public static UserId cache_tId;
	@Override
	public void readFrom(JceInputStream _is) {
		if(cache_tId == null){
			cache_tId = new UserId();
		}
		// Both tags are read as optional; the current iFromType is passed in along with tag 1.
		this.tId = _is.read(cache_tId, 0, false);
		this.iFromType = _is.read(this.iFromType, 1, false);
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		if (this.tId != null) {
			_os.write(tId, 0);
		}
		// iFromType is always written, including when it is 0.
		_os.write(this.iFromType, 1);
	}

	/** Creator `CREATOR` field */
	public static final Creator<GetFirstRechargeInfoReq> CREATOR = new Creator<GetFirstRechargeInfoReq>() {

		@Override
		public GetFirstRechargeInfoReq createFromParcel(Parcel parcel) {
			// The parcel holds exactly the bytes that writeToParcel wrote, so both sides depend on
			// the same JCE tags.
			byte[] jceBuff = parcel.createByteArray();
			JceInputStream jceIs = new JceInputStream();
			jceIs.warp(jceBuff);
			GetFirstRechargeInfoReq jceObj = new GetFirstRechargeInfoReq();
			jceObj.readFrom(jceIs);
			return jceObj;
		}

		@Override
		public GetFirstRechargeInfoReq[] newArray(int size) {
			return new GetFirstRechargeInfoReq[size];
		}
	};

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream jceOs = new JceOutputStream();
		writeTo(jceOs);
		byte[] jceBuff = jceOs.toByteArray();
		parcel.writeByteArray(jceBuff);
	}

	@Override
	public int describeContents() {
		// Zero means the parcel carries no file descriptors or other special content.
		return 0;
	}

	/**
	 * The returned names use a HUYAWEB namespace that differs from this class's Java package.
	 */
	public String className() {
		return "HUYAWEB.GetFirstRechargeInfoReq";
	}

	public String fullClassName() {
		return "com.duowan.HUYAWEB.GetFirstRechargeInfoReq";
	}
}

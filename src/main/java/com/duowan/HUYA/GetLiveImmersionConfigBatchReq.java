/*
 * Holds a request carrying one optional UserId under JCE tag 0, reached through getTId and setTId.
 * Both constructors and readFrom assign the field through setTId. The parcel methods reuse writeTo
 * and readFrom, so the parcel holds the JCE bytes. equals and hashCode depend only on that UserId.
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

public class GetLiveImmersionConfigBatchReq extends JceStruct implements Cloneable, Parcelable {
	public GetLiveImmersionConfigBatchReq() {
		// Sets the field to null, the same value as its initializer.
		setTId(null);
	}

	public GetLiveImmersionConfigBatchReq(UserId tId) {
		setTId(tId);
	}

	public UserId tId = null;

	public UserId getTId() {
		return tId;
	}

	public void setTId(UserId _tId) {
		this.tId = _tId;
	}

	public Object clone() {
		Object o = null;
		try {
			// If cloning is not supported, the exception is ignored and null is returned.
			o = super.clone();
		} catch (CloneNotSupportedException e) {

		}
		return o;
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel parcel, int flag) {
		JceOutputStream os = new JceOutputStream();
		this.writeTo(os);
		// The struct is stored as one byte array, which createFromParcel reads back in the same
		// form.
		parcel.writeByteArray(os.toByteArray());
	}

	public static final Parcelable.Creator<GetLiveImmersionConfigBatchReq> CREATOR = new Parcelable.Creator<GetLiveImmersionConfigBatchReq>() {
		public GetLiveImmersionConfigBatchReq createFromParcel(Parcel parcel) {
			byte[] tmpData = parcel.createByteArray();
			JceInputStream jceInputStream = new JceInputStream();
			jceInputStream.warp(tmpData);
			GetLiveImmersionConfigBatchReq jceStruct = new GetLiveImmersionConfigBatchReq();
			jceStruct.readFrom(jceInputStream);
			return jceStruct;
		}

		public GetLiveImmersionConfigBatchReq[] newArray(int size) {
			return new GetLiveImmersionConfigBatchReq[size];
		}
	};

	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null) {
			return false;
		}
		if (GetLiveImmersionConfigBatchReq.class != o.getClass()) {
			return false;
		}
		GetLiveImmersionConfigBatchReq t = (GetLiveImmersionConfigBatchReq) o;
		return (JceUtil.equals(this.tId, t.tId));
	}

	public int hashCode() {
		// With a single field the hash is 31 + h; for example, h = 7 gives 38.
		return Arrays.hashCode(new int[]{JceUtil.hashCode(tId)});
	}

	/**
	 * Shared by all instances and created on the first readFrom call to serve as the decode
	 * template for tag 0.
	 */
	public static UserId cache_tId;

	public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
		if (null == cache_tId) {
			cache_tId = new UserId();
		}
		// Reads tag 0 as optional and stores the result through setTId.
		setTId(_is.read(cache_tId, 0, false));
	}

	public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
		// A null UserId is not written, so tag 0 is missing from the stream.
		if (null != this.tId) {
			_os.write(this.tId, 0);
		}
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tId, "tId");
	}

	public String className() {
		return "HUYA.GetLiveImmersionConfigBatchReq";
	}

	public String fullClassName() {
		return "com.duowan.HUYA.GetLiveImmersionConfigBatchReq";
	}
}

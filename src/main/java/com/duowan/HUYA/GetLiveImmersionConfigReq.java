/*
 * Holds a request carrying one optional UserId, encoded in JCE under tag 0 and accessed through
 * getTId and setTId. Both constructors and readFrom assign the field through setTId. The parcel
 * methods reuse writeTo and readFrom, so the parcel holds the JCE bytes. equals and hashCode
 * depend only on the UserId.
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

public class GetLiveImmersionConfigReq extends JceStruct implements Cloneable, Parcelable {
	public GetLiveImmersionConfigReq() {
		// Assigns null, the same value as the field initializer.
		setTId(null);
	}

	public GetLiveImmersionConfigReq(UserId tId) {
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
			// A CloneNotSupportedException is swallowed, leaving the return value null.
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
		// Stores the JCE encoding as one byte array, which CREATOR reads back with
		// createByteArray.
		parcel.writeByteArray(os.toByteArray());
	}

	public static final Parcelable.Creator<GetLiveImmersionConfigReq> CREATOR = new Parcelable.Creator<GetLiveImmersionConfigReq>() {
		public GetLiveImmersionConfigReq createFromParcel(Parcel parcel) {
			byte[] tmpData = parcel.createByteArray();
			JceInputStream jceInputStream = new JceInputStream();
			jceInputStream.warp(tmpData);
			GetLiveImmersionConfigReq jceStruct = new GetLiveImmersionConfigReq();
			jceStruct.readFrom(jceInputStream);
			return jceStruct;
		}

		public GetLiveImmersionConfigReq[] newArray(int size) {
			return new GetLiveImmersionConfigReq[size];
		}
	};

	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null) {
			return false;
		}
		if (GetLiveImmersionConfigReq.class != o.getClass()) {
			return false;
		}
		GetLiveImmersionConfigReq t = (GetLiveImmersionConfigReq) o;
		return (JceUtil.equals(this.tId, t.tId));
	}

	public int hashCode() {
		// A single field gives 31 + h; for example, h = 4 gives 35.
		return Arrays.hashCode(new int[]{JceUtil.hashCode(tId)});
	}

	/**
	 * Created on the first readFrom call and then shared by all instances as the decode template.
	 */
	public static UserId cache_tId;

	public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
		if (null == cache_tId) {
			cache_tId = new UserId();
		}
		// Optional read of tag 0, stored through setTId.
		setTId(_is.read(cache_tId, 0, false));
	}

	public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
		// A null UserId leaves tag 0 out of the stream.
		if (null != this.tId) {
			_os.write(this.tId, 0);
		}
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tId, "tId");
	}

	public String className() {
		return "HUYA.GetLiveImmersionConfigReq";
	}

	public String fullClassName() {
		return "com.duowan.HUYA.GetLiveImmersionConfigReq";
	}
}

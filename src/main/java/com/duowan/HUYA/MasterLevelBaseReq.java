/*
 * Pairs a UserId under Jce tag 0 with a master uid under tag 1. readFrom fills tId through the
 * static cache_tId sample, which is created on the first read and reused by every instance
 * afterwards. writeTo leaves tId out when it is null but always writes the uid. The Parcelable
 * side stores the Jce encoding as one byte array, so the parcel and the wire share one format.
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

public class MasterLevelBaseReq extends JceStruct implements Cloneable, Parcelable {
	// Template instance used by the Jce reader for tId
	public static UserId cache_tId;
	@Nullable
	public UserId tId = null;
	public long lMasterUid = 0L;

	public MasterLevelBaseReq() {
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			;
		}

		return o;
	}

	public void display(StringBuilder sb, int level) {
		JceDisplayer _jd = new JceDisplayer(sb, level);
		_jd.display(this.tId, "tId");
		_jd.display(this.lMasterUid, "lMasterUid");
	}

	public boolean equals(Object o) {
		if (this == o) {
			return true;
		} else if (null == o) {
			return false;
		} else if (MasterLevelBaseReq.class != o.getClass()) {
			return false;
		} else {
			MasterLevelBaseReq t = (MasterLevelBaseReq) o;
			return !JceUtil.equals(this.tId, t.tId) ? false : JceUtil.equals(this.lMasterUid, t.lMasterUid);
		}
	}

	public int hashCode() {
		return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lMasterUid)});
	}

	public void readFrom(JceInputStream _is) {
		// The reader needs a non-null sample of the nested type. Creating it lazily means it is
		// built only once.
		if (null == cache_tId) {
			cache_tId = new UserId();
		}

		this.tId = _is.read(cache_tId, 0, false);
		this.lMasterUid = _is.read(this.lMasterUid, 1, false);
	}

	/**
	 * A null tId is skipped instead of written, leaving tag 0 absent from the bytes. lMasterUid is
	 * a primitive and always goes out under tag 1.
	 */
	public void writeTo(JceOutputStream _os) {
		if (null != this.tId) {
			_os.write(this.tId, 0);
		}

		_os.write(this.lMasterUid, 1);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		JceOutputStream outputStream = new JceOutputStream();
		writeTo(outputStream);
		dest.writeByteArray(outputStream.toByteArray());
	}

	/**
	 * Reads the byte array written by writeToParcel and decodes it into a new instance with
	 * readFrom.
	 */
	public static final Creator<MasterLevelBaseReq> CREATOR = new Creator<MasterLevelBaseReq>() {
		@Override
		public MasterLevelBaseReq createFromParcel(Parcel source) {
			byte[] data = source.createByteArray();
			JceInputStream inputStream = new JceInputStream();
			inputStream.warp(data);
			MasterLevelBaseReq result = new MasterLevelBaseReq();
			result.readFrom(inputStream);
			return result;

		}

		@Override
		public MasterLevelBaseReq[] newArray(int size) {
			return new MasterLevelBaseReq[size];
		}
	};

	/**
	 * Keeps the given UserId reference as it is. A null tId is allowed and makes writeTo omit tag
	 * 0.
	 */
	public MasterLevelBaseReq(UserId tId, long lMasterUid) {
		this.tId = tId;
		this.lMasterUid = lMasterUid;
	}

	public String className() {
		return "HUYA.MasterLevelBaseReq";
	}

	public String fullClassName() {
		return "com.duowan.HUYA.MasterLevelBaseReq";
	}
}

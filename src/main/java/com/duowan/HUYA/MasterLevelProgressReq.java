/*
 * Pairs a UserId under Jce tag 0 with a master uid under tag 1, the same field layout and tags as
 * MasterLevelBaseReq. readFrom decodes tId through the static cache_tId sample, which belongs to
 * this class and is created on the first read. writeTo skips a null tId but always writes the uid.
 * writeToParcel and CREATOR move the object across a Parcel as one Jce-encoded byte array.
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

public class MasterLevelProgressReq extends JceStruct implements Cloneable,Parcelable {
	// Template instance used by the Jce reader for tId
	public static UserId cache_tId;
	@Nullable
	public UserId tId = null;
	public long lMasterUid = 0L;

	public MasterLevelProgressReq() {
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

	/**
	 * The exact class check comes first, so a MasterLevelBaseReq with the same field values never
	 * equals this object.
	 */
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		} else if (null == o) {
			return false;
		} else if (MasterLevelProgressReq.class != o.getClass()) {
			return false;
		} else {
			MasterLevelProgressReq t = (MasterLevelProgressReq) o;
			return !JceUtil.equals(this.tId, t.tId) ? false : JceUtil.equals(this.lMasterUid, t.lMasterUid);
		}
	}

	public int hashCode() {
		return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lMasterUid)});
	}

	/**
	 * A missing tag 1 leaves lMasterUid at its current value, because that value is passed as the
	 * default.
	 */
	public void readFrom(JceInputStream _is) {
		if (null == cache_tId) {
			cache_tId = new UserId();
		}
		this.tId = _is.read(cache_tId, 0, false);
		this.lMasterUid = _is.read(this.lMasterUid, 1, false);
	}

	/**
	 * Tags must stay 0 and 1 to match readFrom and any peer that decodes these bytes.
	 */
	public void writeTo(JceOutputStream _os) {
		if (null != this.tId) {
			_os.write(this.tId, 0);
		}
		_os.write(this.lMasterUid, 1);
	}

	/**
	 * Returns 0 because the parcel holds only a byte array, with no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		JceOutputStream jceOutputStream = new JceOutputStream();
		writeTo(jceOutputStream);
		dest.writeByteArray(jceOutputStream.toByteArray());
	}

	public static final Creator<MasterLevelProgressReq> CREATOR = new Creator<MasterLevelProgressReq>() {
		@Override
		public MasterLevelProgressReq createFromParcel(Parcel source) {
			// Decodes the byte array from writeToParcel straight into a new instance through
			// readFrom.
			JceInputStream jceInputStream = new JceInputStream();
			jceInputStream.warp(source.createByteArray());
			MasterLevelProgressReq masterLevelProgressReq = new MasterLevelProgressReq();
			masterLevelProgressReq.readFrom(jceInputStream);
			return masterLevelProgressReq;
		}

		@Override
		public MasterLevelProgressReq[] newArray(int size) {
			return new MasterLevelProgressReq[size];
		}
	};

	/**
	 * Keeps the given references. A null tId is accepted and simply left out when encoding.
	 */
	public MasterLevelProgressReq(UserId tId, long lMasterUid) {
		this.tId = tId;
		this.lMasterUid = lMasterUid;
	}

	public String className() {
		return "HUYA.MasterLevelProgressReq";
	}

	public String fullClassName() {
		return "com.duowan.HUYA.MasterLevelProgressReq";
	}

}

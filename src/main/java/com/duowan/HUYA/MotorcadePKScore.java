/*
 * Holds one motorcade's PK scoring snapshot (base info, PK score, gather ID, momentum score and
 * anchor ID) and converts it to and from JCE bytes under tags 0 through 4. Android parcelling goes
 * through the same bytes: writeToParcel encodes with writeTo, and CREATOR decodes with readFrom
 * into a fresh instance. The nested base info is read using a static cache_tBaseInfo template
 * shared by every instance.
 */
package com.duowan.HUYA;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 车队PK积分
 */
public class MotorcadePKScore extends JceStruct implements Cloneable, android.os.Parcelable {

	//基本信息
	@Nullable
	public MotorcadeBaseInfo tBaseInfo = null;
	//PK积分
	public long lPKScore = 0L;
	//车队PK自增ID
	public long lGatherId = 0L;
	//车队势头积分
	public long lMomentumScore = 0L;
	//主播ID
	public long lPid = 0L;
	public MotorcadePKScore() {
	}
	public MotorcadePKScore(MotorcadeBaseInfo tBaseInfo, long lPKScore, long lGatherId, long lMomentumScore, long lPid) {
		this.tBaseInfo = tBaseInfo;
		this.lPKScore = lPKScore;
		this.lGatherId = lGatherId;
		this.lMomentumScore = lMomentumScore;
		this.lPid = lPid;
	}

	/**
	 * Yields whatever super.clone() returns, and null when it throws CloneNotSupportedException.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		}
		catch(CloneNotSupportedException e) {
		}
		return o;
	}


	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tBaseInfo, "tBaseInfo");
		_ds.display(lPKScore, "lPKScore");
		_ds.display(lGatherId, "lGatherId");
		_ds.display(lMomentumScore, "lMomentumScore");
		_ds.display(lPid, "lPid");
	}

	public boolean equals(Object o) {
		if(this == o)
			return true;
		if(null == o || MotorcadePKScore.class != o.getClass())
			return false;
		MotorcadePKScore t = (MotorcadePKScore) o;
		return (JceUtil.equals(tBaseInfo, t.tBaseInfo) && JceUtil.equals(lPKScore, t.lPKScore) && JceUtil.equals(lGatherId, t.lGatherId) && JceUtil.equals(lMomentumScore, t.lMomentumScore) && JceUtil.equals(lPid, t.lPid));
	}

	public int hashCode() {
		// Five field hashes are combined with Arrays.hashCode, so reordering this array changes
		// every code even though equals is unaffected.
		int[] m = new int[] {JceUtil.hashCode(tBaseInfo), JceUtil.hashCode(lPKScore), JceUtil.hashCode(lGatherId), JceUtil.hashCode(lMomentumScore), JceUtil.hashCode(lPid)};
		return Arrays.hashCode(m);
	}

	public void readFrom(JceInputStream _is) {
		// Created on the first readFrom and reused afterwards by all instances.
		if(null == cache_tBaseInfo) {
			cache_tBaseInfo = new MotorcadeBaseInfo();
		}
		this.tBaseInfo = _is.read(cache_tBaseInfo, 0, false);
		// Tags 1 to 4 must match the numbers in writeTo exactly; changing either side alone breaks
		// decoding of the other's bytes.
		this.lPKScore = _is.read(lPKScore, 1, false);
		this.lGatherId = _is.read(lGatherId, 2, false);
		this.lMomentumScore = _is.read(lMomentumScore, 3, false);
		this.lPid = _is.read(lPid, 4, false);
	}

	public void writeTo(JceOutputStream _os) {
		// Only tBaseInfo can be skipped on write; the four longs are always written, even when
		// zero.
		if(null != tBaseInfo) {
			_os.write(tBaseInfo, 0);
		}
		_os.write(lPKScore, 1);
		_os.write(lGatherId, 2);
		_os.write(lMomentumScore, 3);
		_os.write(lPid, 4);
	}
	public static MotorcadeBaseInfo cache_tBaseInfo;
	public int describeContents() {
		return 0;
	}

	public void writeToParcel(android.os.Parcel parcel, int flags) {
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		parcel.writeByteArray(_os.toByteArray());
	}
	public static final android.os.Parcelable.Creator<MotorcadePKScore> CREATOR = new android.os.Parcelable.Creator<MotorcadePKScore>() {
		public MotorcadePKScore createFromParcel(android.os.Parcel parcel) {
			byte[] _ba = parcel.createByteArray();
			JceInputStream _is = new JceInputStream();
			// Wraps the parcel's byte array in a fresh stream, then decodes into a new
			// default-constructed instance.
			_is.warp(_ba);
			MotorcadePKScore _t = new MotorcadePKScore();
			_t.readFrom(_is);
			return _t;
		}

		public MotorcadePKScore[] newArray(int size) {
			return new MotorcadePKScore[size];
		}
	};

	public String className() {
		return "HUYA.MotorcadePKScore";
	}

	public String fullClassName() {
		return "com.duowan.HUYA.MotorcadePKScore";
	}
}

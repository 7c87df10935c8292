/*
 * Carries a motorcade raise-flag notice (motorcade ID, gather ID, anchor ID, admin UID list and
 * momentum score) and converts it to and from JCE bytes under tags 0 through 4. The parcel methods
 * wrap that same encoding, so writeTo, readFrom and CREATOR must stay in step. Reading the list
 * depends on the static cache_vAdminUid, which every instance shares and the first readFrom fills.
 */
package com.duowan.HUYA;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 车队升旗通知
 */
public class MotorcadeRaiseFlagNotice extends JceStruct implements Cloneable, android.os.Parcelable {

	//车队ID
	public long lMotorcadeId = 0L;
	//车队PK自增ID
	public long lGatherId = 0L;
	//主播ID
	public long lPid = 0L;
	//管理员UID列表
	@Nullable
	public ArrayList<Long> vAdminUid = null;
	//车队势头分
	public long lMomentumScore = 0L;
	public MotorcadeRaiseFlagNotice() {
	}
	public MotorcadeRaiseFlagNotice(long lMotorcadeId, long lGatherId, long lPid, ArrayList<Long> vAdminUid, long lMomentumScore) {
		this.lMotorcadeId = lMotorcadeId;
		this.lGatherId = lGatherId;
		this.lPid = lPid;
		// Stores the caller's list reference itself, so later changes to that list show up in this
		// notice.
		this.vAdminUid = vAdminUid;
		this.lMomentumScore = lMomentumScore;
	}

	/**
	 * Returns super.clone(), or null on CloneNotSupportedException.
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
		_ds.display(lMotorcadeId, "lMotorcadeId");
		_ds.display(lGatherId, "lGatherId");
		_ds.display(lPid, "lPid");
		_ds.display(vAdminUid, "vAdminUid");
		_ds.display(lMomentumScore, "lMomentumScore");
	}

	public boolean equals(Object o) {
		if(this == o)
			return true;
		if(null == o || MotorcadeRaiseFlagNotice.class != o.getClass())
			return false;
		MotorcadeRaiseFlagNotice t = (MotorcadeRaiseFlagNotice) o;
		return (JceUtil.equals(lMotorcadeId, t.lMotorcadeId) && JceUtil.equals(lGatherId, t.lGatherId) && JceUtil.equals(lPid, t.lPid) && JceUtil.equals(vAdminUid, t.vAdminUid) && JceUtil.equals(lMomentumScore, t.lMomentumScore));
	}

	public int hashCode() {
		// Arrays.hashCode over five field hashes h0 to h4 gives 31^5 + 31^4*h0 + 31^3*h1 + 31^2*h2
		// + 31*h3 + h4, with int overflow.
		int[] m = new int[] {JceUtil.hashCode(lMotorcadeId), JceUtil.hashCode(lGatherId), JceUtil.hashCode(lPid), JceUtil.hashCode(vAdminUid), JceUtil.hashCode(lMomentumScore)};
		return Arrays.hashCode(m);
	}

	public void readFrom(JceInputStream _is) {
		this.lMotorcadeId = _is.read(lMotorcadeId, 0, false);
		this.lGatherId = _is.read(lGatherId, 1, false);
		this.lPid = _is.read(lPid, 2, false);
		// The cache list is seeded with one 0L, giving read a Long element as a sample of the
		// element type; it is built once and shared by all instances.
		if(null == cache_vAdminUid) {
			cache_vAdminUid = new ArrayList<Long>();
			cache_vAdminUid.add(0L);
		}
		this.vAdminUid = (ArrayList<Long>) _is.read(cache_vAdminUid, 3, false);
		this.lMomentumScore = _is.read(lMomentumScore, 4, false);
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(lMotorcadeId, 0);
		_os.write(lGatherId, 1);
		_os.write(lPid, 2);
		// A null list writes no tag 3, while an empty list is still written.
		if(null != vAdminUid) {
			_os.write(vAdminUid, 3);
		}
		// lMomentumScore is written under tag 4 after the optional list, matching the read order
		// in readFrom.
		_os.write(lMomentumScore, 4);
	}
	public static ArrayList<Long> cache_vAdminUid;
	public int describeContents() {
		return 0;
	}

	public void writeToParcel(android.os.Parcel parcel, int flags) {
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		parcel.writeByteArray(_os.toByteArray());
	}
	public static final android.os.Parcelable.Creator<MotorcadeRaiseFlagNotice> CREATOR = new android.os.Parcelable.Creator<MotorcadeRaiseFlagNotice>() {
		public MotorcadeRaiseFlagNotice createFromParcel(android.os.Parcel parcel) {
			byte[] _ba = parcel.createByteArray();
			JceInputStream _is = new JceInputStream();
			// warp attaches the byte array to the stream before readFrom consumes it.
			_is.warp(_ba);
			MotorcadeRaiseFlagNotice _t = new MotorcadeRaiseFlagNotice();
			_t.readFrom(_is);
			return _t;
		}

		public MotorcadeRaiseFlagNotice[] newArray(int size) {
			return new MotorcadeRaiseFlagNotice[size];
		}
	};

	public String className() {
		return "HUYA.MotorcadeRaiseFlagNotice";
	}

	public String fullClassName() {
		return "com.duowan.HUYA.MotorcadeRaiseFlagNotice";
	}
}

/*
 * Carries one motorcade PK state notice (a type code, an anchor ID and nested PK info) between JCE
 * bytes and Android parcels. readFrom and writeTo map the three fields to tags 0, 1 and 2.
 * writeToParcel and CREATOR wrap those same bytes, so a parcel round trip reuses the JCE encoding.
 * The static cache_tPKInfo is shared by all instances and is created lazily on the first readFrom.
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
 * 车队PK状态通知
 */
public class MotorcadePKNotice extends JceStruct implements Cloneable, android.os.Parcelable {

	//通知类型
	public int iNoticeType = 0;
	//主播ID
	public long lPid = 0L;
	//车队PK信息
	@Nullable
	public MotorcadePKInfo tPKInfo = null;
	public MotorcadePKNotice() {
	}
	public MotorcadePKNotice(int iNoticeType, long lPid, MotorcadePKInfo tPKInfo) {
		this.iNoticeType = iNoticeType;
		this.lPid = lPid;
		this.tPKInfo = tPKInfo;
	}

	/**
	 * Returns the result of super.clone(), or null if that throws CloneNotSupportedException.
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
		_ds.display(iNoticeType, "iNoticeType");
		_ds.display(lPid, "lPid");
		_ds.display(tPKInfo, "tPKInfo");
	}

	public boolean equals(Object o) {
		if(this == o)
			return true;
		// Requires the exact same class, so an instance of a subclass never equals this one.
		if(null == o || MotorcadePKNotice.class != o.getClass())
			return false;
		MotorcadePKNotice t = (MotorcadePKNotice) o;
		return (JceUtil.equals(iNoticeType, t.iNoticeType) && JceUtil.equals(lPid, t.lPid) && JceUtil.equals(tPKInfo, t.tPKInfo));
	}

	public int hashCode() {
		// Arrays.hashCode folds the three field hashes h0, h1, h2 as ((31 + h0) * 31 + h1) * 31 +
		// h2, so the order of this array matters.
		int[] m = new int[] {JceUtil.hashCode(iNoticeType), JceUtil.hashCode(lPid), JceUtil.hashCode(tPKInfo)};
		return Arrays.hashCode(m);
	}

	public void readFrom(JceInputStream _is) {
		this.iNoticeType = _is.read(iNoticeType, 0, false);
		this.lPid = _is.read(lPid, 1, false);
		// The template is built once and kept in the static field, so later reads by any instance
		// reuse it.
		if(null == cache_tPKInfo) {
			cache_tPKInfo = new MotorcadePKInfo();
		}
		this.tPKInfo = _is.read(cache_tPKInfo, 2, false);
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(iNoticeType, 0);
		_os.write(lPid, 1);
		// A null tPKInfo writes no tag 2 at all, rather than an empty struct.
		if(null != tPKInfo) {
			_os.write(tPKInfo, 2);
		}
	}
	public static MotorcadePKInfo cache_tPKInfo;
	public int describeContents() {
		return 0;
	}

	public void writeToParcel(android.os.Parcel parcel, int flags) {
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		// The whole JCE encoding goes in as one byte array, which createFromParcel reads back with
		// createByteArray.
		parcel.writeByteArray(_os.toByteArray());
	}
	public static final android.os.Parcelable.Creator<MotorcadePKNotice> CREATOR = new android.os.Parcelable.Creator<MotorcadePKNotice>() {
		public MotorcadePKNotice createFromParcel(android.os.Parcel parcel) {
			byte[] _ba = parcel.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(_ba);
			MotorcadePKNotice _t = new MotorcadePKNotice();
			_t.readFrom(_is);
			return _t;
		}

		public MotorcadePKNotice[] newArray(int size) {
			return new MotorcadePKNotice[size];
		}
	};

	public String className() {
		return "HUYA.MotorcadePKNotice";
	}

	public String fullClassName() {
		return "com.duowan.HUYA.MotorcadePKNotice";
	}
}

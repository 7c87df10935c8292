/*
 * Holds a motorcade reward's status code and icon string and converts them to and from JCE bytes
 * under tags 0 and 1. writeToParcel encodes with writeTo into one byte array. CREATOR unwraps that
 * array and decodes it with readFrom into a new instance.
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
 * 车队奖励信息
 */
public class MotorcadeRewardInfo extends JceStruct implements Cloneable, android.os.Parcelable {

	//酬奖状态
	public int iStatus = 0;
	//酬奖图标
	@Nullable
	public String sRewardIcon = "";
	public MotorcadeRewardInfo() {
	}
	public MotorcadeRewardInfo(int iStatus, String sRewardIcon) {
		this.iStatus = iStatus;
		this.sRewardIcon = sRewardIcon;
	}

	/**
	 * Returns super.clone(), or null if it throws CloneNotSupportedException.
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
		_ds.display(iStatus, "iStatus");
		_ds.display(sRewardIcon, "sRewardIcon");
	}

	public boolean equals(Object o) {
		if(this == o)
			return true;
		if(null == o || MotorcadeRewardInfo.class != o.getClass())
			return false;
		MotorcadeRewardInfo t = (MotorcadeRewardInfo) o;
		return (JceUtil.equals(iStatus, t.iStatus) && JceUtil.equals(sRewardIcon, t.sRewardIcon));
	}

	public int hashCode() {
		// The two field hashes fold via Arrays.hashCode into (31 + h0) * 31 + h1, so with h0 = 2
		// and h1 = 5 the code is 33 * 31 + 5 = 1028.
		int[] m = new int[] {JceUtil.hashCode(iStatus), JceUtil.hashCode(sRewardIcon)};
		return Arrays.hashCode(m);
	}

	public void readFrom(JceInputStream _is) {
		this.iStatus = _is.read(iStatus, 0, false);
		// The icon is read with readString at tag 1, with no default passed.
		this.sRewardIcon = _is.readString(1, false);
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(iStatus, 0);
		// A null icon is left out of the bytes entirely; the empty-string default is still
		// written.
		if(null != sRewardIcon) {
			_os.write(sRewardIcon, 1);
		}
	}

	public int describeContents() {
		return 0;
	}

	/**
	 * flags is ignored; the parcel holds only the JCE byte array.
	 */
	public void writeToParcel(android.os.Parcel parcel, int flags) {
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		parcel.writeByteArray(_os.toByteArray());
	}
	public static final android.os.Parcelable.Creator<MotorcadeRewardInfo> CREATOR = new android.os.Parcelable.Creator<MotorcadeRewardInfo>() {
		public MotorcadeRewardInfo createFromParcel(android.os.Parcel parcel) {
			byte[] _ba = parcel.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(_ba);
			MotorcadeRewardInfo _t = new MotorcadeRewardInfo();
			_t.readFrom(_is);
			return _t;
		}

		public MotorcadeRewardInfo[] newArray(int size) {
			return new MotorcadeRewardInfo[size];
		}
	};

	public String className() {
		return "HUYA.MotorcadeRewardInfo";
	}

	public String fullClassName() {
		return "com.duowan.HUYA.MotorcadeRewardInfo";
	}
}

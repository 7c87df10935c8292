/*
 * Answer to the uid-based live info request: an optional LiveInfo at JCE tag 0 and a boolean flag
 * at tag 1 that starts as true. writeTo and readFrom use matching tags, so changing either tag
 * number breaks decoding of bytes already written. writeToParcel and CREATOR move the same JCE
 * bytes through a Parcel. The LiveInfo template used for decoding is a static field shared by all
 * instances.
 */
package com.duowan.MLIVE;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

// 根据uid获取主播直播信息的应答
public class GetLiveInfoByUidRsp extends JceStruct implements Cloneable, Parcelable {
	public LiveInfo tLiveInfo = null;
	/**
	 * Starts true; readFrom passes this current value as the fallback for tag 1, so a decoded
	 * response keeps true when that tag is missing.
	 */
	public boolean bValidate = true;

	/**
	 * Re-assigns bValidate its own initial value, leaving it true.
	 */
	public GetLiveInfoByUidRsp() {
		setTLiveInfo(null);
		setBValidate(bValidate);
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			// should not happen
		}
		return o;
	}

	@Override
	public void display(StringBuilder sb, int level) {
		JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
		jceDisplayer.display(tLiveInfo, "tLiveInfo");
		jceDisplayer.display(bValidate, "bValidate");
	}

	public String className() {
		return "MLIVE.GetLiveInfoByUidRsp";
	}

	public String fullClassName() {
		return "com.duowan.MLIVE.GetLiveInfoByUidRsp";
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}

		if (null == o) {
			return false;
		}

		if (GetLiveInfoByUidRsp.class != o.getClass()) {
			return false;
		}

		GetLiveInfoByUidRsp t = (GetLiveInfoByUidRsp) o;
		return (JceUtil.equals(tLiveInfo, t.tLiveInfo) && JceUtil.equals(bValidate, t.bValidate));
	}

	@Override
	public int hashCode() {
		int[] seeds = new int[2];
		seeds[0] = JceUtil.hashCode(tLiveInfo);
		seeds[1] = JceUtil.hashCode(bValidate);
		return Arrays.hashCode(seeds);
	}

	@Override
	public void readFrom(JceInputStream jceInputStream) {
		// Created only while still null, so all instances decode tag 0 with the same LiveInfo
		// template.
		if (cache_tLiveInfo == null) {
			cache_tLiveInfo = new LiveInfo();
		}
		setTLiveInfo(jceInputStream.read(cache_tLiveInfo, 0, false));
		setBValidate(jceInputStream.read(bValidate, 1, false));
	}

	@Override
	public void writeTo(JceOutputStream jceOutputStream) {
		if (null != tLiveInfo) {
			jceOutputStream.write(tLiveInfo, 0);
		}
		// The boolean is always written, so tag 1 is present in every encoding from this class.
		jceOutputStream.write(bValidate, 1);
	}

	public GetLiveInfoByUidRsp(LiveInfo tLiveInfo, boolean bValidate) {
		setTLiveInfo(tLiveInfo);
		setBValidate(bValidate);
	}

	public LiveInfo getTLiveInfo() {
		return tLiveInfo;
	}

	public void setTLiveInfo(LiveInfo tLiveInfo) {
		this.tLiveInfo = tLiveInfo;
	}

	public boolean getBValidate() {
		return bValidate;
	}

	public void setBValidate(boolean bValidate) {
		this.bValidate = bValidate;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// The parcel receives one length-prefixed byte array, so CREATOR must read it back with
		// createByteArray.
		JceOutputStream jceOutputStream = new JceOutputStream();
		writeTo(jceOutputStream);
		byte jceBytes[] = jceOutputStream.toByteArray();
		parcel.writeByteArray(jceBytes);
	}

	public static final Parcelable.Creator<GetLiveInfoByUidRsp> CREATOR = new Parcelable.Creator<GetLiveInfoByUidRsp>() {
		@Override
		public GetLiveInfoByUidRsp createFromParcel(Parcel parcel) {
			byte[] jceBytes = parcel.createByteArray();
			JceInputStream jceInputStream = new JceInputStream();
			jceInputStream.warp(jceBytes);
			GetLiveInfoByUidRsp result = new GetLiveInfoByUidRsp();
			result.readFrom(jceInputStream);
			return  result;
		}

		@Override
		public GetLiveInfoByUidRsp[] newArray(int size) {
			return new GetLiveInfoByUidRsp[size];
		}
	};

	public static LiveInfo cache_tLiveInfo;
}

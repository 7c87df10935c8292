/*
 * JCE response struct for first-recharge info: a status code, a message, a first-recharge status
 * and two image strings, carried as tags 0 to 4 in field order. readFrom and writeTo must keep
 * these tag numbers in step with each other and with the other side of the exchange. Parcelable
 * reuses the same encoding: the parcel holds writeTo's byte array, and CREATOR rebuilds the object
 * through readFrom. equals and hashCode cover all five fields through JceUtil.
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
public class GetFirstRechargeInfoRsp extends JceStruct implements Cloneable, Parcelable {

	/**
	 * 返回值
	 */
	public int status = 0;

	/**
	 * The nullable strings start out empty; writeTo skips a null string, so its tag is absent
	 * rather than encoded as an empty value.
	 */
	@Nullable
	public String msg = "";

	/**
	 * 首充状态
	 */
	public int firstRechargeStatus = 0;

	/**
	 * 直播间首充入口展示的图片
	 */
	@Nullable
	public String liveRoomFirstRechargeIcon = "";

	/**
	 * 主播首充详情图片
	 */
	@Nullable
	public String principalFirstRechargeIcon = "";

	public GetFirstRechargeInfoRsp() {
	}

	public GetFirstRechargeInfoRsp(int status, String msg, int firstRechargeStatus, String liveRoomFirstRechargeIcon, String principalFirstRechargeIcon) {
		this.status = status;
		this.msg = msg;
		this.firstRechargeStatus = firstRechargeStatus;
		this.liveRoomFirstRechargeIcon = liveRoomFirstRechargeIcon;
		this.principalFirstRechargeIcon = principalFirstRechargeIcon;
	}
	/**
	 * Returns null if super.clone throws CloneNotSupportedException.
	 */
	@Override
	public Object clone() {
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
		_ds.display(status, "status");
		_ds.display(msg, "msg");
		_ds.display(firstRechargeStatus, "firstRechargeStatus");
		_ds.display(liveRoomFirstRechargeIcon, "liveRoomFirstRechargeIcon");
		_ds.display(principalFirstRechargeIcon, "principalFirstRechargeIcon");
	}

	@Override
	public boolean equals(Object o) {
		if(this == o) {
			return true;
		}

		if (null == o) {
			return false;
		}

		// Requires the exact class, so instances of subclasses never compare equal.
		if(GetFirstRechargeInfoRsp.class != o.getClass()){
			return false;
		}

		GetFirstRechargeInfoRsp _that = (GetFirstRechargeInfoRsp)o;

		return (JceUtil.equals(this.status, _that.status))
				&& (JceUtil.equals(this.msg, _that.msg))
				&& (JceUtil.equals(this.firstRechargeStatus, _that.firstRechargeStatus))
				&& (JceUtil.equals(this.liveRoomFirstRechargeIcon, _that.liveRoomFirstRechargeIcon))
				&& (JceUtil.equals(this.principalFirstRechargeIcon, _that.principalFirstRechargeIcon));
	}

	@Override
	public int hashCode() {
		// Hashes all five fields in the order equals checks them, so equal responses give equal
		// hashes.
		return Arrays.hashCode(new int[] {
			JceUtil.hashCode(this.status),
			JceUtil.hashCode(this.msg),
			JceUtil.hashCode(this.firstRechargeStatus),
			JceUtil.hashCode(this.liveRoomFirstRechargeIcon),
			JceUtil.hashCode(this.principalFirstRechargeIcon)
		});
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Every tag is optional; int fields pass their current value in with the tag, while
		// strings are read by tag alone.
		this.status = _is.read(this.status, 0, false);
		this.msg = _is.readString(1, false);
		this.firstRechargeStatus = _is.read(this.firstRechargeStatus, 2, false);
		this.liveRoomFirstRechargeIcon = _is.readString(3, false);
		this.principalFirstRechargeIcon = _is.readString(4, false);
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// Int fields are always written; strings are written only when non-null.
		_os.write(this.status, 0);
		if (this.msg != null) {
			_os.write(this.msg, 1);
		}
		_os.write(this.firstRechargeStatus, 2);
		if (this.liveRoomFirstRechargeIcon != null) {
			_os.write(this.liveRoomFirstRechargeIcon, 3);
		}
		if (this.principalFirstRechargeIcon != null) {
			_os.write(this.principalFirstRechargeIcon, 4);
		}
	}

	/** Creator `CREATOR` field */
	public static final Creator<GetFirstRechargeInfoRsp> CREATOR = new Creator<GetFirstRechargeInfoRsp>() {

		@Override
		public GetFirstRechargeInfoRsp createFromParcel(Parcel parcel) {
			// Reverses writeToParcel: the byte array becomes a JCE stream, and readFrom decodes it
			// into a new object.
			byte[] jceBuff = parcel.createByteArray();
			JceInputStream jceIs = new JceInputStream();
			jceIs.warp(jceBuff);
			GetFirstRechargeInfoRsp jceObj = new GetFirstRechargeInfoRsp();
			jceObj.readFrom(jceIs);
			return jceObj;
		}

		@Override
		public GetFirstRechargeInfoRsp[] newArray(int size) {
			return new GetFirstRechargeInfoRsp[size];
		}
	};

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// Parcels carry the JCE bytes rather than the individual fields, so any change to writeTo
		// also changes the parcel format.
		JceOutputStream jceOs = new JceOutputStream();
		writeTo(jceOs);
		byte[] jceBuff = jceOs.toByteArray();
		parcel.writeByteArray(jceBuff);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The names use a HUYAWEB namespace rather than this class's Java package.
	 */
	public String className() {
		return "HUYAWEB.GetFirstRechargeInfoRsp";
	}

	public String fullClassName() {
		return "com.duowan.HUYAWEB.GetFirstRechargeInfoRsp";
	}
}

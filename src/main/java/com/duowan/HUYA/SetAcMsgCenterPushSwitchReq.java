/*
 * Packs a user id and an integer method code into a JCE struct for a message-center push-switch
 * request, and passes it between Android components as a parcel. writeTo and readFrom both use tag
 * 0 for tId and tag 1 for iMethod. writeToParcel stores the writeTo bytes as one byte array, and
 * CREATOR rebuilds the object from that array through readFrom, so all three must keep the same
 * tags. equals, hashCode and display cover the same two fields.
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
 * 设置推送开关
 */
public class SetAcMsgCenterPushSwitchReq extends JceStruct implements Cloneable,Parcelable {
	/**
	 * 用户id
	 */
	@Nullable
	public UserId tId = null;

	/**
	 * Sent under tag 1, and always written, so a value of 0 is still encoded.
	 */
	public int iMethod = 0;

	public SetAcMsgCenterPushSwitchReq() {
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			// Object.clone copies field references, so a clone shares its tId object with the
			// original. The class implements Cloneable, so the catch is not reached.
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	@Override
	public void display(StringBuilder sb, int level) {
		JceDisplayer _os = new JceDisplayer(sb, level);
		_os.display(tId, "tId");
		_os.display(iMethod, "iMethod");
	}

	@Override
	public boolean equals(Object other) {
		if (this == other)
			return true;
		if (other == null)
			return false;
		// The class must match exactly, so an instance of a subclass is never equal to this type.
		if (SetAcMsgCenterPushSwitchReq.class != other.getClass())
			return false;

		SetAcMsgCenterPushSwitchReq that = (SetAcMsgCenterPushSwitchReq) other;
		return JceUtil.equals(tId, that.tId) && JceUtil.equals(iMethod, that.iMethod);

	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new int[]{JceUtil.hashCode(tId), JceUtil.hashCode(iMethod)});
	}

	@Override
	public void readFrom(JceInputStream _is) {

		// cache_tId is a static template for decoding tag 0. It is created on the first readFrom
		// and then shared by every instance of this class.
		if (null == cache_tId) {
			cache_tId = new UserId();
		}
		this.tId = _is.read(cache_tId, 0, false);

		// The current iMethod (0 on a freshly built object) is handed to the stream as the value
		// for tag 1.
		this.iMethod = _is.read(iMethod, 1, false);

	}

	@Override
	public void writeTo(JceOutputStream _os) {

		// A null tId is left out of the encoding, which then contains only tag 1.
		if (null != tId) {
			_os.write(tId, 0);
		}

		_os.write(iMethod, 1);

	}

	public SetAcMsgCenterPushSwitchReq(UserId tId, int iMethod) {
		this.tId = tId;
		this.iMethod = iMethod;
	}


	public String className() {
		return "HUYA.SetAcMsgCenterPushSwitchReq";
	}

	public String fullClassName() {
		return "com.duowan.HUYA.SetAcMsgCenterPushSwitchReq";
	}


	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream _os = new JceOutputStream();
		this.writeTo(_os);
		// createFromParcel must read this with createByteArray, in the same order, or the bytes
		// will not line up.
		parcel.writeByteArray(_os.toByteArray());
	}

	public static UserId cache_tId;
	public static final Parcelable.Creator<SetAcMsgCenterPushSwitchReq> CREATOR = new Parcelable.Creator<SetAcMsgCenterPushSwitchReq>() {
		@Override
		public SetAcMsgCenterPushSwitchReq createFromParcel(Parcel parcel) {
			byte[] bs = parcel.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(bs);
			// Decoding fills a fresh no-arg instance, so nothing from an earlier object leaks into
			// the result.
			SetAcMsgCenterPushSwitchReq _mcc = new SetAcMsgCenterPushSwitchReq();
			_mcc.readFrom(_is);
			return _mcc;
		}

		@Override
		public SetAcMsgCenterPushSwitchReq[] newArray(int size) {
			return new SetAcMsgCenterPushSwitchReq[size];
		}
	};
}

/*
 * Holds a single reply message string as a JCE struct under tag 0 and carries it across Android
 * parcels. writeTo feeds both the wire encoding and writeToParcel, while readFrom feeds CREATOR,
 * so the tag number has to match in both.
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

public class SetAcMsgCenterPushSwitchRsp extends JceStruct implements Cloneable,Parcelable {
	/**
	 * 返回信息
	 */
	@Nullable
	public String sMessage = "";

	public SetAcMsgCenterPushSwitchRsp() {
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			// The clone shares the String reference, and Strings are immutable, so neither copy
			// can change the other's message.
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	@Override
	public void display(StringBuilder sb, int level) {
		JceDisplayer _os = new JceDisplayer(sb, level);
		_os.display(sMessage, "sMessage");
	}

	@Override
	public boolean equals(Object other) {
		if (this == other)
			return true;
		if (other == null)
			return false;
		// The class must match exactly, so a subclass instance never compares equal.
		if (SetAcMsgCenterPushSwitchRsp.class != other.getClass())
			return false;

		SetAcMsgCenterPushSwitchRsp that = (SetAcMsgCenterPushSwitchRsp) other;
		return JceUtil.equals(sMessage, that.sMessage);

	}

	@Override
	public int hashCode() {
		// The single hash is wrapped in an array, so the result is 31 plus the message hash, not
		// the message hash itself.
		return Arrays.hashCode(new int[]{JceUtil.hashCode(sMessage)});
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Whatever readString returns replaces the old message outright, so readFrom never merges
		// into an existing value.
		this.sMessage = _is.readString(0, false);
	}

	@Override
	public void writeTo(JceOutputStream _os) {

		// Skipping null keeps a null from reaching the stream; the encoding then has no fields at
		// all.
		if (null != sMessage) {
			_os.write(sMessage, 0);
		}

	}

	public SetAcMsgCenterPushSwitchRsp(String sMessage) {
		this.sMessage = sMessage;
	}


	public String className() {
		return "HUYA.SetAcMsgCenterPushSwitchRsp";
	}

	public String fullClassName() {
		return "com.duowan.HUYA.SetAcMsgCenterPushSwitchRsp";
	}


	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream _os = new JceOutputStream();
		this.writeTo(_os);
		// createFromParcel reads this back with createByteArray and must stay paired with it.
		parcel.writeByteArray(_os.toByteArray());
	}

	public static final Parcelable.Creator<SetAcMsgCenterPushSwitchRsp> CREATOR = new Parcelable.Creator<SetAcMsgCenterPushSwitchRsp>() {
		@Override
		public SetAcMsgCenterPushSwitchRsp createFromParcel(Parcel parcel) {
			byte[] bs = parcel.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(bs);
			// A fresh default instance is decoded into, so the empty-string default holds until
			// readFrom replaces it.
			SetAcMsgCenterPushSwitchRsp _mcc = new SetAcMsgCenterPushSwitchRsp();
			_mcc.readFrom(_is);
			return _mcc;
		}

		@Override
		public SetAcMsgCenterPushSwitchRsp[] newArray(int size) {
			return new SetAcMsgCenterPushSwitchRsp[size];
		}
	};
}

/*
 * Wraps one reply message string as a JCE struct under tag 0 for the recommendation-switch
 * response, and ships it through Android parcels. writeTo serves both the wire encoding and
 * writeToParcel, and readFrom serves CREATOR, so both paths depend on the same single tag.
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

public class SetAcPersonalRcmdSwitchRsp extends JceStruct implements Cloneable,Parcelable {
	/**
	 * 返回信息
	 */
	@Nullable
	public String sMessage = "";

	public SetAcPersonalRcmdSwitchRsp() {
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			// The clone shares the same immutable String, so changes to one object cannot reach
			// the other.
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
		// The class must match exactly, so subclasses are never equal to this type.
		if (SetAcPersonalRcmdSwitchRsp.class != other.getClass())
			return false;

		SetAcPersonalRcmdSwitchRsp that = (SetAcPersonalRcmdSwitchRsp) other;
		return JceUtil.equals(sMessage, that.sMessage);

	}

	@Override
	public int hashCode() {
		// Hashing a one-element array gives 31 plus the message hash.
		return Arrays.hashCode(new int[]{JceUtil.hashCode(sMessage)});
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// The result of readString overwrites the field outright; nothing from the old value is
		// kept.
		this.sMessage = _is.readString(0, false);
	}

	@Override
	public void writeTo(JceOutputStream _os) {

		// A null message leaves the encoding empty, with no tag 0.
		if (null != sMessage) {
			_os.write(sMessage, 0);
		}

	}

	public SetAcPersonalRcmdSwitchRsp(String sMessage) {
		this.sMessage = sMessage;
	}


	public String className() {
		return "HUYA.SetAcPersonalRcmdSwitchRsp";
	}

	public String fullClassName() {
		return "com.duowan.HUYA.SetAcPersonalRcmdSwitchRsp";
	}


	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream _os = new JceOutputStream();
		this.writeTo(_os);
		// createFromParcel reads this back with createByteArray and must keep that pairing.
		parcel.writeByteArray(_os.toByteArray());
	}

	public static final Parcelable.Creator<SetAcPersonalRcmdSwitchRsp> CREATOR = new Parcelable.Creator<SetAcPersonalRcmdSwitchRsp>() {
		@Override
		public SetAcPersonalRcmdSwitchRsp createFromParcel(Parcel parcel) {
			byte[] bs = parcel.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(bs);
			// Decoding always targets a new default instance.
			SetAcPersonalRcmdSwitchRsp _mcc = new SetAcPersonalRcmdSwitchRsp();
			_mcc.readFrom(_is);
			return _mcc;
		}

		@Override
		public SetAcPersonalRcmdSwitchRsp[] newArray(int size) {
			return new SetAcPersonalRcmdSwitchRsp[size];
		}
	};
}

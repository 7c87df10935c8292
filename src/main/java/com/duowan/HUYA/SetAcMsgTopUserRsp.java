/*
 * Holds one prompt message string under JCE tag 0 as the reply to a pin-user request, and moves it
 * through Android parcels. The same writeTo output is used for encoding and for writeToParcel, and
 * CREATOR reverses it through readFrom.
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

public class SetAcMsgTopUserRsp extends JceStruct implements Cloneable,Parcelable {
	/**
	 * 提示信息
	 */
	@Nullable
	public String sMessage = "";

	public SetAcMsgTopUserRsp() {
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			// The shallow copy shares the immutable String, so the clone cannot be changed through
			// the original.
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
		// The class must match exactly, so subclasses never compare equal.
		if (SetAcMsgTopUserRsp.class != other.getClass())
			return false;

		SetAcMsgTopUserRsp that = (SetAcMsgTopUserRsp) other;
		return JceUtil.equals(sMessage, that.sMessage);

	}

	@Override
	public int hashCode() {
		// With one element, Arrays.hashCode returns 31 plus the message hash.
		return Arrays.hashCode(new int[]{JceUtil.hashCode(sMessage)});
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// The decoded string replaces any previous message rather than merging with it.
		this.sMessage = _is.readString(0, false);
	}

	@Override
	public void writeTo(JceOutputStream _os) {

		// A null message produces an empty encoding with no tag 0.
		if (null != sMessage) {
			_os.write(sMessage, 0);
		}

	}

	public SetAcMsgTopUserRsp(String sMessage) {
		this.sMessage = sMessage;
	}


	public String className() {
		return "HUYA.SetAcMsgTopUserRsp";
	}

	public String fullClassName() {
		return "com.duowan.HUYA.SetAcMsgTopUserRsp";
	}


	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream _os = new JceOutputStream();
		this.writeTo(_os);
		// This must stay paired with createByteArray in createFromParcel.
		parcel.writeByteArray(_os.toByteArray());
	}

	public static final Parcelable.Creator<SetAcMsgTopUserRsp> CREATOR = new Parcelable.Creator<SetAcMsgTopUserRsp>() {
		@Override
		public SetAcMsgTopUserRsp createFromParcel(Parcel parcel) {
			byte[] bs = parcel.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(bs);
			// A fresh instance receives the decoded fields.
			SetAcMsgTopUserRsp _mcc = new SetAcMsgTopUserRsp();
			_mcc.readFrom(_is);
			return _mcc;
		}

		@Override
		public SetAcMsgTopUserRsp[] newArray(int size) {
			return new SetAcMsgTopUserRsp[size];
		}
	};
}

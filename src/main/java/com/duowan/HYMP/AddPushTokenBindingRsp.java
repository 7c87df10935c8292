/*
 * Response message holding a single text field, encoded as a JCE string under tag 0. A parcel
 * round trip goes through writeTo, toByteArray and writeByteArray on one side, then
 * createByteArray, warp and readFrom on a fresh instance on the other.
 */
package com.duowan.HYMP;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class AddPushTokenBindingRsp extends JceStruct implements Cloneable, Parcelable {

	public String sMessage = "";

	public AddPushTokenBindingRsp() {
		setSMessage(this.sMessage);
	}

	public AddPushTokenBindingRsp(String sMessage) {
		setSMessage(sMessage);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || AddPushTokenBindingRsp.class != o.getClass())
			return false;
		AddPushTokenBindingRsp other = (AddPushTokenBindingRsp) o;
		return JceUtil.equals(this.sMessage, other.sMessage);
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new int[] { JceUtil.hashCode(this.sMessage) });
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
		}
		return o;
	}

	/**
	 * A null sMessage writes nothing, so the encoding then contains no tag 0 at all.
	 */
	public void writeTo(JceOutputStream _os) {
		if (null != this.sMessage) {
			_os.write(this.sMessage, 0);
		}
	}

	public void readFrom(JceInputStream _is) {
		// Tag 0 is read with the required flag set to false, so a missing field does not make the
		// decode fail.
		setSMessage(_is.readString(0, false));

	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.sMessage, "sMessage");
	}

	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream osTmp = new JceOutputStream();
		writeTo(osTmp);
		byte data[] = osTmp.toByteArray();
		parcel.writeByteArray(data);
	}

	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<AddPushTokenBindingRsp> CREATOR = new Parcelable.Creator<AddPushTokenBindingRsp>() {
		// Builds a default instance and then lets readFrom replace its single field with the
		// decoded value.
		public AddPushTokenBindingRsp createFromParcel(Parcel source) {
			byte[] mData;
			AddPushTokenBindingRsp _tmpObj;
			mData = source.createByteArray();
			JceInputStream iss = new JceInputStream();
			iss.warp(mData);
			_tmpObj = new AddPushTokenBindingRsp();
			_tmpObj.readFrom(iss);
			return _tmpObj;
		}

		public AddPushTokenBindingRsp[] newArray(int size) {
			return new AddPushTokenBindingRsp[size];
		}
	};

	public String className() {
		return "HYMP.AddPushTokenBindingRsp";
	}

	public String fullClassName() {
		return "com.duowan.HYMP.AddPushTokenBindingRsp";
	}

	public void setSMessage(String sMessage) {
		this.sMessage = sMessage;
	}

	public String getSMessage() {
		return this.sMessage;
	}
}

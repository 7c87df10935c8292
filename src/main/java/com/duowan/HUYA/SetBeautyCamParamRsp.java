/*
 * Holds one text field, sMsg, and moves it between three forms: the Jce tagged binary stream
 * (writeTo and readFrom, both on tag 0), an Android Parcel (writeToParcel stores the Jce bytes,
 * CREATOR decodes them) and a readable dump through display. equals and hashCode compare only
 * sMsg, so two instances with the same text are interchangeable as map keys.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class SetBeautyCamParamRsp extends JceStruct implements Cloneable, Parcelable {
	/**
	 * Starts as the empty string, but the String constructor, setSMsg and readFrom can all store
	 * null; writeTo then leaves tag 0 out of the stream.
	 */
	public String sMsg = "";

	public SetBeautyCamParamRsp() {
	}

	public SetBeautyCamParamRsp(String sMsg) {
		this.sMsg = sMsg;
	}

	public String className() {
		return "HUYA.SetBeautyCamParamRsp";
	}

	public String getSMsg() {
		return this.sMsg;
	}

	public void setSMsg(String sMsg) {
		this.sMsg = sMsg;
	}

	public int describeContents() {
		return 0;
	}

	public Object clone() {
		Object obj = null;
		try {
			obj = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return obj;
	}

	public void writeTo(JceOutputStream jceOutputStream) {
		if (this.sMsg != null) {
			jceOutputStream.write(this.sMsg, 0);
		}
	}

	public void readFrom(JceInputStream jceInputStream) {
		setSMsg(jceInputStream.readString(0, false));
	}

	public void display(StringBuilder stringBuilder, int indent) {
		new JceDisplayer(stringBuilder, indent).display(this.sMsg, "sMsg");
	}

	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || SetBeautyCamParamRsp.class != obj.getClass()) {
			return false;
		}
		return JceUtil.equals(this.sMsg, ((SetBeautyCamParamRsp) obj).sMsg);
	}

	public String fullClassName() {
		return "com.duowan.HUYA.SetBeautyCamParamRsp";
	}

	public int hashCode() {
		// Arrays.hashCode over a one-element array gives 31 + h, where h is JceUtil's hash of
		// sMsg.
		return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMsg)});
	}

	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream jceOutputStream = new JceOutputStream();
		writeTo(jceOutputStream);
		// The parcel carries only the Jce-encoded bytes, so CREATOR must decode them with the same
		// tag layout that writeTo used.
		parcel.writeByteArray(jceOutputStream.toByteArray());
	}

	public static final Creator<SetBeautyCamParamRsp> CREATOR = new Creator<SetBeautyCamParamRsp>() {
		public SetBeautyCamParamRsp createFromParcel(Parcel parcel) {
			byte[] createByteArray = parcel.createByteArray();
			JceInputStream jceInputStream = new JceInputStream();
			jceInputStream.warp(createByteArray);
			SetBeautyCamParamRsp setBeautyCamParamRsp = new SetBeautyCamParamRsp();
			setBeautyCamParamRsp.readFrom(jceInputStream);
			return setBeautyCamParamRsp;
		}

		public SetBeautyCamParamRsp[] newArray(int size) {
			return new SetBeautyCamParamRsp[size];
		}
	};
}

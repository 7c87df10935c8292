/*
 * Wraps one optional message string, sMsg, for the Jce wire format on tag 0 and for Android
 * Parcels, which carry the Jce bytes unchanged. Equality and hashing depend on sMsg alone.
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

public class SetCommentTopOperaionRsp extends JceStruct implements Cloneable, Parcelable {
	/**
	 * Marked nullable because readFrom assigns the readString result directly and the constructor
	 * argument may be null; writeTo skips tag 0 when it is null.
	 */
	@Nullable
	public String sMsg = "";

	public SetCommentTopOperaionRsp() {
	}

	public SetCommentTopOperaionRsp(String sMsg) {
		this.sMsg = sMsg;
	}

	public String className() {
		return "HUYA.SetCommentTopOperaionRsp";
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
		// sMsg is overwritten with whatever readString returns for tag 0; unlike the numeric reads
		// in sibling structs, no current value is passed in.
		this.sMsg = jceInputStream.readString(0, false);
	}

	public void display(StringBuilder stringBuilder, int indent) {
		new JceDisplayer(stringBuilder, indent).display(this.sMsg, "sMsg");
	}

	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || SetCommentTopOperaionRsp.class != obj.getClass()) {
			return false;
		}
		return JceUtil.equals(this.sMsg, ((SetCommentTopOperaionRsp) obj).sMsg);
	}

	public String fullClassName() {
		return "com.duowan.HUYA.SetCommentTopOperaionRsp";
	}

	public int hashCode() {
		// A single-field array hashes to 31 + h, where h is JceUtil's hash of sMsg.
		return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMsg)});
	}

	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream jceOutputStream = new JceOutputStream();
		writeTo(jceOutputStream);
		parcel.writeByteArray(jceOutputStream.toByteArray());
	}

	public static final Creator<SetCommentTopOperaionRsp> CREATOR = new Creator<SetCommentTopOperaionRsp>() {
		public SetCommentTopOperaionRsp createFromParcel(Parcel parcel) {
			// createByteArray reads back the length-prefixed array written by writeByteArray in
			// writeToParcel, so the two calls must stay paired.
			byte[] createByteArray = parcel.createByteArray();
			JceInputStream jceInputStream = new JceInputStream();
			jceInputStream.warp(createByteArray);
			SetCommentTopOperaionRsp setCommentTopOperaionRsp = new SetCommentTopOperaionRsp();
			setCommentTopOperaionRsp.readFrom(jceInputStream);
			return setCommentTopOperaionRsp;
		}

		public SetCommentTopOperaionRsp[] newArray(int size) {
			return new SetCommentTopOperaionRsp[size];
		}
	};
}

/*
 * Models a result pair of an int code and an optional message, Jce-encoded with iCode on tag 0 and
 * sMsg on tag 1. Parceling writes the same Jce bytes into the Parcel and CREATOR decodes them with
 * readFrom, so both paths share one tag layout; equals and hashCode use both fields.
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

public class SetDecoWearStateRsp extends JceStruct implements Cloneable, Parcelable {
	public int iCode = 0;
	@Nullable
	public String sMsg = "";

	public SetDecoWearStateRsp() {
	}

	public SetDecoWearStateRsp(int iCode, String sMsg) {
		this.iCode = iCode;
		this.sMsg = sMsg;
	}

	public String className() {
		return "HUYA.SetDecoWearStateRsp";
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
		// iCode is written even when it is zero, while a null sMsg leaves tag 1 out of the stream.
		jceOutputStream.write(this.iCode, 0);
		if (this.sMsg != null) {
			jceOutputStream.write(this.sMsg, 1);
		}
	}

	public void readFrom(JceInputStream jceInputStream) {
		this.iCode = jceInputStream.read(this.iCode, 0, false);
		// sMsg is replaced directly by whatever readString returns for tag 1, with no fallback to
		// its empty default.
		this.sMsg = jceInputStream.readString(1, false);
	}

	public void display(StringBuilder stringBuilder, int indent) {
		JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, indent);
		jceDisplayer.display(this.iCode, "iCode");
		jceDisplayer.display(this.sMsg, "sMsg");
	}

	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// The exact getClass comparison keeps equality symmetric but excludes subclasses.
		if (obj == null || SetDecoWearStateRsp.class != obj.getClass()) {
			return false;
		}
		SetDecoWearStateRsp setDecoWearStateRsp = (SetDecoWearStateRsp) obj;
		if (JceUtil.equals(this.iCode, setDecoWearStateRsp.iCode) && JceUtil.equals(this.sMsg, setDecoWearStateRsp.sMsg)) {
			return true;
		}
		return false;
	}

	public String fullClassName() {
		return "com.duowan.HUYA.SetDecoWearStateRsp";
	}

	public int hashCode() {
		// For an iCode hash a and an sMsg hash b, the result is 31 * (31 + a) + b, that is 961 +
		// 31a + b.
		return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sMsg)});
	}

	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream jceOutputStream = new JceOutputStream();
		writeTo(jceOutputStream);
		parcel.writeByteArray(jceOutputStream.toByteArray());
	}

	public static final Creator<SetDecoWearStateRsp> CREATOR = new Creator<SetDecoWearStateRsp>() {
		public SetDecoWearStateRsp createFromParcel(Parcel parcel) {
			byte[] createByteArray = parcel.createByteArray();
			JceInputStream jceInputStream = new JceInputStream();
			jceInputStream.warp(createByteArray);
			SetDecoWearStateRsp setDecoWearStateRsp = new SetDecoWearStateRsp();
			setDecoWearStateRsp.readFrom(jceInputStream);
			return setDecoWearStateRsp;
		}

		public SetDecoWearStateRsp[] newArray(int size) {
			return new SetDecoWearStateRsp[size];
		}
	};
}

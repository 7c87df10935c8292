/*
 * Holds a single int result code and moves it between a JCE tagged byte stream and an Android
 * Parcel. writeTo puts iCode under tag 0 and readFrom reads tag 0 back, so both sides must keep
 * the same tag, and the Parcel path wraps exactly that encoding in one byte array.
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

public class BubbleReportRsp extends JceStruct implements Cloneable,
		Parcelable {
	public int iCode = 0;

	public BubbleReportRsp() {
	}

	public BubbleReportRsp(int iCode) {
		this.iCode = iCode;
	}

	public Object clone() {
		Object o = null;
		try {
			// Object.clone gives a field-by-field copy; if the clone throws, the exception is
			// swallowed and null is returned.
			o = super.clone();
		} catch (CloneNotSupportedException cnse) {
		}
		return o;
	}

	public String fullClassName() {
		return "com.duowan.HUYA.BubbleReportRsp";
	}
	public String className() {
		return "HUYA.BubbleReportRsp";
	}

	public void display(StringBuilder sb, int level) {
		JceDisplayer _ds = new JceDisplayer(sb, level);
		_ds.display(this.iCode, "iCode");
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (null == o)
			return false;
		// An exact class match is required, so an instance of a subclass is never equal to this
		// one.
		if (BubbleReportRsp.class != o.getClass())
			return false;
		BubbleReportRsp t = (BubbleReportRsp) o;
		return (JceUtil.equals(this.iCode, t.iCode));
	}

	@Override
	public int hashCode() {
		int[] value = new int[1];
		value[0] = JceUtil.hashCode(this.iCode);
		return Arrays.hashCode(value);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Tag 0 is optional here, and the current iCode is passed as the fallback value.
		this.iCode = _is.read(this.iCode, 0, false);
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(this.iCode, 0);
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		// The Parcel carries only the JCE bytes, which createFromParcel decodes again through
		// readFrom.
		parcel.writeByteArray(_os.toByteArray());
	}

	public static final Parcelable.Creator<BubbleReportRsp> CREATOR = new Parcelable.Creator<BubbleReportRsp>() {
		public BubbleReportRsp createFromParcel(Parcel p) {
			byte[] _bytes = p.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(_bytes);
			BubbleReportRsp _v = new BubbleReportRsp();
			_v.readFrom(_is);
			return _v;
		}

		public BubbleReportRsp[] newArray(int size) {
			return new BubbleReportRsp[size];
		}
	};
}

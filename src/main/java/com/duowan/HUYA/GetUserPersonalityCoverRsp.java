/*
 * Carries one string, sCover, as a JCE struct at tag 0, and is Parcelable by storing its JCE
 * encoding as a byte array that CREATOR decodes through readFrom.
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

/**
 * 个性装扮，主页封面，响应
 * 
 *
 */
public class GetUserPersonalityCoverRsp extends JceStruct implements Cloneable, Parcelable {
	// 封面地址
	public String sCover = "";

	public GetUserPersonalityCoverRsp() {
	}

	public GetUserPersonalityCoverRsp(String sCover) {
		this.sCover = sCover;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// A null sCover is not written, so the encoding is then empty; the default empty string is
		// still written as tag 0.
		if (null != sCover) {
			_os.write(sCover, 0);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Read as not required, so a missing tag 0 raises no error; unlike the int and long
		// fields, no current value is passed as a fallback.
		sCover = _is.readString(0, false);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(sCover, "sCover");
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;

		if (null == o || GetUserPersonalityCoverRsp.class != o.getClass())
			return false;

		GetUserPersonalityCoverRsp t = (GetUserPersonalityCoverRsp) o;
		// An exact class match is required, and the string is compared through JceUtil.
		return (JceUtil.equals(sCover, t.sCover));
	}

	@Override
	public int hashCode() {
		// With one element, the result is 31 plus the string's hash from JceUtil.
		return Arrays.hashCode(new int[] { JceUtil.hashCode(sCover) });
	}

	@Override
	public Object clone() {
		try {
			// Shallow copy; the clone and the original refer to the same String, which is
			// immutable.
			return (GetUserPersonalityCoverRsp) super.clone();
		} catch (CloneNotSupportedException e) {
			return null;
		}
	}

	public int describeContents() {
		return 0;
	}

	public String fullClassName() {
		return "com.duowan.HUYA.GetUserPersonalityCoverRsp";
	}

	public String className() {
		return "HUYA.GetUserPersonalityCoverRsp";
	}

	public static final Creator<GetUserPersonalityCoverRsp> CREATOR = new Creator<GetUserPersonalityCoverRsp>() {
		@Override
		public GetUserPersonalityCoverRsp createFromParcel(Parcel p) {
			byte[] bytes = p.createByteArray();
			JceInputStream jceInputStream = new JceInputStream();
			jceInputStream.warp(bytes);
			GetUserPersonalityCoverRsp _t = new GetUserPersonalityCoverRsp();
			_t.readFrom(jceInputStream);
			return _t;
		}

		@Override
		public GetUserPersonalityCoverRsp[] newArray(int size) {
			return new GetUserPersonalityCoverRsp[size];
		}
	};

	@Override
	public void writeToParcel(Parcel p, int flags) {
		JceOutputStream jceOutputStream = new JceOutputStream();
		writeTo(jceOutputStream);
		p.writeByteArray(jceOutputStream.toByteArray());
	}
}

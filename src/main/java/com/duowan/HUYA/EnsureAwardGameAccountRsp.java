/*
 * Carries a description string, an integer code, a data string and an AwardItemAt, encoded as JCE
 * tags 0, 2, 3 and 4. No field uses tag 1, and readFrom and writeTo must keep this same numbering.
 * writeToParcel and CREATOR carry those JCE bytes through an Android Parcel. readFrom decodes
 * tAward through a static template, cache_tAward, which is created on first use and shared by all
 * instances.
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

public class EnsureAwardGameAccountRsp extends JceStruct implements Cloneable,
		Parcelable {

	public String sDes = "";
	public int iUdbCode = 0;
	public String data = "";
	public AwardItemAt tAward = null;

	public EnsureAwardGameAccountRsp() {
	}

	public EnsureAwardGameAccountRsp(String sDes, int iUdbCode,
			String data, AwardItemAt tAward) {
		this.sDes = sDes;
		this.iUdbCode = iUdbCode;
		this.data = data;
		this.tAward = tAward;
	}

	public String className() {
		return "HUYA.EnsureAwardGameAccountRsp";
	}

	public String fullClassName() {
		return "com.duowan.HUYA.EnsureAwardGameAccountRsp";
	}

	/**
	 * Makes a shallow copy: the clone and the original share one AwardItemAt object.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
		}
		return o;
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(sDes, "sDes");
		_ds.display(iUdbCode, "iUdbCode");
		_ds.display(data, "data");
		_ds.display(tAward, "tAward");
	}

	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (null == o) {
			return false;
		}
		if (EnsureAwardGameAccountRsp.class != o.getClass()) {
			return false;
		}
		EnsureAwardGameAccountRsp t = (EnsureAwardGameAccountRsp) o;
		return (JceUtil.equals(sDes, t.sDes))
				&& (JceUtil.equals(iUdbCode, t.iUdbCode))
				&& (JceUtil.equals(data, t.data))
				&& (JceUtil.equals(tAward, t.tAward));
	}

	/**
	 * Four field hashes a to d combine as 923521 + 29791a + 961b + 31c + d in int arithmetic,
	 * which wraps on overflow, so field order matters.
	 */
	public int hashCode() {
		int[] arr = new int[4];

		arr[0] = JceUtil.hashCode(sDes);

		arr[1] = JceUtil.hashCode(iUdbCode);

		arr[2] = JceUtil.hashCode(data);

		arr[3] = JceUtil.hashCode(tAward);

		return Arrays.hashCode(arr);
	}

	public void readFrom(JceInputStream _is) {
		this.sDes = _is.readString(0, false);

		// Reads iUdbCode from tag 2, not tag 1, and passes the current value as the default.
		this.iUdbCode = _is.read(iUdbCode, 2, false);

		this.data = _is.readString(3, false);

		// The template only tells the reader which type to decode for tag 4. It is created once
		// and then reused by every later readFrom.
		if (cache_tAward == null) {
			cache_tAward = new AwardItemAt();
		}
		this.tAward = _is.read(cache_tAward, 4, false);
	}

	public void writeTo(JceOutputStream _os) {
		if (null != sDes) {
			_os.write(sDes, 0);
		}

		// Always writes the int code, even when it is 0; each of the three reference fields is
		// skipped when null.
		_os.write(iUdbCode, 2);

		if (null != data) {
			_os.write(data, 3);
		}

		if (null != tAward) {
			_os.write(tAward, 4);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream _os = new JceOutputStream();
		// Encodes with writeTo and stores the output as one byte array, which CREATOR reads back.
		writeTo(_os);
		byte[] bytes = _os.toByteArray();
		parcel.writeByteArray(bytes);
	}

	public static final Creator<EnsureAwardGameAccountRsp> CREATOR = new Creator<EnsureAwardGameAccountRsp>() {
		@Override
		public EnsureAwardGameAccountRsp createFromParcel(Parcel parcel) {
			byte[] bytes = parcel.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(bytes);
			EnsureAwardGameAccountRsp result = new EnsureAwardGameAccountRsp();
			result.readFrom(_is);
			return result;
		}

		@Override
		public EnsureAwardGameAccountRsp[] newArray(int size) {
			return new EnsureAwardGameAccountRsp[size];
		}
	};

	public static AwardItemAt cache_tAward;
}

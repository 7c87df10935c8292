/*
 * Response struct with two int flags and an optional FormatAuthJumpToast, encoded as JCE tags 0, 1
 * and 2. readFrom decodes the tags in the same order writeTo emits them. Parcelling goes through
 * the same encoding: writeToParcel stores the writeTo bytes as one byte array, and CREATOR decodes
 * that array with readFrom. cache_tJumpToast is a static decode prototype shared across all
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

public class AuthUserMessageFormatRsp extends JceStruct implements Cloneable,
		Parcelable {
	public static final Creator<AuthUserMessageFormatRsp> CREATOR = new Creator<AuthUserMessageFormatRsp>() {
		// Builds a fresh instance and fills it only from the JCE bytes, so a parcel written by
		// anything other than writeToParcel will not decode correctly.
		public AuthUserMessageFormatRsp createFromParcel(Parcel source) {
			byte[] jceBytes = source.createByteArray();
			JceInputStream jis = new JceInputStream();
			jis.warp(jceBytes);
			AuthUserMessageFormatRsp result = new AuthUserMessageFormatRsp();
			result.readFrom(jis);
			return result;
		}

		public AuthUserMessageFormatRsp[] newArray(int size) {
			return new AuthUserMessageFormatRsp[size];
		}
	};

	public int iShowFlag = 0;

	public int iEffectFlag = 0;

	public FormatAuthJumpToast tJumpToast = null;

	public AuthUserMessageFormatRsp() {
	}

	public AuthUserMessageFormatRsp(int iShowFlag, int iEffectFlag,
			FormatAuthJumpToast tJumpToast) {
		this.iShowFlag = iShowFlag;
		this.iEffectFlag = iEffectFlag;
		this.tJumpToast = tJumpToast;
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(iShowFlag, "iShowFlag");
		_ds.display(iEffectFlag, "iEffectFlag");
		_ds.display(tJumpToast, "tJumpToast");
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (null == o || o.getClass() != AuthUserMessageFormatRsp.class)
			return false;
		AuthUserMessageFormatRsp t = (AuthUserMessageFormatRsp) o;
		// Field-by-field comparison through JceUtil, using the same three fields that hashCode
		// combines, so objects that are equal get equal hashes.
		return (JceUtil.equals(iShowFlag, t.iShowFlag)
				&& JceUtil.equals(iEffectFlag, t.iEffectFlag) && JceUtil
				.equals(tJumpToast, t.tJumpToast));
	}

	public String className() {
		return "HUYA.AuthUserMessageFormatRsp";
	}

	public String fullClassName() {
		return "com.duowan.HUYA.AuthUserMessageFormatRsp";
	}

	public int hashCode() {
		return Arrays.hashCode(new int[] { JceUtil.hashCode(iShowFlag),
				JceUtil.hashCode(iEffectFlag), JceUtil.hashCode(tJumpToast) });
	}

	/**
	 * Static prototype for the tag-2 struct type. It is shared by every instance and is never
	 * assigned directly to a field by this class.
	 */
	public static FormatAuthJumpToast cache_tJumpToast;

	public void readFrom(JceInputStream _is) {
		this.iShowFlag = _is.read(iShowFlag, 0, false);
		this.iEffectFlag = _is.read(iEffectFlag, 1, false);
		// Created lazily on the first readFrom, after the two int tags have already been read.
		if (null == cache_tJumpToast) {
			cache_tJumpToast = new FormatAuthJumpToast();
		}
		this.tJumpToast = _is.read(cache_tJumpToast, 2,
				false);
	}

	public int describeContents() {
		return 0;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(iShowFlag, 0);
		_os.write(iEffectFlag, 1);
		// When tJumpToast is null, tag 2 is omitted from the output; the two flags are written
		// even when they are zero.
		if (null != tJumpToast) {
			_os.write(tJumpToast, 2);
		}
	}

	public void writeToParcel(Parcel dest, int flags) {
		JceOutputStream jos = new JceOutputStream();
		writeTo(jos);
		dest.writeByteArray(jos.toByteArray());
	}

}

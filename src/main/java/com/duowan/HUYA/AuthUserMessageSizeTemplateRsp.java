/*
 * Response struct holding an iFlag and an optional MesgSizeTemplatePopWindow, encoded as JCE tags
 * 0 and 1. writeTo and readFrom use matching tags. writeToParcel and CREATOR carry the struct
 * across a Parcel as one JCE byte array built by writeTo and decoded by readFrom. The static
 * cache_tPopWindow is shared by all instances and serves only as the decode template for tag 1.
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

public class AuthUserMessageSizeTemplateRsp extends JceStruct implements
		Cloneable, Parcelable {
	public static final Creator<AuthUserMessageSizeTemplateRsp> CREATOR = new Creator<AuthUserMessageSizeTemplateRsp>() {
		public AuthUserMessageSizeTemplateRsp createFromParcel(Parcel source) {
			byte[] jceBytes = source.createByteArray();
			JceInputStream jis = new JceInputStream();
			jis.warp(jceBytes);
			AuthUserMessageSizeTemplateRsp result = new AuthUserMessageSizeTemplateRsp();
			result.readFrom(jis);
			return result;
		}

		public AuthUserMessageSizeTemplateRsp[] newArray(int size) {
			return new AuthUserMessageSizeTemplateRsp[size];
		}
	};

	/**
	 * Plain int flag at tag 0, written every time and zero by default.
	 */
	public int iFlag = 0;

	/**
	 * Stays null unless it is set or decoded; writeTo then omits tag 1.
	 */
	@Nullable
	public MesgSizeTemplatePopWindow tPopWindow = null;

	public AuthUserMessageSizeTemplateRsp() {
	}

	public AuthUserMessageSizeTemplateRsp(int iFlag,
			MesgSizeTemplatePopWindow tPopWindow) {
		this.iFlag = iFlag;
		this.tPopWindow = tPopWindow;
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
		_ds.display(iFlag, "iFlag");
		_ds.display(tPopWindow, "tPopWindow");
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (null == o || o.getClass() != AuthUserMessageSizeTemplateRsp.class)
			return false;
		AuthUserMessageSizeTemplateRsp t = (AuthUserMessageSizeTemplateRsp) o;
		return (JceUtil.equals(iFlag, t.iFlag) && JceUtil.equals(tPopWindow,
				t.tPopWindow));
	}

	public String className() {
		return "HUYA.AuthUserMessageSizeTemplateRsp";
	}

	public String fullClassName() {
		return "com.duowan.HUYA.AuthUserMessageSizeTemplateRsp";
	}

	/**
	 * Hashes the same two fields that equals compares, preserving the equals and hashCode
	 * contract.
	 */
	public int hashCode() {
		return Arrays.hashCode(new int[] { JceUtil.hashCode(iFlag),
				JceUtil.hashCode(tPopWindow) });
	}

	/**
	 * Static template instance for decoding tag 1. It is allocated once and then reused by every
	 * readFrom across all instances.
	 */
	public static MesgSizeTemplatePopWindow cache_tPopWindow;

	public void readFrom(JceInputStream _is) {
		this.iFlag = _is.read(iFlag, 0, false);
		// Lazy creation means the first readFrom pays the allocation cost, and later reads reuse
		// the same prototype.
		if (null == cache_tPopWindow) {
			cache_tPopWindow = new MesgSizeTemplatePopWindow();
		}
		this.tPopWindow = _is.read(cache_tPopWindow,
				1, false);
	}

	public int describeContents() {
		return 0;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(iFlag, 0);
		// The popup struct is written only when present, so a decoder sees tag 1 only for non-null
		// values.
		if (null != tPopWindow) {
			_os.write(tPopWindow, 1);
		}
	}

	/**
	 * Creates a fresh output stream for each call and copies its full contents into the parcel as
	 * a single byte array.
	 */
	public void writeToParcel(Parcel dest, int flags) {
		JceOutputStream jos = new JceOutputStream();
		writeTo(jos);
		dest.writeByteArray(jos.toByteArray());
	}

}

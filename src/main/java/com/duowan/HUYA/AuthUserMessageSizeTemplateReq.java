/*
 * Request struct with a nullable user id, an lPid and an lSizeTemplateId, mapped to JCE tags 0, 1
 * and 2. Callers build it with the fields or the constructor and then serialize it with writeTo,
 * or parcel it. writeToParcel and CREATOR both pass through the same JCE encoding, so changing a
 * tag in writeTo requires the same change in readFrom. cache_tId is a lazily created static
 * prototype shared across instances.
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

public class AuthUserMessageSizeTemplateReq extends JceStruct implements
		Cloneable, Parcelable {
	public static final Creator<AuthUserMessageSizeTemplateReq> CREATOR = new Creator<AuthUserMessageSizeTemplateReq>() {
		public AuthUserMessageSizeTemplateReq createFromParcel(Parcel source) {
			byte[] jceBytes = source.createByteArray();
			JceInputStream jis = new JceInputStream();
			jis.warp(jceBytes);
			AuthUserMessageSizeTemplateReq result = new AuthUserMessageSizeTemplateReq();
			result.readFrom(jis);
			return result;
		}

		public AuthUserMessageSizeTemplateReq[] newArray(int size) {
			return new AuthUserMessageSizeTemplateReq[size];
		}
	};

	/**
	 * Nullable because writeTo skips it when it is null and the default value is null.
	 */
	@Nullable
	public UserId tId = null;

	public long lPid = 0;

	public long lSizeTemplateId = 0;

	public AuthUserMessageSizeTemplateReq() {
	}

	public AuthUserMessageSizeTemplateReq(UserId tId, long lPid,
			long lSizeTemplateId) {
		this.tId = tId;
		this.lPid = lPid;
		this.lSizeTemplateId = lSizeTemplateId;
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
		_ds.display(tId, "tId");
		_ds.display(lPid, "lPid");
		_ds.display(lSizeTemplateId, "lSizeTemplateId");
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (null == o || o.getClass() != AuthUserMessageSizeTemplateReq.class)
			return false;
		AuthUserMessageSizeTemplateReq t = (AuthUserMessageSizeTemplateReq) o;
		// Both longs are compared by value through JceUtil, and tId is compared with
		// JceUtil.equals, which receives null on either side whenever tId is unset.
		return (JceUtil.equals(tId, t.tId) && JceUtil.equals(lPid, t.lPid) && JceUtil
				.equals(lSizeTemplateId, t.lSizeTemplateId));
	}

	public String className() {
		return "HUYA.AuthUserMessageSizeTemplateReq";
	}

	public String fullClassName() {
		return "com.duowan.HUYA.AuthUserMessageSizeTemplateReq";
	}

	/**
	 * Combines the per-field JceUtil hashes in a fixed order, so reordering the array changes
	 * every hash value.
	 */
	public int hashCode() {
		return Arrays.hashCode(new int[] { JceUtil.hashCode(tId),
				JceUtil.hashCode(lPid), JceUtil.hashCode(lSizeTemplateId) });
	}

	public static UserId cache_tId;

	public void readFrom(JceInputStream _is) {
		if (null == cache_tId) {
			cache_tId = new UserId();
		}
		// Tag 0 is decoded using the shared prototype as its type template, and the result is
		// assigned to tId.
		this.tId = _is.read(cache_tId, 0, false);
		this.lPid = _is.read(lPid, 1, false);
		this.lSizeTemplateId = _is.read(lSizeTemplateId, 2, false);
	}

	public int describeContents() {
		return 0;
	}

	public void writeTo(JceOutputStream _os) {
		// Only tId can be missing from the output; the two longs are always written, including
		// zeros.
		if (null != tId) {
			_os.write(tId, 0);
		}
		_os.write(lPid, 1);
		_os.write(lSizeTemplateId, 2);
	}

	/**
	 * The parcel holds just the JCE byte array, so its layout is whatever writeTo produces.
	 */
	public void writeToParcel(Parcel dest, int flags) {
		JceOutputStream jos = new JceOutputStream();
		writeTo(jos);
		dest.writeByteArray(jos.toByteArray());
	}

}

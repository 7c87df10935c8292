/*
 * Request struct holding a user id and an sHuyaId string as JCE tags 0 and 1, with getters and
 * setters for both. Both constructors and readFrom assign the fields through the setters, so any
 * logic added to setTId or setSHuyaId also runs during decoding. Parcelling stores the writeTo
 * bytes as one array and rebuilds the struct with readFrom. cache_tId is a shared static decode
 * prototype.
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

public class AuthUserModifyHuyaIdReq extends JceStruct implements Cloneable,
		Parcelable {
	public static final Creator<AuthUserModifyHuyaIdReq> CREATOR = new Creator<AuthUserModifyHuyaIdReq>() {
		public AuthUserModifyHuyaIdReq createFromParcel(Parcel source) {
			byte[] jceBytes = source.createByteArray();
			JceInputStream jis = new JceInputStream();
			jis.warp(jceBytes);
			AuthUserModifyHuyaIdReq result = new AuthUserModifyHuyaIdReq();
			result.readFrom(jis);
			return result;
		}

		public AuthUserModifyHuyaIdReq[] newArray(int size) {
			return new AuthUserModifyHuyaIdReq[size];
		}
	};

	public UserId tId = null;

	/**
	 * Defaults to an empty string rather than null, so a newly constructed request writes tag 1.
	 */
	public String sHuyaId = "";

	/**
	 * Passes the already-initialised defaults back through the setters, so the fields keep their
	 * defaults of null and an empty string.
	 */
	public AuthUserModifyHuyaIdReq() {
		setTId(tId);
		setSHuyaId(sHuyaId);
	}

	public AuthUserModifyHuyaIdReq(UserId tId, String sHuyaId) {
		setTId(tId);
		setSHuyaId(sHuyaId);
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
		_ds.display(sHuyaId, "sHuyaId");
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (null == o || o.getClass() != AuthUserModifyHuyaIdReq.class)
			return false;
		AuthUserModifyHuyaIdReq t = (AuthUserModifyHuyaIdReq) o;
		return (JceUtil.equals(tId, t.tId) && JceUtil.equals(sHuyaId, t.sHuyaId));
	}

	public String className() {
		return "HUYA.AuthUserModifyHuyaIdReq";
	}

	public String fullClassName() {
		return "com.duowan.HUYA.AuthUserModifyHuyaIdReq";
	}

	public String getSHuyaId() {
		return sHuyaId;
	}

	public UserId getTId() {
		return tId;
	}

	public int hashCode() {
		return Arrays.hashCode(new int[] { JceUtil.hashCode(tId),
				JceUtil.hashCode(sHuyaId) });
	}

	/**
	 * Shared static template for decoding tag 0, created on the first readFrom and reused
	 * afterwards.
	 */
	public static UserId cache_tId;

	public void readFrom(JceInputStream _is) {
		if (null == cache_tId) {
			cache_tId = new UserId();
		}
		// Decoded values go through the setters instead of direct assignment, unlike the other
		// structs.
		setTId(_is.read(cache_tId, 0, false));
		setSHuyaId(_is.readString(1, false));
	}

	public void setSHuyaId(String sHuyaId) {
		this.sHuyaId = sHuyaId;
	}

	public void setTId(UserId tId) {
		this.tId = tId;
	}

	public int describeContents() {
		return 0;
	}

	public void writeTo(JceOutputStream _os) {
		if (null != tId) {
			_os.write(tId, 0);
		}
		// Each reference field is skipped when it is null, so a setter that was given null removes
		// that tag from the encoded output.
		if (null != sHuyaId) {
			_os.write(sHuyaId, 1);
		}
	}

	public void writeToParcel(Parcel dest, int flags) {
		JceOutputStream jos = new JceOutputStream();
		writeTo(jos);
		dest.writeByteArray(jos.toByteArray());
	}

}

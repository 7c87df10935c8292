/*
 * Carries a user's identity and client context as a JCE record: a numeric uid, string ids, a
 * token, user agent and cookie, an app id, and a network type. readFrom and writeTo use tags 0 to
 * 4, 6 and 8 to 10, leaving 5 and 7 unused. The Parcelable methods wrap the encoded bytes, so the
 * tag numbers must match in both methods.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class MediaUserId extends JceStruct implements Cloneable, Parcelable {
	public long lUid = 0;

	@Nullable
	public String sGuid = "";

	@Nullable
	public String sToken = "";

	@Nullable
	public String sUA = "";

	@Nullable
	public String sCookie = "";

	public int iAppid = 0;

	@Nullable
	public String sStrUid = "";

	@Nullable
	public String sUAppId = "";

	/**
	 * 网络类型
	 */
	public int iNetType = 127;

	/**
	 * Leaves iNetType at 127, not zero. readFrom passes the current value as the fallback, so a
	 * decoded record that lacks tag 10 ends up with 127 rather than 0.
	 */
	public MediaUserId() {
	}

	/**
	 * Shallow copy via Object.clone. Every field is a primitive or a String, so nothing mutable is
	 * shared with the copy.
	 */
	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
		_ds.display(this.lUid, "lUid");
		_ds.display(this.sGuid, "sGuid");
		_ds.display(this.sToken, "sToken");
		_ds.display(this.sUA, "sUA");
		_ds.display(this.sCookie, "sCookie");
		_ds.display(this.iAppid, "iAppid");
		_ds.display(this.sStrUid, "sStrUid");
		_ds.display(this.sUAppId, "sUAppId");
		_ds.display(this.iNetType, "iNetType");
	}

	/**
	 * Equal only to an instance of exactly this class whose nine fields all match.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
				return true;

		if (null != obj) {
			Class<?> c = obj.getClass();
			if (MediaUserId.class == c) {
				MediaUserId o = (MediaUserId) obj;
				return ( (JceUtil.equals(this.lUid, o.lUid)) 
				 && (JceUtil.equals(this.sGuid, o.sGuid)) 
				 && (JceUtil.equals(this.sToken, o.sToken)) 
				 && (JceUtil.equals(this.sUA, o.sUA)) 
				 && (JceUtil.equals(this.sCookie, o.sCookie)) 
				 && (JceUtil.equals(this.iAppid, o.iAppid)) 
				 && (JceUtil.equals(this.sStrUid, o.sStrUid)) 
				 && (JceUtil.equals(this.sUAppId, o.sUAppId)) 
				 && (JceUtil.equals(this.iNetType, o.iNetType)) );
			}

		}
		return false;
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), 
		JceUtil.hashCode(this.sGuid), 
		JceUtil.hashCode(this.sToken), 
		JceUtil.hashCode(this.sUA), 
		JceUtil.hashCode(this.sCookie), 
		JceUtil.hashCode(this.iAppid), 
		JceUtil.hashCode(this.sStrUid), 
		JceUtil.hashCode(this.sUAppId), 
		JceUtil.hashCode(this.iNetType)});
	}

	/**
	 * Tags 5 and 7 are never read, so data under them in an incoming stream reaches no field. Each
	 * read here is optional.
	 */
	@Override
	public void readFrom(JceInputStream _is) {
		this.lUid = _is.read(this.lUid, 0, false);
		this.sGuid = _is.readString(1, false);
		this.sToken = _is.readString(2, false);
		this.sUA = _is.readString(3, false);
		this.sCookie = _is.readString(4, false);
		// iAppid sits at tag 6, not 5; writeTo must use the same number, or the value is lost on a
		// round trip.
		this.iAppid = _is.read(this.iAppid, 6, false);
		this.sStrUid = _is.readString(8, false);
		this.sUAppId = _is.readString(9, false);
		this.iNetType = _is.read(this.iNetType, 10, false);
	}

	/**
	 * Strings are written only when non-null. The uid, app id and network type are always written,
	 * even when they are zero or 127.
	 */
	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(this.lUid, 0);
		if (null != this.sGuid)
				_os.write(this.sGuid, 1);

		if (null != this.sToken)
				_os.write(this.sToken, 2);

		if (null != this.sUA)
				_os.write(this.sUA, 3);

		if (null != this.sCookie)
				_os.write(this.sCookie, 4);

		_os.write(this.iAppid, 6);
		if (null != this.sStrUid)
				_os.write(this.sStrUid, 8);

		if (null != this.sUAppId)
				_os.write(this.sUAppId, 9);

		_os.write(this.iNetType, 10);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Encodes through writeTo into one byte array; CREATOR decodes it back with readFrom on a new
	 * instance.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		parcel.writeByteArray(_os.toByteArray());
	}

	public static final Creator<MediaUserId> CREATOR = new Creator<MediaUserId>() {
		@Override
		public MediaUserId createFromParcel(Parcel p) {
			byte[] data = p.createByteArray();
			JceInputStream jis = new JceInputStream();
			jis.warp(data);
			MediaUserId result = new MediaUserId();
			result.readFrom(jis);
			return result;
		}

		@Override
		public MediaUserId[] newArray(int size) {
			return new MediaUserId[size];
		}
	};

	/**
	 * Assigns the arguments as given. Null strings are allowed and are omitted by writeTo.
	 */
	public MediaUserId(long lUid, String sGuid, String sToken, String sUA, String sCookie, int iAppid, String sStrUid, String sUAppId, int iNetType) {
		this.lUid = lUid;
		this.sGuid = sGuid;
		this.sToken = sToken;
		this.sUA = sUA;
		this.sCookie = sCookie;
		this.iAppid = iAppid;
		this.sStrUid = sStrUid;
		this.sUAppId = sUAppId;
		this.iNetType = iNetType;
	}

	public String className() {
		return "HUYA.MediaUserId";
	}

	public String fullClassName() {
		return "com.duowan.HUYA.MediaUserId";
	}
}

/*
 * Describes one motorcade presenter (ID, nickname, avatar and room number) and moves it between
 * JCE bytes and Android parcels. writeTo and readFrom use tags 0 to 3 in the same order. The
 * parcel path embeds the writeTo bytes as one byte array, which CREATOR feeds back through
 * readFrom. With no nested struct fields, it keeps no static cache.
 */
package com.duowan.HUYA;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 车队主播信息
 */
public class MotorcadePresenterInfo extends JceStruct implements Cloneable, android.os.Parcelable {

	//主播ID
	public long lPid = 0L;
	//昵称
	@Nullable
	public String sNickName = "";
	//头像
	@Nullable
	public String sAvatar = "";
	//房间号
	public long lRoomId = 0L;
	/**
	 * Leaves the defaults: zero IDs and empty strings.
	 */
	public MotorcadePresenterInfo() {
	}
	public MotorcadePresenterInfo(long lPid, String sNickName, String sAvatar, long lRoomId) {
		this.lPid = lPid;
		this.sNickName = sNickName;
		this.sAvatar = sAvatar;
		this.lRoomId = lRoomId;
	}

	/**
	 * Returns super.clone(), or null when CloneNotSupportedException is thrown.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		}
		catch(CloneNotSupportedException e) {
		}
		return o;
	}


	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(lPid, "lPid");
		_ds.display(sNickName, "sNickName");
		_ds.display(sAvatar, "sAvatar");
		_ds.display(lRoomId, "lRoomId");
	}

	public boolean equals(Object o) {
		if(this == o)
			return true;
		if(null == o || MotorcadePresenterInfo.class != o.getClass())
			return false;
		MotorcadePresenterInfo t = (MotorcadePresenterInfo) o;
		return (JceUtil.equals(lPid, t.lPid) && JceUtil.equals(sNickName, t.sNickName) && JceUtil.equals(sAvatar, t.sAvatar) && JceUtil.equals(lRoomId, t.lRoomId));
	}

	public int hashCode() {
		int[] m = new int[] {JceUtil.hashCode(lPid), JceUtil.hashCode(sNickName), JceUtil.hashCode(sAvatar), JceUtil.hashCode(lRoomId)};
		return Arrays.hashCode(m);
	}

	public void readFrom(JceInputStream _is) {
		this.lPid = _is.read(lPid, 0, false);
		// Strings are read with readString rather than read, so no default value is passed for
		// tags 1 and 2.
		this.sNickName = _is.readString(1, false);
		this.sAvatar = _is.readString(2, false);
		this.lRoomId = _is.read(lRoomId, 3, false);
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(lPid, 0);
		// Null strings write nothing under tags 1 and 2; the constructor can set them to null,
		// while the field defaults are empty strings.
		if(null != sNickName) {
			_os.write(sNickName, 1);
		}
		if(null != sAvatar) {
			_os.write(sAvatar, 2);
		}
		// lRoomId goes last under tag 3 whichever strings were skipped, since each write names its
		// own tag.
		_os.write(lRoomId, 3);
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(android.os.Parcel parcel, int flags) {
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		// The parcel content is the JCE encoding alone; flags is not used.
		parcel.writeByteArray(_os.toByteArray());
	}
	public static final android.os.Parcelable.Creator<MotorcadePresenterInfo> CREATOR = new android.os.Parcelable.Creator<MotorcadePresenterInfo>() {
		public MotorcadePresenterInfo createFromParcel(android.os.Parcel parcel) {
			byte[] _ba = parcel.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(_ba);
			MotorcadePresenterInfo _t = new MotorcadePresenterInfo();
			_t.readFrom(_is);
			return _t;
		}

		public MotorcadePresenterInfo[] newArray(int size) {
			return new MotorcadePresenterInfo[size];
		}
	};

	public String className() {
		return "HUYA.MotorcadePresenterInfo";
	}

	public String fullClassName() {
		return "com.duowan.HUYA.MotorcadePresenterInfo";
	}
}

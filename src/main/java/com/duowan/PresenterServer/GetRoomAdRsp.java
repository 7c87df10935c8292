/*
 * Holds a response made of a result code, message text and an optional nested RoomAd struct, and
 * converts them to and from the tagged JCE form at tags 0 to 2. The nested struct is written
 * through its own JCE encoding and read back using a shared template instance. writeToParcel and
 * CREATOR move the struct across Android parcels as the bytes that writeTo and readFrom handle, so
 * the tags must match in both methods.
 */
package com.duowan.PresenterServer;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class GetRoomAdRsp extends JceStruct implements Cloneable, Parcelable {
	public int code = 0;
	@Nullable
	public String message = "";
	/**
	 * May be null, and then tag 2 is left out of the encoding.
	 */
	@Nullable
	public RoomAd roomAd = null;

	public GetRoomAdRsp() {
	}

	public GetRoomAdRsp(int code, String message, RoomAd roomAd) {
		this.code = code;
		this.message = message;
		this.roomAd = roomAd;
	}

	public String className() {
		return "PresenterServer.GetRoomAdRsp";
	}

	public String fullClassName() {
		return "com.duowan.PresenterServer.GetRoomAdRsp";
	}

	public void writeTo(JceOutputStream _os) {
		// The code at tag 0 is written on every call; message and roomAd are skipped when null.
		_os.write(this.code, 0);
		if (null != this.message) {
			_os.write(this.message, 1);
		}
		if (null != this.roomAd) {
			_os.write((JceStruct) this.roomAd, 2);
		}
	}

	/**
	 * Static template shared by every instance and created on the first readFrom; it tells the
	 * stream which struct type to decode at tag 2.
	 */
	public static RoomAd cache_roomAd;

	public void readFrom(JceInputStream _is) {
		// The current code is the fallback if tag 0 is missing, so a fresh instance keeps 0.
		this.code = _is.read(this.code, 0, false);
		this.message = _is.readString(1, false);
		if (cache_roomAd == null) {
			cache_roomAd = new RoomAd();
		}
		this.roomAd = (RoomAd) _is.read((JceStruct) cache_roomAd, 2, false);
	}

	/**
	 * A CloneNotSupportedException from the superclass is swallowed, giving null.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	public void display(StringBuilder sb, int level) {
		JceDisplayer _ds = new JceDisplayer(sb, level);
		_ds.display(this.code, "code");
		_ds.display(this.message, "message");
		_ds.display((JceStruct) this.roomAd, "roomAd");
	}

	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (null == o) {
			return false;
		}
		// Exact class match, so an instance of any subclass is unequal.
		if (!(GetRoomAdRsp.class == o.getClass())) {
			return false;
		}
		GetRoomAdRsp t = (GetRoomAdRsp) o;

		return (JceUtil.equals(this.code, t.code))
				&& (JceUtil.equals(this.message, t.message))
				&& (JceUtil.equals(this.roomAd, t.roomAd));
	}

	public int hashCode() {
		// After three folds by 31, the starting 1 contributes 31^3 = 29791.
		int result = 1;
		result = 31 * result + JceUtil.hashCode(this.code);
		result = 31 * result + JceUtil.hashCode(this.message);
		result = 31 * result + JceUtil.hashCode(this.roomAd);
		return result;
	}

	public int describeContents() {
		return 0;
	}

	/**
	 * flags is unused; the encoding is written as one byte array.
	 */
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		parcel.writeByteArray(_os.toByteArray());
	}

	public static final Parcelable.Creator<GetRoomAdRsp> CREATOR = new Parcelable.Creator<GetRoomAdRsp>() {
		// Restores an instance from the byte array written by writeToParcel through readFrom.
		public GetRoomAdRsp createFromParcel(Parcel parcel) {
			byte[] barr = parcel.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(barr);
			GetRoomAdRsp _ret = new GetRoomAdRsp();
			_ret.readFrom(_is);
			return _ret;
		}

		public GetRoomAdRsp[] newArray(int size) {
			return new GetRoomAdRsp[size];
		}
	};
}

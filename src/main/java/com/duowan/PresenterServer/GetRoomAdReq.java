/*
 * Holds a user id, a pid and a game id string, and converts them to and from the tagged JCE form
 * at tags 0 to 2. writeToParcel stores the writeTo bytes in a parcel, and CREATOR restores them
 * through readFrom on a new instance, so both methods must keep the same tags. equals and hashCode
 * use the same three fields.
 */
package com.duowan.PresenterServer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class GetRoomAdReq extends JceStruct implements Cloneable, Parcelable {
	/**
	 * Not annotated as nullable and null by default, yet writeTo still checks it and drops tag 0
	 * when it is null.
	 */
	public UserId userId = null;
	public long pid = 0L;
	public String gameId = "";

	public GetRoomAdReq() {
	}

	public GetRoomAdReq(UserId userId, long pid, String gameId) {
		this.userId = userId;
		this.pid = pid;
		this.gameId = gameId;
	}

	public String className() {
		return "PresenterServer.GetRoomAdReq";
	}

	public String fullClassName() {
		return "com.duowan.PresenterServer.GetRoomAdReq";
	}

	public void writeTo(JceOutputStream _os) {
		// The pid at tag 1 is written on every call; the user id and game id are skipped when
		// null.
		if (null != this.userId) {
			_os.write((JceStruct) this.userId, 0);
		}
		_os.write(this.pid, 1);
		if (null != this.gameId) {
			_os.write(this.gameId, 2);
		}
	}

	/**
	 * Static template shared by every instance and created lazily in readFrom; the stream uses it
	 * to know the struct type of tag 0.
	 */
	public static UserId cache_userId;

	public void readFrom(JceInputStream _is) {
		if (cache_userId == null) {
			cache_userId = new UserId();
		}
		this.userId = (UserId) _is.read((JceStruct) cache_userId, 0, false);
		// The current pid is the fallback if tag 1 is missing, and no tag here is required.
		this.pid = _is.read(this.pid, 1, false);
		this.gameId = _is.readString(2, false);
	}

	/**
	 * Returns null if the superclass clone throws CloneNotSupportedException.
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
		_ds.display((JceStruct) this.userId, "userId");
		_ds.display(this.pid, "pid");
		_ds.display(this.gameId, "gameId");
	}

	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (null == o) {
			return false;
		}
		// Exact class match, so an instance of any subclass compares unequal.
		if (!(GetRoomAdReq.class == o.getClass())) {
			return false;
		}
		GetRoomAdReq t = (GetRoomAdReq) o;

		return (JceUtil.equals(this.userId, t.userId))
				&& (JceUtil.equals(this.pid, t.pid))
				&& (JceUtil.equals(this.gameId, t.gameId));
	}

	public int hashCode() {
		// The starting 1 contributes 31^3 = 29791 after three folds by 31.
		int result = 1;
		result = 31 * result + JceUtil.hashCode(this.userId);
		result = 31 * result + JceUtil.hashCode(this.pid);
		result = 31 * result + JceUtil.hashCode(this.gameId);
		return result;
	}

	public int describeContents() {
		return 0;
	}

	/**
	 * flags is ignored; the JCE encoding becomes a single parcel byte array.
	 */
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		parcel.writeByteArray(_os.toByteArray());
	}

	public static final Parcelable.Creator<GetRoomAdReq> CREATOR = new Parcelable.Creator<GetRoomAdReq>() {
		public GetRoomAdReq createFromParcel(Parcel parcel) {
			// Decodes the byte array from writeToParcel into a fresh default instance through
			// readFrom.
			byte[] barr = parcel.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(barr);
			GetRoomAdReq _ret = new GetRoomAdReq();
			_ret.readFrom(_is);
			return _ret;
		}

		public GetRoomAdReq[] newArray(int size) {
			return new GetRoomAdReq[size];
		}
	};
}

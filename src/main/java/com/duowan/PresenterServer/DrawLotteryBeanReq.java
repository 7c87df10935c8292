/*
 * Holds six request fields (user id, presenter uid, game id text, OS code, ad id and sltoCode) and
 * converts them to and from the tagged JCE form, with the user id at tag 0 through sltoCode at tag
 * 5. writeToParcel and CREATOR carry the struct across Android parcels as the bytes that writeTo
 * and readFrom produce and consume. For that reason, those two methods must keep identical tag
 * numbers. equals, hashCode and display follow the same field order.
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

public class DrawLotteryBeanReq extends JceStruct implements Cloneable,
		Parcelable {
	/**
	 * A null here, as with each null string field below, makes writeTo skip the field's tag.
	 */
	@Nullable
	public UserId userId = null;
	public long presenterUid = 0L;
	@Nullable
	public String gameId = "";
	public int os = 0;
	@Nullable
	public String adId = "";
	@Nullable
	public String sltoCode = "";

	public DrawLotteryBeanReq() {
	}

	public DrawLotteryBeanReq(UserId userId, long presenterUid, String gameId,
			int os, String adId, String sltoCode) {
		this.userId = userId;
		this.presenterUid = presenterUid;
		this.gameId = gameId;
		this.os = os;
		this.adId = adId;
		this.sltoCode = sltoCode;
	}

	public String className() {
		return "PresenterServer.DrawLotteryBeanReq";
	}

	public String fullClassName() {
		return "com.duowan.PresenterServer.DrawLotteryBeanReq";
	}

	/**
	 * Null references are skipped rather than written, so an encoding can lack tags 0, 2, 4 or 5;
	 * the primitives at tags 1 and 3 are written on every call.
	 */
	public void writeTo(JceOutputStream _os) {
		if (null != this.userId) {
			_os.write((JceStruct) this.userId, 0);
		}
		_os.write(this.presenterUid, 1);
		if (null != this.gameId) {
			_os.write(this.gameId, 2);
		}
		_os.write(this.os, 3);
		if (null != this.adId) {
			_os.write(this.adId, 4);
		}
		if (null != this.sltoCode) {
			_os.write(this.sltoCode, 5);
		}
	}

	/**
	 * Static template shared by every instance and created on the first readFrom; the stream uses
	 * it to know which struct type tag 0 holds.
	 */
	public static UserId cache_userId;

	public void readFrom(JceInputStream _is) {
		if (cache_userId == null) {
			cache_userId = new UserId();
		}
		// The user id is read first because it sits at tag 0, ahead of the primitive and string
		// tags.
		this.userId = (UserId) _is.read((JceStruct) cache_userId, 0, false);
		// The current value is the fallback for a missing tag 1, so a fresh instance keeps 0.
		this.presenterUid = _is.read(this.presenterUid, 1, false);
		// String tags are read as not required, like every other tag in this struct.
		this.gameId = _is.readString(2, false);
		this.os = _is.read(this.os, 3, false);
		this.adId = _is.readString(4, false);
		this.sltoCode = _is.readString(5, false);
	}

	/**
	 * If the superclass clone throws CloneNotSupportedException, the exception is dropped and null
	 * comes back.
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
		_ds.display(this.presenterUid, "presenterUid");
		_ds.display(this.gameId, "gameId");
		_ds.display(this.os, "os");
		_ds.display(this.adId, "adId");
		_ds.display(this.sltoCode, "sltoCode");
	}

	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (null == o) {
			return false;
		}
		// Exact class match, so an instance of any subclass compares unequal.
		if (!(DrawLotteryBeanReq.class == o.getClass())) {
			return false;
		}
		DrawLotteryBeanReq t = (DrawLotteryBeanReq) o;

		return (JceUtil.equals(this.userId, t.userId))
				&& (JceUtil.equals(this.presenterUid, t.presenterUid))
				&& (JceUtil.equals(this.gameId, t.gameId))
				&& (JceUtil.equals(this.os, t.os))
				&& (JceUtil.equals(this.adId, t.adId))
				&& (JceUtil.equals(this.sltoCode, t.sltoCode));
	}

	public int hashCode() {
		// With six fields folded by 31, the starting 1 contributes 31^6 = 887503681 to the sum,
		// which still fits in an int before the field hashes are added.
		int result = 1;
		result = 31 * result + JceUtil.hashCode(this.userId);
		result = 31 * result + JceUtil.hashCode(this.presenterUid);
		result = 31 * result + JceUtil.hashCode(this.gameId);
		result = 31 * result + JceUtil.hashCode(this.os);
		result = 31 * result + JceUtil.hashCode(this.adId);
		result = 31 * result + JceUtil.hashCode(this.sltoCode);
		return result;
	}

	public int describeContents() {
		return 0;
	}

	/**
	 * flags is ignored; the JCE bytes from writeTo become one parcel byte array.
	 */
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		parcel.writeByteArray(_os.toByteArray());
	}

	public static final Parcelable.Creator<DrawLotteryBeanReq> CREATOR = new Parcelable.Creator<DrawLotteryBeanReq>() {
		// Reverses writeToParcel by wrapping the parcel's byte array in a JCE stream and running
		// readFrom on a new default instance.
		public DrawLotteryBeanReq createFromParcel(Parcel parcel) {
			byte[] barr = parcel.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(barr);
			DrawLotteryBeanReq _ret = new DrawLotteryBeanReq();
			_ret.readFrom(_is);
			return _ret;
		}

		public DrawLotteryBeanReq[] newArray(int size) {
			return new DrawLotteryBeanReq[size];
		}
	};
}

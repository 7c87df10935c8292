/*
 * Holds a presenter id, an OS code, a source code, a numeric game id and an optional user id, and
 * converts them to and from the tagged JCE binary form through writeTo and readFrom, using tags 0
 * to 4. Android parceling uses that same form: writeToParcel encodes through writeTo into one byte
 * array, and CREATOR decodes it back through readFrom. Both directions must therefore keep the
 * same tag numbers. equals, hashCode and display walk the fields in that same order.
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

public class ConfigReq extends JceStruct implements Cloneable, Parcelable {
	public long presenterId = 0L;
	public int os = 0;
	public int from = 0;
	public int gameId = 0;
	/**
	 * May be null, and then writeTo leaves tag 4 out of the encoding entirely.
	 */
	@Nullable
	public UserId userId = null;

	public ConfigReq() {
	}

	public ConfigReq(long presenterId, int os, int from, int gameId,
			UserId userId) {
		this.presenterId = presenterId;
		this.os = os;
		this.from = from;
		this.gameId = gameId;
		this.userId = userId;
	}

	public String className() {
		return "PresenterServer.ConfigReq";
	}

	public String fullClassName() {
		return "com.duowan.PresenterServer.ConfigReq";
	}

	/**
	 * The four primitives are written on every call; only the user id can be skipped.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(this.presenterId, 0);
		_os.write(this.os, 1);
		_os.write(this.from, 2);
		_os.write(this.gameId, 3);
		if (null != this.userId) {
			_os.write((JceStruct) this.userId, 4);
		}
	}

	/**
	 * Shared by every instance and created lazily on the first readFrom; it is passed to the
	 * stream as the template that names the struct type tag 4 holds.
	 */
	public static UserId cache_userId;

	public void readFrom(JceInputStream _is) {
		// Each primitive read passes the field's current value as the fallback and marks the tag
		// as not required, so older or shorter encodings without that tag can still be read.
		this.presenterId = _is.read(this.presenterId, 0, false);
		this.os = _is.read(this.os, 1, false);
		this.from = _is.read(this.from, 2, false);
		this.gameId = _is.read(this.gameId, 3, false);
		if (cache_userId == null) {
			cache_userId = new UserId();
		}
		this.userId = (UserId) _is.read((JceStruct) cache_userId, 4, false);
	}

	/**
	 * If the superclass clone throws CloneNotSupportedException, the exception is swallowed and
	 * null is returned.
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
		_ds.display(this.presenterId, "presenterId");
		_ds.display(this.os, "os");
		_ds.display(this.from, "from");
		_ds.display(this.gameId, "gameId");
		_ds.display((JceStruct) this.userId, "userId");
	}

	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (null == o) {
			return false;
		}
		// Compares exact classes, so an instance of any subclass is unequal to a plain ConfigReq.
		if (!(ConfigReq.class == o.getClass())) {
			return false;
		}
		ConfigReq t = (ConfigReq) o;

		return (JceUtil.equals(this.presenterId, t.presenterId))
				&& (JceUtil.equals(this.os, t.os))
				&& (JceUtil.equals(this.from, t.from))
				&& (JceUtil.equals(this.gameId, t.gameId))
				&& (JceUtil.equals(this.userId, t.userId));
	}

	public int hashCode() {
		// Folds the five fields with the usual 31 multiplier; the starting 1 alone contributes
		// 31^5 = 28629151, and any overflow wraps silently in int arithmetic.
		int result = 1;
		result = 31 * result + JceUtil.hashCode(this.presenterId);
		result = 31 * result + JceUtil.hashCode(this.os);
		result = 31 * result + JceUtil.hashCode(this.from);
		result = 31 * result + JceUtil.hashCode(this.gameId);
		result = 31 * result + JceUtil.hashCode(this.userId);
		return result;
	}

	public int describeContents() {
		return 0;
	}

	/**
	 * flags is ignored; the whole struct goes into the parcel as a single byte array holding the
	 * JCE encoding.
	 */
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		parcel.writeByteArray(_os.toByteArray());
	}

	public static final Parcelable.Creator<ConfigReq> CREATOR = new Parcelable.Creator<ConfigReq>() {
		public ConfigReq createFromParcel(Parcel parcel) {
			// Reads back the byte array written by writeToParcel, wraps it in a JCE input stream
			// and fills a fresh default instance, so primitive fields whose tags are missing keep
			// their defaults of zero.
			byte[] barr = parcel.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(barr);
			ConfigReq _ret = new ConfigReq();
			_ret.readFrom(_is);
			return _ret;
		}

		public ConfigReq[] newArray(int size) {
			return new ConfigReq[size];
		}
	};
}

/*
 * Carries a UserId and a string-to-string map, encoded as JCE tags 0 and 1. writeToParcel and
 * CREATOR carry those JCE bytes through an Android Parcel. readFrom relies on two static template
 * objects, cache_tId and cache_mExt, which are created lazily on the first decode and then shared
 * by every instance. The reader uses them to learn which type to build for each tag.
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
import java.util.HashMap;
import java.util.Map;

public class EnsureAwardGameAccountReq extends JceStruct implements Cloneable,
		Parcelable {

	public UserId tId = null;
	public Map<String, String> mExt = null;

	public EnsureAwardGameAccountReq() {
	}

	public EnsureAwardGameAccountReq(UserId tId,
			Map<String, String> mExt) {
		this.tId = tId;
		this.mExt = mExt;
	}

	public String className() {
		return "HUYA.EnsureAwardGameAccountReq";
	}

	public String fullClassName() {
		return "com.duowan.HUYA.EnsureAwardGameAccountReq";
	}

	/**
	 * Makes a shallow copy: the clone shares the same UserId and map objects, so a change to the
	 * map made through one object is seen through the other.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
		}
		return o;
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tId, "tId");
		_ds.display(mExt, "mExt");
	}

	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (null == o) {
			return false;
		}
		if (EnsureAwardGameAccountReq.class != o.getClass()) {
			return false;
		}
		EnsureAwardGameAccountReq t = (EnsureAwardGameAccountReq) o;
		return (JceUtil.equals(tId, t.tId))
				&& (JceUtil.equals(mExt, t.mExt));
	}

	/**
	 * With field hashes a and b, Arrays.hashCode gives (31 + a) * 31 + b = 961 + 31a + b.
	 */
	public int hashCode() {
		int[] arr = new int[2];

		arr[0] = JceUtil.hashCode(tId);

		arr[1] = JceUtil.hashCode(mExt);

		return Arrays.hashCode(arr);
	}

	public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);

        // Gives the map template one entry so the reader can see the key and value types it must
        // decode. The entry serves only as a type sample.
        if (cache_mExt == null) {
            cache_mExt = new HashMap<>();
            cache_mExt.put("", "");
        }
        this.mExt = _is.read(cache_mExt, 1, false);
    }

	/**
	 * Skips null fields, so an object built with the default constructor writes nothing at all.
	 */
	public void writeTo(JceOutputStream _os) {
		if (null != tId) {
			_os.write(tId, 0);
		}

		if (null != mExt) {
			_os.write(mExt, 1);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream _os = new JceOutputStream();
		// Uses the same writeTo encoding, so a Parcel and a JCE stream hold identical bytes for
		// this object.
		writeTo(_os);
		byte[] bytes = _os.toByteArray();
		parcel.writeByteArray(bytes);
	}

	public static final Creator<EnsureAwardGameAccountReq> CREATOR = new Creator<EnsureAwardGameAccountReq>() {
		@Override
		public EnsureAwardGameAccountReq createFromParcel(Parcel parcel) {
			byte[] bytes = parcel.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(bytes);
			EnsureAwardGameAccountReq result = new EnsureAwardGameAccountReq();
			result.readFrom(_is);
			return result;
		}

		@Override
		public EnsureAwardGameAccountReq[] newArray(int size) {
			return new EnsureAwardGameAccountReq[size];
		}
	};

	/**
	 * Static and shared by every instance; only readFrom assigns it.
	 */
	public static UserId cache_tId;

	public static Map<String, String> cache_mExt;
}

/*
 * Holds a list of TSINFO records plus a user id and converts them to and from JCE tagged bytes,
 * with the list at tag 0 and the id at tag 1. writeTo and readFrom mirror each other. The
 * Parcelable methods reuse them, so a parcel carries only the encoded byte array. display, equals
 * and hashCode all cover the same two fields.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class TSINFOVEC extends JceStruct implements Cloneable, Parcelable {

	/**
	 * Shared by every instance and filled once, on the first readFrom, with one empty TSINFO. The
	 * stream is given this sample to learn which kind of list to decode at tag 0.
	 */
	public static ArrayList<TSINFO> cache_infos = null;
	public ArrayList<TSINFO> infos = null;

	public long userId = 0;

	public TSINFOVEC() {
	}

	public TSINFOVEC(ArrayList<TSINFO> infos, long userId) {
		this.infos = infos;
		this.userId = userId;
	}

	public String className() {
		return "HUYA.TSINFOVEC";
	}

	public String fullClassName() {
		return "com.duowan.HUYA.TSINFOVEC";
	}

	@Override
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
		_ds.display(infos, "infos");
		_ds.display(userId, "userId");
	}

	/**
	 * Requires the exact same class, so an instance of a subclass never equals a TSINFOVEC.
	 */
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (null == o || TSINFOVEC.class != o.getClass())
			return false;

		TSINFOVEC t = (TSINFOVEC) o;

		if (!JceUtil.equals(infos, t.infos))
			return false;
		if (!JceUtil.equals(userId, t.userId))
			return false;

		return true;
	}

	public int hashCode() {
		return Arrays.hashCode(new int[]{JceUtil.hashCode(infos),JceUtil.hashCode(userId)});
	}

	/**
	 * Both tags are optional. The current userId is passed as the fallback, so input without tag 1
	 * leaves it unchanged.
	 */
	public void readFrom(JceInputStream _is) {
		if (null == cache_infos) {
			cache_infos = new ArrayList<TSINFO>();
			TSINFO _tmp_cache_infos = new TSINFO();
			cache_infos.add(_tmp_cache_infos);
		}
		infos = _is.read(cache_infos, 0, false);
		userId = _is.read(userId, 1, false);
	}

	/**
	 * A null list is not written, so the bytes then have no tag 0. That is why readFrom treats tag
	 * 0 as optional.
	 */
	public void writeTo(JceOutputStream _os) {
		if (null != infos) {
			_os.write(infos, 0);
		}
		_os.write(userId, 1);
	}

	public static final Parcelable.Creator<TSINFOVEC> CREATOR = new Parcelable.Creator<TSINFOVEC>() {
		public TSINFOVEC createFromParcel(Parcel in) {
			byte[] bytes = in.createByteArray();
			JceInputStream is = new JceInputStream();
			is.warp(bytes);
			TSINFOVEC tsinfovec = new TSINFOVEC();
			tsinfovec.readFrom(is);
			return tsinfovec;
		}
		public TSINFOVEC[] newArray(int size) {
			return new TSINFOVEC[size];
		}
	};
	@Override
	public int describeContents() {
		return 0;
	}
	/**
	 * Pairs with createFromParcel: the whole struct travels as one byte array, written with
	 * writeByteArray and read back with createByteArray, in that matching order.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		JceOutputStream os = new JceOutputStream();
		writeTo(os);
		dest.writeByteArray(os.toByteArray());
	}
}

/*
 * Holds a single optional string, sIconUrl, under Jce tag 0, with equality, hashing and display
 * all built on that one field. Parcel transport writes the Jce encoding as one byte array, and
 * CREATOR rebuilds the object by reading that array back through readFrom.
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

public class MasterItemDecoration extends JceStruct implements Cloneable, Parcelable {
	@Nullable
	public String sIconUrl = "";

	public MasterItemDecoration() {
	}

	@Override
	public Object clone() {
		Object o = null;

		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			;
		}

		return o;
	}

	public void display(StringBuilder sb, int level) {
		JceDisplayer _jd = new JceDisplayer(sb, level);
		_jd.display(this.sIconUrl, "sIconUrl");
	}

	/**
	 * Only objects of exactly this class can be equal; after that check the result is decided by
	 * sIconUrl alone.
	 */
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		} else if (null == o) {
			return false;
		} else if (MasterItemDecoration.class != o.getClass()) {
			return false;
		} else {
			MasterItemDecoration t = (MasterItemDecoration) o;
			return JceUtil.equals(this.sIconUrl, t.sIconUrl);
		}
	}

	public int hashCode() {
		return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sIconUrl)});
	}

	/**
	 * The tag is read as optional, so input that lacks tag 0 does not throw.
	 */
	public void readFrom(JceInputStream _is) {
		this.sIconUrl = _is.readString(0, false);
	}

	/**
	 * A null sIconUrl is skipped, so nothing is encoded for this struct and a later read finds no
	 * tag 0.
	 */
	public void writeTo(JceOutputStream _os) {
		if (null != this.sIconUrl) {
			_os.write(this.sIconUrl, 0);
		}

	}

	public String className() {
		return "HUYA.MasterItemDecoration";
	}

	public String fullClassName() {
		return "com.duowan.HUYA.MasterItemDecoration";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		JceOutputStream outputStream = new JceOutputStream();
		this.writeTo(outputStream);
		dest.writeByteArray(outputStream.toByteArray());
	}

	/**
	 * Reverses writeToParcel: it takes the byte array, wraps it in a Jce input stream and fills a
	 * fresh instance.
	 */
	public static final Creator<MasterItemDecoration> CREATOR = new Creator<MasterItemDecoration>() {
		@Override
		public MasterItemDecoration createFromParcel(Parcel source) {
			byte[] data = source.createByteArray();
			JceInputStream inputStream = new JceInputStream();
			inputStream.warp(data);
			MasterItemDecoration result = new MasterItemDecoration();
			result.readFrom(inputStream);
			return result;
		}

		@Override
		public MasterItemDecoration[] newArray(int size) {
			return new MasterItemDecoration[size];
		}
	};

	public MasterItemDecoration(String sIconUrl) {
		this.sIconUrl = sIconUrl;
	}
}

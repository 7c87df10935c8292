/*
 * Pairs two ints, iBuffType and iEffectRounds, and converts them to and from JCE tagged bytes,
 * with an Android Parcel carrying those same bytes. writeTo emits tag 0 then tag 1, and readFrom
 * reads the same tags into the same fields. Renumbering a tag on one side alone breaks decoding of
 * stored or parcelled data.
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

public class BuffInfo extends JceStruct implements Cloneable, Parcelable {
	public int iBuffType = 0;
	public int iEffectRounds = 0;

	public BuffInfo() {
	}

	public BuffInfo(int iBuffType, int iEffectRounds) {
		this.iBuffType = iBuffType;
		this.iEffectRounds = iEffectRounds;
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException cnse) {
		}
		return o;
	}

	public String fullClassName() {
		return "com.duowan.HUYA.BuffInfo";
	}
	public String className() {
		return "HUYA.BuffInfo";
	}

	public void display(StringBuilder sb, int level) {
		JceDisplayer _ds = new JceDisplayer(sb, level);
		_ds.display(this.iBuffType, "iBuffType");
		_ds.display(this.iEffectRounds, "iEffectRounds");
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (null == o)
			return false;
		if (BuffInfo.class != o.getClass())
			return false;
		BuffInfo t = (BuffInfo) o;
		// Compares both fields; the class check above means only exact BuffInfo instances can
		// match.
		return (JceUtil.equals(this.iBuffType, t.iBuffType))
				&& (JceUtil.equals(this.iEffectRounds, t.iEffectRounds));
	}

	@Override
	public int hashCode() {
		int[] value = new int[2];
		value[0] = JceUtil.hashCode(this.iBuffType);
		value[1] = JceUtil.hashCode(this.iEffectRounds);
		// Arrays.hashCode over {h0, h1} yields 31*(31+h0)+h1, built from the same two fields that
		// equals compares, so equal objects hash alike.
		return Arrays.hashCode(value);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Both tags are read as optional, each with the field's current value passed as the
		// fallback, so a fresh instance starts from 0 for each.
		this.iBuffType = _is.read(this.iBuffType, 0, false);
		this.iEffectRounds = _is.read(this.iEffectRounds, 1, false);
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(this.iBuffType, 0);
		_os.write(this.iEffectRounds, 1);
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		parcel.writeByteArray(_os.toByteArray());
	}

	public static final Parcelable.Creator<BuffInfo> CREATOR = new Parcelable.Creator<BuffInfo>() {
		public BuffInfo createFromParcel(Parcel p) {
			byte[] _bytes = p.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(_bytes);
			BuffInfo _v = new BuffInfo();
			_v.readFrom(_is);
			return _v;
		}

		public BuffInfo[] newArray(int size) {
			return new BuffInfo[size];
		}
	};
}

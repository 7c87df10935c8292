/*
 * Carries a set of int settings, two Integer lists and a string, and converts them to and from JCE
 * tagged bytes under tags 0 to 8, with an Android Parcel carrying those bytes as one array.
 * writeTo and readFrom walk the fields in the same tag order. writeTo omits the two lists and the
 * string when they are null, while every int is always written. readFrom relies on two static
 * sample lists, shared by every instance, to tell the decoder the list element type.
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

import java.util.ArrayList;
import java.util.Arrays;

public class BulletBackInfo extends JceStruct implements Cloneable, Parcelable {
	public int iTerminal = 0;
	@Nullable public ArrayList<Integer> vColor = null;
	public int iBorderSize = 0;
	/**
	 * The no-argument constructor leaves these fields at the initializer values -1 and 100 rather
	 * than 0, and readFrom passes the current value as the fallback for each int tag.
	 */
	public int iBorderColor = -1;
	public int iBorderDiaphaneity = 100;
	public int iGroundColor = -1;
	public int iGroundDiaphaneity = 100;
	@Nullable public String sAvatarDeco = "";
	@Nullable public ArrayList<Integer> vGroundColor = null;

	public BulletBackInfo() {
	}

	/**
	 * Stores the given lists and string by reference; no copy is made, and null is accepted for
	 * each.
	 */
	public BulletBackInfo(int iTerminal, ArrayList<Integer> vColor, int iBorderSize, int iBorderColor, int iBorderDiaphaneity, int iGroundColor, int iGroundDiaphaneity, String sAvatarDeco, ArrayList<Integer> vGroundColor) {
		this.iTerminal = iTerminal;
		this.vColor = vColor;
		this.iBorderSize = iBorderSize;
		this.iBorderColor = iBorderColor;
		this.iBorderDiaphaneity = iBorderDiaphaneity;
		this.iGroundColor = iGroundColor;
		this.iGroundDiaphaneity = iGroundDiaphaneity;
		this.sAvatarDeco = sAvatarDeco;
		this.vGroundColor = vGroundColor;
	}

	public Object clone() {
		Object o = null;
		try {
			// Object.clone copies references, so the clone shares the same vColor and vGroundColor
			// lists as the original.
			o = super.clone();
		} catch (CloneNotSupportedException cnse) {
		}
		return o;
	}

	public String fullClassName() {
		return "com.duowan.HUYA.BulletBackInfo";
	}
	public String className() {
		return "HUYA.BulletBackInfo";
	}

	public void display(StringBuilder sb, int level) {
		JceDisplayer _ds = new JceDisplayer(sb, level);
		_ds.display(this.iTerminal, "iTerminal");
		_ds.display(this.vColor, "vColor");
		_ds.display(this.iBorderSize, "iBorderSize");
		_ds.display(this.iBorderColor, "iBorderColor");
		_ds.display(this.iBorderDiaphaneity, "iBorderDiaphaneity");
		_ds.display(this.iGroundColor, "iGroundColor");
		_ds.display(this.iGroundDiaphaneity, "iGroundDiaphaneity");
		_ds.display(this.sAvatarDeco, "sAvatarDeco");
		_ds.display(this.vGroundColor, "vGroundColor");
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (null == o)
			return false;
		if (BulletBackInfo.class != o.getClass())
			return false;
		BulletBackInfo t = (BulletBackInfo) o;
		return (JceUtil.equals(this.iTerminal, t.iTerminal))
				&& (JceUtil.equals(this.vColor, t.vColor))
				&& (JceUtil.equals(this.iBorderSize, t.iBorderSize))
				&& (JceUtil.equals(this.iBorderColor, t.iBorderColor))
				&& (JceUtil.equals(this.iBorderDiaphaneity, t.iBorderDiaphaneity))
				&& (JceUtil.equals(this.iGroundColor, t.iGroundColor))
				&& (JceUtil.equals(this.iGroundDiaphaneity, t.iGroundDiaphaneity))
				&& (JceUtil.equals(this.sAvatarDeco, t.sAvatarDeco))
				&& (JceUtil.equals(this.vGroundColor, t.vGroundColor));
	}

	@Override
	public int hashCode() {
		// Nine slots, one per field in tag order, matching the nine fields that equals compares.
		int[] value = new int[9];
		value[0] = JceUtil.hashCode(this.iTerminal);
		value[1] = JceUtil.hashCode(this.vColor);
		value[2] = JceUtil.hashCode(this.iBorderSize);
		value[3] = JceUtil.hashCode(this.iBorderColor);
		value[4] = JceUtil.hashCode(this.iBorderDiaphaneity);
		value[5] = JceUtil.hashCode(this.iGroundColor);
		value[6] = JceUtil.hashCode(this.iGroundDiaphaneity);
		value[7] = JceUtil.hashCode(this.sAvatarDeco);
		value[8] = JceUtil.hashCode(this.vGroundColor);
		return Arrays.hashCode(value);
	}

	/**
	 * Sample lists for decoding: each holds a single Integer so the reader knows the element type,
	 * and each is built on the first readFrom call and reused after that.
	 */
	public static ArrayList<Integer> cache_vColor;
	public static ArrayList<Integer> cache_vGroundColor;
	@Override
	public void readFrom(JceInputStream _is) {
		this.iTerminal = _is.read(this.iTerminal, 0, false);
		if (null == cache_vColor) {
			cache_vColor = new ArrayList<Integer>();
			cache_vColor.add(0);
		}
		this.vColor = _is.read(cache_vColor, 1, false);
		this.iBorderSize = _is.read(this.iBorderSize, 2, false);
		this.iBorderColor = _is.read(this.iBorderColor, 3, false);
		this.iBorderDiaphaneity = _is.read(this.iBorderDiaphaneity, 4, false);
		this.iGroundColor = _is.read(this.iGroundColor, 5, false);
		this.iGroundDiaphaneity = _is.read(this.iGroundDiaphaneity, 6, false);
		// Tag 7 is read with readString and no fallback argument, unlike the int fields.
		this.sAvatarDeco = _is.readString(7, false);
		if (null == cache_vGroundColor) {
			cache_vGroundColor = new ArrayList<Integer>();
			cache_vGroundColor.add(0);
		}
		this.vGroundColor = _is.read(cache_vGroundColor, 8, false);
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(this.iTerminal, 0);
		// Null lists and strings are skipped, so their tags do not appear in the output bytes at
		// all.
		if (null != this.vColor) {
			_os.write(this.vColor, 1);
		}
		// Int fields are written without a null check, since primitives always have a value.
		_os.write(this.iBorderSize, 2);
		_os.write(this.iBorderColor, 3);
		_os.write(this.iBorderDiaphaneity, 4);
		_os.write(this.iGroundColor, 5);
		_os.write(this.iGroundDiaphaneity, 6);
		if (null != this.sAvatarDeco) {
			_os.write(this.sAvatarDeco, 7);
		}
		if (null != this.vGroundColor) {
			_os.write(this.vGroundColor, 8);
		}
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		parcel.writeByteArray(_os.toByteArray());
	}

	public static final Parcelable.Creator<BulletBackInfo> CREATOR = new Parcelable.Creator<BulletBackInfo>() {
		public BulletBackInfo createFromParcel(Parcel p) {
			// Decodes into a new instance, so the int fields start from the initializer defaults
			// that readFrom passes as fallbacks.
			byte[] _bytes = p.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(_bytes);
			BulletBackInfo _v = new BulletBackInfo();
			_v.readFrom(_is);
			return _v;
		}

		public BulletBackInfo[] newArray(int size) {
			return new BulletBackInfo[size];
		}
	};
}

/*
 * Holds a five-field match entry and converts it between tagged JCE bytes and an Android Parcel.
 * Tags 0 to 4 map to weight, short_match_name, mid, logo_pic_url and live_uid. writeToParcel
 * stores the writeTo output as one byte array, and CREATOR feeds that array back through readFrom.
 * equals, hashCode and display use the same fields in tag order.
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

/**
 * 赛事信息
 */
public class DiscoverMatch extends JceStruct implements Cloneable, Parcelable {

	/**
	 * 权重
	 */
	public int weight = 0;

	/**
	 * 赛事短名称
	 */
	@Nullable
	public String short_match_name = "";

	/**
	 * 赛事ID
	 */
	public int mid = 0;

	/**
	 * 图片URL
	 */
	@Nullable
	public String logo_pic_url = "";

	/**
	 * Tag 4, kept as a 64-bit long through both encodings.
	 */
	public long live_uid = 0L;

	public DiscoverMatch() {
	}

	/**
	 * Assigns the arguments directly; null strings are accepted and are omitted later by writeTo.
	 */
	public DiscoverMatch(int weight, String short_match_name, int mid, String logo_pic_url, long live_uid) {
		this.weight = weight;
		this.short_match_name = short_match_name;
		this.mid = mid;
		this.logo_pic_url = logo_pic_url;
		this.live_uid = live_uid;
	}

	public String className() {
		return "HUYA.DiscoverMatch";
	}

	public String fullClassName() {
		return "com.duowan.HUYA.DiscoverMatch";
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.weight, "weight");
		_ds.display(this.short_match_name, "short_match_name");
		_ds.display(this.mid, "mid");
		_ds.display(this.logo_pic_url, "logo_pic_url");
		_ds.display(this.live_uid, "live_uid");
	}

	@Override
	public boolean equals(Object _o) {
		if (this == _o) {
			return true;
		}
		if (_o == null) {
			return false;
		}
		// Exact class check, so subclass instances are never equal to this type.
		if (DiscoverMatch.class != _o.getClass()) {
			return false;
		}

		DiscoverMatch _t = (DiscoverMatch) _o;
		return JceUtil.equals(this.weight, _t.weight) && JceUtil.equals(this.short_match_name, _t.short_match_name) && JceUtil.equals(this.mid, _t.mid) && JceUtil.equals(this.logo_pic_url, _t.logo_pic_url) && JceUtil.equals(this.live_uid, _t.live_uid);
	}

	@Override
	public int hashCode() {
		// Uses the same fields in the same order as equals, which keeps hashCode consistent with
		// it.
		return Arrays.hashCode(new int[]{JceUtil.hashCode(this.weight), JceUtil.hashCode(this.short_match_name), JceUtil.hashCode(this.mid), JceUtil.hashCode(this.logo_pic_url), JceUtil.hashCode(this.live_uid)});
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			// The exception is swallowed, and null is returned when cloning is refused.
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
		}
		return o;
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Numeric reads fall back to the current value when their tag is absent. The tag numbers
		// mirror writeTo, where the string tags 1 and 3 sit between int tags.
		this.weight = _is.read(this.weight, 0, false);
		this.short_match_name = _is.readString(1, false);
		this.mid = _is.read(this.mid, 2, false);
		this.logo_pic_url = _is.readString(3, false);
		this.live_uid = _is.read(this.live_uid, 4, false);
	}


	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(this.weight, 0);
		// A null short_match_name skips tag 1 while tag 2 is still written, so the encoded stream
		// can have gaps in its tag sequence.
		if (null != this.short_match_name) {
			_os.write(this.short_match_name, 1);
		}
		_os.write(this.mid, 2);
		if (null != this.logo_pic_url) {
			_os.write(this.logo_pic_url, 3);
		}
		_os.write(this.live_uid, 4);
	}


	public static final Creator<DiscoverMatch> CREATOR = new Creator<DiscoverMatch>() {
		@Override
		public DiscoverMatch createFromParcel(Parcel source) {
			// Decodes the byte array written by writeToParcel into a fresh instance through
			// readFrom.
			byte[] bytes = source.createByteArray();
			JceInputStream inputStream = new JceInputStream();
			inputStream.warp(bytes);
			DiscoverMatch result = new DiscoverMatch();
			result.readFrom(inputStream);
			return result;
		}

		@Override
		public DiscoverMatch[] newArray(int size) {
			return new DiscoverMatch[size];
		}
	};


	@Override
	public void writeToParcel(Parcel dest, int flag) {
		JceOutputStream outputStream = new JceOutputStream();
		// The whole struct is encoded as one byte array before it goes into the Parcel.
		this.writeTo(outputStream);
		dest.writeByteArray(outputStream.toByteArray());
	}

	@Override
	public int describeContents() {
		return 0;
	}


}

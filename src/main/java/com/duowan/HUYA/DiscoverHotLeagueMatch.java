/*
 * Holds a seven-field league-match entry and converts it between tagged JCE bytes and an Android
 * Parcel. writeTo and readFrom bind weight, name, logo_pic_url, bLiveing, mid, live_uid and
 * iLiveType to tags 0 through 6 in that order. The Parcel methods wrap that JCE encoding in a
 * single byte array. equals, hashCode and display cover the same fields in tag order.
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
 * 热门联赛
 */
public class DiscoverHotLeagueMatch extends JceStruct implements Cloneable, Parcelable {

	/**
	 * 权重
	 */
	public int weight = 0;

	/**
	 * 赛事名称
	 */
	@Nullable
	public String name = "";

	/**
	 * 图片URL
	 */
	@Nullable
	public String logo_pic_url = "";

	/**
	 * 是否直播
	 */
	public boolean bLiveing = true;

	/**
	 * 赛事ID
	 */
	public int mid = 0;

	/**
	 * Tag 5, read and written as a long so the full 64-bit value survives both encodings.
	 */
	public long live_uid = 0L;

	/**
	 * 直播类型
	 */
	public int iLiveType = 0;

	public DiscoverHotLeagueMatch() {
	}

	/**
	 * Copies every argument unchanged; passing null for name or logo_pic_url is allowed, and those
	 * tags are then omitted on write.
	 */
	public DiscoverHotLeagueMatch(int weight, String name, String logo_pic_url, boolean bLiveing, int mid, long live_uid, int iLiveType) {
		this.weight = weight;
		this.name = name;
		this.logo_pic_url = logo_pic_url;
		this.bLiveing = bLiveing;
		this.mid = mid;
		this.live_uid = live_uid;
		this.iLiveType = iLiveType;
	}

	public String className() {
		return "HUYA.DiscoverHotLeagueMatch";
	}

	public String fullClassName() {
		return "com.duowan.HUYA.DiscoverHotLeagueMatch";
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.weight, "weight");
		_ds.display(this.name, "name");
		_ds.display(this.logo_pic_url, "logo_pic_url");
		_ds.display(this.bLiveing, "bLiveing");
		_ds.display(this.mid, "mid");
		_ds.display(this.live_uid, "live_uid");
		_ds.display(this.iLiveType, "iLiveType");
	}

	@Override
	public boolean equals(Object _o) {
		if (this == _o) {
			return true;
		}
		if (_o == null) {
			return false;
		}
		// Uses an exact class comparison, so subclasses never compare equal to this type.
		if (DiscoverHotLeagueMatch.class != _o.getClass()) {
			return false;
		}

		DiscoverHotLeagueMatch _t = (DiscoverHotLeagueMatch) _o;
		return JceUtil.equals(this.weight, _t.weight) && JceUtil.equals(this.name, _t.name) && JceUtil.equals(this.logo_pic_url, _t.logo_pic_url) && JceUtil.equals(this.bLiveing, _t.bLiveing) && JceUtil.equals(this.mid, _t.mid) && JceUtil.equals(this.live_uid, _t.live_uid) && JceUtil.equals(this.iLiveType, _t.iLiveType);
	}

	@Override
	public int hashCode() {
		// Covers the same seven fields as equals. JceUtil.hashCode yields an int for the boolean
		// and the long too, so all of them fit the int array passed to Arrays.hashCode.
		return Arrays.hashCode(new int[]{JceUtil.hashCode(this.weight), JceUtil.hashCode(this.name), JceUtil.hashCode(this.logo_pic_url), JceUtil.hashCode(this.bLiveing), JceUtil.hashCode(this.mid), JceUtil.hashCode(this.live_uid), JceUtil.hashCode(this.iLiveType)});
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			// A CloneNotSupportedException is ignored, and null is returned in that case.
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
		}
		return o;
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Each primitive read passes the current field value as its fallback with required false,
		// so an absent tag keeps that value. The tag numbers must stay in step with writeTo.
		this.weight = _is.read(this.weight, 0, false);
		this.name = _is.readString(1, false);
		this.logo_pic_url = _is.readString(2, false);
		// bLiveing starts as true, and its current value is the fallback, so on a fresh instance a
		// stream without tag 3 leaves it true rather than false.
		this.bLiveing = _is.read(this.bLiveing, 3, false);
		this.mid = _is.read(this.mid, 4, false);
		this.live_uid = _is.read(this.live_uid, 5, false);
		this.iLiveType = _is.read(this.iLiveType, 6, false);
	}


	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(this.weight, 0);
		// Null strings are skipped, leaving their tag out of the encoding, while the boolean and
		// numeric fields are always written.
		if (null != this.name) {
			_os.write(this.name, 1);
		}
		if (null != this.logo_pic_url) {
			_os.write(this.logo_pic_url, 2);
		}
		_os.write(this.bLiveing, 3);
		_os.write(this.mid, 4);
		_os.write(this.live_uid, 5);
		_os.write(this.iLiveType, 6);
	}


	public static final Creator<DiscoverHotLeagueMatch> CREATOR = new Creator<DiscoverHotLeagueMatch>() {
		@Override
		public DiscoverHotLeagueMatch createFromParcel(Parcel source) {
			// Reads back the single byte array stored by writeToParcel and decodes it into a new
			// instance through readFrom.
			byte[] bytes = source.createByteArray();
			JceInputStream inputStream = new JceInputStream();
			inputStream.warp(bytes);
			DiscoverHotLeagueMatch result = new DiscoverHotLeagueMatch();
			result.readFrom(inputStream);
			return result;
		}

		@Override
		public DiscoverHotLeagueMatch[] newArray(int size) {
			return new DiscoverHotLeagueMatch[size];
		}
	};


	@Override
	public void writeToParcel(Parcel dest, int flag) {
		JceOutputStream outputStream = new JceOutputStream();
		// Encodes with writeTo first, so the Parcel carries only the JCE bytes.
		this.writeTo(outputStream);
		dest.writeByteArray(outputStream.toByteArray());
	}

	@Override
	public int describeContents() {
		// Returns 0 since no file descriptors are written to the parcel.
		return 0;
	}


}

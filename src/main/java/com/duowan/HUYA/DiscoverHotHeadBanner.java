/*
 * Holds eight banner fields and converts them between a tagged JCE byte stream and an Android
 * Parcel. readFrom and writeTo bind each field to a fixed tag from 0 to 7. The Parcel path reuses
 * them: writeToParcel encodes through writeTo into one byte array, and CREATOR decodes that array
 * through readFrom into a new instance. equals, hashCode and display walk the same eight fields in
 * tag order.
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

public class DiscoverHotHeadBanner extends JceStruct implements Cloneable, Parcelable {

	/**
	 * Banner唯一标识
	 */
	public int banner_id = 0;

	/**
	 * 权重
	 */
	public int weight = 0;

	/**
	 * Carried as tag 2 as a long, so it keeps the full 64-bit range in both the JCE stream and the
	 * Parcel.
	 */
	public long uid = 0L;

	/**
	 * 视频流
	 */
	@Nullable
	public String video_stream = "";

	/**
	 * 标题
	 */
	@Nullable
	public String title = "";

	/**
	 * 图片URL
	 */
	@Nullable
	public String pic_url = "";

	/**
	 * Tag 6; like the other string fields it may be null, and writeTo then leaves the tag out
	 * entirely.
	 */
	@Nullable
	public String jump_url = "";

	/**
	 * Banner类型
	 */
	public int type = 0;

	public DiscoverHotHeadBanner() {
	}

	/**
	 * Stores each argument as given with no checks, so null strings are accepted and later skipped
	 * by writeTo.
	 */
	public DiscoverHotHeadBanner(int banner_id, int weight, long uid, String video_stream, String title, String pic_url, String jump_url, int type) {
		this.banner_id = banner_id;
		this.weight = weight;
		this.uid = uid;
		this.video_stream = video_stream;
		this.title = title;
		this.pic_url = pic_url;
		this.jump_url = jump_url;
		this.type = type;
	}

	public String className() {
		return "HUYA.DiscoverHotHeadBanner";
	}

	public String fullClassName() {
		return "com.duowan.HUYA.DiscoverHotHeadBanner";
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.banner_id, "banner_id");
		_ds.display(this.weight, "weight");
		_ds.display(this.uid, "uid");
		_ds.display(this.video_stream, "video_stream");
		_ds.display(this.title, "title");
		_ds.display(this.pic_url, "pic_url");
		_ds.display(this.jump_url, "jump_url");
		_ds.display(this.type, "type");
	}

	@Override
	public boolean equals(Object _o) {
		if (this == _o) {
			return true;
		}
		if (_o == null) {
			return false;
		}
		// Compares exact classes instead of using instanceof, so a subclass instance never equals
		// a DiscoverHotHeadBanner even when every field matches.
		if (DiscoverHotHeadBanner.class != _o.getClass()) {
			return false;
		}

		DiscoverHotHeadBanner _t = (DiscoverHotHeadBanner) _o;
		return JceUtil.equals(this.banner_id, _t.banner_id) && JceUtil.equals(this.weight, _t.weight) && JceUtil.equals(this.uid, _t.uid) && JceUtil.equals(this.video_stream, _t.video_stream) && JceUtil.equals(this.title, _t.title) && JceUtil.equals(this.pic_url, _t.pic_url) && JceUtil.equals(this.jump_url, _t.jump_url) && JceUtil.equals(this.type, _t.type);
	}

	@Override
	public int hashCode() {
		// Hashes the same eight fields that equals compares, in the same order, so two equal
		// banners always produce the same hash.
		return Arrays.hashCode(new int[]{JceUtil.hashCode(this.banner_id), JceUtil.hashCode(this.weight), JceUtil.hashCode(this.uid), JceUtil.hashCode(this.video_stream), JceUtil.hashCode(this.title), JceUtil.hashCode(this.pic_url), JceUtil.hashCode(this.jump_url), JceUtil.hashCode(this.type)});
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			// Whatever super.clone() returns is handed back; a CloneNotSupportedException is
			// swallowed and the method then returns null.
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
		}
		return o;
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Each numeric read passes the field's current value as the fallback with required set to
		// false, so a missing tag leaves that field as it was; the string reads take no fallback.
		// These tag numbers must match writeTo, or a value written under one tag lands in the
		// wrong field when read.
		this.banner_id = _is.read(this.banner_id, 0, false);
		this.weight = _is.read(this.weight, 1, false);
		this.uid = _is.read(this.uid, 2, false);
		this.video_stream = _is.readString(3, false);
		this.title = _is.readString(4, false);
		this.pic_url = _is.readString(5, false);
		this.jump_url = _is.readString(6, false);
		this.type = _is.read(this.type, 7, false);
	}


	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(this.banner_id, 0);
		_os.write(this.weight, 1);
		_os.write(this.uid, 2);
		// Null strings are not written, so their tags are simply absent from the encoded bytes.
		if (null != this.video_stream) {
			_os.write(this.video_stream, 3);
		}
		if (null != this.title) {
			_os.write(this.title, 4);
		}
		if (null != this.pic_url) {
			_os.write(this.pic_url, 5);
		}
		if (null != this.jump_url) {
			_os.write(this.jump_url, 6);
		}
		_os.write(this.type, 7);
	}


	public static final Creator<DiscoverHotHeadBanner> CREATOR = new Creator<DiscoverHotHeadBanner>() {
		@Override
		public DiscoverHotHeadBanner createFromParcel(Parcel source) {
			// Expects the single byte array that writeToParcel stored, then rebuilds the banner by
			// running readFrom on a fresh instance that starts from default field values.
			byte[] bytes = source.createByteArray();
			JceInputStream inputStream = new JceInputStream();
			inputStream.warp(bytes);
			DiscoverHotHeadBanner result = new DiscoverHotHeadBanner();
			result.readFrom(inputStream);
			return result;
		}

		@Override
		public DiscoverHotHeadBanner[] newArray(int size) {
			return new DiscoverHotHeadBanner[size];
		}
	};


	@Override
	public void writeToParcel(Parcel dest, int flag) {
		JceOutputStream outputStream = new JceOutputStream();
		// The whole struct is encoded first and stored as one byte array, so the Parcel layout
		// depends only on the JCE tags and not on Parcel write order.
		this.writeTo(outputStream);
		dest.writeByteArray(outputStream.toByteArray());
	}

	@Override
	public int describeContents() {
		// Returns 0 because the parcel holds only a byte array and no file descriptors.
		return 0;
	}


}

/*
 * Carries a presenter's highlight-moment video notice and converts it to and from the JCE tagged
 * format and Android parcels. writeTo and readFrom use tags 0 to 5 in the same order. The parcel
 * path reuses them by storing the encoded bytes as one byte array.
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

public class PresenterHighlightMomentCompleteNotice extends JceStruct implements Cloneable, android.os.Parcelable {

	/**
	 * 主播uid
	 */
	public long lPresenterUid = 0L;

	/**
	 * 视频ID
	 */
	public long lVid = 0L;

	/**
	 * 视频标题
	 */
	@Nullable
	public String sVideoTitle = "";

	/**
	 * 视频封面图
	 */
	@Nullable
	public String sVideoCover = "";

	/**
	 * 视频url
	 */
	@Nullable
	public String sVideoUrl = "";

	/**
	 * 视频标签
	 */
	@Nullable
	public String sVideoTag = "";

	/**
	 * Keeps the field initializers: both ids are zero and all four strings are empty.
	 */
	public PresenterHighlightMomentCompleteNotice() {
	}

	/**
	 * Assigns the arguments directly with no null checks. The strings are marked Nullable, and
	 * writeTo skips any that are null.
	 */
	public PresenterHighlightMomentCompleteNotice(long lPresenterUid, long lVid, String sVideoTitle, String sVideoCover, String sVideoUrl, String sVideoTag) {
		this.lPresenterUid = lPresenterUid;
		this.lVid = lVid;
		this.sVideoTitle = sVideoTitle;
		this.sVideoCover = sVideoCover;
		this.sVideoUrl = sVideoUrl;
		this.sVideoTag = sVideoTag;
	}

	public String className() {
		return "HUYA.PresenterHighlightMomentCompleteNotice";
	}

	

	public void writeTo(JceOutputStream _os) {
		// Both ids are always written. Each string is written only when non-null, so a null title
		// leaves tag 2 out of the stream.
		_os.write(this.lPresenterUid, 0);
		_os.write(this.lVid, 1);
		if (null != this.sVideoTitle) {
			_os.write(this.sVideoTitle, 2);
		}
		if (null != this.sVideoCover) {
			_os.write(this.sVideoCover, 3);
		}
		if (null != this.sVideoUrl) {
			_os.write(this.sVideoUrl, 4);
		}
		if (null != this.sVideoTag) {
			_os.write(this.sVideoTag, 5);
		}
	}

	public void readFrom(JceInputStream _is) {
		// All tags are read as not required. A missing id tag keeps the current value, which is
		// passed in as the default, while each string field takes whatever readString returns for
		// its tag.
		this.lPresenterUid = _is.read(this.lPresenterUid, 0, false);
		this.lVid = _is.read(this.lVid, 1, false);
		this.sVideoTitle = _is.readString(2, false);
		this.sVideoCover = _is.readString(3, false);
		this.sVideoUrl = _is.readString(4, false);
		this.sVideoTag = _is.readString(5, false);
	}

	public void display(java.lang.StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.lPresenterUid, "lPresenterUid");
		_ds.display(this.lVid, "lVid");
		_ds.display(this.sVideoTitle, "sVideoTitle");
		_ds.display(this.sVideoCover, "sVideoCover");
		_ds.display(this.sVideoUrl, "sVideoUrl");
		_ds.display(this.sVideoTag, "sVideoTag");
	}

	public String fullClassName()
	{
	    return "com.duowan.HUYA.PresenterHighlightMomentCompleteNotice";
	}
	
	/**
	 * Matches only the exact class, then compares all six fields with JceUtil.equals.
	 */
	public boolean equals(Object other) {
		if (this == other)
			return true;
		if (null == other)
			return false;
		if (PresenterHighlightMomentCompleteNotice.class != other.getClass())
			return false;
		PresenterHighlightMomentCompleteNotice o = (PresenterHighlightMomentCompleteNotice) other;
		return (JceUtil.equals(this.lPresenterUid, o.lPresenterUid) && JceUtil.equals(this.lVid, o.lVid)
				&& JceUtil.equals(this.sVideoTitle, o.sVideoTitle) && JceUtil.equals(this.sVideoCover, o.sVideoCover) && JceUtil.equals(this.sVideoUrl, o.sVideoUrl)
				&& JceUtil.equals(this.sVideoTag, o.sVideoTag));
	}

	
	/**
	 * Hashes the same six fields that equals uses, so equal notices give equal hash codes.
	 */
	public int hashCode() {
		return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lPresenterUid), JceUtil.hashCode(this.lVid),
				JceUtil.hashCode(this.sVideoTitle), JceUtil.hashCode(this.sVideoCover), JceUtil.hashCode(this.sVideoUrl),
				JceUtil.hashCode(this.sVideoTag)});
	}

	/**
	 * Returns null instead of throwing if the inherited clone raises CloneNotSupportedException.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = (PresenterHighlightMomentCompleteNotice) super.clone();
		} catch (CloneNotSupportedException ex) {
		}
		return o;
	}

	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Encodes with writeTo and stores the result as a single byte array, which
		// createFromParcel decodes with readFrom.
		JceOutputStream _os = new JceOutputStream();
		this.writeTo(_os);
		dest.writeByteArray(_os.toByteArray());		
	}
	
	public static final Parcelable.Creator<PresenterHighlightMomentCompleteNotice> CREATOR = new Parcelable.Creator<PresenterHighlightMomentCompleteNotice>()
	{
		@Override
		public PresenterHighlightMomentCompleteNotice createFromParcel(Parcel source) {
			// Decodes into a new default-constructed notice, so any id tag absent from the bytes
			// stays at zero.
			byte[] btl = source.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(btl);
			PresenterHighlightMomentCompleteNotice result = new PresenterHighlightMomentCompleteNotice();
			result.readFrom(_is);
			return result;
		}
		
		@Override
		public PresenterHighlightMomentCompleteNotice[] newArray(int size) {
			return new PresenterHighlightMomentCompleteNotice[size];
		}
		
	};
}

/*
 * Holds one user's entry: a uid, a level, three strings, six nested info structs and a list of
 * decorations. It converts that entry to and from the tagged JCE binary format. writeTo emits each
 * field under a fixed numeric tag, and readFrom reads the same tags back, using the static cache_
 * objects as type templates. The Parcelable methods carry that same byte encoding across Android
 * parcels. equals and hashCode both cover all twelve fields.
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

public class SuperVipBarItem extends  JceStruct implements Cloneable, Parcelable{
	/**
	 * Primitives have no null state, so writeTo always emits tags 0 and 1 and a reader cannot tell
	 * an explicit 0 from an unset value.
	 */
	public long lUid = 0L;
    public int iUserLevel = 0;
    /**
     * Each string and struct field may be null; writeTo skips a null field entirely, and readFrom
     * tolerates a missing tag because every read passes isRequire false.
     */
    @Nullable
	public String sNickName = "";
    @Nullable
	public String sAvatar = "";
    @Nullable
	public String sAvatarDeco = "";
    @Nullable
	public SVipCompressNobleInfo tNobleInfo = null;
    @Nullable
	public SVipCompressGuardInfo tGuardInfo = null;
    @Nullable
	public SVipCompressFansInfo tFansInfo = null;
    @Nullable
	public SVipCompressTriFansInfo tTriFansInfo = null;
    @Nullable
	public SVipCompressGuildInfo tGuildInfo = null;
    @Nullable
	public InnerFansMementoCard tFansMementoCard = null;
    @Nullable
	public ArrayList<VipBarItemDecoration> vDecoration = null;

	public SuperVipBarItem() {
	}

	/**
	 * Stores each reference as given; any argument may be null and is then omitted when written.
	 */
	public SuperVipBarItem(long lUid, int iUserLevel, String sNickName, String sAvatar, String sAvatarDeco, SVipCompressNobleInfo tNobleInfo, SVipCompressGuardInfo tGuardInfo, SVipCompressFansInfo tFansInfo, SVipCompressTriFansInfo tTriFansInfo, SVipCompressGuildInfo tGuildInfo, InnerFansMementoCard tFansMementoCard, ArrayList<VipBarItemDecoration> vDecoration) {
		this.lUid = lUid;
		this.iUserLevel = iUserLevel;
		this.sNickName = sNickName;
		this.sAvatar = sAvatar;
		this.sAvatarDeco = sAvatarDeco;
		this.tNobleInfo = tNobleInfo;
		this.tGuardInfo = tGuardInfo;
		this.tFansInfo = tFansInfo;
		this.tTriFansInfo = tTriFansInfo;
		this.tGuildInfo = tGuildInfo;
		this.tFansMementoCard = tFansMementoCard;
		this.vDecoration = vDecoration;
	}

	public String className() {
		return "HUYA.SuperVipBarItem";
	}

	public String fullClassName() {
		return "com.duowan.HUYA.SuperVipBarItem";
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.lUid, "lUid");
		_ds.display(this.iUserLevel, "iUserLevel");
		_ds.display(this.sNickName, "sNickName");
		_ds.display(this.sAvatar, "sAvatar");
		_ds.display(this.sAvatarDeco, "sAvatarDeco");
		_ds.display(this.tNobleInfo, "tNobleInfo");
		_ds.display(this.tGuardInfo, "tGuardInfo");
		_ds.display(this.tFansInfo, "tFansInfo");
		_ds.display(this.tTriFansInfo, "tTriFansInfo");
		_ds.display(this.tGuildInfo, "tGuildInfo");
		_ds.display(this.tFansMementoCard, "tFansMementoCard");
		_ds.display(this.vDecoration, "vDecoration");

	}


	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;

		if (null == obj)
			return false;

		// Requires an exact class match, so a subclass instance is never equal even with identical
		// field values.
		if (SuperVipBarItem.class != obj.getClass())
			return false;

		SuperVipBarItem other = (SuperVipBarItem) obj;
		return JceUtil.equals(this.lUid, other.lUid) && JceUtil.equals(this.iUserLevel, other.iUserLevel) && JceUtil.equals(this.sNickName, other.sNickName) && JceUtil.equals(this.sAvatar, other.sAvatar) && JceUtil.equals(this.sAvatarDeco, other.sAvatarDeco) && JceUtil.equals(this.tNobleInfo, other.tNobleInfo) && JceUtil.equals(this.tGuardInfo, other.tGuardInfo) && JceUtil.equals(this.tFansInfo, other.tFansInfo) && JceUtil.equals(this.tTriFansInfo, other.tTriFansInfo) && JceUtil.equals(this.tGuildInfo, other.tGuildInfo) && JceUtil.equals(this.tFansMementoCard, other.tFansMementoCard) && JceUtil.equals(this.vDecoration, other.vDecoration);
	}


	@Override
	public int hashCode() {
		// Hashes the same twelve fields that equals compares, in the same order, so equal objects
		// produce equal hashes.
		return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.iUserLevel), JceUtil.hashCode(this.sNickName), JceUtil.hashCode(this.sAvatar), JceUtil.hashCode(this.sAvatarDeco), JceUtil.hashCode(this.tNobleInfo), JceUtil.hashCode(this.tGuardInfo), JceUtil.hashCode(this.tFansInfo), JceUtil.hashCode(this.tTriFansInfo), JceUtil.hashCode(this.tGuildInfo), JceUtil.hashCode(this.tFansMementoCard), JceUtil.hashCode(this.vDecoration)});
	}


	@Override
	public Object clone() {
		Object o = null;
		try {
			// If CloneNotSupportedException is thrown, it is swallowed and null is returned, so
			// callers must allow for a null result.
			o =  super.clone();
		} catch ( CloneNotSupportedException e) {
		}
		return o;
	}


	@Override
	public int describeContents() {
		// The parcel carries only a byte array and never a file descriptor, hence 0.
		return 0;
	}



	@Override
	public void readFrom(JceInputStream _is) {
		// Each primitive read passes the current value as the fallback, so an absent tag leaves
		// the field unchanged (0 on a fresh object). The tag numbers must match those used in
		// writeTo.
		this.lUid = _is.read(this.lUid, 0, false);
		this.iUserLevel = _is.read(this.iUserLevel, 1, false);
		this.sNickName = _is.readString(2, false);
		this.sAvatar = _is.readString(3, false);
		this.sAvatarDeco = _is.readString(4, false);
		// The templates are created on first decode and shared by all instances; the stream uses
		// them to learn which struct type to decode at each tag.
		if (cache_tNobleInfo == null) {
			cache_tNobleInfo = new SVipCompressNobleInfo();
		}
		this.tNobleInfo = _is.read(cache_tNobleInfo, 5, false);
		if (cache_tGuardInfo == null) {
			cache_tGuardInfo = new SVipCompressGuardInfo();
		}
		this.tGuardInfo = _is.read(cache_tGuardInfo, 6, false);
		if (cache_tFansInfo == null) {
			cache_tFansInfo = new SVipCompressFansInfo();
		}
		this.tFansInfo = _is.read(cache_tFansInfo, 7, false);
		if (cache_tTriFansInfo == null) {
			cache_tTriFansInfo = new SVipCompressTriFansInfo();
		}
		this.tTriFansInfo = _is.read(cache_tTriFansInfo, 8, false);
		if (cache_tGuildInfo == null) {
			cache_tGuildInfo = new SVipCompressGuildInfo();
		}
		this.tGuildInfo = _is.read(cache_tGuildInfo, 9, false);
		if (cache_tFansMementoCard == null) {
			cache_tFansMementoCard = new InnerFansMementoCard();
		}
		this.tFansMementoCard = _is.read(cache_tFansMementoCard, 10, false);
		// A list template holds one sample element so the stream knows the element type, here
		// VipBarItemDecoration; an empty list would carry no type information.
		if (cache_vDecoration == null) {
			cache_vDecoration = new ArrayList<VipBarItemDecoration>();
			VipBarItemDecoration decoration = new VipBarItemDecoration();
			cache_vDecoration.add(decoration);
		}
		this.vDecoration = _is.read(cache_vDecoration, 11, false);

	}



	@Override
	public void writeTo(JceOutputStream _os) {
		// These tag numbers are the wire contract: renumbering or reusing one breaks decoding of
		// bytes encoded with the current numbering.
		_os.write(this.lUid, 0);
		_os.write(this.iUserLevel, 1);
		if (this.sNickName != null) {
			_os.write(this.sNickName, 2);
		}
		if (this.sAvatar != null) {
			_os.write(this.sAvatar, 3);
		}
		if (this.sAvatarDeco != null) {
			_os.write(this.sAvatarDeco, 4);
		}
		if (this.tNobleInfo != null) {
			_os.write(this.tNobleInfo, 5);
		}
		if (this.tGuardInfo != null) {
			_os.write(this.tGuardInfo, 6);
		}
		if (this.tFansInfo != null) {
			_os.write(this.tFansInfo, 7);
		}
		if (this.tTriFansInfo != null) {
			_os.write(this.tTriFansInfo, 8);
		}
		if (this.tGuildInfo != null) {
			_os.write(this.tGuildInfo, 9);
		}
		if (this.tFansMementoCard != null) {
			_os.write(this.tFansMementoCard, 10);
		}
		if (this.vDecoration != null) {
			_os.write(this.vDecoration, 11);
		}
	}






	static public final Creator<SuperVipBarItem> CREATOR = new Creator<SuperVipBarItem>() {
		@Override
		public SuperVipBarItem createFromParcel(Parcel source) {
			// Reverses writeToParcel: the whole struct arrives as one byte array, which is wrapped
			// in a JceInputStream and decoded into a fresh object.
			byte[] buf = source.createByteArray();
			JceInputStream jis =  new JceInputStream();
			jis.warp(buf);
			SuperVipBarItem result = new SuperVipBarItem();
			result.readFrom(jis);
			return result;
		}

		@Override
		public SuperVipBarItem[] newArray(int size) {
			return new SuperVipBarItem[size];
		}
	};

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// Encodes through writeTo and stores the result as a single byte array, which is exactly
		// what CREATOR reads back with createByteArray.
		JceOutputStream jos = new JceOutputStream();
		writeTo(jos);
		parcel.writeByteArray(jos.toByteArray());
	}

	/**
	 * These are decode templates used only by readFrom; they are created lazily and shared by
	 * every instance of the class.
	 */
	static public SVipCompressNobleInfo cache_tNobleInfo;
	static public SVipCompressGuardInfo cache_tGuardInfo;
	static public SVipCompressFansInfo cache_tFansInfo;
	static public SVipCompressTriFansInfo cache_tTriFansInfo;
	static public SVipCompressGuildInfo cache_tGuildInfo;
	static public InnerFansMementoCard cache_tFansMementoCard;
	static public ArrayList<VipBarItemDecoration> cache_vDecoration;
}

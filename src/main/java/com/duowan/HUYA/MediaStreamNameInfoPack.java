/*
 * Holds the description of one media stream group as a tagged JCE record: two lists of nested
 * stream and gear entries, several identifier strings, and numeric ids, flags, bit rates and
 * sequence counters. readFrom and writeTo map each of the eighteen fields to a fixed tag from 0 to
 * 17. The Parcelable methods reuse that encoding by wrapping the bytes in a Parcel, so the tag
 * numbers in both methods must stay in step. readFrom relies on two static prototype lists that
 * are built on first use and shared by every instance. equals, hashCode and display all walk the
 * same fields in the same order.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class MediaStreamNameInfoPack extends JceStruct implements Cloneable, Parcelable {
	/**
	 * Starts null, so writeTo leaves tag 0 out of the stream until a list is assigned or read.
	 */
	@Nullable
	public ArrayList<MediaStreamInfo> vMediaStreamInfo = null;

	@Nullable
	public ArrayList<StreamGearInfo> vStreamGearInfo = null;

	@Nullable
	public String sStreamGroupId = "";

	public long lLiveCompatibleFlag = 0;

	@Nullable
	public String sAntiCode = "";

	public long lStreamId = 0;

	public long lUid = 0;

	public int iStreamProperty = 0;

	public int iBitRate = 0;

	public int iStreamType = 0;

	public int iPcDefaultBitRate = 0;

	public int iWebDefaultBitRate = 0;

	public int iMobileDefaultBitRate = 0;

	@Nullable
	public String sStreamBusiProperty = "";

	@Nullable
	public String sAdditionalParam = "";

	public int iStreamCategory = 0;

	public int iAppId = 0;

	public long lNotifySeq = 0;

	/**
	 * Leaves every field at its declared default; CREATOR uses it to get an empty record before
	 * readFrom fills it.
	 */
	public MediaStreamNameInfoPack() {
	}

	/**
	 * Object.clone makes a shallow copy, so both lists and their entries are shared between the
	 * original and the copy. The null result is returned only if the superclass refuses to clone.
	 */
	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	/**
	 * Appends each field, labelled with its name, to the builder at the given indent level, in the
	 * same order as the tags.
	 */
	@Override
	public void display(StringBuilder _os, int _level) {
		com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
		_ds.display(this.vMediaStreamInfo, "vMediaStreamInfo");
		_ds.display(this.vStreamGearInfo, "vStreamGearInfo");
		_ds.display(this.sStreamGroupId, "sStreamGroupId");
		_ds.display(this.lLiveCompatibleFlag, "lLiveCompatibleFlag");
		_ds.display(this.sAntiCode, "sAntiCode");
		_ds.display(this.lStreamId, "lStreamId");
		_ds.display(this.lUid, "lUid");
		_ds.display(this.iStreamProperty, "iStreamProperty");
		_ds.display(this.iBitRate, "iBitRate");
		_ds.display(this.iStreamType, "iStreamType");
		_ds.display(this.iPcDefaultBitRate, "iPcDefaultBitRate");
		_ds.display(this.iWebDefaultBitRate, "iWebDefaultBitRate");
		_ds.display(this.iMobileDefaultBitRate, "iMobileDefaultBitRate");
		_ds.display(this.sStreamBusiProperty, "sStreamBusiProperty");
		_ds.display(this.sAdditionalParam, "sAdditionalParam");
		_ds.display(this.iStreamCategory, "iStreamCategory");
		_ds.display(this.iAppId, "iAppId");
		_ds.display(this.lNotifySeq, "lNotifySeq");
	}

	/**
	 * Equal only to another instance of exactly this class, never a subclass, whose eighteen
	 * fields all match through JceUtil.equals.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
				return true;

		if (null != obj) {
			Class<?> c = obj.getClass();
			if (MediaStreamNameInfoPack.class == c) {
				MediaStreamNameInfoPack o = (MediaStreamNameInfoPack) obj;
				return ( (JceUtil.equals(this.vMediaStreamInfo, o.vMediaStreamInfo)) 
				 && (JceUtil.equals(this.vStreamGearInfo, o.vStreamGearInfo)) 
				 && (JceUtil.equals(this.sStreamGroupId, o.sStreamGroupId)) 
				 && (JceUtil.equals(this.lLiveCompatibleFlag, o.lLiveCompatibleFlag)) 
				 && (JceUtil.equals(this.sAntiCode, o.sAntiCode)) 
				 && (JceUtil.equals(this.lStreamId, o.lStreamId)) 
				 && (JceUtil.equals(this.lUid, o.lUid)) 
				 && (JceUtil.equals(this.iStreamProperty, o.iStreamProperty)) 
				 && (JceUtil.equals(this.iBitRate, o.iBitRate)) 
				 && (JceUtil.equals(this.iStreamType, o.iStreamType)) 
				 && (JceUtil.equals(this.iPcDefaultBitRate, o.iPcDefaultBitRate)) 
				 && (JceUtil.equals(this.iWebDefaultBitRate, o.iWebDefaultBitRate)) 
				 && (JceUtil.equals(this.iMobileDefaultBitRate, o.iMobileDefaultBitRate)) 
				 && (JceUtil.equals(this.sStreamBusiProperty, o.sStreamBusiProperty)) 
				 && (JceUtil.equals(this.sAdditionalParam, o.sAdditionalParam)) 
				 && (JceUtil.equals(this.iStreamCategory, o.iStreamCategory)) 
				 && (JceUtil.equals(this.iAppId, o.iAppId)) 
				 && (JceUtil.equals(this.lNotifySeq, o.lNotifySeq)) );
			}

		}
		return false;
	}

	@Override
	public int hashCode() {
		// Folds the per-field hashes in declaration order with Arrays.hashCode, over the same
		// fields that equals compares; reordering the entries changes every hash value.
		return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vMediaStreamInfo), 
		JceUtil.hashCode(this.vStreamGearInfo), 
		JceUtil.hashCode(this.sStreamGroupId), 
		JceUtil.hashCode(this.lLiveCompatibleFlag), 
		JceUtil.hashCode(this.sAntiCode), 
		JceUtil.hashCode(this.lStreamId), 
		JceUtil.hashCode(this.lUid), 
		JceUtil.hashCode(this.iStreamProperty), 
		JceUtil.hashCode(this.iBitRate), 
		JceUtil.hashCode(this.iStreamType), 
		JceUtil.hashCode(this.iPcDefaultBitRate), 
		JceUtil.hashCode(this.iWebDefaultBitRate), 
		JceUtil.hashCode(this.iMobileDefaultBitRate), 
		JceUtil.hashCode(this.sStreamBusiProperty), 
		JceUtil.hashCode(this.sAdditionalParam), 
		JceUtil.hashCode(this.iStreamCategory), 
		JceUtil.hashCode(this.iAppId), 
		JceUtil.hashCode(this.lNotifySeq)});
	}

	/**
	 * Prototype lists holding one empty entry each, which tells the reader what element type to
	 * decode for tags 0 and 1. They are static, so one pair serves every instance.
	 */
	public static ArrayList<MediaStreamInfo> cache_vMediaStreamInfo;

	public static ArrayList<StreamGearInfo> cache_vStreamGearInfo;

	@Override
	public void readFrom(JceInputStream _is) {
		// Builds the prototype only on the first call; later calls reuse the same list.
		if (cache_vMediaStreamInfo == null) {
			cache_vMediaStreamInfo = new ArrayList<MediaStreamInfo>();
			MediaStreamInfo tempB = new MediaStreamInfo();
			cache_vMediaStreamInfo.add(tempB);
		}
		// Every tag is read with required set to false, so a stream that lacks a tag does not fail
		// the decode.
		this.vMediaStreamInfo = _is.read(cache_vMediaStreamInfo, 0, false);
		if (cache_vStreamGearInfo == null) {
			cache_vStreamGearInfo = new ArrayList<StreamGearInfo>();
			StreamGearInfo tempB = new StreamGearInfo();
			cache_vStreamGearInfo.add(tempB);
		}
		this.vStreamGearInfo = _is.read(cache_vStreamGearInfo, 1, false);
		// Strings come from readString with no fallback, unlike the numeric reads below, which
		// pass the field's current value as the one to keep when the tag is absent.
		this.sStreamGroupId = _is.readString(2, false);
		this.lLiveCompatibleFlag = _is.read(this.lLiveCompatibleFlag, 3, false);
		this.sAntiCode = _is.readString(4, false);
		this.lStreamId = _is.read(this.lStreamId, 5, false);
		this.lUid = _is.read(this.lUid, 6, false);
		this.iStreamProperty = _is.read(this.iStreamProperty, 7, false);
		this.iBitRate = _is.read(this.iBitRate, 8, false);
		this.iStreamType = _is.read(this.iStreamType, 9, false);
		this.iPcDefaultBitRate = _is.read(this.iPcDefaultBitRate, 10, false);
		this.iWebDefaultBitRate = _is.read(this.iWebDefaultBitRate, 11, false);
		this.iMobileDefaultBitRate = _is.read(this.iMobileDefaultBitRate, 12, false);
		this.sStreamBusiProperty = _is.readString(13, false);
		this.sAdditionalParam = _is.readString(14, false);
		this.iStreamCategory = _is.read(this.iStreamCategory, 15, false);
		this.iAppId = _is.read(this.iAppId, 16, false);
		this.lNotifySeq = _is.read(this.lNotifySeq, 17, false);
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// Reference fields are written only when non-null, so a null list or string leaves its tag
		// out. Primitive fields are always written, even when zero.
		if (null != this.vMediaStreamInfo)
				_os.write(this.vMediaStreamInfo, 0);

		if (null != this.vStreamGearInfo)
				_os.write(this.vStreamGearInfo, 1);

		if (null != this.sStreamGroupId)
				_os.write(this.sStreamGroupId, 2);

		_os.write(this.lLiveCompatibleFlag, 3);
		if (null != this.sAntiCode)
				_os.write(this.sAntiCode, 4);

		_os.write(this.lStreamId, 5);
		_os.write(this.lUid, 6);
		_os.write(this.iStreamProperty, 7);
		_os.write(this.iBitRate, 8);
		_os.write(this.iStreamType, 9);
		_os.write(this.iPcDefaultBitRate, 10);
		_os.write(this.iWebDefaultBitRate, 11);
		_os.write(this.iMobileDefaultBitRate, 12);
		if (null != this.sStreamBusiProperty)
				_os.write(this.sStreamBusiProperty, 13);

		if (null != this.sAdditionalParam)
				_os.write(this.sAdditionalParam, 14);

		_os.write(this.iStreamCategory, 15);
		_os.write(this.iAppId, 16);
		_os.write(this.lNotifySeq, 17);
	}

	/**
	 * Zero, because the parcel carries only a byte array and no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Encodes the whole record with writeTo and stores it as one byte array; flags are ignored.
	 * CREATOR reads the same array back, so the two must stay mirrored.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		parcel.writeByteArray(_os.toByteArray());
	}

	public static final Creator<MediaStreamNameInfoPack> CREATOR = new Creator<MediaStreamNameInfoPack>() {
		@Override
		public MediaStreamNameInfoPack createFromParcel(Parcel p) {
			// Unwraps the byte array written by writeToParcel and decodes it into a fresh instance
			// through readFrom, so numeric fields missing from the bytes keep their declared
			// defaults.
			byte[] data = p.createByteArray();
			JceInputStream jis = new JceInputStream();
			jis.warp(data);
			MediaStreamNameInfoPack result = new MediaStreamNameInfoPack();
			result.readFrom(jis);
			return result;
		}

		// Required by Parcelable for typed arrays; every entry starts null.
		@Override
		public MediaStreamNameInfoPack[] newArray(int size) {
			return new MediaStreamNameInfoPack[size];
		}
	};

	/**
	 * Stores each argument as given. The lists are not copied, so later changes the caller makes
	 * to them show through. Null arguments are accepted and are simply skipped by writeTo.
	 */
	public MediaStreamNameInfoPack(ArrayList<MediaStreamInfo> vMediaStreamInfo, ArrayList<StreamGearInfo> vStreamGearInfo, String sStreamGroupId, long lLiveCompatibleFlag, String sAntiCode, long lStreamId, long lUid, int iStreamProperty, int iBitRate, int iStreamType, int iPcDefaultBitRate, int iWebDefaultBitRate, int iMobileDefaultBitRate, String sStreamBusiProperty, String sAdditionalParam, int iStreamCategory, int iAppId, long lNotifySeq) {
		this.vMediaStreamInfo = vMediaStreamInfo;
		this.vStreamGearInfo = vStreamGearInfo;
		this.sStreamGroupId = sStreamGroupId;
		this.lLiveCompatibleFlag = lLiveCompatibleFlag;
		this.sAntiCode = sAntiCode;
		this.lStreamId = lStreamId;
		this.lUid = lUid;
		this.iStreamProperty = iStreamProperty;
		this.iBitRate = iBitRate;
		this.iStreamType = iStreamType;
		this.iPcDefaultBitRate = iPcDefaultBitRate;
		this.iWebDefaultBitRate = iWebDefaultBitRate;
		this.iMobileDefaultBitRate = iMobileDefaultBitRate;
		this.sStreamBusiProperty = sStreamBusiProperty;
		this.sAdditionalParam = sAdditionalParam;
		this.iStreamCategory = iStreamCategory;
		this.iAppId = iAppId;
		this.lNotifySeq = lNotifySeq;
	}

	/**
	 * Returns the name without the Java package prefix; fullClassName returns it with the prefix.
	 */
	public String className() {
		return "HUYA.MediaStreamNameInfoPack";
	}

	public String fullClassName() {
		return "com.duowan.HUYA.MediaStreamNameInfoPack";
	}
}

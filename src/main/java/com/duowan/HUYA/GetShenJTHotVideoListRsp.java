/*
 * Holds the reply to a paged hot-video request: a list of video groups, a single group, a list of
 * tags, a next-page flag and a map of extra video data keyed by long. readFrom and writeTo use
 * tags 0 to 4 in the same order and must stay in step. Decoding relies on four static templates,
 * each built on the first readFrom and then shared by all instances, to tell the stream the
 * element, key and value types of each field. Parcelling reuses the JCE encoding, stored as a byte
 * array.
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
import java.util.HashMap;
import java.util.Map;

public class GetShenJTHotVideoListRsp extends JceStruct implements Cloneable, Parcelable

{
	@Nullable
	public ArrayList<RecVideoGroup> vRecVideoGroup = null;		// 视频列表
	@Nullable
	public RecVideoGroup            tRecVideoList  = null;
	@Nullable
	public ArrayList<VideoTagInfo>  vTags          = null;		// tags
	public int                      iLeftFlag      = 0;			// 是否还有下一页
	@Nullable
	public Map<Long, VideoExtInfo>  mVideoExtInfo  = null;		// 视频的扩展数据

	/**
	 * Static templates shared across all instances; readFrom sets each one only while it is still
	 * null.
	 */
	@Nullable
	public static ArrayList<RecVideoGroup>           cache_vRecVideoGroup;
	@Nullable
	public static RecVideoGroup                      cache_tRecVideoList;
	@Nullable
	public static ArrayList<VideoTagInfo>            cache_vTags;
	@Nullable
	public static Map<Long, VideoExtInfo>            cache_mVideoExtInfo;

	@Override
	public Object clone() {
		Object o = null;
		// Returns the result of super.clone(), or null if CloneNotSupportedException is thrown.
		try { o = super.clone(); } catch (CloneNotSupportedException ce) {}
		return o;
	}

	public GetShenJTHotVideoListRsp() {
	}

	public GetShenJTHotVideoListRsp(ArrayList<RecVideoGroup> vRecVideoGroup, RecVideoGroup tRecVideoList, ArrayList<VideoTagInfo> vTags, int iLeftFlag, Map<Long, VideoExtInfo> mVideoExtInfo) {
		this.vRecVideoGroup = vRecVideoGroup;
		this.tRecVideoList = tRecVideoList;
		this.vTags = vTags;
		this.iLeftFlag = iLeftFlag;
		this.mVideoExtInfo = mVideoExtInfo;
	}

	public String className() {
		return "HUYA.GetShenJTHotVideoListRsp";
	}

	public String fullClassName() {
		return "com.duowan.HUYA.GetShenJTHotVideoListRsp";
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(vRecVideoGroup, "vRecVideoGroup");
		_ds.display(tRecVideoList, "tRecVideoList");
		_ds.display(vTags, "vTags");
		_ds.display(iLeftFlag, "iLeftFlag");
		_ds.display(mVideoExtInfo, "mVideoExtInfo");
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (null == o) return false;
		// Only an object of exactly this class can be equal, so subclasses never match.
		if (GetShenJTHotVideoListRsp.class != o.getClass()) return false;
		GetShenJTHotVideoListRsp t = (GetShenJTHotVideoListRsp) o;
		return (JceUtil.equals(vRecVideoGroup, t.vRecVideoGroup)
			&& JceUtil.equals(tRecVideoList, t.tRecVideoList)
			&& JceUtil.equals(vTags, t.vTags)
			&& JceUtil.equals(iLeftFlag, t.iLeftFlag)
			&& JceUtil.equals(mVideoExtInfo, t.mVideoExtInfo))
			;
	}

	@Override
	public int hashCode() {
		// Combines the five field hashes in tag order, the same fields that equals compares, so
		// equal objects hash alike.
		return Arrays.hashCode(new int[] {
			JceUtil.hashCode(vRecVideoGroup), 
			JceUtil.hashCode(tRecVideoList), 
			JceUtil.hashCode(vTags), 
			JceUtil.hashCode(iLeftFlag), 
			JceUtil.hashCode(mVideoExtInfo)
			});
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// One blank RecVideoGroup is added so the stream has a sample of the element type to
		// decode for tag 0.
		if (null == cache_vRecVideoGroup) {
			cache_vRecVideoGroup = new ArrayList<>();
			RecVideoGroup _tmp_cache_vRecVideoGroup_0 = new RecVideoGroup();
			cache_vRecVideoGroup.add(_tmp_cache_vRecVideoGroup_0);
		}
		this.vRecVideoGroup = _is.read(cache_vRecVideoGroup, 0, false);
		// Tag 1 is a single struct, so its template is a bare instance rather than a list.
		if (null == cache_tRecVideoList) {
			cache_tRecVideoList = new RecVideoGroup();
		}
		this.tRecVideoList = _is.read(cache_tRecVideoList, 1, false);
		// Same pattern as tag 0: a one-element list whose sample VideoTagInfo gives the stream the
		// element type.
		if (null == cache_vTags) {
			cache_vTags = new ArrayList<>();
			VideoTagInfo _tmp_cache_vTags_0 = new VideoTagInfo();
			cache_vTags.add(_tmp_cache_vTags_0);
		}
		this.vTags = _is.read(cache_vTags, 2, false);
		// The current iLeftFlag is the fallback if tag 3 is absent; on a fresh instance that is 0.
		this.iLeftFlag = _is.read(iLeftFlag, 3, false);
		// A single sample entry, mapping 0L to a blank VideoExtInfo, gives the stream the key and
		// value types for tag 4.
		if (null == cache_mVideoExtInfo) {
			cache_mVideoExtInfo = new HashMap<>();
			Long _tmp_cache_mVideoExtInfo_0 = 0L;
			VideoExtInfo _tmp_cache_mVideoExtInfo_1 = new VideoExtInfo();
			cache_mVideoExtInfo.put(_tmp_cache_mVideoExtInfo_0, _tmp_cache_mVideoExtInfo_1);
		}
		this.mVideoExtInfo = _is.read(cache_mVideoExtInfo, 4, false);
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// Each object field is written only when non-null, while iLeftFlag at tag 3 is always
		// written, even when 0.
		if (null != this.vRecVideoGroup) {
			_os.write(this.vRecVideoGroup, 0);
		}
		if (null != this.tRecVideoList) {
			_os.write(this.tRecVideoList, 1);
		}
		if (null != this.vTags) {
			_os.write(this.vTags, 2);
		}
		_os.write(this.iLeftFlag, 3);
		if (null != this.mVideoExtInfo) {
			_os.write(this.mVideoExtInfo, 4);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// Encodes through writeTo and stores the bytes as one byte array in the parcel.
		JceOutputStream jos = new JceOutputStream();
		writeTo(jos);
		byte[] byteArray = jos.toByteArray();
		parcel.writeByteArray(byteArray);
	}

	public static final Parcelable.Creator<GetShenJTHotVideoListRsp> CREATOR = new Parcelable.Creator<GetShenJTHotVideoListRsp>() {
		@Override
		public GetShenJTHotVideoListRsp createFromParcel(Parcel parcel) {
			// Reads back the byte array written by writeToParcel, wraps it in a JCE stream and
			// decodes into a new instance through readFrom.
			byte[] ba = parcel.createByteArray();
			JceInputStream jis = new JceInputStream();
			jis.warp(ba);
			GetShenJTHotVideoListRsp jceStruct = new GetShenJTHotVideoListRsp();
			jceStruct.readFrom(jis);
			return jceStruct;
		}

		@Override
		public GetShenJTHotVideoListRsp[] newArray(int size) {
			return new GetShenJTHotVideoListRsp[size];
		}
	};

}

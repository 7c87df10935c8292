/*
 * Holds the reply to a paged recommended-video request: one video group, the date and page number,
 * a next-page flag and a map of extra video data keyed by long. Fields map to JCE tags 0 to 4, and
 * readFrom must decode them in the same tag order that writeTo uses. Two static templates, built
 * on the first readFrom and shared by all instances, tell the stream which struct type and which
 * map key and value types to decode. Parcelling wraps the JCE bytes in a byte array.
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
import java.util.HashMap;
import java.util.Map;

public class GetShenJTRecVideoListRsp extends JceStruct implements Cloneable, Parcelable

{
	/**
	 * Tag 0; left out of the output when null.
	 */
	@Nullable
	public RecVideoGroup           tRecVideoList = null;
	@Nullable
	public String                  sDate		 = "";			// 日期
	public int                     iPageNumber   = 0;			// 当前页码
	public int                     iLeftFlag	 = 0;			// 是否还有下一页
	@Nullable
	public Map<Long, VideoExtInfo> mVideoExtInfo = null;		// 视频的扩展数据

	/**
	 * Templates shared by all instances and set only on the first readFrom, while they are still
	 * null.
	 */
	@Nullable
	public static RecVideoGroup                      cache_tRecVideoList;
	@Nullable
	public static Map<Long, VideoExtInfo>            cache_mVideoExtInfo;

	@Override
	public Object clone() {
		Object o = null;
		try { o = super.clone(); } catch (CloneNotSupportedException ce) {}
		return o;
	}

	public GetShenJTRecVideoListRsp() {
	}

	public GetShenJTRecVideoListRsp(RecVideoGroup tRecVideoList, String sDate, int iPageNumber, int iLeftFlag, Map<Long, VideoExtInfo> mVideoExtInfo) {
		this.tRecVideoList = tRecVideoList;
		this.sDate = sDate;
		this.iPageNumber = iPageNumber;
		this.iLeftFlag = iLeftFlag;
		this.mVideoExtInfo = mVideoExtInfo;
	}

	public String className() {
		return "HUYA.GetShenJTRecVideoListRsp";
	}

	public String fullClassName() {
		return "com.duowan.HUYA.GetShenJTRecVideoListRsp";
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tRecVideoList, "tRecVideoList");
		_ds.display(sDate, "sDate");
		_ds.display(iPageNumber, "iPageNumber");
		_ds.display(iLeftFlag, "iLeftFlag");
		_ds.display(mVideoExtInfo, "mVideoExtInfo");
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (null == o) return false;
		// Only objects of exactly this class compare equal.
		if (GetShenJTRecVideoListRsp.class != o.getClass()) return false;
		GetShenJTRecVideoListRsp t = (GetShenJTRecVideoListRsp) o;
		return (JceUtil.equals(tRecVideoList, t.tRecVideoList)
			&& JceUtil.equals(sDate, t.sDate)
			&& JceUtil.equals(iPageNumber, t.iPageNumber)
			&& JceUtil.equals(iLeftFlag, t.iLeftFlag)
			&& JceUtil.equals(mVideoExtInfo, t.mVideoExtInfo))
			;
	}

	@Override
	public int hashCode() {
		// Mixes the five field hashes in tag order, the same fields that equals checks.
		return Arrays.hashCode(new int[] {
			JceUtil.hashCode(tRecVideoList), 
			JceUtil.hashCode(sDate), 
			JceUtil.hashCode(iPageNumber), 
			JceUtil.hashCode(iLeftFlag), 
			JceUtil.hashCode(mVideoExtInfo)
			});
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// The bare RecVideoGroup only names the struct type the stream should build for tag 0.
		if (null == cache_tRecVideoList) {
			cache_tRecVideoList = new RecVideoGroup();
		}
		this.tRecVideoList = _is.read(cache_tRecVideoList, 0, false);
		// The date at tag 1 is read without a fallback value.
		this.sDate = _is.readString(1, false);
		// The current field values serve as the fallbacks if tags 2 or 3 are absent; on a fresh
		// instance both are 0.
		this.iPageNumber = _is.read(iPageNumber, 2, false);
		this.iLeftFlag = _is.read(iLeftFlag, 3, false);
		// One sample entry, mapping 0L to a blank VideoExtInfo, describes the map's key and value
		// types to the stream.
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
		// Null object fields are skipped; iPageNumber and iLeftFlag are always written, even when
		// 0.
		if (null != this.tRecVideoList) {
			_os.write(this.tRecVideoList, 0);
		}
		if (null != this.sDate) {
			_os.write(this.sDate, 1);
		}
		_os.write(this.iPageNumber, 2);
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
		// Stores the writeTo encoding in the parcel as a single byte array.
		JceOutputStream jos = new JceOutputStream();
		writeTo(jos);
		byte[] byteArray = jos.toByteArray();
		parcel.writeByteArray(byteArray);
	}

	public static final Parcelable.Creator<GetShenJTRecVideoListRsp> CREATOR = new Parcelable.Creator<GetShenJTRecVideoListRsp>() {
		@Override
		public GetShenJTRecVideoListRsp createFromParcel(Parcel parcel) {
			// Decodes the byte array from writeToParcel back into a new instance through readFrom.
			byte[] ba = parcel.createByteArray();
			JceInputStream jis = new JceInputStream();
			jis.warp(ba);
			GetShenJTRecVideoListRsp jceStruct = new GetShenJTRecVideoListRsp();
			jceStruct.readFrom(jis);
			return jceStruct;
		}

		@Override
		public GetShenJTRecVideoListRsp[] newArray(int size) {
			return new GetShenJTRecVideoListRsp[size];
		}
	};

}

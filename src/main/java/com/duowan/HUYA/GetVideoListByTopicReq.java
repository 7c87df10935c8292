/*
 * Holds a request for one page of videos under a topic: a UserId, a page number, a topic id, a
 * free flag and a sort mode. It converts this data to and from the JCE binary form and Android
 * parcels. writeTo and readFrom use tags 0, 1, 2, 3 and 5 in matching order. The parcel methods
 * wrap that same encoding in a byte array. equals, hashCode and display cover the same five
 * fields.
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
 * 获取某Topic下的视频列表
 * 
 */
public class GetVideoListByTopicReq extends JceStruct implements Cloneable,
		Parcelable {
	// 查询者ID
	@Nullable
	public UserId tId = null;

	// 当前页号
	public int iPageNumber = 0;

	// topic id
	public int iTopicId = 0;

	// 是否查询免费
	public int iFreeFlag = 0;

	// 排序模式
	public int iSortMode = 0;

	public GetVideoListByTopicReq() {
	}

	@Override
	public Object clone() {
		// Object.clone copies references, so a clone shares the same UserId object as this
		// request.
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tId, "tId");
		_ds.display(iPageNumber, "iPageNumber");
		_ds.display(iTopicId, "iTopicId");
		_ds.display(iFreeFlag, "iFreeFlag");
		_ds.display(iSortMode, "iSortMode");
	}

	@Override
	public boolean equals(Object _o) {
		if (this == _o) return true;
		if (null == _o) return false;
		if (GetVideoListByTopicReq.class != _o.getClass()) return false;
		GetVideoListByTopicReq _t = (GetVideoListByTopicReq) _o;
		return JceUtil.equals(tId, _t.tId)
				&& JceUtil.equals(iPageNumber, _t.iPageNumber)
				&& JceUtil.equals(iTopicId, _t.iTopicId)
				&& JceUtil.equals(iFreeFlag, _t.iFreeFlag)
				&& JceUtil.equals(iSortMode, _t.iSortMode);
	}

	@Override
	public int hashCode() {
		int[] _i = new int[5];
		_i[0] = JceUtil.hashCode(tId);
		_i[1] = JceUtil.hashCode(iPageNumber);
		_i[2] = JceUtil.hashCode(iTopicId);
		_i[3] = JceUtil.hashCode(iFreeFlag);
		_i[4] = JceUtil.hashCode(iSortMode);
		return Arrays.hashCode(_i);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// cache_tId is a static template shared by all instances and created on the first read; it
		// tells the decoder to build a UserId for tag 0.
		if (null == cache_tId) {
			cache_tId = new UserId();
		}
		tId = _is.read(cache_tId, 0, false);
		// A missing int tag leaves the field at its current value, because that value is passed in
		// as the default.
		iPageNumber = _is.read(iPageNumber, 1, false);
		iTopicId = _is.read(iTopicId, 2, false);
		iFreeFlag = _is.read(iFreeFlag, 3, false);
		// Tag 4 is not used; iSortMode sits at tag 5, and writeTo uses the same number, so both
		// sides must change together.
		iSortMode = _is.read(iSortMode, 5, false);
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// A null tId is left out entirely, while the four ints are always written, zero values
		// included.
		if (null != tId) {
			_os.write(tId, 0);
		}
		_os.write(iPageNumber, 1);
		_os.write(iTopicId, 2);
		_os.write(iFreeFlag, 3);
		_os.write(iSortMode, 5);
	}

	public GetVideoListByTopicReq(UserId tId, int iPageNumber, int iTopicId,
			int iFreeFlag, int iSortMode) {
		this.tId = tId;
		this.iPageNumber = iPageNumber;
		this.iTopicId = iTopicId;
		this.iFreeFlag = iFreeFlag;
		this.iSortMode = iSortMode;
	}

	public String className() {
		return "HUYA.GetVideoListByTopicReq";
	}

	public static UserId cache_tId;

	public final static Parcelable.Creator<GetVideoListByTopicReq> CREATOR = new Parcelable.Creator<GetVideoListByTopicReq>() {
		@Override
		public GetVideoListByTopicReq createFromParcel(Parcel _p) {
			// Decodes the byte array stored by writeToParcel into a fresh request through
			// readFrom.
			byte[] _b = _p.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(_b);
			GetVideoListByTopicReq _j = new GetVideoListByTopicReq();
			_j.readFrom(_is);
			return _j;
		}

		@Override
		public GetVideoListByTopicReq[] newArray(int _s) {
			return new GetVideoListByTopicReq[_s];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel _p, int _f) {
		// Serialises with writeTo first, then hands the finished bytes to the parcel as one array.
		JceOutputStream out = new JceOutputStream();
		writeTo(out);
		_p.writeByteArray(out.toByteArray());
	}

	public String fullClassName() {
		return "com.duowan.HUYA.GetVideoListByTopicReq";
	}
}

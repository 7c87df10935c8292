/*
 * Holds a request for videos tied to a user: a long lUid, a target UserId, a page size, a current
 * page number, a display method and a free flag, mapped to JCE tags 0 to 5. writeTo and readFrom
 * visit the tags in the same order. writeToParcel and CREATOR carry the encoded bytes across a
 * parcel, so a round trip is an encode followed by readFrom on a fresh instance. equals, hashCode
 * and display cover all six fields.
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
 * 根据用户ID获取用户发送视频
 * 
 */
public class GetVideoListByUserIdReq extends JceStruct implements Cloneable,
		Parcelable {
	// 查询者ID.
	public long lUid = 0;

	// 用户ID
	@Nullable
	public UserId tid = null;

	// 数量
	public int iPageSize = 0;

	// 当前页号
	public int iCurPageNum = 0;

	// 展示方式
	public int iDisplayMethod = 0;

	// 是否查询免费
	public int iFreeFlag = 0;

	public GetVideoListByUserIdReq() {
	}

	@Override
	public Object clone() {
		// Object.clone copies references, so a clone shares the same UserId object as the
		// original.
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
		_ds.display(lUid, "lUid");
		_ds.display(tid, "tid");
		_ds.display(iPageSize, "iPageSize");
		_ds.display(iCurPageNum, "iCurPageNum");
		_ds.display(iDisplayMethod, "iDisplayMethod");
		_ds.display(iFreeFlag, "iFreeFlag");
	}

	@Override
	public boolean equals(Object _o) {
		if (this == _o) return true;
		if (null == _o) return false;
		if (GetVideoListByUserIdReq.class != _o.getClass()) return false;
		GetVideoListByUserIdReq _t = (GetVideoListByUserIdReq) _o;
		// All six fields are compared, so two requests that differ only in page number are
		// unequal.
		return JceUtil.equals(lUid, _t.lUid) && JceUtil.equals(tid, _t.tid)
				&& JceUtil.equals(iPageSize, _t.iPageSize)
				&& JceUtil.equals(iCurPageNum, _t.iCurPageNum)
				&& JceUtil.equals(iDisplayMethod, _t.iDisplayMethod)
				&& JceUtil.equals(iFreeFlag, _t.iFreeFlag);
	}

	@Override
	public int hashCode() {
		int[] _i = new int[6];
		// JceUtil.hashCode reduces the long lUid to an int for its slot before Arrays.hashCode
		// combines the six slots.
		_i[0] = JceUtil.hashCode(lUid);
		_i[1] = JceUtil.hashCode(tid);
		_i[2] = JceUtil.hashCode(iPageSize);
		_i[3] = JceUtil.hashCode(iCurPageNum);
		_i[4] = JceUtil.hashCode(iDisplayMethod);
		_i[5] = JceUtil.hashCode(iFreeFlag);
		return Arrays.hashCode(_i);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// A missing tag 0 leaves lUid unchanged, because its current value is passed in as the
		// default.
		lUid = _is.read(lUid, 0, false);
		// The static UserId template is created on the first read and shared; it only tells the
		// decoder which struct to build for tag 1.
		if (null == cache_tid) {
			cache_tid = new UserId();
		}
		tid = _is.read(cache_tid, 1, false);
		iPageSize = _is.read(iPageSize, 2, false);
		iCurPageNum = _is.read(iCurPageNum, 3, false);
		iDisplayMethod = _is.read(iDisplayMethod, 4, false);
		iFreeFlag = _is.read(iFreeFlag, 5, false);
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// Only tid can be absent from the output; every numeric field is always written, zero
		// included.
		_os.write(lUid, 0);
		if (null != tid) {
			_os.write(tid, 1);
		}
		_os.write(iPageSize, 2);
		_os.write(iCurPageNum, 3);
		_os.write(iDisplayMethod, 4);
		_os.write(iFreeFlag, 5);
	}

	public GetVideoListByUserIdReq(long lUid, UserId tid, int iPageSize,
			int iCurPageNum, int iDisplayMethod, int iFreeFlag) {
		this.lUid = lUid;
		this.tid = tid;
		this.iPageSize = iPageSize;
		this.iCurPageNum = iCurPageNum;
		this.iDisplayMethod = iDisplayMethod;
		this.iFreeFlag = iFreeFlag;
	}

	public String className() {
		return "HUYA.GetVideoListByUserIdReq";
	}

	/**
	 * Shared by all instances and used only as the decode template for tag 1.
	 */
	public static UserId cache_tid;

	public final static Parcelable.Creator<GetVideoListByUserIdReq> CREATOR = new Parcelable.Creator<GetVideoListByUserIdReq>() {
		@Override
		public GetVideoListByUserIdReq createFromParcel(Parcel _p) {
			// Decodes the byte array written by writeToParcel into a fresh request through
			// readFrom.
			byte[] _b = _p.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(_b);
			GetVideoListByUserIdReq _j = new GetVideoListByUserIdReq();
			_j.readFrom(_is);
			return _j;
		}

		@Override
		public GetVideoListByUserIdReq[] newArray(int _s) {
			return new GetVideoListByUserIdReq[_s];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel _p, int _f) {
		// Serialises with writeTo, then stores the bytes as one array for createFromParcel to read
		// back.
		JceOutputStream out = new JceOutputStream();
		writeTo(out);
		_p.writeByteArray(out.toByteArray());
	}

	public String fullClassName() {
		return "com.duowan.HUYA.GetVideoListByUserIdReq";
	}
}

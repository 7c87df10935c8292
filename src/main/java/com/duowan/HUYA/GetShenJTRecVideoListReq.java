/*
 * Carries a paged request for recommended videos: a user id, the page size and page number, a date
 * string and an int flag. writeTo and readFrom map these fields to JCE tags 0 to 4 in the same
 * order, and Android parcelling stores that encoding as a byte array. equals, hashCode and display
 * walk the same five fields in tag order.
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

// 请求推荐视频列表
public class GetShenJTRecVideoListReq extends JceStruct implements Cloneable, Parcelable

{
	@Nullable
	public UserId tId		       = null;		// 用户id
	public int    iNumberPerPage   = 0;		// 每次获取的个数
	public int    iPageNumber	   = 0;		// 当前页码
	@Nullable
	public String sDate			   = "";		// 日期
	public int    iFreeFlag		   = 0;

	/**
	 * Shared template for tag 0. readFrom creates it on first use so the stream knows which struct
	 * type to decode.
	 */
	@Nullable
	public static UserId cache_tId;

	@Override
	public Object clone() {
		Object o = null;
		try { o = super.clone(); } catch (CloneNotSupportedException ce) {}
		return o;
	}

	public GetShenJTRecVideoListReq() {
	}

	public GetShenJTRecVideoListReq(UserId tId, int iNumberPerPage, int iPageNumber, String sDate, int iFreeFlag) {
		this.tId = tId;
		this.iNumberPerPage = iNumberPerPage;
		this.iPageNumber = iPageNumber;
		this.sDate = sDate;
		this.iFreeFlag = iFreeFlag;
	}

	public String className() {
		return "HUYA.GetShenJTRecVideoListReq";
	}

	public String fullClassName() {
		return "com.duowan.HUYA.GetShenJTRecVideoListReq";
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tId, "tId");
		_ds.display(iNumberPerPage, "iNumberPerPage");
		_ds.display(iPageNumber, "iPageNumber");
		_ds.display(sDate, "sDate");
		_ds.display(iFreeFlag, "iFreeFlag");
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (null == o) return false;
		// The classes must match exactly, so a subclass instance is never equal to this one.
		if (GetShenJTRecVideoListReq.class != o.getClass()) return false;
		GetShenJTRecVideoListReq t = (GetShenJTRecVideoListReq) o;
		return (JceUtil.equals(tId, t.tId)
			&& JceUtil.equals(iNumberPerPage, t.iNumberPerPage)
			&& JceUtil.equals(iPageNumber, t.iPageNumber)
			&& JceUtil.equals(sDate, t.sDate)
			&& JceUtil.equals(iFreeFlag, t.iFreeFlag))
			;
	}

	@Override
	public int hashCode() {
		// Combines the five field hashes in tag order, over the same fields that equals compares.
		return Arrays.hashCode(new int[] {
			JceUtil.hashCode(tId), 
			JceUtil.hashCode(iNumberPerPage), 
			JceUtil.hashCode(iPageNumber), 
			JceUtil.hashCode(sDate), 
			JceUtil.hashCode(iFreeFlag)
			});
	}

	@Override
	public void readFrom(JceInputStream _is) {
		if (null == cache_tId) {
			cache_tId = new UserId();
		}
		// All reads pass false, so any tag may be missing without an error.
		this.tId = _is.read(cache_tId, 0, false);
		// Ints pass their current value as the fallback for a missing tag; on a new instance that
		// is 0.
		this.iNumberPerPage = _is.read(iNumberPerPage, 1, false);
		this.iPageNumber = _is.read(iPageNumber, 2, false);
		// The date string at tag 3 is read by tag alone, with no fallback passed in.
		this.sDate = _is.readString(3, false);
		this.iFreeFlag = _is.read(iFreeFlag, 4, false);
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// tId and sDate are skipped when null; the three int fields are always written.
		if (null != this.tId) {
			_os.write(this.tId, 0);
		}
		_os.write(this.iNumberPerPage, 1);
		_os.write(this.iPageNumber, 2);
		if (null != this.sDate) {
			_os.write(this.sDate, 3);
		}
		_os.write(this.iFreeFlag, 4);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// Parcels the JCE encoding from writeTo as one byte array.
		JceOutputStream jos = new JceOutputStream();
		writeTo(jos);
		byte[] byteArray = jos.toByteArray();
		parcel.writeByteArray(byteArray);
	}

	public static final Parcelable.Creator<GetShenJTRecVideoListReq> CREATOR = new Parcelable.Creator<GetShenJTRecVideoListReq>() {
		@Override
		public GetShenJTRecVideoListReq createFromParcel(Parcel parcel) {
			// Turns the byte array back into a JCE stream and fills a fresh instance through
			// readFrom, mirroring writeToParcel.
			byte[] ba = parcel.createByteArray();
			JceInputStream jis = new JceInputStream();
			jis.warp(ba);
			GetShenJTRecVideoListReq jceStruct = new GetShenJTRecVideoListReq();
			jceStruct.readFrom(jis);
			return jceStruct;
		}

		@Override
		public GetShenJTRecVideoListReq[] newArray(int size) {
			return new GetShenJTRecVideoListReq[size];
		}
	};

}

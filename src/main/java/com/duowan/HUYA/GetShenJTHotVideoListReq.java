/*
 * Carries a paged request for hot videos: a user id, the page size and page number, two text
 * filters and two int flags. writeTo encodes each field under a fixed JCE tag from 0 to 6, and
 * readFrom decodes the same tags in the same order, so the two must always change together.
 * Android parcelling wraps that same encoding as a single byte array, and equals, hashCode and
 * display all walk the seven fields in tag order.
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

// 请求热门视频列表
public class GetShenJTHotVideoListReq extends JceStruct implements Cloneable, Parcelable

{
	/**
	 * Tag 0; written only when non-null.
	 */
	@Nullable
	public UserId tId		 = null;		// 用户id
	public int    iNumberPerPage = 0;		// 每次获取的个数
	public int    iPageNumber	 = 0;		// 当前页码
	@Nullable
	public String sCategory		 = "";
	@Nullable
	public String sTagName		 = "";
	public int    iType			 = 0;
	public int    iFreeFlag		 = 0;

	/**
	 * Template shared by every instance. readFrom creates it once, on first use, and passes it to
	 * the stream so the stream knows which struct type to decode for tag 0.
	 */
	@Nullable
	public static UserId cache_tId;

	@Override
	public Object clone() {
		Object o = null;
		try { o = super.clone(); } catch (CloneNotSupportedException ce) {}
		return o;
	}

	public GetShenJTHotVideoListReq() {
	}

	public GetShenJTHotVideoListReq(UserId tId, int iNumberPerPage, int iPageNumber, String sCategory, String sTagName, int iType, int iFreeFlag) {
		this.tId = tId;
		this.iNumberPerPage = iNumberPerPage;
		this.iPageNumber = iPageNumber;
		this.sCategory = sCategory;
		this.sTagName = sTagName;
		this.iType = iType;
		this.iFreeFlag = iFreeFlag;
	}

	public String className() {
		return "HUYA.GetShenJTHotVideoListReq";
	}

	public String fullClassName() {
		return "com.duowan.HUYA.GetShenJTHotVideoListReq";
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tId, "tId");
		_ds.display(iNumberPerPage, "iNumberPerPage");
		_ds.display(iPageNumber, "iPageNumber");
		_ds.display(sCategory, "sCategory");
		_ds.display(sTagName, "sTagName");
		_ds.display(iType, "iType");
		_ds.display(iFreeFlag, "iFreeFlag");
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (null == o) return false;
		// Requires the exact same class, so an instance of a subclass never compares equal to this
		// one.
		if (GetShenJTHotVideoListReq.class != o.getClass()) return false;
		GetShenJTHotVideoListReq t = (GetShenJTHotVideoListReq) o;
		return (JceUtil.equals(tId, t.tId)
			&& JceUtil.equals(iNumberPerPage, t.iNumberPerPage)
			&& JceUtil.equals(iPageNumber, t.iPageNumber)
			&& JceUtil.equals(sCategory, t.sCategory)
			&& JceUtil.equals(sTagName, t.sTagName)
			&& JceUtil.equals(iType, t.iType)
			&& JceUtil.equals(iFreeFlag, t.iFreeFlag))
			;
	}

	@Override
	public int hashCode() {
		// Packs the seven per-field hashes into an array so Arrays.hashCode mixes them in tag
		// order, over the same fields that equals compares.
		return Arrays.hashCode(new int[] {
			JceUtil.hashCode(tId), 
			JceUtil.hashCode(iNumberPerPage), 
			JceUtil.hashCode(iPageNumber), 
			JceUtil.hashCode(sCategory), 
			JceUtil.hashCode(sTagName), 
			JceUtil.hashCode(iType), 
			JceUtil.hashCode(iFreeFlag)
			});
	}

	@Override
	public void readFrom(JceInputStream _is) {
		if (null == cache_tId) {
			cache_tId = new UserId();
		}
		// Every tag is read as optional (false), so a missing tag does not make the read fail.
		this.tId = _is.read(cache_tId, 0, false);
		// The current field value is passed as the fallback for when tag 1 is absent; on a fresh
		// instance that fallback is 0.
		this.iNumberPerPage = _is.read(iNumberPerPage, 1, false);
		this.iPageNumber = _is.read(iPageNumber, 2, false);
		// Strings are read by tag alone, with no fallback value passed in.
		this.sCategory = _is.readString(3, false);
		this.sTagName = _is.readString(4, false);
		this.iType = _is.read(iType, 5, false);
		this.iFreeFlag = _is.read(iFreeFlag, 6, false);
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// Null object fields are left out of the output, while the int fields at tags 1, 2, 5 and
		// 6 are always written, even when they are 0.
		if (null != this.tId) {
			_os.write(this.tId, 0);
		}
		_os.write(this.iNumberPerPage, 1);
		_os.write(this.iPageNumber, 2);
		if (null != this.sCategory) {
			_os.write(this.sCategory, 3);
		}
		if (null != this.sTagName) {
			_os.write(this.sTagName, 4);
		}
		_os.write(this.iType, 5);
		_os.write(this.iFreeFlag, 6);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// Serialises through writeTo and stores the result as one byte array, so the parcel holds
		// the same bytes as the JCE form.
		JceOutputStream jos = new JceOutputStream();
		writeTo(jos);
		byte[] byteArray = jos.toByteArray();
		parcel.writeByteArray(byteArray);
	}

	public static final Parcelable.Creator<GetShenJTHotVideoListReq> CREATOR = new Parcelable.Creator<GetShenJTHotVideoListReq>() {
		@Override
		public GetShenJTHotVideoListReq createFromParcel(Parcel parcel) {
			// Reverses writeToParcel: reads the byte array back, wraps it in a JCE stream and
			// fills a fresh instance through readFrom.
			byte[] ba = parcel.createByteArray();
			JceInputStream jis = new JceInputStream();
			jis.warp(ba);
			GetShenJTHotVideoListReq jceStruct = new GetShenJTHotVideoListReq();
			jceStruct.readFrom(jis);
			return jceStruct;
		}

		@Override
		public GetShenJTHotVideoListReq[] newArray(int size) {
			return new GetShenJTHotVideoListReq[size];
		}
	};

}

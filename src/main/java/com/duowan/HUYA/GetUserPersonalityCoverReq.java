/*
 * Pairs an optional UserId at tag 0 with a long lUid at tag 1 as a JCE struct, and is Parcelable
 * by storing the JCE bytes. Both fields are set through setters in the constructors and in
 * readFrom. equals, hashCode and display cover both fields in tag order.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 个性装扮，主页封面，请求
 * 
 *
 */
public class GetUserPersonalityCoverReq extends JceStruct implements Cloneable, Parcelable {
	public UserId tId = null;

	public long lUid = 0;

	public GetUserPersonalityCoverReq() {
		setTId(null);
		setLUid(0);
	}

	public GetUserPersonalityCoverReq(UserId tId, long lUid) {
		setTId(tId);
		setLUid(lUid);
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// A null tId is skipped, but lUid is always written, so the encoding carries at least tag
		// 1.
		if (null != tId) {
			_os.write(tId, 0);
		}
		_os.write(lUid, 1);
	}

	/**
	 * Shared template created on the first readFrom; it tells the stream which struct class tag 0
	 * holds.
	 */
	public static UserId cache_tId;

	@Override
	public void readFrom(JceInputStream _is) {
		if (null == cache_tId) {
			cache_tId = new UserId();
		}
		// Both tags are read as optional, tag 0 before tag 1, matching the order writeTo uses.
		setTId(_is.read(cache_tId, 0, false));

		// The current lUid is the fallback, so a stream without tag 1 leaves it at its prior
		// value.
		setLUid(_is.read(lUid, 1, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tId, "tId");
		_ds.display(lUid, "lUid");
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;

		if (null == o || GetUserPersonalityCoverReq.class != o.getClass())
			return false;

		GetUserPersonalityCoverReq t = (GetUserPersonalityCoverReq) o;
		return (JceUtil.equals(tId, t.tId) && JceUtil.equals(lUid, t.lUid));
	}

	@Override
	public int hashCode() {
		// Arrays.hashCode gives 961 + 31*h(tId) + h(lUid), so the field order matters.
		return Arrays.hashCode(new int[] { JceUtil.hashCode(tId), JceUtil.hashCode(lUid) });
	}

	@Override
	public Object clone() {
		try {
			// Shallow copy: the clone shares the same UserId object with the original.
			return (GetUserPersonalityCoverReq) super.clone();
		} catch (CloneNotSupportedException e) {
			return null;
		}
	}

	public UserId getTId() {
		return tId;
	}

	public void setTId(UserId tId) {
		this.tId = tId;
	}

	public long getLUid() {
		return lUid;
	}

	public void setLUid(long lUid) {
		this.lUid = lUid;
	}

	public int describeContents() {
		return 0;
	}

	public String fullClassName() {
		return "com.duowan.HUYA.GetUserPersonalityCoverReq";
	}

	public String className() {
		return "HUYA.GetUserPersonalityCoverReq";
	}

	public static final Creator<GetUserPersonalityCoverReq> CREATOR = new Creator<GetUserPersonalityCoverReq>() {
		@Override
		public GetUserPersonalityCoverReq createFromParcel(Parcel p) {
			byte[] bytes = p.createByteArray();
			JceInputStream jceInputStream = new JceInputStream();
			jceInputStream.warp(bytes);
			GetUserPersonalityCoverReq _t = new GetUserPersonalityCoverReq();
			_t.readFrom(jceInputStream);
			return _t;
		}

		@Override
		public GetUserPersonalityCoverReq[] newArray(int size) {
			return new GetUserPersonalityCoverReq[size];
		}
	};

	@Override
	public void writeToParcel(Parcel p, int flags) {
		JceOutputStream jceOutputStream = new JceOutputStream();
		writeTo(jceOutputStream);
		p.writeByteArray(jceOutputStream.toByteArray());
	}
}

/*
 * Holds the request for the gift list: an optional UserId at JCE tag 0 and a locally held MD5
 * string at tag 1. writeTo and readFrom are the two halves of the wire format and must keep the
 * same tag numbers. writeToParcel and CREATOR reuse them by carrying the JCE bytes inside an
 * Android Parcel. equals and hashCode look at both fields, so two requests with the same id and
 * MD5 compare equal.
 */
package com.duowan.MLIVE;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

// 拉取礼物列表请求
public class GetGiftListReq extends JceStruct implements Cloneable, Parcelable {
	public UserId tId = null;
	// 本地MD5
	public String sMd5 = "";

	/**
	 * Leaves tId null and sMd5 at its empty-string initializer; CREATOR builds an instance this
	 * way before calling readFrom.
	 */
	public GetGiftListReq() {
		setTId(null);
		setSMd5(sMd5);
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			// Object.clone copies field references, so the clone shares the same UserId instance
			// with this object.
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			// should not happen
		}
		return o;
	}

	@Override
	public void display(StringBuilder sb, int level) {
		JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
		jceDisplayer.display(tId, "tId");
		jceDisplayer.display(sMd5, "sMd5");
	}

	public String className() {
		return "MLIVE.GetGiftListReq";
	}

	public String fullClassName() {
		return "com.duowan.MLIVE.GetGiftListReq";
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}

		if (null == o) {
			return false;
		}

		if (GetGiftListReq.class != o.getClass()) {
			return false;
		}

		GetGiftListReq t = (GetGiftListReq) o;
		return (JceUtil.equals(tId, t.tId) && JceUtil.equals(sMd5, t.sMd5));
	}

	@Override
	public int hashCode() {
		// Combines the two field hashes with Arrays.hashCode, which starts at 1 and multiplies by
		// 31 per element: seeds {0, 0} give 31*(31*1+0)+0 = 961.
		int[] seeds = new int[2];
		seeds[0] = JceUtil.hashCode(tId);
		seeds[1] = JceUtil.hashCode(sMd5);
		return Arrays.hashCode(seeds);
	}

	@Override
	public void readFrom(JceInputStream jceInputStream) {
		// cache_tId is static and built only once; every later readFrom call reuses it as the
		// template that tag 0 is read with.
		if (cache_tId == null) {
			cache_tId = new UserId();
		}
		setTId(jceInputStream.read(cache_tId, 0, false));
		setSMd5(jceInputStream.readString(1, false));
	}

	@Override
	public void writeTo(JceOutputStream jceOutputStream) {
		// A null field is left out of the output rather than written empty, so a reader of these
		// bytes finds no tag for it.
		if (null != tId) {
			jceOutputStream.write(tId, 0);
		}
		if (null != sMd5) {
			jceOutputStream.write(sMd5, 1);
		}
	}

	public GetGiftListReq(UserId t, String sMd5) {
		setTId(t);
		setSMd5(sMd5);
	}

	public UserId getTId() {
		return tId;
	}

	public void setTId(UserId t) {
		this.tId = t;
	}

	public String getSMd5() {
		return sMd5;
	}

	public void setSMd5(String sMd5) {
		this.sMd5 = sMd5;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream jceOutputStream = new JceOutputStream();
		writeTo(jceOutputStream);
		byte jceBytes[] = jceOutputStream.toByteArray();
		parcel.writeByteArray(jceBytes);
	}

	public static final Parcelable.Creator<GetGiftListReq> CREATOR = new Parcelable.Creator<GetGiftListReq>() {
		@Override
		public GetGiftListReq createFromParcel(Parcel parcel) {
			byte[] jceBytes = parcel.createByteArray();
			JceInputStream jceInputStream = new JceInputStream();
			jceInputStream.warp(jceBytes);
			GetGiftListReq result = new GetGiftListReq();
			result.readFrom(jceInputStream);
			return  result;
		}

		@Override
		public GetGiftListReq[] newArray(int size) {
			return new GetGiftListReq[size];
		}
	};

	public static UserId cache_tId;
}

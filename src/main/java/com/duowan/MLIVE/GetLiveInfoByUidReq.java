/*
 * Request for a streamer's live information by uid, with an optional UserId at JCE tag 0 and a
 * long uid at tag 1. writeTo always writes the uid but skips a null UserId, and readFrom reads
 * both tags back. The Parcelable methods carry these same JCE bytes inside the parcel.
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

// 根据uid获取主播直播信息的请求
public class GetLiveInfoByUidReq extends JceStruct implements Cloneable, Parcelable {
	public UserId tId = null;
	public long lUid = 0L;

	/**
	 * Defaults are a null tId and a uid of 0.
	 */
	public GetLiveInfoByUidReq() {
		setTId(null);
		setLUid(lUid);
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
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
		jceDisplayer.display(lUid, "lUid");
	}

	public String className() {
		return "MLIVE.GetLiveInfoByUidReq";
	}

	public String fullClassName() {
		return "com.duowan.MLIVE.GetLiveInfoByUidReq";
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}

		if (null == o) {
			return false;
		}

		if (GetLiveInfoByUidReq.class != o.getClass()) {
			return false;
		}

		GetLiveInfoByUidReq t = (GetLiveInfoByUidReq) o;
		return (JceUtil.equals(tId, t.tId) && JceUtil.equals(lUid, t.lUid));
	}

	@Override
	public int hashCode() {
		// Seeds are the two field hashes in tag order; Arrays.hashCode gives 31*(31+s0)+s1, so
		// seeds {2, 3} give 31*33+3 = 1026.
		int[] seeds = new int[2];
		seeds[0] = JceUtil.hashCode(tId);
		seeds[1] = JceUtil.hashCode(lUid);
		return Arrays.hashCode(seeds);
	}

	@Override
	public void readFrom(JceInputStream jceInputStream) {
		// The static UserId template is created on first decode and reused by all instances
		// afterwards.
		if (cache_tId == null) {
			cache_tId = new UserId();
		}
		setTId(jceInputStream.read(cache_tId, 0, false));
		// The current lUid is passed as the value to fall back on when tag 1 is absent; on a fresh
		// instance that is 0.
		setLUid(jceInputStream.read(lUid, 1, false));
	}

	@Override
	public void writeTo(JceOutputStream jceOutputStream) {
		if (null != tId) {
			jceOutputStream.write(tId, 0);
		}
		// A primitive long cannot be null, so tag 1 is written every time, even when the uid is 0.
		jceOutputStream.write(lUid, 1);
	}

	public GetLiveInfoByUidReq(UserId t, long lUid) {
		setTId(t);
		setLUid(lUid);
	}

	public UserId getTId() {
		return tId;
	}

	public void setTId(UserId t) {
		this.tId = t;
	}

	public long getLUid() {
		return lUid;
	}

	public void setLUid(long lUid) {
		this.lUid = lUid;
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

	public static final Parcelable.Creator<GetLiveInfoByUidReq> CREATOR = new Parcelable.Creator<GetLiveInfoByUidReq>() {
		@Override
		public GetLiveInfoByUidReq createFromParcel(Parcel parcel) {
			byte[] jceBytes = parcel.createByteArray();
			JceInputStream jceInputStream = new JceInputStream();
			jceInputStream.warp(jceBytes);
			GetLiveInfoByUidReq result = new GetLiveInfoByUidReq();
			result.readFrom(jceInputStream);
			return  result;
		}

		@Override
		public GetLiveInfoByUidReq[] newArray(int size) {
			return new GetLiveInfoByUidReq[size];
		}
	};

	public static UserId cache_tId;
}

/*
 * Carries a request naming a user id and a live room id, encoded in JCE tagged binary form with
 * tId at tag 0 and lLiveId at tag 1. writeTo and readFrom must keep the same tag numbers.
 * writeToParcel and CREATOR use them to pass the request as one byte array through an Android
 * Parcel. Both fields take part in equals and hashCode.
 */
package com.duowan.MLIVE;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class LeaveLiveReq extends JceStruct implements Cloneable, Parcelable
{

	@Override
	public Object clone()
	{
		// Yields the result of super.clone(), or null when that throws CloneNotSupportedException,
		// so callers must allow for a null result.
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch(CloneNotSupportedException e)
		{
		}
		return o;
	}

	public void display(StringBuilder sb, int level)
	{
		JceDisplayer _os = new JceDisplayer(sb, level);
		_os.display(tId, "tId");
		_os.display(lLiveId, "lLiveId");
	}

	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		if (null == o)
			return false;
		if (LeaveLiveReq.class != o.getClass())
			return false;
		LeaveLiveReq t = (LeaveLiveReq) o;
		return (JceUtil.equals(this.tId, t.tId)
				&& JceUtil.equals(this.lLiveId, t.lLiveId));
	}

	public int hashCode()
	{
		return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lLiveId)});
	}

	public void readFrom(JceInputStream _is)
	{
		// The static cache_tId, shared by every instance, is created lazily and passed to the
		// stream as the decoding template for tag 0.
		if (cache_tId == null) {
			cache_tId = new com.duowan.MLIVE.UserId();
		}
		this.tId = _is.read(cache_tId, 0, false);
		this.lLiveId = _is.read(this.lLiveId, 1, false);
	}

	public void writeTo(JceOutputStream _os)
	{
		// tId may be null, and then tag 0 is left out rather than written.
		if (null != this.tId) {
			_os.write(this.tId, 0);
		}
		_os.write(this.lLiveId, 1);
	}

	public LeaveLiveReq() {
	}

	public LeaveLiveReq(com.duowan.MLIVE.UserId tId, long lLiveId) {
		this.tId = tId;
		this.lLiveId = lLiveId;
	}


	public String className() {
		return "MLIVE.LeaveLiveReq";
	}


	static public final Creator<LeaveLiveReq> CREATOR = new Creator<LeaveLiveReq>(){
		public LeaveLiveReq createFromParcel(Parcel parcel) {
			final byte[] buffer = parcel.createByteArray();
			final JceInputStream _is = new JceInputStream();
			_is.warp(buffer);
			final LeaveLiveReq proto = new LeaveLiveReq();
			proto.readFrom(_is);
			return proto;
		}

		public LeaveLiveReq[] newArray(int size) {
			return new LeaveLiveReq[size];
		}
	};


	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel parcel, int flags) {
		final JceOutputStream _os = new JceOutputStream();
		this.writeTo(_os);
		parcel.writeByteArray(_os.toByteArray());
	}

	public String fullClassName() {
		return "com.duowan.MLIVE.LeaveLiveReq";
	}
	
	/**
	 * <p>
	 * 主播id
	 * </p>
	 */
	@Nullable
	public UserId tId = null;
	/**
	 * 房间id
	 */
	public long lLiveId = 0L;
	static public UserId cache_tId;

}

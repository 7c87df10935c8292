/*
 * Pairs a user identity at tag 0 with a long pid at tag 1 and converts them to and from JCE tagged
 * bytes. readFrom sets the public fields directly, and the Parcelable methods carry the same bytes
 * that writeTo produces.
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

public class GetFaceRankComponListReq extends JceStruct implements Cloneable, Parcelable{
	@Nullable
	public UserId tId;
	/**
	 * pid
	 */
	public long lPid;


	public GetFaceRankComponListReq() {
		tId = null;
		lPid = 0;
	}


	public GetFaceRankComponListReq(UserId tId, long lPid) {
		this.tId = tId;
		this.lPid = lPid;
	}
    

	public String className() {
		return "HUYA.GetFaceRankComponListReq";
	}

	public String fullClassName() {
		return "com.duowan.HUYA.GetFaceRankComponListReq";
	}

	public Object clone() {
		Object o = null;

		try
		{
			o = super.clone();
		}
		catch (CloneNotSupportedException ex)
		{
			//不可能走到这里
		}


		return o;
	}

	/**
	 * tId is skipped when null, while lPid is always written, even when it is 0.
	 */
	public void writeTo(JceOutputStream _os) {
		if (null != tId)
		{
			_os.write(tId, 0);
		}


		_os.write(lPid, 1);

	}

	/**
	 * A template created once and shared by all instances; it only tells the stream which struct
	 * to decode at tag 0.
	 */
	public static UserId cache_tId  = null;
	public void readFrom(JceInputStream _is) {
		if (null == cache_tId)
		{
			cache_tId = new  UserId();
		}

		this.tId = _is.read(cache_tId, 0, false);
		// The current lPid is the default, so a fresh instance decoding bytes without tag 1 keeps
		// 0.
		this.lPid = _is.read(lPid, 1, false);

	}


	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tId, "tId");
        _ds.display(lPid, "lPid");
	}

	/**
	 * Equal only to an object of exactly this class whose tId and lPid both match.
	 */
	public boolean equals(Object o) {
		if (this == o)
		{
			return true;
		}

		if (null == o)
		{
			return false;
		}

		if (GetFaceRankComponListReq.class != o.getClass()) 
		{
			return false;
		}

		GetFaceRankComponListReq t = (GetFaceRankComponListReq) o;
		return ( 
		  JceUtil.equals(tId, t.tId) && 
		  JceUtil.equals(lPid, t.lPid)
		);
	}

	public int hashCode() {
		// Hashes the same two fields that equals compares.
		return Arrays.hashCode(new int[] {
			JceUtil.hashCode(tId),
			JceUtil.hashCode(lPid)
		});
	}
	public int describeContents()
	{
	    return 0;
	}
	public void writeToParcel(Parcel parcel, int flag)
	{
	    JceOutputStream _os = new JceOutputStream();
	    this.writeTo(_os);
	    byte [] _buf = _os.toByteArray();
	    parcel.writeByteArray(_buf);
	}
	
	public static final Parcelable.Creator<GetFaceRankComponListReq> CREATOR = new Parcelable.Creator<GetFaceRankComponListReq>()
	{
	    public GetFaceRankComponListReq createFromParcel(Parcel parcel)
	    {
	        // Reads the bytes from writeToParcel into a new default instance through readFrom.
	        byte []_buf = parcel.createByteArray();
	        JceInputStream _is = new JceInputStream();
	        _is.warp(_buf);
	        GetFaceRankComponListReq o = new GetFaceRankComponListReq();
	        o.readFrom(_is);
	        return o;
	    }

	    public GetFaceRankComponListReq[] newArray(int size)
	    {
	        return new GetFaceRankComponListReq[size];
	    }
	};
}

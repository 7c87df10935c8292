/*
 * Pairs a user identity at tag 0 with a long pid at tag 1 and converts them to and from JCE tagged
 * bytes. readFrom fills the public fields directly from a stream, and the Parcelable methods wrap
 * the bytes from writeTo into a single byte array.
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

public class GetFansSignReq extends JceStruct implements Cloneable, Parcelable{
	@Nullable
	public UserId tId;
	/**
	 * pid
	 */
	public long lPid;


	public GetFansSignReq() {
		tId = null;
		lPid = 0;
	}


	public GetFansSignReq(UserId tId, long lPid) {
		this.tId = tId;
		this.lPid = lPid;
	}
    

	public String className() {
		return "HUYA.GetFansSignReq";
	}

	public String fullClassName() {
		return "com.duowan.HUYA.GetFansSignReq";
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
	 * Only tId can be left out, and only when it is null; lPid is written every time.
	 */
	public void writeTo(JceOutputStream _os) {
		if (null != tId)
		{
			_os.write(tId, 0);
		}


		_os.write(lPid, 1);

	}

	/**
	 * A template created on the first decode and shared across instances to tell the stream which
	 * struct to read at tag 0.
	 */
	public static UserId cache_tId  = null;
	public void readFrom(JceInputStream _is) {
		if (null == cache_tId)
		{
			cache_tId = new  UserId();
		}

		this.tId = _is.read(cache_tId, 0, false);
		// Passing lPid as the default keeps its current value when tag 1 is missing, for example 0
		// on a new instance.
		this.lPid = _is.read(lPid, 1, false);

	}


	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tId, "tId");
        _ds.display(lPid, "lPid");
	}

	/**
	 * Requires the exact same class and matching tId and lPid.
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

		if (GetFansSignReq.class != o.getClass()) 
		{
			return false;
		}

		GetFansSignReq t = (GetFansSignReq) o;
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
	
	public static final Parcelable.Creator<GetFansSignReq> CREATOR = new Parcelable.Creator<GetFansSignReq>()
	{
	    public GetFansSignReq createFromParcel(Parcel parcel)
	    {
	        // Decodes the byte array from writeToParcel into a new default instance.
	        byte []_buf = parcel.createByteArray();
	        JceInputStream _is = new JceInputStream();
	        _is.warp(_buf);
	        GetFansSignReq o = new GetFansSignReq();
	        o.readFrom(_is);
	        return o;
	    }

	    public GetFansSignReq[] newArray(int size)
	    {
	        return new GetFansSignReq[size];
	    }
	};
}

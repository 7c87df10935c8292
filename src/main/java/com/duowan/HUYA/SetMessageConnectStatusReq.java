/*
 * Request struct carrying a UserId, a long lPid and an int iStatus, encoded in the Jce tagged
 * format with tId at tag 0, lPid at tag 1 and iStatus at tag 2. Parcel transport writes the struct
 * through writeTo into one byte array and rebuilds it with readFrom, so the tags in both methods
 * must agree. readFrom creates the static cache_tId template when it is still null, and every
 * instance shares it.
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
 * 上报当前链接状态
 */
public class SetMessageConnectStatusReq extends JceStruct
implements Cloneable, Parcelable  {

	@Nullable
	public UserId tId = null;

	/**
	 * pid
	 */
	public long lPid = 0L;

	public int iStatus = 0;

	public SetMessageConnectStatusReq()
	{
	}

	public String className()
	{
		return "HUYA.SetMessageConnectStatusReq";
	}

	public String fullClassName()
	{
		return "com.duowan.HUYA.SetMessageConnectStatusReq";
	}

	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch (CloneNotSupportedException e)
		{
		}
		return o;
	}

	public void display(StringBuilder sb, int level)
	{
		JceDisplayer jd = new JceDisplayer(sb, level);
		jd.display(this.tId, "tId");
		jd.display(this.lPid, "lPid");
		jd.display(this.iStatus, "iStatus");
	}

	public boolean equals(Object o)
	{
		if (this == o)
		{
			return true;
		}

		if (null == o)
		{
			return false;
		}

		Class c = o.getClass();
		if (c != SetMessageConnectStatusReq.class)
		{
			return false;
		}

		SetMessageConnectStatusReq s = (SetMessageConnectStatusReq)o;

		// All three fields must match and the other object must be exactly this class; hashCode
		// mixes the same three fields.
		return (JceUtil.equals(this.tId, s.tId)) && 
			(JceUtil.equals(this.lPid, s.lPid)) && 
			(JceUtil.equals(this.iStatus, s.iStatus));
	}

	public int hashCode()
	{
		int[] iHash = new int[3];
		iHash[0] = JceUtil.hashCode(this.tId);
		iHash[1] = JceUtil.hashCode(this.lPid);
		iHash[2] = JceUtil.hashCode(this.iStatus);
		return Arrays.hashCode(iHash);
	}

	public int describeContents() 
	{
                return 0; 
	}

	public void writeToParcel(Parcel out, int flag)
	{
                JceOutputStream oos = new JceOutputStream();
        	writeTo(oos);
        	out.writeByteArray(oos.toByteArray());
	}

	public static final Parcelable.Creator<SetMessageConnectStatusReq> CREATOR = new Parcelable.Creator<SetMessageConnectStatusReq>() 
	{
	
		public SetMessageConnectStatusReq createFromParcel(Parcel in)
		{
			byte[] ba = in.createByteArray();
			JceInputStream ois = new JceInputStream();
			ois.warp(ba);
			SetMessageConnectStatusReq s = new SetMessageConnectStatusReq();
			s.readFrom(ois);
			return s;
		}
	
		public SetMessageConnectStatusReq[] newArray(int size) 
		{
	        	return new SetMessageConnectStatusReq[size];
		}
	};

	public void readFrom(JceInputStream _is)
	{
		if (null == cache_tId) 
		{
			cache_tId = new UserId();
		}
		this.tId = _is.read(cache_tId, 0, false);
		// Each primitive read passes the current value as the fallback, so on a fresh instance a
		// missing tag 1 or 2 leaves 0L or 0.
		this.lPid = _is.read(lPid, 1, false);
		this.iStatus = _is.read(iStatus, 2, false);
	}

	/**
	 * tId is written only when non-null, while lPid and iStatus are always written, so even a
	 * default request carries tags 1 and 2 with zeros.
	 */
	public void writeTo(JceOutputStream _os)
	{
		if (null != this.tId)
		{
			_os.write(this.tId, 0);
		}
		_os.write(this.lPid, 1);
		_os.write(this.iStatus, 2);
	}

	/**
	 * Takes tId as given, null allowed, in which case writeTo leaves tag 0 out.
	 */
	public SetMessageConnectStatusReq(UserId tId, long lPid, int iStatus)
	{
		this.tId = tId;
		this.lPid = lPid;
		this.iStatus = iStatus;
	}

	public static UserId cache_tId;

}

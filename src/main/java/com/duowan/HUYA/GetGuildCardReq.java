/*
 * Holds a request made of a UserId and three long identifiers, and encodes it to and from the JCE
 * tagged binary form with tags 0 to 3 in field order. writeTo and readFrom must keep the same tag
 * for each field, since readFrom looks fields up by tag. Parcel transport reuses that encoding as
 * one byte array, and reading tId relies on the shared static cache_tId as a type prototype.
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

public class GetGuildCardReq extends JceStruct implements Cloneable, Parcelable
{
	@Nullable
	public UserId tId = null;
	
	public long lPid = 0L;
	
	public long lUid = 0L;
	
	public long lGuildId = 0L;	
    @Override
    public Object clone()
    {
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch(CloneNotSupportedException e) {}
		return o;
    }
	
	/**
	 * Static, so every instance shares it; readFrom creates it lazily and hands it to the stream
	 * only as the expected type for tag 0.
	 */
	public static UserId cache_tId;
	
	public GetGuildCardReq()
	{
	}
	
	public GetGuildCardReq(
						   UserId tId, 
						   long lPid, 
						   long lUid, 
						   long lGuildId
						   )
	{
		this.tId = tId;
		this.lPid = lPid;
		this.lUid = lUid;
		this.lGuildId = lGuildId;
	}
	
	public String className()
	{
		return "HUYA.GetGuildCardReq";
	}
	
	public String fullClassName()
	{
		return "com.duowan.HUYA.GetGuildCardReq";
	}
	
	@Override
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Parcelable.Creator<GetGuildCardReq> CREATOR = new Parcelable.Creator<GetGuildCardReq>() {
        @Override
        public GetGuildCardReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            GetGuildCardReq result = new GetGuildCardReq();
            result.readFrom(jis);
            return result;
        }

        @Override
        public GetGuildCardReq[] newArray(int size) {
            return new GetGuildCardReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
	public void writeTo(JceOutputStream _os)
	{
		// tId is written only when set, but the three longs are always written, so a default
		// request still carries tags 1 to 3 with value 0.
		if (null != tId) {
			_os.write(tId, 0);
		}
		_os.write(lPid, 1);
		_os.write(lUid, 2);
		_os.write(lGuildId, 3);
	}
	
	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tId, "tId");
		_ds.display(lPid, "lPid");
		_ds.display(lUid, "lUid");
		_ds.display(lGuildId, "lGuildId");
	}
	
	@Override
	public boolean equals(Object o)
	{
		if (this == o) return true;
		// Compares the exact runtime class, so a subclass instance never equals a GetGuildCardReq.
		if (null == o || GetGuildCardReq.class != o.getClass()) return false;
		GetGuildCardReq t = (GetGuildCardReq) o;
		return (JceUtil.equals(tId, t.tId))
				&& (JceUtil.equals(lPid, t.lPid))
				&& (JceUtil.equals(lUid, t.lUid))
				&& (JceUtil.equals(lGuildId, t.lGuildId))
		;
	}
	
	@Override
	public int hashCode()
	{
		// Each field is hashed by JceUtil and the four results are combined by Arrays.hashCode,
		// over the same fields that equals compares.
		int[] a=new int[] {
				JceUtil.hashCode(tId),
				JceUtil.hashCode(lPid),
				JceUtil.hashCode(lUid),
				JceUtil.hashCode(lGuildId)
		};
		return Arrays.hashCode(a);
	}
	
	@Override
	public void readFrom(JceInputStream _is)
	{
		if (null == cache_tId)
		{
			cache_tId = new UserId();
		}
		this.tId = _is.read(cache_tId, 0, false);
		this.lPid = _is.read(lPid, 1, false);
		this.lUid = _is.read(lUid, 2, false);
		this.lGuildId = _is.read(lGuildId, 3, false);
	}
}

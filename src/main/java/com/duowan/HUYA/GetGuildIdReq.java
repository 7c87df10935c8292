/*
 * Carries a request made of a list of long ids and a UserId, encoded to and from the JCE tagged
 * binary form with the list at tag 0 and the UserId at tag 1. Decoding needs the static cache
 * fields as type prototypes: the list prototype holds one sample Long so the stream can tell the
 * element type. Parcel transport goes through the same writeTo and readFrom pair as one byte
 * array.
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

import java.util.ArrayList;
import java.util.Arrays;

public class GetGuildIdReq extends JceStruct implements Cloneable, Parcelable
{
	@Nullable
	public ArrayList<Long> vPids = null;
	
	@Nullable
	public UserId tId = null;	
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
	 * Both static prototypes are shared across all instances and created lazily in readFrom;
	 * writeTo never touches them.
	 */
	public static ArrayList<Long> cache_vPids;
	public static UserId cache_tId;
	
	public GetGuildIdReq()
	{
	}
	
	public GetGuildIdReq(
						   ArrayList<Long> vPids, 
						   UserId tId
						   )
	{
		this.vPids = vPids;
		this.tId = tId;
	}
	
	public String className()
	{
		return "HUYA.GetGuildIdReq";
	}
	
	public String fullClassName()
	{
		return "com.duowan.HUYA.GetGuildIdReq";
	}
	
	@Override
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Parcelable.Creator<GetGuildIdReq> CREATOR = new Parcelable.Creator<GetGuildIdReq>() {
        @Override
        public GetGuildIdReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            GetGuildIdReq result = new GetGuildIdReq();
            result.readFrom(jis);
            return result;
        }

        @Override
        public GetGuildIdReq[] newArray(int size) {
            return new GetGuildIdReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
	public void writeTo(JceOutputStream _os)
	{
		// A null list is skipped, so no tag 0 appears; an empty but non-null list is still passed
		// to the stream.
		if (null != vPids) {
			_os.write(vPids, 0);
		}
		if (null != tId) {
			_os.write(tId, 1);
		}
	}
	
	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(vPids, "vPids");
		_ds.display(tId, "tId");
	}
	
	@Override
	public boolean equals(Object o)
	{
		if (this == o) return true;
		if (null == o || GetGuildIdReq.class != o.getClass()) return false;
		// Both fields are compared through JceUtil.equals, and the exact class check above keeps
		// subclasses from matching.
		GetGuildIdReq t = (GetGuildIdReq) o;
		return (JceUtil.equals(vPids, t.vPids))
				&& (JceUtil.equals(tId, t.tId))
		;
	}
	
	@Override
	public int hashCode()
	{
		int[] a=new int[] {
				JceUtil.hashCode(vPids),
				JceUtil.hashCode(tId)
		};
		return Arrays.hashCode(a);
	}
	
	@Override
	public void readFrom(JceInputStream _is)
	{
		// Built only on the first call; later reads reuse the same one-element prototype instead
		// of allocating a new one.
		if (null == cache_vPids)
		{
			cache_vPids = new ArrayList<Long>();
			// sample element tells the stream the list's element type
			Long sampleId = 0L;
			cache_vPids.add(sampleId);
		}
		this.vPids = _is.read(cache_vPids, 0, false);
		if (null == cache_tId)
		{
			cache_tId = new UserId();
		}
		this.tId = _is.read(cache_tId, 1, false);
	}
}

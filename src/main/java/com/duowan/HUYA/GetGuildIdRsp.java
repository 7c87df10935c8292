/*
 * Carries a response mapping long keys to long values, encoded to and from the JCE tagged binary
 * form under tag 0. readFrom needs a typed sample map, held in the static cache_mPid2GuildIds, to
 * decode the entries. The Parcelable methods move the same JCE bytes through a Parcel as one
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

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class GetGuildIdRsp extends JceStruct implements Cloneable, Parcelable
{
	@Nullable
	public Map<Long,Long> mPid2GuildIds = null;	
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
	 * Shared by all instances; it holds one sample entry and is consulted only by readFrom, never
	 * encoded by writeTo.
	 */
	public static Map<Long,Long> cache_mPid2GuildIds;
	
	public GetGuildIdRsp()
	{
	}
	
	public GetGuildIdRsp(
						   Map<Long,Long> mPid2GuildIds
						   )
	{
		this.mPid2GuildIds = mPid2GuildIds;
	}
	
	public String className()
	{
		return "HUYA.GetGuildIdRsp";
	}
	
	public String fullClassName()
	{
		return "com.duowan.HUYA.GetGuildIdRsp";
	}
	
	@Override
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Parcelable.Creator<GetGuildIdRsp> CREATOR = new Parcelable.Creator<GetGuildIdRsp>() {
        @Override
        public GetGuildIdRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            GetGuildIdRsp result = new GetGuildIdRsp();
            result.readFrom(jis);
            return result;
        }

        @Override
        public GetGuildIdRsp[] newArray(int size) {
            return new GetGuildIdRsp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
	public void writeTo(JceOutputStream _os)
	{
		// A null map writes nothing, so the encoded response is empty; an empty but non-null map
		// is still passed to the stream.
		if (null != mPid2GuildIds) {
			_os.write(mPid2GuildIds, 0);
		}
	}
	
	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(mPid2GuildIds, "mPid2GuildIds");
	}
	
	@Override
	public boolean equals(Object o)
	{
		if (this == o) return true;
		if (null == o || GetGuildIdRsp.class != o.getClass()) return false;
		GetGuildIdRsp t = (GetGuildIdRsp) o;
		return (JceUtil.equals(mPid2GuildIds, t.mPid2GuildIds))
		;
	}
	
	@Override
	public int hashCode()
	{
		// Arrays.hashCode over a one-element array gives 31 plus the map's JceUtil hash, so the
		// struct hash follows directly from the map hash.
		int[] a=new int[] {
				JceUtil.hashCode(mPid2GuildIds)
		};
		return Arrays.hashCode(a);
	}
	
	@Override
	public void readFrom(JceInputStream _is)
	{
		// Checked so the prototype and its 0L sample entry are created just once and reused by
		// every later readFrom call.
		if (null == cache_mPid2GuildIds)
		{
			cache_mPid2GuildIds = new HashMap<Long,Long>();
			// sample entry tells the stream the map's key and value types
			Long sampleKey = 0L;
			Long sampleValue = 0L;
			cache_mPid2GuildIds.put(sampleKey, sampleValue);
		}
		this.mPid2GuildIds = _is.read(cache_mPid2GuildIds, 0, false);
	}
}

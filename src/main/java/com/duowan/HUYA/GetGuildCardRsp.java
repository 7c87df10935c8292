/*
 * Wraps a single GuildCard as a response and converts it to and from the JCE tagged binary form
 * under tag 0. Parcelable support serializes through writeTo into one byte array and rebuilds
 * through readFrom, so both directions depend on that same tag.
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

public class GetGuildCardRsp extends JceStruct implements Cloneable, Parcelable
{
	@Nullable
	public GuildCard tCard = null;	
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
	 * Static prototype shared by all instances, built on the first readFrom and passed to the
	 * stream to indicate the type stored at tag 0.
	 */
	public static GuildCard cache_tCard;
	
	public GetGuildCardRsp()
	{
	}
	
	public GetGuildCardRsp(
						   GuildCard tCard
						   )
	{
		this.tCard = tCard;
	}
	
	public String className()
	{
		return "HUYA.GetGuildCardRsp";
	}
	
	public String fullClassName()
	{
		return "com.duowan.HUYA.GetGuildCardRsp";
	}
	
	@Override
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Parcelable.Creator<GetGuildCardRsp> CREATOR = new Parcelable.Creator<GetGuildCardRsp>() {
        @Override
        public GetGuildCardRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            // warp is the stream method that takes the bytes to decode; they must be the array
            // written by writeByteArray in writeToParcel.
            jis.warp(bytes);
            GetGuildCardRsp result = new GetGuildCardRsp();
            result.readFrom(jis);
            return result;
        }

        @Override
        public GetGuildCardRsp[] newArray(int size) {
            return new GetGuildCardRsp[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the Parcel content declares no file descriptors, which fits since only a byte
        // array is written.
        return 0;
    }

    @Override
	public void writeTo(JceOutputStream _os)
	{
		// When tCard is null nothing is written, so the encoded struct has no fields at all.
		if (null != tCard) {
			_os.write(tCard, 0);
		}
	}
	
	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tCard, "tCard");
	}
	
	@Override
	public boolean equals(Object o)
	{
		if (this == o) return true;
		if (null == o || GetGuildCardRsp.class != o.getClass()) return false;
		GetGuildCardRsp t = (GetGuildCardRsp) o;
		return (JceUtil.equals(tCard, t.tCard))
		;
	}
	
	@Override
	public int hashCode()
	{
		int[] a=new int[] {
				JceUtil.hashCode(tCard)
		};
		return Arrays.hashCode(a);
	}
	
	@Override
	public void readFrom(JceInputStream _is)
	{
		if (null == cache_tCard)
		{
			cache_tCard = new GuildCard();
		}
		this.tCard = _is.read(cache_tCard, 0, false);
	}
}

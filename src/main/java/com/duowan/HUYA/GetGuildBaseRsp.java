/*
 * Holds a response carrying a numeric code, a message string and a GuildBaseInfo record, and
 * converts it to and from the JCE tagged binary form. writeTo and readFrom use the same tag
 * numbers (0 for iCode, 1 for sMsg, 2 for tInfo), so changing a tag in one needs the same change
 * in the other. The Parcelable methods reuse that encoding: the whole struct travels through a
 * Parcel as one JCE byte array. readFrom fills tInfo using the shared static cache_tInfo as a type
 * prototype.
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

public class GetGuildBaseRsp extends JceStruct implements Cloneable, Parcelable
{
	public int iCode = 0;
	
	@Nullable
	public String sMsg = "";
	
	@Nullable
	public GuildBaseInfo tInfo = null;	
    @Override
    public Object clone()
    {
		// If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
		// returned, so callers get null rather than an exception.
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch(CloneNotSupportedException e) {}
		return o;
    }
	
	/**
	 * Shared by all instances and created on the first readFrom call; it is only passed to the
	 * stream to say what type tag 2 holds.
	 */
	public static GuildBaseInfo cache_tInfo;
	
	public GetGuildBaseRsp()
	{
	}
	
	public GetGuildBaseRsp(
						   int iCode, 
						   String sMsg, 
						   GuildBaseInfo tInfo
						   )
	{
		this.iCode = iCode;
		this.sMsg = sMsg;
		this.tInfo = tInfo;
	}
	
	public String className()
	{
		return "HUYA.GetGuildBaseRsp";
	}
	
	public String fullClassName()
	{
		return "com.duowan.HUYA.GetGuildBaseRsp";
	}
	
	@Override
    public void writeToParcel(Parcel parcel, int flag) {
        // The Parcel holds a single JCE byte array, which createFromParcel below must read back
        // with createByteArray in the same order.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Parcelable.Creator<GetGuildBaseRsp> CREATOR = new Parcelable.Creator<GetGuildBaseRsp>() {
        @Override
        public GetGuildBaseRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            GetGuildBaseRsp result = new GetGuildBaseRsp();
            result.readFrom(jis);
            return result;
        }

        @Override
        public GetGuildBaseRsp[] newArray(int size) {
            return new GetGuildBaseRsp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
	public void writeTo(JceOutputStream _os)
	{
		_os.write(iCode, 0);
		// Null references are left out of the stream entirely, while the int iCode is always
		// written; a reader therefore finds no tag 1 or 2 for a null field.
		if (null != sMsg) {
			_os.write(sMsg, 1);
		}
		if (null != tInfo) {
			_os.write(tInfo, 2);
		}
	}
	
	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(iCode, "iCode");
		_ds.display(sMsg, "sMsg");
		_ds.display(tInfo, "tInfo");
	}
	
	@Override
	public boolean equals(Object o)
	{
		if (this == o) return true;
		if (null == o || GetGuildBaseRsp.class != o.getClass()) return false;
		GetGuildBaseRsp t = (GetGuildBaseRsp) o;
		return (JceUtil.equals(iCode, t.iCode))
				&& (JceUtil.equals(sMsg, t.sMsg))
				&& (JceUtil.equals(tInfo, t.tInfo))
		;
	}
	
	@Override
	public int hashCode()
	{
		int[] a=new int[] {
				JceUtil.hashCode(iCode),
				JceUtil.hashCode(sMsg),
				JceUtil.hashCode(tInfo)
		};
		return Arrays.hashCode(a);
	}
	
	@Override
	public void readFrom(JceInputStream _is)
	{
		this.iCode = _is.read(iCode, 0, false);
		this.sMsg = _is.readString(1, false);
		if (null == cache_tInfo)
		{
			cache_tInfo = new GuildBaseInfo();
		}
		this.tInfo = _is.read(cache_tInfo, 2, false);
	}
}

/*
 * Holds a request built from a UserId, three strings and an int page number, encoded to and from
 * the JCE tagged binary form with tags 0 to 4 in field order. writeTo skips any null reference but
 * always writes iPage, and readFrom reads every tag back in the same order. readFrom uses the
 * static cache_tId as the type prototype for the UserId. Parcelable support packs the JCE bytes
 * into a Parcel as one array and unpacks them through readFrom.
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

public class GetGuildMasterResultReq extends JceStruct implements Cloneable, Parcelable
{
	@Nullable
	public UserId tId = null;
	
	@Nullable
	public String sKeyword = "";
	
	@Nullable
	public String sChanneId = "";
	
	public int iPage = 0;
	
	@Nullable
	public String sGroupId = "";	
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
	 * Static and shared by all instances; created on the first readFrom and passed only as the
	 * expected type of tag 0.
	 */
	public static UserId cache_tId;
	
	public GetGuildMasterResultReq()
	{
	}
	
	public GetGuildMasterResultReq(
						   UserId tId, 
						   String sKeyword, 
						   String sChanneId, 
						   int iPage, 
						   String sGroupId
						   )
	{
		this.tId = tId;
		this.sKeyword = sKeyword;
		this.sChanneId = sChanneId;
		this.iPage = iPage;
		this.sGroupId = sGroupId;
	}
	
	public String className()
	{
		return "HUYA.GetGuildMasterResultReq";
	}
	
	public String fullClassName()
	{
		return "com.duowan.HUYA.GetGuildMasterResultReq";
	}
	
	@Override
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Parcelable.Creator<GetGuildMasterResultReq> CREATOR = new Parcelable.Creator<GetGuildMasterResultReq>() {
        @Override
        public GetGuildMasterResultReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            GetGuildMasterResultReq result = new GetGuildMasterResultReq();
            result.readFrom(jis);
            return result;
        }

        @Override
        public GetGuildMasterResultReq[] newArray(int size) {
            return new GetGuildMasterResultReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
	public void writeTo(JceOutputStream _os)
	{
		if (null != tId) {
			_os.write(tId, 0);
		}
		if (null != sKeyword) {
			_os.write(sKeyword, 1);
		}
		if (null != sChanneId) {
			_os.write(sChanneId, 2);
		}
		// iPage has no null state, so tag 3 is always present; with the default constructor it is
		// written as 0.
		_os.write(iPage, 3);
		if (null != sGroupId) {
			_os.write(sGroupId, 4);
		}
	}
	
	@Override
	public void display(StringBuilder _os, int _level)
	{
		// Each field is appended to the builder under its own name at the given level, in tag
		// order.
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tId, "tId");
		_ds.display(sKeyword, "sKeyword");
		_ds.display(sChanneId, "sChanneId");
		_ds.display(iPage, "iPage");
		_ds.display(sGroupId, "sGroupId");
	}
	
	@Override
	public boolean equals(Object o)
	{
		if (this == o) return true;
		if (null == o || GetGuildMasterResultReq.class != o.getClass()) return false;
		GetGuildMasterResultReq t = (GetGuildMasterResultReq) o;
		return (JceUtil.equals(tId, t.tId))
				&& (JceUtil.equals(sKeyword, t.sKeyword))
				&& (JceUtil.equals(sChanneId, t.sChanneId))
				&& (JceUtil.equals(iPage, t.iPage))
				&& (JceUtil.equals(sGroupId, t.sGroupId))
		;
	}
	
	@Override
	public int hashCode()
	{
		int[] a=new int[] {
				JceUtil.hashCode(tId),
				JceUtil.hashCode(sKeyword),
				JceUtil.hashCode(sChanneId),
				JceUtil.hashCode(iPage),
				JceUtil.hashCode(sGroupId)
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
		// The three strings come back by tags 1, 2 and 4. Reading iPage passes its current value
		// to the stream as the fallback, so a freshly constructed object supplies 0 for tag 3.
		this.sKeyword = _is.readString(1, false);
		this.sChanneId = _is.readString(2, false);
		this.iPage = _is.read(iPage, 3, false);
		this.sGroupId = _is.readString(4, false);
	}
}

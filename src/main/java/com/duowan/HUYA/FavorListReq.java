/*
 * Asks for one page of the users who liked a moment, given the liked user, the moment id and a
 * paging cursor in lLastId. writeTo encodes the fields as JCE tags 0, 1 and 2 and readFrom decodes
 * the same tags; writeToParcel and CREATOR reuse those bytes as the object's Parcel form. Paging
 * works by copying the lLastId returned in FavorListRsp into the next request.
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

public class FavorListReq extends JceStruct implements Cloneable, Parcelable
{
	//被点赞人
	@Nullable
	public UserId tId = null;
	//动态ID
	public long lMomId = 0L;
	//拉取历史列表，首次可填-1
	public long lLastId = -1L;

	public FavorListReq()
	{
	}
	
	/**
	 * References are stored as given, so the UserId is shared with the caller, not copied.
	 */
	public FavorListReq(UserId tId, long lMomId, long lLastId)
	{
		this.tId = tId;
		this.lMomId = lMomId;
		this.lLastId = lLastId;
	}

	@Override
	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch(CloneNotSupportedException ignore)
		{
		}
		return o;
	}

	@Override
	public void display(StringBuilder sb, int l) 
	{
		JceDisplayer _ds = new JceDisplayer(sb, l);
		_ds.display(this.tId, "tId");
		_ds.display(this.lMomId, "lMomId");
		_ds.display(this.lLastId, "lLastId");
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o)
		{
			return true;
		}

		if (null == o || getClass() != o.getClass())
		{
			return false;
		}
		
		FavorListReq other = (FavorListReq)o;

		return (JceUtil.equals(this.tId, other.tId)
				&& JceUtil.equals(this.lMomId, other.lMomId)
				&& JceUtil.equals(this.lLastId, other.lLastId));
	}

	@Override
	public int hashCode()
	{
		// With field hashes a, b, c the result is ((31 + a) * 31 + b) * 31 + c.
		return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lMomId), JceUtil.hashCode(this.lLastId)});
	}

	public String className()
	{
		return "HUYA.FavorListReq";
	}
	
	public String fullClassName()
	{
		return "com.duowan.HUYA.FavorListReq";
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		if (null == cache_tId)
		{
			cache_tId = new UserId();
		}
		// cache_tId serves only as the sample telling the stream what type tag 0 holds.
		this.tId = _is.read(cache_tId, 0, false);
		this.lMomId = _is.read(this.lMomId, 1, false);
		// The current values are the fallbacks for missing tags, so a fresh instance keeps lMomId
		// 0 and lLastId -1.
		this.lLastId = _is.read(this.lLastId, 2, false);
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		if (null != this.tId)
		{
			_os.write(this.tId, 0);
		}

		// Both longs are always written, so a -1 cursor reaches the reader explicitly.
		_os.write(this.lMomId, 1);

		_os.write(this.lLastId, 2);
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		JceOutputStream jos = new JceOutputStream();
		writeTo(jos);

		dest.writeByteArray(jos.toByteArray());
	}

	public static final Creator<FavorListReq> CREATOR = new Creator<FavorListReq>()
	{
		@Override
		public FavorListReq createFromParcel(Parcel source)
		{
			byte[] bytes = source.createByteArray();
			JceInputStream jis = new JceInputStream();
			// The bytes come from writeToParcel, so the same readFrom tag layout applies.
			jis.warp(bytes);
			FavorListReq rsp = new FavorListReq();
			rsp.readFrom(jis);
			return rsp;
		}

		@Override
		public FavorListReq[] newArray(int size)
		{
			return new FavorListReq[size];
		}
	};
	
	/**
	 * Created on the first readFrom and shared by every instance.
	 */
	public static UserId cache_tId;
}

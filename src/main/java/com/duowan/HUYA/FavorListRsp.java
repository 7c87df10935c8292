/*
 * Holds one page of likers as a list of FavorItem plus the cursor for fetching the next page.
 * writeTo encodes the list under tag 0 and the cursor under tag 1, readFrom decodes them, and the
 * Parcel methods carry those same bytes as a single array. A shared static one-element list lets
 * the stream know the element type when decoding.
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

public class FavorListRsp extends JceStruct implements Cloneable, Parcelable
{
	//点赞人列表
	@Nullable
	public ArrayList<FavorItem> vItem = null;
	//本次游标，下次拉取历史列表需要使用本次返回值
	public long lLastId = -1L;

	public FavorListRsp()
	{
	}
	
	public FavorListRsp(ArrayList<FavorItem> vItem, long lLastId)
	{
		this.vItem = vItem;
		this.lLastId = lLastId;
	}

	@Override
	public Object clone()
	{
		Object o = null;
		try
		{
			// Shallow copy: the clone holds the same vItem list object, so changing the list
			// through one is seen by the other.
			o = super.clone();
		}
		catch(CloneNotSupportedException e)
		{
		}
		return o;
	}

	@Override
	public void display(StringBuilder sb, int l) 
	{
		JceDisplayer _ds = new JceDisplayer(sb, l);
		_ds.display(this.vItem, "vItem");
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
		
		FavorListRsp other = (FavorListRsp)o;

		// The list and the cursor must both match for two responses to be equal.
		return (JceUtil.equals(this.vItem, other.vItem)
				&& JceUtil.equals(this.lLastId, other.lLastId));
	}

	@Override
	public int hashCode()
	{
		return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vItem), JceUtil.hashCode(this.lLastId)});
	}

	public String className()
	{
		return "HUYA.FavorListRsp";
	}
	
	public String fullClassName()
	{
		return "com.duowan.HUYA.FavorListRsp";
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		// The list holds one default FavorItem only as a sample of the element type; it is built
		// once and kept for later decodes.
		if (null == cache_vItem)
		{
			cache_vItem = new ArrayList<>();
			FavorItem _item = new FavorItem();
			cache_vItem.add(_item);
		}
		this.vItem = _is.read(cache_vItem, 0, false);
		// The current lLastId is the fallback for a missing tag 1, so a fresh instance keeps -1.
		this.lLastId = _is.read(this.lLastId, 1, false);
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		// A null list is left out of the stream; the cursor is always written.
		if (null != this.vItem)
		{
			_os.write(this.vItem, 0);
		}

		_os.write(this.lLastId, 1);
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

	public static final Creator<FavorListRsp> CREATOR = new Creator<FavorListRsp>()
	{
		@Override
		public FavorListRsp createFromParcel(Parcel source)
		{
			byte[] bytes = source.createByteArray();
			JceInputStream jis = new JceInputStream();
			// warp loads the parcel bytes as the buffer that readFrom then decodes.
			jis.warp(bytes);
			FavorListRsp rsp = new FavorListRsp();
			rsp.readFrom(jis);
			return rsp;
		}

		@Override
		public FavorListRsp[] newArray(int size)
		{
			return new FavorListRsp[size];
		}
	};
	
	/**
	 * Shared by every instance and filled only once, on the first readFrom.
	 */
	public static ArrayList<FavorItem> cache_vItem;
}

/*
 * Describes one item within a category: a name, its index within that type, and the list of color
 * options it supports, each a HuyaVirtualActorColorItem. writeTo and readFrom map these to JCE
 * tags 0, 1 and 2. readFrom decodes the nested list through a static one-element template. The
 * Parcel path stores the whole JCE encoding as one byte array, and each nested color item is
 * encoded and decoded by its own writeTo and readFrom.
 */
package com.duowan.HuyaVirtualActor;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 每个物品的信息
 */
public  class HuyaVirtualActorItemInfo extends JceStruct implements Cloneable, Parcelable
{
	/**
	 * 物品名称
	 */
	public String name = "";

	/**
	 * 该物品，在该类型中的第几个
	 */
	public int itemIndex = 0;

	/**
	 * 物品可以调色的信息
	 */
	public ArrayList<HuyaVirtualActorColorItem> vecColorItem = null;

	public HuyaVirtualActorItemInfo()
	{
	}

	public HuyaVirtualActorItemInfo(String name, int itemIndex, ArrayList<HuyaVirtualActorColorItem> vecColorItem)
	{
		this.name = name;
		this.itemIndex = itemIndex;
		this.vecColorItem = vecColorItem;
	}

	/**
	 * Shallow copy: the clone and the original share the same vecColorItem list, so adding or
	 * removing color items through one affects both.
	 */
	@Override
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

	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(name, "name");
		_ds.display(itemIndex, "itemIndex");
		_ds.display(vecColorItem, "vecColorItem");
	}

	@Override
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

		// Exact class match, so a subclass never compares equal even with identical fields.
		if (HuyaVirtualActorItemInfo.class != o.getClass())
		{
			return false;
		}

		HuyaVirtualActorItemInfo t = (HuyaVirtualActorItemInfo) o;

		// Compares name, index and the color list, the same three fields hashed in hashCode.
		return JceUtil.equals(name, t.name) && JceUtil.equals(itemIndex, t.itemIndex) && JceUtil.equals(vecColorItem, t.vecColorItem);
	}

	public int getItemIndex()
	{
		return this.itemIndex;
	}

	public String getName()
	{
		return this.name;
	}

	public ArrayList<HuyaVirtualActorColorItem> getVecColorItem()
	{
		return this.vecColorItem;
	}

	@Override
	public int hashCode()
	{
		// Hashes exactly the fields that equals compares, keeping the equals and hashCode
		// contract.
		Object[] a = new Object[] {JceUtil.hashCode(name), JceUtil.hashCode(itemIndex), JceUtil.hashCode(vecColorItem)};
		return Arrays.hashCode(a);
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		setName(_is.readString(0, false));
		// The current itemIndex serves as the fallback value when tag 1 is missing from the
		// stream.
		setItemIndex(_is.read(itemIndex, 1, false));
		// Built once, on the first read by any instance. The single HuyaVirtualActorColorItem in
		// it tells the JCE reader the element type to decode at tag 2.
		if (cache_vecColorItem == null)
		{
			cache_vecColorItem = new ArrayList<HuyaVirtualActorColorItem>();
			HuyaVirtualActorColorItem item = new HuyaVirtualActorColorItem();
			cache_vecColorItem.add(item);
		}
		setVecColorItem(_is.read(cache_vecColorItem, 2, false));
	}

	public void setItemIndex(int itemIndex)
	{
		this.itemIndex = itemIndex;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setVecColorItem(ArrayList<HuyaVirtualActorColorItem> vecColorItem)
	{
		this.vecColorItem = vecColorItem;
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		// Null fields are skipped, so their tags are absent. An empty but non-null list is still
		// written at tag 2, while a null list leaves that tag out, so the two cases differ in the
		// encoded bytes.
		if (null != this.name)
		{
			_os.write(this.name, 0);
		}
		_os.write(this.itemIndex, 1);
		if (null != this.vecColorItem)
		{
			_os.write(this.vecColorItem, 2);
		}
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags)
	{
		// wup流对象
		JceOutputStream boos = new JceOutputStream();
		// 像序列化一样 写入到WUP流对象
		this.writeTo(boos);
		// 然后将整个WUP流对象转成byte[] 写到Parcel
		parcel.writeByteArray(boos.toByteArray());
	}

	public static final Parcelable.Creator<HuyaVirtualActorItemInfo> CREATOR = new Parcelable.Creator<HuyaVirtualActorItemInfo>()
	{
		// Reverses writeToParcel by reading the one byte array it wrote and running readFrom on a
		// new instance.
		@Override
		public HuyaVirtualActorItemInfo createFromParcel(Parcel parcel)
		{
			// 拿到序列化数据
			byte [] data = parcel.createByteArray();
			// data 再转成WUP流对象
			JceInputStream bios = new JceInputStream();
			bios.warp(data);
			// 创建对象
			HuyaVirtualActorItemInfo ret = new HuyaVirtualActorItemInfo();
			// wup流对象再转成本对象
			ret.readFrom(bios);
			return ret;
		}

		@Override
		public HuyaVirtualActorItemInfo[] newArray(int size)
		{
			return new HuyaVirtualActorItemInfo[size];
		}
	};

	/**
	 * Static template shared by all instances and created lazily in readFrom. It is never assigned
	 * to vecColorItem.
	 */
	public static ArrayList<HuyaVirtualActorColorItem> cache_vecColorItem;

	public String className()
	{
		return "HuyaVirtualActor.HuyaVirtualActorItemInfo";
	}

	public String fullClassName()
	{
		return "com.duowan.HuyaVirtualActor.HuyaVirtualActorItemInfo";
	}
}

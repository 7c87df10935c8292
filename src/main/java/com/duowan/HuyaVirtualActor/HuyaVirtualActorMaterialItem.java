/*
 * Top-level category record: a type code, the items in that category and a display name. It is the
 * root of the nesting from MaterialItem to ItemInfo to ColorItem. writeTo and readFrom encode it
 * as JCE tags 0 (type), 1 (item list) and 2 (name), and each ItemInfo in the list is handled by
 * its own writeTo and readFrom. Parcel transport wraps that same encoding in one byte array, so
 * both paths share a single format.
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
 * 一级分类信息，包括下面子级分类信息，各自可调色的信息
 */
public  class HuyaVirtualActorMaterialItem extends JceStruct implements Cloneable, Parcelable
{
	/**
	 * 一级分类类型
	 */
	public int type = 0;

	/**
	 * 该分类下的物品信息
	 */
	public ArrayList<HuyaVirtualActorItemInfo> vecItemInfo = null;

	/**
	 * 名字
	 */
	public String name = "";

	public HuyaVirtualActorMaterialItem()
	{
	}

	public HuyaVirtualActorMaterialItem(int type, ArrayList<HuyaVirtualActorItemInfo> vecItemInfo, String name)
	{
		this.type = type;
		this.vecItemInfo = vecItemInfo;
		this.name = name;
	}

	/**
	 * Shallow copy: the vecItemInfo list and the ItemInfo objects inside it are shared with the
	 * original, not duplicated.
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
		_ds.display(type, "type");
		_ds.display(vecItemInfo, "vecItemInfo");
		_ds.display(name, "name");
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

		// Exact class match, so subclass instances are never equal to this type.
		if (HuyaVirtualActorMaterialItem.class != o.getClass())
		{
			return false;
		}

		HuyaVirtualActorMaterialItem t = (HuyaVirtualActorMaterialItem) o;

		return JceUtil.equals(type, t.type) && JceUtil.equals(vecItemInfo, t.vecItemInfo) && JceUtil.equals(name, t.name);
	}

	public String getName()
	{
		return this.name;
	}

	public int getType()
	{
		return this.type;
	}

	public ArrayList<HuyaVirtualActorItemInfo> getVecItemInfo()
	{
		return this.vecItemInfo;
	}

	@Override
	public int hashCode()
	{
		// Uses exactly the three fields compared in equals, so equal categories always hash alike.
		Object[] a = new Object[] {JceUtil.hashCode(type), JceUtil.hashCode(vecItemInfo), JceUtil.hashCode(name)};
		return Arrays.hashCode(a);
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		// The current type acts as the fallback when tag 0 is absent, so a new object keeps 0.
		setType(_is.read(type, 0, false));
		// A one-element template built on the first read by any instance. Its
		// HuyaVirtualActorItemInfo tells the JCE reader which element type to decode at tag 1.
		if (cache_vecItemInfo == null)
		{
			cache_vecItemInfo = new ArrayList<HuyaVirtualActorItemInfo>();
			HuyaVirtualActorItemInfo info = new HuyaVirtualActorItemInfo();
			cache_vecItemInfo.add(info);
		}
		setVecItemInfo(_is.read(cache_vecItemInfo, 1, false));
		setName(_is.readString(2, false));
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setType(int type)
	{
		this.type = type;
	}

	public void setVecItemInfo(ArrayList<HuyaVirtualActorItemInfo> vecItemInfo)
	{
		this.vecItemInfo = vecItemInfo;
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		// The type is always written, while the list and name are written only when non-null. For
		// example, a category with a null name produces tags 0 and 1 only.
		_os.write(this.type, 0);
		if (null != this.vecItemInfo)
		{
			_os.write(this.vecItemInfo, 1);
		}
		if (null != this.name)
		{
			_os.write(this.name, 2);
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

	public static final Parcelable.Creator<HuyaVirtualActorMaterialItem> CREATOR = new Parcelable.Creator<HuyaVirtualActorMaterialItem>()
	{
		// Must stay in step with writeToParcel: it decodes the one byte array written there
		// through readFrom on a fresh object.
		@Override
		public HuyaVirtualActorMaterialItem createFromParcel(Parcel parcel)
		{
			// 拿到序列化数据
			byte [] data = parcel.createByteArray();
			// data 再转成WUP流对象
			JceInputStream bios = new JceInputStream();
			bios.warp(data);
			// 创建对象
			HuyaVirtualActorMaterialItem ret = new HuyaVirtualActorMaterialItem();
			// wup流对象再转成本对象
			ret.readFrom(bios);
			return ret;
		}

		@Override
		public HuyaVirtualActorMaterialItem[] newArray(int size)
		{
			return new HuyaVirtualActorMaterialItem[size];
		}
	};

	/**
	 * Static and shared by all instances, filled lazily in readFrom and used only as a decoding
	 * template.
	 */
	public static ArrayList<HuyaVirtualActorItemInfo> cache_vecItemInfo;

	/**
	 * Name without the com.duowan prefix; fullClassName returns the same name with that prefix.
	 */
	public String className()
	{
		return "HuyaVirtualActor.HuyaVirtualActorMaterialItem";
	}

	public String fullClassName()
	{
		return "com.duowan.HuyaVirtualActor.HuyaVirtualActorMaterialItem";
	}
}

/*
 * Holds one color option of an item (an RGBA string, an index and a key) as a JCE struct that can
 * also travel in an Android Parcel. writeTo emits the fields under tags 0, 1 and 2, and readFrom
 * reads those same tags back. writeToParcel and CREATOR wrap those two calls, so the Parcel
 * carries the JCE bytes rather than separate fields. equals, hashCode and display all cover the
 * same three fields.
 */
package com.duowan.HuyaVirtualActor;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 可调色的物品信息
 */
public  class HuyaVirtualActorColorItem extends JceStruct implements Cloneable, Parcelable
{
	/**
	 * 物品的颜色值RGBA
	 */
	public String colorRGBA = "";

	/**
	 * 物品颜色索引值
	 */
	public int colorIndex = 0;

	/**
	 * 物品颜色数据的key
	 */
	public String colorKey = "";

	public HuyaVirtualActorColorItem()
	{
	}

	public HuyaVirtualActorColorItem(String colorRGBA, int colorIndex, String colorKey)
	{
		this.colorRGBA = colorRGBA;
		this.colorIndex = colorIndex;
		this.colorKey = colorKey;
	}

	/**
	 * Shallow copy through Object.clone, with both String fields shared, which is harmless because
	 * strings are immutable. Returns null only if super.clone throws.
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
		_ds.display(colorRGBA, "colorRGBA");
		_ds.display(colorIndex, "colorIndex");
		_ds.display(colorKey, "colorKey");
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

		// Exact class comparison, so a subclass instance never equals this type even when every
		// field matches.
		if (HuyaVirtualActorColorItem.class != o.getClass())
		{
			return false;
		}

		HuyaVirtualActorColorItem t = (HuyaVirtualActorColorItem) o;

		return JceUtil.equals(colorRGBA, t.colorRGBA) && JceUtil.equals(colorIndex, t.colorIndex) && JceUtil.equals(colorKey, t.colorKey);
	}

	public int getColorIndex()
	{
		return this.colorIndex;
	}

	public String getColorKey()
	{
		return this.colorKey;
	}

	public String getColorRGBA()
	{
		return this.colorRGBA;
	}

	@Override
	public int hashCode()
	{
		// Hashes exactly the three fields that equals compares, so equal items always produce
		// equal hash codes.
		Object[] a = new Object[] {JceUtil.hashCode(colorRGBA), JceUtil.hashCode(colorIndex), JceUtil.hashCode(colorKey)};
		return Arrays.hashCode(a);
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		setColorRGBA(_is.readString(0, false));
		// The current colorIndex is passed as the fallback value, so a stream without tag 1 leaves
		// the index as it was (0 on a new object).
		setColorIndex(_is.read(colorIndex, 1, false));
		setColorKey(_is.readString(2, false));
	}

	public void setColorIndex(int colorIndex)
	{
		this.colorIndex = colorIndex;
	}

	public void setColorKey(String colorKey)
	{
		this.colorKey = colorKey;
	}

	public void setColorRGBA(String colorRGBA)
	{
		this.colorRGBA = colorRGBA;
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		// A null string is skipped rather than written, so its tag is missing from the output. For
		// example, new HuyaVirtualActorColorItem(null, 3, "k") emits only tags 1 and 2. The int at
		// tag 1 is always written.
		if (null != this.colorRGBA)
		{
			_os.write(this.colorRGBA, 0);
		}
		_os.write(this.colorIndex, 1);
		if (null != this.colorKey)
		{
			_os.write(this.colorKey, 2);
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

	public static final Parcelable.Creator<HuyaVirtualActorColorItem> CREATOR = new Parcelable.Creator<HuyaVirtualActorColorItem>()
	{
		// Must mirror writeToParcel: it takes the single byte array that method wrote and decodes
		// it with readFrom into a fresh instance.
		@Override
		public HuyaVirtualActorColorItem createFromParcel(Parcel parcel)
		{
			// 拿到序列化数据
			byte [] data = parcel.createByteArray();
			// data 再转成WUP流对象
			JceInputStream bios = new JceInputStream();
			bios.warp(data);
			// 创建对象
			HuyaVirtualActorColorItem ret = new HuyaVirtualActorColorItem();
			// wup流对象再转成本对象
			ret.readFrom(bios);
			return ret;
		}

		@Override
		public HuyaVirtualActorColorItem[] newArray(int size)
		{
			return new HuyaVirtualActorColorItem[size];
		}
	};

	/**
	 * Name without the com.duowan prefix; fullClassName below returns the same name with that
	 * prefix.
	 */
	public String className()
	{
		return "HuyaVirtualActor.HuyaVirtualActorColorItem";
	}

	public String fullClassName()
	{
		return "com.duowan.HuyaVirtualActor.HuyaVirtualActorColorItem";
	}
}

/*
 * Records one edit applied to an item: its type, its position within that type, a chosen color
 * index and key, and lists of shape and color changes. writeTo stores the fields as JCE tags 0 to
 * 5, and readFrom reads them in the same tag order. For the two lists, readFrom relies on static
 * one-element template lists to know what element type to decode. Parcel support wraps the whole
 * JCE encoding in one byte array, so writeToParcel and CREATOR must stay symmetric with writeTo
 * and readFrom.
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

public  class HuyaVirtualActorEditItem extends JceStruct implements Cloneable, Parcelable
{
	/**
	 * 物品的类型
	 */
	public int type = 0;

	/**
	 * 在对应的类型中的第几个
	 */
	public int itemIndex = 0;

	/**
	 * 颜色索引值
	 */
	public int colorIndex = 0;

	/**
	 * 颜色数据的key
	 */
	public String colorKey = "";

	/**
	 * 形状数组
	 */
	public ArrayList<HuyaVirtualActorChangeShape> vecShapes = null;

	/**
	 * 颜色数组
	 */
	public ArrayList<HuyaVirtualActorChangeColor> vecColors = null;

	public HuyaVirtualActorEditItem()
	{
	}

	public HuyaVirtualActorEditItem(int type, int itemIndex, int colorIndex, String colorKey, ArrayList<HuyaVirtualActorChangeShape> vecShapes, ArrayList<HuyaVirtualActorChangeColor> vecColors)
	{
		this.type = type;
		this.itemIndex = itemIndex;
		this.colorIndex = colorIndex;
		this.colorKey = colorKey;
		this.vecShapes = vecShapes;
		this.vecColors = vecColors;
	}

	/**
	 * Shallow copy: the clone shares the same vecShapes and vecColors list objects with the
	 * original, so editing a list's contents through one shows up in the other.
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
		_ds.display(itemIndex, "itemIndex");
		_ds.display(colorIndex, "colorIndex");
		_ds.display(colorKey, "colorKey");
		_ds.display(vecShapes, "vecShapes");
		_ds.display(vecColors, "vecColors");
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

		// Exact class comparison, so subclass instances never compare equal to this type.
		if (HuyaVirtualActorEditItem.class != o.getClass())
		{
			return false;
		}

		HuyaVirtualActorEditItem t = (HuyaVirtualActorEditItem) o;

		// Covers all six fields, including both lists, matching the set that hashCode uses.
		return JceUtil.equals(type, t.type) && JceUtil.equals(itemIndex, t.itemIndex) && JceUtil.equals(colorIndex, t.colorIndex)
                && JceUtil.equals(colorKey, t.colorKey) && JceUtil.equals(vecShapes, t.vecShapes) && JceUtil.equals(vecColors, t.vecColors);
	}

	public int getColorIndex()
	{
		return this.colorIndex;
	}

	public String getColorKey()
	{
		return this.colorKey;
	}

	public int getItemIndex()
	{
		return this.itemIndex;
	}

	public int getType()
	{
		return this.type;
	}

	public ArrayList<HuyaVirtualActorChangeColor> getVecColors()
	{
		return this.vecColors;
	}

	public ArrayList<HuyaVirtualActorChangeShape> getVecShapes()
	{
		return this.vecShapes;
	}

	@Override
	public int hashCode()
	{
		// Combines the per-field JceUtil hashes in the same order equals checks them, so equal
		// edits always hash alike.
		Object[] a = new Object[] {JceUtil.hashCode(type), JceUtil.hashCode(itemIndex), JceUtil.hashCode(colorIndex), JceUtil.hashCode(colorKey), JceUtil.hashCode(vecShapes), JceUtil.hashCode(vecColors)};
		return Arrays.hashCode(a);
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		// Each int read passes the field's current value as the fallback used when its tag is
		// absent.
		setType(_is.read(type, 0, false));
		setItemIndex(_is.read(itemIndex, 1, false));
		setColorIndex(_is.read(colorIndex, 2, false));
		setColorKey(_is.readString(3, false));
		// On the first readFrom by any instance, a one-element template list is built and kept in
		// a static field shared across the class. The JCE reader uses its sample element to learn
		// what type to decode at tag 4, and later reads reuse the same template.
		if (cache_vecShapes == null)
		{
			cache_vecShapes = new ArrayList<HuyaVirtualActorChangeShape>();
			HuyaVirtualActorChangeShape shape = new HuyaVirtualActorChangeShape();
			cache_vecShapes.add(shape);
		}
		setVecShapes(_is.read(cache_vecShapes, 4, false));
		// The same lazy template scheme as for shapes, here supplying the element type for the
		// color list at tag 5.
		if (cache_vecColors == null)
		{
			cache_vecColors = new ArrayList<HuyaVirtualActorChangeColor>();
			HuyaVirtualActorChangeColor color = new HuyaVirtualActorChangeColor();
			cache_vecColors.add(color);
		}
		setVecColors(_is.read(cache_vecColors, 5, false));
	}

	public void setColorIndex(int colorIndex)
	{
		this.colorIndex = colorIndex;
	}

	public void setColorKey(String colorKey)
	{
		this.colorKey = colorKey;
	}

	public void setItemIndex(int itemIndex)
	{
		this.itemIndex = itemIndex;
	}

	public void setType(int type)
	{
		this.type = type;
	}

	public void setVecColors(ArrayList<HuyaVirtualActorChangeColor> vecColors)
	{
		this.vecColors = vecColors;
	}

	public void setVecShapes(ArrayList<HuyaVirtualActorChangeShape> vecShapes)
	{
		this.vecShapes = vecShapes;
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		// The three ints are always written. colorKey and both lists are written only when
		// non-null, so a null vecShapes means no tag 4 appears in the output.
		_os.write(this.type, 0);
		_os.write(this.itemIndex, 1);
		_os.write(this.colorIndex, 2);
		if (null != this.colorKey)
		{
			_os.write(this.colorKey, 3);
		}
		if (null != this.vecShapes)
		{
			_os.write(this.vecShapes, 4);
		}
		if (null != this.vecColors)
		{
			_os.write(this.vecColors, 5);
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

	public static final Parcelable.Creator<HuyaVirtualActorEditItem> CREATOR = new Parcelable.Creator<HuyaVirtualActorEditItem>()
	{
		@Override
		public HuyaVirtualActorEditItem createFromParcel(Parcel parcel)
		{
			// 拿到序列化数据
			byte [] data = parcel.createByteArray();
			// data 再转成WUP流对象
			JceInputStream bios = new JceInputStream();
			bios.warp(data);
			// 创建对象
			HuyaVirtualActorEditItem ret = new HuyaVirtualActorEditItem();
			// wup流对象再转成本对象
			ret.readFrom(bios);
			return ret;
		}

		@Override
		public HuyaVirtualActorEditItem[] newArray(int size)
		{
			return new HuyaVirtualActorEditItem[size];
		}
	};

	/**
	 * Static templates shared by every instance and filled lazily in readFrom. Each holds one
	 * default element and is never part of an instance's own field values.
	 */
	public static ArrayList<HuyaVirtualActorChangeShape> cache_vecShapes;
	public static ArrayList<HuyaVirtualActorChangeColor> cache_vecColors;

	public String className()
	{
		return "HuyaVirtualActor.HuyaVirtualActorEditItem";
	}

	public String fullClassName()
	{
		return "com.duowan.HuyaVirtualActor.HuyaVirtualActorEditItem";
	}
}

/*
 * Wraps a single list of prize entries under JCE tag 0 and moves it through the JCE binary stream
 * and Android parcels. writeTo leaves the tag out when the list is null. readFrom decodes the list
 * using the shared static cache_vPrizeItem as an element sample, which is created on first use.
 * writeToParcel and CREATOR carry the same encoding as a byte array.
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

/**
* prize list
*/
public class PresenterPrizeInfo extends JceStruct implements Cloneable, Parcelable {

	@Nullable
	public ArrayList<PresenterPrizeItem> vPrizeItem;

	public PresenterPrizeInfo()
	{
		vPrizeItem = null;

	}

	public PresenterPrizeInfo(ArrayList<PresenterPrizeItem> vPrizeItem)
	{
		this.vPrizeItem = vPrizeItem;

	}

	@Override
	public Object clone()
	{
		// Returns null if super.clone throws CloneNotSupportedException, because the exception is
		// swallowed.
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
	public void writeTo(JceOutputStream _os)
	{
		if (null != vPrizeItem)
		{
			_os.write(vPrizeItem, 0);
		}

	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		// This one-entry list is built lazily and shared by all instances; the reader uses its
		// element to know how to decode each list item.
		if (cache_vPrizeItem == null)
		{
			cache_vPrizeItem = new ArrayList<PresenterPrizeItem>();
			cache_vPrizeItem.add(new PresenterPrizeItem());
		}
		vPrizeItem = _is.read(cache_vPrizeItem, 0, false);

	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(vPrizeItem, "vPrizeItem");

	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		if (null == o)
			return false;
		if (PresenterPrizeInfo.class != o.getClass())
			return false;
		PresenterPrizeInfo t = (PresenterPrizeInfo) o;
		return (JceUtil.equals(this.vPrizeItem, t.vPrizeItem));
	}

	@Override
	public int hashCode()
	{
		int result = 1;
		// With one field the hash is 31 plus the list's hash; for example, a list hash of 5 gives
		// 36.
		result = 31 * result + JceUtil.hashCode(vPrizeItem);

		return result;
	}

	public String className() { return "HUYA.PresenterPrizeInfo"; }

	public String fullClassName() { return "com.duowan.HUYA.PresenterPrizeInfo"; }

	public static final Parcelable.Creator<PresenterPrizeInfo> CREATOR = new Parcelable.Creator<PresenterPrizeInfo>()
	{
		@Override
		public PresenterPrizeInfo createFromParcel(Parcel _p)
		{
			byte[] _b = _p.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(_b);
			PresenterPrizeInfo _point = new PresenterPrizeInfo();
			_point.readFrom(_is);
			return _point;
		}

		@Override
		public PresenterPrizeInfo[] newArray(int _len)
		{
			return new PresenterPrizeInfo[_len];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel _p, int flags) {
		// Encodes through writeTo first, then stores the whole result as one byte array, which
		// createFromParcel reads back with createByteArray.
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		_p.writeByteArray(_os.toByteArray());
	}

	
	public static ArrayList<PresenterPrizeItem> cache_vPrizeItem;

}

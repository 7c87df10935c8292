/*
 * Holds a point value, a list of prize entries and two strings, and converts them to and from the
 * JCE tagged binary format. writeTo puts each field under a numeric tag from 0 to 3, and readFrom
 * reads the same tags back. Android parceling wraps that same encoding in a byte array, so both
 * transports share one format. The static cache_vItem list is shared by every instance and is
 * built on the first readFrom.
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
* prize data
*/
public class PresenterPrize extends JceStruct implements Cloneable, Parcelable {

	public long lPoint;
	@Nullable
	public ArrayList<PresenterPrizeItem> vItem;
	@Nullable
	public String sBackground;
	@Nullable
	public String sColor;

	public PresenterPrize()
	{
		lPoint = 0L;

		vItem = null;

		sBackground = "";

		sColor = "";

	}

	public PresenterPrize(long lPoint, ArrayList<PresenterPrizeItem> vItem, String sBackground, String sColor)
	{
		this.lPoint = lPoint;

		this.vItem = vItem;

		this.sBackground = sBackground;

		this.sColor = sColor;

	}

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
	public void writeTo(JceOutputStream _os)
	{
		_os.write(lPoint, 0);

		// Only lPoint is always written; each reference field is skipped when null, so its tag is
		// absent from the output.
		if (null != vItem)
		{
			_os.write(vItem, 1);
		}

		if (null != sBackground)
		{
			_os.write(sBackground, 2);
		}

		if (null != sColor)
		{
			_os.write(sColor, 3);
		}

	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		// Passing the current value as the default keeps it when the optional tag 0 is missing.
		lPoint = _is.read(lPoint, 0, false);

		// The one-element list acts as a type sample that tells the reader to decode
		// PresenterPrizeItem elements; it is created once and reused by later reads.
		if (cache_vItem == null)
		{
			cache_vItem = new ArrayList<PresenterPrizeItem>();
			cache_vItem.add(new PresenterPrizeItem());
		}
		vItem = _is.read(cache_vItem, 1, false);

		sBackground = _is.readString(2, false);

		sColor = _is.readString(3, false);

	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(lPoint, "lPoint");
		_ds.display(vItem, "vItem");
		_ds.display(sBackground, "sBackground");
		_ds.display(sColor, "sColor");

	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		if (null == o)
			return false;
		// The classes must match exactly, so a subclass instance never compares equal.
		if (PresenterPrize.class != o.getClass())
			return false;
		PresenterPrize t = (PresenterPrize) o;
		return (JceUtil.equals(this.lPoint, t.lPoint)
		        && JceUtil.equals(this.vItem, t.vItem)
		        && JceUtil.equals(this.sBackground, t.sBackground)
		        && JceUtil.equals(this.sColor, t.sColor));
	}

	@Override
	public int hashCode()
	{
		int result = 1;
		result = 31 * result + JceUtil.hashCode(lPoint);
		result = 31 * result + JceUtil.hashCode(vItem);
		result = 31 * result + JceUtil.hashCode(sBackground);
		result = 31 * result + JceUtil.hashCode(sColor);

		return result;
	}

	public String className() { return "HUYA.PresenterPrize"; }

	public String fullClassName() { return "com.duowan.HUYA.PresenterPrize"; }

	public static final Parcelable.Creator<PresenterPrize> CREATOR = new Parcelable.Creator<PresenterPrize>()
	{
		@Override
		public PresenterPrize createFromParcel(Parcel _p)
		{
			// Reverses writeToParcel: a single byte array holding the JCE encoding is decoded into
			// a fresh default instance.
			byte[] _b = _p.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(_b);
			PresenterPrize _point = new PresenterPrize();
			_point.readFrom(_is);
			return _point;
		}

		@Override
		public PresenterPrize[] newArray(int _len)
		{
			return new PresenterPrize[_len];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel _p, int flags) {
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		_p.writeByteArray(_os.toByteArray());
	}

	
	public static ArrayList<PresenterPrizeItem> cache_vItem;

}

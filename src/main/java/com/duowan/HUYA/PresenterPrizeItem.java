/*
 * Describes one prize entry (type, name, icon, counts, description, times, link, ids and a nested
 * stat object) and encodes it in the JCE tagged format. writeTo and readFrom must use matching tag
 * numbers; tags run from 0 to 14 with 1 and 8 unused, and changing a number breaks reading of data
 * encoded earlier. Primitive fields are always written, and references only when non-null. The
 * nested PresenterPrizeItemStat is decoded through a shared static sample, cache_tPrizeStat, and
 * Android parceling reuses the same byte encoding. PresenterPrize and PresenterPrizeInfo hold
 * lists of these entries and decode them through their own sample lists.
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

/**
* single prize entry
*/
public class PresenterPrizeItem extends JceStruct implements Cloneable, Parcelable {

	public int iPrizeType;
	@Nullable
	public String sPrizeName;
	@Nullable
	public String sPrizeIcon;
	public int iPrizeCount;
	@Nullable
	public String sPrizeDesc;
	public long lExpireTime;
	@Nullable
	public String sDetailUrl;
	public long lPrizeItemId;
	public int iCount;
	public int iCardId;
	public long lAliveTime;
	@Nullable
	public PresenterPrizeItemStat tPrizeStat;
	@Nullable
	public String sPrizeId;

	/**
	 * The defaults are zero numbers, empty strings and a null stat object; readFrom overwrites a
	 * primitive only when its tag is present.
	 */
	public PresenterPrizeItem()
	{
		iPrizeType = 0;

		sPrizeName = "";

		sPrizeIcon = "";

		iPrizeCount = 0;

		sPrizeDesc = "";

		lExpireTime = 0L;

		sDetailUrl = "";

		lPrizeItemId = 0L;

		iCount = 0;

		iCardId = 0;

		lAliveTime = 0L;

		tPrizeStat = null;

		sPrizeId = "";

	}

	/**
	 * Stores each argument as given, including nulls; writeTo later leaves out any null reference
	 * field.
	 */
	public PresenterPrizeItem(int iPrizeType, String sPrizeName, String sPrizeIcon, int iPrizeCount, String sPrizeDesc, long lExpireTime, String sDetailUrl, long lPrizeItemId, int iCount, int iCardId, long lAliveTime, PresenterPrizeItemStat tPrizeStat, String sPrizeId)
	{
		this.iPrizeType = iPrizeType;

		this.sPrizeName = sPrizeName;

		this.sPrizeIcon = sPrizeIcon;

		this.iPrizeCount = iPrizeCount;

		this.sPrizeDesc = sPrizeDesc;

		this.lExpireTime = lExpireTime;

		this.sDetailUrl = sDetailUrl;

		this.lPrizeItemId = lPrizeItemId;

		this.iCount = iCount;

		this.iCardId = iCardId;

		this.lAliveTime = lAliveTime;

		this.tPrizeStat = tPrizeStat;

		this.sPrizeId = sPrizeId;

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
		// Tag 0 is written unconditionally, so even a zero iPrizeType appears in the output.
		_os.write(iPrizeType, 0);

		if (null != sPrizeName)
		{
			_os.write(sPrizeName, 2);
		}

		if (null != sPrizeIcon)
		{
			_os.write(sPrizeIcon, 3);
		}

		_os.write(iPrizeCount, 4);

		if (null != sPrizeDesc)
		{
			_os.write(sPrizeDesc, 5);
		}

		_os.write(lExpireTime, 6);

		if (null != sDetailUrl)
		{
			_os.write(sDetailUrl, 7);
		}

		_os.write(lPrizeItemId, 9);

		_os.write(iCount, 10);

		_os.write(iCardId, 11);

		_os.write(lAliveTime, 12);

		// The nested stat is written under tag 13 only when present, so a null stat leaves that
		// tag out.
		if (null != tPrizeStat)
		{
			_os.write(tPrizeStat, 13);
		}

		if (null != sPrizeId)
		{
			_os.write(sPrizeId, 14);
		}

	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		// Each primitive read passes its current value as the default, so a missing optional tag
		// keeps the constructor's or previous value.
		iPrizeType = _is.read(iPrizeType, 0, false);

		sPrizeName = _is.readString(2, false);

		sPrizeIcon = _is.readString(3, false);

		iPrizeCount = _is.read(iPrizeCount, 4, false);

		sPrizeDesc = _is.readString(5, false);

		lExpireTime = _is.read(lExpireTime, 6, false);

		sDetailUrl = _is.readString(7, false);

		lPrizeItemId = _is.read(lPrizeItemId, 9, false);

		iCount = _is.read(iCount, 10, false);

		iCardId = _is.read(iCardId, 11, false);

		lAliveTime = _is.read(lAliveTime, 12, false);

		// The sample instance tells the reader which struct type to build for tag 13; it is shared
		// by all instances and created only on the first read. The cast is needed because the
		// struct read returns a base type.
		if (cache_tPrizeStat == null)
		{
			cache_tPrizeStat = new PresenterPrizeItemStat();
		}
		tPrizeStat = (PresenterPrizeItemStat) _is.read(cache_tPrizeStat, 13, false);

		sPrizeId = _is.readString(14, false);

	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(iPrizeType, "iPrizeType");
		_ds.display(sPrizeName, "sPrizeName");
		_ds.display(sPrizeIcon, "sPrizeIcon");
		_ds.display(iPrizeCount, "iPrizeCount");
		_ds.display(sPrizeDesc, "sPrizeDesc");
		_ds.display(lExpireTime, "lExpireTime");
		_ds.display(sDetailUrl, "sDetailUrl");
		_ds.display(lPrizeItemId, "lPrizeItemId");
		_ds.display(iCount, "iCount");
		_ds.display(iCardId, "iCardId");
		_ds.display(lAliveTime, "lAliveTime");
		_ds.display(tPrizeStat, "tPrizeStat");
		_ds.display(sPrizeId, "sPrizeId");

	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		if (null == o)
			return false;
		// Requires the exact class, then compares every one of the thirteen fields.
		if (PresenterPrizeItem.class != o.getClass())
			return false;
		PresenterPrizeItem t = (PresenterPrizeItem) o;
		return (JceUtil.equals(this.iPrizeType, t.iPrizeType)
		        && JceUtil.equals(this.sPrizeName, t.sPrizeName)
		        && JceUtil.equals(this.sPrizeIcon, t.sPrizeIcon)
		        && JceUtil.equals(this.iPrizeCount, t.iPrizeCount)
		        && JceUtil.equals(this.sPrizeDesc, t.sPrizeDesc)
		        && JceUtil.equals(this.lExpireTime, t.lExpireTime)
		        && JceUtil.equals(this.sDetailUrl, t.sDetailUrl)
		        && JceUtil.equals(this.lPrizeItemId, t.lPrizeItemId)
		        && JceUtil.equals(this.iCount, t.iCount)
		        && JceUtil.equals(this.iCardId, t.iCardId)
		        && JceUtil.equals(this.lAliveTime, t.lAliveTime)
		        && JceUtil.equals(this.tPrizeStat, t.tPrizeStat)
		        && JceUtil.equals(this.sPrizeId, t.sPrizeId));
	}

	@Override
	public int hashCode()
	{
		// Folds the thirteen field hashes in declaration order as result = 31 * result + h. For
		// example, a first hash of 2 gives 33 after one step, and reordering these lines changes
		// every hash.
		int result = 1;
		result = 31 * result + JceUtil.hashCode(iPrizeType);
		result = 31 * result + JceUtil.hashCode(sPrizeName);
		result = 31 * result + JceUtil.hashCode(sPrizeIcon);
		result = 31 * result + JceUtil.hashCode(iPrizeCount);
		result = 31 * result + JceUtil.hashCode(sPrizeDesc);
		result = 31 * result + JceUtil.hashCode(lExpireTime);
		result = 31 * result + JceUtil.hashCode(sDetailUrl);
		result = 31 * result + JceUtil.hashCode(lPrizeItemId);
		result = 31 * result + JceUtil.hashCode(iCount);
		result = 31 * result + JceUtil.hashCode(iCardId);
		result = 31 * result + JceUtil.hashCode(lAliveTime);
		result = 31 * result + JceUtil.hashCode(tPrizeStat);
		result = 31 * result + JceUtil.hashCode(sPrizeId);

		return result;
	}

	public String className() { return "HUYA.PresenterPrizeItem"; }

	public String fullClassName() { return "com.duowan.HUYA.PresenterPrizeItem"; }

	public static final Parcelable.Creator<PresenterPrizeItem> CREATOR = new Parcelable.Creator<PresenterPrizeItem>()
	{
		@Override
		public PresenterPrizeItem createFromParcel(Parcel _p)
		{
			// Rebuilds an item from the byte array written by writeToParcel; it starts from a
			// default instance, so absent primitive tags keep their zero defaults.
			byte[] _b = _p.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(_b);
			PresenterPrizeItem _point = new PresenterPrizeItem();
			_point.readFrom(_is);
			return _point;
		}

		@Override
		public PresenterPrizeItem[] newArray(int _len)
		{
			return new PresenterPrizeItem[_len];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel _p, int flags) {
		// The parcel carries only the JCE bytes, so anything writeTo skips, such as a null stat,
		// is not transferred.
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		_p.writeByteArray(_os.toByteArray());
	}

	
	public static PresenterPrizeItemStat cache_tPrizeStat;

}

/*
 * Holds a prize tally (a total, a usable count and a list of per-status entries) and converts it
 * to and from the JCE binary encoding, which also backs its Parcelable form. writeTo emits the
 * fields under tags 0, 1 and 2, and readFrom reads the same tags back, so the two methods must
 * change together. writeToParcel stores the JCE bytes as one byte array, and CREATOR wraps them in
 * a stream and decodes them into a fresh default instance. The vStatus entries are
 * PresenterPrizeItemStatus values, decoded through a static one-element template list shared by
 * all instances.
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

/**
 * 主播奖品统计
 */
public class PresenterPrizeItemStat extends JceStruct implements Cloneable, Parcelable
{
	public int iTotal = 0;//总数
	public int iValidNum = 0;//可用数
	@Nullable
	public ArrayList<PresenterPrizeItemStatus> vStatus = null;//各种状态的数量统计

	public PresenterPrizeItemStat()
	{
	}

	public PresenterPrizeItemStat(int iTotal, int iValidNum, ArrayList<PresenterPrizeItemStatus> vStatus)
	{
		this.iTotal = iTotal;
		this.iValidNum = iValidNum;
		this.vStatus = vStatus;
	}

	public String className()
	{
		return "HUYA.PresenterPrizeItemStat";
	}

	public String fullClassName()
	{
		return "com.duowan.HUYA.PresenterPrizeItemStat";
	}

	/**
	 * Returns null only if super.clone throws CloneNotSupportedException. Nothing here copies
	 * vStatus, so the clone refers to the same list object.
	 */
	@Override
	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch(CloneNotSupportedException e)
		{
		}
		return o;
	}

	public void display(StringBuilder sb, int level)
	{
		JceDisplayer el = new JceDisplayer(sb, level);
		el.display(this.iTotal, "iTotal");
		el.display(this.iValidNum, "iValidNum");
		el.display(this.vStatus, "vStatus");
	}

	@Override
	public boolean equals(Object o)
	{
		if(this == o)
		{
			return true;
		}
		// Requires the exact class, so an instance of a subclass never equals this one.
		if(null == o || PresenterPrizeItemStat.class != o.getClass())
		{
			return false;
		}
		PresenterPrizeItemStat t = (PresenterPrizeItemStat) o;
		return (JceUtil.equals(iTotal, t.iTotal) && JceUtil.equals(iValidNum, t.iValidNum) && JceUtil.equals(vStatus, t.vStatus));
	}

	@Override
	public int hashCode()
	{
		// Hashes the same three fields that equals compares, so equal objects get equal hashes.
		return Arrays.hashCode(new int[] { JceUtil.hashCode(iTotal), JceUtil.hashCode(iValidNum), JceUtil.hashCode(vStatus) });
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags)
	{
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		out.writeByteArray(_os.toByteArray());
	}

	public static final Creator<PresenterPrizeItemStat> CREATOR = new Creator<PresenterPrizeItemStat>()
	{
		public PresenterPrizeItemStat createFromParcel(Parcel in)
		{
			byte[] _data = in.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(_data);
			PresenterPrizeItemStat _tmp = new PresenterPrizeItemStat();
			_tmp.readFrom(_is);
			return _tmp;
		}

		public PresenterPrizeItemStat[] newArray(int size)
		{
			return new PresenterPrizeItemStat[size];
		}
	};

	public void readFrom(JceInputStream _is)
	{
		this.iTotal = _is.read(this.iTotal, 0, false);
		this.iValidNum = _is.read(this.iValidNum, 1, false);
		// Built once on the first decode and then reused by every instance. Its single element
		// gives the reader the element type for the list entries.
		if(cache_vStatus == null)
		{
			cache_vStatus = new ArrayList<PresenterPrizeItemStatus>();
			PresenterPrizeItemStatus _tmp_cache_vStatus = new PresenterPrizeItemStatus();
			cache_vStatus.add(_tmp_cache_vStatus);
		}
		// Passed required=false, so a stream without tag 2 still decodes.
		this.vStatus = _is.read(cache_vStatus, 2, false);
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(iTotal, 0);
		_os.write(iValidNum, 1);
		// A null list is left out of the stream entirely rather than written as empty.
		if(null != vStatus)
		{
			_os.write(vStatus, 2);
		}
	}
	public static ArrayList<PresenterPrizeItemStatus> cache_vStatus;
}

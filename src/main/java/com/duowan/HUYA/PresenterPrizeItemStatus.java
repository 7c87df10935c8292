/*
 * Holds one prize status bucket (a status code, the number of items in it, and creation and expiry
 * timestamps) and converts it to and from the JCE binary encoding, which also backs its Parcelable
 * form. Every field is a primitive, so writeTo always writes all four tags 0–3, and readFrom reads
 * them back in the same order. CREATOR decodes into a fresh default instance, which supplies the
 * fallback values for any tags missing from the stream.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 奖品状态统计
 */
public class PresenterPrizeItemStatus extends JceStruct implements Cloneable, Parcelable
{
	public int iStatus = 0;//status
	public int iCount = 0;//state count
	public long lCreateTime = 0;//create ts
	public long lExpireTime = 0;//expire ts

	public PresenterPrizeItemStatus()
	{
	}

	public PresenterPrizeItemStatus(int iStatus, int iCount, long lCreateTime, long lExpireTime)
	{
		this.iStatus = iStatus;
		this.iCount = iCount;
		this.lCreateTime = lCreateTime;
		this.lExpireTime = lExpireTime;
	}

	public String className()
	{
		return "HUYA.PresenterPrizeItemStatus";
	}

	public String fullClassName()
	{
		return "com.duowan.HUYA.PresenterPrizeItemStatus";
	}

	@Override
	public Object clone()
	{
		Object o = null;
		try
		{
			// Returns null only if super.clone throws CloneNotSupportedException.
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
		el.display(this.iStatus, "iStatus");
		el.display(this.iCount, "iCount");
		el.display(this.lCreateTime, "lCreateTime");
		el.display(this.lExpireTime, "lExpireTime");
	}

	@Override
	public boolean equals(Object o)
	{
		if(this == o)
		{
			return true;
		}
		// Requires an exact class match, so subclasses never compare equal.
		if(null == o || PresenterPrizeItemStatus.class != o.getClass())
		{
			return false;
		}
		PresenterPrizeItemStatus t = (PresenterPrizeItemStatus) o;
		return (JceUtil.equals(iStatus, t.iStatus) && JceUtil.equals(iCount, t.iCount) && JceUtil.equals(lCreateTime, t.lCreateTime) && JceUtil.equals(lExpireTime, t.lExpireTime));
	}

	@Override
	public int hashCode()
	{
		// Folds the same four fields that equals compares, including both longs, into one array
		// hash.
		return Arrays.hashCode(new int[] { JceUtil.hashCode(iStatus), JceUtil.hashCode(iCount), JceUtil.hashCode(lCreateTime), JceUtil.hashCode(lExpireTime) });
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags)
	{
		// The parcel carries a single byte array holding the full JCE encoding. createFromParcel
		// below reverses exactly these steps.
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		out.writeByteArray(_os.toByteArray());
	}

	public static final Creator<PresenterPrizeItemStatus> CREATOR = new Creator<PresenterPrizeItemStatus>()
	{
		public PresenterPrizeItemStatus createFromParcel(Parcel in)
		{
			byte[] _data = in.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(_data);
			PresenterPrizeItemStatus _tmp = new PresenterPrizeItemStatus();
			_tmp.readFrom(_is);
			return _tmp;
		}

		public PresenterPrizeItemStatus[] newArray(int size)
		{
			return new PresenterPrizeItemStatus[size];
		}
	};

	public void readFrom(JceInputStream _is)
	{
		// Each read passes the field's current value as the fallback and required=false. An absent
		// tag therefore leaves the field as it was, for example 0 on a freshly constructed
		// instance.
		this.iStatus = _is.read(this.iStatus, 0, false);
		this.iCount = _is.read(this.iCount, 1, false);
		this.lCreateTime = _is.read(this.lCreateTime, 2, false);
		this.lExpireTime = _is.read(this.lExpireTime, 3, false);
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(iStatus, 0);
		_os.write(iCount, 1);
		_os.write(lCreateTime, 2);
		_os.write(lExpireTime, 3);
	}
}

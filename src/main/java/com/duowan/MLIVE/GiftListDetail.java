/*
 * Holds one gift entry, a gift's info plus a count, and moves it through the JCE tagged binary
 * format. writeTo puts tGiftInfo at tag 0 and lGiftNum at tag 1, and readFrom reads them back by
 * the same tags. The Parcelable methods wrap those two calls, so the struct travels through an
 * Android Parcel as one JCE byte array. Equality, hashing and ordering look only at tGiftInfo, so
 * the count never affects them.
 */
package com.duowan.MLIVE;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 礼物明细结构体
 */
public class GiftListDetail extends JceStruct implements Comparable<GiftListDetail>, Cloneable, Parcelable
{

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
		JceDisplayer _os = new JceDisplayer(sb, level);
		_os.display(tGiftInfo, "tGiftInfo");
		_os.display(lGiftNum, "lGiftNum");
	}

	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		if (null == o)
			return false;
		if (GiftListDetail.class != o.getClass())
			return false;
		GiftListDetail t = (GiftListDetail) o;
		// lGiftNum is left out, so two entries with equal gift info but counts 3 and 5 are equal.
		return (JceUtil.equals(this.tGiftInfo, t.tGiftInfo));
	}

	public int hashCode()
	{
		return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tGiftInfo)});
	}

	public long getLGiftNum()
	{
		return lGiftNum;
	}

	public com.duowan.MLIVE.GiftInfo getTGiftInfo()
	{
		return tGiftInfo;
	}

	public void readFrom(JceInputStream _is)
	{
		// cache_tGiftInfo is static and shared by all instances. It is built once, on the first
		// read, and handed to the stream as the template for decoding tag 0.
		if (cache_tGiftInfo == null) {
			cache_tGiftInfo = new com.duowan.MLIVE.GiftInfo();
		}
		this.setTGiftInfo(_is.read(cache_tGiftInfo, 0, false));
		this.setLGiftNum(_is.read(this.lGiftNum, 1, false));
	}

	public void setLGiftNum(long lGiftNum)
	{
		this.lGiftNum = lGiftNum;
	}

	public void setTGiftInfo(com.duowan.MLIVE.GiftInfo tGiftInfo)
	{
		this.tGiftInfo = tGiftInfo;
	}

	public void writeTo(JceOutputStream _os)
	{
		// A null tGiftInfo writes nothing for tag 0, so the field is simply absent from the
		// output.
		if (null != this.tGiftInfo) {
			_os.write(this.tGiftInfo, 0);
		}
		_os.write(this.lGiftNum, 1);
	}

	public int compareTo(GiftListDetail t)
	{
		int __result = 0;
		// Only tGiftInfo decides the order and the count is ignored, which matches equals.
		__result = JceUtil.compareTo(this.tGiftInfo, t.tGiftInfo);
		if (0 != __result)
			return __result;
		return __result;
	}

	public GiftListDetail() {
		// Field initializers have already run, so these calls store the same defaults, null and 0.
		this.setTGiftInfo(tGiftInfo);
		this.setLGiftNum(lGiftNum);
	}

	public GiftListDetail(com.duowan.MLIVE.GiftInfo tGiftInfo, long lGiftNum) {
		this.setTGiftInfo(tGiftInfo);
		this.setLGiftNum(lGiftNum);
	}


	public String className() {
		return "MLIVE.GiftListDetail";
	}


	static public final Creator<GiftListDetail> CREATOR = new Creator<GiftListDetail>(){
		public GiftListDetail createFromParcel(Parcel parcel) {
			final byte[] buffer = parcel.createByteArray();
			final JceInputStream _is = new JceInputStream();
			_is.warp(buffer);
			final GiftListDetail proto = new GiftListDetail();
			proto.readFrom(_is);
			return proto;
		}

		public GiftListDetail[] newArray(int size) {
			return new GiftListDetail[size];
		}
	};


	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel parcel, int flags) {
		final JceOutputStream _os = new JceOutputStream();
		this.writeTo(_os);
		parcel.writeByteArray(_os.toByteArray());
	}

	public String fullClassName() {
		return "com.duowan.MLIVE.GiftListDetail";
	}
	
	/**
	 * 被表赠对象
	 */
	public GiftInfo tGiftInfo = null;
	/**
	 * 礼物数量
	 */
	public long lGiftNum = 0L;
	static public GiftInfo cache_tGiftInfo;

}

/*
 * Records one gift presented in a live room: a nested gift entry, the presenter's nickname and the
 * time it was presented, JCE-encoded at tags 0, 1 and 2. Decoding nests: readFrom here hands tag 0
 * to a GiftListDetail template, which in turn reads its own gift info and count. Every field
 * passes through its setter on read and on construction. The Parcelable methods wrap writeTo and
 * readFrom as one byte array. Equality, hashing and ordering depend solely on the nested entry.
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

public class LiveGiftListDetail extends JceStruct implements Comparable<LiveGiftListDetail>, Cloneable, Parcelable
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
		_os.display(tGiftListDetail, "tGiftListDetail");
		_os.display(sGiftPresenterNickName, "sGiftPresenterNickName");
		_os.display(lGiftPresentedTime, "lGiftPresentedTime");
	}

	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		if (null == o)
			return false;
		if (LiveGiftListDetail.class != o.getClass())
			return false;
		LiveGiftListDetail t = (LiveGiftListDetail) o;
		// Nickname and time are ignored, so the same gift entry sent by two users at different
		// times compares equal.
		return (JceUtil.equals(this.tGiftListDetail, t.tGiftListDetail));
	}

	public int hashCode()
	{
		return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tGiftListDetail)});
	}

	public long getLGiftPresentedTime()
	{
		return lGiftPresentedTime;
	}

	public String getSGiftPresenterNickName()
	{
		return sGiftPresenterNickName;
	}

	public com.duowan.MLIVE.GiftListDetail getTGiftListDetail()
	{
		return tGiftListDetail;
	}

	public void readFrom(JceInputStream _is)
	{
		// The static cache_tGiftListDetail is shared by all instances and built once. It serves as
		// the template the stream decodes tag 0 into.
		if (cache_tGiftListDetail == null) {
			cache_tGiftListDetail = new GiftListDetail();
		}
		// Fields are read in ascending tag order through the setters, using the same tags as
		// writeTo.
		this.setTGiftListDetail(_is.read(cache_tGiftListDetail, 0, false));
		this.setSGiftPresenterNickName(_is.readString(1, false));
		this.setLGiftPresentedTime(_is.read(this.lGiftPresentedTime, 2, false));
	}

	/**
	 * 赠送礼物的时间
	 */
	public void setLGiftPresentedTime(long lGiftPresentedTime)
	{
		this.lGiftPresentedTime = lGiftPresentedTime;
	}

	/**
	 * 赠送礼物的用户的昵称
	 */
	public void setSGiftPresenterNickName(String sGiftPresenterNickName)
	{
		this.sGiftPresenterNickName = sGiftPresenterNickName;
	}

	/**
	 * 礼物明细
	 */
	public void setTGiftListDetail(com.duowan.MLIVE.GiftListDetail tGiftListDetail)
	{
		this.tGiftListDetail = tGiftListDetail;
	}

	public void writeTo(JceOutputStream _os)
	{
		if (null != this.tGiftListDetail) {
			_os.write(this.tGiftListDetail, 0);
		}
		if (null != this.sGiftPresenterNickName) {
			_os.write(this.sGiftPresenterNickName, 1);
		}
		// The time is a primitive long, so tag 2 is always written, even when it is 0. A null
		// nested entry or nickname is skipped.
		_os.write(this.lGiftPresentedTime, 2);
	}

	public int compareTo(LiveGiftListDetail t)
	{
		int __result = 0;
		// Orders by the nested entry alone, which itself orders by its gift info, so nickname and
		// time never break ties.
		__result = JceUtil.compareTo(this.tGiftListDetail, t.tGiftListDetail);
		if (0 != __result)
			return __result;
		return __result;
	}

	public LiveGiftListDetail() {
		// Field initializers have already set null, an empty string and 0, so these calls store
		// those same defaults again.
		this.setTGiftListDetail(tGiftListDetail);
		this.setSGiftPresenterNickName(sGiftPresenterNickName);
		this.setLGiftPresentedTime(lGiftPresentedTime);
	}

	public LiveGiftListDetail(com.duowan.MLIVE.GiftListDetail tGiftListDetail, String sGiftPresenterNickName, long lGiftPresentedTime) {
		this.setTGiftListDetail(tGiftListDetail);
		this.setSGiftPresenterNickName(sGiftPresenterNickName);
		this.setLGiftPresentedTime(lGiftPresentedTime);
	}


	public String className() {
		return "MLIVE.LiveGiftListDetail";
	}


	static public final Creator<LiveGiftListDetail> CREATOR = new Creator<LiveGiftListDetail>(){
		public LiveGiftListDetail createFromParcel(Parcel parcel) {
			final byte[] buffer = parcel.createByteArray();
			final JceInputStream _is = new JceInputStream();
			_is.warp(buffer);
			final LiveGiftListDetail proto = new LiveGiftListDetail();
			proto.readFrom(_is);
			return proto;
		}

		public LiveGiftListDetail[] newArray(int size) {
			return new LiveGiftListDetail[size];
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
		return "com.duowan.MLIVE.LiveGiftListDetail";
	}
	
	/**
	 * 礼物明细
	 */
	public GiftListDetail tGiftListDetail = null;
	/**
	 * 赠送礼物的用户的昵称
	 */
	public String sGiftPresenterNickName = "";
	/**
	 * 赠送礼物的时间
	 */
	public long lGiftPresentedTime = 0L;
	static public GiftListDetail cache_tGiftListDetail;

}

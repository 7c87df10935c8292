/*
 * Carries a float time and a long heroId as a JCE struct that also implements Android Parcelable.
 * writeTo emits them under tags 0 and 1, and readFrom reads those same tags back, so the two must
 * change together. The Parcel route wraps that encoding: writeToParcel stores the JCE bytes as one
 * byte array, and CREATOR rebuilds a fresh instance from them through readFrom.
 */
package com.duowan.HUYAVIDEO;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 双杀事件
 */
public class NotifyDoubleKill extends JceStruct implements Cloneable,
		android.os.Parcelable
{
	public float time = 0;

	/**
	 * 那个英雄
	 */
	public long heroId = 0;

	public NotifyDoubleKill()
	{
	}

	/**
	 * Returns a field copy from super.clone, or null if that call throws
	 * CloneNotSupportedException.
	 */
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

	public NotifyDoubleKill(float time, long heroId)
	{
		this.time = time;
		this.heroId = heroId;
	}

	@Override
	public void display(StringBuilder sb, int level)
	{
		JceDisplayer _os = new JceDisplayer(sb, level);
		_os.display(this.time, "time");
		_os.display(this.heroId, "heroId");
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		// Requires an exact class match, so a subclass instance never equals an instance of this
		// class.
		if (null == o || NotifyDoubleKill.class != o.getClass())
			return false;
		NotifyDoubleKill t = (NotifyDoubleKill) o;
		return JceUtil.equals(this.time, t.time)
				&& JceUtil.equals(this.heroId, t.heroId);
	}

	public int hashCode()
	{
		// Combines the field hashes in order: with hashes 2 and 3, Arrays.hashCode gives
		// 31*(31+2)+3 = 1026.
		return Arrays.hashCode(new int[] { JceUtil.hashCode(this.time),
				JceUtil.hashCode(this.heroId) });
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		// Passing the current value with false marks each tag optional, so an absent tag leaves
		// the field at its default 0.
		this.time = _is.read(this.time, 0, false);
		this.heroId = _is.read(this.heroId, 1, false);
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.time, 0);
		_os.write(this.heroId, 1);
	}

	// Class must have CREATOR field
	public static final android.os.Parcelable.Creator<com.duowan.HUYAVIDEO.NotifyDoubleKill> CREATOR = new android.os.Parcelable.Creator<com.duowan.HUYAVIDEO.NotifyDoubleKill>()
	{
		@Override
		public com.duowan.HUYAVIDEO.NotifyDoubleKill createFromParcel(
				android.os.Parcel p)
		{
			byte[] jceBuf = p.createByteArray();
			JceInputStream bs = new JceInputStream();
			bs.warp(jceBuf);

			com.duowan.HUYAVIDEO.NotifyDoubleKill jceRet = new com.duowan.HUYAVIDEO.NotifyDoubleKill();
			jceRet.readFrom(bs);

			return jceRet;
		}

		@Override
		public com.duowan.HUYAVIDEO.NotifyDoubleKill[] newArray(int size)
		{
			return new com.duowan.HUYAVIDEO.NotifyDoubleKill[size];
		}
	};

	@Override
	public void writeToParcel(android.os.Parcel p, int flag)
	{
		JceOutputStream bs = new JceOutputStream();
		this.writeTo(bs);
		byte[] jceBuf = bs.toByteArray();
		p.writeByteArray(jceBuf);
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	public String className()
	{
		return "HUYAVIDEO.NotifyDoubleKill";
	}

	public String fullClassName()
	{
		return "com.duowan.HUYAVIDEO.NotifyDoubleKill";
	}
}

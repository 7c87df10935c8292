/*
 * Keeps a float time and a long heroId in a JCE struct that also supports Android Parcel
 * transport. writeTo writes the two fields under tags 0 and 1, and readFrom reads them back under
 * those tags. The Parcel methods are thin wrappers: writeToParcel copies the JCE bytes into the
 * parcel, and CREATOR wraps them in a JceInputStream and calls readFrom on a new object.
 */
package com.duowan.HUYAVIDEO;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 四杀事件
 */
public class NotifyQuadraKill extends JceStruct implements Cloneable,
		android.os.Parcelable
{
	/**
	 * 时间
	 */
	public float time = 0;
	/**
	 * 那个英雄
	 */
	public long heroId = 0;

	public NotifyQuadraKill()
	{
	}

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

	public NotifyQuadraKill(float time, long heroId)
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
		// Requires the exact same class; null or a subclass gives false.
		if (null == o || NotifyQuadraKill.class != o.getClass())
			return false;
		NotifyQuadraKill t = (NotifyQuadraKill) o;
		return JceUtil.equals(this.time, t.time)
				&& JceUtil.equals(this.heroId, t.heroId);
	}

	public int hashCode()
	{
		// Field hashes 4 and 1 combine to 31*(31+4)+1 = 1086.
		return Arrays.hashCode(new int[] { JceUtil.hashCode(this.time),
				JceUtil.hashCode(this.heroId) });
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		// Each read keeps the field's current value if its optional tag is absent.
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
	public static final android.os.Parcelable.Creator<com.duowan.HUYAVIDEO.NotifyQuadraKill> CREATOR = new android.os.Parcelable.Creator<com.duowan.HUYAVIDEO.NotifyQuadraKill>()
	{
		@Override
		public com.duowan.HUYAVIDEO.NotifyQuadraKill createFromParcel(
				android.os.Parcel p)
		{
			byte[] jceBuf = p.createByteArray();
			JceInputStream bs = new JceInputStream();
			bs.warp(jceBuf);

			com.duowan.HUYAVIDEO.NotifyQuadraKill jceRet = new com.duowan.HUYAVIDEO.NotifyQuadraKill();
			jceRet.readFrom(bs);

			return jceRet;
		}

		@Override
		public com.duowan.HUYAVIDEO.NotifyQuadraKill[] newArray(int size)
		{
			// Returns an array of nulls for the Parcel framework to fill.
			return new com.duowan.HUYAVIDEO.NotifyQuadraKill[size];
		}
	};

	@Override
	public void writeToParcel(android.os.Parcel p, int flag)
	{
		// flag is ignored; the whole struct goes in as JCE bytes.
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
		// Name without the com.duowan prefix.
		return "HUYAVIDEO.NotifyQuadraKill";
	}

	public String fullClassName()
	{
		return "com.duowan.HUYAVIDEO.NotifyQuadraKill";
	}
}

/*
 * Represents a float time and a long heroId as a JCE struct that can also be passed through an
 * Android Parcel. writeTo and readFrom use tags 0 and 1 for the two fields in the same order.
 * writeToParcel stores that JCE encoding as one byte array, and CREATOR rebuilds a new instance
 * from it via readFrom.
 */
package com.duowan.HUYAVIDEO;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 五杀事件
 */
public class NotifyPPentaKill extends JceStruct implements Cloneable,
		android.os.Parcelable
{
	public float time = 0;

	/**
	 * 那个英雄
	 */
	public long heroId = 0;

	public NotifyPPentaKill()
	{
	}

	/**
	 * The copy comes from super.clone; a CloneNotSupportedException leaves the result null.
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

	public NotifyPPentaKill(float time, long heroId)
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
		if (null == o || NotifyPPentaKill.class != o.getClass())
			return false;
		NotifyPPentaKill t = (NotifyPPentaKill) o;
		return JceUtil.equals(this.time, t.time)
				&& JceUtil.equals(this.heroId, t.heroId);
	}

	public int hashCode()
	{
		// For field hashes 0 and 0 this is 31*(31+0)+0 = 961; each field then shifts the result in
		// order.
		return Arrays.hashCode(new int[] { JceUtil.hashCode(this.time),
				JceUtil.hashCode(this.heroId) });
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		// false makes both tags optional, so missing data leaves time and heroId at their current
		// values.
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
	public static final android.os.Parcelable.Creator<com.duowan.HUYAVIDEO.NotifyPPentaKill> CREATOR = new android.os.Parcelable.Creator<com.duowan.HUYAVIDEO.NotifyPPentaKill>()
	{
		@Override
		public com.duowan.HUYAVIDEO.NotifyPPentaKill createFromParcel(
				android.os.Parcel p)
		{
			// The parcel holds only the JCE bytes, which are read back as one array.
			byte[] jceBuf = p.createByteArray();
			JceInputStream bs = new JceInputStream();
			bs.warp(jceBuf);

			com.duowan.HUYAVIDEO.NotifyPPentaKill jceRet = new com.duowan.HUYAVIDEO.NotifyPPentaKill();
			jceRet.readFrom(bs);

			return jceRet;
		}

		@Override
		public com.duowan.HUYAVIDEO.NotifyPPentaKill[] newArray(int size)
		{
			return new com.duowan.HUYAVIDEO.NotifyPPentaKill[size];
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
		// No file descriptors in the parcel content.
		return 0;
	}

	public String className()
	{
		// Unprefixed name; fullClassName gives the com.duowan form.
		return "HUYAVIDEO.NotifyPPentaKill";
	}

	public String fullClassName()
	{
		return "com.duowan.HUYAVIDEO.NotifyPPentaKill";
	}
}

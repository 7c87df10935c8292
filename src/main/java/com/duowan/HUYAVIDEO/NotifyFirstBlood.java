/*
 * Stores a float time and a long netId as a two-field JCE struct that also implements Android
 * Parcelable. writeTo and readFrom pair the fields with tags 0 and 1, and the Parcel support
 * reuses them: writeToParcel writes the JCE bytes as a byte array, and CREATOR reads that array
 * back into a new instance.
 */
package com.duowan.HUYAVIDEO;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 第一滴血事件
 */
public class NotifyFirstBlood extends JceStruct implements Cloneable,
		android.os.Parcelable
{
	/**
	 * 时间
	 */
	public float time = 0;

	/**
	 * 游戏ID
	 */
	public long netId = 0;

	public NotifyFirstBlood()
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

	public NotifyFirstBlood(float time, long netId)
	{
		this.time = time;
		this.netId = netId;
	}

	@Override
	public void display(StringBuilder sb, int level)
	{
		JceDisplayer _os = new JceDisplayer(sb, level);
		_os.display(this.time, "time");
		_os.display(this.netId, "netId");
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		// Null and any other runtime class, including subclasses, compare unequal.
		if (null == o || NotifyFirstBlood.class != o.getClass())
			return false;
		NotifyFirstBlood t = (NotifyFirstBlood) o;
		return JceUtil.equals(this.time, t.time)
				&& JceUtil.equals(this.netId, t.netId);
	}

	public int hashCode()
	{
		// Field hashes 5 and 7 give 31*(31+5)+7 = 1123.
		return Arrays.hashCode(new int[] { JceUtil.hashCode(this.time),
				JceUtil.hashCode(this.netId) });
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		// Tag order must match writeTo; a missing optional tag leaves the field at its current
		// value.
		this.time = _is.read(this.time, 0, false);
		this.netId = _is.read(this.netId, 1, false);
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.time, 0);
		_os.write(this.netId, 1);
	}

	// Class must have CREATOR field
	public static final android.os.Parcelable.Creator<com.duowan.HUYAVIDEO.NotifyFirstBlood> CREATOR = new android.os.Parcelable.Creator<com.duowan.HUYAVIDEO.NotifyFirstBlood>()
	{
		@Override
		public com.duowan.HUYAVIDEO.NotifyFirstBlood createFromParcel(
				android.os.Parcel p)
		{
			byte[] jceBuf = p.createByteArray();
			JceInputStream bs = new JceInputStream();
			// Points the JCE reader at the parcel bytes before readFrom decodes them.
			bs.warp(jceBuf);

			com.duowan.HUYAVIDEO.NotifyFirstBlood jceRet = new com.duowan.HUYAVIDEO.NotifyFirstBlood();
			jceRet.readFrom(bs);

			return jceRet;
		}

		@Override
		public com.duowan.HUYAVIDEO.NotifyFirstBlood[] newArray(int size)
		{
			return new com.duowan.HUYAVIDEO.NotifyFirstBlood[size];
		}
	};

	@Override
	public void writeToParcel(android.os.Parcel p, int flag)
	{
		JceOutputStream bs = new JceOutputStream();
		this.writeTo(bs);
		byte[] jceBuf = bs.toByteArray();
		// Written as one length-prefixed byte array, so createFromParcel can read it back with
		// createByteArray.
		p.writeByteArray(jceBuf);
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	public String className()
	{
		// Returns the name without the com.duowan prefix.
		return "HUYAVIDEO.NotifyFirstBlood";
	}

	public String fullClassName()
	{
		return "com.duowan.HUYAVIDEO.NotifyFirstBlood";
	}
}

/*
 * Holds a float time, a long teamId and a long killerNetId and serializes them with JCE under tags
 * 0 to 2. The same struct can be carried in an Android Parcel: writeToParcel encodes through
 * writeTo into a byte array, and CREATOR decodes that array back through readFrom, so both paths
 * depend on the tag numbers staying in step. display, equals and hashCode cover the three fields
 * in declaration order.
 */
package com.duowan.HUYAVIDEO;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 大龙残血被击杀（大龙刷新）
 */
public class NotifyDunkeKilled extends JceStruct implements Cloneable,
		android.os.Parcelable
{
	/**
	 * 时间
	 */
	public float time = 0;

	/**
	 * 所属阵营
	 */
	public long teamId = 0;

	/**
	 * 击杀者ID
	 */
	public long killerNetId = 0;

	public NotifyDunkeKilled()
	{
	}

	/**
	 * Shallow copy from super.clone; the catch turns CloneNotSupportedException into a null
	 * result.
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

	public NotifyDunkeKilled(float time, long teamId, long killerNetId)
	{
		this.time = time;
		this.teamId = teamId;
		this.killerNetId = killerNetId;
	}

	@Override
	public void display(StringBuilder sb, int level)
	{
		JceDisplayer _os = new JceDisplayer(sb, level);
		_os.display(this.time, "time");
		_os.display(this.teamId, "teamId");
		_os.display(this.killerNetId, "killerNetId");
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		// Uses a getClass comparison rather than instanceof, so only exact NotifyDunkeKilled
		// instances match.
		if (null == o || NotifyDunkeKilled.class != o.getClass())
			return false;
		NotifyDunkeKilled t = (NotifyDunkeKilled) o;
		return JceUtil.equals(this.time, t.time)
				&& JceUtil.equals(this.teamId, t.teamId)
				&& JceUtil.equals(this.killerNetId, t.killerNetId);
	}

	public int hashCode()
	{
		// Order-sensitive: field hashes 1, 2, 3 give 31*(31*(31+1)+2)+3 = 30817, while 3, 2, 1
		// give 31*(31*(31+3)+2)+1 = 32737.
		return Arrays.hashCode(new int[] { JceUtil.hashCode(this.time),
				JceUtil.hashCode(this.teamId),
				JceUtil.hashCode(this.killerNetId) });
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		// An absent optional tag keeps the field's current value, here the default 0.
		this.time = _is.read(this.time, 0, false);
		this.teamId = _is.read(this.teamId, 1, false);
		this.killerNetId = _is.read(this.killerNetId, 2, false);
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.time, 0);
		_os.write(this.teamId, 1);
		_os.write(this.killerNetId, 2);
	}

	// Class must have CREATOR field
	public static final android.os.Parcelable.Creator<com.duowan.HUYAVIDEO.NotifyDunkeKilled> CREATOR = new android.os.Parcelable.Creator<com.duowan.HUYAVIDEO.NotifyDunkeKilled>()
	{
		@Override
		public com.duowan.HUYAVIDEO.NotifyDunkeKilled createFromParcel(
				android.os.Parcel p)
		{
			byte[] jceBuf = p.createByteArray();
			JceInputStream bs = new JceInputStream();
			bs.warp(jceBuf);

			com.duowan.HUYAVIDEO.NotifyDunkeKilled jceRet = new com.duowan.HUYAVIDEO.NotifyDunkeKilled();
			jceRet.readFrom(bs);

			return jceRet;
		}

		@Override
		public com.duowan.HUYAVIDEO.NotifyDunkeKilled[] newArray(int size)
		{
			return new com.duowan.HUYAVIDEO.NotifyDunkeKilled[size];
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
		// 0 declares that the parcel content carries no file descriptors.
		return 0;
	}

	public String className()
	{
		// Short name without the com.duowan prefix that fullClassName returns.
		return "HUYAVIDEO.NotifyDunkeKilled";
	}

	public String fullClassName()
	{
		return "com.duowan.HUYAVIDEO.NotifyDunkeKilled";
	}
}

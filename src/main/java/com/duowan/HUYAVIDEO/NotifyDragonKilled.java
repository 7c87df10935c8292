/*
 * Carries a float time plus two longs, teamId and killerNetId, as a JCE struct that can also be
 * written to an Android Parcel. The three fields use tags 0, 1 and 2 in the same order in writeTo
 * and readFrom, and display, equals and hashCode walk them in that order too. writeToParcel turns
 * the JCE encoding into one byte array, and CREATOR reverses it by wrapping the bytes and calling
 * readFrom on a new instance.
 */
package com.duowan.HUYAVIDEO;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 大龙残血被击杀（小龙刷新）
 */
public class NotifyDragonKilled extends JceStruct implements Cloneable,
		android.os.Parcelable
{
	public float time = 0;
	public long teamId = 0;
	public long killerNetId = 0;

	public NotifyDragonKilled()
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

	public NotifyDragonKilled(float time, long teamId, long killerNetId)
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
		if (null == o || NotifyDragonKilled.class != o.getClass())
			return false;
		NotifyDragonKilled t = (NotifyDragonKilled) o;
		return JceUtil.equals(this.time, t.time)
				&& JceUtil.equals(this.teamId, t.teamId)
				&& JceUtil.equals(this.killerNetId, t.killerNetId);
	}

	public int hashCode()
	{
		// With field hashes 1, 2 and 3 this yields 31*(31*(31+1)+2)+3 = 30817; reordering the
		// fields changes the result.
		return Arrays.hashCode(new int[] { JceUtil.hashCode(this.time),
				JceUtil.hashCode(this.teamId),
				JceUtil.hashCode(this.killerNetId) });
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		// Reads must use the tags that writeTo wrote; each read falls back to the field's current
		// value when its optional tag is missing.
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
	public static final android.os.Parcelable.Creator<com.duowan.HUYAVIDEO.NotifyDragonKilled> CREATOR = new android.os.Parcelable.Creator<com.duowan.HUYAVIDEO.NotifyDragonKilled>()
	{
		@Override
		public com.duowan.HUYAVIDEO.NotifyDragonKilled createFromParcel(
				android.os.Parcel p)
		{
			// Takes the single byte array written by writeToParcel.
			byte[] jceBuf = p.createByteArray();
			JceInputStream bs = new JceInputStream();
			bs.warp(jceBuf);

			com.duowan.HUYAVIDEO.NotifyDragonKilled jceRet = new com.duowan.HUYAVIDEO.NotifyDragonKilled();
			jceRet.readFrom(bs);

			return jceRet;
		}

		@Override
		public com.duowan.HUYAVIDEO.NotifyDragonKilled[] newArray(int size)
		{
			return new com.duowan.HUYAVIDEO.NotifyDragonKilled[size];
		}
	};

	@Override
	public void writeToParcel(android.os.Parcel p, int flag)
	{
		// The flag argument is not used; the Parcel holds only the JCE bytes.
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
		return "HUYAVIDEO.NotifyDragonKilled";
	}

	public String fullClassName()
	{
		return "com.duowan.HUYAVIDEO.NotifyDragonKilled";
	}
}

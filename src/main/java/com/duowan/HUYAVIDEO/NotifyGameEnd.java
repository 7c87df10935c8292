/*
 * Bundles a float time, a long winningTeamId and a list of GameEndPlayerInfo entries into a JCE
 * struct that can also be carried in an Android Parcel. Tags 0, 1 and 2 tie writeTo to readFrom.
 * readFrom decodes the list against cache_players, a static template list built once with one
 * default GameEndPlayerInfo and then shared by every instance. writeToParcel and CREATOR move the
 * struct through a Parcel as a single JCE byte array.
 */
package com.duowan.HUYAVIDEO;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 游戏结束事件
 */
public class NotifyGameEnd extends JceStruct implements Cloneable,
		android.os.Parcelable
{
	/**
	 * 时间
	 */
	public float time = 0;

	/**
	 * 获胜队伍
	 */
	public long winningTeamId = 0;

	/**
	 * 最终数据
	 */
	public ArrayList<GameEndPlayerInfo> players = null;

	public NotifyGameEnd()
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

	public NotifyGameEnd(float time, long winningTeamId, ArrayList<GameEndPlayerInfo> players)
	{
		this.time = time;
		this.winningTeamId = winningTeamId;
		this.players = players;
	}

	@Override
	public void display(StringBuilder sb, int level)
	{
		JceDisplayer _os = new JceDisplayer(sb, level);
		_os.display(this.time, "time");
		_os.display(this.winningTeamId, "winningTeamId");
		_os.display(this.players, "players");
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		if (null == o || NotifyGameEnd.class != o.getClass())
			return false;
		NotifyGameEnd t = (NotifyGameEnd) o;
		return JceUtil.equals(this.time, t.time)
				&& JceUtil.equals(this.winningTeamId, t.winningTeamId)
				&& JceUtil.equals(this.players, t.players);
	}

	public int hashCode()
	{
		return Arrays.hashCode(new int[] { JceUtil.hashCode(this.time),
				JceUtil.hashCode(this.winningTeamId),
				JceUtil.hashCode(this.players) });
	}

	/**
	 * Template list whose one default element gives the JCE reader the element type for tag 2; it
	 * is static and is created lazily on the first readFrom.
	 */
	public static ArrayList<GameEndPlayerInfo> cache_players;
	@Override
	public void readFrom(JceInputStream _is)
	{
		this.time = _is.read(this.time, 0, false);
		this.winningTeamId = _is.read(this.winningTeamId, 1, false);
		// Built only once; later reads reuse the same template.
		if (null == cache_players)
		{
			cache_players = new ArrayList<GameEndPlayerInfo>();
			GameEndPlayerInfo _e = new GameEndPlayerInfo();
			cache_players.add(_e);
		}
		this.players = _is.read(cache_players, 2, false);
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.time, 0);
		_os.write(this.winningTeamId, 1);
		// A null list is skipped, so tag 2 is absent from the encoding, and readFrom treats that
		// tag as optional.
		if (null != this.players)
		{
			_os.write(this.players, 2);
		}
	}

	// Class must have CREATOR field
	public static final android.os.Parcelable.Creator<com.duowan.HUYAVIDEO.NotifyGameEnd> CREATOR = new android.os.Parcelable.Creator<com.duowan.HUYAVIDEO.NotifyGameEnd>()
	{
		@Override
		public com.duowan.HUYAVIDEO.NotifyGameEnd createFromParcel(
				android.os.Parcel p)
		{
			// Reads the single byte array written by writeToParcel and decodes it into a new
			// instance.
			byte[] jceBuf = p.createByteArray();
			JceInputStream bs = new JceInputStream();
			bs.warp(jceBuf);

			com.duowan.HUYAVIDEO.NotifyGameEnd jceRet = new com.duowan.HUYAVIDEO.NotifyGameEnd();
			jceRet.readFrom(bs);

			return jceRet;
		}

		@Override
		public com.duowan.HUYAVIDEO.NotifyGameEnd[] newArray(int size)
		{
			return new com.duowan.HUYAVIDEO.NotifyGameEnd[size];
		}
	};

	@Override
	public void writeToParcel(android.os.Parcel p, int flag)
	{
		JceOutputStream bs = new JceOutputStream();
		// Serializes the struct, list included, before copying its bytes into the parcel.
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
		return "HUYAVIDEO.NotifyGameEnd";
	}

	public String fullClassName()
	{
		return "com.duowan.HUYAVIDEO.NotifyGameEnd";
	}
}

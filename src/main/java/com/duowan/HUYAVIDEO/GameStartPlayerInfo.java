/*
 * Holds one player's identity, team, hero, rank, skin and perk list at game start, serialized in
 * JCE tagged binary with tags 0 to 11 in declaration order. writeTo and readFrom must stay in
 * step, because a field's tag number is the only link between the value written and the value
 * decoded. Parcel transfer reuses the same bytes through writeToParcel and CREATOR. Instances are
 * also nested inside GameStart's players list, where they are encoded by this writeTo.
 */
package com.duowan.HUYAVIDEO;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 游戏开始时单个玩家信息
 */
public class GameStartPlayerInfo extends JceStruct implements Cloneable, Parcelable {
	public long lolId = 0L;

	public long networkId = 0L;

	/**
	 * 本地玩家
	 */
	public long isLocal = 0L;

	/**
	 * 电脑人
	 */
	public long isBot = 0L;

	/**
	 * 阵营
	 */
	public long teamId = 0L;

	public String heroName = "";

	/**
	 * 段位ID
	 */
	public long divition = 0L;

	/**
	 * 段位名称
	 */
	public String divitionName = "";

	/**
	 * 召唤师昵称
	 */
	public String summonerName = "";

	/**
	 * 皮肤ID
	 */
	public long skinId = 0L;

	/**
	 * 皮肤名称
	 */
	public String skinName = "";

	/**
	 * 符文
	 */
	public ArrayList<Long> perks = null;

	public GameStartPlayerInfo() {
	}

	@Override
	public Object clone() {
		// Shallow copy: the strings are immutable, but the perks list is shared with the clone;
		// null is returned if the exception is thrown.
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ignored) {
		}

		return o;
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(lolId, "lolId");
		_ds.display(networkId, "networkId");
		_ds.display(isLocal, "isLocal");
		_ds.display(isBot, "isBot");
		_ds.display(teamId, "teamId");
		_ds.display(heroName, "heroName");
		_ds.display(divition, "divition");
		_ds.display(divitionName, "divitionName");
		_ds.display(summonerName, "summonerName");
		_ds.display(skinId, "skinId");
		_ds.display(skinName, "skinName");
		_ds.display(perks, "perks");
	}

	@Override
	public boolean equals(Object _o) {
		if (this == _o) {
			return true;
		}
		if (_o == null) {
			return false;
		}
		if (GameStartPlayerInfo.class != _o.getClass()) {
			return false;
		}
		GameStartPlayerInfo other = (GameStartPlayerInfo) _o;
		// Requires the exact class, then compares all twelve fields in tag order.
		return JceUtil.equals(lolId, other.lolId) && JceUtil.equals(networkId, other.networkId) && JceUtil.equals(isLocal, other.isLocal) && JceUtil.equals(isBot, other.isBot) && JceUtil.equals(teamId, other.teamId) && JceUtil.equals(heroName, other.heroName) && JceUtil.equals(divition, other.divition) && JceUtil.equals(divitionName, other.divitionName) && JceUtil.equals(summonerName, other.summonerName) && JceUtil.equals(skinId, other.skinId) && JceUtil.equals(skinName, other.skinName) && JceUtil.equals(perks, other.perks);
	}

	@Override
	public int hashCode() {
		// Hashes the same twelve fields that equals compares, so equal objects hash alike.
		return Arrays.hashCode(new int[] {JceUtil.hashCode(lolId), JceUtil.hashCode(networkId), JceUtil.hashCode(isLocal), JceUtil.hashCode(isBot), JceUtil.hashCode(teamId), JceUtil.hashCode(heroName), JceUtil.hashCode(divition), JceUtil.hashCode(divitionName), JceUtil.hashCode(summonerName), JceUtil.hashCode(skinId), JceUtil.hashCode(skinName), JceUtil.hashCode(perks)});
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Long reads pass the current field as the fallback, so a missing tag keeps the value set
		// before the read.
		lolId = _is.read(lolId, 0, false);
		networkId = _is.read(networkId, 1, false);
		isLocal = _is.read(isLocal, 2, false);
		isBot = _is.read(isBot, 3, false);
		teamId = _is.read(teamId, 4, false);
		// readString takes no fallback value, so the declared empty-string default is replaced by
		// whatever the stream returns for tag 5; the same holds for tags 7, 8 and 10.
		heroName = _is.readString(5, false);
		divition = _is.read(divition, 6, false);
		divitionName = _is.readString(7, false);
		summonerName = _is.readString(8, false);
		skinId = _is.read(skinId, 9, false);
		skinName = _is.readString(10, false);
		// A single Long 0 in the static template tells the stream that the tag 11 elements are
		// longs; it is built once and shared by all instances.
		if (cache_perks == null) {
			cache_perks = new ArrayList<Long>();
			long _value = 0L;
			cache_perks.add(_value);
		}
		perks = _is.read(cache_perks, 11, false);
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(lolId, 0);
		_os.write(networkId, 1);
		_os.write(isLocal, 2);
		_os.write(isBot, 3);
		_os.write(teamId, 4);
		// Each string is written only when non-null; the default empty strings are not null, so
		// they are written as empty values.
		if (null != heroName) {
			_os.write(heroName, 5);
		}
		_os.write(divition, 6);
		if (null != divitionName) {
			_os.write(divitionName, 7);
		}
		if (null != summonerName) {
			_os.write(summonerName, 8);
		}
		_os.write(skinId, 9);
		if (null != skinName) {
			_os.write(skinName, 10);
		}
		// A null perks list omits tag 11 entirely.
		if (null != perks) {
			_os.write(perks, 11);
		}
	}

	/**
	 * Stores the given references directly; the perks list is not copied, so later changes by the
	 * caller show through.
	 */
	public GameStartPlayerInfo(long lolId, long networkId, long isLocal, long isBot, long teamId, String heroName, long divition, String divitionName, String summonerName, long skinId, String skinName, ArrayList<Long> perks) {
		this.lolId = lolId;
		this.networkId = networkId;
		this.isLocal = isLocal;
		this.isBot = isBot;
		this.teamId = teamId;
		this.heroName = heroName;
		this.divition = divition;
		this.divitionName = divitionName;
		this.summonerName = summonerName;
		this.skinId = skinId;
		this.skinName = skinName;
		this.perks = perks;
	}

	public static ArrayList<Long> cache_perks;
	@Override
    public int describeContents() {
		return 0;
	}

	@Override
    public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		byte [] _buf = _os.toByteArray();
		parcel.writeByteArray(_buf);
	};

    public String className() {
		return "HUYAVIDEO.GameStartPlayerInfo";
	}

	public static final Parcelable.Creator<GameStartPlayerInfo> CREATOR = new Parcelable.Creator<GameStartPlayerInfo>() {
		public GameStartPlayerInfo createFromParcel(Parcel parcel) {
			final byte [] buf = parcel.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(buf);
			// The no-arg constructor supplies defaults for any tags absent from the decoded bytes.
			final GameStartPlayerInfo _jce_var = new GameStartPlayerInfo();
			_jce_var.readFrom(_is);
			return _jce_var;
		}

		public GameStartPlayerInfo[] newArray(int size) {
			return new GameStartPlayerInfo[size];
		}
	};

    public String fullClassName() {
		return "com.duowan.HUYAVIDEO.GameStartPlayerInfo";
	}
}

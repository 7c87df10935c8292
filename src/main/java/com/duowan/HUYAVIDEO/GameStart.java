/*
 * Describes the start of a game: a mode, game, map, player and zone id, plus a list of per-player
 * records, encoded in JCE tagged binary. The fields take tags 0 to 5 in declaration order in both
 * readFrom and writeTo. The players list nests GameStartPlayerInfo structs, and each element is
 * encoded by its own writeTo. Parcel transfer stores the encoded bytes as one array, and CREATOR
 * decodes them back.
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

public class GameStart extends JceStruct implements Cloneable, Parcelable {
	public long mode = 0L;

	/**
	 * 游戏ID
	 */
	public long gameId = 0L;

	/**
	 * 地图ID
	 */
	public long mapId = 0L;

	/**
	 * 玩家的OpenID
	 */
	public long openId = 0L;

	/**
	 * 玩家大区ID
	 */
	public long zoneId = 0L;

	/**
	 * 玩家信息
	 */
	public ArrayList<GameStartPlayerInfo> players = null;

	public GameStart() {
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			// Shallow copy, so the clone shares the players list and its elements; null is
			// returned if the exception is thrown.
			o = super.clone();
		} catch (CloneNotSupportedException ignored) {
		}

		return o;
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(mode, "mode");
		_ds.display(gameId, "gameId");
		_ds.display(mapId, "mapId");
		_ds.display(openId, "openId");
		_ds.display(zoneId, "zoneId");
		_ds.display(players, "players");
	}

	@Override
	public boolean equals(Object _o) {
		if (this == _o) {
			return true;
		}
		if (_o == null) {
			return false;
		}
		// The exact class is required, so subclass instances never compare equal, even with
		// matching fields.
		if (GameStart.class != _o.getClass()) {
			return false;
		}
		GameStart other = (GameStart) _o;
		return JceUtil.equals(mode, other.mode) && JceUtil.equals(gameId, other.gameId) && JceUtil.equals(mapId, other.mapId) && JceUtil.equals(openId, other.openId) && JceUtil.equals(zoneId, other.zoneId) && JceUtil.equals(players, other.players);
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new int[] {JceUtil.hashCode(mode), JceUtil.hashCode(gameId), JceUtil.hashCode(mapId), JceUtil.hashCode(openId), JceUtil.hashCode(zoneId), JceUtil.hashCode(players)});
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Each id read passes its current value as the fallback, so a missing tag leaves the field
		// as it was, 0 for a fresh instance.
		mode = _is.read(mode, 0, false);
		gameId = _is.read(gameId, 1, false);
		mapId = _is.read(mapId, 2, false);
		openId = _is.read(openId, 3, false);
		zoneId = _is.read(zoneId, 4, false);
		// The one-element list, created once and stored statically, tells the stream that tag 5
		// holds GameStartPlayerInfo structs.
		if (cache_players == null) {
			cache_players = new ArrayList<GameStartPlayerInfo>();
			GameStartPlayerInfo _value = new GameStartPlayerInfo();
			cache_players.add(_value);
		}
		players = _is.read(cache_players, 5, false);
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(mode, 0);
		_os.write(gameId, 1);
		_os.write(mapId, 2);
		_os.write(openId, 3);
		_os.write(zoneId, 4);
		// A null players list omits tag 5, while the five id fields are always written, even at
		// zero.
		if (null != players) {
			_os.write(players, 5);
		}
	}

	public GameStart(long mode, long gameId, long mapId, long openId, long zoneId, ArrayList<GameStartPlayerInfo> players) {
		this.mode = mode;
		this.gameId = gameId;
		this.mapId = mapId;
		this.openId = openId;
		this.zoneId = zoneId;
		this.players = players;
	}

	/**
	 * Static, so one template list serves decoding for every GameStart instance.
	 */
	public static ArrayList<GameStartPlayerInfo> cache_players;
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
		return "HUYAVIDEO.GameStart";
	}

	public static final Parcelable.Creator<GameStart> CREATOR = new Parcelable.Creator<GameStart>() {
		public GameStart createFromParcel(Parcel parcel) {
			final byte [] buf = parcel.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(buf);
			// Built with the no-arg constructor, then filled by readFrom from the parcel's byte
			// array.
			final GameStart _jce_var = new GameStart();
			_jce_var.readFrom(_is);
			return _jce_var;
		}

		public GameStart[] newArray(int size) {
			return new GameStart[size];
		}
	};

    public String fullClassName() {
		return "com.duowan.HUYAVIDEO.GameStart";
	}
}

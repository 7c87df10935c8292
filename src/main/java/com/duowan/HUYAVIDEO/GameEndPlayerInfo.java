/*
 * Holds one player's end-of-game statistics and equipment list, and converts them to and from the
 * JCE tagged binary format. writeTo and readFrom give each field the same tag, 0 through 6 in
 * declaration order, so a new field needs an unused tag on both sides. Android Parcel transfer
 * reuses that encoding: writeToParcel stores the JCE bytes as one byte array, and CREATOR rebuilds
 * an instance by decoding them through readFrom. The static cache_equipments list is shared by
 * every instance.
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
 * 游戏结束时单个玩家信息
 */
public class GameEndPlayerInfo extends JceStruct implements Cloneable, Parcelable {
	public long networkId = 0L;

	/**
	 * 补刀
	 */
	public long minionKillNum = 0L;

	/**
	 * 击杀
	 */
	public long killNum = 0L;

	/**
	 * 死亡
	 */
	public long deadNum = 0L;

	/**
	 * 助攻
	 */
	public long assistNum = 0L;

	/**
	 * 装备信息
	 */
	public ArrayList<EquipmentInfo> equipments = null;

	/**
	 * 总金币
	 */
	public long totalGold = 0L;

	public GameEndPlayerInfo() {
	}

	@Override
	public Object clone() {
		// Object.clone makes a shallow copy, so the clone shares the same equipments list with
		// this object; if the exception is thrown, null is returned instead.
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
		_ds.display(networkId, "networkId");
		_ds.display(minionKillNum, "minionKillNum");
		_ds.display(killNum, "killNum");
		_ds.display(deadNum, "deadNum");
		_ds.display(assistNum, "assistNum");
		_ds.display(equipments, "equipments");
		_ds.display(totalGold, "totalGold");
	}

	@Override
	public boolean equals(Object _o) {
		if (this == _o) {
			return true;
		}
		if (_o == null) {
			return false;
		}
		// The exact class is required, so a subclass instance is never equal, even with the same
		// field values.
		if (GameEndPlayerInfo.class != _o.getClass()) {
			return false;
		}
		GameEndPlayerInfo other = (GameEndPlayerInfo) _o;
		return JceUtil.equals(networkId, other.networkId) && JceUtil.equals(minionKillNum, other.minionKillNum) && JceUtil.equals(killNum, other.killNum) && JceUtil.equals(deadNum, other.deadNum) && JceUtil.equals(assistNum, other.assistNum) && JceUtil.equals(equipments, other.equipments) && JceUtil.equals(totalGold, other.totalGold);
	}

	@Override
	public int hashCode() {
		// Hashes the same seven fields that equals compares, in the same order, so equal objects
		// get equal hashes.
		return Arrays.hashCode(new int[] {JceUtil.hashCode(networkId), JceUtil.hashCode(minionKillNum), JceUtil.hashCode(killNum), JceUtil.hashCode(deadNum), JceUtil.hashCode(assistNum), JceUtil.hashCode(equipments), JceUtil.hashCode(totalGold)});
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Each primitive read passes the current field value as the fallback and false for not
		// required, so a missing tag keeps the value held before reading.
		networkId = _is.read(networkId, 0, false);
		minionKillNum = _is.read(minionKillNum, 1, false);
		killNum = _is.read(killNum, 2, false);
		deadNum = _is.read(deadNum, 3, false);
		assistNum = _is.read(assistNum, 4, false);
		// The one-element list built on the first read tells the stream which element type to
		// decode; it is static, and every later read of any instance reuses it.
		if (cache_equipments == null) {
			cache_equipments = new ArrayList<EquipmentInfo>();
			EquipmentInfo _value = new EquipmentInfo();
			cache_equipments.add(_value);
		}
		equipments = _is.read(cache_equipments, 5, false);
		totalGold = _is.read(totalGold, 6, false);
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(networkId, 0);
		_os.write(minionKillNum, 1);
		_os.write(killNum, 2);
		_os.write(deadNum, 3);
		_os.write(assistNum, 4);
		// A null list writes no tag 5 at all, rather than an empty list; the six long fields are
		// always written, even when zero.
		if (null != equipments) {
			_os.write(equipments, 5);
		}
		_os.write(totalGold, 6);
	}

	public GameEndPlayerInfo(long networkId, long minionKillNum, long killNum, long deadNum, long assistNum, ArrayList<EquipmentInfo> equipments, long totalGold) {
		this.networkId = networkId;
		this.minionKillNum = minionKillNum;
		this.killNum = killNum;
		this.deadNum = deadNum;
		this.assistNum = assistNum;
		this.equipments = equipments;
		this.totalGold = totalGold;
	}

	public static ArrayList<EquipmentInfo> cache_equipments;
	@Override
    public int describeContents() {
		return 0;
	}

	@Override
    public void writeToParcel(Parcel parcel, int flags) {
		// Encodes through writeTo, so the parcel carries the same bytes as the wire format, and
		// CREATOR below must decode them.
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		byte [] _buf = _os.toByteArray();
		parcel.writeByteArray(_buf);
	};

    /**
     * Returns the name without the leading com.duowan part; fullClassName below returns the
     * complete Java name.
     */
    public String className() {
		return "HUYAVIDEO.GameEndPlayerInfo";
	}

	public static final Parcelable.Creator<GameEndPlayerInfo> CREATOR = new Parcelable.Creator<GameEndPlayerInfo>() {
		public GameEndPlayerInfo createFromParcel(Parcel parcel) {
			final byte [] buf = parcel.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(buf);
			// Starts from the no-arg constructor, so fields whose tags are absent from the bytes
			// keep their declared defaults.
			final GameEndPlayerInfo _jce_var = new GameEndPlayerInfo();
			_jce_var.readFrom(_is);
			return _jce_var;
		}

		public GameEndPlayerInfo[] newArray(int size) {
			return new GameEndPlayerInfo[size];
		}
	};

    public String fullClassName() {
		return "com.duowan.HUYAVIDEO.GameEndPlayerInfo";
	}
}

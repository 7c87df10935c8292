/*
 * Describes one team in a PK: an optional member list, an optional name and nine numeric values
 * covering score, level, readiness and popularity, eleven Jce tags in all. readFrom decodes tags 0
 * to 10 in order, using a static prototype list to decode the member list, while writeTo encodes
 * the same tags and omits tags 0 and 1 when the list or name is null. writeToParcel and CREATOR
 * wrap these two methods, storing and reading a single Jce byte array, so any tag change must be
 * made in readFrom and writeTo together.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class PKTeamInfo extends JceStruct implements Cloneable, Parcelable {

	/**
	 * Null by default; writeTo then writes no tag 0 at all, so the encoded struct carries no list
	 * rather than an empty one.
	 */
	@Nullable
	public ArrayList<PKUserInfo> vMemberInfo = null;
	@Nullable
	public String sTeamName = "";
	/**
	 * 队伍分数
	 */
	public long lTeamScore;
	/**
	 * 队伍闯关分数等级
	 */
	public int lScoreLevel;
	/**
	 * 下一等级分数
	 */
	public long lNextLevelScore;
	/**
	 * 是否准备，1已准备
	 */
	public int iIsReady;
	/**
	 * 人气值
	 */
	public long lTeamPopularity;
	/**
	 * 闯关人气等级
	 */
	public int iPopularityLevel;
	/**
	 * 当前等级最多积攒多少人气
	 */
	public long lCurrentLevelPopularity;
	/**
	 * 下一等级最多积攒多少人气
	 */
	public long lNextLevelPopularity;
	/**
	 * 人气转换分数
	 */
	public long lCurrentLevelPopularityScore;

	/**
	 * Leaves the field initialisers in place: vMemberInfo null, sTeamName empty, every number
	 * zero.
	 */
	public PKTeamInfo() {
	}

	public PKTeamInfo(ArrayList<PKUserInfo> vMemberInfo, String sTeamName,
					  long lTeamScore, int lScoreLevel, long lNextLevelScore, int iIsReady,
					  long lTeamPopularity, int iPopularityLevel,
					  long lCurrentLevelPopularity, long lNextLevelPopularity,
					  long lCurrentLevelPopularityScore) {
		// Stores the given list reference as is, so the caller and this object share the same
		// list.
		this.vMemberInfo = vMemberInfo;
		this.sTeamName = sTeamName;
		this.lTeamScore = lTeamScore;
		this.lScoreLevel = lScoreLevel;
		this.lNextLevelScore = lNextLevelScore;
		this.iIsReady = iIsReady;
		this.lTeamPopularity = lTeamPopularity;
		this.iPopularityLevel = iPopularityLevel;
		this.lCurrentLevelPopularity = lCurrentLevelPopularity;
		this.lNextLevelPopularity = lNextLevelPopularity;
		this.lCurrentLevelPopularityScore = lCurrentLevelPopularityScore;
	}

	/**
	 * Object.clone makes a shallow copy, so the clone shares the same vMemberInfo list and its
	 * PKUserInfo elements with the original.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	public String className() {
		return "HUYA.PKTeamInfo";
	}

	public String fullClassName() {
		return "com.duowan.HUYA.PKTeamInfo";
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.vMemberInfo, "vMemberInfo");
		_ds.display(this.sTeamName, "sTeamName");
		_ds.display(this.lTeamScore, "lTeamScore");
		_ds.display(this.lScoreLevel, "lScoreLevel");
		_ds.display(this.lNextLevelScore, "lNextLevelScore");
		_ds.display(this.iIsReady, "iIsReady");
		_ds.display(this.lTeamPopularity, "lTeamPopularity");
		_ds.display(this.iPopularityLevel, "iPopularityLevel");
		_ds.display(this.lCurrentLevelPopularity, "lCurrentLevelPopularity");
		_ds.display(this.lNextLevelPopularity, "lNextLevelPopularity");
		_ds.display(this.lCurrentLevelPopularityScore,
			"lCurrentLevelPopularityScore");
	}

	@Override
	public boolean equals(Object o) {
		if (this==o)
			return true;
		if (o==null)
			return false;
		// Exact class check; vMemberInfo and sTeamName are then compared through JceUtil.equals,
		// and hashCode mirrors the same eleven fields in the same order.
		if (PKTeamInfo.class!=o.getClass())
			return false;
		PKTeamInfo other = (PKTeamInfo) o;

		return (JceUtil.equals(this.vMemberInfo, other.vMemberInfo)
			&& JceUtil.equals(this.sTeamName, other.sTeamName)
			&& JceUtil.equals(this.lTeamScore, other.lTeamScore)
			&& JceUtil.equals(this.lScoreLevel, other.lScoreLevel)
			&& JceUtil.equals(this.lNextLevelScore, other.lNextLevelScore)
			&& JceUtil.equals(this.iIsReady, other.iIsReady)
			&& JceUtil.equals(this.lTeamPopularity, other.lTeamPopularity)
			&& JceUtil.equals(this.iPopularityLevel, other.iPopularityLevel)
			&& JceUtil.equals(this.lCurrentLevelPopularity,
			other.lCurrentLevelPopularity)
			&& JceUtil.equals(this.lNextLevelPopularity,
			other.lNextLevelPopularity)
			&& JceUtil.equals(this.lCurrentLevelPopularityScore,
			other.lCurrentLevelPopularityScore));
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new int[]{JceUtil.hashCode(vMemberInfo),
			JceUtil.hashCode(sTeamName),
			JceUtil.hashCode(lTeamScore),
			JceUtil.hashCode(lScoreLevel),
			JceUtil.hashCode(lNextLevelScore),
			JceUtil.hashCode(iIsReady),
			JceUtil.hashCode(lTeamPopularity),
			JceUtil.hashCode(iPopularityLevel),
			JceUtil.hashCode(lCurrentLevelPopularity),
			JceUtil.hashCode(lNextLevelPopularity),
			JceUtil.hashCode(lCurrentLevelPopularityScore)});
	}

	/**
	 * Static template shared by every PKTeamInfo instance; its contents only serve as a prototype
	 * describing the list's element type for the stream.
	 */
	public static ArrayList<PKUserInfo> cache_vMemberInfo;

	@Override
	public void readFrom(JceInputStream _is) {
		// Built lazily on the first readFrom with one default PKUserInfo as the element prototype;
		// later calls reuse the same list.
		if (null==cache_vMemberInfo) {
			cache_vMemberInfo = new ArrayList<PKUserInfo>();
			PKUserInfo tempcache_vMemberInfo0 = new PKUserInfo();
			cache_vMemberInfo.add(tempcache_vMemberInfo0);
		}
		this.vMemberInfo = _is.read(cache_vMemberInfo, 0, false);
		// The name is read as a fresh string, not with the current value passed as fallback the
		// way the numeric tags below are.
		this.sTeamName = _is.readString(1, false);
		this.lTeamScore = _is.read(this.lTeamScore, 2, false);
		this.lScoreLevel = _is.read(this.lScoreLevel, 3, false);
		this.lNextLevelScore = _is.read(this.lNextLevelScore, 4, false);
		this.iIsReady = _is.read(this.iIsReady, 5, false);
		this.lTeamPopularity = _is.read(this.lTeamPopularity, 6, false);
		this.iPopularityLevel = _is.read(this.iPopularityLevel, 7, false);
		this.lCurrentLevelPopularity = _is.read(this.lCurrentLevelPopularity,
			8, false);
		this.lNextLevelPopularity = _is.read(this.lNextLevelPopularity, 9,
			false);
		this.lCurrentLevelPopularityScore = _is.read(this.lCurrentLevelPopularityScore, 10, false);
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// A null list or name is skipped instead of written, leaving a gap at tag 0 or 1; the
		// numeric tags 2 to 10 are always written.
		if (null!=this.vMemberInfo) {
			_os.write(this.vMemberInfo, 0);
		}
		if (null!=this.sTeamName) {
			_os.write(this.sTeamName, 1);
		}
		_os.write(this.lTeamScore, 2);
		_os.write(this.lScoreLevel, 3);
		_os.write(this.lNextLevelScore, 4);
		_os.write(this.iIsReady, 5);
		_os.write(this.lTeamPopularity, 6);
		_os.write(this.iPopularityLevel, 7);
		_os.write(this.lCurrentLevelPopularity, 8);
		_os.write(this.lNextLevelPopularity, 9);
		_os.write(this.lCurrentLevelPopularityScore, 10);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// Encodes into a new Jce buffer, then hands the whole struct to the parcel as one byte
		// array; flags play no part.
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		parcel.writeByteArray(_os.toByteArray());
	}

	public static final Parcelable.Creator<PKTeamInfo> CREATOR = new Parcelable.Creator<PKTeamInfo>() {
		@Override
		public PKTeamInfo createFromParcel(Parcel parcel) {
			// Decoding starts from a default instance, so where readFrom falls back to the current
			// value, a missing tag keeps the constructor's default.
			PKTeamInfo result = new PKTeamInfo();
			byte[] bss = parcel.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(bss);
			result.readFrom(_is);
			return result;
		}

		@Override
		public PKTeamInfo[] newArray(int size) {
			return new PKTeamInfo[size];
		}
	};
}

/*
 * Holds a level-progress response: base level info, the current experience, the starting
 * experience of the current and next level, grow-ranking info, a maximum level and three URL
 * strings. readFrom and writeTo bind each field to a fixed Jce tag from 0 to 8. The Parcelable
 * methods reuse that encoding by storing the encoded bytes in the Parcel as one byte array.
 * equals, hashCode and display all walk the same nine fields in tag order, so adding a field means
 * updating each of them plus the full constructor.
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

import java.util.Arrays;

/**
 * 等级进度响应
 */
public class MasterLevelProgressRsp extends JceStruct implements Cloneable, Parcelable
{
	/**
	 * 等级基础信息
	 */
	@Nullable
	public MasterLevelBase tBase = null;

	/**
	 * 当前的等级经验
	 */
	public long lExp = 0L;

	/**
	 * 当前等级的起始经验
	 */
	public long lCurLevelExp = 0L;

	/**
	 * 下一等级的起始经验
	 */
	public long lNextLevelExp = 0L;

	/**
	 * 成长榜信息
	 */
	@Nullable
	public MasterGrowInfo tGrowInfo = null;

	/**
	 * 最大等级
	 */
	public int iLevelMax = 0;

	/**
	 * 规则页的url
	 */
	@Nullable
	public String sRuleUrl = "";

	/**
	 * 等级标识的url
	 */
	@Nullable
	public String sTagUrl = "";

	/**
	 * 成长榜标识的url
	 */
	@Nullable
	public String sRankUrl = "";

	/**
	 * Leaves every field at its declared default, which readFrom then overwrites with whatever
	 * tags the stream carries.
	 */
	public MasterLevelProgressRsp() {
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {

		}
		return o;
	}

	@Override
	public void display(StringBuilder sb, int level) {
		JceDisplayer _ds = new JceDisplayer(sb, level);
		_ds.display(tBase, "tBase");
		_ds.display(lExp, "lExp");
		_ds.display(lCurLevelExp, "lCurLevelExp");
		_ds.display(lNextLevelExp, "lNextLevelExp");
		_ds.display(tGrowInfo, "tGrowInfo");
		_ds.display(iLevelMax, "iLevelMax");
		_ds.display(sRuleUrl, "sRuleUrl");
		_ds.display(sTagUrl, "sTagUrl");
		_ds.display(sRankUrl, "sRankUrl");
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (null == o || MasterLevelProgressRsp.class != o.getClass()) return false;

		MasterLevelProgressRsp other = (MasterLevelProgressRsp)o;
		return JceUtil.equals(this.tBase, other.tBase) &&
			JceUtil.equals(this.lExp, other.lExp) &&
			JceUtil.equals(this.lCurLevelExp, other.lCurLevelExp) &&
			JceUtil.equals(this.lNextLevelExp, other.lNextLevelExp) &&
			JceUtil.equals(this.tGrowInfo, other.tGrowInfo) &&
			JceUtil.equals(this.iLevelMax, other.iLevelMax) &&
			JceUtil.equals(this.sRuleUrl, other.sRuleUrl) &&
			JceUtil.equals(this.sTagUrl, other.sTagUrl) &&
			JceUtil.equals(this.sRankUrl, other.sRankUrl);
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new int[] {JceUtil.hashCode(tBase),
				JceUtil.hashCode(lExp),
				JceUtil.hashCode(lCurLevelExp),
				JceUtil.hashCode(lNextLevelExp),
				JceUtil.hashCode(tGrowInfo),
				JceUtil.hashCode(iLevelMax),
				JceUtil.hashCode(sRuleUrl),
				JceUtil.hashCode(sTagUrl),
				JceUtil.hashCode(sRankUrl)});
	}

	/**
	 * Shared prototypes handed to the stream when decoding the nested structs at tags 0 and 4; the
	 * first readFrom creates them and every later instance reuses them.
	 */
	public static MasterLevelBase cache_tBase;
	public static MasterGrowInfo cache_tGrowInfo;
	@Override
	public void readFrom(JceInputStream _is) {
		if (null == cache_tBase) {
			cache_tBase = new MasterLevelBase();
		}
		this.tBase = _is.read(cache_tBase, 0, false);
		// Each primitive read passes the field's current value, which the stream returns when the
		// optional tag is absent; on a fresh object, for example, a missing tag 1 leaves lExp at
		// 0.
		this.lExp = _is.read(lExp, 1, false);
		this.lCurLevelExp = _is.read(lCurLevelExp, 2, false);
		this.lNextLevelExp = _is.read(lNextLevelExp, 3, false);
		if (null == cache_tGrowInfo) {
			cache_tGrowInfo = new MasterGrowInfo();
		}
		this.tGrowInfo = _is.read(cache_tGrowInfo, 4, false);
		this.iLevelMax = _is.read(iLevelMax, 5, false);
		this.sRuleUrl = _is.readString(6, false);
		this.sTagUrl = _is.readString(7, false);
		this.sRankUrl = _is.readString(8, false);
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// Null struct and string fields are skipped, so their tags are absent from the output,
		// while the three longs and iLevelMax are always written.
		if (null != this.tBase) {
			_os.write(tBase, 0);
		}
		_os.write(lExp, 1);
		_os.write(lCurLevelExp, 2);
		_os.write(lNextLevelExp, 3);
		if (null != this.tGrowInfo) {
			_os.write(tGrowInfo, 4);
		}
		_os.write(iLevelMax, 5);
		if (null != this.sRuleUrl) {
			_os.write(sRuleUrl, 6);
		}
		if (null != this.sTagUrl) {
			_os.write(sTagUrl, 7);
		}
		if (null != this.sRankUrl) {
			_os.write(sRankUrl, 8);
		}
	}

	/**
	 * Rebuilds an instance by unwrapping the byte array that writeToParcel stored and decoding it
	 * with readFrom, so both sides depend on the same tag layout.
	 */
	public static final Parcelable.Creator<MasterLevelProgressRsp> CREATOR = new Parcelable.Creator<MasterLevelProgressRsp>() {
		@Override
		public MasterLevelProgressRsp createFromParcel(Parcel _oIn)
		{
			byte[] _vValue = _oIn.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(_vValue);

			MasterLevelProgressRsp _result = new MasterLevelProgressRsp();
			_result.readFrom(_is);
			return _result;
		}


		@Override
		public MasterLevelProgressRsp[] newArray(int _vLength)
		{
			return new MasterLevelProgressRsp[_vLength];
		}
	};

	@Override
	public void writeToParcel(Parcel _oOut, int _iFlag)
	{
			JceOutputStream _os = new JceOutputStream();
			writeTo(_os);
			_oOut.writeByteArray(_os.toByteArray());
	}

	@Override
	public int describeContents()
	{
			return 0;
	}

	/**
	 * Stores the arguments as given, including nulls, which writeTo then leaves out of the
	 * encoding.
	 */
	public MasterLevelProgressRsp(MasterLevelBase tBase, long lExp, long lCurLevelExp, long lNextLevelExp,
		MasterGrowInfo tGrowInfo, int iLevelMax, String sRuleUrl, String sTagUrl, String sRankUrl)
	{
		this.tBase = tBase;
		this.lExp = lExp;
		this.lCurLevelExp = lCurLevelExp;
		this.lNextLevelExp = lNextLevelExp;
		this.tGrowInfo = tGrowInfo;
		this.iLevelMax = iLevelMax;
		this.sRuleUrl = sRuleUrl;
		this.sTagUrl = sTagUrl;
		this.sRankUrl = sRankUrl;
	}

	public String fullClassName() {
		return "com.duowan.HUYA.MasterLevelProgressRsp";
	}

	public String className() {
		return "HUYA.MasterLevelProgressRsp";
	}



}

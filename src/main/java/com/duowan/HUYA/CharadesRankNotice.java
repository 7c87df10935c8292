/*
 * Carries a charades ranking notice as a JCE struct that can also be passed as an Android
 * Parcelable. writeTo and readFrom map the ten fields to tags 0 to 9. The Parcelable path reuses
 * them: writeToParcel stores writeTo's bytes as one byte array, and CREATOR runs readFrom on a new
 * instance. equals, hashCode and display walk the same ten fields in the same order, so a new
 * field belongs in all of them.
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

/**
 * 你画我猜中通知排行榜数据给前端
 */
public class CharadesRankNotice extends JceStruct implements Cloneable,
		Parcelable {

	/**
	 * One-element list that readFrom builds on its first call and passes to the stream's list
	 * read. Generic types are erased at runtime, so the CharadesRank item inside is the read's
	 * only instance of the element type. It is static, so every instance shares it.
	 */
	public static ArrayList<CharadesRank> cache_vCharadesRank;

	/**
	 * Field order matches tag order, from lUid at tag 0 to iRestTime at tag 9. Changing a tag in
	 * only one of readFrom or writeTo breaks decoding of bytes written by the other.
	 */
	public long lUid = 0;
	public long lChannelId = 0;
	public long lSubchannel = 0;
	public int iStatus = 0;
	// 当前猜词是第几轮的第几个
	public int iPart = 0;
	// 一轮有多少个词汇
	public int iPartsPerRound = 0;
	// 排行榜积分文案
	@Nullable
	public String sScoreDesc = "";
	// 排行榜文案
	@Nullable
	public String sRankDesc = "";
	// 排行榜列表
	@Nullable
	public ArrayList<CharadesRank> vCharadesRank = null;
	// 本轮比赛剩余时间

	public int iRestTime = 0;

	public CharadesRankNotice() {
	}

	/**
	 * Returns null instead of throwing if super.clone() raises CloneNotSupportedException.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	public void display(StringBuilder sb, int level) {
		JceDisplayer _os_ = new JceDisplayer(sb, level);
		_os_.display(this.lUid, "lUid");
		_os_.display(this.lChannelId, "lChannelId");
		_os_.display(this.lSubchannel, "lSubchannel");
		_os_.display(this.iStatus, "iStatus");
		_os_.display(this.iPart, "iPart");
		_os_.display(this.iPartsPerRound, "iPartsPerRound");
		_os_.display(this.sScoreDesc, "sScoreDesc");
		_os_.display(this.sRankDesc, "sRankDesc");
		_os_.display(this.vCharadesRank, "vCharadesRank");
		_os_.display(this.iRestTime, "iRestTime");
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (null == o)
			return false;
		// Requires the exact class, so an instance of a subclass never equals a
		// CharadesRankNotice.
		if (CharadesRankNotice.class != o.getClass())
			return false;
		CharadesRankNotice t = (CharadesRankNotice) o;
		return (JceUtil.equals(this.lUid, t.lUid)
				&& JceUtil.equals(this.lChannelId, t.lChannelId)
				&& JceUtil.equals(this.lSubchannel, t.lSubchannel)
				&& JceUtil.equals(this.iStatus, t.iStatus)
				&& JceUtil.equals(this.iPart, t.iPart)
				&& JceUtil.equals(this.iPartsPerRound, t.iPartsPerRound)
				&& JceUtil.equals(this.sScoreDesc, t.sScoreDesc)
				&& JceUtil.equals(this.sRankDesc, t.sRankDesc)
				&& JceUtil.equals(this.vCharadesRank, t.vCharadesRank) && JceUtil
					.equals(this.iRestTime, t.iRestTime));
	}

	public int hashCode() {
		// Hashes the same ten fields that equals compares, so equal notices give equal hashes.
		return Arrays.hashCode(new int[] { JceUtil.hashCode(this.lUid),
				JceUtil.hashCode(this.lChannelId),
				JceUtil.hashCode(this.lSubchannel),
				JceUtil.hashCode(this.iStatus), JceUtil.hashCode(this.iPart),
				JceUtil.hashCode(this.iPartsPerRound),
				JceUtil.hashCode(this.sScoreDesc),
				JceUtil.hashCode(this.sRankDesc),
				JceUtil.hashCode(this.vCharadesRank),
				JceUtil.hashCode(this.iRestTime) });
	}

	/**
	 * Numeric fields pass their current value along with the tag and a false required flag. The
	 * two strings use readString, which takes only the tag and the flag.
	 */
	public void readFrom(JceInputStream _is_) {
		this.lUid = _is_.read(this.lUid, 0, false);
		this.lChannelId = _is_.read(this.lChannelId, 1, false);
		this.lSubchannel = _is_.read(this.lSubchannel, 2, false);
		this.iStatus = _is_.read(this.iStatus, 3, false);
		this.iPart = _is_.read(this.iPart, 4, false);
		this.iPartsPerRound = _is_.read(this.iPartsPerRound, 5, false);
		this.sScoreDesc = _is_.readString(6, false);
		this.sRankDesc = _is_.readString(7, false);
		if (null == cache_vCharadesRank) {
			cache_vCharadesRank = new ArrayList<CharadesRank>();
			CharadesRank _tmp_CharadesRank = new com.duowan.HUYA.CharadesRank();
			cache_vCharadesRank.add(_tmp_CharadesRank);
		}
		this.vCharadesRank = _is_.read(
				cache_vCharadesRank, 8, false);
		this.iRestTime = _is_.read(this.iRestTime, 9, false);
	}

	/**
	 * Primitives are always written, while the strings and the list are skipped when null. A
	 * freshly built instance has empty strings and a null list, so it writes tags 0 to 7 and 9 and
	 * leaves out 8.
	 */
	public void writeTo(JceOutputStream _os_) {
		_os_.write(this.lUid, 0);
		_os_.write(this.lChannelId, 1);
		_os_.write(this.lSubchannel, 2);
		_os_.write(this.iStatus, 3);
		_os_.write(this.iPart, 4);
		_os_.write(this.iPartsPerRound, 5);
		if (null != this.sScoreDesc) {
			_os_.write(this.sScoreDesc, 6);
		}
		if (null != this.sRankDesc) {
			_os_.write(this.sRankDesc, 7);
		}
		if (null != this.vCharadesRank) {
			_os_.write(this.vCharadesRank, 8);
		}
		_os_.write(this.iRestTime, 9);
	}

	public static final Parcelable.Creator<CharadesRankNotice> CREATOR = new Parcelable.Creator<CharadesRankNotice>() {
		// 将Parcel对象反序列化为CharadesRankNotice
		public CharadesRankNotice createFromParcel(Parcel source) {
			// 读取字节数组
			byte[] bytes = source.createByteArray();
			// 包装
			JceInputStream jis = new JceInputStream();
			jis.warp(bytes);
			// 反序列化
			CharadesRankNotice info = new CharadesRankNotice();
			info.readFrom(jis);
			return info;
		}

		@Override
		public CharadesRankNotice[] newArray(int size) {
			return new CharadesRankNotice[size];
		}
	};

	public int describeContents() {
		return 0;
	}

	// 将CharadesRankNotice对象序列化为Parcel
	public void writeToParcel(Parcel dest, int flags) {
		JceOutputStream jos = new JceOutputStream();
		writeTo(jos);
		// The whole struct travels as one byte array, which createFromParcel reads back with
		// createByteArray. The flags argument is not used.
		dest.writeByteArray(jos.toByteArray());
	}

	/**
	 * Stores each argument as given with no null checks, so a null string or list is kept and
	 * writeTo leaves its tag out.
	 */
	public CharadesRankNotice(long lUid, long lChannelId, long lSubchannel,
			int iStatus, int iPart, int iPartsPerRound, String sScoreDesc,
			String sRankDesc, ArrayList<CharadesRank> vCharadesRank,
			int iRestTime) {
		this.lUid = lUid;
		this.lChannelId = lChannelId;
		this.lSubchannel = lSubchannel;
		this.iStatus = iStatus;
		this.iPart = iPart;
		this.iPartsPerRound = iPartsPerRound;
		this.sScoreDesc = sScoreDesc;
		this.sRankDesc = sRankDesc;
		this.vCharadesRank = vCharadesRank;
		this.iRestTime = iRestTime;
	}

	/**
	 * Returns the short name with the HUYA prefix, while fullClassName returns the Java package
	 * path.
	 */
	public String className() {
		return "HUYA.CharadesRankNotice";
	}

	public String fullClassName() {
		return "com.duowan.HUYA.CharadesRankNotice";
	}

}

/*
 * Holds a response made of a recommendation type and text, a highlight list, a SimpleStreamInfo,
 * presenter display strings, a uid, a new-user flag and an extra-info map, all mapped to JCE tags
 * 0 to 12. readFrom decodes the tags in ascending order and writeTo emits them in the same order,
 * so any tag number must be changed on both sides at once. Parceling wraps the same encoding:
 * writeToParcel stores the bytes as one array, and CREATOR decodes them through readFrom into a
 * new default instance.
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
import java.util.HashMap;
import java.util.Map;

/**
 * 渠道号上传返回
 */
public class AppChannelPromotionFirstOpenRsp extends JceStruct
	implements Cloneable, Parcelable
{
	/**
	 * Shared read samples for the list, nested struct and map fields; readFrom creates them on
	 * first use and every instance reuses them afterwards.
	 */
	public static ArrayList<String> cache_vRecHigtlight;
	public static SimpleStreamInfo cache_tSimpleStreamInfo;
	public static Map<String, String> cache_mpExtraInfo;

	public int iRecType = 0;

	@Nullable
	public String sRecText = "";

	/**
	 * 亮点信息
	 */
	@Nullable
	public ArrayList<String> vRecHigtlight = null;

	@Nullable
	public SimpleStreamInfo tSimpleStreamInfo = null;

	/**
	 * 主播封面
	 */
	@Nullable
	public String sLiveCover = "";

	/**
	 * 主播简介
	 */
	@Nullable
	public String sPresenterInfo = "";

	/**
	 * 跳转按钮文案
	 */
	@Nullable
	public String sButtonText = "";

	/**
	 * 跳转按钮url
	 */
	@Nullable
	public String sButtonUrl = "";

	/**
	 * 主播Uid
	 */
	public long lUid = 0L;

	/**
	 * 主播昵称
	 */
	@Nullable
	public String sName = "";

	/**
	 * 主播头像
	 */
	@Nullable
	public String sAvatarUrl = "";

	/**
	 * 是否是新用户
	 */
	public int isNewUser = 0;

	@Nullable
	public Map<String, String> mpExtraInfo = null;

	/**
	 * Leaves the list, stream info and map null, every string empty and the three numeric fields
	 * zero.
	 */
	public AppChannelPromotionFirstOpenRsp()
	{
	}

	/**
	 * Stores the given references as they are, so the caller's list, map and stream info are
	 * shared with this response rather than copied.
	 */
	public AppChannelPromotionFirstOpenRsp(int iRecType, String sRecText, ArrayList<String> vRecHigtlight, SimpleStreamInfo tSimpleStreamInfo, String sLiveCover, String sPresenterInfo, String sButtonText, String sButtonUrl, long lUid, String sName, String sAvatarUrl, int isNewUser, Map<String, String> mpExtraInfo)
	{
		this.iRecType = iRecType;
		this.sRecText = sRecText;
		this.vRecHigtlight = vRecHigtlight;
		this.tSimpleStreamInfo = tSimpleStreamInfo;
		this.sLiveCover = sLiveCover;
		this.sPresenterInfo = sPresenterInfo;
		this.sButtonText = sButtonText;
		this.sButtonUrl = sButtonUrl;
		this.lUid = lUid;
		this.sName = sName;
		this.sAvatarUrl = sAvatarUrl;
		this.isNewUser = isNewUser;
		this.mpExtraInfo = mpExtraInfo;
	}

	/**
	 * Returns null instead of throwing when the superclass refuses the copy with
	 * CloneNotSupportedException.
	 */
	public Object clone()
	{
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	public String className()
	{
		return "HUYA.AppChannelPromotionFirstOpenRsp";
	}

	public void display(StringBuilder sb, int level)
	{
		JceDisplayer ds = new JceDisplayer(sb, level);
		ds.display(this.iRecType, "iRecType");
		ds.display(this.sRecText, "sRecText");
		ds.display(this.vRecHigtlight, "vRecHigtlight");
		ds.display(this.tSimpleStreamInfo, "tSimpleStreamInfo");
		ds.display(this.sLiveCover, "sLiveCover");
		ds.display(this.sPresenterInfo, "sPresenterInfo");
		ds.display(this.sButtonText, "sButtonText");
		ds.display(this.sButtonUrl, "sButtonUrl");
		ds.display(this.lUid, "lUid");
		ds.display(this.sName, "sName");
		ds.display(this.sAvatarUrl, "sAvatarUrl");
		ds.display(this.isNewUser, "isNewUser");
		ds.display(this.mpExtraInfo, "mpExtraInfo");
	}

	/**
	 * Requires the exact same runtime class, then compares all thirteen fields with
	 * JceUtil.equals; hashCode combines the same thirteen fields in the same order, so equal
	 * responses hash alike.
	 */
	public boolean equals(Object o)
	{
		if (this == o) {
			return true;
		}
		if (o == null)
			return false;
		if (AppChannelPromotionFirstOpenRsp.class != o.getClass())
			return false;
		AppChannelPromotionFirstOpenRsp t = (AppChannelPromotionFirstOpenRsp)o;
		return (JceUtil.equals(this.iRecType, t.iRecType)) && (JceUtil.equals(this.sRecText, t.sRecText)) && (JceUtil.equals(this.vRecHigtlight, t.vRecHigtlight)) && (JceUtil.equals(this.tSimpleStreamInfo, t.tSimpleStreamInfo)) && (JceUtil.equals(this.sLiveCover, t.sLiveCover)) && (JceUtil.equals(this.sPresenterInfo, t.sPresenterInfo)) && (JceUtil.equals(this.sButtonText, t.sButtonText)) && (JceUtil.equals(this.sButtonUrl, t.sButtonUrl)) && (JceUtil.equals(this.lUid, t.lUid)) && (JceUtil.equals(this.sName, t.sName)) && (JceUtil.equals(this.sAvatarUrl, t.sAvatarUrl)) && (JceUtil.equals(this.isNewUser, t.isNewUser)) && (JceUtil.equals(this.mpExtraInfo, t.mpExtraInfo));
	}

	public int hashCode()
	{
		return Arrays.hashCode(new int[] { JceUtil.hashCode(this.iRecType), JceUtil.hashCode(this.sRecText), JceUtil.hashCode(this.vRecHigtlight), JceUtil.hashCode(this.tSimpleStreamInfo), JceUtil.hashCode(this.sLiveCover), JceUtil.hashCode(this.sPresenterInfo), JceUtil.hashCode(this.sButtonText), JceUtil.hashCode(this.sButtonUrl), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sName), JceUtil.hashCode(this.sAvatarUrl), JceUtil.hashCode(this.isNewUser), JceUtil.hashCode(this.mpExtraInfo) });
	}

	/**
	 * Every tag is read as optional; the three primitive reads receive the current field value
	 * along with their tag, while the strings come from readString.
	 */
	public void readFrom(JceInputStream _is)
	{
		this.iRecType = _is.read(this.iRecType, 0, false);

		this.sRecText = _is.readString(1, false);

		// The list sample is built once holding a single empty string and then reused; the decoded
		// value of tag 2 is cast to ArrayList.
		if (cache_vRecHigtlight == null) {
			cache_vRecHigtlight = new ArrayList();
			cache_vRecHigtlight.add("");
		}
		this.vRecHigtlight = (ArrayList)_is.read(cache_vRecHigtlight, 2, false);

		// A default SimpleStreamInfo is created once and shared as the sample passed with tag 3.
		if (cache_tSimpleStreamInfo == null) {
			cache_tSimpleStreamInfo = new SimpleStreamInfo();
		}
		this.tSimpleStreamInfo = _is.read(cache_tSimpleStreamInfo, 3, false);

		this.sLiveCover = _is.readString(4, false);

		this.sPresenterInfo = _is.readString(5, false);

		this.sButtonText = _is.readString(6, false);

		this.sButtonUrl = _is.readString(7, false);

		this.lUid = _is.read(this.lUid, 8, false);

		this.sName = _is.readString(9, false);

		this.sAvatarUrl = _is.readString(10, false);

		this.isNewUser = _is.read(this.isNewUser, 11, false);

		// Built once with one empty-string entry, like the list sample; the decoded value of tag
		// 12 is cast to Map.
		if (cache_mpExtraInfo == null) {
			cache_mpExtraInfo = new HashMap();
			cache_mpExtraInfo.put("", "");
		}
		this.mpExtraInfo = (Map)_is.read(cache_mpExtraInfo, 12, false);
	}

	/**
	 * iRecType, lUid and isNewUser are always written, even when zero, while each reference field
	 * is written only when it is non-null. For example, a response with iRecType 2, lUid 5 and
	 * every reference field null encodes only tags 0, 8 and 11.
	 */
	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.iRecType, 0);
		if (this.sRecText != null) {
			_os.write(this.sRecText, 1);
		}
		if (this.vRecHigtlight != null) {
			_os.write(this.vRecHigtlight, 2);
		}
		if (this.tSimpleStreamInfo != null) {
			_os.write(this.tSimpleStreamInfo, 3);
		}
		if (this.sLiveCover != null) {
			_os.write(this.sLiveCover, 4);
		}
		if (this.sPresenterInfo != null) {
			_os.write(this.sPresenterInfo, 5);
		}
		if (this.sButtonText != null) {
			_os.write(this.sButtonText, 6);
		}
		if (this.sButtonUrl != null) {
			_os.write(this.sButtonUrl, 7);
		}
		_os.write(this.lUid, 8);
		if (this.sName != null) {
			_os.write(this.sName, 9);
		}
		if (this.sAvatarUrl != null) {
			_os.write(this.sAvatarUrl, 10);
		}
		_os.write(this.isNewUser, 11);
		if (this.mpExtraInfo != null)
			_os.write(this.mpExtraInfo, 12);
	}

	public int describeContents()
	{
		return 0;
	}

	/**
	 * Encodes through writeTo into a fresh JceOutputStream and stores the bytes as one array for
	 * CREATOR to read back.
	 */
	public void writeToParcel(Parcel p, int flags)
	{
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		byte[] buf = _os.toByteArray();
		p.writeByteArray(buf);
	}

	public static final Parcelable.Creator<AppChannelPromotionFirstOpenRsp> CREATOR = new Parcelable.Creator()
	{
		// Rebuilds a response from the bytes written by writeToParcel by wrapping them in a
		// JceInputStream and running readFrom on a default instance.
		public AppChannelPromotionFirstOpenRsp createFromParcel(Parcel p) {
			byte[] buf = p.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(buf);
			AppChannelPromotionFirstOpenRsp result = new AppChannelPromotionFirstOpenRsp();
			result.readFrom(_is);
			return result;
		}

		public AppChannelPromotionFirstOpenRsp[] newArray(int size)
		{
			return new AppChannelPromotionFirstOpenRsp[size];
		}
	};

	public String fullClassName()
	{
		return "com.duowan.HUYA.AppChannelPromotionFirstOpenRsp";
	}
}

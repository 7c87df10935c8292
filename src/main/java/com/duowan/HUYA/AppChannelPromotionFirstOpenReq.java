/*
 * Builds a request that carries a user identity, two device identifier strings and a
 * string-to-string map of extra parameters, encoded in the JCE tagged format under tags 0 to 3.
 * writeTo and readFrom share that tag numbering. The Parcelable methods carry the same encoding
 * through an Android Parcel as one byte array. Every field may be null, and the read side treats
 * each tag as optional.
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
import java.util.HashMap;
import java.util.Map;

/**
 * 渠道号上报请求
 */
public class AppChannelPromotionFirstOpenReq extends JceStruct
	implements Cloneable, Parcelable
{
	/**
	 * Static read samples shared by all instances; readFrom creates each one on its first call and
	 * reuses it for every later decode.
	 */
	public static UserId cache_tId;
	public static Map<String, String> cache_mExtenParam;

	/**
	 * 用户身份
	 */
	@Nullable
	public UserId tId = null;

	/**
	 * 唯一标示：imei 或 oaid
	 */
	@Nullable
	public String sIMEIOrOaid = "";

	/**
	 * 唯一标示：如IDFA，用于ios
	 */
	@Nullable
	public String sIDFA = "";

	/**
	 * 扩展参数
	 */
	@Nullable
	public Map<String, String> mExtenParam = null;

	/**
	 * Leaves tId and mExtenParam null and both identifier strings empty.
	 */
	public AppChannelPromotionFirstOpenReq()
	{
	}

	public AppChannelPromotionFirstOpenReq(UserId tId, String sIMEIOrOaid, String sIDFA, Map<String, String> mExtenParam)
	{
		this.tId = tId;
		this.sIMEIOrOaid = sIMEIOrOaid;
		this.sIDFA = sIDFA;
		this.mExtenParam = mExtenParam;
	}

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
		return "HUYA.AppChannelPromotionFirstOpenReq";
	}

	public void display(StringBuilder sb, int level)
	{
		JceDisplayer ds = new JceDisplayer(sb, level);
		ds.display(this.tId, "tId");
		ds.display(this.sIMEIOrOaid, "sIMEIOrOaid");
		ds.display(this.sIDFA, "sIDFA");
		ds.display(this.mExtenParam, "mExtenParam");
	}

	public boolean equals(Object o)
	{
		if (this == o) {
			return true;
		}
		if (o == null)
			return false;
		if (AppChannelPromotionFirstOpenReq.class != o.getClass())
			return false;
		AppChannelPromotionFirstOpenReq t = (AppChannelPromotionFirstOpenReq)o;
		return (JceUtil.equals(this.tId, t.tId)) && (JceUtil.equals(this.sIMEIOrOaid, t.sIMEIOrOaid)) && (JceUtil.equals(this.sIDFA, t.sIDFA)) && (JceUtil.equals(this.mExtenParam, t.mExtenParam));
	}

	public int hashCode()
	{
		return Arrays.hashCode(new int[] { JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sIMEIOrOaid), JceUtil.hashCode(this.sIDFA), JceUtil.hashCode(this.mExtenParam) });
	}

	public void readFrom(JceInputStream _is)
	{
		if (cache_tId == null) {
			cache_tId = new UserId();
		}
		this.tId = _is.read(cache_tId, 0, false);

		this.sIMEIOrOaid = _is.readString(1, false);

		this.sIDFA = _is.readString(2, false);

		// The shared sample map gets a single empty-string entry before its first use and is not
		// rebuilt afterwards; the decoded value of tag 3 is cast back to Map.
		if (cache_mExtenParam == null) {
			cache_mExtenParam = new HashMap();
			cache_mExtenParam.put("", "");
		}
		this.mExtenParam = (Map)_is.read(cache_mExtenParam, 3, false);
	}

	/**
	 * Skips any null field instead of writing it, so a request with only sIMEIOrOaid set produces
	 * just tag 1. That is why readFrom marks all four tags as not required.
	 */
	public void writeTo(JceOutputStream _os)
	{
		if (this.tId != null) {
			_os.write(this.tId, 0);
		}
		if (this.sIMEIOrOaid != null) {
			_os.write(this.sIMEIOrOaid, 1);
		}
		if (this.sIDFA != null) {
			_os.write(this.sIDFA, 2);
		}
		if (this.mExtenParam != null)
			_os.write(this.mExtenParam, 3);
	}

	public int describeContents()
	{
		return 0;
	}

	/**
	 * Encodes through writeTo into a fresh JceOutputStream and stores the result as one byte
	 * array, which CREATOR reads back with createByteArray.
	 */
	public void writeToParcel(Parcel p, int flags)
	{
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		byte[] buf = _os.toByteArray();
		p.writeByteArray(buf);
	}

	public static final Parcelable.Creator<AppChannelPromotionFirstOpenReq> CREATOR = new Parcelable.Creator()
	{
		public AppChannelPromotionFirstOpenReq createFromParcel(Parcel p) {
			byte[] buf = p.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(buf);
			AppChannelPromotionFirstOpenReq result = new AppChannelPromotionFirstOpenReq();
			result.readFrom(_is);
			return result;
		}

		public AppChannelPromotionFirstOpenReq[] newArray(int size)
		{
			return new AppChannelPromotionFirstOpenReq[size];
		}
	};

	public String fullClassName()
	{
		return "com.duowan.HUYA.AppChannelPromotionFirstOpenReq";
	}
}

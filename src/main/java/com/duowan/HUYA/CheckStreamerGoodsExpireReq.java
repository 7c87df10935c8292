/*
 * Request struct naming a user, a common request envelope and two uuid strings, serialised under
 * JCE tags 0 through 3. readFrom decodes the two object fields against static prototypes,
 * cache_tId and cache_request, which it creates on first use and shares across instances; it reads
 * the two strings directly. Every field is optional when writing, so a null field leaves its tag
 * out. The Parcel path reuses the same encoding by wrapping the JCE bytes in one byte array.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ExtComm.ExtCommonRequest;
import com.duowan.taf.jce.JceStruct;

public class CheckStreamerGoodsExpireReq extends JceStruct implements Cloneable, Parcelable {

	@Nullable
	public UserId tId = null;
	@Nullable
	public ExtCommonRequest request = null;
	@Nullable
	public String extUuid = "";
	@Nullable
	public String goodsUuid = "";

	@Nullable
	public Object clone()
	{
		Object o;

		o = null;
		try
		{
			o = super.clone();
		}
		catch (CloneNotSupportedException e)
		{
		}

		return o;
	}

	public void display(StringBuilder sb, int l)
	{
		com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(sb, l);
		_ds.display(this.tId, "tId");
		_ds.display(this.request, "request");
		_ds.display(this.extUuid, "extUuid");
		_ds.display(this.goodsUuid, "goodsUuid");
	}

	public boolean equals(@Nullable Object o)
	{
		if (this == o)
		{
			return true;
		}
		if (null == o)
		{
			return false;
		}
		if (CheckStreamerGoodsExpireReq.class != o.getClass())
		{
			return false;
		}
		CheckStreamerGoodsExpireReq t = (CheckStreamerGoodsExpireReq)o;
		// Compares all four fields in tag order, and hashCode below combines the same four values.
		return com.duowan.taf.jce.JceUtil.equals(this.tId, t.tId)
		        && com.duowan.taf.jce.JceUtil.equals(this.request, t.request)
		        && com.duowan.taf.jce.JceUtil.equals(this.extUuid, t.extUuid)
		        && com.duowan.taf.jce.JceUtil.equals(this.goodsUuid, t.goodsUuid);
	}

	public int hashCode()
	{
		return java.util.Arrays.hashCode(new int[] {
		        com.duowan.taf.jce.JceUtil.hashCode(this.tId),
		        com.duowan.taf.jce.JceUtil.hashCode(this.request),
		        com.duowan.taf.jce.JceUtil.hashCode(this.extUuid),
		        com.duowan.taf.jce.JceUtil.hashCode(this.goodsUuid) });
	}

	/**
	 * Type templates for tags 0 and 1, created lazily by readFrom and shared by every instance of
	 * this class.
	 */
	public static UserId cache_tId;
	public static ExtCommonRequest cache_request;

	public void readFrom(@NonNull com.duowan.taf.jce.JceInputStream jceInputStream)
	{
		if (null == cache_tId)
		{
			cache_tId = new UserId();
		}
		this.tId = jceInputStream.read(cache_tId, 0, false);
		// Each prototype is created just before its own read, so both exist after the first decode
		// and are reused afterwards.
		if (null == cache_request)
		{
			cache_request = new ExtCommonRequest();
		}
		this.request = jceInputStream.read(cache_request, 1, false);
		this.extUuid = jceInputStream.readString(2, false);
		this.goodsUuid = jceInputStream.readString(3, false);
	}

	public void writeTo(@NonNull com.duowan.taf.jce.JceOutputStream jceOutputStream)
	{
		// All four fields are guarded. A default object, with null tId and request, writes only
		// the two empty strings at tags 2 and 3.
		if (null != this.tId)
		{
			jceOutputStream.write(this.tId, 0);
		}
		if (null != this.request)
		{
			jceOutputStream.write(this.request, 1);
		}
		if (null != this.extUuid)
		{
			jceOutputStream.write(this.extUuid, 2);
		}
		if (null != this.goodsUuid)
		{
			jceOutputStream.write(this.goodsUuid, 3);
		}
	}

	public int describeContents() {
		return 0;
	}
	public String fullClassName() {
		return "com.duowan.HUYA.CheckStreamerGoodsExpireReq";
	}
	public String className() {
		return "HUYA.CheckStreamerGoodsExpireReq";
	}
	/**
	 * Encodes into a fresh JceOutputStream and stores its bytes as one array; flags play no part.
	 */
	public void writeToParcel(Parcel dest, int flags) {
		com.duowan.taf.jce.JceOutputStream jos = new com.duowan.taf.jce.JceOutputStream();
		writeTo(jos);
		dest.writeByteArray(jos.toByteArray());
	}

	public CheckStreamerGoodsExpireReq()
	{

	}

	/**
	 * Keeps the given references without copying, so later changes to tId or request show through
	 * this object.
	 */
	public CheckStreamerGoodsExpireReq(UserId tId, ExtCommonRequest request, String extUuid, String goodsUuid)
	{
		this.tId = tId;
		this.request = request;
		this.extUuid = extUuid;
		this.goodsUuid = goodsUuid;
	}

	public static final Creator<CheckStreamerGoodsExpireReq> CREATOR = new Creator<CheckStreamerGoodsExpireReq>() {
	    @NonNull
	    @Override
	    public CheckStreamerGoodsExpireReq createFromParcel(Parcel in) {
	        final byte[] data = in.createByteArray();
	        com.duowan.taf.jce.JceInputStream jis = new com.duowan.taf.jce.JceInputStream();
	        jis.warp(data);
	        CheckStreamerGoodsExpireReq res = new CheckStreamerGoodsExpireReq();
	        res.readFrom(jis);
	        return res;
	    }

	    @NonNull
	    @Override
	    public CheckStreamerGoodsExpireReq[] newArray(int size) {
	        return new CheckStreamerGoodsExpireReq[size];
	    }
	};

}

/*
 * Response struct with a common response envelope, an expiry value and a purchase flag, encoded
 * under JCE tags 0, 1 and 2. The envelope is decoded against a shared static prototype,
 * cache_response, which the first readFrom creates. The two primitives are written on every
 * encode. Parcel support encodes through writeTo into a byte array, and CREATOR decodes it back
 * with readFrom into a new object.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ExtComm.ExtCommonResponse;
import com.duowan.taf.jce.JceStruct;

public class CheckStreamerGoodsExpireResp extends JceStruct implements Cloneable, Parcelable {

	@Nullable
	public ExtCommonResponse response = null;
	//过期时间
	public int expire = 0;
	/**
	 * Starts as true rather than false. A freshly constructed object, including the one CREATOR
	 * builds before calling readFrom, therefore reports true until a value is decoded or assigned.
	 */
	public boolean hadBuy = true;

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
		_ds.display(this.response, "response");
		_ds.display(this.expire, "expire");
		_ds.display(this.hadBuy, "hadBuy");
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
		if (CheckStreamerGoodsExpireResp.class != o.getClass())
		{
			return false;
		}
		CheckStreamerGoodsExpireResp t = (CheckStreamerGoodsExpireResp)o;
		// Compares the envelope, the expiry and the flag, the same three fields that hashCode
		// mixes.
		return com.duowan.taf.jce.JceUtil.equals(this.response, t.response)
		        && com.duowan.taf.jce.JceUtil.equals(this.expire, t.expire)
		        && com.duowan.taf.jce.JceUtil.equals(this.hadBuy, t.hadBuy);
	}

	public int hashCode()
	{
		return java.util.Arrays.hashCode(new int[] {
		        com.duowan.taf.jce.JceUtil.hashCode(this.response),
		        com.duowan.taf.jce.JceUtil.hashCode(this.expire),
		        com.duowan.taf.jce.JceUtil.hashCode(this.hadBuy) });
	}

	/**
	 * Empty envelope used only as the type template for tag 0, shared by all instances.
	 */
	public static ExtCommonResponse cache_response;

	public void readFrom(@NonNull com.duowan.taf.jce.JceInputStream jceInputStream)
	{
		if (null == cache_response)
		{
			cache_response = new ExtCommonResponse();
		}
		this.response = jceInputStream.read(cache_response, 0, false);
		this.expire = jceInputStream.read(this.expire, 1, false);
		// Passes each field's current value into its read; for hadBuy on a fresh object that value
		// is true.
		this.hadBuy = jceInputStream.read(this.hadBuy, 2, false);
	}

	public void writeTo(@NonNull com.duowan.taf.jce.JceOutputStream jceOutputStream)
	{
		// Only response may be omitted; expire and hadBuy are written on every call.
		if (null != this.response)
		{
			jceOutputStream.write(this.response, 0);
		}
		jceOutputStream.write(this.expire, 1);
		jceOutputStream.write(this.hadBuy, 2);
	}

	public int describeContents() {
		return 0;
	}
	public String fullClassName() {
		return "com.duowan.HUYA.CheckStreamerGoodsExpireResp";
	}
	public String className() {
		return "HUYA.CheckStreamerGoodsExpireResp";
	}
	public void writeToParcel(Parcel dest, int flags) {
		com.duowan.taf.jce.JceOutputStream jos = new com.duowan.taf.jce.JceOutputStream();
		writeTo(jos);
		dest.writeByteArray(jos.toByteArray());
	}

	public CheckStreamerGoodsExpireResp()
	{

	}

	/**
	 * Stores the arguments as given; a null response here means writeTo leaves out tag 0.
	 */
	public CheckStreamerGoodsExpireResp(ExtCommonResponse response, int expire, boolean hadBuy)
	{
		this.response = response;
		this.expire = expire;
		this.hadBuy = hadBuy;
	}

	public static final Creator<CheckStreamerGoodsExpireResp> CREATOR = new Creator<CheckStreamerGoodsExpireResp>() {
	    @NonNull
	    @Override
	    public CheckStreamerGoodsExpireResp createFromParcel(Parcel in) {
	        final byte[] data = in.createByteArray();
	        com.duowan.taf.jce.JceInputStream jis = new com.duowan.taf.jce.JceInputStream();
	        jis.warp(data);
	        CheckStreamerGoodsExpireResp res = new CheckStreamerGoodsExpireResp();
	        res.readFrom(jis);
	        return res;
	    }

	    @NonNull
	    @Override
	    public CheckStreamerGoodsExpireResp[] newArray(int size) {
	        return new CheckStreamerGoodsExpireResp[size];
	    }
	};

}

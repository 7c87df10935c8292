/*
 * Returns an ACCommRsp result for a coupon-status update under JCE tag 0. writeTo and readFrom
 * define that encoding. writeToParcel and CREATOR pass the same bytes through a Parcel, so a
 * Parcel round trip is one JCE encode and one decode.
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

public class ACUpdateCouponStatusRsp extends JceStruct implements Cloneable, Parcelable
{
	/**
	 * Decodes the Parcel's byte array back into an instance with readFrom.
	 */
	public static final Creator<ACUpdateCouponStatusRsp> CREATOR = new Creator<ACUpdateCouponStatusRsp>()
	{
		@Override
		public ACUpdateCouponStatusRsp createFromParcel(Parcel parcel)
		{
			byte[] bytes = parcel.createByteArray();
			JceInputStream stream = new JceInputStream();
			stream.warp(bytes);
			ACUpdateCouponStatusRsp rsp = new ACUpdateCouponStatusRsp();
			rsp.readFrom(stream);
			return rsp;
		}

		@Override
		public ACUpdateCouponStatusRsp[] newArray(int size)
		{
			return new ACUpdateCouponStatusRsp[size];
		}
	};
	/**
	 * Template shared across instances for decoding tag 0; created the first time readFrom runs.
	 */
	public static ACCommRsp cache_tRet;
	@Nullable
	public ACCommRsp tRet = null;

	/**
	 * The shallow clone shares the tRet object.
	 */
	@Override
	public Object clone()
	{
		try
		{
			return super.clone();
		}
		catch (CloneNotSupportedException e)
		{
			;
		}
		return null;
	}

	public String className()
	{
		return "HUYA.ACUpdateCouponStatusRsp";
	}

	@Override
	public void display(StringBuilder builder, int indent)
	{
		new JceDisplayer(builder, indent).display(this.tRet, "tRet");
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		// A null argument or a different class gives false; otherwise the result depends only on
		// tRet.
		if (o != null)
		{
			if (ACUpdateCouponStatusRsp.class != o.getClass())
				return false;
			ACUpdateCouponStatusRsp other = (ACUpdateCouponStatusRsp)o;
			if (!JceUtil.equals(this.tRet, other.tRet))
				return false;
			return true;
		}
		return false;
	}

	public String fullClassName()
	{
		return "com.duowan.HUYA.ACUpdateCouponStatusRsp";
	}

	@Override
	public int hashCode()
	{
		// A single part h yields 31 + h, matching the one field that equals uses.
		return Arrays.hashCode(new int[] { JceUtil.hashCode(this.tRet) });
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void readFrom(JceInputStream stream)
	{
		// The template is created once here and reused by every later decode.
		if (cache_tRet == null)
		{
			cache_tRet = new ACCommRsp();
		}
		// The false flag leaves tag 0 optional.
		this.tRet = stream.read(cache_tRet, 0, false);
	}

	@Override
	public void writeTo(JceOutputStream stream)
	{
		// A null tRet produces an empty encoding.
		if (this.tRet != null)
			stream.write(this.tRet, 0);
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags)
	{
		// The Parcel holds exactly one byte array, which CREATOR expects.
		JceOutputStream stream = new JceOutputStream();
		writeTo(stream);
		parcel.writeByteArray(stream.toByteArray());
	}

	public ACUpdateCouponStatusRsp()
	{
	}

	public ACUpdateCouponStatusRsp(ACCommRsp tRet)
	{
		this.tRet = tRet;
	}
}

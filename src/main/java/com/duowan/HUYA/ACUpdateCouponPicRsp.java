/*
 * Carries the ACCommRsp result of a coupon-image update under JCE tag 0. readFrom and writeTo
 * handle that single tag. The Parcelable methods wrap the same JCE bytes in a Parcel byte array,
 * so Parcel and network encodings stay identical.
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

public class ACUpdateCouponPicRsp extends JceStruct implements Cloneable, Parcelable
{
	/**
	 * Turns the Parcel's byte array back into an instance through readFrom.
	 */
	public static final Creator<ACUpdateCouponPicRsp> CREATOR = new Creator<ACUpdateCouponPicRsp>()
	{
		@Override
		public ACUpdateCouponPicRsp createFromParcel(Parcel parcel)
		{
			byte[] bytes = parcel.createByteArray();
			JceInputStream stream = new JceInputStream();
			stream.warp(bytes);
			ACUpdateCouponPicRsp rsp = new ACUpdateCouponPicRsp();
			rsp.readFrom(stream);
			return rsp;
		}

		@Override
		public ACUpdateCouponPicRsp[] newArray(int size)
		{
			return new ACUpdateCouponPicRsp[size];
		}
	};
	/**
	 * Shared, lazily created template for decoding tag 0 into an ACCommRsp.
	 */
	public static ACCommRsp cache_tRet;
	@Nullable
	public ACCommRsp tRet = null;

	/**
	 * The shallow clone shares tRet with the original.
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
		return "HUYA.ACUpdateCouponPicRsp";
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
		// Equality needs the exact class and a tRet equal under JceUtil.equals.
		if (o != null)
		{
			if (ACUpdateCouponPicRsp.class != o.getClass())
				return false;
			ACUpdateCouponPicRsp other = (ACUpdateCouponPicRsp)o;
			if (!JceUtil.equals(this.tRet, other.tRet))
				return false;
			return true;
		}
		return false;
	}

	public String fullClassName()
	{
		return "com.duowan.HUYA.ACUpdateCouponPicRsp";
	}

	@Override
	public int hashCode()
	{
		// One part h hashes to 31 + h, which stays consistent with equals on tRet alone.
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
		// The first decode allocates the template; later decodes reuse it.
		if (cache_tRet == null)
		{
			cache_tRet = new ACCommRsp();
		}
		// Tag 0 is optional, so input without it still decodes.
		this.tRet = stream.read(cache_tRet, 0, false);
	}

	@Override
	public void writeTo(JceOutputStream stream)
	{
		// When tRet is null the output has no tags at all.
		if (this.tRet != null)
			stream.write(this.tRet, 0);
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags)
	{
		// CREATOR relies on this exact layout of a single JCE byte array.
		JceOutputStream stream = new JceOutputStream();
		writeTo(stream);
		parcel.writeByteArray(stream.toByteArray());
	}

	public ACUpdateCouponPicRsp()
	{
	}

	public ACUpdateCouponPicRsp(ACCommRsp tRet)
	{
		this.tRet = tRet;
	}
}

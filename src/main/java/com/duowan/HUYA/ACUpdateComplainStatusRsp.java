/*
 * Wraps a single ACCommRsp result under JCE tag 0 and converts it between JCE bytes, Parcels and
 * display text. writeTo and readFrom define the one encoding. writeToParcel and CREATOR only carry
 * those bytes inside a Parcel, so a Parcel round trip is exactly one JCE encode followed by one
 * decode.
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

public class ACUpdateComplainStatusRsp extends JceStruct implements Cloneable, Parcelable
{
	/**
	 * Rebuilds an instance by decoding the byte array that writeToParcel put into the Parcel.
	 */
	public static final Creator<ACUpdateComplainStatusRsp> CREATOR = new Creator<ACUpdateComplainStatusRsp>()
	{
		@Override
		public ACUpdateComplainStatusRsp createFromParcel(Parcel parcel)
		{
			byte[] bytes = parcel.createByteArray();
			JceInputStream stream = new JceInputStream();
			stream.warp(bytes);
			ACUpdateComplainStatusRsp rsp = new ACUpdateComplainStatusRsp();
			rsp.readFrom(stream);
			return rsp;
		}

		@Override
		public ACUpdateComplainStatusRsp[] newArray(int size)
		{
			return new ACUpdateComplainStatusRsp[size];
		}
	};
	/**
	 * Static and shared by all instances; created on the first readFrom and used only as the
	 * decode template for tag 0.
	 */
	public static ACCommRsp cache_tRet;
	@Nullable
	public ACCommRsp tRet = null;

	/**
	 * The shallow copy shares the tRet object with the original.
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
		return "HUYA.ACUpdateComplainStatusRsp";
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
		// Only an object of exactly this class with an equal tRet compares equal; null gives
		// false.
		if (o != null)
		{
			if (ACUpdateComplainStatusRsp.class != o.getClass())
				return false;
			ACUpdateComplainStatusRsp other = (ACUpdateComplainStatusRsp)o;
			if (!JceUtil.equals(this.tRet, other.tRet))
				return false;
			return true;
		}
		return false;
	}

	public String fullClassName()
	{
		return "com.duowan.HUYA.ACUpdateComplainStatusRsp";
	}

	@Override
	public int hashCode()
	{
		// With a single part h the result is 31 + h, so a tRet part of 5 hashes to 36.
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
		// Allocating the template once avoids a new ACCommRsp on each decode.
		if (cache_tRet == null)
		{
			cache_tRet = new ACCommRsp();
		}
		// The false flag lets tag 0 be missing from the input.
		this.tRet = stream.read(cache_tRet, 0, false);
	}

	@Override
	public void writeTo(JceOutputStream stream)
	{
		// A null tRet writes nothing, which yields an empty JCE encoding.
		if (this.tRet != null)
			stream.write(this.tRet, 0);
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags)
	{
		// Nests the JCE bytes in the Parcel so CREATOR can decode them with readFrom.
		JceOutputStream stream = new JceOutputStream();
		writeTo(stream);
		parcel.writeByteArray(stream.toByteArray());
	}

	public ACUpdateComplainStatusRsp()
	{
	}

	public ACUpdateComplainStatusRsp(ACCommRsp tRet)
	{
		this.tRet = tRet;
	}
}

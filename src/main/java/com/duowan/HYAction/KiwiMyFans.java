/*
 * Holds one nullable action string, by default "kiwimyfans", as a Jce struct that can also pass
 * between components as an Android Parcelable. writeTo puts action under tag 0 only when it is
 * non-null, and readFrom reads tag 0 back as optional. writeToParcel and CREATOR carry those Jce
 * bytes inside one Parcel byte array.
 */
package com.duowan.HYAction;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class KiwiMyFans extends JceStruct implements Cloneable, Parcelable
{

	/**
	 * action名
	 */
	@Nullable
	public String action = "kiwimyfans";

	public KiwiMyFans()
	{
	}

	public KiwiMyFans(final String action)
	{
		this.action = action;
	}

	@Override
	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		} catch (CloneNotSupportedException ignored)
		{
		}
		return o;
	}

	@Override
	public void display(final StringBuilder stringBuilder, final int level)
	{
		new JceDisplayer(stringBuilder, level).display(action, "action");
	}

	@Override
	public boolean equals(final Object o)
	{
		if (this == o)
		{
			return true;
		}
		if (o == null || KiwiMyFans.class != o.getClass())
		{
			return false;
		}
		final KiwiMyFans kiwimyfans = (KiwiMyFans) o;
		return JceUtil.equals(action, kiwimyfans.action);
	}

	/**
	 * Hashes only action, matching the single field that equals compares.
	 */
	@Override
	public int hashCode()
	{
		return Arrays.hashCode(
				new int[]{JceUtil.hashCode(action)});
	}

	/**
	 * Overwrites action with the value read for tag 0, so the default from the no-argument
	 * constructor is replaced.
	 */
	@Override
	public void readFrom(final JceInputStream jceInputStream)
	{
		action = jceInputStream.readString(0, false);
	}

	@Override
	public void writeTo(final JceOutputStream jceOutputStream)
	{
		String action = this.action;
		if (action != null)
		{
			jceOutputStream.write(action, 0);
		}
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel parcel, final int n)
	{
		final JceOutputStream jceOutputStream = new JceOutputStream();
		writeTo(jceOutputStream);
		parcel.writeByteArray(jceOutputStream.toByteArray());
	}

	/**
	 * Builds a default instance and fills it from the unwrapped byte array through readFrom;
	 * Android looks this field up by the name CREATOR.
	 */
	public static final Parcelable.Creator<KiwiMyFans> CREATOR = new Parcelable.Creator<KiwiMyFans>()
	{
		@Override
		public KiwiMyFans createFromParcel(final Parcel parcel)
		{
			final byte[] byteArray = parcel.createByteArray();
			final JceInputStream jceInputStream = new JceInputStream();
			jceInputStream.warp(byteArray);
			final KiwiMyFans kiwimyfans = new KiwiMyFans();
			kiwimyfans.readFrom(jceInputStream);
			return kiwimyfans;
		}

		@Override
		public KiwiMyFans[] newArray(final int n)
		{
			return new KiwiMyFans[n];
		}
	};

	public String fullClassName()
	{
		return "com.duowan.HYAction.KiwiMyFans";
	}

	public String className()
	{
		return "HYAction.KiwiMyFans";
	}
}

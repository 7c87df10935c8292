/*
 * Carries the message string of a moment like response, encoded as JCE tag 0, and passes through
 * Android Parcels by storing that encoding as a single byte array. writeToParcel and CREATOR only
 * wrap writeTo and readFrom, so the tag number is the whole format.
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

public class FavorMomentRsp extends JceStruct implements Cloneable, Parcelable
{
	/**
	 * Starts empty; readFrom replaces it with the result of readString, and the annotation marks
	 * it as possibly null.
	 */
	@Nullable
	public String sMsg = "";

	public FavorMomentRsp()
	{
	}
	
	public FavorMomentRsp(String sMsg)
	{
		this.sMsg = sMsg;
	}

	@Override
	public Object clone()
	{
		Object o = null;
		try
		{
			// The class is Cloneable, so this returns a shallow copy rather than null.
			o = super.clone();
		}
		catch(CloneNotSupportedException e)
		{
		}
		return o;
	}

	@Override
	public void display(StringBuilder sb, int l) 
	{
		JceDisplayer _ds = new JceDisplayer(sb, l);
		_ds.display(this.sMsg, "sMsg");
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o)
		{
			return true;
		}

		if (null == o || getClass() != o.getClass())
		{
			return false;
		}
		
		FavorMomentRsp other = (FavorMomentRsp)o;

		return (JceUtil.equals(this.sMsg, other.sMsg));
	}

	@Override
	public int hashCode()
	{
		// With one field this is 31 plus the message's hash; a message hash of 10 gives 41.
		return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMsg)});
	}

	public String className()
	{
		return "HUYA.FavorMomentRsp";
	}
	
	public String fullClassName()
	{
		return "com.duowan.HUYA.FavorMomentRsp";
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		// The tag must stay 0 to match writeTo; false lets the field be absent.
		this.sMsg = _is.readString(0, false);
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		// A null message is not written, so the stream holds no tag 0.
		if (null != this.sMsg)
		{
			_os.write(this.sMsg, 0);
		}
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		JceOutputStream jos = new JceOutputStream();
		writeTo(jos);

		// The array is length-prefixed in the parcel, which is why createFromParcel can read it
		// back with createByteArray.
		dest.writeByteArray(jos.toByteArray());
	}

	public static final Creator<FavorMomentRsp> CREATOR = new Creator<FavorMomentRsp>()
	{
		@Override
		public FavorMomentRsp createFromParcel(Parcel source)
		{
			byte[] bytes = source.createByteArray();
			JceInputStream jis = new JceInputStream();
			jis.warp(bytes);
			// Decoding into a new default instance keeps each call independent of other objects.
			FavorMomentRsp rsp = new FavorMomentRsp();
			rsp.readFrom(jis);
			return rsp;
		}

		@Override
		public FavorMomentRsp[] newArray(int size)
		{
			return new FavorMomentRsp[size];
		}
	};
}

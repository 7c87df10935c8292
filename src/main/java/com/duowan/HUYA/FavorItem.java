/*
 * Describes one user in a like list by id, nickname and avatar URL, encoded as JCE tags 0, 1 and
 * 2. The same encoding serves as its Android Parcel form: writeToParcel runs writeTo and stores
 * the bytes as one array, and CREATOR wraps that array in a JceInputStream and calls readFrom on a
 * new instance. The tag layout in readFrom and writeTo is therefore the only format to keep in
 * step.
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

public class FavorItem extends JceStruct implements Cloneable, Parcelable
{
	//点赞人ID
	public long lUid = 0L;
	//点赞人昵称
	@Nullable
	public String sNickName = "";
	//点赞人头像URL
	@Nullable
	public String sIconUrl = "";

	public FavorItem()
	{
	}
	
	public FavorItem(long lUid, String sNickName, String sIconUrl)
	{
		this.lUid = lUid;
		this.sNickName = sNickName;
		this.sIconUrl = sIconUrl;
	}

	@Override
	public Object clone()
	{
		Object o = null;
		try
		{
			// Shallow copy; the two strings are shared with the original.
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
		_ds.display(this.lUid, "lUid");
		_ds.display(this.sNickName, "sNickName");
		_ds.display(this.sIconUrl, "sIconUrl");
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
		
		FavorItem other = (FavorItem)o;

		return (JceUtil.equals(this.lUid, other.lUid)
				&& JceUtil.equals(this.sNickName, other.sNickName)
				&& JceUtil.equals(this.sIconUrl, other.sIconUrl));
	}

	@Override
	public int hashCode()
	{
		return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sNickName), JceUtil.hashCode(this.sIconUrl)});
	}

	public String className()
	{
		return "HUYA.FavorItem";
	}
	
	public String fullClassName()
	{
		return "com.duowan.HUYA.FavorItem";
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		// Passing the current lUid makes it the fallback when tag 0 is absent, so a fresh instance
		// keeps 0.
		this.lUid = _is.read(this.lUid, 0, false);
		this.sNickName = _is.readString(1, false);
		this.sIconUrl = _is.readString(2, false);
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		// lUid is a primitive and is always written; the strings are skipped when null.
		_os.write(this.lUid, 0);

		if (null != this.sNickName)
		{
			_os.write(this.sNickName, 1);
		}

		if (null != this.sIconUrl)
		{
			_os.write(this.sIconUrl, 2);
		}
	}

	@Override
	public int describeContents()
	{
		// No file descriptors go into the parcel, so no special content flag is reported.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		JceOutputStream jos = new JceOutputStream();
		writeTo(jos);

		// The struct travels as one length-prefixed byte array, which createFromParcel reads back
		// with createByteArray.
		dest.writeByteArray(jos.toByteArray());
	}

	public static final Creator<FavorItem> CREATOR = new Creator<FavorItem>()
	{
		@Override
		public FavorItem createFromParcel(Parcel source)
		{
			byte[] bytes = source.createByteArray();
			JceInputStream jis = new JceInputStream();
			jis.warp(bytes);
			// Decoding goes into a fresh default instance, so nothing from another object carries
			// over.
			FavorItem rsp = new FavorItem();
			rsp.readFrom(jis);
			return rsp;
		}

		@Override
		public FavorItem[] newArray(int size)
		{
			return new FavorItem[size];
		}
	};
}

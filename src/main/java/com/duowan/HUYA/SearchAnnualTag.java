/*
 * Holds two nullable strings, a tag URL and a background URL, and encodes them as JCE tags 0 and
 * 1. writeTo and readFrom mirror each other on those tags. writeToParcel and CREATOR carry the
 * same encoding through a Parcel as one byte array. equals, hashCode and display cover both
 * strings through JceUtil and JceDisplayer.
 */
package com.duowan.HUYA;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class SearchAnnualTag extends JceStruct implements Cloneable, android.os.Parcelable
{
	/**
	 * Defaults to the empty string; a null value is allowed and leaves tag 0 out of the encoding.
	 */
	@Nullable
	public String sTagUrl = "";

	@Nullable
	public String sBackgroundUrl = "";

	public SearchAnnualTag()
	{
	}

	public Object clone()
	{
		Object o = null;
		try
		{
			// When super.clone throws CloneNotSupportedException, the catch block drops it and the
			// method yields null.
			o = super.clone();
		}
		catch(CloneNotSupportedException e)
		{
		}
		return o;
	}

	public void display(StringBuilder sb, int level)
	{
		JceDisplayer _ds = new JceDisplayer(sb, level);
		_ds.display(this.sTagUrl, "sTagUrl");
		_ds.display(this.sBackgroundUrl, "sBackgroundUrl");
	}

	public boolean equals(Object o)
	{
		if(this == o)
		{
			return true;
		}
		if(o == null)
		{
			return false;
		}
		// An exact class match is required, so subclasses are never equal to this type.
		if(SearchAnnualTag.class != o.getClass())
		{
			return false;
		}
		SearchAnnualTag t = (SearchAnnualTag) o;
		return (
			JceUtil.equals(this.sTagUrl, t.sTagUrl)
			&& JceUtil.equals(this.sBackgroundUrl, t.sBackgroundUrl)
		);
	}

	public int hashCode()
	{
		// The two field hashes combine as 31*(31+h(sTagUrl))+h(sBackgroundUrl); for example,
		// hashes 3 and 4 give 1086.
		return java.util.Arrays.hashCode(new int[] { JceUtil.hashCode(this.sTagUrl), JceUtil.hashCode(this.sBackgroundUrl) });
	}

	public void readFrom(JceInputStream _is)
	{
		// These tags must stay 0 and 1 to match writeTo.
		this.sTagUrl = _is.readString(0, false);
		this.sBackgroundUrl = _is.readString(1, false);
	}

	public void writeTo(JceOutputStream _os)
	{
		// Each string is written only when non-null; empty strings are still written.
		if(this.sTagUrl != null)
		{
			_os.write(this.sTagUrl, 0);
		}
		if(this.sBackgroundUrl != null)
		{
			_os.write(this.sBackgroundUrl, 1);
		}
	}

	public void writeToParcel(android.os.Parcel parcel, int flags)
	{
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		parcel.writeByteArray(_os.toByteArray());
	}

	public static final android.os.Parcelable.Creator<SearchAnnualTag> CREATOR = new android.os.Parcelable.Creator<SearchAnnualTag>()
	{
		public SearchAnnualTag createFromParcel(android.os.Parcel parcel)
		{
			// Decodes the single byte array that writeToParcel stored, using readFrom.
			final byte[] data = parcel.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(data);
			SearchAnnualTag _js = new SearchAnnualTag();
			_js.readFrom(_is);
			return _js;
		}

		public SearchAnnualTag[] newArray(int size)
		{
			return new SearchAnnualTag[size];
		}
	};

	public int describeContents()
	{
		return 0;
	}

	/**
	 * Either argument may be null; that field is then omitted by writeTo.
	 */
	public SearchAnnualTag(String sTagUrl, String sBackgroundUrl)
	{
		this.sTagUrl = sTagUrl;
		this.sBackgroundUrl = sBackgroundUrl;
	}

	public String className()
	{
		return "HUYA.SearchAnnualTag";
	}

	public String fullClassName()
	{
		return "com.duowan.HUYA.SearchAnnualTag";
	}
}

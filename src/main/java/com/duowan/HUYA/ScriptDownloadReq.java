/*
 * Carries a single url string, encoded as JCE tag 0. writeTo and readFrom are the two halves of
 * that encoding. writeToParcel and CREATOR pass the same encoding through a Parcel as one byte
 * array. Equality, hashing and display use only the url.
 */
package com.duowan.HUYA;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class ScriptDownloadReq extends JceStruct implements Cloneable, android.os.Parcelable
{
	/**
	 * Starts as the empty string, but the constructor can set it to null; writeTo then omits it.
	 */
	@Nullable
	public String url = "";

	public ScriptDownloadReq()
	{
	}

	public Object clone()
	{
		Object o = null;
		try
		{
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
		_ds.display(this.url, "url");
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
		// The exact class check keeps subclasses from comparing equal to this type.
		if(ScriptDownloadReq.class != o.getClass())
		{
			return false;
		}
		ScriptDownloadReq t = (ScriptDownloadReq) o;
		return (
			JceUtil.equals(this.url, t.url)
		);
	}

	public int hashCode()
	{
		return java.util.Arrays.hashCode(new int[] { JceUtil.hashCode(this.url) });
	}

	public void readFrom(JceInputStream _is)
	{
		// Tag 0 here must match the tag in writeTo, or a round trip loses the url.
		this.url = _is.readString(0, false);
	}

	public void writeTo(JceOutputStream _os)
	{
		// A null url writes no tag 0 at all, while an empty string is still written.
		if(this.url != null)
		{
			_os.write(this.url, 0);
		}
	}

	public void writeToParcel(android.os.Parcel parcel, int flags)
	{
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		parcel.writeByteArray(_os.toByteArray());
	}

	public static final android.os.Parcelable.Creator<ScriptDownloadReq> CREATOR = new android.os.Parcelable.Creator<ScriptDownloadReq>()
	{
		public ScriptDownloadReq createFromParcel(android.os.Parcel parcel)
		{
			// Reads back the byte array that writeToParcel stored, then decodes it with readFrom.
			final byte[] data = parcel.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(data);
			ScriptDownloadReq _js = new ScriptDownloadReq();
			_js.readFrom(_is);
			return _js;
		}

		public ScriptDownloadReq[] newArray(int size)
		{
			return new ScriptDownloadReq[size];
		}
	};

	public int describeContents()
	{
		return 0;
	}

	public ScriptDownloadReq(String url)
	{
		this.url = url;
	}

	public String className()
	{
		return "HUYA.ScriptDownloadReq";
	}

	public String fullClassName()
	{
		return "com.duowan.HUYA.ScriptDownloadReq";
	}
}

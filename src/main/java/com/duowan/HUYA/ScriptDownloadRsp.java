/*
 * Pairs a url string with a path string and encodes them as JCE tags 0 and 1. writeTo and readFrom
 * keep those tags in step. The Parcelable methods wrap the same encoding in a single Parcel byte
 * array, and CREATOR rebuilds an instance by decoding it. equals, hashCode and display each cover
 * both strings.
 */
package com.duowan.HUYA;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class ScriptDownloadRsp extends JceStruct implements Cloneable, android.os.Parcelable
{
	/**
	 * Both strings default to empty but may be null; each one is then left out of the encoding on
	 * its own.
	 */
	@Nullable
	public String url = "";

	@Nullable
	public String path = "";

	public ScriptDownloadRsp()
	{
	}

	public Object clone()
	{
		Object o = null;
		try
		{
			// If super.clone throws CloneNotSupportedException, null comes back and the exception
			// is not reported.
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
		_ds.display(this.path, "path");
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
		if(ScriptDownloadRsp.class != o.getClass())
		{
			return false;
		}
		ScriptDownloadRsp t = (ScriptDownloadRsp) o;
		return (
			JceUtil.equals(this.url, t.url)
			&& JceUtil.equals(this.path, t.path)
		);
	}

	public int hashCode()
	{
		// The two field hashes combine as 31*(31+h(url))+h(path); for example, hashes 1 and 0 give
		// 992.
		return java.util.Arrays.hashCode(new int[] { JceUtil.hashCode(this.url), JceUtil.hashCode(this.path) });
	}

	public void readFrom(JceInputStream _is)
	{
		// The tags are read in the order 0 then 1, matching writeTo.
		this.url = _is.readString(0, false);
		this.path = _is.readString(1, false);
	}

	public void writeTo(JceOutputStream _os)
	{
		// Each field is checked for null separately, so the output may hold url, path, both or
		// neither.
		if(this.url != null)
		{
			_os.write(this.url, 0);
		}
		if(this.path != null)
		{
			_os.write(this.path, 1);
		}
	}

	public void writeToParcel(android.os.Parcel parcel, int flags)
	{
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		parcel.writeByteArray(_os.toByteArray());
	}

	public static final android.os.Parcelable.Creator<ScriptDownloadRsp> CREATOR = new android.os.Parcelable.Creator<ScriptDownloadRsp>()
	{
		public ScriptDownloadRsp createFromParcel(android.os.Parcel parcel)
		{
			// Rebuilding is the reverse of writeToParcel: one byte array is read, wrapped and
			// decoded.
			final byte[] data = parcel.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(data);
			ScriptDownloadRsp _js = new ScriptDownloadRsp();
			_js.readFrom(_is);
			return _js;
		}

		public ScriptDownloadRsp[] newArray(int size)
		{
			return new ScriptDownloadRsp[size];
		}
	};

	public int describeContents()
	{
		return 0;
	}

	public ScriptDownloadRsp(String url, String path)
	{
		this.url = url;
		this.path = path;
	}

	public String className()
	{
		return "HUYA.ScriptDownloadRsp";
	}

	public String fullClassName()
	{
		return "com.duowan.HUYA.ScriptDownloadRsp";
	}
}

/*
 * Holds a single int orientation, encoded as JCE tag 0. writeTo and readFrom form the encoding
 * pair, and the Parcelable methods send that encoding through a Parcel as one byte array. Because
 * the field is a primitive with no null case, writeTo always emits tag 0.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class ScriptOrientationRsp extends JceStruct implements Cloneable, android.os.Parcelable
{
	/**
	 * Defaults to 0. No range is checked in this class, so any int is stored and encoded as given.
	 */
	public int orientation = 0;

	public ScriptOrientationRsp()
	{
	}

	public Object clone()
	{
		Object o = null;
		try
		{
			// A CloneNotSupportedException raised here is caught and ignored, leaving the result
			// null.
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
		_ds.display(this.orientation, "orientation");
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
		if(ScriptOrientationRsp.class != o.getClass())
		{
			return false;
		}
		ScriptOrientationRsp t = (ScriptOrientationRsp) o;
		return (
			JceUtil.equals(this.orientation, t.orientation)
		);
	}

	public int hashCode()
	{
		// With one field, the hash is 31 plus the JceUtil hash of the orientation.
		return java.util.Arrays.hashCode(new int[] { JceUtil.hashCode(this.orientation) });
	}

	public void readFrom(JceInputStream _is)
	{
		// The current value is passed to the reader together with tag 0, the same tag that writeTo
		// uses.
		this.orientation = _is.read(this.orientation, 0, false);
	}

	public void writeTo(JceOutputStream _os)
	{
		// Written unconditionally, so a value of 0 is still present in the output.
		_os.write(this.orientation, 0);
	}

	public void writeToParcel(android.os.Parcel parcel, int flags)
	{
		// flags has no effect; the whole struct goes into the parcel as one encoded byte array.
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		parcel.writeByteArray(_os.toByteArray());
	}

	public static final android.os.Parcelable.Creator<ScriptOrientationRsp> CREATOR = new android.os.Parcelable.Creator<ScriptOrientationRsp>()
	{
		public ScriptOrientationRsp createFromParcel(android.os.Parcel parcel)
		{
			final byte[] data = parcel.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(data);
			ScriptOrientationRsp _js = new ScriptOrientationRsp();
			_js.readFrom(_is);
			return _js;
		}

		public ScriptOrientationRsp[] newArray(int size)
		{
			return new ScriptOrientationRsp[size];
		}
	};

	public int describeContents()
	{
		return 0;
	}

	public ScriptOrientationRsp(int orientation)
	{
		this.orientation = orientation;
	}

	public String className()
	{
		return "HUYA.ScriptOrientationRsp";
	}

	public String fullClassName()
	{
		return "com.duowan.HUYA.ScriptOrientationRsp";
	}
}

/*
 * Holds four float edges of a rectangle and encodes them as JCE tags 0 to 3, in left, top, right,
 * bottom order. writeTo and readFrom must keep that tag order in step. The Parcelable methods
 * carry the same encoding as one byte array, and CREATOR decodes it into a new instance. Nothing
 * checks that left is at most right or that top is at most bottom, so any four values pass through
 * unchanged.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class ScriptRectF extends JceStruct implements Cloneable, android.os.Parcelable
{
	/**
	 * Each edge defaults to 0, so a new instance describes an empty rectangle at the origin.
	 */
	public float fLeft = 0F;

	public float fTop = 0F;

	public float fRight = 0F;

	public float fBottom = 0F;

	public ScriptRectF()
	{
	}

	public Object clone()
	{
		Object o = null;
		try
		{
			// A failed super.clone is swallowed, and null is returned to the caller.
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
		_ds.display(this.fLeft, "fLeft");
		_ds.display(this.fTop, "fTop");
		_ds.display(this.fRight, "fRight");
		_ds.display(this.fBottom, "fBottom");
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
		if(ScriptRectF.class != o.getClass())
		{
			return false;
		}
		ScriptRectF t = (ScriptRectF) o;
		// Equal only when all four edges match under JceUtil.equals.
		return (
			JceUtil.equals(this.fLeft, t.fLeft)
			&& JceUtil.equals(this.fTop, t.fTop)
			&& JceUtil.equals(this.fRight, t.fRight)
			&& JceUtil.equals(this.fBottom, t.fBottom)
		);
	}

	public int hashCode()
	{
		// Arrays.hashCode folds the four field hashes as 31^4 + 31^3·a + 31^2·b + 31·c + d; with
		// all field hashes 0, the result is 923521.
		return java.util.Arrays.hashCode(new int[] { JceUtil.hashCode(this.fLeft), JceUtil.hashCode(this.fTop), JceUtil.hashCode(this.fRight), JceUtil.hashCode(this.fBottom) });
	}

	public void readFrom(JceInputStream _is)
	{
		// The four tags are read in the order 0 to 3, the same order writeTo uses.
		this.fLeft = _is.read(this.fLeft, 0, false);
		this.fTop = _is.read(this.fTop, 1, false);
		this.fRight = _is.read(this.fRight, 2, false);
		this.fBottom = _is.read(this.fBottom, 3, false);
	}

	public void writeTo(JceOutputStream _os)
	{
		// All four floats are always written, including zeros.
		_os.write(this.fLeft, 0);
		_os.write(this.fTop, 1);
		_os.write(this.fRight, 2);
		_os.write(this.fBottom, 3);
	}

	public void writeToParcel(android.os.Parcel parcel, int flags)
	{
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		parcel.writeByteArray(_os.toByteArray());
	}

	public static final android.os.Parcelable.Creator<ScriptRectF> CREATOR = new android.os.Parcelable.Creator<ScriptRectF>()
	{
		public ScriptRectF createFromParcel(android.os.Parcel parcel)
		{
			final byte[] data = parcel.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(data);
			ScriptRectF _js = new ScriptRectF();
			_js.readFrom(_is);
			return _js;
		}

		public ScriptRectF[] newArray(int size)
		{
			return new ScriptRectF[size];
		}
	};

	public int describeContents()
	{
		return 0;
	}

	/**
	 * Stores the edges exactly as given, with no sorting or normalisation.
	 */
	public ScriptRectF(float fLeft, float fTop, float fRight, float fBottom)
	{
		this.fLeft = fLeft;
		this.fTop = fTop;
		this.fRight = fRight;
		this.fBottom = fBottom;
	}

	public String className()
	{
		return "HUYA.ScriptRectF";
	}

	public String fullClassName()
	{
		return "com.duowan.HUYA.ScriptRectF";
	}
}

/*
 * Pairs a group id with an option id as a small JCE struct at tags 0 and 1, and carries that
 * encoding through an Android Parcel as one byte array. Both fields are primitive ints, so writeTo
 * writes them unconditionally and no field here can be null.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 推荐标签
 */
public class AccompanySkillFilterRcmd extends JceStruct implements Cloneable
,Parcelable
{
	public int iGroupId = 0;

	public int iOptionId = 0;

	public AccompanySkillFilterRcmd()
	{
	}

	public AccompanySkillFilterRcmd( int iGroupId, int iOptionId )
	{
		this.iGroupId = iGroupId;
		this.iOptionId = iOptionId;
	}

	public String className()
	{
		return "HUYA.AccompanySkillFilterRcmd";
	}

	public int describeContents()
	{
		return 0;
	}

	public String fullClassName()
	{
		return "com.duowan.HUYA.AccompanySkillFilterRcmd";
	}

	public void writeToParcel( Parcel p, int flags )
	{
		JceOutputStream _os = new JceOutputStream();
		this.writeTo(_os);
		p.writeByteArray(_os.toByteArray());
	}

	/**
	 * createFromParcel decodes the byte array written by writeToParcel into a fresh instance, so
	 * the two methods must stay in step.
	 */
	public static final Creator<AccompanySkillFilterRcmd> CREATOR = new Creator<AccompanySkillFilterRcmd>()
	{
		public AccompanySkillFilterRcmd createFromParcel( Parcel p )
		{
			byte[] bytes = p.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(bytes);
			AccompanySkillFilterRcmd _r = new AccompanySkillFilterRcmd();
			_r.readFrom(_is);
			return _r;
		}

		public AccompanySkillFilterRcmd[] newArray( int size )
		{
			return new AccompanySkillFilterRcmd[size];
		}
	};


	/**
	 * A shallow copy is a full copy here because both fields are ints.
	 */
	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch ( CloneNotSupportedException e )
		{
		}
		return o;
	}

	public void display( StringBuilder _os, int _level )
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.iGroupId, "iGroupId");
		_ds.display(this.iOptionId, "iOptionId");
	}

	public boolean equals( Object o )
	{
		if ( this == o )
		{
			return true;
		}

		if ( null == o )
		{
			return false;
		}

		if ( AccompanySkillFilterRcmd.class != o.getClass() )
		{
			return false;
		}

		AccompanySkillFilterRcmd t = (AccompanySkillFilterRcmd)o;

		return (JceUtil.equals(this.iGroupId, t.iGroupId)
				&& JceUtil.equals(this.iOptionId, t.iOptionId));
	}

	/**
	 * Hashes the same two fields that equals compares, so instances that are equal under equals
	 * share a hash.
	 */
	public int hashCode()
	{
		return Arrays.hashCode(new int[] { JceUtil.hashCode(this.iGroupId),
				JceUtil.hashCode(this.iOptionId) });
	}

	public void readFrom( JceInputStream _is )
	{
		// Each read passes the current value as its default with required set to false, so a
		// missing tag keeps the value set by the constructor.
		this.iGroupId = _is.read(this.iGroupId, 0, false);

		this.iOptionId = _is.read(this.iOptionId, 1, false);
	}

	public void writeTo( JceOutputStream _os )
	{
		// These tag numbers must match readFrom; if they were swapped, the two ids would be
		// swapped when decoded.
		_os.write(this.iGroupId, 0);

		_os.write(this.iOptionId, 1);
	}
}

/*
 * Bundles a skill id with optional lists of AccompanySkillFilterGroup and AccompanySkillFilterRcmd
 * under JCE tags 0, 1 and 2. The lists resemble those in AccompanySkillFilterMenu but sit at
 * different tag numbers, so the two structs' encodings are not interchangeable. readFrom decodes
 * list elements using its own static cache templates, separate from the Menu's. The Parcelable
 * methods carry the JCE bytes as one byte array.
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

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 标签入口的壳子
 */
public class AccompanySkillFilterWrapper extends JceStruct implements Cloneable
,Parcelable
{
	public int iSkillId = 0;
	@Nullable
	public ArrayList<AccompanySkillFilterGroup> vGroup = null;
	@Nullable
	public ArrayList<AccompanySkillFilterRcmd> vRcmd = null;

	public AccompanySkillFilterWrapper()
	{
	}

	public AccompanySkillFilterWrapper( int iSkillId, ArrayList<AccompanySkillFilterGroup> vGroup,
			ArrayList<AccompanySkillFilterRcmd> vRcmd )
	{
		// The lists are stored by reference, so later changes the caller makes to them also show
		// up in this object.
		this.iSkillId = iSkillId;
		this.vGroup = vGroup;
		this.vRcmd = vRcmd;
	}

	public String className()
	{
		return "HUYA.AccompanySkillFilterWrapper";
	}

	public int describeContents()
	{
		return 0;
	}

	public String fullClassName()
	{
		return "com.duowan.HUYA.AccompanySkillFilterWrapper";
	}

	public void writeToParcel( Parcel p, int flags )
	{
		JceOutputStream _os = new JceOutputStream();
		this.writeTo(_os);
		p.writeByteArray(_os.toByteArray());
	}

	public static final Creator<AccompanySkillFilterWrapper> CREATOR = new Creator<AccompanySkillFilterWrapper>()
	{
		public AccompanySkillFilterWrapper createFromParcel( Parcel p )
		{
			byte[] bytes = p.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(bytes);
			AccompanySkillFilterWrapper _r = new AccompanySkillFilterWrapper();
			_r.readFrom(_is);
			return _r;
		}

		public AccompanySkillFilterWrapper[] newArray( int size )
		{
			return new AccompanySkillFilterWrapper[size];
		}
	};


	public Object clone()
	{
		Object o = null;
		try
		{
			// Object.clone is shallow, so the clone shares both lists and their elements with this
			// object.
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
		_ds.display(this.iSkillId, "iSkillId");
		_ds.display(this.vGroup, "vGroup");
		_ds.display(this.vRcmd, "vRcmd");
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

		if ( AccompanySkillFilterWrapper.class != o.getClass() )
		{
			return false;
		}

		AccompanySkillFilterWrapper t = (AccompanySkillFilterWrapper)o;

		// The class comparison is exact, so a subclass instance is never equal to this type.
		return (JceUtil.equals(this.iSkillId, t.iSkillId)
				&& JceUtil.equals(this.vGroup, t.vGroup)
				&& JceUtil.equals(this.vRcmd, t.vRcmd));
	}

	public int hashCode()
	{
		return Arrays.hashCode(new int[] { JceUtil.hashCode(this.iSkillId),
				JceUtil.hashCode(this.vGroup), JceUtil.hashCode(this.vRcmd) });
	}

	/**
	 * These are per-class type templates that every instance shares, not decoded data; readFrom
	 * fills each one once with a single empty element.
	 */
	public static ArrayList<AccompanySkillFilterGroup> cache_vGroup;
	public static ArrayList<AccompanySkillFilterRcmd> cache_vRcmd;

	public void readFrom( JceInputStream _is )
	{
		this.iSkillId = _is.read(this.iSkillId, 0, false);

		// The template is built only on the first read; its single default element is what the
		// stream uses to choose the item type for tag 1.
		if ( null == cache_vGroup )
		{
			cache_vGroup = new ArrayList<AccompanySkillFilterGroup>();
			AccompanySkillFilterGroup _var =  new AccompanySkillFilterGroup();

			cache_vGroup.add(_var);
		}

		this.vGroup = _is.read(
				cache_vGroup, 1, false);

		if ( null == cache_vRcmd )
		{
			cache_vRcmd = new ArrayList<AccompanySkillFilterRcmd>();
			AccompanySkillFilterRcmd _var =  new AccompanySkillFilterRcmd();

			cache_vRcmd.add(_var);
		}

		this.vRcmd = _is.read(
				cache_vRcmd, 2, false);
	}

	public void writeTo( JceOutputStream _os )
	{
		_os.write(this.iSkillId, 0);

		// A null list is omitted, so tag 1 or tag 2 may be missing from the output, and readFrom
		// tolerates that because it reads both with required set to false.
		if ( this.vGroup != null )
		{
			_os.write(this.vGroup, 1);
		}

		if ( this.vRcmd != null )
		{
			_os.write(this.vRcmd, 2);
		}
	}
}

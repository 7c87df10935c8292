/*
 * Holds one UI entry for a skill list: an id, a position and nullable name, icon and action
 * strings, at JCE tags 0 to 4. readFrom and writeTo use the same tag numbers. The Parcelable
 * methods pass the JCE encoding through a Parcel as one byte array. equals, hashCode and display
 * all cover the same five fields.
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

/**
 * 技能UI展示配置
 */
public class AccompanySkillListExtItem extends JceStruct implements Cloneable
,Parcelable
{
	public int iId = 0;
	/**
	 * iPos is only stored and transported; nothing in this class orders items by it or checks its
	 * range.
	 */
	public int iPos = 0;
	@Nullable
	public String sName = "";
	@Nullable
	public String sIcon = "";
	@Nullable
	public String sAction = "";
	public AccompanySkillListExtItem()
	{
	}

	public AccompanySkillListExtItem( int iId, int iPos, String sName, String sIcon, String sAction )
	{
		this.iId = iId;
		this.iPos = iPos;
		this.sName = sName;
		this.sIcon = sIcon;
		this.sAction = sAction;
	}

	public String className()
	{
		return "HUYA.AccompanySkillListExtItem";
	}

	public int describeContents()
	{
		return 0;
	}

	public String fullClassName()
	{
		return "com.duowan.HUYA.AccompanySkillListExtItem";
	}

	public void writeToParcel( Parcel p, int flags )
	{
		JceOutputStream _os = new JceOutputStream();
		this.writeTo(_os);
		p.writeByteArray(_os.toByteArray());
	}

	public static final Creator<AccompanySkillListExtItem> CREATOR = new Creator<AccompanySkillListExtItem>()
	{
		public AccompanySkillListExtItem createFromParcel( Parcel p )
		{
			byte[] bytes = p.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(bytes);
			AccompanySkillListExtItem _r = new AccompanySkillListExtItem();
			_r.readFrom(_is);
			return _r;
		}

		public AccompanySkillListExtItem[] newArray( int size )
		{
			return new AccompanySkillListExtItem[size];
		}
	};


	/**
	 * A shallow copy gives an independent object here, since the fields are ints and immutable
	 * Strings.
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
		_ds.display(this.iId, "iId");
		_ds.display(this.iPos, "iPos");
		_ds.display(this.sName, "sName");
		_ds.display(this.sIcon, "sIcon");
		_ds.display(this.sAction, "sAction");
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

		// The class comparison is exact, so subclass instances never compare equal.
		if ( AccompanySkillListExtItem.class != o.getClass() )
		{
			return false;
		}

		AccompanySkillListExtItem t = (AccompanySkillListExtItem)o;

		return (JceUtil.equals(this.iId, t.iId)
				&& JceUtil.equals(this.iPos, t.iPos)
				&& JceUtil.equals(this.sName, t.sName)
				&& JceUtil.equals(this.sIcon, t.sIcon)
				&& JceUtil.equals(this.sAction, t.sAction));
	}

	public int hashCode()
	{
		// Combines the hashes of all five fields that equals compares, keeping equal items hashing
		// alike.
		return Arrays.hashCode(new int[] { JceUtil.hashCode(this.iId),
				JceUtil.hashCode(this.iPos), JceUtil.hashCode(this.sName),
				JceUtil.hashCode(this.sIcon), JceUtil.hashCode(this.sAction) });
	}

	public void readFrom( JceInputStream _is )
	{
		// The int reads fall back to the current values when their tags are absent, because
		// required is false.
		this.iId = _is.read(this.iId, 0, false);

		this.iPos = _is.read(this.iPos, 1, false);

		this.sName = _is.readString(2, false);

		this.sIcon = _is.readString(3, false);

		this.sAction = _is.readString(4, false);
	}

	public void writeTo( JceOutputStream _os )
	{
		_os.write(this.iId, 0);

		_os.write(this.iPos, 1);

		// Each null string is dropped from the output; for example, an item whose only null field
		// is sIcon encodes tags 0, 1, 2 and 4, and its bytes contain no tag 3.
		if ( this.sName != null )
		{
			_os.write(this.sName, 2);
		}

		if ( this.sIcon != null )
		{
			_os.write(this.sIcon, 3);
		}

		if ( this.sAction != null )
		{
			_os.write(this.sAction, 4);
		}
	}
}

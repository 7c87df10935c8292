/*
 * Holds one selectable option as a JCE struct: an int id at tag 0, a nullable name at tag 1 and a
 * long lConflictBit at tag 2. writeTo and readFrom use these tags in the same order, and the
 * Parcelable methods wrap that JCE encoding in a single Parcel byte array.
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
 * chip选项
 */
public class AccompanySkillFilterOption extends JceStruct implements Cloneable
,Parcelable
{
	public int iOptionId = 0;
	@Nullable
	public String sOptionName = "";
	/**
	 * This field is written and read as a 64-bit long at tag 2, so all 64 bits survive a round
	 * trip.
	 */
	public long lConflictBit = 0L;
	public AccompanySkillFilterOption()
	{
	}

	public AccompanySkillFilterOption( int iOptionId, String sOptionName, long lConflictBit )
	{
		this.iOptionId = iOptionId;
		this.sOptionName = sOptionName;
		this.lConflictBit = lConflictBit;
	}

	public String className()
	{
		return "HUYA.AccompanySkillFilterOption";
	}

	public int describeContents()
	{
		return 0;
	}

	public String fullClassName()
	{
		return "com.duowan.HUYA.AccompanySkillFilterOption";
	}

	public void writeToParcel( Parcel p, int flags )
	{
		JceOutputStream _os = new JceOutputStream();
		this.writeTo(_os);
		p.writeByteArray(_os.toByteArray());
	}

	public static final Creator<AccompanySkillFilterOption> CREATOR = new Creator<AccompanySkillFilterOption>()
	{
		public AccompanySkillFilterOption createFromParcel( Parcel p )
		{
			byte[] bytes = p.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(bytes);
			AccompanySkillFilterOption _r = new AccompanySkillFilterOption();
			_r.readFrom(_is);
			return _r;
		}

		public AccompanySkillFilterOption[] newArray( int size )
		{
			return new AccompanySkillFilterOption[size];
		}
	};


	/**
	 * A shallow copy is enough to make the clone independent here, because the fields are
	 * primitives and an immutable String.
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
		_ds.display(this.iOptionId, "iOptionId");
		_ds.display(this.sOptionName, "sOptionName");
		_ds.display(this.lConflictBit, "lConflictBit");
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
		if ( AccompanySkillFilterOption.class != o.getClass() )
		{
			return false;
		}

		AccompanySkillFilterOption t = (AccompanySkillFilterOption)o;

		return (JceUtil.equals(this.iOptionId, t.iOptionId)
				&& JceUtil.equals(this.sOptionName, t.sOptionName)
				&& JceUtil.equals(this.lConflictBit, t.lConflictBit));
	}

	public int hashCode()
	{
		// Combines the hashes of the same three fields that equals compares, so two options that
		// are equal also hash alike.
		return Arrays.hashCode(new int[] { JceUtil.hashCode(this.iOptionId),
				JceUtil.hashCode(this.sOptionName), JceUtil.hashCode(this.lConflictBit) });
	}

	public void readFrom( JceInputStream _is )
	{
		// The current values serve as defaults with required set to false, so a stream lacking tag
		// 0 or tag 2 leaves iOptionId or lConflictBit as it was.
		this.iOptionId = _is.read(this.iOptionId, 0, false);

		this.sOptionName = _is.readString(1, false);

		this.lConflictBit = _is.read(this.lConflictBit, 2, false);
	}

	public void writeTo( JceOutputStream _os )
	{
		_os.write(this.iOptionId, 0);

		// A null name is left out instead of written, so tag 1 is absent from the encoded bytes.
		if ( this.sOptionName != null )
		{
			_os.write(this.sOptionName, 1);
		}

		_os.write(this.lConflictBit, 2);
	}
}

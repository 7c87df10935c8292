/*
 * Carries three int identifiers under JCE tags 0, 1 and 2, and encodes or decodes them through
 * writeTo and readFrom. Every field is optional on read, so a short or empty stream yields zeros
 * wherever a tag is absent on a freshly built object. Parcels carry the same JCE bytes as one byte
 * array.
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

@SuppressWarnings ( { "unchecked" , "ConstantConditions" , "PointlessBooleanExpression" , "ArraysAsListWithZeroOrOneArgument" } )
public class JuHePagePostMomentData extends JceStruct implements Cloneable , Parcelable
{
	public int iListId = 0;
	
	public int iMatchId = 0;
	
	public int iScheduleId = 0;
	
	public JuHePagePostMomentData ( )
	{
	}
	
	public JuHePagePostMomentData ( int iListId , int iMatchId , int iScheduleId )
	{
		this.iListId = iListId;
		this.iMatchId = iMatchId;
		this.iScheduleId = iScheduleId;
	}
	
	@Override
	public Object clone ( )
	{
		Object o = null;
		try
		{
			o = super.clone ( );
		}
		catch ( CloneNotSupportedException ignored )
		{
		}
		return o;
	}
	
	public String className ( )
	{
		return "HUYA.JuHePagePostMomentData";
	}
	
	@Override
	public void display ( StringBuilder sb , int level )
	{
		JceDisplayer _ds = new JceDisplayer (sb , level );
		_ds.display ( this.iListId , "iListId" );
		_ds.display ( this.iMatchId , "iMatchId" );
		_ds.display ( this.iScheduleId , "iScheduleId" );
	}
	
	@Override
	public int describeContents ( )
	{
		return 0;
	}
	
	@Override
	public boolean equals ( Object o )
	{
		if ( this == o )
		{
			return true;
		}
		if ( o == null || JuHePagePostMomentData.class != o.getClass ( ) )
		{
			return false;
		}
		JuHePagePostMomentData t = (JuHePagePostMomentData) o;
		// Compares field by field and requires the exact runtime class, so an instance of a
		// subclass is never equal to this one.
		return ( JceUtil.equals ( this.iListId , t.iListId ) && JceUtil.equals ( this.iMatchId , t.iMatchId ) && JceUtil.equals ( this.iScheduleId , t.iScheduleId ) );
	}
	
	public String fullClassName ( )
	{
		return "com.duowan.HUYA.JuHePagePostMomentData";
	}
	
	@Override
	public int hashCode ( )
	{
		final int[] _h = new int[3];
		_h[0] = JceUtil.hashCode ( this.iListId );
		_h[1] = JceUtil.hashCode ( this.iMatchId );
		_h[2] = JceUtil.hashCode ( this.iScheduleId );
		// The per-field hashes are combined in field order, so swapping two values, for example
		// (1, 2, 3) versus (2, 1, 3), usually gives a different hash.
		return Arrays.hashCode ( _h );
	}
	
	@Override
	public void readFrom ( JceInputStream _is )
	{
		// Each current value is passed in as the fallback, so a missing optional tag leaves the
		// field unchanged instead of resetting it. On a fresh object from CREATOR, that leaves the
		// field at zero.
		this.iListId = _is.read ( this.iListId , 0 , false );
		this.iMatchId = _is.read ( this.iMatchId , 1 , false );
		this.iScheduleId = _is.read ( this.iScheduleId , 2 , false );
	}
	
	@Override
	public void writeTo ( JceOutputStream _os )
	{
		// Ints are written unconditionally, zeros included. The tag layout 0 through 2 is
		// therefore fixed and must stay in step with readFrom.
		_os.write ( this.iListId , 0 );
		_os.write ( this.iMatchId , 1 );
		_os.write ( this.iScheduleId , 2 );
	}
	
	public static final Parcelable.Creator<JuHePagePostMomentData> CREATOR = new Parcelable.Creator<JuHePagePostMomentData> ( )
	{
		@Override
		public JuHePagePostMomentData createFromParcel ( Parcel _p )
		{
			// createByteArray returns the array that writeToParcel wrote. The reader wraps it and
			// decodes it into a new instance.
			byte[] _data = _p.createByteArray ( );
			JceInputStream _is = new JceInputStream ( );
			_is.warp ( _data );
			JuHePagePostMomentData _r = new JuHePagePostMomentData ( );
			_r.readFrom ( _is );
			return _r;
		}
		
		@Override
		public JuHePagePostMomentData[] newArray ( int len )
		{
			return new JuHePagePostMomentData[len];
		}
	};
	
	@Override
	public void writeToParcel ( Parcel _p , int flags )
	{
		JceOutputStream _os = new JceOutputStream ( );
		this.writeTo ( _os );
		_p.writeByteArray ( _os.toByteArray ( ) );
	}
}

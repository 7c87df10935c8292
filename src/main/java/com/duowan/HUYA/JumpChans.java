/*
 * Holds seven numeric identifiers, four longs and three ints under tags 0 to 6, and moves them
 * through three paths: JCE binary, an Android Parcel built on that binary, and the JceDisplayer
 * text dump. Every tag is optional on read, so absent ones keep their zero defaults on a new
 * object.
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
public class JumpChans extends JceStruct implements Cloneable , Parcelable
{
	// Tag 0. The tags of the fields below run in declaration order, and that order is shared by
	// readFrom, writeTo and display.
	public long lPid = 0L;
	
	public long lTid = 0L;
	
	public long lSid = 0L;
	
	public int iGameId = 0;
	
	public long lYYId = 0L;
	
	public int iSoucreType = 0;
	
	public int iRoomId = 0;
	
	public JumpChans ( )
	{
	}
	
	public JumpChans ( long lPid , long lTid , long lSid , int iGameId , long lYYId , int iSoucreType , int iRoomId )
	{
		this.lPid = lPid;
		this.lTid = lTid;
		this.lSid = lSid;
		this.iGameId = iGameId;
		this.lYYId = lYYId;
		this.iSoucreType = iSoucreType;
		this.iRoomId = iRoomId;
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
		return "HUYA.JumpChans";
	}
	
	@Override
	public void display ( StringBuilder sb , int level )
	{
		JceDisplayer _ds = new JceDisplayer (sb , level );
		_ds.display ( this.lPid , "lPid" );
		_ds.display ( this.lTid , "lTid" );
		_ds.display ( this.lSid , "lSid" );
		_ds.display ( this.iGameId , "iGameId" );
		_ds.display ( this.lYYId , "lYYId" );
		_ds.display ( this.iSoucreType , "iSoucreType" );
		_ds.display ( this.iRoomId , "iRoomId" );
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
		if ( o == null || JumpChans.class != o.getClass ( ) )
		{
			return false;
		}
		JumpChans t = (JumpChans) o;
		// Checks fields from lPid through iRoomId and stops at the first one that differs. The
		// runtime class must also be exactly JumpChans.
		return ( JceUtil.equals ( this.lPid , t.lPid ) && JceUtil.equals ( this.lTid , t.lTid ) && JceUtil.equals ( this.lSid , t.lSid ) && JceUtil.equals ( this.iGameId , t.iGameId ) && JceUtil.equals ( this.lYYId , t.lYYId ) && JceUtil.equals ( this.iSoucreType , t.iSoucreType ) && JceUtil.equals ( this.iRoomId , t.iRoomId ) );
	}
	
	public String fullClassName ( )
	{
		return "com.duowan.HUYA.JumpChans";
	}
	
	@Override
	public int hashCode ( )
	{
		// Seven slots, one per field in tag order. Adding a field means growing this array and
		// updating equals to match.
		final int[] _h = new int[7];
		_h[0] = JceUtil.hashCode ( this.lPid );
		_h[1] = JceUtil.hashCode ( this.lTid );
		_h[2] = JceUtil.hashCode ( this.lSid );
		_h[3] = JceUtil.hashCode ( this.iGameId );
		_h[4] = JceUtil.hashCode ( this.lYYId );
		_h[5] = JceUtil.hashCode ( this.iSoucreType );
		_h[6] = JceUtil.hashCode ( this.iRoomId );
		return Arrays.hashCode ( _h );
	}
	
	@Override
	public void readFrom ( JceInputStream _is )
	{
		// Reads tags 0 to 6 in order, passing each field's current value as the fallback for an
		// absent tag. For example, a stream holding only tag 3 sets iGameId and leaves the other
		// six fields at zero on a new object.
		this.lPid = _is.read ( this.lPid , 0 , false );
		this.lTid = _is.read ( this.lTid , 1 , false );
		this.lSid = _is.read ( this.lSid , 2 , false );
		this.iGameId = _is.read ( this.iGameId , 3 , false );
		this.lYYId = _is.read ( this.lYYId , 4 , false );
		this.iSoucreType = _is.read ( this.iSoucreType , 5 , false );
		this.iRoomId = _is.read ( this.iRoomId , 6 , false );
	}
	
	@Override
	public void writeTo ( JceOutputStream _os )
	{
		// Every field is written, zeros included, so the encoded form contains all seven tags.
		_os.write ( this.lPid , 0 );
		_os.write ( this.lTid , 1 );
		_os.write ( this.lSid , 2 );
		_os.write ( this.iGameId , 3 );
		_os.write ( this.lYYId , 4 );
		_os.write ( this.iSoucreType , 5 );
		_os.write ( this.iRoomId , 6 );
	}
	
	public static final Parcelable.Creator<JumpChans> CREATOR = new Parcelable.Creator<JumpChans> ( )
	{
		// Rebuilds the object by decoding the parcel's bytes into a new instance through readFrom.
		@Override
		public JumpChans createFromParcel ( Parcel _p )
		{
			byte[] _data = _p.createByteArray ( );
			JceInputStream _is = new JceInputStream ( );
			_is.warp ( _data );
			JumpChans _r = new JumpChans ( );
			_r.readFrom ( _is );
			return _r;
		}
		
		@Override
		public JumpChans[] newArray ( int len )
		{
			return new JumpChans[len];
		}
	};
	
	@Override
	public void writeToParcel ( Parcel _p , int flags )
	{
		// The parcel carries only the JCE bytes, and the flags argument is not consulted.
		JceOutputStream _os = new JceOutputStream ( );
		this.writeTo ( _os );
		_p.writeByteArray ( _os.toByteArray ( ) );
	}
}

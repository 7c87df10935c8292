/*
 * Holds two ints and a list of JournalItem entries, and converts them to and from JCE tagged
 * binary through writeTo and readFrom. Parcel support reuses that encoding: writeToParcel stores
 * the writeTo bytes as one byte array, and CREATOR feeds them back through readFrom on a fresh
 * instance.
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

@SuppressWarnings ( { "unchecked" , "ConstantConditions" , "PointlessBooleanExpression" , "ArraysAsListWithZeroOrOneArgument" } )
public class JournalQueryRsp extends JceStruct implements Cloneable , Parcelable
{
	// Written and read under tag 0. Unlike optional fields, readFrom requires this tag to be
	// present.
	public int endFlag = 0;
	
	public int totalNum = 0;
	
	@Nullable
	public java.util.ArrayList<JournalItem> journalList = null;
	
	public JournalQueryRsp ( )
	{
	}
	
	public JournalQueryRsp ( int endFlag , int totalNum , java.util.ArrayList<JournalItem> journalList )
	{
		this.endFlag = endFlag;
		this.totalNum = totalNum;
		this.journalList = journalList;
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
		return "HUYA.JournalQueryRsp";
	}
	
	@Override
	public void display ( StringBuilder sb , int level )
	{
		JceDisplayer _ds = new JceDisplayer (sb , level );
		_ds.display ( this.endFlag , "endFlag" );
		_ds.display ( this.totalNum , "totalNum" );
		_ds.display ( this.journalList , "journalList" );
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
		if ( o == null || JournalQueryRsp.class != o.getClass ( ) )
		{
			return false;
		}
		JournalQueryRsp t = (JournalQueryRsp) o;
		// Equal only to an object of exactly this class whose three fields all match. The list is
		// compared through JceUtil, so its elements decide the result.
		return ( JceUtil.equals ( this.endFlag , t.endFlag ) && JceUtil.equals ( this.totalNum , t.totalNum ) && JceUtil.equals ( this.journalList , t.journalList ) );
	}
	
	public String fullClassName ( )
	{
		return "com.duowan.HUYA.JournalQueryRsp";
	}
	
	@Override
	public int hashCode ( )
	{
		final int[] _h = new int[3];
		_h[0] = JceUtil.hashCode ( this.endFlag );
		_h[1] = JceUtil.hashCode ( this.totalNum );
		_h[2] = JceUtil.hashCode ( this.journalList );
		// Arrays.hashCode combines the three field hashes in tag order, so objects that are equal
		// under equals get the same hash.
		return Arrays.hashCode ( _h );
	}
	
	@Override
	public void readFrom ( JceInputStream _is )
	{
		// The true flag makes each of tags 0, 1 and 2 required. A stream lacking any of them makes
		// the JCE reader fail instead of keeping the defaults.
		this.endFlag = _is.read ( this.endFlag , 0 , true );
		this.totalNum = _is.read ( this.totalNum , 1 , true );
		// The list template is built once and then kept in the static field for every later read.
		// Its single JournalItem tells the reader which element type to decode.
		if ( null == cache_journalList )
		{
			cache_journalList = new java.util.ArrayList< JournalItem > ( );
			JournalItem _tmp_cache_journalList = new JournalItem ( );
			cache_journalList.add ( _tmp_cache_journalList );
		}
		this.journalList = (java.util.ArrayList<JournalItem>) _is.read ( cache_journalList , 2 , true );
	}
	
	@Override
	public void writeTo ( JceOutputStream _os )
	{
		_os.write ( this.endFlag , 0 );
		_os.write ( this.totalNum , 1 );
		_os.write ( this.journalList , 2 );
	}
	
	public static final Parcelable.Creator<JournalQueryRsp> CREATOR = new Parcelable.Creator<JournalQueryRsp> ( )
	{
		@Override
		public JournalQueryRsp createFromParcel ( Parcel _p )
		{
			// Reads back the byte array that writeToParcel stored, so both sides must use the same
			// JCE tag layout.
			byte[] _data = _p.createByteArray ( );
			JceInputStream _is = new JceInputStream ( );
			_is.warp ( _data );
			JournalQueryRsp _r = new JournalQueryRsp ( );
			_r.readFrom ( _is );
			return _r;
		}
		
		@Override
		public JournalQueryRsp[] newArray ( int len )
		{
			return new JournalQueryRsp[len];
		}
	};
	
	@Override
	public void writeToParcel ( Parcel _p , int flags )
	{
		// Encodes through writeTo first, then stores the result in the parcel as a single
		// length-prefixed byte array.
		JceOutputStream _os = new JceOutputStream ( );
		this.writeTo ( _os );
		_p.writeByteArray ( _os.toByteArray ( ) );
	}
	
	// Shared by all instances and created lazily by the first readFrom call. It serves only as a
	// decoding template.
	public static java.util.ArrayList<JournalItem> cache_journalList;
}

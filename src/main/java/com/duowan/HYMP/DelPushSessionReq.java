/*
 * Holds a UserId tId at JCE tag 0 and an int iAppId at tag 1. These two fields drive equality,
 * hashing, cloning, a readable dump and Android Parcel transport. The Parcel path stores the
 * writeTo bytes and CREATOR restores them through readFrom, so both depend on the same tag
 * numbers. A static UserId shared by all instances is created on the first readFrom and serves as
 * the type template for tag 0.
 */
package com.duowan.HYMP;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class DelPushSessionReq extends JceStruct implements Parcelable, Cloneable
{
	public UserId tId = null;
	public int iAppId = 0;

	/**
	 * Leaves tId null and iAppId 0. The setter calls only store those defaults again.
	 */
	public DelPushSessionReq()
	{
		setTId( tId );
		setIAppId( iAppId );
	}

	public DelPushSessionReq( UserId tId, int iAppId )
	{
		setTId( tId );
		setIAppId( iAppId );
	}

	public UserId getTId()
	{
		return tId;
	}

	public void setTId( UserId tId )
	{
		this.tId = tId;
	}

	public int getIAppId()
	{
		return iAppId;
	}

	public void setIAppId( int iAppId )
	{
		this.iAppId = iAppId;
	}

	/**
	 * Requires the same runtime class and equal tId and iAppId, both compared through JceUtil.
	 */
	@Override
	public boolean equals( Object obj )
	{
		if ( this == obj ) { return true; }
		if ( obj == null ) { return false; }
		if ( getClass() != obj.getClass() ) { return false; }
		DelPushSessionReq other = ( DelPushSessionReq ) obj;
		return ( JceUtil.equals( this.tId, other.tId ) && JceUtil.equals( this.iAppId, other.iAppId ) );
	}

	/**
	 * For field hashes a and b, the result is 31*(31 + a) + b. For example, a = 0 and b = 5 give
	 * 961 + 5 = 966.
	 */
	@Override
	public int hashCode()
	{
		return Arrays.hashCode( new int[] { JceUtil.hashCode( tId ), JceUtil.hashCode( iAppId ) } );
	}

	/**
	 * Shallow copy, so the clone and the original point to the same UserId object.
	 */
	@Override
	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch ( CloneNotSupportedException e )
		{
			assert false;
		}
		return o;
	}

	@Override
	public void writeTo( JceOutputStream os )
	{
		// tId is skipped when it is null, but iAppId is always written at tag 1.
		if ( null != this.tId )
		{
			os.write( this.tId, 0 );
		}
		os.write( this.iAppId, 1 );
	}

	/**
	 * Built lazily by readFrom and then shared by every instance. It only shows the stream what
	 * type to decode at tag 0.
	 */
	static UserId tIdTemplate;

	@Override
	public void readFrom( JceInputStream is )
	{
		if ( tIdTemplate == null )
		{
			tIdTemplate = new UserId();
		}
		// Both tags are optional. The current iAppId is given to the stream as the fallback value
		// for when tag 1 is absent.
		this.setTId( is.read( tIdTemplate, 0, false ) );
		this.setIAppId( is.read( this.iAppId, 1, false ) );
	}

	@Override
	public void display( StringBuilder sb, int level )
	{
		JceDisplayer displayer = new JceDisplayer( sb, level );
		displayer.display( this.tId, "tId" );
		displayer.display( this.iAppId, "iAppId" );
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	/**
	 * Serializes through writeTo and stores the result as one byte array. The flags argument is
	 * not used.
	 */
	@Override
	public void writeToParcel( Parcel parcel, int flags )
	{
		JceOutputStream os = new JceOutputStream();
		writeTo( os );
		parcel.writeByteArray( os.toByteArray() );
	}

	public static final Parcelable.Creator< DelPushSessionReq > CREATOR = new Parcelable.Creator< DelPushSessionReq >()
	{
		@Override
		public DelPushSessionReq createFromParcel( Parcel parcel )
		{
			// Reverses writeToParcel by wrapping the stored bytes in a stream and running readFrom
			// on a default instance.
			byte[] data = parcel.createByteArray();
			JceInputStream is = new JceInputStream();
			is.warp( data );
			DelPushSessionReq _data = new DelPushSessionReq();
			_data.readFrom( is );
			return _data;
		}

		@Override
		public DelPushSessionReq[] newArray( int size )
		{
			return new DelPushSessionReq[ size ];
		}
	};

	/**
	 * Both name methods return fixed strings that do not depend on any field.
	 */
	public String getShortName()
	{
		return "HYMP.DelPushSessionReq";
	}

	public String getQualifiedName()
	{
		return "com.duowan.HYMP.DelPushSessionReq";
	}
}

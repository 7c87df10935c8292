/*
 * Wraps one sMessage string, defaulting to empty, that travels as JCE tag 0. The same field drives
 * equals, hashCode, clone and display. For Android Parcel transport, writeToParcel encodes through
 * writeTo into a byte array and CREATOR decodes that array through readFrom, so the two stream
 * methods define the format for both paths.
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

public class AddPushTokenRsp extends JceStruct implements Parcelable, Cloneable
{
	public String sMessage = "";

	public AddPushTokenRsp()
	{
		setSMessage( sMessage );
	}

	public AddPushTokenRsp( String sMessage )
	{
		setSMessage( sMessage );
	}

	public String getSMessage()
	{
		return sMessage;
	}

	public void setSMessage( String sMessage )
	{
		this.sMessage = sMessage;
	}

	/**
	 * Instances of different runtime classes are never equal. Otherwise sMessage decides equality
	 * through JceUtil.
	 */
	@Override
	public boolean equals( Object obj )
	{
		if ( this == obj ) { return true; }
		if ( obj == null ) { return false; }
		if ( getClass() != obj.getClass() ) { return false; }
		AddPushTokenRsp other = ( AddPushTokenRsp ) obj;
		return ( JceUtil.equals( this.sMessage, other.sMessage ) );
	}

	/**
	 * With one field hash h, the result is 31 + h.
	 */
	@Override
	public int hashCode()
	{
		return Arrays.hashCode( new int[] { JceUtil.hashCode( sMessage ) } );
	}

	/**
	 * Shallow copy that points to the same sMessage string.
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
		// The tag is written only for a non-null sMessage. A null value makes tag 0 absent, and
		// readFrom accepts that because the tag is optional.
		if ( null != this.sMessage )
		{
			os.write( this.sMessage, 0 );
		}
	}

	@Override
	public void readFrom( JceInputStream is )
	{
		this.setSMessage( is.readString( 0, false ) );
	}

	@Override
	public void display( StringBuilder sb, int level )
	{
		JceDisplayer displayer = new JceDisplayer( sb, level );
		displayer.display( this.sMessage, "sMessage" );
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	/**
	 * writeTo must run before toByteArray so that the array holds the whole encoding. The flags
	 * argument is ignored.
	 */
	@Override
	public void writeToParcel( Parcel parcel, int flags )
	{
		JceOutputStream os = new JceOutputStream();
		writeTo( os );
		parcel.writeByteArray( os.toByteArray() );
	}

	public static final Parcelable.Creator< AddPushTokenRsp > CREATOR = new Parcelable.Creator< AddPushTokenRsp >()
	{
		@Override
		public AddPushTokenRsp createFromParcel( Parcel parcel )
		{
			// Takes the array stored by writeToParcel, wraps it in a JceInputStream and decodes it
			// into a default instance.
			byte[] data = parcel.createByteArray();
			JceInputStream is = new JceInputStream();
			is.warp( data );
			AddPushTokenRsp _data = new AddPushTokenRsp();
			_data.readFrom( is );
			return _data;
		}

		@Override
		public AddPushTokenRsp[] newArray( int size )
		{
			return new AddPushTokenRsp[ size ];
		}
	};

	/**
	 * Both name methods return constants that do not depend on any field.
	 */
	public String getShortName()
	{
		return "HYMP.AddPushTokenRsp";
	}

	public String getQualifiedName()
	{
		return "com.duowan.HYMP.AddPushTokenRsp";
	}
}

/*
 * Carries one sMessage string as JCE tag 0, defaulting to empty. Equality, hashing, cloning, a
 * readable dump and Android Parcel transport are built on that field. writeToParcel stores the
 * writeTo bytes as a byte array and CREATOR passes them back through readFrom, so the tag number
 * in writeTo and readFrom must match.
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

public class AddPushSessionRsp extends JceStruct implements Parcelable, Cloneable
{
	public String sMessage = "";

	public AddPushSessionRsp()
	{
		setSMessage( sMessage );
	}

	public AddPushSessionRsp( String sMessage )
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
	 * Both objects must have the same runtime class. After that check, sMessage is compared
	 * through JceUtil.
	 */
	@Override
	public boolean equals( Object obj )
	{
		if ( this == obj ) { return true; }
		if ( obj == null ) { return false; }
		if ( getClass() != obj.getClass() ) { return false; }
		AddPushSessionRsp other = ( AddPushSessionRsp ) obj;
		return ( JceUtil.equals( this.sMessage, other.sMessage ) );
	}

	/**
	 * For the single field hash h, Arrays.hashCode returns 31 + h.
	 */
	@Override
	public int hashCode()
	{
		return Arrays.hashCode( new int[] { JceUtil.hashCode( sMessage ) } );
	}

	/**
	 * Shallow copy, so the clone points to the same sMessage string. The method returns null only
	 * if the catch branch runs.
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
		// A null sMessage leaves tag 0 out entirely. readFrom treats that tag as optional.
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
	 * Encodes with writeTo before it takes the bytes, so the parcel holds the complete JCE form.
	 */
	@Override
	public void writeToParcel( Parcel parcel, int flags )
	{
		JceOutputStream os = new JceOutputStream();
		writeTo( os );
		parcel.writeByteArray( os.toByteArray() );
	}

	public static final Parcelable.Creator< AddPushSessionRsp > CREATOR = new Parcelable.Creator< AddPushSessionRsp >()
	{
		@Override
		public AddPushSessionRsp createFromParcel( Parcel parcel )
		{
			// Reverses writeToParcel. It reads the byte array, wraps it in a stream and fills a
			// default instance through readFrom.
			byte[] data = parcel.createByteArray();
			JceInputStream is = new JceInputStream();
			is.warp( data );
			AddPushSessionRsp _data = new AddPushSessionRsp();
			_data.readFrom( is );
			return _data;
		}

		@Override
		public AddPushSessionRsp[] newArray( int size )
		{
			return new AddPushSessionRsp[ size ];
		}
	};

	/**
	 * Both name methods return fixed strings that do not depend on any state.
	 */
	public String getShortName()
	{
		return "HYMP.AddPushSessionRsp";
	}

	public String getQualifiedName()
	{
		return "com.duowan.HYMP.AddPushSessionRsp";
	}
}

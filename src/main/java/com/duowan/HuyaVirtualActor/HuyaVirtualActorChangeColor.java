/*
 * Stores a type, an item index and an RGBA colour string, and encodes them as JCE tags 0 to 2. An
 * Android Parcel carries that encoding as a single byte array. readFrom and writeTo must keep the
 * same tags. equals and hashCode cover the same three fields.
 */
package com.duowan.HuyaVirtualActor;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class HuyaVirtualActorChangeColor extends JceStruct implements Cloneable, Parcelable
{
	public int type = 0;
	public int itemIndex = 0;
	/**
	 * JCE tag 2. It starts as an empty string, but writeTo leaves it out if it has been set to
	 * null.
	 */
	public String strRGBA = "";

	public HuyaVirtualActorChangeColor()
	{
	}

	public HuyaVirtualActorChangeColor( int type, int itemIndex, String strRGBA )
	{
		this.type = type;
		this.itemIndex = itemIndex;
		this.strRGBA = strRGBA;
	}

	public String className()
	{
		return "HuyaVirtualActor.HuyaVirtualActorChangeColor";
	}

	public String fullClassName()
	{
		return "com.duowan.HuyaVirtualActor.HuyaVirtualActorChangeColor";
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	/**
	 * Makes a shallow copy via Object.clone. The catch branch cannot run because the class
	 * implements Cloneable.
	 */
	@Override
	public Object clone()
	{
		Object o = null;

		try
		{
			o = super.clone();
		}
		catch( CloneNotSupportedException e )
		{
		}

		return o;
	}

	public void setItemIndex( int itemIndex )
	{
		this.itemIndex = itemIndex;
	}

	public int getItemIndex()
	{
		return this.itemIndex;
	}

	public void setStrRGBA( String strRGBA )
	{
		this.strRGBA = strRGBA;
	}

	public String getStrRGBA()
	{
		return this.strRGBA;
	}

	public void setType( int type )
	{
		this.type = type;
	}

	public int getType()
	{
		return this.type;
	}

	/**
	 * The parcel holds only the JCE bytes. CREATOR reverses this with createByteArray followed by
	 * readFrom.
	 */
	@Override
	public void writeToParcel( Parcel parcel, int flag )
	{
		JceOutputStream os = new JceOutputStream();
		this.writeTo( os );
		parcel.writeByteArray( os.toByteArray() );
	}

	public static final Parcelable.Creator<HuyaVirtualActorChangeColor> CREATOR = new Parcelable.Creator<HuyaVirtualActorChangeColor>()
	{
		@Override
		public HuyaVirtualActorChangeColor createFromParcel( Parcel parcel )
		{
			// Reads the byte array written by writeToParcel and decodes it into a new default
			// instance.
			byte[] buffer = parcel.createByteArray();
			JceInputStream jisParcel = new JceInputStream();
			jisParcel.warp( buffer );

			HuyaVirtualActorChangeColor ret = new HuyaVirtualActorChangeColor();
			ret.readFrom( jisParcel );

			return ret;
		}

		@Override
		public HuyaVirtualActorChangeColor[] newArray( int size )
		{
			return new HuyaVirtualActorChangeColor[size];
		}
	};

	/**
	 * Requires exactly the same class. It then compares type, itemIndex and strRGBA through
	 * JceUtil.
	 */
	@Override
	public boolean equals( Object o )
	{
		if( this == o )
			return true;

		if( null == o || HuyaVirtualActorChangeColor.class != o.getClass() )
			return false;

		HuyaVirtualActorChangeColor other = (HuyaVirtualActorChangeColor)o;
		return JceUtil.equals( this.type, other.type )
			&& JceUtil.equals( this.itemIndex, other.itemIndex )
			&& JceUtil.equals( this.strRGBA, other.strRGBA );
	}

	/**
	 * Hashes the three fields that equals compares, which keeps the two methods consistent.
	 */
	@Override
	public int hashCode()
	{
		int[] fieldHashes = new int[3];
		fieldHashes[0] = JceUtil.hashCode( type );
		fieldHashes[1] = JceUtil.hashCode( itemIndex );
		fieldHashes[2] = JceUtil.hashCode( strRGBA );

		return Arrays.hashCode( fieldHashes );
	}

	@Override
	public void display( StringBuilder sb, int level )
	{
		JceDisplayer _ds = new JceDisplayer( sb, level );
		_ds.display( type, "type" );
		_ds.display( itemIndex, "itemIndex" );
		_ds.display( strRGBA, "strRGBA" );
	}

	/**
	 * Tags 0 to 2 match writeTo, and each one is read as optional. The int reads pass their
	 * current value as a sample. The string read takes only a tag.
	 */
	@Override
	public void readFrom( JceInputStream _is )
	{
		setType( _is.read( type, 0, false ) );
		setItemIndex( _is.read( itemIndex, 1, false ) );
		setStrRGBA( _is.readString( 2, false ) );
	}

	/**
	 * Both ints are always written. strRGBA is skipped when it is null, which leaves tag 2 out of
	 * the bytes.
	 */
	@Override
	public void writeTo( JceOutputStream _os )
	{
		_os.write( type, 0 );
		_os.write( itemIndex, 1 );

		if( null != strRGBA )
			_os.write( strRGBA, 2 );
	}
}

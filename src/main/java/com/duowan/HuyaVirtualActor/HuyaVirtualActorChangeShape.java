/*
 * Stores a shape type, an item index and a float value, and encodes them as JCE tags 0 to 2.
 * writeToParcel runs writeTo and puts the bytes in a Parcel. CREATOR reads those bytes back into a
 * new instance through readFrom. The two methods must therefore agree on tags and types.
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

public class HuyaVirtualActorChangeShape extends JceStruct implements Cloneable, Parcelable
{
	public int shapeType = 0;
	public int itemIndex = 0;
	/**
	 * Tag 2 in both directions. It is read back as a float because the current float value is
	 * passed as the sample.
	 */
	public float value = 0.0f;

	public HuyaVirtualActorChangeShape()
	{
	}

	public HuyaVirtualActorChangeShape( int shapeType, int itemIndex, float value )
	{
		this.shapeType = shapeType;
		this.itemIndex = itemIndex;
		this.value = value;
	}

	public String className()
	{
		return "HuyaVirtualActor.HuyaVirtualActorChangeShape";
	}

	public String fullClassName()
	{
		return "com.duowan.HuyaVirtualActor.HuyaVirtualActorChangeShape";
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	/**
	 * All three fields are primitives, so the shallow copy from super.clone is complete. The catch
	 * branch cannot run because the class implements Cloneable.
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

	public void setShapeType( int shapeType )
	{
		this.shapeType = shapeType;
	}

	public int getShapeType()
	{
		return this.shapeType;
	}

	public void setValue( float value )
	{
		this.value = value;
	}

	public float getValue()
	{
		return this.value;
	}

	/**
	 * Stores the writeTo output as one byte array. The flag argument is not used.
	 */
	@Override
	public void writeToParcel( Parcel parcel, int flag )
	{
		JceOutputStream os = new JceOutputStream();
		this.writeTo( os );
		parcel.writeByteArray( os.toByteArray() );
	}

	public static final Parcelable.Creator<HuyaVirtualActorChangeShape> CREATOR = new Parcelable.Creator<HuyaVirtualActorChangeShape>()
	{
		@Override
		public HuyaVirtualActorChangeShape createFromParcel( Parcel parcel )
		{
			// Reads the byte array written by writeToParcel, wraps it in a JCE reader and fills a
			// new default instance with readFrom.
			byte[] buffer = parcel.createByteArray();
			JceInputStream jisParcel = new JceInputStream();
			jisParcel.warp( buffer );

			HuyaVirtualActorChangeShape ret = new HuyaVirtualActorChangeShape();
			ret.readFrom( jisParcel );

			return ret;
		}

		@Override
		public HuyaVirtualActorChangeShape[] newArray( int size )
		{
			return new HuyaVirtualActorChangeShape[size];
		}
	};

	/**
	 * Only exactly this class can be equal. It then compares shapeType, itemIndex and value
	 * through JceUtil.
	 */
	@Override
	public boolean equals( Object o )
	{
		if( this == o )
			return true;

		if( null == o || HuyaVirtualActorChangeShape.class != o.getClass() )
			return false;

		HuyaVirtualActorChangeShape other = (HuyaVirtualActorChangeShape)o;
		return JceUtil.equals( this.shapeType, other.shapeType )
			&& JceUtil.equals( this.itemIndex, other.itemIndex )
			&& JceUtil.equals( this.value, other.value );
	}

	/**
	 * Hashes the same three fields that equals checks, so equal objects get equal hashes.
	 */
	@Override
	public int hashCode()
	{
		int[] fieldHashes = new int[3];
		fieldHashes[0] = JceUtil.hashCode( shapeType );
		fieldHashes[1] = JceUtil.hashCode( itemIndex );
		fieldHashes[2] = JceUtil.hashCode( value );

		return Arrays.hashCode( fieldHashes );
	}

	@Override
	public void display( StringBuilder sb, int level )
	{
		JceDisplayer _ds = new JceDisplayer( sb, level );
		_ds.display( shapeType, "shapeType" );
		_ds.display( itemIndex, "itemIndex" );
		_ds.display( value, "value" );
	}

	/**
	 * Tags 0 to 2 are read as optional, in the order writeTo uses.
	 */
	@Override
	public void readFrom( JceInputStream _is )
	{
		setShapeType( _is.read( shapeType, 0, false ) );
		setItemIndex( _is.read( itemIndex, 1, false ) );
		setValue( _is.read( value, 2, false ) );
	}

	/**
	 * All three fields are primitives, so every tag is always written, with no null checks.
	 */
	@Override
	public void writeTo( JceOutputStream _os )
	{
		_os.write( shapeType, 0 );
		_os.write( itemIndex, 1 );
		_os.write( value, 2 );
	}
}

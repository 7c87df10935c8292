/*
 * Pairs an int type with a float delta and encodes them as JCE tags 0 and 1. writeToParcel and
 * CREATOR carry that encoding through an Android Parcel as one byte array. Both fields are
 * primitives, so writeTo writes both tags on every call.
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

public class HuyaVirtualActorChangePosition extends JceStruct implements Cloneable, Parcelable
{
	public int type = 0;
	/**
	 * JCE tag 1, which defaults to 0.0f.
	 */
	public float deltaValue = 0.0f;

	public HuyaVirtualActorChangePosition()
	{
	}

	public HuyaVirtualActorChangePosition( int type, float deltaValue )
	{
		this.type = type;
		this.deltaValue = deltaValue;
	}

	public String className()
	{
		return "HuyaVirtualActor.HuyaVirtualActorChangePosition";
	}

	public String fullClassName()
	{
		return "com.duowan.HuyaVirtualActor.HuyaVirtualActorChangePosition";
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	/**
	 * Both fields are primitives, so the shallow copy from super.clone is complete. The catch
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

	public void setDeltaValue( float deltaValue )
	{
		this.deltaValue = deltaValue;
	}

	public float getDeltaValue()
	{
		return this.deltaValue;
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
	 * The parcel holds only the JCE byte array, and the flag argument is not used.
	 */
	@Override
	public void writeToParcel( Parcel parcel, int flag )
	{
		JceOutputStream os = new JceOutputStream();
		this.writeTo( os );
		parcel.writeByteArray( os.toByteArray() );
	}

	public static final Parcelable.Creator<HuyaVirtualActorChangePosition> CREATOR = new Parcelable.Creator<HuyaVirtualActorChangePosition>()
	{
		@Override
		public HuyaVirtualActorChangePosition createFromParcel( Parcel parcel )
		{
			// Must read with createByteArray because writeToParcel used writeByteArray. The bytes
			// are then decoded by readFrom into a new default instance.
			byte[] buffer = parcel.createByteArray();
			JceInputStream jisParcel = new JceInputStream();
			jisParcel.warp( buffer );

			HuyaVirtualActorChangePosition ret = new HuyaVirtualActorChangePosition();
			ret.readFrom( jisParcel );

			return ret;
		}

		@Override
		public HuyaVirtualActorChangePosition[] newArray( int size )
		{
			return new HuyaVirtualActorChangePosition[size];
		}
	};

	/**
	 * Requires exactly the same class. It then compares type and deltaValue through JceUtil.
	 */
	@Override
	public boolean equals( Object o )
	{
		if( this == o )
			return true;

		if( null == o || HuyaVirtualActorChangePosition.class != o.getClass() )
			return false;

		HuyaVirtualActorChangePosition other = (HuyaVirtualActorChangePosition)o;
		return JceUtil.equals( this.type, other.type )
			&& JceUtil.equals( this.deltaValue, other.deltaValue );
	}

	/**
	 * Built from the same two fields as equals, so equal objects get equal hashes.
	 */
	@Override
	public int hashCode()
	{
		int[] fieldHashes = new int[2];
		fieldHashes[0] = JceUtil.hashCode( type );
		fieldHashes[1] = JceUtil.hashCode( deltaValue );

		return Arrays.hashCode( fieldHashes );
	}

	@Override
	public void display( StringBuilder sb, int level )
	{
		JceDisplayer _ds = new JceDisplayer( sb, level );
		_ds.display( type, "type" );
		_ds.display( deltaValue, "deltaValue" );
	}

	/**
	 * Reads tags 0 and 1 as optional, in the same order writeTo uses, passing the current values
	 * as samples.
	 */
	@Override
	public void readFrom( JceInputStream _is )
	{
		setType( _is.read( type, 0, false ) );
		setDeltaValue( _is.read( deltaValue, 1, false ) );
	}

	@Override
	public void writeTo( JceOutputStream _os )
	{
		_os.write( type, 0 );
		_os.write( deltaValue, 1 );
	}
}

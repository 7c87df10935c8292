/*
 * Wraps a single emotion id and encodes it as JCE tag 0. writeToParcel carries those JCE bytes in
 * an Android Parcel. CREATOR rebuilds an instance by decoding the parcel's byte array with
 * readFrom.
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

public class HuyaVirtualActorChangeEmotion extends JceStruct implements Cloneable, Parcelable
{
	/**
	 * Uses tag 0 in both readFrom and writeTo, and defaults to 0.
	 */
	public int emotionId = 0;

	public HuyaVirtualActorChangeEmotion()
	{
	}

	public HuyaVirtualActorChangeEmotion( int emotionId )
	{
		this.emotionId = emotionId;
	}

	public String className()
	{
		return "HuyaVirtualActor.HuyaVirtualActorChangeEmotion";
	}

	public String fullClassName()
	{
		return "com.duowan.HuyaVirtualActor.HuyaVirtualActorChangeEmotion";
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	/**
	 * With only one int field, the shallow copy from super.clone is a complete copy. The catch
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

	public void setEmotionId( int emotionId )
	{
		this.emotionId = emotionId;
	}

	public int getEmotionId()
	{
		return this.emotionId;
	}

	/**
	 * Writes the JCE encoding as one byte array. The flag argument is not used.
	 */
	@Override
	public void writeToParcel( Parcel parcel, int flag )
	{
		JceOutputStream os = new JceOutputStream();
		this.writeTo( os );
		parcel.writeByteArray( os.toByteArray() );
	}

	public static final Parcelable.Creator<HuyaVirtualActorChangeEmotion> CREATOR = new Parcelable.Creator<HuyaVirtualActorChangeEmotion>()
	{
		@Override
		public HuyaVirtualActorChangeEmotion createFromParcel( Parcel parcel )
		{
			// Reads the byte array that writeToParcel wrote and decodes it into a new default
			// instance.
			byte[] buffer = parcel.createByteArray();
			JceInputStream jisParcel = new JceInputStream();
			jisParcel.warp( buffer );

			HuyaVirtualActorChangeEmotion ret = new HuyaVirtualActorChangeEmotion();
			ret.readFrom( jisParcel );

			return ret;
		}

		@Override
		public HuyaVirtualActorChangeEmotion[] newArray( int size )
		{
			return new HuyaVirtualActorChangeEmotion[size];
		}
	};

	/**
	 * Only objects of exactly this class can be equal, and the comparison uses emotionId alone.
	 */
	@Override
	public boolean equals( Object o )
	{
		if( this == o )
			return true;

		if( null == o || HuyaVirtualActorChangeEmotion.class != o.getClass() )
			return false;

		HuyaVirtualActorChangeEmotion other = (HuyaVirtualActorChangeEmotion)o;
		return JceUtil.equals( this.emotionId, other.emotionId );
	}

	/**
	 * A one-element array passed to Arrays.hashCode, so equal ids always give equal hashes.
	 */
	@Override
	public int hashCode()
	{
		int[] fieldHashes = new int[1];
		fieldHashes[0] = JceUtil.hashCode( emotionId );

		return Arrays.hashCode( fieldHashes );
	}

	@Override
	public void display( StringBuilder sb, int level )
	{
		JceDisplayer _ds = new JceDisplayer( sb, level );
		_ds.display( emotionId, "emotionId" );
	}

	/**
	 * Tag 0 is read as optional, and the current emotionId is passed as the sample value.
	 */
	@Override
	public void readFrom( JceInputStream _is )
	{
		setEmotionId( _is.read( emotionId, 0, false ) );
	}

	@Override
	public void writeTo( JceOutputStream _os )
	{
		_os.write( emotionId, 0 );
	}
}

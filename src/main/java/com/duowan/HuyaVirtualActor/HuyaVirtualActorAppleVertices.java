/*
 * Stores a vertex list, three face-orientation floats and an eye-transform list, and converts them
 * to and from JCE bytes and Android Parcels. writeTo and readFrom must agree on tags 0 to 4.
 * writeToParcel and CREATOR both go through those two methods, so a parcel carries one JCE byte
 * array. readFrom reads the two list fields by way of static sample lists that it creates on first
 * use and that all instances then share.
 */
package com.duowan.HuyaVirtualActor;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class HuyaVirtualActorAppleVertices extends JceStruct implements Cloneable, Parcelable
{
	/**
	 * JCE tag 0; writeTo leaves it out of the stream while it is null.
	 */
	public ArrayList<Float> vertices = null;
	public float faceOrientationX = 0.0f;
	public float faceOrientationY = 0.0f;
	public float faceOrientationZ = 0.0f;
	/**
	 * JCE tag 4; like vertices, writeTo skips it while it is null.
	 */
	public ArrayList<Float> eyeTransform = null;

	public HuyaVirtualActorAppleVertices()
	{
	}

	/**
	 * Both list arguments are stored by reference, so later changes to those lists show through
	 * this object.
	 */
	public HuyaVirtualActorAppleVertices( ArrayList<Float> vertices, float faceOrientationX, float faceOrientationY, float faceOrientationZ, ArrayList<Float> eyeTransform )
	{
		this.vertices = vertices;
		this.faceOrientationX = faceOrientationX;
		this.faceOrientationY = faceOrientationY;
		this.faceOrientationZ = faceOrientationZ;
		this.eyeTransform = eyeTransform;
	}

	public String className()
	{
		return "HuyaVirtualActor.HuyaVirtualActorAppleVertices";
	}

	public String fullClassName()
	{
		return "com.duowan.HuyaVirtualActor.HuyaVirtualActorAppleVertices";
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	/**
	 * super.clone makes a shallow copy, so the clone shares the vertices and eyeTransform lists
	 * with the original. The class implements Cloneable, so the catch branch does not run and null
	 * is not returned.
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

	public void setEyeTransform( ArrayList<Float> eyeTransform )
	{
		this.eyeTransform = eyeTransform;
	}

	public ArrayList<Float> getEyeTransform()
	{
		return this.eyeTransform;
	}

	public void setFaceOrientationX( float faceOrientationX )
	{
		this.faceOrientationX = faceOrientationX;
	}

	public float getFaceOrientationX()
	{
		return this.faceOrientationX;
	}

	public void setFaceOrientationY( float faceOrientationY )
	{
		this.faceOrientationY = faceOrientationY;
	}

	public float getFaceOrientationY()
	{
		return this.faceOrientationY;
	}

	public void setFaceOrientationZ( float faceOrientationZ )
	{
		this.faceOrientationZ = faceOrientationZ;
	}

	public float getFaceOrientationZ()
	{
		return this.faceOrientationZ;
	}

	public void setVertices( ArrayList<Float> vertices )
	{
		this.vertices = vertices;
	}

	public ArrayList<Float> getVertices()
	{
		return this.vertices;
	}

	/**
	 * Encodes the struct with writeTo and stores the result as a single byte array; the flag
	 * argument is not used. CREATOR must read it back with createByteArray to match.
	 */
	@Override
	public void writeToParcel( Parcel parcel, int flag )
	{
		JceOutputStream os = new JceOutputStream();
		this.writeTo( os );
		parcel.writeByteArray( os.toByteArray() );
	}

	public static final Parcelable.Creator<HuyaVirtualActorAppleVertices> CREATOR = new Parcelable.Creator<HuyaVirtualActorAppleVertices>()
	{
		@Override
		public HuyaVirtualActorAppleVertices createFromParcel( Parcel parcel )
		{
			// This mirrors writeToParcel: it takes the whole struct as one byte array and decodes
			// it with readFrom into a new default instance.
			byte[] buffer = parcel.createByteArray();
			JceInputStream jisParcel = new JceInputStream();
			jisParcel.warp( buffer );

			HuyaVirtualActorAppleVertices ret = new HuyaVirtualActorAppleVertices();
			ret.readFrom( jisParcel );

			return ret;
		}

		@Override
		public HuyaVirtualActorAppleVertices[] newArray( int size )
		{
			return new HuyaVirtualActorAppleVertices[size];
		}
	};

	/**
	 * Only an object of exactly this class can be equal, not a subclass. The two lists and three
	 * floats are then compared field by field through JceUtil.
	 */
	@Override
	public boolean equals( Object o )
	{
		if( this == o )
			return true;

		if( null == o || HuyaVirtualActorAppleVertices.class != o.getClass() )
			return false;

		HuyaVirtualActorAppleVertices other = (HuyaVirtualActorAppleVertices)o;
		return JceUtil.equals( this.vertices, other.vertices )
			&& JceUtil.equals( this.faceOrientationX, other.faceOrientationX )
			&& JceUtil.equals( this.faceOrientationY, other.faceOrientationY )
			&& JceUtil.equals( this.faceOrientationZ, other.faceOrientationZ )
			&& JceUtil.equals( this.eyeTransform, other.eyeTransform );
	}

	/**
	 * Hashes the same five fields that equals compares, so equal objects get equal hashes.
	 */
	@Override
	public int hashCode()
	{
		int[] fieldHashes = new int[5];
		fieldHashes[0] = JceUtil.hashCode( vertices );
		fieldHashes[1] = JceUtil.hashCode( faceOrientationX );
		fieldHashes[2] = JceUtil.hashCode( faceOrientationY );
		fieldHashes[3] = JceUtil.hashCode( faceOrientationZ );
		fieldHashes[4] = JceUtil.hashCode( eyeTransform );

		return Arrays.hashCode( fieldHashes );
	}

	@Override
	public void display( StringBuilder sb, int level )
	{
		JceDisplayer _ds = new JceDisplayer( sb, level );
		_ds.display( vertices, "vertices" );
		_ds.display( faceOrientationX, "faceOrientationX" );
		_ds.display( faceOrientationY, "faceOrientationY" );
		_ds.display( faceOrientationZ, "faceOrientationZ" );
		_ds.display( eyeTransform, "eyeTransform" );
	}

	/**
	 * Tags here must match writeTo. The false argument makes every field optional.
	 */
	@Override
	public void readFrom( JceInputStream _is )
	{
		// The reader is given a sample list holding one Float so it knows the element type. The
		// list is built once and kept in a static field.
		if( null == cache_vertices )
		{
			cache_vertices = new ArrayList<Float>();
			cache_vertices.add( 0f );
		}

		setVertices( _is.read( cache_vertices, 0, false ) );
		setFaceOrientationX( _is.read( faceOrientationX, 1, false ) );
		setFaceOrientationY( _is.read( faceOrientationY, 2, false ) );
		setFaceOrientationZ( _is.read( faceOrientationZ, 3, false ) );

		if( null == cache_eyeTransform )
		{
			cache_eyeTransform = new ArrayList<Float>();
			cache_eyeTransform.add( 0f );
		}

		setEyeTransform( _is.read( cache_eyeTransform, 4, false ) );
	}

	/**
	 * The three floats are always written, but each list only when it is non-null, so a reader may
	 * find tag 0 or tag 4 missing.
	 */
	@Override
	public void writeTo( JceOutputStream _os )
	{
		if( null != vertices )
			_os.write( vertices, 0 );

		_os.write( faceOrientationX, 1 );
		_os.write( faceOrientationY, 2 );
		_os.write( faceOrientationZ, 3 );

		if( null != eyeTransform )
			_os.write( eyeTransform, 4 );
	}

	/**
	 * These lists are static and shared by every instance; only readFrom uses them, as samples
	 * passed to the reader.
	 */
	public static ArrayList<Float> cache_vertices;
	public static ArrayList<Float> cache_eyeTransform;
}

/*
 * Holds a pair of long angle values and a Vector3Long speed, encoded as JCE tags 0, 1 and 4. Both
 * constructors and readFrom assign every field through the setters, so any logic added to a setter
 * also runs during construction and decoding. Parcel transfer wraps the same JCE bytes.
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
public class JumpInfo extends JceStruct implements Cloneable , Parcelable
{
	/**
	 * 正弦角度
	 */
	public long sinAngle = 0L;
	
	/**
	 * 余弦角度
	 */
	public long cosAngle = 0L;
	
	/**
	 * 速度
	 */
	public Vector3Long speed = null;
	
	public JumpInfo ( )
	{
		// Re-applies the field defaults through the setters, which leaves both angles at zero and
		// speed null.
		this.setSinAngle ( this.sinAngle );
		this.setCosAngle ( this.cosAngle );
		this.setSpeed ( this.speed );
	}
	
	public JumpInfo ( long sinAngle , long cosAngle , Vector3Long speed )
	{
		this.setSinAngle ( sinAngle );
		this.setCosAngle ( cosAngle );
		this.setSpeed ( speed );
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
		return "HUYA.JumpInfo";
	}
	
	@Override
	public void display ( StringBuilder sb , int level )
	{
		JceDisplayer _ds = new JceDisplayer (sb , level );
		_ds.display ( this.sinAngle , "sinAngle" );
		_ds.display ( this.cosAngle , "cosAngle" );
		_ds.display ( this.speed , "speed" );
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
		if ( o == null || JumpInfo.class != o.getClass ( ) )
		{
			return false;
		}
		JumpInfo t = (JumpInfo) o;
		// Both angles and the speed must match, and the runtime class must be exactly JumpInfo.
		return ( JceUtil.equals ( this.sinAngle , t.sinAngle ) && JceUtil.equals ( this.cosAngle , t.cosAngle ) && JceUtil.equals ( this.speed , t.speed ) );
	}
	
	public long getCosAngle ( )
	{
		return this.cosAngle;
	}
	
	public long getSinAngle ( )
	{
		return this.sinAngle;
	}
	
	public Vector3Long getSpeed ( )
	{
		return this.speed;
	}
	
	public String fullClassName ( )
	{
		return "com.duowan.HUYA.JumpInfo";
	}
	
	@Override
	public int hashCode ( )
	{
		final int[] _h = new int[3];
		_h[0] = JceUtil.hashCode ( this.sinAngle );
		_h[1] = JceUtil.hashCode ( this.cosAngle );
		_h[2] = JceUtil.hashCode ( this.speed );
		return Arrays.hashCode ( _h );
	}
	
	@Override
	public void readFrom ( JceInputStream _is )
	{
		this.setSinAngle ( _is.read ( this.sinAngle , 0 , false ) );
		this.setCosAngle ( _is.read ( this.cosAngle , 1 , false ) );
		// The Vector3Long template is created once, kept in a static field and shared by all
		// instances. It is handed to the reader to describe the struct expected under tag 4.
		if ( null == cache_speed )
		{
			cache_speed = new Vector3Long ( );
		}
		// Speed sits on tag 4, not tag 2, and tags 2 and 3 are not read here. Any peer encoder
		// must also write speed under tag 4.
		this.setSpeed ( _is.read ( cache_speed , 4 , false ) );
	}
	
	public void setCosAngle ( long cosAngle )
	{
		this.cosAngle = cosAngle;
	}
	
	public void setSinAngle ( long sinAngle )
	{
		this.sinAngle = sinAngle;
	}
	
	public void setSpeed ( Vector3Long speed )
	{
		this.speed = speed;
	}
	
	@Override
	public void writeTo ( JceOutputStream _os )
	{
		_os.write ( this.sinAngle , 0 );
		_os.write ( this.cosAngle , 1 );
		// A null speed is left out of the stream entirely. readFrom accepts that because tag 4 is
		// optional.
		if ( null != this.speed )
		{
			_os.write ( this.speed , 4 );
		}
	}
	
	public static final Parcelable.Creator<JumpInfo> CREATOR = new Parcelable.Creator<JumpInfo> ( )
	{
		@Override
		public JumpInfo createFromParcel ( Parcel _p )
		{
			byte[] _data = _p.createByteArray ( );
			JceInputStream _is = new JceInputStream ( );
			_is.warp ( _data );
			JumpInfo _r = new JumpInfo ( );
			_r.readFrom ( _is );
			return _r;
		}
		
		@Override
		public JumpInfo[] newArray ( int len )
		{
			return new JumpInfo[len];
		}
	};
	
	@Override
	public void writeToParcel ( Parcel _p , int flags )
	{
		JceOutputStream _os = new JceOutputStream ( );
		this.writeTo ( _os );
		_p.writeByteArray ( _os.toByteArray ( ) );
	}
	
	// Static and filled lazily by readFrom. It is used only as a decoding template and is never
	// encoded itself.
	public static Vector3Long cache_speed;
}

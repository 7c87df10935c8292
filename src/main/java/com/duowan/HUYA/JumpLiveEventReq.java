/*
 * Builds a request carrying a UserId, four long identifiers and four strings, encoded as JCE tags
 * 0 to 8. Every tag is optional in both directions: writeTo omits the UserId and any string that
 * is null, and readFrom accepts a stream missing any tag. Parcel transfer reuses the JCE bytes,
 * and display prints every field in tag order.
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

import java.util.Arrays;

@SuppressWarnings ( { "unchecked" , "ConstantConditions" , "PointlessBooleanExpression" , "ArraysAsListWithZeroOrOneArgument" } )
public class JumpLiveEventReq extends JceStruct implements Cloneable , Parcelable
{
	// Tag 0. It may be null, in which case writeTo drops the tag.
	@Nullable
	public UserId tId = null;
	
	public long lUid = 0L;
	
	public long lLiveId = 0L;
	
	public long lTopCid = 0L;
	
	public long lSubCid = 0L;
	
	// The strings start out non-null, so a request built with the no-argument constructor writes
	// all four string tags.
	@Nullable
	public String sFrom = "";
	
	@Nullable
	public String sFromUrl = "";
	
	@Nullable
	public String sNick = "";
	
	@Nullable
	public String sReasonLabel = "";
	
	public JumpLiveEventReq ( )
	{
	}
	
	// Stores the arguments as given, including null strings or a null UserId. Any null value then
	// skips its tag on write.
	public JumpLiveEventReq ( UserId tId , long lUid , long lLiveId , long lTopCid , long lSubCid , String sFrom , String sFromUrl , String sNick , String sReasonLabel )
	{
		this.tId = tId;
		this.lUid = lUid;
		this.lLiveId = lLiveId;
		this.lTopCid = lTopCid;
		this.lSubCid = lSubCid;
		this.sFrom = sFrom;
		this.sFromUrl = sFromUrl;
		this.sNick = sNick;
		this.sReasonLabel = sReasonLabel;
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
		return "HUYA.JumpLiveEventReq";
	}
	
	@Override
	public void display ( StringBuilder sb , int level )
	{
		JceDisplayer _ds = new JceDisplayer (sb , level );
		_ds.display ( this.tId , "tId" );
		_ds.display ( this.lUid , "lUid" );
		_ds.display ( this.lLiveId , "lLiveId" );
		_ds.display ( this.lTopCid , "lTopCid" );
		_ds.display ( this.lSubCid , "lSubCid" );
		_ds.display ( this.sFrom , "sFrom" );
		_ds.display ( this.sFromUrl , "sFromUrl" );
		_ds.display ( this.sNick , "sNick" );
		_ds.display ( this.sReasonLabel , "sReasonLabel" );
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
		if ( o == null || JumpLiveEventReq.class != o.getClass ( ) )
		{
			return false;
		}
		JumpLiveEventReq t = (JumpLiveEventReq) o;
		// All nine fields must match, and the runtime class must be exactly JumpLiveEventReq.
		// Strings and the UserId are compared through JceUtil.equals.
		return ( JceUtil.equals ( this.tId , t.tId ) && JceUtil.equals ( this.lUid , t.lUid ) && JceUtil.equals ( this.lLiveId , t.lLiveId ) && JceUtil.equals ( this.lTopCid , t.lTopCid ) && JceUtil.equals ( this.lSubCid , t.lSubCid ) && JceUtil.equals ( this.sFrom , t.sFrom ) && JceUtil.equals ( this.sFromUrl , t.sFromUrl ) && JceUtil.equals ( this.sNick , t.sNick ) && JceUtil.equals ( this.sReasonLabel , t.sReasonLabel ) );
	}
	
	public String fullClassName ( )
	{
		return "com.duowan.HUYA.JumpLiveEventReq";
	}
	
	@Override
	public int hashCode ( )
	{
		// Nine slots, one per field, filled in tag order before Arrays.hashCode folds them
		// together.
		final int[] _h = new int[9];
		_h[0] = JceUtil.hashCode ( this.tId );
		_h[1] = JceUtil.hashCode ( this.lUid );
		_h[2] = JceUtil.hashCode ( this.lLiveId );
		_h[3] = JceUtil.hashCode ( this.lTopCid );
		_h[4] = JceUtil.hashCode ( this.lSubCid );
		_h[5] = JceUtil.hashCode ( this.sFrom );
		_h[6] = JceUtil.hashCode ( this.sFromUrl );
		_h[7] = JceUtil.hashCode ( this.sNick );
		_h[8] = JceUtil.hashCode ( this.sReasonLabel );
		return Arrays.hashCode ( _h );
	}
	
	@Override
	public void readFrom ( JceInputStream _is )
	{
		// The UserId template is created on the first decode and kept in a static field shared
		// across instances. It tells the reader which struct type tag 0 holds.
		if ( null == cache_tId )
		{
			cache_tId = new UserId ( );
		}
		this.tId = _is.read ( cache_tId , 0 , false );
		// Each long falls back to its current value when its tag is absent, so a new instance
		// keeps zero for every missing tag from 1 to 4.
		this.lUid = _is.read ( this.lUid , 1 , false );
		this.lLiveId = _is.read ( this.lLiveId , 2 , false );
		this.lTopCid = _is.read ( this.lTopCid , 3 , false );
		this.lSubCid = _is.read ( this.lSubCid , 4 , false );
		// Strings are read without passing in the current value. For a missing tag, the field
		// takes whatever readString returns, not its previous value.
		this.sFrom = _is.readString ( 5 , false );
		this.sFromUrl = _is.readString ( 6 , false );
		this.sNick = _is.readString ( 7 , false );
		this.sReasonLabel = _is.readString ( 8 , false );
	}
	
	@Override
	public void writeTo ( JceOutputStream _os )
	{
		// Each null check here and below keeps a null reference out of the encoder, so the
		// matching tag is simply absent from the output.
		if ( null != this.tId )
		{
			_os.write ( this.tId , 0 );
		}
		// The four longs are always written, zeros included.
		_os.write ( this.lUid , 1 );
		_os.write ( this.lLiveId , 2 );
		_os.write ( this.lTopCid , 3 );
		_os.write ( this.lSubCid , 4 );
		if ( null != this.sFrom )
		{
			_os.write ( this.sFrom , 5 );
		}
		if ( null != this.sFromUrl )
		{
			_os.write ( this.sFromUrl , 6 );
		}
		if ( null != this.sNick )
		{
			_os.write ( this.sNick , 7 );
		}
		if ( null != this.sReasonLabel )
		{
			_os.write ( this.sReasonLabel , 8 );
		}
	}
	
	public static final Parcelable.Creator<JumpLiveEventReq> CREATOR = new Parcelable.Creator<JumpLiveEventReq> ( )
	{
		@Override
		public JumpLiveEventReq createFromParcel ( Parcel _p )
		{
			byte[] _data = _p.createByteArray ( );
			JceInputStream _is = new JceInputStream ( );
			_is.warp ( _data );
			JumpLiveEventReq _r = new JumpLiveEventReq ( );
			_r.readFrom ( _is );
			return _r;
		}
		
		@Override
		public JumpLiveEventReq[] newArray ( int len )
		{
			return new JumpLiveEventReq[len];
		}
	};
	
	@Override
	public void writeToParcel ( Parcel _p , int flags )
	{
		// JCE-encodes the request and stores it in the parcel as one byte array. CREATOR decodes
		// it back through readFrom.
		JceOutputStream _os = new JceOutputStream ( );
		this.writeTo ( _os );
		_p.writeByteArray ( _os.toByteArray ( ) );
	}
	
	// A shared decoding template for tag 0, created lazily and never encoded itself.
	public static UserId cache_tId;
}

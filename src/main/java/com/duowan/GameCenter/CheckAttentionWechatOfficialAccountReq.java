/*
 * Wraps a single UserId under Jce tag 0 and moves it across Jce byte streams and Android parcels,
 * with the parcel holding the Jce-encoded bytes. readFrom passes the static cache_tId to the
 * stream as the prototype for the decoded value; cache_tId is created once, on the first decode.
 * writeTo omits tag 0 when tId is null, so such a request encodes to no fields at all.
 */
package com.duowan.GameCenter;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.HUYA.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class CheckAttentionWechatOfficialAccountReq extends JceStruct implements Cloneable, Parcelable
{
    public UserId tId = null;

    /**
     * The setter is called only with the field's own initial value, so tId stays null.
     */
    public CheckAttentionWechatOfficialAccountReq() 
    {
        setTId( tId );
    }

    public CheckAttentionWechatOfficialAccountReq( UserId tId ) 
    {
        this.setTId( tId );
    }

    @Override
    public boolean equals( Object o )
    {
        if ( this == o ) {
            return true;
        }
        if ( null != o  && CheckAttentionWechatOfficialAccountReq.class == o.getClass() ) {
            final CheckAttentionWechatOfficialAccountReq other = (CheckAttentionWechatOfficialAccountReq) o;
            return JceUtil.equals( this.tId, other.tId );
        }
        return false;
    }

    @Override
    public int hashCode()
    {
        // With one field this works out to 31 + h, where h is JceUtil.hashCode(tId); for example,
        // h = 5 gives 36.
        return Arrays.hashCode( new int[] { JceUtil.hashCode( this.tId ) } );
    }

    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            // The shallow copy shares the same UserId object, so a change made through either
            // instance is seen by both.
            o = super.clone();
        }
        catch ( CloneNotSupportedException ex )
        {
        }
        return o;
    }

    @Override
    public void writeTo( JceOutputStream _os )
    {
        // A null tId is skipped, which gives an empty encoding. readFrom still accepts that
        // encoding because tag 0 is read as optional.
        if ( null != this.tId )
        {
            _os.write( this.tId, 0 );
        }
    }

    @Override
    public void display( StringBuilder _os, int _level )
    {
        JceDisplayer _ds = new JceDisplayer( _os, _level );
        _ds.display( this.tId, "tId" );
    }

    @Override
    public void readFrom( JceInputStream _is )
    {
        // Created once and kept in the static field. Every decode on any instance hands this same
        // object to the stream as the UserId prototype.
        if ( cache_tId == null ) {
            cache_tId = new UserId();
        }
        this.setTId( _is.read( cache_tId, 0, false ) );
    }

    public static final Creator<CheckAttentionWechatOfficialAccountReq> CREATOR =  new Creator<CheckAttentionWechatOfficialAccountReq>() {

        @Override
        public CheckAttentionWechatOfficialAccountReq createFromParcel( Parcel source )
        {
            // Reads back the single byte array written by writeToParcel and decodes it into a new
            // instance.
            byte[] _data = source.createByteArray();
            JceInputStream _is = new JceInputStream();
             _is.warp( _data );
            CheckAttentionWechatOfficialAccountReq _result = new CheckAttentionWechatOfficialAccountReq();
            _result.readFrom( _is );
            return _result;
        }

        @Override
        public CheckAttentionWechatOfficialAccountReq[] newArray( int size )
        {
            return new CheckAttentionWechatOfficialAccountReq[size];
        }

    };

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags )
    {
        // Encodes through writeTo and stores the bytes as one array, matching what
        // createFromParcel expects.
        JceOutputStream _os = new JceOutputStream();
        writeTo( _os );
        dest.writeByteArray( _os.toByteArray() );
    }

    public void setTId( UserId tId )
    {
        this.tId = tId;
    }

    public UserId getTId()
    {
        return this.tId;
    }

    /**
     * Static and shared by all instances; it stays null until readFrom first runs.
     */
    public static UserId cache_tId;

    public String fullClassName()
    {
        return "com.duowan.GameRelease.CheckAttentionWechatOfficialAccountReq";
    }

    public String className()
    {
        return "GameRelease.CheckAttentionWechatOfficialAccountReq";
    }

}

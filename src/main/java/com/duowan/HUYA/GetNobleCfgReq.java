/*
 * Wraps a single user id as a JCE struct under tag 0. It is parcelable on Android by encoding
 * through writeTo into one byte array and decoding that back with readFrom in CREATOR. equals and
 * hashCode both rest only on tId.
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

public class GetNobleCfgReq extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public UserId tId = null;

    public GetNobleCfgReq()
    {
    }

    public GetNobleCfgReq( UserId tId )
    {
        this.tId = tId;
    }

    /**
     * The parcel content is the JCE bytes from writeTo, not per-field parcel writes, so CREATOR
     * must read it back with createByteArray.
     */
    public void writeToParcel( Parcel parcel, int flag )
    {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public    String className()
    {
        return "HUYA.GetNobleCfgReq";
    }

    public int describeContents()
    {
        return 0;
    }

    public    String fullClassName()
    {
        return "com.duowan.HUYA.GetNobleCfgReq";
    }

    /**
     * A CloneNotSupportedException from super.clone is swallowed, and null is returned.
     */
    public Object clone()
    {
        Object    o = null;
        try
        {
            o = super.clone();
        }
        catch( CloneNotSupportedException ex )
        {
        }
        return  o;
    }

    public void display( StringBuilder _out, int _l )
    {
        JceDisplayer _ds = new JceDisplayer(_out, _l);
        _ds.display(tId, "tId");
    }

    /**
     * An exact class match is required; after that, tId alone decides, compared by JceUtil.equals.
     */
    public boolean equals( Object _that )
    {
        if( this  ==  _that )
        {
            return    true;
        } else if( null  ==  _that || GetNobleCfgReq.class != _that.getClass() )
        {
            return    false;
        }
        GetNobleCfgReq    t = (GetNobleCfgReq)_that;

        return
              JceUtil.equals(tId, t.tId);
    }

    /**
     * The single field hash is wrapped in an array so that hashing follows the same
     * Arrays.hashCode scheme the multi-field structs use.
     */
    public int hashCode()
    {
        return Arrays.hashCode( new int[]{
              JceUtil.hashCode( tId )
        } );
    }

    public static final  Parcelable.Creator<GetNobleCfgReq> CREATOR = new Parcelable.Creator<GetNobleCfgReq>()
    {
        @Override
        public GetNobleCfgReq createFromParcel( Parcel in )
        {
            byte[] _data = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp( _data );
            GetNobleCfgReq _o = new GetNobleCfgReq();
            _o.readFrom( _is );
            return _o;
        }

        @Override
        public GetNobleCfgReq[] newArray( int size )
        {
            return new GetNobleCfgReq[size];
        }

    };

    /**
     * Decodes tag 0 as optional, using the static cache_tId as the type prototype. The prototype
     * is created on first use and then reused by all instances.
     */
    public void readFrom( JceInputStream _is )
    {
        if( cache_tId  ==  null )
        {
            cache_tId = new UserId();
        }
        tId = _is.read( cache_tId, 0, false );
    }

    public static UserId    cache_tId;

    /**
     * Tag 0 is written only when tId is set, so a null id produces an empty body.
     */
    public void writeTo( JceOutputStream _os )
    {
        if( null  !=  tId )
        {
            _os.write( tId, 0 );
        }
    }

}

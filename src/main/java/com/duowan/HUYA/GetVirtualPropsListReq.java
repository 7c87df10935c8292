/*
 * Holds a nullable UserId and a long and moves them through JCE bytes under tags 0 and 1. The same
 * bytes travel as the single byte-array payload of an Android Parcel. Constructors and readFrom
 * set the fields through the setters. readFrom decodes the UserId against a static prototype that
 * it creates on first use. writeTo leaves out tag 0 when the UserId is null but always writes
 * lPid, so a decoded copy carries the written lPid, including 0.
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

public class GetVirtualPropsListReq extends JceStruct implements Cloneable, Parcelable
{
    public UserId tId = null;
    public long lPid = 0L;
    public GetVirtualPropsListReq()
    {
        this.setTId(null);
        // Passing the field's own initializer value leaves lPid at 0.
        this.setLPid(lPid);
    }

    public GetVirtualPropsListReq( UserId tId, long lPid )
    {
        this.setTId(tId);
        this.setLPid(lPid);
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            // On CloneNotSupportedException nothing is copied and null is returned.
            o = super.clone();
        }
        catch( CloneNotSupportedException e )
        {
        }

        return o;
    }

    public String className()
    {
        return "HUYA.GetVirtualPropsListReq";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.GetVirtualPropsListReq";
    }

    public void display( StringBuilder _os, int _level )
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(lPid, "lPid");
    }

    public boolean equals( Object o )
    {
        if( this == o )
            return true;
        if( o == null )
            return false;
        // An exact class match is required, so subclasses are never equal to this class.
        if( GetVirtualPropsListReq.class != o.getClass() )
            return false;

        GetVirtualPropsListReq other = (GetVirtualPropsListReq)o;
        return ( 
                JceUtil.equals(tId, other.tId) &&
                JceUtil.equals(lPid, other.lPid)
        );
    }

    public int hashCode()
    {
        // Arrays.hashCode folds the two field hashes as 31*(31+h0)+h1; field hashes 2 and 3 give
        // 31*33+3 = 1026.
        return Arrays.hashCode(new int [] { 
                JceUtil.hashCode(tId),
                JceUtil.hashCode(lPid)
        });
    }

    /**
     * Shared by all instances and created lazily in readFrom; it serves only as the decoding
     * prototype for tag 0.
     */
    public static UserId cache_tId;
    public void readFrom( JceInputStream _is )
    {
        if( null == cache_tId)
        {
            cache_tId = new UserId();
        }
        this.setTId( _is.read( cache_tId, 0, false ) );
        // The current lPid is passed as the default, so when tag 1 is missing lPid keeps its
        // value, which is 0 on a fresh instance.
        this.setLPid( _is.read(this.getLPid(),1,false) );
    }

    public void writeTo( JceOutputStream _os )
    {
        if(null != this.getTId()) {
            _os.write(this.getTId(), 0 );
        }
        // These tag numbers must match the ones readFrom uses; otherwise a round trip would put
        // the values into the wrong fields.
        _os.write(this.getLPid(), 1 );
    }


    public static final Parcelable.Creator<GetVirtualPropsListReq> CREATOR = new Parcelable.Creator<GetVirtualPropsListReq>()
    {
        public GetVirtualPropsListReq createFromParcel( Parcel in )
        {
            byte[] bytes = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            GetVirtualPropsListReq result = new GetVirtualPropsListReq();
            // The parcel carries only the byte array that writeToParcel wrote, so decoding it into
            // a fresh instance restores both fields.
            result.readFrom(is);
            return result;
        }

        public GetVirtualPropsListReq[] newArray( int size )
        {
            return new GetVirtualPropsListReq[size];
        }
    };

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel( Parcel out, int flags )
    {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        out.writeByteArray(os.toByteArray());
    }

    public UserId getTId()
    {
        return tId;
    }

    public void setTId( UserId tId )
    {
        this.tId = tId;
    }

    public long getLPid()
    {
        return lPid;
    }

    public void setLPid( long lPid )
    {
        this.lPid = lPid;
    }


}

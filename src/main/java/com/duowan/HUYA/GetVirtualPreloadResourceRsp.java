/*
 * Carries a single nullable String-to-String map and turns it into JCE bytes and back. Those same
 * bytes are the whole payload when the object is passed through an Android Parcel. writeTo stores
 * the map under tag 0 only when it is non-null. readFrom reads tag 0 back using a shared static
 * prototype map that it builds on first use. writeToParcel and CREATOR.createFromParcel wrap these
 * two methods, so a parcel round trip is a JCE write followed by a JCE read into a fresh instance.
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

public class GetVirtualPreloadResourceRsp extends JceStruct implements Cloneable, Parcelable
{
    @Nullable
    public java.util.Map<String, String> mpResource = null;
    public GetVirtualPreloadResourceRsp()
    {
    }

    public GetVirtualPreloadResourceRsp( java.util.Map<String, String> mpResource )
    {
        this.mpResource = mpResource;
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            // If the superclass throws CloneNotSupportedException, the exception is dropped and
            // this method returns null.
            o = super.clone();
        }
        catch( CloneNotSupportedException e )
        {
        }

        return o;
    }

    public String className()
    {
        return "HUYA.GetVirtualPreloadResourceRsp";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.GetVirtualPreloadResourceRsp";
    }

    public void display( StringBuilder _os, int _level )
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(mpResource, "mpResource");
    }

    public boolean equals( Object o )
    {
        if( this == o )
            return true;
        if( o == null )
            return false;
        // Requires an exact class match, so an instance of a subclass never equals an instance of
        // this class.
        if( GetVirtualPreloadResourceRsp.class != o.getClass() )
            return false;

        GetVirtualPreloadResourceRsp other = (GetVirtualPreloadResourceRsp)o;
        return ( 
                JceUtil.equals(mpResource, other.mpResource)
        );
    }

    public int hashCode()
    {
        // With one field this evaluates to 31 + JceUtil.hashCode(mpResource); for example, a map
        // hash of 5 gives 36.
        return Arrays.hashCode(new int [] { 
                JceUtil.hashCode(mpResource)
        });
    }

    /**
     * Static, so every instance shares one prototype; only readFrom creates it, the first time it
     * runs.
     */
    public static java.util.Map<String, String> cache_mpResource;
    public void readFrom( JceInputStream _is )
    {
        if( null == cache_mpResource)
        {
            cache_mpResource = new java.util.HashMap<String, String>();
            // The prototype holds one sample entry so the reader can tell the key and value types
            // of the map.
            cache_mpResource.put("", "");
        }
        this.mpResource = _is.read( cache_mpResource, 0, false );
    }

    public void writeTo( JceOutputStream _os )
    {
        // A null map writes nothing, so tag 0 is absent from the bytes and the reader finds no tag
        // 0 to decode.
        if(null != this.mpResource) {
            _os.write(this.mpResource, 0 );
        }
    }


    public static final Parcelable.Creator<GetVirtualPreloadResourceRsp> CREATOR = new Parcelable.Creator<GetVirtualPreloadResourceRsp>()
    {
        public GetVirtualPreloadResourceRsp createFromParcel( Parcel in )
        {
            byte[] bytes = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            GetVirtualPreloadResourceRsp result = new GetVirtualPreloadResourceRsp();
            result.readFrom(is);
            return result;
        }

        public GetVirtualPreloadResourceRsp[] newArray( int size )
        {
            return new GetVirtualPreloadResourceRsp[size];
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
}

/*
 * Wraps a nullable list of VirtualCharacterVisualInfo and encodes it as JCE tag 0. The same
 * encoding is reused as the byte-array payload for Android Parcel transport. readFrom decodes the
 * list against a static one-element prototype that the first decode creates and later decodes
 * reuse. writeTo skips the tag when the list is null. The Parcel creator builds a fresh instance
 * and fills it through readFrom, and writeToParcel mirrors this through writeTo. equals and
 * hashCode depend only on the list.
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

public class GetVirtualVisualInfoRsp extends JceStruct implements Cloneable, Parcelable
{
    public java.util.ArrayList<VirtualCharacterVisualInfo> vVisualInfo = null;
    public GetVirtualVisualInfoRsp()
    {
        this.setVVisualInfo(null);
    }

    public GetVirtualVisualInfoRsp( java.util.ArrayList<VirtualCharacterVisualInfo> vVisualInfo )
    {
        this.setVVisualInfo(vVisualInfo);
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            // A CloneNotSupportedException leaves o as null, and that null is what the caller
            // receives.
            o = super.clone();
        }
        catch( CloneNotSupportedException e )
        {
        }

        return o;
    }

    public String className()
    {
        return "HUYA.GetVirtualVisualInfoRsp";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.GetVirtualVisualInfoRsp";
    }

    public void display( StringBuilder _os, int _level )
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(vVisualInfo, "vVisualInfo");
    }

    public boolean equals( Object o )
    {
        if( this == o )
            return true;
        if( o == null )
            return false;
        // Exact class match is needed, so subclass instances are never equal.
        if( GetVirtualVisualInfoRsp.class != o.getClass() )
            return false;

        GetVirtualVisualInfoRsp other = (GetVirtualVisualInfoRsp)o;
        return ( 
                JceUtil.equals(vVisualInfo, other.vVisualInfo)
        );
    }

    public int hashCode()
    {
        // One element gives 31 + JceUtil.hashCode(vVisualInfo); for instance, a list hash of 4
        // gives 35.
        return Arrays.hashCode(new int [] { 
                JceUtil.hashCode(vVisualInfo)
        });
    }

    /**
     * Static prototype shared across instances, created lazily by the first readFrom call.
     */
    public static java.util.ArrayList<VirtualCharacterVisualInfo> cache_vVisualInfo;
    public void readFrom( JceInputStream _is )
    {
        if( null == cache_vVisualInfo)
        {
            cache_vVisualInfo = new java.util.ArrayList<VirtualCharacterVisualInfo>();
            VirtualCharacterVisualInfo tmp_vVisualInfo = new VirtualCharacterVisualInfo();
            // The single sample element tells the reader the type of the list elements.
            cache_vVisualInfo.add(tmp_vVisualInfo);
        }
        // The false flag marks tag 0 optional, matching writeTo, which omits it when the list is
        // null.
        this.setVVisualInfo( _is.read( cache_vVisualInfo, 0, false ) );
    }

    public void writeTo( JceOutputStream _os )
    {
        // With a null list nothing is written, so a decoded copy gets no list from tag 0.
        if(null != this.getVVisualInfo()) {
            _os.write(this.getVVisualInfo(), 0 );
        }
    }


    public static final Parcelable.Creator<GetVirtualVisualInfoRsp> CREATOR = new Parcelable.Creator<GetVirtualVisualInfoRsp>()
    {
        public GetVirtualVisualInfoRsp createFromParcel( Parcel in )
        {
            byte[] bytes = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            GetVirtualVisualInfoRsp result = new GetVirtualVisualInfoRsp();
            // The instance starts from the no-argument constructor, so its list is null before
            // readFrom fills it from the bytes.
            result.readFrom(is);
            return result;
        }

        public GetVirtualVisualInfoRsp[] newArray( int size )
        {
            return new GetVirtualVisualInfoRsp[size];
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
        // The whole struct goes into the parcel as one byte array, which is the only thing
        // createFromParcel reads back.
        out.writeByteArray(os.toByteArray());
    }

    public java.util.ArrayList<VirtualCharacterVisualInfo> getVVisualInfo()
    {
        return vVisualInfo;
    }

    public void setVVisualInfo( java.util.ArrayList<VirtualCharacterVisualInfo> vVisualInfo )
    {
        this.vVisualInfo = vVisualInfo;
    }


}

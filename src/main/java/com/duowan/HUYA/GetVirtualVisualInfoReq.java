/*
 * Carries one nullable UserId and serializes it as JCE tag 0. Those bytes are the single
 * byte-array payload when the request crosses an Android Parcel. Both constructors and readFrom
 * assign the field through setTId. readFrom decodes against a static UserId prototype that is
 * created on first decode and then shared. A null tId writes no tag at all.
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

public class GetVirtualVisualInfoReq extends JceStruct implements Cloneable, Parcelable
{
    public UserId tId = null;
    public GetVirtualVisualInfoReq()
    {
        this.setTId(null);
    }

    public GetVirtualVisualInfoReq( UserId tId )
    {
        this.setTId(tId);
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            // If cloning is refused, the exception is dropped and null comes back.
            o = super.clone();
        }
        catch( CloneNotSupportedException e )
        {
        }

        return o;
    }

    public String className()
    {
        return "HUYA.GetVirtualVisualInfoReq";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.GetVirtualVisualInfoReq";
    }

    public void display( StringBuilder _os, int _level )
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
    }

    public boolean equals( Object o )
    {
        if( this == o )
            return true;
        if( o == null )
            return false;
        // Only an object of exactly this class can be equal, not a subclass.
        if( GetVirtualVisualInfoReq.class != o.getClass() )
            return false;

        GetVirtualVisualInfoReq other = (GetVirtualVisualInfoReq)o;
        return ( 
                JceUtil.equals(tId, other.tId)
        );
    }

    public int hashCode()
    {
        // Evaluates to 31 + JceUtil.hashCode(tId); a field hash of 7 gives 38.
        return Arrays.hashCode(new int [] { 
                JceUtil.hashCode(tId)
        });
    }

    /**
     * One static prototype shared by all instances; readFrom allocates it only when it is still
     * null.
     */
    public static UserId cache_tId;
    public void readFrom( JceInputStream _is )
    {
        if( null == cache_tId)
        {
            cache_tId = new UserId();
        }
        // Tag 0 is read as optional, which fits writeTo skipping a null tId.
        this.setTId( _is.read( cache_tId, 0, false ) );
    }

    public void writeTo( JceOutputStream _os )
    {
        if(null != this.getTId()) {
            _os.write(this.getTId(), 0 );
        }
    }


    public static final Parcelable.Creator<GetVirtualVisualInfoReq> CREATOR = new Parcelable.Creator<GetVirtualVisualInfoReq>()
    {
        public GetVirtualVisualInfoReq createFromParcel( Parcel in )
        {
            byte[] bytes = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            GetVirtualVisualInfoReq result = new GetVirtualVisualInfoReq();
            result.readFrom(is);
            return result;
        }

        public GetVirtualVisualInfoReq[] newArray( int size )
        {
            return new GetVirtualVisualInfoReq[size];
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
        // createFromParcel reads back exactly this one byte array, so anything else written here
        // would need a matching read there.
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


}

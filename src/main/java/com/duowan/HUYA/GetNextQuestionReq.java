/*
 * Carries a user id, a channel id, a subchannel id and a part number as a JCE struct that can also
 * cross Android process boundaries as a Parcelable. writeTo encodes the fields under tags 0 to 3,
 * and readFrom decodes them from the same tags. writeToParcel and CREATOR wrap these two methods
 * around a single byte array. equals, hashCode and display all walk the same four fields.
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

public class GetNextQuestionReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Nullable; while it is null, writeTo leaves tag 0 out of the encoding.
     */
    @Nullable
    public UserId tId = null;
    public long    lChannelId = 0L;
    public long    lSubchannel = 0L;
    public int     iPart = 0;

    public GetNextQuestionReq()
    {
    }

    public GetNextQuestionReq( UserId tId, long lChannelId, long lSubchannel, int iPart )
    {
        this.tId = tId;
        this.lChannelId = lChannelId;
        this.lSubchannel = lSubchannel;
        this.iPart = iPart;
    }

    /**
     * The whole struct goes into the parcel as one JCE-encoded byte array, so the parcel layout
     * follows the tag order of writeTo rather than separate Parcel field writes.
     */
    public void writeToParcel( Parcel parcel, int flag )
    {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public    String className()
    {
        return "HUYA.GetNextQuestionReq";
    }

    public int describeContents()
    {
        return 0;
    }

    public    String fullClassName()
    {
        return "com.duowan.HUYA.GetNextQuestionReq";
    }

    /**
     * Returns null instead of propagating if super.clone throws CloneNotSupportedException.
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
        _ds.display(lChannelId, "lChannelId");
        _ds.display(lSubchannel, "lSubchannel");
        _ds.display(iPart, "iPart");
    }

    /**
     * Requires the exact same runtime class, so a subclass instance is never equal. Fields are
     * then compared through JceUtil.equals, including the object-valued tId.
     */
    public boolean equals( Object _that )
    {
        if( this  ==  _that )
        {
            return    true;
        } else if( null  ==  _that || GetNextQuestionReq.class != _that.getClass() )
        {
            return    false;
        }
        GetNextQuestionReq    t = (GetNextQuestionReq)_that;

        return
              JceUtil.equals(tId, t.tId) &&
              JceUtil.equals(lChannelId, t.lChannelId) &&
              JceUtil.equals(lSubchannel, t.lSubchannel) &&
              JceUtil.equals(iPart, t.iPart);
    }

    /**
     * Combines the per-field JceUtil hashes with Arrays.hashCode over the same four fields that
     * equals compares, which keeps the two consistent.
     */
    public int hashCode()
    {
        return Arrays.hashCode( new int[]{
              JceUtil.hashCode( tId ),
              JceUtil.hashCode( lChannelId ),
              JceUtil.hashCode( lSubchannel ),
              JceUtil.hashCode( iPart )
        } );
    }

    public static final  Parcelable.Creator<GetNextQuestionReq> CREATOR = new Parcelable.Creator<GetNextQuestionReq>()
    {
        @Override
        public GetNextQuestionReq createFromParcel( Parcel in )
        {
            // Reverses writeToParcel: the byte array is wrapped in a JCE stream and decoded into a
            // fresh default instance.
            byte[] _data = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp( _data );
            GetNextQuestionReq _o = new GetNextQuestionReq();
            _o.readFrom( _is );
            return _o;
        }

        @Override
        public GetNextQuestionReq[] newArray( int size )
        {
            return new GetNextQuestionReq[size];
        }

    };

    /**
     * Tags here must match those in writeTo. Each read passes the current field value and false,
     * which reads the tag as optional.
     */
    public void readFrom( JceInputStream _is )
    {
        if( cache_tId  ==  null )
        {
            cache_tId = new UserId();
        }
        tId = _is.read( cache_tId, 0, false );
        lChannelId = _is.read( lChannelId, 1, false );
        lSubchannel = _is.read( lSubchannel, 2, false );
        iPart = _is.read( iPart, 3, false );
    }

    /**
     * Static prototype shared by every instance. It is created lazily the first time readFrom runs
     * and is passed to the stream to name the struct type for tag 0.
     */
    public static UserId    cache_tId;

    public void writeTo( JceOutputStream _os )
    {
        if( null  !=  tId )
        {
            _os.write( tId, 0 );
        }
        _os.write( lChannelId, 1 );
        _os.write( lSubchannel, 2 );
        _os.write( iPart, 3 );
    }

}

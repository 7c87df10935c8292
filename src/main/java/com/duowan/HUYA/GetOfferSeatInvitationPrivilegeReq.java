/*
 * Carries a user id and a long named lPid as a JCE struct under tags 0 and 1, and also implements
 * Parcelable. writeTo and readFrom define the wire layout. writeToParcel stores the bytes from
 * writeTo as one byte array, and CREATOR rebuilds an object by running readFrom on them. equals,
 * hashCode and display cover both fields in the same order.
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

public class GetOfferSeatInvitationPrivilegeReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Nullable; a null id is left out of the encoding because writeTo guards tag 0.
     */
    @Nullable
    public UserId tId = null;

    /**
     * Primitive, so writeTo writes it under tag 1 on every call, even when it is zero.
     */
    public long       lPid = 0L;

    public GetOfferSeatInvitationPrivilegeReq()
    {
    }

    public GetOfferSeatInvitationPrivilegeReq( UserId tId, long lPid )
    {
        this.tId = tId;
        this.lPid = lPid;
    }

    /**
     * The parcel receives only the JCE byte array that writeTo produces.
     */
    public void writeToParcel( Parcel parcel, int flag )
    {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public    String className()
    {
        return "HUYA.GetOfferSeatInvitationPrivilegeReq";
    }

    public int describeContents()
    {
        return 0;
    }

    public    String fullClassName()
    {
        return "com.duowan.HUYA.GetOfferSeatInvitationPrivilegeReq";
    }

    /**
     * Returns whatever super.clone gives, or null if it throws CloneNotSupportedException.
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
        _ds.display(lPid, "lPid");
    }

    /**
     * Demands the exact runtime class, then compares tId and lPid through JceUtil.equals; both
     * must match.
     */
    public boolean equals( Object _that )
    {
        if( this  ==  _that )
        {
            return    true;
        } else if( null  ==  _that || GetOfferSeatInvitationPrivilegeReq.class != _that.getClass() )
        {
            return    false;
        }
        GetOfferSeatInvitationPrivilegeReq    t = (GetOfferSeatInvitationPrivilegeReq)_that;

        return
              JceUtil.equals(tId, t.tId) &&
              JceUtil.equals(lPid, t.lPid);
    }

    /**
     * For example, two requests with equal tId and equal lPid produce equal per-field hashes, and
     * therefore the same Arrays.hashCode result, matching equals.
     */
    public int hashCode()
    {
        return Arrays.hashCode( new int[]{
              JceUtil.hashCode( tId ),
              JceUtil.hashCode( lPid )
        } );
    }

    public static final  Parcelable.Creator<GetOfferSeatInvitationPrivilegeReq> CREATOR = new Parcelable.Creator<GetOfferSeatInvitationPrivilegeReq>()
    {
        @Override
        public GetOfferSeatInvitationPrivilegeReq createFromParcel( Parcel in )
        {
            byte[] _data = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp( _data );
            GetOfferSeatInvitationPrivilegeReq _o = new GetOfferSeatInvitationPrivilegeReq();
            _o.readFrom( _is );
            return _o;
        }

        @Override
        public GetOfferSeatInvitationPrivilegeReq[] newArray( int size )
        {
            return new GetOfferSeatInvitationPrivilegeReq[size];
        }

    };

    /**
     * Reads tags 0 and 1 as optional, in the same order writeTo writes them. The static cache_tId
     * is created on first use to name the struct type of tId.
     */
    public void readFrom( JceInputStream _is )
    {
        if( cache_tId  ==  null )
        {
            cache_tId = new UserId();
        }
        tId = _is.read( cache_tId, 0, false );
        lPid = _is.read( lPid, 1, false );
    }

    public static UserId    cache_tId;

    public void writeTo( JceOutputStream _os )
    {
        if( null  !=  tId )
        {
            _os.write( tId, 0 );
        }
        _os.write( lPid, 1 );
    }

}

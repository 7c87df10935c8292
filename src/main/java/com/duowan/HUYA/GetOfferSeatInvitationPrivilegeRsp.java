/*
 * Holds a message string and an integer state as a JCE struct under tags 0 and 1. Parcelable
 * support carries the writeTo encoding as a single byte array. readFrom restores both fields from
 * the same tags, and CREATOR applies it to a fresh instance when unparcelling. No static prototype
 * is kept, because the string is read with readString.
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

public class GetOfferSeatInvitationPrivilegeRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * Starts as the empty string but is marked Nullable; writeTo omits tag 0 while it is null.
     */
    @Nullable
    public String sMessage = "";

    public int     iState = 0;

    public GetOfferSeatInvitationPrivilegeRsp()
    {
    }

    public GetOfferSeatInvitationPrivilegeRsp( String sMessage, int iState )
    {
        this.sMessage = sMessage;
        this.iState = iState;
    }

    /**
     * Serialises through writeTo and writes the resulting bytes as one parcel byte array, which
     * createFromParcel reads back with createByteArray.
     */
    public void writeToParcel( Parcel parcel, int flag )
    {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public    String className()
    {
        return "HUYA.GetOfferSeatInvitationPrivilegeRsp";
    }

    public int describeContents()
    {
        return 0;
    }

    public    String fullClassName()
    {
        return "com.duowan.HUYA.GetOfferSeatInvitationPrivilegeRsp";
    }

    /**
     * If super.clone fails with CloneNotSupportedException, null is returned.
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
        _ds.display(sMessage, "sMessage");
        _ds.display(iState, "iState");
    }

    /**
     * An exact class match is required; then sMessage and iState must both compare equal through
     * JceUtil.equals.
     */
    public boolean equals( Object _that )
    {
        if( this  ==  _that )
        {
            return    true;
        } else if( null  ==  _that || GetOfferSeatInvitationPrivilegeRsp.class != _that.getClass() )
        {
            return    false;
        }
        GetOfferSeatInvitationPrivilegeRsp    t = (GetOfferSeatInvitationPrivilegeRsp)_that;

        return
              JceUtil.equals(sMessage, t.sMessage) &&
              JceUtil.equals(iState, t.iState);
    }

    /**
     * Mixes the two field hashes with Arrays.hashCode, using the same fields that equals compares.
     */
    public int hashCode()
    {
        return Arrays.hashCode( new int[]{
              JceUtil.hashCode( sMessage ),
              JceUtil.hashCode( iState )
        } );
    }

    public static final  Parcelable.Creator<GetOfferSeatInvitationPrivilegeRsp> CREATOR = new Parcelable.Creator<GetOfferSeatInvitationPrivilegeRsp>()
    {
        @Override
        public GetOfferSeatInvitationPrivilegeRsp createFromParcel( Parcel in )
        {
            byte[] _data = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp( _data );
            GetOfferSeatInvitationPrivilegeRsp _o = new GetOfferSeatInvitationPrivilegeRsp();
            _o.readFrom( _is );
            return _o;
        }

        @Override
        public GetOfferSeatInvitationPrivilegeRsp[] newArray( int size )
        {
            return new GetOfferSeatInvitationPrivilegeRsp[size];
        }

    };

    /**
     * sMessage is overwritten by the result of readString for optional tag 0, with no default
     * passed in. iState instead passes its current value to read.
     */
    public void readFrom( JceInputStream _is )
    {
        sMessage = _is.readString( 0, false );
        iState = _is.read( iState, 1, false );
    }

    /**
     * iState is written unconditionally, so tag 1 is present even when it is zero.
     */
    public void writeTo( JceOutputStream _os )
    {
        if( null  !=  sMessage )
        {
            _os.write( sMessage, 0 );
        }
        _os.write( iState, 1 );
    }

}

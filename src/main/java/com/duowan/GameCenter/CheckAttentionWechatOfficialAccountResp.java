/*
 * Pairs a GameCeterResponse with an int flag under Jce tags 0 and 1, and carries them over Jce
 * byte streams and Android parcels, where the parcel stores the Jce-encoded bytes. readFrom
 * decodes tag 0 with the static cache_response as the prototype. That prototype is created on
 * first use and then shared across all instances. All field writes go through the setters, which
 * assign references directly without copying.
 */
package com.duowan.GameCenter;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class CheckAttentionWechatOfficialAccountResp extends JceStruct implements Cloneable, Parcelable
{
    public GameCeterResponse response = null;
    public int ifAttention = 0;

    public CheckAttentionWechatOfficialAccountResp() 
    {
        // Passes the fields' own initial values to the setters, so response stays null and
        // ifAttention stays 0.
        setResponse( response );
        setIfAttention( ifAttention );
    }

    public CheckAttentionWechatOfficialAccountResp( GameCeterResponse response, int ifAttention ) 
    {
        this.setResponse( response );
        this.setIfAttention( ifAttention );
    }

    @Override
    public boolean equals( Object o )
    {
        if ( this == o ) {
            return true;
        }
        if ( null != o  && CheckAttentionWechatOfficialAccountResp.class == o.getClass() ) {
            final CheckAttentionWechatOfficialAccountResp other = (CheckAttentionWechatOfficialAccountResp) o;
            // Both fields must match, and the other object must be of exactly this class.
            return JceUtil.equals( this.response, other.response ) && JceUtil.equals( this.ifAttention, other.ifAttention );
        }
        return false;
    }

    @Override
    public int hashCode()
    {
        // Two hashes fold to 31*(31 + h0) + h1, that is 961 + 31*h0 + h1; for example, h0 = 1 and
        // h1 = 2 give 994.
        return Arrays.hashCode( new int[] { JceUtil.hashCode( this.response ), JceUtil.hashCode( this.ifAttention ) } );
    }

    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            // The shallow copy shares the same GameCeterResponse object with the original.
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
        // response is written only when non-null, but ifAttention is always written, so even the
        // smallest encoding holds tag 1.
        if ( null != this.response )
        {
            _os.write( this.response, 0 );
        }
        _os.write( this.ifAttention, 1 );
    }

    @Override
    public void display( StringBuilder _os, int _level )
    {
        JceDisplayer _ds = new JceDisplayer( _os, _level );
        _ds.display( this.response, "response" );
        _ds.display( this.ifAttention, "ifAttention" );
    }

    @Override
    public void readFrom( JceInputStream _is )
    {
        // The prototype is built on the first decode and reused by every later one, whichever
        // instance runs it.
        if ( cache_response == null ) {
            cache_response = new GameCeterResponse();
        }
        // Whatever the stream returns for tag 0 replaces response through the setter.
        this.setResponse( _is.read( cache_response, 0, false ) );
        // Tag 1 is optional. The current ifAttention is passed in as the default.
        this.setIfAttention( _is.read( this.ifAttention, 1, false ) );
    }

    public static final Parcelable.Creator<CheckAttentionWechatOfficialAccountResp> CREATOR =  new Parcelable.Creator<CheckAttentionWechatOfficialAccountResp>() {

        @Override
        public CheckAttentionWechatOfficialAccountResp createFromParcel( Parcel source )
        {
            // Reads back the byte array that writeToParcel stored, then decodes it with readFrom
            // into a fresh instance.
            byte[] _data = source.createByteArray();
            JceInputStream _is = new JceInputStream();
             _is.warp( _data );
            CheckAttentionWechatOfficialAccountResp _result = new CheckAttentionWechatOfficialAccountResp();
            _result.readFrom( _is );
            return _result;
        }

        @Override
        public CheckAttentionWechatOfficialAccountResp[] newArray( int size )
        {
            return new CheckAttentionWechatOfficialAccountResp[size];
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
        // Encodes through writeTo and writes the result as one byte array, the only value this
        // class puts in the parcel.
        JceOutputStream _os = new JceOutputStream();
        writeTo( _os );
        dest.writeByteArray( _os.toByteArray() );
    }

    public void setResponse( GameCeterResponse response )
    {
        this.response = response;
    }

    public GameCeterResponse getResponse()
    {
        return this.response;
    }

    /**
     * Static, so one prototype serves every instance. It is null until the first readFrom call.
     */
    public static GameCeterResponse cache_response;

    public void setIfAttention( int ifAttention )
    {
        this.ifAttention = ifAttention;
    }

    public int getIfAttention()
    {
        return this.ifAttention;
    }

    public String fullClassName()
    {
        return "com.duowan.GameCenter.CheckAttentionWechatOfficialAccountResp";
    }

    public String className()
    {
        return "GameCenter.CheckAttentionWechatOfficialAccountResp";
    }

}

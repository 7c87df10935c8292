/*
 * Holds one NobleCfg value as a JCE struct under tag 0. It crosses Android processes as a
 * Parcelable by carrying the writeTo output as one byte array, which CREATOR feeds back through
 * readFrom. Equality, hashing and display each look only at tCfg.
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

public class GetNobleCfgRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * Null by default; writeTo skips tag 0 for as long as it stays null.
     */
    @Nullable
    public NobleCfg tCfg = null;

    public GetNobleCfgRsp()
    {
    }

    public GetNobleCfgRsp( NobleCfg tCfg )
    {
        this.tCfg = tCfg;
    }

    /**
     * Order matters here: writeTo fills the JCE stream first, and only the finished byte array is
     * put into the parcel.
     */
    public void writeToParcel( Parcel parcel, int flag )
    {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public    String className()
    {
        return "HUYA.GetNobleCfgRsp";
    }

    public int describeContents()
    {
        return 0;
    }

    public    String fullClassName()
    {
        return "com.duowan.HUYA.GetNobleCfgRsp";
    }

    /**
     * Yields null rather than throwing when super.clone reports CloneNotSupportedException.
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
        _ds.display(tCfg, "tCfg");
    }

    /**
     * Instances of other classes, subclasses included, are unequal; otherwise tCfg decides through
     * JceUtil.equals.
     */
    public boolean equals( Object _that )
    {
        if( this  ==  _that )
        {
            return    true;
        } else if( null  ==  _that || GetNobleCfgRsp.class != _that.getClass() )
        {
            return    false;
        }
        GetNobleCfgRsp    t = (GetNobleCfgRsp)_that;

        return
              JceUtil.equals(tCfg, t.tCfg);
    }

    public int hashCode()
    {
        return Arrays.hashCode( new int[]{
              JceUtil.hashCode( tCfg )
        } );
    }

    public static final  Parcelable.Creator<GetNobleCfgRsp> CREATOR = new Parcelable.Creator<GetNobleCfgRsp>()
    {
        @Override
        public GetNobleCfgRsp createFromParcel( Parcel in )
        {
            // createByteArray must mirror writeByteArray in writeToParcel. The bytes are then
            // decoded into a new default instance.
            byte[] _data = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp( _data );
            GetNobleCfgRsp _o = new GetNobleCfgRsp();
            _o.readFrom( _is );
            return _o;
        }

        @Override
        public GetNobleCfgRsp[] newArray( int size )
        {
            return new GetNobleCfgRsp[size];
        }

    };

    /**
     * Tag 0 is read as optional. The static cache_tCfg tells the stream which struct type to
     * decode and is built once, on the first call.
     */
    public void readFrom( JceInputStream _is )
    {
        if( cache_tCfg  ==  null )
        {
            cache_tCfg = new NobleCfg();
        }
        tCfg = _is.read( cache_tCfg, 0, false );
    }

    /**
     * Static, so one prototype is shared by all instances rather than being per-object state.
     */
    public static NobleCfg    cache_tCfg;

    public void writeTo( JceOutputStream _os )
    {
        if( null  !=  tCfg )
        {
            _os.write( tCfg, 0 );
        }
    }

}

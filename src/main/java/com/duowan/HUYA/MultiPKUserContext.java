/*
 * Wraps one string-to-string map of custom parameters for a PK user, encoded as the single JCE
 * field under tag 0. writeTo and readFrom form the codec, and the Parcelable creator routes
 * parcelled bytes back through readFrom. A static template map is created on the first read and
 * shared by every instance.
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
import java.util.HashMap;
import java.util.Map;

/**
 *
 * PK用户下发的自定义参数
 *
 */
public class MultiPKUserContext extends JceStruct implements Cloneable,Parcelable{

    /**
     * Null means there is no map at all. In that case writeTo emits nothing and a reader finds tag
     * 0 absent.
     */
    @Nullable
    public Map<String, String> mContext = null;

    public String className() {
        return "HUYA.MultiPKUserContext";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MultiPKUserContext";
    }

    public MultiPKUserContext() {
    }

    public MultiPKUserContext( Map<String, String> mContext ) {
        this.mContext = mContext;
    }

    /**
     * Object.clone copies the field reference only, so a clone and its original share the same
     * map, and changes to its entries show in both.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch ( CloneNotSupportedException e ) {
        }
        return o;
    }

    public void display( StringBuilder _os, int _level ) {
        JceDisplayer _ds = new JceDisplayer( _os, _level );
        _ds.display( this.mContext, "mContext" );
    }


    @Override
    public boolean equals( Object o ) {
        if ( this == o ) {
            return true;
        }
        if ( null == o ) {
            return false;
        }
        if ( MultiPKUserContext.class != o.getClass() ) {
            return false;
        }
        MultiPKUserContext other = ( MultiPKUserContext ) o;
        // Two instances are equal when JceUtil.equals says their maps are, and no other state
        // takes part.
        return JceUtil.equals( this.mContext, other.mContext );
    }

    @Override
    public int hashCode() {
        int[] hashes;
        hashes = new int[] {
                JceUtil.hashCode( this.mContext )
        };
        return Arrays.hashCode( hashes );
    }


    /**
     * Template passed to the stream's map read. Its one entry gives the reader a key and a value
     * whose types it can take. It is built lazily and reused across all instances.
     */
    public static Map<String, String> cache_mContext;

    @Override
    public void readFrom( JceInputStream _is ) {
        // Checked on every read, so only the first readFrom in the process creates the template.
        if ( cache_mContext == null ) {
            cache_mContext = new HashMap<String, String>();
            cache_mContext.put( "", "" );
        }
        // Tag 0 is optional. The map assigned here is whatever read returns for the stream, not
        // the template and not the previous mContext.
        this.mContext = _is.read( cache_mContext, 0, false );
    }

    /**
     * A null map is left out of the stream entirely instead of being written as an empty one.
     */
    public void writeTo( JceOutputStream _os ) {
        if ( null != mContext ) {
            _os.write( this.mContext, 0 );
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the JCE encoding as one byte array. createFromParcel below decodes it into a fresh
     * instance through readFrom.
     */
    @Override
    public void writeToParcel( Parcel dest, int flags ) {
        JceOutputStream jof = new JceOutputStream();
        writeTo( jof );
        dest.writeByteArray( jof.toByteArray() );
    }

    public static final Creator<MultiPKUserContext> CREATOR = new Creator<MultiPKUserContext>() {
        @Override
        public MultiPKUserContext createFromParcel( Parcel source ) {
            byte[] bytes = source.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp( bytes );
            MultiPKUserContext context = new MultiPKUserContext();
            context.readFrom( stream );
            return context;
        }

        @Override
        public MultiPKUserContext[] newArray( int size ) {
            return new MultiPKUserContext[size];
        }
    };
}

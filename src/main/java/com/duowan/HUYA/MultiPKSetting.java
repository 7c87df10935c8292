/*
 * Holds a PK switch setting made of three numeric fields and converts it to and from the JCE
 * tagged binary format under fixed tags 0 to 2. writeTo and readFrom are the only codec. The
 * Parcelable methods reuse them, so a Parcel carries one JCE byte array rather than separate
 * fields. equals, hashCode and display all cover the same three fields.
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

/**
 *
 * PK开关设置
 *
 */
public class MultiPKSetting extends JceStruct implements Cloneable,Parcelable{

    /**
     * Written under tag 0 of the JCE encoding. The tag numbers, not the order of the fields, must
     * match on the sending and the reading side.
     */
    public int iType = 0;

    public int iSwitch = 0;

    public long lValue = 0L;

    public String className() {
        return "HUYA.MultiPKSetting";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MultiPKSetting";
    }

    public MultiPKSetting() {
    }

    public MultiPKSetting( int iType, int iSwitch, long lValue ) {
        this.iType = iType;
        this.iSwitch = iSwitch;
        this.lValue = lValue;
    }

    /**
     * Shallow copy through Object.clone. Because every field is a primitive, the copy shares no
     * mutable state with the original. If cloning were refused, null would be returned rather than
     * an exception.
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
        _ds.display( this.iType, "iType" );
        _ds.display( this.iSwitch, "iSwitch" );
        _ds.display( this.lValue, "lValue" );
    }


    /**
     * Only an object of exactly this class can match, so a subclass instance with the same three
     * values is never equal.
     */
    @Override
    public boolean equals( Object o ) {
        if ( this == o ) {
            return true;
        }
        if ( null == o ) {
            return false;
        }
        if ( MultiPKSetting.class != o.getClass() ) {
            return false;
        }
        MultiPKSetting other = ( MultiPKSetting ) o;
        return JceUtil.equals( this.iType, other.iType ) && JceUtil.equals( this.iSwitch, other.iSwitch ) && JceUtil.equals( this.lValue, other.lValue );
    }

    /**
     * Combines the three per-field hashes in a fixed order, so instances that are equal under
     * equals produce the same array and the same hash.
     */
    @Override
    public int hashCode() {
        int[] hashes;
        hashes = new int[] {
                JceUtil.hashCode( this.iType ), JceUtil.hashCode( this.iSwitch ), JceUtil.hashCode( this.lValue )
        };
        return Arrays.hashCode( hashes );
    }


    /**
     * Each read passes the field's current value as the fallback and marks the tag optional. A
     * missing tag therefore leaves the field unchanged, which on a fresh instance means 0.
     */
    @Override
    public void readFrom( JceInputStream _is ) {
        this.iType = _is.read( this.iType, 0, false );
        this.iSwitch = _is.read( this.iSwitch, 1, false );
        this.lValue = _is.read( this.lValue, 2, false );
    }

    /**
     * All three tags are written even when their value is zero, because primitive fields have no
     * null state that could be skipped.
     */
    public void writeTo( JceOutputStream _os ) {
        _os.write( this.iType, 0 );
        _os.write( this.iSwitch, 1 );
        _os.write( this.lValue, 2 );
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and stores the whole result as one byte array, which CREATOR reads
     * back with the same codec.
     */
    @Override
    public void writeToParcel( Parcel dest, int flags ) {
        JceOutputStream jof = new JceOutputStream();
        writeTo( jof );
        dest.writeByteArray( jof.toByteArray() );
    }

    public static final Creator<MultiPKSetting> CREATOR = new Creator<MultiPKSetting>() {
        @Override
        public MultiPKSetting createFromParcel( Parcel source ) {
            // Example: MultiPKSetting(2, 1, 30L) was written as tag 0=2, 1=1, 2=30. Decoding those
            // bytes into a new instance gives one that is equal to the sender's.
            byte[] bytes = source.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp( bytes );
            MultiPKSetting setting = new MultiPKSetting();
            setting.readFrom( stream );
            return setting;
        }

        @Override
        public MultiPKSetting[] newArray( int size ) {
            return new MultiPKSetting[size];
        }
    };
}

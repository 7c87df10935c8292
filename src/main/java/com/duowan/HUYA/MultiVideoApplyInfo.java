/*
 * Holds a video-link applicant's data: a string map of context parameters, a user id, nickname,
 * avatar URL, gender, seat type and an active-time value, encoded in JCE under tags 0 to 6.
 * readFrom and writeTo are the codec. writeToParcel and CREATOR wrap their byte output, so Parcel
 * transport goes through the same encoding. A static map template is built on the first read and
 * shared by all instances.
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
 * 连麦申请者信息
 *
 */
public class MultiVideoApplyInfo extends JceStruct implements Cloneable,Parcelable{

    /**
     * Tag 0. When null it is omitted from the encoding, and a reader finds the tag absent.
     */
    @Nullable
    public Map<String, String> mpContext = null;

    public long lUid = 0L;

    /**
     * Starts as an empty string but may be replaced by null through the constructor. A null value
     * means tag 2 is skipped on write.
     */
    @Nullable
    public String sNick = "";

    /**
     * Handled like sNick but under tag 3.
     */
    @Nullable
    public String sAvatarUrl = "";

    public int iGender = 0;

    public int iSeatType = 0;

    /**
     * Tag 6. As a primitive it is always written, even when 0.
     */
    public long lActiveTime = 0L;

    public String className() {
        return "HUYA.MultiVideoApplyInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MultiVideoApplyInfo";
    }

    public MultiVideoApplyInfo() {
    }

    /**
     * Assigns each argument directly. The map and strings are stored by reference, so later
     * changes to the caller's map show through this object.
     */
    public MultiVideoApplyInfo( Map<String, String> mpContext, long lUid, String sNick, String sAvatarUrl, int iGender, int iSeatType, long lActiveTime ) {
        this.mpContext = mpContext;
        this.lUid = lUid;
        this.sNick = sNick;
        this.sAvatarUrl = sAvatarUrl;
        this.iGender = iGender;
        this.iSeatType = iSeatType;
        this.lActiveTime = lActiveTime;
    }

    /**
     * Object.clone copies field references only, so the clone shares mpContext with the original.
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
        _ds.display( this.mpContext, "mpContext" );
        _ds.display( this.lUid, "lUid" );
        _ds.display( this.sNick, "sNick" );
        _ds.display( this.sAvatarUrl, "sAvatarUrl" );
        _ds.display( this.iGender, "iGender" );
        _ds.display( this.iSeatType, "iSeatType" );
        _ds.display( this.lActiveTime, "lActiveTime" );
    }


    @Override
    public boolean equals( Object o ) {
        if ( this == o ) {
            return true;
        }
        if ( null == o ) {
            return false;
        }
        // Exact class check: instances of subclasses are never equal to this type.
        if ( MultiVideoApplyInfo.class != o.getClass() ) {
            return false;
        }
        MultiVideoApplyInfo other = ( MultiVideoApplyInfo ) o;
        return JceUtil.equals( this.mpContext, other.mpContext ) && JceUtil.equals( this.lUid, other.lUid ) && JceUtil.equals( this.sNick, other.sNick ) && JceUtil.equals( this.sAvatarUrl, other.sAvatarUrl ) && JceUtil.equals( this.iGender, other.iGender ) && JceUtil.equals( this.iSeatType, other.iSeatType ) && JceUtil.equals( this.lActiveTime, other.lActiveTime );
    }

    /**
     * One hash per field, in the same order equals uses, combined by Arrays.hashCode. Instances
     * that are equal under equals therefore hash alike.
     */
    @Override
    public int hashCode() {
        int[] hashes;
        hashes = new int[] {
                JceUtil.hashCode( this.mpContext ),
                JceUtil.hashCode( this.lUid ),
                JceUtil.hashCode( this.sNick ),
                JceUtil.hashCode( this.sAvatarUrl ),
                JceUtil.hashCode( this.iGender ),
                JceUtil.hashCode( this.iSeatType ),
                JceUtil.hashCode( this.lActiveTime )
        };
        return Arrays.hashCode( hashes );
    }


    /**
     * Template given to the map read so the stream has a key and value type to follow. It is
     * created once, lazily, and shared by every instance.
     */
    public static Map<String, String> cache_mpContext;

    @Override
    public void readFrom( JceInputStream _is ) {
        // Only the first readFrom builds the template. Later reads reuse it as is.
        if ( cache_mpContext == null ) {
            cache_mpContext = new HashMap<String,String>();
            cache_mpContext.put( "", "" );
        }
        // The cast only restores the static map type. The map itself comes from what the stream
        // holds for tag 0.
        this.mpContext = ( Map<String, String> ) ( _is.read( cache_mpContext, 0, false ) );
        // The numeric tags 1, 4, 5 and 6 fall back to the field's current value when absent. The
        // string reads at tags 2 and 3 take no fallback.
        this.lUid = _is.read( this.lUid, 1, false );
        this.sNick = _is.readString( 2, false );
        this.sAvatarUrl = _is.readString( 3, false );
        this.iGender = _is.read( this.iGender, 4, false );
        this.iSeatType = _is.read( this.iSeatType, 5, false );
        this.lActiveTime = _is.read( this.lActiveTime, 6, false );
    }

    /**
     * The map and both strings are skipped when null, and the four numeric tags are always
     * written. Example: an applicant with no context map and no avatar encodes tags 1, 2, 4, 5 and
     * 6.
     */
    public void writeTo( JceOutputStream _os ) {
        if ( null != mpContext ) {
            _os.write( this.mpContext, 0 );
        }
        _os.write( this.lUid, 1 );
        if ( null != sNick ) {
            _os.write( this.sNick, 2 );
        }
        if ( null != sAvatarUrl ) {
            _os.write( this.sAvatarUrl, 3 );
        }
        _os.write( this.iGender, 4 );
        _os.write( this.iSeatType, 5 );
        _os.write( this.lActiveTime, 6 );
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Serialises through writeTo into one byte array, the form createFromParcel expects to read
     * back.
     */
    @Override
    public void writeToParcel( Parcel dest, int flags ) {
        JceOutputStream jof = new JceOutputStream();
        writeTo( jof );
        dest.writeByteArray( jof.toByteArray() );
    }

    public static final Creator<MultiVideoApplyInfo> CREATOR = new Creator<MultiVideoApplyInfo>() {
        @Override
        public MultiVideoApplyInfo createFromParcel( Parcel source ) {
            // The bytes are decoded into a fresh instance, so any numeric tag the sender did not
            // write stays at 0.
            byte[] bytes = source.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp( bytes );
            MultiVideoApplyInfo info = new MultiVideoApplyInfo();
            info.readFrom( stream );
            return info;
        }

        @Override
        public MultiVideoApplyInfo[] newArray( int size ) {
            return new MultiVideoApplyInfo[size];
        }
    };
}

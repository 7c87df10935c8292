/*
 * Holds a banner notice push (a UserId, three long ids lUid, lTid and lSid, and a BannerNotice)
 * and converts it to and from JCE tagged bytes under tags 0 to 4, in field order. The two object
 * fields are optional: writeTo skips them when they are null, and readFrom reads every tag as not
 * required. Reading uses two static templates, cache_tUserId and cache_tNotice, which are created
 * on first use and shared by all instances. Parceling wraps the same JCE encoding: writeToParcel
 * writes the bytes as one array, and CREATOR decodes them with readFrom into a fresh object.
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

/**
 * 横幅通知推送
 */
public class PushBannerNotice extends JceStruct implements Cloneable, Parcelable
{
    /**
     * When null, tag 0 is omitted from the stream.
     */
    @Nullable
    public UserId tUserId = null;

    public long lUid = 0L;

    public long lTid = 0L;

    public long lSid = 0L;

    /**
     * Payload of the notice; when null, tag 4 is omitted.
     */
    @Nullable
    public BannerNotice tNotice = null;

    public PushBannerNotice()
    {
    }

    public PushBannerNotice( UserId tUserId, long lUid, long lTid, long lSid, BannerNotice tNotice )
    {
        this.tUserId = tUserId;
        this.lUid = lUid;
        this.lTid = lTid;
        this.lSid = lSid;
        this.tNotice = tNotice;
    }

    @Override
    public Object clone()
    {
        // Stays null if super.clone throws CloneNotSupportedException, and that null is what gets
        // returned.
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch( CloneNotSupportedException ee )
        {
        }

        return o;
    }

    public String className()
    {
        return "HUYA.PushBannerNotice";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.PushBannerNotice";
    }

    @Override
    public void writeTo( JceOutputStream _os )
    {
        // Only non-null objects are written; the three longs are always written, even when they
        // are 0.
        if( null != tUserId )
        {
            _os.write( tUserId, 0 );
        }
        _os.write( lUid, 1 );
        _os.write( lTid, 2 );
        _os.write( lSid, 3 );
        if( null != tNotice )
        {
            _os.write( tNotice, 4 );
        }
    }

    @Override
    public void display( StringBuilder _os, int _level )
    {
        JceDisplayer _ds = new JceDisplayer( _os, _level );
        _ds.display( tUserId, "tUserId" );
        _ds.display( lUid, "lUid" );
        _ds.display( lTid, "lTid" );
        _ds.display( lSid, "lSid" );
        _ds.display( tNotice, "tNotice" );
    }

    @Override
    public void readFrom( JceInputStream _is )
    {
        // Lazily builds the shared read template for tag 0 before the first decode.
        if( cache_tUserId == null )
        {
            cache_tUserId = new UserId();
        }
        this.tUserId = _is.read( cache_tUserId, 0, false );

        // The current value doubles as the fallback for a missing tag 1, so a default-built object
        // ends with 0L.
        this.lUid = _is.read( this.lUid, 1, false );

        this.lTid = _is.read( this.lTid, 2, false );

        this.lSid = _is.read( this.lSid, 3, false );

        // Same lazy template setup as for tag 0, here for the notice under tag 4.
        if( cache_tNotice == null )
        {
            cache_tNotice = new BannerNotice();
        }
        this.tNotice = _is.read( cache_tNotice, 4, false );
    }

    @Override
    public boolean equals( Object o )
    {
        if( this == o )
        {
            return true;
        }

        if( null == o )
        {
            return false;
        }

        if( PushBannerNotice.class != o.getClass()  )
        {
            return false;
        }

        PushBannerNotice obj = (PushBannerNotice) o;

        // All five fields must match; hashCode combines the same five fields in the same order.
        return ( JceUtil.equals( this.tUserId, obj.tUserId ) && JceUtil.equals( this.lUid, obj.lUid ) && JceUtil.equals( this.lTid, obj.lTid ) && JceUtil.equals( this.lSid, obj.lSid ) && JceUtil.equals( this.tNotice, obj.tNotice ) );
    }

    @Override
    public int hashCode()
    {
        // Arrays.hashCode folds the hashes as r = 31*r + h from r = 1, so swapping the values of
        // two fields generally changes the result.
        int[] iRet = new int[] {
                JceUtil.hashCode( tUserId ),
                JceUtil.hashCode( lUid ),
                JceUtil.hashCode( lTid ),
                JceUtil.hashCode( lSid ),
                JceUtil.hashCode( tNotice )
        };
        return Arrays.hashCode( iRet );
    }

    /**
     * Static templates used only by readFrom; they are not instance data.
     */
    public static UserId cache_tUserId;
    public static BannerNotice cache_tNotice;

    @Override
    public int describeContents()
    {
        // Zero signals that the parcel holds no file descriptors.
        return 0;
    }

    public final static Creator<PushBannerNotice> CREATOR = new Creator<PushBannerNotice>(){
        @Override
        public PushBannerNotice createFromParcel( Parcel parcel )
        {
            // Expects the single byte array written by writeToParcel below.
            byte[] buff = parcel.createByteArray();
            final JceInputStream input = new JceInputStream();
            input.warp( buff );
            final PushBannerNotice req = new PushBannerNotice();
            req.readFrom( input );
            return req;
        }

        @Override
        public PushBannerNotice[] newArray( int size )
        {
            return new PushBannerNotice[size];
        }
    };

    @Override
    public void writeToParcel( Parcel parcel, int flags )
    {
        // Encodes through writeTo, so the parcel holds exactly the tag layout that readFrom
        // expects.
        JceOutputStream out = new JceOutputStream();
        writeTo( out );
        parcel.writeByteArray( out.toByteArray() );
    }
}

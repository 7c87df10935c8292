/*
 * Holds a director console push (an int type plus an optional DirectorToast and an optional
 * DirectorPopup) and converts it to and from JCE tagged bytes under tags 0, 1 and 2. writeTo
 * writes each object that is non-null without looking at iType, and readFrom reads all three tags
 * as not required. Two static templates, cache_tToast and cache_tPopup, are built lazily on the
 * first read and shared by every instance. Parceling stores the JCE bytes as one byte array, and
 * CREATOR rebuilds the object through readFrom.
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
 * 导播台推送通知协议
 */
public class PushDirectorNotice extends JceStruct implements Cloneable, Parcelable
{
    /**
     * 通知类型（toast 或弹窗）
     */
    public int iType = 0;

    /**
     * Written under tag 1 only when non-null.
     */
    @Nullable
    public DirectorToast tToast = null;

    /**
     * Written under tag 2 only when non-null; nothing in this class ties it or tToast to iType, so
     * both may be set at once.
     */
    @Nullable
    public DirectorPopup tPopup = null;

    public PushDirectorNotice()
    {
    }

    /**
     * Any combination of objects is stored as given, including both null, whatever iType says.
     */
    public PushDirectorNotice( int iType, DirectorToast tToast, DirectorPopup tPopup )
    {
        this.iType = iType;
        this.tToast = tToast;
        this.tPopup = tPopup;
    }

    @Override
    public Object clone()
    {
        // Stays null if super.clone throws CloneNotSupportedException, and that null is returned.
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
        return "HUYA.PushDirectorNotice";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.PushDirectorNotice";
    }

    @Override
    public void writeTo( JceOutputStream _os )
    {
        // iType is always written, and the object tags follow only when present, so the encoded
        // size depends on which objects are set.
        _os.write( iType, 0 );
        if( null != tToast )
        {
            _os.write( tToast, 1 );
        }
        if( null != tPopup )
        {
            _os.write( tPopup, 2 );
        }
    }

    @Override
    public void display( StringBuilder _os, int _level )
    {
        JceDisplayer _ds = new JceDisplayer( _os, _level );
        _ds.display( iType, "iType" );
        _ds.display( tToast, "tToast" );
        _ds.display( tPopup, "tPopup" );
    }

    @Override
    public void readFrom( JceInputStream _is )
    {
        // Keeps the current iType when tag 0 is missing, since the read is not required.
        this.iType = _is.read( this.iType, 0, false );

        // Creates the tag 1 template once; later reads reuse the same static object.
        if( cache_tToast == null )
        {
            cache_tToast = new DirectorToast();
        }
        this.tToast = _is.read( cache_tToast, 1, false );

        if( cache_tPopup == null )
        {
            cache_tPopup = new DirectorPopup();
        }
        this.tPopup = _is.read( cache_tPopup, 2, false );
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

        if( PushDirectorNotice.class != o.getClass()  )
        {
            return false;
        }

        PushDirectorNotice obj = (PushDirectorNotice) o;

        // All three fields must match; hashCode combines the same three fields in the same order.
        return ( JceUtil.equals( this.iType, obj.iType ) && JceUtil.equals( this.tToast, obj.tToast ) && JceUtil.equals( this.tPopup, obj.tPopup ) );
    }

    @Override
    public int hashCode()
    {
        // For field hashes a, b and c, Arrays.hashCode gives 29791+961*a+31*b+c; for example, a=1,
        // b=0, c=0 gives 30752.
        int[] iRet = new int[] {
                JceUtil.hashCode( iType ),
                JceUtil.hashCode( tToast ),
                JceUtil.hashCode( tPopup )
        };
        return Arrays.hashCode( iRet );
    }

    /**
     * Static templates used only by readFrom; they are not instance data.
     */
    public static DirectorToast cache_tToast;
    public static DirectorPopup cache_tPopup;

    @Override
    public int describeContents()
    {
        return 0;
    }

    public final static Creator<PushDirectorNotice> CREATOR = new Creator<PushDirectorNotice>(){
        @Override
        public PushDirectorNotice createFromParcel( Parcel parcel )
        {
            // Reads the byte array written by writeToParcel below and decodes it into a
            // default-built object.
            byte[] buff = parcel.createByteArray();
            final JceInputStream input = new JceInputStream();
            input.warp( buff );
            final PushDirectorNotice req = new PushDirectorNotice();
            req.readFrom( input );
            return req;
        }

        @Override
        public PushDirectorNotice[] newArray( int size )
        {
            return new PushDirectorNotice[size];
        }
    };

    @Override
    public void writeToParcel( Parcel parcel, int flags )
    {
        // Encodes through writeTo, so the parcel carries the same tag layout that readFrom
        // decodes.
        JceOutputStream out = new JceOutputStream();
        writeTo( out );
        parcel.writeByteArray( out.toByteArray() );
    }
}

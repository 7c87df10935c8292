/*
 * Holds a current-program push (the current FaceDirectorProgramInfo under tag 0 and a list of
 * FaceDirectorProgramInfo under tag 1) and converts it to and from JCE tagged bytes. Both fields
 * are optional: writeTo omits each one that is null, and readFrom reads both tags as not required.
 * Decoding relies on two static templates built lazily on the first read: a single program object,
 * and a one-element list whose element tells the stream the item type. Parceling wraps the same
 * encoding, writing the JCE bytes as one array and rebuilding the object through readFrom in
 * CREATOR.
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

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 当前直播节目信息推送
 */
public class PushFaceDirectorCurrentProgram extends JceStruct implements Cloneable, Parcelable
{
    @Nullable
    public FaceDirectorProgramInfo tCurrentProgramInfo = null;

    /**
     * List of program entries; when null, tag 1 is left out, while a non-null empty list is still
     * passed to the stream.
     */
    @Nullable
    public ArrayList<FaceDirectorProgramInfo> vProgramInfo = null;

    public PushFaceDirectorCurrentProgram()
    {
    }

    /**
     * Stores the list reference itself, so later changes to that list show up when the object is
     * encoded.
     */
    public PushFaceDirectorCurrentProgram( FaceDirectorProgramInfo tCurrentProgramInfo, ArrayList<FaceDirectorProgramInfo> vProgramInfo )
    {
        this.tCurrentProgramInfo = tCurrentProgramInfo;
        this.vProgramInfo = vProgramInfo;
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
        return "HUYA.PushFaceDirectorCurrentProgram";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.PushFaceDirectorCurrentProgram";
    }

    @Override
    public void writeTo( JceOutputStream _os )
    {
        // Each field is written only when non-null, so an object with both fields null writes
        // nothing at all.
        if( null != tCurrentProgramInfo )
        {
            _os.write( tCurrentProgramInfo, 0 );
        }
        if( null != vProgramInfo )
        {
            _os.write( vProgramInfo, 1 );
        }
    }

    @Override
    public void display( StringBuilder _os, int _level )
    {
        JceDisplayer _ds = new JceDisplayer( _os, _level );
        _ds.display( tCurrentProgramInfo, "tCurrentProgramInfo" );
        _ds.display( vProgramInfo, "vProgramInfo" );
    }

    @Override
    public void readFrom( JceInputStream _is )
    {
        if( cache_tCurrentProgramInfo == null )
        {
            cache_tCurrentProgramInfo = new FaceDirectorProgramInfo();
        }
        // Decodes tag 0 using the shared program template; the read is not required.
        this.tCurrentProgramInfo = (FaceDirectorProgramInfo) _is.read( cache_tCurrentProgramInfo, 0, false );

        // The template list gets one sample element because the stream uses that element to learn
        // the type of each decoded item, which an empty template could not convey.
        if( cache_vProgramInfo == null )
        {
            cache_vProgramInfo = new ArrayList<FaceDirectorProgramInfo>();
            FaceDirectorProgramInfo T = new FaceDirectorProgramInfo();
            cache_vProgramInfo.add( T );
        }
        // Reads tag 1 as a list of program entries, shaped by the sample element in
        // cache_vProgramInfo.
        this.vProgramInfo = (ArrayList<FaceDirectorProgramInfo>) _is.read( cache_vProgramInfo, 1, false );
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

        if( PushFaceDirectorCurrentProgram.class != o.getClass()  )
        {
            return false;
        }

        PushFaceDirectorCurrentProgram obj = (PushFaceDirectorCurrentProgram) o;

        // Both fields must match through JceUtil.equals, mirroring the two hashes below.
        return ( JceUtil.equals( this.tCurrentProgramInfo, obj.tCurrentProgramInfo ) && JceUtil.equals( this.vProgramInfo, obj.vProgramInfo ) );
    }

    @Override
    public int hashCode()
    {
        // With field hashes h0 and h1, the result is 961+31*h0+h1; for example, h0=1 and h1=1 give
        // 993.
        int[] iRet = new int[] {
                JceUtil.hashCode( tCurrentProgramInfo ),
                JceUtil.hashCode( vProgramInfo )
        };
        return Arrays.hashCode( iRet );
    }


    /**
     * Static templates used only by readFrom, shared by every instance rather than holding
     * instance data.
     */
    public static FaceDirectorProgramInfo cache_tCurrentProgramInfo;
    public static ArrayList<FaceDirectorProgramInfo> cache_vProgramInfo;

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel parcel, int flags )
    {
        // The parcel carries only the JCE bytes, keeping it in step with the tag layout that
        // readFrom expects.
        JceOutputStream out = new JceOutputStream();
        writeTo( out );
        parcel.writeByteArray( out.toByteArray() );
    }

    public final static Creator<PushFaceDirectorCurrentProgram> CREATOR = new Creator<PushFaceDirectorCurrentProgram>(){
        @Override
        public PushFaceDirectorCurrentProgram createFromParcel( Parcel parcel )
        {
            // Expects the single byte array written by writeToParcel, then fills a default-built
            // object through readFrom.
            byte[] buff = parcel.createByteArray();
            final JceInputStream input = new JceInputStream();
            input.warp( buff );
            final PushFaceDirectorCurrentProgram req = new PushFaceDirectorCurrentProgram();
            req.readFrom( input );
            return req;
        }

        @Override
        public PushFaceDirectorCurrentProgram[] newArray( int size )
        {
            return new PushFaceDirectorCurrentProgram[size];
        }
    };
}

/*
 * Holds six request fields and encodes them as JCE tags 0 through 5. The bytes are reused as the
 * single byte-array payload for Android Parcel transport. The two object fields, a UserId and a
 * list of CornerMark, are written only when non-null. The four numbers are always written, zeros
 * included. readFrom reads the tags in the same order and decodes the two object fields against
 * static prototypes, each built lazily on first use and then shared by all instances. equals and
 * hashCode take all six fields into account, so any field change affects both.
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

public class GetWatchPointTabReq extends JceStruct implements Cloneable, Parcelable
{
    @Nullable
    public UserId tId = null;
    public long lPid = 0L;
    public int iGameId = 0;
    @Nullable
    public java.util.ArrayList<CornerMark> vCornerMark = null;
    public int iFreeFlag = 0;
    public int iIpStack = 0;
    /**
     * Leaves every field at its initializer, null for the two objects and 0 for the numbers;
     * createFromParcel relies on these values as the defaults before readFrom runs.
     */
    public GetWatchPointTabReq()
    {
    }

    public GetWatchPointTabReq( UserId tId, long lPid, int iGameId, java.util.ArrayList<CornerMark> vCornerMark, int iFreeFlag, int iIpStack )
    {
        this.tId = tId;
        this.lPid = lPid;
        this.iGameId = iGameId;
        this.vCornerMark = vCornerMark;
        this.iFreeFlag = iFreeFlag;
        this.iIpStack = iIpStack;
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            // If super.clone() throws CloneNotSupportedException, null is returned instead of a
            // copy.
            o = super.clone();
        }
        catch( CloneNotSupportedException e )
        {
        }

        return o;
    }

    public String className()
    {
        return "HUYA.GetWatchPointTabReq";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.GetWatchPointTabReq";
    }

    public void display( StringBuilder _os, int _level )
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(lPid, "lPid");
        _ds.display(iGameId, "iGameId");
        _ds.display(vCornerMark, "vCornerMark");
        _ds.display(iFreeFlag, "iFreeFlag");
        _ds.display(iIpStack, "iIpStack");
    }

    public boolean equals( Object o )
    {
        if( this == o )
            return true;
        if( o == null )
            return false;
        // Requires the exact same class, so a subclass instance never compares equal.
        if( GetWatchPointTabReq.class != o.getClass() )
            return false;

        GetWatchPointTabReq other = (GetWatchPointTabReq)o;
        return ( 
                JceUtil.equals(tId, other.tId) &&
                JceUtil.equals(lPid, other.lPid) &&
                JceUtil.equals(iGameId, other.iGameId) &&
                JceUtil.equals(vCornerMark, other.vCornerMark) &&
                JceUtil.equals(iFreeFlag, other.iFreeFlag) &&
                JceUtil.equals(iIpStack, other.iIpStack)
        );
    }

    public int hashCode()
    {
        // Arrays.hashCode folds the six field hashes with multiplier 31 starting from 1; if all
        // six are 0, the result is 31^6 = 887503681.
        return Arrays.hashCode(new int [] { 
                JceUtil.hashCode(tId),
                JceUtil.hashCode(lPid),
                JceUtil.hashCode(iGameId),
                JceUtil.hashCode(vCornerMark),
                JceUtil.hashCode(iFreeFlag),
                JceUtil.hashCode(iIpStack)
        });
    }

    /**
     * Both prototypes are static and shared by every instance; readFrom creates each one only when
     * it is still null.
     */
    public static UserId cache_tId;
    public static java.util.ArrayList<CornerMark> cache_vCornerMark;
    public void readFrom( JceInputStream _is )
    {
        if( null == cache_tId)
        {
            cache_tId = new UserId();
        }
        this.tId = _is.read( cache_tId, 0, false );
        // Each number passes its current value as the default, so a missing tag leaves that field
        // as it was before the read.
        this.lPid = _is.read(this.lPid,1,false);
        this.iGameId = _is.read(this.iGameId,2,false);
        // The list prototype is built only at this point, just before tag 3 is decoded, and its
        // single sample element tells the reader the element type.
        if( null == cache_vCornerMark)
        {
            cache_vCornerMark = new java.util.ArrayList<CornerMark>();
            CornerMark tmp_vCornerMark = new CornerMark();
            cache_vCornerMark.add(tmp_vCornerMark);
        }
        this.vCornerMark = _is.read( cache_vCornerMark, 3, false );
        this.iFreeFlag = _is.read(this.iFreeFlag,4,false);
        this.iIpStack = _is.read(this.iIpStack,5,false);
    }

    public void writeTo( JceOutputStream _os )
    {
        // A null tId skips tag 0, and the reader treats tag 0 as optional for that reason.
        if(null != this.tId) {
            _os.write(this.tId, 0 );
        }
        // Numbers are written even when they are 0, so every encoding contains tags 1, 2, 4 and 5.
        _os.write(this.lPid, 1 );
        _os.write(this.iGameId, 2 );
        if(null != this.vCornerMark) {
            _os.write(this.vCornerMark, 3 );
        }
        _os.write(this.iFreeFlag, 4 );
        // The tags follow the same order as readFrom, and a new field needs the same new tag in
        // both methods or its value would not survive a round trip.
        _os.write(this.iIpStack, 5 );
    }


    public static final Parcelable.Creator<GetWatchPointTabReq> CREATOR = new Parcelable.Creator<GetWatchPointTabReq>()
    {
        public GetWatchPointTabReq createFromParcel( Parcel in )
        {
            byte[] bytes = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            GetWatchPointTabReq result = new GetWatchPointTabReq();
            result.readFrom(is);
            // The parcel holds only the JCE byte array, so all six fields come back through
            // readFrom and nothing else.
            return result;
        }

        public GetWatchPointTabReq[] newArray( int size )
        {
            return new GetWatchPointTabReq[size];
        }
    };

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel( Parcel out, int flags )
    {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        // A single byte array carries the whole struct, and this must match the one
        // createByteArray call in CREATOR.
        out.writeByteArray(os.toByteArray());
    }

}

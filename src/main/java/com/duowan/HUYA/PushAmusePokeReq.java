/*
 * Holds a user poke push message (a UserId and three numeric fields) and converts it to and from
 * JCE tagged bytes. writeTo emits the fields under tags 0 to 3, and readFrom reads the same tags
 * back, so the two must keep matching tag numbers. Parcelable support reuses that encoding:
 * writeToParcel stores the JCE bytes as one byte array, and CREATOR rebuilds an object by wrapping
 * those bytes and calling readFrom. The static cache_tId is shared by every instance and serves
 * only as the read template for tag 0.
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
 * 用户戳一戳推送
 */
public class PushAmusePokeReq extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Optional; when null, writeTo leaves tag 0 out of the stream entirely.
     */
    @Nullable
    public UserId tId = null;

    public long lPid = 0L;

    /**
     * 戳一戳类型
     */
    public int iPokeType = 0;

    public long lHomeOwnerUid = 0L;

    public PushAmusePokeReq()
    {
    }

    /**
     * Stores the arguments as given, including a null tId, which writeTo then skips.
     */
    public PushAmusePokeReq( UserId tId, long lPid, int iPokeType, long lHomeOwnerUid )
    {
        this.tId = tId;
        this.lPid = lPid;
        this.iPokeType = iPokeType;
        this.lHomeOwnerUid = lHomeOwnerUid;
    }

    /**
     * Returns null instead of throwing if the superclass clone refuses with
     * CloneNotSupportedException, so callers must handle a null result.
     */
    @Override
    public Object clone()
    {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    /**
     * Gives the name without the Java package, while fullClassName below adds the com.duowan
     * prefix.
     */
    public String className()
    {
        return "HUYA.PushAmusePokeReq";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.PushAmusePokeReq";
    }

    /**
     * The tags used here must match the ones readFrom uses; the three primitives are always
     * written, even when they are zero.
     */
    @Override
    public void writeTo( JceOutputStream _os )
    {
        if (null != tId) {
            _os.write(tId, 0);
        }
        _os.write(lPid, 1);
        _os.write(iPokeType, 2);
        _os.write(lHomeOwnerUid, 3);
    }

    @Override
    public void display( StringBuilder _os, int _level )
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(lPid, "lPid");
        _ds.display(iPokeType, "iPokeType");
        _ds.display(lHomeOwnerUid, "lHomeOwnerUid");
    }

    @Override
    public void readFrom( JceInputStream _is )
    {
        // Creates the shared UserId template lazily on the first read; it is static, so every
        // instance uses the same object.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // The read is not required (false), so a stream without tag 0 does not fail here.
        tId = _is.read(cache_tId, 0, false);

        // Passes the current lPid as the value to keep when tag 1 is missing, so a freshly built
        // object ends with 0L.
        this.lPid = _is.read(this.lPid, 1, false);

        this.iPokeType = _is.read(this.iPokeType, 2, false);

        this.lHomeOwnerUid = _is.read(this.lHomeOwnerUid, 3, false);
    }

    @Override
    public boolean equals( Object o )
    {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        if (PushAmusePokeReq.class != o.getClass()) {
            return false;
        }

        PushAmusePokeReq obj = (PushAmusePokeReq) o;
        // Compares all four fields through JceUtil, the same fields that hashCode combines.
        return JceUtil.equals(tId, obj.tId) &&
                JceUtil.equals(lPid, obj.lPid) &&
                JceUtil.equals(iPokeType, obj.iPokeType) &&
                JceUtil.equals(lHomeOwnerUid, obj.lHomeOwnerUid);
    }

    @Override
    public int hashCode()
    {
        // Per-field hashes are folded in field order by Arrays.hashCode, as r = 31*r + h starting
        // from r = 1.
        int[] iRet = new int[]{
                JceUtil.hashCode(tId),
                JceUtil.hashCode(lPid),
                JceUtil.hashCode(iPokeType),
                JceUtil.hashCode(lHomeOwnerUid)
        };
        return Arrays.hashCode(iRet);
    }


    /**
     * Template handed to the stream when reading tag 0; it is not the value of any instance.
     */
    public static UserId cache_tId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel parcel, int flags )
    {
        // The parcel holds only the JCE bytes, so the parcel layout changes whenever the tag
        // layout does.
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        parcel.writeByteArray(output.toByteArray());
    }

    public static final Creator<PushAmusePokeReq> CREATOR = new Creator<PushAmusePokeReq>() {
        @Override
        public PushAmusePokeReq createFromParcel( Parcel parcel )
        {
            // Reads back the byte array written by writeToParcel, then fills a default-built
            // object through readFrom, so primitive fields absent from the bytes keep their
            // defaults.
            byte[] buff = parcel.createByteArray();
            final JceInputStream input = new JceInputStream();
            input.warp(buff);
            final PushAmusePokeReq req = new PushAmusePokeReq();
            req.readFrom(input);
            return req;
        }

        @Override
        public PushAmusePokeReq[] newArray( int size )
        {
            return new PushAmusePokeReq[size];
        }
    };
}

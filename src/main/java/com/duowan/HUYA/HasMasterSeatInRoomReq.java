/*
 * Pairs a requester's UserId under tag 0 with a presenter id stored as a long under tag 1. It
 * converts both to and from the tagged binary form of the Jce streams, and Parcel support wraps
 * that form in a single byte array. readFrom decodes tag 0 through a shared UserId template made
 * on first use, and both tags are optional on read. writeTo skips a null tId but always writes the
 * long.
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

public class HasMasterSeatInRoomReq extends JceStruct implements Cloneable, Parcelable
{
    
    /**
     * Shared, lazily created template that tells the reader which struct type to decode for tag 0.
     */
    public static UserId cache_tId;
    /**
     * 表示请求端的用户信息。
     */
    @Nullable
    public UserId tId = null;
    /**
     * 主持人UID
     */
    public long lPresenterUid = 0L;

    /**
     * Sets the same defaults the field initializers already gave.
     */
    public HasMasterSeatInRoomReq()
    {
        this.tId = null;
        this.lPresenterUid = 0L;
    }

    /**
     * Stores both values as given, with no check; a null tId is kept and later omitted by writeTo.
     */
    public HasMasterSeatInRoomReq(UserId tId, long lPresenterUid)
    {
        this.tId = tId;
        this.lPresenterUid = lPresenterUid;
    }

    public String className()
    {
        return "HUYA.HasMasterSeatInRoomReq";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.HasMasterSeatInRoomReq";
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        // Encodes with writeTo so createFromParcel can rebuild the request through readFrom from
        // the same bytes.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] _ba = _os.toByteArray();
        parcel.writeByteArray(_ba);
    };
    public static final Parcelable.Creator<HasMasterSeatInRoomReq> CREATOR = new Parcelable.Creator<HasMasterSeatInRoomReq>()
    {
        @Override
        public HasMasterSeatInRoomReq createFromParcel(Parcel _ar)
        {
            byte[] _ba = _ar.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_ba);
            HasMasterSeatInRoomReq result = new HasMasterSeatInRoomReq();
            result.readFrom(_is);
            return result;
        }

        @Override
        public HasMasterSeatInRoomReq[] newArray(int size)
        {
            return new HasMasterSeatInRoomReq[size];
        }
    };

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(lPresenterUid, "lPresenterUid");
    }

    @Override
    public boolean equals(Object _o)
    {
        if (this == _o)
        {
            return true;
        }
        // Exact class comparison, so subclasses never compare equal.
        if (null != _o && HasMasterSeatInRoomReq.class == _o.getClass())
        {
            HasMasterSeatInRoomReq t = (HasMasterSeatInRoomReq)_o;
            return (JceUtil.equals(this.tId, t.tId))
                && (JceUtil.equals(this.lPresenterUid, t.lPresenterUid));
        }
        return false;
    }

    @Override
    public int hashCode()
    {
        // Arrays.hashCode gives 31*(31+h0)+h1, where h0 and h1 are the hashes of tId and
        // lPresenterUid, the same fields equals uses.
        return (Arrays.hashCode(new int[]
        { JceUtil.hashCode(tId),
          JceUtil.hashCode(lPresenterUid) }));
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        if (null == cache_tId)
        {
            cache_tId = new UserId();
        }
        // The decoded value replaces tId; the shared template is not stored in the field.
        this.tId = _is.read(cache_tId, 0, false);
        // The current id is passed as the fallback, so a stream without tag 1 keeps the value
        // already held.
        this.lPresenterUid = _is.read(this.lPresenterUid, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        if (null != this.tId)
        {
            _os.write(this.tId, 0);
        }
        // Always written, even when tId is null and its tag is skipped.
        _os.write(this.lPresenterUid, 1);
    }

    @Override
    public Object clone()
    {
        Object o = null;
        try{
            // Returns whatever super.clone() yields; if it throws, the exception is swallowed and
            // null is returned.
            o = super.clone();
        }catch(CloneNotSupportedException ex){
        }
        return o;
    }
}

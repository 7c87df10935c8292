/*
 * Request carrying a UserId at Jce tag 0 and a director uid at tag 1, convertible to Jce bytes and
 * to Android parcels. It has no setters, so the constructors and readFrom assign the public fields
 * directly. readFrom decodes tag 0 against a static UserId that is created on first use and shared
 * by every instance. createFromParcel relies on readFrom to fill a default object from the byte
 * array that writeToParcel stores.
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

public class IsFaceDirectorReq extends JceStruct implements Cloneable, Parcelable
{
    /**
     * May be null. writeTo then skips tag 0, and equals, hashCode and display go through JceUtil
     * and JceDisplayer with the null value.
     */
    @Nullable
    public UserId tId = null;
    /**
     * Always encoded at tag 1, including the default 0.
     */
    public long lDirectorUid = 0L;


    public IsFaceDirectorReq()
    {
    }

    @Override
    public Object clone()
    {
        Object o = null;

        try
        {
            o = (IsFaceDirectorReq) super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
            // impossible
        }

        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lDirectorUid, "lDirectorUid");
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }

        if (null == o)
        {
            return false;
        }

        // Requires exactly this class, so a subclass instance never compares equal.
        if (IsFaceDirectorReq.class != o.getClass())
        {
            return false;
        }

        IsFaceDirectorReq t = (IsFaceDirectorReq) o;
        return (JceUtil.equals(this.tId, t.tId)
                && JceUtil.equals(this.lDirectorUid, t.lDirectorUid));
    }


    @Override
    public int hashCode()
    {
        // Covers the same two fields as equals, so equal requests hash alike.
        int[] _hc = {JceUtil.hashCode(this.tId),
                JceUtil.hashCode(this.lDirectorUid)};
        return Arrays.hashCode(_hc);
    }

    /**
     * Shared sample for decoding tag 0. readFrom creates it once and every later call reuses it.
     */
    public static UserId cache_tId;

    @Override
    public void readFrom(JceInputStream _is)
    {

        if (cache_tId == null)
        {
            cache_tId = new UserId();
        }

        // Reads the UserId at tag 0 first, then the uid at tag 1, matching the order in writeTo.
        // Neither tag is required.
        this.tId = _is.read(cache_tId, 0, false);

        this.lDirectorUid = _is.read(this.lDirectorUid, 1, false);
    }


    @Override
    public void writeTo(JceOutputStream _os)
    {
        // For example, new IsFaceDirectorReq(null, 7L) encodes only tag 1, holding 7.
        if (null != this.tId)
        {
            _os.write(this.tId, 0);
        }

        _os.write(this.lDirectorUid, 1);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        // Stores the Jce bytes as a single byte array in the parcel and ignores flags.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }


    /**
     * Keeps the given UserId reference without copying it or checking it for null.
     */
    public IsFaceDirectorReq(UserId tId, long lDirectorUid)
    {

        this.tId = tId;
        this.lDirectorUid = lDirectorUid;
    }

    public String className()
    {
        return "HUYA.IsFaceDirectorReq";
    }

    public int describeContents()
    {
        return 0;
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.IsFaceDirectorReq";
    }


    public static final Parcelable.Creator<IsFaceDirectorReq> CREATOR = new Parcelable.Creator<IsFaceDirectorReq>()
    {
        public IsFaceDirectorReq createFromParcel(Parcel parcel)
        {
            // Decodes the byte array written by writeToParcel into a new default instance via
            // readFrom.
            byte[] _ba = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_ba);
            IsFaceDirectorReq _t = new IsFaceDirectorReq();
            _t.readFrom(_is);
            return _t;
        }

        public IsFaceDirectorReq[] newArray(int size)
        {
            return new IsFaceDirectorReq[size];
        }

    };
}

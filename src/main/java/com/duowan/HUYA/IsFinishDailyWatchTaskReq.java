/*
 * Request carrying a UserId at Jce tag 0 and a long lSid at tag 1, convertible to Jce bytes and
 * Android parcels. The fields are public and have no setters, so the constructors and readFrom
 * assign them directly. readFrom decodes tag 0 against a static UserId that is created on first
 * use and shared by all instances. writeToParcel stores the whole Jce encoding as one byte array,
 * which CREATOR turns back into an object through readFrom.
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

public class IsFinishDailyWatchTaskReq extends JceStruct implements Cloneable, Parcelable
{
    /**
     * May be null. writeTo then skips tag 0 while still writing lSid.
     */
    @Nullable
    public UserId tId = null;
    /**
     * Always written at tag 1, including the default 0.
     */
    public long lSid = 0L;


    public IsFinishDailyWatchTaskReq()
    {
    }

    @Override
    public Object clone()
    {
        Object o = null;

        try
        {
            o = (IsFinishDailyWatchTaskReq) super.clone();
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
        _ds.display(this.lSid, "lSid");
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
        if (IsFinishDailyWatchTaskReq.class != o.getClass())
        {
            return false;
        }

        IsFinishDailyWatchTaskReq t = (IsFinishDailyWatchTaskReq) o;
        return (JceUtil.equals(this.tId, t.tId)
                && JceUtil.equals(this.lSid, t.lSid));
    }


    @Override
    public int hashCode()
    {
        // Hashes the same two fields that equals compares, so equal requests share a hash code.
        int[] _hc = {JceUtil.hashCode(this.tId),
                JceUtil.hashCode(this.lSid)};
        return Arrays.hashCode(_hc);
    }

    /**
     * Shared sample for decoding tag 0. readFrom builds it once and reuses it on every later call.
     */
    public static UserId cache_tId;

    @Override
    public void readFrom(JceInputStream _is)
    {

        if (cache_tId == null)
        {
            cache_tId = new UserId();
        }

        // Tag 0 is read before tag 1, matching writeTo. Neither tag is required.
        this.tId = _is.read(cache_tId, 0, false);

        this.lSid = _is.read(this.lSid, 1, false);
    }


    @Override
    public void writeTo(JceOutputStream _os)
    {
        if (null != this.tId)
        {
            // For example, new IsFinishDailyWatchTaskReq(null, 9L) encodes only tag 1, holding 9.
            _os.write(this.tId, 0);
        }

        _os.write(this.lSid, 1);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        // Puts the Jce encoding into the parcel as one byte array and does not use flags.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }


    /**
     * Keeps the given UserId reference without copying it or checking it for null.
     */
    public IsFinishDailyWatchTaskReq(UserId tId, long lSid)
    {

        this.tId = tId;
        this.lSid = lSid;
    }

    public String className()
    {
        return "HUYA.IsFinishDailyWatchTaskReq";
    }

    public int describeContents()
    {
        return 0;
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.IsFinishDailyWatchTaskReq";
    }


    public static final Parcelable.Creator<IsFinishDailyWatchTaskReq> CREATOR = new Parcelable.Creator<IsFinishDailyWatchTaskReq>()
    {
        public IsFinishDailyWatchTaskReq createFromParcel(Parcel parcel)
        {
            // Decodes the byte array written by writeToParcel into a new default instance through
            // readFrom.
            byte[] _ba = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_ba);
            IsFinishDailyWatchTaskReq _t = new IsFinishDailyWatchTaskReq();
            _t.readFrom(_is);
            return _t;
        }

        public IsFinishDailyWatchTaskReq[] newArray(int size)
        {
            return new IsFinishDailyWatchTaskReq[size];
        }

    };
}

/*
 * Carries a request made of two numbers and an optional nested UserId, encoded in the JCE tagged
 * format under tags 0, 2 and 4. writeTo and readFrom must keep those same tag numbers; the numbers
 * in between are never written. Parcelable support wraps the same JCE bytes, and readFrom uses a
 * shared static UserId as the type template for decoding tId.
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

public class DefaultSpDIYGiftInfoReq extends JceStruct implements Cloneable, Parcelable
{
    public long lPid = 0L;

    public int iItemType = 0;

    @Nullable
    public UserId tId = null;

    /**
     * Shared prototype handed to the stream so it knows which struct to decode at tag 4; it is
     * created on the first readFrom and reused by every instance after that.
     */
    public static UserId cache_tId;

    public String className()
    {
        return "HUYA.DefaultSpDIYGiftInfoReq";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.DefaultSpDIYGiftInfoReq";
    }

    /**
     * Leaves tId null, so an instance encoded right away carries only tags 0 and 2.
     */
    public DefaultSpDIYGiftInfoReq()
    {
    }

    /**
     * Keeps a reference to the given UserId without copying it.
     */
    public DefaultSpDIYGiftInfoReq(long lPid, int iItemType, UserId tId)
    {
        this.lPid = lPid;
        this.iItemType = iItemType;
        this.tId = tId;
    }

    @Override
    public Object clone()
    {
        Object o= null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }


    /**
     * lPid and iItemType are always written; tId adds tag 4 only when it is set.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.lPid, 0);
        _os.write(this.iItemType, 2);

        if (null != this.tId) {
            _os.write(this.tId, 4);
        }

    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lPid, "lPid");
        _ds.display(this.iItemType, "iItemType");
        _ds.display(this.tId, "tId");

    }

    @Override
    public boolean equals(Object _o)
    {
        if (this == _o) return true;
        if (null == _o) return false;
        if (DefaultSpDIYGiftInfoReq.class != _o.getClass()) return false;
        DefaultSpDIYGiftInfoReq _t = (DefaultSpDIYGiftInfoReq) _o;
        return JceUtil.equals(this.lPid, _t.lPid) 
            && JceUtil.equals(this.iItemType, _t.iItemType) 
            && JceUtil.equals(this.tId, _t.tId);
    }

    @Override
    public int hashCode()
    {
        int[] _h = new int[3];
        _h[0] = JceUtil.hashCode(this.lPid);
        _h[1] = JceUtil.hashCode(this.iItemType);
        _h[2] = JceUtil.hashCode(this.tId);
        return Arrays.hashCode(_h);
    }

    /**
     * Reads the two numbers with their current values as fallbacks, then creates the shared
     * template if needed before decoding tag 4, because the stream needs an existing UserId to
     * know the type to build.
     */
    public void readFrom(JceInputStream _is)
    {
        this.lPid = _is.read(this.lPid, 0, false);
        this.iItemType = _is.read(this.iItemType, 2, false);
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = (UserId) _is.read(cache_tId, 4, false);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Serializes through writeTo and stores the result as a single byte array, so the Parcel holds
     * exactly the JCE encoding.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream os = new JceOutputStream();

        this.writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    /**
     * Reverses writeToParcel: reads the byte array, wraps it in a JceInputStream and fills a new
     * default instance through readFrom.
     */
    public static final Parcelable.Creator<DefaultSpDIYGiftInfoReq> CREATOR = new Parcelable.Creator<DefaultSpDIYGiftInfoReq>()
    {
        public DefaultSpDIYGiftInfoReq createFromParcel(Parcel paramParcel)
        {
            byte[] b = paramParcel.createByteArray();
            JceInputStream js = new JceInputStream();
            js.warp(b);
            DefaultSpDIYGiftInfoReq s = new DefaultSpDIYGiftInfoReq();
            s.readFrom(js);
            return s;
        }

        public DefaultSpDIYGiftInfoReq[] newArray(int paramInt)
        {
            return new DefaultSpDIYGiftInfoReq[paramInt];
        }
    };

}

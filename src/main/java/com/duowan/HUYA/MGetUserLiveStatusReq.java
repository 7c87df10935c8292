/*
 * Carries a request made of a UserId and a numeric uid, and converts it to and from JCE tagged
 * binary. writeTo emits tag 0 for tId and tag 1 for lUid, and readFrom reads the same tags back,
 * so the two methods must keep their tag numbers in step. Android parceling reuses this encoding
 * by wrapping the JCE bytes in a single byte array, so the parcel format follows the tag layout.
 * equals, hashCode and display all cover the same two fields.
 */
package com.duowan.HUYA;

import android.os.Parcel;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 查询用户后是否正在直播的请求
 */
public class MGetUserLiveStatusReq extends JceStruct implements Cloneable, android.os.Parcelable
{
    /**
     * 用户Id
     */
    @Nullable
    public com.duowan.HUYA.UserId tId = null;

    /**
     * 主播用户id
     */
    public long lUid = 0L;

    public MGetUserLiveStatusReq()
    {
    }

    public MGetUserLiveStatusReq(com.duowan.HUYA.UserId tId, long lUid)
    {
        this.tId = tId;
        this.lUid = lUid;
    }

    @Override
    public Object clone()
    {
        // Stays null, and is returned as null, if super.clone throws CloneNotSupportedException,
        // so callers never see that exception.
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
        }
        return o;

    }

    public void display(StringBuilder sb, int level)
    {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(tId, "tId");
        _os.display(lUid, "lUid");
    }

    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        // Requires the exact same class, so a subclass instance never compares equal to this one.
        if (null == o || MGetUserLiveStatusReq.class != o.getClass())
        {
            return false;
        }

        MGetUserLiveStatusReq t = (MGetUserLiveStatusReq) o;
        return (JceUtil.equals(tId, t.tId)) && (JceUtil.equals(lUid, t.lUid));
    }

    public int hashCode()
    {
        int[] __h = new int[2];
        __h[0] = JceUtil.hashCode(tId);
        __h[1] = JceUtil.hashCode(lUid);
        return Arrays.hashCode(__h);
    }

    public void readFrom(JceInputStream _is)
    {
        // One static UserId, shared by every instance and created on the first read, is passed to
        // the stream as the template for decoding tag 0.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Both tags are read as not required; lUid passes its current value, 0 on a fresh object,
        // as the default.
        this.tId = _is.read(cache_tId, 0, false);
        this.lUid = _is.read(this.lUid, 1, false);
    }

    public void writeTo(JceOutputStream _os)
    {
        // A null tId is left out, so tag 0 is absent from the output; readFrom reads that tag as
        // optional.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        _os.write(this.lUid, 1);
    }

    public static com.duowan.HUYA.UserId cache_tId;

    public String className()
    {
        return "HUYA.MGetUserLiveStatusReq";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.MGetUserLiveStatusReq";
    }

    public static final Creator<MGetUserLiveStatusReq> CREATOR = new Creator<MGetUserLiveStatusReq>()
    {
        public MGetUserLiveStatusReq createFromParcel(Parcel parcel)
        {
            // Expects exactly the byte array written by writeToParcel, which is decoded with the
            // same readFrom tag layout.
            byte[] raw = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(raw);
            MGetUserLiveStatusReq tmpObj = new MGetUserLiveStatusReq();
            tmpObj.readFrom(jis);
            return tmpObj;
        }

        public MGetUserLiveStatusReq[] newArray(int size)
        {
            return new MGetUserLiveStatusReq[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    @Override
    public int describeContents()
    {
        return 0;
    }
}

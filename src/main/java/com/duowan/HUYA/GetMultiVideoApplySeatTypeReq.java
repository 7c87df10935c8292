/*
 * Carries an optional UserId under JCE tag 0 and a long lPid under tag 1. readFrom and writeTo
 * must use the same tag numbers. The parcel support passes the object across as its JCE byte
 * array, which CREATOR rebuilds through readFrom. Both fields count for equality and hashing.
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

public class GetMultiVideoApplySeatTypeReq extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Decoding template for tag 0, created lazily on the first readFrom and shared by all
     * instances.
     */
    public static UserId cache_tId;

    @Nullable
    public UserId tId = null;
    /**
     * Defaults to 0, which is also what gets written when no value was set, since lPid is always
     * encoded.
     */
    public long lPid = 0L;

    public GetMultiVideoApplySeatTypeReq()
    {
    }

    public Object clone()
    {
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
        JceDisplayer _jd = new JceDisplayer(sb, level);
        _jd.display(tId, "tId");
        _jd.display(lPid, "lPid");
    }

    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (null == obj)
            return false;

        Class<?> myClass = obj.getClass();
        if (GetMultiVideoApplySeatTypeReq.class != myClass)
            return false;
        GetMultiVideoApplySeatTypeReq other = (GetMultiVideoApplySeatTypeReq) obj;

        return (JceUtil.equals(tId, other.tId))
                && (JceUtil.equals(lPid, other.lPid));
    }


    public int hashCode()
    {
        // Two slots combine as 31 * (31 + a) + b, with a from tId and b from lPid; for example a =
        // 0 and b = 5 gives 966.
        int[] ret = new int[2];
        ret[0] = JceUtil.hashCode(tId);
        ret[1] = JceUtil.hashCode(lPid);

        return Arrays.hashCode(ret);
    }

    public void readFrom(JceInputStream _is)
    {
        if (null == cache_tId)
            cache_tId = new UserId();
        tId = _is.read(cache_tId, 0, false);
        // The current lPid is passed as the value to keep when tag 1 is missing, so a fresh object
        // reads back 0.
        lPid = _is.read(lPid, 1, false);
    }

    public void writeTo(JceOutputStream _os)
    {
        // tId is written only when set, while lPid at tag 1 is written every time, even when it is
        // 0.
        if (null != tId)
            _os.write(tId, 0);
        _os.write(lPid, 1);
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Creator<GetMultiVideoApplySeatTypeReq> CREATOR = new Creator<GetMultiVideoApplySeatTypeReq>()
    {
        @Override
        public GetMultiVideoApplySeatTypeReq createFromParcel(Parcel parcel)
        {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(byteArray);

            GetMultiVideoApplySeatTypeReq result = new GetMultiVideoApplySeatTypeReq();
            result.readFrom(jis);
            return result;
        }

        @Override
        public GetMultiVideoApplySeatTypeReq[] newArray(int size)
        {
            return new GetMultiVideoApplySeatTypeReq[size];
        }
    };


    public GetMultiVideoApplySeatTypeReq(UserId tId, long lPid)
    {
        this.tId = tId;
        this.lPid = lPid;
    }

    public String className()
    {
        return "HUYA.GetMultiVideoApplySeatTypeReq";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.GetMultiVideoApplySeatTypeReq";
    }
}

/*
 * Pairs an optional UserId under JCE tag 0 with a long lUid under tag 1 and moves them through JCE
 * encoding. writeTo emits the tags, and readFrom reads them back with the help of a static UserId
 * template. The parcel code wraps that same encoding as one byte array.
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

public class GetMultiVideoInfoByPresenterUidReq extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Static and shared by every instance; readFrom builds it once and passes it to the stream as
     * the type to decode for tag 0.
     */
    public static UserId cache_tId;

    @Nullable
    public UserId tId = null;
    /**
     * Always written at tag 1, so 0 is sent when the caller never set it.
     */
    public long lUid = 0L;

    public GetMultiVideoInfoByPresenterUidReq()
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
        _jd.display(lUid, "lUid");
    }

    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (null == obj)
            return false;

        Class<?> myClass = obj.getClass();
        // Rejects any object whose runtime class differs, including subclasses.
        if (GetMultiVideoInfoByPresenterUidReq.class != myClass)
            return false;
        GetMultiVideoInfoByPresenterUidReq other = (GetMultiVideoInfoByPresenterUidReq) obj;

        return (JceUtil.equals(tId, other.tId))
                && (JceUtil.equals(lUid, other.lUid));
    }


    public int hashCode()
    {
        // Two slots give 31 * (31 + a) + b; with a = 2 from tId and b = 1 from lUid, the result is
        // 1024.
        int[] ret = new int[2];
        ret[0] = JceUtil.hashCode(tId);
        ret[1] = JceUtil.hashCode(lUid);

        return Arrays.hashCode(ret);
    }

    public void readFrom(JceInputStream _is)
    {
        if (null == cache_tId)
            cache_tId = new UserId();
        tId = _is.read(cache_tId, 0, false);
        lUid = _is.read(lUid, 1, false);
    }

    public void writeTo(JceOutputStream _os)
    {
        // A null tId is left out of the stream rather than written as an empty struct.
        if (null != tId)
            _os.write(tId, 0);
        _os.write(lUid, 1);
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

    public static final Creator<GetMultiVideoInfoByPresenterUidReq> CREATOR = new Creator<GetMultiVideoInfoByPresenterUidReq>()
    {
        @Override
        public GetMultiVideoInfoByPresenterUidReq createFromParcel(Parcel parcel)
        {
            // The bytes come back in the form writeToParcel stored them; readFrom then restores
            // tId and lUid from tags 0 and 1.
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(byteArray);

            GetMultiVideoInfoByPresenterUidReq result = new GetMultiVideoInfoByPresenterUidReq();
            result.readFrom(jis);
            return result;
        }

        @Override
        public GetMultiVideoInfoByPresenterUidReq[] newArray(int size)
        {
            return new GetMultiVideoInfoByPresenterUidReq[size];
        }
    };


    public GetMultiVideoInfoByPresenterUidReq(UserId tId, long lUid)
    {
        this.tId = tId;
        this.lUid = lUid;
    }

    public String className()
    {
        return "HUYA.GetMultiVideoInfoByPresenterUidReq";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.GetMultiVideoInfoByPresenterUidReq";
    }
}

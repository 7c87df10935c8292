/*
 * Pairs a message string under JCE tag 0 with a MultiVideoSyncNotice under tag 1. readFrom reads
 * the string, then decodes the notice through a static template shared by all instances. writeTo
 * emits only the fields that are not null. The Parcelable code carries that JCE encoding as a byte
 * array and rebuilds the object with readFrom.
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

public class GetMultiVideoInfoByPresenterUidRsp extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Decoding template for tag 1, created on the first readFrom and kept for the life of the
     * class.
     */
    public static MultiVideoSyncNotice cache_tStat;

    @Nullable
    public String sMessage = "";
    /**
     * Null by default; while it stays null, writeTo omits tag 1 entirely.
     */
    @Nullable
    public MultiVideoSyncNotice tStat = null;

    public GetMultiVideoInfoByPresenterUidRsp()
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
        _jd.display(sMessage, "sMessage");
        _jd.display(tStat, "tStat");
    }

    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (null == obj)
            return false;

        Class<?> myClass = obj.getClass();
        if (GetMultiVideoInfoByPresenterUidRsp.class != myClass)
            return false;
        GetMultiVideoInfoByPresenterUidRsp other = (GetMultiVideoInfoByPresenterUidRsp) obj;

        // Both fields must match through JceUtil.equals, so identical messages with different
        // notices are unequal.
        return (JceUtil.equals(sMessage, other.sMessage))
                && (JceUtil.equals(tStat, other.tStat));
    }


    public int hashCode()
    {
        // Combined as 31 * (31 + a) + b, where a hashes sMessage and b hashes tStat; for a = 1 and
        // b = 0 this is 992.
        int[] ret = new int[2];
        ret[0] = JceUtil.hashCode(sMessage);
        ret[1] = JceUtil.hashCode(tStat);

        return Arrays.hashCode(ret);
    }

    public void readFrom(JceInputStream _is)
    {
        // Tag 0 is read before tag 1, the same order in which writeTo writes them.
        sMessage = _is.readString(0, false);
        if (null == cache_tStat)
            cache_tStat = new MultiVideoSyncNotice();
        tStat = _is.read(cache_tStat, 1, false);
    }

    public void writeTo(JceOutputStream _os)
    {
        // Each field is written only when non-null, so a response built with both fields null
        // encodes to no tagged fields.
        if (null != sMessage)
            _os.write(sMessage, 0);
        if (null != tStat)
            _os.write(tStat, 1);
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

    public static final Creator<GetMultiVideoInfoByPresenterUidRsp> CREATOR = new Creator<GetMultiVideoInfoByPresenterUidRsp>()
    {
        @Override
        public GetMultiVideoInfoByPresenterUidRsp createFromParcel(Parcel parcel)
        {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(byteArray);

            GetMultiVideoInfoByPresenterUidRsp result = new GetMultiVideoInfoByPresenterUidRsp();
            result.readFrom(jis);
            return result;
        }

        @Override
        public GetMultiVideoInfoByPresenterUidRsp[] newArray(int size)
        {
            // Required by Parcelable.Creator; the array elements start as null.
            return new GetMultiVideoInfoByPresenterUidRsp[size];
        }
    };


    public GetMultiVideoInfoByPresenterUidRsp(String sMessage, MultiVideoSyncNotice tStat)
    {
        this.sMessage = sMessage;
        this.tStat = tStat;
    }

    public String className()
    {
        return "HUYA.GetMultiVideoInfoByPresenterUidRsp";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.GetMultiVideoInfoByPresenterUidRsp";
    }
}

/*
 * Holds one optional UserId for a request and converts it to and from JCE bytes, where it sits
 * under tag 0. writeTo and readFrom are the two halves of that encoding. The Parcelable methods
 * reuse them, so a parcel carries only the JCE byte array. readFrom relies on a static template
 * instance shared by every object of the class.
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

public class GetMultiPKSettingReq extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Shared template handed to the stream when tag 0 is decoded; readFrom creates it on first use
     * and then reuses it for every later call.
     */
    public static UserId cache_tUserId;

    @Nullable
    public UserId tUserId = null;

    public GetMultiPKSettingReq()
    {
    }

    /**
     * Returns null instead of throwing if super.clone raises CloneNotSupportedException, so
     * callers must check the result.
     */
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
        _jd.display(tUserId, "tUserId");
    }

    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (null == obj)
            return false;

        // Requires the exact same class, so an instance of a subclass never equals this one even
        // with the same tUserId.
        Class<?> myClass = obj.getClass();
        if (GetMultiPKSettingReq.class != myClass)
            return false;
        GetMultiPKSettingReq other = (GetMultiPKSettingReq) obj;

        return JceUtil.equals(tUserId, other.tUserId);
    }

    public int hashCode()
    {
        // Arrays.hashCode over one element gives 31 + h, where h is JceUtil.hashCode(tUserId).
        int[] ret = new int[1];
        ret[0] = JceUtil.hashCode(tUserId);

        return Arrays.hashCode(ret);
    }

    public void readFrom(JceInputStream _is)
    {
        if (null == cache_tUserId)
            cache_tUserId = new UserId();
        tUserId = _is.read(cache_tUserId, 0, false);
    }

    public void writeTo(JceOutputStream _os)
    {
        // A null tUserId writes nothing, so the encoded bytes lack tag 0, which readFrom reads as
        // optional.
        if (null != tUserId)
            _os.write(tUserId, 0);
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

    public static final Creator<GetMultiPKSettingReq> CREATOR = new Creator<GetMultiPKSettingReq>()
    {
        @Override
        public GetMultiPKSettingReq createFromParcel(Parcel parcel)
        {
            // Reverses writeToParcel by wrapping the stored bytes in a stream and letting readFrom
            // decode tag 0.
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(byteArray);

            GetMultiPKSettingReq result = new GetMultiPKSettingReq();
            result.readFrom(jis);
            return result;
        }

        @Override
        public GetMultiPKSettingReq[] newArray(int size)
        {
            return new GetMultiPKSettingReq[size];
        }
    };


    public GetMultiPKSettingReq(UserId tUserId)
    {
        this.tUserId = tUserId;
    }

    public String className()
    {
        return "HUYA.GetMultiPKSettingReq";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.GetMultiPKSettingReq";
    }

}

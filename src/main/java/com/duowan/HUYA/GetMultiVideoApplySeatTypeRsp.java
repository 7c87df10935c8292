/*
 * Holds a message string under JCE tag 0 and an int iType under tag 1, with no static templates
 * because both are plain values. The Parcelable methods reuse writeTo and readFrom, so a parcel
 * holds only the JCE bytes. equals and hashCode compare both fields.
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

public class GetMultiVideoApplySeatTypeRsp extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Starts as the empty string, but the two-argument constructor can set it to null, which
     * writeTo then skips.
     */
    @Nullable
    public String sMessage = "";
    public int iType = 0;

    public GetMultiVideoApplySeatTypeRsp()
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
        _jd.display(iType, "iType");
    }

    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (null == obj)
            return false;

        Class<?> myClass = obj.getClass();
        // Exact class comparison: a subclass instance is never equal, even with the same sMessage
        // and iType.
        if (GetMultiVideoApplySeatTypeRsp.class != myClass)
            return false;
        GetMultiVideoApplySeatTypeRsp other = (GetMultiVideoApplySeatTypeRsp) obj;

        return (JceUtil.equals(sMessage, other.sMessage)) && (JceUtil.equals(iType, other.iType));
    }

    public int hashCode()
    {
        // The result is 31 * (31 + a) + b for a = JceUtil.hashCode(sMessage) and b =
        // JceUtil.hashCode(iType).
        int[] ret = new int[2];
        ret[0] = JceUtil.hashCode(sMessage);
        ret[1] = JceUtil.hashCode(iType);

        return Arrays.hashCode(ret);
    }

    public void readFrom(JceInputStream _is)
    {
        // Tags are read in the same order writeTo emits them, 0 then 1; iType passes its current
        // value as the fallback for a missing tag 1.
        sMessage = _is.readString(0, false);
        iType = _is.read(iType, 1, false);
    }

    public void writeTo(JceOutputStream _os)
    {
        // Only a non-null sMessage is emitted, whereas iType is always written.
        if (null != sMessage)
            _os.write(sMessage, 0);
        _os.write(iType, 1);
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

    public static final Creator<GetMultiVideoApplySeatTypeRsp> CREATOR = new Creator<GetMultiVideoApplySeatTypeRsp>()
    {
        @Override
        public GetMultiVideoApplySeatTypeRsp createFromParcel(Parcel parcel)
        {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(byteArray);

            GetMultiVideoApplySeatTypeRsp result = new GetMultiVideoApplySeatTypeRsp();
            result.readFrom(jis);
            return result;
        }

        @Override
        public GetMultiVideoApplySeatTypeRsp[] newArray(int size)
        {
            // Array factory required by Parcelable.Creator; its elements start as null.
            return new GetMultiVideoApplySeatTypeRsp[size];
        }
    };


    public GetMultiVideoApplySeatTypeRsp(String sMessage, int iType)
    {
        this.sMessage = sMessage;
        this.iType = iType;
    }

    public String className()
    {
        return "HUYA.GetMultiVideoApplySeatTypeRsp";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.GetMultiVideoApplySeatTypeRsp";
    }
}

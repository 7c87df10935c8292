/*
 * Carries a single optional UserId as a JCE struct, at tag 0, and lets it travel both over the JCE
 * wire format and through Android Parcels. writeTo and readFrom are the one encoding path:
 * writeToParcel encodes with writeTo and stores the bytes as one byte array, and CREATOR reads
 * that array back and hands it to readFrom on a fresh instance. The static cache_tId is shared by
 * every instance and is built lazily on the first readFrom.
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

/**
 * 获取用户全部护航请求
 */
public class GetUserAllGuardianReq extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Null by default; writeTo then emits no tag 0 at all.
     */
    @Nullable
    public UserId tId = null;

    //default initialize var
    public GetUserAllGuardianReq()
    {
    }

    public GetUserAllGuardianReq(UserId tId)
    {
        this.tId = tId;
    }

    public String className()
    {
        return "HUYA.GetUserAllGuardianReq";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.GetUserAllGuardianReq";
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public Object clone()
    {
        // Returns whatever the superclass clone gives; only if that throws
        // CloneNotSupportedException does the empty catch leave null to be returned.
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

    public void readFrom(JceInputStream _is)
    {
        if (cache_tId == null)
        {
            cache_tId = new UserId();
        }
        // Tag 0 must match the tag used in writeTo; false marks the field optional, so a stream
        // without tag 0 is not an error.
        tId = _is.read(cache_tId, 0, false);
    }

    public void writeTo(JceOutputStream _os)
    {
        if (null != tId)
        {
            _os.write(tId, 0);
        }
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
    }

    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (null == o || GetUserAllGuardianReq.class != o.getClass())
        {
            return false;
        }

        GetUserAllGuardianReq t = (GetUserAllGuardianReq)o;
        return (JceUtil.equals(tId, t.tId));
    }

    public int hashCode()
    {
        int[] _hCode = new int[1];
        _hCode[0] = JceUtil.hashCode(tId);

        // Arrays.hashCode of a one-element array is 31 + h, so an instance whose tId hashes to 5
        // gives 36.
        return Arrays.hashCode(_hCode);
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<GetUserAllGuardianReq> CREATOR = new Parcelable.Creator<GetUserAllGuardianReq>()
    {
        @Override
        public GetUserAllGuardianReq createFromParcel(Parcel parcel)
        {
            byte[] data = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);
            GetUserAllGuardianReq o = new GetUserAllGuardianReq();
            o.readFrom(jceInputStream);
            return o;
        }

        @Override
        public GetUserAllGuardianReq[] newArray(int size)
        {
            return new GetUserAllGuardianReq[size];
        }
    };

    public static UserId cache_tId;
}

/*
 * Holds a uid and an optional list of GuardPresenterInfo as a JCE struct, lUid at tag 0 and
 * vPresenterInfo at tag 1, and moves it across Android Parcels by embedding its JCE bytes.
 * writeToParcel runs writeTo and stores the result as a single byte array; CREATOR reverses this
 * by wrapping the array in a JceInputStream and calling readFrom on a new instance. readFrom
 * relies on the static cache_vPresenterInfo, filled once with one sample element and then shared
 * by every instance.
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

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 获取用户全部护航返回
 */
public class GetUserAllGuardianRsp extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Always written by writeTo, so even 0 appears on the wire at tag 0.
     */
    public long lUid = 0L;
    //护卫关系列表
    @Nullable
    public ArrayList<GuardPresenterInfo> vPresenterInfo = null;

    //default initialize var
    public GetUserAllGuardianRsp()
    {
    }

    public GetUserAllGuardianRsp(long lUid, ArrayList<GuardPresenterInfo> vPresenterInfo)
    {
        this.lUid = lUid;
        this.vPresenterInfo = vPresenterInfo;
    }

    public String className()
    {
        return "HUYA.GetUserAllGuardianRsp";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.GetUserAllGuardianRsp";
    }

    @Override
    public int describeContents()
    {
        return 0;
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

    public void readFrom(JceInputStream _is)
    {
        // The current value is passed as the fallback, so if tag 0 is missing lUid keeps what it
        // held, 0 on a fresh instance.
        lUid = _is.read(lUid, 0, false);
        if (cache_vPresenterInfo == null)
        {
            cache_vPresenterInfo = new ArrayList<GuardPresenterInfo>();
            // The one sample element lets the list read know what to decode each entry as, since
            // the element type is erased at run time.
            GuardPresenterInfo _item = new GuardPresenterInfo();
            cache_vPresenterInfo.add(_item);
        }
        vPresenterInfo = _is.read(cache_vPresenterInfo, 1, false);
    }

    public void writeTo(JceOutputStream _os)
    {
        _os.write(lUid, 0);
        // A null list is left out rather than written, so tag 1 is absent and the optional read in
        // readFrom has nothing to decode.
        if (null != vPresenterInfo)
        {
            _os.write(vPresenterInfo, 1);
        }
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lUid, "lUid");
        _ds.display(vPresenterInfo, "vPresenterInfo");
    }

    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (null == o || GetUserAllGuardianRsp.class != o.getClass())
        {
            return false;
        }

        GetUserAllGuardianRsp t = (GetUserAllGuardianRsp)o;
        return (JceUtil.equals(lUid, t.lUid) &&
                JceUtil.equals(vPresenterInfo, t.vPresenterInfo));
    }

    public int hashCode()
    {
        int[] _hCode = new int[2];
        _hCode[0] = JceUtil.hashCode(lUid);
        _hCode[1] = JceUtil.hashCode(vPresenterInfo);

        // For two fields this is 961 + 31*h0 + h1; lUid hashing to 1 and the list to 2 gives 961 +
        // 31 + 2 = 994.
        return Arrays.hashCode(_hCode);
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<GetUserAllGuardianRsp> CREATOR = new Parcelable.Creator<GetUserAllGuardianRsp>()
    {
        @Override
        public GetUserAllGuardianRsp createFromParcel(Parcel parcel)
        {
            byte[] data = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);
            GetUserAllGuardianRsp o = new GetUserAllGuardianRsp();
            o.readFrom(jceInputStream);
            return o;
        }

        @Override
        public GetUserAllGuardianRsp[] newArray(int size)
        {
            return new GetUserAllGuardianRsp[size];
        }
    };

    public static ArrayList<GuardPresenterInfo> cache_vPresenterInfo;
}

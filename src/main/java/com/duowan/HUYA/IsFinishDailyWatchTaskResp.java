/*
 * Response carrying a single int flag at Jce tag 0, convertible to Jce bytes and to Android
 * parcels. writeTo and readFrom both use tag 0, and writeToParcel stores the Jce encoding as one
 * byte array that CREATOR decodes back through readFrom.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class IsFinishDailyWatchTaskResp extends JceStruct implements Cloneable, Parcelable
{
    public int iFlag = 0;//是否观看达到指定聚合任务目标   0 : 未达到 1：已达到


    public IsFinishDailyWatchTaskResp()
    {
    }

    @Override
    public Object clone()
    {
        Object o = null;

        try
        {
            // If super.clone threw, o would stay null and null would be returned.
            o = (IsFinishDailyWatchTaskResp) super.clone();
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
        _ds.display(this.iFlag, "iFlag");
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
        if (IsFinishDailyWatchTaskResp.class != o.getClass())
        {
            return false;
        }

        IsFinishDailyWatchTaskResp t = (IsFinishDailyWatchTaskResp) o;
        // Equality and the hash code below both depend only on iFlag.
        return (JceUtil.equals(this.iFlag, t.iFlag));
    }


    @Override
    public int hashCode()
    {
        int[] _hc = {JceUtil.hashCode(this.iFlag)};
        return Arrays.hashCode(_hc);
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // Tag 0 is not required. Whatever the stream returns for it is assigned to iFlag.
        this.iFlag = _is.read(this.iFlag, 0, false);
    }


    @Override
    public void writeTo(JceOutputStream _os)
    {
        // Written on every encode, so a flag of 0 still appears in the bytes at tag 0.
        _os.write(this.iFlag, 0);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        // The parcel receives the Jce bytes as one byte array, and flags is ignored.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }


    /**
     * Stores the flag with no range check, so values other than 0 and 1 are kept and encoded as
     * given.
     */
    public IsFinishDailyWatchTaskResp(int iFlag)
    {
        this.iFlag = iFlag;
    }

    public String className()
    {
        return "HUYA.IsFinishDailyWatchTaskResp";
    }

    public int describeContents()
    {
        return 0;
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.IsFinishDailyWatchTaskResp";
    }


    public static final Parcelable.Creator<IsFinishDailyWatchTaskResp> CREATOR = new Parcelable.Creator<IsFinishDailyWatchTaskResp>()
    {
        public IsFinishDailyWatchTaskResp createFromParcel(Parcel parcel)
        {
            // Wraps the parcel's byte array in a Jce stream and decodes it into a fresh default
            // instance, the reverse of writeToParcel.
            byte[] _ba = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_ba);
            IsFinishDailyWatchTaskResp _t = new IsFinishDailyWatchTaskResp();
            _t.readFrom(_is);
            return _t;
        }

        public IsFinishDailyWatchTaskResp[] newArray(int size)
        {
            return new IsFinishDailyWatchTaskResp[size];
        }

    };
}

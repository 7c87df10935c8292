/*
 * Response holding an int type at Jce tag 0 and an optional FaceDirectorProgramInfo at tag 1,
 * convertible to Jce bytes and Android parcels. writeTo always emits tag 0 and emits tag 1 only
 * when the program info is set. readFrom reads the tags in the same order, decoding tag 1 against
 * a static program info sample shared by every instance. Parcels hold the Jce encoding as one byte
 * array, which CREATOR decodes back through readFrom.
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

public class IsFaceDirectorRsp extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Written at tag 0 on every encode, even when it holds 0.
     */
    public int iType = 0;
    /**
     * May be null. writeTo then leaves out tag 1.
     */
    @Nullable
    public FaceDirectorProgramInfo tCurrentProgramInfo = null;


    public IsFaceDirectorRsp()
    {
    }

    @Override
    public Object clone()
    {
        Object o = null;

        try
        {
            // If super.clone threw, o would stay null and null would be returned.
            o = (IsFaceDirectorRsp) super.clone();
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
        _ds.display(this.iType, "iType");
        _ds.display(this.tCurrentProgramInfo, "tCurrentProgramInfo");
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

        if (IsFaceDirectorRsp.class != o.getClass())
        {
            return false;
        }

        IsFaceDirectorRsp t = (IsFaceDirectorRsp) o;
        // Both fields are compared through JceUtil, and only an object of exactly this class can
        // match.
        return (JceUtil.equals(this.iType, t.iType)
                && JceUtil.equals(this.tCurrentProgramInfo, t.tCurrentProgramInfo));
    }


    @Override
    public int hashCode()
    {
        // Uses the same two fields as equals, in the same order.
        int[] _hc = {JceUtil.hashCode(this.iType),
                JceUtil.hashCode(this.tCurrentProgramInfo)};
        return Arrays.hashCode(_hc);
    }

    /**
     * Shared sample for decoding tag 1. readFrom creates it lazily on its first call and reuses it
     * afterwards.
     */
    public static FaceDirectorProgramInfo cache_tCurrentProgramInfo;

    @Override
    public void readFrom(JceInputStream _is)
    {
        // iType is read before the sample for tag 1 is prepared. Neither tag is required.
        this.iType = _is.read(this.iType, 0, false);

        if (cache_tCurrentProgramInfo == null)
        {
            cache_tCurrentProgramInfo = new FaceDirectorProgramInfo();
        }

        this.tCurrentProgramInfo = _is.read(cache_tCurrentProgramInfo, 1, false);
    }


    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.iType, 0);

        // For example, new IsFaceDirectorRsp(2, null) encodes tag 0 with 2 and nothing at tag 1.
        if (null != this.tCurrentProgramInfo)
        {
            _os.write(this.tCurrentProgramInfo, 1);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }


    /**
     * Stores both values directly with no checks. A null program info is allowed and is skipped by
     * writeTo.
     */
    public IsFaceDirectorRsp(int iType, FaceDirectorProgramInfo tCurrentProgramInfo)
    {
        this.iType = iType;
        this.tCurrentProgramInfo = tCurrentProgramInfo;
    }

    public String className()
    {
        return "HUYA.IsFaceDirectorRsp";
    }

    public int describeContents()
    {
        return 0;
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.IsFaceDirectorRsp";
    }


    public static final Parcelable.Creator<IsFaceDirectorRsp> CREATOR = new Parcelable.Creator<IsFaceDirectorRsp>()
    {
        public IsFaceDirectorRsp createFromParcel(Parcel parcel)
        {
            // Wraps the parcel's byte array in a Jce stream and fills a fresh default instance via
            // readFrom, the reverse of writeToParcel.
            byte[] _ba = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_ba);
            IsFaceDirectorRsp _t = new IsFaceDirectorRsp();
            _t.readFrom(_is);
            return _t;
        }

        public IsFaceDirectorRsp[] newArray(int size)
        {
            return new IsFaceDirectorRsp[size];
        }

    };
}

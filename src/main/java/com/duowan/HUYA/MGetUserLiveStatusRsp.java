/*
 * Holds the reply to a live-status query, an int status plus an optional GameLiveInfo, and
 * converts it to and from JCE tagged binary with the status at tag 0 and the live info at tag 1.
 * readFrom and writeTo must keep those tag numbers in step. Parceling wraps the same JCE bytes in
 * one byte array, so any tag change alters the parcel format too.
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

public class MGetUserLiveStatusRsp extends JceStruct implements Cloneable, android.os.Parcelable
{
    public int iStatus = 0;

    @Nullable
    public com.duowan.HUYA.GameLiveInfo tGameLiveInfo = null;

    public MGetUserLiveStatusRsp()
    {
    }

    public MGetUserLiveStatusRsp(int iStatus, com.duowan.HUYA.GameLiveInfo tGameLiveInfo)
    {
        this.iStatus = iStatus;
        this.tGameLiveInfo = tGameLiveInfo;
    }

    @Override
    public Object clone()
    {
        // Returns null if super.clone throws CloneNotSupportedException, so callers get no
        // exception.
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
        _os.display(iStatus, "iStatus");
        _os.display(tGameLiveInfo, "tGameLiveInfo");
    }

    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (null == o || MGetUserLiveStatusRsp.class != o.getClass())
        {
            return false;
        }

        MGetUserLiveStatusRsp t = (MGetUserLiveStatusRsp) o;
        return (JceUtil.equals(iStatus, t.iStatus)) && (JceUtil.equals(tGameLiveInfo, t.tGameLiveInfo));
    }

    public int hashCode()
    {
        // Puts the two field hashes into an array and combines them with Arrays.hashCode, matching
        // the fields that equals compares.
        int[] __h = new int[2];
        __h[0] = JceUtil.hashCode(iStatus);
        __h[1] = JceUtil.hashCode(tGameLiveInfo);
        return Arrays.hashCode(__h);
    }

    public void readFrom(JceInputStream _is)
    {
        // The current iStatus is passed as the default for the optional tag 0; on a freshly
        // created object that is 0.
        this.iStatus = _is.read(iStatus, 0, false);
        // A single static GameLiveInfo, created lazily and shared across all instances, serves as
        // the template for decoding tag 1.
        if (cache_tGameLiveInfo == null) {
            cache_tGameLiveInfo = new GameLiveInfo();
        }
        this.tGameLiveInfo = _is.read(cache_tGameLiveInfo, 1, false);
    }

    public void writeTo(JceOutputStream _os)
    {
        _os.write(iStatus, 0);
        // A null tGameLiveInfo writes nothing for tag 1, so the reader finds that optional tag
        // absent.
        if (null != tGameLiveInfo) {
            _os.write(this.tGameLiveInfo, 1);
        }
    }

    public static com.duowan.HUYA.GameLiveInfo cache_tGameLiveInfo;

    public String className()
    {
        return "HUYA.MGetUserLiveStatusRsp";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.MGetUserLiveStatusRsp";
    }

    public static final Parcelable.Creator<MGetUserLiveStatusRsp> CREATOR = new Parcelable.Creator<MGetUserLiveStatusRsp>()
    {
        public MGetUserLiveStatusRsp createFromParcel(Parcel parcel)
        {
            byte[] raw = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(raw);
            MGetUserLiveStatusRsp tmpObj = new MGetUserLiveStatusRsp();
            tmpObj.readFrom(jis);
            return tmpObj;
        }

        public MGetUserLiveStatusRsp[] newArray(int size)
        {
            return new MGetUserLiveStatusRsp[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        // flags is unused; the object is written as its JCE bytes, which createFromParcel reads
        // back through readFrom.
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

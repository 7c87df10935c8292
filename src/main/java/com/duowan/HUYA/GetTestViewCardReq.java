/*
 * Holds a two-field request and moves it between JCE bytes and Android Parcels: a UserId under tag
 * 0 and an int under tag 1. writeTo and readFrom fix the wire layout. writeToParcel and CREATOR
 * reuse them, so a Parcel carries one byte array of JCE-encoded data. readFrom creates the shared
 * static cache_tId on first use and passes it as the type pattern for tag 0.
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

public class GetTestViewCardReq extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Shared by every instance and created lazily on the first readFrom; it only tells the stream
     * what type tag 0 holds.
     */
    public static UserId cache_tId;
    @Nullable
    public UserId tId = null;
    public int iType = 0;

    public GetTestViewCardReq()
    {
    }

    /**
     * Returns null instead of throwing if super.clone raises CloneNotSupportedException.
     */
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return o;
    }

    public String className()
    {
        return "HUYA.GetTestViewCardReq";
    }

    public void display(StringBuilder sb, int level)
    {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.iType, "iType");
    }

    /**
     * Requires the exact same class, so a subclass instance never compares equal; both fields are
     * compared through JceUtil.
     */
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj != null)
        {
            if (GetTestViewCardReq.class != obj.getClass())
            {
                return false;
            }
            GetTestViewCardReq getTestViewCardReq = (GetTestViewCardReq) obj;
            return JceUtil.equals(this.tId, getTestViewCardReq.tId) && JceUtil.equals(this.iType, getTestViewCardReq.iType);
        }
        return false;
    }

    public int hashCode()
    {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iType)});
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.GetTestViewCardReq";
    }

    public void readFrom(JceInputStream jceInputStream)
    {
        if (cache_tId == null)
        {
            cache_tId = new UserId();
        }
        // Tag numbers here must stay in step with writeTo, and the false argument marks each field
        // optional; the current iType is handed in as the value to fall back on.
        this.tId = jceInputStream.read(cache_tId, 0, false);
        this.iType = jceInputStream.read(this.iType, 1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream)
    {
        // A null tId is skipped, so tag 0 is left out of the output; iType is written every time,
        // 0 included.
        if (this.tId != null)
        {
            jceOutputStream.write(this.tId, 0);
        }
        jceOutputStream.write(this.iType, 1);
    }

    public GetTestViewCardReq(UserId tId, int iType)
    {
        this.tId = tId;
        this.iType = iType;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        // The JCE bytes go into the Parcel as one array, which createFromParcel must read back as
        // exactly one array.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<GetTestViewCardReq> CREATOR = new Parcelable.Creator<GetTestViewCardReq>()
    {
        public GetTestViewCardReq createFromParcel(Parcel parcel)
        {
            byte[] array = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // Wraps the array for decoding; readFrom then fills a new default instance using the
            // same tags that writeTo produced.
            jceInputStream.warp(array);
            GetTestViewCardReq getTestViewCardReq = new GetTestViewCardReq();
            getTestViewCardReq.readFrom(jceInputStream);
            return getTestViewCardReq;
        }
        public GetTestViewCardReq[] newArray(int size)
        {
            return new GetTestViewCardReq[size];
        }
    };
}

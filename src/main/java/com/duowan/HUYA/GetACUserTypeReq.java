/*
 * Carries a request for a user's type, made of an optional UserId, a numeric uid and an integer
 * cost, encoded in the Jce tagged binary form at tags 0, 1 and 2. writeTo writes tId only when it
 * is set but always writes both numbers. readFrom reads the tags in the same order, decoding tId
 * with the static cache_tId template. Parcel transport stores the encoded bytes as one byte array,
 * and CREATOR decodes them back.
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

public class GetACUserTypeReq extends JceStruct implements Cloneable, Parcelable
{
    @Nullable
    public UserId tId = null;

    public long lUid = 0;

    /**
     * Defaults to 50, so an instance from the no-argument constructor, including the one
     * createFromParcel starts from, carries that value until it is overwritten.
     */
    public int iCost = 50;

    public GetACUserTypeReq()
    {
    }

    /**
     * Sets all three fields as given; tId may be null.
     */
    public GetACUserTypeReq(@Nullable UserId tId, long lUid, int iCost)
    {
        this.tId = tId;
        this.lUid = lUid;
        this.iCost = iCost;
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException ignored)
        {
        }
        return o;
    }

    public String className()
    {
        return "HUYA.GetACUserTypeReq";
    }

    public void display(StringBuilder stringBuilder, int level)
    {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.iCost, "iCost");
    }

    /**
     * Requires the exact class and equal tId, lUid and iCost.
     */
    public boolean equals(Object obj)
    {
        if(this == obj)
        {
            return true;
        }
        if(null == obj || GetACUserTypeReq.class != obj.getClass())
        {
            return false;
        }
        GetACUserTypeReq getACUserTypeReq = (GetACUserTypeReq)obj;
        return JceUtil.equals(this.tId, getACUserTypeReq.tId) && JceUtil.equals(this.lUid, getACUserTypeReq.lUid) && JceUtil.equals(this.iCost, getACUserTypeReq.iCost);
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.GetACUserTypeReq";
    }

    /**
     * Hashes the three fields that equals checks.
     */
    public int hashCode()
    {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.iCost)});
    }

    public void readFrom(JceInputStream jceInputStream)
    {
        // The shared template is created once for the class and reused by every decode of tag 0.
        if(cache_tId == null)
        {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        // Each number passes its current value in as the default for its tag, so iCost goes in as
        // 50 on an instance built by the no-argument constructor.
        this.lUid = jceInputStream.read(this.lUid, 1, false);
        this.iCost = jceInputStream.read(this.iCost, 2, false);
    }

    /**
     * tId is skipped when null, while lUid and iCost are always written, so the output holds at
     * least tags 1 and 2.
     */
    public void writeTo(JceOutputStream jceOutputStream)
    {
        UserId userId = this.tId;
        if(null != userId)
        {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.lUid, 1);
        jceOutputStream.write(this.iCost, 2);
    }

    public static final Creator<GetACUserTypeReq> CREATOR = new Creator<GetACUserTypeReq>()
    {
        // Decodes the byte array written by writeToParcel into a fresh request.
        public GetACUserTypeReq createFromParcel(Parcel in)
        {
            GetACUserTypeReq result = new GetACUserTypeReq();
            byte[] data = in.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);
            result.readFrom(jceInputStream);
            return result;
        }

        public GetACUserTypeReq[] newArray(int size)
        {
            return new GetACUserTypeReq[size];
        }
    };

    public static UserId cache_tId = null;

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Shares writeTo's encoding and wraps it as one byte array.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        byte[] data = jceOutputStream.toByteArray();
        parcel.writeByteArray(data);
    }
}

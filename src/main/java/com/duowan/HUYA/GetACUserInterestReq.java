/*
 * Carries a request for a user's chosen interests, identified by a UserId structure and a numeric
 * uid, and encodes it in the Jce tagged binary form. writeTo puts tId at tag 0 and lUid at tag 1,
 * and readFrom reads the same tags in the same order. readFrom uses the static cache_tId as the
 * template for decoding the nested UserId. The Parcelable methods wrap that encoding in a single
 * byte array, so a parcel round trip is a Jce encode followed by a decode.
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

/**
 * 获取关注用户兴趣请求
 */
public class GetACUserInterestReq extends JceStruct implements Cloneable, Parcelable
{
    public UserId tId = null;

    // 用户UID
    public long lUid = 0L;

    /**
     * Feeds the initial values through the setters, which leaves tId null and lUid at 0.
     */
    public GetACUserInterestReq()
    {
        setTId(this.tId);
        setLUid(this.lUid);
    }

    public GetACUserInterestReq(UserId tId, long lUid)
    {
        setTId(tId);
        setLUid(lUid);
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
        return "HUYA.GetACUserInterestReq";
    }

    public void display(StringBuilder sb, int level)
    {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.tId, "tId");
        displayer.display(this.lUid, "lUid");
    }

    /**
     * Requires the exact class, then compares tId and lUid through JceUtil.
     */
    public boolean equals(Object o)
    {
        if(this == o)
        {
            return true;
        }
        if(null == o)
        {
            return false;
        }
        if(GetACUserInterestReq.class != o.getClass())
        {
            return false;
        }
        GetACUserInterestReq t = (GetACUserInterestReq)o;
        return (JceUtil.equals(this.tId, t.tId)) && (JceUtil.equals(this.lUid, t.lUid));
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.GetACUserInterestReq";
    }

    public long getLUid()
    {
        return this.lUid;
    }

    public UserId getTId()
    {
        return this.tId;
    }

    /**
     * Combines the hashes of the two fields that equals compares.
     */
    public int hashCode()
    {
        int[] value = { JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lUid) };
        return Arrays.hashCode(value);
    }

    public void readFrom(JceInputStream jceInputStream)
    {
        // cache_tId is created once and shared by all instances; its only role is to tell the
        // stream what structure type to decode at tag 0.
        if(cache_tId == null)
        {
            cache_tId = new UserId();
        }
        setTId(jceInputStream.read(cache_tId, 0, false));
        // The present lUid value is passed in as the default for tag 1.
        setLUid(jceInputStream.read(this.lUid, 1, false));
    }

    public void setLUid(long lUid)
    {
        this.lUid = lUid;
    }

    public void setTId(UserId tId)
    {
        this.tId = tId;
    }

    /**
     * A null tId is left out, so in that case only tag 1 is written; lUid is always written.
     */
    public void writeTo(JceOutputStream jceOutputStream)
    {
        if(null != this.tId)
        {
            jceOutputStream.write(this.tId, 0);
        }
        jceOutputStream.write(this.lUid, 1);
    }

    /**
     * Rebuilds a request from the byte array that writeToParcel stored, going through readFrom.
     */
    public static final Creator<GetACUserInterestReq> CREATOR = new Creator<GetACUserInterestReq>()
    {
        public GetACUserInterestReq createFromParcel(Parcel in)
        {
            GetACUserInterestReq result = new GetACUserInterestReq();
            byte[] data = in.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);
            result.readFrom(jceInputStream);
            return result;
        }

        public GetACUserInterestReq[] newArray(int size)
        {
            return new GetACUserInterestReq[size];
        }
    };

    public static UserId cache_tId;

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Serializes through writeTo, so the parcel form and the Jce form share one encoding.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        byte[] data = jceOutputStream.toByteArray();
        parcel.writeByteArray(data);
    }
}

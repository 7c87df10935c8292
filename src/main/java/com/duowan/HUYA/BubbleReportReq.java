/*
 * Carries a UserId, an int status and a String-to-String map, JCE-encoded under tags 0, 1 and 2.
 * The two reference fields are marked @Nullable, and writeTo leaves out either one when it is null
 * while always writing iOptStatus. readFrom reads the tags in the same order, using two static
 * objects that are built on the first read and shared by all instances. Parceling stores the JCE
 * bytes as one byte array and rebuilds a new instance via readFrom.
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
import java.util.HashMap;
import java.util.Map;

public class BubbleReportReq extends JceStruct implements Cloneable, Parcelable
{
    @Nullable
    public UserId tId = null;
    public int iOptStatus = 0;
    @Nullable
    public Map<String, String> mpExtValue = null;

    public BubbleReportReq()
    {
    }

    /**
     * Returns super.clone(), or null if CloneNotSupportedException is thrown.
     */
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException e)
        {}
        return o;
    }

    public void display(StringBuilder sb, int level)
    {
        JceDisplayer localJceDisplayer = new JceDisplayer(sb, level);
        localJceDisplayer.display(tId, "tId");
        localJceDisplayer.display(iOptStatus, "iOptStatus");
        localJceDisplayer.display(mpExtValue, "mpExtValue");
    }

    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (null == obj)
        {
            return false;
        }
        // Only exactly this class can compare equal; subclasses are rejected here.
        if (BubbleReportReq.class != obj.getClass())
        {
            return false;
        }
        BubbleReportReq localBubbleReportReq = (BubbleReportReq) obj;
        return (JceUtil.equals(tId, localBubbleReportReq.tId)) && (JceUtil.equals(iOptStatus, localBubbleReportReq.iOptStatus)) && (JceUtil.equals(mpExtValue, localBubbleReportReq.mpExtValue));
    }

    public int hashCode()
    {
        // Hashes the same three fields that equals checks, so the two methods stay consistent.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tId), JceUtil.hashCode(iOptStatus), JceUtil.hashCode(mpExtValue)});
    }

    /**
     * Both caches are static, created lazily on the first readFrom, and reused by every instance
     * after that.
     */
    public static UserId cache_tId;
    public static Map<String, String> cache_mpExtValue;

    public void readFrom(JceInputStream paramJceInputStream)
    {
        if (cache_tId == null)
        {
            cache_tId = new UserId();
        }
        tId = paramJceInputStream.read(cache_tId, 0, false);
        iOptStatus = paramJceInputStream.read(iOptStatus, 1, false);
        if (cache_mpExtValue == null)
        {
            // The map is seeded with a single String-to-String entry before it is passed to the
            // stream for tag 2.
            cache_mpExtValue = new HashMap<String, String>();
            String str = "";
            cache_mpExtValue.put(str, "");
        }
        mpExtValue = paramJceInputStream.read(cache_mpExtValue, 2, false);
    }

    public void writeTo(JceOutputStream paramJceOutputStream)
    {
        if (tId != null)
        {
            paramJceOutputStream.write(tId, 0);
        }
        // iOptStatus is a primitive, so it is written unconditionally, while null tId and
        // mpExtValue are skipped.
        paramJceOutputStream.write(iOptStatus, 1);
        if (mpExtValue != null)
        {
            paramJceOutputStream.write(mpExtValue, 2);
        }
    }

    /**
     * Stores the given references directly. Null for tId or mpExtValue makes writeTo omit tag 0 or
     * tag 2.
     */
    public BubbleReportReq(UserId tId, int iOptStatus, Map<String, String> mpExtValue)
    {
        this.tId = tId;
        this.iOptStatus = iOptStatus;
        this.mpExtValue = mpExtValue;
    }

    public String className()
    {
        return "HUYA.BubbleReportReq";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.BubbleReportReq";
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        // flags is ignored. The whole object is carried as its JCE encoding in one byte array.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }
    public static final Creator<BubbleReportReq> CREATOR = new Creator<BubbleReportReq>()
    {
        public BubbleReportReq[] newArray(int size)
        {
            return new BubbleReportReq[size];
        }

        public BubbleReportReq createFromParcel(Parcel source)
        {
            // Reverses writeToParcel: it takes the byte array, gives it to warp, and fills a new
            // instance with readFrom.
            byte[] data = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            BubbleReportReq __var = new BubbleReportReq();
            __var.readFrom(is);
            return __var;
        }
    }
            ;
}

/*
 * Pairs an ACCommRsp result with an order id string. writeTo puts them under tags 0 and 1 and
 * skips either one when it is null; readFrom reads the same tags back. Parcel transport wraps that
 * JCE encoding in one byte array, which writeToParcel writes and CREATOR decodes. The static
 * cache_tRet is shared by all instances and is created on the first readFrom.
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
 * 创建订单响应
 */
public class ACCreateOrderRsp extends JceStruct implements Cloneable, Parcelable
{
    /**
     * 通用返回
     */
    @Nullable
    public ACCommRsp tRet = null;

    /**
     * 订单ID
     */
    @Nullable
    public String sOrderId = "";

    public ACCreateOrderRsp()
    {
    }

    public ACCreateOrderRsp(ACCommRsp tRet, String sOrderId)
    {
        this.tRet = tRet;
        this.sOrderId = sOrderId;
    }

    /**
     * Shallow copy, so tRet stays shared with the original; if the superclass refuses to clone,
     * null is returned.
     */
    @Override
    public Object clone()
    {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder tStringBuilder, int level)
    {
        JceDisplayer tDisplayer = new JceDisplayer(tStringBuilder, level);
        tDisplayer.display(tRet, "tRet");
        tDisplayer.display(sOrderId, "sOrderId");
    }

    @Override
    public boolean equals(Object obj)
    {
        // Checks for an exact class match first, then compares both fields through JceUtil.
        if (this == obj) return true;
        if (obj == null) return false;
        else if (ACCreateOrderRsp.class != obj.getClass()) return false;
        ACCreateOrderRsp other = (ACCreateOrderRsp)obj;
        return (JceUtil.equals(this.tRet, other.tRet)) && (JceUtil.equals(this.sOrderId, other.sOrderId));
    }

    @Override
    public int hashCode()
    {
        return Arrays.hashCode(new int[] {
            JceUtil.hashCode(this.tRet),
        JceUtil.hashCode(this.sOrderId)});
    }

    @Override
    public void readFrom(JceInputStream tis)
    {
        // Created once on the first readFrom of any instance and then reused as the object handed
        // to the stream for tag 0.
        if (null == cache_tRet) {
            cache_tRet = new ACCommRsp();
        }
        this.tRet = tis.read(cache_tRet, 0, false);
        this.sOrderId = tis.readString(1, false);
    }

    @Override
    public void writeTo(JceOutputStream tos)
    {
        if (null != this.tRet) {
            tos.write(this.tRet, 0);
        }
        // A null sOrderId leaves tag 1 out, while the default empty string is still written.
        if (null != this.sOrderId) {
            tos.write(this.sOrderId, 1);
        }
    }

    public static final Creator<ACCreateOrderRsp> CREATOR = new Creator<ACCreateOrderRsp>()
    {
        @Override
        public ACCreateOrderRsp createFromParcel(Parcel source)
        {
            byte[] data = source.createByteArray();
            com.duowan.taf.jce.JceInputStream jceStream = new com.duowan.taf.jce.JceInputStream();
            jceStream.warp(data);
            ACCreateOrderRsp ret = new ACCreateOrderRsp();
            ret.readFrom(jceStream);
            return ret;
        }

        @Override
        public ACCreateOrderRsp[] newArray(int size)
        {
            return new ACCreateOrderRsp[size];
        }
    };

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Encodes through writeTo into a fresh JceOutputStream and stores the bytes as one array,
     * which createFromParcel reads back with createByteArray.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        com.duowan.taf.jce.JceOutputStream jceStream = new com.duowan.taf.jce.JceOutputStream();
        this.writeTo(jceStream);
        byte[] data = jceStream.toByteArray();
        dest.writeByteArray(data);
    }

    public String className()
    {
        return "HUYA.ACCreateOrderRsp";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.ACCreateOrderRsp";
    }

    public static ACCommRsp cache_tRet = null;
}

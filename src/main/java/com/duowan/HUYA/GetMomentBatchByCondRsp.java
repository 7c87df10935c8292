/*
 * Carries two optional maps from Long keys to MomentInfo and moves them through JCE tag-based
 * encoding and Android Parcels. writeTo emits each non-null map under its tag, 0 and then 1, and
 * readFrom reads the same tags back in the same order. readFrom uses static template maps, built
 * on the first read, to tell the stream the key and value types. The Parcel path just wraps the
 * JCE byte form, so writeToParcel and CREATOR depend on writeTo and readFrom keeping the same
 * tags.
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

/**
 * 条件批量获取动态详情响应
 */

public class GetMomentBatchByCondRsp extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Encoded under tag 0, and left out of the encoding entirely when null.
     */
    @Nullable
    public Map<Long, MomentInfo> mpMomId2Moment = null;
    /**
     * Encoded under tag 1, and skipped on write when null.
     */
    @Nullable
    public Map<Long, MomentInfo> mpVid2Moment = null;

    public GetMomentBatchByCondRsp()
    {
    }

    public GetMomentBatchByCondRsp(Map<Long, MomentInfo> mpMomId2Moment, Map<Long, MomentInfo> mpVid2Moment)
    {
        this.mpMomId2Moment = mpMomId2Moment;
        this.mpVid2Moment = mpVid2Moment;
    }

    @Override
    public Object clone()
    {
        // The catch swallows CloneNotSupportedException, so a failed clone gives the caller null
        // instead of an exception.
        try
        {
            return super.clone();
        }
        catch (CloneNotSupportedException e)
        {

        }

        return null;
    }

    /**
     * 展示字段
     */
    @Override
    public void display(StringBuilder sb, int indentLevel)
    {
        // Writes each map with its label into sb at the given indent, in tag order.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, indentLevel);
        jceDisplayer.display(this.mpMomId2Moment, "mpMomId2Moment");
        jceDisplayer.display(this.mpVid2Moment, "mpVid2Moment");
    }

    /**
     * 比较对象
     */
    @Override
    public boolean equals(Object other)
    {
        if (this == other)
        {
            return true;
        }
        if (null != other)
        {
            // Compares exact classes, so an instance of a subclass never equals this type, even
            // with equal maps.
            if (GetMomentBatchByCondRsp.class == other.getClass())
            {
                GetMomentBatchByCondRsp o = (GetMomentBatchByCondRsp) other;

                return JceUtil.equals(this.mpMomId2Moment, o.mpMomId2Moment) && JceUtil.equals(this.mpVid2Moment, o.mpVid2Moment);
            }
        }

        return false;
    }

    /**
     * Hashes the same fields that equals compares, in the same order, so equal objects give equal
     * codes. Arrays.hashCode folds them as 31*(31+h0)+h1; for example, field hashes 2 and 3 give
     * 31*33+3 = 1026.
     */
    @Override
    public int hashCode()
    {
        //按照成员依次进行hash，生成一个hashCode
        int hashCode = Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.mpMomId2Moment)
                , JceUtil.hashCode(this.mpVid2Moment)
        });
        return hashCode;
    }


    /**
     * 流反序列化
     */
    @Override
    public void readFrom(JceInputStream inputStream)
    {
        // The template is built once and shared by every instance through a static field. Its
        // single 0L key and empty MomentInfo only show the stream what key and value types to
        // decode.
        if (null == cache_mpMomId2Moment)
        {
            cache_mpMomId2Moment = new HashMap<>();
            MomentInfo var_cache_mpMomId2Moment = new MomentInfo();
            cache_mpMomId2Moment.put(0L, var_cache_mpMomId2Moment);
        }
        // The false flag marks tag 0 as optional, so a stream without it does not fail here.
        this.mpMomId2Moment = inputStream.read(cache_mpMomId2Moment, 0, false);

        if (null == cache_mpVid2Moment)
        {
            cache_mpVid2Moment = new HashMap<>();
            MomentInfo var_cache_mpVid2Moment = new MomentInfo();
            cache_mpVid2Moment.put(0L, var_cache_mpVid2Moment);
        }
        // Read after tag 0, in the same order that writeTo uses.
        this.mpVid2Moment = inputStream.read(cache_mpVid2Moment, 1, false);
    }

    /**
     * 写流
     */
    @Override
    public void writeTo(JceOutputStream outputStream)
    {
        // Null maps are not written, so a round trip leans on the optional reads in readFrom for
        // the missing tags.
        if (null != this.mpMomId2Moment)
        {
            outputStream.write(this.mpMomId2Moment, 0);
        }
        if (null != this.mpVid2Moment)
        {
            outputStream.write(this.mpVid2Moment, 1);
        }
    }

    public String className()
    {
        return "HUYA.GetMomentBatchByCondRsp";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.GetMomentBatchByCondRsp";
    }


    @Override
    public int describeContents()
    {
        // Returns 0 because the Parcel carries only a byte array and no special objects such as
        // file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The Parcel gets only the JCE byte form of this object, and flags is not used.
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    /**
     * Type templates for readFrom, shared by all instances; they stay null until the first read
     * fills them.
     */
    public static Map<Long, MomentInfo> cache_mpMomId2Moment;
    public static Map<Long, MomentInfo> cache_mpVid2Moment;
    public static final Creator<GetMomentBatchByCondRsp> CREATOR = new Creator<GetMomentBatchByCondRsp>()
    {
        @Override
        public GetMomentBatchByCondRsp createFromParcel(Parcel source)
        {
            // Reverses writeToParcel: it takes the byte array, wraps it as a JCE stream and
            // decodes it into a fresh instance.
            byte[] in = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(in);
            GetMomentBatchByCondRsp out = new GetMomentBatchByCondRsp();
            out.readFrom(is);
            return out;
        }

        @Override
        public GetMomentBatchByCondRsp[] newArray(int size)
        {
            return new GetMomentBatchByCondRsp[size];
        }
    };
}

/*
 * Response carrying one optional map from Long keys to MomentInfo, encoded under JCE tag 0 and
 * passed across Parcels as that byte encoding. readFrom decodes against a static template map
 * built on the first read. writeToParcel and CREATOR rely on writeTo and readFrom to do the actual
 * encoding and decoding.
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
 * 根据vid批量获取动态详情响应
 */

public class GetMomentBatchByVidRsp extends JceStruct implements Cloneable, Parcelable
{
    /**
     * The only field. It sits under tag 0 and is omitted from the encoding when null.
     */
    @Nullable
    public Map<Long, MomentInfo> mCommentInfo = null;

    public GetMomentBatchByVidRsp()
    {
    }

    public GetMomentBatchByVidRsp(Map<Long, MomentInfo> mCommentInfo)
    {
        this.mCommentInfo = mCommentInfo;
    }

    @Override
    public Object clone()
    {
        // A CloneNotSupportedException is swallowed here, so the caller then receives null.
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
        JceDisplayer jceDisplayer = new JceDisplayer(sb, indentLevel);
        jceDisplayer.display(this.mCommentInfo, "mCommentInfo");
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
            // Exact class check, so a subclass with the same map is still not equal.
            if (GetMomentBatchByVidRsp.class == other.getClass())
            {
                GetMomentBatchByVidRsp o = (GetMomentBatchByVidRsp) other;

                return JceUtil.equals(this.mCommentInfo, o.mCommentInfo);
            }
        }

        return false;
    }

    /**
     * With one field, Arrays.hashCode gives 31 + h; a map hash of 5, for example, yields 36.
     */
    @Override
    public int hashCode()
    {
        //按照成员依次进行hash，生成一个hashCode
        int hashCode = Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.mCommentInfo)
        });
        return hashCode;
    }


    /**
     * 流反序列化
     */
    @Override
    public void readFrom(JceInputStream inputStream)
    {
        // The template map is built once and kept in a static field. Its 0L key and empty
        // MomentInfo only describe the key and value types to the stream.
        if (null == cache_mCommentInfo)
        {
            cache_mCommentInfo = new HashMap<>();
            MomentInfo var_cache_mCommentInfo = new MomentInfo();
            cache_mCommentInfo.put(0L, var_cache_mCommentInfo);
        }
        // Tag 0 is read as optional, so a stream that lacks it does not fail here.
        this.mCommentInfo = inputStream.read(cache_mCommentInfo, 0, false);
    }

    /**
     * 写流
     */
    @Override
    public void writeTo(JceOutputStream outputStream)
    {
        // A null map writes nothing, which leaves the encoded body empty.
        if (null != this.mCommentInfo)
        {
            outputStream.write(this.mCommentInfo, 0);
        }
    }

    public String className()
    {
        return "HUYA.GetMomentBatchByVidRsp";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.GetMomentBatchByVidRsp";
    }


    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The Parcel payload is the JCE bytes from writeTo; flags is not consulted.
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    /**
     * Shared by all instances; null until readFrom first runs.
     */
    public static Map<Long, MomentInfo> cache_mCommentInfo;
    public static final Creator<GetMomentBatchByVidRsp> CREATOR = new Creator<GetMomentBatchByVidRsp>()
    {
        @Override
        public GetMomentBatchByVidRsp createFromParcel(Parcel source)
        {
            // Rebuilds an instance from the byte array that writeToParcel stored.
            byte[] in = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(in);
            GetMomentBatchByVidRsp out = new GetMomentBatchByVidRsp();
            out.readFrom(is);
            return out;
        }

        @Override
        public GetMomentBatchByVidRsp[] newArray(int size)
        {
            return new GetMomentBatchByVidRsp[size];
        }
    };
}

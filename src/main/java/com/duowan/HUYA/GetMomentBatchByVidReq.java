/*
 * Request holding an optional UserId, an optional list of Long video ids and an int flag, encoded
 * under JCE tags 0, 1 and 2 and carried across Parcels as that byte encoding. readFrom decodes the
 * object and list fields against lazily built static templates. It reads the int with its current
 * value passed in as the default. writeToParcel and CREATOR go through writeTo and readFrom, so
 * both must keep the same tag numbers.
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

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 通过vid信息列表获取动态批量请求接口
 */

public class GetMomentBatchByVidReq extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Tag 0; a null UserId is left out of the encoding.
     */
    @Nullable
    public UserId tId = null;
    /**
     * Tag 1; a null list is left out of the encoding, while an empty one is still written.
     */
    @Nullable
    public ArrayList<Long> vVideoId = null;
    /**
     * Tag 2. It is written on every call, even when it is 0.
     */
    public int iFreeFlag = 0;

    public GetMomentBatchByVidReq()
    {
    }

    public GetMomentBatchByVidReq(UserId tId, ArrayList<Long> vVideoId, int iFreeFlag)
    {
        this.tId = tId;
        this.vVideoId = vVideoId;
        this.iFreeFlag = iFreeFlag;
    }

    @Override
    public Object clone()
    {
        // The catch turns a CloneNotSupportedException into a null result for the caller.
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
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.vVideoId, "vVideoId");
        jceDisplayer.display(this.iFreeFlag, "iFreeFlag");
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
            // Compares exact classes, so subclass instances never compare equal.
            if (GetMomentBatchByVidReq.class == other.getClass())
            {
                GetMomentBatchByVidReq o = (GetMomentBatchByVidReq) other;

                return JceUtil.equals(this.tId, o.tId) && JceUtil.equals(this.vVideoId, o.vVideoId) && JceUtil.equals(this.iFreeFlag, o.iFreeFlag);
            }
        }

        return false;
    }

    /**
     * Hashes the three fields in the order that equals compares them, so equal requests give equal
     * hash codes.
     */
    @Override
    public int hashCode()
    {
        //按照成员依次进行hash，生成一个hashCode
        int hashCode = Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.tId)
                , JceUtil.hashCode(this.vVideoId)
                , JceUtil.hashCode(this.iFreeFlag)
        });
        return hashCode;
    }


    /**
     * 流反序列化
     */
    @Override
    public void readFrom(JceInputStream inputStream)
    {
        // The UserId template is created on the first read and then reused by every later read
        // across all instances.
        if (null == cache_tId)
        {
            cache_tId = new UserId();
        }
        this.tId = inputStream.read(cache_tId, 0, false);

        if (null == cache_vVideoId)
        {
            // The single 0L element only shows the stream that the list elements are Long values.
            cache_vVideoId = new ArrayList<>();
            cache_vVideoId.add(0L);
        }
        this.vVideoId = inputStream.read(cache_vVideoId, 1, false);

        // The current field value is passed as the fallback, so a new instance keeps 0 when tag 2
        // is absent from the stream.
        this.iFreeFlag = inputStream.read(this.iFreeFlag, 2, false);
    }

    /**
     * 写流
     */
    @Override
    public void writeTo(JceOutputStream outputStream)
    {
        if (null != this.tId)
        {
            outputStream.write(this.tId, 0);
        }
        if (null != this.vVideoId)
        {
            outputStream.write(this.vVideoId, 1);
        }
        // Unlike the two reference fields, the int has no null check and is always encoded.
        outputStream.write(this.iFreeFlag, 2);
    }

    public String className()
    {
        return "HUYA.GetMomentBatchByVidReq";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.GetMomentBatchByVidReq";
    }


    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The Parcel holds the JCE byte form produced by writeTo, and flags is ignored.
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public static UserId cache_tId;
    /**
     * Static list template for readFrom, null until the first decode.
     */
    public static ArrayList<Long> cache_vVideoId;
    public static final Creator<GetMomentBatchByVidReq> CREATOR = new Creator<GetMomentBatchByVidReq>()
    {
        @Override
        public GetMomentBatchByVidReq createFromParcel(Parcel source)
        {
            // Decodes the byte array written by writeToParcel into a new request through readFrom.
            byte[] in = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(in);
            GetMomentBatchByVidReq out = new GetMomentBatchByVidReq();
            out.readFrom(is);
            return out;
        }

        @Override
        public GetMomentBatchByVidReq[] newArray(int size)
        {
            return new GetMomentBatchByVidReq[size];
        }
    };
}

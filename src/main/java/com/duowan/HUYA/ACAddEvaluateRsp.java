/*
 * Wraps a single ACCommRsp result at JCE tag 0. readFrom decodes it using a static cache_tRet
 * template that is created on first use and shared across instances, and writeTo emits it only
 * when it is non-null. writeToParcel and CREATOR carry the same JCE bytes through an Android
 * parcel, so the parcel form is exactly the writeTo encoding. equals and hashCode depend only on
 * tRet.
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
 * 增加评价提交响应
 */
public class ACAddEvaluateRsp extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Type template for decoding tag 0; it is static and public, shared by all instances, and
     * created by readFrom the first time it is null.
     */
    public static ACCommRsp cache_tRet;

    /**
     * 通用返回结果
     */
    @Nullable
    public ACCommRsp tRet = null;

    public ACAddEvaluateRsp()
    {
    }

    /**
     * Delegates to super.clone(); returns null if CloneNotSupportedException is thrown.
     */
    public Object clone()
    {
        Object fallback = null;

        try
        {
            Object copy = super.clone();
            return copy;
        }
        catch (CloneNotSupportedException e)
        {
            return fallback;
        }
    }

    /**
     * Prints only tRet, labelled tRet, at the given level.
     */
    public void display(StringBuilder builder, int level)
    {
        (new JceDisplayer(builder, level)).display(this.tRet, "tRet");
    }

    /**
     * Requires exactly this runtime class; equality then rests entirely on JceUtil.equals of the
     * two tRet values.
     */
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        else
        {
            if (o != null)
            {
                Class otherClass = o.getClass();
                Class thisClass = ACAddEvaluateRsp.class;

                if (thisClass == otherClass)
                {
                    ACAddEvaluateRsp other = (ACAddEvaluateRsp)o;

                    if (!JceUtil.equals(this.tRet, other.tRet))
                    {
                        return false;
                    }
                    else
                    {
                        return true;
                    }
                }
                else
                {
                    return false;
                }
            }
            else
            {
                return false;
            }
        }
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.ACAddEvaluateRsp";
    }

    /**
     * With one field, Arrays.hashCode gives 31+h, for example 36 when tRet hashes to 5.
     */
    public int hashCode()
    {
        int[] hashes = new int[1];
        hashes[0] = JceUtil.hashCode(this.tRet);
        return Arrays.hashCode(hashes);
    }

    /**
     * The static template is created before its first use, because stream.read needs it to know
     * which struct type to build for tag 0.
     */
    public void readFrom(JceInputStream stream)
    {
        if (cache_tRet == null)
        {
            cache_tRet = new ACCommRsp();
        }

        this.tRet = stream.read(cache_tRet, 0, false);
    }

    /**
     * When tRet is null nothing is written, so the encoded struct is empty.
     */
    public void writeTo(JceOutputStream stream)
    {
        ACCommRsp ret = this.tRet;

        if (ret != null)
        {
            stream.write(ret, 0);
        }
    }

    public static final Creator<ACAddEvaluateRsp> CREATOR = new Creator<ACAddEvaluateRsp>()
    {
        // Decodes the byte array from writeToParcel into a new instance; this may create
        // cache_tRet on the first call.
        public ACAddEvaluateRsp createFromParcel(Parcel p) {
            byte[] old_buffer = p.createByteArray();
            JceInputStream jis=new JceInputStream();
            jis.warp(old_buffer);
            ACAddEvaluateRsp old_result=new ACAddEvaluateRsp();
            old_result.readFrom(jis);
            return old_result;
        }

        public ACAddEvaluateRsp[] newArray(int size) {
            return new ACAddEvaluateRsp[size];
        }

    };
    public String className()
    {
        return "HUYA.ACAddEvaluateRsp";
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel p, int flag)
    {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        p.writeByteArray(jos.toByteArray());
    }

    /**
     * tRet is stored as the passed reference and may be null, in which case writeTo writes
     * nothing.
     */
    public ACAddEvaluateRsp(ACCommRsp tRet)
    {
        this();
        this.tRet = tRet;
    }
}

/*
 * Holds a list of goods details and converts it to and from the Jce tagged format under tag 0.
 * Android parceling carries the same Jce bytes as one byte array. readFrom depends on a static
 * list template shared by all instances.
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

public class MomentGoodsInfo extends JceStruct implements Cloneable, Parcelable
{
    //产品信息
    @Nullable
    public java.util.ArrayList<GoodsDetail> vDetail = null;

    public MomentGoodsInfo()
    {
    }

    public MomentGoodsInfo(java.util.ArrayList<GoodsDetail> vDetail)
    {
        this.vDetail = vDetail;
    }

    /**
     * Writes the Jce encoding as a single byte array, which createFromParcel reads back before
     * calling readFrom.
     */
    public void writeToParcel(Parcel out, int flags)
    {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] pdata = _os.toByteArray();
        out.writeByteArray(pdata);
    }

    public static final Creator<MomentGoodsInfo> CREATOR = new Creator<MomentGoodsInfo>()
    {

        public MomentGoodsInfo createFromParcel(Parcel in)
        {
            byte[] pdata;
            pdata = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(pdata);
            MomentGoodsInfo _jce_struct = new MomentGoodsInfo();
            _jce_struct.readFrom(_is);
            return _jce_struct;
        }

        public MomentGoodsInfo[] newArray(int size)
        {
            return new MomentGoodsInfo[size];
        }
    };

    public int describeContents()
    {
        return 0;
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        } catch (CloneNotSupportedException ex)
        {
        }
        return o;
    }

    /**
     * A null list writes nothing, so the reader sees tag 0 as missing. An empty but non-null list
     * is still passed to the stream.
     */
    public void writeTo(JceOutputStream _os)
    {
        if (null != this.vDetail)
        {
            _os.write(this.vDetail, 0);
        }
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vDetail, "vDetail");
    }

    /**
     * Equal only to an object of exactly this class whose vDetail matches through JceUtil.equals.
     */
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (null == o)
        {
            return false;
        }
        if (MomentGoodsInfo.class != o.getClass())
        {
            return false;
        }
        MomentGoodsInfo t = (MomentGoodsInfo) o;
        return (JceUtil.equals(this.vDetail, t.vDetail));
    }

    /**
     * With the single list field, the result is 31 + JceUtil.hashCode(vDetail).
     */
    @Override
    public int hashCode()
    {
        return Arrays.hashCode(new int[]{
            JceUtil.hashCode(this.vDetail)
        });
    }

    public void readFrom(JceInputStream _is)
    {
        // The template list holds one GoodsDetail so the stream has a sample of the element type.
        // It is built on the first read only and shared afterwards.
        if (null == cache_vDetail)
        {
            cache_vDetail = new java.util.ArrayList<GoodsDetail>();
            GoodsDetail detail = new GoodsDetail();
            cache_vDetail.add(detail);
        }
        this.vDetail = _is.read(cache_vDetail, 0, false);
    }

    public String className()
    {
        return "HUYA.MomentGoodsInfo";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.MomentGoodsInfo";
    }

    public static java.util.ArrayList<GoodsDetail> cache_vDetail;
}

/*
 * Carries one decoration entry as a type number plus a byte payload, and converts it to and from
 * the Jce tagged format. writeTo and readFrom share tags 0 and 1. Parceling wraps the same Jce
 * bytes in a single byte array, and readFrom relies on one static byte-array template.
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

//动态通用修饰信息
public class MomentDecorationItem extends JceStruct implements Cloneable, Parcelable
{
    //类型
    public int iType = 0;

    //数据
    @Nullable
    public byte[] vData = null;

    public MomentDecorationItem()
    {
    }

    public MomentDecorationItem(int iType, byte[] vData)
    {
        this.iType = iType;
        this.vData = vData;
    }

    /**
     * Packs the Jce encoding of this item as one byte array, and createFromParcel reads it back
     * the same way.
     */
    public void writeToParcel(Parcel out, int flags)
    {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] pdata = _os.toByteArray();
        out.writeByteArray(pdata);
    }

    public static final Creator<MomentDecorationItem> CREATOR = new Creator<MomentDecorationItem>()
    {

        public MomentDecorationItem createFromParcel(Parcel in)
        {
            byte[] pdata;
            pdata = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(pdata);
            MomentDecorationItem _jce_struct = new MomentDecorationItem();
            _jce_struct.readFrom(_is);
            return _jce_struct;
        }

        public MomentDecorationItem[] newArray(int size)
        {
            return new MomentDecorationItem[size];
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
     * iType is always written at tag 0, even when it is 0, while vData is skipped when null. For
     * example, new MomentDecorationItem(3, null) produces only the tag-0 field holding 3.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.iType, 0);
        if (null != this.vData)
        {
            _os.write(this.vData, 1);
        }
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iType, "iType");
        _ds.display(this.vData, "vData");
    }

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
        if (MomentDecorationItem.class != o.getClass())
        {
            return false;
        }
        MomentDecorationItem t = (MomentDecorationItem) o;
        return (JceUtil.equals(this.iType, t.iType))
            && (JceUtil.equals(this.vData, t.vData));
    }

    /**
     * For two values a and b, Arrays.hashCode gives 31 * (31 + a) + b. Here a and b are
     * JceUtil.hashCode of iType and vData, the same fields equals compares.
     */
    @Override
    public int hashCode()
    {
        return Arrays.hashCode(new int[]{
            JceUtil.hashCode(this.iType),
            JceUtil.hashCode(this.vData)
        });
    }

    /**
     * The current iType is passed in along with the tag, and false marks both tags as not
     * required.
     */
    public void readFrom(JceInputStream _is)
    {
        this.iType = _is.read(this.iType, 0, false);
        // cache_vData is a one-byte template shared by all instances and built on the first read
        // only. It tells the stream to decode tag 1 as a byte array.
        if (null == cache_vData)
        {
            cache_vData = new byte[1];
            cache_vData[0] = 0;
        }
        this.vData = _is.read(cache_vData, 1, false);
    }

    public String className()
    {
        return "HUYA.MomentDecorationItem";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.MomentDecorationItem";
    }

    public static byte[] cache_vData;
}

/*
 * Holds the reply to a third-party bind request, which carries one optional CommonResponseHeader
 * at JCE tag 0. writeTo and readFrom convert the struct to and from the JCE wire form. The
 * Parcelable methods reuse that pair, so a Parcel holds the JCE bytes as one byte array. equals,
 * hashCode and display look only at the header.
 */
package com.duowan.HUYAOpenUDB;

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
 * 第三方绑定返回
 */
public class ThirdLoginBindResp extends JceStruct implements Cloneable, Parcelable
{
    /**
     * One instance is shared by all objects of this class and is created on the first readFrom. It
     * is only handed to the stream as the template for decoding tag 0.
     */
    public static CommonResponseHeader cache_commonResponseHeader = null;

    /**
     * When this is null, writeTo emits nothing and the encoded struct is empty.
     */
    @Nullable
    public CommonResponseHeader commonResponseHeader = null;

    public ThirdLoginBindResp()
    {
    }

    public ThirdLoginBindResp(CommonResponseHeader commonResponseHeader)
    {
        this.commonResponseHeader = commonResponseHeader;
    }

    public Object clone()
    {
        try
        {
            // The class implements Cloneable, so the null return below is reached only if
            // super.clone throws.
            return super.clone();
        }
        catch(CloneNotSupportedException e)
        {
        }
        return null;
    }

    public String className()
    {
        return "HUYAOpenUDB.ThirdLoginBindResp";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYAOpenUDB.ThirdLoginBindResp";
    }

    public void display(StringBuilder sb, int level)
    {
        JceDisplayer display = new JceDisplayer(sb, level);
        display.display(this.commonResponseHeader, "commonResponseHeader");
    }

    public boolean equals(Object o)
    {
        if (this == o) return true;
        // The classes must match exactly, so an instance of a subclass never equals this one.
        if (null != o && ThirdLoginBindResp.class == o.getClass())
        {
            ThirdLoginBindResp other = (ThirdLoginBindResp) o;
            return JceUtil.equals(this.commonResponseHeader, other.commonResponseHeader);
        }
        return false;
    }

    public int hashCode()
    {
        // Arrays.hashCode starts at 1 and multiplies by 31 per element, so a header hash h gives
        // 31 + h.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(commonResponseHeader)});
    }

    public void readFrom(JceInputStream jis)
    {
        if (null == cache_commonResponseHeader)
        {
            cache_commonResponseHeader = new CommonResponseHeader();
        }
        // The false flag reads tag 0 as optional, which matches writeTo skipping a null header.
        this.commonResponseHeader = jis.read(cache_commonResponseHeader, 0, false);
    }

    public void writeTo(JceOutputStream jos)
    {
        if (this.commonResponseHeader != null)
        {
            jos.write(this.commonResponseHeader, 0);
        }
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags)
    {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        // The whole struct goes into the Parcel as one length-prefixed byte array, which CREATOR
        // reads back with createByteArray. The flags argument is not used.
        dest.writeByteArray(jos.toByteArray());
    }

    public static final Creator<ThirdLoginBindResp> CREATOR = new Creator<ThirdLoginBindResp>()
    {
        public ThirdLoginBindResp createFromParcel(Parcel in)
        {
            byte[] buf = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            ThirdLoginBindResp data = new ThirdLoginBindResp();
            data.readFrom(jis);
            return data;
        }

        public ThirdLoginBindResp[] newArray(int size)
        {
            return new ThirdLoginBindResp[size];
        }
    };
}

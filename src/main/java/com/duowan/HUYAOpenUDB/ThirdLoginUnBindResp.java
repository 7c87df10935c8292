/*
 * Holds the reply to a third-party unbind request, which is one CommonResponseHeader at JCE tag 0.
 * Unlike the bind reply, this struct treats the header as mandatory in both directions. readFrom
 * asks for tag 0 as required, and writeTo writes it with no null check. The Parcelable methods
 * carry the same JCE bytes as one byte array, so a Parcel round trip passes through writeTo and
 * readFrom.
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
 * 第三方解绑返回
 */
public class ThirdLoginUnBindResp extends JceStruct implements Cloneable, Parcelable
{
    /**
     * This shared template for decoding tag 0 is created once, on the first readFrom.
     */
    public static CommonResponseHeader cache_commonResponseHeader = null;

    /**
     * The field is annotated nullable, yet writeTo passes it to the stream even when it is null.
     */
    @Nullable
    public CommonResponseHeader commonResponseHeader = null;

    public ThirdLoginUnBindResp()
    {
    }

    public ThirdLoginUnBindResp(CommonResponseHeader commonResponseHeader)
    {
        this.commonResponseHeader = commonResponseHeader;
    }

    public Object clone()
    {
        try
        {
            return super.clone();
        }
        catch(CloneNotSupportedException e)
        {
        }
        return null;
    }

    public String className()
    {
        return "HUYAOpenUDB.ThirdLoginUnBindResp";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYAOpenUDB.ThirdLoginUnBindResp";
    }

    public void display(StringBuilder sb, int level)
    {
        JceDisplayer display = new JceDisplayer(sb, level);
        display.display(this.commonResponseHeader, "commonResponseHeader");
    }

    public boolean equals(Object o)
    {
        if (this == o) return true;
        // The classes must match exactly, so subclasses never compare equal.
        if (null != o && ThirdLoginUnBindResp.class == o.getClass())
        {
            ThirdLoginUnBindResp other = (ThirdLoginUnBindResp) o;
            return JceUtil.equals(this.commonResponseHeader, other.commonResponseHeader);
        }
        return false;
    }

    public int hashCode()
    {
        // A header hash h gives 31 + h.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(commonResponseHeader)});
    }

    public void readFrom(JceInputStream jis)
    {
        if (null == cache_commonResponseHeader)
        {
            cache_commonResponseHeader = new CommonResponseHeader();
        }
        // The true flag marks tag 0 as required when decoding, so it is in step with the
        // unconditional write below.
        this.commonResponseHeader = jis.read(cache_commonResponseHeader, 0, true);
    }

    public void writeTo(JceOutputStream jos)
    {
        jos.write(this.commonResponseHeader, 0);
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags)
    {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        // The flags argument is unused, and createFromParcel reads this one byte array back.
        dest.writeByteArray(jos.toByteArray());
    }

    public static final Creator<ThirdLoginUnBindResp> CREATOR = new Creator<ThirdLoginUnBindResp>()
    {
        public ThirdLoginUnBindResp createFromParcel(Parcel in)
        {
            byte[] buf = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            ThirdLoginUnBindResp data = new ThirdLoginUnBindResp();
            data.readFrom(jis);
            return data;
        }

        public ThirdLoginUnBindResp[] newArray(int size)
        {
            return new ThirdLoginUnBindResp[size];
        }
    };
}

/*
 * Describes a request to undo a third-party login binding. It has three optional parts: a
 * CommonRequestHeader at JCE tag 0, LoginStateData at tag 1 and UnBindInfo at tag 2. writeTo emits
 * only the non-null parts in tag order, and readFrom reads the same tags back, so the tag numbers
 * in the two methods must stay in step. The Parcelable methods wrap that JCE encoding in one byte
 * array. equals, hashCode and display cover all three parts.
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
 * 第三方解绑
 */
public class ThirdLoginUnBindReq extends JceStruct implements Cloneable, Parcelable
{
    /**
     * These template objects are shared by all instances. Each is created on the first readFrom
     * and passed to the stream when its tag is decoded.
     */
    public static CommonRequestHeader cache_commonRequestHeader = null;
    public static LoginStateData cache_loginStateData = null;
    public static UnBindInfo cache_unBindInfo = null;

    /**
     * Each part is nullable, and writeTo leaves out any part that is null.
     */
    @Nullable
    public CommonRequestHeader commonRequestHeader = null;
    @Nullable
    public LoginStateData loginStateData = null;
    @Nullable
    public UnBindInfo unBindInfo = null;

    public ThirdLoginUnBindReq()
    {
    }

    public ThirdLoginUnBindReq(CommonRequestHeader commonRequestHeader, LoginStateData loginStateData, UnBindInfo unBindInfo)
    {
        this.commonRequestHeader = commonRequestHeader;
        this.loginStateData = loginStateData;
        this.unBindInfo = unBindInfo;
    }

    public Object clone()
    {
        try
        {
            // Because the class implements Cloneable, the null return below needs super.clone to
            // throw.
            return super.clone();
        }
        catch(CloneNotSupportedException e)
        {
        }
        return null;
    }

    public String className()
    {
        return "HUYAOpenUDB.ThirdLoginUnBindReq";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYAOpenUDB.ThirdLoginUnBindReq";
    }

    public void display(StringBuilder sb, int level)
    {
        JceDisplayer display = new JceDisplayer(sb, level);
        display.display(this.commonRequestHeader, "commonRequestHeader");
        display.display(this.loginStateData, "loginStateData");
        display.display(this.unBindInfo, "unBindInfo");
    }

    public boolean equals(Object o)
    {
        if (this == o) return true;
        // The getClass check rejects subclasses as well as other struct types.
        if (null != o && ThirdLoginUnBindReq.class == o.getClass())
        {
            ThirdLoginUnBindReq other = (ThirdLoginUnBindReq) o;
            return JceUtil.equals(this.commonRequestHeader, other.commonRequestHeader)
                    && JceUtil.equals(this.loginStateData, other.loginStateData)
                    && JceUtil.equals(this.unBindInfo, other.unBindInfo);
        }
        return false;
    }

    public int hashCode()
    {
        // With part hashes a, b and c this gives ((31 + a) * 31 + b) * 31 + c, which is 29791 +
        // 961a + 31b + c in int arithmetic with wraparound.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(commonRequestHeader), JceUtil.hashCode(loginStateData),
                JceUtil.hashCode(unBindInfo)});
    }

    public void readFrom(JceInputStream jis)
    {
        if (null == cache_commonRequestHeader)
        {
            cache_commonRequestHeader = new CommonRequestHeader();
        }
        // Each of the three tags is read with the optional flag (false), so a request that lacks a
        // part can still be decoded.
        this.commonRequestHeader = jis.read(cache_commonRequestHeader, 0, false);
        if (null == cache_loginStateData)
        {
            cache_loginStateData = new LoginStateData();
        }
        this.loginStateData = jis.read(cache_loginStateData, 1, false);
        if (null == cache_unBindInfo)
        {
            cache_unBindInfo = new UnBindInfo();
        }
        this.unBindInfo = jis.read(cache_unBindInfo, 2, false);
    }

    public void writeTo(JceOutputStream jos)
    {
        // A null part is left out rather than written, so a reader finds that tag absent.
        if (this.commonRequestHeader != null)
        {
            jos.write(this.commonRequestHeader, 0);
        }
        if (this.loginStateData != null)
        {
            jos.write(this.loginStateData, 1);
        }
        if (this.unBindInfo != null)
        {
            jos.write(this.unBindInfo, 2);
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
        // The flags argument is ignored, and the Parcel receives the JCE bytes as one byte array.
        dest.writeByteArray(jos.toByteArray());
    }

    public static final Creator<ThirdLoginUnBindReq> CREATOR = new Creator<ThirdLoginUnBindReq>()
    {
        public ThirdLoginUnBindReq createFromParcel(Parcel in)
        {
            // This must read exactly the one array that writeToParcel wrote, because nothing else
            // is stored in the Parcel for this struct.
            byte[] buf = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            ThirdLoginUnBindReq data = new ThirdLoginUnBindReq();
            data.readFrom(jis);
            return data;
        }

        public ThirdLoginUnBindReq[] newArray(int size)
        {
            return new ThirdLoginUnBindReq[size];
        }
    };
}

/*
 * Holds a limit reply made of the int iLimitType, three strings, a VideoInfo and a
 * string-to-string map, encoded under tags 0 to 5 with the com.duowan.taf.jce library. writeTo
 * emits the tags and readFrom reads the same tags back, so the two must stay in step. The
 * Parcelable methods carry that encoding as one byte array. equals, hashCode and display cover the
 * same six fields in tag order.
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
 * 视频播放限制信息的返回包
 */
public class GetVideoViewLimitInfoRsp extends JceStruct implements Cloneable, Parcelable
{
    public int iLimitType = 0;

    /**
     * The three strings start as empty rather than null; readFrom replaces each one with the
     * result of readString.
     */
    @Nullable
    public String sLimitMessage = "";

    @Nullable
    public String sLimitTitle = "";

    @Nullable
    public String sPayUrl = "";

    @Nullable
    public VideoInfo tVideoInfo = null;

    @Nullable
    public Map<String, String> mpExtend = null;

    public GetVideoViewLimitInfoRsp()
    {
    }

    /**
     * Returns the superclass clone, or null if CloneNotSupportedException is thrown.
     */
    public Object clone()
    {
        Object varoReturn = null;
        try
        {
            varoReturn = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
        }
        return varoReturn;
    }

    public void display(StringBuilder stringbuilder, int traverseDepth)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, traverseDepth);

        jcedisplayer.display(this.iLimitType, "iLimitType");

        jcedisplayer.display(this.sLimitMessage, "sLimitMessage");

        jcedisplayer.display(this.sLimitTitle, "sLimitTitle");

        jcedisplayer.display(this.sPayUrl, "sPayUrl");

        jcedisplayer.display(this.tVideoInfo, "tVideoInfo");

        jcedisplayer.display(this.mpExtend, "mpExtend");
    }

    public boolean equals(Object o)
    {
        if (this == o) {
            return true;
        }

        if (o == null) {
            return false;
        }

        // Only an object of exactly this class can be equal; subclass instances never are.
        if (GetVideoViewLimitInfoRsp.class != o.getClass()) {
            return false;
        }

        GetVideoViewLimitInfoRsp other = (GetVideoViewLimitInfoRsp)o;

        return (JceUtil.equals(this.iLimitType, other.iLimitType)) && (JceUtil.equals(this.sLimitMessage, other.sLimitMessage)) && (JceUtil.equals(this.sLimitTitle, other.sLimitTitle)) && (JceUtil.equals(this.sPayUrl, other.sPayUrl)) && (JceUtil.equals(this.tVideoInfo, other.tVideoInfo)) && (JceUtil.equals(this.mpExtend, other.mpExtend));
    }

    public int hashCode()
    {
        // Hashes the same six fields that equals compares, folding them with Arrays.hashCode as 31
        // * h + x from h = 1.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.iLimitType), JceUtil.hashCode(this.sLimitMessage), JceUtil.hashCode(this.sLimitTitle), JceUtil.hashCode(this.sPayUrl), JceUtil.hashCode(this.tVideoInfo), JceUtil.hashCode(this.mpExtend) });
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        // Every read is optional, so missing tags cause no error; iLimitType passes its current
        // value in as the fallback.
        this.iLimitType = jceinputstream.read(this.iLimitType, 0, false);

        // Strings need no template because readString already fixes the type.
        this.sLimitMessage = jceinputstream.readString(1, false);

        this.sLimitTitle = jceinputstream.readString(2, false);

        this.sPayUrl = jceinputstream.readString(3, false);

        // The static template declared further down is created on first use and shared by all
        // instances.
        if (null == cache_tVideoInfo) {
            cache_tVideoInfo = new VideoInfo();
        }
        this.tVideoInfo = jceinputstream.read(cache_tVideoInfo, 4, false);

        // The map template holds one empty key and one empty value only so the stream can tell the
        // key and value types. mpExtend receives whatever the read returns, not this template.
        if (null == cache_mpExtend) {
            cache_mpExtend = new HashMap<String, String>();
            cache_mpExtend.put("", "");
        }
        this.mpExtend = jceinputstream.read(cache_mpExtend, 5, false);
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        // iLimitType is always written. Each reference field is skipped only when it is null, so
        // an empty string is still written under its tag.
        jceoutputstream.write(this.iLimitType, 0);
        if (null != this.sLimitMessage) {
            jceoutputstream.write(this.sLimitMessage, 1);
        }
        if (null != this.sLimitTitle) {
            jceoutputstream.write(this.sLimitTitle, 2);
        }
        if (null != this.sPayUrl) {
            jceoutputstream.write(this.sPayUrl, 3);
        }
        if (null != this.tVideoInfo) {
            jceoutputstream.write(this.tVideoInfo, 4);
        }
        if (null != this.mpExtend) {
            jceoutputstream.write(this.mpExtend, 5);
        }
    }

    /**
     * This method is used for Parcelable.
     */
    public int describeContents()
    {
        return 0;
    }

    /**
     * This method is used for Parcelable.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        // Encodes through writeTo and stores the bytes as one byte array; flags is unused.
        JceOutputStream jceoutputstream = new JceOutputStream();
        writeTo(jceoutputstream);

        parcel.writeByteArray(jceoutputstream.toByteArray());
    }

    /**
     * These templates are declared after readFrom, which is legal for static fields. Their lazy
     * creation in readFrom is what fills them.
     */
    public static VideoInfo cache_tVideoInfo;

    public static Map<String, String> cache_mpExtend;
    /**
     * Keeps every argument by reference, so the map and VideoInfo passed in stay shared with the
     * caller.
     */
    public GetVideoViewLimitInfoRsp(int iLimitType, String sLimitMessage, String sLimitTitle, String sPayUrl, VideoInfo tVideoInfo, Map<String, String> mpExtend)
    {
        this.iLimitType = iLimitType;
        this.sLimitMessage = sLimitMessage;
        this.sLimitTitle = sLimitTitle;
        this.sPayUrl = sPayUrl;
        this.tVideoInfo = tVideoInfo;
        this.mpExtend = mpExtend;
    }

    public String className()
    {
        return "HUYA.GetVideoViewLimitInfoRsp";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.GetVideoViewLimitInfoRsp";
    }

    /**
     * This creator is used for Parcelable.
     */
    public static final Parcelable.Creator<GetVideoViewLimitInfoRsp> CREATOR = new Parcelable.Creator<GetVideoViewLimitInfoRsp>()
    {
        // Reverses writeToParcel by wrapping the byte array in a stream and decoding it into a
        // default-constructed instance.
        @Override  public GetVideoViewLimitInfoRsp createFromParcel(Parcel in){
            byte[] arr = in.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.warp(arr);

            GetVideoViewLimitInfoRsp result = new GetVideoViewLimitInfoRsp();
            result.readFrom(jceinputstream);
            return result;
        }

        @Override public GetVideoViewLimitInfoRsp[] newArray(int size){
            return new GetVideoViewLimitInfoRsp[size];
        }
    };
};

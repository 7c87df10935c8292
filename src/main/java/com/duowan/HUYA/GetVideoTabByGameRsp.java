/*
 * Holds the reply to the game video tab request: a VideoTab, a game id, a location, three
 * byte-array contexts, and the integers iHasMore and iMaxPage. These are encoded under tags 0 to 7
 * with the com.duowan.taf.jce library. writeTo and readFrom must keep the same tag for each field.
 * The Android Parcelable methods carry the whole encoded struct as one byte array. equals,
 * hashCode and display cover the same eight fields in tag order.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetVideoTabByGameRsp extends JceStruct implements Cloneable, Parcelable
{
    /**
     * This static template is created on the first readFrom call and then shared by all instances.
     * The stream uses it only to learn the type for tag 0; tVideoTab receives the decoded value.
     */
    public static VideoTab cache_tVideoTab;

    public VideoTab tVideoTab = null;

    /**
     * This one-element array is the template for tag 1. It is reused by every later readFrom call,
     * as are the arrays for tags 4 and 5.
     */
    public static byte[] cache_vContext;

    public byte[] vContext = null;

    public int iGameId = 0;

    public static LocationPos cache_tLocation;

    public LocationPos tLocation = null;

    public static byte[] cache_vBannerContext;

    public byte[] vBannerContext = null;

    public static byte[] cache_vAdContext;

    public byte[] vAdContext = null;

    public int iHasMore = 0;

    public int iMaxPage = 0;

    public GetVideoTabByGameRsp()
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

        jcedisplayer.display(this.tVideoTab, "tVideoTab");
        jcedisplayer.display(this.vContext, "vContext");
        jcedisplayer.display(this.iGameId, "iGameId");
        jcedisplayer.display(this.tLocation, "tLocation");
        jcedisplayer.display(this.vBannerContext, "vBannerContext");
        jcedisplayer.display(this.vAdContext, "vAdContext");
        jcedisplayer.display(this.iHasMore, "iHasMore");
        jcedisplayer.display(this.iMaxPage, "iMaxPage");
    }

    public boolean equals(Object o)
    {
        if (this == o) {
            return true;
        }

        if (o == null) {
            return false;
        }

        // Only an object of exactly this class can be equal, so a subclass instance never matches.
        if (GetVideoTabByGameRsp.class != o.getClass()) {
            return false;
        }

        GetVideoTabByGameRsp other = (GetVideoTabByGameRsp)o;

        return (JceUtil.equals(this.tVideoTab, other.tVideoTab)) && (JceUtil.equals(this.vContext, other.vContext)) && (JceUtil.equals(this.iGameId, other.iGameId)) && (JceUtil.equals(this.tLocation, other.tLocation)) && (JceUtil.equals(this.vBannerContext, other.vBannerContext)) && (JceUtil.equals(this.vAdContext, other.vAdContext)) && (JceUtil.equals(this.iHasMore, other.iHasMore)) && (JceUtil.equals(this.iMaxPage, other.iMaxPage));
    }

    public int hashCode()
    {
        // Covers the same eight fields as equals, in the same order. For example, per-field hashes
        // of 1 and 0 fold as (31 + 1) * 31 + 0 = 992.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.tVideoTab), JceUtil.hashCode(this.vContext), JceUtil.hashCode(this.iGameId), JceUtil.hashCode(this.tLocation), JceUtil.hashCode(this.vBannerContext), JceUtil.hashCode(this.vAdContext), JceUtil.hashCode(this.iHasMore), JceUtil.hashCode(this.iMaxPage) });
    }

    /**
     * All tags are optional (false), so older or shorter streams decode without error. iGameId,
     * iHasMore and iMaxPage pass their current value in as the fallback.
     */
    public void readFrom(JceInputStream jceinputstream)
    {
        if (null == cache_tVideoTab) {
            cache_tVideoTab = new VideoTab();
        }
        this.tVideoTab = jceinputstream.read(cache_tVideoTab, 0, false);

        if (null == cache_vContext) {
            cache_vContext = new byte[1];
            cache_vContext[0] = 0;
        }
        this.vContext = jceinputstream.read(cache_vContext, 1, false);

        this.iGameId = jceinputstream.read(this.iGameId, 2, false);

        if (null == cache_tLocation) {
            cache_tLocation = new LocationPos();
        }
        this.tLocation = jceinputstream.read(cache_tLocation, 3, false);

        if (null == cache_vBannerContext) {
            cache_vBannerContext = new byte[1];
            cache_vBannerContext[0] = 0;
        }
        this.vBannerContext = jceinputstream.read(cache_vBannerContext, 4, false);

        if (null == cache_vAdContext) {
            cache_vAdContext = new byte[1];
            cache_vAdContext[0] = 0;
        }
        this.vAdContext = jceinputstream.read(cache_vAdContext, 5, false);

        this.iHasMore = jceinputstream.read(this.iHasMore, 6, false);

        this.iMaxPage = jceinputstream.read(this.iMaxPage, 7, false);
    }

    /**
     * Null references are skipped, so their tags are absent from the output. The three int fields
     * are always written, even when they are zero.
     */
    public void writeTo(JceOutputStream jceoutputstream)
    {
        if (null != this.tVideoTab) {
            jceoutputstream.write(this.tVideoTab, 0);
        }
        if (null != this.vContext) {
            jceoutputstream.write(this.vContext, 1);
        }
        jceoutputstream.write(this.iGameId, 2);

        if (null != this.tLocation) {
            jceoutputstream.write(this.tLocation, 3);
        }
        if (null != this.vBannerContext) {
            jceoutputstream.write(this.vBannerContext, 4);
        }
        if (null != this.vAdContext) {
            jceoutputstream.write(this.vAdContext, 5);
        }
        jceoutputstream.write(this.iHasMore, 6);

        jceoutputstream.write(this.iMaxPage, 7);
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
        // Encodes the struct once and writes the bytes as a single byte array; flags has no
        // effect.
        JceOutputStream jceoutputstream = new JceOutputStream();
        writeTo(jceoutputstream);

        parcel.writeByteArray(jceoutputstream.toByteArray());
    }

    /**
     * Keeps the passed references directly, so the caller's arrays and VideoTab stay shared with
     * this object.
     */
    public GetVideoTabByGameRsp(VideoTab tVideoTab, byte[] vContext, int iGameId, LocationPos tLocation, byte[] vBannerContext, byte[] vAdContext, int iHasMore, int iMaxPage)
    {
        this.tVideoTab = tVideoTab;
        this.vContext = vContext;
        this.iGameId = iGameId;
        this.tLocation = tLocation;
        this.vBannerContext = vBannerContext;
        this.vAdContext = vAdContext;
        this.iHasMore = iHasMore;
        this.iMaxPage = iMaxPage;
    }

    public String className()
    {
        return "HUYA.GetVideoTabByGameRsp";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.GetVideoTabByGameRsp";
    }

    /**
     * This creator is used for Parcelable.
     */
    public static final Parcelable.Creator<GetVideoTabByGameRsp> CREATOR = new Parcelable.Creator<GetVideoTabByGameRsp>()
    {
        // Decodes the byte array written by writeToParcel by wrapping it in a stream and calling
        // readFrom on a fresh instance.
        @Override  public GetVideoTabByGameRsp createFromParcel(Parcel in){
            byte[] arr = in.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.warp(arr);

            GetVideoTabByGameRsp result = new GetVideoTabByGameRsp();
            result.readFrom(jceinputstream);
            return result;
        }

        @Override public GetVideoTabByGameRsp[] newArray(int size){
            return new GetVideoTabByGameRsp[size];
        }
    };
};

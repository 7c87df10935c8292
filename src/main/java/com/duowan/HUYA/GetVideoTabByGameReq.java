/*
 * Holds a request for one game's video tab, along with user, location, device and paging data, and
 * converts it to and from the tagged binary format of the com.duowan.taf.jce library. writeTo puts
 * each field under a fixed tag from 0 to 9, and readFrom reads the same tags back, so the two
 * methods must be changed together. Android parceling reuses this encoding: writeToParcel stores
 * the encoded bytes as a single byte array, and CREATOR decodes them into a new instance. equals,
 * hashCode and display all walk the same ten fields in tag order.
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

/**
 * 按游戏获取视频信息
 *
 */
public class GetVideoTabByGameReq extends JceStruct implements Cloneable, Parcelable
{
    /**
     * This template is shared by every instance and created on the first readFrom call. It is
     * passed to the stream so the stream knows which type to decode for tag 0. tId stores the
     * decoded result, not the template itself.
     */
    public static UserId cache_tId;
    public UserId tId = null;

    /**
     * This one-element array is the template for tag 1. It is created lazily and reused by all
     * later readFrom calls; the cache fields for tags 4 and 5 work the same way.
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

    public static AdvertMonitorInfo cache_tDeviceInfo;
    public AdvertMonitorInfo tDeviceInfo = null;

    public long lLikeLastExposeVid = 0;

    public int iPage = 0;

    public int iFreeFlowFlag = 0;

    public GetVideoTabByGameReq()
    {
    }

    /**
     * Returns whatever the superclass clone produces, or null if that call throws
     * CloneNotSupportedException.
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
        // Appends each field and its name to the builder at the given depth, in the same order as
        // the tags.
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, traverseDepth);

        jcedisplayer.display(this.tId, "tId");
        jcedisplayer.display(this.vContext, "vContext");
        jcedisplayer.display(this.iGameId, "iGameId");
        jcedisplayer.display(this.tLocation, "tLocation");
        jcedisplayer.display(this.vBannerContext, "vBannerContext");
        jcedisplayer.display(this.vAdContext, "vAdContext");
        jcedisplayer.display(this.tDeviceInfo, "tDeviceInfo");
        jcedisplayer.display(this.lLikeLastExposeVid, "lLikeLastExposeVid");
        jcedisplayer.display(this.iPage, "iPage");
        jcedisplayer.display(this.iFreeFlowFlag, "iFreeFlowFlag");
    }

    public boolean equals(Object o)
    {
        if (this == o) {
            return true;
        }

        if (o == null) {
            return false;
        }

        // Requires exactly this class, so an instance of a subclass never equals an instance of
        // this class.
        if (GetVideoTabByGameReq.class != o.getClass()) {
            return false;
        }

        GetVideoTabByGameReq other = (GetVideoTabByGameReq)o;

        // Compares all ten fields, using JceUtil.equals for primitives, nested objects and byte
        // arrays alike.
        return (JceUtil.equals(this.tId, other.tId)) && (JceUtil.equals(this.vContext, other.vContext)) && (JceUtil.equals(this.iGameId, other.iGameId)) && (JceUtil.equals(this.tLocation, other.tLocation)) && (JceUtil.equals(this.vBannerContext, other.vBannerContext)) && (JceUtil.equals(this.vAdContext, other.vAdContext)) && (JceUtil.equals(this.tDeviceInfo, other.tDeviceInfo)) && (JceUtil.equals(this.lLikeLastExposeVid, other.lLikeLastExposeVid)) && (JceUtil.equals(this.iPage, other.iPage)) && (JceUtil.equals(this.iFreeFlowFlag, other.iFreeFlowFlag));
    }

    public int hashCode()
    {
        // Hashes the same ten fields that equals compares, so equal objects get equal hashes.
        // Arrays.hashCode starts at 1 and folds each value as 31 * h + x; for two values 2 and 3
        // that gives (31 + 2) * 31 + 3 = 1026.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.tId), JceUtil.hashCode(this.vContext), JceUtil.hashCode(this.iGameId), JceUtil.hashCode(this.tLocation), JceUtil.hashCode(this.vBannerContext), JceUtil.hashCode(this.vAdContext), JceUtil.hashCode(this.tDeviceInfo), JceUtil.hashCode(this.lLikeLastExposeVid), JceUtil.hashCode(this.iPage), JceUtil.hashCode(this.iFreeFlowFlag) });
    }

    /**
     * Every read passes false as the required flag, so a tag missing from the stream is not an
     * error. Primitive fields pass their current value in as the fallback.
     */
    public void readFrom(JceInputStream jceinputstream)
    {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        // Each tag number here must match the one writeTo uses for the same field, or values land
        // in the wrong fields.
        this.tId = jceinputstream.read(cache_tId, 0, false);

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

        if (null == cache_tDeviceInfo) {
            cache_tDeviceInfo = new AdvertMonitorInfo();
        }
        this.tDeviceInfo = jceinputstream.read(cache_tDeviceInfo, 6, false);

        this.lLikeLastExposeVid = jceinputstream.read(this.lLikeLastExposeVid, 7, false);

        this.iPage = jceinputstream.read(this.iPage, 8, false);

        this.iFreeFlowFlag = jceinputstream.read(this.iFreeFlowFlag, 9, false);
    }

    /**
     * Null reference fields are left out of the stream. iGameId, lLikeLastExposeVid, iPage and
     * iFreeFlowFlag are always written, even when they are zero.
     */
    public void writeTo(JceOutputStream jceoutputstream)
    {
        if (null != this.tId) {
            jceoutputstream.write(this.tId, 0);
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
        if (null != this.tDeviceInfo) {
            jceoutputstream.write(this.tDeviceInfo, 6);
        }
        jceoutputstream.write(this.lLikeLastExposeVid, 7);

        jceoutputstream.write(this.iPage, 8);

        jceoutputstream.write(this.iFreeFlowFlag, 9);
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
        // The flags argument is ignored. The struct is encoded once and stored as one byte array,
        // which createFromParcel reads back with createByteArray.
        JceOutputStream jceoutputstream = new JceOutputStream();
        writeTo(jceoutputstream);

        parcel.writeByteArray(jceoutputstream.toByteArray());
    }

    /**
     * Stores each argument as given, without copying it, so the caller's arrays and objects stay
     * shared with this instance.
     */
    public GetVideoTabByGameReq(UserId tId, byte[] vContext, int iGameId, LocationPos tLocation, byte[] vBannerContext, byte[] vAdContext, AdvertMonitorInfo tDeviceInfo, long lLikeLastExposeVid, int iPage, int iFreeFlowFlag)
    {
        this.tId = tId;
        this.vContext = vContext;
        this.iGameId = iGameId;
        this.tLocation = tLocation;
        this.vBannerContext = vBannerContext;
        this.vAdContext = vAdContext;
        this.tDeviceInfo = tDeviceInfo;
        this.lLikeLastExposeVid = lLikeLastExposeVid;
        this.iPage = iPage;
        this.iFreeFlowFlag = iFreeFlowFlag;
    }

    /**
     * Returns the name with the HUYA prefix, while fullClassName returns the Java package path.
     */
    public String className()
    {
        return "HUYA.GetVideoTabByGameReq";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.GetVideoTabByGameReq";
    }

    /**
     * This creator is used for Parcelable.
     */
    public static final Parcelable.Creator<GetVideoTabByGameReq> CREATOR = new Parcelable.Creator<GetVideoTabByGameReq>()
    {
        // Reverses writeToParcel by wrapping the stored bytes in a stream and decoding them into a
        // default-constructed instance.
        @Override  public GetVideoTabByGameReq createFromParcel(Parcel in){
            byte[] arr = in.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.warp(arr);

            GetVideoTabByGameReq result = new GetVideoTabByGameReq();
            result.readFrom(jceinputstream);
            return result;
        }

        @Override public GetVideoTabByGameReq[] newArray(int size){
            return new GetVideoTabByGameReq[size];
        }
    };
};

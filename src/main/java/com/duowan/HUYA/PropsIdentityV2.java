/*
 * Holds one prop's per-platform resource addresses and animation frame rates, and moves them
 * through the JCE tag-based binary format and through Android Parcels. readFrom and writeTo give
 * the eighteen fields tags 0 to 17 in declaration order, with ints at tags 5, 10 and 15 and
 * strings everywhere else. Both methods must agree on the tag for each field, or decoded values
 * land in the wrong field. writeToParcel encodes through writeTo into one byte array, and CREATOR
 * decodes that array through readFrom, so parcel support follows the tag layout with no extra
 * code. equals and hashCode cover the same eighteen fields, which keeps them consistent with each
 * other.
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
 * 道具请求返回的身份信息V2
 */
public class PropsIdentityV2 extends JceStruct implements Cloneable, Parcelable
{
    //对应手机的18px图片地址.
    @Nullable
    public String sPropsPic18 = "";
    //对应手机的24px图片地址.
    @Nullable
    public String sPropsPic24 = "";
    //对应手机的GIF图片地址(如为gif类型使用这个字段)
    @Nullable
    public String sPropsPicGif = "";
    //对应web的图片或ZIP地址.
    @Nullable
    public String sPropsWeb = "";
    //对应游戏主播端的道具(Zip包地址)
    @Nullable
    public String sPropStreamerResource = "";
    //游戏主播端道具帧频，单位fps
    public int iStreamerFrameRate = 0;
    //PC端礼物图标
    @Nullable
    public String sPropsPic108 = "";
    //PC端Banner资源
    @Nullable
    public String sPcBannerResource = "";
    //PC端大礼物资源
    @Nullable
    public String sPropBigGiftPc = "";
    //web端大礼物资源
    @Nullable
    public String sPropBigGiftWeb = "";
    //web端大礼物帧频，单位fps
    public int iWebBigGiftFrameRate = 0;
    //Web端普通画质静态大礼物资源包
    @Nullable
    public String sPropWebStaticDown = "";
    //Web端普通画质动态大礼物资源包
    @Nullable
    public String sPropWebDynamicDown = "";
    //PC端普通画质大礼物资源包
    @Nullable
    public String sPropPCDown = "";
    //高码率大礼物资源包，可为动态礼物，也可能为静态礼物
    @Nullable
    public String sPropBigGiftWebHigh = "";
    //web端大礼物高码率动画帧率，单位fps
    public int iWebBigGiftFrameRateHigh = 0;
    //道具动态资源包
    @Nullable
    public String sPropStreamerResourceZip = "";
    //H5礼物动画
    @Nullable
    public String sPropWebVapJson = "";

    /**
     * Leaves every string at "" and every int at 0; CREATOR builds on this instance before calling
     * readFrom.
     */
    public PropsIdentityV2()
    {
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            // Object.clone makes a shallow field-by-field copy; every field is a String or an int,
            // so the copy shares nothing mutable with the original.
            o = super.clone();
        }
        catch(CloneNotSupportedException e)
        {
        }
        // Stays null only if super.clone threw, which implementing Cloneable prevents.
        return o;
    }

    public void display(StringBuilder sb, int l)
    {
        // Writes each field with its name into sb, passing l through to JceDisplayer unchanged;
        // the order matches the tag order.
        JceDisplayer _os = new JceDisplayer(sb, l);
        _os.display(sPropsPic18, "sPropsPic18");
        _os.display(sPropsPic24, "sPropsPic24");
        _os.display(sPropsPicGif, "sPropsPicGif");
        _os.display(sPropsWeb, "sPropsWeb");
        _os.display(sPropStreamerResource, "sPropStreamerResource");
        _os.display(iStreamerFrameRate, "iStreamerFrameRate");
        _os.display(sPropsPic108, "sPropsPic108");
        _os.display(sPcBannerResource, "sPcBannerResource");
        _os.display(sPropBigGiftPc, "sPropBigGiftPc");
        _os.display(sPropBigGiftWeb, "sPropBigGiftWeb");
        _os.display(iWebBigGiftFrameRate, "iWebBigGiftFrameRate");
        _os.display(sPropWebStaticDown, "sPropWebStaticDown");
        _os.display(sPropWebDynamicDown, "sPropWebDynamicDown");
        _os.display(sPropPCDown, "sPropPCDown");
        _os.display(sPropBigGiftWebHigh, "sPropBigGiftWebHigh");
        _os.display(iWebBigGiftFrameRateHigh, "iWebBigGiftFrameRateHigh");
        _os.display(sPropStreamerResourceZip, "sPropStreamerResourceZip");
        _os.display(sPropWebVapJson, "sPropWebVapJson");
    }

    public boolean equals(Object o)
    {
        if(this == o)
            return true;
        if(null == o)
            return false;

        // An exact class match is required, so an instance of a subclass is never equal to a
        // PropsIdentityV2.
        if(PropsIdentityV2.class != o.getClass())
            return false;

        PropsIdentityV2 t = (PropsIdentityV2) o;
        // Compares field by field and stops at the first mismatch; the same eighteen fields feed
        // hashCode, so equal objects hash alike.
        return (JceUtil.equals(sPropsPic18, t.sPropsPic18) &&
                JceUtil.equals(sPropsPic24, t.sPropsPic24) &&
                JceUtil.equals(sPropsPicGif, t.sPropsPicGif) &&
                JceUtil.equals(sPropsWeb, t.sPropsWeb) &&
                JceUtil.equals(sPropStreamerResource, t.sPropStreamerResource) &&
                JceUtil.equals(iStreamerFrameRate, t.iStreamerFrameRate) &&
                JceUtil.equals(sPropsPic108, t.sPropsPic108) &&
                JceUtil.equals(sPcBannerResource, t.sPcBannerResource) &&
                JceUtil.equals(sPropBigGiftPc, t.sPropBigGiftPc) &&
                JceUtil.equals(sPropBigGiftWeb, t.sPropBigGiftWeb) &&
                JceUtil.equals(iWebBigGiftFrameRate, t.iWebBigGiftFrameRate) &&
                JceUtil.equals(sPropWebStaticDown, t.sPropWebStaticDown) &&
                JceUtil.equals(sPropWebDynamicDown, t.sPropWebDynamicDown) &&
                JceUtil.equals(sPropPCDown, t.sPropPCDown) &&
                JceUtil.equals(sPropBigGiftWebHigh, t.sPropBigGiftWebHigh) &&
                JceUtil.equals(iWebBigGiftFrameRateHigh, t.iWebBigGiftFrameRateHigh) &&
                JceUtil.equals(sPropStreamerResourceZip, t.sPropStreamerResourceZip) &&
                JceUtil.equals(sPropWebVapJson, t.sPropWebVapJson));
    }

    public int hashCode()
    {
        // Per-field hashes go in the same order as in equals; Arrays.hashCode folds them as 31 *
        // result + element, starting from 1, so swapping two values changes the hash.
        int[] ai = {JceUtil.hashCode(sPropsPic18), JceUtil.hashCode(sPropsPic24), JceUtil.hashCode(sPropsPicGif), JceUtil.hashCode(sPropsWeb), JceUtil.hashCode(sPropStreamerResource), JceUtil.hashCode(iStreamerFrameRate), JceUtil.hashCode(sPropsPic108), JceUtil.hashCode(sPcBannerResource), JceUtil.hashCode(sPropBigGiftPc), JceUtil.hashCode(sPropBigGiftWeb), JceUtil.hashCode(iWebBigGiftFrameRate), JceUtil.hashCode(sPropWebStaticDown), JceUtil.hashCode(sPropWebDynamicDown), JceUtil.hashCode(sPropPCDown), JceUtil.hashCode(sPropBigGiftWebHigh), JceUtil.hashCode(iWebBigGiftFrameRateHigh), JceUtil.hashCode(sPropStreamerResourceZip), JceUtil.hashCode(sPropWebVapJson)};
        return Arrays.hashCode(ai);
    }

    public void readFrom(JceInputStream _is)
    {
        // The false argument marks each tag as optional, so a stream that lacks a tag still
        // decodes.
        sPropsPic18 = _is.readString(0, false);
        sPropsPic24 = _is.readString(1, false);
        sPropsPicGif = _is.readString(2, false);
        sPropsWeb = _is.readString(3, false);
        sPropStreamerResource = _is.readString(4, false);
        // The current value is passed in as the fallback, so when tag 5 is absent the field keeps
        // what it had, which is 0 on a fresh instance.
        iStreamerFrameRate = _is.read(iStreamerFrameRate, 5, false);
        sPropsPic108 = _is.readString(6, false);
        sPcBannerResource = _is.readString(7, false);
        sPropBigGiftPc = _is.readString(8, false);
        sPropBigGiftWeb = _is.readString(9, false);
        iWebBigGiftFrameRate = _is.read(iWebBigGiftFrameRate, 10, false);
        sPropWebStaticDown = _is.readString(11, false);
        sPropWebDynamicDown = _is.readString(12, false);
        sPropPCDown = _is.readString(13, false);
        sPropBigGiftWebHigh = _is.readString(14, false);
        iWebBigGiftFrameRateHigh = _is.read(iWebBigGiftFrameRateHigh, 15, false);
        sPropStreamerResourceZip = _is.readString(16, false);
        sPropWebVapJson = _is.readString(17, false);
    }

    public void writeTo(JceOutputStream _os)
    {
        // A null string is not written at all, so the reader finds that tag absent; an empty
        // string "" is still written.
        if(null != sPropsPic18)
        {
            _os.write(sPropsPic18, 0);
        }
        if(null != sPropsPic24)
        {
            _os.write(sPropsPic24, 1);
        }
        if(null != sPropsPicGif)
        {
            _os.write(sPropsPicGif, 2);
        }
        if(null != sPropsWeb)
        {
            _os.write(sPropsWeb, 3);
        }
        if(null != sPropStreamerResource)
        {
            _os.write(sPropStreamerResource, 4);
        }
        // Int fields are written unconditionally, so even a 0 frame rate is present in the
        // encoding.
        _os.write(iStreamerFrameRate, 5);
        if(null != sPropsPic108)
        {
            _os.write(sPropsPic108, 6);
        }
        if(null != sPcBannerResource)
        {
            _os.write(sPcBannerResource, 7);
        }
        if(null != sPropBigGiftPc)
        {
            _os.write(sPropBigGiftPc, 8);
        }
        if(null != sPropBigGiftWeb)
        {
            _os.write(sPropBigGiftWeb, 9);
        }
        _os.write(iWebBigGiftFrameRate, 10);
        if(null != sPropWebStaticDown)
        {
            _os.write(sPropWebStaticDown, 11);
        }
        if(null != sPropWebDynamicDown)
        {
            _os.write(sPropWebDynamicDown, 12);
        }
        if(null != sPropPCDown)
        {
            _os.write(sPropPCDown, 13);
        }
        if(null != sPropBigGiftWebHigh)
        {
            _os.write(sPropBigGiftWebHigh, 14);
        }
        _os.write(iWebBigGiftFrameRateHigh, 15);
        if(null != sPropStreamerResourceZip)
        {
            _os.write(sPropStreamerResourceZip, 16);
        }
        if(null != sPropWebVapJson)
        {
            _os.write(sPropWebVapJson, 17);
        }
    }

    /**
     * Decodes the single byte array that writeToParcel wrote; both sides go through the JCE
     * encoding rather than writing fields to the Parcel one by one.
     */
    static public final Creator<PropsIdentityV2> CREATOR = new Creator<PropsIdentityV2>()
    {
        public PropsIdentityV2 createFromParcel(Parcel parcel)
        {
            byte[] bytes = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            // Hands the parcel bytes to the input stream before readFrom runs; readFrom reads from
            // the stream from here on.
            _is.warp(bytes);
            PropsIdentityV2 jceStruct = new PropsIdentityV2();
            jceStruct.readFrom(_is);
            return jceStruct;
        }

        public PropsIdentityV2[] newArray(int size)
        {
            return new PropsIdentityV2[size];
        }
    };

    @Override
    public int describeContents()
    {
        // 0 means the parcel holds no special objects such as file descriptors, only the encoded
        // byte array.
        return 0;
    }

    /**
     * flags is not used; the whole struct goes into the Parcel as one byte array produced by
     * writeTo.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        byte[] bytes = os.toByteArray();
        parcel.writeByteArray(bytes);
    }

    /**
     * Stores each argument as given, nulls included; writeTo then omits any null string from the
     * encoding.
     */
    public PropsIdentityV2(String sPropsPic18, String sPropsPic24, String sPropsPicGif, String sPropsWeb, String sPropStreamerResource, int iStreamerFrameRate, String sPropsPic108, String sPcBannerResource, String sPropBigGiftPc, String sPropBigGiftWeb, int iWebBigGiftFrameRate, String sPropWebStaticDown, String sPropWebDynamicDown, String sPropPCDown, String sPropBigGiftWebHigh, int iWebBigGiftFrameRateHigh, String sPropStreamerResourceZip, String sPropWebVapJson)
    {
        this.sPropsPic18 = sPropsPic18;
        this.sPropsPic24 = sPropsPic24;
        this.sPropsPicGif = sPropsPicGif;
        this.sPropsWeb = sPropsWeb;
        this.sPropStreamerResource = sPropStreamerResource;
        this.iStreamerFrameRate = iStreamerFrameRate;
        this.sPropsPic108 = sPropsPic108;
        this.sPcBannerResource = sPcBannerResource;
        this.sPropBigGiftPc = sPropBigGiftPc;
        this.sPropBigGiftWeb = sPropBigGiftWeb;
        this.iWebBigGiftFrameRate = iWebBigGiftFrameRate;
        this.sPropWebStaticDown = sPropWebStaticDown;
        this.sPropWebDynamicDown = sPropWebDynamicDown;
        this.sPropPCDown = sPropPCDown;
        this.sPropBigGiftWebHigh = sPropBigGiftWebHigh;
        this.iWebBigGiftFrameRateHigh = iWebBigGiftFrameRateHigh;
        this.sPropStreamerResourceZip = sPropStreamerResourceZip;
        this.sPropWebVapJson = sPropWebVapJson;
    }

    public String className()
    {
        // Short name without the Java package prefix; fullClassName gives the package-qualified
        // form.
        return "HUYA.PropsIdentityV2";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.PropsIdentityV2";
    }
}

/*
 * Holds a prop's PC/web dynamic resource addresses and streamer frame rate, and converts them to
 * and from JCE bytes and Android Parcels. The fields use tags 0, 1, 4 and 5; tags 2 and 3 appear
 * in neither readFrom nor writeTo, and both methods must keep this same gap. The frame rate starts
 * at 30, and readFrom keeps that value when tag 5 is missing from the stream. equals and hashCode
 * compare the same four fields, and parceling stores the JCE encoding as a single byte array.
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

public class PropsPcWebExtDynamicInfo extends JceStruct implements Cloneable, Parcelable
{
    //对应web的图片或ZIP地址.
    @Nullable
    public String sPropsWeb = "";
    //对应游戏主播端的道具(Zip包地址).
    @Nullable
    public String sPropStreamerResource = "";
    //PC端礼物图标(108px).
    @Nullable
    public String sPropsPic108 = "";
    //游戏主播端道具帧频，单位fps
    public int iPropStreamerFrameRate = 30;

    /**
     * Leaves the strings at "" and the frame rate at 30; CREATOR decodes into an instance built
     * here.
     */
    public PropsPcWebExtDynamicInfo()
    {
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            // Shallow copy; all four fields are Strings or an int, so nothing mutable is shared.
            o = super.clone();
        }
        catch(CloneNotSupportedException e)
        {
        }
        return o;
    }

    public void display(StringBuilder sb, int l)
    {
        JceDisplayer _os = new JceDisplayer(sb, l);
        _os.display(sPropsWeb, "sPropsWeb");
        _os.display(sPropStreamerResource, "sPropStreamerResource");
        _os.display(sPropsPic108, "sPropsPic108");
        _os.display(iPropStreamerFrameRate, "iPropStreamerFrameRate");
    }

    public boolean equals(Object o)
    {
        if(this == o)
            return true;
        if(null == o)
            return false;

        // An exact class match is required, so subclasses never compare equal.
        if(PropsPcWebExtDynamicInfo.class != o.getClass())
            return false;

        PropsPcWebExtDynamicInfo t = (PropsPcWebExtDynamicInfo) o;
        return (JceUtil.equals(sPropsWeb, t.sPropsWeb) &&
                JceUtil.equals(sPropStreamerResource, t.sPropStreamerResource) &&
                JceUtil.equals(sPropsPic108, t.sPropsPic108) &&
                JceUtil.equals(iPropStreamerFrameRate, t.iPropStreamerFrameRate));
    }

    public int hashCode()
    {
        // Same four fields and order as equals; Arrays.hashCode combines them as 31 * result +
        // element, starting from 1.
        int[] ai = {JceUtil.hashCode(sPropsWeb), JceUtil.hashCode(sPropStreamerResource), JceUtil.hashCode(sPropsPic108), JceUtil.hashCode(iPropStreamerFrameRate)};
        return Arrays.hashCode(ai);
    }

    public void readFrom(JceInputStream _is)
    {
        sPropsWeb = _is.readString(0, false);
        sPropStreamerResource = _is.readString(1, false);
        // Tag 4 directly follows tag 1; renumbering this field to 2 would stop data encoded with
        // tag 4 from landing here.
        sPropsPic108 = _is.readString(4, false);
        // Example: a stream with only tags 0 and 1, decoded into a fresh instance as CREATOR does,
        // ends with iPropStreamerFrameRate 30 and sPropsWeb and sPropStreamerResource taken from
        // the stream.
        iPropStreamerFrameRate = _is.read(iPropStreamerFrameRate, 5, false);
    }

    public void writeTo(JceOutputStream _os)
    {
        // Null strings are omitted so the reader sees the tag as absent; an empty string is still
        // encoded.
        if(null != sPropsWeb)
        {
            _os.write(sPropsWeb, 0);
        }
        if(null != sPropStreamerResource)
        {
            _os.write(sPropStreamerResource, 1);
        }
        if(null != sPropsPic108)
        {
            _os.write(sPropsPic108, 4);
        }
        // Always written, so the default 30 is encoded explicitly rather than left to the reader's
        // fallback.
        _os.write(iPropStreamerFrameRate, 5);
    }

    static public final Creator<PropsPcWebExtDynamicInfo> CREATOR = new Creator<PropsPcWebExtDynamicInfo>()
    {
        public PropsPcWebExtDynamicInfo createFromParcel(Parcel parcel)
        {
            // Reads back the one byte array written by writeToParcel and decodes it through
            // readFrom.
            byte[] bytes = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bytes);
            PropsPcWebExtDynamicInfo jceStruct = new PropsPcWebExtDynamicInfo();
            jceStruct.readFrom(_is);
            return jceStruct;
        }

        public PropsPcWebExtDynamicInfo[] newArray(int size)
        {
            return new PropsPcWebExtDynamicInfo[size];
        }
    };

    @Override
    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream os = new JceOutputStream();
        // Encodes the whole struct with writeTo and stores it as one byte array; flags is not
        // used.
        writeTo(os);
        byte[] bytes = os.toByteArray();
        parcel.writeByteArray(bytes);
    }

    /**
     * Overrides the default rate of 30 with the caller's value, and stores string arguments as
     * given, including null.
     */
    public PropsPcWebExtDynamicInfo(String sPropsWeb, String sPropStreamerResource, String sPropsPic108, int iPropStreamerFrameRate)
    {
        this.sPropsWeb = sPropsWeb;
        this.sPropStreamerResource = sPropStreamerResource;
        this.sPropsPic108 = sPropsPic108;
        this.iPropStreamerFrameRate = iPropStreamerFrameRate;
    }

    public String className()
    {
        return "HUYA.PropsPcWebExtDynamicInfo";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.PropsPcWebExtDynamicInfo";
    }
}

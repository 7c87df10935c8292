/*
 * Holds the reply to a skin request: an optional message at Jce tag 0 and an optional ACSkinInfo
 * at tag 1. writeTo emits only the non-null fields, and readFrom reads tag 0 then tag 1. The skin
 * info is decoded with the static cache_tInfo template, which all instances share. writeToParcel
 * and CREATOR carry the same encoding through a Parcel as a single byte array.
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

public class GetACUserSkinRsp extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Starts empty but may become null, for example when the two-argument constructor is given
     * null.
     */
    @Nullable
    public String sMessage = "";

    @Nullable
    public ACSkinInfo tInfo = null;

    public GetACUserSkinRsp()
    {
    }

    /**
     * Stores both arguments as given, null included.
     */
    public GetACUserSkinRsp(@Nullable String sMessage, @Nullable ACSkinInfo tInfo)
    {
        this.sMessage = sMessage;
        this.tInfo = tInfo;
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException ignored)
        {
        }
        return o;
    }

    public String className()
    {
        return "HUYA.GetACUserSkinRsp";
    }

    public void display(StringBuilder stringBuilder, int level)
    {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.sMessage, "sMessage");
        jceDisplayer.display(this.tInfo, "tInfo");
    }

    /**
     * Needs the exact class, then compares message and skin info through JceUtil.
     */
    public boolean equals(Object obj)
    {
        if(this == obj)
        {
            return true;
        }
        if(null == obj || GetACUserSkinRsp.class != obj.getClass())
        {
            return false;
        }
        GetACUserSkinRsp getACUserSkinRsp = (GetACUserSkinRsp)obj;
        return JceUtil.equals(this.sMessage, getACUserSkinRsp.sMessage) && JceUtil.equals(this.tInfo, getACUserSkinRsp.tInfo);
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.GetACUserSkinRsp";
    }

    /**
     * Built from the two fields that equals uses.
     */
    public int hashCode()
    {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.tInfo)});
    }

    public void readFrom(JceInputStream jceInputStream)
    {
        // The message is read first because it has the lower tag, matching writeTo's order.
        this.sMessage = jceInputStream.readString(0, false);
        // cache_tInfo is created on the first decode by any instance and reused afterwards as the
        // type template for tag 1.
        if(cache_tInfo == null)
        {
            cache_tInfo = new ACSkinInfo();
        }
        this.tInfo = jceInputStream.read(cache_tInfo, 1, false);
    }

    /**
     * Each field is read into a local and written only if it is non-null; with both fields null
     * the output is empty.
     */
    public void writeTo(JceOutputStream jceOutputStream)
    {
        String message = this.sMessage;
        if(null != message)
        {
            jceOutputStream.write(message, 0);
        }
        ACSkinInfo info = this.tInfo;
        if(null != info)
        {
            jceOutputStream.write(info, 1);
        }
    }

    /**
     * Builds a response from the byte array stored by writeToParcel.
     */
    public static final Creator<GetACUserSkinRsp> CREATOR = new Creator<GetACUserSkinRsp>()
    {
        public GetACUserSkinRsp createFromParcel(Parcel in)
        {
            GetACUserSkinRsp result = new GetACUserSkinRsp();
            byte[] data = in.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);
            result.readFrom(jceInputStream);
            return result;
        }

        public GetACUserSkinRsp[] newArray(int size)
        {
            return new GetACUserSkinRsp[size];
        }
    };

    public static ACSkinInfo cache_tInfo = null;

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Uses writeTo's encoding, so the parcel form and the Jce form carry the same bytes.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        byte[] data = jceOutputStream.toByteArray();
        parcel.writeByteArray(data);
    }
}

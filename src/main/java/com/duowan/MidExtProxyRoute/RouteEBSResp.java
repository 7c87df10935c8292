/*
 * Holds a response made of two optional nested structs, an ExtCommonResponse under tag 0 and an
 * EbsResponse under tag 1, and encodes it in JCE tagged form. writeTo and readFrom must agree on
 * those tags. writeToParcel and CREATOR carry the same encoding through a Parcel as one byte
 * array. Decoding passes static, lazily created template instances that all objects of the class
 * share.
 */
package com.duowan.MidExtProxyRoute;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.MidExtComm.ExtCommonResponse;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class RouteEBSResp extends JceStruct implements Cloneable, Parcelable
{
    @Nullable
    public ExtCommonResponse response = null;
    @Nullable
    public EbsResponse ebsResponse = null;

    public RouteEBSResp()
    {}

    @Override
    public Object clone()
    {
        // When super.clone throws CloneNotSupportedException, o stays null and null is returned.
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {}
        return o;
    }

    public String className()
    {
        return "MidExtProxyRoute.RouteEBSResp";
    }

    public String fullClassName()
    {
        return "com.duowan.MidExtProxyRoute.RouteEBSResp";
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer jd = new JceDisplayer(_os, _level);
        jd.display(this.response, "response");
        jd.display(this.ebsResponse, "ebsResponse");
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (o == null)
        {
            return false;
        }
        // Requires an exact class match, so subclass instances are never equal to this type.
        if (RouteEBSResp.class != o.getClass())
        {
            return false;
        }
        RouteEBSResp other = (RouteEBSResp)o;
        return (JceUtil.equals(this.response, other.response)
        && JceUtil.equals(this.ebsResponse, other.ebsResponse));
    }

    @Override
    public int hashCode()
    {
        // With two seeds the result is 31*(31*1 + seed[0]) + seed[1] = 961 + 31*seed[0] + seed[1],
        // computed in int arithmetic that can wrap.
        int[] seed = new int[2];
        seed[0] = JceUtil.hashCode(this.response);
        seed[1] = JceUtil.hashCode(this.ebsResponse);
        return Arrays.hashCode(seed);
    }

    /**
     * Templates for decoding tags 0 and 1, created on first use and shared through static fields.
     */
    public static ExtCommonResponse cache_response;
    public static EbsResponse cache_ebsResponse;

    @Override
    public void readFrom(JceInputStream _is)
    {
        if (null == cache_response)
        {
            cache_response = new ExtCommonResponse();
        }
        // Both tags are read as optional, so a stream that omits one of them still decodes.
        this.response = _is.read(cache_response, 0, false);
        if (null == cache_ebsResponse)
        {
            cache_ebsResponse = new EbsResponse();
        }
        this.ebsResponse = _is.read(cache_ebsResponse, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // Null fields write nothing, so an object with both fields null encodes to no tags at all.
        if (null != this.response)
        {
            _os.write(this.response, 0);
        }
        if (null != this.ebsResponse)
        {
            _os.write(this.ebsResponse, 1);
        }
    }

    public static final Parcelable.Creator<RouteEBSResp> CREATOR = new Parcelable.Creator<RouteEBSResp>() {
        public RouteEBSResp createFromParcel(Parcel _is)
        {
            // Unwraps the byte array that writeToParcel stored and decodes it with readFrom into a
            // fresh instance.
            JceInputStream jis = new JceInputStream();
            byte [] buffer = _is.createByteArray();
            jis.warp(buffer);
            RouteEBSResp result = new RouteEBSResp();
            result.readFrom(jis);
            return result;
        }
        public RouteEBSResp[] newArray(int size)
        {
            return new RouteEBSResp [size];
        }
    }
    ;
    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    /**
     * Stores both references as passed; either may be null and is then skipped when encoding.
     */
    public RouteEBSResp(ExtCommonResponse response, EbsResponse ebsResponse)
    {
        this.response = response;
        this.ebsResponse = ebsResponse;
    }

}

/*
 * Pairs an ExtCommonResponse under tag 0 with an EbsResponse under tag 1 and converts them to and
 * from JCE tagged bytes. It uses the same field types and tags as RouteEBSResp, so the two classes
 * share one encoded layout. readFrom must keep the tags that writeTo uses. Parcel transport wraps
 * that encoding as a single byte array, and CREATOR decodes it. Decoding uses static templates
 * that are created once and shared across instances.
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

public class RouteEBSV2Resp extends JceStruct implements Cloneable, Parcelable
{
    @Nullable
    public ExtCommonResponse response = null;
    @Nullable
    public EbsResponse ebsResponse = null;

    public RouteEBSV2Resp()
    {}

    @Override
    public Object clone()
    {
        // If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
        // returned.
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
        return "MidExtProxyRoute.RouteEBSV2Resp";
    }

    public String fullClassName()
    {
        return "com.duowan.MidExtProxyRoute.RouteEBSV2Resp";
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
        // Only an object of exactly this class can be equal; instances of a subclass are rejected.
        if (RouteEBSV2Resp.class != o.getClass())
        {
            return false;
        }
        RouteEBSV2Resp other = (RouteEBSV2Resp)o;
        return (JceUtil.equals(this.response, other.response)
        && JceUtil.equals(this.ebsResponse, other.ebsResponse));
    }

    @Override
    public int hashCode()
    {
        // Two seeds give 31*(31*1 + seed[0]) + seed[1], that is 961 + 31*seed[0] + seed[1], with
        // int overflow allowed to wrap.
        int[] seed = new int[2];
        seed[0] = JceUtil.hashCode(this.response);
        seed[1] = JceUtil.hashCode(this.ebsResponse);
        return Arrays.hashCode(seed);
    }

    /**
     * Lazily built static templates for the two struct tags, shared by every instance.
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
        // Both fields are optional on read, so input containing only one tag still decodes.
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
        // Fields that are null are omitted, so an instance with both fields null produces no tags.
        if (null != this.response)
        {
            _os.write(this.response, 0);
        }
        if (null != this.ebsResponse)
        {
            _os.write(this.ebsResponse, 1);
        }
    }

    public static final Parcelable.Creator<RouteEBSV2Resp> CREATOR = new Parcelable.Creator<RouteEBSV2Resp>() {
        public RouteEBSV2Resp createFromParcel(Parcel _is)
        {
            // Rebuilds an instance from the byte array that writeToParcel stored, through
            // readFrom.
            JceInputStream jis = new JceInputStream();
            byte [] buffer = _is.createByteArray();
            jis.warp(buffer);
            RouteEBSV2Resp result = new RouteEBSV2Resp();
            result.readFrom(jis);
            return result;
        }
        public RouteEBSV2Resp[] newArray(int size)
        {
            return new RouteEBSV2Resp [size];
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
     * Takes both references as given; a null one is simply not encoded.
     */
    public RouteEBSV2Resp(ExtCommonResponse response, EbsResponse ebsResponse)
    {
        this.response = response;
        this.ebsResponse = ebsResponse;
    }

}

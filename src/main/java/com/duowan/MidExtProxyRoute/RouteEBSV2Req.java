/*
 * Carries the same eight-field layout as RouteEBSReq, except that tag 6 holds an EbsRequestV2, and
 * it moves these fields to and from JCE tagged bytes. readFrom must read the tags 0 to 7 that
 * writeTo writes, with the same types, or decoding will pick up the wrong values. The Parcelable
 * support wraps that same encoding in a single byte array, and CREATOR reverses it. Static
 * template instances, created on first decode, are shared by every object for the three
 * struct-typed tags.
 */
package com.duowan.MidExtProxyRoute;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.MidExtComm.ExtCommonRequest;
import com.duowan.MidExtComm.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class RouteEBSV2Req extends JceStruct implements Cloneable, Parcelable
{
    @Nullable
    public UserId tId = null;
    @Nullable
    public String appId = "";
    @Nullable
    public String extUuid = "";
    @Nullable
    public String extVersion = "";
    /**
     * A primitive, so it is the one field that writeTo always outputs, including when it is 0.
     */
    public long uid = 0;
    @Nullable
    public String jwt = "";
    @Nullable
    public EbsRequestV2 ebsRequest = null;
    @Nullable
    public ExtCommonRequest request = null;

    public RouteEBSV2Req()
    {}

    @Override
    public Object clone()
    {
        // A CloneNotSupportedException from super.clone is caught and ignored, which makes the
        // method return null.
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
        // Package-less name; fullClassName prepends com.duowan.
        return "MidExtProxyRoute.RouteEBSV2Req";
    }

    public String fullClassName()
    {
        return "com.duowan.MidExtProxyRoute.RouteEBSV2Req";
    }

    @Override
    public int describeContents()
    {
        // 0 tells Parcel that no file descriptors are included.
        return 0;
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        // Prints each field with its label into _os at the given nesting level.
        JceDisplayer jd = new JceDisplayer(_os, _level);
        jd.display(this.tId, "tId");
        jd.display(this.appId, "appId");
        jd.display(this.extUuid, "extUuid");
        jd.display(this.extVersion, "extVersion");
        jd.display(this.uid, "uid");
        jd.display(this.jwt, "jwt");
        jd.display(this.ebsRequest, "ebsRequest");
        jd.display(this.request, "request");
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
        // Uses exact class equality, not instanceof, so subclasses never compare equal.
        if (RouteEBSV2Req.class != o.getClass())
        {
            return false;
        }
        RouteEBSV2Req other = (RouteEBSV2Req)o;
        // Checks the same eight fields that hashCode combines, which keeps equals and hashCode
        // consistent.
        return (JceUtil.equals(this.tId, other.tId)
        && JceUtil.equals(this.appId, other.appId)
        && JceUtil.equals(this.extUuid, other.extUuid)
        && JceUtil.equals(this.extVersion, other.extVersion)
        && JceUtil.equals(this.uid, other.uid)
        && JceUtil.equals(this.jwt, other.jwt)
        && JceUtil.equals(this.ebsRequest, other.ebsRequest)
        && JceUtil.equals(this.request, other.request));
    }

    @Override
    public int hashCode()
    {
        // Per-field hashes are combined by Arrays.hashCode as h = 31*h + seed[i] from h = 1, so
        // the order of fields matters.
        int[] seed = new int[8];
        seed[0] = JceUtil.hashCode(this.tId);
        seed[1] = JceUtil.hashCode(this.appId);
        seed[2] = JceUtil.hashCode(this.extUuid);
        seed[3] = JceUtil.hashCode(this.extVersion);
        seed[4] = JceUtil.hashCode(this.uid);
        seed[5] = JceUtil.hashCode(this.jwt);
        seed[6] = JceUtil.hashCode(this.ebsRequest);
        seed[7] = JceUtil.hashCode(this.request);
        return Arrays.hashCode(seed);
    }

    /**
     * Shared static templates for tags 0, 6 and 7, built on the first readFrom call and reused by
     * every later one.
     */
    public static UserId cache_tId;
    public static EbsRequestV2 cache_ebsRequest;
    public static ExtCommonRequest cache_request;

    @Override
    public void readFrom(JceInputStream _is)
    {
        if (null == cache_tId)
        {
            cache_tId = new UserId();
        }
        // Each tag is read with false as the required flag, so a missing field does not stop
        // decoding.
        this.tId = _is.read(cache_tId, 0, false);
        this.appId = _is.readString(1, false);
        this.extUuid = _is.readString(2, false);
        this.extVersion = _is.readString(3, false);
        // The existing uid is passed as the default, so a default object keeps 0 when tag 4 is
        // missing.
        this.uid = _is.read(this.uid, 4, false);
        this.jwt = _is.readString(5, false);
        if (null == cache_ebsRequest)
        {
            cache_ebsRequest = new EbsRequestV2();
        }
        this.ebsRequest = _is.read(cache_ebsRequest, 6, false);
        if (null == cache_request)
        {
            cache_request = new ExtCommonRequest();
        }
        this.request = _is.read(cache_request, 7, false);
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // Null fields are not written; for example, a null ebsRequest leaves tag 6 out of the
        // encoded bytes entirely.
        if (null != this.tId)
        {
            _os.write(this.tId, 0);
        }
        if (null != this.appId)
        {
            _os.write(this.appId, 1);
        }
        if (null != this.extUuid)
        {
            _os.write(this.extUuid, 2);
        }
        if (null != this.extVersion)
        {
            _os.write(this.extVersion, 3);
        }
        _os.write(this.uid, 4);
        if (null != this.jwt)
        {
            _os.write(this.jwt, 5);
        }
        if (null != this.ebsRequest)
        {
            _os.write(this.ebsRequest, 6);
        }
        if (null != this.request)
        {
            _os.write(this.request, 7);
        }
    }

    public static final Parcelable.Creator<RouteEBSV2Req> CREATOR = new Parcelable.Creator<RouteEBSV2Req>() {
        public RouteEBSV2Req createFromParcel(Parcel _is)
        {
            // Decodes the byte array written by writeToParcel into a new instance through
            // readFrom.
            JceInputStream jis = new JceInputStream();
            byte [] buffer = _is.createByteArray();
            jis.warp(buffer);
            RouteEBSV2Req result = new RouteEBSV2Req();
            result.readFrom(jis);
            return result;
        }
        public RouteEBSV2Req[] newArray(int size)
        {
            return new RouteEBSV2Req [size];
        }
    }
    ;
    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        // Reuses writeTo, so the parcel carries exactly the JCE encoding, including the skipped
        // nulls.
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    /**
     * Copies each argument into its field with no checks; null values are left out later by
     * writeTo.
     */
    public RouteEBSV2Req(UserId tId, String appId, String extUuid, String extVersion, long uid, String jwt,
                       EbsRequestV2 ebsRequest, ExtCommonRequest request)
    {
        this.tId = tId;
        this.appId = appId;
        this.extUuid = extUuid;
        this.extVersion = extVersion;
        this.uid = uid;
        this.jwt = jwt;
        this.ebsRequest = ebsRequest;
        this.request = request;
    }

}

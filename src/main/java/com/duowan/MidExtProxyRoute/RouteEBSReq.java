/*
 * Holds eight fields (a UserId, four strings, a long and two nested request structs) and converts
 * them to and from the JCE tagged binary form. writeTo emits each field under a fixed tag from 0
 * to 7, and readFrom reads the same tags back, so the two methods must keep identical tag numbers
 * and field types. Parceling reuses this encoding: writeToParcel stores the JCE bytes as one byte
 * array, and CREATOR rebuilds the object by decoding them. Struct-typed fields are decoded using
 * static template instances that every object of the class shares.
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

public class RouteEBSReq extends JceStruct implements Cloneable, Parcelable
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
     * The only field with no null state, so writeTo emits tag 4 every time, even when the value is
     * 0.
     */
    public long uid = 0;
    @Nullable
    public String jwt = "";
    @Nullable
    public EbsRequest ebsRequest = null;
    @Nullable
    public ExtCommonRequest request = null;

    public RouteEBSReq()
    {}

    @Override
    public Object clone()
    {
        // If super.clone throws CloneNotSupportedException, the empty catch leaves o as null, so
        // the caller receives null instead of an exception.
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
        // Short name without the com.duowan prefix; fullClassName returns the package-qualified
        // form.
        return "MidExtProxyRoute.RouteEBSReq";
    }

    public String fullClassName()
    {
        return "com.duowan.MidExtProxyRoute.RouteEBSReq";
    }

    @Override
    public int describeContents()
    {
        // 0 means the parcel carries no file descriptors; all content goes in as a plain byte
        // array.
        return 0;
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        // Appends each field with its label to _os at the given indent level, in the same order as
        // the tags.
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
        // Requires an exact class match rather than instanceof, so an instance of a subclass never
        // equals a RouteEBSReq.
        if (RouteEBSReq.class != o.getClass())
        {
            return false;
        }
        RouteEBSReq other = (RouteEBSReq)o;
        // Compares the same eight fields that hashCode combines, so objects that are equal also
        // hash equally.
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
        // Arrays.hashCode folds the per-field hashes as h = 31*h + seed[i], starting from h = 1,
        // so swapping two fields changes the result.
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
     * Lazily created templates passed to the stream's read for tags 0, 6 and 7; because they are
     * static, all instances use the same three objects.
     */
    public static UserId cache_tId;
    public static EbsRequest cache_ebsRequest;
    public static ExtCommonRequest cache_request;

    @Override
    public void readFrom(JceInputStream _is)
    {
        if (null == cache_tId)
        {
            cache_tId = new UserId();
        }
        // Passing false marks each tag as optional, so input that leaves out a field still
        // decodes.
        this.tId = _is.read(cache_tId, 0, false);
        this.appId = _is.readString(1, false);
        this.extUuid = _is.readString(2, false);
        this.extVersion = _is.readString(3, false);
        // The current uid is passed as the fallback value, so on a default-constructed object a
        // missing tag 4 leaves uid at 0.
        this.uid = _is.read(this.uid, 4, false);
        this.jwt = _is.readString(5, false);
        if (null == cache_ebsRequest)
        {
            cache_ebsRequest = new EbsRequest();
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
        // A null field is skipped rather than written; for example, a null jwt produces no tag 5,
        // and readFrom then finds that tag absent.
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

    public static final Parcelable.Creator<RouteEBSReq> CREATOR = new Parcelable.Creator<RouteEBSReq>() {
        public RouteEBSReq createFromParcel(Parcel _is)
        {
            // Reverses writeToParcel by reading the single byte array and decoding it with
            // readFrom, so the parcel must contain exactly what writeToParcel put there.
            JceInputStream jis = new JceInputStream();
            byte [] buffer = _is.createByteArray();
            jis.warp(buffer);
            RouteEBSReq result = new RouteEBSReq();
            result.readFrom(jis);
            return result;
        }
        public RouteEBSReq[] newArray(int size)
        {
            return new RouteEBSReq [size];
        }
    }
    ;
    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        // Encodes through writeTo, so the parcel bytes follow the same tag layout and
        // null-skipping as the JCE encoding.
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    /**
     * Assigns all eight values as given; nulls are kept here and are later left out by writeTo.
     */
    public RouteEBSReq(UserId tId, String appId, String extUuid, String extVersion, long uid, String jwt,
                       EbsRequest ebsRequest, ExtCommonRequest request)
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

/*
 * Carries a request made of a UserId, three strings, a uid, a jwt string, a nested EbsRequestV2
 * and an ExtCommonRequest, and converts it to and from the JCE tagged binary format with tags 0
 * through 7. readFrom and writeTo must use the same tag for each field, and the Parcelable methods
 * reuse that encoding through a single Parcel byte array. The nested struct fields are decoded
 * against static prototypes that readFrom creates on first use and shares across every instance.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.ExtComm.ExtCommonRequest;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class RouteEBSV2Req extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static templates for tags 0, 6 and 7. They start null, readFrom creates each once, and every
     * later decode in any instance reuses them.
     */
    public static UserId cache_tId;
    public static EbsRequestV2 cache_ebsRequest;
    public static ExtCommonRequest cache_request;

    /**
     * Decodes the array written by writeToParcel into a new default instance through readFrom.
     */
    public static final Creator<RouteEBSV2Req> CREATOR = new Creator<RouteEBSV2Req>() {
        @Override
        public RouteEBSV2Req createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            RouteEBSV2Req res = new RouteEBSV2Req();
            res.readFrom(jis);
            return res;
        }

        @Override
        public RouteEBSV2Req[] newArray(int size) {
            return new RouteEBSV2Req[size];
        }
    };
    @Nullable
    public UserId tId = null;
    /**
     * The string fields start as empty strings, but the constructor may set them to null, in which
     * case writeTo leaves out their tags.
     */
    @Nullable
    public String appId = "";
    @Nullable
    public String extUuid = "";
    @Nullable
    public String extVersion = "";
    /**
     * A primitive, so writeTo always encodes it at tag 4, including when it is 0.
     */
    public long uid = 0;
    // jwt字符串
    @Nullable
    public String jwt = "";
    // ebs请求内容
    @Nullable
    public EbsRequestV2 ebsRequest = null;
    @Nullable
    public ExtCommonRequest request = null;

    public RouteEBSV2Req() {
    }

    /**
     * Assigns all eight fields as passed, without copies or null checks, so the nested objects
     * stay shared with the caller.
     */
    public RouteEBSV2Req(UserId tId, String appId, String extUuid, String extVersion, long uid, String jwt, EbsRequestV2 ebsRequest, ExtCommonRequest request) {
        this.tId = tId;
        this.appId = appId;
        this.extUuid = extUuid;
        this.extVersion = extVersion;
        this.uid = uid;
        this.jwt = jwt;
        this.ebsRequest = ebsRequest;
        this.request = request;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Serializes through writeTo into one byte array, which createFromParcel reads back with
        // createByteArray. flags is not used.
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    /**
     * A shallow copy made by Object.clone, so the nested objects are shared with the clone. null
     * is returned only if the catch runs.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return o;
    }

    public String className() {
        return "HUYA.RouteEBSV2Req";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.RouteEBSV2Req";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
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
    public boolean equals(Object obj) {
        // Requires exactly the same class, then compares all eight fields through JceUtil in tag
        // order, stopping at the first difference.
        if (this == obj) return true;
        if (null == obj) return false;
        if (RouteEBSV2Req.class != obj.getClass()) {
            return false;
        } else {
            RouteEBSV2Req other = (RouteEBSV2Req) obj;
            return JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.appId, other.appId)
                    && JceUtil.equals(this.extUuid, other.extUuid) && JceUtil.equals(this.extVersion, other.extVersion)
                    && JceUtil.equals(this.uid, other.uid) && JceUtil.equals(this.jwt, other.jwt)
                    && JceUtil.equals(this.ebsRequest, other.ebsRequest) && JceUtil.equals(this.request, other.request);
        }
    }

    @Override
    public int hashCode() {
        // Combines the hashes of the same eight fields that equals compares, so equal requests
        // hash alike.
        int[] value = new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.appId), JceUtil.hashCode(this.extUuid),
                JceUtil.hashCode(this.extVersion), JceUtil.hashCode(this.uid), JceUtil.hashCode(this.jwt),
                JceUtil.hashCode(this.ebsRequest), JceUtil.hashCode(this.request)};
        return Arrays.hashCode(value);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each static prototype is created lazily right before its read.
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        // The struct reads are cast to the field types, and a returned object of another type
        // would throw ClassCastException.
        this.tId = (UserId) jceInputStream.read(cache_tId, 0, false);
        this.appId = jceInputStream.readString(1, false);
        this.extUuid = jceInputStream.readString(2, false);
        this.extVersion = jceInputStream.readString(3, false);
        // The current uid is passed to the read of tag 4, with the required flag false.
        this.uid = jceInputStream.read(this.uid, 4, false);
        this.jwt = jceInputStream.readString(5, false);
        if (null == cache_ebsRequest) {
            cache_ebsRequest = new EbsRequestV2();
        }
        this.ebsRequest = (EbsRequestV2)jceInputStream.read(cache_ebsRequest, 6, false);
        if (null == cache_request) {
            cache_request = new ExtCommonRequest();
        }
        this.request = (ExtCommonRequest)jceInputStream.read(cache_request, 7, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Only non-null object fields are written. For example, a default instance writes the
        // empty strings at tags 1, 2, 3 and 5 and uid at tag 4, and skips tags 0, 6 and 7.
        if (null != this.tId) {
            jceOutputStream.write(this.tId, 0);
        }
        if (null != this.appId) {
            jceOutputStream.write(this.appId, 1);
        }
        if (null != this.extUuid) {
            jceOutputStream.write(this.extUuid, 2);
        }
        if (null != this.extVersion) {
            jceOutputStream.write(this.extVersion, 3);
        }
        jceOutputStream.write(this.uid, 4);
        if (null != this.jwt) {
            jceOutputStream.write(this.jwt, 5);
        }
        if (null != this.ebsRequest) {
            jceOutputStream.write(this.ebsRequest, 6);
        }
        if (null != this.request) {
            jceOutputStream.write(this.request, 7);
        }
    }
}

/*
 * Carries a request made of a UserId, three strings, a uid, a jwt string, a nested EbsRequest and
 * an ExtCommonRequest, and converts it to and from the JCE tagged binary format with tags 0
 * through 7. writeTo and readFrom must agree on each tag number and type. The Parcelable methods
 * wrap that same encoding in a single Parcel byte array, so a tag change affects both paths. The
 * three nested struct fields are decoded against static prototype instances that readFrom creates
 * on first use and then shares across all instances.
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

public class RouteEBSReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static decoding templates for tags 0, 6 and 7. Each starts null, is created once by
     * readFrom, and is reused by every later decode in any instance.
     */
    public static UserId cache_tId;
    public static EbsRequest cache_ebsRequest;
    public static ExtCommonRequest cache_request;

    /**
     * Rebuilds a request from the array written by writeToParcel, decoding into a new default
     * instance through readFrom.
     */
    public static final Creator<RouteEBSReq> CREATOR = new Creator<RouteEBSReq>() {
        @Override
        public RouteEBSReq createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            RouteEBSReq res = new RouteEBSReq();
            res.readFrom(jis);
            return res;
        }

        @Override
        public RouteEBSReq[] newArray(int size) {
            return new RouteEBSReq[size];
        }
    };
    @Nullable
    public UserId tId = null;
    /**
     * The string fields default to empty strings but can be set to null through the constructor.
     * writeTo then leaves their tags out.
     */
    @Nullable
    public String appId = "";
    @Nullable
    public String extUuid = "";
    @Nullable
    public String extVersion = "";
    /**
     * A primitive, so it is always encoded at tag 4, even when it is 0.
     */
    public long uid = 0;
    // jwt字符串
    @Nullable
    public String jwt = "";
    // ebs请求内容
    @Nullable
    public EbsRequest ebsRequest = null;
    @Nullable
    public ExtCommonRequest request = null;

    public RouteEBSReq() {
    }

    /**
     * Assigns all eight fields exactly as given, with no copying or null checks, so the nested
     * objects remain shared with the caller.
     */
    public RouteEBSReq(UserId tId, String appId, String extUuid, String extVersion, long uid, String jwt, EbsRequest ebsRequest, ExtCommonRequest request) {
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
        // Serializes through writeTo and writes the bytes as one array, matching createByteArray
        // in CREATOR. flags is ignored.
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    /**
     * A shallow copy: tId, ebsRequest and request are the same objects in the original and the
     * clone. null is returned only if the empty catch runs.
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
        return "HUYA.RouteEBSReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.RouteEBSReq";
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
        // Requires exactly the same class, then compares all eight fields in tag order through
        // JceUtil and stops at the first mismatch.
        if (this == obj) return true;
        if (null == obj) return false;
        if (RouteEBSReq.class != obj.getClass()) {
            return false;
        } else {
            RouteEBSReq other = (RouteEBSReq) obj;
            return JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.appId, other.appId)
                    && JceUtil.equals(this.extUuid, other.extUuid) && JceUtil.equals(this.extVersion, other.extVersion)
                    && JceUtil.equals(this.uid, other.uid) && JceUtil.equals(this.jwt, other.jwt)
                    && JceUtil.equals(this.ebsRequest, other.ebsRequest) && JceUtil.equals(this.request, other.request);
        }
    }

    @Override
    public int hashCode() {
        // Hashes the same eight fields as equals, in the same order, so equal requests produce
        // equal hashes.
        int[] value = new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.appId), JceUtil.hashCode(this.extUuid),
                JceUtil.hashCode(this.extVersion), JceUtil.hashCode(this.uid), JceUtil.hashCode(this.jwt),
                JceUtil.hashCode(this.ebsRequest), JceUtil.hashCode(this.request)};
        return Arrays.hashCode(value);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each nested-struct read is preceded by lazy creation of its static prototype, and the
        // value returned by the read is what gets stored in the field.
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        // The strings at tags 1, 2, 3 and 5 are read with the required flag set to false.
        this.appId = jceInputStream.readString(1, false);
        this.extUuid = jceInputStream.readString(2, false);
        this.extVersion = jceInputStream.readString(3, false);
        // Passes uid's current value to the read of tag 4, with the required flag false.
        this.uid = jceInputStream.read(this.uid, 4, false);
        this.jwt = jceInputStream.readString(5, false);
        if (null == cache_ebsRequest) {
            cache_ebsRequest = new EbsRequest();
        }
        this.ebsRequest = jceInputStream.read(cache_ebsRequest, 6, false);
        if (null == cache_request) {
            cache_request = new ExtCommonRequest();
        }
        this.request = jceInputStream.read(cache_request, 7, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Object fields are written only when non-null. A default-constructed request writes tags
        // 1, 2, 3 and 5 as empty strings plus uid at tag 4, and skips tags 0, 6 and 7.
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

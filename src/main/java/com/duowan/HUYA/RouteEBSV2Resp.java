/*
 * Pairs an ExtCommonResponse at tag 0 with an EbsResponse at tag 1 and converts them to and from
 * the JCE tagged binary format. A null field has its tag left out by writeTo. readFrom decodes
 * each tag against a static prototype that it builds on first use and shares across instances. The
 * Parcelable methods store the same encoding as one Parcel byte array.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.ExtComm.ExtCommonResponse;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class RouteEBSV2Resp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decoding templates shared by every instance. Both start null and are built once in readFrom,
     * then reused.
     */
    public static ExtCommonResponse cache_response;
    public static EbsResponse cache_ebsResponse;

    /**
     * Reads the array produced by writeToParcel and decodes it into a new instance through
     * readFrom.
     */
    public static final Creator<RouteEBSV2Resp> CREATOR = new Creator<RouteEBSV2Resp>() {
        @Override
        public RouteEBSV2Resp createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            RouteEBSV2Resp res = new RouteEBSV2Resp();
            res.readFrom(jis);
            return res;
        }

        @Override
        public RouteEBSV2Resp[] newArray(int size) {
            return new RouteEBSV2Resp[size];
        }
    };
    @Nullable
    public ExtCommonResponse response = null;
    // ebs返回内容
    @Nullable
    public EbsResponse ebsResponse = null;

    public RouteEBSV2Resp() {
    }

    /**
     * Keeps both references as given, without copying.
     */
    public RouteEBSV2Resp(ExtCommonResponse response, EbsResponse ebsResponse) {
        this.response = response;
        this.ebsResponse = ebsResponse;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes with writeTo and writes the result as a single byte array for createFromParcel.
        // flags is ignored.
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    /**
     * A shallow copy through Object.clone, so both nested responses are shared. null is returned
     * only if the catch runs.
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
        return "HUYA.RouteEBSV2Resp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.RouteEBSV2Resp";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.response, "response");
        jd.display(this.ebsResponse, "ebsResponse");
    }

    @Override
    public boolean equals(Object obj) {
        // Only an object of exactly this class can be equal. Both fields are then compared through
        // JceUtil.
        if (this == obj) return true;
        if (null == obj) return false;
        if (RouteEBSV2Resp.class != obj.getClass()) {
            return false;
        } else {
            RouteEBSV2Resp other = (RouteEBSV2Resp) obj;
            return JceUtil.equals(this.response, other.response) && JceUtil.equals(this.ebsResponse, other.ebsResponse);
        }
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal responses give equal hashes.
        int[] value = new int[]{JceUtil.hashCode(this.response), JceUtil.hashCode(this.ebsResponse)};
        return Arrays.hashCode(value);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each prototype is created lazily before its read, and both tags are read with the
        // required flag false.
        if (null == cache_response) {
            cache_response = new ExtCommonResponse();
        }
        this.response = jceInputStream.read(cache_response, 0, false);
        if (null == cache_ebsResponse) {
            cache_ebsResponse = new EbsResponse();
        }
        this.ebsResponse = jceInputStream.read(cache_ebsResponse, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // When both fields are null, nothing is written, so the encoded form is empty.
        if (null != this.response) {
            jceOutputStream.write(this.response, 0);
        }
        if (null != this.ebsResponse) {
            jceOutputStream.write(this.ebsResponse, 1);
        }
    }
}

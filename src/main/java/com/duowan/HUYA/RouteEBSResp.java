/*
 * Pairs an ExtCommonResponse at tag 0 with an EbsResponse at tag 1 and converts them to and from
 * the JCE tagged binary format. writeTo leaves out the tag of any null field. readFrom decodes
 * each tag against a static prototype that it creates on first use and shares across instances.
 * The Parcelable methods carry the same encoding as one Parcel byte array.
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

public class RouteEBSResp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decoding templates shared by every instance. Both start null and are created once in
     * readFrom, then reused for every later decode.
     */
    public static ExtCommonResponse cache_response;
    public static EbsResponse cache_ebsResponse;

    /**
     * Reads the byte array produced by writeToParcel and runs readFrom on a fresh instance.
     */
    public static final Creator<RouteEBSResp> CREATOR = new Creator<RouteEBSResp>() {
        @Override
        public RouteEBSResp createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            RouteEBSResp res = new RouteEBSResp();
            res.readFrom(jis);
            return res;
        }

        @Override
        public RouteEBSResp[] newArray(int size) {
            return new RouteEBSResp[size];
        }
    };
    @Nullable
    public ExtCommonResponse response = null;
    // ebs返回内容
    @Nullable
    public EbsResponse ebsResponse = null;

    public RouteEBSResp() {
    }

    /**
     * Stores both references as given, without copying.
     */
    public RouteEBSResp(ExtCommonResponse response, EbsResponse ebsResponse) {
        this.response = response;
        this.ebsResponse = ebsResponse;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes with writeTo and writes the result as one byte array for createFromParcel to
        // read back. flags is unused.
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    /**
     * Object.clone gives a shallow copy, so both nested responses are shared with the clone. null
     * comes back only if the catch runs.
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
        return "HUYA.RouteEBSResp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.RouteEBSResp";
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
        if (RouteEBSResp.class != obj.getClass()) {
            return false;
        } else {
            RouteEBSResp other = (RouteEBSResp) obj;
            return JceUtil.equals(this.response, other.response) && JceUtil.equals(this.ebsResponse, other.ebsResponse);
        }
    }

    @Override
    public int hashCode() {
        // Hashes the two fields that equals compares, so equal responses hash alike.
        int[] value = new int[]{JceUtil.hashCode(this.response), JceUtil.hashCode(this.ebsResponse)};
        return Arrays.hashCode(value);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each prototype is created lazily before its read. Both reads pass a false required flag.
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
        // If both fields are null, writeTo writes nothing at all.
        if (null != this.response) {
            jceOutputStream.write(this.response, 0);
        }
        if (null != this.ebsResponse) {
            jceOutputStream.write(this.ebsResponse, 1);
        }
    }
}

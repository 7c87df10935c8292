/*
 * Carries a single UserId as a JCE-serialisable request struct that can also travel through an
 * Android Parcel. writeTo encodes tId at tag 0 only when it is set. readFrom decodes it back,
 * using a shared static UserId as the type template. The Parcel path wraps those two methods by
 * copying the encoded bytes into and out of a byte array. equals, hashCode and display all look
 * only at tId.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 获取我的tab页模块
 */
public class GetMMyTabModuleReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared by every instance and created on the first readFrom. It is passed to the stream as
     * the template for the type of tag 0; it is not stored as this object's value.
     */
    public static UserId cache_tId;
    public UserId tId = null;

    public GetMMyTabModuleReq() {
    }

    public GetMMyTabModuleReq(UserId tId) {
        this.tId = tId;
    }

    /**
     * Object.clone gives a shallow copy, so the copy shares the same tId object. Null is returned
     * only if the exception is thrown.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
            return o;
        } catch (CloneNotSupportedException e) {
            return o;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.tId, "tId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (GetMMyTabModuleReq.class != o.getClass()) {
            return false;
        } else {
            GetMMyTabModuleReq other = (GetMMyTabModuleReq) o;
            return JceUtil.equals(this.tId, other.tId);
        }
    }

    public String className() {
        return "HUYA.GetMMyTabModuleReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetMMyTabModuleReq";
    }

    /**
     * With one element, Arrays.hashCode yields 31 + h, where h is the hash of tId.
     */
    public int hashCode() {
        int[] hashes = new int[1];
        hashes[0] = JceUtil.hashCode(this.tId);
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }

        this.tId = is.read(cache_tId, 0, false);
    }

    public void writeTo(JceOutputStream os) {
        if (this.tId != null) {
            os.write(this.tId, 0);
        }

    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public static final Creator<GetMMyTabModuleReq> CREATOR = new Creator<GetMMyTabModuleReq>() {
        public GetMMyTabModuleReq createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            GetMMyTabModuleReq jceStruct = new GetMMyTabModuleReq();
            jceStruct.readFrom(jis);
            return jceStruct;
        }

        public GetMMyTabModuleReq[] newArray(int size) {
            return new GetMMyTabModuleReq[size];
        }
    };
}

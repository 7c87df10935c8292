/*
 * Carries a PK info response made of a message string at JCE tag 0 and an MFVirtualPKInfo at tag
 * 1, and converts it to and from the JCE binary form. writeTo and readFrom use the same tag for
 * each field, so whatever one writes the other reads back. The Parcel support only wraps that JCE
 * byte form in a byte array. readFrom relies on the static cache_tInfo, which every instance
 * shares, as the template it hands to the stream.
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

/**
 * 用户PK信息返回
 */
public class GetMFVirtualPKInfoRsp extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public String sMessage = "";

    //PK数据
    @Nullable
    public MFVirtualPKInfo tInfo = null;

    public GetMFVirtualPKInfoRsp() {
    }

    /**
     * Object.clone makes a shallow copy, so the clone and the original share the same tInfo
     * object. The catch leaves the result null only if cloning is refused, and the class
     * implements Cloneable.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sMessage, "sMessage");
        jceDisplayer.display(this.tInfo, "tInfo");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The classes must match exactly, so an instance of a subclass is never equal to this one,
        // even when its fields are equal.
        if (obj != null && GetMFVirtualPKInfoRsp.class == obj.getClass()) {
            GetMFVirtualPKInfoRsp rsp = (GetMFVirtualPKInfoRsp) obj;
            return JceUtil.equals(this.sMessage, rsp.sMessage) && JceUtil.equals(this.tInfo, rsp.tInfo);
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.sMessage)), Integer.valueOf(JceUtil.hashCode(this.tInfo))});
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.sMessage = jceInputStream.readString(0, false);
        // The template is created on the first read and then reused by every later readFrom call
        // in the process.
        if (cache_tInfo == null) {
            cache_tInfo = new MFVirtualPKInfo();
        }
        this.tInfo = jceInputStream.read(cache_tInfo, 1, false);
    }

    /**
     * Null fields are skipped rather than written. A response with a null sMessage therefore
     * carries only tag 1, and reading it back finds no tag 0.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        String message = this.sMessage;
        if (message != null) {
            jceOutputStream.write(message, 0);
        }
        MFVirtualPKInfo info = this.tInfo;
        if (info != null) {
            jceOutputStream.write(info, 1);
        }
    }

    /**
     * Encodes the object through writeTo and stores the JCE bytes as one byte array.
     * createFromParcel must read them back with createByteArray.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Parcelable.Creator<com.duowan.HUYA.GetMFVirtualPKInfoRsp> CREATOR = new Parcelable.Creator<com.duowan.HUYA.GetMFVirtualPKInfoRsp>() {
        public com.duowan.HUYA.GetMFVirtualPKInfoRsp createFromParcel(final Parcel source) {
            byte[] buffer = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buffer);
            com.duowan.HUYA.GetMFVirtualPKInfoRsp jceStruct = new com.duowan.HUYA.GetMFVirtualPKInfoRsp();
            jceStruct.readFrom(jis);
            return jceStruct;
        }

        public com.duowan.HUYA.GetMFVirtualPKInfoRsp[] newArray(int size) {
            return new com.duowan.HUYA.GetMFVirtualPKInfoRsp[size];
        }
    };

    public String className() {
        return "HUYA.GetMFVirtualPKInfoRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetMFVirtualPKInfoRsp";
    }

    public GetMFVirtualPKInfoRsp(String sMessage, MFVirtualPKInfo tInfo) {
        this.sMessage = sMessage;
        this.tInfo = tInfo;
    }

    /**
     * Holds only a type template that readFrom passes to the stream. It is not this object's data
     * and is shared across all instances.
     */
    public static MFVirtualPKInfo cache_tInfo;

}

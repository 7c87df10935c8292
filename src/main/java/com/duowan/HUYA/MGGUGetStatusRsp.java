/*
 * Response holding an int code at tag 0, a string des at tag 1 and a nested status notice at tag
 * 2. readFrom decodes the three tags in ascending order and builds a shared static prototype for
 * the struct the first time. writeTo always writes code but drops des or tStatus when either is
 * null. Parcel support is a thin wrapper that stores the JCE bytes produced by writeTo and decodes
 * them with readFrom. equals and hashCode cover all three fields.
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

public class MGGUGetStatusRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Prototype MGGUStatusNotice shared across instances; only readFrom touches it, using it as
     * the decode template for tag 2.
     */
    public static MGGUStatusNotice cache_tStatus;
    public static final Creator<MGGUGetStatusRsp> CREATOR = new Creator<MGGUGetStatusRsp>() {
        @Override // android.os.Parcelable.Creator
        public MGGUGetStatusRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            MGGUGetStatusRsp mGGUGetStatusRsp = new MGGUGetStatusRsp();
            mGGUGetStatusRsp.readFrom(jceInputStream);
            return mGGUGetStatusRsp;
        }

        @Override // android.os.Parcelable.Creator
        public MGGUGetStatusRsp[] newArray(int size) {
            return new MGGUGetStatusRsp[size];
        }
    };
    /**
     * Written on every encode, so a receiver always gets a value for tag 0, even when it is 0.
     */
    public int code = 0;
    @Nullable
    public String des = "";
    @Nullable
    public MGGUStatusNotice tStatus = null;

    public MGGUGetStatusRsp() {
    }

    @Override // java.lang.Object, com.duowan.taf.jce.JceStruct
    public Object clone() {
        try {
            return (MGGUGetStatusRsp) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int indent) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, indent);
        jceDisplayer.display(this.code, "code");
        jceDisplayer.display(this.des, "des");
        jceDisplayer.display((JceStruct) this.tStatus, "tStatus");
    }

    @Override // java.lang.Object, com.duowan.taf.jce.JceStruct
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || MGGUGetStatusRsp.class != obj.getClass()) {
            return false;
        }
        MGGUGetStatusRsp mGGUGetStatusRsp = (MGGUGetStatusRsp) obj;
        // Short-circuits on the first differing field, in the order code, des, tStatus.
        return JceUtil.equals(this.code, mGGUGetStatusRsp.code) && JceUtil.equals(this.des, mGGUGetStatusRsp.des) && JceUtil.equals(this.tStatus, mGGUGetStatusRsp.tStatus);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MGGUGetStatusRsp";
    }

    @Override // java.lang.Object, com.duowan.taf.jce.JceStruct
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.code), JceUtil.hashCode(this.des), JceUtil.hashCode(this.tStatus)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Decoding follows the encode order of tags 0, 1, then 2; the current code is the fallback
        // if tag 0 is missing.
        this.code = jceInputStream.read(this.code, 0, false);
        this.des = jceInputStream.readString(1, false);
        // Built once, then reused by every later readFrom on any instance.
        if (cache_tStatus == null) {
            cache_tStatus = new MGGUStatusNotice();
        }
        this.tStatus = (MGGUStatusNotice) jceInputStream.read((JceStruct) cache_tStatus, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.code, 0);
        String des = this.des;
        // A null des is omitted rather than encoded, so the reader finds tag 1 missing.
        if (des != null) {
            jceOutputStream.write(des, 1);
        }
        MGGUStatusNotice mGGUStatusNotice = this.tStatus;
        if (mGGUStatusNotice != null) {
            jceOutputStream.write((JceStruct) mGGUStatusNotice, 2);
        }
    }

    public String className() {
        return "HUYA.MGGUGetStatusRsp";
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * Assigns all three fields directly; passing null for des or the notice is accepted and causes
     * those tags to be skipped on write.
     */
    public MGGUGetStatusRsp(int code, String des, MGGUStatusNotice mGGUStatusNotice) {
        this.code = code;
        this.des = des;
        this.tStatus = mGGUStatusNotice;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Uses a fresh output stream per call, so nothing is shared between parcel writes.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}

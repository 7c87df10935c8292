/*
 * Carries two string fields, sDeviceId and sFingerprint, as a JCE struct under tags 0 and 1.
 * Android can pass it in a Parcel as its encoded bytes. writeToParcel runs writeTo and stores one
 * byte array, and CREATOR reverses this through readFrom on a new instance. equals, hashCode and
 * display cover the same two fields.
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
 * 移动端搜索设备信息
 */
public class MobilSearchDeviceInfo extends JceStruct implements Cloneable, Parcelable {

    /**
     * Either field may be set to null, and writeTo then leaves its tag out of the output.
     */
    @Nullable
    public String sDeviceId = "";

    @Nullable
    public String sFingerprint = "";

    public MobilSearchDeviceInfo() {
    }

    /**
     * Returns null instead of throwing if the superclass clone raises CloneNotSupportedException.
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

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.sDeviceId, "sDeviceId");
        jceDisplayer.display(this.sFingerprint, "sFingerprint");
    }

    /**
     * Matches only objects whose class is exactly MobilSearchDeviceInfo, then compares both
     * strings with JceUtil.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        if (MobilSearchDeviceInfo.class != o.getClass()) {
            return false;
        }

        MobilSearchDeviceInfo other = (MobilSearchDeviceInfo) o;
        return JceUtil.equals(this.sDeviceId, other.sDeviceId) && 
               JceUtil.equals(this.sFingerprint, other.sFingerprint);
    }

    /**
     * Hashes the two fields in the order equals checks them, so equal objects get equal hashes.
     */
    @Override
    public int hashCode() {
        final int[] hashes = new int[]{
            JceUtil.hashCode(this.sDeviceId),
            JceUtil.hashCode(this.sFingerprint)
        };
        return Arrays.hashCode(hashes);
    }

    /**
     * Reads both tags as optional and assigns readString's results directly, replacing the
     * empty-string defaults.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.sDeviceId = jceInputStream.readString(0, false);
        this.sFingerprint = jceInputStream.readString(1, false);
    }

    /**
     * Tag numbers here must match readFrom; a mismatch would put values in the wrong fields when
     * they are read back.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (null != this.sDeviceId) {
            jceOutputStream.write(this.sDeviceId, 0);
        }
        if (null != this.sFingerprint) {
            jceOutputStream.write(this.sFingerprint, 1);
        }
    }

    public MobilSearchDeviceInfo(String sDeviceId, String sFingerprint) {
        this.sDeviceId = sDeviceId;
        this.sFingerprint = sFingerprint;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Serializes through writeTo, so the parcel holds the same bytes a JCE stream would; flags is
     * ignored.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<MobilSearchDeviceInfo> CREATOR = new Creator<MobilSearchDeviceInfo>() {
        @Override
        public MobilSearchDeviceInfo[] newArray(int size) {
            return new MobilSearchDeviceInfo[size];
        }

        // Wraps the parcel's byte array in a JceInputStream through warp and decodes it into a new
        // instance with readFrom.
        @Override
        public MobilSearchDeviceInfo createFromParcel(Parcel parcel) {
            byte[] bs = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bs);
            MobilSearchDeviceInfo mobilSearchDeviceInfo = new MobilSearchDeviceInfo();
            mobilSearchDeviceInfo.readFrom(jceInputStream);
            return mobilSearchDeviceInfo;
        }
    };

    public String className() {
        return "HUYA.MobilSearchDeviceInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MobilSearchDeviceInfo";
    }
}

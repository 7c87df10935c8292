/*
 * Describes one component entry: several ints, an opaque byte payload and four strings, serialized
 * in JCE tagged form. Fields use tag 0 and tags 2 through 10, and tag 1 is neither written nor
 * read. Each tag in writeTo matches the tag readFrom uses for the same field. readFrom depends on
 * a static template array that is built lazily and shared by every instance. writeToParcel and
 * CREATOR reuse the same JCE bytes inside a Parcel.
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

public class FaceRankComponInfo extends JceStruct implements Cloneable, Parcelable {
    public int iComponId = 0;
    public int iAppType = 0;
    public int iEntranceShowMode = 0;
    @Nullable
    public byte[] vEntranceInfo = null;
    public int iWeight = 0;
    @Nullable
    public String sAppName = "";
    @Nullable
    public String sAppIcon = "";
    public int iGotype = 0;
    @Nullable
    public String sJumpUrl = "";
    @Nullable
    public String sAppId = "";

    public FaceRankComponInfo() {
    }

    /**
     * The copy is shallow. The clone shares the vEntranceInfo array with the original, so writing
     * into that array changes both objects.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    /**
     * Writes every field, labelled by name, into sb at the given indent level. It is a readable
     * dump only and plays no part in encoding.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iComponId, "iComponId");
        jceDisplayer.display(this.iAppType, "iAppType");
        jceDisplayer.display(this.iEntranceShowMode, "iEntranceShowMode");
        jceDisplayer.display(this.vEntranceInfo, "vEntranceInfo");
        jceDisplayer.display(this.iWeight, "iWeight");
        jceDisplayer.display(this.sAppName, "sAppName");
        jceDisplayer.display(this.sAppIcon, "sAppIcon");
        jceDisplayer.display(this.iGotype, "iGotype");
        jceDisplayer.display(this.sJumpUrl, "sJumpUrl");
        jceDisplayer.display(this.sAppId, "sAppId");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || FaceRankComponInfo.class != obj.getClass()) {
            return false;
        }
        FaceRankComponInfo faceRankComponInfo = (FaceRankComponInfo) obj;
        // All ten fields must match. The exact-class check above stops subclasses from ever
        // comparing equal.
        return JceUtil.equals(this.iComponId, faceRankComponInfo.iComponId) &&
                JceUtil.equals(this.iAppType, faceRankComponInfo.iAppType) &&
                JceUtil.equals(this.iEntranceShowMode, faceRankComponInfo.iEntranceShowMode) &&
                JceUtil.equals(this.vEntranceInfo, faceRankComponInfo.vEntranceInfo) &&
                JceUtil.equals(this.iWeight, faceRankComponInfo.iWeight) &&
                JceUtil.equals(this.sAppName, faceRankComponInfo.sAppName) &&
                JceUtil.equals(this.sAppIcon, faceRankComponInfo.sAppIcon) &&
                JceUtil.equals(this.iGotype, faceRankComponInfo.iGotype) &&
                JceUtil.equals(this.sJumpUrl, faceRankComponInfo.sJumpUrl) &&
                JceUtil.equals(this.sAppId, faceRankComponInfo.sAppId);
    }

    public int hashCode() {
        // Combines per-field hashes over the same ten fields, in the same order, that equals
        // compares, so equal objects get equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iComponId), JceUtil.hashCode(this.iAppType), JceUtil.hashCode(this.iEntranceShowMode), JceUtil.hashCode(this.vEntranceInfo), JceUtil.hashCode(this.iWeight), JceUtil.hashCode(this.sAppName), JceUtil.hashCode(this.sAppIcon), JceUtil.hashCode(this.iGotype), JceUtil.hashCode(this.sJumpUrl), JceUtil.hashCode(this.sAppId)});
    }

    /**
     * Static and shared by all instances. readFrom hands it to the stream as a type template, so
     * the stream knows that tag 4 holds a byte array.
     */
    public static byte[] cache_vEntranceInfo;

    public void readFrom(JceInputStream jceInputStream) {
        // Each numeric read passes the current value as the default, so a missing optional tag
        // leaves the field unchanged. On a fresh object that value is 0.
        this.iComponId = jceInputStream.read(this.iComponId, 0, false);
        this.iAppType = jceInputStream.read(this.iAppType, 2, false);
        this.iEntranceShowMode = jceInputStream.read(this.iEntranceShowMode, 3, false);
        // The template is built on the first decode as a one-element byte array, and later decodes
        // reuse it.
        if (cache_vEntranceInfo == null) {
            byte[] cache = new byte[1];
            cache_vEntranceInfo = cache;
            cache[0] = 0;
        }
        this.vEntranceInfo = jceInputStream.read(cache_vEntranceInfo, 4, false);
        this.iWeight = jceInputStream.read(this.iWeight, 5, false);
        this.sAppName = jceInputStream.readString(6, false);
        this.sAppIcon = jceInputStream.readString(7, false);
        this.iGotype = jceInputStream.read(this.iGotype, 8, false);
        this.sJumpUrl = jceInputStream.readString(9, false);
        this.sAppId = jceInputStream.readString(10, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // The five ints are always written, even when they are 0. The array and the four strings
        // are written only when non-null. These tags must stay aligned with readFrom.
        jceOutputStream.write(this.iComponId, 0);
        jceOutputStream.write(this.iAppType, 2);
        jceOutputStream.write(this.iEntranceShowMode, 3);
        byte[] entranceInfo = this.vEntranceInfo;
        if (entranceInfo != null) {
            jceOutputStream.write(entranceInfo, 4);
        }
        jceOutputStream.write(this.iWeight, 5);
        String appName = this.sAppName;
        if (appName != null) {
            jceOutputStream.write(appName, 6);
        }
        String appIcon = this.sAppIcon;
        if (appIcon != null) {
            jceOutputStream.write(appIcon, 7);
        }
        jceOutputStream.write(this.iGotype, 8);
        String jumpUrl = this.sJumpUrl;
        if (jumpUrl != null) {
            jceOutputStream.write(jumpUrl, 9);
        }
        String appId = this.sAppId;
        if (appId != null) {
            jceOutputStream.write(appId, 10);
        }
    }

    /**
     * Stores the arguments as given, without copying. The caller's byte array is then shared with
     * this object.
     */
    public FaceRankComponInfo(int iComponId, int iAppType, int iEntranceShowMode, byte[] vEntranceInfo, int iWeight, String sAppName, String sAppIcon, int iGotype, String sJumpUrl, String sAppId) {
        this.iComponId = iComponId;
        this.iAppType = iAppType;
        this.iEntranceShowMode = iEntranceShowMode;
        this.vEntranceInfo = vEntranceInfo;
        this.iWeight = iWeight;
        this.sAppName = sAppName;
        this.sAppIcon = sAppIcon;
        this.iGotype = iGotype;
        this.sJumpUrl = sJumpUrl;
        this.sAppId = sAppId;
    }

    public String className() {
        return "HUYA.FaceRankComponInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.FaceRankComponInfo";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes the JCE encoding as one byte array. createFromParcel below must read it back with
     * createByteArray in the same form.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<FaceRankComponInfo> CREATOR = new Parcelable.Creator<FaceRankComponInfo>() {
        // Decodes into a fresh default instance, so any tag missing from the bytes keeps that
        // instance's initial value.
        public FaceRankComponInfo createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            FaceRankComponInfo faceRankComponInfo = new FaceRankComponInfo();
            faceRankComponInfo.readFrom(jceInputStream);
            return faceRankComponInfo;
        }

        public FaceRankComponInfo[] newArray(int size) {
            return new FaceRankComponInfo[size];
        }
    };
}

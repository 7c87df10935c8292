/*
 * Holds a record of integer and long fields plus one nested CustomBadgeDynamicExternal struct, and
 * converts it to and from a tagged binary stream and an Android Parcel. readFrom and writeTo use
 * tags 0 to 9 in declaration order, with the nested struct at tag 8. Parcel transport goes through
 * writeTo and readFrom via one byte array. Decoding the nested struct depends on a static template
 * instance that readFrom creates on its first call and then reuses across all instances. display,
 * equals and hashCode cover all ten fields in the same order.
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

public class SVipCompressFansInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * This is a shared template passed to the stream when tag 8 is read, so the reader knows which
     * struct type to decode. It stays null until the first readFrom call on any instance.
     */
    public static CustomBadgeDynamicExternal cache_tExternal;
    public static final Parcelable.Creator<SVipCompressFansInfo> CREATOR = new Parcelable.Creator<SVipCompressFansInfo>() {
        @Override
        public SVipCompressFansInfo createFromParcel(Parcel parcel) {
            // Reverses writeToParcel. The single byte array is wrapped in an input stream, and
            // readFrom fills a new default instance, including the nested struct at tag 8.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            SVipCompressFansInfo sVipCompressFansInfo = new SVipCompressFansInfo();
            sVipCompressFansInfo.readFrom(jceInputStream);
            return sVipCompressFansInfo;
        }

        @Override
        public SVipCompressFansInfo[] newArray(int size) {
            return new SVipCompressFansInfo[size];
        }
    };
    public int iBadgeType = 0;
    public long lBadgeId = 0;
    public int iScore = 0;
    public int iBadgeLevel = 0;
    public int iVFlag = 0;
    public int iSFFlag = 0;
    public long lVConsumRank = 0;
    public int iCustomBadgeFlag = 0;
    /**
     * This is the only field that starts as null. writeTo omits tag 8 while it is null, so a
     * record without it serializes to nine tags.
     */
    @Nullable
    public CustomBadgeDynamicExternal tExternal = null;
    public int iSFVariety = 0;

    public SVipCompressFansInfo() {
    }

    public String className() {
        return "HUYA.SVipCompressFansInfo";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SVipCompressFansInfo";
    }

    /**
     * Object.clone makes a shallow copy. The clone therefore shares the same tExternal object as
     * the original, and changing that nested struct through either copy is visible through both.
     */
    @Override
    public Object clone() {
        try {
            return (SVipCompressFansInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iBadgeType, "iBadgeType");
        jceDisplayer.display(this.lBadgeId, "lBadgeId");
        jceDisplayer.display(this.iScore, "iScore");
        jceDisplayer.display(this.iBadgeLevel, "iBadgeLevel");
        jceDisplayer.display(this.iVFlag, "iVFlag");
        jceDisplayer.display(this.iSFFlag, "iSFFlag");
        jceDisplayer.display(this.lVConsumRank, "lVConsumRank");
        jceDisplayer.display(this.iCustomBadgeFlag, "iCustomBadgeFlag");
        jceDisplayer.display(this.tExternal, "tExternal");
        jceDisplayer.display(this.iSFVariety, "iSFVariety");
    }

    /**
     * The match is on the exact class. tExternal is compared through JceUtil.equals along with the
     * nine numeric fields, so whether it matches depends on the nested struct's own equality.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SVipCompressFansInfo.class != obj.getClass()) {
            return false;
        }
        SVipCompressFansInfo sVipCompressFansInfo = (SVipCompressFansInfo) obj;
        return JceUtil.equals(this.iBadgeType, sVipCompressFansInfo.iBadgeType) && JceUtil.equals(this.lBadgeId, sVipCompressFansInfo.lBadgeId) && JceUtil.equals(this.iScore, sVipCompressFansInfo.iScore) && JceUtil.equals(this.iBadgeLevel, sVipCompressFansInfo.iBadgeLevel) && JceUtil.equals(this.iVFlag, sVipCompressFansInfo.iVFlag) && JceUtil.equals(this.iSFFlag, sVipCompressFansInfo.iSFFlag) && JceUtil.equals(this.lVConsumRank, sVipCompressFansInfo.lVConsumRank) && JceUtil.equals(this.iCustomBadgeFlag, sVipCompressFansInfo.iCustomBadgeFlag) && JceUtil.equals(this.tExternal, sVipCompressFansInfo.tExternal) && JceUtil.equals(this.iSFVariety, sVipCompressFansInfo.iSFVariety);
    }

    /**
     * Hashes the same ten fields that equals compares, in the same order, so equal records give
     * equal hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iBadgeType), JceUtil.hashCode(this.lBadgeId), JceUtil.hashCode(this.iScore), JceUtil.hashCode(this.iBadgeLevel), JceUtil.hashCode(this.iVFlag), JceUtil.hashCode(this.iSFFlag), JceUtil.hashCode(this.lVConsumRank), JceUtil.hashCode(this.iCustomBadgeFlag), JceUtil.hashCode(this.tExternal), JceUtil.hashCode(this.iSFVariety)});
    }

    /**
     * Tags 0 to 9 must line up with writeTo. Each numeric read passes the field's current value as
     * the fallback used when its optional tag is missing.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.iBadgeType = jceInputStream.read(this.iBadgeType, 0, false);
        this.lBadgeId = jceInputStream.read(this.lBadgeId, 1, false);
        this.iScore = jceInputStream.read(this.iScore, 2, false);
        this.iBadgeLevel = jceInputStream.read(this.iBadgeLevel, 3, false);
        this.iVFlag = jceInputStream.read(this.iVFlag, 4, false);
        this.iSFFlag = jceInputStream.read(this.iSFFlag, 5, false);
        this.lVConsumRank = jceInputStream.read(this.lVConsumRank, 6, false);
        this.iCustomBadgeFlag = jceInputStream.read(this.iCustomBadgeFlag, 7, false);
        // The template is created lazily and then kept in the static field. Later reads on any
        // instance reuse it instead of allocating a new one.
        if (cache_tExternal == null) {
            cache_tExternal = new CustomBadgeDynamicExternal();
        }
        // The stream's result is cast back to the concrete type. With the optional flag, a missing
        // tag 8 does not stop the remaining field, tag 9, from being read.
        this.tExternal = (CustomBadgeDynamicExternal) jceInputStream.read(cache_tExternal, 8, false);
        this.iSFVariety = jceInputStream.read(this.iSFVariety, 9, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iBadgeType, 0);
        jceOutputStream.write(this.lBadgeId, 1);
        jceOutputStream.write(this.iScore, 2);
        jceOutputStream.write(this.iBadgeLevel, 3);
        jceOutputStream.write(this.iVFlag, 4);
        jceOutputStream.write(this.iSFFlag, 5);
        jceOutputStream.write(this.lVConsumRank, 6);
        jceOutputStream.write(this.iCustomBadgeFlag, 7);
        // The field is read into a local once, so the null check and the write both see the same
        // reference.
        CustomBadgeDynamicExternal customBadgeDynamicExternal = this.tExternal;
        if (customBadgeDynamicExternal != null) {
            jceOutputStream.write(customBadgeDynamicExternal, 8);
        }
        // Tag 9 comes after the optional struct, so it is written whether or not tag 8 was
        // emitted.
        jceOutputStream.write(this.iSFVariety, 9);
    }

    /**
     * Builds the byte array with writeTo and writes it as the parcel's only entry, which is the
     * layout CREATOR expects.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public SVipCompressFansInfo(int iBadgeType, long lBadgeId, int iScore, int iBadgeLevel, int iVFlag, int iSFFlag, long lVConsumRank, int iCustomBadgeFlag, CustomBadgeDynamicExternal tExternal, int iSFVariety) {
        this.iBadgeType = iBadgeType;
        this.lBadgeId = lBadgeId;
        this.iScore = iScore;
        this.iBadgeLevel = iBadgeLevel;
        this.iVFlag = iVFlag;
        this.iSFFlag = iSFFlag;
        this.lVConsumRank = lVConsumRank;
        this.iCustomBadgeFlag = iCustomBadgeFlag;
        this.tExternal = tExternal;
        this.iSFVariety = iSFVariety;
    }
}

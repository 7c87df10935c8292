/*
 * Holds an award type and a count as a two-field JCE structure, with an int under tag 0 and a long
 * under tag 1. The same encoding, stored as one byte array, carries it through an Android Parcel.
 * equals, hashCode and display cover both fields.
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

public class AwardInfo extends JceStruct implements Cloneable, Parcelable {
    public int iAwardType = 0;
    /**
     * Declared as long, so writeTo and readFrom pick the long overloads for tag 1 and keep the
     * full range.
     */
    public long lAwardCnt = 0;

    public AwardInfo() {
    }

    public AwardInfo(int iAwardType, long lAwardCnt) {
        this.iAwardType = iAwardType;
        this.lAwardCnt = lAwardCnt;
    }

    public String className() {
        return "HUYA.AwardInfo";
    }

    /**
     * Both fields are primitives, so the shallow copy from Object.clone is complete. Returns null
     * if cloning throws.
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
        jceDisplayer.display(this.iAwardType, "iAwardType");
        jceDisplayer.display(this.lAwardCnt, "lAwardCnt");
    }

    /**
     * Requires an exact class match before comparing both fields.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || AwardInfo.class != obj.getClass()) {
            return false;
        }
        AwardInfo awardInfo = (AwardInfo) obj;
        return JceUtil.equals(this.iAwardType, awardInfo.iAwardType) && JceUtil.equals(this.lAwardCnt, awardInfo.lAwardCnt);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.AwardInfo";
    }

    public int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.iAwardType)), Integer.valueOf(JceUtil.hashCode(this.lAwardCnt))});
    }

    /**
     * Example: the bytes written for new AwardInfo(3, 10) decode into iAwardType 3 and lAwardCnt
     * 10. If tag 1 is absent, lAwardCnt keeps its prior value, because that value is passed as the
     * fallback.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.iAwardType = jceInputStream.read(this.iAwardType, 0, false);
        this.lAwardCnt = jceInputStream.read(this.lAwardCnt, 1, false);
    }

    /**
     * Both fields are primitives, so both are written on every call. The tags must stay in step
     * with readFrom.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iAwardType, 0);
        jceOutputStream.write(this.lAwardCnt, 1);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Decodes the byte array written by writeToParcel into a new instance through readFrom.
     */
    public static final Parcelable.Creator<AwardInfo> CREATOR = new Parcelable.Creator<AwardInfo>() {
        public AwardInfo createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            AwardInfo awardInfo = new AwardInfo();
            awardInfo.readFrom(jceInputStream);
            return awardInfo;
        }

        public AwardInfo[] newArray(int size) {
            return new AwardInfo[size];
        }
    };
}

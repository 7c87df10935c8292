/*
 * Holds two strings as a Jce struct, sColorName at tag 0 and sColorCode at tag 1, and ships them
 * through Android Parcels as the encoded byte array. The wire order is name then code, unlike the
 * field declaration order, and writeTo, readFrom, display, equals and hashCode all follow the wire
 * order. readFrom and the constructors go through the setters, which only assign.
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

public class SpGiftColorDetail extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<SpGiftColorDetail> CREATOR = new Parcelable.Creator<SpGiftColorDetail>() {
        @Override
        public SpGiftColorDetail createFromParcel(Parcel parcel) {
            // Decodes the byte array stored by writeToParcel into a fresh instance via readFrom.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            SpGiftColorDetail spGiftColorDetail = new SpGiftColorDetail();
            spGiftColorDetail.readFrom(jceInputStream);
            return spGiftColorDetail;
        }

        @Override
        public SpGiftColorDetail[] newArray(int size) {
            return new SpGiftColorDetail[size];
        }
    };
    public String sColorCode = "";
    public String sColorName = "";

    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HUYA.SpGiftColorDetail";
    }

    /**
     * Leaves both fields empty: the name is set to an empty string and the code is reassigned its
     * own initial value.
     */
    public SpGiftColorDetail() {
        setSColorName("");
        setSColorCode(this.sColorCode);
    }

    /**
     * The argument order is name first and code second, matching tags 0 and 1 rather than the
     * field order above.
     */
    public SpGiftColorDetail(String sColorName, String sColorCode) {
        setSColorName(sColorName);
        setSColorCode(sColorCode);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Each string is written only when non-null, so a null field is absent from the encoded
        // bytes rather than written as empty.
        String sColorName = this.sColorName;
        if (sColorName != null) {
            jceOutputStream.write(sColorName, 0);
        }
        String sColorCode = this.sColorCode;
        if (sColorCode != null) {
            jceOutputStream.write(sColorCode, 1);
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sColorName, "sColorName");
        jceDisplayer.display(this.sColorCode, "sColorCode");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SpGiftColorDetail.class != obj.getClass()) {
            return false;
        }
        SpGiftColorDetail spGiftColorDetail = (SpGiftColorDetail) obj;
        // After the exact class check, both strings are compared through JceUtil.equals, so a
        // subclass never matches.
        return JceUtil.equals(this.sColorName, spGiftColorDetail.sColorName) && JceUtil.equals(this.sColorCode, spGiftColorDetail.sColorCode);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.sColorName)), Integer.valueOf(JceUtil.hashCode(this.sColorCode))});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Tag 0 feeds the name and tag 1 feeds the code. Swapping them here without changing
        // writeTo would exchange the two values on every round trip.
        setSColorName(jceInputStream.readString(0, false));
        setSColorCode(jceInputStream.readString(1, false));
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public void setSColorName(String sColorName) {
        this.sColorName = sColorName;
    }

    public String getSColorName() {
        return this.sColorName;
    }

    public void setSColorCode(String sColorCode) {
        this.sColorCode = sColorCode;
    }

    public String getSColorCode() {
        return this.sColorCode;
    }

    /**
     * Makes a shallow copy, and returns null if the superclass clone throws
     * CloneNotSupportedException.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SpGiftColorDetail";
    }
}

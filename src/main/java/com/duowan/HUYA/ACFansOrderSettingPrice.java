/*
 * Holds one price entry: an int type under tag 0, a name string under tag 1 and an int count under
 * tag 2. It converts the entry to and from JCE bytes and an Android Parcel. It has no nested
 * structs, so readFrom needs no prototype objects. ACFansOrderSetting decodes a list of these
 * entries through its own prototype. writeTo and readFrom walk the tags in the same ascending
 * order, and the Parcel path reuses them unchanged.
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
 * 粉丝团订单价格信息
 */
public class ACFansOrderSettingPrice extends JceStruct implements Cloneable, Parcelable {

    // 订单类型
    public int iType = 0;

    /**
     * Tag 1. This is the only field writeTo can leave out, which it does when the value is null.
     */
    @Nullable
    public String sName = "";

    /**
     * Tag 2. It is always written, even when zero.
     */
    public int iCount = 0;

    public ACFansOrderSettingPrice(){
    }

    public ACFansOrderSettingPrice(int iType, String sName, int iCount) {
        this.iType = iType;
        this.sName = sName;
        this.iCount = iCount;
    }

    /**
     * Shallow copy. The fields are primitives plus an immutable String, so the copy shares no
     * mutable state with the original.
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
        jceDisplayer.display(this.iType, "iType");
        jceDisplayer.display(this.sName, "sName");
        jceDisplayer.display(this.iCount, "iCount");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || ACFansOrderSettingPrice.class != o.getClass()) {
            return false;
        }
        ACFansOrderSettingPrice t = (ACFansOrderSettingPrice) o;
        // All three fields must match. hashCode combines the same three in the same order.
        return JceUtil.equals(this.iType, t.iType)
                && JceUtil.equals(this.sName, t.sName)
                && JceUtil.equals(this.iCount, t.iCount);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iType),
                JceUtil.hashCode(this.sName),
                JceUtil.hashCode(this.iCount)});
    }

    public void readFrom(JceInputStream jceInputStream){
        // Each int read passes the current value as the fallback for a missing tag, so an absent
        // tag leaves that field unchanged.
        this.iType = jceInputStream.read(this.iType, 0, false);
        this.sName = jceInputStream.readString(1, false);
        this.iCount = jceInputStream.read(this.iCount, 2, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iType, 0);
        String sName = this.sName;
        if (sName != null) {
            jceOutputStream.write(sName, 1);
        }
        // Example: iType 2, sName null and iCount 5 encode tags 0 and 2 only.
        jceOutputStream.write(this.iCount, 2);
    }

    public String className() {
        return "HUYA.ACFansOrderSettingPrice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACFansOrderSettingPrice";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<ACFansOrderSettingPrice> CREATOR = new Parcelable.Creator<ACFansOrderSettingPrice>() {
        public ACFansOrderSettingPrice createFromParcel(Parcel parcel) {
            // Takes the array written by writeToParcel and decodes it into a new instance through
            // readFrom.
            byte[] bArr = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bArr);
            ACFansOrderSettingPrice _tempObject = new ACFansOrderSettingPrice();
            _tempObject.readFrom(jceInputStream);
            return _tempObject;
        }

        public ACFansOrderSettingPrice[] newArray(int size) {
            return new ACFansOrderSettingPrice[size];
        }
    };
}

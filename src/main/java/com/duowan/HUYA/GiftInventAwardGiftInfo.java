/*
 * Describes an award gift entry as two ints (tags 0 and 1) and two strings (tags 2 and 3) in a JCE
 * struct. writeTo and readFrom must keep the same tag for each field. writeToParcel and CREATOR
 * carry that JCE encoding through an Android Parcel as one byte array. equals and hashCode cover
 * all four fields, and display prints them in tag order.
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

public class GiftInventAwardGiftInfo extends JceStruct implements Cloneable, Parcelable {
    public int iItemType = 0;
    public int iItemValue = 0;
    @Nullable
    public String sItemIncoUrl = "";
    @Nullable
    public String sItemName = "";

    public GiftInventAwardGiftInfo() {
    }

    /**
     * Makes a shallow copy through Object.clone; the clone shares both string references with the
     * original.
     */
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return obj;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iItemType, "iItemType");
        jceDisplayer.display(this.iItemValue, "iItemValue");
        jceDisplayer.display(this.sItemIncoUrl, "sItemIncoUrl");
        jceDisplayer.display(this.sItemName, "sItemName");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GiftInventAwardGiftInfo.class != obj.getClass()) {
            return false;
        }
        GiftInventAwardGiftInfo giftInventAwardGiftInfo = (GiftInventAwardGiftInfo) obj;
        return JceUtil.equals(this.iItemType, giftInventAwardGiftInfo.iItemType) && JceUtil.equals(this.iItemValue, giftInventAwardGiftInfo.iItemValue) && JceUtil.equals(this.sItemIncoUrl, giftInventAwardGiftInfo.sItemIncoUrl) && JceUtil.equals(this.sItemName, giftInventAwardGiftInfo.sItemName);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iItemType), JceUtil.hashCode(this.iItemValue), JceUtil.hashCode(this.sItemIncoUrl), JceUtil.hashCode(this.sItemName)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The int reads fall back to the field's current value when a tag is absent. On a fresh
        // instance created by CREATOR, that value is 0.
        this.iItemType = jceInputStream.read(this.iItemType, 0, false);
        this.iItemValue = jceInputStream.read(this.iItemValue, 1, false);
        // The string reads have no fallback, so an absent tag 2 or 3 replaces the empty-string
        // default with readString's result.
        this.sItemIncoUrl = jceInputStream.readString(2, false);
        this.sItemName = jceInputStream.readString(3, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iItemType, 0);
        jceOutputStream.write(this.iItemValue, 1);
        // Each string is checked on its own, so either one can be null without affecting the
        // other. For example, a null sItemIncoUrl with sItemName set writes only tags 0, 1 and 3.
        String sItemIncoUrl = this.sItemIncoUrl;
        if (sItemIncoUrl != null) {
            jceOutputStream.write(sItemIncoUrl, 2);
        }
        String sItemName = this.sItemName;
        if (sItemName != null) {
            jceOutputStream.write(sItemName, 3);
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Stores both strings as given. Null is allowed and is later skipped by writeTo.
     */
    public GiftInventAwardGiftInfo(int iItemType, int iItemValue, String sItemIncoUrl, String sItemName) {
        this.iItemType = iItemType;
        this.iItemValue = iItemValue;
        this.sItemIncoUrl = sItemIncoUrl;
        this.sItemName = sItemName;
    }

    public String className() {
        return "HUYA.GiftInventAwardGiftInfo";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GiftInventAwardGiftInfo";
    }

    public static final Parcelable.Creator<GiftInventAwardGiftInfo> CREATOR = new Parcelable.Creator<GiftInventAwardGiftInfo>() {

        @Override // android.os.Parcelable.Creator
        public GiftInventAwardGiftInfo createFromParcel(Parcel parcel) {
            // Must read exactly what writeToParcel wrote: one byte array holding the whole JCE
            // encoding.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GiftInventAwardGiftInfo giftInventAwardGiftInfo = new GiftInventAwardGiftInfo();
            giftInventAwardGiftInfo.readFrom(jceInputStream);
            return giftInventAwardGiftInfo;
        }

        @Override // android.os.Parcelable.Creator
        public GiftInventAwardGiftInfo[] newArray(int size) {
            return new GiftInventAwardGiftInfo[size];
        }
    };
}

/*
 * Holds a long pool score plus three int fields (status, gift value, gift count) as a JCE struct
 * with tags 0 to 3. Every field is primitive, so writeTo writes all four tags unconditionally and
 * needs no null checks. writeToParcel and CREATOR carry the JCE bytes through an Android Parcel as
 * one array, which is read back through readFrom. equals, hashCode and display cover the four
 * fields in tag order.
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

public class GiftInventBigAwardPoolInfo extends JceStruct implements Cloneable, Parcelable {
    public int iAwardGiftCount = 0;
    public int iAwardGiftValue = 0;
    public int iStatus = 0;
    /**
     * Because the field is long, the long overloads of write and read are chosen for tag 0, so
     * values outside the int range are carried whole.
     */
    public long lAwardPoolScore = 0;

    public GiftInventBigAwardPoolInfo() {
    }

    /**
     * Makes a shallow copy. With only primitive fields, the clone shares no mutable state with the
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
        jceDisplayer.display(this.lAwardPoolScore, "lAwardPoolScore");
        jceDisplayer.display(this.iStatus, "iStatus");
        jceDisplayer.display(this.iAwardGiftValue, "iAwardGiftValue");
        jceDisplayer.display(this.iAwardGiftCount, "iAwardGiftCount");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GiftInventBigAwardPoolInfo.class != obj.getClass()) {
            return false;
        }
        GiftInventBigAwardPoolInfo giftInventBigAwardPoolInfo = (GiftInventBigAwardPoolInfo) obj;
        // Compares the fields in tag order. hashCode hashes the same four, keeping it consistent
        // with equals.
        return JceUtil.equals(this.lAwardPoolScore, giftInventBigAwardPoolInfo.lAwardPoolScore) && JceUtil.equals(this.iStatus, giftInventBigAwardPoolInfo.iStatus) && JceUtil.equals(this.iAwardGiftValue, giftInventBigAwardPoolInfo.iAwardGiftValue) && JceUtil.equals(this.iAwardGiftCount, giftInventBigAwardPoolInfo.iAwardGiftCount);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lAwardPoolScore), JceUtil.hashCode(this.iStatus), JceUtil.hashCode(this.iAwardGiftValue), JceUtil.hashCode(this.iAwardGiftCount)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Passing the long field as the fallback selects the long read overload; a missing tag
        // keeps the current value.
        this.lAwardPoolScore = jceInputStream.read(this.lAwardPoolScore, 0, false);
        this.iStatus = jceInputStream.read(this.iStatus, 1, false);
        this.iAwardGiftValue = jceInputStream.read(this.iAwardGiftValue, 2, false);
        this.iAwardGiftCount = jceInputStream.read(this.iAwardGiftCount, 3, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // All four tags are written on every call, so any encoded instance carries tags 0 to 3.
        jceOutputStream.write(this.lAwardPoolScore, 0);
        jceOutputStream.write(this.iStatus, 1);
        jceOutputStream.write(this.iAwardGiftValue, 2);
        jceOutputStream.write(this.iAwardGiftCount, 3);
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Parameters follow tag order, starting with the long score.
     */
    public GiftInventBigAwardPoolInfo(long lAwardPoolScore, int iStatus, int iAwardGiftValue, int iAwardGiftCount) {
        this.lAwardPoolScore = lAwardPoolScore;
        this.iStatus = iStatus;
        this.iAwardGiftValue = iAwardGiftValue;
        this.iAwardGiftCount = iAwardGiftCount;
    }

    public String className() {
        return "HUYA.GiftInventBigAwardPoolInfo";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GiftInventBigAwardPoolInfo";
    }

    public static final Parcelable.Creator<GiftInventBigAwardPoolInfo> CREATOR = new Parcelable.Creator<GiftInventBigAwardPoolInfo>() {

        @Override // android.os.Parcelable.Creator
        public GiftInventBigAwardPoolInfo createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GiftInventBigAwardPoolInfo giftInventBigAwardPoolInfo = new GiftInventBigAwardPoolInfo();
            giftInventBigAwardPoolInfo.readFrom(jceInputStream);
            return giftInventBigAwardPoolInfo;
        }

        @Override // android.os.Parcelable.Creator
        public GiftInventBigAwardPoolInfo[] newArray(int size) {
            return new GiftInventBigAwardPoolInfo[size];
        }
    };
}

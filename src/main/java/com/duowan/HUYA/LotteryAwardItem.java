/*
 * Describes a single award entry: name, logo and description strings, a user count, an amount and
 * a type code. It is the leaf struct nested in LotteryAwardClassInfo at tags 8, 9 and 10. It holds
 * no nested structs, so readFrom needs no cache_ templates. Its JCE tags 0 to 5 are shared by
 * writeTo, readFrom and the Parcel path, which carries the JCE bytes as one array.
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

public class LotteryAwardItem extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decodes a parcel by wrapping the byte array from writeToParcel and running readFrom on a new
     * instance.
     */
    public static final Creator<LotteryAwardItem> CREATOR = new Creator<LotteryAwardItem>() {
        public LotteryAwardItem createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            LotteryAwardItem lotteryAwardItem = new LotteryAwardItem();
            lotteryAwardItem.readFrom(jceInputStream);
            return lotteryAwardItem;
        }

        public LotteryAwardItem[] newArray(int size) {
            return new LotteryAwardItem[size];
        }
    };
    public int iAwardNum = 0;
    /**
     * Unlike the other ints, this field defaults to -1. A fresh object whose payload lacks tag 5
     * keeps -1 after readFrom, while iAwardNum and iAwardUserNum stay at 0.
     */
    public int iAwardType = -1;
    public int iAwardUserNum = 0;
    /**
     * The strings may be null, and writeTo leaves a null one out of the encoding.
     */
    @Nullable
    public String sAwardDesc = "";
    @Nullable
    public String sAwardLogo = "";
    @Nullable
    public String sAwardName = "";

    public LotteryAwardItem() {
    }

    /**
     * Arguments come in tag order, from sAwardName at tag 0 through iAwardType at tag 5.
     */
    public LotteryAwardItem(String sAwardName, String sAwardLogo, int iAwardUserNum, String sAwardDesc, int iAwardNum, int iAwardType) {
        this.sAwardName = sAwardName;
        this.sAwardLogo = sAwardLogo;
        this.iAwardUserNum = iAwardUserNum;
        this.sAwardDesc = sAwardDesc;
        this.iAwardNum = iAwardNum;
        this.iAwardType = iAwardType;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Every field is an int or a String, so the shallow copy from Object.clone shares only
     * immutable strings.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * All reads are optional. The ints pass their current value as the fallback, so calling
     * readFrom on a reused object keeps the old value for any tag the payload lacks.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.sAwardName = jceInputStream.readString(0, false);
        this.sAwardLogo = jceInputStream.readString(1, false);
        this.iAwardUserNum = jceInputStream.read(this.iAwardUserNum, 2, false);
        this.sAwardDesc = jceInputStream.readString(3, false);
        this.iAwardNum = jceInputStream.read(this.iAwardNum, 4, false);
        this.iAwardType = jceInputStream.read(this.iAwardType, 5, false);
    }

    /**
     * Writes tags 0 to 5 in order. The three ints are always written, including iAwardType when it
     * is -1.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        String awardName = this.sAwardName;
        if (awardName != null) {
            jceOutputStream.write(awardName, 0);
        }
        String awardLogo = this.sAwardLogo;
        if (awardLogo != null) {
            jceOutputStream.write(awardLogo, 1);
        }
        jceOutputStream.write(this.iAwardUserNum, 2);
        String awardDesc = this.sAwardDesc;
        if (awardDesc != null) {
            jceOutputStream.write(awardDesc, 3);
        }
        jceOutputStream.write(this.iAwardNum, 4);
        jceOutputStream.write(this.iAwardType, 5);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sAwardName, "sAwardName");
        jceDisplayer.display(this.sAwardLogo, "sAwardLogo");
        jceDisplayer.display(this.iAwardUserNum, "iAwardUserNum");
        jceDisplayer.display(this.sAwardDesc, "sAwardDesc");
        jceDisplayer.display(this.iAwardNum, "iAwardNum");
        jceDisplayer.display(this.iAwardType, "iAwardType");
    }

    /**
     * Matches only the exact LotteryAwardItem class and then compares all six fields.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || LotteryAwardItem.class != obj.getClass()) {
            return false;
        }
        LotteryAwardItem lotteryAwardItem = (LotteryAwardItem) obj;
        return JceUtil.equals(this.sAwardName, lotteryAwardItem.sAwardName) && JceUtil.equals(this.sAwardLogo, lotteryAwardItem.sAwardLogo) && JceUtil.equals(this.iAwardUserNum, lotteryAwardItem.iAwardUserNum) && JceUtil.equals(this.sAwardDesc, lotteryAwardItem.sAwardDesc) && JceUtil.equals(this.iAwardNum, lotteryAwardItem.iAwardNum) && JceUtil.equals(this.iAwardType, lotteryAwardItem.iAwardType);
    }

    /**
     * Uses the same six fields that equals compares, in tag order.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sAwardName), JceUtil.hashCode(this.sAwardLogo), JceUtil.hashCode(this.iAwardUserNum), JceUtil.hashCode(this.sAwardDesc), JceUtil.hashCode(this.iAwardNum), JceUtil.hashCode(this.iAwardType)});
    }

    public String className() {
        return "HUYA.LotteryAwardItem";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LotteryAwardItem";
    }
}

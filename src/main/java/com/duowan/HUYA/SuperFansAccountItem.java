/*
 * Records one account period: a recharge card count, a remaining card count, and begin and end
 * timestamps, serialized as JCE tags 0 to 3. Identity rests on lBegTS alone, because equals,
 * hashCode and compareTo all use only that field. As a result, items are ordered by their begin
 * timestamp, and a hash set keeps one item per begin timestamp. The Parcelable support encodes
 * through writeTo and decodes through readFrom, so both paths share one tag layout.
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

public class SuperFansAccountItem extends JceStruct implements Cloneable, Comparable<SuperFansAccountItem>, Parcelable {
    public SuperFansAccountItem() {
    }

    public SuperFansAccountItem(int iRechargeCardCount, int iRemainingCardCount, long lBegTS, long lEndTS) {
        this.iRechargeCardCount = iRechargeCardCount;
        this.iRemainingCardCount = iRemainingCardCount;
        this.lBegTS = lBegTS;
        this.lEndTS = lEndTS;
    }

    @Override
    public Object clone() {
        // Every field is a primitive, so the shallow copy from Object.clone is fully independent
        // of the original.
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public String className() {
        return "HUYA.SuperFansAccountItem";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iRechargeCardCount, "iRechargeCardCount");
        jceDisplayer.display(this.iRemainingCardCount, "iRemainingCardCount");
        jceDisplayer.display(this.lBegTS, "lBegTS");
        jceDisplayer.display(this.lEndTS, "lEndTS");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Example: two items with lBegTS 100, one with counts 5 and 2 and the other with 0 and 0,
        // compare equal even if their lEndTS values differ.
        if (obj == null || SuperFansAccountItem.class != obj.getClass()) {
            return false;
        }
        // Only the begin timestamp identifies an item
        return JceUtil.equals(this.lBegTS, ((SuperFansAccountItem) obj).lBegTS);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SuperFansAccountItem";
    }

    @Override
    public int hashCode() {
        // Hashes only lBegTS so the result agrees with equals, and items that are equal by begin
        // timestamp land in the same bucket.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lBegTS)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Each read passes the field's current value as the fallback for its optional tag. The
        // tags 0 to 3 must match the ones used in writeTo.
        this.iRechargeCardCount = jceInputStream.read(this.iRechargeCardCount, 0, false);
        this.iRemainingCardCount = jceInputStream.read(this.iRemainingCardCount, 1, false);
        this.lBegTS = jceInputStream.read(this.lBegTS, 2, false);
        this.lEndTS = jceInputStream.read(this.lEndTS, 3, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // All four fields are primitives, so every tag is written, including zero values.
        jceOutputStream.write(this.iRechargeCardCount, 0);
        jceOutputStream.write(this.iRemainingCardCount, 1);
        jceOutputStream.write(this.lBegTS, 2);
        jceOutputStream.write(this.lEndTS, 3);
    }

    public static final Parcelable.Creator<SuperFansAccountItem> CREATOR;

    static {
        CREATOR = new Parcelable.Creator<SuperFansAccountItem>() {
            @Override // android.os.Parcelable.Creator
            public SuperFansAccountItem createFromParcel(Parcel parcel) {
                JceInputStream jceInputStream = new JceInputStream();
                // Decodes the byte array that writeToParcel stored, so both sides depend on the
                // same tag layout.
                jceInputStream.warp(parcel.createByteArray());
                SuperFansAccountItem superFansAccountItem = new SuperFansAccountItem();
                superFansAccountItem.readFrom(jceInputStream);
                return superFansAccountItem;
            }

            @Override // android.os.Parcelable.Creator
            public SuperFansAccountItem[] newArray(int size) {
                return new SuperFansAccountItem[size];
            }
        };
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes through writeTo and writes the bytes as one array. The flags argument is not
        // used.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override // java.lang.Comparable
    public int compareTo(SuperFansAccountItem superFansAccountItem) {
        // The loop returns the first non-zero comparison. With only lBegTS in the array, the
        // result is that comparison: 10 against 20 gives a negative value, and 20 against 20 gives
        // 0, which is consistent with equals.
        int[] iArr = {JceUtil.compareTo(this.lBegTS, superFansAccountItem.lBegTS)};
        for (int i = 0; i < iArr.length; i++) {
            if (iArr[i] != 0) {
                return iArr[i];
            }
        }
        return 0;
    }

    public int iRechargeCardCount = 0;
    public int iRemainingCardCount = 0;
    /**
     * Defaults to zero, and because equals is keyed on this field, any two items left at their
     * defaults are equal.
     */
    public long lBegTS = 0;
    public long lEndTS = 0;
}

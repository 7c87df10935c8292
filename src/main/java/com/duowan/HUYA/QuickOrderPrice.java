/*
 * Holds an integer price range as two ints and encodes them as JCE tags 0 and 1. readFrom and
 * writeTo form the codec. The Parcelable methods carry the encoded bytes as one array, so the
 * Parcel and wire forms match.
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

public class QuickOrderPrice extends JceStruct implements Cloneable, Parcelable {
    public int describeContents() {
        return 0;
    }

    /**
     * No check ties iMinPrice to iMaxPrice; neither the constructor nor readFrom enforces that the
     * minimum is at most the maximum.
     */
    public int iMinPrice = 0;
    public int iMaxPrice = 0;

    public QuickOrderPrice() {
    }

    public Object clone() {
        Object o = null;
        try {
            // A CloneNotSupportedException from the superclass is swallowed, leaving null as the
            // result.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.QuickOrderPrice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.QuickOrderPrice";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.iMinPrice, "iMinPrice");
        jd.display(this.iMaxPrice, "iMaxPrice");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (QuickOrderPrice.class != o.getClass()) {
            return false;
        }
        QuickOrderPrice msg = (QuickOrderPrice) o;
        // Two prices are equal only when both bounds match exactly.
        if (!JceUtil.equals(this.iMinPrice, msg.iMinPrice) || !JceUtil.equals(this.iMaxPrice, msg.iMaxPrice)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iMinPrice), JceUtil.hashCode(this.iMaxPrice)});
    }

    public void readFrom(JceInputStream jis) {
        // Each read passes the current value as fallback, so a stream missing a tag keeps 0 on a
        // fresh instance, or the old value on a reused one.
        this.iMinPrice = jis.read(this.iMinPrice, 0, false);
        this.iMaxPrice = jis.read(this.iMaxPrice, 1, false);
    }

    public void writeTo(JceOutputStream jos) {
        // Both bounds are always written, zero included, since ints cannot be null.
        jos.write(this.iMinPrice, 0);
        jos.write(this.iMaxPrice, 1);
    }

    public QuickOrderPrice(int iMinPrice, int iMaxPrice) {
        this.iMinPrice = iMinPrice;
        this.iMaxPrice = iMaxPrice;
    }

    public static final Creator<QuickOrderPrice> CREATOR = new Creator<QuickOrderPrice>() {
        public QuickOrderPrice createFromParcel(Parcel source) {
            // Decodes the array written by writeToParcel into a new instance; newArray below only
            // allocates an empty typed array.
            byte[] bytes = source.createByteArray();
            JceInputStream input = new JceInputStream();
            input.warp(bytes);
            QuickOrderPrice jceStruct = new QuickOrderPrice();
            jceStruct.readFrom(input);
            return jceStruct;
        }

        public QuickOrderPrice[] newArray(int size) {
            return new QuickOrderPrice[size];
        }
    };

    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        dest.writeByteArray(output.toByteArray());
    }
}

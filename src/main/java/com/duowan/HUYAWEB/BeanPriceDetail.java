/*
 * Pairs two integer prices, goldbeanPrice and silverbeanPrice, and serializes them as JCE tags 0
 * and 1. Both fields are primitives, so writeTo has no null checks and every encoding carries both
 * tags. The Parcel round trip goes through the same JCE bytes: writeToParcel stores them as one
 * byte array, and CREATOR decodes that array into a new instance.
 */
package com.duowan.HUYAWEB;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class BeanPriceDetail extends JceStruct implements Cloneable, Parcelable {
    /**
     * Starts at 0; readFrom hands this current value to read along with tag 0.
     */
    public int goldbeanPrice = 0;

    public int silverbeanPrice = 0;

    public BeanPriceDetail() {
    }

    public BeanPriceDetail(int goldbeanPrice, int silverbeanPrice) {
        this.goldbeanPrice = goldbeanPrice;
        this.silverbeanPrice = silverbeanPrice;
    }

    /**
     * Decodes the byte array written by writeToParcel; a parcel without that array in its next
     * position cannot be rebuilt here.
     */
    public static final Creator<BeanPriceDetail> CREATOR = new Creator<BeanPriceDetail>() {
        @Override
        public BeanPriceDetail createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            BeanPriceDetail jceStruct = new BeanPriceDetail();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        @Override
        public BeanPriceDetail[] newArray(int size) {
            return new BeanPriceDetail[size];
        }
    };

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.goldbeanPrice, "goldbeanPrice");
        jceDisplayer.display(this.silverbeanPrice, "silverbeanPrice");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || BeanPriceDetail.class != obj.getClass()) {
            return false;
        }
        BeanPriceDetail jceStruct = (BeanPriceDetail) obj;
        // Both prices must match; for example (10, 5) and (10, 6) differ.
        if (JceUtil.equals(this.goldbeanPrice, jceStruct.goldbeanPrice) && JceUtil.equals(this.silverbeanPrice, jceStruct.silverbeanPrice)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields equals compares, in the same order, so equal price pairs
        // share a hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.goldbeanPrice), JceUtil.hashCode(this.silverbeanPrice)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each field's current value goes in with its tag and false for optional, and the tags
        // must mirror writeTo.
        this.goldbeanPrice = jceInputStream.read(this.goldbeanPrice, 0, false);
        this.silverbeanPrice = jceInputStream.read(this.silverbeanPrice, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Writes gold under tag 0 and silver under tag 1 unconditionally, so a zero price is still
        // present in the stream.
        jceOutputStream.write(this.goldbeanPrice, 0);
        jceOutputStream.write(this.silverbeanPrice, 1);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        byte[] jceBytes = jceOutputStream.toByteArray();
        parcel.writeByteArray(jceBytes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @SuppressWarnings("NullableProblems")
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException exception) {
        }
        return null;
    }

    /**
     * Returns the short type name; fullClassName adds the com.duowan package prefix.
     */
    public String className() {
        return "HUYAWEB.BeanPriceDetail";
    }

    public String fullClassName() {
        return "com.duowan.HUYAWEB.BeanPriceDetail";
    }
}

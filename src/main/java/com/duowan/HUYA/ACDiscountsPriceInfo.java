/*
 * Holds one discount price record of four int fields and a text unit, and moves it between the JCE
 * binary format and Android parcels. writeTo and readFrom pair each field with a fixed tag from 0
 * to 4. The parcel path reuses them: writeToParcel encodes the struct to a JCE byte array, and
 * CREATOR decodes that array into a fresh instance. equals, hashCode and display walk the same
 * five fields in the same order.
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

public class ACDiscountsPriceInfo extends JceStruct implements Cloneable, Parcelable {
    public int iType = 0;
    public int iDiscount = 0;
    public int iDiscountPrice = 0;
    public int iSrcPrice = 0;
    /**
     * The only reference field; when it is null, writeTo leaves tag 4 out of the encoded bytes.
     */
    @Nullable
    public String sUnit = "";

    public ACDiscountsPriceInfo() {
    }

    /**
     * Stores the arguments exactly as given, including a null sUnit, with no range checks on the
     * int values.
     */
    public ACDiscountsPriceInfo(int iType, int iDiscount, int iDiscountPrice, int iSrcPrice, String sUnit) {
        this.iType = iType;
        this.iDiscount = iDiscount;
        this.iDiscountPrice = iDiscountPrice;
        this.iSrcPrice = iSrcPrice;
        this.sUnit = sUnit;
    }

    public String className() {
        return "HUYA.ACDiscountsPriceInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACDiscountsPriceInfo";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The whole struct goes into the parcel as one length-prefixed byte array, so the parcel
        // layout follows the JCE tags rather than the Java field layout.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<ACDiscountsPriceInfo> CREATOR = new Creator<ACDiscountsPriceInfo>() {
        public ACDiscountsPriceInfo createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            // Starts from the default field values, so any int tag missing from the bytes keeps
            // its default after readFrom.
            ACDiscountsPriceInfo jceStreamer = new ACDiscountsPriceInfo();
            jceStreamer.readFrom(jceInputStream);
            return jceStreamer;
        }

        public ACDiscountsPriceInfo[] newArray(int size) {
            return new ACDiscountsPriceInfo[size];
        }
    };

    public Object clone() {
        try {
            // Object.clone makes a shallow copy, so the clone shares the same sUnit String
            // reference.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // These tag numbers must stay in step with readFrom; changing one side alone breaks round
        // trips through parcels and over the wire.
        jceOutputStream.write(this.iType, 0);
        jceOutputStream.write(this.iDiscount, 1);
        jceOutputStream.write(this.iDiscountPrice, 2);
        jceOutputStream.write(this.iSrcPrice, 3);
        String sUnit = this.sUnit;
        if (sUnit != null) {
            jceOutputStream.write(sUnit, 4);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Each int read passes the field's current value as the default, so with required set to
        // false a missing tag leaves the field unchanged.
        this.iType = jceInputStream.read(this.iType, 0, false);
        this.iDiscount = jceInputStream.read(this.iDiscount, 1, false);
        this.iDiscountPrice = jceInputStream.read(this.iDiscountPrice, 2, false);
        this.iSrcPrice = jceInputStream.read(this.iSrcPrice, 3, false);
        // Unlike the int fields, sUnit is replaced by whatever readString returns for tag 4, with
        // no fallback to its current value.
        this.sUnit = jceInputStream.readString(4, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iType, "iType");
        jceDisplayer.display(this.iDiscount, "iDiscount");
        jceDisplayer.display(this.iDiscountPrice, "iDiscountPrice");
        jceDisplayer.display(this.iSrcPrice, "iSrcPrice");
        jceDisplayer.display(this.sUnit, "sUnit");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires exactly the same class, so a subclass instance never compares equal, even with
        // identical fields.
        if (obj == null || ACDiscountsPriceInfo.class != obj.getClass()) {
            return false;
        }
        ACDiscountsPriceInfo other = (ACDiscountsPriceInfo) obj;
        return JceUtil.equals(this.iType, other.iType) && JceUtil.equals(this.iDiscount, other.iDiscount) && JceUtil.equals(this.iDiscountPrice, other.iDiscountPrice) && JceUtil.equals(this.iSrcPrice, other.iSrcPrice) && JceUtil.equals(this.sUnit, other.sUnit);
    }

    public int hashCode() {
        // Combines the per-field hashes in the same order that equals checks them, so equal
        // objects produce equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iType), JceUtil.hashCode(this.iDiscount), JceUtil.hashCode(this.iDiscountPrice), JceUtil.hashCode(this.iSrcPrice), JceUtil.hashCode(this.sUnit)});
    }
}

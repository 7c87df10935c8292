/*
 * Describes one badge item with three int fields, iItemType, iItemCount and iGreenBeanPrice,
 * encoded as a JCE struct under tags 0, 1 and 2. Because every field is a primitive, writeTo emits
 * all three tags unconditionally and readFrom needs no type template. The Parcelable side wraps
 * the JCE bytes in a single Parcel byte array, and CREATOR decodes them into a new instance.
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

public class BadgeItemDetail extends JceStruct implements Cloneable, Parcelable {
    public int iItemType = 0;

    public int iItemCount = 0;

    public int iGreenBeanPrice = 0;

    public BadgeItemDetail() {
    }

    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
            return o;
        } catch (CloneNotSupportedException e) {
            // A refused clone returns null rather than throwing.
            return o;
        }
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.iItemType, "iItemType");
        displayer.display(this.iItemCount, "iItemCount");
        displayer.display(this.iGreenBeanPrice, "iGreenBeanPrice");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (BadgeItemDetail.class != o.getClass()) {
            return false;
        } else {
            BadgeItemDetail detail = (BadgeItemDetail)o;
            // Compares the three ints in tag order and returns false at the first that differs.
            // These are the same fields hashCode uses.
            return !JceUtil.equals(this.iItemType, detail.iItemType) ? false : (!JceUtil.equals(this.iItemCount, detail.iItemCount) ? false : JceUtil.equals(this.iGreenBeanPrice, detail.iGreenBeanPrice));
        }
    }

    public int hashCode() {
        // For example, new BadgeItemDetail(3, 5, 100) hashes the JceUtil hashes of 3, 5 and 100 in
        // that order. Swapping the count and the price gives a different input array.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iItemType), JceUtil.hashCode(this.iItemCount), JceUtil.hashCode(this.iGreenBeanPrice)});
    }

    public void readFrom(JceInputStream stream) {
        // Reads tags 0 to 2 as optional, passing each field's current value as the default. On a
        // fresh instance that default is 0.
        this.iItemType = stream.read(this.iItemType, 0, false);
        this.iItemCount = stream.read(this.iItemCount, 1, false);
        this.iGreenBeanPrice = stream.read(this.iGreenBeanPrice, 2, false);
    }

    public void writeTo(JceOutputStream stream) {
        // For example, new BadgeItemDetail(3, 5, 100) writes 3 under tag 0, 5 under tag 1 and 100
        // under tag 2, and readFrom restores them into the same fields.
        stream.write(this.iItemType, 0);
        stream.write(this.iItemCount, 1);
        stream.write(this.iGreenBeanPrice, 2);
    }

    public String className() {
        return "HUYA.BadgeItemDetail";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.BadgeItemDetail";
    }

    public BadgeItemDetail(int iItemType, int iItemCount, int iGreenBeanPrice) {
        this.iItemType = iItemType;
        this.iItemCount = iItemCount;
        this.iGreenBeanPrice = iGreenBeanPrice;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored. The struct is always carried as one JCE-encoded byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Creator<BadgeItemDetail> CREATOR = new Creator<BadgeItemDetail>() {
        // Reads back the byte array written by writeToParcel and decodes it into a new
        // BadgeItemDetail through readFrom.
        public BadgeItemDetail createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            BadgeItemDetail detail = new BadgeItemDetail();
            detail.readFrom(stream);
            return detail;
        }

        public BadgeItemDetail[] newArray(int size) {
            return new BadgeItemDetail[size];
        }
    };


}

/*
 * Pairs an int item type with a long count, encoded as JCE tags 0 and 1. The Parcelable path
 * serializes through writeTo into one byte array, and CREATOR decodes it back through readFrom on
 * a new instance. The parcel and the JCE stream therefore share one format. equals and hashCode
 * both use exactly these two fields.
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

public class ItemCount extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<ItemCount> CREATOR = new Creator<ItemCount>() {
        public ItemCount createFromParcel(Parcel parcel) {
            // Reads the single byte array that writeToParcel wrote. The new instance starts with
            // type 0 and count 0 before readFrom fills it.
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            ItemCount count = new ItemCount();
            count.readFrom(jceInputStream);
            return count;
        }

        public ItemCount[] newArray(int length) {
            return new ItemCount[length];
        }
    };
    public int iItemType = 0;
    public long lItemCount = 0;

    public int describeContents() {
        return 0;
    }

    /**
     * Both fields are primitives, so the shallow Object.clone copy holds its own values.
     */
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return obj;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ItemCount";
    }

    public String className() {
        return "HUYA.ItemCount";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iItemType, "iItemType");
        jceDisplayer.display(this.lItemCount, "lItemCount");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ItemCount.class != obj.getClass()) {
            return false;
        }
        ItemCount count = (ItemCount) obj;
        // The classes must match exactly, and both the type and the count must be equal.
        return JceUtil.equals(this.iItemType, count.iItemType) && JceUtil.equals(this.lItemCount, count.lItemCount);
    }

    public int hashCode() {
        // Builds the two-element array inline, type first and then count, matching the fields that
        // equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iItemType), JceUtil.hashCode(this.lItemCount)});
    }

    public ItemCount(int iItemType, long lItemCount) {
        this.iItemType = iItemType;
        this.lItemCount = lItemCount;
    }

    public ItemCount() {
    }

    /**
     * Both fields are primitive, so both tags are always written with no null check. These tags
     * must match the ones in readFrom.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iItemType, 0);
        jceOutputStream.write(this.lItemCount, 1);
    }

    /**
     * Both reads are optional, and each passes the current field value as its default argument.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.iItemType = jceInputStream.read(this.iItemType, 0, false);
        this.lItemCount = jceInputStream.read(this.lItemCount, 1, false);
    }

    /**
     * flags is ignored, and the same bytes that writeTo produces are stored as one array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}

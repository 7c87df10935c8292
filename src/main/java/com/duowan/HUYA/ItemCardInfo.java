/*
 * Carries one card's data: a type, a name, two int times, an item type and count, x and y ints,
 * and an expiry type. writeTo and readFrom map these to JCE tags 1 through 9, with cardtype first
 * at tag 1 and no tag 0, so tag order differs from field declaration order. Parcelable support
 * reuses the same encoding through a single byte array, and CREATOR restores an instance by
 * wrapping that array and calling readFrom. equals, hashCode and display all walk the fields in
 * tag order.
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

public class ItemCardInfo extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<ItemCardInfo> CREATOR = new Creator<ItemCardInfo>() {
        // Pairs with writeToParcel. The parcel holds one byte array of JCE data, read back with
        // createByteArray before decoding.
        public ItemCardInfo createFromParcel(Parcel parcel) {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            ItemCardInfo info = new ItemCardInfo();
            info.readFrom(jceInputStream);
            return info;
        }

        public ItemCardInfo[] newArray(int length) {
            return new ItemCardInfo[length];
        }
    };
    /**
     * The only non-primitive field. It may be null after construction or decoding, which writeTo
     * allows for by omitting tag 2.
     */
    @Nullable
    public String cardname = "";
    public int cardpublictime = 0;
    public int cardexpiredtime = 0;
    public int itemtype = 0;
    /**
     * The only long field. It is written at tag 6 and read back with the current value as the
     * default argument.
     */
    public long itemcount = 0;
    public int itemx = 0;
    public int itemy = 0;
    public int cardexpiredtype = 0;
    public int cardtype = 0;

    public int describeContents() {
        return 0;
    }

    /**
     * Object.clone makes a shallow copy, so the copy shares the same cardname String reference
     * with the original.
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
        return "com.duowan.HUYA.ItemCardInfo";
    }

    public String className() {
        return "HUYA.ItemCardInfo";
    }

    /**
     * Fields print in tag order, with cardtype first rather than in declaration order.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.cardtype, "cardtype");
        jceDisplayer.display(this.cardname, "cardname");
        jceDisplayer.display(this.cardpublictime, "cardpublictime");
        jceDisplayer.display(this.cardexpiredtime, "cardexpiredtime");
        jceDisplayer.display(this.itemtype, "itemtype");
        jceDisplayer.display(this.itemcount, "itemcount");
        jceDisplayer.display(this.itemx, "itemx");
        jceDisplayer.display(this.itemy, "itemy");
        jceDisplayer.display(this.cardexpiredtype, "cardexpiredtype");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ItemCardInfo.class != obj.getClass()) {
            return false;
        }
        ItemCardInfo info = (ItemCardInfo) obj;
        // All nine fields must match, and the other object's class must be exactly ItemCardInfo.
        return JceUtil.equals(this.cardtype, info.cardtype) && JceUtil.equals(this.cardname, info.cardname) && JceUtil.equals(this.cardpublictime, info.cardpublictime) && JceUtil.equals(this.cardexpiredtime, info.cardexpiredtime) && JceUtil.equals(this.itemtype, info.itemtype) && JceUtil.equals(this.itemcount, info.itemcount) && JceUtil.equals(this.itemx, info.itemx) && JceUtil.equals(this.itemy, info.itemy) && JceUtil.equals(this.cardexpiredtype, info.cardexpiredtype);
    }

    public int hashCode() {
        // The array length of 9 equals the field count. Adding a field means growing the array and
        // assigning the new index, or the new field never affects the hash.
        int[] iArr = new int[9];
        iArr[0] = JceUtil.hashCode(this.cardtype);
        iArr[1] = JceUtil.hashCode(this.cardname);
        iArr[2] = JceUtil.hashCode(this.cardpublictime);
        iArr[3] = JceUtil.hashCode(this.cardexpiredtime);
        iArr[4] = JceUtil.hashCode(this.itemtype);
        iArr[5] = JceUtil.hashCode(this.itemcount);
        iArr[6] = JceUtil.hashCode(this.itemx);
        iArr[7] = JceUtil.hashCode(this.itemy);
        iArr[8] = JceUtil.hashCode(this.cardexpiredtype);
        return Arrays.hashCode(iArr);
    }

    /**
     * Parameters follow tag order rather than field declaration order. For example, new
     * ItemCardInfo(3, "name", ...) sets cardtype to 3 and cardname to "name".
     */
    public ItemCardInfo(int cardtype, String cardname, int cardpublictime, int cardexpiredtime, int itemtype, long itemcount, int itemx, int itemy, int cardexpiredtype) {
        this.cardtype = cardtype;
        this.cardname = cardname;
        this.cardpublictime = cardpublictime;
        this.cardexpiredtime = cardexpiredtime;
        this.itemtype = itemtype;
        this.itemcount = itemcount;
        this.itemx = itemx;
        this.itemy = itemy;
        this.cardexpiredtype = cardexpiredtype;
    }

    public ItemCardInfo() {
    }

    /**
     * Writes tags 1–9 in ascending order. Only cardname can be skipped, when it is null, which
     * leaves a gap between tags 1 and 3.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.cardtype, 1);
        if (this.cardname != null) {
            jceOutputStream.write(this.cardname, 2);
        }
        jceOutputStream.write(this.cardpublictime, 3);
        jceOutputStream.write(this.cardexpiredtime, 4);
        jceOutputStream.write(this.itemtype, 5);
        jceOutputStream.write(this.itemcount, 6);
        jceOutputStream.write(this.itemx, 7);
        jceOutputStream.write(this.itemy, 8);
        jceOutputStream.write(this.cardexpiredtype, 9);
    }

    /**
     * Reads the same tags 1–9 that writeTo writes, each one optional. Primitive reads pass the
     * current value as the default argument, and cardname comes solely from readString for tag 2.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.cardtype = jceInputStream.read(this.cardtype, 1, false);
        this.cardname = jceInputStream.readString(2, false);
        this.cardpublictime = jceInputStream.read(this.cardpublictime, 3, false);
        this.cardexpiredtime = jceInputStream.read(this.cardexpiredtime, 4, false);
        this.itemtype = jceInputStream.read(this.itemtype, 5, false);
        this.itemcount = jceInputStream.read(this.itemcount, 6, false);
        this.itemx = jceInputStream.read(this.itemx, 7, false);
        this.itemy = jceInputStream.read(this.itemy, 8, false);
        this.cardexpiredtype = jceInputStream.read(this.cardexpiredtype, 9, false);
    }

    /**
     * flags is unused, and the parcel carries only the encoded bytes.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}

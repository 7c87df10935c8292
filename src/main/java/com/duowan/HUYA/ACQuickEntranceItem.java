/*
 * Holds three strings for name, icon and action and encodes them as JCE tags 0, 1 and 2, both for
 * JCE streams and for Android Parcels. writeTo and readFrom must use the same tag numbers. The
 * Parcel path reuses that encoding by wrapping the bytes in one byte array. equals and hashCode
 * both cover all three strings, so equal items hash alike. Fields start as empty strings but can
 * be set to null through the constructor or by readFrom.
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

public class ACQuickEntranceItem extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<ACQuickEntranceItem> CREATOR = new Parcelable.Creator<ACQuickEntranceItem>() {
        @Override // android.os.Parcelable.Creator
        public ACQuickEntranceItem createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            ACQuickEntranceItem aCQuickEntranceItem = new ACQuickEntranceItem();
            aCQuickEntranceItem.readFrom(jceInputStream);
            return aCQuickEntranceItem;
        }

        @Override // android.os.Parcelable.Creator
        public ACQuickEntranceItem[] newArray(int size) {
            return new ACQuickEntranceItem[size];
        }
    };

    @Nullable
    public String sAction = "";

    @Nullable
    public String sIcon = "";

    @Nullable
    public String sName = "";

    public ACQuickEntranceItem() {
    }

    /**
     * Argument order is name, icon, action, the same order as tags 0, 1 and 2.
     */
    public ACQuickEntranceItem(String sName, String sIcon, String sAction) {
        this.sName = sName;
        this.sIcon = sIcon;
        this.sAction = sAction;
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            return (ACQuickEntranceItem) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ACQuickEntranceItem.class != obj.getClass()) {
            return false;
        }
        ACQuickEntranceItem aCQuickEntranceItem = (ACQuickEntranceItem) obj;
        // Compares the fields in tag order; any differing string makes the items unequal.
        return JceUtil.equals(this.sName, aCQuickEntranceItem.sName) && JceUtil.equals(this.sIcon, aCQuickEntranceItem.sIcon) && JceUtil.equals(this.sAction, aCQuickEntranceItem.sAction);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACQuickEntranceItem";
    }

    public String className() {
        return "HUYA.ACQuickEntranceItem";
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Combines the three hashes a, b, c as 31*(31*(31+a)+b)+c; with a=1, b=2, c=3 this gives
        // 30817.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sName), JceUtil.hashCode(this.sIcon), JceUtil.hashCode(this.sAction)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        String name = this.sName;
        // Each null string is skipped so its tag is left out, and readFrom then receives whatever
        // the stream yields for a missing optional tag.
        if (name != null) {
            jceOutputStream.write(name, 0);
        }
        String icon = this.sIcon;
        if (icon != null) {
            jceOutputStream.write(icon, 1);
        }
        String action = this.sAction;
        if (action != null) {
            jceOutputStream.write(action, 2);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Reads in ascending tag order 0, 1, 2 with every tag optional, matching the order in
        // which writeTo emits them.
        this.sName = jceInputStream.readString(0, false);
        this.sIcon = jceInputStream.readString(1, false);
        this.sAction = jceInputStream.readString(2, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sName, "sName");
        jceDisplayer.display(this.sIcon, "sIcon");
        jceDisplayer.display(this.sAction, "sAction");
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // The whole struct travels as one JCE byte array, which createFromParcel decodes back with
        // readFrom.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}

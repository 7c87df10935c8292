/*
 * Pairs an int badge type with a long badge id, written as JCE tags 0 and 1. Both fields are
 * primitives, so writeTo always emits both tags and readFrom needs no cache_ templates. The
 * Parcelable methods wrap that same encoding in a single byte array. CustomBadgeItem uses this
 * type as the element type of its id list.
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

public class CustomBadgeItemId extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<CustomBadgeItemId> CREATOR = new Parcelable.Creator<CustomBadgeItemId>() {
        @Override // android.os.Parcelable.Creator
        public CustomBadgeItemId createFromParcel(Parcel parcel) {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(byteArray);
            CustomBadgeItemId id = new CustomBadgeItemId();
            id.readFrom(stream);
            return id;
        }

        @Override // android.os.Parcelable.Creator
        public CustomBadgeItemId[] newArray(int size) {
            return new CustomBadgeItemId[size];
        }
    };
    /**
     * Defaults to 0 under the no-argument constructor, and that 0 is written like any other value
     * because primitives are never skipped.
     */
    public int iBadgeType = 0;
    public long lBadgeId = 0;

    public CustomBadgeItemId() {
    }

    public CustomBadgeItemId(int iBadgeType, long lBadgeId) {
        this.iBadgeType = iBadgeType;
        this.lBadgeId = lBadgeId;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.CustomBadgeItemId";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iBadgeType, "iBadgeType");
        jceDisplayer.display(this.lBadgeId, "lBadgeId");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || CustomBadgeItemId.class != obj.getClass()) {
            return false;
        }
        CustomBadgeItemId customBadgeItemId = (CustomBadgeItemId) obj;
        // Both fields must match. For example, (1, 42) differs from (2, 42) even though the ids
        // are the same.
        if (JceUtil.equals(this.iBadgeType, customBadgeItemId.iBadgeType) && JceUtil.equals(this.lBadgeId, customBadgeItemId.lBadgeId)) {
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CustomBadgeItemId";
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal ids hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iBadgeType), JceUtil.hashCode(this.lBadgeId)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // The current field value is passed in, and the decoded tag-0 value is assigned back to
        // the field.
        this.iBadgeType = jceInputStream.read(this.iBadgeType, 0, false);
        this.lBadgeId = jceInputStream.read(this.lBadgeId, 1, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // Example: new CustomBadgeItemId(3, 42L) writes int 3 at tag 0 and then long 42 at tag 1.
        // readFrom on those bytes restores type 3 and id 42.
        jceOutputStream.write(this.iBadgeType, 0);
        jceOutputStream.write(this.lBadgeId, 1);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // The Parcel receives the JCE bytes, which CREATOR decodes back with readFrom.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}

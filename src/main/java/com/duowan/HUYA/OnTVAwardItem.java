/*
 * Describes one award entry made of names, counts, cost values and icon text, and converts it to
 * and from the JCE tag format and Android parcels. Its twelve fields use tags 0 to 11, which
 * follow the full constructor's parameter order rather than the field declaration order.
 * writeToParcel and CREATOR both go through writeTo and readFrom, so a parcel round trip is a JCE
 * round trip. Strings default to empty and ints to zero, except iNum, which starts at -1.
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

public class OnTVAwardItem extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an item from the single byte array that writeToParcel stores, decoding it into a
     * newly constructed instance.
     */
    public static final Parcelable.Creator<OnTVAwardItem> CREATOR = new Parcelable.Creator<OnTVAwardItem>() {
        @Override // android.os.Parcelable.Creator
        public OnTVAwardItem createFromParcel(Parcel parcel) {
            byte[] readByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(readByteArray);
            OnTVAwardItem onTVAwardItem = new OnTVAwardItem();
            // Because the target is new, an absent tag 4 leaves iNum at its constructor value:
            // bytes without tag 4 yield iNum == -1, while a missing iAwardNum or iCostNum yields
            // 0.
            onTVAwardItem.readFrom(jceInputStream);
            return onTVAwardItem;
        }

        @Override // android.os.Parcelable.Creator
        public OnTVAwardItem[] newArray(int size) {
            return new OnTVAwardItem[size];
        }
    };
    public int iAwardItemType;
    public int iAwardNum;
    @Nullable
    public String sOtherType;
    @Nullable
    public String sOtherSubType;
    public int iAwardType;
    @Nullable
    public String sAwardName;
    @Nullable
    public String sAwardArgs;
    /**
     * Starts at -1 in both constructors, unlike every other int field here, which starts at 0.
     */
    public int iNum;
    @Nullable
    public String sAwardTypeName;
    public int iCostType;
    public int iCostNum;
    @Nullable
    public String sAwardIcon;

    /**
     * Gives every string an empty value instead of null, so writeTo emits all twelve tags for a
     * default item.
     */
    public OnTVAwardItem() {
        this.sAwardName = "";
        this.iAwardNum = 0;
        this.iAwardType = 0;
        this.sAwardArgs = "";
        this.iNum = -1;
        this.sAwardTypeName = "";
        this.iCostType = 0;
        this.iCostNum = 0;
        this.sOtherType = "";
        this.sOtherSubType = "";
        this.sAwardIcon = "";
        this.iAwardItemType = 0;
    }

    /**
     * Parameters follow tag order 0 to 11; any string argument may be null, in which case writeTo
     * omits that tag.
     */
    public OnTVAwardItem(String sAwardName, int iAwardNum, int iAwardType, String sAwardArgs, int iNum, String sAwardTypeName, int iCostType, int iCostNum, String sOtherType, String sOtherSubType, String sAwardIcon, int iAwardItemType) {
        this.sAwardName = "";
        this.iAwardNum = 0;
        this.iAwardType = 0;
        this.sAwardArgs = "";
        this.iNum = -1;
        this.sAwardTypeName = "";
        this.iCostType = 0;
        this.iCostNum = 0;
        this.sOtherType = "";
        this.sOtherSubType = "";
        this.sAwardIcon = "";
        this.iAwardItemType = 0;
        this.sAwardName = sAwardName;
        this.iAwardNum = iAwardNum;
        this.iAwardType = iAwardType;
        this.sAwardArgs = sAwardArgs;
        this.iNum = iNum;
        this.sAwardTypeName = sAwardTypeName;
        this.iCostType = iCostType;
        this.iCostNum = iCostNum;
        this.sOtherType = sOtherType;
        this.sOtherSubType = sOtherSubType;
        this.sAwardIcon = sAwardIcon;
        this.iAwardItemType = iAwardItemType;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class, so subclass instances never compare equal.
        if (obj == null || OnTVAwardItem.class != obj.getClass()) {
            return false;
        }
        OnTVAwardItem onTVAwardItem = (OnTVAwardItem) obj;
        // Compares all twelve fields; hashCode below must cover the same set.
        return JceUtil.equals(this.sAwardName, onTVAwardItem.sAwardName) && JceUtil.equals(this.iAwardNum, onTVAwardItem.iAwardNum) && JceUtil.equals(this.iAwardType, onTVAwardItem.iAwardType) && JceUtil.equals(this.sAwardArgs, onTVAwardItem.sAwardArgs) && JceUtil.equals(this.iNum, onTVAwardItem.iNum) && JceUtil.equals(this.sAwardTypeName, onTVAwardItem.sAwardTypeName) && JceUtil.equals(this.iCostType, onTVAwardItem.iCostType) && JceUtil.equals(this.iCostNum, onTVAwardItem.iCostNum) && JceUtil.equals(this.sOtherType, onTVAwardItem.sOtherType) && JceUtil.equals(this.sOtherSubType, onTVAwardItem.sOtherSubType) && JceUtil.equals(this.sAwardIcon, onTVAwardItem.sAwardIcon) && JceUtil.equals(this.iAwardItemType, onTVAwardItem.iAwardItemType);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Strings are read without a fallback value, unlike the int fields, which pass their
        // current value so that a missing tag keeps it.
        this.sAwardName = jceInputStream.readString(0, false);
        this.iAwardNum = jceInputStream.read(this.iAwardNum, 1, false);
        this.iAwardType = jceInputStream.read(this.iAwardType, 2, false);
        this.sAwardArgs = jceInputStream.readString(3, false);
        // With a fresh instance and no tag 4, the fallback -1 is returned and stays in iNum.
        this.iNum = jceInputStream.read(this.iNum, 4, false);
        this.sAwardTypeName = jceInputStream.readString(5, false);
        this.iCostType = jceInputStream.read(this.iCostType, 6, false);
        this.iCostNum = jceInputStream.read(this.iCostNum, 7, false);
        this.sOtherType = jceInputStream.readString(8, false);
        this.sOtherSubType = jceInputStream.readString(9, false);
        this.sAwardIcon = jceInputStream.readString(10, false);
        // Tag 11 is the last one read; writeTo must use the same tag for this field.
        this.iAwardItemType = jceInputStream.read(this.iAwardItemType, 11, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // Each string is copied into a local before the null check, and a null string is skipped
        // so its tag is absent from the output.
        String sAwardName = this.sAwardName;
        if (sAwardName != null) {
            jceOutputStream.write(sAwardName, 0);
        }
        jceOutputStream.write(this.iAwardNum, 1);
        jceOutputStream.write(this.iAwardType, 2);
        String sAwardArgs = this.sAwardArgs;
        if (sAwardArgs != null) {
            jceOutputStream.write(sAwardArgs, 3);
        }
        // iNum is written even when it still holds -1.
        jceOutputStream.write(this.iNum, 4);
        String sAwardTypeName = this.sAwardTypeName;
        if (sAwardTypeName != null) {
            jceOutputStream.write(sAwardTypeName, 5);
        }
        jceOutputStream.write(this.iCostType, 6);
        jceOutputStream.write(this.iCostNum, 7);
        String sOtherType = this.sOtherType;
        if (sOtherType != null) {
            jceOutputStream.write(sOtherType, 8);
        }
        String sOtherSubType = this.sOtherSubType;
        if (sOtherSubType != null) {
            jceOutputStream.write(sOtherSubType, 9);
        }
        String sAwardIcon = this.sAwardIcon;
        if (sAwardIcon != null) {
            jceOutputStream.write(sAwardIcon, 10);
        }
        // Ints are always written, so tags 1, 2, 4, 6, 7 and 11 appear in every encoding.
        jceOutputStream.write(this.iAwardItemType, 11);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HUYA.OnTVAwardItem";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.OnTVAwardItem";
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        // The parcel holds exactly the bytes writeTo produces, wrapped as one byte array.
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // Shallow copy that shares the string references; the catch cannot run because the
            // class implements Cloneable.
            return (OnTVAwardItem) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        // Lists the fields in tag order, not declaration order.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sAwardName, "sAwardName");
        jceDisplayer.display(this.iAwardNum, "iAwardNum");
        jceDisplayer.display(this.iAwardType, "iAwardType");
        jceDisplayer.display(this.sAwardArgs, "sAwardArgs");
        jceDisplayer.display(this.iNum, "iNum");
        jceDisplayer.display(this.sAwardTypeName, "sAwardTypeName");
        jceDisplayer.display(this.iCostType, "iCostType");
        jceDisplayer.display(this.iCostNum, "iCostNum");
        jceDisplayer.display(this.sOtherType, "sOtherType");
        jceDisplayer.display(this.sOtherSubType, "sOtherSubType");
        jceDisplayer.display(this.sAwardIcon, "sAwardIcon");
        jceDisplayer.display(this.iAwardItemType, "iAwardItemType");
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Combines the per-field hashes in tag order through Arrays.hashCode, matching the fields
        // that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sAwardName), JceUtil.hashCode(this.iAwardNum), JceUtil.hashCode(this.iAwardType), JceUtil.hashCode(this.sAwardArgs), JceUtil.hashCode(this.iNum), JceUtil.hashCode(this.sAwardTypeName), JceUtil.hashCode(this.iCostType), JceUtil.hashCode(this.iCostNum), JceUtil.hashCode(this.sOtherType), JceUtil.hashCode(this.sOtherSubType), JceUtil.hashCode(this.sAwardIcon), JceUtil.hashCode(this.iAwardItemType)});
    }
}

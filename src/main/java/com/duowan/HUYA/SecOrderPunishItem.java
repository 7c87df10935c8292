/*
 * Carries the two ints iPunishLevel and iPunishTime and the two strings sPunishStr and sPunishType
 * under JCE tags 0 to 3, with public getters and setters. Both constructors and readFrom assign
 * through the setters rather than the fields. This makes each setter the one point every
 * constructed or decoded value passes through. writeTo always emits the ints but skips a null
 * string. The Parcelable methods reuse this JCE encoding as a byte array, so parcel and wire
 * formats stay identical.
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

public class SecOrderPunishItem extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decodes a parcel written by writeToParcel by unwrapping its byte array and running readFrom
     * on a new instance.
     */
    public static final Creator<SecOrderPunishItem> CREATOR = new Creator<SecOrderPunishItem>() {

        @Override // android.os.Parcelable.Creator
        public SecOrderPunishItem createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            SecOrderPunishItem secOrderPunishItem = new SecOrderPunishItem();
            secOrderPunishItem.readFrom(jceInputStream);
            return secOrderPunishItem;
        }

        @Override // android.os.Parcelable.Creator
        public SecOrderPunishItem[] newArray(int size) {
            return new SecOrderPunishItem[size];
        }
    };
    public int iPunishLevel;
    public int iPunishTime;
    public String sPunishStr;
    public String sPunishType;

    /**
     * Fields start at zero and empty strings, and the setter calls then reassign those same
     * values, so a default item encodes both strings as empty rather than omitting them.
     */
    public SecOrderPunishItem() {
        this.iPunishLevel = 0;
        this.iPunishTime = 0;
        this.sPunishStr = "";
        this.sPunishType = "";
        setIPunishLevel(0);
        setIPunishTime(this.iPunishTime);
        setSPunishStr(this.sPunishStr);
        setSPunishType(this.sPunishType);
    }

    /**
     * Strings are accepted as given, null included. A null string is later skipped by writeTo, so
     * the tag for it is absent in the encoded output.
     */
    public SecOrderPunishItem(int punishLevel, int punishTime, String punishStr, String punishType) {
        this.iPunishLevel = 0;
        this.iPunishTime = 0;
        this.sPunishStr = "";
        this.sPunishType = "";
        setIPunishLevel(punishLevel);
        setIPunishTime(punishTime);
        setSPunishStr(punishStr);
        setSPunishType(punishType);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public Object clone() {
        // Returns null instead of throwing if the superclass refuses to clone.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.SecOrderPunishItem";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iPunishLevel, "iPunishLevel");
        jceDisplayer.display(this.iPunishTime, "iPunishTime");
        jceDisplayer.display(this.sPunishStr, "sPunishStr");
        jceDisplayer.display(this.sPunishType, "sPunishType");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Matching requires the exact class, so subclass instances are never equal to this class.
        if (obj == null || SecOrderPunishItem.class != obj.getClass()) {
            return false;
        }
        SecOrderPunishItem secOrderPunishItem = (SecOrderPunishItem) obj;
        if (JceUtil.equals(this.iPunishLevel, secOrderPunishItem.iPunishLevel) && JceUtil.equals(this.iPunishTime, secOrderPunishItem.iPunishTime) && JceUtil.equals(this.sPunishStr, secOrderPunishItem.sPunishStr) && JceUtil.equals(this.sPunishType, secOrderPunishItem.sPunishType)) {
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SecOrderPunishItem";
    }

    public int getIPunishLevel() {
        return this.iPunishLevel;
    }

    public int getIPunishTime() {
        return this.iPunishTime;
    }

    public String getSPunishStr() {
        return this.sPunishStr;
    }

    public String getSPunishType() {
        return this.sPunishType;
    }

    public int hashCode() {
        // Uses the same four fields as equals, so equal items always hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iPunishLevel), JceUtil.hashCode(this.iPunishTime), JceUtil.hashCode(this.sPunishStr), JceUtil.hashCode(this.sPunishType)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // The int reads pass the current value as the default for an optional tag and store the
        // result through the setters.
        setIPunishLevel(jceInputStream.read(this.iPunishLevel, 0, false));
        setIPunishTime(jceInputStream.read(this.iPunishTime, 1, false));
        // readString receives no current value, so the string held before decoding is not kept as
        // a fallback.
        setSPunishStr(jceInputStream.readString(2, false));
        setSPunishType(jceInputStream.readString(3, false));
    }

    /**
     * Setters assign without any check, so negative levels or times are stored and encoded
     * unchanged.
     */
    public void setIPunishLevel(int iPunishLevel) {
        this.iPunishLevel = iPunishLevel;
    }

    public void setIPunishTime(int iPunishTime) {
        this.iPunishTime = iPunishTime;
    }

    public void setSPunishStr(String sPunishStr) {
        this.sPunishStr = sPunishStr;
    }

    public void setSPunishType(String sPunishType) {
        this.sPunishType = sPunishType;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iPunishLevel, 0);
        jceOutputStream.write(this.iPunishTime, 1);
        // The string fields are copied to locals and null-checked. Only non-null strings are
        // written, while the two ints are always written.
        String punishStr = this.sPunishStr;
        if (punishStr != null) {
            jceOutputStream.write(punishStr, 2);
        }
        String punishType = this.sPunishType;
        if (punishType != null) {
            jceOutputStream.write(punishType, 3);
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}

/*
 * Holds three int values (iItemType, iItemNum, iExpSec) as a JCE struct that can be encoded to a
 * tagged byte stream, decoded back, compared, printed and passed through an Android Parcel.
 * writeTo and readFrom use the same tags 0, 1 and 2. The Parcel path wraps those same bytes, so a
 * new field must get a new tag in both methods.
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

public class NobleDayItemCfg extends JceStruct implements Cloneable, Parcelable {
    public int iItemType = 0;

    public int iItemNum = 0;

    public int iExpSec = 0;

    public NobleDayItemCfg() {
    }

    @Override
    public Object clone() {
        // Object.clone makes a shallow field copy, and because every field is an int the copy is
        // fully independent of the original.
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return obj;
    }

    public NobleDayItemCfg(int iItemType, int iItemNum, int iExpSec) {
        this.iItemType = iItemType;
        this.iItemNum = iItemNum;
        this.iExpSec = iExpSec;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iItemType, "iItemType");
        jceDisplayer.display(this.iItemNum, "iItemNum");
        jceDisplayer.display(this.iExpSec, "iExpSec");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same runtime class, so a subclass instance never equals this one even
        // when all three fields match.
        if (obj == null || NobleDayItemCfg.class != obj.getClass()) {
            return false;
        }
        NobleDayItemCfg nobleDayItemCfg = (NobleDayItemCfg) obj;
        return JceUtil.equals(this.iItemType, nobleDayItemCfg.iItemType) && JceUtil.equals(this.iItemNum, nobleDayItemCfg.iItemNum) && JceUtil.equals(this.iExpSec, nobleDayItemCfg.iExpSec);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal objects hash alike; for
        // example, two objects built as (1, 2, 3) produce the same int array and therefore the
        // same result.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iItemType), JceUtil.hashCode(this.iItemNum), JceUtil.hashCode(this.iExpSec)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The false flag marks each tag as optional: when a tag is absent from the stream, the
        // current field value is passed back unchanged, which is 0 for a fresh object.
        this.iItemType = jceInputStream.read(this.iItemType, 0, false);
        this.iItemNum = jceInputStream.read(this.iItemNum, 1, false);
        this.iExpSec = jceInputStream.read(this.iExpSec, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iItemType, 0);
        jceOutputStream.write(this.iItemNum, 1);
        jceOutputStream.write(this.iExpSec, 2);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The Parcel carries the whole JCE encoding as one byte array rather than field by field,
        // so createFromParcel has to decode it again with readFrom.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<NobleDayItemCfg> CREATOR = new Creator<NobleDayItemCfg>() {
        @Override
        public NobleDayItemCfg createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            // A fresh instance starts with all fields at 0, so any field missing from the bytes
            // stays 0 after readFrom.
            NobleDayItemCfg entity = new NobleDayItemCfg();
            entity.readFrom(jceInputStream);
            return entity;
        }

        @Override
        public NobleDayItemCfg[] newArray(int size) {
            return new NobleDayItemCfg[size];
        }
    };


    public String className() {
        return "HUYA.NobleDayItemCfg";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.NobleDayItemCfg";
    }
}

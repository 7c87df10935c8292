/*
 * Holds three int values as JCE tags 0, 1 and 2, all always encoded, and moves them across Android
 * Parcels by embedding the JCE bytes. readFrom and writeTo must use the same tag numbers. CREATOR
 * builds a zeroed instance and lets readFrom fill it.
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

public class SceneshowConfig extends JceStruct implements Cloneable, Parcelable {
    public int iShowTime;
    public int iShowExpireTime;
    public int iMonthTimes;

    /**
     * All three values start at 0, which is also the value a freshly decoded instance keeps for
     * any tag the stream lacks.
     */
    public SceneshowConfig() {
        this.iShowTime = 0;
        this.iShowExpireTime = 0;
        this.iMonthTimes = 0;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public Object clone() {
        // Returns null rather than throwing if cloning is refused.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iShowTime, "iShowTime");
        jceDisplayer.display(this.iShowExpireTime, "iShowExpireTime");
        jceDisplayer.display(this.iMonthTimes, "iMonthTimes");
    }

    @Override // com.duowan.taf.jce.JceStruct
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The class must match exactly, so subclasses never compare equal.
        if (obj == null || SceneshowConfig.class != obj.getClass()) {
            return false;
        }
        SceneshowConfig sceneshowConfig = (SceneshowConfig) obj;
        // Compares all three ints by value; configs holding 5, 10, 2 and 5, 10, 2 are equal and
        // share a hash code.
        return JceUtil.equals(this.iShowTime, sceneshowConfig.iShowTime) && JceUtil.equals(this.iShowExpireTime, sceneshowConfig.iShowExpireTime) && JceUtil.equals(this.iMonthTimes, sceneshowConfig.iMonthTimes);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SceneshowConfig";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public int hashCode() {
        // Combines the three field hashes in tag order, covering the same fields equals checks.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iShowTime), JceUtil.hashCode(this.iShowExpireTime), JceUtil.hashCode(this.iMonthTimes)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Each read passes the current field value as the fallback for an absent optional tag. For
        // example, a stream holding only tags 0 and 2 leaves iShowExpireTime at 0 on a fresh
        // instance from CREATOR.
        this.iShowTime = jceInputStream.read(this.iShowTime, 0, false);
        this.iShowExpireTime = jceInputStream.read(this.iShowExpireTime, 1, false);
        this.iMonthTimes = jceInputStream.read(this.iMonthTimes, 2, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // Ints have no null case, so all three tags are always written, zeros included.
        jceOutputStream.write(this.iShowTime, 0);
        jceOutputStream.write(this.iShowExpireTime, 1);
        jceOutputStream.write(this.iMonthTimes, 2);
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Assigns the arguments directly with no range check, so negative values are encoded as given.
     */
    public SceneshowConfig(int iShowTime, int iShowExpireTime, int iMonthTimes) {
        this.iShowTime = 0;
        this.iShowExpireTime = 0;
        this.iMonthTimes = 0;
        this.iShowTime = iShowTime;
        this.iShowExpireTime = iShowExpireTime;
        this.iMonthTimes = iMonthTimes;
    }

    public String className() {
        return "HUYA.SceneshowConfig";
    }

    public static final Parcelable.Creator<SceneshowConfig> CREATOR = new Parcelable.Creator<SceneshowConfig>() {

        @Override // android.os.Parcelable.Creator
        public SceneshowConfig createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            // The default constructor gives zeroed fields, which act as the fallbacks for tags
            // missing from the parcel bytes.
            SceneshowConfig sceneshowConfig = new SceneshowConfig();
            sceneshowConfig.readFrom(jceInputStream);
            return sceneshowConfig;
        }

        @Override // android.os.Parcelable.Creator
        public SceneshowConfig[] newArray(int size) {
            return new SceneshowConfig[size];
        }
    };
}

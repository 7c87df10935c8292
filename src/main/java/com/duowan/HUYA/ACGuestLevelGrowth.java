/*
 * Holds two numeric fields and converts them between objects, a tagged JCE stream using tags 0 and
 * 1, and an Android Parcel. The parcel form is the JCE encoding stored as one byte array, written
 * by writeToParcel and decoded by CREATOR through readFrom, so any change to the tags affects both
 * paths. equals, hashCode and display cover the same two fields.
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

public class ACGuestLevelGrowth extends JceStruct implements Cloneable, Parcelable {

    public long lWeekGrowExp = 0;

    public long lWeekGrowTaskExp = 0;

    public ACGuestLevelGrowth() {
    }

    /**
     * Falls back to null when super.clone throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.lWeekGrowExp, "lWeekGrowExp");
        displayer.display(this.lWeekGrowTaskExp, "lWeekGrowTaskExp");
    }

    /**
     * Equal only for the exact same class with matching lWeekGrowExp and lWeekGrowTaskExp.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null == o) {
            return false;
        } else if (ACGuestLevelGrowth.class != o.getClass()) {
            return false;
        } else {
            ACGuestLevelGrowth other = (ACGuestLevelGrowth) o;
            return !JceUtil.equals(this.lWeekGrowExp, other.lWeekGrowExp) ? false : JceUtil.equals(this.lWeekGrowTaskExp, other.lWeekGrowTaskExp);
        }
    }

    /**
     * Built from the same two fields as equals, in the same order.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lWeekGrowExp), JceUtil.hashCode(this.lWeekGrowTaskExp)});
    }

    /**
     * Uses tags 0 and 1 to match writeTo, passing each field's current value and a false flag.
     */
    public void readFrom(JceInputStream stream) {
        this.lWeekGrowExp = stream.read(this.lWeekGrowExp, 0, false);
        this.lWeekGrowTaskExp = stream.read(this.lWeekGrowTaskExp, 1, false);
    }

    public void writeTo(JceOutputStream stream) {
        stream.write(this.lWeekGrowExp, 0);
        stream.write(this.lWeekGrowTaskExp, 1);
    }

    public ACGuestLevelGrowth(long lWeekGrowExp, long lWeekGrowTaskExp) {
        this.lWeekGrowExp = lWeekGrowExp;
        this.lWeekGrowTaskExp = lWeekGrowTaskExp;
    }

    public static final Creator<ACGuestLevelGrowth> CREATOR = new Creator<ACGuestLevelGrowth>() {
        @Override
        public ACGuestLevelGrowth createFromParcel(android.os.Parcel parcel) {
            // Turns the parcel's byte array back into an object by wrapping it in a JceInputStream
            // and calling readFrom.
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            ACGuestLevelGrowth growth = new ACGuestLevelGrowth();
            growth.readFrom(stream);
            return growth;
        }

        @Override
        public ACGuestLevelGrowth[] newArray(int size) {
            return new ACGuestLevelGrowth[size];
        }
    };

    public String className() {
        return "HUYA.ACGuestLevelGrowth";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACGuestLevelGrowth";
    }
}

/*
 * Carries a single long, lTimestamp, under tag 0, encoded and parceled through the same Jce
 * byte-array scheme as the other records.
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

public class BoxTaskCleanBroadcast extends JceStruct implements Cloneable, Parcelable {

    /**
     * Primitive, so writeTo always emits tag 0, even when the value is 0.
     */
    public long lTimestamp = 0L;

    public BoxTaskCleanBroadcast() {
    }

    public BoxTaskCleanBroadcast(long lTimestamp) {
        this.lTimestamp = lTimestamp;
    }

    public String className() {
        return "HUYA.BoxTaskCleanBroadcast";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.BoxTaskCleanBroadcast";
    }

    public void writeToParcel(Parcel p, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        p.writeByteArray(jos.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder stringBuilder, int level) {
        new JceDisplayer(stringBuilder, level).display(this.lTimestamp, "lTimestamp");
    }

    /**
     * After the exact class check, equality rests only on lTimestamp.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || BoxTaskCleanBroadcast.class != o.getClass()) {
            return false;
        }
        // For example, two instances both holding 5 are equal, and they share the same hashCode.
        return JceUtil.equals(this.lTimestamp, ((BoxTaskCleanBroadcast) o).lTimestamp);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lTimestamp)});
    }

    /**
     * The read is optional and passes the current value as the default for an absent tag 0.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.lTimestamp = jceInputStream.read(this.lTimestamp, 0, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lTimestamp, 0);
    }

    public static final Creator<BoxTaskCleanBroadcast> CREATOR = new Creator<BoxTaskCleanBroadcast>() {
        // Decodes the byte array stored by writeToParcel into a new instance whose lTimestamp
        // starts at 0.
        public BoxTaskCleanBroadcast createFromParcel(Parcel p) {
            byte[] bytes = p.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            BoxTaskCleanBroadcast v = new BoxTaskCleanBroadcast();
            v.readFrom(jis);
            return v;
        }

        public BoxTaskCleanBroadcast[] newArray(int size) {
            return new BoxTaskCleanBroadcast[size];
        }
    };
}

/*
 * Wraps a single int switch value as a JCE struct under tag 0 that can also cross a Parcel by
 * being encoded to bytes with writeTo and decoded back with readFrom.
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

public class MLinkMicStat extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<MLinkMicStat> CREATOR = new Parcelable.Creator<MLinkMicStat>() {
        public MLinkMicStat createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            MLinkMicStat mLinkMicStat = new MLinkMicStat();
            mLinkMicStat.readFrom(jceInputStream);
            return mLinkMicStat;
        }

        public MLinkMicStat[] newArray(int size) {
            return new MLinkMicStat[size];
        }
    };
    /**
     * Defaults to 0, which readFrom keeps when tag 0 is absent because the current value is passed
     * as the stream's fallback.
     */
    public int iSwitch = 0;

    public MLinkMicStat() {
    }

    public MLinkMicStat(int iSwitch) {
        this.iSwitch = iSwitch;
    }

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HUYA.MLinkMicStat";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MLinkMicStat";
    }

    public Object clone() {
        try {
            return (MLinkMicStat) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.iSwitch, "iSwitch");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class check, so subclasses never compare equal; with one field, equality reduces
        // to having the same iSwitch.
        if (obj == null || MLinkMicStat.class != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.iSwitch, ((MLinkMicStat) obj).iSwitch);
    }

    public int hashCode() {
        // Wraps the single field hash in an array so the hash follows the same Arrays.hashCode
        // scheme as the multi-field structs.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iSwitch)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.iSwitch = jceInputStream.read(this.iSwitch, 0, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // The int is always written, so tag 0 is present in every encoding produced here.
        jceOutputStream.write(this.iSwitch, 0);
    }

    /**
     * Parcel contents are the JCE bytes from writeTo; CREATOR reverses this with createByteArray
     * and readFrom.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}

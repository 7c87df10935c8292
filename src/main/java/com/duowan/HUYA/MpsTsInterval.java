/*
 * Holds a start and end timestamp pair and encodes it in the JCE tagged binary format, with the
 * start under tag 0 and the end under tag 1. writeTo and readFrom keep those tags in the same
 * order. The Parcelable methods carry the same encoding as one Parcel byte array, and
 * MpsDeliverData nests two of these intervals.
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

public class MpsTsInterval extends JceStruct implements Cloneable, Parcelable {
    public long lEndTs;
    public long lStartTs;

    /**
     * Both bounds start at 0, and no ordering between lStartTs and lEndTs is enforced anywhere in
     * this class.
     */
    public MpsTsInterval() {
        this.lStartTs = 0L;
        this.lEndTs = 0L;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Both longs are always written, so every encoding carries tags 0 and 1.
        jceOutputStream.write(this.lStartTs, 0);
        jceOutputStream.write(this.lEndTs, 1);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // A missing tag keeps the current value in place, which is 0 for an instance made by the
        // default constructor.
        this.lStartTs = jceInputStream.read(this.lStartTs, 0, false);
        this.lEndTs = jceInputStream.read(this.lEndTs, 1, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lStartTs, "lStartTs");
        jceDisplayer.display(this.lEndTs, "lEndTs");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || MpsTsInterval.class != obj.getClass()) {
            return false;
        }
        MpsTsInterval mpsTsInterval = (MpsTsInterval) obj;
        return JceUtil.equals(this.lStartTs, mpsTsInterval.lStartTs) && JceUtil.equals(this.lEndTs, mpsTsInterval.lEndTs);
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode over two field hashes gives 31*(31+h0)+h1. For example, field hashes 2
        // and 3 give 31*33+3 = 1026.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lStartTs), JceUtil.hashCode(this.lEndTs)});
    }

    public MpsTsInterval(long lStartTs, long lEndTs) {
        this.lStartTs = lStartTs;
        this.lEndTs = lEndTs;
    }

    public String className() {
        return "HUYA.MpsTsInterval";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MpsTsInterval";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<MpsTsInterval> CREATOR = new Parcelable.Creator<MpsTsInterval>() {
        @Override
        public MpsTsInterval createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            // Wraps the parcel's byte array and decodes it into a zeroed interval, which any
            // missing tag leaves at zero.
            jceInputStream.warp(parcel.createByteArray());
            MpsTsInterval mpsTsInterval = new MpsTsInterval();
            mpsTsInterval.readFrom(jceInputStream);
            return mpsTsInterval;
        }

        @Override
        public MpsTsInterval[] newArray(int size) {
            return new MpsTsInterval[size];
        }
    };
}

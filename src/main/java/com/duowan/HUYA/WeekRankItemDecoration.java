/*
 * Pairs an int id with an opaque byte array and encodes them as JCE tags 0 and 1. The Parcel path
 * stores that same encoding as one byte array, and CREATOR reads it back through readFrom.
 * WeekRankItem uses instances of this class, starting with its static list template, as elements
 * of its decoration list.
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

public class WeekRankItemDecoration extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance from the bytes that writeToParcel produced, reading them back through
     * readFrom.
     */
    public static final Creator<WeekRankItemDecoration> CREATOR = new Creator<WeekRankItemDecoration>() {
        public final WeekRankItemDecoration createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            WeekRankItemDecoration weekRankItemDecoration = new WeekRankItemDecoration();
            weekRankItemDecoration.readFrom(jceInputStream);
            return weekRankItemDecoration;
        }

        public final WeekRankItemDecoration[] newArray(int size) {
            return new WeekRankItemDecoration[size];
        }
    };
    /**
     * Created on the first readFrom as a one-byte array holding 0 and shared by all instances; it
     * is passed to the stream as the sample value for tag 1.
     */
    public static byte[] cache_vData;
    public int iAppId;
    @Nullable
    public byte[] vData;

    /**
     * vData starts null, so a default instance writes only tag 0.
     */
    public WeekRankItemDecoration() {
        this.iAppId = 0;
        this.vData = null;
    }

    /**
     * Keeps the caller's array reference as it is, with no copy taken.
     */
    public WeekRankItemDecoration(int iAppId, byte[] vData) {
        this.iAppId = 0;
        this.vData = null;
        this.iAppId = iAppId;
        this.vData = vData;
    }

    public String className() {
        return "HUYA.WeekRankItemDecoration";
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public int describeContents() {
        return 0;
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.iAppId, "iAppId");
        jceDisplayer.display(this.vData, "vData");
    }

    /**
     * Requires an exact class match and compares vData through JceUtil.equals rather than by
     * reference with ==.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || WeekRankItemDecoration.class != obj.getClass()) {
            return false;
        }
        WeekRankItemDecoration weekRankItemDecoration = (WeekRankItemDecoration) obj;
        if (JceUtil.equals(this.iAppId, weekRankItemDecoration.iAppId) && JceUtil.equals(this.vData, weekRankItemDecoration.vData)) {
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.WeekRankItemDecoration";
    }

    public int hashCode() {
        // Combines the id hash and the JceUtil hash of vData in the same order that equals uses.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iAppId), JceUtil.hashCode(this.vData)});
    }

    /**
     * If tag 0 is missing, iAppId keeps its current value, so a new instance reads it as 0.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.iAppId = jceInputStream.read(this.iAppId, 0, false);
        if (cache_vData == null) {
            cache_vData = new byte[1];
            cache_vData[0] = (byte) 0;
        }
        this.vData = jceInputStream.read(cache_vData, 1, false);
    }

    /**
     * A null vData leaves tag 1 out entirely, while iAppId at tag 0 is always written.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iAppId, 0);
        byte[] vData = this.vData;
        if (vData != null) {
            jceOutputStream.write(vData, 1);
        }
    }

    /**
     * Ignores flags and stores the full encoding as a single byte array in the parcel.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}

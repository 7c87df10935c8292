/*
 * Pairs an int tool id with a long count and converts them to and from JCE tagged binary and an
 * Android Parcel. writeTo writes the id under tag 0 and the count under tag 1, and readFrom reads
 * the same tags, so the two must stay aligned. The Parcel path encodes through writeTo into one
 * byte array, and CREATOR decodes it into a fresh default instance through readFrom. The struct
 * also travels nested inside DIYMountsTool under that struct's tag 0.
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

public class DIYMountsToolCount extends JceStruct implements Cloneable, Parcelable {
    public int iToolId = 0;
    public long lToolCount = 0;

    public DIYMountsToolCount() {
    }

    public Object clone() {
        Object o = null;
        try {
            // Both fields are primitives, so the shallow copy from Object.clone is fully
            // independent of the original; null is returned if cloning throws.
            o = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return o;
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.iToolId, "iToolId");
        jceDisplayer.display(this.lToolCount, "lToolCount");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            // The class must match exactly, so a subclass instance is never equal to this one.
            if (DIYMountsToolCount.class != obj.getClass()) {
                return false;
            }
            DIYMountsToolCount dIYMountsToolCount = (DIYMountsToolCount) obj;
            // Both the id and the count must match for equality.
            if (!JceUtil.equals(this.iToolId, dIYMountsToolCount.iToolId) || !JceUtil.equals(this.lToolCount, dIYMountsToolCount.lToolCount)) {
                return false;
            }
            return true;
        }
        return false;
    }

    public int hashCode() {
        // The result is (31 + h1) * 31 + h2; per-field hashes of 2 and 7 give 33 * 31 + 7 = 1030.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iToolId), JceUtil.hashCode(this.lToolCount)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Each read passes the current value as its fallback with required false, so a missing tag
        // leaves that field unchanged, which is 0 on a default instance.
        this.iToolId = jceInputStream.read(this.iToolId, 0, false);
        this.lToolCount = jceInputStream.read(this.lToolCount, 1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Both writes are unconditional, so tags 0 and 1 are present even when the values are
        // zero.
        jceOutputStream.write(this.iToolId, 0);
        jceOutputStream.write(this.lToolCount, 1);
    }

    /**
     * Stores both values as given; a negative count is not rejected.
     */
    public DIYMountsToolCount(int iToolId, long lToolCount) {
        this.iToolId = iToolId;
        this.lToolCount = lToolCount;
    }

    public String className() {
        return "HUYA.DIYMountsToolCount";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.DIYMountsToolCount";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        byte[] data = jceOutputStream.toByteArray();
        parcel.writeByteArray(data);
    }

    public static final Creator<DIYMountsToolCount> CREATOR = new Creator<DIYMountsToolCount>() {
        @Override
        public DIYMountsToolCount createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);
            DIYMountsToolCount jceStruct = new DIYMountsToolCount();
            // readFrom fills the fields of a newly built default instance, so any tag missing from
            // the parcel bytes stays at 0.
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        @Override
        public DIYMountsToolCount[] newArray(int size) {
            return new DIYMountsToolCount[size];
        }
    };
}

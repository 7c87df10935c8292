/*
 * Holds three numbers, presenterId, os and from, as a JCE struct on tags 0 to 2, and lets it
 * travel in Android parcels as its JCE encoding. writeTo emits all three tags every time, since
 * none of the fields can be null. readFrom reads the same tags back. writeToParcel and CREATOR
 * convert between the parcel's byte array and that encoding. Equality and hashing use all three
 * fields in tag order.
 */
package com.duowan.PresenterServer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class CheckRtbReq extends JceStruct implements Cloneable, Parcelable{
    /**
     * Tag 0; a long defaulting to 0.
     */
    public long presenterId = 0L;
    /**
     * Tags 1 and 2 hold os and from, both ints defaulting to 0.
     */
    public int os = 0;
    public int from = 0;

    /**
     * Returns null if super.clone throws, since the catch has an empty body.
     */
    @Override
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    @Override
    public void display(StringBuilder stringBuilder, int n) {
        JceDisplayer jd = new JceDisplayer(stringBuilder, n);
        jd.display(this.presenterId, "presenterId");
        jd.display(this.os, "os");
        jd.display(this.from, "from");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (null == object) {
            return false;
        } else if (CheckRtbReq.class != object.getClass()) {
            return false;
        } else {
            CheckRtbReq other = (CheckRtbReq) object;
            // Fields are compared in tag order, and the comparison stops at the first one that
            // differs.
            return !JceUtil.equals(this.presenterId, other.presenterId) ? false : (!JceUtil.equals(this.os, other.os) ? false : (!JceUtil.equals(this.from, other.from) ? false : true));
        }
    }

    @Override
    public int hashCode() {
        // For hashes a, b and c in tag order, Arrays.hashCode gives ((31 + a) × 31 + b) × 31 + c =
        // 29791 + 961a + 31b + c.
        int[] hashes = new int[]{JceUtil.hashCode(this.presenterId), JceUtil.hashCode(this.os), JceUtil.hashCode(this.from)};
        int result = Arrays.hashCode(hashes);
        return result;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each read supplies the field's current value as the fallback when its tag is missing.
        this.presenterId = jceInputStream.read(this.presenterId, 0, false);
        this.os = jceInputStream.read(this.os, 1, false);
        this.from = jceInputStream.read(this.from, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Tags 0 to 2 must match those in readFrom; each field is written even when zero.
        jceOutputStream.write(this.presenterId, 0);
        jceOutputStream.write(this.os, 1);
        jceOutputStream.write(this.from, 2);
    }

    public CheckRtbReq() {
    }

    /**
     * Stores the three arguments unchanged; no validation is applied.
     */
    public CheckRtbReq(long presenterId, int os, int from) {
        this.presenterId = presenterId;
        this.os = os;
        this.from = from;
    }

    public String fullClassName() {
        return "com.duowan.PresenterServer.CheckRtbReq";
    }

    public String className() {
        return "PresenterServer.CheckRtbReq";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo, then writes the bytes as one array; flags is unused.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public static final Creator<CheckRtbReq> CREATOR = new Creator<CheckRtbReq>() {
        // Must consume exactly the array written by writeToParcel, decoding it into a new default
        // instance.
        public CheckRtbReq createFromParcel(Parcel source) {
            byte[] v = source.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(v);
            CheckRtbReq result = new CheckRtbReq();
            result.readFrom(inputStream);
            return result;
        }

        public CheckRtbReq[] newArray(int size) {
            return new CheckRtbReq[size];
        }
    };
}

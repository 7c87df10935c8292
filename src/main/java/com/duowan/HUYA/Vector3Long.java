/*
 * Holds three long coordinates and converts them to and from the JCE tagged binary format, with
 * tags 0, 1 and 2 for x, y and z. writeTo and readFrom are the two halves of that format, and the
 * Parcelable methods reuse them. writeToParcel stores the JCE bytes as one byte array, and CREATOR
 * rebuilds an object from that array through readFrom. equals, hashCode and display all cover the
 * same three fields.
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

public class Vector3Long extends JceStruct implements Cloneable, Parcelable {
    public long x;
    public long y;
    public long z;

    public Vector3Long() {
        this.x = 0;
        this.y = 0;
        this.z = 0;
        setX(0L);
        setY(this.y);
        setZ(this.z);
    }

    public Vector3Long(long x, long y, long z) {
        this.x = 0;
        this.y = 0;
        this.z = 0;
        setX(x);
        setY(y);
        setZ(z);
    }

    /**
     * Rebuilds an object from a parcel written by writeToParcel. The byte array must be the next
     * item in the parcel, and its JCE contents fill a fresh zeroed instance.
     */
    public static final Parcelable.Creator<Vector3Long> CREATOR = new Parcelable.Creator<Vector3Long>() {
        @Override
        public Vector3Long createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            Vector3Long vector = new Vector3Long();
            vector.readFrom(jceInputStream);
            return vector;
        }

        @Override
        public Vector3Long[] newArray(int size) {
            return new Vector3Long[size];
        }
    };

    /**
     * Returns null rather than throwing if the superclass refuses the copy.
     */
    @Override
    public Object clone() {
        try {
            return (Vector3Long) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.Vector3Long";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.x, "x");
        jceDisplayer.display(this.y, "y");
        jceDisplayer.display(this.z, "z");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || Vector3Long.class != obj.getClass()) {
            return false;
        }
        Vector3Long other = (Vector3Long) obj;
        return JceUtil.equals(this.x, other.x) && JceUtil.equals(this.y, other.y) && JceUtil.equals(this.z, other.z);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.Vector3Long";
    }

    public long getX() {
        return this.x;
    }

    public long getY() {
        return this.y;
    }

    public long getZ() {
        return this.z;
    }

    /**
     * Combines the per-field hashes with Arrays.hashCode in x, y, z order. For field hashes h0, h1
     * and h2 the result is 31*(31*(31+h0)+h1)+h2, so swapping two coordinates usually changes it.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.x), JceUtil.hashCode(this.y), JceUtil.hashCode(this.z)});
    }

    /**
     * Each read passes the current value as the fallback for a missing tag, so on a freshly built
     * instance an absent coordinate stays zero.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setX(jceInputStream.read(this.x, 0, false));
        setY(jceInputStream.read(this.y, 1, false));
        setZ(jceInputStream.read(this.z, 2, false));
    }

    public void setX(long x) {
        this.x = x;
    }

    public void setY(long y) {
        this.y = y;
    }

    public void setZ(long z) {
        this.z = z;
    }

    /**
     * Writes all three tags, even zero values, in the order and numbering that readFrom expects.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.x, 0);
        jceOutputStream.write(this.y, 1);
        jceOutputStream.write(this.z, 2);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Ignores flags; the whole object travels as a single JCE byte array that CREATOR reads back.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}

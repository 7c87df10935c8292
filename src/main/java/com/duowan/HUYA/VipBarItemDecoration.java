/*
 * Holds an int field iAppId and an opaque byte payload as one entry of a VIP bar item's decoration
 * list, encoded with JCE tags 0 and 1. readFrom uses a shared static one-byte template for the
 * payload, and writeTo omits the payload when it is null. Parcelable wraps the same encoding in a
 * single byte array.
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

public class VipBarItemDecoration extends JceStruct implements Cloneable,
        Parcelable {
    /**
     * Shared template created on the first readFrom. Its single zero byte gives the stream a
     * byte-array value to read tag 1 against.
     */
    public static byte[] cache_vData = null;

    public int iAppId = 0;

    @Nullable
    public byte[] vData = null;

    public VipBarItemDecoration() {
    }

    /**
     * Shallow copy, so the clone shares the same vData array and changing its bytes affects both
     * objects.
     */
    public Object clone() {
        Object copy = null;
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return copy;
    }

    public String className() {
        return "HUYA.VipBarItemDecoration";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.VipBarItemDecoration";
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.iAppId, "iAppId");
        displayer.display(this.vData, "vData");
    }

    /**
     * Requires an exact class match, then compares iAppId and vData through JceUtil.equals.
     * hashCode hashes the same two fields, so equal entries hash alike.
     */
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o)
            return false;
        if (VipBarItemDecoration.class != o.getClass())
            return false;
        VipBarItemDecoration other = (VipBarItemDecoration) o;
        return (com.duowan.taf.jce.JceUtil.equals(this.iAppId, other.iAppId)) && (com.duowan.taf.jce.JceUtil.equals(this.vData, other.vData));
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iAppId), JceUtil.hashCode(this.vData)});
    }

    /**
     * Both tags are optional, and a missing tag 0 leaves iAppId at its current value.
     */
    public void readFrom(JceInputStream stream) {
        this.iAppId = stream.read(this.iAppId, 0, false);
        if (null == cache_vData) {
            cache_vData = new byte[1];
            cache_vData[0] = (byte) 0;
        }
        this.vData = stream.read(cache_vData, 1, false);
    }

    /**
     * Example: an entry built with the no-argument constructor writes only tag 0, because vData
     * starts null.
     */
    public void writeTo(JceOutputStream stream) {
        stream.write(this.iAppId, 0);
        if (null != this.vData) {
            stream.write(this.vData, 1);
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        byte[] bytes = stream.toByteArray();
        parcel.writeByteArray(bytes);
    }

    public static final Parcelable.Creator<VipBarItemDecoration> CREATOR = new Parcelable.Creator<VipBarItemDecoration>() {
        // Rebuilds an entry through readFrom from the byte array that writeToParcel wrote.
        public VipBarItemDecoration createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            VipBarItemDecoration decoration = new VipBarItemDecoration();
            decoration.readFrom(stream);
            return decoration;
        }

        public VipBarItemDecoration[] newArray(int size) {
            return new VipBarItemDecoration[size];
        }
    };

    /**
     * Keeps the caller's array itself, not a copy, so later changes to it show up in this entry.
     */
    public VipBarItemDecoration(int iAppId, byte[] vData) {
        this.iAppId = iAppId;
        this.vData = vData;
    }
}

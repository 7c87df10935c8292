/*
 * Holds a moment id, a list of ForwardedMomentAbstract entries and an opaque byte array as a Jce
 * struct under tags 0, 1 and 2. writeTo skips a null list or a null array. readFrom reads them
 * back using static type samples that it creates on first use. The Parcelable methods move the
 * same Jce encoding through a Parcel.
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

import java.util.ArrayList;
import java.util.Arrays;

public class ForwardedMomAttach extends JceStruct implements Cloneable, Parcelable {
    /**
     * 所转发的动态的Id
     */
    public long lForwardedMomId = 0L;

    /**
     * 所转发的动态摘要
     */
    @Nullable
    public ArrayList<ForwardedMomentAbstract> vForwardMoment = null;

    /**
     * 原动态数据(序列化后)
     */
    @Nullable
    public byte[] vOriginMomentData = null;

    public ForwardedMomAttach() {

    }

    /**
     * Stores the list and array references as given; neither is copied.
     */
    public ForwardedMomAttach(long lForwardedMomId, ArrayList<ForwardedMomentAbstract> vForwardMoment, byte[] vOriginMomentData) {
        this.lForwardedMomId = lForwardedMomId;
        this.vForwardMoment = vForwardMoment;
        this.vOriginMomentData = vOriginMomentData;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    public String className() {
        return "HUYA.ForwardedMomAttach";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ForwardedMomAttach";
    }

    /**
     * The id is always written, while a null list or byte array leaves its tag out of the output.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(lForwardedMomId, 0);
        if (null != vForwardMoment) {
            jceOutputStream.write(vForwardMoment, 1);
        }
        if (null != vOriginMomentData) {
            jceOutputStream.write(vOriginMomentData, 2);
        }
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.lForwardedMomId, "lForwardedMomId");
        jceDisplayer.display(this.vForwardMoment, "vForwardMoment");
        jceDisplayer.display(this.vOriginMomentData, "vOriginMomentData");
    }

    /**
     * Requires an exact class match; the list and the byte arrays are compared through JceUtil.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o || ForwardedMomAttach.class != o.getClass()) return false;
        ForwardedMomAttach that = (ForwardedMomAttach) o;
        return JceUtil.equals(lForwardedMomId, that.lForwardedMomId) &&
                JceUtil.equals(vForwardMoment, that.vForwardMoment) &&
                JceUtil.equals(vOriginMomentData, that.vOriginMomentData);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(lForwardedMomId),
                JceUtil.hashCode(vForwardMoment),
                JceUtil.hashCode(vOriginMomentData)
        });
    }

    /**
     * Only the id falls back to its current value. The list and the bytes take whatever the stream
     * returns for tags 1 and 2.
     */
    public void readFrom(JceInputStream jceInputStream) {
        lForwardedMomId = jceInputStream.read(lForwardedMomId, 0, false);
        // A list read needs one sample element to learn the element type. On first use the static
        // list is seeded with one empty ForwardedMomentAbstract, and every later read reuses it.
        if (cache_vForwardMoment == null) {
            cache_vForwardMoment = new ArrayList<ForwardedMomentAbstract>();
            cache_vForwardMoment.add(new ForwardedMomentAbstract());
        }
        vForwardMoment = jceInputStream.read(cache_vForwardMoment, 1, false);
        // A one-byte array serves as the sample that tells the reader to expect bytes under tag 2;
        // its contents are not this object's data.
        if (cache_vOriginMomentData == null) {
            cache_vOriginMomentData = new byte[]{0};
        }
        vOriginMomentData = jceInputStream.read(cache_vOriginMomentData, 2, false);
    }

    /**
     * Shared type samples for tags 1 and 2, filled lazily by readFrom.
     */
    public static ArrayList<ForwardedMomentAbstract> cache_vForwardMoment = null;
    public static byte[] cache_vOriginMomentData = null;

    /**
     * Rebuilds an instance by decoding the byte array from writeToParcel through readFrom.
     */
    public static final Creator<ForwardedMomAttach> CREATOR = new Creator<ForwardedMomAttach>() {
        public ForwardedMomAttach createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream reader = new JceInputStream();
            reader.warp(bytes);
            ForwardedMomAttach cls = new ForwardedMomAttach();
            cls.readFrom(reader);
            return cls;
        }

        public ForwardedMomAttach[] newArray(int size) {
            return new ForwardedMomAttach[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * Flags are ignored; the whole struct, list and bytes included, goes into the parcel as one
     * byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }
}

/*
 * Holds five numeric fields as a JCE struct under tags 0 to 4, with parcel support and a natural
 * ordering. All five are primitives, so writeTo always writes every tag. equals, hashCode and
 * compareTo use only lOpTime, iItemType, iWaterType and iUserType, in that order, and leave out
 * iCount. Records that differ only in iCount therefore count as the same.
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

public class PackageGiftWater extends JceStruct implements Comparable<PackageGiftWater>, Cloneable, Parcelable {

    public int iItemType = 0;

    public int iWaterType = 0;

    public int iUserType = 0;

    public int iCount = 0;

    public long lOpTime = 0L;

    public PackageGiftWater() {
    }

    public PackageGiftWater(int iItemType, int iWaterType, int iUserType, int iCount, long lOpTime) {
        this.iItemType = iItemType;
        this.iWaterType = iWaterType;
        this.iUserType = iUserType;
        this.iCount = iCount;
        this.lOpTime = lOpTime;
    }

    public String className() {
        return "HUYA.PackageGiftWater";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PackageGiftWater";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns super.clone(), or null when CloneNotSupportedException is thrown and swallowed.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.iItemType, "iItemType");
        _os.display(this.iWaterType, "iWaterType");
        _os.display(this.iUserType, "iUserType");
        _os.display(this.iCount, "iCount");
        _os.display(this.lOpTime, "lOpTime");
    }

    /**
     * Two objects are equal when the exact class matches and lOpTime, iItemType, iWaterType and
     * iUserType all agree. iCount is not compared, so two records that differ only in iCount, say
     * 1 and 5, are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        if (PackageGiftWater.class != o.getClass()) {
            return false;
        }
        PackageGiftWater t = (PackageGiftWater) o;
        return (JceUtil.equals(this.lOpTime, t.lOpTime) &&
                JceUtil.equals(this.iItemType, t.iItemType) &&
                JceUtil.equals(this.iWaterType, t.iWaterType) &&
                JceUtil.equals(this.iUserType, t.iUserType));
    }

    /**
     * Hashes the same four fields as equals and leaves out iCount, so equal objects still hash
     * alike.
     */
    @Override
    public int hashCode() {
        int[] a = new int[]{
                JceUtil.hashCode(this.lOpTime),
                JceUtil.hashCode(this.iItemType),
                JceUtil.hashCode(this.iWaterType),
                JceUtil.hashCode(this.iUserType)};

        return Arrays.hashCode(a);
    }

    /**
     * Reads tags 0 to 4, none of them required, each passing the current value.
     */
    public void readFrom(JceInputStream _is) {
        this.iItemType = _is.read(this.iItemType, 0, false);
        this.iWaterType = _is.read(this.iWaterType, 1, false);
        this.iUserType = _is.read(this.iUserType, 2, false);
        this.iCount = _is.read(this.iCount, 3, false);
        this.lOpTime = _is.read(this.lOpTime, 4, false);
    }

    /**
     * All five fields are primitives, so every tag is always written.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iItemType, 0);
        _os.write(this.iWaterType, 1);
        _os.write(this.iUserType, 2);
        _os.write(this.iCount, 3);
        _os.write(this.lOpTime, 4);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    /**
     * Computes all four comparisons, then returns the first non-zero one, so sorting orders by
     * lOpTime first. For lOpTime 5 against 7, the first entry is negative and is returned whatever
     * the other fields hold; with equal lOpTime and iItemType 2 against 1, the second entry
     * decides. iCount is ignored, consistent with equals, and a null o throws
     * NullPointerException.
     */
    @Override
    public int compareTo(PackageGiftWater o) {
        int[] an = new int[4];
        an[0] = JceUtil.compareTo(this.lOpTime, o.lOpTime);
        an[1] = JceUtil.compareTo(this.iItemType, o.iItemType);
        an[2] = JceUtil.compareTo(this.iWaterType, o.iWaterType);
        an[3] = JceUtil.compareTo(this.iUserType, o.iUserType);
        for (int i = 0; i < an.length; i++) {
            if (an[i] != 0) {
                return an[i];
            }
        }
        return 0;
    }

    /**
     * Decodes the parcel's byte array with readFrom into a new default instance.
     */
    public static final Creator<PackageGiftWater> CREATOR = new Creator<PackageGiftWater>() {
        @Override
        public PackageGiftWater createFromParcel(Parcel parcel) {
            final byte[] data = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);

            PackageGiftWater _obj = new PackageGiftWater();
            _obj.readFrom(jis);
            return _obj;
        }

        @Override
        public PackageGiftWater[] newArray(int size) {
            return new PackageGiftWater[size];
        }
    };
}

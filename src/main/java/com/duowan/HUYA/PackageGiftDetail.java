/*
 * Holds a package-gift entry as a JCE struct: a nested PackageGiftSimpleInfo, two long values and
 * a list of LeftShowInfo, each under its own wire tag. writeTo and readFrom use tags 0, 2, 3 and 4
 * and leave tag 1 unused. The parcel methods carry the encoded bytes as one byte array. readFrom
 * relies on two static cache_ prototypes that it builds on first use and shares across instances.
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

//包裹礼物 详细信息
public class PackageGiftDetail extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public PackageGiftSimpleInfo tSimepleInfo = null;

    public long lExpireCountInDay = 0L;

    public long lMostEarlyExpireTime = 0L;

    @Nullable
    public ArrayList<LeftShowInfo> vList = null;

    public PackageGiftDetail() {
    }

    /**
     * Keeps the given references as they are, so the list and the nested struct stay shared with
     * the caller.
     */
    public PackageGiftDetail(PackageGiftSimpleInfo tSimepleInfo, long lExpireCountInDay, long lMostEarlyExpireTime, ArrayList<LeftShowInfo> vList) {
        this.tSimepleInfo = tSimepleInfo;
        this.lExpireCountInDay = lExpireCountInDay;
        this.lMostEarlyExpireTime = lMostEarlyExpireTime;
        this.vList = vList;
    }

    public String className() {
        return "HUYA.PackageGiftDetail";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PackageGiftDetail";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns super.clone(), or null when CloneNotSupportedException is thrown and swallowed.
     */
    @Nullable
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
        _os.display(this.tSimepleInfo, "tSimepleInfo");
        _os.display(this.lExpireCountInDay, "lExpireCountInDay");
        _os.display(this.lMostEarlyExpireTime, "lMostEarlyExpireTime");
        _os.display(this.vList, "vList");
    }

    /**
     * Equal only for the exact same class and when all four fields match through JceUtil, checked
     * in declaration order.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        if (PackageGiftDetail.class != o.getClass()) {
            return false;
        }
        PackageGiftDetail t = (PackageGiftDetail) o;
        return (JceUtil.equals(this.tSimepleInfo, t.tSimepleInfo) &&
                JceUtil.equals(this.lExpireCountInDay, t.lExpireCountInDay) &&
                JceUtil.equals(this.lMostEarlyExpireTime, t.lMostEarlyExpireTime) &&
                JceUtil.equals(this.vList, t.vList));
    }

    /**
     * Combines the four JceUtil hashes with Arrays.hashCode, covering the same fields as equals.
     */
    @Override
    public int hashCode() {
        int[] a = new int[]{
                JceUtil.hashCode(this.tSimepleInfo),
                JceUtil.hashCode(this.lExpireCountInDay),
                JceUtil.hashCode(this.lMostEarlyExpireTime),
                JceUtil.hashCode(this.vList)};

        return Arrays.hashCode(a);
    }

    /**
     * Reads tags 0, 2, 3 and 4, none of them required. Neither this method nor writeTo uses tag 1,
     * and the two must keep each field on the same tag, or data is read into the wrong field.
     */
    public void readFrom(JceInputStream _is) {
        if (null == PackageGiftDetail.cache_tSimepleInfo) {
            PackageGiftDetail.cache_tSimepleInfo = new PackageGiftSimpleInfo();
        }
        this.tSimepleInfo = _is.read(PackageGiftDetail.cache_tSimepleInfo, 0, false);
        this.lExpireCountInDay = _is.read(this.lExpireCountInDay, 2, false);
        this.lMostEarlyExpireTime = _is.read(this.lMostEarlyExpireTime, 3, false);
        if (null == PackageGiftDetail.cache_vList) {
            // The list prototype is created once with a single default LeftShowInfo and is passed
            // to the stream when reading tag 4.
            PackageGiftDetail.cache_vList = new ArrayList<>();
            LeftShowInfo vList = new LeftShowInfo();
            PackageGiftDetail.cache_vList.add(vList);
        }
        this.vList = _is.read(PackageGiftDetail.cache_vList, 4, false);
    }

    /**
     * The two longs are always written; the nested struct and the list are written only when
     * non-null, and otherwise their tags are absent.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.tSimepleInfo) {
            _os.write(this.tSimepleInfo, 0);
        }
        _os.write(this.lExpireCountInDay, 2);
        _os.write(this.lMostEarlyExpireTime, 3);
        if (null != this.vList) {
            _os.write(this.vList, 4);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    /**
     * Reads the byte array written by writeToParcel and decodes it with readFrom into a new
     * default instance.
     */
    public static final Creator<PackageGiftDetail> CREATOR = new Creator<PackageGiftDetail>() {
        @Override
        public PackageGiftDetail createFromParcel(Parcel parcel) {
            final byte[] data = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);

            PackageGiftDetail _obj = new PackageGiftDetail();
            _obj.readFrom(jis);
            return _obj;
        }

        @Override
        public PackageGiftDetail[] newArray(int size) {
            return new PackageGiftDetail[size];
        }
    };

    /**
     * Static prototypes, created lazily and shared by all instances through readFrom.
     */
    public static PackageGiftSimpleInfo cache_tSimepleInfo;
    public static ArrayList<LeftShowInfo> cache_vList;
}

/*
 * Holds three int fields under JCE tags 0, 1 and 2 and round-trips them through JCE binary and an
 * Android Parcel. With no reference fields there is nothing to null-check: writeTo always emits
 * all three tags, and readFrom reads them back with the same numbers. writeToParcel wraps the
 * writeTo bytes in the parcel, and CREATOR decodes them with readFrom into a fresh instance.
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

public class GiftItemInfo extends JceStruct implements Cloneable,
        Parcelable {
    public int iItemType = 0;

    public int iItemCount = 0;

    public int iItemValue = 0;

    public GiftItemInfo() {
    }

    /**
     * Copies the three values as given; none are range-checked, so a negative count passes through
     * encoding unchanged.
     */
    public GiftItemInfo(int iItemType, int iItemCount, int iItemValue) {
        this.iItemType = iItemType;
        this.iItemCount = iItemCount;
        this.iItemValue = iItemValue;
    }

    /**
     * Gives back null instead of a copy if super.clone throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public String className() {
        return "HUYA.GiftItemInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GiftItemInfo";
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iItemType, "iItemType");
        _ds.display(this.iItemCount, "iItemCount");
        _ds.display(this.iItemValue, "iItemValue");
    }

    /**
     * Equal only to an instance of exactly this class whose three ints all match.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o) return false;
        if (!(GiftItemInfo.class == o.getClass())) return false;
        GiftItemInfo t = (GiftItemInfo) o;
        return JceUtil.equals(this.iItemType, t.iItemType)
                && JceUtil.equals(this.iItemCount, t.iItemCount)
                && JceUtil.equals(this.iItemValue, t.iItemValue);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iItemType),
                JceUtil.hashCode(this.iItemCount),
                JceUtil.hashCode(this.iItemValue)});
    }

    /**
     * Each field is its own fallback when a tag is missing and no tag is required, so decoding an
     * empty buffer into a new instance leaves it at 0, 0, 0.
     */
    public void readFrom(JceInputStream _is) {
        this.iItemType = _is.read(this.iItemType, 0, false);
        this.iItemCount = _is.read(this.iItemCount, 1, false);
        this.iItemValue = _is.read(this.iItemValue, 2, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iItemType, 0);
        _os.write(this.iItemCount, 1);
        _os.write(this.iItemValue, 2);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Flags are ignored; the parcel receives just the JCE bytes produced by writeTo.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    /**
     * Reverses writeToParcel: it reads the byte array, wraps it in a stream and decodes it into a
     * new instance.
     */
    public static final Creator<GiftItemInfo> CREATOR = new Creator<GiftItemInfo>() {
        public GiftItemInfo createFromParcel(Parcel parcel) {
            byte[] b = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(b);
            GiftItemInfo _jce = new GiftItemInfo();
            _jce.readFrom(_is);
            return _jce;
        }

        public GiftItemInfo[] newArray(int size) {
            return new GiftItemInfo[size];
        }
    };
}

/*
 * Carries six fields, four numeric and two strings, and converts them to and from JCE tagged
 * binary and an Android Parcel. The tags run 0, 1, 3, 4, 5 and 6: tag 2 is neither written nor
 * read, so readFrom and writeTo stay aligned only while both skip it. writeToParcel stores the
 * writeTo output as one byte array, and CREATOR feeds it back through readFrom into a new
 * instance. There is no nested struct, so this class keeps no static prototype.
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

public class GiftItem extends JceStruct implements Cloneable,
        Parcelable {
    public int iCount = 0;

    public long lTotalPrice = 0L;

    /**
     * Written and read under tag 3, directly after lTotalPrice at tag 1.
     */
    public long lGoldenBean = 0L;
    /**
     * Optional on the wire: a null value makes writeTo skip tag 4.
     */
    @Nullable
    public String sItemName = "";

    public int iPropId = 0;
    @Nullable
    public String sIcon = "";

    public GiftItem() {
    }

    /**
     * Copies each argument straight into its field; null strings are accepted and are later
     * omitted by writeTo.
     */
    public GiftItem(int iCount, long lTotalPrice, long lGoldenBean,
                    String sItemName, int iPropId, String sIcon) {
        this.iCount = iCount;
        this.lTotalPrice = lTotalPrice;
        this.lGoldenBean = lGoldenBean;
        this.sItemName = sItemName;
        this.iPropId = iPropId;
        this.sIcon = sIcon;
    }

    /**
     * Returns the result of super.clone, or null if CloneNotSupportedException is thrown.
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
        return "HUYA.GiftItem";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GiftItem";
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iCount, "iCount");
        _ds.display(this.lTotalPrice, "lTotalPrice");
        _ds.display(this.lGoldenBean, "lGoldenBean");
        _ds.display(this.sItemName, "sItemName");
        _ds.display(this.iPropId, "iPropId");
        _ds.display(this.sIcon, "sIcon");
    }

    /**
     * Matches only objects of exactly GiftItem, then compares all six fields in declaration order.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o) return false;
        if (!(GiftItem.class == o.getClass())) return false;
        GiftItem t = (GiftItem) o;
        return JceUtil.equals(this.iCount, t.iCount)
                && JceUtil.equals(this.lTotalPrice, t.lTotalPrice)
                && JceUtil.equals(this.lGoldenBean, t.lGoldenBean)
                && JceUtil.equals(this.sItemName, t.sItemName)
                && JceUtil.equals(this.iPropId, t.iPropId)
                && JceUtil.equals(this.sIcon, t.sIcon);
    }

    /**
     * Hashes the same six fields that equals checks, which keeps the two consistent.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCount),
                JceUtil.hashCode(this.lTotalPrice),
                JceUtil.hashCode(this.lGoldenBean),
                JceUtil.hashCode(this.sItemName),
                JceUtil.hashCode(this.iPropId), JceUtil.hashCode(this.sIcon)});
    }

    /**
     * Any absent numeric tag keeps the current field value, because each read gets that value as
     * its default and no tag is required.
     */
    public void readFrom(JceInputStream _is) {
        this.iCount = _is.read(this.iCount, 0, false);
        this.lTotalPrice = _is.read(this.lTotalPrice, 1, false);
        this.lGoldenBean = _is.read(this.lGoldenBean, 3, false);
        this.sItemName = _is.readString(4, false);
        this.iPropId = _is.read(this.iPropId, 5, false);
        this.sIcon = _is.readString(6, false);
    }

    /**
     * Numbers are written unconditionally and strings only when non-null; the tag numbers here
     * must match readFrom exactly, including the gap at 2.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iCount, 0);
        _os.write(this.lTotalPrice, 1);
        _os.write(this.lGoldenBean, 3);
        if (null != this.sItemName) {
            _os.write(this.sItemName, 4);
        }

        _os.write(this.iPropId, 5);
        if (null != this.sIcon) {
            _os.write(this.sIcon, 6);
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Ignores flags and packs the whole JCE encoding into the parcel as one byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Creator<GiftItem> CREATOR = new Creator<GiftItem>() {
        public GiftItem createFromParcel(Parcel parcel) {
            byte[] b = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(b);
            GiftItem _jce = new GiftItem();
            _jce.readFrom(_is);
            return _jce;
        }

        public GiftItem[] newArray(int size) {
            return new GiftItem[size];
        }
    };
}

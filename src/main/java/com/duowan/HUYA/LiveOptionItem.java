/*
 * Holds four option values, one int and three strings, and converts them to and from the tagged
 * JCE binary form. Unlike the other structs here, its tags run from 1 to 4, and no field uses tag
 * 0. writeTo and readFrom must keep the same tag for each field, and writeToParcel and CREATOR
 * depend on that to pass the object through an Android Parcel as one byte array.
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

public class LiveOptionItem extends JceStruct implements Cloneable, Parcelable {
    public int iDXOptLevel = 0;
    @Nullable
    public String sAVDelay = "";
    @Nullable
    public String sEncode = "";
    @Nullable
    public String sRecordType = "";

    public LiveOptionItem() {
    }

    public LiveOptionItem(int iDXOptLevel, String sAVDelay, String sEncode, String sRecordType) {
        this.iDXOptLevel = iDXOptLevel;
        this.sAVDelay = sAVDelay;
        this.sEncode = sEncode;
        this.sRecordType = sRecordType;
    }

    /**
     * Numbering starts at tag 1, so shifting these tags to begin at 0 breaks decoding by readFrom.
     * iDXOptLevel is written every time, and each string only when it is non-null.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iDXOptLevel, 1);
        if (this.sAVDelay != null) {
            _os.write(this.sAVDelay, 2);
        }
        if (this.sEncode != null) {
            _os.write(this.sEncode, 3);
        }
        if (this.sRecordType != null) {
            _os.write(this.sRecordType, 4);
        }
    }

    /**
     * Reads tags 1 to 4 as optional; iDXOptLevel keeps its current value when tag 1 is missing, so
     * a fresh object keeps 0.
     */
    public void readFrom(JceInputStream _is) {
        this.iDXOptLevel = _is.read(this.iDXOptLevel, 1, false);
        this.sAVDelay = _is.readString(2, false);
        this.sEncode = _is.readString(3, false);
        this.sRecordType = _is.readString(4, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iDXOptLevel, "iDXOptLevel");
        _ds.display(this.sAVDelay, "sAVDelay");
        _ds.display(this.sEncode, "sEncode");
        _ds.display(this.sRecordType, "sRecordType");
    }

    /**
     * Returns true only for an object of exactly this class whose four fields all match through
     * JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || LiveOptionItem.class != o.getClass()) {
            return false;
        }
        LiveOptionItem t = (LiveOptionItem) o;
        if (!JceUtil.equals(this.iDXOptLevel, t.iDXOptLevel) || !JceUtil.equals(this.sAVDelay, t.sAVDelay) || !JceUtil.equals(this.sEncode, t.sEncode) || !JceUtil.equals(this.sRecordType, t.sRecordType)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // With field hashes h0 to h3 the result is (h0+31)*31^3 + h1*31^2 + h2*31 + h3, wrapping
        // on int overflow; it matches the fields used by equals.
        return ((((((JceUtil.hashCode(this.iDXOptLevel) + 31) * 31) + JceUtil.hashCode(this.sAVDelay)) * 31) + JceUtil.hashCode(this.sEncode)) * 31) + JceUtil.hashCode(this.sRecordType);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Decodes the byte array stored by writeToParcel into a new instance through readFrom.
     */
    public static final Creator<LiveOptionItem> CREATOR = new Creator<LiveOptionItem>() {
        public LiveOptionItem createFromParcel(Parcel parcel) {
            byte[] b = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(b);
            LiveOptionItem result = new LiveOptionItem();
            result.readFrom(jis);
            return result;
        }

        public LiveOptionItem[] newArray(int size) {
            return new LiveOptionItem[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * Serializes through writeTo and stores the result as one byte array, ignoring the flags.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public String className() {
        return "HUYA.LiveOptionItem";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LiveOptionItem";
    }
}

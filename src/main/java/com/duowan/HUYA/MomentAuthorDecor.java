/*
 * Carries one author decoration as a type code plus a raw byte payload, encoded as JCE tags 0 and
 * 1. readFrom and writeTo must use the same tag numbers. The Parcelable path reuses that encoding
 * by wrapping the JCE bytes in a Parcel byte array. equals and hashCode both cover exactly the two
 * fields, so they stay consistent with each other.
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

/**
 * 作者装饰物
 */
public class MomentAuthorDecor extends JceStruct implements Cloneable, Parcelable {

    /**
     * Static template handed to the stream when decoding tag 1 so it knows to read a byte array;
     * it is created on the first readFrom and then shared by every instance.
     */
    public static byte[] cache_vData;

    public MomentAuthorDecor() {
    }

    public MomentAuthorDecor(int iType, byte[] vData) {
        this.iType = iType;
        this.vData = vData;
    }

    @Override
    public Object clone() {
        // Returns null instead of throwing if the superclass clone raises
        // CloneNotSupportedException.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public int iType = 0;  /* 装饰物类型 */

    @Nullable
    public byte[] vData = null;

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.iType, "iType");
        _os.display(this.vData, "vData");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Compares the exact runtime class, so an instance of a subclass never equals an instance
        // of this type.
        if (null == o || MomentAuthorDecor.class != o.getClass()) {
            return false;
        }
        MomentAuthorDecor t = (MomentAuthorDecor) o;
        return (JceUtil.equals(this.iType, t.iType))
                && (JceUtil.equals(this.vData, t.vData));
    }

    @Override
    public int hashCode() {
        int[] array = new int[]{
                JceUtil.hashCode(this.iType),
                JceUtil.hashCode(this.vData),
        };

        return Arrays.hashCode(array);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tag 0 is optional; the current field value is passed as the fallback for when the tag is
        // absent.
        this.iType = _is.read(this.iType, 0, false);

        if (null == cache_vData) {
            cache_vData = new byte[1];
            cache_vData[0] = 0;
        }
        this.vData = _is.read(cache_vData, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iType, 0);
        // A null payload writes no tag 1 at all, so a later readFrom falls back for that tag.
        if (null != this.vData) {
            _os.write(this.vData, 1);
        }
    }

    public String className() {
        return "HUYA.MomentAuthorDecor";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MomentAuthorDecor";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        // The whole struct travels as one byte array, which createFromParcel must read back with
        // createByteArray in the same way.
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Creator<MomentAuthorDecor> CREATOR = new Creator<MomentAuthorDecor>() {
        @Override
        public MomentAuthorDecor createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(data);
            MomentAuthorDecor o = new MomentAuthorDecor();
            o.readFrom(inputStream);
            return o;
        }

        @Override
        public MomentAuthorDecor[] newArray(int size) {
            return new MomentAuthorDecor[size];
        }
    };

}

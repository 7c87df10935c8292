/*
 * Wraps a single string under Jce tag 0; FormatSimpleBase carries it as its tag 5 field. writeTo
 * and readFrom move the string to and from the Jce stream, and the Parcelable methods carry those
 * same bytes.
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

public class FormatExplicitParam extends JceStruct implements Cloneable, Parcelable {
    /**
     * Nullable because readFrom assigns the result of readString directly; writeTo leaves tag 0
     * out when the field is null.
     */
    @Nullable
    public String sUpRightMark = "";

    public FormatExplicitParam() {

    }

    public FormatExplicitParam(String sUpRightMark) {
        this.sUpRightMark = sUpRightMark;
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
        return "HUYA.FormatExplicitParam";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.FormatExplicitParam";
    }

    /**
     * When the string is null nothing is written, and the encoded struct has no fields at all.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (null != sUpRightMark) {
            jceOutputStream.write(sUpRightMark, 0);
        }
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.sUpRightMark, "sUpRightMark");
    }

    /**
     * Equal only to an object of exactly this class whose string JceUtil finds equal.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o || FormatExplicitParam.class != o.getClass()) return false;
        FormatExplicitParam that = (FormatExplicitParam) o;
        return JceUtil.equals(sUpRightMark, that.sUpRightMark);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(sUpRightMark)
        });
    }

    /**
     * Replaces the field with the tag 0 value and never falls back to its current content.
     */
    public void readFrom(JceInputStream jceInputStream) {
        sUpRightMark = jceInputStream.readString(0, false);
    }

    /**
     * Decodes the bytes stored by writeToParcel into a new instance through readFrom.
     */
    public static final Creator<FormatExplicitParam> CREATOR = new Creator<FormatExplicitParam>() {
        public FormatExplicitParam createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream reader = new JceInputStream();
            reader.warp(bytes);
            FormatExplicitParam cls = new FormatExplicitParam();
            cls.readFrom(reader);
            return cls;
        }

        public FormatExplicitParam[] newArray(int size) {
            return new FormatExplicitParam[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * Writes the encoding from writeTo as one byte array, the form CREATOR reads back.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }
}

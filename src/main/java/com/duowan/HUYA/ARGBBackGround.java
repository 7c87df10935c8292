/*
 * Pairs an optional string at tag 0 with a nested ARGBColor at tag 1 and converts both to JCE
 * bytes and back. The Parcelable methods carry those same bytes. readFrom decodes the nested color
 * against a static template. ARGBButton in turn nests this type.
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

public class ARGBBackGround extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sImg = "";

    @Nullable
    public ARGBColor tColor = null;

    public ARGBBackGround() {
    }

    /**
     * Yields null when the superclass clone throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.sImg, "sImg");
        jceDisplayer.display(this.tColor, "tColor");
    }

    /**
     * Exact-class match, then both fields are compared through JceUtil, so two null colors count
     * as equal.
     */
    public boolean equals(Object peer) {
        if (this == peer) {
            return true;
        }
        if (null == peer) {
            return false;
        }
        if (ARGBBackGround.class != peer.getClass()) {
            return false;
        }
        ARGBBackGround other = (ARGBBackGround) peer;
        return JceUtil.equals(this.sImg, other.sImg)
                && JceUtil.equals(this.tColor, other.tColor);
    }

    /**
     * For two hashes h0 and h1, Arrays.hashCode returns (31 + h0) * 31 + h1, that is 961 + 31*h0 +
     * h1. For example, h0 = 1 and h1 = 2 give 994.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.sImg),
                JceUtil.hashCode(this.tColor)
        });
    }

    /**
     * Both tags are read as optional. The string is read first, then the nested color.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.sImg = jceInputStream.readString(0, false);
        // The stream needs an ARGBColor example to decode tag 1. It is created on the first call
        // and kept for every later read.
        if (cache_tColor == null) {
            cache_tColor = new ARGBColor();
        }
        this.tColor = jceInputStream.read(cache_tColor, 1, false);
    }

    /**
     * Static and shared by all instances. It serves only as a decoding template and is never
     * returned as field data.
     */
    public static ARGBColor cache_tColor;

    /**
     * Each field is written only when it is non-null, so an object whose fields are both null
     * writes no fields.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.sImg != null) {
            jceOutputStream.write(this.sImg, 0);
        }
        if (this.tColor != null) {
            jceOutputStream.write(this.tColor, 1);
        }
    }

    public ARGBBackGround(String sImg, ARGBColor tColor) {
        this.sImg = sImg;
        this.tColor = tColor;
    }

    public String className() {
        return "HUYA.ARGBBackGround";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ARGBBackGround";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Reuses writeTo, so the parcel carries exactly the JCE encoding.
     */
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        byte[] bytes = jos.toByteArray();
        parcel.writeByteArray(bytes);
    }

    public static final Parcelable.Creator<ARGBBackGround> CREATOR = new Parcelable.Creator<ARGBBackGround>() {
        // Rebuilds the background from the parceled array through readFrom.
        public ARGBBackGround createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            ARGBBackGround result = new ARGBBackGround();
            result.readFrom(jis);
            return result;
        }

        public ARGBBackGround[] newArray(int size) {
            return new ARGBBackGround[size];
        }
    };
}

/*
 * Represents a width and height pair in pixels as a JCE struct with tags 0 and 1. The same writeTo
 * and readFrom pair serves both network encoding and Android parcelling. For parcels,
 * writeToParcel stores the JCE bytes as one byte array and CREATOR decodes them.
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

public class MediaResolution extends JceStruct implements Cloneable, Parcelable {

    /**
     * 单位 像素
     */
    public int iWidth = 0;

    /**
     * Height, encoded under tag 1. Like iWidth it is a plain int with no range check, so zero or
     * negative values pass through unchanged.
     */
    public int iHeight = 0;

    public MediaResolution() {
    }

    /**
     * Returns the result of super.clone(), or null if that throws CloneNotSupportedException.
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
        JceDisplayer displayer = new JceDisplayer(stringBuilder, level);
        displayer.display(this.iWidth, "iWidth");
        displayer.display(this.iHeight, "iHeight");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && MediaResolution.class == o.getClass()) {
            MediaResolution other = (MediaResolution) o;
            // Both dimensions must match on an object of the exact MediaResolution class. For
            // example, 1280x720 equals only another 1280x720; 720x1280 is unequal.
            return !JceUtil.equals(this.iWidth, other.iWidth) ? false : JceUtil.equals(this.iHeight, other.iHeight);
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Hashes width then height, the same order in which equals compares them. Because
        // Arrays.hashCode is order-sensitive, swapped dimensions usually hash differently.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iWidth), JceUtil.hashCode(this.iHeight)});
    }

    public void readFrom(JceInputStream stream) {
        // A missing tag leaves the field at its current value, which read receives as its default.
        this.iWidth = stream.read(this.iWidth, 0, false);
        this.iHeight = stream.read(this.iHeight, 1, false);
    }

    public void writeTo(JceOutputStream stream) {
        stream.write(this.iWidth, 0);
        stream.write(this.iHeight, 1);
    }

    public MediaResolution(int iWidth, int iHeight) {
        this.iWidth = iWidth;
        this.iHeight = iHeight;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOut = new JceOutputStream();
        this.writeTo(jceOut);
        parcel.writeByteArray(jceOut.toByteArray());
    }

    public static final Creator<MediaResolution> CREATOR = new Creator<MediaResolution>() {
        @Override
        public MediaResolution createFromParcel(Parcel source) {
            byte[] bs = source.createByteArray();
            JceInputStream jceIn = new JceInputStream();
            jceIn.warp(bs);
            MediaResolution res = new MediaResolution();
            res.readFrom(jceIn);
            return res;
        }

        @Override
        public MediaResolution[] newArray(int size) {
            return new MediaResolution[size];
        }
    };

    public String fullClassName() {
        return "com.duowan.HUYA.MediaResolution";
    }

    public String className() {
        return "HUYA.MediaResolution";
    }

}

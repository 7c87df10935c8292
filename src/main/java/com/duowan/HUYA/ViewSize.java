/*
 * Holds a height and a width as two ints, encoded in JCE tagged binary as tags 0 and 1 by writeTo
 * and read back by readFrom. Parcel support wraps that same binary in one byte array, and display
 * prints both values with labels. Equality and hashing use both ints.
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

public class ViewSize extends JceStruct implements Cloneable, Parcelable {

    public int iHeight = 0;

    public int iWidth = 0;

    public ViewSize() {
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            // Cloneable is implemented, so this is not thrown
        }
        return o;
    }

    public void display(StringBuilder sb, int l) {
        JceDisplayer js = new JceDisplayer(sb, l);
        js.display(iHeight, "iHeight"); // int
        js.display(iWidth, "iWidth"); // int
    }

    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (other == null)
            return false;
        if (ViewSize.class != other.getClass())
            return false;
        ViewSize that = (ViewSize) other;
        return (
                JceUtil.equals(this.iHeight, that.iHeight)
                        && JceUtil.equals(this.iWidth, that.iWidth)
        );
    }

    public int hashCode() {
        // With h0 and h1 the JceUtil hashes of height and width, the result is 31 * (31 + h0) +
        // h1, so swapping height and width generally changes the hash.
        return Arrays.hashCode(new int[]{
                (JceUtil.hashCode(iHeight))
                , (JceUtil.hashCode(iWidth))
        });
    }

    public void readFrom(JceInputStream input) {
        // Each current value is passed as the fallback, so a missing tag leaves that dimension
        // unchanged, 0 on a new instance.
        this.iHeight = input.read(this.iHeight, 0, false);
        this.iWidth = input.read(this.iWidth, 1, false);
    }

    public void writeTo(JceOutputStream os) {
        // Both ints are always written, even when 0; the tag order must match readFrom.
        os.write(this.iHeight, 0);
        os.write(this.iWidth, 1);
    }


    public String className() {
        return "HUYA.ViewSize";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ViewSize";
    }

    /** Constructor */
    public ViewSize(int iHeight, int iWidth) {
        this.iHeight = iHeight;
        this.iWidth = iWidth;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public static final Creator<ViewSize> CREATOR = new Creator<ViewSize>() {
        @Override
        public ViewSize createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            // A fresh ViewSize starts at 0 by 0, so a byte array missing either tag yields 0 for
            // that side.
            ViewSize result = new ViewSize();
            result.readFrom(jis);
            return result;
        }

        @Override
        public ViewSize[] newArray(int size) {
            return new ViewSize[size];
        }
    };

}

/*
 * Holds three int values at JCE tags 0 to 2. None of them can be null, so writeTo always emits all
 * three, and readFrom falls back to the current value when a tag is missing. The Parcelable
 * methods encode through writeTo, and ARGBBackGround embeds this type as its tag 1 field.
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

public class ARGBColor extends JceStruct implements Cloneable, Parcelable {
    public int iColorBright = 0;

    public int iColorDark = 0;

    public int iColorImmersive = 0;

    public ARGBColor() {
    }

    /**
     * Returns null if the superclass clone raises CloneNotSupportedException.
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
        jceDisplayer.display(this.iColorBright, "iColorBright");
        jceDisplayer.display(this.iColorDark, "iColorDark");
        jceDisplayer.display(this.iColorImmersive, "iColorImmersive");
    }

    /**
     * Two colors are equal only when they have the same class and all three ints match.
     */
    public boolean equals(Object peer) {
        if (this == peer) {
            return true;
        }
        if (null == peer) {
            return false;
        }
        if (ARGBColor.class != peer.getClass()) {
            return false;
        }
        ARGBColor other = (ARGBColor) peer;
        return JceUtil.equals(this.iColorBright, other.iColorBright)
                && JceUtil.equals(this.iColorDark, other.iColorDark)
                && JceUtil.equals(this.iColorImmersive, other.iColorImmersive);
    }

    /**
     * With three field hashes, Arrays.hashCode works out to 29791 + 961*h0 + 31*h1 + h2. For
     * example, hashes of 0, 0 and 1 give 29792.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.iColorBright),
                JceUtil.hashCode(this.iColorDark),
                JceUtil.hashCode(this.iColorImmersive)
        });
    }

    /**
     * Each read passes the field's current value as its fallback, so on a default-constructed
     * object a missing tag leaves that field at 0.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.iColorBright = jceInputStream.read(this.iColorBright, 0, false);
        this.iColorDark = jceInputStream.read(this.iColorDark, 1, false);
        this.iColorImmersive = jceInputStream.read(this.iColorImmersive, 2, false);
    }

    /**
     * All three ints are written every time, zeros included, because none of them can be null.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iColorBright, 0);
        jceOutputStream.write(this.iColorDark, 1);
        jceOutputStream.write(this.iColorImmersive, 2);
    }

    public ARGBColor(int iColorBright, int iColorDark, int iColorImmersive) {
        this.iColorBright = iColorBright;
        this.iColorDark = iColorDark;
        this.iColorImmersive = iColorImmersive;
    }

    public String className() {
        return "HUYA.ARGBColor";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ARGBColor";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Stores the three-int JCE encoding as one Parcel byte array.
     */
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        byte[] bytes = jos.toByteArray();
        parcel.writeByteArray(bytes);
    }

    public static final Parcelable.Creator<ARGBColor> CREATOR = new Parcelable.Creator<ARGBColor>() {
        // Unwraps the parceled array and decodes it into a new color through readFrom.
        public ARGBColor createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            ARGBColor result = new ARGBColor();
            result.readFrom(jis);
            return result;
        }

        // Returns an array of the requested size with every slot null, as Parcelable.Creator
        // requires.
        public ARGBColor[] newArray(int size) {
            return new ARGBColor[size];
        }
    };
}

/*
 * Holds a piece of text together with its ARGB colour and converts it to and from JCE tagged
 * binary form and Android Parcels. readFrom and writeTo map sText to tag 0 and tColor to tag 1.
 * The Parcelable methods wrap those same JCE bytes in one byte array, so a parcel round trip
 * behaves like a JCE round trip. equals, hashCode and display all cover the same two fields.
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
 * 带颜色的底纹文案元素
 * 
 */
public class ARGBText extends JceStruct implements Cloneable, Parcelable {

    public ARGBText() {
    }

    public ARGBText(String sText, ARGBColor tColor) {
        this.sText = sText;
        this.tColor = tColor;
    }

    /**
     * Copies through the superclass clone; if that throws CloneNotSupportedException, the
     * exception is dropped and null is returned.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.ARGBText";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ARGBText";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(sText, "sText");
        _os.display(tColor, "tColor");
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o)
            return false;
        // Requires an exact class match, so a subclass instance never equals an ARGBText even when
        // its fields match.
        if (ARGBText.class != o.getClass())
            return false;
        ARGBText t = (ARGBText) o;
        return (JceUtil.equals(sText, t.sText) && JceUtil.equals(tColor, t.tColor));
    }

    public int hashCode() {
        int[] _h = new int[2];
        _h[0] = JceUtil.hashCode(sText);
        _h[1] = JceUtil.hashCode(tColor);
        // Arrays.hashCode folds the two per-field hashes as 31*(31+h0)+h1, so the order of fields
        // matters. The same fields feed equals, so equal structs hash alike.
        return Arrays.hashCode(_h);
    }

    public void readFrom(JceInputStream _is) {
        sText = _is.readString(0, false);
        // The static cache_tColor is created on the first read and then shared by every instance.
        // It is passed to the stream as the template for the nested struct at tag 1.
        if (null == cache_tColor) {
            cache_tColor = new ARGBColor();
        }
        tColor = _is.read(cache_tColor, 1, false);
    }

    public void writeTo(JceOutputStream _os) {
        // Null fields are skipped, so their tag is absent from the output and the reader treats
        // that field as missing.
        if (null != sText) {
            _os.write(sText, 0);
        }
        if (null != tColor) {
            _os.write(tColor, 1);
        }
    }

    // ----------------------------------------------
    // Add for Parcelable
    // ----------------------------------------------
    public static final Parcelable.Creator<ARGBText> CREATOR = new Parcelable.Creator<ARGBText>() {
        public ARGBText createFromParcel(Parcel _p) {
            byte[] _byteArray = _p.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.warp(_byteArray);
            ARGBText _jceStruct = new ARGBText();
            _jceStruct.readFrom(_jis);
            return _jceStruct;
        }

        public ARGBText[] newArray(int size) {
            return new ARGBText[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel _p, int flags) {
        JceOutputStream _jos = new JceOutputStream();
        writeTo(_jos);
        byte[] _bytes = _jos.toByteArray();
        _p.writeByteArray(_bytes);
    }

    // ----------------------------------------------
    // Add for Parcelable end
    // ----------------------------------------------

    public static ARGBColor cache_tColor;
    /**
     * 文案
     */
    @Nullable
    public String sText = "";
    /**
     * 文案颜色
     */
    @Nullable
    public ARGBColor tColor = null;
}

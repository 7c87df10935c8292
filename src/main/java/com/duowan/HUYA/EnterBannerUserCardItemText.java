/*
 * Holds two strings, sText and sColor, encoded as JCE tags 0 and 1. It is the nested type used for
 * the tNick and tText fields of EnterBannerUserCardItem. writeTo skips a null string, and readFrom
 * replaces both fields with whatever readString returns for each tag. writeToParcel and CREATOR
 * carry the resulting JCE bytes through an Android Parcel.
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

public class EnterBannerUserCardItemText extends JceStruct implements Cloneable,
        Parcelable {

    /**
     * Starts as an empty string, but the constructor stores whatever it is given, including null,
     * so callers must allow for null.
     */
    @Nullable
    public String sText = "";
    @Nullable
    public String sColor = "";

    public EnterBannerUserCardItemText() {
    }

    public EnterBannerUserCardItemText(String sText, String sColor) {
        this.sText = sText;
        this.sColor = sColor;
    }

    public String className() {
        return "HUYA.EnterBannerUserCardItemText";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.EnterBannerUserCardItemText";
    }

    /**
     * Makes a shallow copy; both fields are immutable strings, so the copy behaves as fully
     * independent.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sText, "sText");
        _ds.display(sColor, "sColor");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        if (EnterBannerUserCardItemText.class != o.getClass()) {
            return false;
        }
        EnterBannerUserCardItemText t = (EnterBannerUserCardItemText) o;
        return (JceUtil.equals(sText, t.sText))
                && (JceUtil.equals(sColor, t.sColor));
    }

    /**
     * Two string hashes a and b combine as 961 + 31a + b, so which slot a value sits in affects
     * the result.
     */
    public int hashCode() {
        int[] arr = new int[2];

        arr[0] = JceUtil.hashCode(sText);

        arr[1] = JceUtil.hashCode(sColor);

        return Arrays.hashCode(arr);
    }

    /**
     * Neither read takes the current value as a default, unlike the primitive reads in the other
     * structs. Whatever readString returns overwrites the initial empty strings.
     */
    public void readFrom(JceInputStream _is) {
        this.sText = _is.readString(0, false);

        this.sColor = _is.readString(1, false);
    }

    /**
     * Writes each string only when it is non-null; an empty string is still written.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != sText) {
            _os.write(sText, 0);
        }

        if (null != sColor) {
            _os.write(sColor, 1);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        byte[] data = _os.toByteArray();
        parcel.writeByteArray(data);
    }

    public static final Creator<EnterBannerUserCardItemText> CREATOR = new Creator<EnterBannerUserCardItemText>() {
        @Override
        public EnterBannerUserCardItemText createFromParcel(Parcel parcel) {
            // Warps the bytes into the stream before readFrom. The new instance starts with empty
            // strings, which the read then overwrites.
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            EnterBannerUserCardItemText result = new EnterBannerUserCardItemText();
            result.readFrom(stream);
            return result;
        }

        @Override
        public EnterBannerUserCardItemText[] newArray(int size) {
            return new EnterBannerUserCardItemText[size];
        }
    };

}

/*
 * Holds one color value and one display text as a two-field Jce structure under tags 0 and 1.
 * Unlike the message types, it assigns fields directly without setters and keeps no static sample
 * for reading, since its fields are just an int and a String. writeTo, readFrom and the Parcel
 * methods share one encoding, so the tag numbers must match in both directions.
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

public class ActivitySpecialContentItem extends JceStruct implements Cloneable,
        Parcelable {

    public int iColor = 0;//颜色

    /**
     * Nullable: a null text is skipped on write, so the reader finds tag 1 absent.
     */
    @Nullable
    public String sContent = "";//显示文案


    public ActivitySpecialContentItem() {
    }

    public ActivitySpecialContentItem(int iColor, String sContent) {
        this.iColor = iColor;
        this.sContent = sContent;
    }

    public String className() {
        return "HUYA.ActivitySpecialContentItem";
    }

    @Override
    public Object clone() {
        Object o;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            o = null;
        }
        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iColor, "iColor");
        _ds.display(sContent, "sContent");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o)
            return false;
        // Exact class comparison, so subclasses never compare equal to this type.
        if (ActivitySpecialContentItem.class != o.getClass())
            return false;
        ActivitySpecialContentItem t = (ActivitySpecialContentItem) o;
        return (JceUtil.equals(iColor, t.iColor) && JceUtil.equals(sContent, t.sContent));
    }

    @Override
    public int hashCode() {
        int[] a = new int[]{JceUtil.hashCode(iColor), JceUtil.hashCode(sContent)};

        // For field hashes 5 and 2 the result is 31*(31+5)+2 = 1118.
        return Arrays.hashCode(a);
    }

    @Override
    public void readFrom(JceInputStream ois) {
        iColor = ois.read(iColor, 0, false);
        // Unlike the int read, no current value is passed as a fallback here, so the initial empty
        // string is replaced by whatever readString returns for tag 1.
        sContent = ois.readString(1, false);
    }

    @Override
    public void writeTo(JceOutputStream jce_os) {
        jce_os.write(iColor, 0);
        if (sContent != null) {
            jce_os.write(sContent, 1);
        }
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ActivitySpecialContentItem";
    }

    public static final Creator<ActivitySpecialContentItem> CREATOR = new Creator<ActivitySpecialContentItem>() {
        // Decodes the parcel's single byte array into a new instance, reversing writeToParcel.
        public ActivitySpecialContentItem createFromParcel(Parcel source) {
            byte[] stream = source.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(stream);
            ActivitySpecialContentItem res = new ActivitySpecialContentItem();
            res.readFrom(inputStream);
            return res;
        }

        public ActivitySpecialContentItem[] newArray(int size) {
            return new ActivitySpecialContentItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        dest.writeByteArray(stream.toByteArray());
    }
}

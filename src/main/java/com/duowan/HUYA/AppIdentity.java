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
 * AppIdentity: struct carried inside other messages; tags follow the field order, 0 first.
 */
public class AppIdentity extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sFallDownNormal = "";
    @Nullable
    public String sFallDownClick = "";
    @Nullable
    public String sAndroid = "";
    @Nullable
    public String sAndriodEffect = "";
    @Nullable
    public String sAndroidFaceU = "";
    @Nullable
    public String sAndroidProspecial = "";
    @Nullable
    public String scornerMark = "";
    @Nullable
    public String sBasicColor = "";
    @Nullable
    public String sBasicColorHigh = "";
    @Nullable
    public String sNickColor = "";
    @Nullable
    public String sNickColorHigh = "";
    @Nullable
    public String sNumberColor = "";
    @Nullable
    public String sNumberColorHigh = "";
    @Nullable
    public String sGodBasicColor = "";
    @Nullable
    public String sGodBasicColorHigh = "";
    @Nullable
    public String sGodNickColor = "";
    @Nullable
    public String sGodNickColorHigh = "";
    @Nullable
    public String sGodNumberColor = "";
    @Nullable
    public String sGodNumberColorHigh = "";
    public int sWitch = 0;

    public AppIdentity() {
    }

    public AppIdentity(String sFallDownNormal, String sFallDownClick, String sAndroid, String sAndriodEffect, String sAndroidFaceU, String sAndroidProspecial, String scornerMark, String sBasicColor, String sBasicColorHigh, String sNickColor, String sNickColorHigh, String sNumberColor, String sNumberColorHigh, String sGodBasicColor, String sGodBasicColorHigh, String sGodNickColor, String sGodNickColorHigh, String sGodNumberColor, String sGodNumberColorHigh, int sWitch) {
        this.sFallDownNormal = sFallDownNormal;
        this.sFallDownClick = sFallDownClick;
        this.sAndroid = sAndroid;
        this.sAndriodEffect = sAndriodEffect;
        this.sAndroidFaceU = sAndroidFaceU;
        this.sAndroidProspecial = sAndroidProspecial;
        this.scornerMark = scornerMark;
        this.sBasicColor = sBasicColor;
        this.sBasicColorHigh = sBasicColorHigh;
        this.sNickColor = sNickColor;
        this.sNickColorHigh = sNickColorHigh;
        this.sNumberColor = sNumberColor;
        this.sNumberColorHigh = sNumberColorHigh;
        this.sGodBasicColor = sGodBasicColor;
        this.sGodBasicColorHigh = sGodBasicColorHigh;
        this.sGodNickColor = sGodNickColor;
        this.sGodNickColorHigh = sGodNickColorHigh;
        this.sGodNumberColor = sGodNumberColor;
        this.sGodNumberColorHigh = sGodNumberColorHigh;
        this.sWitch = sWitch;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.sFallDownNormal, "sFallDownNormal");
        _ds.display(this.sFallDownClick, "sFallDownClick");
        _ds.display(this.sAndroid, "sAndroid");
        _ds.display(this.sAndriodEffect, "sAndriodEffect");
        _ds.display(this.sAndroidFaceU, "sAndroidFaceU");
        _ds.display(this.sAndroidProspecial, "sAndroidProspecial");
        _ds.display(this.scornerMark, "scornerMark");
        _ds.display(this.sBasicColor, "sBasicColor");
        _ds.display(this.sBasicColorHigh, "sBasicColorHigh");
        _ds.display(this.sNickColor, "sNickColor");
        _ds.display(this.sNickColorHigh, "sNickColorHigh");
        _ds.display(this.sNumberColor, "sNumberColor");
        _ds.display(this.sNumberColorHigh, "sNumberColorHigh");
        _ds.display(this.sGodBasicColor, "sGodBasicColor");
        _ds.display(this.sGodBasicColorHigh, "sGodBasicColorHigh");
        _ds.display(this.sGodNickColor, "sGodNickColor");
        _ds.display(this.sGodNickColorHigh, "sGodNickColorHigh");
        _ds.display(this.sGodNumberColor, "sGodNumberColor");
        _ds.display(this.sGodNumberColorHigh, "sGodNumberColorHigh");
        _ds.display(this.sWitch, "sWitch");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || AppIdentity.class != o.getClass()) {
            return false;
        }
        AppIdentity t = (AppIdentity) o;
        return JceUtil.equals(this.sFallDownNormal, t.sFallDownNormal)
                && JceUtil.equals(this.sFallDownClick, t.sFallDownClick)
                && JceUtil.equals(this.sAndroid, t.sAndroid)
                && JceUtil.equals(this.sAndriodEffect, t.sAndriodEffect)
                && JceUtil.equals(this.sAndroidFaceU, t.sAndroidFaceU)
                && JceUtil.equals(this.sAndroidProspecial, t.sAndroidProspecial)
                && JceUtil.equals(this.scornerMark, t.scornerMark)
                && JceUtil.equals(this.sBasicColor, t.sBasicColor)
                && JceUtil.equals(this.sBasicColorHigh, t.sBasicColorHigh)
                && JceUtil.equals(this.sNickColor, t.sNickColor)
                && JceUtil.equals(this.sNickColorHigh, t.sNickColorHigh)
                && JceUtil.equals(this.sNumberColor, t.sNumberColor)
                && JceUtil.equals(this.sNumberColorHigh, t.sNumberColorHigh)
                && JceUtil.equals(this.sGodBasicColor, t.sGodBasicColor)
                && JceUtil.equals(this.sGodBasicColorHigh, t.sGodBasicColorHigh)
                && JceUtil.equals(this.sGodNickColor, t.sGodNickColor)
                && JceUtil.equals(this.sGodNickColorHigh, t.sGodNickColorHigh)
                && JceUtil.equals(this.sGodNumberColor, t.sGodNumberColor)
                && JceUtil.equals(this.sGodNumberColorHigh, t.sGodNumberColorHigh)
                && JceUtil.equals(this.sWitch, t.sWitch);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sFallDownNormal), JceUtil.hashCode(this.sFallDownClick), JceUtil.hashCode(this.sAndroid), JceUtil.hashCode(this.sAndriodEffect), JceUtil.hashCode(this.sAndroidFaceU), JceUtil.hashCode(this.sAndroidProspecial), JceUtil.hashCode(this.scornerMark), JceUtil.hashCode(this.sBasicColor), JceUtil.hashCode(this.sBasicColorHigh), JceUtil.hashCode(this.sNickColor), JceUtil.hashCode(this.sNickColorHigh), JceUtil.hashCode(this.sNumberColor), JceUtil.hashCode(this.sNumberColorHigh), JceUtil.hashCode(this.sGodBasicColor), JceUtil.hashCode(this.sGodBasicColorHigh), JceUtil.hashCode(this.sGodNickColor), JceUtil.hashCode(this.sGodNickColorHigh), JceUtil.hashCode(this.sGodNumberColor), JceUtil.hashCode(this.sGodNumberColorHigh), JceUtil.hashCode(this.sWitch)});
    }

    public void readFrom(JceInputStream _is) {
        this.sFallDownNormal = _is.readString(0, false);
        this.sFallDownClick = _is.readString(1, false);
        this.sAndroid = _is.readString(2, false);
        this.sAndriodEffect = _is.readString(3, false);
        this.sAndroidFaceU = _is.readString(4, false);
        this.sAndroidProspecial = _is.readString(5, false);
        this.scornerMark = _is.readString(6, false);
        this.sBasicColor = _is.readString(7, false);
        this.sBasicColorHigh = _is.readString(8, false);
        this.sNickColor = _is.readString(9, false);
        this.sNickColorHigh = _is.readString(10, false);
        this.sNumberColor = _is.readString(11, false);
        this.sNumberColorHigh = _is.readString(12, false);
        this.sGodBasicColor = _is.readString(13, false);
        this.sGodBasicColorHigh = _is.readString(14, false);
        this.sGodNickColor = _is.readString(15, false);
        this.sGodNickColorHigh = _is.readString(16, false);
        this.sGodNumberColor = _is.readString(17, false);
        this.sGodNumberColorHigh = _is.readString(18, false);
        this.sWitch = _is.read(this.sWitch, 19, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.sFallDownNormal != null) {
            _os.write(this.sFallDownNormal, 0);
        }
        if (this.sFallDownClick != null) {
            _os.write(this.sFallDownClick, 1);
        }
        if (this.sAndroid != null) {
            _os.write(this.sAndroid, 2);
        }
        if (this.sAndriodEffect != null) {
            _os.write(this.sAndriodEffect, 3);
        }
        if (this.sAndroidFaceU != null) {
            _os.write(this.sAndroidFaceU, 4);
        }
        if (this.sAndroidProspecial != null) {
            _os.write(this.sAndroidProspecial, 5);
        }
        if (this.scornerMark != null) {
            _os.write(this.scornerMark, 6);
        }
        if (this.sBasicColor != null) {
            _os.write(this.sBasicColor, 7);
        }
        if (this.sBasicColorHigh != null) {
            _os.write(this.sBasicColorHigh, 8);
        }
        if (this.sNickColor != null) {
            _os.write(this.sNickColor, 9);
        }
        if (this.sNickColorHigh != null) {
            _os.write(this.sNickColorHigh, 10);
        }
        if (this.sNumberColor != null) {
            _os.write(this.sNumberColor, 11);
        }
        if (this.sNumberColorHigh != null) {
            _os.write(this.sNumberColorHigh, 12);
        }
        if (this.sGodBasicColor != null) {
            _os.write(this.sGodBasicColor, 13);
        }
        if (this.sGodBasicColorHigh != null) {
            _os.write(this.sGodBasicColorHigh, 14);
        }
        if (this.sGodNickColor != null) {
            _os.write(this.sGodNickColor, 15);
        }
        if (this.sGodNickColorHigh != null) {
            _os.write(this.sGodNickColorHigh, 16);
        }
        if (this.sGodNumberColor != null) {
            _os.write(this.sGodNumberColor, 17);
        }
        if (this.sGodNumberColorHigh != null) {
            _os.write(this.sGodNumberColorHigh, 18);
        }
        _os.write(this.sWitch, 19);
    }

    public int describeContents() {
        return 0;
    }

    /** The struct travels as its JCE bytes, read back by CREATOR. */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<AppIdentity> CREATOR = new Parcelable.Creator<AppIdentity>() {
        public AppIdentity createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            AppIdentity result = new AppIdentity();
            result.readFrom(_is);
            return result;
        }

        public AppIdentity[] newArray(int size) {
            return new AppIdentity[size];
        }
    };

    public String className() {
        return "HUYA.AppIdentity";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.AppIdentity";
    }
}

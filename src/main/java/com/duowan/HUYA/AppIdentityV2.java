/*
 * Holds one identity's display settings, seventeen string fields plus the int iPropViewId, and
 * converts them between three forms: JCE tagged binary through writeTo and readFrom, Android
 * Parcel through writeToParcel and CREATOR, and text through display. Each field owns a fixed tag
 * from 0 to 17, and writeTo and readFrom must agree on every tag or a round trip will put values
 * in the wrong fields. The Parcel path has no field layout of its own, because it wraps the whole
 * JCE encoding in one byte array. equals and hashCode cover the same eighteen fields, so equal
 * objects hash alike.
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
 *身份信息
 */
public class AppIdentityV2 extends JceStruct implements Cloneable, Parcelable {
    /**
     * Every string field starts non-null, so a default-constructed instance writes all tags 0 to
     * 16, but the full constructor can store null, and writeTo then leaves that tag out.
     */
    @Nullable
    public String sBasicResourceUrl = "";//资源地址
    @Nullable
    public String sBasicColor = "";
    @Nullable
    public String sNickColor = "";
    @Nullable
    public String sNumberColor = "";
    @Nullable
    public String sEffectUrl = "";//点亮身份时的特效资源
    @Nullable
    public String sScornerMark = "";//点亮角标
    @Nullable
    public String sGodBasicColor = "";
    @Nullable
    public String sGodNickColor = "";
    @Nullable
    public String sGodNumberColor = "";
    @Nullable
    public String sFallDownNormal = "";//坠屏普通样式
    @Nullable
    public String sFallDownClick = "";//坠屏可点击样式
    @Nullable
    public String sBasicColorHigh = "";//高亮背景
    @Nullable
    public String sNickColorHigh = "";//高亮昵称
    @Nullable
    public String sNumberColorHigh = "";//高亮数字
    @Nullable
    public String sGodBasicColorHigh = "";//高亮背景
    @Nullable
    public String sGodNickColorHigh = "";//高亮昵称
    @Nullable
    public String sGodNumberColorHigh = "";//高亮数字
    /**
     * Unlike the strings, this int has no absent state: writeTo puts it at tag 17 on every call,
     * and a fresh instance sends 0.
     */
    public int iPropViewId = 0;//道具图

    /**
     * Leaves every field at its initializer; CREATOR builds through this constructor and then lets
     * readFrom overwrite the fields.
     */
    public AppIdentityV2() {
    }

    /**
     * Object.clone copies each field reference, so the copy shares the same String instances, and
     * strings cannot be changed in place. If super.clone throws, the exception is swallowed and
     * null is returned.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * Returns the protocol-level name without the Java package prefix; fullClassName below returns
     * the package-qualified form.
     */
    public String className() {
        return "HUYA.AppIdentityV2";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.AppIdentityV2";
    }

    /**
     * Appends every field with its name to _os in tag order, 0 to 17; _level is passed unchanged
     * to JceDisplayer.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer jceDisplayer = new JceDisplayer(_os, _level);
        jceDisplayer.display(this.sBasicResourceUrl, "sBasicResourceUrl");
        jceDisplayer.display(this.sBasicColor, "sBasicColor");
        jceDisplayer.display(this.sNickColor, "sNickColor");
        jceDisplayer.display(this.sNumberColor, "sNumberColor");
        jceDisplayer.display(this.sEffectUrl, "sEffectUrl");
        jceDisplayer.display(this.sScornerMark, "sScornerMark");
        jceDisplayer.display(this.sGodBasicColor, "sGodBasicColor");
        jceDisplayer.display(this.sGodNickColor, "sGodNickColor");
        jceDisplayer.display(this.sGodNumberColor, "sGodNumberColor");
        jceDisplayer.display(this.sFallDownNormal, "sFallDownNormal");
        jceDisplayer.display(this.sFallDownClick, "sFallDownClick");
        jceDisplayer.display(this.sBasicColorHigh, "sBasicColorHigh");
        jceDisplayer.display(this.sNickColorHigh, "sNickColorHigh");
        jceDisplayer.display(this.sNumberColorHigh, "sNumberColorHigh");
        jceDisplayer.display(this.sGodBasicColorHigh, "sGodBasicColorHigh");
        jceDisplayer.display(this.sGodNickColorHigh, "sGodNickColorHigh");
        jceDisplayer.display(this.sGodNumberColorHigh, "sGodNumberColorHigh");
        jceDisplayer.display(this.iPropViewId, "iPropViewId");
    }

    /**
     * Requires exactly this class, so a subclass instance with identical fields is never equal.
     * Fields are compared with JceUtil.equals in tag order, and the first mismatch ends the chain
     * with false.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || AppIdentityV2.class != o.getClass()) {
            return false;
        }
        AppIdentityV2 appIdentityV2 = (AppIdentityV2) o;
        if (!JceUtil.equals(this.sBasicResourceUrl, appIdentityV2.sBasicResourceUrl) || !JceUtil.equals(this.sBasicColor, appIdentityV2.sBasicColor) || !JceUtil.equals(this.sNickColor, appIdentityV2.sNickColor) || !JceUtil.equals(this.sNumberColor, appIdentityV2.sNumberColor) || !JceUtil.equals(this.sEffectUrl, appIdentityV2.sEffectUrl) || !JceUtil.equals(this.sScornerMark, appIdentityV2.sScornerMark) || !JceUtil.equals(this.sGodBasicColor, appIdentityV2.sGodBasicColor) || !JceUtil.equals(this.sGodNickColor, appIdentityV2.sGodNickColor) || !JceUtil.equals(this.sGodNumberColor, appIdentityV2.sGodNumberColor) || !JceUtil.equals(this.sFallDownNormal, appIdentityV2.sFallDownNormal) || !JceUtil.equals(this.sFallDownClick, appIdentityV2.sFallDownClick) || !JceUtil.equals(this.sBasicColorHigh, appIdentityV2.sBasicColorHigh) || !JceUtil.equals(this.sNickColorHigh, appIdentityV2.sNickColorHigh) || !JceUtil.equals(this.sNumberColorHigh, appIdentityV2.sNumberColorHigh) || !JceUtil.equals(this.sGodBasicColorHigh, appIdentityV2.sGodBasicColorHigh) || !JceUtil.equals(this.sGodNickColorHigh, appIdentityV2.sGodNickColorHigh) || !JceUtil.equals(this.sGodNumberColorHigh, appIdentityV2.sGodNumberColorHigh) || !JceUtil.equals(this.iPropViewId, appIdentityV2.iPropViewId)) {
            return false;
        }
        return true;
    }

    /**
     * Hashes the same eighteen fields that equals compares, so equal objects get equal hashes.
     * Arrays.hashCode folds them as 31*h + x starting from 1, so swapping two fields' values
     * changes the result.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sBasicResourceUrl), JceUtil.hashCode(this.sBasicColor), JceUtil.hashCode(this.sNickColor), JceUtil.hashCode(this.sNumberColor), JceUtil.hashCode(this.sEffectUrl), JceUtil.hashCode(this.sScornerMark), JceUtil.hashCode(this.sGodBasicColor), JceUtil.hashCode(this.sGodNickColor), JceUtil.hashCode(this.sGodNumberColor), JceUtil.hashCode(this.sFallDownNormal), JceUtil.hashCode(this.sFallDownClick), JceUtil.hashCode(this.sBasicColorHigh), JceUtil.hashCode(this.sNickColorHigh), JceUtil.hashCode(this.sNumberColorHigh), JceUtil.hashCode(this.sGodBasicColorHigh), JceUtil.hashCode(this.sGodNickColorHigh), JceUtil.hashCode(this.sGodNumberColorHigh), JceUtil.hashCode(this.iPropViewId)});
    }

    /**
     * Reads tags 0 through 17 in ascending order, the order writeTo emits them. Each call passes
     * false as the required flag, and the int read is also handed the current iPropViewId.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.sBasicResourceUrl = jceInputStream.readString(0, false);
        this.sBasicColor = jceInputStream.readString(1, false);
        this.sNickColor = jceInputStream.readString(2, false);
        this.sNumberColor = jceInputStream.readString(3, false);
        this.sEffectUrl = jceInputStream.readString(4, false);
        this.sScornerMark = jceInputStream.readString(5, false);
        this.sGodBasicColor = jceInputStream.readString(6, false);
        this.sGodNickColor = jceInputStream.readString(7, false);
        this.sGodNumberColor = jceInputStream.readString(8, false);
        this.sFallDownNormal = jceInputStream.readString(9, false);
        this.sFallDownClick = jceInputStream.readString(10, false);
        this.sBasicColorHigh = jceInputStream.readString(11, false);
        this.sNickColorHigh = jceInputStream.readString(12, false);
        this.sNumberColorHigh = jceInputStream.readString(13, false);
        this.sGodBasicColorHigh = jceInputStream.readString(14, false);
        this.sGodNickColorHigh = jceInputStream.readString(15, false);
        this.sGodNumberColorHigh = jceInputStream.readString(16, false);
        this.iPropViewId = jceInputStream.read(this.iPropViewId, 17, false);
    }

    /**
     * Each string is copied to a local and written only when non-null, so a null field leaves its
     * tag out of the output. Tags go out in ascending order 0 to 16, then the int at tag 17 with
     * no check.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        String basicResourceUrl = this.sBasicResourceUrl;
        if (basicResourceUrl != null) {
            jceOutputStream.write(basicResourceUrl, 0);
        }
        String basicColor = this.sBasicColor;
        if (basicColor != null) {
            jceOutputStream.write(basicColor, 1);
        }
        String nickColor = this.sNickColor;
        if (nickColor != null) {
            jceOutputStream.write(nickColor, 2);
        }
        String numberColor = this.sNumberColor;
        if (numberColor != null) {
            jceOutputStream.write(numberColor, 3);
        }
        String effectUrl = this.sEffectUrl;
        if (effectUrl != null) {
            jceOutputStream.write(effectUrl, 4);
        }
        String scornerMark = this.sScornerMark;
        if (scornerMark != null) {
            jceOutputStream.write(scornerMark, 5);
        }
        String godBasicColor = this.sGodBasicColor;
        if (godBasicColor != null) {
            jceOutputStream.write(godBasicColor, 6);
        }
        String godNickColor = this.sGodNickColor;
        if (godNickColor != null) {
            jceOutputStream.write(godNickColor, 7);
        }
        String godNumberColor = this.sGodNumberColor;
        if (godNumberColor != null) {
            jceOutputStream.write(godNumberColor, 8);
        }
        String fallDownNormal = this.sFallDownNormal;
        if (fallDownNormal != null) {
            jceOutputStream.write(fallDownNormal, 9);
        }
        String fallDownClick = this.sFallDownClick;
        if (fallDownClick != null) {
            jceOutputStream.write(fallDownClick, 10);
        }
        String basicColorHigh = this.sBasicColorHigh;
        if (basicColorHigh != null) {
            jceOutputStream.write(basicColorHigh, 11);
        }
        String nickColorHigh = this.sNickColorHigh;
        if (nickColorHigh != null) {
            jceOutputStream.write(nickColorHigh, 12);
        }
        String numberColorHigh = this.sNumberColorHigh;
        if (numberColorHigh != null) {
            jceOutputStream.write(numberColorHigh, 13);
        }
        String godBasicColorHigh = this.sGodBasicColorHigh;
        if (godBasicColorHigh != null) {
            jceOutputStream.write(godBasicColorHigh, 14);
        }
        String godNickColorHigh = this.sGodNickColorHigh;
        if (godNickColorHigh != null) {
            jceOutputStream.write(godNickColorHigh, 15);
        }
        String godNumberColorHigh = this.sGodNumberColorHigh;
        if (godNumberColorHigh != null) {
            jceOutputStream.write(godNumberColorHigh, 16);
        }
        jceOutputStream.write(this.iPropViewId, 17);
    }

    /**
     * No file descriptors are placed in the parcel, so no content flags are reported.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo into a fresh JceOutputStream and stores the result as a single byte
     * array; flags is not used. createFromParcel must read back exactly that one array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Assigns all eighteen values as given, with no null checks; a null string passed here is
     * later skipped by writeTo and shown as null by display.
     */
    public AppIdentityV2(String sBasicResourceUrl, String sBasicColor, String sNickColor, String sNumberColor, String sEffectUrl, String sScornerMark, String sGodBasicColor, String sGodNickColor, String sGodNumberColor, String sFallDownNormal, String sFallDownClick, String sBasicColorHigh, String sNickColorHigh, String sNumberColorHigh, String sGodBasicColorHigh, String sGodNickColorHigh, String sGodNumberColorHigh, int iPropViewId) {
        this.sBasicResourceUrl = sBasicResourceUrl;
        this.sBasicColor = sBasicColor;
        this.sNickColor = sNickColor;
        this.sNumberColor = sNumberColor;
        this.sEffectUrl = sEffectUrl;
        this.sScornerMark = sScornerMark;
        this.sGodBasicColor = sGodBasicColor;
        this.sGodNickColor = sGodNickColor;
        this.sGodNumberColor = sGodNumberColor;
        this.sFallDownNormal = sFallDownNormal;
        this.sFallDownClick = sFallDownClick;
        this.sBasicColorHigh = sBasicColorHigh;
        this.sNickColorHigh = sNickColorHigh;
        this.sNumberColorHigh = sNumberColorHigh;
        this.sGodBasicColorHigh = sGodBasicColorHigh;
        this.sGodNickColorHigh = sGodNickColorHigh;
        this.sGodNumberColorHigh = sGodNumberColorHigh;
        this.iPropViewId = iPropViewId;
    }

    /**
     * Reverses writeToParcel: it takes the single byte array, wraps it in a JceInputStream with
     * warp, and fills a default-constructed instance through readFrom.
     */
    public static final Parcelable.Creator<AppIdentityV2> CREATOR = new Parcelable.Creator<AppIdentityV2>() {
        public AppIdentityV2 createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            AppIdentityV2 appIdentityV2 = new AppIdentityV2();
            appIdentityV2.readFrom(jceInputStream);
            return appIdentityV2;
        }

        // Returns an array of nulls of length size, as the Parcelable contract expects.
        public AppIdentityV2[] newArray(int size) {
            return new AppIdentityV2[size];
        }
    };
}

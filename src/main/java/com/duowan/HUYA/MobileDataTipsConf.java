/*
 * Holds ten string settings and encodes them in the tagged JCE format, one tag per field from 0 to
 * 9 in declaration order. The name prefixes split the fields into card, prompt and toast groups,
 * but the code treats all ten alike. Every field is a string, so writeTo writes only the non-null
 * ones, and readFrom replaces all ten from the stream. The Parcelable methods wrap that encoding
 * in a single byte array, and equals, hashCode and display walk the same ten fields in the same
 * order.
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

public class MobileDataTipsConf extends JceStruct implements Cloneable, Parcelable {
    /**
     * Each field starts as an empty string, which writeTo still encodes; only a null is left out.
     */
    @Nullable
    public String sCardKey = "";

    @Nullable
    public String sCardName = "";

    @Nullable
    public String sPromptHrefContent = "";

    @Nullable
    public String sPromptHrefAction = "";

    @Nullable
    public String sPromptBtnContent = "";

    @Nullable
    public String sPromptBtnTag = "";

    @Nullable
    public String sPromptBtnAction = "";

    @Nullable
    public String sToastContent = "";

    @Nullable
    public String sToastHrefContent = "";

    @Nullable
    public String sToastHrefAction = "";

    public MobileDataTipsConf() {
    }

    /**
     * Appends the ten fields in tag order, each labelled with its field name, at the caller's
     * indent level.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sCardKey, "sCardKey");
        jceDisplayer.display(this.sCardName, "sCardName");
        jceDisplayer.display(this.sPromptHrefContent, "sPromptHrefContent");
        jceDisplayer.display(this.sPromptHrefAction, "sPromptHrefAction");
        jceDisplayer.display(this.sPromptBtnContent, "sPromptBtnContent");
        jceDisplayer.display(this.sPromptBtnTag, "sPromptBtnTag");
        jceDisplayer.display(this.sPromptBtnAction, "sPromptBtnAction");
        jceDisplayer.display(this.sToastContent, "sToastContent");
        jceDisplayer.display(this.sToastHrefContent, "sToastHrefContent");
        jceDisplayer.display(this.sToastHrefAction, "sToastHrefAction");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An object of any other class, subclasses included, is never equal.
        if (obj == null || MobileDataTipsConf.class != obj.getClass()) {
            return false;
        }
        MobileDataTipsConf mobileDataTipsConf = (MobileDataTipsConf) obj;
        // Equal only when all ten strings match pairwise; the && chain stops at the first pair
        // that differs.
        return JceUtil.equals(this.sCardKey, mobileDataTipsConf.sCardKey) && JceUtil.equals(this.sCardName, mobileDataTipsConf.sCardName) && JceUtil.equals(this.sPromptHrefContent, mobileDataTipsConf.sPromptHrefContent) && JceUtil.equals(this.sPromptHrefAction, mobileDataTipsConf.sPromptHrefAction) && JceUtil.equals(this.sPromptBtnContent, mobileDataTipsConf.sPromptBtnContent) && JceUtil.equals(this.sPromptBtnTag, mobileDataTipsConf.sPromptBtnTag) && JceUtil.equals(this.sPromptBtnAction, mobileDataTipsConf.sPromptBtnAction) && JceUtil.equals(this.sToastContent, mobileDataTipsConf.sToastContent) && JceUtil.equals(this.sToastHrefContent, mobileDataTipsConf.sToastHrefContent) && JceUtil.equals(this.sToastHrefAction, mobileDataTipsConf.sToastHrefAction);
    }

    public int hashCode() {
        // Hashes the ten fields in the same order equals compares them, so equal objects share a
        // hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sCardKey), JceUtil.hashCode(this.sCardName), JceUtil.hashCode(this.sPromptHrefContent), JceUtil.hashCode(this.sPromptHrefAction), JceUtil.hashCode(this.sPromptBtnContent), JceUtil.hashCode(this.sPromptBtnTag), JceUtil.hashCode(this.sPromptBtnAction), JceUtil.hashCode(this.sToastContent), JceUtil.hashCode(this.sToastHrefContent), JceUtil.hashCode(this.sToastHrefAction)});
    }

    /**
     * Each tag must match the one writeTo uses; sPromptBtnTag is read from tag 5 because writeTo
     * writes it at 5.
     */
    public void readFrom(JceInputStream jceInputStream) {
        // No defaults are passed, so every field is overwritten with what the stream yields for
        // its tag, even when that tag is absent.
        this.sCardKey = jceInputStream.readString(0, false);
        this.sCardName = jceInputStream.readString(1, false);
        this.sPromptHrefContent = jceInputStream.readString(2, false);
        this.sPromptHrefAction = jceInputStream.readString(3, false);
        this.sPromptBtnContent = jceInputStream.readString(4, false);
        this.sPromptBtnTag = jceInputStream.readString(5, false);
        this.sPromptBtnAction = jceInputStream.readString(6, false);
        this.sToastContent = jceInputStream.readString(7, false);
        this.sToastHrefContent = jceInputStream.readString(8, false);
        this.sToastHrefAction = jceInputStream.readString(9, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Each string is written only when non-null: with only sCardKey and sToastContent set and
        // the other eight null, the output holds tags 0 and 7.
        String sCardKey = this.sCardKey;
        if (sCardKey != null) {
            jceOutputStream.write(sCardKey, 0);
        }
        String sCardName = this.sCardName;
        if (sCardName != null) {
            jceOutputStream.write(sCardName, 1);
        }
        String sPromptHrefContent = this.sPromptHrefContent;
        if (sPromptHrefContent != null) {
            jceOutputStream.write(sPromptHrefContent, 2);
        }
        String sPromptHrefAction = this.sPromptHrefAction;
        if (sPromptHrefAction != null) {
            jceOutputStream.write(sPromptHrefAction, 3);
        }
        String sPromptBtnContent = this.sPromptBtnContent;
        if (sPromptBtnContent != null) {
            jceOutputStream.write(sPromptBtnContent, 4);
        }
        String sPromptBtnTag = this.sPromptBtnTag;
        if (sPromptBtnTag != null) {
            jceOutputStream.write(sPromptBtnTag, 5);
        }
        String sPromptBtnAction = this.sPromptBtnAction;
        if (sPromptBtnAction != null) {
            jceOutputStream.write(sPromptBtnAction, 6);
        }
        String sToastContent = this.sToastContent;
        if (sToastContent != null) {
            jceOutputStream.write(sToastContent, 7);
        }
        String sToastHrefContent = this.sToastHrefContent;
        if (sToastHrefContent != null) {
            jceOutputStream.write(sToastHrefContent, 8);
        }
        String sToastHrefAction = this.sToastHrefAction;
        if (sToastHrefAction != null) {
            jceOutputStream.write(sToastHrefAction, 9);
        }
    }

    /**
     * The parameters run in tag order; all ten are String, so swapping two arguments still
     * compiles but stores the values in the wrong fields, and nulls are stored as given.
     */
    public MobileDataTipsConf(String sCardKey, String sCardName, String sPromptHrefContent, String sPromptHrefAction, String sPromptBtnContent, String sPromptBtnTag, String sPromptBtnAction, String sToastContent, String sToastHrefContent, String sToastHrefAction) {
        this.sCardKey = sCardKey;
        this.sCardName = sCardName;
        this.sPromptHrefContent = sPromptHrefContent;
        this.sPromptHrefAction = sPromptHrefAction;
        this.sPromptBtnContent = sPromptBtnContent;
        this.sPromptBtnTag = sPromptBtnTag;
        this.sPromptBtnAction = sPromptBtnAction;
        this.sToastContent = sToastContent;
        this.sToastHrefContent = sToastHrefContent;
        this.sToastHrefAction = sToastHrefAction;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            // A CloneNotSupportedException from super.clone() reaches the caller as null.
            return null;
        }
    }

    public static final Parcelable.Creator<MobileDataTipsConf> CREATOR = new Parcelable.Creator<MobileDataTipsConf>() {
        public MobileDataTipsConf[] newArray(int size) {
            return new MobileDataTipsConf[size];
        }

        // Decodes a byte array written by writeToParcel, giving a new instance filled through
        // readFrom.
        public MobileDataTipsConf createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            MobileDataTipsConf mobileDataTipsConf = new MobileDataTipsConf();
            mobileDataTipsConf.readFrom(jceInputStream);
            return mobileDataTipsConf;
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; the parcel holds only the byte array that writeTo produced.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Returns the JCE-side name, which keeps only the last package segment; fullClassName below
     * returns the Java name.
     */
    public String className() {
        return "HUYA.MobileDataTipsConf";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MobileDataTipsConf";
    }
}

/*
 * Holds an ad layout of ten values and converts it to and from the JCE tagged binary format. The
 * values are a layout type code, template and ratio sizes, a width and height, an outer frame size
 * and an outer frame URL. writeTo and readFrom use tags 0 through 9 in field order. The Parcelable
 * code reuses that encoding: writeToParcel turns the struct into a byte array, and the CREATOR
 * decodes that array into a fresh instance. equals, hashCode and display visit the same ten
 * fields, so a field added to one must be added to all, under a new unused tag.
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

public class AdLayout extends JceStruct implements Cloneable, Parcelable {
    public int layoutType = 0;
    public int templateW = 0;
    public int templateH = 0;
    public double ratioW = 0.0;
    public double ratioH = 0.0;
    public int width = 0;
    public int height = 0;
    public int outerFrameW = 0;
    public int outerFrameH = 0;

    /**
     * This is the only nullable field. writeTo skips tag 9 when it is null, so null and "" encode
     * differently: "" writes an empty string under tag 9, while null writes nothing for that tag.
     */
    @Nullable
    public String outerFrameUrl = "";

    public AdLayout() {
    }

    public AdLayout(int layoutType, int templateW, int templateH, double ratioW, double ratioH, int width, int height, int outerFrameW, int outerFrameH, String outerFrameUrl) {
        this.layoutType = layoutType;
        this.templateW = templateW;
        this.templateH = templateH;
        this.ratioW = ratioW;
        this.ratioH = ratioH;
        this.width = width;
        this.height = height;
        this.outerFrameW = outerFrameW;
        this.outerFrameH = outerFrameH;
        this.outerFrameUrl = outerFrameUrl;
    }

    /**
     * Delegates to super.clone() and turns a CloneNotSupportedException into a null return, so
     * callers cannot count on a non-null result.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.layoutType, "layoutType");
        jceDisplayer.display(this.templateW, "templateW");
        jceDisplayer.display(this.templateH, "templateH");
        jceDisplayer.display(this.ratioW, "ratioW");
        jceDisplayer.display(this.ratioH, "ratioH");
        jceDisplayer.display(this.width, "width");
        jceDisplayer.display(this.height, "height");
        jceDisplayer.display(this.outerFrameW, "outerFrameW");
        jceDisplayer.display(this.outerFrameH, "outerFrameH");
        jceDisplayer.display(this.outerFrameUrl, "outerFrameUrl");
    }

    /**
     * An argument of any other class, a subclass included, is unequal. Otherwise all ten fields
     * are compared through JceUtil.equals, the same fields hashCode hashes, which keeps the two
     * consistent.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || AdLayout.class != obj.getClass()) {
            return false;
        }
        AdLayout adLayout = (AdLayout) obj;
        return JceUtil.equals(this.layoutType, adLayout.layoutType) && JceUtil.equals(this.templateW, adLayout.templateW) && JceUtil.equals(this.templateH, adLayout.templateH) && JceUtil.equals(this.ratioW, adLayout.ratioW) && JceUtil.equals(this.ratioH, adLayout.ratioH) && JceUtil.equals(this.width, adLayout.width) && JceUtil.equals(this.height, adLayout.height) && JceUtil.equals(this.outerFrameW, adLayout.outerFrameW) && JceUtil.equals(this.outerFrameH, adLayout.outerFrameH) && JceUtil.equals(this.outerFrameUrl, adLayout.outerFrameUrl);
    }

    public int hashCode() {
        // Arrays.hashCode folds the per-field hashes as 31*result + next, starting from 1. For two
        // hashes a and b that gives 31*(31+a)+b, so reordering the fields changes the hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.layoutType), JceUtil.hashCode(this.templateW), JceUtil.hashCode(this.templateH), JceUtil.hashCode(this.ratioW), JceUtil.hashCode(this.ratioH), JceUtil.hashCode(this.width), JceUtil.hashCode(this.height), JceUtil.hashCode(this.outerFrameW), JceUtil.hashCode(this.outerFrameH), JceUtil.hashCode(this.outerFrameUrl)});
    }

    /**
     * Fills the fields from an encoded stream by tag number. Each tag here must match the one
     * writeTo uses for the same field, or values land in the wrong fields.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.layoutType = jceInputStream.read(this.layoutType, 0, false);
        this.templateW = jceInputStream.read(this.templateW, 1, false);
        this.templateH = jceInputStream.read(this.templateH, 2, false);
        this.ratioW = jceInputStream.read(this.ratioW, 3, false);
        this.ratioH = jceInputStream.read(this.ratioH, 4, false);
        this.width = jceInputStream.read(this.width, 5, false);
        this.height = jceInputStream.read(this.height, 6, false);
        this.outerFrameW = jceInputStream.read(this.outerFrameW, 7, false);
        this.outerFrameH = jceInputStream.read(this.outerFrameH, 8, false);
        this.outerFrameUrl = jceInputStream.readString(9, false);
    }

    /**
     * The nine numeric fields are always written under tags 0 to 8; tag 9 is written only for a
     * non-null URL.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.layoutType, 0);
        jceOutputStream.write(this.templateW, 1);
        jceOutputStream.write(this.templateH, 2);
        jceOutputStream.write(this.ratioW, 3);
        jceOutputStream.write(this.ratioH, 4);
        jceOutputStream.write(this.width, 5);
        jceOutputStream.write(this.height, 6);
        jceOutputStream.write(this.outerFrameW, 7);
        jceOutputStream.write(this.outerFrameH, 8);
        String outerFrameUrl = this.outerFrameUrl;
        if (outerFrameUrl != null) {
            jceOutputStream.write(outerFrameUrl, 9);
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * Carries the whole struct as one JCE-encoded byte array, so the parcel layout follows writeTo
     * and flags is not used.
     */
    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Reads back the single byte array written by writeToParcel. warp has to give the stream its
     * bytes before readFrom decodes them into a default-constructed AdLayout.
     */
    public static final Parcelable.Creator<AdLayout> CREATOR = new Parcelable.Creator<AdLayout>() {

        @Override // android.os.Parcelable.Creator
        public AdLayout createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            AdLayout adLayout = new AdLayout();
            adLayout.readFrom(jceInputStream);
            return adLayout;
        }

        @Override // android.os.Parcelable.Creator
        public AdLayout[] newArray(int size) {
            return new AdLayout[size];
        }
    };

    public String fullClassName() {
        return "com.duowan.HUYA.AdLayout";
    }

    public String className() {
        return "HUYA.AdLayout";
    }
}

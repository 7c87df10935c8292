/*
 * Carries eleven display strings: a title, a tag text and icon, and a button and image each for
 * the timing, finish, receive and failed cases. They are encoded as JCE strings under tags 0
 * through 10. readFrom, writeTo, display, equals and hashCode all visit the fields in that same
 * tag order, and the Parcelable methods reuse the JCE encoding as one byte array. With only
 * strings involved, no static prototype caches are needed.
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

public class LiveBoxTemplate extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decodes the byte array written by writeToParcel by calling readFrom on a new instance.
     */
    public static final Creator<LiveBoxTemplate> CREATOR = new Creator<LiveBoxTemplate>() {

        @Override
        public LiveBoxTemplate createFromParcel(Parcel parcel) {
            LiveBoxTemplate liveBoxTemplate = new LiveBoxTemplate();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            liveBoxTemplate.readFrom(jceInputStream);
            return liveBoxTemplate;
        }

        @Override
        public LiveBoxTemplate[] newArray(int size) {
            return new LiveBoxTemplate[size];
        }
    };
    @Nullable
    public String sFailedButton = "";
    @Nullable
    public String sFailedImage = "";
    @Nullable
    public String sFinishButton = "";
    @Nullable
    public String sFinishImage = "";
    @Nullable
    public String sReceiveButton = "";
    @Nullable
    public String sReceiveImage = "";
    @Nullable
    public String sTagIcon = "";
    @Nullable
    public String sTagText = "";
    @Nullable
    public String sTimingButton = "";
    @Nullable
    public String sTimingImage = "";
    @Nullable
    public String sTitle = "";

    /**
     * className gives the short JCE type name and fullClassName the Java one; both are fixed
     * strings.
     */
    public String className() {
        return "HUYA.LiveBoxTemplate";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LiveBoxTemplate";
    }

    @Override
    public int hashCode() {
        // Hashes all eleven fields in tag order, the same set that equals compares, so equal
        // templates hash alike. A new field has to be added both here and in equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.sTagText), JceUtil.hashCode(this.sTagIcon), JceUtil.hashCode(this.sTimingButton), JceUtil.hashCode(this.sTimingImage), JceUtil.hashCode(this.sFinishButton), JceUtil.hashCode(this.sFinishImage), JceUtil.hashCode(this.sReceiveButton), JceUtil.hashCode(this.sReceiveImage), JceUtil.hashCode(this.sFailedButton), JceUtil.hashCode(this.sFailedImage)});
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Tags run from 0 to 10 in ascending order, matching writeTo. Every field is read as
        // optional, so a stream that lacks a tag does not make decoding fail.
        this.sTitle = jceInputStream.readString(0, false);
        this.sTagText = jceInputStream.readString(1, false);
        this.sTagIcon = jceInputStream.readString(2, false);
        this.sTimingButton = jceInputStream.readString(3, false);
        this.sTimingImage = jceInputStream.readString(4, false);
        this.sFinishButton = jceInputStream.readString(5, false);
        this.sFinishImage = jceInputStream.readString(6, false);
        this.sReceiveButton = jceInputStream.readString(7, false);
        this.sReceiveImage = jceInputStream.readString(8, false);
        this.sFailedButton = jceInputStream.readString(9, false);
        this.sFailedImage = jceInputStream.readString(10, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Each field is written only if it is non-null, under the tag readFrom expects for it; for
        // example, sTimingImage goes under tag 4. A null field leaves its tag out of the stream
        // entirely.
        String sTitle = this.sTitle;
        if (sTitle != null) {
            jceOutputStream.write(sTitle, 0);
        }
        String sTagText = this.sTagText;
        if (sTagText != null) {
            jceOutputStream.write(sTagText, 1);
        }
        String sTagIcon = this.sTagIcon;
        if (sTagIcon != null) {
            jceOutputStream.write(sTagIcon, 2);
        }
        String sTimingButton = this.sTimingButton;
        if (sTimingButton != null) {
            jceOutputStream.write(sTimingButton, 3);
        }
        String sTimingImage = this.sTimingImage;
        if (sTimingImage != null) {
            jceOutputStream.write(sTimingImage, 4);
        }
        String sFinishButton = this.sFinishButton;
        if (sFinishButton != null) {
            jceOutputStream.write(sFinishButton, 5);
        }
        String sFinishImage = this.sFinishImage;
        if (sFinishImage != null) {
            jceOutputStream.write(sFinishImage, 6);
        }
        String sReceiveButton = this.sReceiveButton;
        if (sReceiveButton != null) {
            jceOutputStream.write(sReceiveButton, 7);
        }
        String sReceiveImage = this.sReceiveImage;
        if (sReceiveImage != null) {
            jceOutputStream.write(sReceiveImage, 8);
        }
        String sFailedButton = this.sFailedButton;
        if (sFailedButton != null) {
            jceOutputStream.write(sFailedButton, 9);
        }
        String sFailedImage = this.sFailedImage;
        if (sFailedImage != null) {
            jceOutputStream.write(sFailedImage, 10);
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Appends each field with its name to sb at the given nesting level, in tag order.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sTitle, "sTitle");
        jceDisplayer.display(this.sTagText, "sTagText");
        jceDisplayer.display(this.sTagIcon, "sTagIcon");
        jceDisplayer.display(this.sTimingButton, "sTimingButton");
        jceDisplayer.display(this.sTimingImage, "sTimingImage");
        jceDisplayer.display(this.sFinishButton, "sFinishButton");
        jceDisplayer.display(this.sFinishImage, "sFinishImage");
        jceDisplayer.display(this.sReceiveButton, "sReceiveButton");
        jceDisplayer.display(this.sReceiveImage, "sReceiveImage");
        jceDisplayer.display(this.sFailedButton, "sFailedButton");
        jceDisplayer.display(this.sFailedImage, "sFailedImage");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || LiveBoxTemplate.class != obj.getClass()) {
            return false;
        }
        LiveBoxTemplate liveBoxTemplate = (LiveBoxTemplate) obj;
        // All eleven fields must match through JceUtil.equals. The first mismatch short-circuits
        // the chain to false.
        if (JceUtil.equals(this.sTitle, liveBoxTemplate.sTitle) && JceUtil.equals(this.sTagText, liveBoxTemplate.sTagText) && JceUtil.equals(this.sTagIcon, liveBoxTemplate.sTagIcon) && JceUtil.equals(this.sTimingButton, liveBoxTemplate.sTimingButton) && JceUtil.equals(this.sTimingImage, liveBoxTemplate.sTimingImage) && JceUtil.equals(this.sFinishButton, liveBoxTemplate.sFinishButton) && JceUtil.equals(this.sFinishImage, liveBoxTemplate.sFinishImage) && JceUtil.equals(this.sReceiveButton, liveBoxTemplate.sReceiveButton) && JceUtil.equals(this.sReceiveImage, liveBoxTemplate.sReceiveImage) && JceUtil.equals(this.sFailedButton, liveBoxTemplate.sFailedButton) && JceUtil.equals(this.sFailedImage, liveBoxTemplate.sFailedImage)) {
            return true;
        }
        return false;
    }

    @Override
    public Object clone() {
        try {
            // Returns null instead of throwing if the superclass refuses to copy.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    /**
     * Leaves every field at its empty-string default, so writeTo on a fresh instance writes all
     * eleven tags with empty strings.
     */
    public LiveBoxTemplate() {
    }

    /**
     * Arguments follow tag order, so swapping two of the many String parameters still compiles.
     * None of them is checked for null.
     */
    public LiveBoxTemplate(String sTitle, String sTagText, String sTagIcon, String sTimingButton, String sTimingImage, String sFinishButton, String sFinishImage, String sReceiveButton, String sReceiveImage, String sFailedButton, String sFailedImage) {
        this.sTitle = sTitle;
        this.sTagText = sTagText;
        this.sTagIcon = sTagIcon;
        this.sTimingButton = sTimingButton;
        this.sTimingImage = sTimingImage;
        this.sFinishButton = sFinishButton;
        this.sFinishImage = sFinishImage;
        this.sReceiveButton = sReceiveButton;
        this.sReceiveImage = sReceiveImage;
        this.sFailedButton = sFailedButton;
        this.sFailedImage = sFailedImage;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes the struct with writeTo and stores the result as a single byte array, which
        // CREATOR reads back.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}

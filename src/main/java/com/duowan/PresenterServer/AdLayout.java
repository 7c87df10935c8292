/*
 * Holds ten layout values (nine numbers and one string) as a JCE struct on tags 0 through 9, and
 * makes it Parcelable by storing that JCE encoding as one byte array. writeTo writes the fields in
 * tag order, and readFrom reads them back with the same tags. writeToParcel and CREATOR wrap that
 * pair for Android parcels. equals, hashCode and display cover the same ten fields in the same
 * order, so adding a field means touching all five methods and both constructors.
 */
package com.duowan.PresenterServer;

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
 * 广告布局
 */
public class AdLayout extends JceStruct implements Cloneable, Parcelable{
    /**
     * The nine numeric fields take tags 0 through 8 in declaration order, and all default to zero.
     */
    public int layoutType = 0;
    public int templateW = 0;
    public int templateH = 0;
    public double ratioW = 0.0D;
    public double ratioH = 0.0D;
    public int width = 0;
    public int height = 0;
    public int outerFrameW = 0;
    public int outerFrameH = 0;
    /**
     * Tag 9; the only nullable field, and the only one writeTo may leave out.
     */
    @Nullable
    public String outerFrameUrl = "";

    @Override
    public Object clone() {
        Object o = null;

        try {
            // A CloneNotSupportedException is discarded here, making the result null in that case.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    @Override
    public void display(StringBuilder stringBuilder, int n) {
        JceDisplayer jd = new JceDisplayer(stringBuilder, n);
        jd.display(this.layoutType, "layoutType");
        jd.display(this.templateW, "templateW");
        jd.display(this.templateH, "templateH");
        jd.display(this.ratioW, "ratioW");
        jd.display(this.ratioH, "ratioH");
        jd.display(this.width, "width");
        jd.display(this.height, "height");
        jd.display(this.outerFrameW, "outerFrameW");
        jd.display(this.outerFrameH, "outerFrameH");
        jd.display(this.outerFrameUrl, "outerFrameUrl");
    }

    @Override
    public boolean equals(Object object) {
        if(this == object) {
            return true;
        } else if(null == object) {
            return false;
        } else if(AdLayout.class != object.getClass()) {
            return false;
        } else {
            AdLayout other = (AdLayout)object;
            // Checks the fields in tag order and returns false at the first mismatch, including
            // the two doubles; true only when all ten match.
            return !JceUtil.equals(this.layoutType, other.layoutType)?false:(!JceUtil.equals(this.templateW, other.templateW)?false:(!JceUtil.equals(this.templateH, other.templateH)?false:(!JceUtil.equals(this.ratioW, other.ratioW)?false:(!JceUtil.equals(this.ratioH, other.ratioH)?false:(!JceUtil.equals(this.width, other.width)?false:(!JceUtil.equals(this.height, other.height)?false:(!JceUtil.equals(this.outerFrameW, other.outerFrameW)?false:(!JceUtil.equals(this.outerFrameH, other.outerFrameH)?false:(!JceUtil.equals(this.outerFrameUrl, other.outerFrameUrl)?false:true)))))))));
        }
    }

    @Override
    public int hashCode() {
        // Ten per-field hashes in tag order; Arrays.hashCode folds them as 31 × previous + next,
        // starting from 1.
        int[] hashes = new int[]{JceUtil.hashCode(this.layoutType), JceUtil.hashCode(this.templateW), JceUtil.hashCode(this.templateH), JceUtil.hashCode(this.ratioW), JceUtil.hashCode(this.ratioH), JceUtil.hashCode(this.width), JceUtil.hashCode(this.height), JceUtil.hashCode(this.outerFrameW), JceUtil.hashCode(this.outerFrameH), JceUtil.hashCode(this.outerFrameUrl)};
        int result = Arrays.hashCode(hashes);
        return result;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each numeric read passes the field's current value as the fallback for a missing tag.
        this.layoutType = jceInputStream.read(this.layoutType, 0, false);
        this.templateW = jceInputStream.read(this.templateW, 1, false);
        this.templateH = jceInputStream.read(this.templateH, 2, false);
        this.ratioW = jceInputStream.read(this.ratioW, 3, false);
        this.ratioH = jceInputStream.read(this.ratioH, 4, false);
        this.width = jceInputStream.read(this.width, 5, false);
        this.height = jceInputStream.read(this.height, 6, false);
        this.outerFrameW = jceInputStream.read(this.outerFrameW, 7, false);
        this.outerFrameH = jceInputStream.read(this.outerFrameH, 8, false);
        // The string read takes no fallback argument, unlike the numeric reads above it.
        this.outerFrameUrl = jceInputStream.readString(9, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Tags here must stay in step with readFrom; a mismatch would put values into the wrong
        // fields on decode.
        jceOutputStream.write(this.layoutType, 0);
        jceOutputStream.write(this.templateW, 1);
        jceOutputStream.write(this.templateH, 2);
        jceOutputStream.write(this.ratioW, 3);
        jceOutputStream.write(this.ratioH, 4);
        jceOutputStream.write(this.width, 5);
        jceOutputStream.write(this.height, 6);
        jceOutputStream.write(this.outerFrameW, 7);
        jceOutputStream.write(this.outerFrameH, 8);
        // A null outerFrameUrl is skipped, so tag 9 is absent from the output.
        if(null != this.outerFrameUrl) {
            jceOutputStream.write(this.outerFrameUrl, 9);
        }
    }

    public AdLayout() {
    }

    /**
     * Copies all ten arguments as given, with no range or null checks.
     */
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

    public String fullClassName() {
        return "com.duowan.PresenterServer.AdLayout";
    }

    public String className() {
        return "PresenterServer.AdLayout";
    }

    /**
     * Returns 0 because the parcel holds only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    /**
     * Decodes the byte array written by writeToParcel into a new default instance through
     * readFrom.
     */
    public static final Creator<AdLayout> CREATOR = new Creator<AdLayout>() {
        public AdLayout createFromParcel(Parcel source) {
            byte[] v = source.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(v);
            AdLayout result = new AdLayout();
            result.readFrom(inputStream);
            return result;
        }

        public AdLayout[] newArray(int size) {
            return new AdLayout[size];
        }
    };
}

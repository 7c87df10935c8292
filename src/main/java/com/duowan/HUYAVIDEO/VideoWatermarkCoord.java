/*
 * Holds the placement numbers for a video watermark (a definition string plus height, weight, dx,
 * dy, logoHeight and logoWidth floats) and converts them between objects, JCE byte streams and
 * Android Parcels. writeTo and readFrom lay the seven fields out under tags 0 through 6. The
 * Parcelable pair reuses that encoding: writeToParcel turns the JCE output into one byte array in
 * the Parcel, and CREATOR wraps that array in a JceInputStream and fills a fresh instance through
 * readFrom. equals, hashCode and display all walk the same seven fields in the same order.
 */
package com.duowan.HUYAVIDEO;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class VideoWatermarkCoord extends JceStruct implements Cloneable, Parcelable {
    /**
     * The only nullable field here; writeTo leaves tag 0 out of the stream when it is null, while
     * the six floats are always written.
     */
    public String definition = "";

    public float height = 0.0f;

    public float weight = 0.0f;

    public float dx = 0.0f;

    public float dy = 0.0f;

    public float logoHeight = 0.0f;

    public float logoWidth = 0.0f;

    public VideoWatermarkCoord() {
    }

    public VideoWatermarkCoord(String definition, float height, float weight, float dx, float dy, float logoHeight, float logoWidth) {
        this.definition = definition;
        this.height = height;
        this.weight = weight;
        this.dx = dx;
        this.dy = dy;
        this.logoHeight = logoHeight;
        this.logoWidth = logoWidth;
    }

    /**
     * Inverse of writeToParcel: createByteArray consumes the next byte-array entry of the parcel,
     * so the parcel must be positioned at the array that writeToParcel stored.
     */
    public static final Creator<VideoWatermarkCoord> CREATOR = new Creator<VideoWatermarkCoord>() {
        @Override
        public VideoWatermarkCoord createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            VideoWatermarkCoord jceStruct = new VideoWatermarkCoord();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        @Override
        public VideoWatermarkCoord[] newArray(int size) {
            return new VideoWatermarkCoord[size];
        }
    };

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.definition, "definition");
        jceDisplayer.display(this.height, "height");
        jceDisplayer.display(this.weight, "weight");
        jceDisplayer.display(this.dx, "dx");
        jceDisplayer.display(this.dy, "dy");
        jceDisplayer.display(this.logoHeight, "logoHeight");
        jceDisplayer.display(this.logoWidth, "logoWidth");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || VideoWatermarkCoord.class != obj.getClass()) {
            return false;
        }
        VideoWatermarkCoord jceStruct = (VideoWatermarkCoord) obj;
        // All seven fields must match for two coordinates to count as equal, and class identity is
        // checked first, so a subclass instance never equals a VideoWatermarkCoord.
        if (JceUtil.equals(this.definition, jceStruct.definition) && JceUtil.equals(this.height, jceStruct.height) && JceUtil.equals(this.weight, jceStruct.weight) && JceUtil.equals(this.dx, jceStruct.dx) && JceUtil.equals(this.dy, jceStruct.dy) && JceUtil.equals(this.logoHeight, jceStruct.logoHeight) && JceUtil.equals(this.logoWidth, jceStruct.logoWidth)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the per-field hashes of exactly the fields equals compares, so two coordinates
        // that are equal also produce the same hash.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.definition),
                JceUtil.hashCode(this.height),
                JceUtil.hashCode(this.weight),
                JceUtil.hashCode(this.dx),
                JceUtil.hashCode(this.dy),
                JceUtil.hashCode(this.logoHeight),
                JceUtil.hashCode(this.logoWidth)});
    }

    /**
     * Each float read passes the field's current value together with its tag and false for an
     * optional tag. The tag numbers must match writeTo one for one (definition 0 through logoWidth
     * 6), or decoded values land in the wrong fields.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.definition = jceInputStream.readString(0, false);
        this.height = jceInputStream.read(this.height, 1, false);
        this.weight = jceInputStream.read(this.weight, 2, false);
        this.dx = jceInputStream.read(this.dx, 3, false);
        this.dy = jceInputStream.read(this.dy, 4, false);
        this.logoHeight = jceInputStream.read(this.logoHeight, 5, false);
        this.logoWidth = jceInputStream.read(this.logoWidth, 6, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Copied to a local before the null check, so the value tested is the same value written.
        String definition = this.definition;
        if (definition != null) {
            jceOutputStream.write(definition, 0);
        }
        jceOutputStream.write(this.height, 1);
        jceOutputStream.write(this.weight, 2);
        jceOutputStream.write(this.dx, 3);
        jceOutputStream.write(this.dy, 4);
        jceOutputStream.write(this.logoHeight, 5);
        jceOutputStream.write(this.logoWidth, 6);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new JceOutputStream is used per call, so the bytes stored hold only this struct's
        // seven tags.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        byte[] jceBytes = jceOutputStream.toByteArray();
        parcel.writeByteArray(jceBytes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @SuppressWarnings("NullableProblems")
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException exception) {
        }
        return null;
    }

    /**
     * Returns the type name without the com.duowan prefix that fullClassName includes.
     */
    public String className() {
        return "HUYAVIDEO.VideoWatermarkCoord";
    }

    public String fullClassName() {
        return "com.duowan.HUYAVIDEO.VideoWatermarkCoord";
    }
}

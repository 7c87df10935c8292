/*
 * Holds a list of Contour entries with a figure width, a figure height and an extra string,
 * encoded as a JCE struct under tags 0 to 3. writeTo and readFrom are the two directions of that
 * encoding. The Parcelable path wraps them: writeToParcel stores the encoded bytes as one byte
 * array, and CREATOR unwraps those bytes and decodes them into a fresh instance. equals, hashCode
 * and display all cover the same four fields.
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

import java.util.ArrayList;
import java.util.Arrays;

public class FigContours extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared by every instance; readFrom fills it once with one sample Contour and reuses it on
     * later reads.
     */
    public static ArrayList<Contour> cache_contrs;
    public static final Parcelable.Creator<FigContours> CREATOR;
    @Nullable
    public ArrayList<Contour> contrs = null;
    public long fig_width = 0;
    public long fig_height = 0;
    @Nullable
    public String ext = "";

    public FigContours() {
    }

    public FigContours(ArrayList<Contour> contrs, long fig_width, long fig_height, String ext) {
        this.contrs = contrs;
        this.fig_width = fig_width;
        this.fig_height = fig_height;
        this.ext = ext;
    }

    @Override
    public Object clone() {
        // super.clone copies field references, so the clone shares the contrs list and its Contour
        // elements with this object.
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException e) {}
        return o;
    }

    public String className() {
        return "HUYA.FigContours";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.FigContours";
    }

    @Override
    public void display(StringBuilder sb, int n) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, n);
        jceDisplayer.display(this.contrs, "contrs");
        jceDisplayer.display(this.fig_width, "fig_width");
        jceDisplayer.display(this.fig_height, "fig_height");
        jceDisplayer.display(this.ext, "ext");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact class, so a subclass instance never compares equal.
        if (o == null || FigContours.class != o.getClass()) {
            return false;
        }
        FigContours other = (FigContours)o;
        return JceUtil.equals(this.contrs, other.contrs) && JceUtil.equals(this.fig_width, other.fig_width) && JceUtil.equals(this.fig_height, other.fig_height) && JceUtil.equals(this.ext, other.ext);
    }

    @Override
    public int hashCode() {
        // Combines the hashes of the same four fields that equals compares, so equal objects get
        // equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.contrs), JceUtil.hashCode(this.fig_width), JceUtil.hashCode(this.fig_height), JceUtil.hashCode(this.ext)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_contrs == null) {
            // a sample element tells the decoder the list's element type
            cache_contrs = new ArrayList<Contour>();
            Contour contour = new Contour();
            cache_contrs.add(contour);
        }
        this.contrs = jceInputStream.read(cache_contrs, 0, false);
        // Because the current value is passed in, a missing tag leaves the default of 0 in place.
        this.fig_width = jceInputStream.read(this.fig_width, 1, false);
        this.fig_height = jceInputStream.read(this.fig_height, 2, false);
        this.ext = jceInputStream.readString(3, false);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int n) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        // The whole struct goes into the parcel as one length-prefixed byte array, and
        // createFromParcel must read it back with createByteArray in the same order.
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null list or a null ext is left out of the output rather than written, so the reader
        // sees those tags as absent.
        if (this.contrs != null) {
            jceOutputStream.write(this.contrs, 0);
        }
        jceOutputStream.write(this.fig_width, 1);
        jceOutputStream.write(this.fig_height, 2);
        if (this.ext != null) {
            jceOutputStream.write(this.ext, 3);
        }
    }

    static {
        CREATOR = new Parcelable.Creator<FigContours>() {
            @Override
            public FigContours createFromParcel(Parcel parcel) {
                byte[] arr = parcel.createByteArray();
                JceInputStream jceInputStream = new JceInputStream();
                jceInputStream.warp(arr);
                FigContours contours = new FigContours();
                contours.readFrom(jceInputStream);
                return contours;
            }
            
            @Override
            public FigContours[] newArray(int n) {
                return new FigContours[n];
            }
        };
    }
}

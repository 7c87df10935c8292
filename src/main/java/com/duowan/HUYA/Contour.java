/*
 * Holds a list of Long values and six long scalars, and moves them between three forms: JCE tagged
 * bytes, an Android Parcel and a text dump. readFrom and writeTo use the same tag numbers, 0 for
 * pts and 1 to 6 for the scalars in declaration order, so bytes written by one can be decoded by
 * the other. writeToParcel and CREATOR carry those same bytes inside a Parcel as one byte array.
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

public class Contour extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static template shared by every instance's readFrom. It is built once, holding one 0L, so
     * the list reader has an element to take the element type from.
     */
    public static ArrayList<Long> cache_pts;
    public static final Parcelable.Creator<Contour> CREATOR = new Parcelable.Creator<Contour>() {
        public Contour createFromParcel(Parcel _platformDataIn) {
            // The parcel carries only the JCE bytes written by writeToParcel. warp hands them to a
            // fresh stream, and readFrom decodes them into a new default instance.
            byte[] bytes = _platformDataIn.createByteArray();
            JceInputStream inStream = new JceInputStream();
            inStream.warp(bytes);
            Contour o = new Contour();
            o.readFrom(inStream);
            return o;
        }

        public Contour[] newArray(int size) {
            return new Contour[size];
        }
    };
    @Nullable
    public ArrayList<Long> pts = null;
    public long type = 0;
    public long x = 0;
    public long y = 0;
    public long w = 0;
    public long h = 0;
    public long r = 0;

    public Contour() {
    }

    public Contour(ArrayList<Long> pts, long type, long x, long y, long w, long h, long r) {
        this.pts = pts;
        this.type = type;
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
        this.r = r;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.Contour";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.Contour";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.pts, "pts").display(this.type, "type").display(this.x, "x").display(this.y, "y").display(this.w, "w").display(this.h, "h").display(this.r, "r");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Because classes are compared exactly, a subclass instance is never equal to a Contour.
        if (o == null || Contour.class != o.getClass()) {
            return false;
        }
        Contour t = (Contour) o;
        return JceUtil.equals(this.pts, t.pts) && JceUtil.equals(this.type, t.type) && JceUtil.equals(this.x, t.x) && JceUtil.equals(this.y, t.y) && JceUtil.equals(this.w, t.w) && JceUtil.equals(this.h, t.h) && JceUtil.equals(this.r, t.r);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.pts), JceUtil.hashCode(this.type), JceUtil.hashCode(this.x), JceUtil.hashCode(this.y), JceUtil.hashCode(this.w), JceUtil.hashCode(this.h), JceUtil.hashCode(this.r)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        if (cache_pts == null) {
            cache_pts = new ArrayList<>();
            cache_pts.add(0L);
        }
        // Tag 0 is read as optional, with cache_pts serving only as the type template.
        this.pts = (ArrayList) _is.read(cache_pts, 0, false);
        this.type = _is.read(this.type, 1, false);
        this.x = _is.read(this.x, 2, false);
        this.y = _is.read(this.y, 3, false);
        this.w = _is.read(this.w, 4, false);
        this.h = _is.read(this.h, 5, false);
        this.r = _is.read(this.r, 6, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        ArrayList<Long> pts = this.pts;
        // A null pts writes no tag 0, while the scalars are always written, even when they are 0.
        // For example, pts null and type 3 emit only tags 1 to 6.
        if (pts != null) {
            _os.write(pts, 0);
        }
        _os.write(this.type, 1);
        _os.write(this.x, 2);
        _os.write(this.y, 3);
        _os.write(this.w, 4);
        _os.write(this.h, 5);
        _os.write(this.r, 6);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // Returning 0 reports that the parcel content holds no file descriptors.
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel _platformData, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        _platformData.writeByteArray(_os.toByteArray());
    }
}

/*
 * Holds one shape record (a list of long points, four long box values x, y, w and h, one string
 * and several more long values) and converts it to and from JCE tagged binary form and Android
 * Parcels. readFrom and writeTo use the same fields under the same numeric tags, 0 to 6, 8 and 10
 * to 13, so bytes from one rebuild the object through the other. The Parcel path reuses those two
 * methods and stores the encoded bytes as one byte array. equals, hashCode and display cover the
 * same twelve fields in the same order.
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

public class MaskShape extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public ArrayList<Long> points = null;
    public long type = 0L;
    public long x = 0L;
    public long y = 0L;
    public long w = 0L;
    public long h = 0L;
    @Nullable
    public String ext = "";
    public long pixelcolor = 0L;
    public long reqKey = 0L;
    public long pic_id = 0L;
    public long blurriness = 0L;
    public long style = 0L;

    /**
     * Template list used only by readFrom. It is built lazily with a single 0L element so the
     * reader is given the element type, and it is static, so every instance shares it.
     */
    public static ArrayList<Long> cache_points;

    /**
     * Returns whatever super.clone returns, or null if that call throws
     * CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {

        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.points, "points");
        _os.display(this.type, "type");
        _os.display(this.x, "x");
        _os.display(this.y, "y");
        _os.display(this.w, "w");
        _os.display(this.h, "h");
        _os.display(this.ext, "ext");
        _os.display(this.pixelcolor, "pixelcolor");
        _os.display(this.reqKey, "reqKey");
        _os.display(this.pic_id, "pic_id");
        _os.display(this.blurriness, "blurriness");
        _os.display(this.style, "style");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Exact class comparison, so an instance of a subclass never equals a MaskShape, even with
        // identical field values.
        if (null == o || o.getClass() != MaskShape.class) {
            return false;
        }
        MaskShape mc = (MaskShape) o;
        return JceUtil.equals(this.points, mc.points)
                && JceUtil.equals(this.type, mc.type)
                && JceUtil.equals(this.x, mc.x)
                && JceUtil.equals(this.y, mc.y)
                && JceUtil.equals(this.w, mc.w)
                && JceUtil.equals(this.h, mc.h)
                && JceUtil.equals(this.ext, mc.ext)
                && JceUtil.equals(this.pixelcolor, mc.pixelcolor)
                && JceUtil.equals(this.reqKey, mc.reqKey)
                && JceUtil.equals(this.pic_id, mc.pic_id)
                && JceUtil.equals(this.blurriness, mc.blurriness)
                && JceUtil.equals(this.style, mc.style);
    }

    public int hashCode() {
        // Hashes the same twelve fields that equals compares, so two equal objects always get the
        // same code.
        return Arrays.hashCode(new int[] {
                JceUtil.hashCode(this.points),
                JceUtil.hashCode(this.type),
                JceUtil.hashCode(this.x),
                JceUtil.hashCode(this.y),
                JceUtil.hashCode(this.w),
                JceUtil.hashCode(this.h),
                JceUtil.hashCode(this.ext),
                JceUtil.hashCode(this.pixelcolor),
                JceUtil.hashCode(this.reqKey),
                JceUtil.hashCode(this.pic_id),
                JceUtil.hashCode(this.blurriness),
                JceUtil.hashCode(this.style)
        });
    }

    public void readFrom(JceInputStream _is) {
        // The placeholder is added only on the first call. Later calls reuse the same list.
        if (cache_points == null) {
            cache_points = new ArrayList<Long>();
            cache_points.add(0L);
        }
        this.points = _is.read(cache_points, 0, false);
        // For each numeric field the current value is passed as the fallback and false as the
        // required flag, so a tag missing from the stream keeps the value the object already had.
        this.type = _is.read(this.type, 1, false);
        this.x = _is.read(this.x, 2, false);
        this.y = _is.read(this.y, 3, false);
        this.w = _is.read(this.w, 4, false);
        this.h = _is.read(this.h, 5, false);
        this.ext = _is.readString(6, false);
        // Tag 6 is followed by tag 8, and tag 10 follows 8. The tags 7 and 9 are read and written
        // nowhere here, and writeTo must keep the same numbers or readFrom will misplace fields.
        this.pixelcolor = _is.read(this.pixelcolor, 8, false);
        this.reqKey = _is.read(this.reqKey, 10, false);
        this.pic_id = _is.read(this.pic_id, 11, false);
        this.blurriness = _is.read(this.blurriness, 12, false);
        this.style = _is.read(this.style, 13, false);
    }

    public void writeTo(JceOutputStream _os) {
        // A null points or ext is left out of the stream, so a reader finds its tag absent. Every
        // numeric field is always written.
        if (this.points != null) {
            _os.write(this.points, 0);
        }
        _os.write(this.type, 1);
        _os.write(this.x, 2);
        _os.write(this.y, 3);
        _os.write(this.w, 4);
        _os.write(this.h, 5);
        if (this.ext != null) {
            _os.write(this.ext, 6);
        }
        _os.write(this.pixelcolor, 8);
        _os.write(this.reqKey, 10);
        _os.write(this.pic_id, 11);
        _os.write(this.blurriness, 12);
        _os.write(this.style, 13);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds an instance from the single byte array that writeToParcel stored. It creates a
     * fresh object and fills it through readFrom, so any tag change there applies here as well.
     */
    public static final Parcelable.Creator<MaskShape> CREATOR =  new Parcelable.Creator<MaskShape>() {
        @Override
        public MaskShape createFromParcel(Parcel source) {
            byte barr[] = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(barr);
            MaskShape st = new MaskShape();
            st.readFrom(is);
            return st;
        }

        @Override
        public MaskShape[] newArray(int size) {
            return new MaskShape[size];
        }
    };


    /**
     * Encodes all fields with writeTo into a new JCE buffer and writes the bytes as one Parcel
     * byte array. The flags argument is not consulted.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public MaskShape() {
    }

    /**
     * Stores the given list and string references as they are, so later changes to the caller's
     * list show up in this object.
     */
    public MaskShape(ArrayList<Long> points, long type, long x, long y, long w, long h, String ext, long pixelcolor, long reqKey, long pic_id, long blurriness, long style) {
        this.points = points;
        this.type = type;
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
        this.ext = ext;
        this.pixelcolor = pixelcolor;
        this.reqKey = reqKey;
        this.pic_id = pic_id;
        this.blurriness = blurriness;
        this.style = style;
    }

    /**
     * Returns the name without the Java package prefix. fullClassName below returns the full Java
     * name.
     */
    public String className() {
        return "HUYA.MaskShape";
    }
    public String fullClassName() {
        return "com.duowan.HUYA.MaskShape";
    }

}

/*
 * Carries one frame's mask data: a version number, a dts value, frame width and height, a list of
 * MaskShape entries and an extension string, at JCE tags 0 to 5. The same tag order is used by
 * writeTo and readFrom, and parcels hold that JCE encoding as one byte array. Decoding the list
 * relies on a static one-element template list that is created on first use and shared by all
 * instances.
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

public class SafeRoiMaskProto extends JceStruct implements Cloneable, Parcelable {
    public long ver_no = 0L;
    public long dts = 0L;
    public long frame_width = 0L;
    public long frame_height = 0L;
    @Nullable
    public ArrayList<MaskShape> contrs = null;
    @Nullable
    public String ext = "";

    public SafeRoiMaskProto() {

    }

    /**
     * Stores the list reference as given, so later changes to that list are seen by this object.
     */
    public SafeRoiMaskProto(long ver_no, long dts, long frame_width, long frame_height, ArrayList<MaskShape> contrs, String ext) {
        this.ver_no = ver_no;
        this.dts = dts;
        this.frame_width = frame_width;
        this.frame_height = frame_height;
        this.contrs = contrs;
        this.ext = ext;
    }

    /**
     * Returns the superclass clone; a CloneNotSupportedException is dropped, so a refused clone
     * would return null.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }


    public String className()
    {
        return "HUYA.SafeRoiMaskProto";
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.ver_no, "ver_no");
        _ds.display(this.dts, "dts");
        _ds.display(this.frame_width, "frame_width");
        _ds.display(this.frame_height, "frame_height");
        _ds.display(this.contrs, "contrs");
        _ds.display(this.ext, "ext");
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.SafeRoiMaskProto";
    }

    /**
     * Requires the exact same class, then compares all six fields, including the contrs list,
     * through JceUtil.equals.
     */
    @Override
    public boolean equals(Object _o)
    {
        if (this == _o)
            return true;
        if (null == _o)
            return false;
        if (SafeRoiMaskProto.class != _o.getClass())
            return false;
        SafeRoiMaskProto t = (SafeRoiMaskProto) _o;
        return (JceUtil.equals(this.ver_no, t.ver_no))
                && (JceUtil.equals(this.dts, t.dts))
                && (JceUtil.equals(this.frame_width, t.frame_width))
                && (JceUtil.equals(this.frame_height, t.frame_height))
                && (JceUtil.equals(this.contrs, t.contrs))
                && (JceUtil.equals(this.ext, t.ext));
    }

    /**
     * Each long and the list are hashed through JceUtil and combined with Arrays.hashCode; for
     * example, field hashes 1, 0, 0, 0, 0, 0 give 32 * 31^5 = 916,132,832.
     */
    @Override
    public int hashCode()
    {
        return Arrays.hashCode(new int[] {JceUtil.hashCode(this.ver_no)
                , JceUtil.hashCode(this.dts)
                , JceUtil.hashCode(this.frame_width)
                , JceUtil.hashCode(this.frame_height)
                , JceUtil.hashCode(this.contrs)
                , JceUtil.hashCode(this.ext)
        });
    }

    /**
     * The four long reads fall back to the current field values when their tag is missing, so a
     * fresh object keeps 0 for them.
     */
    @Override
    public void readFrom(JceInputStream _is)
    {
        this.ver_no = _is.read(this.ver_no, 0, false);
        this.dts = _is.read(this.dts, 1, false);
        this.frame_width = _is.read(this.frame_width, 2, false);
        this.frame_height = _is.read(this.frame_height, 3, false);
        // The template list holds one MaskShape so that the decoder knows the element type of tag
        // 4; it is built once and reused by every later decode.
        if (null == cache_contrs) {
            cache_contrs = new ArrayList<>();
            MaskShape tmp = new MaskShape();
            cache_contrs.add(tmp);
        }
        this.contrs = _is.read(cache_contrs, 4, false);
        this.ext = _is.readString(5, false);
    }

    /**
     * The longs are written on every call, while the list and ext are skipped when null, leaving
     * tags 4 and 5 absent from the output.
     */
    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.ver_no, 0);
        _os.write(this.dts, 1);
        _os.write(this.frame_width, 2);
        _os.write(this.frame_height, 3);
        if (null != this.contrs) {
            _os.write(this.contrs, 4);
        }
        if (null != this.ext) {
            _os.write(this.ext, 5);
        }
    }

    /**
     * Static template list shared by all instances; it is used only as the type guide for reading
     * tag 4.
     */
    public static ArrayList<MaskShape> cache_contrs;
    /**
     * Rebuilds an instance from the byte array that writeToParcel stored, by decoding it with
     * readFrom.
     */
    public static final Creator<SafeRoiMaskProto> CREATOR = new Creator<SafeRoiMaskProto>() {
        @Override
        public SafeRoiMaskProto createFromParcel(Parcel in)
        {
            final byte[] barray = in.createByteArray();
            final JceInputStream _is = new JceInputStream();
            _is.warp(barray);
            final SafeRoiMaskProto result = new SafeRoiMaskProto();
            result.readFrom(_is);
            return result;
        }

        @Override
        public SafeRoiMaskProto[] newArray(int size)
        {
            return new SafeRoiMaskProto[size];
        }
    };

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Encodes with writeTo and stores the result as one byte array; the flags are not used.
     */
    @Override
    public void writeToParcel(final Parcel dest, int flags)
    {
        final JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }
}

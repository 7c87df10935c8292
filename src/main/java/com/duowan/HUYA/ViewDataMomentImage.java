/*
 * Carries a single long id under Jce tag 0, encoded by writeTo and decoded by readFrom. Parcel
 * support is built on the same Jce bytes. Equality and hashing depend only on that id.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ViewDataMomentImage extends JceStruct
        implements Cloneable, Parcelable {
    public long lMmtId = 0L;

    /**
     * Leaves lMmtId at 0L; writeTo still emits it, because the primitive is written
     * unconditionally.
     */
    public ViewDataMomentImage() {}

    public String className() {
        return "HUYA.ViewDataMomentImage";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ViewDataMomentImage";
    }

    public ViewDataMomentImage(long _lMmtId) {
        this.lMmtId = _lMmtId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o != null && ViewDataMomentImage.class == o.getClass()) {
            ViewDataMomentImage t = (ViewDataMomentImage) o;
            // Delegates the long comparison to JceUtil.equals after an exact-class check.
            return (JceUtil.equals(this.lMmtId, t.lMmtId));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // For one field, Arrays.hashCode yields 31 + h, where h is JceUtil.hashCode(lMmtId); for
        // example, h = 5 gives 36.
        return Arrays.hashCode(new int[] {JceUtil.hashCode(this.lMmtId)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Only a primitive is copied, so the shallow clone shares no objects with the
            // original.
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Always written, even when the value is zero.
        _os.write(this.lMmtId, 0);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Passes the current value as the first argument to read; tag 0 is not required.
        this.lMmtId = _is.read(this.lMmtId, 0, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lMmtId, "lMmtId");
    }

    @Override
    public void writeToParcel(Parcel _p, int _flag) {
        // Stores the Jce encoding in the parcel as one byte array.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        _p.writeByteArray(_os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ViewDataMomentImage> CREATOR =
            new Creator<ViewDataMomentImage>() {

                @Override
                public ViewDataMomentImage createFromParcel(Parcel _p) {
                    // Unwraps the byte array and decodes it with readFrom into a new instance.
                    byte[] buffer = _p.createByteArray();
                    JceInputStream _is = new JceInputStream();
                    _is.warp(buffer);
                    ViewDataMomentImage ret = new ViewDataMomentImage();
                    ret.readFrom(_is);
                    return ret;
                }

                @Override
                public ViewDataMomentImage[] newArray(int _n) {
                    return new ViewDataMomentImage[_n];
                }
            };
}

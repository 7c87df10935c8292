/*
 * Holds a pair of integers, id and ts, and turns them into and out of the tag-numbered JCE binary
 * form at tags 0 and 1. Android parcels carry the same byte encoding, and equality and hashing use
 * both values.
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

public class TSINFO extends JceStruct implements Cloneable, Parcelable {
    public int id = 0;
    public int ts = 0;

    @Override
    public Object clone() {
        try {
            return (TSINFO) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public TSINFO() {
    }

    /**
     * Sets both fields directly; for example, new TSINFO(5, 100) later writes tag 0 = 5 and tag 1
     * = 100.
     */
    public TSINFO(int id, int ts) {
        this.id = id;
        this.ts = ts;
    }

    public String className() {
        return "HUYA.TSINFO";
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Both values are primitives, so each is written every time, zeros included.
        _os.write(this.id, 0);
        _os.write(this.ts, 1);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.id, "id");
        _ds.display(this.ts, "ts");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || TSINFO.class != o.getClass()) {
            return false;
        }
        TSINFO t = (TSINFO) o;
        // Two objects are equal only when both id and ts match and the class is exactly TSINFO.
        return JceUtil.equals(this.id, t.id) && JceUtil.equals(this.ts, t.ts);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.id), JceUtil.hashCode(this.ts)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Has no setters, so it assigns the fields directly; each current value is the fallback
        // when its tag is missing.
        this.id = _is.read(this.id, 0, false);
        this.ts = _is.read(this.ts, 1, false);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    /**
     * Decodes the parcel's byte array through readFrom on a new instance, so it relies on the tag
     * layout of writeTo.
     */
    public static final Parcelable.Creator<TSINFO> CREATOR = new Parcelable.Creator<TSINFO>() {
        @Override
        public TSINFO createFromParcel(Parcel parcel) {
            byte[] bb = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bb);
            TSINFO _jce = new TSINFO();
            _jce.readFrom(_is);
            return _jce;
        }

        @Override
        public TSINFO[] newArray(int size) {
            return new TSINFO[size];
        }
    };

    public String fullClassName() {
        return "com.duowan.HUYA.TSINFO";
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * NoblePetAttr: struct carried inside other messages; tags follow the field order, 0 first.
 */
public class NoblePetAttr extends JceStruct implements Cloneable, Parcelable {
    public int iPetId = 0;

    public NoblePetAttr() {
    }

    public NoblePetAttr(int iPetId) {
        this.iPetId = iPetId;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.iPetId, "iPetId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || NoblePetAttr.class != o.getClass()) {
            return false;
        }
        NoblePetAttr t = (NoblePetAttr) o;
        return JceUtil.equals(this.iPetId, t.iPetId);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iPetId)});
    }

    public void readFrom(JceInputStream _is) {
        this.iPetId = _is.read(this.iPetId, 0, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iPetId, 0);
    }

    public int describeContents() {
        return 0;
    }

    /** The struct travels as its JCE bytes, read back by CREATOR. */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<NoblePetAttr> CREATOR = new Parcelable.Creator<NoblePetAttr>() {
        public NoblePetAttr createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            NoblePetAttr result = new NoblePetAttr();
            result.readFrom(_is);
            return result;
        }

        public NoblePetAttr[] newArray(int size) {
            return new NoblePetAttr[size];
        }
    };

    public String className() {
        return "HUYA.NoblePetAttr";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.NoblePetAttr";
    }
}

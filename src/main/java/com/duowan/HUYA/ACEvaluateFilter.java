/*
 * Wraps a single optional ACFilterSelected value at tag 0 and moves it through the JCE binary
 * format, with writeToParcel and CREATOR reusing writeTo and readFrom to carry the same bytes
 * inside an Android Parcel.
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

public class ACEvaluateFilter extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<ACEvaluateFilter> CREATOR = new Parcelable.Creator<ACEvaluateFilter>() {
        @Override
        public ACEvaluateFilter createFromParcel(Parcel in) {
            byte[] b = in.createByteArray();
            JceInputStream j = new JceInputStream();
            j.warp(b);
            ACEvaluateFilter o = new ACEvaluateFilter();
            o.readFrom(j);
            return o;
        }

        @Override
        public ACEvaluateFilter[] newArray(int size) {
            return new ACEvaluateFilter[size];
        }
    };
    @Nullable
    public ACFilterSelected tSelected = null;
    /**
     * Shared by all instances, created on the first readFrom and used as the type template for
     * decoding tag 0.
     */
    public static ACFilterSelected cache_tSelected;

    public ACEvaluateFilter() {
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACEvaluateFilter";
    }

    public String className() {
        return "HUYA.ACEvaluateFilter";
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_tSelected) {
            cache_tSelected = new ACFilterSelected();
        }
        this.tSelected = _is.read(cache_tSelected, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null tSelected writes nothing, leaving tag 0 out of the stream entirely.
        if (null != this.tSelected) {
            _os.write(this.tSelected, 0);
        }
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tSelected, "tSelected");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // An exact class match is required, so subclasses are never equal to this type.
        if (ACEvaluateFilter.class != o.getClass()) {
            return false;
        }

        ACEvaluateFilter t = (ACEvaluateFilter) o;
        return (JceUtil.equals(this.tSelected, t.tSelected));
    }

    @Override
    public int hashCode() {
        // With one field the result is 1 * 31 + h, that is 31 + h where h is JceUtil's hash of
        // tSelected, matching the single comparison in equals.
        int result = 1;

        result = (result * 31) + JceUtil.hashCode(this.tSelected);

        return result;
    }

    public ACEvaluateFilter(ACFilterSelected tSelected) {
        this.tSelected = tSelected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The Parcel holds the JCE encoding as one byte array, which CREATOR unwraps and decodes
        // with readFrom.
        JceOutputStream j = new JceOutputStream();
        this.writeTo(j);
        out.writeByteArray(j.toByteArray());
    }

}

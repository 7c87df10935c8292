/*
 * Describes one option by an id at tag 0, a name at tag 1 and a list of ACEvaluateTag entries at
 * tag 2, encoded in the JCE tagged format. readFrom and writeTo must keep these three tags in
 * step, and the Parcelable methods carry the same encoded bytes through an Android Parcel.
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

public class ACEvaluateOption extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decodes the byte array from writeToParcel; a stream lacking tag 0 leaves iOptionId at 0.
     */
    public static final Parcelable.Creator<ACEvaluateOption> CREATOR = new Parcelable.Creator<ACEvaluateOption>() {
        @Override
        public ACEvaluateOption createFromParcel(Parcel in) {
            byte[] b = in.createByteArray();
            JceInputStream j = new JceInputStream();
            j.warp(b);
            ACEvaluateOption o = new ACEvaluateOption();
            o.readFrom(j);
            return o;
        }

        @Override
        public ACEvaluateOption[] newArray(int size) {
            return new ACEvaluateOption[size];
        }
    };
    public int iOptionId = 0;
    @Nullable
    public java.lang.String sOptionName = "";
    @Nullable
    public java.util.ArrayList<ACEvaluateTag> vEvaluateTags = null;
    /**
     * Shared by all instances and built once on the first decode; its single default tag tells the
     * reader the element type of tag 2.
     */
    public static java.util.ArrayList<ACEvaluateTag> cache_vEvaluateTags;

    public ACEvaluateOption() {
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
        return "com.duowan.HUYA.ACEvaluateOption";
    }

    public String className() {
        return "HUYA.ACEvaluateOption";
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The id read passes the current value as fallback while the name read passes none, so
        // only the id keeps its default when its tag is absent.
        this.iOptionId = _is.read(this.iOptionId, 0, false);
        this.sOptionName = _is.readString(1, false);
        if (null == cache_vEvaluateTags) {
            cache_vEvaluateTags = new java.util.ArrayList<ACEvaluateTag>();
            ACEvaluateTag t = new ACEvaluateTag();
            cache_vEvaluateTags.add(t);
        }
        this.vEvaluateTags = _is.read(cache_vEvaluateTags, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // iOptionId is always written, even when 0; the name and list are written only when
        // non-null.
        _os.write(this.iOptionId, 0);
        if (null != this.sOptionName) {
            _os.write(this.sOptionName, 1);
        }
        if (null != this.vEvaluateTags) {
            _os.write(this.vEvaluateTags, 2);
        }
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iOptionId, "iOptionId");
        _ds.display(this.sOptionName, "sOptionName");
        _ds.display(this.vEvaluateTags, "vEvaluateTags");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (ACEvaluateOption.class != o.getClass()) {
            return false;
        }

        ACEvaluateOption t = (ACEvaluateOption) o;
        // Compares the same three fields that hashCode folds, in the same order.
        return (JceUtil.equals(this.iOptionId, t.iOptionId))
                && (JceUtil.equals(this.sOptionName, t.sOptionName))
                && (JceUtil.equals(this.vEvaluateTags, t.vEvaluateTags));
    }

    @Override
    public int hashCode() {
        // For id hash a, name hash b and list hash c the result is ((31 + a) * 31 + b) * 31 + c.
        int result = 1;

        result = (result * 31) + JceUtil.hashCode(this.iOptionId);
        result = (result * 31) + JceUtil.hashCode(this.sOptionName);
        result = (result * 31) + JceUtil.hashCode(this.vEvaluateTags);

        return result;
    }

    public ACEvaluateOption(int iOptionId, java.lang.String sOptionName, java.util.ArrayList<ACEvaluateTag> vEvaluateTags) {
        // Arguments are stored without copying; a null name or list is kept as null and then
        // skipped by writeTo.
        this.iOptionId = iOptionId;
        this.sOptionName = sOptionName;
        this.vEvaluateTags = vEvaluateTags;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The JCE encoding is written as a single byte array, the same form CREATOR reads with
        // createByteArray.
        JceOutputStream j = new JceOutputStream();
        this.writeTo(j);
        out.writeByteArray(j.toByteArray());
    }

}

/*
 * Holds one reservation detail entry: an int id, two strings tip and field, and an int isRequired,
 * encoded as JCE tags 0 to 3 and moved between Android components as a Parcel. writeTo always
 * writes both ints but skips a null string, and readFrom reads each tag as not required, so both
 * sides must keep the same tag numbers. The Parcel form is the JCE bytes as a single byte array,
 * built by writeToParcel and decoded by CREATOR through readFrom.
 */
package com.duowan.GameCenter;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ReserveDetail extends JceStruct implements Cloneable, Parcelable {
    public int id = 0;
    /**
     * Defaults to an empty string but can become null through the constructor or a direct
     * assignment, which is why writeTo checks it.
     */
    @Nullable
    public String tip = "";
    @Nullable
    public String field = "";
    public int isRequired = 0;

    public ReserveDetail() {
    }

    public ReserveDetail(int id, String tip, String field, int isRequired) {
        this.id = id;
        this.tip = tip;
        this.field = field;
        this.isRequired = isRequired;
    }

    public String className() {
        return "GameCenter.ReserveDetail";
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch(CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Ints are written even when 0; for example new ReserveDetail(5, null, "x", 1) writes tags
        // 0, 2 and 3 and leaves tag 1 out.
        _os.write(this.id, 0);
        if(null != this.tip) {
            _os.write(this.tip, 1);
        }
        if(null != this.field) {
            _os.write(this.field, 2);
        }
        _os.write(this.isRequired, 3);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer jceDisplayer = new JceDisplayer(_os, _level);
        jceDisplayer.display(this.id, "id");
        jceDisplayer.display(this.tip, "tip");
        jceDisplayer.display(this.field, "field");
        jceDisplayer.display(this.isRequired, "isRequired");
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(null == o) {
            return false;
        } else {
            Class<?> otherClass = o.getClass();
            if(ReserveDetail.class != otherClass) {
                return false;
            } else {
                ReserveDetail other = (ReserveDetail)o;
                // Compares the four fields in declaration order and stops at the first mismatch;
                // hashCode uses the same four fields, so equal objects keep equal hashes.
                return !JceUtil.equals(this.id, other.id)?false:(!JceUtil.equals(this.tip, other.tip)?false:(!JceUtil.equals(this.field, other.field)?false:JceUtil.equals(this.isRequired, other.isRequired)));
            }
        }
    }

    public int hashCode() {
        int[] hashes = new int[4];
        hashes[0] = JceUtil.hashCode(this.id);
        hashes[1] = JceUtil.hashCode(this.tip);
        hashes[2] = JceUtil.hashCode(this.field);
        hashes[3] = JceUtil.hashCode(this.isRequired);
        return Arrays.hashCode(hashes);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Passes the field's current value in as the first argument; on the fresh instance that
        // CREATOR builds, that value is 0.
        this.id = _is.read(this.id, 0, false);
        this.tip = _is.readString(1, false);
        this.field = _is.readString(2, false);
        this.isRequired = _is.read(this.isRequired, 3, false);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<ReserveDetail> CREATOR = new Parcelable.Creator<ReserveDetail>() {
        public ReserveDetail createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bytes);
            ReserveDetail result = new ReserveDetail();
            result.readFrom(_is);
            return result;
        }

        public ReserveDetail[] newArray(int size) {
            return new ReserveDetail[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.GameCenter.ReserveDetail";
    }
}

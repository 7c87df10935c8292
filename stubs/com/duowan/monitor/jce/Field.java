// Stand-in for the maker's monitoring structs (com.duowan.monitor.jce), written for this project:
// the JCE structs that the app's metric reporters fill in.
package com.duowan.monitor.jce;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Field: one named number measured by a metric detail.
 */
public class Field extends JceStruct implements Cloneable, Parcelable {
    /** field name */
    @Nullable
    public String sName = "";
    /** measured value */
    public double fValue = 0.0;

    public Field() {
    }

    public Field(String sName, double fValue) {
        this.sName = sName;
        this.fValue = fValue;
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
        _ds.display(this.sName, "sName");
        _ds.display(this.fValue, "fValue");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || Field.class != o.getClass()) {
            return false;
        }
        Field t = (Field) o;
        return JceUtil.equals(this.sName, t.sName)
                && JceUtil.equals(this.fValue, t.fValue);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sName), JceUtil.hashCode(this.fValue)});
    }

    public void readFrom(JceInputStream _is) {
        this.sName = _is.readString(0, false);
        this.fValue = _is.read(this.fValue, 1, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.sName != null) {
            _os.write(this.sName, 0);
        }
        _os.write(this.fValue, 1);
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

    public static final Parcelable.Creator<Field> CREATOR = new Parcelable.Creator<Field>() {
        public Field createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            Field result = new Field();
            result.readFrom(_is);
            return result;
        }

        public Field[] newArray(int size) {
            return new Field[size];
        }
    };

    public String className() {
        return "jce.Field";
    }

    public String fullClassName() {
        return "com.duowan.monitor.jce.Field";
    }
}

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
 * Dimension: one name and value that a metric is broken down by.
 */
public class Dimension extends JceStruct implements Cloneable, Parcelable {
    /** dimension name */
    @Nullable
    public String sName = "";
    /** dimension value */
    @Nullable
    public String sValue = "";

    public Dimension() {
    }

    public Dimension(String sName, String sValue) {
        this.sName = sName;
        this.sValue = sValue;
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
        _ds.display(this.sValue, "sValue");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || Dimension.class != o.getClass()) {
            return false;
        }
        Dimension t = (Dimension) o;
        return JceUtil.equals(this.sName, t.sName)
                && JceUtil.equals(this.sValue, t.sValue);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sName), JceUtil.hashCode(this.sValue)});
    }

    public void readFrom(JceInputStream _is) {
        this.sName = _is.readString(0, false);
        this.sValue = _is.readString(1, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.sName != null) {
            _os.write(this.sName, 0);
        }
        if (this.sValue != null) {
            _os.write(this.sValue, 1);
        }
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

    public static final Parcelable.Creator<Dimension> CREATOR = new Parcelable.Creator<Dimension>() {
        public Dimension createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            Dimension result = new Dimension();
            result.readFrom(_is);
            return result;
        }

        public Dimension[] newArray(int size) {
            return new Dimension[size];
        }
    };

    public String className() {
        return "jce.Dimension";
    }

    public String fullClassName() {
        return "com.duowan.monitor.jce.Dimension";
    }
}

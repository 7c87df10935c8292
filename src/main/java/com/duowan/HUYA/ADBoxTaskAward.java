/*
 * Carries two ints and converts them to and from JCE tagged binary under tags 0 and 1. Both are
 * always written, so encode and decode are symmetric. ADBoxTaskStat decodes lists of this type as
 * the values of its map, and the Parcelable part sends the JCE bytes through an Android Parcel.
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

public class ADBoxTaskAward extends JceStruct implements Cloneable, Parcelable {
    public int iItemType = 0;
    public int iItemCount = 0;

    public ADBoxTaskAward() {

    }

    public ADBoxTaskAward(int iItemType, int iItemCount) {
        this.iItemType = iItemType;
        this.iItemCount = iItemCount;
    }

    public String className() {
        return "HUYA.ADBoxTaskAward";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ADBoxTaskAward";
    }

    /**
     * Shallow copy through Object.clone, or null if super.clone throws.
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

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iItemType, "iItemType");
        _ds.display(this.iItemCount, "iItemCount");
    }

    /**
     * True only for another object of exactly this class with both ints equal.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || ADBoxTaskAward.class != o.getClass()) {
            return false;
        }
        ADBoxTaskAward t = (ADBoxTaskAward) o;
        return (JceUtil.equals(this.iItemType, t.iItemType) && JceUtil.equals(this.iItemCount, t.iItemCount));
    }

    /**
     * Arrays.hashCode gives (31 + a)*31 + b for per-field hashes a and b; with a = 2 and b = 5
     * that is 33*31 + 5 = 1028.
     */
    public int hashCode() {
        int[] iArr = new int[2];
        iArr[0] = JceUtil.hashCode(this.iItemType);
        iArr[1] = JceUtil.hashCode(this.iItemCount);
        return Arrays.hashCode(iArr);
    }

    /**
     * A missing tag leaves the field at the value passed in, which is 0 on a freshly built object.
     */
    public void readFrom(JceInputStream _is) {
        this.iItemType = _is.read(this.iItemType, 0, false);
        this.iItemCount = _is.read(this.iItemCount, 1, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iItemType, 0);
        _os.write(this.iItemCount, 1);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; the parcel holds just the JCE byte array.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    public static final Creator<ADBoxTaskAward> CREATOR = new Creator<ADBoxTaskAward>() {
        public ADBoxTaskAward createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(data);
            ADBoxTaskAward _t = new ADBoxTaskAward();
            _t.readFrom(_is);
            return _t;
        }

        public ADBoxTaskAward[] newArray(int size) {
            return new ADBoxTaskAward[size];
        }
    };
}

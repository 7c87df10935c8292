/*
 * Holds a chip count and a chip maximum as two integers in JCE tags 0 and 1. The pair travels
 * through writeTo and readFrom in that tag order. The Parcelable hooks carry the JCE-encoded bytes
 * inside one byte array. equals, hashCode and display cover the same two fields.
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

public class GiftChipInfo extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GiftChipInfo> CREATOR;
    public int iChipCount = 0;
    public int iChipMax = 0;

    static {
        CREATOR = new Creator<GiftChipInfo>() {
            // Reads the byte array produced by writeToParcel and decodes it via readFrom into a
            // fresh instance.
            public GiftChipInfo createFromParcel(Parcel _data) {
                byte[] _bytes = _data.createByteArray();
                JceInputStream _is = new JceInputStream();
                _is.warp(_bytes);
                GiftChipInfo result = new GiftChipInfo();
                result.readFrom(_is);
                return result;
            }

            public GiftChipInfo[] newArray(int size) {
                return new GiftChipInfo[size];
            }
        };
    }

    public GiftChipInfo(int iChipCount, int iChipMax) {
        this.iChipCount = iChipCount;
        this.iChipMax = iChipMax;
    }

    /**
     * Delegates to super.clone(); null is returned only when CloneNotSupportedException is thrown.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iChipCount, "iChipCount");
        _ds.display(this.iChipMax, "iChipMax");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Exact class match is required, so subclasses never compare equal.
        if (o == null || GiftChipInfo.class != o.getClass()) {
            return false;
        }
        GiftChipInfo other = (GiftChipInfo) o;
        if (JceUtil.equals(this.iChipCount, other.iChipCount) && JceUtil.equals(this.iChipMax, other.iChipMax)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iChipCount), JceUtil.hashCode(this.iChipMax)});
    }

    /**
     * For an encoded pair of count 3 and max 10, tag 0 yields 3 and tag 1 yields 10; a missing tag
     * keeps the value already in the field.
     */
    public void readFrom(JceInputStream _is) {
        this.iChipCount = _is.read(this.iChipCount, 0, false);
        this.iChipMax = _is.read(this.iChipMax, 1, false);
    }

    public void writeTo(JceOutputStream _os) {
        // Both tags are always written, and no relation between count and maximum is enforced
        // here, so a count above the maximum encodes unchanged.
        _os.write(this.iChipCount, 0);
        _os.write(this.iChipMax, 1);
    }

    public GiftChipInfo() {
    }

    public String className() {
        return "HUYA.GiftChipInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GiftChipInfo";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Packs the JCE encoding from writeTo into one Parcel byte array; flags are not consulted.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }
}

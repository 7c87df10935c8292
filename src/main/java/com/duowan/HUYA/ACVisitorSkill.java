/*
 * Holds a four-field record of two ints and two strings and encodes it in JCE tagged binary with
 * tags 0 to 3, the same tags in readFrom and writeTo. ACVisitorListItem decodes lists of this type
 * for its skill field, and writeToParcel with CREATOR carry an instance across an Android Parcel
 * as one byte array.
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

import java.util.Arrays;

public class ACVisitorSkill extends JceStruct implements Cloneable, Parcelable {
    public int iId = 0;
    @Nullable
    public String sName = "";
    public int iGoodRate = 0;
    @Nullable
    public String sIcon = "";

    public ACVisitorSkill() {

    }

    public ACVisitorSkill(int iId, String sName, int iGoodRate, String sIcon) {
        this.iId = iId;
        this.sName = sName;
        this.iGoodRate = iGoodRate;
        this.sIcon = sIcon;
    }

    public String className() {
        return "HUYA.ACVisitorSkill";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACVisitorSkill";
    }

    /**
     * Shallow copy through Object.clone; null comes back if super.clone throws.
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
        _ds.display(this.iId, "iId");
        _ds.display(this.sName, "sName");
        _ds.display(this.iGoodRate, "iGoodRate");
        _ds.display(this.sIcon, "sIcon");
    }

    /**
     * Needs exactly this class and all four fields equal through JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || ACVisitorSkill.class != o.getClass()) {
            return false;
        }
        ACVisitorSkill t = (ACVisitorSkill) o;
        return (JceUtil.equals(this.iId, t.iId) && JceUtil.equals(this.sName, t.sName) && JceUtil.equals(this.iGoodRate, t.iGoodRate) && JceUtil.equals(this.sIcon, t.sIcon));
    }

    /**
     * Arrays.hashCode over the four per-field hashes a, b, c and d yields (((31 + a)*31 + b)*31 +
     * c)*31 + d.
     */
    public int hashCode() {
        int[] iArr = new int[4];
        iArr[0] = JceUtil.hashCode(this.iId);
        iArr[1] = JceUtil.hashCode(this.sName);
        iArr[2] = JceUtil.hashCode(this.iGoodRate);
        iArr[3] = JceUtil.hashCode(this.sIcon);
        return Arrays.hashCode(iArr);
    }

    /**
     * Tags 1 and 3 are the strings that writeTo leaves out when null; the ints fall back to their
     * current value when their tag is absent.
     */
    public void readFrom(JceInputStream _is) {
        this.iId = _is.read(this.iId, 0, false);
        this.sName = _is.readString(1, false);
        this.iGoodRate = _is.read(this.iGoodRate, 2, false);
        this.sIcon = _is.readString(3, false);
    }

    /**
     * iId and iGoodRate are always written, the two strings only when non-null.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iId, 0);
        if (this.sName != null) {
            _os.write(this.sName, 1);
        }
        _os.write(this.iGoodRate, 2);
        if (this.sIcon != null) {
            _os.write(this.sIcon, 3);
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    public static final Creator<ACVisitorSkill> CREATOR = new Creator<ACVisitorSkill>() {
        // Decodes the byte array written by writeToParcel into a new default instance.
        public ACVisitorSkill createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(data);
            ACVisitorSkill _t = new ACVisitorSkill();
            _t.readFrom(_is);
            return _t;
        }

        public ACVisitorSkill[] newArray(int size) {
            return new ACVisitorSkill[size];
        }
    };
}

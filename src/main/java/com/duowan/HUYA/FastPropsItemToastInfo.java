/*
 * Describes the text and icon fields of a toast, together with an integer iFree, and encodes them
 * in the JCE tagged format. Tags run from 0 to 3 and then from 5 to 7, with tag 4 not used, and
 * readFrom and writeTo must keep exactly this numbering for the bytes to match. Every string field
 * is optional: writeTo skips nulls, while iFree is always written. Parcels carry the encoded byte
 * array that writeTo produces and that the creator reads back through readFrom.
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

public class FastPropsItemToastInfo extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sTitle = "";
    @Nullable
    public String sIcon = "";
    @Nullable
    public String sPropName = "";
    public int iFree = 0;
    @Nullable
    public String sSubTitle = "";
    @Nullable
    public String sButtonTitle = "";
    @Nullable
    public String sTag = "";
    /**
     * Decodes an instance by reading back the byte array that writeToParcel wrote and running
     * readFrom over it.
     */
    public static final Parcelable.Creator<FastPropsItemToastInfo> CREATOR = new Parcelable.Creator<FastPropsItemToastInfo>() {
        public FastPropsItemToastInfo createFromParcel(Parcel _data) {
            byte[] b = _data.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(b);
            FastPropsItemToastInfo result = new FastPropsItemToastInfo();
            result.readFrom(_is);
            return result;
        }

        public FastPropsItemToastInfo[] newArray(int _size) {
            return new FastPropsItemToastInfo[_size];
        }
    };

    public FastPropsItemToastInfo() {
    }

    /**
     * Stores the arguments as given, including nulls, which writeTo will later skip.
     */
    public FastPropsItemToastInfo(String sTitle, String sIcon, String sPropName, int iFree, String sSubTitle, String sButtonTitle, String sTag) {
        this.sTitle = sTitle;
        this.sIcon = sIcon;
        this.sPropName = sPropName;
        this.iFree = iFree;
        this.sSubTitle = sSubTitle;
        this.sButtonTitle = sButtonTitle;
        this.sTag = sTag;
    }

    public String className() {
        return "HUYA.FastPropsItemToastInfo";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.FastPropsItemToastInfo";
    }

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
        _ds.display(this.sTitle, "sTitle");
        _ds.display(this.sIcon, "sIcon");
        _ds.display(this.sPropName, "sPropName");
        _ds.display(this.iFree, "iFree");
        _ds.display(this.sSubTitle, "sSubTitle");
        _ds.display(this.sButtonTitle, "sButtonTitle");
        _ds.display(this.sTag, "sTag");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (FastPropsItemToastInfo.class != o.getClass()) {
            return false;
        } else {
            FastPropsItemToastInfo t = (FastPropsItemToastInfo)o;
            // Checks the fields in declaration order and falls through to false at the first
            // difference. All seven must match for the result to be true.
            if (JceUtil.equals(this.sTitle, t.sTitle)) {
                if (JceUtil.equals(this.sIcon, t.sIcon)) {
                    if (JceUtil.equals(this.sPropName, t.sPropName)) {
                        if (JceUtil.equals(this.iFree, t.iFree)) {
                            if (JceUtil.equals(this.sSubTitle, t.sSubTitle)) {
                                if (JceUtil.equals(this.sButtonTitle, t.sButtonTitle)) {
                                    return JceUtil.equals(this.sTag, t.sTag);
                                }
                            }
                        }
                    }
                }
            }

            return false;
        }
    }

    /**
     * Combines the seven field hashes with a factor of 31 in the same order as equals, so equal
     * objects give equal hashes. Changing that order changes every hash value.
     */
    public int hashCode() {
        int ret = 1;
        ret = 31 * ret + JceUtil.hashCode(this.sTitle);
        ret = 31 * ret + JceUtil.hashCode(this.sIcon);
        ret = 31 * ret + JceUtil.hashCode(this.sPropName);
        ret = 31 * ret + JceUtil.hashCode(this.iFree);
        ret = 31 * ret + JceUtil.hashCode(this.sSubTitle);
        ret = 31 * ret + JceUtil.hashCode(this.sButtonTitle);
        ret = 31 * ret + JceUtil.hashCode(this.sTag);
        return ret;
    }

    public void readFrom(JceInputStream _is) {
        // Every field is read as optional, so decoding does not fail when a tag is absent.
        this.sTitle = _is.readString(0, false);
        this.sIcon = _is.readString(1, false);
        this.sPropName = _is.readString(2, false);
        this.iFree = _is.read(this.iFree, 3, false);
        // sSubTitle follows iFree at tag 5, so any field placed at tag 4 would need matching
        // changes here and in writeTo.
        this.sSubTitle = _is.readString(5, false);
        this.sButtonTitle = _is.readString(6, false);
        this.sTag = _is.readString(7, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.sTitle != null) {
            _os.write(this.sTitle, 0);
        }

        if (this.sIcon != null) {
            _os.write(this.sIcon, 1);
        }

        if (this.sPropName != null) {
            _os.write(this.sPropName, 2);
        }

        // iFree is written even when it is zero, unlike the string fields, which are left out when
        // null.
        _os.write(this.iFree, 3);
        if (this.sSubTitle != null) {
            _os.write(this.sSubTitle, 5);
        }

        if (this.sButtonTitle != null) {
            _os.write(this.sButtonTitle, 6);
        }

        if (this.sTag != null) {
            _os.write(this.sTag, 7);
        }

    }

    /**
     * Encodes through writeTo into a fresh byte array and stores that array in the parcel. The
     * flags are not used.
     */
    public void writeToParcel(Parcel p, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        byte[] b = os.toByteArray();
        p.writeByteArray(b);
    }
}

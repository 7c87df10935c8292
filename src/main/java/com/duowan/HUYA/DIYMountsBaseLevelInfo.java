/*
 * Holds two strings under tags 0 and 1 and converts them to and from the JCE tagged format.
 * DIYMountsBase stores these records as the values of its integer-keyed map at tag 9. The
 * Parcelable methods carry the same encoding as one byte array.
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

public class DIYMountsBaseLevelInfo extends JceStruct implements Cloneable, Parcelable {
    public String sLevelName = "";
    public String sMountsName = "";

    public DIYMountsBaseLevelInfo() {
    }

    /**
     * Stores both strings as given. A null argument makes writeTo omit that tag.
     */
    public DIYMountsBaseLevelInfo(String sLevelName, String sMountsName) {
        this.sLevelName = sLevelName;
        this.sMountsName = sMountsName;
    }

    public String className() {
        return "HUYA.DIYMountsBaseLevelInfo";
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void display(StringBuilder sb, int l) {
        JceDisplayer _ds = new JceDisplayer(sb, l);
        _ds.display(this.sLevelName, "sLevelName");
        _ds.display(this.sMountsName, "sMountsName");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // Exact class match, so subclass instances never compare equal.
        if (DIYMountsBaseLevelInfo.class != o.getClass()) {
            return false;
        }
        DIYMountsBaseLevelInfo t = (DIYMountsBaseLevelInfo) o;
        // Both strings are compared with JceUtil.equals. hashCode combines the same two fields,
        // which keeps the pair consistent.
        if (!JceUtil.equals(this.sLevelName, t.sLevelName) || !JceUtil.equals(this.sMountsName, t.sMountsName)) {
            return false;
        }
        return true;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.DIYMountsBaseLevelInfo";
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sLevelName), JceUtil.hashCode(this.sMountsName)});
    }

    public void readFrom(JceInputStream _is) {
        // Both fields are overwritten with whatever readString returns for their tags.
        this.sLevelName = _is.readString(0, false);
        this.sMountsName = _is.readString(1, false);
    }

    public void writeTo(JceOutputStream _os) {
        // Only non-null strings are written. The defaults are empty strings, so a fresh instance
        // writes both tags.
        if (this.sLevelName != null) {
            _os.write(this.sLevelName, 0);
        }
        if (this.sMountsName != null) {
            _os.write(this.sMountsName, 1);
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and stores the bytes as one array. flags is ignored.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Creator<DIYMountsBaseLevelInfo> CREATOR = new Creator<DIYMountsBaseLevelInfo>() {
        // Decodes into a new default instance from the byte array written by writeToParcel.
        public DIYMountsBaseLevelInfo createFromParcel(Parcel p) {
            byte[] buf = p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(buf);
            DIYMountsBaseLevelInfo result = new DIYMountsBaseLevelInfo();
            result.readFrom(_is);
            return result;
        }

        public DIYMountsBaseLevelInfo[] newArray(int size) {
            return new DIYMountsBaseLevelInfo[size];
        }
    };
}

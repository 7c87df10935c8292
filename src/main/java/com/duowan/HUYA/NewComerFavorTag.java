/*
 * Holds one tag record (id, name, weight, related app, icon) and converts it to and from JCE
 * tagged binary form. writeTo and readFrom use the same tag numbers 0 to 4. The Parcelable methods
 * do not write fields one by one; they carry the whole JCE encoding as a single byte array, so a
 * new field only needs a matching entry with a fresh tag in both readFrom and writeTo. equals,
 * hashCode and display cover the same five fields.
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

public class NewComerFavorTag extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sTagId;
    @Nullable
    public String sName;
    public int iWeight;
    @Nullable
    public String sRelatedApp;
    @Nullable
    public String sGameIcon;

    /**
     * Encodes through writeTo first, so the parcel layout always follows the JCE tag layout;
     * createFromParcel must read back exactly one byte array.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        final JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NewComerFavorTag> CREATOR = new Creator<NewComerFavorTag>() {
        @Override
        public NewComerFavorTag createFromParcel(Parcel in) {
            // Reads the array written by writeToParcel, then decodes it into a fresh default
            // instance through readFrom, so the same optional-tag rules apply as for network data.
            final byte bytes[] = in.createByteArray();
            final JceInputStream is = new JceInputStream();
            is.warp(bytes);
            final NewComerFavorTag t = new NewComerFavorTag();
            t.readFrom(is);
            return t;
        }

        @Override
        public NewComerFavorTag[] newArray(int size) {
            return new NewComerFavorTag[size];
        }
    };

    /**
     * Strings start empty, not null, so a default instance emits all five tags in writeTo, with ""
     * for each string and 0 for the weight.
     */
    public NewComerFavorTag() {
        this.sTagId = "";
        this.sName = "";
        this.iWeight = 0;
        this.sRelatedApp = "";
        this.sGameIcon = "";
    }

    public NewComerFavorTag(String sTagId, String sName, int iWeight, String sRelatedApp, String sGameIcon) {
        this.sTagId = sTagId;
        this.sName = sName;
        this.iWeight = iWeight;
        this.sRelatedApp = sRelatedApp;
        this.sGameIcon = sGameIcon;
    }

    public String className() {
        return "HUYA.NewComerFavorTag";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.NewComerFavorTag";
    }

    /**
     * Delegates to super.clone(); if that throws CloneNotSupportedException the exception is
     * swallowed and null is returned, so callers must handle a null result.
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

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.sTagId, "sTagId");
        _ds.display(this.sName, "sName");
        _ds.display(this.iWeight, "iWeight");
        _ds.display(this.sRelatedApp, "sRelatedApp");
        _ds.display(this.sGameIcon, "sGameIcon");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        // Requires the exact runtime class, so a subclass instance never equals a plain
        // NewComerFavorTag and equals stays symmetric.
        if (NewComerFavorTag.class != o.getClass()) {
            return false;
        }
        NewComerFavorTag t = (NewComerFavorTag) o;
        return (JceUtil.equals(this.sTagId, t.sTagId) 
                && JceUtil.equals(this.sName, t.sName) 
                && JceUtil.equals(this.iWeight, t.iWeight) 
                && JceUtil.equals(this.sRelatedApp, t.sRelatedApp) 
                && JceUtil.equals(this.sGameIcon, t.sGameIcon));
    }

    public int hashCode() {
        // Hashes the same five fields equals compares, in the same order, so equal instances
        // always get equal hash codes.
        int[] values = {
            JceUtil.hashCode(this.sTagId),
            JceUtil.hashCode(this.sName),
            JceUtil.hashCode(this.iWeight),
            JceUtil.hashCode(this.sRelatedApp),
            JceUtil.hashCode(this.sGameIcon)};
        return Arrays.hashCode(values);
    }

    /**
     * Every read passes false, marking each tag optional, and the tags are read in the order
     * writeTo emits them.
     */
    public void readFrom(JceInputStream _is) {
        this.sTagId = _is.readString(0, false);
        this.sName = _is.readString(1, false);
        // The current weight is passed in as the fallback, so bytes without tag 2 leave iWeight at
        // its prior value, 0 for an instance built by the no-arg constructor.
        this.iWeight = _is.read(this.iWeight, 2, false);
        this.sRelatedApp = _is.readString(3, false);
        this.sGameIcon = _is.readString(4, false);
    }

    public void writeTo(JceOutputStream _os) {
        // A null string is skipped and its tag is left out of the output, while the int weight is
        // written on every call.
        if (null != this.sTagId) {
            _os.write(this.sTagId, 0);
        }
        if (null != this.sName) {
            _os.write(this.sName, 1);
        }
        _os.write(this.iWeight, 2);
        if (null != this.sRelatedApp) {
            _os.write(this.sRelatedApp, 3);
        }
        if (null != this.sGameIcon) {
            _os.write(this.sGameIcon, 4);
        }
    }
}

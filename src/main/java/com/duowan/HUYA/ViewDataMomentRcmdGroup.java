/*
 * Holds a title and a subtitle as Jce tags 0 and 1 and moves them between Jce streams and Android
 * Parcels. The Parcel form is the Jce bytes wrapped in one byte array. Values are assigned through
 * the setters, both in the constructors and in readFrom. Equality and hashing cover both strings.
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

public class ViewDataMomentRcmdGroup extends JceStruct
        implements Cloneable, Parcelable {
    public String sTitle = "";
    public String sSubtitle = "";

    /**
     * Field initializers have already set both strings to "", so these calls pass "" back in and
     * change nothing.
     */
    public ViewDataMomentRcmdGroup() {
        setSTitle(sTitle);
        setSSubtitle(sSubtitle);
    }

    public String className() {
        return "HUYA.ViewDataMomentRcmdGroup";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ViewDataMomentRcmdGroup";
    }

    /**
     * Accepts null for either string, in which case writeTo leaves that tag out.
     */
    public ViewDataMomentRcmdGroup(String _sTitle, String _sSubtitle) {
        setSTitle(_sTitle);
        setSSubtitle(_sSubtitle);
    }

    public void setSTitle(String _sTitle) {
        this.sTitle = _sTitle;
    }

    public String getSTitle() {
        return this.sTitle;
    }

    public void setSSubtitle(String _sSubtitle) {
        this.sSubtitle = _sSubtitle;
    }

    public String getSSubtitle() {
        return this.sSubtitle;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o != null && ViewDataMomentRcmdGroup.class == o.getClass()) {
            ViewDataMomentRcmdGroup t = (ViewDataMomentRcmdGroup) o;
            // Requires an exact class match, then compares both strings through JceUtil.equals.
            return (JceUtil.equals(this.sTitle, t.sTitle))
                    && (JceUtil.equals(this.sSubtitle, t.sSubtitle));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the title hash a and subtitle hash b as 31*(31+a)+b, so swapping title and
        // subtitle generally changes the hash.
        return Arrays.hashCode(
                new int[] {
                    JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.sSubtitle)
                });
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Makes a shallow copy that shares the two String references.
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null strings are omitted from the output rather than written as empty strings.
        if (null != this.sTitle) {
            _os.write(this.sTitle, 0);
        }
        if (null != this.sSubtitle) {
            _os.write(this.sSubtitle, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Both tags are optional; whatever readString returns for each tag is stored through the
        // setter and replaces the earlier value.
        this.setSTitle(_is.readString(0, false));
        this.setSSubtitle(_is.readString(1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends each field, labelled by its name, at the given level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sTitle, "sTitle");
        _ds.display(this.sSubtitle, "sSubtitle");
    }

    @Override
    public void writeToParcel(Parcel _p, int _flag) {
        // Wraps the writeTo output in a byte array, so the Parcel form follows any change to
        // writeTo.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        _p.writeByteArray(_os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ViewDataMomentRcmdGroup> CREATOR =
            new Creator<ViewDataMomentRcmdGroup>() {

                @Override
                public ViewDataMomentRcmdGroup createFromParcel(Parcel _p) {
                    // Reverses writeToParcel by wrapping the bytes in a JceInputStream and filling
                    // a default instance through readFrom.
                    byte[] buffer = _p.createByteArray();
                    JceInputStream _is = new JceInputStream();
                    _is.warp(buffer);
                    ViewDataMomentRcmdGroup ret = new ViewDataMomentRcmdGroup();
                    ret.readFrom(_is);
                    return ret;
                }

                @Override
                public ViewDataMomentRcmdGroup[] newArray(int _n) {
                    return new ViewDataMomentRcmdGroup[_n];
                }
            };
}

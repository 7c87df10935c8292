/*
 * Holds four optional strings for an entertainment-tab action (action, section, tag id and tag
 * type) and converts them to and from JCE binary, Parcel and text. The JCE tags run from 0 to 3 in
 * declaration order. The Parcel path simply wraps the JCE bytes, so writeTo and readFrom define
 * the only wire layout that both paths depend on.
 */
package com.duowan.HYAction;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class EnTab extends JceStruct implements Cloneable, Parcelable {
    /**
     * Reads the single byte array written by writeToParcel and decodes it into a fresh EnTab
     * through readFrom.
     */
    public static final Creator<EnTab> CREATOR = new Creator<EnTab>() {
        @Override
        public EnTab createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            EnTab data = new EnTab();
            data.readFrom(is);
            return data;
        }

        @Override
        public EnTab[] newArray(int size) {
            return new EnTab[size];
        }
    };
    /**
     * action defaults to "enttab", and each of the other three fields defaults to its own name. A
     * field is dropped from serialization only when it is set to null.
     */
    @Nullable
    public String action = "enttab";
    @Nullable
    public String section_id = "section_id";
    @Nullable
    public String tag_id = "tag_id";
    @Nullable
    public String tag_type = "tag_type";

    public EnTab() {
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.action, "action");
        _ds.display(this.section_id, "section_id");
        _ds.display(this.tag_id, "tag_id");
        _ds.display(this.tag_type, "tag_type");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null) {
            return false;
        }
        // Uses an exact class comparison instead of instanceof, which keeps equals symmetric.
        if (EnTab.class != _o.getClass()) {
            return false;
        }
        EnTab o = (EnTab) _o;
        return JceUtil.equals(this.action, o.action) && JceUtil.equals(this.section_id, o.section_id) && JceUtil.equals(this.tag_id, o.tag_id) && JceUtil.equals(this.tag_type, o.tag_type);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.action), JceUtil.hashCode(this.section_id), JceUtil.hashCode(this.tag_id), JceUtil.hashCode(this.tag_type)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tags 0 to 3 here mirror writeTo one to one. Renumbering a tag on one side only would put
        // values in the wrong fields.
        this.action = _is.readString(0, false);
        this.section_id = _is.readString(1, false);
        this.tag_id = _is.readString(2, false);
        this.tag_type = _is.readString(3, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Each field is written only when it is non-null, so nulls leave gaps in the tag sequence
        // that readers have to tolerate.
        if (this.action != null) {
            _os.write(this.action, 0);
        }
        if (this.section_id != null) {
            _os.write(this.section_id, 1);
        }
        if (this.tag_id != null) {
            _os.write(this.tag_id, 2);
        }
        if (this.tag_type != null) {
            _os.write(this.tag_type, 3);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Serializes through writeTo into a new stream and stores the resulting bytes as one
        // parcel entry.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public EnTab(String action, String section_id, String tag_id, String tag_type) {
        this.action = action;
        this.section_id = section_id;
        this.tag_id = tag_id;
        this.tag_type = tag_type;
    }

    public String className() {
        return "HYAction.EnTab";
    }

    public String fullClassName() {
        return "com.duowan.HYAction.EnTab";
    }
}

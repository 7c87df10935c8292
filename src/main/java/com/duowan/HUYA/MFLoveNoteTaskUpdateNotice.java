/*
 * Carries a single int field, iUseless, and moves it through a JCE stream under tag 0 and through
 * an Android Parcel as the encoded byte array. CREATOR builds a default instance and fills it
 * through readFrom, passing 0 as the fallback, so the field stays 0 when the bytes hold no tag 0.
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

public class MFLoveNoteTaskUpdateNotice extends JceStruct implements Cloneable, Parcelable {

    public int iUseless = 0;

    public MFLoveNoteTaskUpdateNotice() {
    }

    public MFLoveNoteTaskUpdateNotice(int iUseless) {
        this.iUseless = iUseless;
    }

    /**
     * Returns null if super.clone() throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException cloneNotSupportedException) {}
        return o;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MFLoveNoteTaskUpdateNotice> CREATOR = new Creator<MFLoveNoteTaskUpdateNotice>() {
        public MFLoveNoteTaskUpdateNotice createFromParcel(Parcel p) {
            byte[] data = p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(data);
            MFLoveNoteTaskUpdateNotice ret = new MFLoveNoteTaskUpdateNotice();
            ret.readFrom(_is);
            return ret;
        }

        public MFLoveNoteTaskUpdateNotice[] newArray(int size) {
            return new MFLoveNoteTaskUpdateNotice[size];
        }
    };

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iUseless, "iUseless");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        // Requires an exact class match, so a subclass instance never equals this one.
        Class<?> cr = o.getClass();
        if (MFLoveNoteTaskUpdateNotice.class != cr) {
            return false;
        }
        MFLoveNoteTaskUpdateNotice t = (MFLoveNoteTaskUpdateNotice) o;
        return (
                JceUtil.equals(this.iUseless, t.iUseless)
        );
    }

    /**
     * With a one-element array, Arrays.hashCode returns 31 plus the element hash, so the result is
     * 31 + JceUtil.hashCode(iUseless).
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.iUseless),
        });
    }

    public void readFrom(JceInputStream _is) {
        // The current value is passed as the fallback and the tag is optional, so missing data
        // leaves iUseless unchanged.
        this.iUseless = _is.read(this.iUseless, 0, false);
    }

    public void writeTo(JceOutputStream _os) {
        // Always written, even when 0, since a primitive has no null case to skip.
        _os.write(this.iUseless, 0);
    }

    public String className() {
        return "HUYA.MFLoveNoteTaskUpdateNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MFLoveNoteTaskUpdateNotice";
    }
}

/*
 * Holds three optional strings, sFavorContentId, sIcon and sName, at JCE tags 0, 1 and 2, and
 * converts them to and from the tagged binary format. readFrom and writeTo share this numbering.
 * The parcel methods carry the same bytes, so stream and parcel share one encoding.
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

public class FavorContent extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sFavorContentId = "";
    @Nullable
    public String sIcon = "";
    @Nullable
    public String sName = "";
    /**
     * Restores an instance from the byte array written by writeToParcel, decoding it with
     * readFrom.
     */
    public static final Parcelable.Creator<FavorContent> CREATOR = new Parcelable.Creator<FavorContent>() {
        public FavorContent createFromParcel(Parcel _data) {
            byte[] b = _data.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(b);
            FavorContent result = new FavorContent();
            result.readFrom(_is);
            return result;
        }

        public FavorContent[] newArray(int _size) {
            return new FavorContent[_size];
        }
    };

    public FavorContent() {
    }

    public FavorContent(String sFavorContentId, String sIcon, String sName) {
        this.sFavorContentId = sFavorContentId;
        this.sIcon = sIcon;
        this.sName = sName;
    }

    public String className() {
        return "HUYA.FavorContent";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.FavorContent";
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
        _ds.display(this.sFavorContentId, "sFavorContentId");
        _ds.display(this.sIcon, "sIcon");
        _ds.display(this.sName, "sName");
    }

    /**
     * Two instances are equal only when they are of exactly the same class and all three strings
     * match, checked in order.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (FavorContent.class != o.getClass()) {
            return false;
        } else {
            FavorContent t = (FavorContent)o;
            if (JceUtil.equals(this.sFavorContentId, t.sFavorContentId)) {
                if (JceUtil.equals(this.sIcon, t.sIcon)) {
                    return JceUtil.equals(this.sName, t.sName);
                }
            }

            return false;
        }
    }

    /**
     * Combines the three string hashes with a factor of 31 in tag order. With all three hashes
     * zero, the total is 29791.
     */
    public int hashCode() {
        int ret = 1;
        ret = 31 * ret + JceUtil.hashCode(this.sFavorContentId);
        ret = 31 * ret + JceUtil.hashCode(this.sIcon);
        ret = 31 * ret + JceUtil.hashCode(this.sName);
        return ret;
    }

    /**
     * All three tags are optional, so decoding does not fail on a stream that lacks some of them.
     */
    public void readFrom(JceInputStream _is) {
        this.sFavorContentId = _is.readString(0, false);
        this.sIcon = _is.readString(1, false);
        this.sName = _is.readString(2, false);
    }

    /**
     * Each string is written only when it is not null, so a null field shows up as an absent tag.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.sFavorContentId != null) {
            _os.write(this.sFavorContentId, 0);
        }

        if (this.sIcon != null) {
            _os.write(this.sIcon, 1);
        }

        if (this.sName != null) {
            _os.write(this.sName, 2);
        }

    }

    /**
     * describeContents returns 0, and this method writes just one byte array, which
     * createFromParcel expects to read back as a whole.
     */
    public void writeToParcel(Parcel p, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        byte[] b = os.toByteArray();
        p.writeByteArray(b);
    }
}

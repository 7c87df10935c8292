/*
 * Holds a title string and a numeric id, lVid, as a JCE struct that can also travel through an
 * Android Parcel. writeTo and readFrom map the two fields to tags 0 and 1. writeToParcel and
 * CREATOR wrap that same encoding in a single byte array, so the tag numbers on both sides must
 * stay in step. equals, hashCode and display all walk the same two fields in the same order.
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

public class EntranceVideoBase extends JceStruct implements Cloneable, Parcelable {
    /**
     * Marked nullable because the two-argument constructor and readFrom can store null here, even
     * though the default is an empty string; writeTo then leaves tag 0 out.
     */
    @Nullable
    public String sTitle = "";
    public long lVid = 0;

    public EntranceVideoBase() {
    }

    public EntranceVideoBase(String sTitle, long lVid) {
        this.sTitle = sTitle;
        this.lVid = lVid;
    }

    public String className() {
        return "HUYA.EntranceVideoBase";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.EntranceVideoBase";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Returns whatever super.clone produces; the empty catch turns a CloneNotSupportedException
     * into a null result instead of a thrown exception.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    /**
     * The parcel carries exactly one byte array holding the JCE encoding from writeTo; flags are
     * ignored.
     */
    public void writeToParcel(Parcel p, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        p.writeByteArray(_os.toByteArray());
    }

    public static final Creator<EntranceVideoBase> CREATOR = new Creator<EntranceVideoBase>() {
        @Override
        public EntranceVideoBase createFromParcel(Parcel parcel) {
            // Reverses writeToParcel: the bytes are wrapped in a stream and decoded into a fresh
            // default instance, so the lVid passed to read as its starting value is 0.
            byte[] _data = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_data);
            EntranceVideoBase _m = new EntranceVideoBase();
            _m.readFrom(_is);
            return _m;
        }

        @Override
        public EntranceVideoBase[] newArray(int size) {
            return new EntranceVideoBase[size];
        }
    };

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds1 = new JceDisplayer(sb, level);
        _ds1.display(this.sTitle, "sTitle");
        _ds1.display(this.lVid, "lVid");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null != o && EntranceVideoBase.class == o.getClass()) {
            EntranceVideoBase t = (EntranceVideoBase) o;
            return !JceUtil.equals(this.sTitle, t.sTitle) ? false : !JceUtil.equals(this.lVid, t.lVid) ? false : true;
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal objects always get equal hash
        // codes.
        int[] _types = new int[]{JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.lVid)};
        return Arrays.hashCode(_types);
    }

    public void readFrom(JceInputStream _is) {
        sTitle = _is.readString(0, false);
        // Tag 1 is optional, and the current lVid is handed to read as the default value.
        lVid = _is.read(lVid, 1, false);
    }

    public void writeTo(JceOutputStream _os) {
        // A null title is skipped rather than written, so tag 0 is simply absent; the long is
        // always written under tag 1.
        if (null != this.sTitle) {
            _os.write(this.sTitle, 0);
        }

        _os.write(this.lVid, 1);
    }
}

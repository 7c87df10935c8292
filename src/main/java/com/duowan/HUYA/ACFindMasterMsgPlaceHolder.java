/*
 * Holds a long id at JCE tag 0 and two strings, an icon and content, at tags 1 and 2. writeTo and
 * readFrom encode and decode these tags. The Parcelable path writes the JCE bytes into the parcel
 * as one byte array, and CREATOR reads them back with readFrom. As a result, fields survive a
 * parcel round trip exactly as they would a plain JCE round trip. No static caches are needed here
 * because every field is a primitive or a string.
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

public class ACFindMasterMsgPlaceHolder extends JceStruct implements Cloneable, Parcelable {
    public long lUid = 0;
    @Nullable
    public String sIcon = "";
    @Nullable
    public String sContent = "";

    public ACFindMasterMsgPlaceHolder() {
    }

    public ACFindMasterMsgPlaceHolder(long lUid, String sIcon, String sContent) {
        this.lUid = lUid;
        this.sIcon = sIcon;
        this.sContent = sContent;
    }

    @Override
    public Object clone() {
        // If the superclass throws CloneNotSupportedException, the result is null.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.ACFindMasterMsgPlaceHolder";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACFindMasterMsgPlaceHolder";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lUid, "lUid");
        _ds.display(this.sIcon, "sIcon");
        _ds.display(this.sContent, "sContent");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // An exact class comparison is used, so subclass instances never compare equal.
        if (o == null || ACFindMasterMsgPlaceHolder.class != o.getClass()) {
            return false;
        }
        ACFindMasterMsgPlaceHolder t = (ACFindMasterMsgPlaceHolder) o;
        return JceUtil.equals(this.lUid, t.lUid) && JceUtil.equals(this.sIcon, t.sIcon) && JceUtil.equals(this.sContent, t.sContent);
    }

    @Override
    public int hashCode() {
        // This hashes exactly the fields that equals compares, in the same order.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sIcon), JceUtil.hashCode(this.sContent)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Passing the current lUid selects the long overload of read for tag 0.
        this.lUid = _is.read(this.lUid, 0, false);
        // Both strings are optional in the stream, as the false flag shows, and each read
        // overwrites the field.
        this.sIcon = _is.readString(1, false);
        this.sContent = _is.readString(2, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // lUid is written unconditionally, even when it is 0, while the strings below are written
        // only when non-null.
        _os.write(this.lUid, 0);
        String icon = this.sIcon;
        if (icon != null) {
            _os.write(icon, 1);
        }
        String content = this.sContent;
        if (content != null) {
            _os.write(content, 2);
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // The struct is encoded with writeTo, and the result is stored as a single byte array.
        JceOutputStream bo = new JceOutputStream();
        writeTo(bo);
        parcel.writeByteArray(bo.toByteArray());
    }

    public static final Creator<ACFindMasterMsgPlaceHolder> CREATOR = new Creator<ACFindMasterMsgPlaceHolder>() {
        @Override
        public ACFindMasterMsgPlaceHolder createFromParcel(Parcel parcel) {
            // This reads back the byte array that writeToParcel stored.
            byte[] buf = parcel.createByteArray();
            JceInputStream bi = new JceInputStream();
            bi.warp(buf);
            ACFindMasterMsgPlaceHolder o = new ACFindMasterMsgPlaceHolder();
            o.readFrom(bi);
            return o;
        }

        @Override
        public ACFindMasterMsgPlaceHolder[] newArray(int size) {
            return new ACFindMasterMsgPlaceHolder[size];
        }
    };
}

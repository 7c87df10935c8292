/*
 * Carries a notice made of an integer iSet, a long lPid and a nested FastPropsItem, and converts
 * it to and from the JCE tagged format at tags 0, 1 and 2. Parcel support goes through the same
 * writeTo and readFrom pair, so a parcel holds just the encoded bytes. The static cache_tItem is
 * shared by every instance and is created on the first decode.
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

public class FastPropsItemNotice extends JceStruct implements Cloneable, Parcelable {
    public int iSet = 0;
    public long lPid = 0L;
    @Nullable
    public FastPropsItem tItem = null;
    /**
     * Template object handed to the stream when tag 2 is decoded. It is static, so all instances
     * use the same one.
     */
    public static FastPropsItem cache_tItem;
    public static final Parcelable.Creator<FastPropsItemNotice> CREATOR = new Parcelable.Creator<FastPropsItemNotice>() {
        public FastPropsItemNotice createFromParcel(Parcel _data) {
            byte[] b = _data.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(b);
            FastPropsItemNotice result = new FastPropsItemNotice();
            result.readFrom(_is);
            return result;
        }

        public FastPropsItemNotice[] newArray(int _size) {
            return new FastPropsItemNotice[_size];
        }
    };

    public FastPropsItemNotice() {
    }

    public FastPropsItemNotice(int iSet, long lPid, FastPropsItem tItem) {
        this.iSet = iSet;
        this.lPid = lPid;
        this.tItem = tItem;
    }

    public String className() {
        return "HUYA.FastPropsItemNotice";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.FastPropsItemNotice";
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
        _ds.display(this.iSet, "iSet");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.tItem, "tItem");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (FastPropsItemNotice.class != o.getClass()) {
            return false;
        } else {
            FastPropsItemNotice t = (FastPropsItemNotice)o;
            // Compares the fields in tag order and stops at the first mismatch. The nested item
            // goes through JceUtil rather than a direct equals call on tItem.
            return !JceUtil.equals(this.iSet, t.iSet) ? false : (!JceUtil.equals(this.lPid, t.lPid) ? false : JceUtil.equals(this.tItem, t.tItem));
        }
    }

    /**
     * Folds each field's hash into the total with a factor of 31, in the order iSet, lPid, tItem.
     * If all three hashes were zero, the result would be 31, then 961, then 29791.
     */
    public int hashCode() {
        int ret = 1;
        ret = 31 * ret + JceUtil.hashCode(this.iSet);
        ret = 31 * ret + JceUtil.hashCode(this.lPid);
        ret = 31 * ret + JceUtil.hashCode(this.tItem);
        return ret;
    }

    public void readFrom(JceInputStream _is) {
        this.iSet = _is.read(this.iSet, 0, false);
        this.lPid = _is.read(this.lPid, 1, false);
        // The template is built lazily on the first decode so that the stream knows which struct
        // type tag 2 holds.
        if (cache_tItem == null) {
            cache_tItem = new FastPropsItem();
        }

        this.tItem = _is.read(cache_tItem, 2, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iSet, 0);
        _os.write(this.lPid, 1);
        // A null item is not written, so a decoder sees tag 2 as absent.
        if (this.tItem != null) {
            _os.write(this.tItem, 2);
        }

    }

    public void writeToParcel(Parcel p, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        byte[] b = os.toByteArray();
        p.writeByteArray(b);
    }
}

/*
 * Holds the giftpackage action name and a pid string and moves them through JCE and Android Parcel
 * encoding. Tag 0 carries action and tag 1 carries pid in both writeTo and readFrom. The Parcel
 * methods wrap that encoding in a single byte array.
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

/**
 * 礼包详情页
 */
public class GiftPackage extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public String action = "giftpackage";
    /**
     * Starts as the string "pid", its own name; the two-argument constructor may set either field
     * to null.
     */
    @Nullable
    public String pid = "pid";

    public GiftPackage() {
    }

    public GiftPackage(String action, String pid) {
        this.action = action;
        this.pid = pid;
    }

    @Override
    public Object clone() {
        // Copies through the superclass; both string references are shared, and null is returned
        // if that call throws.
        try {
            return super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return null;
    }

    public String className() {
        return "HYAction.GiftPackage";
    }

    public String fullClassName() {
        return "com.duowan.HYAction.GiftPackage";
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.action) {
            _os.write(this.action, 0);
        }
        // pid goes under tag 1; a null pid writes nothing for that tag.
        if (null != this.pid) {
            _os.write(this.pid, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Reads the same tags as optional, so input lacking pid still decodes.
        this.action = _is.readString(0, false);
        this.pid = _is.readString(1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.action, "action");
        _ds.display(this.pid, "pid");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (null == _o) {
            return false;
        }
        if (GiftPackage.class != _o.getClass()) {
            return false;
        }
        GiftPackage _t = (GiftPackage) _o;
        return (JceUtil.equals(this.action, _t.action)) && (JceUtil.equals(this.pid, _t.pid));
    }

    @Override
    public int hashCode() {
        // A two-element Arrays.hashCode gives 31*(31+a)+b for field hashes a and b, matching the
        // two fields equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.action), JceUtil.hashCode(this.pid)});
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public static final Creator<GiftPackage> CREATOR = new Creator<GiftPackage>() {

        @Override
        public GiftPackage createFromParcel(Parcel source) {
            // Expects exactly the byte array written by writeToParcel at this parcel position.
            byte[] ary = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(ary);
            GiftPackage v = new GiftPackage();
            v.readFrom(is);
            return v;
        }

        @Override
        public GiftPackage[] newArray(int size) {
            return new GiftPackage[size];
        }
    };
}

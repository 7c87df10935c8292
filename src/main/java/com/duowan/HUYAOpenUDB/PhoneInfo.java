/*
 * Holds a user's phone mask and bind state as a JCE struct, and moves it across Android parcels by
 * way of the JCE bytes. writeTo puts phoneMask under tag 0 and bindState under tag 1, and readFrom
 * reads the same tags back, so the two must keep the same numbering. writeToParcel and CREATOR
 * wrap that pair of methods around a single byte array.
 */
package com.duowan.HUYAOpenUDB;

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
 * 用户手机信息
 */
public class PhoneInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * 手机号掩码
     */
    @Nullable
    public String phoneMask = "";

    /**
     * 手机绑定状态
     */
    public int bindState = 0;

    public PhoneInfo() {

    }

    /**
     * Stores the arguments as given; a null phoneMask is allowed and is then left out by writeTo.
     */
    public PhoneInfo(String phoneMask, int bindState) {
        this.phoneMask = phoneMask;
        this.bindState = bindState;
    }

    @Override
    public Object clone() {
        // Returns what super.clone() yields, or null if that call throws
        // CloneNotSupportedException.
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
        _ds.display(phoneMask, "phoneMask");
        _ds.display(bindState, "bindState");
    }

    @Override
    public boolean equals(final Object _o) {
        if (this == _o) return true;
        if (_o == null) return false;
        // Requires the exact class, so an instance of a subclass never equals a PhoneInfo.
        if (PhoneInfo.class != _o.getClass()) return false;
        PhoneInfo t = (PhoneInfo) _o;
        return (JceUtil.equals(phoneMask, t.phoneMask))
                && (JceUtil.equals(bindState, t.bindState));
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, in the same order, so equal objects get
        // equal hashes.
        int[] _h = new int[]{JceUtil.hashCode(phoneMask),
                JceUtil.hashCode(bindState)};
        return Arrays.hashCode(_h);
    }

    @Override
    public void readFrom(final JceInputStream _is) {
        phoneMask = _is.readString(0, false);
        // The current bindState is passed as the default for a missing tag 1, so a fresh instance
        // keeps 0 when the tag is absent.
        bindState = _is.read(bindState, 1, false);
    }

    @Override
    public void writeTo(final JceOutputStream _os) {
        // A null mask is skipped rather than written, so the encoded bytes then lack tag 0.
        if (null != phoneMask) {
            _os.write(phoneMask, 0);
        }
        _os.write(bindState, 1);
    }

    /**
     * Creates Parcelable
     */
    public static final Creator<PhoneInfo> CREATOR = new Creator<PhoneInfo>() {
        @Override
        public PhoneInfo createFromParcel(Parcel source) {
            byte[] arr = source.createByteArray();
            JceInputStream bis = new JceInputStream();
            bis.warp(arr);
            PhoneInfo t = new PhoneInfo();
            t.readFrom(bis);
            return t;
        }

        @Override
        public PhoneInfo[] newArray(int size) {
            return new PhoneInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream bos = new JceOutputStream();
        writeTo(bos);
        dest.writeByteArray(bos.toByteArray());
    }

    public String className() {
        return "HUYAOpenUDB.PhoneInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYAOpenUDB.PhoneInfo";
    }

    public static int cache_bindState;
}

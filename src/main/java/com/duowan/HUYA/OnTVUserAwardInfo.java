/*
 * Holds one user's award record (two long ids, three strings and a nested OnTVBarrage) and moves
 * it through the JCE tagged binary format and Android parcels. writeTo emits tags 0 to 5 in field
 * order and skips any of the four reference fields that is null. readFrom reads the same tags
 * back, each marked optional. Parcel transport is a thin layer: writeToParcel stores the bytes
 * that writeTo produces, and CREATOR decodes them with readFrom into a new instance. The nested
 * barrage is read through the static cache_tBarrage, which is created on the first decode and
 * shared by all instances.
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

public class OnTVUserAwardInfo extends JceStruct implements Cloneable, Parcelable {

    public long lUid = 0L;
    public long lYYid = 0L;
    @Nullable
    public String sNickName = "";
    @Nullable
    public String sLogo = "";
    @Nullable
    public String sAwardName = "";
    @Nullable
    public OnTVBarrage tBarrage = null;

    public OnTVUserAwardInfo() {
    }

    /**
     * Stores tBarrage by reference, so later changes to the passed object show through this one.
     */
    public OnTVUserAwardInfo(long lUid, long lYYid, String sNickName, String sLogo, String sAwardName, OnTVBarrage tBarrage) {
        this.lUid = lUid;
        this.lYYid = lYYid;
        this.sNickName = sNickName;
        this.sLogo = sLogo;
        this.sAwardName = sAwardName;
        this.tBarrage = tBarrage;
    }

    public String className() {
        return "HUYA.OnTVUserAwardInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.OnTVUserAwardInfo";
    }

    @Override
    public Object clone() {
        // Returns null instead of propagating CloneNotSupportedException from super.clone.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Appends each of the six fields under its name in tag order.
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(lUid, "lUid");
        _ds.display(lYYid, "lYYid");
        _ds.display(sNickName, "sNickName");
        _ds.display(sLogo, "sLogo");
        _ds.display(sAwardName, "sAwardName");
        _ds.display(tBarrage, "tBarrage");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // Compares classes exactly, so subclasses are never equal to this type.
        if (null == obj || OnTVUserAwardInfo.class != obj.getClass())
            return false;
        OnTVUserAwardInfo t = (OnTVUserAwardInfo) obj;
        return (JceUtil.equals(lUid, t.lUid) && JceUtil.equals(lYYid, t.lYYid) && JceUtil.equals(sNickName, t.sNickName) && JceUtil.equals(sLogo, t.sLogo) && JceUtil.equals(sAwardName, t.sAwardName) && JceUtil.equals(tBarrage, t.tBarrage));
    }

    public int hashCode() {
        // Six slots in tag order feed Arrays.hashCode. Keep the slots in step with the fields
        // compared in equals.
        int[] result = new int[6];
        result[0] = JceUtil.hashCode(lUid);
        result[1] = JceUtil.hashCode(lYYid);
        result[2] = JceUtil.hashCode(sNickName);
        result[3] = JceUtil.hashCode(sLogo);
        result[4] = JceUtil.hashCode(sAwardName);
        result[5] = JceUtil.hashCode(tBarrage);
        return Arrays.hashCode(result);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Reads tags 0 through 5 in the order writeTo writes them, with false making each tag
        // optional.
        this.lUid = _is.read(this.lUid, 0, false);
        this.lYYid = _is.read(this.lYYid, 1, false);
        this.sNickName = _is.readString(2, false);
        this.sLogo = _is.readString(3, false);
        this.sAwardName = _is.readString(4, false);
        // Created lazily on the first decode. Later readFrom calls on any instance reuse the same
        // object.
        if (null == cache_tBarrage) {
            cache_tBarrage = new OnTVBarrage();
        }
        this.tBarrage = _is.read(cache_tBarrage, 5, false);
    }

    /**
     * Static and shared by every instance; only readFrom assigns it.
     */
    public static OnTVBarrage cache_tBarrage;

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUid, 0);
        _os.write(this.lYYid, 1);
        // Each nullable field is written only when set, so a null field produces no tag rather
        // than an empty value.
        if (null != this.sNickName) {
            _os.write(this.sNickName, 2);
        }
        if (null != this.sLogo) {
            _os.write(this.sLogo, 3);
        }
        if (null != this.sAwardName) {
            _os.write(this.sAwardName, 4);
        }
        if (null != this.tBarrage) {
            _os.write(this.tBarrage, 5);
        }
    }

    public static final Parcelable.Creator<OnTVUserAwardInfo> CREATOR = new Parcelable.Creator<OnTVUserAwardInfo>() {
        @Override
        public OnTVUserAwardInfo createFromParcel(Parcel _is) {
            // Decodes the one byte array that writeToParcel stored, by calling readFrom on a new
            // instance.
            byte[] buf = _is.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            OnTVUserAwardInfo t = new OnTVUserAwardInfo();
            t.readFrom(jis);
            return t;
        }

        @Override
        public OnTVUserAwardInfo[] newArray(int size) {
            return new OnTVUserAwardInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero signals that no file descriptors are written, only a byte array.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // flags is not used; the struct always travels as a single JCE byte array.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

}

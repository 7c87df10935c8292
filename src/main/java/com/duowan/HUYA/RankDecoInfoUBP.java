/*
 * Holds an int level under tag 0 and an optional icon URL string under tag 1, converting them to
 * and from the JCE binary format. writeTo and readFrom must keep the same tag numbers. The
 * Parcelable methods pass the fields through that JCE encoding as one byte array. equals, hashCode
 * and display cover both fields in the same order.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

import java.util.Arrays;

public class RankDecoInfoUBP extends JceStruct implements Cloneable, Parcelable {
    public int iLevel;
    @Nullable
    public String sIconUrl;

    public RankDecoInfoUBP() {
        this.iLevel = 0;
        // The URL defaults to empty rather than null, so a default instance writes both tags.
        this.sIconUrl = "";
    }

    public RankDecoInfoUBP(int iLevel, String sIconUrl) {
        this.iLevel = iLevel;
        this.sIconUrl = sIconUrl;
    }

    public String className() {
        return "HUYA.RankDecoInfoUBP";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.RankDecoInfoUBP";
    }

    @Override
    public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
        // The level is a primitive and is always written; only the URL can be left out.
        _os.write(this.iLevel, 0);
        // A null URL is skipped, so tag 1 is absent from the output.
        if (null != this.sIconUrl) {
            _os.write(this.sIconUrl, 1);
        }
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
        _ds.display(this.iLevel, "iLevel");
        _ds.display(this.sIconUrl, "sIconUrl");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null) {
            return false;
        }
        if (RankDecoInfoUBP.class != _o.getClass()) {
            return false;
        }
        RankDecoInfoUBP _t = (RankDecoInfoUBP) _o;
        // Both fields are compared through JceUtil after the exact-class check, so subclasses
        // never compare equal.
        return com.duowan.taf.jce.JceUtil.equals(this.iLevel, _t.iLevel)
                && com.duowan.taf.jce.JceUtil.equals(this.sIconUrl, _t.sIconUrl);
    }

    @Override
    public int hashCode() {
        int[] _nKeys = {
                com.duowan.taf.jce.JceUtil.hashCode(this.iLevel),
                com.duowan.taf.jce.JceUtil.hashCode(this.sIconUrl)};
        // For level hash a and URL hash b, the result is 31 * (31 + a) + b.
        return Arrays.hashCode(_nKeys);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException ignored) {
        }
        // Null is returned if super.clone threw CloneNotSupportedException.
        return o;
    }

    @Override
    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
        // The current level is the fallback, so a missing tag 0 keeps it unchanged, which is 0 on
        // a fresh instance.
        this.iLevel = _is.read(this.iLevel, 0, false);
        // The read passes false, so a missing tag 1 does not fail the decode.
        this.sIconUrl = _is.readString(1, false);
    }

    public static final Creator<RankDecoInfoUBP> CREATOR = new Creator<RankDecoInfoUBP>() {
        @Override
        public RankDecoInfoUBP createFromParcel(Parcel p) {
            // The single byte array read here is the JCE encoding written by writeToParcel.
            byte[] data = p.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(data);

            RankDecoInfoUBP cls = new RankDecoInfoUBP();
            cls.readFrom(inputStream);
            return cls;
        }

        @Override
        public RankDecoInfoUBP[] newArray(int size) {
            return new RankDecoInfoUBP[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        // Encoding through writeTo keeps the parcel layout identical to the JCE tags.
        writeTo(outputStream);

        byte[] data = outputStream.toByteArray();
        p.writeByteArray(data);
    }
}

/*
 * Holds a welfare code and its password as two optional Jce strings at tags 0 and 1, with
 * Parcelable support that carries the Jce encoding as a byte array. writeTo and readFrom must
 * agree on these tag numbers. writeToParcel and CREATOR.createFromParcel depend on that agreement,
 * since the parcel holds only the bytes that writeTo produced.
 */
package com.duowan.GameCenter;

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
 * 福利激活码
 */
public class WelfareActivationCode extends JceStruct implements Cloneable, Parcelable {

    /**
     * Decodes by wrapping the parcel's byte array in a Jce input stream and calling readFrom on a
     * fresh instance, which mirrors writeToParcel.
     */
    public static final Parcelable.Creator<WelfareActivationCode> CREATOR = new Parcelable.Creator<WelfareActivationCode>() {

        @Override
        public WelfareActivationCode createFromParcel(Parcel p) {
            byte[] barr = p.createByteArray();
            JceInputStream js = new JceInputStream();
            js.warp(barr);
            WelfareActivationCode ret = new WelfareActivationCode();
            ret.readFrom(js);
            return ret;
        }

        @Override
        public WelfareActivationCode[] newArray(int size) {
            return new WelfareActivationCode[size];
        }
    };

    /**
     * 激活码
     */
    @Nullable
    public String welfareCode = "";

    /**
     * 激活密钥
     */
    @Nullable
    public String welfarePwd = "";

    public String fullClassName() {
        return "com.duowan.GameRelease.WelfareActivationCode";
    }

    public String className() {
        return "GameRelease.WelfareActivationCode";
    }

    public WelfareActivationCode() {
    }

    @Nullable
    @SuppressWarnings("all")
    @Override
    public Object clone() {
        // Returns null instead of propagating CloneNotSupportedException, so callers must handle a
        // null result.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.welfareCode, "welfareCode");
        _os.display(this.welfarePwd, "welfarePwd");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else {
            // The exact-class check rejects subclasses; both strings are compared through JceUtil,
            // so two null codes count as equal.
            return null != obj && obj.getClass() == WelfareActivationCode.class && JceUtil.equals(this.welfareCode, ((WelfareActivationCode) obj).welfareCode) && JceUtil.equals(this.welfarePwd, ((WelfareActivationCode) obj).welfarePwd);
        }
    }

    public int hashCode() {
        // Combines the hashes of the two fields that equals compares, in field order, so equal
        // objects hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.welfareCode), JceUtil.hashCode(this.welfarePwd)});
    }

    public void readFrom(JceInputStream _is) {
        // Tags 0 and 1 must match writeTo; false marks both fields as optional in the stream.
        this.welfareCode = _is.readString(0, false);
        this.welfarePwd = _is.readString(1, false);
    }

    public void writeTo(JceOutputStream _os) {
        // A null string is left out of the output rather than written, so its tag is absent from
        // the encoded bytes.
        if (null != this.welfareCode) {
            _os.write(this.welfareCode, 0);
        }

        if (null != this.welfarePwd) {
            _os.write(this.welfarePwd, 1);
        }

    }

    public WelfareActivationCode(String welfareCode, String welfarePwd) {
        this.welfareCode = welfareCode;
        this.welfarePwd = welfarePwd;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel _os, int flags) {
        // Encodes both strings through writeTo into one byte array, which createFromParcel unwraps
        // again.
        JceOutputStream js = new JceOutputStream();
        this.writeTo(js);
        _os.writeByteArray(js.toByteArray());
    }
}

/*
 * Carries four signature strings (time stamp, sign type, signed string and nonce) and converts
 * them to and from JCE bytes and Android parcels. writeTo puts the strings under tags 0 to 3 in
 * field order, and readFrom reads the same tags back. The parcel methods carry just the encoded
 * bytes, so the tag numbers must match on both sides.
 */
package com.duowan.MidExtOpenCoinPay;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class Signature extends JceStruct implements Cloneable, Parcelable {
    /**
     * Each string defaults to an empty string rather than null, so a freshly built Signature
     * writes all four tags, each holding an empty string.
     */
    @Nullable
    public String timeStamp = "";
    @Nullable
    public String signType = "";
    @Nullable
    public String signStr = "";
    @Nullable
    public String nonce = "";

    public Signature() {
    }

    /**
     * Swallows CloneNotSupportedException and returns null in that case instead of throwing.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.timeStamp, "timeStamp");
        _ds.display(this.signType, "signType");
        _ds.display(this.signStr, "signStr");
        _ds.display(this.nonce, "nonce");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null == o) {
            return false;
        } else if (Signature.class != o.getClass()) {
            return false;
        } else {
            Signature that = (Signature) o;
            // True only when the other object is exactly a Signature and all four strings match
            // pairwise under JceUtil.equals.
            return JceUtil.equals(this.timeStamp, that.timeStamp) && JceUtil.equals(this.signType, that.signType) && JceUtil.equals(this.signStr, that.signStr) && JceUtil.equals(this.nonce, that.nonce);
        }
    }

    public int hashCode() {
        int[] _hash = new int[]{JceUtil.hashCode(this.timeStamp), JceUtil.hashCode(this.signType), JceUtil.hashCode(this.signStr), JceUtil.hashCode(this.nonce)};
        return Arrays.hashCode(_hash);
    }

    public void readFrom(JceInputStream _is) {
        // Reads tags 0 to 3 in order with required set to false, so a missing tag does not by
        // itself make decoding fail. These tag numbers are the wire contract with writeTo.
        this.timeStamp = _is.readString(0, false);
        this.signType = _is.readString(1, false);
        this.signStr = _is.readString(2, false);
        this.nonce = _is.readString(3, false);
    }

    public void writeTo(JceOutputStream _os) {
        // A field set to null is skipped, so its tag is absent from the output. For example, with
        // nonce null only tags 0, 1 and 2 are written.
        if (null != this.timeStamp) {
            _os.write(this.timeStamp, 0);
        }

        if (null != this.signType) {
            _os.write(this.signType, 1);
        }

        if (null != this.signStr) {
            _os.write(this.signStr, 2);
        }

        if (null != this.nonce) {
            _os.write(this.nonce, 3);
        }

    }

    public Signature(String timeStamp, String signType, String signStr, String nonce) {
        this.timeStamp = timeStamp;
        this.signType = signType;
        this.signStr = signStr;
        this.nonce = nonce;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // Encodes through writeTo and stores the result as one byte array. The flags argument is
        // not used.
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        byte[] temp = jos.toByteArray();
        dest.writeByteArray(temp);
    }

    public static final Creator<Signature> CREATOR = new Creator<Signature>() {
        public Signature createFromParcel(Parcel in) {
            byte[] temp = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(temp);
            Signature stu = new Signature();
            stu.readFrom(jis);
            return stu;
        }

        public Signature[] newArray(int size) {
            return new Signature[size];
        }
    };

    public String fullClassName() {
        return "com.duowan.MidExtOpenCoinPay.Signature";
    }

    public String className() {
        return "MidExtOpenCoinPay.Signature";
    }
}

/*
 * Request with buss, uid, streamName and appid, encoded in the JCE tagged binary format as tags 0
 * to 3 in field order. writeTo and readFrom form a matched pair. The Parcelable methods wrap that
 * encoding as a single byte array and rebuild through readFrom on a new instance. The strings drop
 * their tags only when they are null, and the two numbers are always written.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

public class GetCommonConfigReq extends JceStruct implements Cloneable, Parcelable {
    public GetCommonConfigReq() {
    }

    /**
     * Null omits tag 0, while the default empty string is still written.
     */
    @Nullable
    public String buss = "";

    public long uid = 0L;

    @Nullable
    public String streamName = "";

    public int appid = 0;

    public GetCommonConfigReq(String buss, long uid, String streamName, int appid) {
        this.buss = buss;
        this.uid = uid;
        this.streamName = streamName;
        this.appid = appid;
    }

    /**
     * Yields null, rather than an exception, when the superclass clone fails.
     */
    public java.lang.Object clone() {
        java.lang.Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.GetCommonConfigReq";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _jd = new JceDisplayer(sb, level);
        _jd.display(this.buss, "buss");
        _jd.display(this.uid, "uid");
        _jd.display(this.streamName, "streamName");
        _jd.display(this.appid, "appid");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        // The exact class is required, so a subclass instance is never equal.
        if (o.getClass() != GetCommonConfigReq.class) {
            return false;
        }
        com.duowan.HUYA.GetCommonConfigReq _o = (com.duowan.HUYA.GetCommonConfigReq) o;
        return com.duowan.taf.jce.JceUtil.equals(this.buss, _o.buss) && com.duowan.taf.jce.JceUtil.equals(this.uid, _o.uid) && com.duowan.taf.jce.JceUtil.equals(this.streamName, _o.streamName) && com.duowan.taf.jce.JceUtil.equals(this.appid, _o.appid);
    }

    /**
     * Folds buss, uid, streamName and appid in that order as 31 * ret + h, starting from 1. Four
     * zero hashes would produce 923521.
     */
    public int hashCode() {
        int ret = 1;
        ret = 31 * ret + com.duowan.taf.jce.JceUtil.hashCode(this.buss);
        ret = 31 * ret + com.duowan.taf.jce.JceUtil.hashCode(this.uid);
        ret = 31 * ret + com.duowan.taf.jce.JceUtil.hashCode(this.streamName);
        ret = 31 * ret + com.duowan.taf.jce.JceUtil.hashCode(this.appid);
        return ret;
    }

    public void readFrom(JceInputStream _is) {
        this.buss = _is.readString(0, false);
        // Optional tag with the current uid as the fallback, so a fresh instance keeps 0L when tag
        // 1 is absent. appid at tag 3 follows the same rule with 0.
        this.uid = _is.read(this.uid, 1, false);
        this.streamName = _is.readString(2, false);
        this.appid = _is.read(this.appid, 3, false);
    }

    /**
     * The tag order here must match readFrom. Reordering or renumbering one side alone would
     * misplace fields when decoding.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.buss != null) {
            _os.write(this.buss, 0);
        }
        _os.write(this.uid, 1);
        if (this.streamName != null) {
            _os.write(this.streamName, 2);
        }
        _os.write(this.appid, 3);
    }

    public int describeContents() {
        return 0;
    }

    public static final android.os.Parcelable.Creator<com.duowan.HUYA.GetCommonConfigReq> CREATOR = new android.os.Parcelable.Creator<com.duowan.HUYA.GetCommonConfigReq>() {
        public com.duowan.HUYA.GetCommonConfigReq createFromParcel(Parcel _is) {
            // Reads back the single byte array written by writeToParcel and decodes it into a new
            // instance.
            byte[] v = _is.createByteArray();
            com.duowan.taf.jce.JceInputStream is = new com.duowan.taf.jce.JceInputStream();
            is.warp(v);
            com.duowan.HUYA.GetCommonConfigReq _o = new com.duowan.HUYA.GetCommonConfigReq();
            _o.readFrom(is);
            return _o;
        }
        public com.duowan.HUYA.GetCommonConfigReq[] newArray(int size) {
            return new com.duowan.HUYA.GetCommonConfigReq[size];
        }
    };

    /**
     * Serializes through writeTo and stores the result as one byte array. The flags are not
     * consulted.
     */
    public void writeToParcel(Parcel _os, int flags) {
        com.duowan.taf.jce.JceOutputStream os = new com.duowan.taf.jce.JceOutputStream();
        writeTo(os);
        _os.writeByteArray(os.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetCommonConfigReq";
    }
}

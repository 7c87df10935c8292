/*
 * Request holding lUid, sGuid, sUA and sMid, converted to and from the JCE tagged binary format at
 * tags 0 to 3. writeTo and readFrom use matching tag numbers. The Parcelable methods move the same
 * encoding as one byte array, so a parcel round trip is also a JCE round trip. No nested struct is
 * involved, so decoding needs no cached template.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

public class GetClientOptEventReq extends JceStruct implements Cloneable, Parcelable {
    public GetClientOptEventReq() {
    }

    /**
     * Tag 0 is always written, even when the value is 0L.
     */
    public long lUid = 0L;

    /**
     * Null leaves tag 1 out of the encoding, but the default empty string is still written.
     */
    @Nullable
    public java.lang.String sGuid = "";

    @Nullable
    public String sUA = "";

    @Nullable
    public String sMid = "";

    public GetClientOptEventReq(long lUid, String sGuid, String sUA, String sMid) {
        this.lUid = lUid;
        this.sGuid = sGuid;
        this.sUA = sUA;
        this.sMid = sMid;
    }

    /**
     * Returns null instead of propagating a CloneNotSupportedException from the superclass.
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
        return "HUYA.GetClientOptEventReq";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _jd = new JceDisplayer(sb, level);
        _jd.display(this.lUid, "lUid");
        _jd.display(this.sGuid, "sGuid");
        _jd.display(this.sUA, "sUA");
        _jd.display(this.sMid, "sMid");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        // Exact class check, so a subclass instance compares unequal.
        if (o.getClass() != GetClientOptEventReq.class) {
            return false;
        }
        com.duowan.HUYA.GetClientOptEventReq _o = (com.duowan.HUYA.GetClientOptEventReq) o;
        return com.duowan.taf.jce.JceUtil.equals(this.lUid, _o.lUid) && com.duowan.taf.jce.JceUtil.equals(this.sGuid, _o.sGuid) && com.duowan.taf.jce.JceUtil.equals(this.sUA, _o.sUA) && com.duowan.taf.jce.JceUtil.equals(this.sMid, _o.sMid);
    }

    /**
     * With ret starting at 1 and each step computing 31 * ret + h, four zero hashes would give
     * 923521.
     */
    public int hashCode() {
        int ret = 1;
        ret = 31 * ret + com.duowan.taf.jce.JceUtil.hashCode(this.lUid);
        ret = 31 * ret + com.duowan.taf.jce.JceUtil.hashCode(this.sGuid);
        ret = 31 * ret + com.duowan.taf.jce.JceUtil.hashCode(this.sUA);
        ret = 31 * ret + com.duowan.taf.jce.JceUtil.hashCode(this.sMid);
        return ret;
    }

    public void readFrom(JceInputStream _is) {
        // The tag is optional, and the current lUid is passed as the fallback, so it stays 0L on a
        // fresh instance when the tag is missing.
        this.lUid = _is.read(this.lUid, 0, false);
        this.sGuid = _is.readString(1, false);
        this.sUA = _is.readString(2, false);
        this.sMid = _is.readString(3, false);
    }

    /**
     * Tags 1 to 3 are written only for non-null strings. Empty strings still count as present.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUid, 0);
        if (this.sGuid != null) {
            _os.write(this.sGuid, 1);
        }
        if (this.sUA != null) {
            _os.write(this.sUA, 2);
        }
        if (this.sMid != null) {
            _os.write(this.sMid, 3);
        }
    }

    public int describeContents() {
        return 0;
    }

    public static final android.os.Parcelable.Creator<com.duowan.HUYA.GetClientOptEventReq> CREATOR = new android.os.Parcelable.Creator<com.duowan.HUYA.GetClientOptEventReq>() {
        // Decodes the byte array written by writeToParcel into a new, empty instance through
        // readFrom.
        public com.duowan.HUYA.GetClientOptEventReq createFromParcel(Parcel _is) {
            byte[] v = _is.createByteArray();
            com.duowan.taf.jce.JceInputStream is = new com.duowan.taf.jce.JceInputStream();
            is.warp(v);
            com.duowan.HUYA.GetClientOptEventReq _o = new com.duowan.HUYA.GetClientOptEventReq();
            _o.readFrom(is);
            return _o;
        }
        public com.duowan.HUYA.GetClientOptEventReq[] newArray(int size) {
            return new com.duowan.HUYA.GetClientOptEventReq[size];
        }
    };

    /**
     * Encodes with writeTo and stores the bytes as a single array for createFromParcel to reverse.
     */
    public void writeToParcel(Parcel _os, int flags) {
        com.duowan.taf.jce.JceOutputStream os = new com.duowan.taf.jce.JceOutputStream();
        writeTo(os);
        _os.writeByteArray(os.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetClientOptEventReq";
    }
}

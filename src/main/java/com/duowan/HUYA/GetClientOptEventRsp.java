/*
 * Response carrying sClientIp, iOfficEnv and iOptEvent, coded in the JCE tagged binary format at
 * tags 0, 1 and 2. writeTo and readFrom must agree on those tags. The Parcelable path stores the
 * JCE bytes as one byte array and rebuilds a fresh object through readFrom. Only sClientIp can be
 * left out of the encoding, and only when it is null.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

public class GetClientOptEventRsp extends JceStruct implements Cloneable, Parcelable {
    public GetClientOptEventRsp() {
    }

    @Nullable
    public java.lang.String sClientIp = "";

    public int iOfficEnv = 0;

    /**
     * This field is a long despite its prefix, so it is both written and read through the long
     * overloads.
     */
    public long iOptEvent = 0L;

    public GetClientOptEventRsp(String sClientIp, int iOfficEnv, long iOptEvent) {
        this.sClientIp = sClientIp;
        this.iOfficEnv = iOfficEnv;
        this.iOptEvent = iOptEvent;
    }

    /**
     * A CloneNotSupportedException from the superclass is swallowed, and null is returned.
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
        return "HUYA.GetClientOptEventRsp";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _jd = new JceDisplayer(sb, level);
        _jd.display(this.sClientIp, "sClientIp");
        _jd.display(this.iOfficEnv, "iOfficEnv");
        _jd.display(this.iOptEvent, "iOptEvent");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        // Requires an exact class match, so subclasses are never equal.
        if (o.getClass() != GetClientOptEventRsp.class) {
            return false;
        }
        com.duowan.HUYA.GetClientOptEventRsp _o = (com.duowan.HUYA.GetClientOptEventRsp) o;
        return com.duowan.taf.jce.JceUtil.equals(this.sClientIp, _o.sClientIp) && com.duowan.taf.jce.JceUtil.equals(this.iOfficEnv, _o.iOfficEnv) && com.duowan.taf.jce.JceUtil.equals(this.iOptEvent, _o.iOptEvent);
    }

    /**
     * Three hashes are folded with 31 from a start of 1. If all were 0, the steps would be 31, 961
     * and then 29791.
     */
    public int hashCode() {
        int ret = 1;
        ret = 31 * ret + com.duowan.taf.jce.JceUtil.hashCode(this.sClientIp);
        ret = 31 * ret + com.duowan.taf.jce.JceUtil.hashCode(this.iOfficEnv);
        ret = 31 * ret + com.duowan.taf.jce.JceUtil.hashCode(this.iOptEvent);
        return ret;
    }

    public void readFrom(JceInputStream _is) {
        // sClientIp is read from tag 0. For tags 1 and 2, the current field value is the fallback,
        // so a fresh instance keeps 0 when they are absent.
        this.sClientIp = _is.readString(0, false);
        this.iOfficEnv = _is.read(this.iOfficEnv, 1, false);
        this.iOptEvent = _is.read(this.iOptEvent, 2, false);
    }

    /**
     * A null sClientIp is skipped, while an empty one is still written. iOfficEnv and iOptEvent
     * are always written.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.sClientIp != null) {
            _os.write(this.sClientIp, 0);
        }
        _os.write(this.iOfficEnv, 1);
        _os.write(this.iOptEvent, 2);
    }

    public int describeContents() {
        return 0;
    }

    public static final android.os.Parcelable.Creator<com.duowan.HUYA.GetClientOptEventRsp> CREATOR = new android.os.Parcelable.Creator<com.duowan.HUYA.GetClientOptEventRsp>() {
        // Unwraps the byte array produced by writeToParcel and decodes it into a new instance.
        public com.duowan.HUYA.GetClientOptEventRsp createFromParcel(Parcel _is) {
            byte[] v = _is.createByteArray();
            com.duowan.taf.jce.JceInputStream is = new com.duowan.taf.jce.JceInputStream();
            is.warp(v);
            com.duowan.HUYA.GetClientOptEventRsp _o = new com.duowan.HUYA.GetClientOptEventRsp();
            _o.readFrom(is);
            return _o;
        }
        public com.duowan.HUYA.GetClientOptEventRsp[] newArray(int size) {
            return new com.duowan.HUYA.GetClientOptEventRsp[size];
        }
    };

    /**
     * Reuses writeTo, so the parcel format follows any tag change made there. The flags are
     * unused.
     */
    public void writeToParcel(Parcel _os, int flags) {
        com.duowan.taf.jce.JceOutputStream os = new com.duowan.taf.jce.JceOutputStream();
        writeTo(os);
        _os.writeByteArray(os.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetClientOptEventRsp";
    }
}

/*
 * Holds a two-field reply, an int return code at JCE tag 0 and an error message at tag 1. readFrom
 * and writeTo share that tag numbering, and the Parcelable methods wrap the same JCE bytes in a
 * single parcel byte array.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

import java.util.Arrays;

public class CancelMatchMultiPKRsp extends JceStruct implements Cloneable, Parcelable {
    public int iRetCode = 0;
    /**
     * Defaults to an empty string, so tag 1 is written unless the field is explicitly set to null.
     */
    @Nullable
    public String sErrMsg = "";

    public CancelMatchMultiPKRsp() {

    }

    /**
     * Assigns both fields with no validation. A null sErrMsg is accepted and later skipped by
     * writeTo.
     */
    public CancelMatchMultiPKRsp(int iRetCode, String sErrMsg) {
        this.iRetCode = iRetCode;
        this.sErrMsg = sErrMsg;
    }

    public String className() {
        return "HUYA.CancelMatchMultiPKRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CancelMatchMultiPKRsp";
    }

    /**
     * Delegates to the superclass copy. Any CloneNotSupportedException is swallowed, and null is
     * returned.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public void display(StringBuilder sb, int level) {
        com.duowan.taf.jce.JceDisplayer jceDisplayer = new com.duowan.taf.jce.JceDisplayer(sb, level);
        jceDisplayer.display(this.iRetCode, "iRetCode");
        jceDisplayer.display(this.sErrMsg, "sErrMsg");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires an exact class match, so subclasses never compare equal.
        if (o == null || com.duowan.HUYA.CancelMatchMultiPKRsp.class != o.getClass()) {
            return false;
        }
        com.duowan.HUYA.CancelMatchMultiPKRsp cancelMatchMultiPKRsp = (com.duowan.HUYA.CancelMatchMultiPKRsp) o;
        return com.duowan.taf.jce.JceUtil.equals(this.iRetCode, cancelMatchMultiPKRsp.iRetCode) && com.duowan.taf.jce.JceUtil.equals(this.sErrMsg, cancelMatchMultiPKRsp.sErrMsg);
    }

    public int hashCode() {
        // With h0 for iRetCode and h1 for sErrMsg, the result is 31 * (31 + h0) + h1, which equals
        // 961 + 31 * h0 + h1.
        return Arrays.hashCode(new int[]{com.duowan.taf.jce.JceUtil.hashCode(this.iRetCode), com.duowan.taf.jce.JceUtil.hashCode(this.sErrMsg)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // iRetCode falls back to its current value, which is 0 on a fresh instance. sErrMsg is
        // read with readString, which takes no fallback value.
        this.iRetCode = jceInputStream.read(this.iRetCode, 0, false);
        this.sErrMsg = jceInputStream.readString(1, false);
    }

    /**
     * iRetCode is always written. The message is written only when non-null, so tag 1 may be
     * absent.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iRetCode, 0);
        String sErrMsg = this.sErrMsg;
        if (sErrMsg != null) {
            jceOutputStream.write(sErrMsg, 1);
        }
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public static final Creator<CancelMatchMultiPKRsp> CREATOR = new Creator<CancelMatchMultiPKRsp>() {
        public CancelMatchMultiPKRsp createFromParcel(Parcel parcel) {
            // Reads back the single byte array and decodes it with readFrom into a new default
            // instance.
            byte[] createByteArray = parcel.createByteArray();
            com.duowan.taf.jce.JceInputStream jceInputStream = new com.duowan.taf.jce.JceInputStream();
            jceInputStream.warp(createByteArray);
            com.duowan.HUYA.CancelMatchMultiPKRsp cancelMatchMultiPKRsp = new com.duowan.HUYA.CancelMatchMultiPKRsp();
            cancelMatchMultiPKRsp.readFrom(jceInputStream);
            return cancelMatchMultiPKRsp;
        }

        public CancelMatchMultiPKRsp[] newArray(int size) {
            return new CancelMatchMultiPKRsp[size];
        }
    };

    /**
     * Serializes through writeTo and writes one byte array, which is the layout CREATOR depends
     * on. flags is ignored.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        com.duowan.taf.jce.JceOutputStream jceOutputStream = new com.duowan.taf.jce.JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}

/*
 * Holds a two-field reply, an int result at JCE tag 0 and a message string at tag 1. readFrom and
 * writeTo must keep that tag numbering in step, and the Parcelable methods carry the same JCE
 * bytes through a Parcel as one byte array.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

import java.util.Arrays;

public class CancelLinkMicMatchRsp extends JceStruct implements Cloneable, Parcelable {
    public int iResult = 0;
    /**
     * Defaults to an empty string, so a default instance writes tag 1. Only an explicit null omits
     * the tag.
     */
    @Nullable
    public String sMessage = "";

    public CancelLinkMicMatchRsp() {

    }

    /**
     * No checks are made, and a null sMessage is accepted as given.
     */
    public CancelLinkMicMatchRsp(int iResult, String sMessage) {
        this.iResult = iResult;
        this.sMessage = sMessage;
    }

    public String className() {
        return "HUYA.CancelLinkMicMatchRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CancelLinkMicMatchRsp";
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
        jceDisplayer.display(this.iResult, "iResult");
        jceDisplayer.display(this.sMessage, "sMessage");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires an exact class match, so subclasses never compare equal.
        if (o == null || com.duowan.HUYA.CancelLinkMicMatchRsp.class != o.getClass()) {
            return false;
        }
        com.duowan.HUYA.CancelLinkMicMatchRsp cancelLinkMicMatchRsp = (com.duowan.HUYA.CancelLinkMicMatchRsp) o;
        return com.duowan.taf.jce.JceUtil.equals(this.iResult, cancelLinkMicMatchRsp.iResult) && com.duowan.taf.jce.JceUtil.equals(this.sMessage, cancelLinkMicMatchRsp.sMessage);
    }

    public int hashCode() {
        // With h0 for iResult and h1 for sMessage, Arrays.hashCode gives 961 + 31 * h0 + h1. Both
        // fields match the ones equals compares.
        return Arrays.hashCode(new int[]{com.duowan.taf.jce.JceUtil.hashCode(this.iResult), com.duowan.taf.jce.JceUtil.hashCode(this.sMessage)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // iResult passes its current value as the optional-tag fallback, which is 0 on a fresh
        // instance. sMessage is read with readString, which takes no fallback.
        this.iResult = jceInputStream.read(this.iResult, 0, false);
        this.sMessage = jceInputStream.readString(1, false);
    }

    /**
     * iResult is always written, even when it is 0. sMessage is written only when non-null.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iResult, 0);
        String sMessage = this.sMessage;
        if (sMessage != null) {
            jceOutputStream.write(sMessage, 1);
        }
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    public int describeContents() {
        return 0;
    }

    public static final Creator<CancelLinkMicMatchRsp> CREATOR = new Creator<CancelLinkMicMatchRsp>() {
        public CancelLinkMicMatchRsp createFromParcel(Parcel parcel) {
            // Wraps the single parcel byte array in a stream and decodes it via readFrom into a
            // fresh instance.
            byte[] createByteArray = parcel.createByteArray();
            com.duowan.taf.jce.JceInputStream jceInputStream = new com.duowan.taf.jce.JceInputStream();
            jceInputStream.warp(createByteArray);
            com.duowan.HUYA.CancelLinkMicMatchRsp cancelLinkMicMatchRsp = new com.duowan.HUYA.CancelLinkMicMatchRsp();
            cancelLinkMicMatchRsp.readFrom(jceInputStream);
            return cancelLinkMicMatchRsp;
        }

        public CancelLinkMicMatchRsp[] newArray(int size) {
            return new CancelLinkMicMatchRsp[size];
        }
    };

    /**
     * Serializes through writeTo and writes one byte array, which matches the read in CREATOR.
     * flags is ignored.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        com.duowan.taf.jce.JceOutputStream jceOutputStream = new com.duowan.taf.jce.JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}

/*
 * Holds the reply to a receptionist change as one message string, and converts it to and from JCE
 * bytes and an Android Parcel. sMessage travels under tag 0 in both writeTo and readFrom.
 * writeToParcel and CREATOR reuse those methods, so the parcel carries one JCE byte array.
 */
package com.duowan.PrivateCall;

import android.os.Parcel;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Replaced receiver response
 */
public class ChangeOrderReceptionistRsp extends JceStruct implements Cloneable, android.os.Parcelable {
    @Nullable
    public String sMessage = "";

    public ChangeOrderReceptionistRsp() {
    }

    public ChangeOrderReceptionistRsp(String sMessage) {
        this.sMessage = sMessage;
    }

    /**
     * On CloneNotSupportedException nothing is thrown and null is returned, so callers must be
     * ready for null.
     */
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    public String className() {
        return "PrivateCall.ChangeOrderReceptionistRsp";
    }

    public String fullClassName() {
        return "com.duowan.PrivateCall.ChangeOrderReceptionistRsp";
    }

    public void display(StringBuilder sb, int level) {
        new com.duowan.taf.jce.JceDisplayer(sb, level).display(sMessage, "sMessage");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class comparison, so an instance of a subclass is never equal.
        if (obj != null && ChangeOrderReceptionistRsp.class == obj.getClass()) {
            return JceUtil.equals(sMessage, ((ChangeOrderReceptionistRsp) obj).sMessage);
        }
        return false;
    }

    public int hashCode() {
        // A single-field array hashes to 31 plus the field hash. For example, a field hash of 10
        // yields 41.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(sMessage)});
    }

    public void readFrom(com.duowan.taf.jce.JceInputStream jceInputStream) {
        // Tag 0 here must match writeTo. The false argument means the field is not required.
        sMessage = jceInputStream.readString(0, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Writes nothing when sMessage is null, so the encoded bytes then have no tag 0.
        if (sMessage != null) {
            jceOutputStream.write(sMessage, 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The encoded struct becomes one byte array in the parcel. The flags argument plays no
        // part.
        out.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<ChangeOrderReceptionistRsp> CREATOR = new Creator<ChangeOrderReceptionistRsp>() {
        @Override
        public ChangeOrderReceptionistRsp createFromParcel(Parcel source) {
            ChangeOrderReceptionistRsp result = null;
            // Reads the byte array produced by writeToParcel and rebuilds the object through
            // readFrom.
            byte[] bytes = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            result = new ChangeOrderReceptionistRsp();
            result.readFrom(jceInputStream);
            return result;
        }

        @Override
        public ChangeOrderReceptionistRsp[] newArray(int size) {
            return new ChangeOrderReceptionistRsp[size];
        }
    };
}

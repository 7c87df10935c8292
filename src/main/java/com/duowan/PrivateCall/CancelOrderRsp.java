/*
 * Holds the reply to a cancellation as a single message string, and converts it to and from JCE
 * bytes and an Android Parcel. writeTo and readFrom both use tag 0 for sMessage. writeToParcel and
 * CREATOR route through them, so the parcel carries one JCE byte array.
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
 * Cancel order response
 */
public class CancelOrderRsp extends JceStruct implements Cloneable, android.os.Parcelable {
    @Nullable
    public String sMessage = "";

    public CancelOrderRsp() {
    }

    public CancelOrderRsp(String sMessage) {
        this.sMessage = sMessage;
    }

    /**
     * If a CloneNotSupportedException is thrown it is swallowed and null is returned, so callers
     * must handle a null result.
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
        return "PrivateCall.CancelOrderRsp";
    }

    public String fullClassName() {
        return "com.duowan.PrivateCall.CancelOrderRsp";
    }

    public void display(StringBuilder sb, int level) {
        new com.duowan.taf.jce.JceDisplayer(sb, level).display(sMessage, "sMessage");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only an object of exactly this class can be equal. Subclass instances are rejected.
        if (obj != null && CancelOrderRsp.class == obj.getClass()) {
            return JceUtil.equals(sMessage, ((CancelOrderRsp) obj).sMessage);
        }
        return false;
    }

    public int hashCode() {
        // With one field the result is 31 plus the field hash. For example, a field hash of 5
        // gives 36.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(sMessage)});
    }

    public void readFrom(com.duowan.taf.jce.JceInputStream jceInputStream) {
        // Tag 0 must match writeTo. The false argument marks the field as not required.
        sMessage = jceInputStream.readString(0, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // A null message is omitted from the stream rather than written.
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
        // The encoded struct is stored as one byte array. The flags argument is ignored.
        out.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<CancelOrderRsp> CREATOR = new Creator<CancelOrderRsp>() {
        @Override
        public CancelOrderRsp createFromParcel(Parcel source) {
            CancelOrderRsp result = null;
            // Expects exactly the byte array that writeToParcel produced, at the current read
            // position of the parcel.
            byte[] bytes = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            result = new CancelOrderRsp();
            result.readFrom(jceInputStream);
            return result;
        }

        @Override
        public CancelOrderRsp[] newArray(int size) {
            return new CancelOrderRsp[size];
        }
    };
}

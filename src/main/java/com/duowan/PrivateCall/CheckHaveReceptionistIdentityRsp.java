/*
 * Holds the reply to an identity check as a message string and an int flag, and converts it to and
 * from JCE bytes and an Android Parcel. writeTo puts sMessage at tag 0 and iHaveIdentity at tag 1,
 * and readFrom reads those tags in the same order. writeToParcel and CREATOR wrap the pair, so a
 * parcel holds one JCE byte array. equals, hashCode and display cover both fields.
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
 * Property response
 */
public class CheckHaveReceptionistIdentityRsp extends JceStruct implements Cloneable, android.os.Parcelable {
    @Nullable
    public String sMessage = "";
    /**
     * Whether the receptionist identity is held
     */
    public int iHaveIdentity = 0;

    public CheckHaveReceptionistIdentityRsp() {
    }

    public CheckHaveReceptionistIdentityRsp(String sMessage, int iHaveIdentity) {
        this.sMessage = sMessage;
        this.iHaveIdentity = iHaveIdentity;
    }

    /**
     * A CloneNotSupportedException is caught and null is returned, so callers must cope with a
     * null copy.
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
        return "PrivateCall.CheckHaveReceptionistIdentityRsp";
    }

    public String fullClassName() {
        return "com.duowan.PrivateCall.CheckHaveReceptionistIdentityRsp";
    }

    public void display(StringBuilder sb, int level) {
        com.duowan.taf.jce.JceDisplayer jceDisplayer = new com.duowan.taf.jce.JceDisplayer(sb, level);
        jceDisplayer.display(sMessage, "sMessage");
        jceDisplayer.display(iHaveIdentity, "iHaveIdentity");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class is required, so a subclass instance never equals this one.
        if (obj != null && CheckHaveReceptionistIdentityRsp.class == obj.getClass()) {
            CheckHaveReceptionistIdentityRsp checkHaveReceptionistIdentityRsp = (CheckHaveReceptionistIdentityRsp) obj;
            return JceUtil.equals(sMessage, checkHaveReceptionistIdentityRsp.sMessage) && JceUtil.equals(iHaveIdentity, checkHaveReceptionistIdentityRsp.iHaveIdentity);
        }
        return false;
    }

    public int hashCode() {
        // Arrays.hashCode combines the entries as 31*(31+h0)+h1. For example, a message hash of 0
        // and a flag hash of 1 give 31*31+1 = 962.
        int[] iArr = new int[2];
        iArr[0] = JceUtil.hashCode(sMessage);
        iArr[1] = JceUtil.hashCode(iHaveIdentity);
        return Arrays.hashCode(iArr);
    }

    public void readFrom(com.duowan.taf.jce.JceInputStream jceInputStream) {
        // Tags 0 and 1 must match writeTo. The false argument marks each field as not required.
        sMessage = jceInputStream.readString(0, false);
        iHaveIdentity = jceInputStream.read(iHaveIdentity, 1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // A null sMessage is skipped, so tag 0 is missing from the encoded bytes in that case.
        if (sMessage != null) {
            jceOutputStream.write(sMessage, 0);
        }
        // iHaveIdentity is a primitive int, so tag 1 is always written, even when the value is 0.
        jceOutputStream.write(iHaveIdentity, 1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The encoded struct is written as a single byte array. The flags argument has no effect.
        out.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<CheckHaveReceptionistIdentityRsp> CREATOR = new Creator<CheckHaveReceptionistIdentityRsp>() {
        @Override
        public CheckHaveReceptionistIdentityRsp createFromParcel(Parcel source) {
            CheckHaveReceptionistIdentityRsp result = null;
            // Pulls the single byte array produced by writeToParcel and decodes it with readFrom
            // into a fresh instance.
            byte[] bytes = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            result = new CheckHaveReceptionistIdentityRsp();
            result.readFrom(jceInputStream);
            return result;
        }

        @Override
        public CheckHaveReceptionistIdentityRsp[] newArray(int size) {
            return new CheckHaveReceptionistIdentityRsp[size];
        }
    };
}

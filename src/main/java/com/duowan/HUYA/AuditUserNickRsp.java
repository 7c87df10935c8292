/*
 * Holds an int and an optional string and converts them between the JCE tagged stream and an
 * Android Parcel. writeTo and readFrom put the fields under tags 0 and 1. The Parcel path reuses
 * that encoding: writeToParcel stores the stream bytes as one byte array, and CREATOR reads them
 * back through readFrom. equals, hashCode and display all cover the same two fields in the same
 * order.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class AuditUserNickRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance from the single byte array that writeToParcel stored, so both sides
     * must agree on that one-array layout.
     */
    public static final Parcelable.Creator<AuditUserNickRsp> CREATOR = new Parcelable.Creator<AuditUserNickRsp>() {
        @Override
        public AuditUserNickRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // The raw bytes are wrapped in the stream before readFrom can decode any tag from
            // them.
            jceInputStream.warp(createByteArray);
            AuditUserNickRsp auditUserNickRsp = new AuditUserNickRsp();
            auditUserNickRsp.readFrom(jceInputStream);
            return auditUserNickRsp;
        }

        @Override
        public AuditUserNickRsp[] newArray(int size) {
            return new AuditUserNickRsp[size];
        }
    };
    public int iResult = 0;

    @Nullable
    public String sMessage = "";

    public AuditUserNickRsp() {
    }

    /**
     * Stores both values as given, a null message included; writeTo then leaves tag 1 out of the
     * output.
     */
    public AuditUserNickRsp(int iResult, String sMessage) {
        this.iResult = iResult;
        this.sMessage = sMessage;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iResult, "iResult");
        jceDisplayer.display(this.sMessage, "sMessage");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares the exact runtime class, so a subclass instance never equals an instance of
        // this class.
        if (obj == null || AuditUserNickRsp.class != obj.getClass()) {
            return false;
        }
        AuditUserNickRsp auditUserNickRsp = (AuditUserNickRsp) obj;
        return JceUtil.equals(this.iResult, auditUserNickRsp.iResult) && JceUtil.equals(this.sMessage, auditUserNickRsp.sMessage);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.AuditUserNickRsp";
    }

    public String className() {
        return "HUYA.AuditUserNickRsp";
    }

    @Override
    public int hashCode() {
        // Folds the per-field hashes in the same field order that equals compares, so equal
        // objects get equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iResult), JceUtil.hashCode(this.sMessage)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Tag numbers here must match writeTo; the false flag marks each tag as not required.
        this.iResult = jceInputStream.read(this.iResult, 0, false);
        this.sMessage = jceInputStream.readString(1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iResult, 0);
        String message = this.sMessage;
        // A null message is skipped rather than written, so the encoded output then carries only
        // tag 0.
        if (message != null) {
            jceOutputStream.write(message, 1);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        // Encodes into a fresh stream and writes the result as one byte array, which
        // createFromParcel expects.
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}

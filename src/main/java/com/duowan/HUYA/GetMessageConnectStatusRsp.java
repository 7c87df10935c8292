/*
 * Holds a response made of an int code, a message string and an int status, and converts it to and
 * from tagged JCE bytes: iCode is tag 0, sMsg is tag 1 and iStatus is tag 2. It has no nested
 * structs, so readFrom needs no cached templates. Both ints are always written, while the string
 * is written only when non-null; parceling stores those same bytes as one byte array.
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

public class GetMessageConnectStatusRsp extends JceStruct implements Cloneable, Parcelable {
    public int iCode = 0;
    public int iStatus = 0;
    @Nullable
    public String sMsg = "";

    public GetMessageConnectStatusRsp() {
    }

    /**
     * Arguments follow tag order (code, message, status), which differs from the order of the
     * field declarations.
     */
    public GetMessageConnectStatusRsp(int iCode, String sMsg, int iStatus) {
        this.iCode = iCode;
        this.sMsg = sMsg;
        this.iStatus = iStatus;
    }

    @Override
    public Object clone() {
        try {
            // Object.clone copies the three fields, so the clone holds the same string object as
            // the original.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iCode, "iCode");
        jceDisplayer.display(this.sMsg, "sMsg");
        jceDisplayer.display(this.iStatus, "iStatus");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetMessageConnectStatusRsp.class != obj.getClass()) {
            return false;
        }
        GetMessageConnectStatusRsp getMessageConnectStatusRsp = (GetMessageConnectStatusRsp) obj;
        // Because of the exact class check above, subclass instances never compare equal; all
        // three tagged fields must match.
        return JceUtil.equals(this.iCode, getMessageConnectStatusRsp.iCode) && JceUtil.equals(this.sMsg, getMessageConnectStatusRsp.sMsg) && JceUtil.equals(this.iStatus, getMessageConnectStatusRsp.iStatus);
    }

    @Override
    public int hashCode() {
        // With field hashes 0, 0 and 0, Arrays.hashCode yields 31*31*31 = 29791.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sMsg), JceUtil.hashCode(this.iStatus)});
    }

    public java.lang.String className() {
        return "HUYA.GetMessageConnectStatusRsp";
    }

    public java.lang.String fullClassName() {
        return "com.duowan.HUYA.GetMessageConnectStatusRsp";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Each int read passes the current value so the stream knows to decode an int; all three
        // tags are optional.
        this.iCode = jceInputStream.read(this.iCode, 0, false);
        this.sMsg = jceInputStream.readString(1, false);
        this.iStatus = jceInputStream.read(this.iStatus, 2, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iCode, 0);
        String msg = this.sMsg;
        // Only the string can be null, so it is the only field that can be absent from the output.
        if (msg != null) {
            jceOutputStream.write(msg, 1);
        }
        jceOutputStream.write(this.iStatus, 2);
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // createFromParcel decodes exactly these bytes, so the parcel form equals the JCE form.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<GetMessageConnectStatusRsp> CREATOR = new Creator<GetMessageConnectStatusRsp>() {

        @Override
        public GetMessageConnectStatusRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetMessageConnectStatusRsp getMessageConnectStatusRsp = new GetMessageConnectStatusRsp();
            getMessageConnectStatusRsp.readFrom(jceInputStream);
            return getMessageConnectStatusRsp;
        }

        @Override
        public GetMessageConnectStatusRsp[] newArray(int size) {
            return new GetMessageConnectStatusRsp[size];
        }
    };
}

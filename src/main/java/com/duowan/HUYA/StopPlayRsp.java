/*
 * Response message holding one int code, iRspCode, as JCE tag 0, with a getter and setter around
 * it. readFrom decodes through setIRspCode, while writeTo writes the field directly. The
 * Parcelable members carry the encoded bytes through a Parcel.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class StopPlayRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<StopPlayRsp> CREATOR = new Parcelable.Creator<StopPlayRsp>() {
        @Override // android.os.Parcelable.Creator
        public StopPlayRsp[] newArray(int size) {
            return new StopPlayRsp[size];
        }

        @Override // android.os.Parcelable.Creator
        public StopPlayRsp createFromParcel(Parcel parcel) {
            // The byte array comes from writeToParcel; a fresh instance is filled by readFrom
            // rather than by a constructor argument.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            StopPlayRsp stopPlayRsp = new StopPlayRsp();
            stopPlayRsp.readFrom(jceInputStream);
            return stopPlayRsp;
        }
    };
    /**
     * Defaults to 0 and is always encoded, so a response built with no arguments still sends tag 0
     * with value 0.
     */
    public int iRspCode = 0;

    public String className() {
        return "HUYA.StopPlayRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.StopPlayRsp";
    }

    @Override
    public Object clone() {
        try {
            // Object.clone makes a shallow copy, but the single int field makes the copy
            // independent.
            return (StopPlayRsp) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.iRspCode, "iRspCode");
    }

    public int getIRspCode() {
        return this.iRspCode;
    }

    public StopPlayRsp() {
    }

    public StopPlayRsp(int iRspCode) {
        this.iRspCode = iRspCode;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || StopPlayRsp.class != obj.getClass()) {
            return false;
        }
        // Only iRspCode decides equality, and objects of any other runtime class are never equal.
        return JceUtil.equals(this.iRspCode, ((StopPlayRsp) obj).iRspCode);
    }

    public int hashCode() {
        // Result is 31 + the hash of iRspCode.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iRspCode)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Goes through the setter, so a change to the setter affects decoding as well.
        setIRspCode(jceInputStream.read(this.iRspCode, 0, false));
    }

    public void setIRspCode(int iRspCode) {
        this.iRspCode = iRspCode;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // Tag 0 must match the tag readFrom uses.
        jceOutputStream.write(this.iRspCode, 0);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // No file descriptors are placed in the parcel.
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}

/*
 * Holds a single int code, iRspCode, and moves it through the JCE tagged encoding and Android
 * Parcels. Tag 0 is the only field: writeTo always writes it, and readFrom reads it back through
 * setIRspCode as an optional tag. The Parcel form is the JCE encoding stored as one byte array, so
 * CREATOR rebuilds an instance by wrapping those bytes and calling readFrom.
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

/**
 * 停止投票Rsp
 */
public class StopVoteRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<StopVoteRsp> CREATOR = new Parcelable.Creator<StopVoteRsp>() {
        @Override // android.os.Parcelable.Creator
        public StopVoteRsp createFromParcel(Parcel in) {
            // Must read the same byte array that writeToParcel wrote, or readFrom finds no tags.
            byte[] bytes = in.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            StopVoteRsp _stopVoteRsp = new StopVoteRsp();
            _stopVoteRsp.readFrom(jceInputStream);
            return _stopVoteRsp;
        }

        @Override // android.os.Parcelable.Creator
        public StopVoteRsp[] newArray(int size) {
            return new StopVoteRsp[size];
        }
    };
    public int iRspCode = 0;

    public StopVoteRsp() {
    }

    public StopVoteRsp(int iRspCode) {
        this.iRspCode = iRspCode;
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // Object.clone copies the one int field; if it throws, null is returned instead of a
            // copy.
            return (StopVoteRsp) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.iRspCode, "iRspCode");
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || StopVoteRsp.class != o.getClass()) {
            return false;
        }
        // Equality rests on iRspCode alone, the same value that hashCode uses.
        return JceUtil.equals(this.iRspCode, ((StopVoteRsp) o).iRspCode);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.StopVoteRsp";
    }

    public int getIRspCode() {
        return this.iRspCode;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // One hash h gives 31 + h; for example, h=0 gives 31.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iRspCode)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // The current code is the fallback for a missing tag 0, so a new instance that reads an
        // empty stream keeps 0.
        setIRspCode(jceInputStream.read(this.iRspCode, 0, false));
    }

    public void setIRspCode(int iRspCode) {
        this.iRspCode = iRspCode;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iRspCode, 0);
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The flags are ignored; only the JCE bytes from writeTo reach the Parcel.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className() {
        return "HUYA.StopVoteRsp";
    }
}

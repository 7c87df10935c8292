/*
 * Holds the pay response code returned for a gift consumption call and encodes it as a JCE struct
 * with the code at tag 0. The same encoding backs the Parcelable support: writeToParcel stores the
 * JCE bytes and CREATOR feeds them back through readFrom. Because of that, any tag change must be
 * made in writeTo and readFrom together.
 */
package com.duowan.ActLoveLantern;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ActConsumeGiftRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decoding relies on the no-argument constructor producing an instance with iPayRespCode 0
     * before readFrom fills it in.
     */
    public static final Creator<ActConsumeGiftRsp> CREATOR = new Creator<ActConsumeGiftRsp>() {

        public ActConsumeGiftRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            ActConsumeGiftRsp actConsumeGiftRsp = new ActConsumeGiftRsp();
            actConsumeGiftRsp.readFrom(jceInputStream);
            return actConsumeGiftRsp;
        }

        public ActConsumeGiftRsp[] newArray(int size) {
            return new ActConsumeGiftRsp[size];
        }
    };
    public int iPayRespCode = 0;

    public ActConsumeGiftRsp() {
        setIPayRespCode(this.iPayRespCode);
    }

    public ActConsumeGiftRsp(int iPayRespCode) {
        setIPayRespCode(iPayRespCode);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iPayRespCode, 0);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Reads tag 0 as optional with the current value given as the default; for a fresh
        // instance built by CREATOR that default is 0.
        setIPayRespCode(jceInputStream.read(this.iPayRespCode, 0, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.iPayRespCode, "iPayRespCode");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ActConsumeGiftRsp.class != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.iPayRespCode, ((ActConsumeGiftRsp) obj).iPayRespCode);
    }

    @Override
    public int hashCode() {
        // Wraps the single field hash in an array so the result follows the same Arrays.hashCode
        // scheme as the multi-field structs.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iPayRespCode)});
    }

    public String className() {
        return "ActLoveLantern.ActConsumeGiftRsp";
    }

    public String fullClassName() {
        return "com.duowan.ActLoveLantern.ActConsumeGiftRsp";
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public int getIPayRespCode() {
        return this.iPayRespCode;
    }

    public void setIPayRespCode(int iPayRespCode) {
        this.iPayRespCode = iPayRespCode;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}

/*
 * Holds a response with a message string at tag 0 and an int type at tag 1. It converts to and
 * from JCE bytes and is carried in Android parcels as those bytes. The constructors and readFrom
 * assign both fields through setSMessage and setIType, so the setters see every change made inside
 * this class.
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

public class GetACRecvMsgSettingRsp extends JceStruct implements Cloneable, Parcelable {
    public String sMessage = "";
    public int iType = 0;

    /**
     * Passes the current defaults, an empty string and 0, back through the setters. The values
     * stay the same, but the setters are still called.
     */
    public GetACRecvMsgSettingRsp() {
        setSMessage(this.sMessage);
        setIType(this.iType);
    }

    /**
     * Stores message as given. A null message is kept, and writeTo later skips it.
     */
    public GetACRecvMsgSettingRsp(String message, int type) {
        setSMessage(message);
        setIType(type);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // Writes sMessage only when it is non-null. iType at tag 1 is always written, even when it
        // is 0.
        String message = this.sMessage;
        if (message != null) {
            jceOutputStream.write(message, 0);
        }
        jceOutputStream.write(this.iType, 1);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Both tags are optional. For tag 1 the current iType is the fallback, so a missing tag
        // keeps the existing value, which is 0 on a fresh object.
        setSMessage(jceInputStream.readString(0, false));
        setIType(jceInputStream.read(this.iType, 1, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sMessage, "sMessage");
        jceDisplayer.display(this.iType, "iType");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares exact classes, so an instance of a subclass never equals an instance of this
        // type.
        if (obj == null || GetACRecvMsgSettingRsp.class != obj.getClass()) {
            return false;
        }
        GetACRecvMsgSettingRsp getACRecvMsgSettingRsp = (GetACRecvMsgSettingRsp) obj;
        return JceUtil.equals(this.sMessage, getACRecvMsgSettingRsp.sMessage) && JceUtil.equals(this.iType, getACRecvMsgSettingRsp.iType);
    }

    @Override
    public int hashCode() {
        // Folds the two hashes as 31 * (31 + h0) + h1, where h0 comes from sMessage and h1 from
        // iType, the same fields that equals checks.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.iType)});
    }

    public void setSMessage(String message) {
        this.sMessage = message;
    }

    public String getSMessage() {
        return this.sMessage;
    }

    public void setIType(int type) {
        this.iType = type;
    }

    public int getIType() {
        return this.iType;
    }

    public String className() {
        return "HUYA.GetACRecvMsgSettingRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetACRecvMsgSettingRsp";
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Stores the writeTo output as a single byte array in the parcel. The flags argument is
        // not used.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<GetACRecvMsgSettingRsp> CREATOR = new Parcelable.Creator<GetACRecvMsgSettingRsp>() {
        @Override
        public GetACRecvMsgSettingRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetACRecvMsgSettingRsp getACRecvMsgSettingRsp = new GetACRecvMsgSettingRsp();
            getACRecvMsgSettingRsp.readFrom(jceInputStream);
            return getACRecvMsgSettingRsp;
        }

        @Override
        public GetACRecvMsgSettingRsp[] newArray(int size) {
            return new GetACRecvMsgSettingRsp[size];
        }
    };
}

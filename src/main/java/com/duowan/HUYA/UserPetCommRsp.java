/*
 * Carries an int code and a string message, encoded in JCE under tags 0 and 1. Both constructors
 * and readFrom assign the fields through setICode and setSMsg. Any behaviour added to those
 * setters therefore also applies to decoded values and to constructor arguments. The Parcelable
 * methods wrap the JCE encoding in a single byte array and rebuild the object from a default
 * instance.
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

public class UserPetCommRsp extends JceStruct implements Cloneable, Parcelable {
    public int iCode;
    public String sMsg;

    @Override // java.lang.Object
    public Object clone() {
        try {
            return (UserPetCommRsp) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iCode, "iCode");
        jceDisplayer.display(this.sMsg, "sMsg");
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The classes must match exactly, so a subclass instance never compares equal.
        if (obj == null || UserPetCommRsp.class != obj.getClass()) {
            return false;
        }
        UserPetCommRsp userPetCommRsp = (UserPetCommRsp) obj;
        return JceUtil.equals(this.iCode, userPetCommRsp.iCode) && JceUtil.equals(this.sMsg, userPetCommRsp.sMsg);
    }

    public int getICode() {
        return this.iCode;
    }

    public String getSMsg() {
        return this.sMsg;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // For example, the fold starts with 31*1 + JceUtil.hashCode(iCode). That result is
        // multiplied by 31 and the message hash is added.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sMsg)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // The decoded values go through the setters. The current iCode is the fallback if tag 0 is
        // absent.
        setICode(jceInputStream.read(this.iCode, 0, false));
        // The message is read by tag only, with no current value passed in as a fallback.
        setSMsg(jceInputStream.readString(1, false));
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public void setSMsg(String sMsg) {
        this.sMsg = sMsg;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iCode, 0);
        String sMsg = this.sMsg;
        // A null message is skipped, so tag 1 is missing from the output instead of being an empty
        // string.
        if (sMsg != null) {
            jceOutputStream.write(sMsg, 1);
        }
    }

    public UserPetCommRsp() {
        this.iCode = 0;
        this.sMsg = "";
        // The default values are passed back through the setters, so the setters run even when no
        // arguments are given.
        setICode(this.iCode);
        setSMsg(this.sMsg);
    }

    public UserPetCommRsp(int iCode, String sMsg) {
        this.iCode = 0;
        this.sMsg = "";
        // The direct assignments just above are replaced straight away through the setters, and a
        // null message is stored as given.
        setICode(iCode);
        setSMsg(sMsg);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The whole object travels as one JCE-encoded byte array, which createFromParcel reads
        // back with createByteArray.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<UserPetCommRsp> CREATOR = new Parcelable.Creator<UserPetCommRsp>() {

        @Override // android.os.Parcelable.Creator
        public UserPetCommRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            // Decoding starts from a default instance, so a missing tag 0 leaves the code at zero.
            UserPetCommRsp userPetCommRsp = new UserPetCommRsp();
            userPetCommRsp.readFrom(jceInputStream);
            return userPetCommRsp;
        }

        @Override // android.os.Parcelable.Creator
        public UserPetCommRsp[] newArray(int size) {
            return new UserPetCommRsp[size];
        }
    };

    public String className() {
        // className leaves off the package prefix that fullClassName includes.
        return "HUYA.UserPetCommRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UserPetCommRsp";
    }
}

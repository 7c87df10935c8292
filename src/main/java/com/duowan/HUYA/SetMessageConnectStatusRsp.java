/*
 * Carries a result made of an integer code at tag 0 and a message string at tag 1, encoded through
 * the Jce stream classes. writeTo and readFrom are the two halves of that encoding. writeToParcel
 * and CREATOR wrap them so that an instance crosses Android Parcel boundaries as one byte array.
 * equals, hashCode and display all walk the same two fields, so adding a field means updating each
 * of these methods.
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

public class SetMessageConnectStatusRsp extends JceStruct implements Cloneable, Parcelable {
    public int iCode = 0;
    @Nullable
    public String sMsg = "";
    /**
     * Rebuilds an instance from the byte array written by writeToParcel. The bytes are handed to a
     * fresh JceInputStream and decoded by readFrom, so this side and writeToParcel must agree on
     * tag numbers and types.
     */
    public static final Parcelable.Creator<SetMessageConnectStatusRsp> CREATOR = new Parcelable.Creator<SetMessageConnectStatusRsp>() {
        @Override
        public SetMessageConnectStatusRsp createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            SetMessageConnectStatusRsp setMessageConnectStatusRsp = new SetMessageConnectStatusRsp();
            setMessageConnectStatusRsp.readFrom(jceInputStream);
            return setMessageConnectStatusRsp;
        }

        @Override
        public SetMessageConnectStatusRsp[] newArray(int size) {
            return new SetMessageConnectStatusRsp[size];
        }
    };

    public SetMessageConnectStatusRsp() {
    }

    public SetMessageConnectStatusRsp(int iCode, String sMsg) {
        this.iCode = iCode;
        this.sMsg = sMsg;
    }

    public String className() {
        return "HUYA.SetMessageConnectStatusRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SetMessageConnectStatusRsp";
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iCode, 0);
        // A null message is left out rather than written, so tag 1 is absent from the bytes, while
        // iCode is written in every case.
        if (this.sMsg != null) {
            jceOutputStream.write(this.sMsg, 1);
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iCode, "iCode");
        jceDisplayer.display(this.sMsg, "sMsg");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SetMessageConnectStatusRsp.class != obj.getClass()) {
            return false;
        }
        SetMessageConnectStatusRsp setMessageConnectStatusRsp = (SetMessageConnectStatusRsp) obj;
        return JceUtil.equals(this.iCode, setMessageConnectStatusRsp.iCode) && JceUtil.equals(this.sMsg, setMessageConnectStatusRsp.sMsg);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode combines the per-field hashes by position as 31 * (31 + h(iCode)) +
        // h(sMsg) in int arithmetic, so swapping values between the fields changes the result.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sMsg)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.iCode = jceInputStream.read(this.iCode, 0, false);
        this.sMsg = jceInputStream.readString(1, false);
    }

    @Override
    public Object clone() {
        try {
            // Object.clone gives a shallow copy, so the String reference is shared, which strings
            // tolerate because they are immutable. The method returns null only if cloning throws.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}

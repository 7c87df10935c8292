/*
 * Holds a message string at JCE tag 0 and an int setting at tag 1. writeTo and readFrom encode and
 * decode these tags in the same order. The Parcelable methods carry the encoded bytes through an
 * Android Parcel, so any tag change must be made in both writeTo and readFrom. Both fields are
 * plain values, so no static decode template is needed.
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

public class GetApplyMasterSeatPrivilegeRsp extends JceStruct implements Cloneable, Parcelable {

    public static final Parcelable.Creator<GetApplyMasterSeatPrivilegeRsp> CREATOR = new Parcelable.Creator<GetApplyMasterSeatPrivilegeRsp>() {
        @Override
        public GetApplyMasterSeatPrivilegeRsp createFromParcel(Parcel parcel) {
            // Rebuilds the object by decoding the byte array that writeToParcel stored.
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GetApplyMasterSeatPrivilegeRsp rsp = new GetApplyMasterSeatPrivilegeRsp();
            rsp.readFrom(stream);
            return rsp;
        }
        @Override
        public GetApplyMasterSeatPrivilegeRsp[] newArray(int size) {
            return new GetApplyMasterSeatPrivilegeRsp[size];
        }
    };

    @Nullable
    public String sMessage = "";
    public int iSetting = 0;

    public GetApplyMasterSeatPrivilegeRsp() {

    }

    public Object clone() {
        Object result = null;

        try {
            // Fields are copied shallowly. The String is immutable and iSetting is a primitive, so
            // later changes to one copy's fields cannot affect the other.
            result = (GetApplyMasterSeatPrivilegeRsp)super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return result;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.sMessage, "sMessage");
        displayer.display(this.iSetting, "iSetting");
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o == null) {
            return false;
        } else if(GetApplyMasterSeatPrivilegeRsp.class != o.getClass()) {
            return false;
        } else {
            GetApplyMasterSeatPrivilegeRsp other = (GetApplyMasterSeatPrivilegeRsp)o;
            // Both sMessage and iSetting must match. hashCode uses the same two fields, so equal
            // objects hash alike.
            return !JceUtil.equals(this.sMessage, other.sMessage)?false:!JceUtil.equals(this.iSetting, other.iSetting)?false:true;
        }
    }

    public int hashCode() {
        int[] hashes = new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.iSetting)};
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream stream) {
        // The false flag keeps tag 0 optional, so decoding continues when the message is absent.
        this.sMessage = stream.readString(0, false);
        // The current iSetting is the fallback when tag 1 is missing, so a fresh object keeps 0.
        this.iSetting = stream.read(this.iSetting, 1, false);
    }

    public void writeTo(JceOutputStream stream) {
        // A null message is left out. iSetting is always written, even when it is 0.
        if(null != this.sMessage) {
            stream.write(this.sMessage, 0);
        }

        stream.write(this.iSetting, 1);
    }

    public GetApplyMasterSeatPrivilegeRsp(String sMessage, int iSetting) {
        this.sMessage = sMessage;
        this.iSetting = iSetting;
    }

    public String className() {
        return "HUYA.GetApplyMasterSeatPrivilegeRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetApplyMasterSeatPrivilegeRsp";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }
}

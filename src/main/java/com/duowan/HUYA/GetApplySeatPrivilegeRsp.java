/*
 * Holds a message string at JCE tag 0 and an int state at tag 1. writeTo encodes these fields and
 * readFrom decodes them. writeToParcel and CREATOR reuse those two methods, so a Parcel carries
 * only the encoded bytes and any field change affects both paths.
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

public class GetApplySeatPrivilegeRsp extends JceStruct implements Cloneable, Parcelable {

    public static final Parcelable.Creator<GetApplySeatPrivilegeRsp> CREATOR = new Parcelable.Creator<GetApplySeatPrivilegeRsp>() {
        @Override
        public GetApplySeatPrivilegeRsp createFromParcel(Parcel parcel) {
            // Expects exactly the byte array that writeToParcel wrote.
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GetApplySeatPrivilegeRsp rsp = new GetApplySeatPrivilegeRsp();
            rsp.readFrom(stream);
            return rsp;
        }
        @Override
        public GetApplySeatPrivilegeRsp[] newArray(int size) {
            return new GetApplySeatPrivilegeRsp[size];
        }
    };

    @Nullable
    public String sMessage = "";
    public int iState = 0;

    public GetApplySeatPrivilegeRsp() {

    }

    public Object clone() {
        Object result = null;

        try {
            // Shallow copy: the String is immutable and iState is a primitive, so changing a field
            // on one copy never changes the other.
            result = (GetApplySeatPrivilegeRsp)super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return result;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.sMessage, "sMessage");
        displayer.display(this.iState, "iState");
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o == null) {
            return false;
        } else if(GetApplySeatPrivilegeRsp.class != o.getClass()) {
            return false;
        } else {
            GetApplySeatPrivilegeRsp other = (GetApplySeatPrivilegeRsp)o;
            // Equality requires both sMessage and iState to match, the same fields that hashCode
            // hashes.
            return !JceUtil.equals(this.sMessage, other.sMessage)?false:!JceUtil.equals(this.iState, other.iState)?false:true;
        }
    }

    public int hashCode() {
        int[] hashes = new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.iState)};
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream stream) {
        // Both tags are read as optional. A missing tag 1 leaves iState at its current value,
        // which is 0 for a fresh object.
        this.sMessage = stream.readString(0, false);
        this.iState = stream.read(this.iState, 1, false);
    }

    public void writeTo(JceOutputStream stream) {
        // A null message is omitted. iState is always written, so tag 1 appears in every encoding.
        if(null != this.sMessage) {
            stream.write(this.sMessage, 0);
        }

        stream.write(this.iState, 1);
    }

    public GetApplySeatPrivilegeRsp(String sMessage, int iState) {
        this.sMessage = sMessage;
        this.iState = iState;
    }

    public String className() {
        return "HUYA.GetApplySeatPrivilegeRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetApplySeatPrivilegeRsp";
    }

    /**
     * Returns 0 because the parcel holds only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }
}

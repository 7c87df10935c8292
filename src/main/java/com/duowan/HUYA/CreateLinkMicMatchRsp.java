/*
 * Holds an integer result and a message, and converts them to and from Jce tags 0 and 1.
 * Parcelling goes through the same byte form: writeToParcel stores the output of writeTo, and
 * CREATOR rebuilds an instance by passing those bytes to readFrom. Both parts must keep the same
 * tag per field.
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

public class CreateLinkMicMatchRsp
        extends JceStruct implements Cloneable, Parcelable {
    /**
     * A primitive, so writeTo always emits it at tag 1's predecessor, tag 0.
     */
    public int iResult = 0;
    @Nullable
    public String sMessage = "";

    public CreateLinkMicMatchRsp() {
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder paramStringBuilder, int paramInt) {
        JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
        localJceDisplayer.display(this.iResult, "iResult");
        localJceDisplayer.display(this.sMessage, "sMessage");
    }

    /**
     * Checks the exact class, then compares iResult and sMessage through JceUtil, the same pair
     * hashCode combines.
     */
    public boolean equals(Object paramObject) {
        if (this == paramObject) {
            return true;
        }
        if (paramObject == null) {
            return false;
        }
        if (CreateLinkMicMatchRsp.class != paramObject.getClass()) {
            return false;
        }
        CreateLinkMicMatchRsp localCreateLinkMicMatchRsp = (CreateLinkMicMatchRsp) paramObject;
        return (JceUtil.equals(this.iResult, localCreateLinkMicMatchRsp.iResult)) && (JceUtil.equals(this.sMessage, localCreateLinkMicMatchRsp.sMessage));
    }

    /**
     * With hashes a and b the result is 31*(31+a)+b, so swapping the two entries changes the hash.
     */
    public int hashCode() {
        int[] arrayOfInt = new int[2];
        arrayOfInt[0] = JceUtil.hashCode(this.iResult);
        arrayOfInt[1] = JceUtil.hashCode(this.sMessage);
        return Arrays.hashCode(arrayOfInt);
    }

    /**
     * Neither field needs a prototype: the int is read through a typed overload and the string
     * through readString, both passed as not required.
     */
    public void readFrom(JceInputStream paramJceInputStream) {
        this.iResult = paramJceInputStream.read(this.iResult, 0, false);
        this.sMessage = paramJceInputStream.readString(1, false);
    }

    public void writeTo(JceOutputStream paramJceOutputStream) {
        paramJceOutputStream.write(this.iResult, 0);
        if (null != this.sMessage) {
            paramJceOutputStream.write(this.sMessage, 1);
        }
    }

    /**
     * Stores both values as given; sMessage may be null here.
     */
    public CreateLinkMicMatchRsp(int paramInt, String paramString) {
        this.iResult = paramInt;
        this.sMessage = paramString;
    }

    public String className() {
        return "HUYA.CreateLinkMicMatchRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CreateLinkMicMatchRsp";
    }


    public int describeContents() {
        return 0;
    }

    /**
     * flags is unused; the parcel holds only the byte array made by writeTo.
     */
    public void writeToParcel(Parcel paramParcel, int flags) {
        JceOutputStream localJceOutputStream = new JceOutputStream();
        writeTo(localJceOutputStream);
        paramParcel.writeByteArray(localJceOutputStream.toByteArray());
    }

    public static final Creator<CreateLinkMicMatchRsp> CREATOR = new Creator<CreateLinkMicMatchRsp>() {
        // createByteArray must read the array that writeToParcel wrote, and readFrom then fills a
        // new instance from it.
        public CreateLinkMicMatchRsp createFromParcel(Parcel paramParcel) {
            JceInputStream localJceInputStream = new JceInputStream();
            byte[] arrayOfByte = paramParcel.createByteArray();
            localJceInputStream.warp(arrayOfByte);
            CreateLinkMicMatchRsp localCreateLinkMicMatchRsp = new CreateLinkMicMatchRsp();
            localCreateLinkMicMatchRsp.readFrom(localJceInputStream);
            return localCreateLinkMicMatchRsp;
        }

        public CreateLinkMicMatchRsp[] newArray(int paramInt) {
            return new CreateLinkMicMatchRsp[paramInt];
        }
    };
}

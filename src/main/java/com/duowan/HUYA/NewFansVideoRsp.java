/*
 * Holds one optional text message and converts it between the Jce tagged binary form and an
 * Android Parcel. readFrom and writeTo both map sMessage to tag 1. writeToParcel runs writeTo into
 * a fresh JceOutputStream and stores the result as a single byte array, and CREATOR reads that
 * array back through readFrom, so both parcel directions depend on the same tag layout.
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

public class NewFansVideoRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance from a parcel written by writeToParcel; the parcel must hold the byte
     * array that writeTo produced, which is wrapped in a stream and decoded by readFrom.
     */
    public static final Creator<NewFansVideoRsp> CREATOR = new Creator<NewFansVideoRsp>() {
        public NewFansVideoRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            NewFansVideoRsp rsp = new NewFansVideoRsp();
            rsp.readFrom(stream);
            return rsp;
        }

        public NewFansVideoRsp[] newArray(int size) {
            return new NewFansVideoRsp[size];
        }
    };
    @Nullable
    public String sMessage = "";

    public NewFansVideoRsp() {
    }

    public NewFansVideoRsp(String sMessage) {
        this.sMessage = sMessage;
    }

    /**
     * Returns null instead of throwing when the superclass refuses to clone.
     */
    public Object clone() {
        try {
            Object copy = super.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder builder, int level) {
        new JceDisplayer(builder, level).display(this.sMessage, "sMessage");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact same class, so an instance of a subclass never equals a
        // NewFansVideoRsp.
        if ((o == null) || (NewFansVideoRsp.class != o.getClass())) {
            return false;
        }
        NewFansVideoRsp other = (NewFansVideoRsp) o;
        return JceUtil.equals(this.sMessage, other.sMessage);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage)});
    }

    public void readFrom(JceInputStream stream) {
        // Tag 1 is read as optional, so a stream that lacks it does not fail here.
        this.sMessage = stream.readString(1, false);
    }

    public void writeTo(JceOutputStream stream) {
        // A null message writes nothing, so tag 1 is then absent from the encoded bytes.
        if (this.sMessage != null) {
            stream.write(this.sMessage, 1);
        }
    }
    
    public String className() {
        return "HUYA.NewFansVideoRsp";
    }
    
    public String fullClassName() {
        return "com.duowan.HUYA.NewFansVideoRsp";
    }
    
    public int describeContents() {
        return 0;
    }
    
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }
}

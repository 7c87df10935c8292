/*
 * Holds one optional message string under JCE tag 0, and carries it across Android components by
 * putting its JCE bytes into a Parcel. writeToParcel relies on writeTo and CREATOR relies on
 * readFrom, so one tag layout serves both paths.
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

public class ReportSwipeLiveEventRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sMessage = "";

    public ReportSwipeLiveEventRsp() {
    }

    public ReportSwipeLiveEventRsp(String sMessage) {
        this.sMessage = sMessage;
    }

    /**
     * Shallow copy through Object.clone; the String is shared, and null is returned if super.clone
     * throws.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public String className() {
        return "HUYA.ReportSwipeLiveEventRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ReportSwipeLiveEventRsp";
    }

    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.sMessage, "sMessage");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null != o && ReportSwipeLiveEventRsp.class == o.getClass()) {
            ReportSwipeLiveEventRsp other = (ReportSwipeLiveEventRsp) o;
            // Only sMessage decides equality, and an object of any other class, subclasses
            // included, never matches.
            return JceUtil.equals(this.sMessage, other.sMessage);
        } else {
            return false;
        }
    }

    public int hashCode() {
        // A one-element Arrays.hashCode equals 31 + h, so a field hash of 7 gives 38.
        int[] hashes = new int[]{JceUtil.hashCode(this.sMessage)};
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream stream) {
        // The tag is optional, so an empty or short stream does not throw here.
        this.sMessage = stream.readString(0, false);
    }

    public void writeTo(JceOutputStream stream) {
        // A null message is left out of the encoding entirely instead of being written as an empty
        // string.
        if (null != this.sMessage) {
            stream.write(this.sMessage, 0);
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The flags are unused; the Parcel stores only the bytes produced by writeTo.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Creator<ReportSwipeLiveEventRsp> CREATOR = new Creator<ReportSwipeLiveEventRsp>() {
        // Same order as writeToParcel in reverse: byte array, wrapped stream, then readFrom into a
        // new instance.
        public ReportSwipeLiveEventRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            ReportSwipeLiveEventRsp rsp = new ReportSwipeLiveEventRsp();
            rsp.readFrom(stream);
            return rsp;
        }

        public ReportSwipeLiveEventRsp[] newArray(int size) {
            return new ReportSwipeLiveEventRsp[size];
        }
    };
}

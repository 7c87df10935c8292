/*
 * Holds the reply to an end-meeting request: one optional message string under JCE tag 0. writeTo
 * emits the tag only when sMessage is non-null, and readFrom reads it as optional. The Parcelable
 * methods pass the same JCE bytes through a Parcel byte array, so both transports share one
 * encoding. equals and hashCode depend on sMessage alone.
 */
package com.duowan.PrivateCall;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class EndMeetingRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sMessage = "";

    public EndMeetingRsp() {
    }

    public EndMeetingRsp(String sMessage) {
        this.sMessage = sMessage;
    }

    public Object clone() {
        Object o = null;
        try {
            // If cloning fails, o stays null and null is returned.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "PrivateCall.EndMeetingRsp";
    }

    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.sMessage, "sMessage");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Compares exact classes, so subclasses never compare equal.
        if (o == null || EndMeetingRsp.class != o.getClass()) {
            return false;
        }
        EndMeetingRsp other = (EndMeetingRsp) o;
        if (!JceUtil.equals(this.sMessage, other.sMessage)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Puts the single field hash in an array so the result follows the same Arrays.hashCode
        // scheme as the multi-field structs.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage)});
    }

    public String fullClassName() {
        return "com.duowan.PrivateCall.EndMeetingRsp";
    }


    public void readFrom(JceInputStream _is) {
        // Read as optional, so a stream with no tag 0 does not throw.
        this.sMessage = _is.readString(0, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        String sMessage = this.sMessage;
        // A null message writes nothing; an empty string still writes tag 0.
        if (sMessage != null) {
            _os.write(sMessage, 0);
        }
    }


    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        this.writeTo(outputStream);
        byte[] bytes = outputStream.toByteArray();
        // flags are unused; the encoded message travels as one byte array that createFromParcel
        // reads back.
        parcel.writeByteArray(bytes);
    }


    public static final Creator<EndMeetingRsp> CREATOR = new Creator<EndMeetingRsp>() {
        @Override
        public EndMeetingRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            // The bytes must come from writeToParcel, because they are decoded as the JCE layout
            // that writeTo produces.
            inputStream.warp(bytes);
            EndMeetingRsp rsp = new EndMeetingRsp();
            rsp.readFrom(inputStream);
            return rsp;
        }

        @Override
        public EndMeetingRsp[] newArray(int size) {
            return new EndMeetingRsp[size];
        }
    };
}

/*
 * Wraps a single message string as tag 0 of a Jce struct and lets it travel through Android
 * Parcels. writeToParcel encodes the struct with writeTo into a byte array, and CREATOR decodes
 * that array with readFrom into a new instance, so both methods must agree on tag 0. equals,
 * hashCode and display cover only sMessage.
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

/**
 * 结束会议响应
 */
public class EndMeetingRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * Expects exactly the byte array that writeToParcel stored.
     */
    public static final Creator<EndMeetingRsp> CREATOR = new Creator<EndMeetingRsp>() {
        @Override
        public EndMeetingRsp createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            EndMeetingRsp data = new EndMeetingRsp();
            data.readFrom(jceInputStream);
            return data;
        }

        @Override
        public EndMeetingRsp[] newArray(int size) {
            return new EndMeetingRsp[size];
        }
    };

    /** 响应信息 */
    @Nullable
    public String sMessage = "";

    public EndMeetingRsp() {

    }

    /**
     * Delegates to super.clone and yields null if CloneNotSupportedException is raised.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int l) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, l);
        jceDisplayer.display(this.sMessage, "sMessage");
    }

    /**
     * Requires the exact runtime class and compares sMessage with JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || EndMeetingRsp.class != o.getClass()) {
            return false;
        }
        EndMeetingRsp t = (EndMeetingRsp) o;
        return JceUtil.equals(this.sMessage, t.sMessage);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.sMessage)
        });
    }

    /**
     * Replaces sMessage with whatever the stream returns for tag 0.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.sMessage = jceInputStream.readString(0, false);
    }

    /**
     * Writes nothing when sMessage is null, so the output then has no tag 0.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (null != this.sMessage) {
            jceOutputStream.write(this.sMessage, 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        byte[] bytes = jceOutputStream.toByteArray();
        dest.writeByteArray(bytes);
    }

    /**
     * Accepts null, which writeTo later leaves out.
     */
    public EndMeetingRsp(String sMessage) {
        this.sMessage = sMessage;
    }

    public String className() {
        return "HUYA.EndMeetingRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.EndMeetingRsp";
    }
}

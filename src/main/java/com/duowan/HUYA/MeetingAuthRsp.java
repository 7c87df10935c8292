/*
 * Models the outcome of an authentication check: an integer result, a message and a password
 * string, laid out as JCE tags 0, 1 and 2. readFrom and writeTo define the wire layout. The
 * Parcelable methods reuse that layout by turning the struct into one JCE byte array and back.
 * equals, hashCode and display cover the same three fields in tag order, so adding a field means
 * updating all of them together.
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
 * 互动会议权限验证的结果
 */
public class MeetingAuthRsp extends JceStruct implements Cloneable, Parcelable {

    public int iResult = 0;
    @Nullable
    public String sMessage = "";
    @Nullable
    public String sPassword = "";

    public MeetingAuthRsp() {
    }

    public MeetingAuthRsp(
            int iResult,
            String sMessage,
            String sPassword) {
        this.iResult = iResult;
        this.sMessage = sMessage;
        this.sPassword = sPassword;
    }

    @Override
    public Object clone() {
        // A CloneNotSupportedException from the superclass is swallowed, leaving null as the
        // result.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.MeetingAuthRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MeetingAuthRsp";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iResult, "iResult");
        jceDisplayer.display(this.sMessage, "sMessage");
        jceDisplayer.display(this.sPassword, "sPassword");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || this.getClass() != o.getClass()) {
            return false;
        }
        MeetingAuthRsp t = (MeetingAuthRsp) o;
        return (JceUtil.equals(this.iResult, t.iResult))
                && (JceUtil.equals(this.sMessage, t.sMessage))
                && (JceUtil.equals(this.sPassword, t.sPassword));
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the three field hashes. With field hashes 1, 2 and 3 the result is
        // 31*(31*(31+1)+2)+3 = 30817.
        int[] arr = new int[3];

        arr[0] = JceUtil.hashCode(this.iResult);
        arr[1] = JceUtil.hashCode(this.sMessage);
        arr[2] = JceUtil.hashCode(this.sPassword);
        return Arrays.hashCode(arr);
    }

    public void readFrom(JceInputStream jceInputStream) {
        // iResult is passed its own current value as the fallback for a missing tag 0; both
        // strings are read as optional.
        this.iResult = jceInputStream.read(this.iResult, 0, false);
        this.sMessage = jceInputStream.readString(1, false);
        this.sPassword = jceInputStream.readString(2, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // iResult is written unconditionally. The strings are skipped when null, so a decoder then
        // sees no tag 1 or 2.
        jceOutputStream.write(this.iResult, 0);
        if (null != this.sMessage) {
            jceOutputStream.write(this.sMessage, 1);
        }
        if (null != this.sPassword) {
            jceOutputStream.write(this.sPassword, 2);
        }
    }

    public static final Parcelable.Creator<MeetingAuthRsp> CREATOR = new Parcelable.Creator<MeetingAuthRsp>() {
        @Override
        public MeetingAuthRsp[] newArray(final int size) {
            return new MeetingAuthRsp[size];
        }

        @Override
        public MeetingAuthRsp createFromParcel(final Parcel source) {
            byte[] buf = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            MeetingAuthRsp jceStruct = new MeetingAuthRsp();
            jceStruct.readFrom(jis);
            return jceStruct;
        }
    };

    /**
     * Each parcel write builds a fresh JceOutputStream, so no encoding state carries over between
     * calls.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public int describeContents() {
        return 0;
    }
}

/*
 * Holds a two-string response, a message and an action URL, that moves between JCE binary form and
 * Android parcels. writeTo and readFrom map the fields to tags 0 and 1, and the parcel path reuses
 * them. writeToParcel encodes the struct into one byte array, and CREATOR.createFromParcel decodes
 * that array back through readFrom. equals, hashCode and display all walk the same two fields, so
 * a new field has to be added to each of them.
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
 * 互动会议交互响应结果
 */
public class MeetingActionRsp extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public String sMessage = "";
    @Nullable
    public String sActionUrl = "";

    public MeetingActionRsp() {
    }

    public MeetingActionRsp(
            String sMessage,
            String sActionUrl) {
        this.sMessage = sMessage;
        this.sActionUrl = sActionUrl;
    }

    @Override
    public Object clone() {
        // Returns null instead of throwing when the superclass raises CloneNotSupportedException.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.MeetingActionRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MeetingActionRsp";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sMessage, "sMessage");
        jceDisplayer.display(this.sActionUrl, "sActionUrl");
    }


    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || this.getClass() != o.getClass()) {
            return false;
        }
        MeetingActionRsp t = (MeetingActionRsp) o;
        return (JceUtil.equals(this.sMessage, t.sMessage))
                && (JceUtil.equals(this.sActionUrl, t.sActionUrl));
    }

    @Override
    public int hashCode() {
        // Combines the per-field hashes with Arrays.hashCode, so for hashes a and b the result is
        // 961 + 31*a + b. It stays consistent with equals, which compares the same two fields.
        int[] arr = new int[2];

        arr[0] = JceUtil.hashCode(this.sMessage);
        arr[1] = JceUtil.hashCode(this.sActionUrl);
        return Arrays.hashCode(arr);
    }


    public void readFrom(JceInputStream jceInputStream) {
        // Tag numbers must stay in step with writeTo and with whatever peer encodes this struct;
        // both fields are read as optional.
        this.sMessage = jceInputStream.readString(0, false);
        this.sActionUrl = jceInputStream.readString(1, false);
    }


    public void writeTo(JceOutputStream jceOutputStream) {
        // Null strings are skipped rather than written, so the encoded bytes then carry no tag 0
        // or tag 1 at all.
        if (null != this.sMessage) {
            jceOutputStream.write(this.sMessage, 0);
        }
        if (null != this.sActionUrl) {
            jceOutputStream.write(this.sActionUrl, 1);
        }
    }

    public static final Parcelable.Creator<MeetingActionRsp> CREATOR = new Parcelable.Creator<MeetingActionRsp>() {
        @Override
        public MeetingActionRsp[] newArray(final int size) {
            return new MeetingActionRsp[size];
        }

        @Override
        public MeetingActionRsp createFromParcel(final Parcel source) {
            byte[] buf = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            MeetingActionRsp jceStruct = new MeetingActionRsp();
            jceStruct.readFrom(jis);
            return jceStruct;
        }
    };

    /**
     * Parcels carry the whole struct as a single JCE byte array, which createFromParcel reads back
     * with createByteArray; the two sides must stay symmetric.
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

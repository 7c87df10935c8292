/*
 * Response struct with one nullable string, sMessage, at Jce tag 0. Android parceling reuses the
 * Jce encoding: writeToParcel stores the writeTo bytes as one array, and CREATOR decodes that
 * array into a new instance through readFrom. equals and hashCode both depend only on sMessage.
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

public class SetAcUnsubscribeMsgNoticeSwitchRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Only a byte array crosses the parcel, so whatever writeTo leaves out is absent from the
     * rebuilt object as well.
     */
    public static final Creator<SetAcUnsubscribeMsgNoticeSwitchRsp> CREATOR = new Creator<SetAcUnsubscribeMsgNoticeSwitchRsp>() {
        @Override
        public SetAcUnsubscribeMsgNoticeSwitchRsp[] newArray(int size) {
            return new SetAcUnsubscribeMsgNoticeSwitchRsp[size];
        }

        @Override
        public SetAcUnsubscribeMsgNoticeSwitchRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            SetAcUnsubscribeMsgNoticeSwitchRsp setAcUnsubscribeMsgNoticeSwitchRsp = new SetAcUnsubscribeMsgNoticeSwitchRsp();
            setAcUnsubscribeMsgNoticeSwitchRsp.readFrom(jceInputStream);
            return setAcUnsubscribeMsgNoticeSwitchRsp;
        }
    };
    @Nullable
    public String sMessage = "";

    @Override
    public String className() {
        return "HUYA.SetAcUnsubscribeMsgNoticeSwitchRsp";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String fullClassName() {
        return "com.duowan.HUYA.SetAcUnsubscribeMsgNoticeSwitchRsp";
    }

    public int hashCode() {
        // Hashes only sMessage, the one field that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage)});
    }

    public SetAcUnsubscribeMsgNoticeSwitchRsp() {
    }

    public SetAcUnsubscribeMsgNoticeSwitchRsp(String sMessage) {
        this.sMessage = sMessage;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            // Yields null instead of throwing when the superclass cannot clone, so callers must
            // handle a null copy.
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.sMessage, "sMessage");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An exact class comparison, so instances of subclasses never count as equal.
        if (obj == null || SetAcUnsubscribeMsgNoticeSwitchRsp.class != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.sMessage, ((SetAcUnsubscribeMsgNoticeSwitchRsp) obj).sMessage);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The false argument requests tag 0 as optional; the value returned by the stream is
        // stored directly in the field.
        this.sMessage = jceInputStream.readString(0, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        String sMessage = this.sMessage;
        // Writes tag 0 only for a non-null message, so a null sMessage yields an encoding without
        // fields.
        if (sMessage != null) {
            jceOutputStream.write(sMessage, 0);
        }
    }
}

/*
 * Response struct with a single nullable string, sMessage, stored at Jce tag 0. Android parceling
 * reuses the Jce path: writeToParcel writes the writeTo output as one byte array, and CREATOR
 * turns that array back into a new instance through readFrom. equals and hashCode both look only
 * at sMessage.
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

public class SetAcUnsubscribeMsgNoticeMethodRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * The parcel holds only the Jce byte array, so createFromParcel rebuilds the object from
     * nothing except what writeTo produced.
     */
    public static final Creator<SetAcUnsubscribeMsgNoticeMethodRsp> CREATOR = new Creator<SetAcUnsubscribeMsgNoticeMethodRsp>() {
        @Override
        public SetAcUnsubscribeMsgNoticeMethodRsp[] newArray(int size) {
            return new SetAcUnsubscribeMsgNoticeMethodRsp[size];
        }

        @Override
        public SetAcUnsubscribeMsgNoticeMethodRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            SetAcUnsubscribeMsgNoticeMethodRsp setAcUnsubscribeMsgNoticeMethodRsp = new SetAcUnsubscribeMsgNoticeMethodRsp();
            setAcUnsubscribeMsgNoticeMethodRsp.readFrom(jceInputStream);
            return setAcUnsubscribeMsgNoticeMethodRsp;
        }
    };
    @Nullable
    public String sMessage = "";

    @Override
    public String className() {
        return "HUYA.SetAcUnsubscribeMsgNoticeMethodRsp";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String fullClassName() {
        return "com.duowan.HUYA.SetAcUnsubscribeMsgNoticeMethodRsp";
    }

    public int hashCode() {
        // Built from the one field that equals compares, so equal instances hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage)});
    }

    public SetAcUnsubscribeMsgNoticeMethodRsp() {
    }

    public SetAcUnsubscribeMsgNoticeMethodRsp(String sMessage) {
        this.sMessage = sMessage;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            // Yields null rather than propagating the exception, so a null return means no copy
            // was made.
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
        // The exact class check means a subclass instance is never equal to this one, even with
        // the same sMessage.
        if (obj == null || SetAcUnsubscribeMsgNoticeMethodRsp.class != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.sMessage, ((SetAcUnsubscribeMsgNoticeMethodRsp) obj).sMessage);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Assigns the field directly, without a setter; the false argument requests tag 0 as
        // optional.
        this.sMessage = jceInputStream.readString(0, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        String sMessage = this.sMessage;
        // Skipping null keeps tag 0 out of the byte stream, so the encoding of a null message
        // carries no fields.
        if (sMessage != null) {
            jceOutputStream.write(sMessage, 0);
        }
    }
}

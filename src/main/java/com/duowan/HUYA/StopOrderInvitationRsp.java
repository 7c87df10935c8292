/*
 * Holds one optional text message under JCE tag 0 and converts it to and from bytes with writeTo
 * and readFrom. The Parcelable methods carry those bytes inside a Parcel. A null message is left
 * out of the encoding entirely.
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

public class StopOrderInvitationRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<StopOrderInvitationRsp> CREATOR = new Parcelable.Creator<StopOrderInvitationRsp>() {
        public StopOrderInvitationRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            StopOrderInvitationRsp stopOrderInvitationRsp = new StopOrderInvitationRsp();
            stopOrderInvitationRsp.readFrom(jceInputStream);
            return stopOrderInvitationRsp;
        }

        public StopOrderInvitationRsp[] newArray(int size) {
            return new StopOrderInvitationRsp[size];
        }
    };
    /**
     * Starts as the empty string. Only the one-argument constructor or a direct assignment can
     * make it null, and readFrom stores whatever readString returns.
     */
    @Nullable
    public String sMessage = "";

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.sMessage, "sMessage");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Combines the class test and the message comparison in one condition. The cast runs only
        // after the exact class has matched.
        if (obj == null || StopOrderInvitationRsp.class != obj.getClass() || !JceUtil.equals(this.sMessage, ((StopOrderInvitationRsp) obj).sMessage)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Under Arrays.hashCode a single element hashes to 31+h, so a message hash of 0 gives 31.
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.sMessage))});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Tag 0 is read as optional, so a stream without it does not raise an error.
        this.sMessage = jceInputStream.readString(0, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        String message = this.sMessage;
        // Skipping null keeps writeTo from passing a null string to the stream.
        if (message != null) {
            jceOutputStream.write(message, 0);
        }
    }

    public StopOrderInvitationRsp() {
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public StopOrderInvitationRsp(String sMessage) {
        this.sMessage = sMessage;
    }

    /**
     * Returns the short name without the Java package prefix, which fullClassName adds as
     * com.duowan.
     */
    public String className() {
        return "HUYA.StopOrderInvitationRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.StopOrderInvitationRsp";
    }
}

/*
 * Wraps a single text field, sMsg, at JCE tag 0, with Parcel support that stores the JCE encoding
 * as a byte array. Inside the class every write to sMsg goes through setSMsg, and writeTo leaves
 * out the tag when sMsg is null.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class MsgNullAction extends JceStruct implements Cloneable, Parcelable {
    /**
     * Reverse of writeToParcel: it unwraps the byte array and decodes tag 0 into a new instance.
     */
    public static final Parcelable.Creator<MsgNullAction> CREATOR = new Parcelable.Creator<MsgNullAction>() {
        @Override
        public MsgNullAction createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            MsgNullAction msgNullAction = new MsgNullAction();
            msgNullAction.readFrom(jceInputStream);
            return msgNullAction;
        }

        @Override
        public MsgNullAction[] newArray(int size) {
            return new MsgNullAction[size];
        }
    };
    public String sMsg = "";

    public MsgNullAction() {
        // A default instance starts with an empty message rather than null, so writeTo emits tag 0
        // for it.
        setSMsg("");
    }

    public MsgNullAction(String msg) {
        setSMsg(msg);
    }

    public String className() {
        return "HUYA.MsgNullAction";
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void display(StringBuilder sb, int indent) {
        new JceDisplayer(sb, indent).display(this.sMsg, "sMsg");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || obj.getClass() != MsgNullAction.class) {
            return false;
        }
        return JceUtil.equals(this.sMsg, ((MsgNullAction) obj).sMsg);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MsgNullAction";
    }

    public String getSMsg() {
        return this.sMsg;
    }

    @Override
    public int hashCode() {
        // The hash covers one field: 31 + the JceUtil hash of sMsg.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMsg)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Tag 0 is optional; whatever readString returns goes through setSMsg, like every other
        // assignment to sMsg.
        setSMsg(jceInputStream.readString(0, false));
    }

    public void setSMsg(String msg) {
        this.sMsg = msg;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        String msg = this.sMsg;
        // The null check keeps a null message out of the stream instead of writing tag 0.
        if (msg != null) {
            jceOutputStream.write(msg, 0);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}

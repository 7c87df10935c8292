/*
 * Holds the two-field result of a task-progress update, an int at tag 0 and a string at tag 1, and
 * converts it between Jce bytes and an Android Parcel. writeToParcel stores the writeTo output as
 * one byte array. CREATOR wraps that array in a JceInputStream and fills a new instance through
 * readFrom.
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

public class UpdateUserLevelTaskProgressRsp extends JceStruct implements Cloneable, Parcelable {

    public int iSuccess = 0;
    public String sMessage = "";

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.iSuccess, "iSuccess");
        displayer.display(this.sMessage, "sMessage");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (null == other) {
            return false;
        }
        // Requires the exact class, so subclasses never compare equal.
        if (UpdateUserLevelTaskProgressRsp.class != other.getClass()) {
            return false;
        }
        UpdateUserLevelTaskProgressRsp rsp = (UpdateUserLevelTaskProgressRsp) other;
        return (JceUtil.equals(this.iSuccess, rsp.iSuccess)) && (JceUtil.equals(this.sMessage, rsp.sMessage));
    }

    public String className() {
        return "HUYA.UpdateUserLevelTaskProgressRsp";
    }

    public int getISuccess() {
        return this.iSuccess;
    }

    public String getSMessage() {
        return this.sMessage;
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal objects give equal hash codes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iSuccess), JceUtil.hashCode(this.sMessage)});
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // iSuccess passes its current value as the default, so a missing tag 0 keeps it.
        // readString has no default, so a missing tag 1 does not keep sMessage.
        setISuccess(stream.read(this.iSuccess, 0, false));
        setSMessage(stream.readString(1, false));
    }

    public void setISuccess(int iSuccess) {
        this.iSuccess = iSuccess;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // iSuccess is always written, even when it is 0. sMessage is written only when it is not
        // null, so a null message leaves tag 1 out.
        stream.write(this.iSuccess, 0);
        if (null != this.sMessage) {
            stream.write(this.sMessage, 1);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public UpdateUserLevelTaskProgressRsp(int iSuccess, String sMessage) {
        setISuccess(iSuccess);
        setSMessage(sMessage);
    }

    public static final Creator<UpdateUserLevelTaskProgressRsp> CREATOR = new Creator<UpdateUserLevelTaskProgressRsp>() {

        public UpdateUserLevelTaskProgressRsp createFromParcel(Parcel parcel) {
            // Reverses writeToParcel, so the parcel must hold exactly one byte array with the Jce
            // encoding.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            UpdateUserLevelTaskProgressRsp updateUserLevelTaskProgressRsp = new UpdateUserLevelTaskProgressRsp();
            updateUserLevelTaskProgressRsp.readFrom(jceInputStream);
            return updateUserLevelTaskProgressRsp;
        }

        public UpdateUserLevelTaskProgressRsp[] newArray(int size) {
            return new UpdateUserLevelTaskProgressRsp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public UpdateUserLevelTaskProgressRsp() {
        // The field initializers have already run, so these calls leave iSuccess at 0 and sMessage
        // empty.
        setISuccess(this.iSuccess);
        setSMessage(this.sMessage);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UpdateUserLevelTaskProgressRsp";
    }
}

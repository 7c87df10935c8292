/*
 * Response with a single optional string, sMessage, at JCE tag 0. Its Parcelable form is the JCE
 * byte array produced by writeTo, and CREATOR reverses it with readFrom. readFrom stores the value
 * through setSMessage, declared at the end of the class.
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

public class SetACUserLocationRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<SetACUserLocationRsp> CREATOR = new Creator<SetACUserLocationRsp>() {
        // Wraps the parcel's byte array in a JceInputStream and fills a new instance from it.
        public SetACUserLocationRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceIs = new JceInputStream();
            jceIs.warp(bytes);
            SetACUserLocationRsp jceStruct = new SetACUserLocationRsp();
            jceStruct.readFrom(jceIs);
            return jceStruct;
        }

        public SetACUserLocationRsp[] newArray(int size) {
            return new SetACUserLocationRsp[size];
        }
    };
    public String sMessage = "";

    public SetACUserLocationRsp() {
    }

    /**
     * Stores the argument directly; a null here makes writeTo skip tag 0.
     */
    public SetACUserLocationRsp(String sMessage) {
        this.sMessage = sMessage;
    }

    public String className() {
        return "HUYA.SetACUserLocationRsp";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOs = new JceOutputStream();
        writeTo(jceOs);
        parcel.writeByteArray(jceOs.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Object clone() {
        // Null is returned only on CloneNotSupportedException from super.clone.
        Object o = null;
        try {
            o = super.clone();
            return o;
        } catch (CloneNotSupportedException e) {
            return o;
        }
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SetACUserLocationRsp";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.sMessage, "sMessage");
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Exact runtime class check, so subclasses never compare equal.
        if (other == null || SetACUserLocationRsp.class != other.getClass()) {
            return false;
        }
        return JceUtil.equals(this.sMessage, ((SetACUserLocationRsp) other).sMessage);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode of one element yields 31 + h, where h is the hash of sMessage.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage)});
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        setSMessage(inputStream.readString(0, false));
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        String str = this.sMessage;
        // Null is skipped rather than written, and readFrom treats tag 0 as optional.
        if (str != null) {
            outputStream.write(str, 0);
        }
    }

    public String getSMessage() {
        return this.sMessage;
    }

    /**
     * readFrom stores the decoded tag 0 value through this setter.
     */
    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }
}

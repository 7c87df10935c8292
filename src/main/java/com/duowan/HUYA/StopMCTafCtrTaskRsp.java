/*
 * Wraps a single int result code iResCode and converts it to and from the JCE binary encoding
 * under tag 0. Parcel transport goes through writeTo and readFrom by way of a byte array, with
 * CREATOR rebuilding a new instance.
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

public class StopMCTafCtrTaskRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Inverse of writeToParcel. The byte array is wrapped and decoded with readFrom into a fresh
     * instance whose iResCode starts at 0.
     */
    public static final Parcelable.Creator<StopMCTafCtrTaskRsp> CREATOR = new Parcelable.Creator<StopMCTafCtrTaskRsp>() {
        public StopMCTafCtrTaskRsp createFromParcel(Parcel parcel) {
            byte[] readByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(readByteArray);
            StopMCTafCtrTaskRsp stopMCTafCtrTaskRsp = new StopMCTafCtrTaskRsp();
            stopMCTafCtrTaskRsp.readFrom(jceInputStream);
            return stopMCTafCtrTaskRsp;
        }

        public StopMCTafCtrTaskRsp[] newArray(int size) {
            return new StopMCTafCtrTaskRsp[size];
        }
    };
    public int iResCode = 0;

    public StopMCTafCtrTaskRsp() {
    }

    /**
     * The only field is an int, so the shallow copy is fully independent. Null is returned if
     * cloning is refused.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.iResCode, "iResCode");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || StopMCTafCtrTaskRsp.class != obj.getClass()) {
            return false;
        }
        // Two instances of exactly this class are equal when their iResCode values match.
        if (JceUtil.equals(this.iResCode, ((StopMCTafCtrTaskRsp) obj).iResCode)) {
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.StopMCTafCtrTaskRsp";
    }

    public int hashCode() {
        // With a single slot the result is 31 + h, where h is JceUtil's hash of iResCode.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iResCode)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The current value is passed as the default, so a stream without tag 0 leaves iResCode as
        // it was.
        this.iResCode = jceInputStream.read(this.iResCode, 0, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Tag 0 is written unconditionally, so the encoding is never empty, even when iResCode is
        // 0.
        jceOutputStream.write(this.iResCode, 0);
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public StopMCTafCtrTaskRsp(int iResCode) {
        this.iResCode = iResCode;
    }

    public String className() {
        return "HUYA.StopMCTafCtrTaskRsp";
    }

    /**
     * Returning 0 tells Android that no file descriptors are in the parcel.
     */
    public int describeContents() {
        return 0;
    }
}

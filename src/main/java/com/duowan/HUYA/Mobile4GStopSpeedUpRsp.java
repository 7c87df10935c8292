/*
 * Holds a reply of an integer result code and a message string, encoded in the tagged JCE format
 * with iResp at tag 0 and sMsg at tag 1. writeTo and readFrom use those same tags, and the
 * Parcelable methods carry the encoded bytes as one byte array, so a parcelled object comes back
 * through readFrom. equals, hashCode and display cover both fields.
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

public class Mobile4GStopSpeedUpRsp extends JceStruct implements Cloneable, Parcelable {
    public int iResp = 0;

    @Nullable
    public String sMsg = "";

    public Mobile4GStopSpeedUpRsp() {
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iResp, "iResp");
        jceDisplayer.display(this.sMsg, "sMsg");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class must match, so subclasses never compare equal.
        if (obj == null || Mobile4GStopSpeedUpRsp.class != obj.getClass()) {
            return false;
        }
        Mobile4GStopSpeedUpRsp mobile4GStopSpeedUpRsp = (Mobile4GStopSpeedUpRsp) obj;
        return JceUtil.equals(this.iResp, mobile4GStopSpeedUpRsp.iResp) && JceUtil.equals(this.sMsg, mobile4GStopSpeedUpRsp.sMsg);
    }

    public int hashCode() {
        // Both fields are hashed in the order equals compares them, keeping equal objects on equal
        // hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iResp), JceUtil.hashCode(this.sMsg)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // iResp is its own default, so a missing tag 0 leaves it unchanged, at 0 for an instance
        // made by CREATOR.
        this.iResp = jceInputStream.read(this.iResp, 0, false);
        // readString has no default argument, so the empty-string initializer does not survive;
        // sMsg takes what the stream gives for tag 1.
        this.sMsg = jceInputStream.readString(1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iResp, 0);
        // A null sMsg is not written: iResp 3 with sMsg null encodes only tag 0.
        String sMsg = this.sMsg;
        if (sMsg != null) {
            jceOutputStream.write(sMsg, 1);
        }
    }

    public Mobile4GStopSpeedUpRsp(int iResp, String sMsg) {
        this.iResp = iResp;
        this.sMsg = sMsg;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            // A CloneNotSupportedException from super.clone() is turned into a null result.
            return null;
        }
    }

    public static final Parcelable.Creator<Mobile4GStopSpeedUpRsp> CREATOR = new Parcelable.Creator<Mobile4GStopSpeedUpRsp>() {
        public Mobile4GStopSpeedUpRsp[] newArray(int size) {
            return new Mobile4GStopSpeedUpRsp[size];
        }

        public Mobile4GStopSpeedUpRsp createFromParcel(Parcel parcel) {
            // The bytes must come from writeToParcel, since readFrom decodes them by tag.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            Mobile4GStopSpeedUpRsp mobile4GStopSpeedUpRsp = new Mobile4GStopSpeedUpRsp();
            mobile4GStopSpeedUpRsp.readFrom(jceInputStream);
            return mobile4GStopSpeedUpRsp;
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used; only the JCE bytes go into the parcel.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className() {
        return "HUYA.Mobile4GStopSpeedUpRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.Mobile4GStopSpeedUpRsp";
    }
}

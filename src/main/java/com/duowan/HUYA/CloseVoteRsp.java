/*
 * Holds a single integer response code and converts it to and from the JCE tagged binary format.
 * The same format carries it through an Android Parcel: writeToParcel runs writeTo and stores the
 * result as one byte array, and CREATOR reads that array back, wraps it in a JceInputStream and
 * calls readFrom on a fresh instance. Equality, hashing and display all depend only on iRspCode.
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

public class CloseVoteRsp extends JceStruct implements Cloneable, Parcelable {
    public int iRspCode = 0;

    /**
     * Passing the field its own initial value leaves iRspCode at 0.
     */
    public CloseVoteRsp() {
        setIRspCode(this.iRspCode);
    }

    public CloseVoteRsp(int iRspCode) {
        setIRspCode(iRspCode);
    }

    public int getIRspCode() {
        return this.iRspCode;
    }

    public void setIRspCode(int iRspCode) {
        this.iRspCode = iRspCode;
    }

    public String className() {
        return "HUYA.CloseVoteRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CloseVoteRsp";
    }

    /**
     * A CloneNotSupportedException produces null instead of being thrown, so callers must check
     * the result.
     */
    public Object clone() {
        try {
            return (CloseVoteRsp) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Tag 0 identifies the code in the encoded bytes, and readFrom must read the same tag for
        // a round trip to restore it.
        jceOutputStream.write(this.iRspCode, 0);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iRspCode, "iRspCode");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class comparison means an instance of a subclass never equals this one.
        if (obj == null || CloseVoteRsp.class != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.iRspCode, ((CloseVoteRsp) obj).iRspCode);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iRspCode)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The current value is passed as the default and the false flag marks the tag as not
        // required, so the field keeps its value when tag 0 is absent.
        setIRspCode(jceInputStream.read(this.iRspCode, 0, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The whole struct travels as one byte array, and the flags argument is not used.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<CloseVoteRsp> CREATOR = new Creator<CloseVoteRsp>() {
        public CloseVoteRsp[] newArray(int size) {
            return new CloseVoteRsp[size];
        }

        public CloseVoteRsp createFromParcel(Parcel parcel) {
            // This reads back the array that writeToParcel wrote, so both sides must stay in step.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            CloseVoteRsp closeVoteRsp = new CloseVoteRsp();
            closeVoteRsp.readFrom(jceInputStream);
            return closeVoteRsp;
        }
    };
}

/*
 * Holds a numeric result iRetCode and a text sErrMsg, and moves them to and from the tagged JCE
 * binary encoding. writeToParcel runs writeTo and stores the bytes in a Parcel as one byte array.
 * CREATOR reverses this by wrapping those bytes in a JceInputStream and calling readFrom on a
 * fresh instance. Both directions therefore share one set of tag numbers.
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

public class StopLinkMicPKRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance only from the byte array that writeToParcel wrote. If tag 0 is missing
     * from those bytes, iRetCode keeps its constructor default of 0.
     */
    public static final Parcelable.Creator<StopLinkMicPKRsp> CREATOR = new Parcelable.Creator<StopLinkMicPKRsp>() {
        public StopLinkMicPKRsp createFromParcel(Parcel parcel) {
            byte[] readByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(readByteArray);
            StopLinkMicPKRsp stopLinkMicPKRsp = new StopLinkMicPKRsp();
            stopLinkMicPKRsp.readFrom(jceInputStream);
            return stopLinkMicPKRsp;
        }

        public StopLinkMicPKRsp[] newArray(int size) {
            return new StopLinkMicPKRsp[size];
        }
    };
    public int iRetCode = 0;
    @Nullable
    public String sErrMsg = "";

    public StopLinkMicPKRsp() {
    }

    /**
     * Object.clone makes a shallow copy, so the copy shares the same sErrMsg reference. Null is
     * returned if cloning is refused.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iRetCode, "iRetCode");
        jceDisplayer.display(this.sErrMsg, "sErrMsg");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class is compared, so a subclass instance is never equal to this one, even
        // with matching fields.
        if (obj == null || StopLinkMicPKRsp.class != obj.getClass()) {
            return false;
        }
        StopLinkMicPKRsp stopLinkMicPKRsp = (StopLinkMicPKRsp) obj;
        if (JceUtil.equals(this.iRetCode, stopLinkMicPKRsp.iRetCode) && JceUtil.equals(this.sErrMsg, stopLinkMicPKRsp.sErrMsg)) {
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.StopLinkMicPKRsp";
    }

    /**
     * Hashes the same two fields that equals compares, so equal objects hash alike.
     * Arrays.hashCode yields 31*(31+h0)+h1, so swapping the slots would change the result.
     */
    public int hashCode() {
        int[] hashes = new int[2];
        hashes[0] = JceUtil.hashCode(this.iRetCode);
        hashes[1] = JceUtil.hashCode(this.sErrMsg);
        return Arrays.hashCode(hashes);
    }

    /**
     * The tags must match writeTo: 0 for iRetCode and 1 for sErrMsg. Both reads pass false, which
     * marks the tags as not required.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.iRetCode = jceInputStream.read(this.iRetCode, 0, false);
        this.sErrMsg = jceInputStream.readString(1, false);
    }

    /**
     * A null sErrMsg is skipped, which leaves tag 1 out of the output. iRetCode is always written.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iRetCode, 0);
        String errMsg = this.sErrMsg;
        if (errMsg != null) {
            jceOutputStream.write(errMsg, 1);
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public StopLinkMicPKRsp(int iRetCode, String sErrMsg) {
        this.iRetCode = iRetCode;
        this.sErrMsg = sErrMsg;
    }

    public String className() {
        return "HUYA.StopLinkMicPKRsp";
    }

    /**
     * Returning 0 tells Android that the parcel carries no file descriptors.
     */
    public int describeContents() {
        return 0;
    }
}

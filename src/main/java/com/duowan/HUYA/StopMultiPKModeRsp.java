/*
 * Carries a reply made of a long lPid, an int result code and an error text, encoded as JCE tags
 * 0, 1 and 2. writeTo always emits both numbers but skips the error text when it is null. readFrom
 * reads the same tags back in the same order. The Parcelable methods pass the encoded bytes
 * through a Parcel, so Parcel transport and JCE encoding share one format.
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

public class StopMultiPKModeRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<StopMultiPKModeRsp> CREATOR = new Parcelable.Creator<StopMultiPKModeRsp>() {
        public StopMultiPKModeRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            StopMultiPKModeRsp stopMultiPKModeRsp = new StopMultiPKModeRsp();
            stopMultiPKModeRsp.readFrom(jceInputStream);
            return stopMultiPKModeRsp;
        }

        public StopMultiPKModeRsp[] newArray(int size) {
            return new StopMultiPKModeRsp[size];
        }
    };
    /**
     * All three fields start at 0 or the empty string. They are overwritten by readFrom or by the
     * three-argument constructor.
     */
    public long lPid = 0;
    public int iRetCode = 0;
    @Nullable
    public String sErrMsg = "";

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.iRetCode, "iRetCode");
        jceDisplayer.display(this.sErrMsg, "sErrMsg");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || StopMultiPKModeRsp.class != obj.getClass()) {
            return false;
        }
        StopMultiPKModeRsp stopMultiPKModeRsp = (StopMultiPKModeRsp) obj;
        // All three fields must be equal. lPid is compared through the long overload of
        // JceUtil.equals and iRetCode through the int one.
        if (!JceUtil.equals(this.lPid, stopMultiPKModeRsp.lPid) || !JceUtil.equals(this.iRetCode, stopMultiPKModeRsp.iRetCode) || !JceUtil.equals(this.sErrMsg, stopMultiPKModeRsp.sErrMsg)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // With three elements, Arrays.hashCode gives ((31+h0)*31+h1)*31+h2. For example, h0=0,
        // h1=1 and h2=0 give 29822.
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.lPid)), Integer.valueOf(JceUtil.hashCode(this.iRetCode)), Integer.valueOf(JceUtil.hashCode(this.sErrMsg))});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Each primitive read passes in the field's current value, which serves as the default
        // when the optional tag is missing.
        this.lPid = jceInputStream.read(this.lPid, 0, false);
        this.iRetCode = jceInputStream.read(this.iRetCode, 1, false);
        this.sErrMsg = jceInputStream.readString(2, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // The numbers are written unconditionally, so even zero values occupy tags 0 and 1 in the
        // output.
        jceOutputStream.write(this.lPid, 0);
        jceOutputStream.write(this.iRetCode, 1);
        String errMsg = this.sErrMsg;
        if (errMsg != null) {
            jceOutputStream.write(errMsg, 2);
        }
    }

    public StopMultiPKModeRsp() {
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public StopMultiPKModeRsp(long lPid, int iRetCode, String sErrMsg) {
        this.lPid = lPid;
        this.iRetCode = iRetCode;
        this.sErrMsg = sErrMsg;
    }

    public String className() {
        return "HUYA.StopMultiPKModeRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.StopMultiPKModeRsp";
    }
}

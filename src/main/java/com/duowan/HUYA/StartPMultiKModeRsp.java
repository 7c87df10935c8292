/*
 * Carries lPid, iRetCode and an optional error string sErrMsg, and moves them through the Jce tag
 * encoding at tags 0, 1 and 2. readFrom takes the number fields with typed reads and the string
 * with readString. writeTo writes the numbers every time and the string only when it is non-null.
 * Parcel support stores the whole writeTo output as one byte array, and CREATOR decodes it through
 * readFrom.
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

public class StartPMultiKModeRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<StartPMultiKModeRsp> CREATOR = new Parcelable.Creator<StartPMultiKModeRsp>() {
        @Override
        public StartPMultiKModeRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            StartPMultiKModeRsp startPMultiKModeRsp = new StartPMultiKModeRsp();
            startPMultiKModeRsp.readFrom(jceInputStream);
            return startPMultiKModeRsp;
        }

        @Override
        public StartPMultiKModeRsp[] newArray(int size) {
            return new StartPMultiKModeRsp[size];
        }
    };
    public int iRetCode;
    public long lPid;

    /**
     * Starts as an empty string in the no-argument constructor, so a default instance still writes
     * tag 2; only an explicit null leaves that tag out.
     */
    @Nullable
    public String sErrMsg;

    public StartPMultiKModeRsp() {
        this.lPid = 0L;
        this.iRetCode = 0;
        this.sErrMsg = "";
    }

    /**
     * Takes sErrMsg as given, including null, which later makes writeTo skip tag 2.
     */
    public StartPMultiKModeRsp(long lPid, int iRetCode, String sErrMsg) {
        this.lPid = lPid;
        this.iRetCode = iRetCode;
        this.sErrMsg = sErrMsg;
    }

    @Override
    public Object clone() {
        // Returns null instead of throwing if the superclass refuses the clone.
        try {
            return (StartPMultiKModeRsp) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.StartPMultiKModeRsp";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.iRetCode, "iRetCode");
        jceDisplayer.display(this.sErrMsg, "sErrMsg");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class match is required, then lPid, iRetCode and sErrMsg are compared through
        // JceUtil.
        if (obj != null && StartPMultiKModeRsp.class == obj.getClass()) {
            StartPMultiKModeRsp startPMultiKModeRsp = (StartPMultiKModeRsp) obj;
            return JceUtil.equals(this.lPid, startPMultiKModeRsp.lPid) && JceUtil.equals(this.iRetCode, startPMultiKModeRsp.iRetCode) && JceUtil.equals(this.sErrMsg, startPMultiKModeRsp.sErrMsg);
        }
        return false;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.StartPMultiKModeRsp";
    }

    @Override
    public int hashCode() {
        // Built from the same three fields as equals, so equal instances give equal hashes; each
        // field goes through JceUtil.hashCode before Arrays.hashCode combines them.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.iRetCode), JceUtil.hashCode(this.sErrMsg)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.lPid = jceInputStream.read(this.lPid, 0, false);
        this.iRetCode = jceInputStream.read(this.iRetCode, 1, false);
        // The string field uses readString with its tag, not the typed read used for the two
        // numbers above.
        this.sErrMsg = jceInputStream.readString(2, false);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lPid, 0);
        jceOutputStream.write(this.iRetCode, 1);
        // The local copy and null check mean a null sErrMsg becomes an absent tag instead of being
        // passed to write.
        String errMsg = this.sErrMsg;
        if (errMsg != null) {
            jceOutputStream.write(errMsg, 2);
        }
    }
}

/*
 * Holds a user id, a return code and an error message as a JCE struct at tags 0, 1 and 2, each
 * read as optional. writeTo writes both numbers on every call but writes the message only when it
 * is not null, and readFrom decodes the same tags in the same order. writeToParcel and CREATOR
 * wrap that codec so a Parcel carries one JCE byte array. equals, hashCode and display cover all
 * three fields.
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

/**
 * 多PK准备响应
 */
public class StartMultiPKReadyRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decodes the byte array written by writeToParcel into a new instance via readFrom, so both
     * sides must stay in step.
     */
    public static final Creator<StartMultiPKReadyRsp> CREATOR = new Creator<StartMultiPKReadyRsp>() {
        @Override
        public StartMultiPKReadyRsp createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(bytes);
            StartMultiPKReadyRsp tRsp = new StartMultiPKReadyRsp();
            tRsp.readFrom(inputStream);
            return tRsp;
        }

        @Override
        public StartMultiPKReadyRsp[] newArray(int size) {
            return new StartMultiPKReadyRsp[size];
        }
    };
    /** 用户uid */
    public long lUid = 0L;
    /** 返回码 */
    public int iRetCode = 0;
    /** 错误信息 */
    @Nullable
    public String sErrMsg = "";

    public StartMultiPKReadyRsp() {
    }

    public StartMultiPKReadyRsp(long lUid, int iRetCode, String sErrMsg) {
        this.lUid = lUid;
        this.iRetCode = iRetCode;
        this.sErrMsg = sErrMsg;
    }

    @Override
    public Object clone() {
        // A CloneNotSupportedException from super.clone is caught and the method then returns
        // null.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.StartMultiPKReadyRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.StartMultiPKReadyRsp";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.lUid, "lUid");
        _os.display(this.iRetCode, "iRetCode");
        _os.display(this.sErrMsg, "sErrMsg");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only an object of exactly this class can compare equal.
        if (null == obj || StartMultiPKReadyRsp.class != obj.getClass()) {
            return false;
        }
        StartMultiPKReadyRsp other = (StartMultiPKReadyRsp) obj;
        return (JceUtil.equals(this.lUid, other.lUid)) && (JceUtil.equals(this.iRetCode, other.iRetCode)) && (JceUtil.equals(this.sErrMsg, other.sErrMsg));
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode combines the field hashes in order; hashes 1, 2, 3 give
        // ((31+1)*31+2)*31+3 = 30817.
        int[] value = {JceUtil.hashCode(lUid), JceUtil.hashCode(iRetCode), JceUtil.hashCode(sErrMsg)};
        return Arrays.hashCode(value);
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        // Each number is read with its current value passed alongside the tag, which is 0 for an
        // instance from the default constructor.
        this.lUid = inputStream.read(this.lUid, 0, false);
        this.iRetCode = inputStream.read(this.iRetCode, 1, false);
        // The message is read as optional, since writeTo omits it when null.
        this.sErrMsg = inputStream.readString(2, false);
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        // Written unconditionally, so tags 0 and 1 are present even when their values are 0.
        outputStream.write(this.lUid, 0);
        outputStream.write(this.iRetCode, 1);
        if (null != this.sErrMsg) {
            outputStream.write(this.sErrMsg, 2);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Serialises through writeTo and stores the bytes as one array for CREATOR to read back.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        byte[] buff = jceOutputStream.toByteArray();
        dest.writeByteArray(buff);
    }
}

/*
 * Holds a return code at JCE tag 0 and an error message at tag 1, both read as optional. writeTo
 * writes the code on every call and the message only when it is not null, and readFrom reads them
 * back in the same order. writeToParcel and CREATOR reuse that codec to move the struct through an
 * Android Parcel as one byte array.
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

/** 请求下一轮响应 */
public class StartNextMultiPKRoundRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decodes the byte array produced by writeToParcel, so the two must change together.
     */
    public static final Creator<StartNextMultiPKRoundRsp> CREATOR = new Creator<StartNextMultiPKRoundRsp>() {
        @Override
        public StartNextMultiPKRoundRsp createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(bytes);
            StartNextMultiPKRoundRsp tRsp = new StartNextMultiPKRoundRsp();
            tRsp.readFrom(inputStream);
            return tRsp;
        }

        @Override
        public StartNextMultiPKRoundRsp[] newArray(int size) {
            return new StartNextMultiPKRoundRsp[size];
        }
    };
    /** 错误码 */
    public int iRetCode = 0;
    /** 错误信息 */
    @Nullable
    public String sErrMsg = "";


    public StartNextMultiPKRoundRsp() {
    }

    public StartNextMultiPKRoundRsp(int iRetCode, String sErrMsg) {
        this.iRetCode = iRetCode;
        this.sErrMsg = sErrMsg;
    }

    @Override
    public Object clone() {
        Object o = null;

        // A CloneNotSupportedException is swallowed and null comes back in that case.
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.StartNextMultiPKRoundRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.StartNextMultiPKRoundRsp";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.iRetCode, "iRetCode");
        _os.display(this.sErrMsg, "sErrMsg");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class equality rules out subclasses and keeps equals symmetric.
        if (null == obj || StartNextMultiPKRoundRsp.class != obj.getClass()) {
            return false;
        }

        StartNextMultiPKRoundRsp t = (StartNextMultiPKRoundRsp) obj;

        return (JceUtil.equals(this.iRetCode, t.iRetCode)) && (JceUtil.equals(this.sErrMsg, t.sErrMsg));
    }

    @Override
    public int hashCode() {
        // Field hashes 5 and 7 give (31+5)*31+7 = 1123.
        int[] value = {JceUtil.hashCode(iRetCode), JceUtil.hashCode(sErrMsg)};
        return Arrays.hashCode(value);
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        // The current field value is passed with tag 0; for a default-built instance it is 0.
        this.iRetCode = inputStream.read(this.iRetCode, 0, false);
        // Read as optional because writeTo leaves tag 1 out when the message is null.
        this.sErrMsg = inputStream.readString(1, false);
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        // The code is written whatever its value, so tag 0 is present even for 0.
        outputStream.write(this.iRetCode, 0);

        if (null != this.sErrMsg) {
            outputStream.write(this.sErrMsg, 1);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Serialises through writeTo into one byte array; flags is not used.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        byte[] buff = jceOutputStream.toByteArray();
        dest.writeByteArray(buff);
    }
}

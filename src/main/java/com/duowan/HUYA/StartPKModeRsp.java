/*
 * Holds two int fields, an error code at JCE tag 0 and a round result display time at tag 1.
 * writeTo writes both unconditionally and readFrom reads both as optional in the same order.
 * writeToParcel and CREATOR reuse that codec so a Parcel carries one JCE byte array. equals and
 * hashCode compare both fields, and display prints them.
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

/** 开始PK响应 */
public class StartPKModeRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decodes the byte array written by writeToParcel into a new instance, so changes to one side
     * must be matched on the other.
     */
    public static final Creator<StartPKModeRsp> CREATOR = new Creator<StartPKModeRsp>() {
        @Override
        public StartPKModeRsp createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(bytes);
            StartPKModeRsp tRsp = new StartPKModeRsp();
            tRsp.readFrom(inputStream);
            return tRsp;
        }

        @Override
        public StartPKModeRsp[] newArray(int size) {
            return new StartPKModeRsp[size];
        }
    };
    /** 错误码 */
    public int iRet = 0;
    /** 回合结果展示时间 */
    public int iPKRoundResultTime = 0;

    public StartPKModeRsp() {
    }

    public StartPKModeRsp(int iRet, int iPKRoundResultTime) {
        this.iRet = iRet;
        this.iPKRoundResultTime = iPKRoundResultTime;
    }

    @Override
    public Object clone() {
        Object o = null;

        // If super.clone throws CloneNotSupportedException the error is dropped and null is
        // returned.
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.StartPKModeRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.StartPKModeRsp";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.iRet, "iRet");
        _os.display(this.iPKRoundResultTime, "iPKRoundResultTime");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An exact class match is required, so subclasses are never equal.
        if (null == obj || StartPKModeRsp.class != obj.getClass()) {
            return false;
        }

        StartPKModeRsp other = (StartPKModeRsp) obj;
        return (JceUtil.equals(this.iRet, other.iRet)) && (JceUtil.equals(this.iPKRoundResultTime, other.iPKRoundResultTime));
    }

    @Override
    public int hashCode() {
        // Field hashes 1 and 0 give (31+1)*31+0 = 992.
        int[] value = {JceUtil.hashCode(iRet), JceUtil.hashCode(iPKRoundResultTime)};
        return Arrays.hashCode(value);
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        // Each read passes the field's current value with its tag; both are 0 after the default
        // constructor.
        this.iRet = inputStream.read(this.iRet, 0, false);
        this.iPKRoundResultTime = inputStream.read(this.iPKRoundResultTime, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        // Both fields are written whatever their value, so tags 0 and 1 are always in the output.
        outputStream.write(this.iRet, 0);
        outputStream.write(this.iPKRoundResultTime, 1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Serialises through writeTo and stores the bytes as one array for CREATOR.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        byte[] buff = jceOutputStream.toByteArray();
        dest.writeByteArray(buff);
    }
}

/*
 * A response holding one nested MGGURetInfo, tRet, serialized by JCE under tag 0. writeTo writes
 * tag 0 only when tRet is set, and readFrom reads it back as optional, so an empty response is a
 * valid encoding. Parcel transfer runs writeTo into a byte array and rebuilds the object through
 * CREATOR and readFrom, and equals and hashCode depend only on tRet.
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
 * 停止连麦回包
 */
public class MGGUStopJoinMaiRsp extends JceStruct implements Cloneable, Parcelable {

    public static final Creator<MGGUStopJoinMaiRsp> CREATOR = new Creator<MGGUStopJoinMaiRsp>() {
        @Override
        public MGGUStopJoinMaiRsp createFromParcel(Parcel parcel) {
            // The Parcel holds only the JCE bytes from writeToParcel, so the reading side must use
            // this same CREATOR to decode them.
            byte[] byteArray = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(byteArray);
            MGGUStopJoinMaiRsp rsp = new MGGUStopJoinMaiRsp();
            rsp.readFrom(inputStream);
            return rsp;
        }

        @Override
        public MGGUStopJoinMaiRsp[] newArray(int size) {
            return new MGGUStopJoinMaiRsp[size];
        }
    };

    /**
     * The type template for tag 0, shared by every instance and created the first time readFrom
     * runs.
     */
    public static MGGURetInfo cache_tRet;
    /** 接口执行结果
     */
    @Nullable
    public MGGURetInfo tRet = null;
    
    public MGGUStopJoinMaiRsp() {
    }

    @Override
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return obj;
    }
    
    public String className() {
        return "HUYA.MGGUStopJoinMaiRsp";
    }
    
    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tRet, "tRet");
    }
    
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || MGGUStopJoinMaiRsp.class != obj.getClass()) {
            return false;
        }
        MGGUStopJoinMaiRsp rsp = (MGGUStopJoinMaiRsp) obj;
        // JceUtil.equals compares the two tRet values, so two responses that both have a null tRet
        // are equal.
        return JceUtil.equals(this.tRet, rsp.tRet);
    }
    
    public String fullClassName() {
        return "com.duowan.HUYA.MGGUStopJoinMaiRsp";
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public int hashCode() {
        // The single hash goes into an int array so the result is combined the same way as in
        // structs with several fields.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tRet)});
    }
    
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tRet == null) {
            cache_tRet = new MGGURetInfo();
        }
        // Tag 0 is optional (false), so decoding input that lacks it does not fail.
        this.tRet = jceInputStream.read(cache_tRet, 0, false);
    }
    
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        MGGURetInfo ret = this.tRet;
        // When tRet is null nothing is written, so the encoded output is empty.
        if (ret != null) {
            jceOutputStream.write(ret, 0);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        parcel.writeByteArray(outputStream.toByteArray());
    }

    /**
     * The given MGGURetInfo is kept by reference, not copied.
     */
    public MGGUStopJoinMaiRsp(MGGURetInfo tRet) {
        this.tRet = tRet;
    }

}

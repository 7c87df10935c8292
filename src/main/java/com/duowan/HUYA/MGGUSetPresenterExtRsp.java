/*
 * Holds one nested result struct, tRet, and encodes it as a JCE struct under tag 0. It moves
 * across Android Parcels as the JCE byte encoding: writeToParcel runs writeTo into a byte array,
 * and CREATOR.createFromParcel wraps those bytes in a JceInputStream and calls readFrom on a new
 * instance. Both paths work only while writeTo and readFrom use the same tag for tRet. equals and
 * hashCode look at tRet alone through JceUtil.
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
 * 设置主持人扩展参数的响应
 */
public class MGGUSetPresenterExtRsp extends JceStruct implements Cloneable, Parcelable {

    public static final Creator<MGGUSetPresenterExtRsp> CREATOR = new Creator<MGGUSetPresenterExtRsp>() {
        @Override
        public MGGUSetPresenterExtRsp createFromParcel(Parcel parcel) {
            // The Parcel holds only the JCE byte array written by writeToParcel and has no field
            // layout of its own, so decoding depends entirely on readFrom.
            byte[] byteArray = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(byteArray);
            MGGUSetPresenterExtRsp rsp = new MGGUSetPresenterExtRsp();
            rsp.readFrom(inputStream);
            return rsp;
        }

        @Override
        public MGGUSetPresenterExtRsp[] newArray(int size) {
            return new MGGUSetPresenterExtRsp[size];
        }
    };

    /**
     * Shared by all instances and created on the first readFrom call; it is passed to the stream
     * read as the type template for tag 0.
     */
    public static MGGURetInfo cache_tRet;
    /** 返回结构
     */
    @Nullable
    public MGGURetInfo tRet = null;
    
    public MGGUSetPresenterExtRsp() {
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
        return "HUYA.MGGUSetPresenterExtRsp";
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
        if (obj == null || MGGUSetPresenterExtRsp.class != obj.getClass()) {
            return false;
        }
        MGGUSetPresenterExtRsp rsp = (MGGUSetPresenterExtRsp) obj;
        return JceUtil.equals(this.tRet, rsp.tRet);
    }
    
    public String fullClassName() {
        return "com.duowan.HUYA.MGGUSetPresenterExtRsp";
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public int hashCode() {
        // A single field's hash goes through the same int-array combining that structs with
        // several fields use.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tRet)});
    }
    
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tRet == null) {
            cache_tRet = new MGGURetInfo();
        }
        // Tag 0 is read as optional (false), so input without it does not fail; the tag must stay
        // 0 to match writeTo.
        this.tRet = jceInputStream.read(cache_tRet, 0, false);
    }
    
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        MGGURetInfo ret = this.tRet;
        // A null tRet is left out instead of written, so the encoded bytes simply carry no tag 0.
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

    public MGGUSetPresenterExtRsp(MGGURetInfo tRet) {
        this.tRet = tRet;
    }

}

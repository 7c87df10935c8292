/*
 * Holds a response struct with the int iStatus under tag 0 and the string sMsg under tag 1, and
 * converts it to and from JCE bytes with writeTo and readFrom. The Parcelable methods carry those
 * same bytes as a single byte array, so a parcel round trip and a JCE round trip decode the same
 * way. equals, hashCode and display all cover the same two fields.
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
 * 4移动端g4-查询加速
 */
public class Mobile4GQuerySpeedUpRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * Written on every writeTo call, even when it is 0.
     */
    public int iStatus = 0;

    /**
     * When null, writeTo omits tag 1.
     */
    @Nullable
    public String sMsg = "";

    public Mobile4GQuerySpeedUpRsp() {
    }

    /**
     * Swallows CloneNotSupportedException from the superclass clone and returns null in that case.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.iStatus, "iStatus");
        jceDisplayer.display(this.sMsg, "sMsg");
    }

    /**
     * Only an object of exactly this class can match; iStatus and sMsg are then compared with
     * JceUtil.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        if (Mobile4GQuerySpeedUpRsp.class != o.getClass()) {
            return false;
        }

        Mobile4GQuerySpeedUpRsp other = (Mobile4GQuerySpeedUpRsp) o;
        return JceUtil.equals(this.iStatus, other.iStatus) && 
               JceUtil.equals(this.sMsg, other.sMsg);
    }

    /**
     * Combines the hashes of iStatus and sMsg in equals order with Arrays.hashCode.
     */
    @Override
    public int hashCode() {
        final int[] hashes = new int[]{
            JceUtil.hashCode(this.iStatus),
            JceUtil.hashCode(this.sMsg)
        };
        return Arrays.hashCode(hashes);
    }

    /**
     * Reads iStatus with its current value as the fallback when tag 0 is absent, then assigns
     * readString's result for tag 1.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.iStatus = jceInputStream.read(this.iStatus, 0, false);
        this.sMsg = jceInputStream.readString(1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iStatus, 0);
        if (null != this.sMsg) {
            jceOutputStream.write(this.sMsg, 1);
        }
    }

    public Mobile4GQuerySpeedUpRsp(int iStatus, String sMsg) {
        this.iStatus = iStatus;
        this.sMsg = sMsg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the writeTo output as one byte array, which CREATOR reads back with createByteArray.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<Mobile4GQuerySpeedUpRsp> CREATOR = new Creator<Mobile4GQuerySpeedUpRsp>() {
        @Override
        public Mobile4GQuerySpeedUpRsp[] newArray(int size) {
            return new Mobile4GQuerySpeedUpRsp[size];
        }

        // Wraps the byte array in a JceInputStream and fills a default-constructed response
        // through readFrom.
        @Override
        public Mobile4GQuerySpeedUpRsp createFromParcel(Parcel parcel) {
            byte[] bs = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bs);
            Mobile4GQuerySpeedUpRsp mobile4GQuerySpeedUpRsp = new Mobile4GQuerySpeedUpRsp();
            mobile4GQuerySpeedUpRsp.readFrom(jceInputStream);
            return mobile4GQuerySpeedUpRsp;
        }
    };

    public String className() {
        return "HUYA.Mobile4GQuerySpeedUpRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.Mobile4GQuerySpeedUpRsp";
    }
}

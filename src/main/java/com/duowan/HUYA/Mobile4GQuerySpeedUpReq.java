/*
 * Holds a request struct with a UserId under tag 0, the int iSpeedUpType under tag 1 and the
 * string sCorrelationId under tag 2, and encodes and decodes it in JCE form. The nested UserId is
 * written and read as its own JCE struct, and readFrom passes the static cache_tId to the stream
 * for it. Parcel support wraps the same JCE bytes: writeToParcel stores the writeTo output as a
 * byte array, and CREATOR rebuilds an object from it with readFrom.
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
public class Mobile4GQuerySpeedUpReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Null by default, so a new request writes no tag 0 until a UserId is assigned.
     */
    @Nullable
    public UserId tId = null;

    public int iSpeedUpType = 0;

    @Nullable
    public String sCorrelationId = "";

    public Mobile4GQuerySpeedUpReq() {
    }

    /**
     * Returns the superclass clone, or null if CloneNotSupportedException is thrown and caught.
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
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.iSpeedUpType, "iSpeedUpType");
        jceDisplayer.display(this.sCorrelationId, "sCorrelationId");
    }

    /**
     * Requires the exact class, then compares tId, iSpeedUpType and sCorrelationId in turn with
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
        if (Mobile4GQuerySpeedUpReq.class != o.getClass()) {
            return false;
        }

        Mobile4GQuerySpeedUpReq other = (Mobile4GQuerySpeedUpReq) o;
        return JceUtil.equals(this.tId, other.tId) && 
               JceUtil.equals(this.iSpeedUpType, other.iSpeedUpType) && 
               JceUtil.equals(this.sCorrelationId, other.sCorrelationId);
    }

    /**
     * Folds the three field hashes with Arrays.hashCode in the same order equals uses, keeping the
     * two methods consistent.
     */
    @Override
    public int hashCode() {
        final int[] hashes = new int[]{
            JceUtil.hashCode(this.tId),
            JceUtil.hashCode(this.iSpeedUpType),
            JceUtil.hashCode(this.sCorrelationId)
        };
        return Arrays.hashCode(hashes);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {

        // Creates the shared UserId instance on the first read only; every later call reuses it
        // when decoding tag 0.
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        // The current value is passed in as the fallback, so a missing tag 1 leaves iSpeedUpType
        // unchanged.
        this.iSpeedUpType = jceInputStream.read(this.iSpeedUpType, 1, false);
        this.sCorrelationId = jceInputStream.readString(2, false);
    }

    /**
     * Skips tId and sCorrelationId when they are null, while iSpeedUpType is always written.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (null != this.tId) {
            jceOutputStream.write(this.tId, 0);
        }
        jceOutputStream.write(this.iSpeedUpType, 1);
        if (null != this.sCorrelationId) {
            jceOutputStream.write(this.sCorrelationId, 2);
        }
    }

    /**
     * Shared by all instances and passed to the stream only inside readFrom.
     */
    public static UserId cache_tId;


    public Mobile4GQuerySpeedUpReq(UserId tId, int iSpeedUpType, String sCorrelationId) {
        this.tId = tId;
        this.iSpeedUpType = iSpeedUpType;
        this.sCorrelationId = sCorrelationId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes with writeTo and stores the bytes as one array; flags is not used.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<Mobile4GQuerySpeedUpReq> CREATOR = new Creator<Mobile4GQuerySpeedUpReq>() {
        @Override
        public Mobile4GQuerySpeedUpReq[] newArray(int size) {
            return new Mobile4GQuerySpeedUpReq[size];
        }

        // Decodes the array written by writeToParcel into a new request through warp and readFrom.
        @Override
        public Mobile4GQuerySpeedUpReq createFromParcel(Parcel parcel) {
            byte[] bs = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bs);
            Mobile4GQuerySpeedUpReq mobile4GQuerySpeedUpReq = new Mobile4GQuerySpeedUpReq();
            mobile4GQuerySpeedUpReq.readFrom(jceInputStream);
            return mobile4GQuerySpeedUpReq;
        }
    };

    public String className() {
        return "HUYA.Mobile4GQuerySpeedUpReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.Mobile4GQuerySpeedUpReq";
    }
}

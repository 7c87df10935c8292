/*
 * Carries a UserId, lPid and iPlayType and encodes them as Jce tags 0, 1 and 2; the UserId is
 * skipped on write when null. Unlike the plain structs, readFrom routes each decoded value through
 * the public setters, so any change to a setter also changes what decoding stores. The UserId is
 * read with a shared static prototype that readFrom creates on first use. writeToParcel and
 * CREATOR carry the writeTo bytes as one byte array across Android parcels.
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

public class StartPlayReq extends JceStruct implements Cloneable, Parcelable {
    // Prototype instance handed to the stream when reading tUserId.
    public static UserId cache_tUserId;
    /**
     * Rebuilds an instance from the byte array written by writeToParcel by running readFrom on a
     * new default object.
     */
    public static final Parcelable.Creator<StartPlayReq> CREATOR = new Parcelable.Creator<StartPlayReq>() {
        @Override
        public StartPlayReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            StartPlayReq startPlayReq = new StartPlayReq();
            startPlayReq.readFrom(jceInputStream);
            return startPlayReq;
        }

        @Override
        public StartPlayReq[] newArray(int size) {
            return new StartPlayReq[size];
        }
    };
    public int iPlayType;
    public long lPid;
    /**
     * Null in a default instance; writeTo omits tag 0 for as long as it stays null.
     */
    public UserId tUserId;

    public StartPlayReq() {
        this.tUserId = null;
        this.lPid = 0L;
        this.iPlayType = 0;
    }

    public StartPlayReq(UserId tUserId, long lPid, int iPlayType) {
        this.tUserId = tUserId;
        this.lPid = lPid;
        this.iPlayType = iPlayType;
    }

    @Override
    public Object clone() {
        // Returns null instead of throwing if the superclass refuses the clone.
        try {
            return (StartPlayReq) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.StartPlayReq";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tUserId, "tUserId");
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.iPlayType, "iPlayType");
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
        // Exact class match is required, and tUserId, lPid and iPlayType must all be equal through
        // JceUtil.
        if (obj != null && StartPlayReq.class == obj.getClass()) {
            StartPlayReq startPlayReq = (StartPlayReq) obj;
            return JceUtil.equals(this.tUserId, startPlayReq.tUserId) && JceUtil.equals(this.lPid, startPlayReq.lPid) && JceUtil.equals(this.iPlayType, startPlayReq.iPlayType);
        }
        return false;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.StartPlayReq";
    }

    public int getIPlayType() {
        return this.iPlayType;
    }

    public long getLPid() {
        return this.lPid;
    }

    public UserId getTUserId() {
        return this.tUserId;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.iPlayType)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Created once on the first decode and reused for every later instance that is read.
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        setTUserId(jceInputStream.read(cache_tUserId, 0, false));
        // The reads for tags 1 and 2 pass the current field values; in an instance made by CREATOR
        // those are the constructor defaults of 0.
        setLPid(jceInputStream.read(this.lPid, 1, false));
        setIPlayType(jceInputStream.read(this.iPlayType, 2, false));
    }

    /**
     * These setters are called by readFrom as well as by outside callers, so each one runs once
     * per decode.
     */
    public void setIPlayType(int iPlayType) {
        this.iPlayType = iPlayType;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Tag 0 is written only when a UserId is present, while lPid and iPlayType are always
        // written.
        UserId userId = this.tUserId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.lPid, 1);
        jceOutputStream.write(this.iPlayType, 2);
    }
}

/*
 * Request struct holding a UserId and an lPid. It is encoded in the JCE tag format and carried
 * across Android processes as a Parcel. writeTo puts tId at tag 0, only when it is non-null, and
 * lPid at tag 1. readFrom reads those same tags back, so the two methods must keep matching
 * numbers. The Parcel path wraps that same encoding: writeToParcel stores the bytes from writeTo,
 * and CREATOR decodes them into a fresh instance through readFrom.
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

public class GetLivingMultiStreamInfoReq extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GetLivingMultiStreamInfoReq> CREATOR = new Parcelable.Creator<GetLivingMultiStreamInfoReq>() {
        @Override
        public GetLivingMultiStreamInfoReq createFromParcel(Parcel parcel) {
            // Reads back the byte array written by writeToParcel, so both sides must use the same
            // JCE encoding produced by writeTo.
            byte[] bArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bArray);
            GetLivingMultiStreamInfoReq getLivingMultiStreamInfoReq = new GetLivingMultiStreamInfoReq();
            getLivingMultiStreamInfoReq.readFrom(jceInputStream);
            return getLivingMultiStreamInfoReq;
        }

        @Override
        public GetLivingMultiStreamInfoReq[] newArray(int size) {
            return new GetLivingMultiStreamInfoReq[size];
        }
    };
    /**
     * Shared by every instance and created lazily on the first readFrom. It is passed to read as
     * the template for the tag 0 struct.
     */
    public static UserId cache_tId;
    public long lPid = 0;
    public UserId tId = null;

    /**
     * Runs the field defaults through the setters, so a new instance holds a null tId and an lPid
     * of 0 until readFrom or the setters change them.
     */
    public GetLivingMultiStreamInfoReq() {
        setTId(this.tId);
        setLPid(this.lPid);
    }

    public GetLivingMultiStreamInfoReq(UserId tId, long lPid) {
        setTId(tId);
        setLPid(lPid);
    }

    public String className() {
        return "HUYA.GetLivingMultiStreamInfoReq";
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lPid, "lPid");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares exact classes, so a subclass instance never equals this one even when its
        // fields match.
        if (obj == null || GetLivingMultiStreamInfoReq.class != obj.getClass()) {
            return false;
        }
        GetLivingMultiStreamInfoReq getLivingMultiStreamInfoReq = (GetLivingMultiStreamInfoReq) obj;
        if (JceUtil.equals(this.tId, getLivingMultiStreamInfoReq.tId) && JceUtil.equals(this.lPid, getLivingMultiStreamInfoReq.lPid)) {
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetLivingMultiStreamInfoReq";
    }

    public long getLPid() {
        return this.lPid;
    }

    public UserId getTId() {
        return this.tId;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so requests that are equal also produce
        // equal hash codes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Tag 0 is optional here, so input without a user id does not make the read fail.
        setTId(jceInputStream.read(cache_tId, 0, false));
        // The current lPid is passed as the fallback, so a missing tag 1 leaves it unchanged: 0 on
        // a fresh instance from CREATOR.
        setLPid(jceInputStream.read(this.lPid, 1, false));
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null tId is left out rather than written, so a decoded copy sees tag 0 as absent.
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 0);
        }
        // lPid is written even when it is 0, so tag 1 is present in every encoding.
        jceOutputStream.write(this.lPid, 1);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}

/*
 * Models a request built from a UserId, a long lPid and an int iType, at JCE tags 0, 1 and 2.
 * writeTo and readFrom walk the tags in ascending order. Parcel transport packs the same JCE
 * encoding into one byte array. equals, hashCode and display all cover exactly these three fields,
 * in the same order.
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

public class ACGetRoomHourRankReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Creates an instance from the parcel's byte array by wrapping it in a JceInputStream and
     * calling readFrom.
     */
    public static final Parcelable.Creator<ACGetRoomHourRankReq> CREATOR = new Parcelable.Creator<ACGetRoomHourRankReq>() {
        public ACGetRoomHourRankReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            ACGetRoomHourRankReq req = new ACGetRoomHourRankReq();
            req.readFrom(jceInputStream);
            return req;
        }

        public ACGetRoomHourRankReq[] newArray(int size) {
            return new ACGetRoomHourRankReq[size];
        }
    };
    /**
     * A UserId created on the first decode and then reused by every instance as the decoding
     * template for tag 0.
     */
    public static UserId cache_tId;
    public int iType = 0;
    public long lPid = 0;
    @Nullable
    public UserId tId = null;

    public ACGetRoomHourRankReq() {
    }

    public ACGetRoomHourRankReq(UserId tId, long lPid, int iType) {
        this.tId = tId;
        this.lPid = lPid;
        this.iType = iType;
    }

    /**
     * Object.clone makes a field-by-field copy, so tId is shared between the original and the
     * clone.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.iType, "iType");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ACGetRoomHourRankReq.class != obj.getClass()) {
            return false;
        }
        ACGetRoomHourRankReq req = (ACGetRoomHourRankReq) obj;
        // All three fields must be equal. Because the class check is exact, a subclass of this
        // request never compares equal.
        return JceUtil.equals(this.tId, req.tId) && JceUtil.equals(this.lPid, req.lPid) && JceUtil.equals(this.iType, req.iType);
    }

    public int hashCode() {
        // The field hashes go into an int array, and Arrays.hashCode combines them in order: tId,
        // then lPid, then iType.
        int[] hashes = {JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.iType)};
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // tId comes from tag 0 as an optional field. lPid and iType then fall back to their
        // current values when tags 1 and 2 are missing.
        this.tId = jceInputStream.read(cache_tId, 0, false);
        this.lPid = jceInputStream.read(this.lPid, 1, false);
        this.iType = jceInputStream.read(this.iType, 2, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // Tag 0 is written only for a non-null tId. Tags 1 and 2 are written unconditionally,
        // including zero values.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.lPid, 1);
        jceOutputStream.write(this.iType, 2);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Serializes with writeTo into a new stream and copies the resulting bytes into the parcel.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        byte[] bytes = jceOutputStream.toByteArray();
        parcel.writeByteArray(bytes);
    }

    public String className() {
        return "HUYA.ACGetRoomHourRankReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACGetRoomHourRankReq";
    }
}

/*
 * Pairs a UserId value tId with a long lPid and converts both to and from the JCE binary encoding,
 * with tId under tag 0 and lPid under tag 1. writeToParcel serialises through writeTo, and CREATOR
 * rebuilds an instance through readFrom. readFrom relies on the static cache_tId, which it creates
 * on first use.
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

public class StopMFVirtualPKReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decodes the byte array written by writeToParcel into a new instance. tId starts as null and
     * lPid as 0 before readFrom runs.
     */
    public static final Parcelable.Creator<StopMFVirtualPKReq> CREATOR = new Parcelable.Creator<StopMFVirtualPKReq>() {
        public StopMFVirtualPKReq createFromParcel(Parcel parcel) {
            byte[] readByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(readByteArray);
            StopMFVirtualPKReq stopMFVirtualPKReq = new StopMFVirtualPKReq();
            stopMFVirtualPKReq.readFrom(jceInputStream);
            return stopMFVirtualPKReq;
        }

        public StopMFVirtualPKReq[] newArray(int size) {
            return new StopMFVirtualPKReq[size];
        }
    };
    /**
     * One instance is shared by every StopMFVirtualPKReq. It is created lazily inside readFrom and
     * handed to the stream as the object argument for tag 0.
     */
    public static UserId cache_tId;
    public long lPid = 0;
    @Nullable
    public UserId tId = null;

    public StopMFVirtualPKReq() {
    }

    /**
     * The copy is shallow, so the original and the copy point to the same tId object. Null is
     * returned if cloning is refused.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lPid, "lPid");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || StopMFVirtualPKReq.class != obj.getClass()) {
            return false;
        }
        StopMFVirtualPKReq stopMFVirtualPKReq = (StopMFVirtualPKReq) obj;
        // The comparison of tId is left to JceUtil.equals. lPid is compared as a long.
        if (JceUtil.equals(this.tId, stopMFVirtualPKReq.tId) && JceUtil.equals(this.lPid, stopMFVirtualPKReq.lPid)) {
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.StopMFVirtualPKReq";
    }

    public int hashCode() {
        // Slot order matches equals: 31*(31+hashOf(tId))+hashOf(lPid).
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Creating cache_tId first guarantees that the read below always receives a non-null
        // UserId instance. The result is cast and stored in tId.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = (UserId) jceInputStream.read(cache_tId, 0, false);
        this.lPid = jceInputStream.read(this.lPid, 1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // A null tId leaves tag 0 out of the output. lPid under tag 1 is always written.
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.lPid, 1);
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Stores the given UserId reference as is, without copying it.
     */
    public StopMFVirtualPKReq(UserId tId, long lPid) {
        this.tId = tId;
        this.lPid = lPid;
    }

    public String className() {
        return "HUYA.StopMFVirtualPKReq";
    }

    /**
     * Returning 0 tells Android that no file descriptors are in the parcel.
     */
    public int describeContents() {
        return 0;
    }
}

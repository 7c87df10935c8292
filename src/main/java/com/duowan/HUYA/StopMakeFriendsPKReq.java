/*
 * Pairs a UserId value tId with a long lPid and moves them to and from the tagged JCE encoding,
 * with tId under tag 0 and lPid under tag 1. writeToParcel wraps writeTo's output in a Parcel byte
 * array, and CREATOR decodes it through readFrom. Every read goes through the static cache_tId,
 * which is built on the first call.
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

public class StopMakeFriendsPKReq extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<StopMakeFriendsPKReq> CREATOR = new Parcelable.Creator<StopMakeFriendsPKReq>() {
        // Turns the byte array from writeToParcel back into an object through readFrom. Fields
        // whose tags are absent start from tId null and lPid 0.
        public StopMakeFriendsPKReq createFromParcel(Parcel parcel) {
            byte[] readByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(readByteArray);
            StopMakeFriendsPKReq stopMakeFriendsPKReq = new StopMakeFriendsPKReq();
            stopMakeFriendsPKReq.readFrom(jceInputStream);
            return stopMakeFriendsPKReq;
        }

        public StopMakeFriendsPKReq[] newArray(int size) {
            return new StopMakeFriendsPKReq[size];
        }
    };
    /**
     * A single lazily built UserId shared across the class. readFrom supplies it to the stream for
     * tag 0.
     */
    public static UserId cache_tId;
    public long lPid = 0;
    @Nullable
    public UserId tId = null;

    public StopMakeFriendsPKReq() {
    }

    /**
     * Shallow copy: changes made inside tId are visible through both objects. Null is returned if
     * cloning is refused.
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
        // A subclass instance is rejected here, because the classes must match exactly.
        if (obj == null || StopMakeFriendsPKReq.class != obj.getClass()) {
            return false;
        }
        StopMakeFriendsPKReq stopMakeFriendsPKReq = (StopMakeFriendsPKReq) obj;
        if (JceUtil.equals(this.tId, stopMakeFriendsPKReq.tId) && JceUtil.equals(this.lPid, stopMakeFriendsPKReq.lPid)) {
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.StopMakeFriendsPKReq";
    }

    public int hashCode() {
        // The two slots mirror the fields compared in equals, giving
        // 31*(31+hashOf(tId))+hashOf(lPid).
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Built on first use so that the tag 0 read always has a non-null UserId to work with.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = (UserId) jceInputStream.read(cache_tId, 0, false);
        // The current lPid is the default, so a missing tag 1 keeps the existing value.
        this.lPid = jceInputStream.read(this.lPid, 1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // A null tId means tag 0 is left out of the encoding. lPid is always written.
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
     * Keeps the caller's UserId reference without copying it.
     */
    public StopMakeFriendsPKReq(UserId tId, long lPid) {
        this.tId = tId;
        this.lPid = lPid;
    }

    public String className() {
        return "HUYA.StopMakeFriendsPKReq";
    }

    /**
     * Returning 0 tells Android that no file descriptors are in the parcel.
     */
    public int describeContents() {
        return 0;
    }
}

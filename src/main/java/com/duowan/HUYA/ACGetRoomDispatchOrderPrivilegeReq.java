/*
 * Holds a request made of a UserId at JCE tag 0 and a long lPid at tag 1. readFrom and writeTo use
 * these tags in the same order. equals and hashCode compare the same two fields, and display
 * prints them in that order. Parceling serializes to JCE bytes and back, so the tag layout is the
 * only format this object has.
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

public class ACGetRoomDispatchOrderPrivilegeReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance from the JCE byte array that writeToParcel stored, decoding it with
     * readFrom.
     */
    public static final Parcelable.Creator<ACGetRoomDispatchOrderPrivilegeReq> CREATOR = new Parcelable.Creator<ACGetRoomDispatchOrderPrivilegeReq>() {
        public ACGetRoomDispatchOrderPrivilegeReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            ACGetRoomDispatchOrderPrivilegeReq req = new ACGetRoomDispatchOrderPrivilegeReq();
            req.readFrom(jceInputStream);
            return req;
        }

        public ACGetRoomDispatchOrderPrivilegeReq[] newArray(int size) {
            return new ACGetRoomDispatchOrderPrivilegeReq[size];
        }
    };
    /**
     * A UserId created on the first readFrom and shared across instances; it serves only as the
     * type template for decoding tag 0.
     */
    public static UserId cache_tId;
    public long lPid = 0;
    @Nullable
    public UserId tId = null;

    public ACGetRoomDispatchOrderPrivilegeReq() {
    }

    public ACGetRoomDispatchOrderPrivilegeReq(UserId tId, long lPid) {
        this.tId = tId;
        this.lPid = lPid;
    }

    /**
     * This is a shallow copy, so the original and the clone point at the same UserId object.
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
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ACGetRoomDispatchOrderPrivilegeReq.class != obj.getClass()) {
            return false;
        }
        ACGetRoomDispatchOrderPrivilegeReq req = (ACGetRoomDispatchOrderPrivilegeReq) obj;
        // tId is compared through JceUtil.equals, and lPid is compared by value. hashCode combines
        // the same two fields, which keeps the two methods consistent.
        return JceUtil.equals(this.tId, req.tId) && JceUtil.equals(this.lPid, req.lPid);
    }

    public int hashCode() {
        int[] hashes = {JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid)};
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        // The current lPid is passed as the default, so when tag 1 is absent the field keeps its
        // value, which is 0 on a fresh instance.
        this.lPid = jceInputStream.read(this.lPid, 1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // tId is only emitted when set. A null tId leaves tag 0 out of the stream, and the
        // reader's optional read copes with that.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        // lPid is always written, even when it is 0.
        jceOutputStream.write(this.lPid, 1);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The output stream is created for each call, and its bytes are copied into the parcel as one
     * byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        byte[] bytes = jceOutputStream.toByteArray();
        parcel.writeByteArray(bytes);
    }

    public String className() {
        return "HUYA.ACGetRoomDispatchOrderPrivilegeReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACGetRoomDispatchOrderPrivilegeReq";
    }
}

/*
 * Request carrying a user, a room string and an int flag as JCE tags 0, 1 and 2, with Parcel
 * support that stores the JCE bytes as one array. Unlike the sibling classes it has no accessors:
 * readFrom and the three-argument constructor assign the public fields directly. tId and sRoomId
 * are marked Nullable, and writeTo leaves either one out of the stream when it is null.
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

public class LeaveWatchRoomReq extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<LeaveWatchRoomReq> CREATOR = new Creator<LeaveWatchRoomReq>() {
        public LeaveWatchRoomReq createFromParcel(Parcel in) {
            byte[] bytedata = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bytedata);
            LeaveWatchRoomReq _jceT = new LeaveWatchRoomReq();
            _jceT.readFrom(_is);
            return _jceT;
        }

        public LeaveWatchRoomReq[] newArray(int size) {
            return new LeaveWatchRoomReq[size];
        }
    };
    /**
     * Template UserId built on the first readFrom and shared by every later read to tell the
     * stream what struct tag 0 holds.
     */
    public static UserId cache_tId;
    public int iDisBand = 0;
    @Nullable
    public String sRoomId = "";
    @Nullable
    public UserId tId = null;

    /**
     * The catch leaves o null, so a refused clone returns null instead of throwing.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.sRoomId, "sRoomId");
        jceDisplayer.display(this.iDisBand, "iDisBand");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (LeaveWatchRoomReq.class != obj.getClass()) {
            return false;
        }
        LeaveWatchRoomReq leaveWatchRoomReq = (LeaveWatchRoomReq) obj;
        // Every field must match, and the exact-class check above means a subclass is never equal.
        return JceUtil.equals(this.tId, leaveWatchRoomReq.tId) && JceUtil.equals(this.sRoomId, leaveWatchRoomReq.sRoomId) && JceUtil.equals(this.iDisBand, leaveWatchRoomReq.iDisBand);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public int hashCode() {
        // With field hashes a, b and c the result is ((31 + a) * 31 + b) * 31 + c.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sRoomId), JceUtil.hashCode(this.iDisBand)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        this.sRoomId = jceInputStream.readString(1, false);
        // iDisBand falls back to its current value when tag 2 is missing, which is 0 on a fresh
        // instance.
        this.iDisBand = jceInputStream.read(this.iDisBand, 2, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        String sRoomId = this.sRoomId;
        if (sRoomId != null) {
            jceOutputStream.write(sRoomId, 1);
        }
        // The int is always written, zero included.
        jceOutputStream.write(this.iDisBand, 2);
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    /**
     * Keeps the initializers: a null user, an empty room string and iDisBand 0.
     */
    public LeaveWatchRoomReq() {
    }

    public LeaveWatchRoomReq(UserId userId, String sRoomId, int iDisBand) {
        this.tId = userId;
        this.sRoomId = sRoomId;
        this.iDisBand = iDisBand;
    }

    public String className() {
        return "HUYA.LeaveWatchRoomReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LeaveWatchRoomReq";
    }
}

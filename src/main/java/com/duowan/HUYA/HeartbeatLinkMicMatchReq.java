/*
 * A request struct with two optional fields: a UserId struct at tag 0 and a long at tag 1. It is
 * encoded through writeTo and decoded through readFrom. Its Parcel form is that encoding as a byte
 * array, which CREATOR rebuilds into a fresh instance. A static UserId built on the first readFrom
 * is reused as the decode template.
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

@SuppressWarnings({"unused", "ConstantConditions"})

public class HeartbeatLinkMicMatchReq extends JceStruct implements Cloneable,Parcelable {


    public HeartbeatLinkMicMatchReq() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public static final Creator<HeartbeatLinkMicMatchReq> CREATOR = new Creator<HeartbeatLinkMicMatchReq>() {
        public HeartbeatLinkMicMatchReq createFromParcel(Parcel source) {
            byte[] lRemote = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(lRemote);
            HeartbeatLinkMicMatchReq obj = new HeartbeatLinkMicMatchReq();
            obj.readFrom(jis);
            return obj;
        }

        public HeartbeatLinkMicMatchReq[] newArray(int size) {
            return new HeartbeatLinkMicMatchReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void display(StringBuilder display, int level) {
        JceDisplayer disPlayer = new JceDisplayer(display, level);
        disPlayer.display(this.tId, "tId");
        disPlayer.display(this.lPid, "lPid");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || HeartbeatLinkMicMatchReq.class != o.getClass()) return false;
        HeartbeatLinkMicMatchReq that = (HeartbeatLinkMicMatchReq) o;
        return JceUtil.equals(this.tId, that.tId) && JceUtil.equals(this.lPid, that.lPid);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode over the two field hashes a and b gives 31*(31+a)+b; with hashes 2 and 3
        // that is 31*33+3 = 1026.
        return Arrays.hashCode(new int[] {JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid)});
    }

    @Override
    public void readFrom(JceInputStream stream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        tId = stream.read(cache_tId, 0, false);
        lPid = stream.read(this.lPid, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // A null tId is left out, so the reader sees tag 0 as absent; lPid is always written.
        if (this.tId != null) {
            stream.write(this.tId, 0);
        }
        stream.write(this.lPid, 1);
    }


    public String className() {
        return "HUYA.HeartbeatLinkMicMatchReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.HeartbeatLinkMicMatchReq";
    }
    @Nullable
    public UserId tId = null;
    public long lPid = 0;


    public HeartbeatLinkMicMatchReq(UserId tId, long lPid) {
        this.tId = tId;
        this.lPid = lPid;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException cnse) {
        }
        return o;
    }


    // Shared decode template for tag 0; although it is declared last, readFrom creates it lazily
    // on first use.
    public static UserId cache_tId;
}

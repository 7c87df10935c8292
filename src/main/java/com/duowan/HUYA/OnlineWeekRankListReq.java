/*
 * Carries a UserId plus three longs (lTid, lSid, lPid) as a JCE struct that also travels in
 * Android parcels. The nested UserId sits at tag 0 and the longs at tags 1 to 3, the same in
 * readFrom and writeTo. Decoding relies on cache_tUserId, a shared static UserId that tells the
 * input stream what kind of struct tag 0 holds.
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

public class OnlineWeekRankListReq extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<OnlineWeekRankListReq> CREATOR = new Parcelable.Creator<OnlineWeekRankListReq>() {
        @Override
        public OnlineWeekRankListReq createFromParcel(Parcel in) {
            byte[] byteArray = in.createByteArray();
            JceInputStream ji = new JceInputStream();
            ji.warp(byteArray);
            OnlineWeekRankListReq result = new OnlineWeekRankListReq();
            result.readFrom(ji);
            return result;
        }

        @Override
        public OnlineWeekRankListReq[] newArray(int size) {
            return new OnlineWeekRankListReq[size];
        }
    };
    /**
     * Static prototype shared by every instance and created lazily by the first readFrom; it is
     * passed to the stream to indicate the struct type to decode at tag 0.
     */
    public static UserId cache_tUserId;
    public long lPid;
    public long lSid;
    public long lTid;
    @Nullable
    public UserId tUserId;

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.OnlineWeekRankListReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.OnlineWeekRankListReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * tUserId starts as null, so a default instance writes no tag 0 until a UserId is set.
     */
    public OnlineWeekRankListReq() {
        this.tUserId = null;
        this.lTid = 0L;
        this.lSid = 0L;
        this.lPid = 0L;
    }

    public OnlineWeekRankListReq(UserId tUserId, long lTid, long lSid, long lPid) {
        this.tUserId = tUserId;
        this.lTid = lTid;
        this.lSid = lSid;
        this.lPid = lPid;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display((JceStruct) this.tUserId, "tUserId");
        displayer.display(this.lTid, "lTid");
        displayer.display(this.lSid, "lSid");
        displayer.display(this.lPid, "lPid");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        // Requires the exact class; subclass instances are never equal.
        if (OnlineWeekRankListReq.class != other.getClass()) {
            return false;
        }
        OnlineWeekRankListReq t = (OnlineWeekRankListReq) other;
        return JceUtil.equals(this.tUserId, t.tUserId) && JceUtil.equals(this.lTid, t.lTid) && JceUtil.equals(this.lSid, t.lSid) && JceUtil.equals(this.lPid, t.lPid);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.lTid), JceUtil.hashCode(this.lSid), JceUtil.hashCode(this.lPid)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Created here on first use so the read below always receives a non-null UserId prototype.
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        // Every field is optional; the long reads take their current value as the fallback for an
        // absent tag.
        this.tUserId = (UserId) _is.read((JceStruct) cache_tUserId, 0, false);
        this.lTid = _is.read(this.lTid, 1, false);
        this.lSid = _is.read(this.lSid, 2, false);
        this.lPid = _is.read(this.lPid, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        UserId userId = this.tUserId;
        // A null tUserId is skipped rather than written, so the output may start at tag 1.
        if (userId != null) {
            _os.write((JceStruct) userId, 0);
        }
        _os.write(this.lTid, 1);
        _os.write(this.lSid, 2);
        _os.write(this.lPid, 3);
    }

    /**
     * Packs the writeTo bytes into one byte array; CREATOR undoes this with readFrom.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }
}

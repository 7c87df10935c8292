/*
 * Carries a UserId and a session number and converts them to and from Jce bytes and Android
 * Parcels. writeTo puts tId under tag 0 and lSessionId under tag 1, and readFrom reads the same
 * tags. The Parcel path wraps that encoding in a single byte array. readFrom depends on the static
 * cache_tId, which all instances share.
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
 * 结束会议请求
 */
public class EndMeetingReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Decodes a byte array from writeToParcel by running readFrom on a new instance.
     */
    public static final Creator<EndMeetingReq> CREATOR = new Creator<EndMeetingReq>() {
        @Override
        public EndMeetingReq createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            EndMeetingReq data = new EndMeetingReq();
            data.readFrom(jceInputStream);
            return data;
        }

        @Override
        public EndMeetingReq[] newArray(int size) {
            return new EndMeetingReq[size];
        }
    };

    /** 用户id */
    @Nullable
    public UserId tId = null;

    /** session id */
    public long lSessionId = 0;

    /**
     * Shared by every instance and created lazily by the first readFrom call; it is only passed to
     * the stream as the UserId template for tag 0.
     */
    public static UserId cache_tId;

    public EndMeetingReq() {

    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int l) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, l);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lSessionId, "lSessionId");
    }

    /**
     * Matches only the exact class, then compares tId and lSessionId through JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || EndMeetingReq.class != o.getClass()) {
            return false;
        }
        EndMeetingReq t = (EndMeetingReq) o;
        return JceUtil.equals(this.tId, t.tId)
                && JceUtil.equals(this.lSessionId, t.lSessionId);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.tId),
                JceUtil.hashCode(this.lSessionId)
        });
    }

    /**
     * cache_tId must exist before the read, hence the null check; the value returned for tag 0 is
     * cast to UserId and replaces tId.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = (UserId) jceInputStream.read(cache_tId, 0, false);
        this.lSessionId = jceInputStream.read(this.lSessionId, 1, false);
    }

    /**
     * A null tId is left out of the output entirely, while lSessionId is written under tag 1 even
     * when it is 0.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (null != this.tId) {
            jceOutputStream.write(this.tId, 0);
        }
        jceOutputStream.write(this.lSessionId, 1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        byte[] bytes = jceOutputStream.toByteArray();
        dest.writeByteArray(bytes);
    }

    /**
     * Stores the given UserId reference as is; if it is null, writeTo skips tag 0.
     */
    public EndMeetingReq(UserId tId, long lSessionId) {
        this.tId = tId;
        this.lSessionId = lSessionId;
    }

    public String className() {
        return "HUYA.EndMeetingReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.EndMeetingReq";
    }
}

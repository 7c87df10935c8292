/*
 * Records a swipe from one id to another for a user, encoding the user identity, current id and
 * previous id under JCE tags 0, 1 and 2. The same JCE bytes are stored in an Android Parcel, with
 * writeToParcel calling writeTo and CREATOR calling readFrom on a fresh instance. The tag numbers
 * in writeTo and readFrom must stay in step.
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
 * 记录上报-上下滑动事件
 */
public class ReportSwipeLiveEventReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId = null;   //id信息
    public long lCurPid = 0L;   //本次浏览主播
    public long lPrePid = 0L;   //上一个浏览的主播
    /**
     * Shared across all instances and created by the first readFrom; it is only the type sample
     * passed to the stream for tag 0.
     */
    public static UserId cache_tId;

    public ReportSwipeLiveEventReq() {
    }

    public ReportSwipeLiveEventReq(UserId tId, long lCurPid, long lPrePid) {
        this.tId = tId;
        this.lCurPid = lCurPid;
        this.lPrePid = lPrePid;
    }

    /**
     * Shallow copy via Object.clone, so the UserId object is shared with the copy; null is
     * returned if super.clone throws.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public String className() {
        return "HUYA.ReportSwipeLiveEventReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ReportSwipeLiveEventReq";
    }

    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.tId, "tId");
        displayer.display(this.lCurPid, "lCurPid");
        displayer.display(this.lPrePid, "lPrePid");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null != o && ReportSwipeLiveEventReq.class == o.getClass()) {
            ReportSwipeLiveEventReq other = (ReportSwipeLiveEventReq) o;
            // Fields are compared in tag order, and the first mismatch returns false without
            // checking the rest.
            return !JceUtil.equals(this.tId, other.tId) ? false : (!JceUtil.equals(this.lCurPid, other.lCurPid) ? false : JceUtil.equals(this.lPrePid, other.lPrePid));
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Arrays.hashCode combines the three field hashes as ((31+h0)*31+h1)*31+h2; for example 1,
        // 2 and 3 give (32*31+2)*31+3 = 30817.
        int[] hashes = new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lCurPid), JceUtil.hashCode(this.lPrePid)};
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream stream) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }

        // Tag 0 is optional, so input that lacks a user identity still decodes.
        this.tId = stream.read(cache_tId, 0, false);
        // Each long is read with its current value as the fallback, so an absent tag keeps 0 on a
        // freshly built instance.
        this.lCurPid = stream.read(this.lCurPid, 1, false);
        this.lPrePid = stream.read(this.lPrePid, 2, false);
    }

    public void writeTo(JceOutputStream stream) {
        // A null tId is skipped and its tag left out, while both longs below are always written.
        if (null != this.tId) {
            stream.write(this.tId, 0);
        }

        stream.write(this.lCurPid, 1);
        stream.write(this.lPrePid, 2);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The flags are ignored; the whole struct is written as one byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Creator<ReportSwipeLiveEventReq> CREATOR = new Creator<ReportSwipeLiveEventReq>() {
        // Reverses writeToParcel: read the byte array, wrap it, and decode into a new default
        // instance.
        public ReportSwipeLiveEventReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            ReportSwipeLiveEventReq req = new ReportSwipeLiveEventReq();
            req.readFrom(stream);
            return req;
        }

        public ReportSwipeLiveEventReq[] newArray(int size) {
            return new ReportSwipeLiveEventReq[size];
        }
    };
}

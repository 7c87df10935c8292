/*
 * Reports that a user watched an id for a length of time, encoding the user identity, id and
 * duration under JCE tags 0, 1 and 2. Android Parcel transport reuses that encoding: writeToParcel
 * stores the bytes from writeTo, and CREATOR feeds them to readFrom on a new instance. Only tId
 * may be absent from the bytes, while both longs are always written.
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

public class ReportWatchLiveEventReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId = null;   //id 信息
    public long lPid = 0L;      //主播 id
    public long lWatchTime = 0L;    //观看时长
    /**
     * Lazily built by the first readFrom and shared by every instance afterward, purely as the
     * type sample for decoding tag 0.
     */
    public static UserId cache_tId;

    public ReportWatchLiveEventReq() {
    }

    public ReportWatchLiveEventReq(UserId tId, long lPid, long lWatchTime) {
        this.tId = tId;
        this.lPid = lPid;
        this.lWatchTime = lWatchTime;
    }

    /**
     * Shallow copy via Object.clone, so the copy shares the same UserId object; null is returned
     * if super.clone throws.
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
        return "HUYA.ReportWatchLiveEventReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ReportWatchLiveEventReq";
    }

    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.tId, "tId");
        displayer.display(this.lPid, "lPid");
        displayer.display(this.lWatchTime, "lWatchTime");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null != o && ReportWatchLiveEventReq.class == o.getClass()) {
            ReportWatchLiveEventReq other = (ReportWatchLiveEventReq) o;
            // Fields are compared in tag order, and the first mismatch ends the check with false.
            return !JceUtil.equals(this.tId, other.tId) ? false : (!JceUtil.equals(this.lPid, other.lPid) ? false : JceUtil.equals(this.lWatchTime, other.lWatchTime));
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Arrays.hashCode yields ((31+h0)*31+h1)*31+h2 over the same three fields that equals
        // uses, keeping the two consistent.
        int[] hashes = new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.lWatchTime)};
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream stream) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }

        // Tag 0 is read as optional, so missing identity data does not throw.
        this.tId = stream.read(cache_tId, 0, false);
        // The current value serves as the fallback for an absent tag, so a new instance keeps 0
        // for a missing id or duration.
        this.lPid = stream.read(this.lPid, 1, false);
        this.lWatchTime = stream.read(this.lWatchTime, 2, false);
    }

    public void writeTo(JceOutputStream stream) {
        // Skipping a null tId drops tag 0 from the output, which readFrom tolerates because it
        // reads that tag as optional.
        if (null != this.tId) {
            stream.write(this.tId, 0);
        }

        stream.write(this.lPid, 1);
        stream.write(this.lWatchTime, 2);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The flags are ignored; the Parcel holds a single JCE byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Creator<ReportWatchLiveEventReq> CREATOR = new Creator<ReportWatchLiveEventReq>() {
        // Inverse of writeToParcel: read the byte array, wrap it in a stream, and decode into a
        // new default instance.
        public ReportWatchLiveEventReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            ReportWatchLiveEventReq req = new ReportWatchLiveEventReq();
            req.readFrom(stream);
            return req;
        }

        public ReportWatchLiveEventReq[] newArray(int size) {
            return new ReportWatchLiveEventReq[size];
        }
    };
}

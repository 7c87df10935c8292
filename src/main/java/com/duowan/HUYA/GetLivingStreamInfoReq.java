/*
 * Request struct made of a UserId, three long ids and a trace string, encoded as JCE tags 0 to 4
 * in that order. It is carried across Android processes as a Parcel byte array. Unlike the
 * multi-stream request, it assigns its fields directly rather than through setters. writeTo always
 * writes the three longs but skips tId and sTraceSource when they are null. readFrom treats every
 * tag as optional, and writeToParcel and CREATOR reuse that same encoding.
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

public class GetLivingStreamInfoReq extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GetLivingStreamInfoReq> CREATOR = new Parcelable.Creator<GetLivingStreamInfoReq>() {
        @Override
        public GetLivingStreamInfoReq createFromParcel(Parcel parcel) {
            byte[] bArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bArray);
            GetLivingStreamInfoReq getLivingStreamInfoReq = new GetLivingStreamInfoReq();
            getLivingStreamInfoReq.readFrom(jceInputStream);
            return getLivingStreamInfoReq;
        }

        @Override
        public GetLivingStreamInfoReq[] newArray(int size) {
            return new GetLivingStreamInfoReq[size];
        }
    };
    /**
     * Created on the first readFrom and shared by all instances. It serves as the template passed
     * to read for the tag 0 struct.
     */
    public static UserId cache_tId;
    @Nullable
    public UserId tId = null;
    public long lTopSid = 0;
    public long lSubSid = 0;
    public long lPresenterUid = 0;
    @Nullable
    public String sTraceSource = "";

    /**
     * Leaves the initializer defaults in place: a null tId, all three ids 0 and an empty trace
     * string. CREATOR relies on this before readFrom runs.
     */
    public GetLivingStreamInfoReq() {
    }

    /**
     * Fields are assigned directly and may be null. Null tId and sTraceSource are then omitted by writeTo.
     */
    public GetLivingStreamInfoReq(UserId userId, long lTopSid, long lSubSid, long lPresenterUid, String sTraceSource) {
        this.tId = userId;
        this.lTopSid = lTopSid;
        this.lSubSid = lSubSid;
        this.lPresenterUid = lPresenterUid;
        this.sTraceSource = sTraceSource;
    }

    public String className() {
        return "HUYA.GetLivingStreamInfoReq";
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lTopSid, "lTopSid");
        jceDisplayer.display(this.lSubSid, "lSubSid");
        jceDisplayer.display(this.lPresenterUid, "lPresenterUid");
        jceDisplayer.display(this.sTraceSource, "sTraceSource");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares exact classes, so subclass instances never compare equal.
        if (obj == null || GetLivingStreamInfoReq.class != obj.getClass()) {
            return false;
        }
        GetLivingStreamInfoReq getLivingStreamInfoReq = (GetLivingStreamInfoReq) obj;
        // Checks all five fields, the same set that hashCode combines, which keeps the equals and
        // hashCode contract.
        if (JceUtil.equals(this.tId, getLivingStreamInfoReq.tId) && JceUtil.equals(this.lTopSid, getLivingStreamInfoReq.lTopSid) && JceUtil.equals(this.lSubSid, getLivingStreamInfoReq.lSubSid) && JceUtil.equals(this.lPresenterUid, getLivingStreamInfoReq.lPresenterUid) && JceUtil.equals(this.sTraceSource, getLivingStreamInfoReq.sTraceSource)) {
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetLivingStreamInfoReq";
    }

    @Override
    public int hashCode() {
        // Builds the hash from the five field hashes in a fixed order. For example, two requests
        // differing only in lSubSid feed different arrays into Arrays.hashCode.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lTopSid), JceUtil.hashCode(this.lSubSid), JceUtil.hashCode(this.lPresenterUid), JceUtil.hashCode(this.sTraceSource)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Lazily builds the shared template the first time any instance decodes.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        // Each long gets its current value as the fallback, so a missing tag keeps it unchanged: 0
        // on a fresh instance.
        this.lTopSid = jceInputStream.read(this.lTopSid, 1, false);
        this.lSubSid = jceInputStream.read(this.lSubSid, 2, false);
        this.lPresenterUid = jceInputStream.read(this.lPresenterUid, 3, false);
        // No fallback value is passed for the string, so the result of readString for an absent
        // tag 4 replaces the empty default.
        this.sTraceSource = jceInputStream.readString(4, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null tId is skipped, so tag 0 is absent from the output and readFrom later treats it
        // as optional.
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 0);
        }
        // The three longs are written even when they are 0, so tags 1 to 3 appear in every
        // encoding.
        jceOutputStream.write(this.lTopSid, 1);
        jceOutputStream.write(this.lSubSid, 2);
        jceOutputStream.write(this.lPresenterUid, 3);
        if (this.sTraceSource != null) {
            jceOutputStream.write(this.sTraceSource, 4);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        // Serialises through writeTo, so the Parcel holds the same JCE bytes that CREATOR decodes
        // with readFrom.
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}

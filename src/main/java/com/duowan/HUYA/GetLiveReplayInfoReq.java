/*
 * Carries a user id, a room pid and a flag for guests, and converts them to and from Jce tags 0 to
 * 2. writeTo and readFrom must use matching tags and types, and Parcel transport wraps the same
 * Jce bytes in one byte array. The static cache_tId is shared by all instances as the template for
 * decoding the user id.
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
 * 观看直播回放请求
 */
public class GetLiveReplayInfoReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * May be null; writeTo then leaves out tag 0 entirely.
     */
    @Nullable
    public UserId tId = null;

    /**
     * 房间pid
     */
    public long lPid = 0;

    /**
     * 游客免费标识
     */
    public int iFreeFlag = 0;

    public GetLiveReplayInfoReq() {

    }

    /**
     * Keeps the given UserId reference rather than a copy.
     */
    public GetLiveReplayInfoReq(UserId tId, long lPid, int iFreeFlag) {
        this.tId = tId;
        this.lPid = lPid;
        this.iFreeFlag = iFreeFlag;
    }

    public String className() {
        return "HUYA.GetLiveReplayInfoReq";
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(builder, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.iFreeFlag, "iFreeFlag");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (GetLiveReplayInfoReq.class != o.getClass()) {
            return false;
        }
        GetLiveReplayInfoReq getLiveReplayInfoReq = (GetLiveReplayInfoReq) o;
        // Two requests are equal only when the user id, pid and flag all match through JceUtil,
        // the same three values hashCode combines.
        if (!JceUtil.equals(this.tId, getLiveReplayInfoReq.tId) || !JceUtil.equals(this.lPid, getLiveReplayInfoReq.lPid) || !JceUtil.equals(this.iFreeFlag, getLiveReplayInfoReq.iFreeFlag)) {
            return false;
        }
        return true;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetLiveReplayInfoReq";
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.iFreeFlag)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Creates the UserId template on first use so the stream knows which struct type to decode
        // for tag 0.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        // The current values act as fallbacks because the reads are not required.
        this.lPid = jceInputStream.read(this.lPid, 1, false);
        this.iFreeFlag = jceInputStream.read(this.iFreeFlag, 2, false);
    }

    /**
     * Shared by every instance and filled lazily by readFrom.
     */
    public static UserId cache_tId;

    public void writeTo(JceOutputStream stream) {
        // Only the struct field is optional on output; pid and flag are always written under tags
        // 1 and 2.
        if (this.tId != null) {
            stream.write(this.tId, 0);
        }
        stream.write(this.lPid, 1);
        stream.write(this.iFreeFlag, 2);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The parcel holds just the Jce encoding, so the Parcel and Jce formats cannot drift apart.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public Object clone() {
        Object obj = null;
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return obj;
        }
    }

    public static final Creator<GetLiveReplayInfoReq> CREATOR = new Creator<GetLiveReplayInfoReq>() {
        // Rebuilds the request by decoding the parcel's byte array with readFrom on a fresh
        // instance.
        public GetLiveReplayInfoReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetLiveReplayInfoReq getLiveReplayInfoReq = new GetLiveReplayInfoReq();
            getLiveReplayInfoReq.readFrom(jceInputStream);
            return getLiveReplayInfoReq;
        }

        public GetLiveReplayInfoReq[] newArray(int size) {
            return new GetLiveReplayInfoReq[size];
        }
    };
}

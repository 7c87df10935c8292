/*
 * Request made of an optional user id struct (tag 0) and a long (tag 1) that is serialized to
 * tagged binary and carried across Android Parcels. Parceling goes through writeTo into a byte
 * array and back through readFrom, so any change to one of those two methods needs the same change
 * in the other.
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

public class GetLiveRoomPopupWindowSummaryReq extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GetLiveRoomPopupWindowSummaryReq> CREATOR = new Creator<GetLiveRoomPopupWindowSummaryReq>() {
        public GetLiveRoomPopupWindowSummaryReq createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            // Expects the byte array that writeToParcel stored, and readFrom then fills a fresh
            // instance from it.
            jceInputStream.warp(parcel.createByteArray());
            GetLiveRoomPopupWindowSummaryReq getLiveRoomPopupWindowSummaryReq = new GetLiveRoomPopupWindowSummaryReq();
            getLiveRoomPopupWindowSummaryReq.readFrom(jceInputStream);
            return getLiveRoomPopupWindowSummaryReq;
        }

        public GetLiveRoomPopupWindowSummaryReq[] newArray(int size) {
            return new GetLiveRoomPopupWindowSummaryReq[size];
        }
    };
    /**
     * One template instance, shared by all objects of this class, created lazily on the first
     * decode and passed to the stream for tag 0.
     */
    public static UserId cache_tId = null;
    public long lPid = 0;
    @Nullable
    public UserId tId = null;

    /**
     * Returning 0 means the parcel carries no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public GetLiveRoomPopupWindowSummaryReq() {
    }

    public GetLiveRoomPopupWindowSummaryReq(UserId tId, long lPid) {
        this.tId = tId;
        this.lPid = lPid;
    }

    public String className() {
        return "HUYA.GetLiveRoomPopupWindowSummaryReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetLiveRoomPopupWindowSummaryReq";
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display((JceStruct) this.tId, "tId");
        jceDisplayer.display(this.lPid, "lPid");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An exact class comparison, so instances of a subclass compare unequal.
        if (obj == null || GetLiveRoomPopupWindowSummaryReq.class != obj.getClass()) {
            return false;
        }
        GetLiveRoomPopupWindowSummaryReq getLiveRoomPopupWindowSummaryReq = (GetLiveRoomPopupWindowSummaryReq) obj;
        if (JceUtil.equals(this.tId, getLiveRoomPopupWindowSummaryReq.tId) && JceUtil.equals(this.lPid, getLiveRoomPopupWindowSummaryReq.lPid)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Hashes the fields in the same order as equals, which keeps equal objects at equal
        // hashes. Field hashes 0 and 0 give 961.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = (UserId) jceInputStream.read((JceStruct) cache_tId, 0, false);
        // Reads tag 1 as optional, with the existing value as the default.
        this.lPid = jceInputStream.read(this.lPid, 1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write((JceStruct) userId, 0);
        }
        // Written unconditionally, so a zero id still occupies tag 1 on the wire.
        jceOutputStream.write(this.lPid, 1);
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}

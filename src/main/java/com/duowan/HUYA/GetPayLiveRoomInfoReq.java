/*
 * A request holding a UserId under tag 0 and a long lPid under tag 1, encoded by writeTo and
 * decoded by readFrom. Android parcelling stores those same bytes: writeToParcel writes them as
 * one array and CREATOR decodes them again through readFrom.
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

public class GetPayLiveRoomInfoReq extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GetPayLiveRoomInfoReq> CREATOR = new Creator<GetPayLiveRoomInfoReq>() {
        @Override
        public GetPayLiveRoomInfoReq createFromParcel(Parcel parcel) {
            // Reads the array that writeToParcel wrote and decodes it with readFrom.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetPayLiveRoomInfoReq req = new GetPayLiveRoomInfoReq();
            req.readFrom(jceInputStream);
            return req;
        }

        @Override
        public GetPayLiveRoomInfoReq[] newArray(int size) {
            return new GetPayLiveRoomInfoReq[size];
        }
    };
    /**
     * Prototype UserId created on the first readFrom and shared by every instance, so the stream
     * knows which struct type tag 0 holds.
     */
    public static UserId cache_tId;

    public long lPid = 0;
    @Nullable
    public UserId tId = null;

    public GetPayLiveRoomInfoReq() {
    }

    /**
     * The parameters follow tag order: tId is tag 0 and lPid is tag 1.
     */
    public GetPayLiveRoomInfoReq(UserId tId, long lPid) {
        this.tId = tId;
        this.lPid = lPid;
    }

    /**
     * Shallow copy: the clone shares the same UserId object. Returns null if cloning is refused.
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

    public int describeContents() {
        return 0;
    }

    /**
     * Equal only for the exact same class with tId and lPid both equal under JceUtil.equals.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetPayLiveRoomInfoReq.class != obj.getClass()) {
            return false;
        }
        GetPayLiveRoomInfoReq getPayLiveRoomInfoReq = (GetPayLiveRoomInfoReq) obj;
        return JceUtil.equals(this.tId, getPayLiveRoomInfoReq.tId) && JceUtil.equals(this.lPid, getPayLiveRoomInfoReq.lPid);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetPayLiveRoomInfoReq";
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid)});
    }

    /**
     * Reads both tags as optional, in the same ascending order that writeTo writes them. lPid
     * keeps its current value as the fallback.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        this.lPid = jceInputStream.read(this.lPid, 1, false);
    }

    public String className() {
        return "HUYA.GetPayLiveRoomInfoReq";
    }

    /**
     * lPid is always written and tId only when non-null. For example, with tId null and lPid 5,
     * only tag 1 holding 5 is emitted.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.lPid, 1);
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}

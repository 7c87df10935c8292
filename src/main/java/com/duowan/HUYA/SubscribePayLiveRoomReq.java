/*
 * Pairs a UserId struct under JCE tag 0 with a long lPid under tag 1, and converts them to and
 * from JCE bytes. The Android Parcel path stores that JCE encoding as one byte array. cache_tId is
 * a static UserId template that is created on the first readFrom and shared by all instances.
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

public class SubscribePayLiveRoomReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template passed to the reader for tag 0. The value the reader returns is what gets assigned
     * to tId.
     */
    public static UserId cache_tId;
    @Nullable
    public UserId tId = null;
    public long lPid = 0L;

    public SubscribePayLiveRoomReq() {
    }

    /**
     * Stores tId by reference. If tId is null, writeTo later omits tag 0.
     */
    public SubscribePayLiveRoomReq(UserId tId, long lPid) {
        this.tId = tId;
        this.lPid = lPid;
    }

    public String className() {
        return "HUYA.SubscribePayLiveRoomReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SubscribePayLiveRoomReq";
    }

    /**
     * Returns super.clone(), or null if CloneNotSupportedException is thrown.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void display(StringBuilder sb, int l) {
        JceDisplayer _os = new JceDisplayer(sb, l);
        _os.display(this.tId, "tId");
        _os.display(this.lPid, "lPid");
    }

    /**
     * Exact class match is required. Equality then depends on tId and lPid, compared through
     * JceUtil.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (SubscribePayLiveRoomReq.class != o.getClass()) {
            return false;
        }
        SubscribePayLiveRoomReq t = (SubscribePayLiveRoomReq) o;
        if (!JceUtil.equals(this.tId, t.tId)) {
            return false;
        }
        if (!JceUtil.equals(this.lPid, t.lPid)) {
            return false;
        }
        return true;
    }

    /**
     * Hashes tId and lPid, the same fields equals uses.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid)});
    }

    /**
     * lPid passes its current value as the fallback, so a stream without tag 1 leaves it
     * unchanged; on a new instance that is 0.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        this.lPid = _is.read(this.lPid, 1, false);
    }

    /**
     * tId is skipped when null, while lPid is always written. The smallest possible output
     * therefore holds only tag 1.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        _os.write(this.lPid, 1);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and writes the bytes as a single array. The flag argument is not
     * used.
     */
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    /**
     * Restores an instance by decoding the parcel's byte array through readFrom.
     */
    public static final Creator<SubscribePayLiveRoomReq> CREATOR = new Creator<SubscribePayLiveRoomReq>() {
        public SubscribePayLiveRoomReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            SubscribePayLiveRoomReq ret = new SubscribePayLiveRoomReq();
            ret.readFrom(is);
            return ret;
        }

        public SubscribePayLiveRoomReq[] newArray(int length) {
            return new SubscribePayLiveRoomReq[length];
        }
    };
}

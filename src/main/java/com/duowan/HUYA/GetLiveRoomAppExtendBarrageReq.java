/*
 * Carries a request for a live room's extended barrage, a UserId plus the long lPid, and encodes
 * it in the JCE tagged format with tId at tag 0 and lPid at tag 1. Fields can be reached directly
 * or through the get/set pairs, and readFrom stores its results through the setters. Parcel
 * transfer wraps that same JCE encoding: writeToParcel writes the bytes, and CREATOR decodes them
 * with readFrom.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetLiveRoomAppExtendBarrageReq extends JceStruct implements Cloneable, android.os.Parcelable {
    /**
     * Shared template UserId, created on the first readFrom, that tells the stream which struct
     * type to decode for tag 0.
     */
    public static UserId cache_tId = null;
    public UserId tId = null;
    public long lPid = 0;

    public GetLiveRoomAppExtendBarrageReq() {
        // Passing null and the current lPid keeps the defaults, null and 0.
        this.setTId(null);
        this.setLPid(this.lPid);
    }

    public GetLiveRoomAppExtendBarrageReq(UserId tId, long lPid) {
        this.setTId(tId);
        this.setLPid(lPid);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Shallow copy, so the clone refers to the same UserId object.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.GetLiveRoomAppExtendBarrageReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetLiveRoomAppExtendBarrageReq";
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getLPid() {
        return this.lPid;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.tId, "tId");
        jd.display(this.lPid, "lPid");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || GetLiveRoomAppExtendBarrageReq.class != o.getClass()) {
            return false;
        }
        GetLiveRoomAppExtendBarrageReq t = (GetLiveRoomAppExtendBarrageReq) o;
        // Both fields must match for equality, and hashCode mixes the same two fields.
        return (JceUtil.equals(this.tId, t.tId)
                && JceUtil.equals(this.lPid, t.lPid));
    }

    @Override
    public int hashCode() {
        int[] h = new int[]{
                JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid)
        };
        return Arrays.hashCode(h);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.setTId(_is.read(cache_tId, 0, false));
        // The current lPid is passed as the fallback value, so when tag 1 is absent the field
        // keeps what it held before.
        this.setLPid(_is.read(this.lPid, 1, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        // lPid is a primitive and is always written, even when 0, unlike tId, which is skipped
        // when null.
        _os.write(this.lPid, 1);
    }

    public static final Parcelable.Creator<GetLiveRoomAppExtendBarrageReq> CREATOR = new Parcelable.Creator<GetLiveRoomAppExtendBarrageReq>() {
        @Override
        public GetLiveRoomAppExtendBarrageReq createFromParcel(Parcel parcel) {
            // A new instance starts with a null tId and a zero lPid before readFrom overwrites
            // whatever tags the bytes hold.
            GetLiveRoomAppExtendBarrageReq result = new GetLiveRoomAppExtendBarrageReq();
            byte[] byteData = parcel.createByteArray();
            JceInputStream jceIS = new JceInputStream();
            jceIS.warp(byteData);
            result.readFrom(jceIS);
            return result;
        }

        @Override
        public GetLiveRoomAppExtendBarrageReq[] newArray(int size) {
            return new GetLiveRoomAppExtendBarrageReq[size];
        }

    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOS = new JceOutputStream();
        writeTo(jceOS);
        byte[] b = jceOS.toByteArray();
        parcel.writeByteArray(b);
    }
}

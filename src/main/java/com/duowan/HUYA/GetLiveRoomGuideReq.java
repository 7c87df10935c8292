/*
 * Carries the request for a live room's guide, a UserId at JCE tag 0 and a long lPid at tag 1.
 * readFrom and writeTo form the codec, and the Parcelable methods only move its bytes through a
 * Parcel, with CREATOR decoding what writeToParcel wrote.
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

public class GetLiveRoomGuideReq extends JceStruct implements Cloneable, android.os.Parcelable {
    /**
     * Shared UserId template, created on the first readFrom, that tells the stream which struct to
     * decode for tag 0.
     */
    public static UserId cache_tId = null;
    @Nullable
    public UserId tId = null;              //用户标识
    public long lPid = 0;

    public GetLiveRoomGuideReq() {
    }

    public GetLiveRoomGuideReq(UserId tId, long lPid) {
        this.tId = tId;
        this.lPid = lPid;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Shallow copy, so the clone holds the same UserId.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.GetLiveRoomGuideReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetLiveRoomGuideReq";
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
        if (null == o || GetLiveRoomGuideReq.class != o.getClass()) {
            return false;
        }
        GetLiveRoomGuideReq t = (GetLiveRoomGuideReq) o;
        // Both fields must match, and hashCode mixes the same two.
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
        // Tag 0 is optional, which matches writeTo skipping a null tId.
        this.tId = _is.read(cache_tId, 0, false);
        // The existing lPid is the fallback, so it is kept if tag 1 is missing.
        this.lPid = _is.read(this.lPid, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        // Always written, so a zero lPid still appears at tag 1.
        _os.write(this.lPid, 1);
    }

    public static final Parcelable.Creator<GetLiveRoomGuideReq> CREATOR = new Parcelable.Creator<GetLiveRoomGuideReq>() {
        @Override
        public GetLiveRoomGuideReq createFromParcel(Parcel parcel) {
            GetLiveRoomGuideReq result = new GetLiveRoomGuideReq();
            byte[] byteData = parcel.createByteArray();
            // warp loads the parcel's bytes into the stream before readFrom decodes them.
            JceInputStream jceIS = new JceInputStream();
            jceIS.warp(byteData);
            result.readFrom(jceIS);
            return result;
        }

        @Override
        public GetLiveRoomGuideReq[] newArray(int size) {
            return new GetLiveRoomGuideReq[size];
        }

    };

    @Override
    public int describeContents() {
        // Zero, because the parcel carries only a byte array and no file descriptors.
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

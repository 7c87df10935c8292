/*
 * Describes the request for a live room's bottom bar: a UserId, a long lPid, an int game id and a
 * string-to-string map of extra fields, encoded in JCE at tags 0 through 3 in that order. readFrom
 * rebuilds each field from its tag, and writeTo emits them, skipping the two object fields when
 * null but always writing the two numbers. Parcel transfer reuses this encoding as a single byte
 * array, so the JCE form is the one layout to keep stable.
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
import java.util.HashMap;
import java.util.Map;

public class GetLiveRoomBottomBarReq extends JceStruct implements Cloneable, android.os.Parcelable {
    /**
     * Static templates shared by all instances and filled once on the first readFrom; they only
     * tell the stream which types to decode.
     */
    public static UserId cache_tId = null;
    public static Map<String, String> cache_mpExtInfo = null;
    @Nullable
    public UserId tId = null;              //用户标识
    public long lPid = 0;
    public int iGameId = 0;              //游戏id
    @Nullable
    public Map<String, String> mpExtInfo = null;              //扩展字段

    public GetLiveRoomBottomBarReq() {
    }

    /**
     * Stores the given references as they are, so the map and the UserId remain shared with the
     * caller.
     */
    public GetLiveRoomBottomBarReq(UserId tId, long lPid, int iGameId, Map<String, String> mpExtInfo) {
        this.tId = tId;
        this.lPid = lPid;
        this.iGameId = iGameId;
        this.mpExtInfo = mpExtInfo;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Shallow copy, so tId and mpExtInfo are shared with the clone.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.GetLiveRoomBottomBarReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetLiveRoomBottomBarReq";
    }


    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.tId, "tId");
        jd.display(this.lPid, "lPid");
        jd.display(this.iGameId, "iGameId");
        jd.display(this.mpExtInfo, "mpExtInfo");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || GetLiveRoomBottomBarReq.class != o.getClass()) {
            return false;
        }
        GetLiveRoomBottomBarReq t = (GetLiveRoomBottomBarReq) o;
        // All four fields must match, and hashCode covers the same four.
        return (JceUtil.equals(this.tId, t.tId)
                && JceUtil.equals(this.lPid, t.lPid)
                && JceUtil.equals(this.iGameId, t.iGameId)
                && JceUtil.equals(this.mpExtInfo, t.mpExtInfo));
    }

    @Override
    public int hashCode() {
        int[] h = new int[]{
                JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid),
                JceUtil.hashCode(this.iGameId), JceUtil.hashCode(this.mpExtInfo)
        };
        return Arrays.hashCode(h);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        // Each primitive read passes the current value as its fallback, so a freshly built
        // instance gets 0 for a missing tag 1 or 2.
        this.lPid = _is.read(this.lPid, 1, false);
        this.iGameId = _is.read(this.iGameId, 2, false);
        if (cache_mpExtInfo == null) {
            cache_mpExtInfo = new HashMap<>();
            // One sample entry with String key and value is how the reader learns the map's key
            // and value types.
            cache_mpExtInfo.put("", "");
        }
        // Tag 3 is optional, and a null map is never written, so readers must expect it to be
        // missing.
        this.mpExtInfo = _is.read(cache_mpExtInfo, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        // lPid and iGameId are written unconditionally, zero included.
        _os.write(this.lPid, 1);
        _os.write(this.iGameId, 2);
        if (null != this.mpExtInfo) {
            _os.write(this.mpExtInfo, 3);
        }
    }

    public static final Parcelable.Creator<GetLiveRoomBottomBarReq> CREATOR = new Parcelable.Creator<GetLiveRoomBottomBarReq>() {
        @Override
        public GetLiveRoomBottomBarReq createFromParcel(Parcel parcel) {
            // Starts from the defaults, then readFrom overwrites the fields whose tags appear in
            // the bytes.
            GetLiveRoomBottomBarReq result = new GetLiveRoomBottomBarReq();
            byte[] byteData = parcel.createByteArray();
            JceInputStream jceIS = new JceInputStream();
            jceIS.warp(byteData);
            result.readFrom(jceIS);
            return result;
        }

        @Override
        public GetLiveRoomBottomBarReq[] newArray(int size) {
            return new GetLiveRoomBottomBarReq[size];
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

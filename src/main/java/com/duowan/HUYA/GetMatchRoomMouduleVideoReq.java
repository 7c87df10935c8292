/*
 * Holds a request with an optional UserId, a long lPid and an int iFreeFlag under Jce tags 0, 1
 * and 2, and passes it through Android Parcels as the same Jce bytes. Each field has a setter and
 * a getter. Both constructors and readFrom assign through the setters, so a decoded value goes the
 * same way as one set by hand. readFrom uses a static UserId template built on its first call.
 * writeToParcel and CREATOR wrap writeTo and readFrom, keeping the Parcel and Jce forms the same.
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

/**
 * 获取赛事模块视频接口
 */
public class GetMatchRoomMouduleVideoReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static and shared across instances; readFrom creates it once and reuses it.
     */
    public static UserId cache_tId = null;


    public UserId tId = null;

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public UserId getTId() {
        return tId;
    }


    public long lPid = 0L;

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public long getLPid() {
        return lPid;
    }


    public int iFreeFlag = 0;

    public void setIFreeFlag(int iFreeFlag) {
        this.iFreeFlag = iFreeFlag;
    }

    public int getIFreeFlag() {
        return iFreeFlag;
    }

    /**
     * Passes each field's own initial value through its setter, so the instance starts with null,
     * 0 and 0.
     */
    public GetMatchRoomMouduleVideoReq() {
        setTId(tId);
        setLPid(lPid);
        setIFreeFlag(iFreeFlag);
    }

    public GetMatchRoomMouduleVideoReq(UserId tId, long lPid, int iFreeFlag) {
        setTId(tId);
        setLPid(lPid);
        setIFreeFlag(iFreeFlag);
    }

    public String className() {
        return "HUYA.GetMatchRoomMouduleVideoReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetMatchRoomMouduleVideoReq";
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null tId drops tag 0 from the output; lPid and iFreeFlag are written even when zero.
        if (null != tId) {
            _os.write(tId, 0);
        }
        _os.write(lPid, 1);
        _os.write(iFreeFlag, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        // Tags 0, 1 and 2 must match writeTo; for the two numbers, the current value stands in
        // when a tag is missing.
        this.setTId(_is.read(cache_tId, 0, false));
        this.setLPid(_is.read(lPid, 1, false));
        this.setIFreeFlag(_is.read(iFreeFlag, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _disp = new JceDisplayer(_os, _level);
        _disp.display(this.tId, "tId");
        _disp.display(this.lPid, "lPid");
        _disp.display(this.iFreeFlag, "iFreeFlag");
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || GetMatchRoomMouduleVideoReq.class != o.getClass()) return false;
        GetMatchRoomMouduleVideoReq that = (GetMatchRoomMouduleVideoReq) o;
        // All three fields must match under JceUtil.equals, and only the exact class counts.
        return JceUtil.equals(this.tId, that.tId) && JceUtil.equals(this.lPid, that.lPid) && JceUtil.equals(
                this.iFreeFlag, that.iFreeFlag);
    }

    @Override
    public int hashCode() {
        int[] _h = new int[3];
        _h[0] = JceUtil.hashCode(tId);
        _h[1] = JceUtil.hashCode(lPid);
        _h[2] = JceUtil.hashCode(iFreeFlag);
        // Folds as 31 * (31 * (31 + h0) + h1) + h2, so hashes 2, 0 and 0 give 33 * 31 * 31 =
        // 31713.
        return Arrays.hashCode(_h);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public static final Creator<GetMatchRoomMouduleVideoReq> CREATOR = new Creator<GetMatchRoomMouduleVideoReq>() {

        @Override
        public GetMatchRoomMouduleVideoReq createFromParcel(Parcel source) {
            // This byte array must be the one writeToParcel stored with writeByteArray.
            byte[] b = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(b);
            GetMatchRoomMouduleVideoReq rsp = new GetMatchRoomMouduleVideoReq();
            rsp.readFrom(is);
            return rsp;
        }

        @Override
        public GetMatchRoomMouduleVideoReq[] newArray(int size) {
            return new GetMatchRoomMouduleVideoReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel holds only the Jce bytes, so flags has no effect on what is written.
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        dest.writeByteArray(output.toByteArray());
    }
}

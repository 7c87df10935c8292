/*
 * Holds a request with an optional UserId, a long lPid and an int iFreeFlag under Jce tags 0, 1
 * and 2, and passes it through Android Parcels as the same Jce bytes. readFrom relies on a static
 * UserId template created on its first call. writeToParcel and CREATOR wrap writeTo and readFrom,
 * so the Parcel form follows any change to the tag layout.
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

public class GetMatchRoomConfigReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static template shared by all instances; it is null until the first readFrom.
     */
    public static UserId cache_tId = null;


    public UserId tId = null;


    public long lPid = 0L;


    public int iFreeFlag = 0;

    public GetMatchRoomConfigReq() {
    }

    public GetMatchRoomConfigReq(UserId tId, long lPid, int iFreeFlag) {
        this.tId = tId;
        this.lPid = lPid;
        this.iFreeFlag = iFreeFlag;
    }

    public String className() {
        return "HUYA.GetMatchRoomConfigReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetMatchRoomConfigReq";
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Only tId can be skipped; lPid and iFreeFlag are written every time, even when zero.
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
        // Each read uses the same tag as its write in writeTo; for lPid and iFreeFlag, the current
        // value is the fallback when a tag is missing.
        this.tId = _is.read(cache_tId, 0, false);
        this.lPid = _is.read(lPid, 1, false);
        this.iFreeFlag = _is.read(iFreeFlag, 2, false);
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
        if (o == null || GetMatchRoomConfigReq.class != o.getClass()) return false;
        GetMatchRoomConfigReq that = (GetMatchRoomConfigReq) o;
        // All three fields must match, and the runtime class must be exactly this one.
        return JceUtil.equals(this.tId, that.tId) && JceUtil.equals(this.lPid, that.lPid) && JceUtil.equals(
                this.iFreeFlag, that.iFreeFlag);
    }

    @Override
    public int hashCode() {
        int[] _h = new int[3];
        _h[0] = JceUtil.hashCode(tId);
        _h[1] = JceUtil.hashCode(lPid);
        _h[2] = JceUtil.hashCode(iFreeFlag);
        // The three slots fold as 31 * (31 * (31 + h0) + h1) + h2; for example, hashes 0, 0 and 1
        // give 29791 + 1 = 29792.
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

    public static final Creator<GetMatchRoomConfigReq> CREATOR = new Creator<GetMatchRoomConfigReq>() {

        @Override
        public GetMatchRoomConfigReq createFromParcel(Parcel source) {
            byte[] b = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(b);
            GetMatchRoomConfigReq rsp = new GetMatchRoomConfigReq();
            // Decoding into a fresh instance means any numeric tag missing from the bytes leaves
            // that field at its default of 0.
            rsp.readFrom(is);
            return rsp;
        }

        @Override
        public GetMatchRoomConfigReq[] newArray(int size) {
            return new GetMatchRoomConfigReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        dest.writeByteArray(output.toByteArray());
    }
}

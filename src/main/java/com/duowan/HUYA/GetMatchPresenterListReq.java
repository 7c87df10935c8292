/*
 * Carries a request with an optional UserId and a long lPid, encoded under Jce tags 0 and 1. It
 * passes through Android Parcels as the same Jce bytes. readFrom uses a static UserId, built once
 * on the first read, as the template for tag 0. writeToParcel and CREATOR wrap the bytes from
 * writeTo and readFrom, so a change to either tag must be made in both methods.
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

public class GetMatchPresenterListReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared across all instances; only readFrom creates it, on its first call.
     */
    public static UserId cache_tId = null;


    @Nullable
    public UserId tId = null;


    public long lPid = 0L;

    public GetMatchPresenterListReq() {
    }

    public GetMatchPresenterListReq(UserId tId, long lPid) {
        this.tId = tId;
        this.lPid = lPid;
    }

    public String className() {
        return "HUYA.GetMatchPresenterListReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetMatchPresenterListReq";
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null tId is left out of the output entirely, while lPid at tag 1 is written even when
        // it is 0.
        if (null != tId) {
            _os.write(tId, 0);
        }
        _os.write(lPid, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        // Passing the current lPid as the fallback means a stream without tag 1 leaves it at its
        // prior value, which is 0 on a fresh instance.
        this.lPid = _is.read(lPid, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _disp = new JceDisplayer(_os, _level);
        _disp.display(this.tId, "tId");
        _disp.display(this.lPid, "lPid");
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || GetMatchPresenterListReq.class != o.getClass()) return false;
        GetMatchPresenterListReq that = (GetMatchPresenterListReq) o;
        // Both fields must match under JceUtil.equals, and the runtime class must be exactly this
        // one.
        return JceUtil.equals(this.tId, that.tId) && JceUtil.equals(this.lPid, that.lPid);
    }

    @Override
    public int hashCode() {
        int[] _h = new int[2];
        _h[0] = JceUtil.hashCode(tId);
        _h[1] = JceUtil.hashCode(lPid);
        // With two entries the result is 31 * (31 + h0) + h1; for example, hashes 1 and 2 give 31
        // * 32 + 2 = 994.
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

    public static final Creator<GetMatchPresenterListReq> CREATOR = new Creator<GetMatchPresenterListReq>() {

        @Override
        public GetMatchPresenterListReq createFromParcel(Parcel source) {
            byte[] b = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(b);
            // Decoding into a fresh instance means a missing lPid tag leaves the constructor
            // default of 0.
            GetMatchPresenterListReq rsp = new GetMatchPresenterListReq();
            rsp.readFrom(is);
            return rsp;
        }

        @Override
        public GetMatchPresenterListReq[] newArray(int size) {
            return new GetMatchPresenterListReq[size];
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

/*
 * Request struct that pairs a nullable UserId, tId, at Jce tag 0 with lPid at tag 1, and is
 * Jce-encoded into one byte array for Android parcels. CREATOR and writeToParcel both go through
 * readFrom and writeTo, so the tag numbers there also fix the parcel format. readFrom uses the
 * static cache_tId, shared by all instances, as the UserId sample for tag 0.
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

public class GetSuperVipBarStatusReq extends JceStruct implements Cloneable, Parcelable {

    public GetSuperVipBarStatusReq() {
    }

    @Nullable
    public com.duowan.HUYA.UserId tId = null;

    public long lPid = 0L;

    @Override
    public Object clone() {
        // The copy is shallow, so the clone and the original share one tId object.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    public static final Creator<GetSuperVipBarStatusReq> CREATOR = new Creator<GetSuperVipBarStatusReq>() {
        @Override
        public GetSuperVipBarStatusReq createFromParcel(Parcel in) {
            byte[] data = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);

            GetSuperVipBarStatusReq _r = new GetSuperVipBarStatusReq();
            _r.readFrom(jis);

            return _r;
        }

        @Override
        public GetSuperVipBarStatusReq[] newArray(int size) {
            return new GetSuperVipBarStatusReq[size];
        }
    };

    public String className() {
        return "HUYA.GetSuperVipBarStatusReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetSuperVipBarStatusReq";
    }

    public GetSuperVipBarStatusReq(com.duowan.HUYA.UserId tId, long lPid
    ) {
        this.tId = tId;
        this.lPid = lPid;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // tId is left out when null, but lPid is written even when 0; an instance from the no-arg
        // constructor therefore encodes only tag 1.
        if (null != tId) {
            _os.write(tId, 0);
        }
        _os.write(lPid, 1);
    }

    /**
     * Static; the first readFrom creates it, and every later call on any instance reuses it.
     */
    public static UserId cache_tId;

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        tId = _is.read(cache_tId, 0, false);

        // If tag 1 is absent, lPid keeps its current value, 0 on a new instance.
        lPid = _is.read(lPid, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(lPid, "lPid");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o) return false;
        // Exact class comparison, so a subclass instance never equals this one.
        if (GetSuperVipBarStatusReq.class != o.getClass()) return false;

        GetSuperVipBarStatusReq other = (GetSuperVipBarStatusReq) o;
        return JceUtil.equals(this.tId, other.tId)
                && JceUtil.equals(this.lPid, other.lPid)
                ;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields equals compares, so the two stay consistent.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(tId)
                , JceUtil.hashCode(lPid)
        });
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Writes the Jce encoding as one byte array, which CREATOR later reads back with
        // createByteArray.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        out.writeByteArray(jos.toByteArray());
    }
}

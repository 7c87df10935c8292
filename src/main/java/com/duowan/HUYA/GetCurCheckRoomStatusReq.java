/*
 * Carries a request made of a user identity and a long lPid, and converts it to and from the JCE
 * tagged binary format, with tUserId under tag 0 and lPid under tag 1. writeTo and readFrom must
 * keep these tags in step. Parcel transport wraps the same JCE bytes in one byte array. The static
 * cache_tUserId is shared by every instance and created on the first readFrom.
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

public class GetCurCheckRoomStatusReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Shared template for tag 0, created once and reused by every later readFrom.
     */
    public static UserId cache_tUserId;

    @Nullable
    public UserId tUserId = null;
    /**
     * lPid defaults to 0 and, being a primitive, is always written, unlike tUserId.
     */
    public long lPid = 0L;

    public GetCurCheckRoomStatusReq() {
    }

    public GetCurCheckRoomStatusReq(UserId tUserId, long lPid) {
        this.tUserId = tUserId;
        this.lPid = lPid;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (null == other)
            return false;
        // Requires the exact same class, so subclasses never compare equal.
        if (GetCurCheckRoomStatusReq.class != other.getClass()) {
            return false;
        }
        GetCurCheckRoomStatusReq o = (GetCurCheckRoomStatusReq) other;
        return (JceUtil.equals(this.tUserId, o.tUserId) && JceUtil.equals(this.lPid, o.lPid));
    }

    @Override
    public int hashCode() {
        // Hashes both fields in tag order, matching the fields that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tUserId), JceUtil.hashCode(lPid)});
    }

    @Override
    public Object clone() {
        // A failed super.clone leaves null as the result.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // For example, with tUserId null and lPid 5, only tag 1 is emitted, carrying 5.
        if (null != tUserId) {
            _os.write(tUserId, 0);
        }
        _os.write(lPid, 1);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tUserId, "tUserId");
        _ds.display(lPid, "lPid");
    }

    public String className() {
        return "HUYA.GetCurCheckRoomStatusReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetCurCheckRoomStatusReq";
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_tUserId) {
            cache_tUserId = new UserId();
        }
        tUserId = _is.read(cache_tUserId, 0, false);
        // A primitive needs no template; the current lPid is passed to the read for tag 1.
        lPid = _is.read(lPid, 1, false);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Decodes the single byte array written by writeToParcel into a new instance through readFrom.
     */
    public static final Creator<GetCurCheckRoomStatusReq> CREATOR = new Creator<GetCurCheckRoomStatusReq>() {
        @Override
        public GetCurCheckRoomStatusReq createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetCurCheckRoomStatusReq object = new GetCurCheckRoomStatusReq();
            object.readFrom(jceInputStream);
            return object;
        }

        @Override
        public GetCurCheckRoomStatusReq[] newArray(int size) {
            return new GetCurCheckRoomStatusReq[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.toByteArray());
    }
}

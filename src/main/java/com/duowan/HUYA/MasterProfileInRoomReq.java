/*
 * Carries a UserId struct and a presenter uid in Jce tagged form, under tags 0 and 1. The same
 * bytes travel inside an Android Parcel through writeToParcel and CREATOR. readFrom decodes tag 0
 * against the class-wide cache_tId template, which is created on first use.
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

public class MasterProfileInRoomReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Class-wide template for the UserId decoded at tag 0. It is assigned only while null, so
     * every instance's readFrom shares the same object.
     */
    public static UserId cache_tId;

    @Nullable
    public UserId tId = null;
    public long lPresenterUid = 0L;

    public MasterProfileInRoomReq() {
    }

    public MasterProfileInRoomReq(UserId tId, long lPresenterUid) {
        this.tId = tId;
        this.lPresenterUid = lPresenterUid;
    }

    public static final Parcelable.Creator<MasterProfileInRoomReq> CREATOR = new Parcelable.Creator<MasterProfileInRoomReq>() {
        // Wraps the Parcel's single byte array in a JceInputStream and fills a fresh no-arg
        // instance through readFrom.
        public MasterProfileInRoomReq createFromParcel(Parcel in) {
            byte[] tmpBuf = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(tmpBuf);
            MasterProfileInRoomReq ret = new MasterProfileInRoomReq();
            ret.readFrom(jis);
            return ret;
        }

        public MasterProfileInRoomReq[] newArray(int size) {
            return new MasterProfileInRoomReq[size];
        }
    };

    /**
     * Returns a shallow copy, so the copy and the original share the same tId object.
     */
    @Nullable
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException eee) {
        }

        return o;
    }

    @Override
    public void writeToParcel(Parcel out, int flag) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        byte[] buf = jos.toByteArray();
        out.writeByteArray(buf);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HUYA.MasterProfileInRoomReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MasterProfileInRoomReq";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lPresenterUid, "lPresenterUid");
    }

    public boolean equals(@Nullable final Object _o) {
        if (this == _o) return true;
        if (_o == null || MasterProfileInRoomReq.class != _o.getClass()) return false;
        MasterProfileInRoomReq _t = ((MasterProfileInRoomReq) _o);
        return JceUtil.equals(this.tId, _t.tId)
                && JceUtil.equals(this.lPresenterUid, _t.lPresenterUid);
    }

    @Override
    public int hashCode() {
        return Arrays
                .hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPresenterUid)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        this.lPresenterUid = _is.read(this.lPresenterUid, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        _os.write(this.lPresenterUid, 1);
    }
}

/*
 * Status request holding a UserId under tag 0 and a presenter id under tag 1, with the same JCE
 * encoding and Parcel transport as the other request structs here. writeTo and readFrom fix the
 * tag layout, writeToParcel stores the bytes from writeTo, and CREATOR rebuilds an instance
 * through readFrom. A static cache_tId is shared by all instances as the read template for tag 0.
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

public class GetPresenterLiveScheduleInfoStatusReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Optional. writeTo omits it when null.
     */
    @Nullable
    public UserId tId = null;
    /**
     * Always written under tag 1, including the default 0.
     */
    public long lPresenterId = 0;

    public GetPresenterLiveScheduleInfoStatusReq() {
    }

    public GetPresenterLiveScheduleInfoStatusReq(UserId tId, long lPresenterId) {
        this.tId = tId;
        this.lPresenterId = lPresenterId;
    }

    public String className() {
        return "HUYA.GetPresenterLiveScheduleInfoStatusReq";
    }

    /**
     * Returns super.clone()'s result, or null if that call throws CloneNotSupportedException.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lPresenterId, "lPresenterId");
    }

    /**
     * Returns true for the same reference and false for null or any other class. Otherwise it
     * returns true only when tId and lPresenterId both match through JceUtil.equals; hashCode uses
     * the same two fields.
     */
    @Override
    public boolean equals(Object o) {
        boolean ret = false;
        if (this != o) {
            if (null != o) {
                if (GetPresenterLiveScheduleInfoStatusReq.class == o.getClass()) {
                    GetPresenterLiveScheduleInfoStatusReq that = (GetPresenterLiveScheduleInfoStatusReq) o;
                    if (JceUtil.equals(this.tId, that.tId) && JceUtil.equals(this.lPresenterId, that.lPresenterId)) {
                        ret = true;
                    }
                }
            } else {
                return false;
            }
        } else {
            return true;
        }
        return ret;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.tId)), Integer.valueOf(JceUtil.hashCode(this.lPresenterId))});
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetPresenterLiveScheduleInfoStatusReq";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * cache_tId is created once, on the first call, and passed to the reader as the shape of tag
     * 0. The long read falls back to the current field value when tag 1 is absent.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        this.lPresenterId = _is.read(this.lPresenterId, 1, false);
    }

    /**
     * Skips tId when it is null. lPresenterId is written unconditionally, so the encoded form
     * always has at least tag 1.
     */
    public void writeTo(JceOutputStream _os) {
        UserId userId = this.tId;
        if (userId != null) {
            _os.write(userId, 0);
        }
        _os.write(this.lPresenterId, 1);
    }

    /**
     * Packs the writeTo encoding into one Parcel byte array; the flags argument is not read.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    /**
     * Unwraps the byte array stored by writeToParcel and decodes it with readFrom into a new
     * instance.
     */
    public static final Parcelable.Creator<GetPresenterLiveScheduleInfoStatusReq> CREATOR = new Parcelable.Creator<GetPresenterLiveScheduleInfoStatusReq>() {
        public GetPresenterLiveScheduleInfoStatusReq createFromParcel(Parcel in) {
            byte[] v = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(v);
            GetPresenterLiveScheduleInfoStatusReq result = new GetPresenterLiveScheduleInfoStatusReq();
            result.readFrom(jis);
            return result;
        }

        public GetPresenterLiveScheduleInfoStatusReq[] newArray(int size) {
            return new GetPresenterLiveScheduleInfoStatusReq[size];
        }
    };
    /**
     * A static shared by every instance. Only the lazy initialisation in readFrom assigns it.
     */
    public static UserId cache_tId;
}

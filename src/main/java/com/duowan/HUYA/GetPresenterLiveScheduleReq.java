/*
 * Request carrying only a UserId under JCE tag 0. writeTo encodes it, readFrom decodes it, and it
 * travels through a Parcel as one byte array built from those two methods. The static cache_tId is
 * shared by all instances and is created on the first readFrom call as the template for reading
 * tag 0.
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

/**
 * GetPresenterLiveSchedule请求结构体
 */
public class GetPresenterLiveScheduleReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * 用户id 结构体
     */
    @Nullable
    public UserId tId = null;

    public GetPresenterLiveScheduleReq() {
    }

    public GetPresenterLiveScheduleReq(UserId tId) {
        this.tId = tId;
    }

    public String className() {
        return "HUYA.GetPresenterLiveScheduleReq";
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
        new JceDisplayer(_os, _level).display(this.tId, "tId");
    }

    /**
     * There is one field, so equality needs exactly this class and a JceUtil.equals match on tId.
     * hashCode hashes only tId, which keeps the two consistent.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        if (GetPresenterLiveScheduleReq.class == o.getClass()) {
            return JceUtil.equals(this.tId, ((GetPresenterLiveScheduleReq) o).tId);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.tId))});
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetPresenterLiveScheduleReq";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The cached UserId is created once and passed to the reader as the shape of tag 0. tId takes
     * whatever the reader returns for that tag.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
    }

    /**
     * With tId null, nothing at all is written, so the stream receives no fields.
     */
    public void writeTo(JceOutputStream _os) {
        UserId userId = this.tId;
        if (userId != null) {
            _os.write(userId, 0);
        }
    }

    /**
     * Encodes through writeTo and stores the bytes as one array in the Parcel; the flags argument
     * is not read.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    /**
     * Decodes the array stored by writeToParcel with readFrom into a fresh instance.
     */
    public static final Parcelable.Creator<GetPresenterLiveScheduleReq> CREATOR = new Parcelable.Creator<GetPresenterLiveScheduleReq>() {
        public GetPresenterLiveScheduleReq createFromParcel(Parcel in) {
            byte[] v = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(v);
            GetPresenterLiveScheduleReq result = new GetPresenterLiveScheduleReq();
            result.readFrom(jis);
            return result;
        }

        public GetPresenterLiveScheduleReq[] newArray(int size) {
            return new GetPresenterLiveScheduleReq[size];
        }
    };
    /**
     * A static shared by every instance. Only the lazy initialisation in readFrom assigns it.
     */
    public static UserId cache_tId;
}

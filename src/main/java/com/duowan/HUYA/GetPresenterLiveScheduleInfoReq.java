/*
 * Request naming a user (a UserId under tag 0) and a presenter id (a long under tag 1), with JCE
 * encoding, decoding and Parcel transport built on writeTo and readFrom. writeToParcel serialises
 * through writeTo into one byte array, and CREATOR rebuilds an instance by running readFrom over
 * that array. The static cache_tId is shared by all instances as the read template for tag 0.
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
 * GetPresenterLiveScheduleInfo (单个主播)请求结构体
 */
public class GetPresenterLiveScheduleInfoReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * 用户id 结构体
     */
    @Nullable
    public UserId tId = null;
    /**
     * 主播id
     */
    public long lPresenterId = 0;

    public GetPresenterLiveScheduleInfoReq() {
    }

    public GetPresenterLiveScheduleInfoReq(UserId tId, long lPresenterId) {
        this.tId = tId;
        this.lPresenterId = lPresenterId;
    }

    public String className() {
        return "HUYA.GetPresenterLiveScheduleInfoReq";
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
     * Compares both fields on an instance of exactly this class. hashCode hashes the same two
     * fields, so equal objects hash alike.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        if (GetPresenterLiveScheduleInfoReq.class == o.getClass()) {
            GetPresenterLiveScheduleInfoReq that = (GetPresenterLiveScheduleInfoReq) o;
            return JceUtil.equals(this.tId, that.tId) && JceUtil.equals(this.lPresenterId, that.lPresenterId);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.tId)), Integer.valueOf(JceUtil.hashCode(this.lPresenterId))});
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetPresenterLiveScheduleInfoReq";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * cache_tId is created on the first call and then handed to the reader as the shape of tag 0.
     * tId takes whatever the reader returns for that tag.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        // The field's current value is passed in as the fallback for a missing tag 1, so a fresh
        // instance ends at 0 when the tag is absent.
        this.lPresenterId = _is.read(this.lPresenterId, 1, false);
    }

    /**
     * tId is optional on the wire and skipped when null, while lPresenterId is always written. For
     * example, tId null and lPresenterId 42 yields only tag 1 holding 42.
     */
    public void writeTo(JceOutputStream _os) {
        UserId userId = this.tId;
        if (userId != null) {
            _os.write(userId, 0);
        }
        _os.write(this.lPresenterId, 1);
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    /**
     * Reads back the byte array that writeToParcel stored and decodes it with readFrom into a new
     * instance.
     */
    public static final Parcelable.Creator<GetPresenterLiveScheduleInfoReq> CREATOR = new Parcelable.Creator<GetPresenterLiveScheduleInfoReq>() {
        public GetPresenterLiveScheduleInfoReq createFromParcel(Parcel in) {
            byte[] v = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(v);
            GetPresenterLiveScheduleInfoReq result = new GetPresenterLiveScheduleInfoReq();
            result.readFrom(jis);
            return result;
        }

        public GetPresenterLiveScheduleInfoReq[] newArray(int size) {
            return new GetPresenterLiveScheduleInfoReq[size];
        }
    };
    /**
     * A static shared by every instance. Only the lazy initialisation in readFrom assigns it.
     */
    public static UserId cache_tId;
}

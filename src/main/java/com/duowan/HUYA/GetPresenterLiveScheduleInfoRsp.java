/*
 * Single-presenter reply carrying three strings (message, schedule, description) and a long modify
 * time, in JCE tags 0 to 3. readFrom and writeTo define the tag layout, and writeToParcel and
 * CREATOR wrap that encoding in one Parcel byte array, so any change to a tag must be made in both
 * methods. Unlike the request structs, it keeps no static read template, because all its fields
 * are strings or primitives.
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
 * GetPresenterLiveScheduleInfo (单个主播)响应结构体
 */
public class GetPresenterLiveScheduleInfoRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * 消息
     */
    @Nullable
    public String sMessage = "";
    /**
     * 排期信息
     */
    @Nullable
    public String sSchedule = "";
    /**
     * 排期信息描述
     */
    @Nullable
    public String sDescription = "";
    /**
     * 最后修改时间
     */
    public long lModifyTime = 0;

    public GetPresenterLiveScheduleInfoRsp() {
    }

    public GetPresenterLiveScheduleInfoRsp(String sMessage, String sSchedule, String sDescription, long lModifyTime) {
        this.sMessage = sMessage;
        this.sSchedule = sSchedule;
        this.sDescription = sDescription;
        this.lModifyTime = lModifyTime;
    }

    public String className() {
        return "HUYA.GetPresenterLiveScheduleInfoRsp";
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
        _ds.display(this.sMessage, "sMessage");
        _ds.display(this.sSchedule, "sSchedule");
        _ds.display(this.sDescription, "sDescription");
        _ds.display(this.lModifyTime, "lModifyTime");
    }

    /**
     * All four fields must match through JceUtil.equals on an instance of exactly this class.
     * hashCode combines the same four fields.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        if (GetPresenterLiveScheduleInfoRsp.class == o.getClass()) {
            GetPresenterLiveScheduleInfoRsp that = (GetPresenterLiveScheduleInfoRsp) o;
            return JceUtil.equals(this.sMessage, that.sMessage) && JceUtil.equals(this.sSchedule, that.sSchedule) && JceUtil.equals(this.sDescription, that.sDescription) && JceUtil.equals(this.lModifyTime, that.lModifyTime);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.sMessage)), Integer.valueOf(JceUtil.hashCode(this.sSchedule)), Integer.valueOf(JceUtil.hashCode(this.sDescription)), Integer.valueOf(JceUtil.hashCode(this.lModifyTime))});
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetPresenterLiveScheduleInfoRsp";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Tags are read in ascending order from 0 to 3, matching writeTo. The strings are optional
     * reads, and lModifyTime passes its current value as the fallback for a missing tag 3.
     */
    public void readFrom(JceInputStream _is) {
        this.sMessage = _is.readString(0, false);
        this.sSchedule = _is.readString(1, false);
        this.sDescription = _is.readString(2, false);
        this.lModifyTime = _is.read(this.lModifyTime, 3, false);
    }

    /**
     * Each null string is left out of the stream, while lModifyTime is always written, even when
     * it is 0. With sSchedule null, the output holds only tags 0, 2 and 3.
     */
    public void writeTo(JceOutputStream _os) {
        String message = this.sMessage;
        if (message != null) {
            _os.write(message, 0);
        }
        String schedule = this.sSchedule;
        if (schedule != null) {
            _os.write(schedule, 1);
        }
        String description = this.sDescription;
        if (description != null) {
            _os.write(description, 2);
        }
        _os.write(this.lModifyTime, 3);
    }

    /**
     * Encodes through writeTo into a new JceOutputStream and stores its bytes as a single array;
     * the flags argument is not read.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    /**
     * Creates a blank instance and fills it by running readFrom over the wrapped byte array. The
     * array must come from writeToParcel for the tags to line up.
     */
    public static final Parcelable.Creator<GetPresenterLiveScheduleInfoRsp> CREATOR = new Parcelable.Creator<GetPresenterLiveScheduleInfoRsp>() {
        public GetPresenterLiveScheduleInfoRsp createFromParcel(Parcel in) {
            byte[] v = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(v);
            GetPresenterLiveScheduleInfoRsp result = new GetPresenterLiveScheduleInfoRsp();
            result.readFrom(jis);
            return result;
        }

        public GetPresenterLiveScheduleInfoRsp[] newArray(int size) {
            return new GetPresenterLiveScheduleInfoRsp[size];
        }
    };
}

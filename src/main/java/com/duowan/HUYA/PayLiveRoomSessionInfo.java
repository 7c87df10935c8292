/*
 * Describes a paid-room session by presenter id, start time, end time and a status code. It
 * converts the session to and from JCE tags 0 to 3 and Android Parcels. All four fields are
 * primitives, so writeTo writes every tag with no null checks, and readFrom needs no static type
 * caches, unlike the setting and notice structs. Parcel transport encodes with writeTo into one
 * byte array, and CREATOR decodes it with readFrom.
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
 * 会话信息
 */
public class PayLiveRoomSessionInfo extends JceStruct implements Cloneable, Parcelable {

    /**
     * 主播ID
     */
    public long lPid = 0;
    /**
     * 开始时间
     */
    public long lStartTime = 0;
    /**
     * 结束时间
     */
    public long lEndTime = 0;
    /**
     * 状态
     */
    public int iStatus = 0;

    public PayLiveRoomSessionInfo() {

    }

    /**
     * Returns the result of super.clone(), or null if that call throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lPid, "lPid");
        _ds.display(this.lStartTime, "lStartTime");
        _ds.display(this.lEndTime, "lEndTime");
        _ds.display(this.iStatus, "iStatus");
    }

    /**
     * Equal only to an object of exactly this class whose four fields all match according to
     * JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (PayLiveRoomSessionInfo.class != o.getClass()) return false;
        PayLiveRoomSessionInfo t = (PayLiveRoomSessionInfo) o;
        return JceUtil.equals(this.lPid, t.lPid) && JceUtil.equals(this.lStartTime, t.lStartTime) && JceUtil.equals(this.lEndTime, t.lEndTime) && JceUtil.equals(this.iStatus, t.iStatus);
    }

    @Override
    public int hashCode() {
        // Combines the four field hashes in declared order; it must cover the same fields as
        // equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.lStartTime), JceUtil.hashCode(this.lEndTime), JceUtil.hashCode(this.iStatus)});
    }

    /**
     * Each tag is optional and read with the current value as fallback. Decoding into a fresh
     * instance leaves any missing field at 0, while decoding into a reused instance keeps that
     * instance's old value for missing tags.
     */
    public void readFrom(JceInputStream _is) {
        this.lPid = _is.read(this.lPid, 0, false);
        this.lStartTime = _is.read(this.lStartTime, 1, false);
        this.lEndTime = _is.read(this.lEndTime, 2, false);
        this.iStatus = _is.read(this.iStatus, 3, false);
    }

    /**
     * Writes all four tags, even when their values are 0, in the same tag order readFrom uses.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lPid, 0);
        _os.write(this.lStartTime, 1);
        _os.write(this.lEndTime, 2);
        _os.write(this.iStatus, 3);
    }


    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HUYA.PayLiveRoomSessionInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PayLiveRoomSessionInfo";
    }

    /**
     * Parcels the session as one byte array holding its JCE encoding; flags is not used.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream tJceOutputStream = new JceOutputStream();
        this.writeTo(tJceOutputStream);
        dest.writeByteArray(tJceOutputStream.toByteArray());
    }

    public PayLiveRoomSessionInfo(long lPid, long lStartTime, long lEndTime, int iStatus) {
        this.lPid = lPid;
        this.lStartTime = lStartTime;
        this.lEndTime = lEndTime;
        this.iStatus = iStatus;
    }

    public static final Parcelable.Creator<PayLiveRoomSessionInfo> CREATOR = new Parcelable.Creator<PayLiveRoomSessionInfo>() {
        // Reverses writeToParcel: it wraps the byte array in a JceInputStream and fills a default
        // instance with readFrom.
        public PayLiveRoomSessionInfo createFromParcel(Parcel source) {
            byte[] b = source.createByteArray();
            JceInputStream tJceInputStream = new JceInputStream();
            tJceInputStream.warp(b);
            PayLiveRoomSessionInfo ret = new PayLiveRoomSessionInfo();
            ret.readFrom(tJceInputStream);
            return ret;
        }

        public PayLiveRoomSessionInfo[] newArray(int size) {
            return new PayLiveRoomSessionInfo[size];
        }
    };

}

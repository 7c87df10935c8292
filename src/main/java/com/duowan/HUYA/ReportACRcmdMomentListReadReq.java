/*
 * Carries the report that a recommended moment list has been read, with the same five fields as
 * the exit report: user identity, recommendation module ID, total stay time, total play time and
 * tracing data. writeTo and readFrom use matching JCE tags 0 to 4, and the parcel methods wrap
 * that encoding as a single byte array. Unlike the exit report, this class has no getters or
 * setters, so callers read and assign the public fields directly; three of those fields are marked
 * @Nullable.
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
 * @brief 视频流已读
 */
public class ReportACRcmdMomentListReadReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Reads back the byte array that writeToParcel produced and decodes it through readFrom, so
     * the two methods must stay matched.
     */
    public static final Creator<ReportACRcmdMomentListReadReq> CREATOR = new Creator<ReportACRcmdMomentListReadReq>() {
        public ReportACRcmdMomentListReadReq createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            ReportACRcmdMomentListReadReq result = new ReportACRcmdMomentListReadReq();
            result.readFrom(jis);
            return result;
        }

        public ReportACRcmdMomentListReadReq[] newArray(int size) {
            return new ReportACRcmdMomentListReadReq[size];
        }
    };
    /**
     * Lazily built UserId prototype, shared across instances, that tells the stream which struct
     * type tag 0 holds.
     */
    public static UserId cache_tId;
    /**
     * 用户身份
     */
    @Nullable
    public UserId tId = null;
    /**
     * 推荐模块ID
     */
    @Nullable
    public String sRcmdId = "";
    /**
     * 总停留时长
     */
    public long lStayTime = 0L;
    /**
     * 播放总时长
     */
    public long lPlayTime = 0L;
    /**
     * 透传信息
     */
    @Nullable
    public String sTracing = "";

    public ReportACRcmdMomentListReadReq() {
    }

    public ReportACRcmdMomentListReadReq(UserId tId, String sRcmdId, long lStayTime, long lPlayTime, String sTracing) {
        this.tId = tId;
        this.sRcmdId = sRcmdId;
        this.lStayTime = lStayTime;
        this.lPlayTime = lPlayTime;
        this.sTracing = sTracing;
    }

    /**
     * Returns the superclass copy, or null if cloning throws.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }

        return o;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public String className() {
        return "HUYA.ReportACRcmdMomentListReadReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ReportACRcmdMomentListReadReq";
    }

    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }

        if (this.sRcmdId != null) {
            _os.write(this.sRcmdId, 1);
        }

        _os.write(this.lStayTime, 2);
        _os.write(this.lPlayTime, 3);
        if (this.sTracing != null) {
            _os.write(this.sTracing, 4);
        }

    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.sRcmdId, "sRcmdId");
        _ds.display(this.lStayTime, "lStayTime");
        _ds.display(this.lPlayTime, "lPlayTime");
        _ds.display(this.sTracing, "sTracing");
    }

    /**
     * Requires exactly the same class, then compares all five fields in turn and stops at the
     * first mismatch.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && ReportACRcmdMomentListReadReq.class == o.getClass()) {
            ReportACRcmdMomentListReadReq t = (ReportACRcmdMomentListReadReq) o;
            return !JceUtil.equals(this.tId, t.tId) ? false : (!JceUtil.equals(this.sRcmdId, t.sRcmdId) ? false : (!JceUtil.equals(this.lStayTime, t.lStayTime) ? false : (!JceUtil.equals(this.lPlayTime, t.lPlayTime) ? false : JceUtil.equals(this.sTracing, t.sTracing))));
        } else {
            return false;
        }
    }

    /**
     * Uses the same field list as equals, so two equal reports hash alike.
     */
    public int hashCode() {
        int[] result = new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sRcmdId), JceUtil.hashCode(this.lStayTime), JceUtil.hashCode(this.lPlayTime), JceUtil.hashCode(this.sTracing)};

        return Arrays.hashCode(result);
    }

    /**
     * Assigns the fields directly instead of through setters. Each tag is optional, and the long
     * fields keep their current values as defaults when their tags are absent.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }

        this.tId = _is.read(cache_tId, 0, false);
        this.sRcmdId = _is.readString(1, false);
        this.lStayTime = _is.read(this.lStayTime, 2, false);
        this.lPlayTime = _is.read(this.lPlayTime, 3, false);
        this.sTracing = _is.readString(4, false);
    }
}

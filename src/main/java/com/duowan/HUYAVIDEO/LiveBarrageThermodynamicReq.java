/*
 * Describes a request for a live chat heat map for one broadcaster over a time window, split by a
 * sampling step. It converts the request to and from the JCE tagged binary format. Tag 0 is an
 * optional header and tags 1 to 4 are four longs. writeToParcel and CREATOR carry that encoding
 * through Android parcels as one byte array. A static VideoReqHeader prototype, created on the
 * first decode and shared by all instances, tells the stream what to build for tag 0.
 */
package com.duowan.HUYAVIDEO;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 直播弹幕热力图请求包
 */
public class LiveBarrageThermodynamicReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * 请求包信息
     */
    @Nullable
    public VideoReqHeader reqHeader = null;
    /**
     * 主播的uid
     */
    public long anchorUid = 0;
    /**
     * 获取弹幕数据起始时间戳
     */
    public long start = 0;
    /**
     * 获取弹幕数据结束时间戳
     */
    public long end = 0;
    /**
     * 采样区间
     */
    public long interval = 0;

    /**
     * Leaves the header null and all four longs at 0.
     */
    public LiveBarrageThermodynamicReq() {
    }

    public LiveBarrageThermodynamicReq(VideoReqHeader reqHeader, long anchorUid, long start, long end, long interval) {
        this.reqHeader = reqHeader;
        this.anchorUid = anchorUid;
        this.start = start;
        this.end = end;
        this.interval = interval;
    }

    /**
     * Defers to the superclass clone and returns null if it throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    /**
     * Encodes with writeTo and stores the bytes as one array that the CREATOR decodes back.
     */
    public void writeToParcel(Parcel p, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        p.writeByteArray(os.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<LiveBarrageThermodynamicReq> CREATOR = new Creator<LiveBarrageThermodynamicReq>() {
        // Decodes into a fresh default instance, so missing tags leave the header null and the
        // longs at 0.
        public LiveBarrageThermodynamicReq createFromParcel(Parcel p) {
            byte[] b = p.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(b);
            LiveBarrageThermodynamicReq t = new LiveBarrageThermodynamicReq();
            t.readFrom(is);
            return t;
        }

        public LiveBarrageThermodynamicReq[] newArray(int size) {
            return new LiveBarrageThermodynamicReq[size];
        }
    };

    public String className() {
        return "HUYAVIDEO.LiveBarrageThermodynamicReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYAVIDEO.LiveBarrageThermodynamicReq";
    }

    public void display(StringBuilder display, int level) {
        JceDisplayer displayer = new JceDisplayer(display, level);
        displayer.display(this.reqHeader, "reqHeader");
        displayer.display(this.anchorUid, "anchorUid");
        displayer.display(this.start, "start");
        displayer.display(this.end, "end");
        displayer.display(this.interval, "interval");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null == o) {
            return false;
        } else if (LiveBarrageThermodynamicReq.class != o.getClass()) {
            return false;
        } else {
            LiveBarrageThermodynamicReq t = (LiveBarrageThermodynamicReq)o;
            // Only the exact same class can be equal; the header and the four longs are compared
            // in tag order, stopping at the first mismatch.
            return !JceUtil.equals(this.reqHeader, t.reqHeader) ? false : (!JceUtil.equals(this.anchorUid, t.anchorUid) ? false : (!JceUtil.equals(this.start, t.start) ? false : (!JceUtil.equals(this.end, t.end) ? false : JceUtil.equals(this.interval, t.interval))));
        }
    }

    public int hashCode() {
        // Builds the hash as 31 * result + field hash over five fields from 1; with every field
        // hash 0 the result is 31^5 = 28629151, and larger values wrap on int overflow.
        int result = 1;
        result = 31 * result + JceUtil.hashCode(this.reqHeader);
        result = 31 * result + JceUtil.hashCode(this.anchorUid);
        result = 31 * result + JceUtil.hashCode(this.start);
        result = 31 * result + JceUtil.hashCode(this.end);
        result = 31 * result + JceUtil.hashCode(this.interval);
        return result;
    }

    /**
     * Lazily created on the first readFrom and shared by every instance as the struct type used to
     * decode tag 0.
     */
    public static VideoReqHeader cache_reqHeader;

    public void readFrom(JceInputStream is) {
        if (cache_reqHeader == null) {
            cache_reqHeader = new VideoReqHeader();
        }

        this.reqHeader = is.read(cache_reqHeader, 0, false);
        // For the long fields the current value is passed as the fallback, so an optional tag
        // missing from the stream keeps what the field already held.
        this.anchorUid = is.read(this.anchorUid, 1, false);
        this.start = is.read(this.start, 2, false);
        this.end = is.read(this.end, 3, false);
        this.interval = is.read(this.interval, 4, false);
    }

    public void writeTo(JceOutputStream os) {
        // Only the header is conditional; anchorUid, start, end and interval are written on tags 1
        // to 4 even when they are 0.
        if (this.reqHeader != null) {
            os.write(this.reqHeader, 0);
        }

        os.write(this.anchorUid, 1);
        os.write(this.start, 2);
        os.write(this.end, 3);
        os.write(this.interval, 4);
    }

}

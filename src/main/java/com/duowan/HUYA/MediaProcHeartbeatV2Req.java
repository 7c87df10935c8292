/*
 * Carries the mobile transcoding heartbeat request (uid, appId, jobKey, transferToSession) as a
 * JCE struct under tags 0 to 3. writeTo and readFrom must use the same tag for each field. The
 * Parcelable path reuses them: writeToParcel encodes the struct into a JCE byte array, and CREATOR
 * decodes it again, so a parcel round trip restores the fields.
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
 * 移动端转码心跳轮询
 */
public class MediaProcHeartbeatV2Req extends JceStruct implements Cloneable, Parcelable {

    /**
     * 用户id
     */
    public long uid = 0;

    /**
     * 应用id
     */
    public int appId = 0;

    /**
     * 任务key
     */
    @Nullable
    public String jobKey = "";

    /**
     * 被转接过来的移动端srv id
     */
    public int transferToSession = 0;

    public MediaProcHeartbeatV2Req() {
    }

    /**
     * Returns the copy made by super.clone(). If that throws CloneNotSupportedException, the
     * exception is swallowed and null is returned.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer displayer = new JceDisplayer(stringBuilder, level);
        displayer.display(this.uid, "uid");
        displayer.display(this.appId, "appId");
        displayer.display(this.jobKey, "jobKey");
        displayer.display(this.transferToSession, "transferToSession");
    }

    /**
     * Only an object of the exact same class can be equal, so subclasses never match. It compares
     * uid, appId, jobKey and transferToSession in that order and stops at the first mismatch.
     * hashCode hashes the same four fields, so equal objects share a hash.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && MediaProcHeartbeatV2Req.class == o.getClass()) {
            MediaProcHeartbeatV2Req other = (MediaProcHeartbeatV2Req) o;
            return !JceUtil.equals(this.uid, other.uid) ? false : (!JceUtil.equals(this.appId, other.appId) ? false : (!JceUtil.equals(this.jobKey, other.jobKey) ? false : JceUtil.equals(this.transferToSession, other.transferToSession)));
        } else {
            return false;
        }
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.uid), JceUtil.hashCode(this.appId), JceUtil.hashCode(this.jobKey), JceUtil.hashCode(this.transferToSession)});
    }

    public void readFrom(JceInputStream stream) {
        // Each numeric field passes its current value as the default that read returns when the
        // optional tag is missing. jobKey gets no default and takes whatever readString yields.
        this.uid = stream.read(this.uid, 0, false);
        this.appId = stream.read(this.appId, 1, false);
        this.jobKey = stream.readString(2, false);
        this.transferToSession = stream.read(this.transferToSession, 3, false);
    }

    public void writeTo(JceOutputStream stream) {
        stream.write(this.uid, 0);
        stream.write(this.appId, 1);
        // A null jobKey leaves tag 2 out of the stream entirely, so a reader sees the tag as
        // absent rather than as an empty string.
        if (this.jobKey != null) {
            stream.write(this.jobKey, 2);
        }

        stream.write(this.transferToSession, 3);
    }

    public MediaProcHeartbeatV2Req(long uid, int appId, String jobKey, int transferToSession) {
        this.uid = uid;
        this.appId = appId;
        this.jobKey = jobKey;
        this.transferToSession = transferToSession;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; the parcel holds one byte array with the JCE encoding produced by writeTo.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOut = new JceOutputStream();
        this.writeTo(jceOut);
        parcel.writeByteArray(jceOut.toByteArray());
    }

    public static final Creator<MediaProcHeartbeatV2Req> CREATOR = new Creator<MediaProcHeartbeatV2Req>() {
        @Override
        public MediaProcHeartbeatV2Req createFromParcel(Parcel source) {
            // Reads back the byte array written by writeToParcel and decodes it into a fresh
            // instance. Numeric tags missing from the bytes leave the no-arg constructor's zeros
            // in place.
            byte[] bs = source.createByteArray();
            JceInputStream jceIn = new JceInputStream();
            jceIn.warp(bs);
            MediaProcHeartbeatV2Req res = new MediaProcHeartbeatV2Req();
            res.readFrom(jceIn);
            return res;
        }

        @Override
        public MediaProcHeartbeatV2Req[] newArray(int size) {
            return new MediaProcHeartbeatV2Req[size];
        }
    };

    public String fullClassName() {
        return "com.duowan.HUYA.MediaProcHeartbeatV2Req";
    }

    /**
     * Gives the same name as fullClassName without the leading com.duowan. package part.
     */
    public String className() {
        return "HUYA.MediaProcHeartbeatV2Req";
    }


}

/*
 * Holds a request made of an optional VideoReqHeader and a numeric uid, and converts it to and
 * from the JCE tagged binary form. writeTo puts the header under tag 0, only when it is non-null,
 * and uid under tag 1. readFrom reads the same tags back, so the two methods must keep identical
 * tag numbers. Android Parcel transport reuses that encoding: writeToParcel stores the writeTo
 * bytes as one byte array, and CREATOR wraps that array in a JceInputStream and calls readFrom on
 * a fresh instance.
 */
package com.duowan.VideoInfoServer;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetPCLiveRecordReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Reverses writeToParcel in one step by reading back a single byte array, so both sides must
     * keep the Parcel content to that one array.
     */
    public static final Creator<com.duowan.VideoInfoServer.GetPCLiveRecordReq> CREATOR = new Creator<com.duowan.VideoInfoServer.GetPCLiveRecordReq>() {
        @Override
        public com.duowan.VideoInfoServer.GetPCLiveRecordReq createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            com.duowan.VideoInfoServer.GetPCLiveRecordReq getPCLiveRecordReq = new com.duowan.VideoInfoServer.GetPCLiveRecordReq();
            getPCLiveRecordReq.readFrom(jceInputStream);
            return getPCLiveRecordReq;
        }

        @Override
        public com.duowan.VideoInfoServer.GetPCLiveRecordReq[] newArray(int size) {
            return new com.duowan.VideoInfoServer.GetPCLiveRecordReq[size];
        }
    };
    /**
     * Static and shared by every instance, and created on the first readFrom call. It is passed to
     * the stream as the template that tells it which struct type to decode for tag 0.
     */
    public static VideoReqHeader cache_reqHeader;
    @Nullable
    public VideoReqHeader reqHeader = null;
    /**
     * 用户ID
     */
    public long uid = 0;

    public GetPCLiveRecordReq() {

    }

    public GetPCLiveRecordReq(VideoReqHeader reqHeader, long uid) {
        this.reqHeader = reqHeader;
        this.uid = uid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Object.clone makes a shallow copy, so the clone shares the same reqHeader object. If
            // CloneNotSupportedException is thrown, it is swallowed and null is returned.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public String className() {
        return "VideoInfoServer.GetPCLiveRecordReq";
    }

    public String fullClassName() {
        return "com.duowan.VideoInfoServer.GetPCLiveRecordReq";
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.reqHeader, "reqHeader");
        jceDisplayer.display(this.uid, "uid");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null != o && com.duowan.VideoInfoServer.GetPCLiveRecordReq.class == o.getClass()) {
            com.duowan.VideoInfoServer.GetPCLiveRecordReq obj = (com.duowan.VideoInfoServer.GetPCLiveRecordReq) o;
            return !JceUtil.equals(this.reqHeader, obj.reqHeader) ? false : !JceUtil.equals(this.uid, obj.uid) ? false : true;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the two field hashes as 31*(31+h1)+h2, so h1=2 and h2=3 give
        // 31*33+3=1026. It uses the same two fields as equals, so equal objects hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.reqHeader), JceUtil.hashCode(this.uid)});
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        this.writeTo(outputStream);
        dest.writeByteArray(outputStream.toByteArray());
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (null == cache_reqHeader) {
            cache_reqHeader = new VideoReqHeader();
        }
        this.reqHeader = jceInputStream.read(cache_reqHeader, 0, false);
        this.uid = jceInputStream.read(this.uid, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (null != this.reqHeader) {
            jceOutputStream.write(this.reqHeader, 0);
        }
        jceOutputStream.write(this.uid, 1);
    }
}

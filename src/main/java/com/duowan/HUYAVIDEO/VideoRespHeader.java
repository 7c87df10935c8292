/*
 * Holds the header of a video response: an int result code, a message string and a VideoReqHeader
 * carried alongside them. Fields map to JCE tags 0 to 2 in both writeTo and readFrom, and the
 * nested VideoReqHeader uses its own encoding. The Parcelable methods carry that encoding as one
 * byte array.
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

import java.util.Arrays;

public class VideoRespHeader extends JceStruct implements Cloneable, Parcelable {
    public static int cache_code;
    /**
     * Template created on the first readFrom and shared by all instances; it tells the decoder the
     * struct type of tag 0.
     */
    public static VideoReqHeader cache_reqHeader;
    public static final Parcelable.Creator<VideoRespHeader> CREATOR = new Parcelable.Creator<VideoRespHeader>() {
        public VideoRespHeader createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            VideoRespHeader videoRespHeader = new VideoRespHeader();
            videoRespHeader.readFrom(jceInputStream);
            return videoRespHeader;
        }

        public VideoRespHeader[] newArray(int size) {
            return new VideoRespHeader[size];
        }
    };

    @Nullable
    public VideoReqHeader reqHeader;
    public int code;
    @Nullable
    public String msg;

    /**
     * Starts with no request header, code 0 and an empty message, so a default instance still
     * writes tags 1 and 2.
     */
    public VideoRespHeader() {
        this.reqHeader = null;
        this.code = 0;
        this.msg = "";
    }

    /**
     * Stores the given header object itself; a null msg means writeTo will omit tag 2.
     */
    public VideoRespHeader(VideoReqHeader reqHeader, int code, String msg) {
        this.reqHeader = null;
        this.code = 0;
        this.msg = "";
        this.reqHeader = reqHeader;
        this.code = code;
        this.msg = msg;
    }

    public String className() {
        return "HUYAVIDEO.VideoRespHeader";
    }

    public Object clone() {
        try {
            return (VideoRespHeader) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display((JceStruct) this.reqHeader, "reqHeader");
        jceDisplayer.display(this.code, "code");
        jceDisplayer.display(this.msg, "msg");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only an object of exactly this class can be equal; reqHeader, code and msg are compared
        // in turn, the same three fields hashCode mixes.
        if (obj != null && VideoRespHeader.class == obj.getClass()) {
            VideoRespHeader other = (VideoRespHeader) obj;
            return JceUtil.equals(this.reqHeader, other.reqHeader) && JceUtil.equals(this.code, other.code) && JceUtil.equals(this.msg, other.msg);
        }
        return false;
    }

    public String fullClassName() {
        return "com.duowan.HUYAVIDEO.VideoRespHeader";
    }

    public int hashCode() {
        return Arrays.hashCode(new Object[]{JceUtil.hashCode((JceStruct) this.reqHeader), JceUtil.hashCode(this.code), JceUtil.hashCode(this.msg)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_reqHeader == null) {
            cache_reqHeader = new VideoReqHeader();
        }
        this.reqHeader = (VideoReqHeader) jceInputStream.read((JceStruct) cache_reqHeader, 0, false);
        // The current code is passed as the fallback, so a fresh instance keeps 0 when tag 1 is
        // absent.
        this.code = jceInputStream.read(this.code, 1, false);
        this.msg = jceInputStream.readString(2, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        VideoReqHeader reqHeader = this.reqHeader;
        if (reqHeader != null) {
            jceOutputStream.write((JceStruct) reqHeader, 0);
        }
        // code is a primitive and is always written, even when 0, while reqHeader and msg are
        // written only when non-null; for example code 0 with both of those null emits tag 1
        // alone.
        jceOutputStream.write(this.code, 1);
        String msg = this.msg;
        if (msg != null) {
            jceOutputStream.write(msg, 2);
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Serializes through writeTo and stores the bytes as one array for CREATOR to decode.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}

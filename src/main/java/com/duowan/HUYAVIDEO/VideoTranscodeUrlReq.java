/*
 * Holds a request header, a list of Long ids, three strings and four flag values, and converts
 * them to and from JCE tagged binary under tags 0 to 8 in field order. writeTo and readFrom use
 * the same tag numbers. writeToParcel and CREATOR carry the encoded bytes through a Parcel. equals
 * and hashCode span all nine fields. The two static cache_ fields are shared by every instance and
 * act as decode templates once readFrom first runs.
 */
package com.duowan.HUYAVIDEO;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class VideoTranscodeUrlReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Starts as null, so unless it is set, writeTo leaves tag 0 out of the encoding.
     */
    public VideoReqHeader reqHeader = null;
    public ArrayList<Long> vids = null;
    public String format = "";
    public String order = "";
    public int freeFlowFlag = 0;
    public int original = 0;
    public String domain = "";
    // 视频格式是否mp4，默认true
    public boolean replayMp4 = true;
    // 视频鉴黄状态，默认1
    public int videoIsModerated = 1;

    public VideoTranscodeUrlReq() {
    }

    /**
     * Returns super.clone(); if that throws CloneNotSupportedException, the exception is swallowed
     * and null is returned.
     */
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return copy;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (VideoTranscodeUrlReq.class != o.getClass()) {
            return false;
        } else {
            VideoTranscodeUrlReq other = (VideoTranscodeUrlReq) o;
            // Checks the nine fields in tag order and returns false at the first that differs.
            return !JceUtil.equals(this.reqHeader, other.reqHeader) ? false : (!JceUtil.equals(this.vids, other.vids) ? false : (!JceUtil.equals(this.format, other.format) ? false : (!JceUtil.equals(this.order, other.order) ? false : (!JceUtil.equals(this.freeFlowFlag, other.freeFlowFlag) ? false : (!JceUtil.equals(this.original, other.original) ? false : (!JceUtil.equals(this.domain, other.domain) ? false : (!JceUtil.equals(this.replayMp4, other.replayMp4) ? false : JceUtil.equals(videoIsModerated, other.videoIsModerated))))))));
        }
    }

    public int hashCode() {
        // Uses the same fields and order as equals, which keeps equal instances hashing alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.reqHeader), JceUtil.hashCode(this.vids), JceUtil.hashCode(this.format), JceUtil.hashCode(this.order), JceUtil.hashCode(this.freeFlowFlag), JceUtil.hashCode(this.original), JceUtil.hashCode(this.domain), JceUtil.hashCode(this.replayMp4), JceUtil.hashCode(this.videoIsModerated)});
    }

    public void readFrom(JceInputStream stream) {
        // A static VideoReqHeader instance serves as the template the stream uses to decode the
        // nested struct under tag 0. It is created on the first call and shared afterwards.
        if (cache_reqHeader == null) {
            cache_reqHeader = new VideoReqHeader();
        }

        this.reqHeader = stream.read(cache_reqHeader, 0, false);
        // The single-element Long list only gives the stream the element type for tag 1.
        if (cache_vids == null) {
            cache_vids = new ArrayList();
            Long vid = 0L;
            cache_vids.add(vid);
        }

        this.vids = (ArrayList) stream.read(cache_vids, 1, false);
        this.format = stream.readString(2, false);
        this.order = stream.readString(3, false);
        // For primitives, the field's current value is the fallback when the tag is absent. For
        // example, a fresh instance decoded from bytes lacking tags 7 and 8 keeps replayMp4 true
        // and videoIsModerated 1.
        this.freeFlowFlag = stream.read(this.freeFlowFlag, 4, false);
        this.original = stream.read(this.original, 5, false);
        this.domain = stream.readString(6, false);
        this.replayMp4 = stream.read(this.replayMp4, 7, false);
        this.videoIsModerated = stream.read(this.videoIsModerated, 8, false);
    }

    public void writeTo(JceOutputStream stream) {
        // Reference fields are skipped when null, which removes their tags from the output.
        if (reqHeader != null) {
            stream.write(this.reqHeader, 0);
        }

        if (vids != null) {
            stream.write(this.vids, 1);
        }

        if (format != null) {
            stream.write(this.format, 2);
        }

        if (order != null) {
            stream.write(this.order, 3);
        }

        stream.write(this.freeFlowFlag, 4);
        stream.write(this.original, 5);
        if (domain != null) {
            stream.write(this.domain, 6);
        }

        // Primitive fields are always written, so the defaults true and 1 are sent even if never
        // changed.
        stream.write(this.replayMp4, 7);
        stream.write(this.videoIsModerated, 8);
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.reqHeader, "reqHeader");
        displayer.display(this.vids, "vids");
        displayer.display(this.format, "format");
        displayer.display(this.order, "order");
        displayer.display(this.freeFlowFlag, "freeFlowFlag");
        displayer.display(this.original, "original");
        displayer.display(this.domain, "domain");
        displayer.display(this.replayMp4, "replayMp4");
        displayer.display(this.videoIsModerated, "videoIsModerated");
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // Stores the writeTo encoding as one byte array, matching what createFromParcel expects.
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HUYAVIDEO.VideoTranscodeUrlReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYAVIDEO.VideoTranscodeUrlReq";
    }

    /**
     * Assigns each argument directly. The vids list and reqHeader are kept by reference, not
     * copied.
     */
    public VideoTranscodeUrlReq(VideoReqHeader reqHeader, ArrayList<Long> vids, String format, String order, int freeFlowFlag, int original, String domain, boolean replayMp4, int videoIsModerated) {
        this.reqHeader = reqHeader;
        this.vids = vids;
        this.format = format;
        this.order = order;
        this.freeFlowFlag = freeFlowFlag;
        this.original = original;
        this.domain = domain;
        this.replayMp4 = replayMp4;
        this.videoIsModerated = videoIsModerated;
    }

    /**
     * Both templates are set lazily inside readFrom and are shared by all instances.
     */
    public static VideoReqHeader cache_reqHeader;
    public static ArrayList<Long> cache_vids;

    public static final Creator<VideoTranscodeUrlReq> CREATOR = new Creator<com.duowan.HUYAVIDEO.VideoTranscodeUrlReq>() {
        @Override
        public VideoTranscodeUrlReq createFromParcel(Parcel parcel) {
            // Decodes the byte array written by writeToParcel into a new default instance through
            // readFrom.
            byte[] buf = parcel.createByteArray();
            JceInputStream jsm = new JceInputStream();
            jsm.warp(buf);
            VideoTranscodeUrlReq ret = new VideoTranscodeUrlReq();
            ret.readFrom(jsm);

            return ret;
        }

        @Override
        public VideoTranscodeUrlReq[] newArray(int size) {
            return new com.duowan.HUYAVIDEO.VideoTranscodeUrlReq[size];
        }
    };
}

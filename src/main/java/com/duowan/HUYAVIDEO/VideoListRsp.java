/*
 * Pairs a VideoRespHeader at tag 0 with a VideoPageWrap at tag 1 as one response record, moving it
 * between JCE bytes and Android parcels. Both members are optional. writeTo leaves out whichever
 * one is null. readFrom decodes each member against a static template instance that is built on
 * first use and shared by all VideoListRsp objects. VideoPageWrap, in turn, decodes its VideoData
 * list against its own shared template.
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

public class VideoListRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<VideoListRsp> CREATOR = new Creator<VideoListRsp>() {
        @Override // android.os.Parcelable.Creator
        public VideoListRsp createFromParcel(Parcel p) {
            byte[] buf = p.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(buf);
            VideoListRsp result = new VideoListRsp();
            result.readFrom(is);
            return result;
        }

        @Override // android.os.Parcelable.Creator
        public VideoListRsp[] newArray(int size) {
            return new VideoListRsp[size];
        }
    };
    /**
     * These static templates are shared by every instance and created lazily in readFrom. In this
     * file they are only passed to the stream to describe tags 0 and 1.
     */
    public static VideoRespHeader cache_respHeader;
    public static VideoPageWrap cache_videoPageWrap;
    /**
     * Both members default to null, so a freshly built response encodes to no fields at all.
     */
    @Nullable
    public VideoRespHeader respHeader = null;
    @Nullable
    public VideoPageWrap videoPageWrap = null;

    public VideoListRsp() {
    }

    public VideoListRsp(VideoRespHeader respHeader, VideoPageWrap videoPageWrap) {
        this.respHeader = respHeader;
        this.videoPageWrap = videoPageWrap;
    }

    @Override
    public Object clone() {
        try {
            return (VideoListRsp) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * The casts to JceStruct select the display overload for nested structs.
     */
    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display((JceStruct) this.respHeader, "respHeader");
        _os.display((JceStruct) this.videoPageWrap, "videoPageWrap");
    }

    /**
     * Requires the exact same runtime class, then compares both nested records through
     * JceUtil.equals.
     */
    @Override
    public boolean equals(Object p) {
        if (this == p) {
            return true;
        }
        if (p == null || VideoListRsp.class != p.getClass()) {
            return false;
        }
        VideoListRsp that = (VideoListRsp) p;
        return JceUtil.equals(this.respHeader, that.respHeader) && JceUtil.equals(this.videoPageWrap, that.videoPageWrap);
    }

    /**
     * For the two slots, Arrays.hashCode computes 31 * (31 + h0) + h1, which is 961 + 31 * h0 +
     * h1. For example, h0 = 1 and h1 = 2 give 994.
     */
    @Override
    public int hashCode() {
        int[] iArr = new int[2];
        iArr[0] = JceUtil.hashCode(this.respHeader);
        iArr[1] = JceUtil.hashCode(this.videoPageWrap);
        return Arrays.hashCode(iArr);
    }

    /**
     * Each template is created just before its own tag is read, so a fresh process can decode a
     * response on the very first call.
     */
    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        if (cache_respHeader == null) {
            cache_respHeader = new VideoRespHeader();
        }
        this.respHeader = (VideoRespHeader) _is.read((JceStruct) cache_respHeader, 0, false);
        if (cache_videoPageWrap == null) {
            cache_videoPageWrap = new VideoPageWrap();
        }
        this.videoPageWrap = (VideoPageWrap) _is.read((JceStruct) cache_videoPageWrap, 1, false);
    }

    /**
     * Each nested record is written only when it is non-null, using the same tags that readFrom
     * expects.
     */
    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        VideoRespHeader videoRespHeader = this.respHeader;
        if (videoRespHeader != null) {
            _os.write((JceStruct) videoRespHeader, 0);
        }
        VideoPageWrap videoPageWrap = this.videoPageWrap;
        if (videoPageWrap != null) {
            _os.write((JceStruct) videoPageWrap, 1);
        }
    }

    /**
     * flags is ignored, and the whole response travels as one JCE byte array.
     */
    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYAVIDEO.VideoListRsp";
    }

    /**
     * Returns the full name from fullClassName with the leading package segment removed.
     */
    public String className() {
        return "HUYAVIDEO.VideoListRsp";
    }
}

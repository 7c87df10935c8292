/*
 * Carries a response made of an optional VideoRespHeader and an optional list of GetPCVideoData
 * entries, encoded in JCE tagged form. The header goes under tag 0 and the list under tag 1.
 * writeTo omits either field when it is null, and readFrom reads both tags as optional.
 * writeToParcel and CREATOR move the object across Android Parcels by wrapping that same JCE
 * encoding in a single byte array, which readFrom decodes on a fresh instance.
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

import java.util.ArrayList;
import java.util.Arrays;

public class GetPCLiveRecordRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<com.duowan.VideoInfoServer.GetPCLiveRecordRsp> CREATOR = new Creator<com.duowan.VideoInfoServer.GetPCLiveRecordRsp>() {
        @Override
        public com.duowan.VideoInfoServer.GetPCLiveRecordRsp createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            com.duowan.VideoInfoServer.GetPCLiveRecordRsp getPCLiveRecordRsp = new com.duowan.VideoInfoServer.GetPCLiveRecordRsp();
            getPCLiveRecordRsp.readFrom(jceInputStream);
            return getPCLiveRecordRsp;
        }

        @Override
        public com.duowan.VideoInfoServer.GetPCLiveRecordRsp[] newArray(int size) {
            return new com.duowan.VideoInfoServer.GetPCLiveRecordRsp[size];
        }
    };
    public static VideoRespHeader cache_respHeader;
    /**
     * Static template list shared by all instances. readFrom fills it with one default
     * GetPCVideoData so the stream is given a non-empty list whose element type it can decode for
     * tag 1.
     */
    public static ArrayList<GetPCVideoData> cache_liveDotVideo;
    @Nullable
    public VideoRespHeader respHeader = null;
    @Nullable
    public ArrayList<GetPCVideoData> liveDotVideo = null;

    public GetPCLiveRecordRsp() {

    }

    public GetPCLiveRecordRsp(VideoRespHeader respHeader, ArrayList<GetPCVideoData> liveDotVideo) {
        this.respHeader = respHeader;
        this.liveDotVideo = liveDotVideo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // The copy is shallow, so the clone and the original share the same header and the
            // same list; adding to one list changes both. A swallowed CloneNotSupportedException
            // yields null.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public String className() {
        return "VideoInfoServer.GetPCLiveRecordRsp";
    }

    public String fullClassName() {
        return "com.duowan.VideoInfoServer.GetPCLiveRecordRsp";
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.respHeader, "respHeader");
        jceDisplayer.display(this.liveDotVideo, "liveDotVideo");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null != o && com.duowan.VideoInfoServer.GetPCLiveRecordRsp.class == o.getClass()) {
            com.duowan.VideoInfoServer.GetPCLiveRecordRsp obj = (com.duowan.VideoInfoServer.GetPCLiveRecordRsp) o;
            // Requires the exact same class, so an instance of a subclass is never equal. It then
            // compares the header and then the list, and returns false at the first mismatch.
            return !JceUtil.equals(this.respHeader, obj.respHeader) ? false : !JceUtil.equals(this.liveDotVideo, obj.liveDotVideo) ? false : true;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, folded as 31*(31+h1)+h2; for example, field hashes 1
        // and 4 give 31*32+4=996.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.respHeader), JceUtil.hashCode(this.liveDotVideo)});
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        this.writeTo(outputStream);
        dest.writeByteArray(outputStream.toByteArray());
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (null == cache_respHeader) {
            cache_respHeader = new VideoRespHeader();
        }
        this.respHeader = jceInputStream.read(cache_respHeader, 0, false);
        // The template is built only once, by the first readFrom of any instance, and is reused
        // for every later decode.
        if (null == cache_liveDotVideo) {
            cache_liveDotVideo = new ArrayList<>();
            GetPCVideoData getPCVideoData = new GetPCVideoData();
            cache_liveDotVideo.add(getPCVideoData);
        }
        // The cast turns the value returned by read back into an ArrayList, which is stored as the
        // typed liveDotVideo field.
        this.liveDotVideo = (ArrayList) jceInputStream.read(cache_liveDotVideo, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (null != this.respHeader) {
            jceOutputStream.write(this.respHeader, 0);
        }
        // Only null is skipped, so an empty list is still written under tag 1.
        if (null != this.liveDotVideo) {
            jceOutputStream.write(this.liveDotVideo, 1);
        }
    }
}

/*
 * Pairs one video's VideoInfo with its list of VideoTopic entries as a JCE struct with tags 0 and
 * 1, and reuses those bytes for Android Parcel transport. readFrom decodes with two static
 * templates, cache_tVideo and cache_vTopic, which are shared by every instance and built on the
 * first read. writeTo and readFrom must keep the same tag numbers.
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

import java.util.ArrayList;
import java.util.Arrays;

public class PresenterVideo extends JceStruct implements Cloneable, Parcelable {

    /**
     * 视频
     */
    @Nullable
    public VideoInfo tVideo = null;

    /**
     * 话题 VideoTopic
     */
    @Nullable
    public ArrayList<VideoTopic> vTopic = null;

    public PresenterVideo() {
    }

    public PresenterVideo(VideoInfo tVideo, ArrayList<VideoTopic> vTopic) {
        this.tVideo = tVideo;
        this.vTopic = vTopic;
    }

    public String className() {
        return "HUYA.PresenterVideo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PresenterVideo";
    }

    /**
     * Makes a shallow copy, so the clone points at the same VideoInfo and topic list as the
     * original.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // Both fields are optional on the wire: a null video or a null topic list leaves its tag
        // out, so a struct holding only topics writes just tag 1.
        if (null != this.tVideo) {
            _os.write(this.tVideo, 0);
        }

        if (null != this.vTopic) {
            _os.write(this.vTopic, 1);
        }
    }

    public static VideoInfo cache_tVideo;
    public static ArrayList<VideoTopic> cache_vTopic;

    public void readFrom(JceInputStream _is) {
        // 解码用的类型模板，首次读取时创建
        if (cache_tVideo == null) {
            cache_tVideo = new VideoInfo();
        }
        // The template only tells the reader which struct type to decode into, and the decoded
        // value is what gets stored. The cast is needed because this read returns a general
        // JceStruct.
        this.tVideo = (VideoInfo) _is.read(cache_tVideo, 0, false);

        if (cache_vTopic == null) {
            cache_vTopic = new ArrayList<VideoTopic>();
            cache_vTopic.add(new VideoTopic());
        }
        // The one-element list tells the reader to decode each element as a VideoTopic, and the
        // unchecked cast restores the generic list type.
        this.vTopic = (ArrayList<VideoTopic>) _is.read(cache_vTopic, 1, false);

    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tVideo, "tVideo");
        _ds.display(this.vTopic, "vTopic");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || PresenterVideo.class != o.getClass()) {
            return false;
        }

        PresenterVideo _t = (PresenterVideo) o;
        // Compares the video and the topic list, and only for the exact same class. hashCode
        // combines the same two fields, so equal objects hash alike.
        return com.duowan.taf.jce.JceUtil.equals(this.tVideo, _t.tVideo)
                && com.duowan.taf.jce.JceUtil.equals(this.vTopic, _t.vTopic);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tVideo), JceUtil.hashCode(this.vTopic)});
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);

        dest.writeByteArray(jos.toByteArray());
    }

    public static final Parcelable.Creator<PresenterVideo> CREATOR = new Parcelable.Creator<PresenterVideo>() {
        @Override
        public PresenterVideo createFromParcel(Parcel source) {
            byte[] mapByte = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(mapByte);

            PresenterVideo item = new PresenterVideo();
            item.readFrom(jis);

            return item;
        }

        @Override
        public PresenterVideo[] newArray(int size) {
            return new PresenterVideo[size];
        }
    };
}

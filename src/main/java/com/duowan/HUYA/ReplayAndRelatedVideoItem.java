/*
 * Pairs a replay video with a list of related videos, encoded as JCE tags 0 and 1. readFrom
 * decodes both through shared static templates that tell the stream which struct and element type
 * to build. writeTo emits each field only when it is non-null. The Parcelable methods reuse
 * writeTo and readFrom, storing the JCE bytes as a single byte array in the Parcel, and equals,
 * hashCode and display all cover both fields.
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

public class ReplayAndRelatedVideoItem extends JceStruct implements Cloneable, Parcelable {

    /**
     * These two fields are shared by every instance and created on the first readFrom. They act as
     * type templates for decoding, while the decoded results go into the instance fields.
     */
    public static VideoListItem cache_tReplayVideo;
    public static ArrayList<VideoListItem> cache_vRelatedVideo;
    @Nullable
    public VideoListItem tReplayVideo = null;
    @Nullable
    public ArrayList<VideoListItem> vRelatedVideo = null;

    public ReplayAndRelatedVideoItem() {
    }

    public String className() {
        return "HUYA.ReplayAndRelatedVideoItem";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ReplayAndRelatedVideoItem";
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Shallow copy: the clone shares the same VideoListItem and the same ArrayList, so
            // adding to the list through one is visible through the other.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.tReplayVideo, "tReplayVideo");
        jd.display(this.vRelatedVideo, "vRelatedVideo");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (ReplayAndRelatedVideoItem.class != o.getClass()) {
            return false;
        }
        ReplayAndRelatedVideoItem jceStruct = (ReplayAndRelatedVideoItem) o;
        // Both fields must match. hashCode combines the same two fields, so equal items hash
        // alike.
        if (JceUtil.equals(this.tReplayVideo, jceStruct.tReplayVideo) && JceUtil.equals(this.vRelatedVideo, jceStruct.vRelatedVideo)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tReplayVideo), JceUtil.hashCode(this.vRelatedVideo)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tReplayVideo == null) {
            cache_tReplayVideo = new VideoListItem();
        }
        this.tReplayVideo = jceInputStream.read(cache_tReplayVideo, 0, false);
        // The template list holds one empty VideoListItem so the stream has an element to go by
        // when decoding the list in tag 1.
        if (cache_vRelatedVideo == null) {
            cache_vRelatedVideo = new ArrayList<>();
            cache_vRelatedVideo.add(new VideoListItem());
        }
        // Whatever the stream returns for tag 1 is cast to ArrayList and assigned to the field.
        this.vRelatedVideo = (ArrayList) jceInputStream.read(cache_vRelatedVideo, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        VideoListItem videoListItem = this.tReplayVideo;
        // Null values are skipped. So an empty list and a null list encode differently: the empty
        // list still writes tag 1, and the null one leaves it out.
        if (videoListItem != null) {
            jceOutputStream.write((JceStruct) videoListItem, 0);
        }
        ArrayList<VideoListItem> vRelatedVideo = this.vRelatedVideo;
        if (vRelatedVideo != null) {
            jceOutputStream.write(vRelatedVideo, 1);
        }
    }

    public ReplayAndRelatedVideoItem(VideoListItem tReplayVideo, ArrayList<VideoListItem> vRelatedVideo) {
        this.tReplayVideo = tReplayVideo;
        this.vRelatedVideo = vRelatedVideo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // flags are ignored; the parcel holds only the JCE bytes.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<ReplayAndRelatedVideoItem> CREATOR = new Parcelable.Creator<ReplayAndRelatedVideoItem>() {

        @Override // android.os.Parcelable.Creator
        public ReplayAndRelatedVideoItem createFromParcel(Parcel parcel) {
            // Decodes the stored bytes into a new instance built by the no-argument constructor.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            ReplayAndRelatedVideoItem jceStruct = new ReplayAndRelatedVideoItem();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        @Override // android.os.Parcelable.Creator
        public ReplayAndRelatedVideoItem[] newArray(int size) {
            return new ReplayAndRelatedVideoItem[size];
        }
    };
}

/*
 * Holds one video list entry: a nested VideoInfo, two strings, an update time and a list of
 * CornerMark entries. It converts that entry to and from JCE tag-numbered bytes, and uses those
 * bytes for Android parcels, debug display, equality and hashing. readFrom and writeTo share tags
 * 0 to 4. writeToParcel and CREATOR only wrap those two methods, so the byte layout is defined in
 * one place. The static cache fields are shared by every instance and serve only as type
 * prototypes for decoding.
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

public class VideoListItem extends JceStruct implements Cloneable, Parcelable {
    /**
     * Prototype handed to the stream when decoding tag 0; created lazily on the first readFrom and
     * reused by all later reads.
     */
    public static VideoInfo cache_tVideo;
    /**
     * One-element list prototype whose single CornerMark tells the stream the element type to
     * decode for tag 4.
     */
    public static ArrayList<CornerMark> cache_vCornerMark;
    @Nullable
    public VideoInfo tVideo = null;
    @Nullable
    public String sUserHomePageUrl = "";
    @Nullable
    public String sVideoSubTitle = "";
    public long iUpdateTime = 0L;
    @Nullable
    public ArrayList<CornerMark> vCornerMark = null;

    public VideoListItem() {
    }

    /**
     * Returns whatever super.clone() produces; if it throws CloneNotSupportedException, the
     * exception is swallowed and null is returned.
     */
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return copy;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tVideo, "tVideo");
        displayer.display(this.sUserHomePageUrl, "sUserHomePageUrl");
        displayer.display(this.sVideoSubTitle, "sVideoSubTitle");
        displayer.display(this.iUpdateTime, "iUpdateTime");
        displayer.display(this.vCornerMark, "vCornerMark");
    }

    public boolean equals(Object o) {
        boolean result = true;
        if (this == o) {
            result = true;
        } else {
            if (o != null) {
                Class clazz = o.getClass();
                // Requires an exact class match, so an instance of a subclass never equals a
                // VideoListItem.
                if (VideoListItem.class == clazz) {
                    VideoListItem other = (VideoListItem)o;
                    // Any single field that fails JceUtil.equals makes result false; otherwise the
                    // initial true is kept.
                    result = !JceUtil.equals(this.tVideo, other.tVideo) || !JceUtil.equals(this.sUserHomePageUrl, other.sUserHomePageUrl) || !JceUtil.equals(this.sVideoSubTitle, other.sVideoSubTitle) || !JceUtil.equals(this.iUpdateTime, other.iUpdateTime) || !JceUtil.equals(this.vCornerMark, other.vCornerMark) ? false : result;
                    return result;
                }
            }

            result = false;
        }

        return result;
    }

    public int hashCode() {
        // Combines per-field hashes in a fixed order over the same five fields that equals
        // compares, so equal items give equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tVideo), JceUtil.hashCode(this.sUserHomePageUrl), JceUtil.hashCode(this.sVideoSubTitle), JceUtil.hashCode(this.iUpdateTime), JceUtil.hashCode(this.vCornerMark)});
    }

    public void readFrom(JceInputStream stream) {
        if (cache_tVideo == null) {
            cache_tVideo = new VideoInfo();
        }

        // The false argument marks each tag as optional; these tag numbers must match writeTo or a
        // parcel round trip puts data into the wrong fields.
        this.tVideo = stream.read(cache_tVideo, 0, false);
        this.sUserHomePageUrl = stream.readString(1, false);
        this.sVideoSubTitle = stream.readString(2, false);
        this.iUpdateTime = stream.read(this.iUpdateTime, 3, false);
        if (cache_vCornerMark == null) {
            cache_vCornerMark = new ArrayList();
            CornerMark mark = new CornerMark();
            cache_vCornerMark.add(mark);
        }

        this.vCornerMark = (ArrayList)stream.read(cache_vCornerMark, 4, false);
    }

    public void writeTo(JceOutputStream stream) {
        // Null reference fields are left out, so their tags are absent from the bytes; iUpdateTime
        // is a primitive and is always written.
        if (this.tVideo != null) {
            stream.write(this.tVideo, 0);
        }

        if (this.sUserHomePageUrl != null) {
            stream.write(this.sUserHomePageUrl, 1);
        }

        if (this.sVideoSubTitle != null) {
            stream.write(this.sVideoSubTitle, 2);
        }

        stream.write(this.iUpdateTime, 3);
        if (this.vCornerMark != null) {
            stream.write(this.vCornerMark, 4);
        }

    }

    public VideoListItem(VideoInfo tVideo, String sUserHomePageUrl, String sVideoSubTitle, long iUpdateTime, ArrayList<CornerMark> vCornerMark) {
        this.tVideo = tVideo;
        this.sUserHomePageUrl = sUserHomePageUrl;
        this.sVideoSubTitle = sVideoSubTitle;
        this.iUpdateTime = iUpdateTime;
        this.vCornerMark = vCornerMark;
    }

    /**
     * Encodes the whole struct through writeTo and stores it as a single byte array; flags are
     * ignored.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HUYA.VideoListItem";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.VideoListItem";
    }

    public static final Creator<VideoListItem> CREATOR = new Creator<VideoListItem>() {
        // Reverses writeToParcel: it reads the byte array back and decodes it into a fresh
        // instance with readFrom.
        public VideoListItem createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            VideoListItem item = new VideoListItem();
            item.readFrom(stream);
            return item;
        }

        public VideoListItem[] newArray(int size) {
            return new VideoListItem[size];
        }
    };
}

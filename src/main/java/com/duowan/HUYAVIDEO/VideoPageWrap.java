/*
 * Holds a total count at tag 0 and a list of VideoData items at tag 1, and converts them to and
 * from JCE bytes and Android parcels. total is written on every call, while the list is written
 * only when it is non-null. Decoding the list relies on a static one-element prototype list that
 * is created on the first read and shared across instances. Nothing here ties total to the list,
 * so total can differ from videos.size().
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

import java.util.ArrayList;
import java.util.Arrays;

public class VideoPageWrap extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<VideoPageWrap> CREATOR = new Creator<VideoPageWrap>() {
        @Override // android.os.Parcelable.Creator
        public VideoPageWrap createFromParcel(Parcel p) {
            byte[] buf = p.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(buf);
            VideoPageWrap result = new VideoPageWrap();
            result.readFrom(is);
            return result;
        }

        @Override // android.os.Parcelable.Creator
        public VideoPageWrap[] newArray(int size) {
            return new VideoPageWrap[size];
        }
    };
    /**
     * This list is static and shared by all instances. In this file it is only passed to the
     * stream as the template for the list's element type.
     */
    public static ArrayList<VideoData> cache_videos;
    /**
     * Written unconditionally, so a count of 0 still appears at tag 0.
     */
    public long total = 0;
    /**
     * Defaults to null rather than an empty list, so callers must check it before iterating.
     */
    @Nullable
    public ArrayList<VideoData> videos = null;

    public VideoPageWrap() {
    }

    public VideoPageWrap(long total, ArrayList<VideoData> videos) {
        this.total = total;
        this.videos = videos;
    }

    @Override
    public Object clone() {
        try {
            return (VideoPageWrap) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.total, "total");
        _os.display(this.videos, "videos");
    }

    @Override
    public boolean equals(Object p) {
        if (this == p) {
            return true;
        }
        if (p == null || VideoPageWrap.class != p.getClass()) {
            return false;
        }
        VideoPageWrap that = (VideoPageWrap) p;
        return JceUtil.equals(this.total, that.total) && JceUtil.equals(this.videos, that.videos);
    }

    /**
     * For the two slots, Arrays.hashCode gives 961 + 31 * h0 + h1, using the same two fields that
     * equals compares.
     */
    @Override
    public int hashCode() {
        int[] iArr = new int[2];
        iArr[0] = JceUtil.hashCode(this.total);
        iArr[1] = JceUtil.hashCode(this.videos);
        return Arrays.hashCode(iArr);
    }

    /**
     * total is read first and keeps its current value if tag 0 is absent. The prototype list must
     * exist before the tag 1 read, so it is built here on first use.
     */
    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        this.total = _is.read(this.total, 0, false);
        if (cache_videos == null) {
            cache_videos = new ArrayList<>();
            cache_videos.add(new VideoData());
        }
        this.videos = (ArrayList) _is.read(cache_videos, 1, false);
    }

    /**
     * The tags must match readFrom, and a null list leaves tag 1 out of the bytes.
     */
    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        _os.write(this.total, 0);
        ArrayList<VideoData> arrayList = this.videos;
        if (arrayList != null) {
            _os.write(arrayList, 1);
        }
    }

    /**
     * flags is ignored, and the object travels as one JCE byte array.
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
        return "com.duowan.HUYAVIDEO.VideoPageWrap";
    }

    /**
     * Returns the full name from fullClassName with the leading package segment removed.
     */
    public String className() {
        return "HUYAVIDEO.VideoPageWrap";
    }
}

/*
 * Holds a video's base info and its misc info as two nested optional structs under JCE tags 0 and
 * 1, and moves them between a JCE byte stream and an Android Parcel. writeTo and readFrom define
 * the wire layout. writeToParcel packs that layout into one byte array, and CREATOR unpacks it
 * through readFrom, so both paths must keep the same tags. The static cache fields are shared by
 * all instances and are filled lazily during the first read.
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

public class VideoDetail extends JceStruct implements Cloneable, Parcelable {
    /**
     * Starts null, and while it is null writeTo emits no tag 0 at all, so null is never encoded as
     * a value.
     */
    @Nullable
    public VideoInfo tVideoBase = null;
    @Nullable
    public VideoMisc tMisc = null;
    /**
     * Shared by every instance and created on the first readFrom; it is only handed to the stream
     * for the read, while the field keeps whatever the stream returns.
     */
    public static VideoInfo cache_tVideoBase;
    public static VideoMisc cache_tMisc;

    public VideoDetail() {
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        // Returns null only if the superclass refuses to clone, because the exception is
        // swallowed.
        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tVideoBase, "tVideoBase");
        _ds.display(this.tMisc, "tMisc");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null != o && VideoDetail.class == o.getClass()) {
            VideoDetail t = (VideoDetail) o;
            return JceUtil.equals(this.tVideoBase, t.tVideoBase) && JceUtil.equals(this.tMisc, t.tMisc);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // With element hashes a and b, Arrays.hashCode gives 31*(31+a)+b = 961+31a+b, wrapping on
        // overflow; it covers the same two fields that equals checks.
        int[] iRet = new int[]{JceUtil.hashCode(this.tVideoBase), JceUtil.hashCode(this.tMisc)};
        return Arrays.hashCode(iRet);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tVideoBase == null) {
            cache_tVideoBase = new VideoInfo();
        }

        this.tVideoBase = _is.read(cache_tVideoBase, 0, false);
        if (cache_tMisc == null) {
            cache_tMisc = new VideoMisc();
        }

        this.tMisc = _is.read(cache_tMisc, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.tVideoBase != null) {
            _os.write((JceStruct) this.tVideoBase, 0);
        }

        if (this.tMisc != null) {
            _os.write((JceStruct) this.tMisc, 1);
        }

    }

    public VideoDetail(VideoInfo tVideoBase, VideoMisc tMisc) {
        this.tVideoBase = tVideoBase;
        this.tMisc = tMisc;
    }

    public String className() {
        return "HUYA.VideoDetail";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.VideoDetail";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    public static final Creator<VideoDetail> CREATOR = new Creator<VideoDetail>() {
        @Override
        public VideoDetail createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(data);
            VideoDetail _result = new VideoDetail();
            _result.readFrom(_is);
            return _result;
        }

        @Override
        public VideoDetail[] newArray(int size) {
            return new VideoDetail[size];
        }
    };
}

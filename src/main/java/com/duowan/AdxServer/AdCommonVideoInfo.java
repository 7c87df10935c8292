/*
 * Carries one video entry for the ad server: an optional VideoInfo plus an int type, encoded as
 * JCE tags 1 and 2. writeTo and readFrom mirror each other and must keep the same tag numbers. The
 * Parcelable side wraps that same encoding: writeToParcel stores writeTo's bytes as one byte
 * array, and CREATOR decodes them through readFrom into a fresh instance. equals and hashCode both
 * cover exactly videoInfo and type, so they agree.
 */
package com.duowan.AdxServer;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.HUYA.VideoInfo;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class AdCommonVideoInfo extends JceStruct implements Cloneable, Parcelable {
    public AdCommonVideoInfo() {
    }

    @Nullable
    public VideoInfo videoInfo = null;
    public int type = 0;

    public String className() {
        return "AdxServer.AdCommonVideoInfo";
    }

    public String fullClassName() {
        return "com.duowan.AdxServer.AdCommonVideoInfo";
    }

    public AdCommonVideoInfo(VideoInfo videoInfo, int type) {
        this.videoInfo = videoInfo;
        this.type = type;
    }

    @Override
    public void display(StringBuilder sb, int l) {
        JceDisplayer _ds = new JceDisplayer(sb, l);
        // The cast selects JceDisplayer's struct overload for the nested VideoInfo.
        _ds.display((JceStruct) this.videoInfo, "videoInfo");
        _ds.display(this.type, "type");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (null == o) {
            return false;
        }

        // This is an exact class comparison rather than instanceof, so an instance of a subclass
        // never equals an AdCommonVideoInfo.
        if (AdCommonVideoInfo.class != o.getClass()) {
            return false;
        }

        AdCommonVideoInfo _o = (AdCommonVideoInfo) o;
        return JceUtil.equals(this.videoInfo, _o.videoInfo)
                && JceUtil.equals(this.type, _o.type);
    }

    public int hashCode() {
        int[] i = new int[2];
        i[0] = JceUtil.hashCode(this.videoInfo);
        i[1] = JceUtil.hashCode(this.type);
        return Arrays.hashCode(i);
    }

    @Override
    public Object clone() {
        Object o = null;

        try {
            // Object.clone makes a shallow copy, so the clone and the original share the same
            // VideoInfo object.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            // ignore error, never happen
        }

        return o;
    }

    /**
     * This static template is shared by all instances and is created once, on the first readFrom;
     * it is handed to the stream when decoding tag 1.
     */
    public static VideoInfo cache_videoInfo;

    public void readFrom(JceInputStream _is) {
        if (cache_videoInfo == null) {
            cache_videoInfo = new VideoInfo();
        }
        // Tag 1 is read as optional, which matches writeTo leaving it out when videoInfo is null.
        this.videoInfo = _is.read(cache_videoInfo, 1, false);

        // The current type (0 on a fresh instance) is passed as the value to keep when tag 2 is
        // absent.
        this.type = _is.read(this.type, 2, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.videoInfo != null) {
            _os.write((JceStruct) this.videoInfo, 1);
        }
        _os.write(this.type, 2);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        out.writeByteArray(jos.toByteArray());
    }

    public static final Creator<AdCommonVideoInfo> CREATOR = new Creator<AdCommonVideoInfo>() {
        @Override
        public AdCommonVideoInfo createFromParcel(Parcel source) {
            // This reads the single byte array that writeToParcel wrote, so the two sides must
            // stay one write and one read.
            byte data[] = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            AdCommonVideoInfo cache = new AdCommonVideoInfo();
            cache.readFrom(jis);
            return cache;
        }

        @Override
        public AdCommonVideoInfo[] newArray(int size) {
            return new AdCommonVideoInfo[size];
        }
    };
}

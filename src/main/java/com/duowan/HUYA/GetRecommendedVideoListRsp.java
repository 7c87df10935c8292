/*
 * Holds a recommended-video response, a list of VideoInfo and an int flag, and converts it to and
 * from the JCE tagged binary form. writeTo and readFrom are the two halves of that format: vVideos
 * sits at tag 0 and iLeftFlag at tag 1. The Parcelable methods reuse them by carrying the encoded
 * bytes as one byte array, so a field change must be made in writeTo and readFrom together. equals
 * and hashCode cover the same two fields. readFrom draws on a static template list that every
 * instance shares.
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

/**
 * 获取推荐视频列表回包
 */
public class GetRecommendedVideoListRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GetRecommendedVideoListRsp> CREATOR = new Creator<GetRecommendedVideoListRsp>() {
        @Override
        public GetRecommendedVideoListRsp createFromParcel(Parcel source) {
            // Reads back the single byte array that writeToParcel wrote, then decodes it into a
            // fresh object through readFrom.
            byte[] bytes = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetRecommendedVideoListRsp t = new GetRecommendedVideoListRsp();
            t.readFrom(jceInputStream);
            return t;
        }

        @Override
        public GetRecommendedVideoListRsp[] newArray(int size) {
            return new GetRecommendedVideoListRsp[size];
        }
    };
    /**
     * 推荐视频列表
     */
    @Nullable
    public ArrayList<com.duowan.HUYA.VideoInfo> vVideos = null;
    /**
     * Starts at 0; readFrom passes this current value to the stream as the default for tag 1.
     */
    public int iLeftFlag = 0;

    public GetRecommendedVideoListRsp() {
    }

    public GetRecommendedVideoListRsp(ArrayList<com.duowan.HUYA.VideoInfo> vVideos, int iLeftFlag) {
        this.vVideos = vVideos;
        this.iLeftFlag = iLeftFlag;
    }

    public String className() {
        return "HUYA.GetRecommendedVideoListRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetRecommendedVideoListRsp";
    }

    public Object clone() {
        Object o = null;
        try {
            // If this throws CloneNotSupportedException, the exception is dropped and clone
            // returns null.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        this.writeTo(outputStream);
        dest.writeByteArray(outputStream.toByteArray());
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.vVideos, "vVideos");
        jd.display(this.iLeftFlag, "iLeftFlag");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (GetRecommendedVideoListRsp.class != o.getClass()) {
            return false;
        } else {
            GetRecommendedVideoListRsp other = (GetRecommendedVideoListRsp) o;
            return JceUtil.equals(this.vVideos, other.vVideos) && JceUtil.equals(this.iLeftFlag, other.iLeftFlag);
        }
    }

    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal objects hash alike.
        int[] value = new int[]{JceUtil.hashCode(this.vVideos), JceUtil.hashCode(this.iLeftFlag)};
        return Arrays.hashCode(value);
    }

    public void readFrom(JceInputStream _jis) {
        // The template list is built on the first read only and kept in a static field that every
        // instance shares. Its one VideoInfo element shows the stream what type to decode list
        // items into.
        if (cache_vVideos == null) {
            cache_vVideos = new ArrayList<>();
            com.duowan.HUYA.VideoInfo info = new VideoInfo();
            cache_vVideos.add(info);
        }
        // Unchecked raw cast of the list the stream decodes for tag 0.
        this.vVideos = (ArrayList) _jis.read(cache_vVideos, 0, false);
        this.iLeftFlag = _jis.read(this.iLeftFlag, 1, false);
    }

    public void writeTo(JceOutputStream _os) {
        // A null list leaves tag 0 out of the output entirely, while iLeftFlag is always written,
        // even when it is 0.
        if (this.vVideos != null) {
            _os.write(this.vVideos, 0);
        }
        _os.write(this.iLeftFlag, 1);
    }

    public static ArrayList<com.duowan.HUYA.VideoInfo> cache_vVideos;
}

/*
 * Holds one ad video record as JCE tags 1 to 5: a long video id, an int type and three URL
 * strings. The full constructor and readFrom set fields only through the plain setters, so the
 * getters return exactly what was last decoded or passed in. writeTo always emits the id and type
 * and emits each URL only when it is non-null, while readFrom treats all five tags as optional.
 * Parcelling stores writeTo's bytes as one byte array, and CREATOR rebuilds an instance from them
 * with the no-argument constructor and readFrom.
 */
package com.duowan.AdxServer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 视频信息
 */
public class AdxVideo extends JceStruct implements Cloneable, Parcelable {
    public long videoVid;
    public int type;
    public String videoUrl;
    public String transferVideoUrl;
    public String firstFrameUrl;

    /**
     * The fields start at zero and empty strings, so an instance decoded from a stream that lacks
     * tag 1 or tag 2 keeps 0 for those fields.
     */
    public AdxVideo() {
        this.videoVid = 0;
        this.type = 0;
        this.videoUrl = "";
        this.transferVideoUrl = "";
        this.firstFrameUrl = "";

        setVideoVid(this.videoVid);
        setType(this.type);
        setVideoUrl(this.videoUrl);
        setTransferVideoUrl(this.transferVideoUrl);
        setFirstFrameUrl(this.firstFrameUrl);
    }

    public String className() {
        return "AdxServer.AdxVideo";
    }

    public String fullClassName() {
        return "com.duowan.AdxServer.AdxVideo";
    }

    /**
     * Nothing here checks for nulls, so null URLs may be stored; writeTo then leaves those tags
     * out.
     */
    public AdxVideo(long videoVid, int type, String videoUrl, String transferVideoUrl, String firstFrameUrl) {
        setVideoVid(videoVid);
        setType(type);
        setVideoUrl(videoUrl);
        setTransferVideoUrl(transferVideoUrl);
        setFirstFrameUrl(firstFrameUrl);
    }

    @Override
    public void display(StringBuilder sb, int l) {
        JceDisplayer _ds = new JceDisplayer(sb, l);
        _ds.display(this.videoVid, "videoVid");
        _ds.display(this.type, "type");
        _ds.display(this.videoUrl, "videoUrl");
        _ds.display(this.transferVideoUrl, "transferVideoUrl");
        _ds.display(this.firstFrameUrl, "firstFrameUrl");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (null == o) {
            return false;
        }

        // This is an exact class match; equals and hashCode both cover all five fields, which
        // keeps them consistent.
        if (AdxVideo.class != o.getClass()) {
            return false;
        }

        AdxVideo _o = (AdxVideo) o;
        return JceUtil.equals(this.videoVid, _o.videoVid)
                && JceUtil.equals(this.type, _o.type)
                && JceUtil.equals(this.videoUrl, _o.videoUrl)
                && JceUtil.equals(this.transferVideoUrl, _o.transferVideoUrl)
                && JceUtil.equals(this.firstFrameUrl, _o.firstFrameUrl);
    }

    public int hashCode() {
        int[] i = new int[5];
        // Each field's hash fills one slot, and Arrays.hashCode combines the slots in field order,
        // so swapping the values of videoUrl and transferVideoUrl usually changes the result.
        i[0] = JceUtil.hashCode(this.videoVid);
        i[1] = JceUtil.hashCode(this.type);
        i[2] = JceUtil.hashCode(this.videoUrl);
        i[3] = JceUtil.hashCode(this.transferVideoUrl);
        i[4] = JceUtil.hashCode(this.firstFrameUrl);
        return Arrays.hashCode(i);
    }

    @Override
    public Object clone() {
        Object o = null;

        try {
            // This is a shallow copy, and every field is a primitive or an immutable String.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            // ignore error, never happen
        }

        return o;
    }

    public static int cache_type;

    public void readFrom(JceInputStream _is) {
        // The current videoVid and type are passed as the values to keep when their tags are
        // absent, so decoding into a fresh instance leaves them at 0.
        setVideoVid(_is.read(this.videoVid, 1, false));

        setType(_is.read(this.type, 2, false));

        // The URL strings get no fallback value, unlike the two numeric fields above.
        setVideoUrl(_is.readString(3, false));

        setTransferVideoUrl(_is.readString(4, false));

        setFirstFrameUrl(_is.readString(5, false));
    }

    public void writeTo(JceOutputStream _os) {
        // The id and type are written unconditionally; for example, a fresh instance still emits
        // tag 1 with 0 and tag 2 with 0.
        _os.write(this.videoVid, 1);
        _os.write(this.type, 2);
        // Null URLs are left out rather than written, which matches the optional readString calls.
        if (this.videoUrl != null) {
            _os.write(this.videoUrl, 3);
        }
        if (this.transferVideoUrl != null) {
            _os.write(this.transferVideoUrl, 4);
        }
        if (this.firstFrameUrl != null) {
            _os.write(this.firstFrameUrl, 5);
        }
    }

    public void setVideoVid(long videoVid) {
        this.videoVid = videoVid;
    }

    public long getVideoVid() {
        return this.videoVid;
    }


    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return this.type;
    }


    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoUrl() {
        return this.videoUrl;
    }


    public void setTransferVideoUrl(String transferVideoUrl) {
        this.transferVideoUrl = transferVideoUrl;
    }

    public String getTransferVideoUrl() {
        return this.transferVideoUrl;
    }


    public void setFirstFrameUrl(String firstFrameUrl) {
        this.firstFrameUrl = firstFrameUrl;
    }

    public String getFirstFrameUrl() {
        return this.firstFrameUrl;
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

    public static final Creator<AdxVideo> CREATOR = new Creator<AdxVideo>() {
        @Override
        public AdxVideo createFromParcel(Parcel source) {
            byte data[] = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            // The no-argument constructor supplies the defaults that readFrom keeps for absent
            // numeric tags.
            AdxVideo cache = new AdxVideo();
            cache.readFrom(jis);
            return cache;
        }

        @Override
        public AdxVideo[] newArray(int size) {
            return new AdxVideo[size];
        }
    };
}

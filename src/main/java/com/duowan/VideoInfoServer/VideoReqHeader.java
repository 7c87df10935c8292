/*
 * Holds a request header made of an optional user id and a bypass string, and converts it to and
 * from Jce bytes. writeTo puts userId at tag 0 and byPass at tag 1, and readFrom reads the same
 * tags back. Android parceling reuses that encoding, so a parcel carries only the Jce byte array,
 * which createFromParcel passes back through readFrom. The static cache_userId serves as the read
 * template for every instance.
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

import java.util.Arrays;

public class VideoReqHeader
        extends JceStruct
        implements Cloneable, Parcelable
{
    @Nullable
    public UserId userId = null;

    public VideoReqHeader() {
    }

    @Nullable
    public String byPass = "default";


    public VideoReqHeader(UserId userId, String byPass) {
        this.userId = userId;
        this.byPass = byPass;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException cnse) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.userId, "userId");
        _os.display(this.byPass, "byPass");
    }

    /**
     * Requires exactly this class, so a subclass instance is never equal. Both fields are then
     * compared through JceUtil.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (VideoReqHeader.class != o.getClass()) {
            return false;
        }
        VideoReqHeader t = (VideoReqHeader)o;
        return (JceUtil.equals(this.userId, t.userId)) && (JceUtil.equals(this.byPass, t.byPass));
    }

    /**
     * Hashes the same two fields that equals compares, so equal headers get equal hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.userId), JceUtil.hashCode(this.byPass) });
    }

    /**
     * Type template for decoding tag 0. It is created on the first readFrom and then shared by
     * every instance.
     */
    public static UserId cache_userId;

    public void readFrom(JceInputStream _is) {
        if (cache_userId == null) {
            cache_userId = new UserId();
        }
        // Both tags are read as optional, so a stream that lacks either one is not treated as an
        // error.
        this.userId = _is.read(cache_userId, 0, false);
        this.byPass = _is.readString(1, false);
    }

    /**
     * Null fields are left out of the stream. readFrom accepts this because both tags are
     * optional.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.userId != null) {
            _os.write(this.userId, 0);
        }
        if (this.byPass != null) {
            _os.write(this.byPass, 1);
        }
    }

    public String className() {
        return "VideoInfoServer.VideoReqHeader";
    }

    public String fullClassName() {
        return "com.duowan.VideoInfoServer.VideoReqHeader";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used; the whole struct travels as one Jce byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Creator<VideoReqHeader> CREATOR = new Creator<VideoReqHeader>() {
        // Mirrors writeToParcel: it takes the byte array, wraps it in a stream and decodes a new
        // header with readFrom.
        public VideoReqHeader createFromParcel(Parcel source) {
            byte[] jb = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(jb);
            VideoReqHeader ret = new VideoReqHeader();
            ret.readFrom(jis);
            return ret;
        }

        public VideoReqHeader[] newArray(int size) {
            return new VideoReqHeader[size];
        }
    };
}

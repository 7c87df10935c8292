/*
 * Holds a response header that carries a VideoReqHeader, an int code and a message, encoded as Jce
 * tags 0, 1 and 2. readFrom and writeTo must keep these tag numbers in step. Android parceling
 * wraps the same Jce bytes, so changing a tag changes both the stream format and the parcel
 * format. The nested request header is written by its own writeTo and read back using the static
 * template cache_reqHeader.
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

public class VideoRespHeader
        extends JceStruct
        implements Cloneable, Parcelable
{
    @Nullable
    public VideoReqHeader reqHeader = null;

    public VideoRespHeader() {
    }

    public int code = 0;
    @Nullable
    public String msg = "";


    public VideoRespHeader(VideoReqHeader reqHeader, int code, String msg) {
        this.reqHeader = reqHeader;
        this.code = code;
        this.msg = msg;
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
        _os.display(this.reqHeader, "reqHeader");
        _os.display(this.code, "code");
        _os.display(this.msg, "msg");
    }

    /**
     * Checks for exactly this class, then compares the fields in the same order that hashCode
     * uses.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (VideoRespHeader.class != o.getClass()) {
            return false;
        }
        VideoRespHeader t = (VideoRespHeader)o;
        return (JceUtil.equals(this.reqHeader, t.reqHeader)) && (JceUtil.equals(this.code, t.code)) && (JceUtil.equals(this.msg, t.msg));
    }

    /**
     * Combines the three field hashes, so responses that are equal by equals get equal hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.reqHeader), JceUtil.hashCode(this.code), JceUtil.hashCode(this.msg) });
    }

    public static int cache_code;
    /**
     * Template that tells the stream tag 0 holds a VideoReqHeader. It is built on the first read
     * and shared by all instances.
     */
    public static VideoReqHeader cache_reqHeader;

    public void readFrom(JceInputStream _is) {
        if (cache_reqHeader == null) {
            cache_reqHeader = new VideoReqHeader();
        }
        this.reqHeader = _is.read(cache_reqHeader, 0, false);
        // The current code is passed in as the default, so it is kept when tag 1 is absent; on a
        // fresh object that value is 0.
        this.code = _is.read(this.code, 1, false);
        this.msg = _is.readString(2, false);
    }

    /**
     * code is a primitive and is always written; only the two reference fields are skipped when
     * null.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.reqHeader != null) {
            _os.write(this.reqHeader, 0);
        }
        _os.write(this.code, 1);
        if (this.msg != null) {
            _os.write(this.msg, 2);
        }
    }

    public String className() {
        return "VideoInfoServer.VideoRespHeader";
    }

    public String fullClassName() {
        return "com.duowan.VideoInfoServer.VideoRespHeader";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo so the parcel and the Jce stream share one format; flags is ignored.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Creator<VideoRespHeader> CREATOR = new Creator<VideoRespHeader>() {
        // Reverses writeToParcel. readFrom has to run after warp so that the stream has bytes to
        // decode.
        public VideoRespHeader createFromParcel(Parcel source) {
            byte[] jb = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(jb);
            VideoRespHeader ret = new VideoRespHeader();
            ret.readFrom(jis);
            return ret;
        }

        public VideoRespHeader[] newArray(int size) {
            return new VideoRespHeader[size];
        }
    };
}

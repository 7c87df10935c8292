/*
 * Holds the outcome of a video save as a response header, an integer code and a message, stored
 * under JCE tags 0, 1 and 2. writeTo produces that encoding and readFrom consumes it.
 * writeToParcel and CREATOR move the same bytes through a Parcel as a single array. Equality,
 * hashing and display all walk the three fields in tag order.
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

import java.util.Arrays;

public class SaveVideoRspV2 extends JceStruct implements Cloneable, Parcelable {

    /**
     * Shared sample header that tells the reader how to decode tag 0. It is allocated once, on the
     * first readFrom.
     */
    public static VideoRespHeader cache_respHeader;

    /**
     * Decodes the byte array written by writeToParcel, mirroring that single writeByteArray call.
     */
    public static final Parcelable.Creator<com.duowan.HUYAVIDEO.SaveVideoRspV2> CREATOR = new Parcelable.Creator<com.duowan.HUYAVIDEO.SaveVideoRspV2>() {
        @Override
        public com.duowan.HUYAVIDEO.SaveVideoRspV2 createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            com.duowan.HUYAVIDEO.SaveVideoRspV2 bean = new com.duowan.HUYAVIDEO.SaveVideoRspV2();
            bean.readFrom(is);
            return bean;
        }

        @Override
        public com.duowan.HUYAVIDEO.SaveVideoRspV2[] newArray(int size) {
            return new com.duowan.HUYAVIDEO.SaveVideoRspV2[size];
        }
    };
    @Nullable
    public VideoRespHeader respHeader = null;
    public int code = 0;
    @Nullable
    public String msg = "";

    public SaveVideoRspV2() {
    }

    /**
     * Keeps the given header by reference. A null header or msg is allowed and is simply omitted
     * when written.
     */
    public SaveVideoRspV2(VideoRespHeader respHeader, int code, String msg) {
        this.respHeader = respHeader;
        this.code = code;
        this.msg = msg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream baos = new JceOutputStream();
        this.writeTo(baos);
        byte bs[] = baos.toByteArray();
        dest.writeByteArray(bs);
    }

    @Override
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.respHeader, "respHeader");
        _os.display(this.code, "code");
        _os.display(this.msg, "msg");
    }

    /**
     * Matches only objects of exactly this class, comparing header, code and message in turn and
     * stopping at the first difference.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null == o) {
            return false;
        } else if (com.duowan.HUYAVIDEO.SaveVideoRspV2.class != o.getClass()) {
            return false;
        } else {
            com.duowan.HUYAVIDEO.SaveVideoRspV2 other = (com.duowan.HUYAVIDEO.SaveVideoRspV2) o;
            return !JceUtil.equals(this.respHeader, other.respHeader) ? false : (!JceUtil.equals(this.code, other.code) ? false : JceUtil.equals(this.msg, other.msg));
        }
    }

    /**
     * Combines the same three fields that equals compares, keeping hashing consistent with
     * equality.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.respHeader), JceUtil.hashCode(this.code), JceUtil.hashCode(this.msg)});
    }

    /**
     * All three tags are optional, so a stream that lacks any of them still decodes. A missing
     * code keeps its current value.
     */
    public void readFrom(JceInputStream _is) {
        if (null == cache_respHeader) {
            cache_respHeader = new VideoRespHeader();
        }

        this.respHeader = _is.read(cache_respHeader, 0, false);
        this.code = _is.read(this.code, 1, false);
        this.msg = _is.readString(2, false);
    }

    /**
     * Tag 1 is always present, since code is a primitive. Tags 0 and 2 appear only for non-null
     * values.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.respHeader) {
            _os.write(this.respHeader, 0);
        }

        _os.write(this.code, 1);
        if (null != this.msg) {
            _os.write(this.msg, 2);
        }

    }

    public String className() {
        return "HUYAVIDEO.SaveVideoRspV2";
    }

    public String fullClassName() {
        return "com.duowan.HUYAVIDEO.SaveVideoRspV2";
    }
}

/*
 * Request struct holding a published video id, that video's platform id and an optional
 * VideoReqHeader, encoded as a JCE struct with tags 0 to 2. writeTo skips the header when it is
 * null and always writes both ids. readFrom decodes the header using a static prototype instance,
 * created on the first decode, that tells the stream which struct type to read. The Parcelable
 * path, writeToParcel and CREATOR, carries the same encoded bytes. equals and hashCode compare the
 * header through JceUtil along with the two ids.
 */
package com.duowan.HUYAVIDEO;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

public class RebindVideoReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Optional: when null, writeTo emits no tag 0, and the header is simply absent from the bytes.
     */
    @Nullable
    public VideoReqHeader reqHeader = null;

    // 需要重新绑定的已发布视频id
    public long vid = 0;

    // 已发布视频的平台id
    public long platformVid = 0;

    public RebindVideoReq() {
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // A CloneNotSupportedException is swallowed, which leaves null as the result.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        // Parcel content is exactly the JCE encoding, so it follows any tag change in writeTo.
        dest.writeByteArray(jos.toByteArray());
    }

    public static final Parcelable.Creator<RebindVideoReq> CREATOR = new Parcelable.Creator<RebindVideoReq>() {

        @Override
        public RebindVideoReq[] newArray(int size) {
            return new RebindVideoReq[size];
        }

        @Override
        public RebindVideoReq createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            RebindVideoReq result = new RebindVideoReq();
            result.readFrom(jis);
            // Returns a new instance filled by readFrom from the parcel's byte array.
            return result;
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int hashCode() {
        int[] hCode = new int[3];
        hCode[0] = com.duowan.taf.jce.JceUtil.hashCode(reqHeader);
        hCode[1] = com.duowan.taf.jce.JceUtil.hashCode(vid);
        hCode[2] = com.duowan.taf.jce.JceUtil.hashCode(platformVid);

        // Covers the header and both ids, matching equals.
        return java.util.Arrays.hashCode(hCode);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (null == obj)
            return false;
        if (RebindVideoReq.class != obj.getClass())
            return false;
        RebindVideoReq other = (RebindVideoReq) obj;

        return (com.duowan.taf.jce.JceUtil.equals(reqHeader, other.reqHeader) &&
                com.duowan.taf.jce.JceUtil.equals(vid, other.vid) &&
                com.duowan.taf.jce.JceUtil.equals(platformVid, other.platformVid));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(reqHeader, "reqHeader");
        _ds.display(vid, "vid");
        _ds.display(platformVid, "platformVid");
    }

    /**
     * Stores the header reference as given, with no copy.
     */
    public RebindVideoReq(VideoReqHeader reqHeader, long vid, long platformVid) {
        this.reqHeader = reqHeader;
        this.vid = vid;
        this.platformVid = platformVid;
    }

    public String className() {
        return "HUYAVIDEO.RebindVideoReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYAVIDEO.RebindVideoReq";
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.reqHeader) {
            _os.write(reqHeader, 0);
        }
        // Both ids are written unconditionally, even when zero.
        _os.write(vid, 1);
        _os.write(platformVid, 2);
    }

    /**
     * Static prototype shared by all instances; created once in readFrom and only passed to the
     * stream as the type sample for tag 0.
     */
    public static VideoReqHeader cache_reqHeader;

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_reqHeader) {
            cache_reqHeader = new VideoReqHeader();
        }
        // The value returned by read is what gets stored; the prototype is passed only to describe
        // the header type.
        this.reqHeader = _is.read(cache_reqHeader, 0, false);
        this.vid = _is.read(vid, 1, false);
        this.platformVid = _is.read(platformVid, 2, false);
    }
}

/*
 * Holds a response header and a map from Long keys to VideoData values, and converts them to and
 * from JCE tagged binary under tags 0 and 1. writeTo and readFrom use those two tags.
 * writeToParcel and CREATOR carry the encoded bytes through a Parcel. Static cache_ templates,
 * shared by all instances, are built on the first readFrom and tell the stream what types to
 * decode.
 */
package com.duowan.HUYAVIDEO;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class VideoTranscodeUrlRsp extends JceStruct implements Cloneable, Parcelable {
    public VideoRespHeader respHeader = null;
    public Map<Long, VideoData> transcodeInfos = null;

    public VideoTranscodeUrlRsp() {
    }

    /**
     * Returns super.clone(), or null if that throws.
     */
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return copy;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (VideoTranscodeUrlRsp.class != o.getClass()) {
            return false;
        } else {
            VideoTranscodeUrlRsp other = (VideoTranscodeUrlRsp) o;
            // Equal only when both the header and the map match.
            return !JceUtil.equals(this.respHeader, other.respHeader) ? false : JceUtil.equals(this.transcodeInfos, other.transcodeInfos);
        }
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.respHeader), JceUtil.hashCode(this.transcodeInfos)});
    }

    public void readFrom(JceInputStream stream) {
        // The static header instance is a decode template for tag 0, created once and then reused.
        if (cache_respHeader == null) {
            cache_respHeader = new VideoRespHeader();
        }

        this.respHeader = stream.read(cache_respHeader, 0, false);
        // The template map holds one entry, key 0L with a new VideoData. It tells the stream the
        // key and value types for tag 1.
        if (cache_transcodeInfos == null) {
            cache_transcodeInfos = new HashMap();
            Long key = 0L;
            VideoData data = new VideoData();
            cache_transcodeInfos.put(key, data);
        }

        // Unchecked raw Map cast; the entries come from the stream.
        this.transcodeInfos = (Map) stream.read(cache_transcodeInfos, 1, false);
    }

    public void writeTo(JceOutputStream stream) {
        // Each field is written only when non-null, so an instance with both fields null writes no
        // tags at all.
        if (respHeader != null) {
            stream.write(this.respHeader, 0);
        }

        if (transcodeInfos != null) {
            stream.write(this.transcodeInfos, 1);
        }

    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.respHeader, "respHeader");
        displayer.display(this.transcodeInfos, "transcodeInfos");
    }

    /**
     * Wraps the writeTo output in a single byte array for createFromParcel to read back.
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
        return "HUYAVIDEO.VideoTranscodeUrlRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYAVIDEO.VideoTranscodeUrlRsp";
    }

    /**
     * Keeps the given map by reference, so later changes to it are visible here.
     */
    public VideoTranscodeUrlRsp(VideoRespHeader respHeader, Map<Long, VideoData> transcodeInfos) {
        this.respHeader = respHeader;
        this.transcodeInfos = transcodeInfos;
    }

    public static VideoRespHeader cache_respHeader;
    public static Map<Long, VideoData> cache_transcodeInfos;

    public static final Creator<VideoTranscodeUrlRsp> CREATOR = new Creator<com.duowan.HUYAVIDEO.VideoTranscodeUrlRsp>() {
        @Override
        public VideoTranscodeUrlRsp createFromParcel(Parcel parcel) {
            // Rebuilds an instance from the byte array by running readFrom on a
            // default-constructed object.
            byte[] buf = parcel.createByteArray();
            JceInputStream jsm = new JceInputStream();
            jsm.warp(buf);
            VideoTranscodeUrlRsp ret = new VideoTranscodeUrlRsp();
            ret.readFrom(jsm);

            return ret;
        }

        @Override
        public VideoTranscodeUrlRsp[] newArray(int size) {
            return new com.duowan.HUYAVIDEO.VideoTranscodeUrlRsp[size];
        }
    };
}

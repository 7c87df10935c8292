/*
 * Describes one stream of a video: size, width, height and format values, a URL, an m3u8 value, a
 * ts URL with its offset, a bitrate, a codec and a map of extra string parameters. Every field has
 * a JCE tag from 0 to 10, used identically by writeTo and readFrom, and the Parcelable methods
 * carry that encoding as one byte array. Most values, including sWidth, sHeight and sTs1Offset,
 * are held as strings, and this class does no parsing of them.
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
import java.util.HashMap;
import java.util.Map;

public class VideoStreamInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template map with one empty-string key and value, created on the first readFrom and shared
     * by later reads, so the decoder knows tag 10 is a String-to-String map.
     */
    public static Map<String, String> cache_extParam;
    /**
     * Decodes the byte array written by writeToParcel; both ends must use the byte-array form for
     * the data to match.
     */
    public static final Parcelable.Creator<VideoStreamInfo> CREATOR = new Parcelable.Creator<VideoStreamInfo>() {
        public VideoStreamInfo createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            VideoStreamInfo videoStreamInfo = new VideoStreamInfo();
            videoStreamInfo.readFrom(jceInputStream);
            return videoStreamInfo;
        }

        public VideoStreamInfo[] newArray(int size) {
            return new VideoStreamInfo[size];
        }
    };

    @Nullable
    public String sSize;
    @Nullable
    public String sWidth;
    @Nullable
    public String sHeight;
    @Nullable
    public String sFormat;
    @Nullable
    public String sUrl;
    @Nullable
    public String sM3u8;
    @Nullable
    public String sTs1Url;
    @Nullable
    public String sTs1Offset;
    public int iBitrate;
    @Nullable
    public String codec;
    @Nullable
    public Map<String, String> extParam;

    /**
     * Strings start as empty rather than null, so a default instance writes every string tag; only
     * extParam starts null and is left out.
     */
    public VideoStreamInfo() {
        this.sSize = "";
        this.sWidth = "";
        this.sHeight = "";
        this.sFormat = "";
        this.sUrl = "";
        this.sM3u8 = "";
        this.sTs1Url = "";
        this.sTs1Offset = "";
        this.iBitrate = 0;
        this.codec = "";
        this.extParam = null;
    }

    /**
     * Sets the defaults and then overwrites every one with the arguments, so any null string
     * passed in is stored as null and its tag is skipped by writeTo; extParam keeps the caller's
     * map object.
     */
    public VideoStreamInfo(String sSize, String sWidth, String sHeight, String sFormat, String sUrl, String sM3u8, String sTs1Url, String sTs1Offset, int iBitrate, String codec, Map<String, String> extParam) {
        this.sSize = "";
        this.sWidth = "";
        this.sHeight = "";
        this.sFormat = "";
        this.sUrl = "";
        this.sM3u8 = "";
        this.sTs1Url = "";
        this.sTs1Offset = "";
        this.iBitrate = 0;
        this.codec = "";
        this.extParam = null;
        this.sSize = sSize;
        this.sWidth = sWidth;
        this.sHeight = sHeight;
        this.sFormat = sFormat;
        this.sUrl = sUrl;
        this.sM3u8 = sM3u8;
        this.sTs1Url = sTs1Url;
        this.sTs1Offset = sTs1Offset;
        this.iBitrate = iBitrate;
        this.codec = codec;
        this.extParam = extParam;
    }

    public String className() {
        return "HUYAVIDEO.VideoStreamInfo";
    }

    /**
     * Returns the super.clone result cast to this type, or null if that call throws
     * CloneNotSupportedException.
     */
    public Object clone() {
        try {
            return (VideoStreamInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sSize, "sSize");
        jceDisplayer.display(this.sWidth, "sWidth");
        jceDisplayer.display(this.sHeight, "sHeight");
        jceDisplayer.display(this.sFormat, "sFormat");
        jceDisplayer.display(this.sUrl, "sUrl");
        jceDisplayer.display(this.sM3u8, "sM3u8");
        jceDisplayer.display(this.sTs1Url, "sTs1Url");
        jceDisplayer.display(this.sTs1Offset, "sTs1Offset");
        jceDisplayer.display(this.iBitrate, "iBitrate");
        jceDisplayer.display(this.codec, "codec");
        jceDisplayer.display(this.extParam, "extParam");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only exactly this class matches; all eleven fields must be equal through JceUtil, and
        // hashCode combines the same eleven in the same order.
        if (obj != null && VideoStreamInfo.class == obj.getClass()) {
            VideoStreamInfo other = (VideoStreamInfo) obj;
            return JceUtil.equals(this.sSize, other.sSize) && JceUtil.equals(this.sWidth, other.sWidth) && JceUtil.equals(this.sHeight, other.sHeight) && JceUtil.equals(this.sFormat, other.sFormat) && JceUtil.equals(this.sUrl, other.sUrl) && JceUtil.equals(this.sM3u8, other.sM3u8) && JceUtil.equals(this.sTs1Url, other.sTs1Url) && JceUtil.equals(this.sTs1Offset, other.sTs1Offset) && JceUtil.equals(this.iBitrate, other.iBitrate) && JceUtil.equals(this.codec, other.codec) && JceUtil.equals(this.extParam, other.extParam);
        }
        return false;
    }

    public String fullClassName() {
        return "com.duowan.HUYAVIDEO.VideoStreamInfo";
    }

    public int hashCode() {
        return Arrays.hashCode(new Object[]{JceUtil.hashCode(this.sSize), JceUtil.hashCode(this.sWidth), JceUtil.hashCode(this.sHeight), JceUtil.hashCode(this.sFormat), JceUtil.hashCode(this.sUrl), JceUtil.hashCode(this.sM3u8), JceUtil.hashCode(this.sTs1Url), JceUtil.hashCode(this.sTs1Offset), JceUtil.hashCode(this.iBitrate), JceUtil.hashCode(this.codec), JceUtil.hashCode((Object) this.extParam)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Reads follow tag order 0 to 10, matching writeTo; changing a tag number on one side only
        // would put values into the wrong fields.
        this.sSize = jceInputStream.readString(0, false);
        this.sWidth = jceInputStream.readString(1, false);
        this.sHeight = jceInputStream.readString(2, false);
        this.sFormat = jceInputStream.readString(3, false);
        this.sUrl = jceInputStream.readString(4, false);
        this.sM3u8 = jceInputStream.readString(5, false);
        this.sTs1Url = jceInputStream.readString(6, false);
        this.sTs1Offset = jceInputStream.readString(7, false);
        // The current bitrate is the fallback, so a fresh instance keeps 0 when tag 8 is missing.
        this.iBitrate = jceInputStream.read(this.iBitrate, 8, false);
        this.codec = jceInputStream.readString(9, false);
        if (cache_extParam == null) {
            cache_extParam = new HashMap<>();
            cache_extParam.put("", "");
        }
        this.extParam = (Map) jceInputStream.read(cache_extParam, 10, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Each string is written only when non-null; for example an instance with sUrl null and
        // the other fields at their defaults emits tags 0 to 3 and 5 to 9, plus 10 only if
        // extParam is set.
        String sSize = this.sSize;
        if (sSize != null) {
            jceOutputStream.write(sSize, 0);
        }
        String sWidth = this.sWidth;
        if (sWidth != null) {
            jceOutputStream.write(sWidth, 1);
        }
        String sHeight = this.sHeight;
        if (sHeight != null) {
            jceOutputStream.write(sHeight, 2);
        }
        String sFormat = this.sFormat;
        if (sFormat != null) {
            jceOutputStream.write(sFormat, 3);
        }
        String sUrl = this.sUrl;
        if (sUrl != null) {
            jceOutputStream.write(sUrl, 4);
        }
        String sM3u8 = this.sM3u8;
        if (sM3u8 != null) {
            jceOutputStream.write(sM3u8, 5);
        }
        String sTs1Url = this.sTs1Url;
        if (sTs1Url != null) {
            jceOutputStream.write(sTs1Url, 6);
        }
        String sTs1Offset = this.sTs1Offset;
        if (sTs1Offset != null) {
            jceOutputStream.write(sTs1Offset, 7);
        }
        // The bitrate is a primitive and is always written, so tag 8 is present even when it is 0.
        jceOutputStream.write(this.iBitrate, 8);
        String codec = this.codec;
        if (codec != null) {
            jceOutputStream.write(codec, 9);
        }
        Map<String, String> extParam = this.extParam;
        if (extParam != null) {
            jceOutputStream.write((Map) extParam, 10);
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo into a new stream and puts the resulting bytes into the parcel as
     * one array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}

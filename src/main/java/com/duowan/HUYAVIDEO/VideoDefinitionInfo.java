/*
 * Describes one playable definition of a video and encodes it as a JCE struct under tags 0 to 15.
 * It holds size and resolution strings, direct and m3u8 addresses, duration, format, the first
 * segment's address and offset, line, bitrate, a string-to-string map of extra parameters, a
 * stream list and a codec. VideoData carries a list of these at its tag 20 and decodes that list
 * with an empty instance as the element template. readFrom and writeTo share the tag numbering,
 * and the Parcelable methods simply wrap the JCE byte encoding. Static cache_ fields shared by all
 * instances serve as type templates for the map and list reads.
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class VideoDefinitionInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decodes an instance from the single JCE byte array that writeToParcel puts in the parcel, by
     * wrapping the bytes in a stream and calling readFrom.
     */
    public static final Parcelable.Creator<VideoDefinitionInfo> CREATOR = new Parcelable.Creator<VideoDefinitionInfo>() {
        @Override
        public VideoDefinitionInfo createFromParcel(Parcel parcel) {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            VideoDefinitionInfo videoDefinitionInfo = new VideoDefinitionInfo();
            videoDefinitionInfo.readFrom(jceInputStream);
            return videoDefinitionInfo;
        }

        @Override
        public VideoDefinitionInfo[] newArray(int size) {
            return new VideoDefinitionInfo[size];
        }
    };
    /**
     * Templates for the reads of tags 13 and 14, built on first use in readFrom and shared by
     * every instance.
     */
    public static Map<String, String> cache_extParam;
    public static ArrayList<VideoStreamInfo> cache_streams;
    /**
     * 视频分辨率大小
     */
    @Nullable
    public String sSize = "";
    /**
     * 视频分辨率宽度
     */
    @Nullable
    public String sWidth = "";
    /**
     * 视频分辨率高度
     */
    @Nullable
    public String sHeight = "";
    /**
     * 视频分辨率
     */
    @Nullable
    public String sDefinition = "";
    /**
     * 视频url
     */
    @Nullable
    public String sUrl = "";
    /**
     * 视频m3u8地址
     */
    @Nullable
    public String sM3u8 = "";
    /**
     * 视频清晰度名
     */
    @Nullable
    public String sDefName = "";
    /**
     * 视频时长
     */
    @Nullable
    public String sDuration = "";
    /**
     * 视频格式
     */
    @Nullable
    public String sFormat = "";
    /**
     * 第一个ts的视频url
     */
    @Nullable
    public String sTs1Url = "";
    /**
     * 第一个ts偏移的字节数
     */
    @Nullable
    public String sTs1Offset = "";
    /**
     * 线路
     */
    public int iLine = 0;
    /**
     * 码率
     */
    public int iBitrate = 0;
    /**
     * 扩展参数
     */
    @Nullable
    public Map<String, String> extParam = null;
    /**
     * 直播流列表
     */
    @Nullable
    public ArrayList<VideoStreamInfo> streams = null;
    /**
     * 编解码格式
     */
    @Nullable
    public String codec = "";

    /**
     * All string fields start empty, iLine and iBitrate start at 0, and extParam and streams start
     * as null.
     */
    public VideoDefinitionInfo() {
    }

    /**
     * Stores each argument as given, so extParam and streams are the caller's own map and list
     * rather than copies, and null strings stay null and are skipped by writeTo.
     */
    public VideoDefinitionInfo(String sSize, String sWidth, String sHeight, String sDefinition, String sUrl, String sM3u8, String sDefName, String sDuration, String sFormat, String sTs1Url, String sTs1Offset, int iLine, int iBitrate, Map<String, String> extParam, ArrayList<VideoStreamInfo> streams, String codec) {
        this.sSize = sSize;
        this.sWidth = sWidth;
        this.sHeight = sHeight;
        this.sDefinition = sDefinition;
        this.sUrl = sUrl;
        this.sM3u8 = sM3u8;
        this.sDefName = sDefName;
        this.sDuration = sDuration;
        this.sFormat = sFormat;
        this.sTs1Url = sTs1Url;
        this.sTs1Offset = sTs1Offset;
        this.iLine = iLine;
        this.iBitrate = iBitrate;
        this.extParam = extParam;
        this.streams = streams;
        this.codec = codec;
    }

    /**
     * Shallow copy: the clone shares extParam and streams with the original, so changing one of
     * them through either object shows in both.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    /**
     * Encodes through writeTo and stores the bytes as one array, the only thing CREATOR reads
     * back; flags is ignored.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HUYAVIDEO.VideoDefinitionInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYAVIDEO.VideoDefinitionInfo";
    }

    /**
     * Appends all 16 fields with their names to sb at the given indentation level, following the
     * tag order 0 to 15.
     */
    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sSize, "sSize");
        jceDisplayer.display(this.sWidth, "sWidth");
        jceDisplayer.display(this.sHeight, "sHeight");
        jceDisplayer.display(this.sDefinition, "sDefinition");
        jceDisplayer.display(this.sUrl, "sUrl");
        jceDisplayer.display(this.sM3u8, "sM3u8");
        jceDisplayer.display(this.sDefName, "sDefName");
        jceDisplayer.display(this.sDuration, "sDuration");
        jceDisplayer.display(this.sFormat, "sFormat");
        jceDisplayer.display(this.sTs1Url, "sTs1Url");
        jceDisplayer.display(this.sTs1Offset, "sTs1Offset");
        jceDisplayer.display(this.iLine, "iLine");
        jceDisplayer.display(this.iBitrate, "iBitrate");
        jceDisplayer.display(this.extParam, "extParam");
        jceDisplayer.display(this.streams, "streams");
        jceDisplayer.display(this.codec, "codec");
    }

    /**
     * Equal only for the exact same class with all 16 fields equal under JceUtil.equals; the map
     * and the stream list compare by content through their own equals.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || VideoDefinitionInfo.class != obj.getClass()) {
            return false;
        }
        VideoDefinitionInfo videoDefinitionInfo = (VideoDefinitionInfo) obj;
        return JceUtil.equals(this.sSize, videoDefinitionInfo.sSize) && JceUtil.equals(this.sWidth, videoDefinitionInfo.sWidth) && JceUtil.equals(this.sHeight, videoDefinitionInfo.sHeight) && JceUtil.equals(this.sDefinition, videoDefinitionInfo.sDefinition) && JceUtil.equals(this.sUrl, videoDefinitionInfo.sUrl) && JceUtil.equals(this.sM3u8, videoDefinitionInfo.sM3u8) && JceUtil.equals(this.sDefName, videoDefinitionInfo.sDefName) && JceUtil.equals(this.sDuration, videoDefinitionInfo.sDuration) && JceUtil.equals(this.sFormat, videoDefinitionInfo.sFormat) && JceUtil.equals(this.sTs1Url, videoDefinitionInfo.sTs1Url) && JceUtil.equals(this.sTs1Offset, videoDefinitionInfo.sTs1Offset) && JceUtil.equals(this.iLine, videoDefinitionInfo.iLine) && JceUtil.equals(this.iBitrate, videoDefinitionInfo.iBitrate) && JceUtil.equals(this.extParam, videoDefinitionInfo.extParam) && JceUtil.equals(this.streams, videoDefinitionInfo.streams) && JceUtil.equals(this.codec, videoDefinitionInfo.codec);
    }

    /**
     * Combines the per-field hashes with Arrays.hashCode in the order equals uses, so equal
     * instances hash alike.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sSize), JceUtil.hashCode(this.sWidth), JceUtil.hashCode(this.sHeight), JceUtil.hashCode(this.sDefinition), JceUtil.hashCode(this.sUrl), JceUtil.hashCode(this.sM3u8), JceUtil.hashCode(this.sDefName), JceUtil.hashCode(this.sDuration), JceUtil.hashCode(this.sFormat), JceUtil.hashCode(this.sTs1Url), JceUtil.hashCode(this.sTs1Offset), JceUtil.hashCode(this.iLine), JceUtil.hashCode(this.iBitrate), JceUtil.hashCode(this.extParam), JceUtil.hashCode(this.streams), JceUtil.hashCode(this.codec)});
    }

    /**
     * Every field is read as optional, so an encoding that stops at tag 14 still decodes, with
     * only codec not taken from it. The two integers pass their current values in as the read's
     * fallback.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.sSize = jceInputStream.readString(0, false);
        this.sWidth = jceInputStream.readString(1, false);
        this.sHeight = jceInputStream.readString(2, false);
        this.sDefinition = jceInputStream.readString(3, false);
        this.sUrl = jceInputStream.readString(4, false);
        this.sM3u8 = jceInputStream.readString(5, false);
        this.sDefName = jceInputStream.readString(6, false);
        this.sDuration = jceInputStream.readString(7, false);
        this.sFormat = jceInputStream.readString(8, false);
        this.sTs1Url = jceInputStream.readString(9, false);
        this.sTs1Offset = jceInputStream.readString(10, false);
        this.iLine = jceInputStream.read(this.iLine, 11, false);
        this.iBitrate = jceInputStream.read(this.iBitrate, 12, false);
        // A map holding one empty-string key and value tells the reader that tag 13 is a map from
        // strings to strings; the entry is only a type marker.
        if (cache_extParam == null) {
            cache_extParam = new HashMap<>();
            cache_extParam.put("", "");
        }
        this.extParam = (Map) jceInputStream.read(cache_extParam, 13, false);
        // One empty VideoStreamInfo marks the element type of the list at tag 14.
        if (cache_streams == null) {
            cache_streams = new ArrayList<>();
            cache_streams.add(new VideoStreamInfo());
        }
        this.streams = (ArrayList) jceInputStream.read(cache_streams, 14, false);
        this.codec = jceInputStream.readString(15, false);
    }

    /**
     * Writes iLine and iBitrate always, and every other field only when it is non-null. For
     * example, an instance whose strings are all null except sUrl, with extParam and streams null,
     * emits only tags 4, 11 and 12.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.sSize != null) {
            jceOutputStream.write(this.sSize, 0);
        }
        if (this.sWidth != null) {
            jceOutputStream.write(this.sWidth, 1);
        }
        if (this.sHeight != null) {
            jceOutputStream.write(this.sHeight, 2);
        }
        if (this.sDefinition != null) {
            jceOutputStream.write(this.sDefinition, 3);
        }
        if (this.sUrl != null) {
            jceOutputStream.write(this.sUrl, 4);
        }
        if (this.sM3u8 != null) {
            jceOutputStream.write(this.sM3u8, 5);
        }
        if (this.sDefName != null) {
            jceOutputStream.write(this.sDefName, 6);
        }
        if (this.sDuration != null) {
            jceOutputStream.write(this.sDuration, 7);
        }
        if (this.sFormat != null) {
            jceOutputStream.write(this.sFormat, 8);
        }
        if (this.sTs1Url != null) {
            jceOutputStream.write(this.sTs1Url, 9);
        }
        if (this.sTs1Offset != null) {
            jceOutputStream.write(this.sTs1Offset, 10);
        }
        // iLine and iBitrate have no null state, so they are written even at their default of 0.
        jceOutputStream.write(this.iLine, 11);
        jceOutputStream.write(this.iBitrate, 12);
        // extParam and streams start null, so a default-constructed instance encodes without tags
        // 13 and 14.
        if (this.extParam != null) {
            jceOutputStream.write(this.extParam, 13);
        }
        if (this.streams != null) {
            jceOutputStream.write(this.streams, 14);
        }
        if (this.codec != null) {
            jceOutputStream.write(this.codec, 15);
        }
    }
}

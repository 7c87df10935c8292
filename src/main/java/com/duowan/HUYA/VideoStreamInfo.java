/*
 * Describes one video stream (size, dimensions, format, URLs, bitrate, codec, extra string
 * parameters and two line indexes) and converts it between JCE binary form, Android Parcels and a
 * text dump. Each field has a fixed tag from 0 to 12, and readFrom, writeTo, equals, hashCode,
 * display and the full constructor all visit the fields in that tag order, which is not the order
 * the fields are declared in. The Parcel form is just the JCE byte array, so changing a tag
 * changes both forms at once. The static cache_mpExtraParam is shared by all instances and built
 * on the first decode.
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

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class VideoStreamInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Prototype map used when decoding tag 10; it holds one String-to-String entry and is shared
     * by every VideoStreamInfo decode.
     */
    public static Map<String, String> cache_mpExtraParam;
    public static final Parcelable.Creator<VideoStreamInfo> CREATOR = new Parcelable.Creator<VideoStreamInfo>() {
        public VideoStreamInfo createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            VideoStreamInfo videoStreamInfo = new VideoStreamInfo();
            videoStreamInfo.readFrom(jceInputStream);
            return videoStreamInfo;
        }

        public VideoStreamInfo[] newArray(int size) {
            return new VideoStreamInfo[size];
        }
    };
    /**
     * Integer fields are always written, even when 0, whereas the strings and the map are skipped
     * when null.
     */
    public int iBitRate = 0;
    public int iLineIndex = 0;
    public int iM3u8LineIndex = 0;
    @Nullable
    public String sSize = "";
    @Nullable
    public String sWidth = "";
    @Nullable
    public String sHeight = "";
    @Nullable
    public String sFormat = "";
    @Nullable
    public String sUrl = "";
    @Nullable
    public String sM3u8 = "";
    @Nullable
    public String sTs1Url = "";
    @Nullable
    public String sTs1Offset = "";
    @Nullable
    public String sCodec = "";
    @Nullable
    public Map<String, String> mpExtraParam = null;

    public VideoStreamInfo() {
    }

    /**
     * Parameters run in tag order 0 to 12, not in field declaration order; the map is stored by
     * reference, not copied.
     */
    public VideoStreamInfo(String sSize, String sWidth, String sHeight, String sFormat, String sUrl, String sM3u8, String sTs1Url, String sTs1Offset, int iBitRate, String sCodec, Map<String, String> mpExtraParam, int iLineIndex, int iM3u8LineIndex) {
        this.sSize = sSize;
        this.sWidth = sWidth;
        this.sHeight = sHeight;
        this.sFormat = sFormat;
        this.sUrl = sUrl;
        this.sM3u8 = sM3u8;
        this.sTs1Url = sTs1Url;
        this.sTs1Offset = sTs1Offset;
        this.iBitRate = iBitRate;
        this.sCodec = sCodec;
        this.mpExtraParam = mpExtraParam;
        this.iLineIndex = iLineIndex;
        this.iM3u8LineIndex = iM3u8LineIndex;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public Object clone() {
        try {
            // A CloneNotSupportedException becomes a null return, so callers must handle null.
            return (VideoStreamInfo) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || VideoStreamInfo.class != obj.getClass()) {
            return false;
        }
        VideoStreamInfo videoStreamInfo = (VideoStreamInfo) obj;
        // All thirteen fields are compared; because of the exact-class check above, a subclass
        // instance never equals a plain VideoStreamInfo.
        return JceUtil.equals(this.sSize, videoStreamInfo.sSize) && JceUtil.equals(this.sWidth, videoStreamInfo.sWidth) && JceUtil.equals(this.sHeight, videoStreamInfo.sHeight) && JceUtil.equals(this.sFormat, videoStreamInfo.sFormat) && JceUtil.equals(this.sUrl, videoStreamInfo.sUrl) && JceUtil.equals(this.sM3u8, videoStreamInfo.sM3u8) && JceUtil.equals(this.sTs1Url, videoStreamInfo.sTs1Url) && JceUtil.equals(this.sTs1Offset, videoStreamInfo.sTs1Offset) && JceUtil.equals(this.iBitRate, videoStreamInfo.iBitRate) && JceUtil.equals(this.sCodec, videoStreamInfo.sCodec) && JceUtil.equals(this.mpExtraParam, videoStreamInfo.mpExtraParam) && JceUtil.equals(this.iLineIndex, videoStreamInfo.iLineIndex) && JceUtil.equals(this.iM3u8LineIndex, videoStreamInfo.iM3u8LineIndex);
    }

    @Override
    public int hashCode() {
        // Covers the same thirteen fields in the same order as equals, so the two must be changed
        // together to keep equal objects hashing alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sSize), JceUtil.hashCode(this.sWidth), JceUtil.hashCode(this.sHeight), JceUtil.hashCode(this.sFormat), JceUtil.hashCode(this.sUrl), JceUtil.hashCode(this.sM3u8), JceUtil.hashCode(this.sTs1Url), JceUtil.hashCode(this.sTs1Offset), JceUtil.hashCode(this.iBitRate), JceUtil.hashCode(this.sCodec), JceUtil.hashCode(this.mpExtraParam), JceUtil.hashCode(this.iLineIndex), JceUtil.hashCode(this.iM3u8LineIndex)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.sSize = jceInputStream.readString(0, false);
        this.sWidth = jceInputStream.readString(1, false);
        this.sHeight = jceInputStream.readString(2, false);
        this.sFormat = jceInputStream.readString(3, false);
        this.sUrl = jceInputStream.readString(4, false);
        this.sM3u8 = jceInputStream.readString(5, false);
        this.sTs1Url = jceInputStream.readString(6, false);
        this.sTs1Offset = jceInputStream.readString(7, false);
        // The current iBitRate is passed in as the default, so the value already in the field is
        // the one kept when tag 8 is absent.
        this.iBitRate = jceInputStream.read(this.iBitRate, 8, false);
        this.sCodec = jceInputStream.readString(9, false);
        // The stream decodes map entries after the prototype entry in the cache map
        if (cache_mpExtraParam == null) {
            cache_mpExtraParam = new HashMap();
            cache_mpExtraParam.put("", "");
        }
        // Every read in this method passes false, so an encoding from writeTo that skipped null
        // fields still decodes without error.
        this.mpExtraParam = (Map) jceInputStream.read(cache_mpExtraParam, 10, false);
        // Tags 11 and 12 are read after the map, so an encoding that stops at tag 10 leaves both
        // indexes at their current values.
        this.iLineIndex = jceInputStream.read(this.iLineIndex, 11, false);
        this.iM3u8LineIndex = jceInputStream.read(this.iM3u8LineIndex, 12, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Each string is written only when it is non-null; an object whose sM3u8 is null, for
        // example, produces tags 0 to 4 and 6 to 12, with tag 5 missing.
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
        // iBitRate sits between the strings at tag 8 and is written unconditionally.
        jceOutputStream.write(this.iBitRate, 8);
        String sCodec = this.sCodec;
        if (sCodec != null) {
            jceOutputStream.write(sCodec, 9);
        }
        Map<String, String> mpExtraParam = this.mpExtraParam;
        if (mpExtraParam != null) {
            jceOutputStream.write(mpExtraParam, 10);
        }
        jceOutputStream.write(this.iLineIndex, 11);
        jceOutputStream.write(this.iM3u8LineIndex, 12);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Appends each field with its name at the given indent level to sb, in tag order.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sSize, "sSize");
        jceDisplayer.display(this.sWidth, "sWidth");
        jceDisplayer.display(this.sHeight, "sHeight");
        jceDisplayer.display(this.sFormat, "sFormat");
        jceDisplayer.display(this.sUrl, "sUrl");
        jceDisplayer.display(this.sM3u8, "sM3u8");
        jceDisplayer.display(this.sTs1Url, "sTs1Url");
        jceDisplayer.display(this.sTs1Offset, "sTs1Offset");
        jceDisplayer.display(this.iBitRate, "iBitRate");
        jceDisplayer.display(this.sCodec, "sCodec");
        jceDisplayer.display(this.mpExtraParam, "mpExtraParam");
        jceDisplayer.display(this.iLineIndex, "iLineIndex");
        jceDisplayer.display(this.iM3u8LineIndex, "iM3u8LineIndex");
    }

    @Override
    public int describeContents() {
        // The parcel carries only a byte array, so there are no special contents such as file
        // descriptors to report.
        return 0;
    }

    public String className() {
        // Returns the name without the Java package prefix, while fullClassName below includes it.
        return "HUYA.VideoStreamInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.VideoStreamInfo";
    }
}

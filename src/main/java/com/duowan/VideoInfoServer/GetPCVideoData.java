/*
 * Describes one video entry, with a numeric vid, a title, a cover image address, a video address
 * and an upload timestamp. It encodes them as JCE tags 0 through 4 in that field order. The two
 * long fields are always written, while each of the three strings is written only when non-null;
 * readFrom reads all five tags as optional. GetPCLiveRecordRsp holds lists of these entries. The
 * Parcel methods reuse the same JCE bytes, wrapped in a single byte array and decoded through
 * readFrom.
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

public class GetPCVideoData extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<com.duowan.VideoInfoServer.GetPCVideoData> CREATOR = new Creator<com.duowan.VideoInfoServer.GetPCVideoData>() {
        @Override
        public com.duowan.VideoInfoServer.GetPCVideoData createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            com.duowan.VideoInfoServer.GetPCVideoData getPCVideoData = new com.duowan.VideoInfoServer.GetPCVideoData();
            getPCVideoData.readFrom(jceInputStream);
            return getPCVideoData;
        }

        @Override
        public com.duowan.VideoInfoServer.GetPCVideoData[] newArray(int size) {
            return new com.duowan.VideoInfoServer.GetPCVideoData[size];
        }
    };
    /**
     * Written unconditionally under tag 0, so the default 0 is sent when no id was set.
     */
    public long vid = 0;
    /**
     * Starts as an empty string rather than null, so a default-constructed entry writes all three
     * string tags. Setting it to null drops tag 1 from the output.
     */
    @Nullable
    public String videoTitle = "";
    /**
     * 封面图
     */
    @Nullable
    public String cover = "";
    /**
     * 视频地址
     */
    @Nullable
    public String url = "";
    /**
     * 上传时间戳，int64位。
     */
    public long uploadStartTime = 0;

    public GetPCVideoData() {

    }

    /**
     * Stores the arguments as given, including null strings, which writeTo then leaves out of the
     * encoding.
     */
    public GetPCVideoData(long vid, String videoTitle, String cover, String url, long uploadStartTime) {
        this.vid = vid;
        this.videoTitle = videoTitle;
        this.cover = cover;
        this.url = url;
        this.uploadStartTime = uploadStartTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Every field is a primitive or an immutable String, so the shallow copy from
            // Object.clone can be changed field by field without affecting the original. A
            // swallowed CloneNotSupportedException yields null.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "VideoInfoServer.GetPCVideoData";
    }

    public String fullClassName() {
        return "com.duowan.VideoInfoServer.GetPCVideoData";
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.vid, "vid");
        jceDisplayer.display(this.videoTitle, "videoTitle");
        jceDisplayer.display(this.cover, "cover");
        jceDisplayer.display(this.url, "url");
        jceDisplayer.display(this.uploadStartTime, "uploadStartTime");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null != o && com.duowan.VideoInfoServer.GetPCVideoData.class == o.getClass()) {
            com.duowan.VideoInfoServer.GetPCVideoData obj = (com.duowan.VideoInfoServer.GetPCVideoData) o;
            // Compares the five fields in declaration order and returns false at the first one
            // that differs.
            return !JceUtil.equals(this.vid, obj.vid) ? false : !JceUtil.equals(this.videoTitle, obj.videoTitle) ? false : !JceUtil.equals(this.cover, obj.cover) ? false : !JceUtil.equals(this.url, obj.url) ? false : !JceUtil.equals(this.uploadStartTime, obj.uploadStartTime) ? false : true;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode starts at 1 and applies result = 31*result + h for each field. Hashes
        // 1,0,0,0,0 give 32, 992, 30752, 953312 and finally 29552672.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vid), JceUtil.hashCode(this.videoTitle), JceUtil.hashCode(this.cover), JceUtil.hashCode(this.url), JceUtil.hashCode(this.uploadStartTime)});
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        this.writeTo(outputStream);
        dest.writeByteArray(outputStream.toByteArray());
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.vid = jceInputStream.read(this.vid, 0, false);
        // readString takes no default value, so whatever the stream returns for tag 1 replaces the
        // "" initial value.
        this.videoTitle = jceInputStream.readString(1, false);
        this.cover = jceInputStream.readString(2, false);
        this.url = jceInputStream.readString(3, false);
        this.uploadStartTime = jceInputStream.read(this.uploadStartTime, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // The tag numbers here must match readFrom exactly; changing one side only would decode
        // stored bytes into the wrong fields.
        jceOutputStream.write(this.vid, 0);
        if (null != this.videoTitle) {
            jceOutputStream.write(this.videoTitle, 1);
        }
        if (null != this.cover) {
            jceOutputStream.write(this.cover, 2);
        }
        if (null != this.url) {
            jceOutputStream.write(this.url, 3);
        }
        jceOutputStream.write(this.uploadStartTime, 4);
    }
}

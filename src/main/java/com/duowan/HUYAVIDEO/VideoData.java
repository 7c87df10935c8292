/*
 * Holds one video's metadata and converts it to and from the JCE tagged binary encoding. The
 * metadata covers ids, titles, counters, timestamps, a cover, author details, playback entries for
 * each definition, and topics. writeTo emits each of the 31 fields under a fixed numeric tag from
 * 0 to 30, and readFrom reads the same tags back, so the two must stay in step. The Parcelable
 * methods reuse this pair by carrying the encoded bytes as a single byte array. The static cache_
 * fields are shared by every instance and act as type templates for the nested struct and list
 * reads, while equals, hashCode and display walk all fields in tag order.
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

public class VideoData extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance from a parcel by taking back the byte array that writeToParcel stored,
     * wrapping it in a JCE input stream and decoding it with readFrom, so a parcel round trip is
     * exactly a JCE encode followed by a decode.
     */
    public static final Parcelable.Creator<VideoData> CREATOR = new Parcelable.Creator<VideoData>() {
        @Override
        public VideoData createFromParcel(Parcel parcel) {
            // createByteArray reads back the length-prefixed array that writeByteArray wrote, so
            // the reads here must mirror the single write in writeToParcel.
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // warp points the stream at the bytes; readFrom has to come after it, or there is
            // nothing to decode.
            jceInputStream.warp(byteArray);
            VideoData videoData = new VideoData();
            videoData.readFrom(jceInputStream);
            return videoData;
        }

        @Override
        public VideoData[] newArray(int size) {
            return new VideoData[size];
        }
    };
    /**
     * Shared templates handed to the JCE reader in readFrom for the nested struct and list fields
     * at tags 9, 19, 20 and 25. They are static, so one set serves every instance, and each is
     * created only by the first readFrom that finds it null.
     */
    public static VideoCover cache_covers;
    public static VideoUserInfo cache_userInfo;
    public static ArrayList<VideoDefinitionInfo> cache_videoDefinitions;
    public static ArrayList<VideoTopic> cache_topics;
    /**
     * 视频唯一ID
     */
    public long vid = 0;
    /**
     * 主播ID
     */
    @Nullable
    public String liveId = "";
    /**
     * 视频标题
     */
    @Nullable
    public String videoTitle = "";
    /**
     * 视频简介
     */
    @Nullable
    public String brief = "";
    /**
     * 视频来源类型
     */
    public int sourceClient = 0;
    /**
     * 业务相关渠道ID
     */
    @Nullable
    public String channelId = "";
    /**
     * 视频类型
     */
    public int videoType = 0;
    /**
     * 创建时间
     */
    public long uploadStartTime = 0;
    /**
     * 发布时间
     */
    public long uploadEndTime = 0;
    /**
     * 视频封面配置
     */
    @Nullable
    public VideoCover covers = null;
    /**
     * 视频标签
     */
    @Nullable
    public String tags = "";
    /**
     * 浏览人数
     */
    public long playNums = 0;
    /**
     * 点赞人数
     */
    public long favorNums = 0;
    /**
     * 分享人数
     */
    public long shareNums = 0;
    /**
     * 评论数量
     */
    public long commentNums = 0;
    /**
     * 弹幕数量
     */
    public long danmuNums = 0;
    /**
     * 视频播放地址
     */
    @Nullable
    public String videoUrl = "";
    /**
     * 视频时长 带单位
     */
    @Nullable
    public String duration = "";
    /**
     * 作者信息修改时间
     */
    public long updateTime = 0;
    /**
     * 视频作者信息
     */
    @Nullable
    public VideoUserInfo userInfo = null;
    /**
     * 视频各清晰度信息
     */
    @Nullable
    public ArrayList<VideoDefinitionInfo> videoDefinitions = null;
    /**
     * 作者名称(视频来源的名称)
     */
    @Nullable
    public String sourceClientName = "";
    /**
     * 渠道名称
     */
    @Nullable
    public String channelName = "";
    /**
     * 视频类型名称
     */
    @Nullable
    public String videoTypeName = "";
    /**
     * 视频原始时长
     */
    public float rawDuration = 0f;
    /**
     * 视频话题数组
     */
    @Nullable
    public ArrayList<VideoTopic> topics = null;
    /**
     * 视频隐形标签
     */
    @Nullable
    public String implicitTags = "";
    /**
     * 模板ID信息
     */
    public long templateId = 0;
    /**
     * 是否可以播放
     */
    public int canPlay = 0;
    /**
     * 当前视频状态
     */
    public int status = 0;
    /**
     * 视频发布时间
     */
    public long publishTime = 0;

    /**
     * Leaves every field at its declared default: 0 for numbers, empty strings for text, and null
     * for covers, userInfo, videoDefinitions and topics.
     */
    public VideoData() {
    }

    /**
     * Assigns each argument to the field of the same name with no copying or null checks, so the
     * lists and nested structs passed in are shared with the caller, and a null string stays null,
     * which writeTo then leaves out of the encoding.
     */
    public VideoData(long vid, String liveId, String videoTitle, String brief, int sourceClient, String channelId, int videoType, long uploadStartTime, long uploadEndTime, VideoCover covers, String tags, long playNums, long favorNums, long shareNums, long commentNums, long danmuNums, String videoUrl, String duration, long updateTime, VideoUserInfo userInfo, ArrayList<VideoDefinitionInfo> videoDefinitions, String sourceClientName, String channelName, String videoTypeName, float rawDuration, ArrayList<VideoTopic> topics, String implicitTags, long templateId, int canPlay, int status, long publishTime) {
        this.vid = vid;
        this.liveId = liveId;
        this.videoTitle = videoTitle;
        this.brief = brief;
        this.sourceClient = sourceClient;
        this.channelId = channelId;
        this.videoType = videoType;
        this.uploadStartTime = uploadStartTime;
        this.uploadEndTime = uploadEndTime;
        this.covers = covers;
        this.tags = tags;
        this.playNums = playNums;
        this.favorNums = favorNums;
        this.shareNums = shareNums;
        this.commentNums = commentNums;
        this.danmuNums = danmuNums;
        this.videoUrl = videoUrl;
        this.duration = duration;
        this.updateTime = updateTime;
        this.userInfo = userInfo;
        this.videoDefinitions = videoDefinitions;
        this.sourceClientName = sourceClientName;
        this.channelName = channelName;
        this.videoTypeName = videoTypeName;
        this.rawDuration = rawDuration;
        this.topics = topics;
        this.implicitTags = implicitTags;
        this.templateId = templateId;
        this.canPlay = canPlay;
        this.status = status;
        this.publishTime = publishTime;
    }

    /**
     * Returns the shallow field-by-field copy made by Object.clone, so a clone shares covers,
     * userInfo, videoDefinitions and topics with the original; null comes back only if the
     * superclass refuses to clone.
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
     * Encodes with writeTo into a fresh JCE buffer and stores the result as one byte array; flags
     * is not used, and CREATOR expects exactly this single array.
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

    /**
     * Name without the Java package prefix; fullClassName returns it with the prefix.
     */
    public String className() {
        return "HUYAVIDEO.VideoData";
    }

    public String fullClassName() {
        return "com.duowan.HUYAVIDEO.VideoData";
    }

    /**
     * Appends each field with its name to sb at the indentation given by level, in the same tag
     * order, 0 to 30, that writeTo uses.
     */
    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.vid, "vid");
        jceDisplayer.display(this.liveId, "liveId");
        jceDisplayer.display(this.videoTitle, "videoTitle");
        jceDisplayer.display(this.brief, "brief");
        jceDisplayer.display(this.sourceClient, "sourceClient");
        jceDisplayer.display(this.channelId, "channelId");
        jceDisplayer.display(this.videoType, "videoType");
        jceDisplayer.display(this.uploadStartTime, "uploadStartTime");
        jceDisplayer.display(this.uploadEndTime, "uploadEndTime");
        jceDisplayer.display(this.covers, "covers");
        jceDisplayer.display(this.tags, "tags");
        jceDisplayer.display(this.playNums, "playNums");
        jceDisplayer.display(this.favorNums, "favorNums");
        jceDisplayer.display(this.shareNums, "shareNums");
        jceDisplayer.display(this.commentNums, "commentNums");
        jceDisplayer.display(this.danmuNums, "danmuNums");
        jceDisplayer.display(this.videoUrl, "videoUrl");
        jceDisplayer.display(this.duration, "duration");
        jceDisplayer.display(this.updateTime, "updateTime");
        jceDisplayer.display(this.userInfo, "userInfo");
        jceDisplayer.display(this.videoDefinitions, "videoDefinitions");
        jceDisplayer.display(this.sourceClientName, "sourceClientName");
        jceDisplayer.display(this.channelName, "channelName");
        jceDisplayer.display(this.videoTypeName, "videoTypeName");
        jceDisplayer.display(this.rawDuration, "rawDuration");
        jceDisplayer.display(this.topics, "topics");
        jceDisplayer.display(this.implicitTags, "implicitTags");
        jceDisplayer.display(this.templateId, "templateId");
        jceDisplayer.display(this.canPlay, "canPlay");
        jceDisplayer.display(this.status, "status");
        jceDisplayer.display(this.publishTime, "publishTime");
    }

    /**
     * Two instances are equal only when they have exactly this class and all 31 fields match
     * through JceUtil.equals. A subclass instance therefore never equals a VideoData, and the
     * nested structs and lists compare through their own equals.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || VideoData.class != obj.getClass()) {
            return false;
        }
        VideoData videoData = (VideoData) obj;
        return JceUtil.equals(this.vid, videoData.vid) && JceUtil.equals(this.liveId, videoData.liveId) && JceUtil.equals(this.videoTitle, videoData.videoTitle) && JceUtil.equals(this.brief, videoData.brief) && JceUtil.equals(this.sourceClient, videoData.sourceClient) && JceUtil.equals(this.channelId, videoData.channelId) && JceUtil.equals(this.videoType, videoData.videoType) && JceUtil.equals(this.uploadStartTime, videoData.uploadStartTime) && JceUtil.equals(this.uploadEndTime, videoData.uploadEndTime) && JceUtil.equals(this.covers, videoData.covers) && JceUtil.equals(this.tags, videoData.tags) && JceUtil.equals(this.playNums, videoData.playNums) && JceUtil.equals(this.favorNums, videoData.favorNums) && JceUtil.equals(this.shareNums, videoData.shareNums) && JceUtil.equals(this.commentNums, videoData.commentNums) && JceUtil.equals(this.danmuNums, videoData.danmuNums) && JceUtil.equals(this.videoUrl, videoData.videoUrl) && JceUtil.equals(this.duration, videoData.duration) && JceUtil.equals(this.updateTime, videoData.updateTime) && JceUtil.equals(this.userInfo, videoData.userInfo) && JceUtil.equals(this.videoDefinitions, videoData.videoDefinitions) && JceUtil.equals(this.sourceClientName, videoData.sourceClientName) && JceUtil.equals(this.channelName, videoData.channelName) && JceUtil.equals(this.videoTypeName, videoData.videoTypeName) && JceUtil.equals(this.rawDuration, videoData.rawDuration) && JceUtil.equals(this.topics, videoData.topics) && JceUtil.equals(this.implicitTags, videoData.implicitTags) && JceUtil.equals(this.templateId, videoData.templateId) && JceUtil.equals(this.canPlay, videoData.canPlay) && JceUtil.equals(this.status, videoData.status) && JceUtil.equals(this.publishTime, videoData.publishTime);
    }

    /**
     * Hashes each field with JceUtil.hashCode in the same order that equals compares them, then
     * folds the 31 values with Arrays.hashCode, so equal objects get equal hashes. Because the
     * fields are public and mutable, changing a counter such as playNums changes the hash of an
     * instance already placed in a hash-based collection.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vid), JceUtil.hashCode(this.liveId), JceUtil.hashCode(this.videoTitle), JceUtil.hashCode(this.brief), JceUtil.hashCode(this.sourceClient), JceUtil.hashCode(this.channelId), JceUtil.hashCode(this.videoType), JceUtil.hashCode(this.uploadStartTime), JceUtil.hashCode(this.uploadEndTime), JceUtil.hashCode(this.covers), JceUtil.hashCode(this.tags), JceUtil.hashCode(this.playNums), JceUtil.hashCode(this.favorNums), JceUtil.hashCode(this.shareNums), JceUtil.hashCode(this.commentNums), JceUtil.hashCode(this.danmuNums), JceUtil.hashCode(this.videoUrl), JceUtil.hashCode(this.duration), JceUtil.hashCode(this.updateTime), JceUtil.hashCode(this.userInfo), JceUtil.hashCode(this.videoDefinitions), JceUtil.hashCode(this.sourceClientName), JceUtil.hashCode(this.channelName), JceUtil.hashCode(this.videoTypeName), JceUtil.hashCode(this.rawDuration), JceUtil.hashCode(this.topics), JceUtil.hashCode(this.implicitTags), JceUtil.hashCode(this.templateId), JceUtil.hashCode(this.canPlay), JceUtil.hashCode(this.status), JceUtil.hashCode(this.publishTime)});
    }

    /**
     * Decodes the fields by tag, 0 to 30, with every read marked optional by the false argument,
     * so an encoding that lacks some tags still decodes. For the numeric fields, the current field
     * value is passed in as what the read falls back to.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.vid = jceInputStream.read(this.vid, 0, false);
        this.liveId = jceInputStream.readString(1, false);
        this.videoTitle = jceInputStream.readString(2, false);
        this.brief = jceInputStream.readString(3, false);
        this.sourceClient = jceInputStream.read(this.sourceClient, 4, false);
        this.channelId = jceInputStream.readString(5, false);
        this.videoType = jceInputStream.read(this.videoType, 6, false);
        this.uploadStartTime = jceInputStream.read(this.uploadStartTime, 7, false);
        this.uploadEndTime = jceInputStream.read(this.uploadEndTime, 8, false);
        // The cached VideoCover is built once and only tells the reader which struct type to
        // decode at tag 9.
        if (cache_covers == null) {
            cache_covers = new VideoCover();
        }
        this.covers = jceInputStream.read(cache_covers, 9, false);
        this.tags = jceInputStream.readString(10, false);
        this.playNums = jceInputStream.read(this.playNums, 11, false);
        this.favorNums = jceInputStream.read(this.favorNums, 12, false);
        this.shareNums = jceInputStream.read(this.shareNums, 13, false);
        this.commentNums = jceInputStream.read(this.commentNums, 14, false);
        this.danmuNums = jceInputStream.read(this.danmuNums, 15, false);
        this.videoUrl = jceInputStream.readString(16, false);
        this.duration = jceInputStream.readString(17, false);
        this.updateTime = jceInputStream.read(this.updateTime, 18, false);
        // Same template pattern for the author struct at tag 19.
        if (cache_userInfo == null) {
            cache_userInfo = new VideoUserInfo();
        }
        this.userInfo = jceInputStream.read(cache_userInfo, 19, false);
        // A list holding one empty VideoDefinitionInfo tells the reader the element type of the
        // list at tag 20; the entry itself is only a type marker.
        if (cache_videoDefinitions == null) {
            cache_videoDefinitions = new ArrayList<>();
            cache_videoDefinitions.add(new VideoDefinitionInfo());
        }
        this.videoDefinitions = (ArrayList) jceInputStream.read(cache_videoDefinitions, 20, false);
        this.sourceClientName = jceInputStream.readString(21, false);
        this.channelName = jceInputStream.readString(22, false);
        this.videoTypeName = jceInputStream.readString(23, false);
        this.rawDuration = jceInputStream.read(this.rawDuration, 24, false);
        // One empty VideoTopic likewise marks the element type for the list at tag 25.
        if (cache_topics == null) {
            cache_topics = new ArrayList<>();
            cache_topics.add(new VideoTopic());
        }
        this.topics = (ArrayList) jceInputStream.read(cache_topics, 25, false);
        this.implicitTags = jceInputStream.readString(26, false);
        this.templateId = jceInputStream.read(this.templateId, 27, false);
        this.canPlay = jceInputStream.read(this.canPlay, 28, false);
        this.status = jceInputStream.read(this.status, 29, false);
        this.publishTime = jceInputStream.read(this.publishTime, 30, false);
    }

    /**
     * Writes the numeric fields unconditionally and the reference fields only when they are
     * non-null, each under the tag readFrom expects. For example, an instance with vid 5 and
     * liveId null writes tag 0 and skips tag 1.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.vid, 0);
        // Every string starts as "" but can be set to null through the public field or the full
        // constructor, hence the checks on each string.
        if (this.liveId != null) {
            jceOutputStream.write(this.liveId, 1);
        }
        if (this.videoTitle != null) {
            jceOutputStream.write(this.videoTitle, 2);
        }
        if (this.brief != null) {
            jceOutputStream.write(this.brief, 3);
        }
        jceOutputStream.write(this.sourceClient, 4);
        if (this.channelId != null) {
            jceOutputStream.write(this.channelId, 5);
        }
        jceOutputStream.write(this.videoType, 6);
        jceOutputStream.write(this.uploadStartTime, 7);
        jceOutputStream.write(this.uploadEndTime, 8);
        // covers, userInfo and both lists start out null, so a default-constructed instance
        // encodes without tags 9, 19, 20 and 25.
        if (this.covers != null) {
            jceOutputStream.write(this.covers, 9);
        }
        if (this.tags != null) {
            jceOutputStream.write(this.tags, 10);
        }
        jceOutputStream.write(this.playNums, 11);
        jceOutputStream.write(this.favorNums, 12);
        jceOutputStream.write(this.shareNums, 13);
        jceOutputStream.write(this.commentNums, 14);
        jceOutputStream.write(this.danmuNums, 15);
        if (this.videoUrl != null) {
            jceOutputStream.write(this.videoUrl, 16);
        }
        if (this.duration != null) {
            jceOutputStream.write(this.duration, 17);
        }
        jceOutputStream.write(this.updateTime, 18);
        if (this.userInfo != null) {
            jceOutputStream.write(this.userInfo, 19);
        }
        if (this.videoDefinitions != null) {
            jceOutputStream.write(this.videoDefinitions, 20);
        }
        if (this.sourceClientName != null) {
            jceOutputStream.write(this.sourceClientName, 21);
        }
        if (this.channelName != null) {
            jceOutputStream.write(this.channelName, 22);
        }
        if (this.videoTypeName != null) {
            jceOutputStream.write(this.videoTypeName, 23);
        }
        // rawDuration is a float and, like the other numeric fields, is passed to the writer even
        // when it is 0.
        jceOutputStream.write(this.rawDuration, 24);
        if (this.topics != null) {
            jceOutputStream.write(this.topics, 25);
        }
        if (this.implicitTags != null) {
            jceOutputStream.write(this.implicitTags, 26);
        }
        // The last four tags, 27 to 30, are all numeric and are always written, so every encoding
        // from this method ends with tag 30.
        jceOutputStream.write(this.templateId, 27);
        jceOutputStream.write(this.canPlay, 28);
        jceOutputStream.write(this.status, 29);
        jceOutputStream.write(this.publishTime, 30);
    }
}

/*
 * Holds the metadata for one video (uploader, titles, covers, counters, playable definitions,
 * tags, extra key/value data and portrait covers) and converts it to and from the JCE tagged
 * binary format. readFrom and writeTo use the same numeric tag for each field, 0 to 36 in
 * declaration order, so the two must change together. Android parceling goes through that binary
 * form: writeToParcel stores the JCE bytes as one byte array, and CREATOR reads them back into a
 * fresh instance through readFrom. The static cache_ lists and map are shared by all instances and
 * are only used as type templates while decoding.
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class VideoInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Tag 0 in the JCE stream; each following field takes the next tag in declaration order, so
     * for example lVid is tag 3 and vPortraitCovers is tag 36.
     */
    public long lUid = 0L;
    @Nullable
    public String sAvatarUrl = "";
    /**
     * Nick name
     */
    @Nullable
    public String sNickName = "";
    /**
     * Video ID
     */
    public long lVid = 0L;
    /**
     * Video title
     */
    @Nullable
    public String sVideoTitle = "";
    /**
     * Video cover
     */
    @Nullable
    public String sVideoCover = "";
    /**
     * Number of times the
     * video has been played
     */
    public long lVideoPlayNum = 0L;
    /**
     * Number of video comments
     */
    public long lVideoCommentNum = 0L;
    /**
     * Video duration
     */
    @Nullable
    public String sVideoDuration = "";
    /**
     * Video URL
     */
    @Nullable
    public String sVideoUrl = "";
    /**
     * Video upload time
     */
    @Nullable
    public String sVideoUploadTime = "";
    /**
     * video channel
     */
    @Nullable
    public String sVideoChannel = "";
    /**
     * video category
     */
    @Nullable
    public String sCategory = "";
    /**
     * video definition
     */
    @Nullable
    public ArrayList<VideoDefinition> vDefinitions = null;
    /**
     * ECVideoRecommend
     */
    public int iVideoRecommend = 0;
    /**
     * Whether to enable VideoView red dot
     */
    public boolean bVideoDot = true;
    /**
     * Leaderboard ranking
     */
    public long lVideoRank = 0L;
    /**
     * Whether the video appears on the list
     */
    public boolean bVideoHasRanked = true;
    /**
     * Trace ID
     */
    @Nullable
    public String sTraceId = "";
    /**
     * The UID of the video performer
     */
    public long lActorUid = 0L;
    /**
     * video ActorNick
     */
    @Nullable
    public String sActorNick = "";
    /**
     * 视频 主播 头像
     */
    @Nullable
    public String sActorAvatarUrl = "";
    /**
     * 扩展播放次数 合并 统计集合
     */
    public int iExtPlayTimes = 0;
    /**
     * 视频封面大图url
     */
    @Nullable
    public String sVideoBigCover = "";
    /**
     * 评论数
     */
    public int iCommentCount = 0;
    /**
     * Tags
     */
    @Nullable
    public ArrayList<String> vTags = null;
    /**
     * 视频方向，影响播放样式，eVideoDirectionType
     */
    public int iVideoDirection = 0;
    /**
     * 视频简介
     */
    @Nullable
    public String sBriefIntroduction = "";
    /**
     * 竖屏视频-eVideoCategoryType
     */
    public int iVideoType = 0;
    /**
     * 收藏数
     */
    public int iFavorCount = 0;
    /**
     * 数据ID
     */
    public long lMomId = 0L;
    /**
     * 副标题
     */
    @Nullable
    public String sSubTitle = "";
    /**
     * 其他信息 后端随意加
     */
    @Nullable
    public Map<String, String> mMiscData = null;
    /**
     * 无需鉴权m3u8列表
     */
    @Nullable
    public ArrayList<VideoDefinition> vRawDefinitions = null;
    /**
     * 是否可以播放
     */
    public int canPlay = 0;
    /**
     * 视频状态
     */
    public int status = 0;
    /**
     * 竖版视频封面分辨率
     */
    @Nullable
    public ArrayList<PortraitCover> vPortraitCovers = null;

    public String className() {
        return "HUYA.VideoInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.VideoInfo";
    }

    /**
     * Leaves every field at its declared default: empty strings, null collections, zero numbers,
     * and true for bVideoDot and bVideoHasRanked. CREATOR relies on this before calling readFrom.
     */
    public VideoInfo() {

    }

    /**
     * Stores each argument as given without copying, so later changes to a passed list or map show
     * through this object. Null strings and collections are accepted; writeTo then leaves those
     * tags out of the output.
     */
    public VideoInfo(long lUid, String sAvatarUrl, String sNickName, long lVid, String sVideoTitle, String sVideoCover, long lVideoPlayNum, long lVideoCommentNum, String sVideoDuration, String sVideoUrl, String sVideoUploadTime, String sVideoChannel, String sCategory, ArrayList<VideoDefinition> vDefinitions, int iVideoRecommend, boolean bVideoDot, long lVideoRank, boolean bVideoHasRanked, String sTraceId, long lActorUid, String sActorNick, String sActorAvatarUrl, int iExtPlayTimes, String sVideoBigCover, int iCommentCount, ArrayList<String> vTags, int iVideoDirection, String sBriefIntroduction, int iVideoType, int iFavorCount, long lMomId, String sSubTitle, Map<String, String> mMiscData, ArrayList<VideoDefinition> vRawDefinitions, int canPlay, int status, ArrayList<PortraitCover> vPortraitCovers) {
        this.lUid = lUid;
        this.sAvatarUrl = sAvatarUrl;
        this.sNickName = sNickName;
        this.lVid = lVid;
        this.sVideoTitle = sVideoTitle;
        this.sVideoCover = sVideoCover;
        this.lVideoPlayNum = lVideoPlayNum;
        this.lVideoCommentNum = lVideoCommentNum;
        this.sVideoDuration = sVideoDuration;
        this.sVideoUrl = sVideoUrl;
        this.sVideoUploadTime = sVideoUploadTime;
        this.sVideoChannel = sVideoChannel;
        this.sCategory = sCategory;
        this.vDefinitions = vDefinitions;
        this.iVideoRecommend = iVideoRecommend;
        this.bVideoDot = bVideoDot;
        this.lVideoRank = lVideoRank;
        this.bVideoHasRanked = bVideoHasRanked;
        this.sTraceId = sTraceId;
        this.lActorUid = lActorUid;
        this.sActorNick = sActorNick;
        this.sActorAvatarUrl = sActorAvatarUrl;
        this.iExtPlayTimes = iExtPlayTimes;
        this.sVideoBigCover = sVideoBigCover;
        this.iCommentCount = iCommentCount;
        this.vTags = vTags;
        this.iVideoDirection = iVideoDirection;
        this.sBriefIntroduction = sBriefIntroduction;
        this.iVideoType = iVideoType;
        this.iFavorCount = iFavorCount;
        this.lMomId = lMomId;
        this.sSubTitle = sSubTitle;
        this.mMiscData = mMiscData;
        this.vRawDefinitions = vRawDefinitions;
        this.canPlay = canPlay;
        this.status = status;
        this.vPortraitCovers = vPortraitCovers;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact same runtime class, so an instance of a subclass never equals a plain
        // VideoInfo.
        if (null == o || VideoInfo.class != o.getClass()) {
            return false;
        }

        VideoInfo that = (VideoInfo) o;

        // Compares all 37 fields through JceUtil.equals in tag order; a field added to the class
        // must be added here and in hashCode so that equal objects keep equal hashes.
        return JceUtil.equals(this.lUid, that.lUid) && JceUtil.equals(this.sAvatarUrl, that.sAvatarUrl) && JceUtil.equals(this.sNickName, that.sNickName) && JceUtil.equals(this.lVid, that.lVid) && JceUtil.equals(this.sVideoTitle, that.sVideoTitle) && JceUtil.equals(this.sVideoCover, that.sVideoCover) && JceUtil.equals(this.lVideoPlayNum, that.lVideoPlayNum) && JceUtil.equals(this.lVideoCommentNum, that.lVideoCommentNum) && JceUtil.equals(this.sVideoDuration, that.sVideoDuration) && JceUtil.equals(this.sVideoUrl, that.sVideoUrl) && JceUtil.equals(this.sVideoUploadTime, that.sVideoUploadTime) && JceUtil.equals(this.sVideoChannel, that.sVideoChannel) && JceUtil.equals(this.sCategory, that.sCategory) && JceUtil.equals(this.vDefinitions, that.vDefinitions) && JceUtil.equals(this.iVideoRecommend, that.iVideoRecommend) && JceUtil.equals(this.bVideoDot, that.bVideoDot) && JceUtil.equals(this.lVideoRank, that.lVideoRank) && JceUtil.equals(this.bVideoHasRanked, that.bVideoHasRanked) && JceUtil.equals(this.sTraceId, that.sTraceId) && JceUtil.equals(this.lActorUid, that.lActorUid) && JceUtil.equals(this.sActorNick, that.sActorNick) && JceUtil.equals(this.sActorAvatarUrl, that.sActorAvatarUrl) && JceUtil.equals(this.iExtPlayTimes, that.iExtPlayTimes) && JceUtil.equals(this.sVideoBigCover, that.sVideoBigCover) && JceUtil.equals(this.iCommentCount, that.iCommentCount) && JceUtil.equals(this.vTags, that.vTags) && JceUtil.equals(this.iVideoDirection, that.iVideoDirection) && JceUtil.equals(this.sBriefIntroduction, that.sBriefIntroduction) && JceUtil.equals(this.iVideoType, that.iVideoType) && JceUtil.equals(this.iFavorCount, that.iFavorCount) && JceUtil.equals(this.lMomId, that.lMomId) && JceUtil.equals(this.sSubTitle, that.sSubTitle) && JceUtil.equals(this.mMiscData, that.mMiscData) && JceUtil.equals(this.vRawDefinitions, that.vRawDefinitions) && JceUtil.equals(this.canPlay, that.canPlay) && JceUtil.equals(this.status, that.status) && JceUtil.equals(this.vPortraitCovers, that.vPortraitCovers);
    }

    @Override
    public int hashCode() {
        // Builds one int per field with JceUtil.hashCode and combines them with Arrays.hashCode,
        // so the result depends on field order as well as values.
        return Arrays.hashCode(
                new int[]{JceUtil.hashCode(lUid),
                        JceUtil.hashCode(sAvatarUrl),
                        JceUtil.hashCode(sNickName),
                        JceUtil.hashCode(lVid),
                        JceUtil.hashCode(sVideoTitle),
                        JceUtil.hashCode(sVideoCover),
                        JceUtil.hashCode(lVideoPlayNum),
                        JceUtil.hashCode(lVideoCommentNum),
                        JceUtil.hashCode(sVideoDuration),
                        JceUtil.hashCode(sVideoUrl),
                        JceUtil.hashCode(sVideoUploadTime),
                        JceUtil.hashCode(sVideoChannel),
                        JceUtil.hashCode(sCategory),
                        JceUtil.hashCode(vDefinitions),
                        JceUtil.hashCode(iVideoRecommend),
                        JceUtil.hashCode(bVideoDot),
                        JceUtil.hashCode(lVideoRank),
                        JceUtil.hashCode(bVideoHasRanked),
                        JceUtil.hashCode(sTraceId),
                        JceUtil.hashCode(lActorUid),
                        JceUtil.hashCode(sActorNick),
                        JceUtil.hashCode(sActorAvatarUrl),
                        JceUtil.hashCode(iExtPlayTimes),
                        JceUtil.hashCode(sVideoBigCover),
                        JceUtil.hashCode(iCommentCount),
                        JceUtil.hashCode(vTags),
                        JceUtil.hashCode(iVideoDirection),
                        JceUtil.hashCode(sBriefIntroduction),
                        JceUtil.hashCode(iVideoType),
                        JceUtil.hashCode(iFavorCount),
                        JceUtil.hashCode(lMomId),
                        JceUtil.hashCode(sSubTitle),
                        JceUtil.hashCode(mMiscData),
                        JceUtil.hashCode(vRawDefinitions),
                        JceUtil.hashCode(canPlay),
                        JceUtil.hashCode(status),
                        JceUtil.hashCode(vPortraitCovers)});
    }

    /**
     * Appends every field with its name to _os through a JceDisplayer set to indentation depth
     * _level, in the same order as the tags.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lUid, "lUid");
        _ds.display(this.sAvatarUrl, "sAvatarUrl");
        _ds.display(this.sNickName, "sNickName");
        _ds.display(this.lVid, "lVid");
        _ds.display(this.sVideoTitle, "sVideoTitle");
        _ds.display(this.sVideoCover, "sVideoCover");
        _ds.display(this.lVideoPlayNum, "lVideoPlayNum");
        _ds.display(this.lVideoCommentNum, "lVideoCommentNum");
        _ds.display(this.sVideoDuration, "sVideoDuration");
        _ds.display(this.sVideoUrl, "sVideoUrl");
        _ds.display(this.sVideoUploadTime, "sVideoUploadTime");
        _ds.display(this.sVideoChannel, "sVideoChannel");
        _ds.display(this.sCategory, "sCategory");
        _ds.display(this.vDefinitions, "vDefinitions");
        _ds.display(this.iVideoRecommend, "iVideoRecommend");
        _ds.display(this.bVideoDot, "bVideoDot");
        _ds.display(this.lVideoRank, "lVideoRank");
        _ds.display(this.bVideoHasRanked, "bVideoHasRanked");
        _ds.display(this.sTraceId, "sTraceId");
        _ds.display(this.lActorUid, "lActorUid");
        _ds.display(this.sActorNick, "sActorNick");
        _ds.display(this.sActorAvatarUrl, "sActorAvatarUrl");
        _ds.display(this.iExtPlayTimes, "iExtPlayTimes");
        _ds.display(this.sVideoBigCover, "sVideoBigCover");
        _ds.display(this.iCommentCount, "iCommentCount");
        _ds.display(this.vTags, "vTags");
        _ds.display(this.iVideoDirection, "iVideoDirection");
        _ds.display(this.sBriefIntroduction, "sBriefIntroduction");
        _ds.display(this.iVideoType, "iVideoType");
        _ds.display(this.iFavorCount, "iFavorCount");
        _ds.display(this.lMomId, "lMomId");
        _ds.display(this.sSubTitle, "sSubTitle");
        _ds.display(this.mMiscData, "mMiscData");
        _ds.display(this.vRawDefinitions, "vRawDefinitions");
        _ds.display(this.canPlay, "canPlay");
        _ds.display(this.status, "status");
        _ds.display(this.vPortraitCovers, "vPortraitCovers");
    }

    @Override
    public int describeContents() {
        // Zero because the parcel holds only a byte array and no file descriptors.
        return 0;
    }

    /**
     * The five static cache_ fields are one-element templates that tell JceInputStream which
     * element, key and value types to decode for a collection tag. They start null, are filled on
     * the first readFrom, and are then shared by every instance.
     */
    public static ArrayList<VideoDefinition> cache_vDefinitions;

    public static ArrayList<String> cache_vTags;

    public static Map<String, String> cache_mMiscData;

    public static ArrayList<VideoDefinition> cache_vRawDefinitions;

    public static ArrayList<PortraitCover> cache_vPortraitCovers;

    /**
     * Decodes the fields in tag order from _is; every read passes false as the required flag, so a
     * tag missing from the stream does not stop decoding of the rest.
     */
    public void readFrom(JceInputStream _is) {
        // The current field value is passed in as the value to fall back on when tag 0 is absent,
        // so a missing number keeps its default.
        this.lUid = _is.read(this.lUid, 0, false);
        // Strings are read by tag alone, without the current value as a fallback.
        this.sAvatarUrl = _is.readString(1, false);
        this.sNickName = _is.readString(2, false);
        this.lVid = _is.read(this.lVid, 3, false);
        this.sVideoTitle = _is.readString(4, false);
        this.sVideoCover = _is.readString(5, false);
        this.lVideoPlayNum = _is.read(this.lVideoPlayNum, 6, false);
        this.lVideoCommentNum = _is.read(this.lVideoCommentNum, 7, false);
        this.sVideoDuration = _is.readString(8, false);
        this.sVideoUrl = _is.readString(9, false);
        this.sVideoUploadTime = _is.readString(10, false);
        this.sVideoChannel = _is.readString(11, false);
        this.sCategory = _is.readString(12, false);
        // Built once: a list with a single default VideoDefinition, so the reader knows to decode
        // each element of tag 13 as a VideoDefinition struct.
        if (cache_vDefinitions == null) {
            cache_vDefinitions = new ArrayList<>();
            VideoDefinition definition = new VideoDefinition();
            cache_vDefinitions.add(definition);
        }

        // The stream returns an Object built after the template's shape, so it is cast to the
        // concrete list type.
        this.vDefinitions = (ArrayList<VideoDefinition>) _is.read(cache_vDefinitions, 13, false);
        this.iVideoRecommend = _is.read(this.iVideoRecommend, 14, false);
        this.bVideoDot = _is.read(this.bVideoDot, 15, false);
        this.lVideoRank = _is.read(this.lVideoRank, 16, false);
        this.bVideoHasRanked = _is.read(this.bVideoHasRanked, 17, false);
        this.sTraceId = _is.readString(18, false);
        this.lActorUid = _is.read(this.lActorUid, 19, false);
        this.sActorNick = _is.readString(20, false);
        this.sActorAvatarUrl = _is.readString(21, false);
        this.iExtPlayTimes = _is.read(this.iExtPlayTimes, 22, false);
        this.sVideoBigCover = _is.readString(23, false);
        this.iCommentCount = _is.read(this.iCommentCount, 24, false);
        // A one-item list holding an empty string marks tag 25 as a list of strings.
        if (cache_vTags == null) {
            cache_vTags = new ArrayList<>();
            cache_vTags.add("");
        }

        this.vTags = (ArrayList<String>) _is.read(cache_vTags, 25, false);
        this.iVideoDirection = _is.read(this.iVideoDirection, 26, false);
        this.sBriefIntroduction = _is.readString(27, false);
        this.iVideoType = _is.read(this.iVideoType, 28, false);
        this.iFavorCount = _is.read(this.iFavorCount, 29, false);
        this.lMomId = _is.read(this.lMomId, 30, false);
        this.sSubTitle = _is.readString(31, false);
        // A map with one empty-string key and value marks tag 32 as a string-to-string map.
        if (cache_mMiscData == null) {
            cache_mMiscData = new HashMap<>();
            cache_mMiscData.put("", "");
        }

        this.mMiscData = (Map<String, String>) _is.read(cache_mMiscData, 32, false);
        // Separate template for tag 33, built the same way as the one for tag 13 with one default
        // VideoDefinition.
        if (cache_vRawDefinitions == null) {
            cache_vRawDefinitions = new ArrayList<>();
            VideoDefinition rawDefinition = new VideoDefinition();
            cache_vRawDefinitions.add(rawDefinition);
        }

        this.vRawDefinitions = (ArrayList<VideoDefinition>) _is.read(cache_vRawDefinitions, 33, false);
        this.canPlay = _is.read(this.canPlay, 34, false);
        this.status = _is.read(this.status, 35, false);
        // A single default PortraitCover tells the reader to decode tag 36 as a list of
        // PortraitCover structs.
        if (cache_vPortraitCovers == null) {
            cache_vPortraitCovers = new ArrayList<>();
            PortraitCover cover = new PortraitCover();
            cache_vPortraitCovers.add(cover);
        }

        this.vPortraitCovers = (ArrayList<PortraitCover>) _is.read(cache_vPortraitCovers, 36, false);
    }

    /**
     * Writes fields in the same tag order that readFrom expects. Numbers and booleans are always
     * written; strings, lists and the map are written only when non-null.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUid, 0);
        // A null field produces no tag at all, so on decoding it is treated the same as any other
        // absent tag.
        if (null != this.sAvatarUrl) {
            _os.write(this.sAvatarUrl, 1);
        }

        if (null != this.sNickName) {
            _os.write(this.sNickName, 2);
        }

        _os.write(this.lVid, 3);
        if (null != this.sVideoTitle) {
            _os.write(this.sVideoTitle, 4);
        }

        if (null != this.sVideoCover) {
            _os.write(this.sVideoCover, 5);
        }

        _os.write(this.lVideoPlayNum, 6);
        _os.write(this.lVideoCommentNum, 7);
        if (null != this.sVideoDuration) {
            _os.write(this.sVideoDuration, 8);
        }

        if (null != this.sVideoUrl) {
            _os.write(this.sVideoUrl, 9);
        }

        if (null != this.sVideoUploadTime) {
            _os.write(this.sVideoUploadTime, 10);
        }

        if (null != this.sVideoChannel) {
            _os.write(this.sVideoChannel, 11);
        }

        if (null != this.sCategory) {
            _os.write(this.sCategory, 12);
        }

        if (null != this.vDefinitions) {
            _os.write(this.vDefinitions, 13);
        }

        _os.write(this.iVideoRecommend, 14);
        _os.write(this.bVideoDot, 15);
        _os.write(this.lVideoRank, 16);
        _os.write(this.bVideoHasRanked, 17);
        if (null != this.sTraceId) {
            _os.write(this.sTraceId, 18);
        }

        _os.write(this.lActorUid, 19);
        if (null != this.sActorNick) {
            _os.write(this.sActorNick, 20);
        }

        if (null != this.sActorAvatarUrl) {
            _os.write(this.sActorAvatarUrl, 21);
        }

        _os.write(this.iExtPlayTimes, 22);
        if (null != this.sVideoBigCover) {
            _os.write(this.sVideoBigCover, 23);
        }

        _os.write(this.iCommentCount, 24);
        if (null != this.vTags) {
            _os.write(this.vTags, 25);
        }

        _os.write(this.iVideoDirection, 26);
        if (null != this.sBriefIntroduction) {
            _os.write(this.sBriefIntroduction, 27);
        }

        _os.write(this.iVideoType, 28);
        _os.write(this.iFavorCount, 29);
        _os.write(this.lMomId, 30);
        if (null != this.sSubTitle) {
            _os.write(this.sSubTitle, 31);
        }

        if (null != this.mMiscData) {
            _os.write(this.mMiscData, 32);
        }

        if (null != this.vRawDefinitions) {
            _os.write(this.vRawDefinitions, 33);
        }

        _os.write(this.canPlay, 34);
        _os.write(this.status, 35);
        if (null != this.vPortraitCovers) {
            _os.write(this.vPortraitCovers, 36);
        }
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

    /**
     * Rebuilds a VideoInfo from the byte array that writeToParcel placed in the parcel.
     */
    public static final Creator<VideoInfo> CREATOR = new Creator<VideoInfo>() {
        public VideoInfo createFromParcel(Parcel source) {
            // Reads back the single byte array; the parcel must hold exactly what writeToParcel
            // wrote at this position.
            byte[] data = source.createByteArray();
            JceInputStream is = new JceInputStream();
            // Points the input stream at the bytes, then readFrom decodes them into a new default
            // instance.
            is.warp(data);
            VideoInfo result = new VideoInfo();
            result.readFrom(is);
            return result;
        }

        public VideoInfo[] newArray(int size) {
            return new VideoInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

}

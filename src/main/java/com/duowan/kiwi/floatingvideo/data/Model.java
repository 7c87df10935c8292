/*
 * Plain data holders for message lists, video feeds, discovery pages, search and live history,
 * playback positions and live-room listings, grouped as nested classes of one interface. Most are
 * filled field by field from responses and read back directly; four carry ORMLite table
 * annotations and are persisted with the annotated id field as the primary key. VideoShowItem is
 * both Serializable and Parcelable; its Parcel constructor must read fields in exactly the order
 * writeToParcel writes them. Equality rules differ by class: VideoShowItem matches on vid or
 * momId, Live only on liveUid, Search on all three stored fields, and MessageTipItem on all three
 * of its fields.
 */
package com.duowan.kiwi.floatingvideo.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.duowan.HUYA.GameLiveInfo;
import com.duowan.HUYA.MDiscoveryFocusPresenter;
import com.duowan.HUYA.PresenterActivityEx;
import com.duowan.HUYA.VideoDefinition;
import com.duowan.HUYA.VideoTopic;
import com.dallevex.mtp.utils.FP;
import com.dallevex.sdk.api.HYConstant;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import app.core.DateUtil;

/**
 * Members declared inside an interface are implicitly public and static, so every nested class
 * here can be created without any Model instance.
 */
public interface Model {

    class MessageDetail {
        public String thumbImageUrl = "";
        public String commentCount = "";
        public String title = "";
        public String digest = "";
        public String articleID = "";
        public String prefix = "";
        public String pubtime = "";
        public String commentUrl = "";
    }

    class MessageItem {
        public String offset = "";
        public int totalNum;
        public int pageNum;
        public int pageSize;
        public List<MessageDetail> detail;
    }

    class MessageItemData {
        public int code;
        public String message = "";
        public MessageItem data;
    }

    class PushedCommentData {
        public int code;
        public String message = "";
        public PushedCommentItem data;
    }

    class PushedCommentItem {
        public String count = "";
        public String url = "";
    }

    /**
     * curOffset holds the offset that was sent with the request, while offset holds the one for
     * the next page; increasable tells whether another page may follow.
     */
    class MessageItemDataResult {

        public MessageItem messageItem;
        public boolean success;
        public boolean increasable;
        public String offset = "";
        public String curOffset = ""; //当前请求offset

    }

    /**
     * equals and hashCode both use newMessage, latestNews and cid, so equal items always hash
     * alike; Objects.equals lets two null strings match. The fields are public and mutable, so
     * changing one while the item sits in a HashSet or HashMap key makes it unfindable there.
     */
    class MessageTipItem {
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o instanceof MessageTipItem) {
                MessageTipItem item = (MessageTipItem) o;
                return newMessage == item.newMessage
                        && Objects.equals(latestNews, item.latestNews)
                        && Objects.equals(cid, item.cid);
            }
            return false;
        }

        public int hashCode() {
            return Objects.hash(latestNews, newMessage, cid);
        }

        public String latestNews = "";
        public boolean newMessage = false;
        public String cid = "";
    }

    class MessageColumn {
        public String name = "";
        public String cid = "";
    }

    class MessageTip {
        public String latestNews = "";
        public String hash = "";
        public String pubtime = "";
        public List<MessageColumn> column;
    }

    class MessageTipData {
        public int code;
        public String message = "";
        public MessageTip data;
    }

    /**
     * Shared code-and-message envelope; VideoShowGroupResult adds its group list on top of these
     * two fields.
     */
    class BaseResult {
        public int code;
        public String message = "";
    }

    class Divider {

    }

    class VideoShowGroupResult extends BaseResult {

        public List<VideoShowGroup> mGroups;

    }

    class VideoShowGroup implements Serializable {

        public String mTag;
        public List<VideoShowItem> items;
    }

    /**
     * Feed entry that travels both ways: Java serialization (groups and Serializable containers)
     * and Android Parcel (between components). Only fields written in writeToParcel survive a
     * Parcel round trip; others such as props, videoTags, videoTopics, communityKey and
     * newHotPresenter come back at their declared defaults.
     */
    class VideoShowItem implements Serializable , Parcelable {
        public static final int TYPE_INVALID = 0;
        public static final int TYPE_NORMAL = 1;
        public static final int TYPE_FANS = 2;
        public static final int TYPE_HUYA = 3;
        public static final int TYPE_REPLAY = 4;

        /**
         * Java serialization compares this number when reading. Changing it makes already
         * serialized instances fail to deserialize.
         */
        public static final long serialVersionUID = 1;

        public String videoBigCover = "";

        /**
         * Two items match when they share a nonzero vid, or failing that a nonzero momId. Example:
         * (vid 5, momId 0) equals (vid 5, momId 9), and (vid 0, momId 7) equals (vid 3, momId 7),
         * but (vid 0, momId 0) never equals another instance.
         */
        @Override
        public boolean equals(Object o) {
            if (o instanceof VideoShowItem){
                VideoShowItem item = (VideoShowItem)o;
                if (item.vid == vid && vid != 0)
                    return true;
                if (item.momId == momId && momId != 0)
                    return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // equals may match on either vid or momId, so only a fixed hash stays consistent with it
            return 0;
        }

        /**
         * 是否是有效数据
         * @return 是否有效
         */
        public boolean isValid() {
            return vid > 0 && aid > 0
                    && !FP.empty(video_title) && !FP.empty(nick_name);
        }

        public String communityKey;
        public String newHotPresenter;

        public long vid;
        public long aid;
        public String cover = "";
        public String channel = "";
        public String video_title = "";
        public String width = "";
        public String height = "";
        public String duration = "";
        public long play_sum;
        public int extPlayCount;
        public long comment_sum;
        public String nick_name = "";
        public String avatar = "";
        public long subscribe_count;
        public boolean subscribe_state;
        public boolean subscribe_visible = true;
        public String video_url = "";
        public String share_url = "";
        public String cname = "";
        public String cid = "";
        public String uploadTime = "";
        public String traceId = "";

        public long actorUid; // Actor的UID
        public String actorNick; // Actor昵称
        public String actorAvatar; // Actor头像
        /**
         * Starts at 0 and is parcelled as a long, unlike shareRank, which is an int.
         */
        public long videoRank = 0; // 视频热度（视频热度值）
        public int shareRank; // 视频热度（转发数量）
        public boolean mIsLiving; // 是否正在直播
        public List<VideoDefinition> mVideoDefinitions; // 清晰度信息列表

        /**
         * 直播用户信息
         */
        public GameLiveInfo mGameLiveInfo = null;

        public int barrageCommentCount; // 弹幕消息数
        public int mVideoDirection;
        public List<String> tags; // 视频标签
        public List<String> videoTags;
        public List<VideoTopic> videoTopics; // 视频相关的话题
        public String introduction; // 视频描述
        public int iVideoType;

        public long momId; // 视频消息唯一Id
        public int iOpt;
        public int iFavorCount;
        public int iStepOnCount;
        public String subtitleUrl;
        public String index = "";

        public boolean showTitle;

        /**
         * Parcelled with writeMap and read back into a freshly created HashMap, so after
         * unparcelling it is never null.
         */
        public Map<String,String> mSourceProp;

        public String mSource = "";

        public ReportInfoData mReportInfoData;
        public String hasVoteFlag = "0"; //视频是否生成投票
        public int hasDraw = 0;

        public String category;

        public String juHeId = "";
        public String juHeSubTabId = "";
        public String scheduleId = "";
        /**
         * Parcelled as an int, so the -1 default survives the round trip unchanged.
         */
        public int isTop = -1; // -1默认值
        public String matchId = "";

        public String cref = "";

        public boolean needUpdatePlay = false;

        public String ref = "";
        public String scene = "";

        public String pageTopicId = "";
        public int pageTopicSortMode = 0; // 视频排序模式

        public String gid = "";
        public String indexpos = "";
        public VideoTopic firstVideoTopic = null;
        public String roomId = "";
        public String reason = "";
        public int shareCount; // 分享的数量
        public String autoview = "";
        public String isfanslooking = "";
        public String anchoruid = "";

        public String aggregatepageid = "";
        public String listId = "";
        public String action = "";
        public String game_baseid = "";

        public String subscribeTabId = "";

        public String enterSource;

        public String searchTopicId = "";
        public String keyword = "";
        public String result_type = "";

        public String sServerContext = "";
        /**
         * Final and never parcelled: an instance built from a Parcel always starts with an empty
         * map here.
         */
        public final Map<String, String> props = new HashMap<>();
        public String mPayId = "";
        @Override
        public String toString() {
            return String.format(Locale.getDefault(), "VideoShowItem: vid:%s, aid:%s, channel:%s,momId:%s",
                    vid, aid, channel, momId);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(vid);
            dest.writeLong(aid);
            dest.writeString(cover);
            dest.writeString(channel);
            dest.writeString(video_title);
            dest.writeString(width);
            dest.writeString(height);
            dest.writeString(duration);
            dest.writeLong(play_sum);
            dest.writeInt(extPlayCount);
            dest.writeLong(comment_sum);
            dest.writeString(nick_name);
            dest.writeString(avatar);
            dest.writeLong(subscribe_count);
            // Booleans are stored as a single byte 1 or 0, and the reader turns any nonzero byte
            // back into true.
            dest.writeByte((byte) (subscribe_state ? 1 : 0));
            dest.writeByte((byte) (subscribe_visible ? 1 : 0));
            dest.writeString(video_url);
            dest.writeString(share_url);
            dest.writeString(cname);
            dest.writeString(cid);
            dest.writeString(uploadTime);
            dest.writeString(traceId);
            dest.writeLong(actorUid);
            dest.writeString(actorNick);
            dest.writeString(actorAvatar);
            dest.writeLong(videoRank);
            dest.writeInt(shareRank);
            dest.writeByte((byte) (mIsLiving ? 1 : 0));
            // writeList records each element's type, so reading needs a class loader that can find
            // VideoDefinition; the constructor passes that loader.
            dest.writeList(mVideoDefinitions);
            // GameLiveInfo travels through Java serialization inside the Parcel, and the reader
            // casts the result back to GameLiveInfo.
            dest.writeSerializable(mGameLiveInfo);
            dest.writeString(videoBigCover);
            dest.writeInt(barrageCommentCount);
            dest.writeInt(mVideoDirection);
            // Paired with createStringArrayList on the read side; a null list is written as a
            // negative length and read back as null.
            dest.writeStringList(tags);
            dest.writeString(introduction);
            dest.writeInt(iVideoType);
            dest.writeLong(momId);
            dest.writeInt(iOpt);
            dest.writeInt(iFavorCount);
            dest.writeInt(iStepOnCount);
            dest.writeString(index);
            dest.writeMap(mSourceProp);
            dest.writeString(mSource);
            // writeParcelable stores the class name before the contents, so the reader needs
            // ReportInfoData's class loader; a null value is read back as null.
            dest.writeParcelable(mReportInfoData, flags);
            dest.writeString(hasVoteFlag);
            dest.writeInt(hasDraw);
            dest.writeString(juHeId);
            dest.writeString(juHeSubTabId);
            dest.writeString(scheduleId);
            dest.writeInt(isTop);
            dest.writeString(enterSource);
            dest.writeString(aggregatepageid);
            dest.writeString(listId);
            dest.writeString(action);
            dest.writeString(game_baseid);
            dest.writeString(subscribeTabId);
            dest.writeString(searchTopicId);
            dest.writeString(sServerContext);
            dest.writeString(mPayId);
        }

        public VideoShowItem() {
        }

        /**
         * Mirrors writeToParcel step for step. Reordering, adding or dropping a read here without
         * the same change there shifts every later value.
         */
        public VideoShowItem(Parcel in) {
            vid = in.readLong();
            aid = in.readLong();
            cover = in.readString();
            channel = in.readString();
            video_title = in.readString();
            width = in.readString();
            height = in.readString();
            duration = in.readString();
            play_sum = in.readLong();
            extPlayCount = in.readInt();
            comment_sum = in.readLong();
            nick_name = in.readString();
            avatar = in.readString();
            subscribe_count = in.readLong();
            subscribe_state = in.readByte() != 0;
            subscribe_visible = in.readByte() != 0;
            video_url = in.readString();
            share_url = in.readString();
            cname = in.readString();
            cid = in.readString();
            uploadTime = in.readString();
            traceId = in.readString();
            actorUid = in.readLong();
            actorNick = in.readString();
            actorAvatar = in.readString();
            videoRank = in.readLong();
            shareRank = in.readInt();
            mIsLiving = in.readByte() != 0;
            // A new list is created before readList fills it, so mVideoDefinitions is always
            // non-null after this constructor, even if it held nothing.
            mVideoDefinitions = new ArrayList<>();
            in.readList(mVideoDefinitions, VideoDefinition.class.getClassLoader());
            mGameLiveInfo = (GameLiveInfo) in.readSerializable();
            videoBigCover = in.readString();
            barrageCommentCount = in.readInt();
            mVideoDirection = in.readInt();
            tags = in.createStringArrayList();
            introduction = in.readString();
            iVideoType = in.readInt();
            momId = in.readLong();
            iOpt = in.readInt();
            iFavorCount = in.readInt();
            iStepOnCount = in.readInt();
            index = in.readString();
            mSourceProp = new HashMap<>();
            in.readMap(mSourceProp, VideoShowItem.class.getClassLoader());
            mSource = in.readString();
            mReportInfoData = in.readParcelable(ReportInfoData.class.getClassLoader());
            hasVoteFlag = in.readString();
            hasDraw = in.readInt();
            juHeId = in.readString();
            juHeSubTabId = in.readString();
            scheduleId = in.readString();
            isTop = in.readInt();
            enterSource = in.readString();
            aggregatepageid = in.readString();
            listId = in.readString();
            action = in.readString();
            game_baseid = in.readString();
            subscribeTabId = in.readString();
            searchTopicId = in.readString();
            sServerContext = in.readString();
            mPayId = in.readString();
        }

        /**
         * Parcelable requires this static CREATOR field; Creator resolves to Parcelable.Creator
         * because the class implements Parcelable.
         */
        public static final Creator<VideoShowItem> CREATOR = new Creator<VideoShowItem>() {
            @Override
            public VideoShowItem createFromParcel(Parcel source) {
                return new VideoShowItem(source);
            }

            @Override
            public VideoShowItem[] newArray(int size) {
                return new VideoShowItem[size];
            }
        };
    }

    /**
     * Detail response where even counts and sizes arrive as strings, unlike VideoShowItem, which
     * keeps play_sum and comment_sum as longs.
     */
    class VideoShowDetailData {

        public String vid = "";
        public String cover = "";
        public String channel = "";
        public String yyuid = "";
        public String udb = "";
        public String video_title = "";
        public String upload_start_time = "";
        public String upload_end_time = "";
        public String source_size = "";
        public String width = "";
        public String height = "";
        public String duration = "";
        public String play_sum = "";
        public String comment_sum = "";
        public String zan_sum = "";
        public String nick_name = "";
        public String avatar = "";
        public String share_url = "";

        public boolean subscribe_state;
        public boolean subscrible_visible;

        public String traceId = "";

        /**
         * 清晰度列表
         */
        public List<VideoDefinition> definitions;

        @Override
        public String toString() {
            // Prints avatar under the label image_url and subscrible_visible under
            // subscribe_visible; traceId and definitions are left out, so log searches must use
            // these labels.
            return "VideoShowDetailData{" +
                    ", vid='" + vid + '\'' +
                    ", cover='" + cover + '\'' +
                    ", channel='" + channel + '\'' +
                    ", yyuid='" + yyuid + '\'' +
                    ", udb='" + udb + '\'' +
                    ", video_title='" + video_title + '\'' +
                    ", upload_start_time='" + upload_start_time + '\'' +
                    ", upload_end_time='" + upload_end_time + '\'' +
                    ", source_size='" + source_size + '\'' +
                    ", width='" + width + '\'' +
                    ", height='" + height + '\'' +
                    ", duration='" + duration + '\'' +
                    ", play_sum='" + play_sum + '\'' +
                    ", comment_sum='" + comment_sum + '\'' +
                    ", zan_sum='" + zan_sum + '\'' +
                    ", nick_name='" + nick_name + '\'' +
                    ", image_url='" + avatar + '\'' +
                    ", share_url='" + share_url + '\'' +
                    ", subscribe_state=" + subscribe_state +
                    ", subscribe_visible=" + subscrible_visible +
                    '}';
        }
    }

    /**
     * Base page result; the empty subclasses below add no fields, so they differ only by runtime
     * type.
     */
    class VideoShowDataResult {

        public List<VideoShowItem> videos;
        public int type;
        public int page;
        public boolean success;
        public boolean increasable;

        public long yyUid;

    }

    class VideoOwenListResult extends VideoShowDataResult {
    }

    class UserFansVideoListResult extends VideoShowDataResult {
    }

    class VideoOtherListResult extends VideoShowDataResult {
    }

    class AnchorFans {
        public int code = 0;
        public String message = "";
        public List<FansData> data;

        /**
         * FansData is an inner (non-static) class, so each instance holds a reference to an
         * enclosing AnchorFans and cannot be created without one.
         */
        public class FansData {
            public long uid;
            public String name;
            public String avatar;
            public int type;
            public int sex;
        }
    }

    class DiscoveryResponse {
        public int code = 0;
        public String message = "";
        public Data data;

        /**
         * These are inner classes too: creating a Data, FansGroup, Svideo or TopPost directly
         * needs an enclosing DiscoveryResponse instance.
         */
        public class Data {
            public FansGroup fansgroup;
            public Svideo svideo;
        }

        public class FansGroup {
            public TopPost top_post;
        }

        public class Svideo {
            public int view_count = 0;
            /**
             * Reuses VideoShowItem, so the equality rule on vid or momId applies to these entries
             * as well.
             */
            public List<VideoShowItem> top_video;
        }

        public class TopPost {
            public int id;
            public String content = "";
            public String attachment = "";
            public String avatar = "";
            public String name = "";
            public String areaname = "";
        }
    }

    class DiscoveryVideoItem {
        public String id;
        public long playCount;
        public long commentCount;
        public String duration;
        public String desc;
        public String icon;
        public String actionUrl;
        public String name;

        public String getActionUrl() {
            return actionUrl;
        }

        public long getCommentCount() {
            return commentCount;
        }

        public String getDesc() {
            return desc;
        }

        public String getDuration() {
            return duration;
        }

        public String getIcon() {
            return icon;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public long getPlayCount() {
            return playCount;
        }

        public void setActionUrl(String actionUrl) {
            this.actionUrl = actionUrl;
        }

        public void setCommentCount(long commentCount) {
            this.commentCount = commentCount;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPlayCount(long playCount) {
            this.playCount = playCount;
        }
    }

    /**
     * ORMLite maps this class to the named table; text is the id column, so at most one stored row
     * exists per search text.
     */
    @DatabaseTable(tableName = "search_2.9.0")
    class Search {

        @DatabaseField(id = true)
        public String text = "";

        @DatabaseField
        public long time;

        @DatabaseField
        public int type;

        /**
         * ORMLite builds rows on query through this no-argument constructor and then fills the
         * annotated fields.
         */
        public Search() {
        }

        public Search(final String text, final long time, final int type) {
            super();
            this.text = text;
            this.time = time;
            this.type = type;
        }

        /**
         * Unlike the id, equality also needs equal time and type. Two objects with the same text
         * but different times are unequal in memory, yet they map to the same stored row.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // The getClass check rejects subclasses, whereas the instanceof checks in
            // VideoShowItem and Live accept them.
            if (o == null || Search.class != o.getClass()) return false;
            Search search = (Search) o;
            return time == search.time &&
                    type == search.type &&
                    Objects.equals(text, search.text);
        }

        @Override
        public int hashCode() {
            return Objects.hash(text, time, type);
        }
    }

    class SearchTitle {
        public String titleText;
        public int resId;   // 左边的图标
        public boolean hasMore;    // 是否可以点击
        public String reportKey;    // 埋点关键字
        public String jumpAction;   // 跳转的action
        public int jumpId;  // 跳转id
        public boolean isLargeTop;  // 大图标
        public boolean isThin;      // 紧凑模式
    }

    class SearchCheckAll {
        public int resId;   // 左边的图标
        public int labelId; // 右边的文字标记
    }

    /**
     * History row keyed by the String liveUid. Its other columns, such as visit time and watch
     * duration, are stored alongside as plain fields.
     */
    @DatabaseTable(tableName = "live_history_version_3.0.6")
    class LiveHistory {

        @DatabaseField
        public String contentIntro = "";

        @DatabaseField
        public String liveNick = "";

        @DatabaseField
        public String liveName = "";

        @DatabaseField
        public String gameName = "";

        @DatabaseField
        public long visitTime;

        @DatabaseField
        public long userUid;

        @DatabaseField
        public long presenterUid;

        @DatabaseField(id = true)
        public String liveUid;

        @DatabaseField
        public long overTimeMillis;

        @DatabaseField
        public String imageUrl;

        @DatabaseField
        public String avatarUrl;

        @DatabaseField
        public String cid;

        @DatabaseField
        public int livingType;

        @DatabaseField
        public long watchDuration;

        @DatabaseField
        public int gameId;

        /**
         * Stored as one serialized blob, so the field is typed as the concrete ArrayList and
         * VideoUrlInfo must stay Serializable. VideoUrlInfo declares no serialVersionUID, so the
         * JVM derives one from its structure, and altering its fields can make blobs already
         * stored unreadable.
         */
        @DatabaseField (dataType = DataType.SERIALIZABLE)
        public ArrayList<VideoUrlInfo> mVideoUrlInfos;

        @DatabaseField
        public long lLiveCompatibleFlag;
    }

    /**
     * One row per video, keyed by vid, so recording a new position for the same video addresses
     * the existing row.
     */
    @DatabaseTable(tableName = "play_time_record_version_3.0.2")
    class PlayTimeRecord {

        @DatabaseField (id = true)
        public long vid;

        @DatabaseField
        public long visitTime;

        @DatabaseField
        public int startTime;

        @DatabaseField
        public long recordPosition;

        @DatabaseField
        public String tsUrl;

        @DatabaseField
        public int tsIndex;

        @DatabaseField
        public long tsOffset;

        @DatabaseField
        public long tsLength;

        @DatabaseField
        public HYConstant.CODEC_MIME_TYPE vodCodec;

        @DatabaseField
        public int firstTsPts;

        @DatabaseField
        public String tsInfo;
    }

    @DatabaseTable(tableName = "channel_eixt_info_version_4.1.0")
    class ChannelExitInfo {
        /**
         * The key joins the two channel ids with an underscore, so each top/sub channel pair has
         * one row holding its latest exit time.
         */
        @DatabaseField(id = true)
        public String id;                   // 主键ID: top_sid_sub_sid
        @DatabaseField
        public long channelTopSid;          // 房间信息topSId
        @DatabaseField
        public long channelSubSid;          // 房间信息subSId
        @DatabaseField
        public long lastExitTime;           // 退出时间

        /**
         * Builds the key from both ids. Example: topSid 100 and subSid 200 give the id "100_200".
         */
        public ChannelExitInfo(long topSid,long subSid ,long exitTime) {
            this.id = topSid + "_" + subSid;
            this.channelTopSid = topSid;
            this.channelSubSid = subSid;
            this.lastExitTime = exitTime;
        }

        /**
         * Needed for ORMLite reads. It leaves id null, so a row made this way needs id set before
         * it is persisted.
         */
        public ChannelExitInfo() {
        }
    }

    /**
     * Data's payload is List<T>, so with T as List<DiscoveryInfo> the data field here is a list of
     * lists.
     */
    class DiscoveryInfoData extends Data<List<DiscoveryInfo>> {

    }

    class DiscoveryInfo {
        public static final int POSITION_OWN = 1;
        public static final int POSITION_VIP = 2;
        public static final int POSITION_EXT = 3;

        public int id;
        public String name = "";
        public String description = "";
        public String type = "";
        public String url = "";
        public String iconUrl = "";
        public String smallIconUrl = "";
        public String appKey = "";
        public String textRight = "";
        public String bannerKey = "";
        public boolean isNew;
        public boolean isActivity;
        public long accessNum;
        public int position;

        /**
         * Entries can nest: each child is itself a DiscoveryInfo and may carry its own children
         * and video items.
         */
        public List<DiscoveryInfo> childDiscoveryInfos;
        public List<DiscoveryVideoItem> listVideoItem;
    }

    /**
     * Generic paged envelope; pageSize starts at -1 and keeps that value until it is set.
     */
    class Data<T> {
        public int code;
        public String message;
        public List<T> data;
        public int pageSize = -1;

        public Data() {
            message = "";
        }
    }

    class Live {
        public long sid;
        public long subSid;
        public int users;
        public String snapshot;
        public String liveName;
        public String liveNick;
        public String livePortait;
        public int gameId;
        public String gameName;
        public int yyid;
        public int limit;
        public String contentIntro;
        public int liveUid;
        public boolean hot;
        public int recommendStatus;
        public int scoreIntro;
        public String cameraOpen;
        public int sex;

        public long visitTime = 0;
        public int type = 0;
        public static final int MALE = 1;
        public static final int FEMALE = 2;
        public String mStartTime;

        /**
         * Formats startTime through DateUtil.formatHourMinute on the first call while mStartTime
         * is empty, then returns the cached text. A later change to startTime is not reflected
         * unless mStartTime is cleared first.
         */
        public String getStartTime() {
            if (TextUtils.isEmpty(mStartTime)) {
                mStartTime = DateUtil.formatHourMinute(startTime);
            }
            return mStartTime;
        }

        public long startTime;

        public int isSj;

        public String report;

        public long lLiveCompatibleFlag; //兼容房间看播类型

        public Live() {
            // Chained assignment sets all four strings to the same empty literal.
            liveName = liveNick = livePortait = snapshot = "";
            contentIntro = "";
            cameraOpen = "";
            // gameId starts at -1 rather than 0.
            gameId = -1;
            gameName = "";
            mStartTime = "";
            isSj = 0;
            lLiveCompatibleFlag = 0;
            report = "";
        }

        @Override
        public boolean equals(Object o) {
            // Only liveUid decides equality, so two Live objects with different rooms or names but
            // the same liveUid are equal.
            if (o instanceof Live) {
                return this.liveUid == ((Live) o).liveUid;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Returns liveUid itself, which keeps it consistent with equals; this liveUid is an
            // int, while LiveHistory's is a String.
            return liveUid;
        }
    }

    /**
     * App Defined Video Url Info
     */
    class VideoUrlInfo implements Serializable{
        public String sSize = ""; // 文件大小
        public String sWidth = ""; // 视频宽度
        public String sHeight = ""; // 视频高度
        public String sDefinition = ""; // 视频码流ID
        public String sUrl = ""; // 视频地址
        public String sM3u8 = ""; // 视频m3u8地址
        public String sDefName = ""; // 视频码流名
        public String sTs1Url = ""; // ts1 url
        public String sTs1Offset = ""; // 第一帧ts相对于url文件头部的偏移大小
    }

    class VideoShowCategoryBean {
        public String cid = "";
        public String name = "";
        public byte[] vContext;
    }

    class RenewDiscoveryTab {
    }

    class DiscoveryDivider {
    }

    /**
     * Pairs a uid with its activity data; both references are final and set only by the
     * constructor.
     */
    class VideoPresenter {
        public final long mUid;
        public final PresenterActivityEx mPresenterActivityEx;

        public VideoPresenter(long uid, PresenterActivityEx presenterActivityEx) {
            this.mUid = uid;
            this.mPresenterActivityEx = presenterActivityEx;
        }
    }

    class PresenterHotFansVideoListResult extends VideoShowDataResult {

    }

    class Hot {
        public boolean isLiving;    // 是否正在直播
        public long channelId;      // 频道ID
        public long subChannelId;   // 子频道ID
        public String name = "";    // 昵称
        public String gameName = "";
        public long uid;            // 主播uid
        public int iSourceType;     // 主播来源
        public int iScreenType;     // 屏幕形态
        public String avatar = "";  // 头像
        public String nick = "";    // 昵称
        public Hot() {
        }
        public Hot(@NotNull MDiscoveryFocusPresenter presenter) {
            this.isLiving = presenter.bLiving;
            this.channelId = presenter.lTopCid;
            this.subChannelId = presenter.lSubCid;
            this.name = presenter.sNick;
            this.uid = presenter.lUid;
            this.iSourceType = presenter.iSourceType;
            this.iScreenType = presenter.iScreenType;
            this.avatar = presenter.sAvatar;
            this.nick = presenter.sNick;
        }
    }
}

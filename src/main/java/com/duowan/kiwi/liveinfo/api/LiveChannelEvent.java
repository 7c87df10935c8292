/*
 * Defines the message types for the live channel, as static nested classes of one holder class.
 * None of them has any method besides constructors. Each one carries its data in public fields,
 * and the constructors set those fields directly. Empty classes carry no data, so only their type
 * matters to a receiver. ChangeChannelEvent, OnRecordPlayBegin and OnLiveInfoChange each have
 * several constructors; the shorter forms leave some fields at their declared defaults.
 */
package com.duowan.kiwi.liveinfo.api;

import com.duowan.HUYA.GameLiveInfo;
import com.duowan.HUYA.VideoDefinition;
import com.duowan.HUYA.VirtualLiveEntranceChangeNotice;
import com.duowan.HUYA.VirtualMatchInfo;

import java.util.List;

public class LiveChannelEvent {
    /**
     * 切换频道事件，在频道间进行切换时，请发送此事件
     */
    public static class ChangeChannelEvent {
        /**
         * Only this field is final, and every constructor sets it. The other fields are public and
         * mutable, so a sender can adjust them after construction; any it leaves alone keep the
         * defaults declared here.
         */
        public final GameLiveInfo mGameLiveInfo;
        public boolean mIsLiving = false;
        /**
         * Unlike the other flags, this one defaults to true. No constructor sets it, so it stays
         * true unless the sender assigns false.
         */
        public boolean mNeedShowCheckWindow = true;
        public boolean mNeedRetain = false;
        public boolean mIsFromBeautyGuideStation = false;
        /**
         * Starts as an empty string rather than null, so reading it without a null check is fine
         * unless a sender assigns null.
         */
        public String mFromPage = "";
        public boolean isFromFloating = false;
        public String interactiveId;
        public String interactiveForceBoolean;
        public String action_url;
        public boolean isFixFloat = false;
        public String strollSessionId;
        public String vContext;
        public String mCornerMarkJson = null; //固定的角标文字
        public String filterTag;
        public String presented_url;
        public boolean isFromMultiscreen = false;
        /**
         * Defaults to true, and no constructor touches it.
         */
        public boolean isNeedPullStream = true;
        /**
         * These two ints are never set by a constructor, so they stay 0 unless assigned.
         */
        public int interactiveJumpType;
        public int rankId;

        public ChangeChannelEvent(GameLiveInfo gameLiveInfo) {
            mGameLiveInfo = gameLiveInfo;
        }

        /**
         * The constructors form a chain: each extra parameter sets one more field, in the order
         * isLiving, needRetain, isFromBeautyGuideStation. Anything not passed keeps its default.
         */
        public ChangeChannelEvent(GameLiveInfo gameLiveInfo, boolean isLiving) {
            mIsLiving = isLiving;
            mGameLiveInfo = gameLiveInfo;
        }

        /**
         * 构造函数
         *
         * @param gameLiveInfo 游戏直播信息
         * @param isLiving     是否正常直播状态
         * @param needRetain   是否需要保留
         */
        public ChangeChannelEvent(GameLiveInfo gameLiveInfo, boolean isLiving, boolean needRetain) {
            mIsLiving = isLiving;
            mGameLiveInfo = gameLiveInfo;
            mNeedRetain = needRetain;
        }

        public ChangeChannelEvent(GameLiveInfo gameLiveInfo, boolean isLiving, boolean needRetain, boolean isFromBeautyGuideStation) {
            mIsLiving = isLiving;
            mGameLiveInfo = gameLiveInfo;
            mNeedRetain = needRetain;
            mIsFromBeautyGuideStation = isFromBeautyGuideStation;
        }
    }

    /**
     * 普通直播间，topbar 中最后一项的运营位点击事件
     */
    public static class FixedGiftEntranceClicked {}

    /**
     * 普通直播间，topbar 中最后一项的运营位长点击事件
     */
    public static class FixedGiftEntranceLongClicked {}

    /**
     * 更新直播间运营位
     */
    public static class UpdateLiveEntranceIcon {}
    

    public static class ShowVirtualMatchLiveRoomBarEntrance {
        public boolean showGuide;
        public VirtualMatchInfo info;

        public ShowVirtualMatchLiveRoomBarEntrance(boolean showGuide, VirtualMatchInfo info) {
            this.showGuide = showGuide;
            this.info = info;
        }
    }

    /**
     * leave 当前频道页 事件
     */
    public static class OnLeaveChannelPage {
        public boolean showFloatingDialog;//是否在小窗口模式弹出浮窗

        public OnLeaveChannelPage(boolean showFloatingDialog) {
            this.showFloatingDialog = showFloatingDialog;
        }
    }

    /**
     * leave 当前频道信息 事件
     */
    public static class OnLeaveChannel {
        /**
         * Every field is final and set once, so a receiver sees a fixed record of the channel
         * being left: ids, presenter, game id and the retain and switchInner flags.
         */
        public final long sid;
        public final long subSid;
        public final long presenterUid;
        public final boolean needRetain;
        public final long gameId;
        public final boolean switchInner;

        public OnLeaveChannel(long sid, long subSid, long presenterUid, boolean needRetain, long gameId, boolean switchInner) {
            this.sid = sid;
            this.subSid = subSid;
            this.presenterUid = presenterUid;
            this.needRetain = needRetain;
            this.gameId = gameId;
            this.switchInner = switchInner;
        }
    }


    /**
     * join 当前频道 完成
     */
    /**
     * The tied commentary stream of the current line is wanted; whoever knows its name asks the
     * multi-line module to switch to it.
     */
    public static class OnRequestCommentaryStream {}

    public static class OnJoinChannelSuccess{}

    /**
     * 加入当前频道 动作
     */
    public static class OnJoinChannelStart {
        /**
         * The fields are boxed types, but the constructor takes a primitive boolean that is
         * autoboxed. These fields can still be reassigned to null later.
         */
        public Long sid;
        public Long subSid;
        public Boolean isMobielLivingRoom;//是否为移动直播间

        public OnJoinChannelStart(Long sid, Long subSid, boolean isMobielLivingRoom) {
            this.sid = sid;
            this.subSid = subSid;
            this.isMobielLivingRoom = isMobielLivingRoom;
        }
    }

    /**
     * 主播关闭 AI 游戏画面
     */
    public static class OnAnchorCloseAiBg {}

    /**
     * 主播开启 AI 游戏画面
     */
    public static class OnAnchorOpenAiBg {
        /**
         * There is no constructor, so command stays null until a sender assigns it.
         */
        public String command;
    }

    /**
     * 关闭 google 广告
     */
    public static class OnGoogleAdComplete{}

    /**
     * 开始 google 广告
     */
    public static class OnGoogleAdStart {}

    /**
     * 返回事件
     */
    public static class OnAchorReturnBack {}

    /**
     * 低潜模式
     */
    public static class OnAnchorDiving {}

    /**
     * 拉取无直播完整信息
     */
    public static class QueryNoLiveInfo {
        public final long speakerUid;
        public final boolean fromEndLive;

        /**
         * Both values are final; fromEndLive records whether the query was raised when a live
         * ended.
         */
        public QueryNoLiveInfo(long speakerUid, boolean fromEndLive) {
            this.speakerUid = speakerUid;
            this.fromEndLive = fromEndLive;
        }
    }

    /**
     * 当前频道变更为 【无直播】
     */
    public static class OnNotLiving {

    }


    /**
     * 直播结束事件
     */
    public static class OnLiveEnd {
        /**
         * Holds the presenter uid passed as the first constructor argument, despite the shorter
         * name.
         */
        public long uid;
        public int reason;

        public OnLiveEnd(long presenterUid , int reason){
            this.uid = presenterUid;
            this.reason = reason;
        }
    }

    public static class OnLiveBegin {

    }


    public static class OnRecordPlayEnd {

    }

    public static class OnRecordPlayNext {
        public long mVid;
        public String mUrl;
        public long mPosition;
        public int mCurrentBitrate;
        public String mCurrentBitrateName;
        public List<VideoDefinition> mDefinitionList;

        /**
         * vid is a boxed Long that is auto-unboxed into the primitive mVid, so passing null throws
         * a NullPointerException here.
         */
        public OnRecordPlayNext(Long vid, String url, int bitrate, String bitrateName, long startPos, List<VideoDefinition> definitions) {
            mVid = vid;
            mUrl = url;
            mPosition = startPos;
            mCurrentBitrate = bitrate;
            mCurrentBitrateName = bitrateName;
            mDefinitionList = definitions;
        }
    }

    public static class OnRecordBitrateChange {
        public String mUrl;
        public int mCurrentBitrate;
        public String mCurrentBitrateName;

        public OnRecordBitrateChange(String url, int bitRate, String bitRateName) {
            mUrl = url;
            mCurrentBitrate = bitRate;
            mCurrentBitrateName = bitRateName;
        }
    }

    public static class OnRecordPlayBegin {
        public long mVid;
        public String mUrl;
        public long mPosition;
        public int mCurrentBitrate;
        public String mCurrentBitrateName;
        public List<VideoDefinition> mDefinitionList;
        public boolean needInitFragments;

        /**
         * This short form leaves mDefinitionList null and sets needInitFragments to true.
         */
        public OnRecordPlayBegin(long vid, String url, int bitrate, String bitrateName, long startPos) {
            mVid = vid;
            mUrl = url;
            mPosition = startPos;
            mCurrentBitrate = bitrate;
            mCurrentBitrateName = bitrateName;
            mDefinitionList = null;
            needInitFragments = true;
        }

        /**
         * Same as the form above, but it also stores the given definition list; needInitFragments
         * is still forced to true.
         */
        public OnRecordPlayBegin(long vid, String url, int bitrate, String bitrateName, long startPos, List<VideoDefinition> definitions) {
            mVid = vid;
            mUrl = url;
            mPosition = startPos;
            mCurrentBitrate = bitrate;
            mCurrentBitrateName = bitrateName;
            mDefinitionList = definitions;
            needInitFragments = true;
        }

        /**
         * The only form that lets the caller set needInitFragments, for example to false.
         */
        public OnRecordPlayBegin(long vid, String url, int bitrate, String bitrateName, long startPos, List<VideoDefinition> definitions, boolean needInitFragments) {
            mVid = vid;
            mUrl = url;
            mPosition = startPos;
            mCurrentBitrate = bitrate;
            mCurrentBitrateName = bitrateName;
            mDefinitionList = definitions;
            this.needInitFragments = needInitFragments;

        }
    }

    public static class OnNullLiveInfo {}
    
    /**
     * 直播信息变更事件
     */
    public static class OnLiveInfoChange {
        /**
         * Both the new and previous info objects are final. The presenter uid and channel ids
         * default to 0.
         */
        public final ILiveInfo liveInfo;
        public final ILiveInfo mOldInfo;
        public long mPresenterUid = 0;
        public long mTopSid = 0;
        public long mSubSid = 0;
        public boolean mIsFromBeginNotice = false;

        public OnLiveInfoChange(ILiveInfo oldInfo, ILiveInfo liveInfo, long presenterUid, long topSid, long subSid, boolean isFromBeginNotice) {
            this.liveInfo = liveInfo;
            mOldInfo = oldInfo;
            mPresenterUid = presenterUid;
            mTopSid = topSid;
            mSubSid = subSid;
            mIsFromBeginNotice = isFromBeginNotice;
        }

        /**
         * This shorter form leaves mPresenterUid, mTopSid and mSubSid at 0, so receivers get no
         * channel ids from it.
         */
        public OnLiveInfoChange(ILiveInfo oldInfo, ILiveInfo liveInfo, boolean isFromBeginNotice) {
            this.liveInfo = liveInfo;
            mOldInfo = oldInfo;
            mIsFromBeginNotice = isFromBeginNotice;
        }
    }

    /**
     * 获取到直播信息时发出
     */
    public static class GetLivingInfoEvent {
        public final ILiveInfo liveInfo;
        public boolean mIsFromBeginNotice = false;
        public boolean switchInner = false;

        /**
         * All three values come from the caller; the declared defaults of false are always
         * overwritten.
         */
        public GetLivingInfoEvent(ILiveInfo info, boolean isFromBeginNotice, boolean switchInner) {
            liveInfo = info;
            mIsFromBeginNotice = isFromBeginNotice;
            this.switchInner = switchInner;
        }
    }

    public static class ShowBlackProductionHintBanner {
        public String hintText;

        public ShowBlackProductionHintBanner(String hintText) {
            this.hintText = hintText;
        }
    }

    /**
     * 直播间按钮动态下发
     */
    public static class RequestVirtualLiveEntranceEvent {
        public final ILiveInfo liveInfo;
        public RequestVirtualLiveEntranceEvent(ILiveInfo info){
            liveInfo = info;
        }
    }

    public static class OnVirtualLiveEntranceChangeNotice {
        public VirtualLiveEntranceChangeNotice notice;
        /**
         * Wraps the notice object as given; it is not copied.
         */
        public OnVirtualLiveEntranceChangeNotice(VirtualLiveEntranceChangeNotice virtualLiveEntranceChangeNotice) {
            notice = virtualLiveEntranceChangeNotice;
        }
    }

    public static class OnVirtualLiveBeginNotice {}

    public static class OnClearTraceSource{}

    public static class VideoAsteroidStatus{
        public boolean isOpen;

        public VideoAsteroidStatus(boolean status) {
            isOpen = status;
        }
    }

    public static class VideoDoubleScreenChange{
        public boolean isDoubleScreen;

        public VideoDoubleScreenChange(boolean isDoubleScreen) {
            this.isDoubleScreen = isDoubleScreen;
        }
    }

    public static class CaptionTipShow{}

    public static class CaptionBroadcastInfo{
        /**
         * An int rather than a boolean; the constructor stores it unchanged.
         */
        public int enable;
        public String broadcastGroup;
        public long presenterUid;
        public String configJson;

        public CaptionBroadcastInfo(int enable, String broadcastGroup, long presenterUid, String configJson) {
            this.enable = enable;
            this.broadcastGroup = broadcastGroup;
            this.presenterUid = presenterUid;
            this.configJson = configJson;
        }
    }

    /**
     * 道具面板打开
     */
    public static class OnGiftPanelOpen {}

    public static class OnFillUserProfile {
    }
}

package com.duowan.base.report.hiido.api;

import com.duowan.ark.app.BaseApp;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 网络日志报表上报规约常量定义
 *
 */
@Deprecated
public interface ReportConst {

    /**
     * 隐私设置
     */
    String USR_CLICK_POSITION_DETAILED_SET_UP_PRIVACY_SYSTEM_PERMISSION = "usr/click/positionDetailed/SetUp_Privacy_SystemPermissions";
    String USR_CLICK_POSITION_SET_UP_PRIVACY_SYSTEM_PERMISSION = "usr/click/position/SetUp_Privacy_SystemPermissions";
    String USR_CLICK_POSITION_WINDOW_SET_UP_PRIVACY_SYSTEM_PERMISSION = "usr/click/positionWindow/SetUp_Privacy_SystemPermissions";
    String USR_CLICK_PRIVACY_WINDOW_HOMEPAGE_RECOMMEND = "usr/click/privacywindow/homepage-recommend";
    /**
     * The path segment here is "pubish" while USR_CLICK_PUBLISH_VIDEOBARRGE uses "publish"; the
     * two constants produce distinct event strings and are not interchangeable.
     */
    String USR_CLICK_PUBISH_VIDEOBARRAGE = "usr/click/pubish/videobarrage";
    String USR_CLICK_PUBISH_VIDEOCOMMENT = "usr/click/publish/videocomment";
    String USR_CLICK_PUBLIC_SCREEN_HORSETIPS_LIVEROOM = "usr/click/publicscreen-horsetips/liveroom";
    /**
     * Same value as would be expected from the "publish" spelling; see
     * USR_CLICK_PUBISH_VIDEOBARRAGE, which differs only in that segment.
     */
    String USR_CLICK_PUBLISH_VIDEOBARRGE = "usr/click/publish/videobarrage";
    String USR_CLICK_PULLREFRESHBANNER = "usr/click/pullrefreshbanner";
    String USR_CLICK_PUSHMSG = "usr/click/pushmsg";
    String USR_CLICK_PUSHOPENPOPUP_CLOSE = "usr/click/pushopenpopup-close";
    String USR_CLICK_PUSHOPENPOPUP_OPEN = "usr/click/pushopenpopup-open";
    String USR_CLICK_PUSHOPENPOPUP_OPEN_PUSHSWITCH = "usr/click/pushopenpopup-open/pushswitch";
    String USR_CLICK_QUICKNEWUSERGUIDE_BEGIN = "usr/click/quicknewuserguide-begin";
    String USR_CLICK_QUICKNEWUSERGUIDE_CLOSE = "usr/click/quicknewuserguide-close";
    String USR_CLICK_QUICKNEWUSERGUIDE_INTEREST = "usr/click/quicknewuserguide-interest";
    /**
     * The value uses the segment "arlive", not "alive" as in the name.
     */
    String USR_CLICK_QUIT_ALIVE = "usr/click/quit/arlive";
    /**
     * These two constants share a comment but report under different paths, rankicon and
     * rank_live.
     */
    String USR_CLICK_RANKICON_CATE_LIST = "usr/click/rankicon/cate_list";//榜单排序切换大类
    String USR_CLICK_RANK_LIVE_CATE_LIST = "usr/click/rank_live/cate_list";//榜单排序切换大类
    String USR_CLICK_RECLIVECARD_OFFLIVEROOM = "usr/click/reclivecard/offliveroom";
    String USR_CLICK_RECOMMEND_SET_UP_PRIVACY = "usr/click/Recommend/SetUp_Privacy";

    /**
     * public static final is redundant in an interface, where every field is already public,
     * static and final; these behave the same as the unmodified declarations around them.
     */
    public static final String USR_CLICK_REPLAYPROGRESSBAREVENT_LIVEROOM = "usr/click/replayprogressbarevent/liveroom";//拼接视频分段拖动事件
    public static final String USR_CLICK_REPLAYPROGRESSBAR_LIVEROOM = "usr/click/replayprogressbar/liveroom";//拼接视频拖动总进度点

    String USR_CLICK_RESTART_VIDEOPLAYER = "usr/click/restart/videoplayer";
    String USR_CLICK_RETURNLIVE_LIVEROOM = "usr/click/returnlive/liveroom";
    String USR_CLICK_SCHEDULE_SEARCHPAGE_CALENDAR = "usr/click/schedule/searchpage-calendar";

    /**
     * 首页搜索框
     */
    String USR_CLICK_SEARCHBANNER_SEARCH = "usr/click/searchbanner/search";//首页搜索框跳转搜索页

    String USR_CLICK_SEARCH_RESULTS = "usr/click/search-results";
    String USR_CLICK_SEARCH_RESULTS_DASHEN_TEMPLATE = "usr/click/searchresults-dashentemplate";
    String USR_CLICK_SEARCH_RESULTS_RELEVANT_USER = "usr/click/searchresults-relevantuser";
    String USR_CLICK_SEARCH_RESULTS_TAG_TEMPLATE = "usr/click/searchresults-tagtemplate";
    String USR_CLICK_SEARCH_RESULTS_USER_TAB_SWITCH_FILTER = "usr/click/searchresults/usertab-switchfilter";
    String USR_CLICK_SEARCH_RESULTS_USER_TAB_USER = "usr/click/searchresults/usertab-user";
    String USR_CLICK_SETTING_YANZHILIVE = "usr/click/setting/yanzhilive";
    //	设置	设置分辨率等选择面板
    String USR_CLICK_SET_VIDEOPLAYER = "usr/click/set/videoplayer";
    // 分享
    String USR_CLICK_SHARE_VIDEOPLAYER = "usr/click/share/videoplayer";
    //	分辨率	分辨率选择
    String USR_CLICK_SHARPNESS_VIDEOPLAYER = "usr/click/sharpness/videoplayer";
    //	倍速模式	倍速模式选择
    String USR_CLICK_SPEED_VIDEOPLAYER = "usr/click/speed/videoplayer";
    String USR_CLICK_SUBSCRIBETIPS_OFFLIVE = "usr/click/subscribetips/offlive";
    String USR_CLICK_SUBSCRIBE_VIDEODETAIL = "usr/click/subscribe/videodetail";
    //	订阅	点击订阅
    String USR_CLICK_SUBSCRIBE_VIDEOPLAYER = "usr/click/subscribe/videoplayer";
    String USR_CLICK_SWITCH_SET_UP_PRIVACY_RECOMMEND = "usr/click/switch/SetUp_Privacy_Recommend";
    //	切换	点击添加/取消“切换”按钮
    String USR_CLICK_SWITCH_VIDEOPLAYER = "usr/click/switch/videoplayer";
    String USR_CLICK_SYSTEM_PERMISSIONS_SET_UP_PRIVACY = "usr/click/SystemPermissions/SetUp_Privacy";
    String USR_CLICK_TELEPHONE_DETAILED_SET_UP_PRIVACY_SYSTEM_PERMISSION = "usr/click/TelephoneDetailed/SetUp_Privacy_SystemPermissions";
    String USR_CLICK_TELEPHONE_SET_UP_PRIVACY_SYSTEM_PERMISSION = "usr/click/Telephone/SetUp_Privacy_SystemPermissions";
    String USR_CLICK_TELEPHONE_WINDOW_SET_UP_PRIVACY_SYSTEM_PERMISSION = "usr/click/TelephoneWindow/SetUp_Privacy_SystemPermissions";
    /**
     * The value is only "usr/click/theatre", without the "arlive" segment that the name suggests.
     */
    String USR_CLICK_THEATRE_ARLIVE = "usr/click/theatre";
    String USR_CLICK_TITLE_S10_ALBUM = "usr/click/title/s10-album";
    String USR_CLICK_TITLE_SEARCHPAGE_ALBUM = "usr/click/title/searchpage-album";
    /**
     * The "titile" segment is part of the reported event string; correcting the spelling changes
     * the key the events are recorded under.
     */
    String USR_CLICK_TITLE_VIDEOTAB_LIVESHOT = "usr/click/titile/videotab-liveshot";
    String USR_CLICK_TITLE_VIDEOTAB_TOPICROW = "usr/click/titile/videotab-topicrow";
    String USR_CLICK_TITLE_VOLUMNPAGE = "usr/click/title/volumnpage";
    //	话题	点击进入话题页面
    String USR_CLICK_TOPIC_VIDEOPLAYER = "usr/click/topic/videoplayer";
    String USR_CLICK_TOPQUICKENTRY_HOME = "usr/click/topquickentry/home";
    String USR_CLICK_TRAMPLE_VIDEOPAGE = "usr/click/trample/videopage";
    String USR_CLICK_TVLIST_BUTTON = "usr/click/tvlist-button";
    String USR_CLICK_UN_SUBSCRIBE_MESSAGE_LIST_FILTER = "usr/click/unsubscribemessageslist/filter";
    String USR_CLICK_UN_SUBSCRIBE_MESSAGE_SETTING_REMIND_TYPE = "usr/click/unsubscribemessagessetting/remindtype";
    String USR_CLICK_UN_SUBSCRIBE_MESSAGE_SETTING_REMIND_USER = "usr/click/Unsubscribemessagessetting/reminduser";
    String USR_CLICK_VIDEOPAGE_ROLLRESULT = "usr/click/videopage/rollresult";
    String USR_CLICK_VIDEOSHARE = "usr/click/videoshare";
    String USR_CLICK_VIDEO_S10_ALBUM = "usr/click/video/s10-album";
    String USR_CLICK_VIDEO_S10_RECOMMEND = "usr/click/video/s10-recommend";
    String USR_CLICK_VIDEO_SERACHPAGE_ALBUM = "usr/click/video/searchpage-album";
    String USR_CLICK_VIDEO_SERACHPAGE_RECOMMEND = "usr/click/video/searchpage-recommend";
    String USR_CLICK_VIDEO_VIDEOTAB_LIVESHOT = "usr/click/video/videotab-liveshot";
    String USR_CLICK_VIDEO_VIDEOTAB_MATCHSCHEDULE = "usr/click/video/videotab-matchschedule";
    String USR_CLICK_VIDEO_VIDEOTAB_RECOMMEND = "usr/click/video/videotab-recommend";
    String USR_CLICK_VIDEO_VIDEOTAB_TOPICROW = "usr/click/video/videotab-topicrow";
    String USR_CLICK_VIDEO_VOLUMNPAGE_COLUMN = "usr/click/video/volumnpage-column";
    String USR_CLICK_VIDEO_VOLUMNPAGE_MORE = "usr/click/video/volumnpage-more";
    String USR_CLICK_WALLET_MYTAB = "usr/click/wallet/mytab";
    String USR_CLICK_YZOFFICIAL = "usr/click/yzofficial";
    String USR_CLOSE_RESTART_VIDEOPLAYER = "usr/close/restart/videoplayer";
    /**
     * The name has a lowercase "l" in ClICK; refer to it exactly as spelled.
     */
    String USR_ClICK_NEWBANNER_HALFSCREEN = "usr/click/newbanner-halfscreen";
    //	播放	双击播放/暂停
    String USR_DOUBLECLICK_PLAY_VIDEOPLAYER = "usr/doubleclick/play/videoplayer";
    String USR_ENPLAY_PORTRAITVIDEO = "usr/enplay/portraitvideo";

    /**
     * Both replay-retention constants carry the same comment but send different path strings,
     * replaypermin and replayprogressbar.
     */
    String USR_PAGESHOW_REPLAYPERMIN_LIVEROOM = "usr/pageshow/replaypermin/liveroom";//拼接视频留存率
    public static final String USR_PAGESHOW_REPLAYPROGRESSBAR_LIVEROOM = "usr/pageshow/replayprogressbar/liveroom";//拼接视频留存率

    String USR_PAGEVIEW_PLAYER_HORSETIPS_LIVEROOM = "usr/pageshow/player-horsetips/liveroom";
    String USR_PAGEVIEW_PUBLIC_SCREEN_HORSETIPS_LIVEROOM = "usr/pageshow/publicscreen-horsetips/liveroom";
    /**
     * Although named USR_, this value starts with "sys/", so the reported event falls under the
     * sys prefix.
     */
    String USR_PAGE_SHOW_SEARCH_RESULTS_TAG_TEMPLATE = "sys/pageshow/searchresults-tagtemplate";
    //	调帧-快退	点‘快退’调帧
    String USR_PRESS_BACKWARD_VIDEOPLAYER = "usr/press/backward/videoplayer";
    //	调帧-快进	点‘快进’调帧
    String USR_PRESS_FORWARD_VIDEOPLAYER = "usr/press/forward/videoplayer";
    String USR_SLIP_RECLIVECARD_OFFLIVEROOM = "usr/slip/reclivecard/offliveroom";
    String USR_SLIP_SLIPLIST_SEARCHPAGE_ALBUM = "usr/slip/sliplist/searchpage-album";
    String USR_SLIP_SLIPLIST_SEARCHPAGE_CALENDAR = "usr/slip/sliplist/searchpage-calendar";
    String USR_SLIP_SLIPLIST_VIDEOTAB_LIVESHOT = "usr/slip/sliplist/videotab-liveshot";
    String USR_SLIP_SLIPLIST_VIDEOTAB_MATCHSCHEDULE = "usr/slip/sliplist/videotab-matchschedule";
    String USR_SLIP_SLIPLIST_VIDEOTAB_TOPICROW = "usr/slip/sliplist/videotab-topicrow";
    String USR_SLIP_SLIPLIST_VOLUMNPAGE_COLUMN = "usr/slip/sliplist/volumnpage-column";
    String USR_SLIP_SLIPLIST_VOLUMNPAGE_MORE = "usr/slip/sliplist/volumnpage-more";
    String USR_SLPI_SLIPLIST_VIDEOTAB_RECOMMEND = "usr/slip/sliplist/videotab-recommend";
    /**
     * Numeric event ids are kept as strings, like the VideoShow ids, so they are passed the same
     * way as path-style keys.
     */
    String UpdateArrived = "10013";
    String VERTICAL_LIVE_ACTIVITY_BANNER = "VerticalLive/ActivityBanner";
    String VERTICAL_LIVE_END_RECOMMEND = "VerticalLive/EndRecommend/LiveList";
    /**
     * The constant name says VERTICAL_LIVE but the value begins with "HorizontalLive"; the value
     * is what gets reported.
     */
    String VERTICAL_LIVE_GUIDANCE_BANNER = "HorizontalLive/GuidanceBanner";
    String VERTICAL_LIVE_HIGH_NOBILITY_OPEN_NEWS = "VerticalLive/HighNobility/OpenNews";
    String VERTICAL_LIVE_HUYA_NO1_BANNER = "VerticalLive/HuyaNo1/Banner";
    String VERTICAL_LIVE_TREASURE_MAP_BANNER = "VerticalLive/TreasureMap/Banner";
    String VERTICAL_LIVE_UPSHIP_SHIPLAMP = "VerticalLive/Upship/Shiplamp";

    /**
     * VIDEOMODE_TAG_TWO and VIDEO_MODE_TAG_STRENTCH hold the same text, so a receiver that only
     * sees the string cannot tell which constant produced it.
     */
    String VIDEOMODE_TAG_ONE = "自动";
    String VIDEOMODE_TAG_THREE = "等比放大";
    String VIDEOMODE_TAG_TWO = "拉伸";
    String VIDEO_LINK_ACCEPT = "Agree";
    String VIDEO_LINK_REFUSE = "Refuse";
    String VIDEO_LINK_SIGNOUT_CANCEL = "Cancel";
    String VIDEO_LINK_SIGNOUT_SIGNOUT = "SignOut";
    String VIDEO_MODE_TAG_ENLARGE = "放大";
    String VIDEO_MODE_TAG_NORMAL = "默认";
    String VIDEO_MODE_TAG_STRENTCH = "拉伸";
    String VIDEO_ONLINE_FAILURE = "Failure";
    String VIDEO_ONLINE_SUCCESS = "Success";
    /**
     * VIDEO_SHARE_VERTICAL reports "LiveShareVertical", not "VideoShareVertical"; the two share
     * constants do not follow one naming pattern.
     */
    String VIDEO_SHARE_HORIZONTQL = "VideoShareHorizontal";
    String VIDEO_SHARE_VERTICAL = "LiveShareVertical";
    String VIDEO_ZONE_COLUMN_CLICK = "click/videozone/column";
    String VIDEO_ZONE_COLUMN_LIST_CLICK = "click/videozone/columnlist";
    String VIDEO_ZONE_COLUMN_TITLE_CLICK = "click/videozone/column/title";
    String VIDEO_ZONE_LIST_CLICK = "click/list/videozone";
    String VIDEO_ZONE_RECOMMEND_CLICK = "click/videozone/recommend";
    String VIDEO_ZONE_RECOMMEND_LIST_CLICK = "click/videozone/recommendlist";
    String VIDEO_ZONE_RECOMMEND_TITLE_CLICK = "click/videozone/recommend/title";
    String VIDEO_ZONE_SUBJECT_CLICK = "click/videozone/subject";
    String VIDEO_ZONE_UPLOADER_CLICK = "click/videozone/uploader";
    String VIEWER_TAG = "Viewer";

    /**
     * 首页推荐
     */
    String VIEW_CATEGORY_RECOMMEND = "PageView/CategoryRecommend";//分类推荐页曝光
    String VIEW_HOME_RECOMMEND = "PageView/HomeRecommend";//曝光埋点分析

    /**
     * 视频播放器交互界面track名
     */
    //全部视频
    String VS_All = "Click/DiscoveryPage/RecordedVideo/All";
    String VS_AllVideo = "Click/DiscoveryPage/RecordedVideo/FullScreen/AllVideo";
    String VS_AnchorVedio = "Click/DiscoveryPage/RecordedVideo/AnchorVedio";
    //底部广告点击
    String VS_CLICK_VIDEOPAGE_ADBANNER = "Click/VideoPage/adbanner";
    String VS_Category = "Click/DiscoveryPage/RecordedVideo/Category";
    String VS_Definition = "Click/DiscoveryPage/RecordedVideo/FullScreen/DefinitionSwitchers";
    String VS_Forward = "Click/DiscoveryPage/RecordedVideo/Forward";
    //最热视频
    String VS_Hot = "Click/DiscoveryPage/RecordedVideo/Hot";
    String VS_HotVedio = "Click/DiscoveryPage/RecordedVideo/HotVedio";
    String VS_New = "Click/DiscoveryPage/RecordedVideo/New";
    //    更多在看直播
    String VS_OnLive = "Click/DiscoveryPage/RecordedVideo/OnLive";

    // 分享下的各个事件
    String VS_Share = "Click/DiscoveryPage/RecordedVideo/Share";
    String VS_Share_LINKS = "Click/DiscoveryPage/RecordedVideo/Share/Links";
    //    综合 最热 最新
    String VS_Sort = "Click/DiscoveryPage/RecordedVideo/Sort";
    //    订阅
    String VS_Subscribe = "Click/DiscoveryPage/RecordedVideo/Subscribe";
    String VS_VerticalLive_Share = "Click/DiscoveryPage/RecordedVideo/VerticalLive/Share";
    String VS_VerticalLive_Share_LINKS = "Click/DiscoveryPage/RecordedVideo/VerticalLive/Share/Links";
    String VS_Video = "Click/DiscoveryPage/RecordedVideo/Video";
    String VS_VideoPlay = "Click/DiscoveryPage/RecordedVideo/VideoPlay";
    String VS_VideoPlay_Duration = "Duration/DiscoveryPage/RecordedVideo/VideoPlay";
    /**
     * The four VideoShow ids 20166 to 20169 are adjacent; keep them distinct from each other when
     * adding new ids.
     */
    String VideoShowDuration = "20169";
    String VideoShowFullScreen = "20167";
    String VideoShowPlayCount = "20168";
    String VideoShowSubscribe = "20166";
    String X5 = "X5";

    /**
     * 视频拉伸 上报
     */
    //切换按钮点击量
    String ZOOM_CLICK_SWITCH = "sys/click/zoommode";

    //自适应页面的拉伸向自适应
    String ZOOM_PAGE_SELF_REDUCE = "sys/pageshow/selfadaptionreduce";

    //拉伸模式中拉伸提示出现
    String ZOOM_PAGE_TIPS = "sys/pageshow/zoomgesturetips";

    //拉伸模式中拉伸手势滑动
    String ZOOM_SLIP_GESTURE = "sys/slip/zoomgesture";

    /**
     * Array fields of an interface are final only as references; element values can still be
     * overwritten at runtime by any caller.
     */
    String[] ACCOUNT_SECURITY_TAGS = {"邮箱泄密", "其他泄密", "撞库", "暴登", "弱密码", "恶意操作密保", "只有邮箱",
            "邮箱+问题", "只有问题", "只有密码"};

    // 以下取自应用字符串资源
    String HORIZONTAL_LIVE_USER_RECOMMOND_DES = BaseApp.gContext.getString(2131821411);
    String HORIZONTAL_LIVE_MY_HISTORY_DES = BaseApp.gContext.getString(2131821407);
    String LIVE_HUYA_NO1_MARQUEE = BaseApp.gContext.getString(2131821398);
    String LIVE_HUYA_NO1_BANNER = BaseApp.gContext.getString(2131821397);
    String LIVE_TREASURE_MAP_BANNER = BaseApp.gContext.getString(2131821409);
    String LIVE_MICROPHONE = BaseApp.gContext.getString(2131821406);
    String LIVE_UPSHIP_SHIPLAMP = BaseApp.gContext.getString(2131821410);
    String LIVE_CHAFANG_ENTRANCE = BaseApp.gContext.getString(2131821400);
    String LIVE_GUIDANCE = BaseApp.gContext.getString(2131821403);
    String LIVE_GUIDANCE_BANNER = BaseApp.gContext.getString(2131821404);
    String LIVE_ACTIVITY_BANNER = BaseApp.gContext.getString(2131821399);
    String LIVE_COMPITITION = BaseApp.gContext.getString(2131821401);
    String LIVE_HIGH_NOBILITY_OPEN_NEWS = BaseApp.gContext.getString(2131821405);
    String LIVE_END_RECOMMEND = BaseApp.gContext.getString(2131821402);
    String LIVE_SHANGJING_LIVE_LIST = BaseApp.gContext.getString(2131821408);
    String SHANGJING_GIFTVOTING_BANNER_CREF = BaseApp.gContext.getString(2131821412);
    String SHANGJING_IDOLLIST_ANCHOR_YESTORDAY_CREF = BaseApp.gContext.getString(2131821414);
    String SHANGJING_IDOLLIST_ANCHOR_TODAY_CREF = BaseApp.gContext.getString(2131821413);

    /**
     * GIVE and GiveAgain are distinct strings, so single sends and repeated sends are reported
     * separately.
     */
    interface Gift {
        /**
         * 单次赠送
         */
        public static final String GIVE = "Give";
        /**
         * 连发
         */
        public static final String GiveAgain = "GiveAgain";
    }

    /**
     * POSITION through KEYWORD are parameter keys, while the TAG_ values are parameter values;
     * both groups are plain strings, so keys and values can be mixed up without a compile error.
     */
    interface SEARCH_CLICK {
        public static final String POSITION = "position";
        public static final String SOURCE = "source";
        public static final String TYPE = "type";
        public static final String ISCLICK = "isclick";
        public static final String KEYWORD = "keyword";

        public static final String TAG_ARTICLE = "资讯";
        public static final String TAG_HERO = "英雄";
        /**
         * Unlike the other tags this value is ASCII "banner".
         */
        public static final String TAG_GAME_CENTER_BANNER = "banner";
        public static final String TAG_LABEL = "标签";
        public static final String TAG_CATEGORY = "品类";
        public static final String TAG_ALBUM = "视频专题";
        public static final String TAG_VIDEO = "视频";
        public static final String TAG_USER = "用户";
        public static final String TAG_LIVE = "直播";
        public static final String TAG_MATCH = "赛事";
        public static final String TAG_INPUT = "自发搜索";
        public static final String TAG_ASSOCIATIONAL = "搜索联想";
        public static final String TAG_HISTORY = "搜索历史";
        public static final String TAG_HOT_SEARCH = "热搜";
        public static final String TAG_MATCH_VIDEO = "赛事视频";
        public static final String TAG_ANCHOR_VIDEO = "大主播视频";
        public static final String TAG_NEW_MATCH_VIDEO = "新赛事视频";
        public static final String TAG_VIDEO_RECOMMEND = "视频推荐";
        public static final String TAG_TOPIC = "话题";
        public static final String TAG_HOT_TOPIC = "热门话题";
        /**
         * TAG_ANCHOR holds "置顶", not a word for anchor; match on the value rather than the name.
         */
        public static final String TAG_ANCHOR = "置顶";
    }

    /**
     * TRACE_ID, UID and TIME are parameter keys; TIME pairs with dateFormat below for its value.
     */
    interface DEEPLINK {
        String TRACE_ID = "trace_id";
        String UID = "uid";
        String TIME = "time";

        /**
         * Interface fields are static and shared, so this single SimpleDateFormat instance is used
         * by every caller; SimpleDateFormat keeps mutable parsing state and is not thread-safe, so
         * concurrent calls must synchronize or use their own instance.
         */
        DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault());
    }

    /**
     * Nested interfaces here are implicitly static and public, so they are reached as
     * ReportConst.Elem.GIFT_ID without an instance.
     */
    interface Elem {
        String GIFT_ID = "giftId";
    }
}

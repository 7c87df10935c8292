/*
 * Fixed report strings for share tracking, grouped into nested interfaces by what they describe:
 * the event, the screen position where the share began, the share method and the content kind.
 * Every field is an implicit public static final compile-time constant, so its value is inlined
 * into calling code and changing one needs those callers rebuilt. All values are Strings, which
 * fit the String fields eventId, position, shareType and contentType of ShareReportParam.
 */
package com.duowan.kiwi.base.share.biz.api.constant;

public interface IShareReportConstant {
    /**
     * Event ids are slash-separated paths of three segments, status or click first, then share,
     * then the step, e.g. click/share/platformchoose.
     */
    interface Event {
        String STATUS_SHARE_SUCCESS = "status/share/success";
        String CLICK_SHARE_ENTRY = "click/share/entry";
        String CLICK_SHARE_PLATFORM_CHOOSE = "click/share/platformchoose";
    }

    /**
     * No two Position values are equal, so each one names a single entry point in reports; new
     * values must stay distinct too.
     */
    interface Position {
        //直播间分享到平台的数据位置
        String LIVE_SHARE_ICON = "liveshareicon"; //直播间页面分享
        String LIVE_SCREEN_SHOT = "live_screenshot"; //直播页长按分享
        String LIVE_GAME_HORIZONTAL = "horizontallive"; //游戏横竖分享
        String LIVE_GAME_VERTICAL = "verticallive";
        String LIVE_MAKE_FRIENDS = "makefriends"; //陪娱直播分享
        String LIVE_IMMERSE = "tvImmersiveLive"; // 小窗直播分享
        String LIVE_YANZHI = "yanzhilive"; // 颜值直播分享
        //H5页面分享到平台的数据位置
        String INNER_H5 = "inner_h5"; //web-页面分享按钮
        /**
         * H5 variants reuse the live-room value plus an H5 suffix, e.g. horizontallive becomes
         * horizontalliveH5 and makefriends becomes makefriendsH5.
         */
        String INNER_H5_IN_LIVE_ROOM_GAME_HORIZONTAL="horizontalliveH5"; //游戏横竖屏h5活动
        String INNER_H5_IN_LIVE_ROOM_GAME_VERTICAL="verticalliveH5";
        String INNER_H5_IN_LIVE_ROOM_FM = "makefriendsH5"; //陪娱直播间的H5分享按钮
        String INNER_H5_IN_LIVE_ROOM_YANZHI = "yanzhiliveH5"; //颜值h5分享
        String INNER_H5_IN_LIVE_ROOM_STARSHOW = "starshowliveH5";
        //点击分享to h5 的数据位置
        String WEB_HALF_SCREEN = "web_half_screen";
        String WEB = "web";
        String REACT = "react";
        // 点击分享to 视频的数据位置
        String FOCUSED_VIDEO = "focusedvideo"; //关注页视频分享
        String VIDEO_DETAIL_PAGE_INTRODUCE = "videopage_sharebutton"; //视频详情页的简介分享
        String MATCH_TICKET = "match_ticket"; //赛事票-分享点击
        String VIDEO_TOPIC = "video_topic";

        //新热点到视频详情页，竖屏：verticalvideo 横屏：horizontalvideo
        String VIDEO_DETAIL_PAGE_VERTIAL = "verticalvideo";
        String VIDEO_DETAIL_PAGE_HORIZONTAL = "horizontalvideo";
        // 新热点到视频完结页，竖屏：verticalvideo_finished 横屏：horizontalvideo_finished
        String VIDEO_DETAIL_PAGE_FINISHED_VERTICAL = "verticalvideo_finished";
        String VIDEO_DETAIL_PAGE_FINISHED_HORIZONTAL = "horizontalvideo_finished";
        // 新热点到搜索页，视频tab：searchvideo 全tab：searchall
        String SEARCH_VIDEO = "searchvideo";
        String SEARCH_ALL = "searchall";
        String SEARCH_KEY_WORD = "searchkeyword";
        // 新热点，上船：竖屏：verticalupship 横屏：horizontalupship
        String UP_SHIP_VERTICAL = "verticalupship";
        String UP_SHIP_HORIZONTAL = "horizontalupship";
        // 谁是明日之星 颜值打分：yanzhiliveH5 直播间：yanzhilive, video：yanzhivideo
        String YANZHI_VIDEO = "yanzhivideo";
        String YANZHI_VIDEO_FINISHED = "yanzhivideo_finished";

        // “直播前生成火花分享”
        String MOMENTS_IN_MY_HOMEPAGE = "myhomepage_moments";
        // 关注页生成火花分享
        String MOMENTS_IN_SUBCRIBE = "subscribe_moments";
        // 直播间半屏页面群粉之夜 入口
        String LIVE_GAME_RECORD = "fansrecord";
        // 直播间的上首页花分享
        String MOMENTS_IN_LIVE_GAME = "live_moments";
        // 直播间半屏页面热门精彩时刻
        String HOT_MOMENTS_IN_LIVE_GAME = "live_hot_moments";
        // 直播间半屏页面视频分享
        String LIVE_GAME_HIGHLIGHT_VIDEO = "video_highlight";
        //新建火花界面-话题视频列表的“直播”，直播类型的话题视频
        String VIDEO_TOPIC_ITEM = "video_topic_item";
        //发现页专题视频列表-视频卡片
        String DISCOVER_PAGE_VIDEO_LIST = "discoverypage_videolist";
        //明星页面
        String POPULAR_STAR = "popular_star";

        //话题聚合页
        String KEYWORD_DETAIL = "keyword_detail";

        // 主播荣誉页
        String MASTER_SKILL_DETAIL = "master_skill_detail";

        //发布的发现视频分享，即new moment
        String NEW_MOMENT = "newmoment";

        // 日活动沉淀流程
        String IMMERSIVE_AD_PAGE = "immersive_ad_page";
        String IMMERSIVE_AD_VIDEO_PAGE = "immersive_ad_video_page";
        String IMMERSIVE_PLAY_PAGE = "immersive_play_page";


    }

    /**
     * The reported share-method strings differ from the constant names, e.g. PIC reports photo and
     * LINK reports url.
     */
    interface ShareType {
        String WX_APP = "wxapp";
        String PIC = "photo";
        String LINK = "url";
    }

    /**
     * Content kinds as text, unlike the int content type carried by ShareParam.
     */
    interface ContentType {
        String LIVE = "live";
        String VIDEO = "video";
        String H5 = "h5";
    }

}

package com.duowan.base.report.hiido.api;

/**
 * Every field here is implicitly public, static and final because this is an interface. Each value
 * is a compile-time constant, so it is copied into the classes that use it. Changing a value only
 * takes effect in callers that are recompiled.
 */
@Deprecated
public interface ReportConst {

    String CleanCache                    = "cleancache";
    /**
     * Some keys are numeric codes held as strings. They must be passed and compared as strings,
     * since they are not numbers.
     */
    String GreenBarrageFail              = "10168";
    String CPU                           = "cpu";
    //内存信息上报
    String HardwareDetail                = "hardwaredetail";
    /**
     * The leading letter is part of the key, so "E10001" and "10001" are different events.
     */
    String GsonException                 = "E10001";
    /**
     * Report keys are matched as exact strings. The separator in this value must stay exactly as
     * written, or events will be filed under a different key.
     */
    String CLICK_VRLIIVE_PLANETOID  = "Click／VRLive／Planetoid";
    String Hardware                      = "hardware";
    String ClickFansHostList             = "ClickFansHostList";//用户资料页面，点击“ XXX 的粉丝”
    String ClICK_NOTICECENTER_SYSTEM_DEFINED_MESSAGE      = "Click/NoticeCenter/SystemDefinedMessages";//点击系统定义消息
    /**
     * The explicit public static final adds nothing inside an interface. The trailing slash marks
     * this as a prefix: a game name is appended, so "DownLoad/Complete/" plus a name yields one
     * key per game.
     */
    public static final String DOWNLOAD_COMPLETE_GAMENAME =  "DownLoad/Complete/";
    /**
     * Same prefix rule as the download-complete key. Keep the trailing slash, or the appended game
     * name runs into the last path segment.
     */
    public static final String DOWNLOAD_BREAK_GAMENAME = "DownLoad/Break/";


    /**
     *
     *==================================================================
     *                以下是通用事件
     *==================================================================
     *
     */
    /**
     * 点击-登陆(由于需要新老用户的统计,但是登陆完成时不能确定用户是新老客户户,所以使用事件标志)
     */
    String ClickToLogin        = "10111";
    String COLOR_HORIZONTALLIVE_BARRAGE  = "Click/HorizontalLive/ColorBarrage";//点击横屏直播间彩色弹幕入口
    String COLOR_VERTICALLIVE_BARRAGE    = "Click/VerticalLive/ColorBarrage";//点击竖屏直播间彩色弹幕入口
    String CLICK_ZAN                     = "Click/Zan";//播放直播的点赞
    String Click_Dream_WIFI              = "Click/Setting/DreamWifi";
    String Click_Dream_WIFI_MyRecord     = "Click/MyRecord/DreamWifi";
    String Click_HorizontalLive_Magazine_FirstTips_Iknow = "Click/HorizontalLive/Magazine/FirstTips/Iknow";
    String GreenBarrageClick             = "GreenBarrageClick";//打开天天红包前绿色通道入口点击
    String GreenBarrageLogin             = "GreenBarrageLogin";//绿色通道入口登陆按钮点击
    /**
     * 社交 添加技能页面
     */
    String EVENT_CLICK_FEED_ADD_SKILL   = "usr/click/edituserfeed-add_skill";//点击添加技能
    /**
     * This value does not name the skill page. Any other event that reports the same string will
     * be counted together with it.
     */
    String EVENT_CLICK_FEED_ADD_SKILL_SUCCESS   = "sys/post/success";//添加技能成功

    /**
     * The value and the trailing comment use different spellings. The string in quotes is what
     * gets reported.
     */
    String EVENT_AI_BG_EVENT_ID = "sys/pageshow/livebackground";//PageView/LiveBackground

    /**
     *
     *================================================
     *                以下是手机直播的相关统计
     *================================================
     *
     *
     */
    // 点击进入全屏聊天室的页面
    String FullScreenChart               = "fullscreenchart";
    /**
     * Keys in this file mix upper- and lower-case path segments. Matching is exact, so "click/..."
     * and "Click/..." are different keys.
     */
    String HOMEPAGE_DISLIKE_CLICK        = "click/recommendationlist/dislike";//直播信息流，点击推荐海报下的“不喜欢”

    String FANSRECORDVIDEO_RENDER_STOP   = "VideoPlayer/RenderStop"; // 录屏结束
    /**
     * 直播
     */
    String CLICK_VLIVE_UPTV_FOLLOW             = "Click/vlive/uptv/follow"; // 点击关注

    String FANS_FANSRANK                 = "Click/DiscoveryPage/FansCircle/MyHomepage/FansRank";
    String FANS_HTTP                     = "fanshttp";
    //粉丝圈请求定位权限后取消
    String FANS_LOCATIONCANCEL           = "Click/DiscoveryPage/FansCircle/Post/LocationCancel";
    //粉丝圈定位成功
    String FANS_LOCATIONSUCESS           = "Click/DiscoveryPage/FansCircle/Post/LocationSucess";
    String FANS_MYPOST                   = "Click/DiscoveryPage/FansCircle/MyHomepage/MyPost";

    String FANS_RELATIVEPOST             =        "Click/DiscoveryPage/FansCircle/MyHomepage/RelativePost";

    //    搜索  游戏角色模板
    String GAME_ROLE_TEMPLATE_DISPLAY     = "PageView/Search/GameRoleTemplate";
    String GAME_ROLE_TEMPLATE_CLICK       = "Click/Search/GameRoleTemplate";

    /**
     * 视频列表页
     */
    String CLICK_VIDEO_LIST_ACTION     ="Click/Video/List/Action";//手机收视页面，视频点击
    String CLICK_VIDEO_LIST_VIDEO_ACTION = "Click/Video/list/VideoAction";  //视频列表页点击视频

    /**
     * 横竖屏
     */
    String CLICK_WINDOWSWITCHPOPUP_OPEN  = "Click/WindowSwitchPopup/Open";//视频横竖屏 打开横屏浮层，用户选择后触发
    String CLICK_WINDOWSWITCHPOPUP_CANCEL= "Click/WindowSwitchPopup/Cancel";//横竖屏 取消旋转，仅竖屏开启时进行上报

    String EXIT_APP_BACK                 = "exit_app_back"; // 返回键退出应用
    String EXIT_APP_HOME                 = "exit_app_home"; // home键退出应用
    String Exit_third_path_launch        = "exit_third_path_launch";


    /**
     * 沉浸式播放器播放时长
     */
    String FOCUSEDVIDEO_VIDEOPLAYER_PLAYTIMELENGTH  = "FocusedVideo/VideoPlayer/PlaytimeLength";
    /**
     * This is a readable label that goes with FOCUSEDVIDEO_VIDEOPLAYER_PLAYTIMELENGTH, not a key
     * of its own. Keep the two in step when either changes.
     */
    String FOCUSEDVIDEO_VIDEOPLAYER_SJT_PLAYTIMELENGTH_DESC             = "沉浸式列表/播放器/观看时长";
    /**
     * 颜值直播
     */
    String CLICK_YANZHI_LIVE_INTERACTIVE1         = "Click/YanzhiLive/interactive1";                       //点击进入颜值直播全屏互动栏
    String CLICK_YANZHI_LIVE_INTERACTIVE2         = "Click/YanzhiLive/interactive2";                       //在颜值直播全屏栏目列表中点击栏目
    String CLICK_YANZHI_LIVE_INTERACTIVETITLE     = "Click/YanzhiLive/interactiveTitle";                   //点击颜值直播全屏互动栏标题
    String CLICK_YANZHILIVE_ANCHORVIDEOONLINE_HEADJUMP     = "Click/YanzhiLive/AnchorVideoOnline/Headjump";//点击标签进入颜值直播间

    /**
     * Segments may contain hyphens, as in "drop-down". Keep the value verbatim when moving it.
     */
    String DROPDOWN_SJT_TUIJIANLIST = "drop-down/sjt/tuijianlist";//神镜头推荐列表下拉


    String FREE_4G_SUCCESS = "Success/Free4G";

    /**
     * 交友
     */
    String FM_HUYA_NO1_BANNER              = "Makefriends/HuyaNo1/Banner";  //交友页面No1海报图点击
    String FM_HUYA_NO1_MARQUEE             = "Makefriends/HuyaNo1/Marquee";  //交友页面No1公告栏点击

    String FM_TREASURE_MAP_BANNER          = "Makefriends/TreasureMap/Banner";  //交友页面藏宝图点击
    String HORIZONTAL_LIVE_ACTIVITY_BANNER     = "HorizontalLive/ActivityBanner";             //横屏直播界面活动浮层点击

    String HORIZONTAL_HUYA_NO1_BANNER      = "HorizontalLive/HuyaNo1/Banner";             //直播间Banner点击
    String HORIZONTAL_HUYA_NO1_MARQUEE     = "HorizontalLive/HuyaNo1/Marquee";            //直播间公告区域点击
    String HORIZONTAL_LIVE_GUIDANCE         = "HorizontalLive/Guidance";                  //直播间底部 指路点击
    String HORIZONTAL_LIVE_GUIDANCE_BANNER  = "HorizontalLive/GuidanceBanner";            //直播间指路点击

    String HORIZONTAL_LIVE_TREASUREMAP_BANNER  = "HorizontalLive/TreasureMap/Banner";             //直播间好友助力
    String HORIZONTAL_LIVE_MICROPHONE          = "HorizontalLive/Microphone";  //直播间右上角麦克风
    String HORIZONTAL_LIVE_UPSHIP_SHIPLAMP     = "HorizontalLive/Upship/Shiplamp";

    String HORIZONTAL_LIVE_COMPITITION     = "HorizontalLive/SubjectList";  //横屏直播的题目滑动栏展现
    String HORIZONTAL_LIVE_CHAFANG_ENTRANCE     = "HorizontalLive/ChafangEntrance";             //横屏直播中点击 上首页 进入查房

    String HORIZONTAL_LIVE_USER_RECOMMOND      = "HorizontalLive/UserRecommend/LiveList";             //用户喜欢
    String HORIZONTAL_LIVE_END_RECOMMEND      = "HorizontalLive/EndRecommend/LiveList";             //结束推荐
    String HORIZONTAL_LIVE_MY_HISTORY      = "HorizontalLive/MyHistory/Livelist";             //历史Feeds

    String CLICK_VRLIVE_GYROSCOPE          = "Click/VRLive/gyroscope";//VR直播中为陀螺仪功能减少的事件
    String CLICK_VRLIVE_VR                 = "Click/VRLive/vr";  //点击“VR眼镜”，增加“VR直播间”的点击事件
    String Click_H5GAME_FIND               = "click/h5game/find";//H5游戏 发现页点击事件
    String CLICK_VRLIVE                    = "Click/VRLive"; //进入VR直播

    String CLICL_LIVESHOWPAGE_COMMANDPOPUPCLOSE  = "click/liveshowpage/commandpopup/close";//点击关闭直播间礼物指令弹窗

    String CLick_SHANGJING_TAB_SWITCH          = "Click/Shangjing/rankSwitch"; //尚净页右上角双榜切换

    /**
     * The pv and uv notes in these comments describe how each event is meant to be counted: pv for
     * every show, uv for each user click.
     */
    String GAMECENTER_ROOMLIST_CARD_SHOW="gamecenter/roomlist_card/show";  //直播间列表下面的游戏卡片展示pv
    String GAMECENTER_ROOMLIST_CARD_CLICK="gamecenter/roomlist_card/click";//直播间列表下面的游戏卡片点击	uv

    String GAMECENTER_ROOMLIST_BUTTON_CLICK="gamecenter/roomlist_button/click";//直播间列表下面的游戏悬浮窗按钮点击	uv

    String GAMECENTER_VIDEODETAIL_CARD_SHOW="gamecenter/videodetail_card/show";//视频详情页面-下面的游戏卡片展现	pv
    String GAMECENTER_VIDEODETAIL_CARD_CLICK="gamecenter/videodetail_card/click";//视频详情页面-下面的游戏卡片点击	uv
    String GAMECENTER_VIDEODETAIL_DOWNLOAD_CLICK="gamecenter/videodetail_download/click";//视频详情页面-下载按钮点击	uv

    String GAMECENTER_ROOM_CARD_SHOW="gamecenter/room_card/show";//直播间内游戏卡片展现	pv
    String GAMECENTER_ROOM_CARD_CLICK="gamecenter/room_card/click";//直播间内游戏卡片点击	uv

    String GAMECENTER_ROOM_BUTTON_CLICK="gamecenter/room_button/click";//直播间内游戏悬浮窗点击

    //直播间游戏插件展示
    String GAME_DISTRIBUTION_LANDSCAPE_TIPS = "pageview/room/hengping/tips";
    String GAME_DISTRIBUTION_LANDSCAPE_PANEL = "pageview/room/hengping/game";
    String GAME_DISTRIBUTION_LANDSCAPE_TIPS_CLICK = "click/room/hengping/tips";
    String GAME_DISTRIBUTION_LANDSCAPE_PANEL_CLICK = "click/room/hengping/game";
    /**
     * This key has no room segment, so it is shared by every download-complete report that uses
     * this constant.
     */
    String GAME_DISTRIBUTION_DOWNLOAD_COMPLETE = "download/complete";
    String GAME_DISTRIBUTION_LANDSCAPE_BLOCK = "pageview/room/hengping/tipsblock";
    String GAME_DISTRIBUTION_LANDSCAPE_MORE = "click/room/hengping/more";
    String GAME_DISTRIBUTION_PORTRAIT_TIPS = "pageview/room/shuping/tips";
    String GAME_DISTRIBUTION_PORTRAIT_PANEL = "pageview/room/shuping/game";
    String GAME_DISTRIBUTION_PORTRAIT_TIPS_CLICK = "click/room/shuping/tips";
    String GAME_DISTRIBUTION_PORTRAIT_PANEL_CLICK = "click/room/shuping/game";
    String GAME_DISTRIBUTION_PORTRAIT_MORE = "click/room/shuping/more";

    //多路体验发现页
    String HUYA_PAGEVIEW_POSITION                      = "pageview/position";// 沙漏 进入 既定位置（A）
    String HUYA_CLICK_POSITION                         = "click/position";// 沙漏 左右切换 既定位置（B）
    String HUYA_PAGEVIEW_PAGE                          = "pageview/page";// 沙漏 进入页面（C）

    String CLICK_VIDEOPAGE_VERTICAL_SHARE = "click/videopage/vertical/share";//点击视频竖屏模式的分享

    String CLICK_VIDEO_CATEGORY_RECORD = "Click/Video/Category/Record";  //视频列表-录屏信息流：收藏

    /**
     * 视频播放页
     */
    String CLICK_VIDEOPAGE_VIDEOLIST = "Click/VideoPage/VideoList";
    /**
     * The spelling "ADvidio" is part of the key. Changing it splits the data from earlier reports.
     */
    String CLICK_VIDEOPAGE_VIDEOLIST_ADVIDEO = "click/VideoPage/VideoList/ADvidio";
    String CLICK_VIDEOPAGE_VIDEOLIST_ADVIDEO_BUTTON = "usr/click/videopage/videolist/advidio/button";
    String CLICK_VIDEOPAGE_VIDEOLIST_VIDEO = "Click/VideoPage/VideoList/Video";
    String CLICK_VIDEO_BARRAGE_CLOSE = "Click/videopage/close";
    String CLICK_VIDEO_BARRAGE_OPEN = "Click/videopage/open";
    String CLICK_VIDEO_BARRAGE_SETTING = "Click/videopage/setting";
    String CLICK_VIDEO_CLASSIFY = "Click/Video/Classify";
    String CLICK_VIDEO_DIAPHANEITY = "Click/videopage/ diaphaneity";
    String CLICK_VIDEO_HP_SETTING_REPORT = "Click/Video-HP/Setting/Report";
    String CLICK_VIDEO_HP_SETTING_REPORT_BARRAGE_REPORT = "Click/Video-HP/Setting/ReportBarrage/Report";
    String CLICK_VIDEO_HP_SETTING_REPORT_VIDEO_REPORT = "Click/Video-HP/Setting/ReportVideo/Report";
    String CLICK_VIDEO_LANDSCAPE_BARRAGE = "Click/videopage/barrage2";
    String CLICK_VIDEO_LANDSCAPE_SEND = "Click/videopage/send2";
    String CLICK_VIDEO_LARGE_SIZE = "Click/videopage/largesize";
    String CLICK_VIDEO_LIST_DETAIL = "Click/Video/List/Details";
    String CLICK_VIDEO_LIST_REPORT = "Click/VideoList/Report";
    String CLICK_VIDEO_MEDIUM_SIZE = "Click/videopage/mediumsize";
    String CLICK_VIDEO_PAGE_BARRAGELIST = "Click/VideoPage/BarrageList";
    String CLICK_VIDEO_PAGE_BARRAGELIST_USER_NICK_NAME = "Click/VideoPage/BarrageList/UserName";
    String CLICK_VIDEO_PAGE_BARRAGLIST_LOCATION = "Click/VideoPage/BarrageList/Locate";
    String CLICK_VIDEO_PAGE_BARRAGLIST_MORE = "Click/VideoPage/BarrageList/More";
    String CLICK_VIDEO_PAGE_BARRAGLIST_REPORT = "Click/VideoPage/BarrageList/Report";
    String CLICK_VIDEO_PAGE_HORIZONTAL_ANCHOR_ABOUT_HIM = "Click/VideoPage/Horizontal/Anchor/abouthim";
    String CLICK_VIDEO_PAGE_HORIZONTAL_ANCHOR_SUBSCRIBE = "Click/VideoPage/Horizontal/Anchor/Subscribe";
    String CLICK_VIDEO_PAGE_HORIZONTAL_DEFINITION = "Click/VideoPage/Horizontal/Definition";
    String CLICK_VIDEO_PAGE_HORIZONTAL_SETTING = "Click/VideoPage/Horizontal/Setting";
    String CLICK_VIDEO_PAGE_HORIZONTAL_SETTING_BACKGROUND_PLAY = "Click/VideoPage/Horizontal/Setting/Backgroundplay";
    String CLICK_VIDEO_PAGE_HORIZONTAL_SETTING_TIMER = "Click/VideoPage/Horizontal/Setting/Timer";
    String CLICK_VIDEO_PAGE_HORIZONTAL_SETTING_VIDEO_MODE = "Click/VideoPage/Horizontal/Setting/VideoMode";
    String CLICK_VIDEO_PAGE_MONOGRAPHIC_ENTRANCE = "usr/click/videopage/monographicentrance";
    String CLICK_VIDEO_PAGE_MONOGRAPHIC_VIDEO = "usr/click/videopage/monographicvideo";
    String CLICK_VIDEO_PAGE_VERTICAL_BACK = "Click/VideoPage/Vertical/Back";
    String CLICK_VIDEO_PAGE_VERTICAL_DEFINITION = "Click/VideoPage/Vertical/Definition";
    String CLICK_VIDEO_PAGE_VERTICAL_SETTING = "Click/VideoPage/Vertical/Setting";
    String CLICK_VIDEO_PAGE_VERTICAL_SETTING_BACKGROUNDPLAY = "Click/VideoPage/Vertical/Setting/Backgroundplay";
    String CLICK_VIDEO_PAGE_VERTICAL_SETTING_FULLSCREEN_SWITCH = "Click/VideoPage/Vertical/Setting/FullScreenSwitch";
    String CLICK_VIDEO_PAGE_VERTICAL_SETTING_SHARE = "Click/VideoPage/Vertical/Setting/Share";
    String CLICK_VIDEO_PAGE_VERTICAL_SETTING_TIMER = "Click/VideoPage/Vertical/Setting/Timer";
    /**
     * This field is marked deprecated in addition to the interface itself. Its portrait
     * counterpart, CLICK_VIDEO_PORTRAIT_SEND, is not marked.
     */
    @Deprecated
    String CLICK_VIDEO_PORTRAIT_BARRAGE = "Click/videopage/barrage1";
    String CLICK_VIDEO_PORTRAIT_SEND = "Click/videopage/send1";
    String CLICK_VIDEO_RANKING = "Click/Video/Ranking";
    String CLICK_VIDEO_SMALL_SIZE = "Click/videopage/smallsize";
    String CLICK_VIDEO_SP_SETTING_REPORT = "Click/Video-SP/Setting/Report";
    String CLICK_VIDEO_SP_SETTING_REPORT_BARRAGE_REPORT = "Click/Video-SP/Setting/ReportBarrage/Report";
    String CLICK_VIDEO_SP_SETTING_REPORT_VIDEO_REPORT = "Click/Video-SP/Setting/ReportVideo/Report";
    String CLICK_VIDEO_VERTICAL_SWITCH = "Click/VideoPage/VerticalSwitch";
    String CLICK_VIDEO_VIDEOMODULAR = "Click/Video/VideoModular";
    String CLICK_VIDEO_VIDEORANK = "Click/Video/VideoRank";
    String CLICK_VIDEO_VIDEORANK_CATEGORY = "Click/Video/VideoRank/Category";
    String CLICK_VIDEO_VIDEORANK_CATEGORY_LIST = "Click/Video/VideoRank/Category/List";
    String CLICK_VIDEO_VIDEORANK_RULE = "Click/Video/VideoRank/Rule";
    String CLICK_VIDEPAGE_VIDEOLIST_CLOSEAD = "click/VideoPage/VideoList/closeAD";
    String CLICK_VIEWING_MODE_CONFIRM_POPUP = "click/viewing_mode_confirm_popup";
    String CLICK_VIEWMODE_PRIVACY_POPUP = "click/viewmode_privacy_popup";
    String CLICK_VIPRANK_NOBLE = "Click/viprank/noble";
    String CLICK_YANZHI_LIVE_NOTICE_CLOSE = "Click/YanZhi/CloseNotice";
    String CLICK_YANZHI_LIVE_NOTICE_OPEN = "Click/YanZhi/OpenNotice";
    String CLICK_YANZHI_LIVE_UNSUBSCRIBE_NO = "Click/YanZhi/UnFollow/No";
    String CLICK_YANZHI_LIVE_UNSUBSCRIBE_YES = "Click/YanZhi/UnFollow/Yes";
    String CLICK_YYTRANSFER_CATEGORY = "Click/yyTransfer/Category";
    String CLICK_YYTRANSFER_CATEGORY_CLOSE = "Click/yyTransfer/Category/Close";
    String DIALOG_FORGET_PWD = "dialog_forget_pwd";
    String DIALOG_GO_LOGIN = "dialog_go_login";
    /**
     * This short value is a tag, not a path-style event key.
     */
    String DOWN_TAG = "before";
    String DP_News = "Click/DiscoveryPage/News";
    String DP_News_NewsList = "Click/DiscoveryPage/News/NewsList";
    String DP_News_NewsList_Comment = "Click/DiscoveryPage/News/NewsList/Comment";
    String DP_RecorderVideo = "Click/DiscoveryPage/RecordedVideo";
    String EVENT_CLICK_FEED_LIST_SKILL_LABEL = "usr/click/skilllabel/userfeedpage";

    // 兑换
    String EX_CLICK = "ex_click";
    String EX_ENTER_NOT_EXCHANGE = "ex_enter_not_exchange";
    String EX_EXCHAGE = "ex_exchange";
    String EX_FAIL_INFO = "ex_fail_info";
    String EX_FAIL_REASION = "ex_fail_reasion";
    String EX_NO_MONEY_DIAGLOG = "ex_no_money_diaglog";
    String EX_RECHARGE_BUY_PACKAGE = "ex_recharge_buy_package";
    String EX_SUCCESS_PACKAGE = "ex_sucess_package";
    String FANS_RANK = "Click/DiscoveryPage/FansCircle/FansRank";

    // 帮助与反馈
    String FAQ_CLICK_FAQ = "Click/FAQ";
    String FAQ_CLICK_FAQ_BACK = "Click/FAQ/Back";
    String FAQ_CLICK_FAQ_HOTISSUE = "Click/FAQ/HotIssues";
    String FAQ_CLICK_FAQ_QUESTIONTYPES = "Click/FAQ/QuestionTypse";
    String FAQ_CLICK_FEEDBACK = "Click/Feedback";
    String FAQ_CLICK_FEEDBACK_BACK = "Click/Feedback/Back";
    String FAQ_CLICK_FEEDBACK_MYQUESTION = "Click/Feedback/MyQuestion";
    String FAQ_CLICK_FEEDBACK_PROBLEMTYPES = "Click/Feedback/ProblemTypes";
    String FAQ_CLICK_FEEDBACK_SUBMITTED = "Click/Feedback/Submitted";
    String FAQ_CLICK_QUESTIONTYPES_QUESTIONLIST = "Click/FAQ/QuestionTypse/QuestionList";
    String FAQ_PAGEVIEW_FAQ = "PageView/FAQ";
    String FAQ_PAGEVIEW_FEEDBACK = "PageView/Feedback";

    // 格式化参数：【%s、%s、%s】
    String FORMAT_CLICK_LIVE_ANCHOR_LV = "【%s、%s、%s】";
    /**
     * This has the same three-slot pattern as the constant above. The two are separate names, so
     * either can change without affecting the other.
     */
    String FORMAT_CLICK_LIVE_ANCHOR_LV_WEEKRANK = "【%s、%s、%s】";
    /**
     * These two keys differ only in their last word, App versus Party. Pick the one that matches
     * the launch source.
     */
    String FROM_THIRD_APP = "StatActiveFromThirdApp";
    String FROM_THIRD_PARTY = "StatActiveFromThirdParty";
    String GETLIVINGINFO_WITHOUT_PRESENTERUID = "getlivinginfo/withoutuid";
    String GUESS = "Guess";
    /**
     * The "times" prefix marks this as a count-style metric rather than a click.
     */
    String HOMEPAGE_ACCESS_DEPTH_TIMES = "times/homepage/accessdepth";
    String HTTP_LOAD_TIME_ALL_GAME = "http_load_time_all_game";
    String HTTP_LOAD_TIME_CATEGORY = "http_load_time_category";
    String HTTP_LOAD_TIME_GAME = "http_load_time_game";
    String HTTP_LOAD_TIME_RECOMMEND = "http_load_time_recommend";
    String HTTP_LOAD_TIME_SUBJECT = "http_load_time_subject";

    // 神镜头
    String HUYA_SJT_PLAYTIMELENGTH = "Huya/Sjt/PlaytimeLength/Andphone";
    /**
     * Each *_DESC constant in this block pairs with the constant of the same name without the
     * suffix, as a human-readable label. Rename or remove them in pairs.
     */
    String HUYA_SJT_PLAYTIMELENGTH_DESC = "直播/神镜头/观看时长/andphone";
    String HUYA_SJT_PV = "Huya/Sjt/Pv/Andphone";
    String HUYA_SJT_PV_DESC = "直播/神镜头/浏览次数/andphone";
    String HUYA_SJT_SHARE = "Huya/Sjt/Share/Andphone";
    String HUYA_SJT_SHARE_DESC = "直播/神镜头/分享次数/andphone";
    String HUYA_SJT_VV = "Huya/Sjt/Vv/Andphone";
    String HUYA_SJT_VV_DESC = "直播/神镜头/播放量/andphone";
    String HUYA_VIDEO_PAGEVIEW_VIDEOPAGE = "pageview/videopage";
    String HYSP_VIDEOPLAY_PLAY_TIME_LENGTH = "hysp/videoplay/playtimelength";
    String HY_TM_IMSI = " Imsi/HY/TM";
    /**
     * This value is a Chinese word, not an ASCII key. Keep the file's encoding as it is so the
     * bytes stay unchanged.
     */
    String INTEREST_TYPE_ACTIVITY = "活动";
}

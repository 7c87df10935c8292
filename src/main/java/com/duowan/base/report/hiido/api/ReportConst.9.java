package com.duowan.base.report.hiido.api;

/**
 * Fields declared in an interface are implicitly public, static and final, so the modifiers below
 * are redundant. Each one is a compile-time String constant, so its value is copied into every
 * class that reads it. After changing a value, recompile those classes, or they keep reporting the
 * old string.
 */
@Deprecated
public interface ReportConst {

    /**
     * Event keys in this file mix "Pageview", "PageView" and "pageview", and also "Status",
     * "State" and "status". Each string is sent as written, so changing its case or spelling makes
     * it a different key.
     */
    public final static String PLAY_LIVELIST_VIDEO_LIST = "Play/LiveList/Video/List";

    public final static String PUSH_SUBSCRIBE = "push_subscribe";
    public final static String PUSH_INFORMATION = "push_information";
    public final static String PUSH_GUESS = "push_guess";
    public final static String PUSH_FEEDBACK = "push_feedback";// 意见反馈
    public final static String PUSH_NOTICE_CL = "push_notice_cl";// 推送自己订阅的主播开播
    public final static String PUSH_NOTICE_RE = "push_notice_re";// 推送小编推荐的视频
    public final static String PAGEVIEW_PUSH_WINDOW = "Pageview/Push/Window";

    // 统计数据用参数
    public final static String SHANGJING_LIVE_LIST = "Shangjing/LiveList";
    /**
     * The value includes the year in its path. A later version of this page needs its own key
     * rather than reusing this one.
     */
    public final static String PAGEVIEW_USERCARD_2016ANNUALH5 = "Pageview/UserCard/2016AnnualH5"; // 2016虎牙年化页面， 值代表这次进入的是通过分享按钮进入还是通过个人信息卡片中的“你的年化”入口进入
    public final static String PAGEVIEW_SUBSCRIBETIPS = "Pageview/SubscribeTips"; // 用户取消订阅后的Toast提示
    public final static String PAGEVIEW_UNSUBSCRIBEMESSAGES_SETTINGTIPS = "Pageview/UnsubscribeMessages/SettingTips";
    /**
     * This key is also the leading part of PAGEVIEW_SUBSCRIBE_STAR_CARD and
     * PAGEVIEW_SUBSCRIBE_STAR_CARD_ITEM. A prefix match on it also catches those two.
     */
    public final static String PAGEVIEW_SUBSCRIBE_STAR = "PageView/Subscribe/Star"; // 订阅模块“星颜”页面
    public final static String PAGEVIEW_SUBSCRIBE_FAILED = "PageView/Subscribe/Failed";//订阅模块UI曝光监测点
    public final static String PAGEVIEW_SUBSCRIBE_TAB_RECOMMEND_LABEL = "PageView/SubscribeTab/RecommendLabel";
    public static final String PAGEVIEW_SUBSCRIBE_SETPHONE = "PageView/Subscribe/SetPhone"; // 弹出设置手机弹层
    public final static String PAGEVIEW_SUCCESS_ADD_TO_COMMON = "PageView/Success/AddToCommon"; // 添加常用手机号成功
    public final static String PAGEVIEW_UPTV_RESULT = "pageview/UpTV/Result";
    public static final String PAGEVIEW_PAYJD = "pageview/PayJd";
    public static final String PAGEVIEW_PAY_HUYA_COIN = "pageview/PayHuyab"; // 花虎牙币
    public static final String PAGEVIEW_PAYYD = "pageview/PayYd";// 移动支付
    public static final String PAGEVIEW_PAYY = "pageview/PayY";// 银联支付
    public static final String PAGEVIEW_OTHER = "pageview/Other";// 其它支付
    public static final String PAGEVIEW_VIDEOPAGE_VIDEOLIST_ADVIDEO = "pageview/VideoPage/VideoList/ADvidio";// 广告曝光统计
    public static final String PAGEVIEW_VERTICALLIVE_ANCHOR_ADVIDEO = "pageview/VerticalLive/Anchor/ADvidio";// 广告曝光统计
    public static final String PAGEVIEW_VIDEOPAGE_MATCHSCHEDULELIST = "Pageview/VideoPage/MatchScheduleList";
    public static final String PAGEVIEW_SPLASHSCREEN = "PageView/SplashScreen"; // 开机广告曝光

    public static final String RECEIVE_NOTICECENTER_SYSTEM_DEFINED_MESSAGE = "Receive/NoticeCenter/SystemDefinedMessages";
    public static final String PAGEVIEW_WINDOWSWITCHPOPUP = "PageView/WindowSwitchPopup";
    public static final String STATUS_HUYALETTERTOOFAST = "Status/HuyaLetterTooFast";

    public static final String PAGEVIEW_PHONESHOWLIVE = "Pageview/PhoneShowLive";// 手机秀场页面
    public static final String PAGEVIEW_PHONE_SHOW_LIVE_INTERACTIVE1 = "Pageview/PhoneShowLive/interactive1";
    public static final String PAGEVIEW_PHONE_SHOW_LIVE_INTERACTIVE2 = "Pageview/PhoneShowLive/interactive2";
    public static final String PAGEVIEW_YANZHI_LIVE_INTERACTIVE1 = "Pageview/YanzhiLive/interactive1";
    public static final String PAGEVIEW_YANZHI_LIVE_INTERACTIVE2 = "Pageview/YanzhiLive/interactive2";
    public static final String PAGEVIEW_VERTICAL_LIVE_INTERACTIVE = "Pageview/VerticalLive/interactive";
    public static final String PAGEVIEW_VERTICALLIVE_INTERACTIVE1 = "Pageview/VerticalLive/interactive1";
    public static final String PAGEVIEW_VERTICALLIVE_INTERACTIVE2 = "Pageview/VerticalLive/interactive2";

    public static final String PAGEVIEW_VERTICALLIVE_NOTLIVE = "pageview/verticallive/notlive";//竖屏直播间未开播
    public static final String PAGEVIEW_VERTICALLIVE_NOTLIVE_RECLIVECARD = "pageview/verticallive/notlive/reclivecard";//竖屏直播未开播界面-推荐直播的卡片
    public static final String PAGEVIEW_VERTICALLIVE_NOTLIVE_SUBSCRIBETIPS = "pageview/verticallive/notlive/subscribetips";//竖屏直播未开播界面-取消订阅成功后的提示

    /**
     * The switch state is sent as the literal "on" or "off". A reader that matches these exact
     * lowercase words sees a different spelling as a different state.
     */
    public final static String SET_SWITCH_ON = "on"; // 开关开
    public final static String SET_SWITCH_OFF = "off"; // 开关关

    public static final String PAGEVIEW_VERTICALLIVE_CHAT_COLOR_INFOALERT = "Pageview/VerticalLive/Chat/Color/InfoAlert";//用户第一次选取消息颜色后的弹窗提醒

    /**
     * These two keys use the lowercase "usr/preview" form with hyphenated segments. Their form is
     * unlike the rest of the file, so don't adjust them to match the others.
     */
    public final static String PREVIEW_WATCH_TOGETHER_VIP_FROM_CINEMA= "usr/preview/room/discoverypage-yiqikanviplist";
    public final static String PREVIEW_WATCH_TOGETHER_VIP_FROM_CLASSIFICATION = "usr/preview/yiqikanviplist/yiqikan-yiqikanviplist";

    /**
     * This key is all lowercase, like the deep link key further down.
     */
    public static final String STATUS_CHECK_COMMAND = "status/checkcommand"; // 检查指令成功通路

    //刷新直播
    public static final String REFRESH_LIVE = "RefreshLive";
    /**
     * This holds the same text, "off", as SET_SWITCH_OFF. Code comparing by value cannot tell the
     * two apart, so a check for one also matches the other.
     */
    public static final String RIGHT_TAG = "off";// 右侧标签

    /**
     * The constant name says 4G, but the key sent is "Status/3g4gautoplay". Renaming the constant
     * leaves the key unchanged.
     */
    public static final String STATUS_4G_AUTO_PLAY = "Status/3g4gautoplay";
    public final static String PAGE_VIEW_LOGIN_PRIVACY_DIALOG = "PageView/Login/Privacy/Dailog"; // 隐私政策弹层

    public static final String SLEEP_ON = "sleep_on";//打开定时关闭
    public static final String SLEEP_OFF = "sleep_off";//取消定时关闭
    public static final String SLEEP_SET_TIME = "sleep_set_time";//开始计时
    public static final String SLEEP_CHANGE_TIME = "sleep_change_time";//修改计时
    public static final String SLEEP_RESET_TIME = "sleep_reset_time";//重新设置时间
    public static final String SLEEP_CANCEL_RESET = "sleep_cancel_reset";//取消重新设置
    public static final String SLEEP_FINISH = "sleep_finish";//时间到
    public static final String SLEEP_PROTECT = "sleep_protect";//保护

    public static final String SPEECH_INPUT = "Click/HorizontalLive/Magazine/VoiceInput";//语音输入
    public static final String SPEECH_INPUT_CANCEL = "Click/HorizontalLive/Magazine/VoiceInput/Cancel";//取消语音输入
    public static final String SPEECH_INPUT_SEND = "Click/HorizontalLive/Magazine/VoiceInput/Send";//语音输入发送
    public static final String SPEECH_SUCCESS = "Success/VoiceInput";//语音输入成功

    public static final String SOFT_MODE = "softCode"; //软键盘模式

    public static final String REFRESH_PAGE = "Refresh/Page";
    public static final String STATUS_DEFINITION_SHANGJING = "Status/Definition/Shangjing";
    public static final String STATUS_CLASSIFY_SHANGJING = "Status/Classify/Shangjing";
    /**
     * The name reads SHANGING, but the value uses the same "Shangjing" spelling as the lines
     * around it. Searching the sent data by the name's spelling finds nothing.
     */
    public static final String STATUS_ENCODING_SHANGING = "Status/Encoding/Shangjing";
    public static final String STATUS_HORIZONTALORVERTICAL_SHANGJING = "Status/HorizontalOrVertical/Shangjing";

    public static final String STATUS_BACKGROUNDPLAY = "Status/BackgroundPlay";
    public static final String STATUS_FIRST_START_UP = "Status/firststartup";

    public static final String STATUS_HORIZONTAL_LIVE_CURRENT_VIDEOSTREAM = "Status/HorizontalLive/CurrentVideoStream";
    /**
     * The names here spell LIEV and are kept as they stand. Their values begin with
     * "Status/HorizontalLive", like the other horizontal live keys.
     */
    public static final String STATUS_HORIZONTAL_LIEV_ARLIVE_LOADING = "Status/HorizontalLive/ARLive/DemoLoading";
    /**
     * This key extends the loading key above with "/LoadingSuccess". The two differ only by that
     * suffix, so a prefix match on the loading key also counts successes.
     */
    public static final String STATUS_HORIZONTAL_LIEV_ARLIVE_LOADING_SUCCESS = "Status/HorizontalLive/ARLive/DemoLoading/LoadingSuccess";

    public static final String STATUS_HORIZONTAL_LIVE_ARLIVE_RECORD_UNSUCCESS = "Status/HorizontalLive/ARLive/RecordUnsuccess";

    public static final String STATUS_HORIZONTAL_LIVE_ARLIVE_RECORD_SUCCESS = "Status/HorizontalLive/ARLive/RecordSuccess";

    public static final String STATUS_HORIZONTAL_LIVE_ARLIVE_PLANE_SUCCESS = "Status/HorizontalLive/ARLive/Plane/PlaneSuccess";

    public static final String STATUS_HORIZONTAL_LIVE_RECORD_FAIL = "Status/HorizontalLive/RecordFail";
    public static final String STATUS_HORIZONTAL_LIVE_RECORD_SUCCESS = "Status/HorizontalLive/RecordSuccess";

    public static final String STATUS_HORIZONTAL_LIVE_ARLIVE_SWITCHDEMO_SWITCHSUCCESS = "Status/HorizontalLive/ARLive/SwitchDemo/SwitchSuccess";

    public static final String STATE_MY_SET_FORENOTICETIPS = "State/My/Set/ForenoticeTips";

    public static final String STATUS_NOTIFICATIONSWITCH = "Status/NotificationSwitch";

    public static final String STATUS_MY_SET_SUBSCRIBENOTIFICATION = "Status/My/Set/SubscribeNotification";
    public static final String STATUS_MY_SET_NOTICECENTERWARN = "Status/My/Set/NoticeCenterWarn";

    public static final String STATUS_COMMONTIPS_SETTING = "Status/CommonTips/Setting";

    public static final String STATUS_BACKGROUNDPLAY_ABTEST = "Status/BackgroundPlayABTest";

    public static final String STATUS_INSTALLATIONTV_DOWNLOAD = "Status/InstallationTV/Download";
    public static final String STATUS_LIVE_UNSUBSCRIBE = "Status/Live/UnSubscribe";

    /**
     * This is the only constant whose name is not in upper case. Renaming it means editing every
     * place that uses it, but the value "portrait" stays as it is.
     */
    public static final String Portrait = "portrait";

    /**
     * These are the four barrage values, "open", "less", "close" and "invalid". They are sent as
     * parameter values, not as event keys.
     */
    public static final String PARAM_BARRAGE_OPEN = "open";
    public static final String PARAM_BARRAGE_LESS = "less";
    public static final String PARAM_BARRAGE_CLOSE = "close";
    public static final String PARAM_BARRAGE_INVALID = "invalid";

    public static final String SPLASH_CLICK = "Click/SplashScreen";

    public static final String RESET_GET_CODE = "reset_get_code";
    public static final String RESET_RESEND_CODE = "reset_resend_code";
    public static final String RESET_CLICK_DONE = "reset_click_done";
    public static final String RESET_SHOW_PWD = "reset_show_pwd";
    public static final String RESET_HIDE_PWD = "reset_hide_pwd";

    public static final String REGISTER_ENTRY = "register_entry";
    public static final String REGISTER_GET_CODE = "register_get_code";
    public static final String REGISTER_RESEND_CODE = "register_resend_code";
    public static final String REGISTER_CLICK_DONE = "register_click_done";
    public static final String REGISTER_SHOW_PWD = "register_show_pwd";
    public static final String REGISTER_HIDE_PWD = "register_hide_pwd";
    public static final String REGISTER_FAIL = "register_fail";
    public static final String REGISTER_SUCCEED = "register_succeed";

    public static final String RESET_PWD_ENTRY = "reset_pwd_entry";
    public static final String RESET_PWD_FAIL = "reset_pwd_fail";
    public static final String RESET_PWD_SUCCEED = "reset_pwd_succeed";

    //虎牙号修改确认窗口曝光点
    public static final String STATUS_MODIFY_HUYA_ID_RESULT = "Status/My/PersonalInfo/hyid/Modify/ConfirmWindow/Confirm";

    /**
     * The lock state is reported as "locked", with no matching "unlocked" constant defined here.
     * Any other state must be written out where it is used.
     */
    public static final String STATUS_LOCK = "locked";//锁屏

    /**
     * This timing key and the three timing keys near the end all start with "time/". They name
     * durations rather than page views.
     */
    public static final String SPLASHSCREEN_TIME = "time/splashscreen";//启动页到主界面

    public static final String PAGE_VIEW_MY_ACCOUNT_SECURITY = "PageView/my/accountSecurity";
    public static final String PAGE_VIEW_ACCOUNT_SECURITY_TIPS = "PageView/AccountSecurityTips";//个人信息安全警告框
    public static final String STATUS_MY_SET_QUIZRESULTS = "Status/My/Set/QuizResults";
    public static final String PAGE_VIEW_ANONYMOUS = "PageView/AnonymousLogon";

    //搜索
    public static final String SEARCH_MORE_SVIDEO = "search_more_svideo";
    public static final String SEARCH_VIEW_SVIDEO = "search_view_svideo";
    public static final String SEARCH_CLICK_SEARCH = "search_start_search";
    /**
     * Unlike the underscore-style search keys around it, this one uses a slash and a hyphen.
     */
    public static final String SHOW_SECOND_CALENDAR = "show/searchpage-calendar";
    public static final String PAGEVIEW_SEARCH_ALL_MODULE = "PageView/Search/All/Module";
    public static final String PAGEVIEW_SEARCH_RECOMMEND = "PageView/Search/Recommend";
    public static final String PAGEVIEW_SEARCH_VIDEO_MODULAR = "PageView/Search/VideoModular";
    public static final String PAGEVIEW_SEARCH_MYHISTORY_MORE = "PageView/Search/MyHistory/More";
    public static final String PAGEVIEW_SEARCH_MATCH_MODULE = "pageview/search/result/MatchModule";
    public static final String PAGEVIEW_SEARCH_GAME_TEMPLATE = "PageView/Search/GameTemplate";
    public static final String PAGEVIEW_SEARCH_ANCHOR_TEMPLATE = "PageView/Search/AnchorTemplate";
    public static final String PAGEVIEW_SEARCH_VIDEO_TAB_MODULAR = "PageView/Search/VideoTab/Modular";
    public static final String PAGEVIEW_VIDEOMODULAR_LIST = "PageView/VideoModular/List";
    public static final String PAGEVIEW_VIDEO_VIDEOMODULAR = "PageView/Video/VideoModular";

    // 列表滑动
    public static final String SLIDE_CATEGORYPAGE_LISTSWITCH = "slide/categorypage/listswitch";
    public static final String SLIDE_HORIZONTALLIVE_NOTLIVE_RECLIVECARD = "slide/horizontallive/notlive/reclivecard";
    public static final String SLIDE_LIVELIST_VIDEOMODULAR_LIST = "Slide/LiveList/VideoModular/List";
    public static final String SLIDE_SEARCH_ALL_USER_VIDEOLIST = "Slide/Search/All/User/VideoList";
    public static final String SLIDE_SEARCH_ALL_USER_VIDEOMODULARLIST = "Slide/Search/All/User/VideoModularList";
    public static final String SLIDE_VERTICALLIVE_NOTLIVE_RECLIVECARD = "slide/verticallive/notlive/reclivecard";

    public static final String PAGE_VIEW_ACTIVITY_BANNER = "PageView/Activity/Banner";

    //举报类型
    public static final String REPORT_TPYE_ANCHOR = "主播";
    public static final String REPORT_TPYE_AUTHOR = "视频作者";

    public static final String PAGE_VIEW_DISCOVEY_PAGE_BANNER = "PageView/DiscoveryPage/Banner";

    //-----------------------------------------
    //     个人订阅       -start-
    //-----------------------------------------
    // 快捷方式
    public static final String SHORTCUT_TIPS_YES = "Click/ShortcutTips/Yes";
    public static final String SHORTCUT_TIPS_NO = "Click/ShortcutTips/No";
    public static final String SHORTCUT_LANDSCAPE_CREATE = "Click/HorizontalLive/CreateShortcut";
    // 订阅
    public final static String PAGE_VIEW_SUBSCRIBE = "PageView/Subscribe";
    public final static String PAGE_VIEW_SUBSCRIBE_ALL_SUBSCRIBE = "PageView/Subscribe/AllSubscribe";
    public final static String PAGE_VIEW_SUBSCRIBE_REFRESH_TIPS = "PageView/Subscribe/RefreshTips";
    public final static String PAGE_VIEW_SUBSCRIBE_NOT_LIVE_LIST = "PageView/Subscribe/NotLive/List";
    public final static String PAGE_VIEW_SUBSCRIBE_MOMENTS = "PageView/Subscribe/Moments";
    public final static String PAGE_VIEW_SUBSCRIBE_MOMENTS_RED_DOT = "PageView/Subscribe/Moments/RedDot";
    public final static String PAGEVIEW_SUBSCRIBE_STAR_CARD = "PageView/Subscribe/Star/Card";
    public final static String PAGEVIEW_SUBSCRIBE_STAR_CARD_ITEM = "PageView/Subscribe/Star/Card/Item";
    public final static String PAGE_VIEW_SUBSCRIBE_RED_DOT = "PageView/Subscribe/RedDot";
    public final static String PAGEVIEW_SUBSCRIBE_MOMENTS_HOTVIDEO = "PageView/Subscribe/Moments/HotVideo";
    /**
     * This key is lowercase, while the subscribe keys above start with "PageView/Subscribe". It
     * does not share their prefix.
     */
    public static final String PAGE_VIEW_LIVE_SUBSCRIBE_TIPS = "pageview/live/subscribetips";    // 个人主页未开播房间的取消订阅Toast
    // 主播页
    public static final String PAGE_VERTICAL_LIVE_ANCHOR = "PageView/VerticalLive/Anchor";
    public static final String PAGEVIEW_VERTICALLIVE_ANCHOR_MOMENTTAB_HOTVIDEO = "PageView/VerticalLive/Anchor/MomentTab/HotVideo";
    // 设置
    public static final String STATE_MY_SET_MOMENTS = "State/My/Set/Moments";
    public static final String STATE_MY_SET_SUBSRIBESWITCH = "State/My/Set/SubsribeSwitch";
    public static final String STATE_MY_SET_NEWS_NEWFANSWITCH = "State/My/Set/News/NewfanSwitch";

    public static final String PAGE_VIEW_SHANGJING_VIDEO = "PageView/Shangjing/Video";
    public static final String PAGE_VIEW_VIDEO_LIST = "PageView/Video/List";

    //-----------------------------------------
    //     个人订阅       -end-
    //-----------------------------------------

    public final static String PAGEVIEW_VODEOPAGE_NEXTTIPS = "PageView/VideoPage/NextTips";//片尾下一个视频的提示窗口

    /**
     * The constant name begins with PAGEVIEW, but its value is a "Click/" key.
     */
    public final static String PAGEVIEW_NOTLIVE_LIVETIPS_SET_SUCCESS_I_KNOW = "Click/NotLive/LiveTips/SetSuccess/IKnow";

    // 动态编辑器按钮点击
    public final static String PUBLISHER_HY_EMOJI_BTN_CLICK = "click/momenteditor/emoji";
    public final static String PUBLISHER_IMAGE_BTN_CLICK = "click/momenteditor/album";
    public final static String PUBLISHER_LUCKY_BTN_CLICK = "click/momenteditor/luckydraw";
    public final static String PUBLISHER_TOPIC_BTN_CLICK = "click/momenteditor/tags";

    public final static String PUGC_MODEL_PV = "broadcast/model/pv";
    public final static String PUGC_BANNER1_PV = "broadcast/banner1/pv";
    public final static String PUGC_BANNER2_PV = "broadcast/banner2/pv";

    //首屏关注按钮点击
    public final static String PUGC_MODEL_FOLLOW_CLICK = "broadcast/model/follow/click";
    //主播介绍，头像点击
    public final static String PUGC_MODEL_JUMP_CLICK = "broadcast/model/jump/click";
    //Banner点击
    public final static String PUGC_BANNER1_CLICK = "broadcast/banner1/click";
    public final static String PUGC_BANNER2_CLICK = "broadcast/banner2/click";

    public final static String PAGE_VIEW_VERTICAL_LIVE_GET_BEANS_ENTRANCE_BUSINESS_BOX = "PageView/VerticalLive/GetBeansEntrance/businessbox";//竖屏直播间获取钻石入口
    public final static String PAGE_VIEW_MOBILE_LIVE_GET_BEANS_ENTRANCE_BUSINESS_BOX = "PageView/shangjing/GetBeansEntrance/businessbox";//手播获取钻石入口
    public final static String PAGE_VIEW_HORIZONTAL_LIVE_GET_BEANS_ENTRANCE_BUSINESS_BOX = "PageView/HorizontalLive/GetBeansEntrance/businessbox";//直播间点击获取钻石功能入口

    public final static String PAGE_VIEW_LIVE_ROOM_LIVE_LIST_OPEN = "pageview/horizontallive/rank/livelist/open";//横屏直播间打开更多直播
    public final static String PAGE_VIEW_LIVE_ROOM_LIVE_LIST_CLOSE = "pageview/horizontallive/rank/livelist/close";//横屏直播间关闭更多直播
    /**
     * These two values, "Empty" and "Information", are capitalised. The other parameter values in
     * this file are lowercase, and matching is exact.
     */
    public final static String PARAM_HORIZONTAL_LIVE_MIC_LIST_EMPTY = "Empty";
    public final static String PARAM_HORIZONTAL_LIVE_MIC_LIST_INFORMATION = "Information";
    public final static String PUSH_RECEIVE = "Push/Receive";
    /**
     * From here down to PUSH_PARAMS_PUSH_ID, the constants are parameter names attached to push
     * events, not event keys.
     */
    public final static String PUSH_PARAMS_APP_STATUS = "appstatus";
    public final static String PUSH_PARAMS_SYS_STATUS = "sysstatus";
    public final static String PUSH_PARAMS_MOMENT = "moment";
    public final static String PUSH_PARAMS_TYPE = "type";
    public final static String PUSH_PARAMS_MSG = "msg";
    public final static String PUSH_PARAMS_TITLE = "title";
    public final static String PUSH_PARAMS_CONTEXT = "context";
    public final static String PUSH_PARAMS_URL = "url";
    public final static String PUSH_PARAMS_PUSH_CLICK = "pushclick";
    public final static String PUSH_PARAMS_PUSH_TYPE = "pushtype";
    public final static String PUSH_PARAMS_SUBSCRIBE_NOTICE = "subscribenotice";
    public final static String PUSH_PARAMS_REDDOTS = "reddots";
    public final static String PUSH_PARAMS_CATALOG = "catalog";
    public final static String PUSH_PARAMS_IMGURL = "imgurl";
    public final static String PUSH_PARAMS_IMAGE = "image";
    public final static String PUSH_PARAMS_DURATION = "duration";
    public final static String PUSH_PARAMS_ACTIVE = "push_active";
    /**
     * "push_id" here and "pushid" below are two distinct keys. Data sent under one is not found
     * under the other.
     */
    public final static String PUSH_PARAMS_PUSH_ID = "push_id";

    public final static String PUSH_PARAMS_PUSHID = "pushid";
    /**
     * The digits are part of the key and are sent exactly as written.
     */
    public final static String RECHARGE_YCOIN = "recharge10159";
    /**
     * "bounce" and "killed" are values for the status parameters above, not parameter names.
     */
    public final static String PUSH_VALUE_BOUNCE = "bounce";
    public final static String PUSH_VALUE_KILLED = "killed";

    public static final String RECORD_SHARE = "RecordShare";
    /**
     * These two keys are in upper case with underscores, unlike the path-style keys elsewhere.
     * They must be sent exactly like this.
     */
    public static final String RECORD_PREVIEW_SUCCESS = "RECORD_PREVIEW_SUCCESS";
    public static final String RECORD_PREVIEW_FAILED = "RECORD_PREVIEW_FAILED";

    /**
     * "Video" and "GIF" are the two preview types, sent as values. Matching is case-sensitive.
     */
    public static final String RECORD_PREVIEW_VIDEO = "Video";
    public static final String RECORD_PREVIEW_GIF = "GIF";
    /**
     * The cancel values are Chinese labels, not codes. Changing the label text changes the value
     * that gets reported.
     */
    public static final String RECORD_PREVIEW_CANCEL_SHARE = "完成";
    public static final String RECORD_PREVIEW_CANCEL_UPLOAD = "上传视频";
    public static final String SEND_GIFT = "SendGift";
    public static final String SEND_HOT_WORD = "Click/HorizontalLive/HotWords/Send";

    //-----------------------------------------
    //          上江 互动 页面           -start-
    //-----------------------------------------
    public final static String SHANGJING_HUYA_NO1_MARQUEE = "Shangjing/HuyaNo1/Marquee";//上江-互动-虎牙第一跑马灯
    public final static String SHANGJING_HUYA_NO1_BANNER = "Shangjing/HuyaNo1/Banner";//上江-互动-虎牙第一banner
    public final static String SHANGJING_GIFTVOTING_BANNER = "Shangjing/GiftVoting/Banner";//上江-互动-礼物投票banner
    public final static String SHANGJING_IDOLLIST_ANCHOR = "Shangjing/IdolList/Anchor";  //上江-互动-偶像排行主播
    public final static String SHANGJING_UPSHIP_SHIPLAMP = "Shangjing/Upship/Shiplamp";
    public final static String SHANGJING_MICROPHONE = "Shangjing/Microphone";
    //-----------------------------------------
    //          上江 互动 页面           -end-
    //-----------------------------------------

    // --------------------
    // ----- Deep link -----
    // --------------------
    public static final String STATUS_DEEPLINK_OPEN = "status/deeplinkopen";

    /**
     * These three values are Chinese text used as names. Only SHANGJING_TREASURE_MAP_BANNER below
     * is a path-style key.
     */
    public final static String STAR_SHOW_HUYA_NO1_BANNER = "虎牙一号横幅";
    public final static String STAR_SHOW_HUYA_NO1_BARRAGE = "虎牙一号公屏消息";
    public static final String STAR_SHOW_TREASURE_MAP_BANNER = "藏宝图横幅";
    public final static String SHANGJING_TREASURE_MAP_BANNER = "Shangjing/TreasureMap/Banner";

    // -----------------------------------------
    //                 启动页事件
    // -----------------------------------------
    public final static String SPLASHSCREEN_DOWNLOAD = "download/splashscreen";                     //启动页下载
    public final static String SPLASHSCREEN_DOWNLOAD_STATE = "download/splashscreen/state";         //启动页下载的状态
    /**
     * The "empty" case means the launch screen used a local image instead of a downloaded one.
     */
    public final static String SPLASHSCREEN_TIME_EMPTY = "time/splashscreen/empty";                 //启动页采用本地图片
    public final static String SPLASHSCREEN_REQ = "req/splashscreen";                               //请求启动页
    public final static String SPLASHSCREEN_TIME_DOWNLOAD = "time/download/splashscreen";           //下载启动页耗时
    public final static String SPLASHSCREEN_TIME_REQ = "time/req/splashscreen";                     //请求耗时
}

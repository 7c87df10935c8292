package com.duowan.base.report.hiido.api;

/**
 * @Deprecated 这个静态类定义了与打点事件类型相关的所有常量，需要打点的地方对应传入以下定义好的key。
 */
@Deprecated
public interface ReportConst {



    /**
     * Every field in this interface is implicitly public static final. String literals are
     * compile-time constants, so callers compile the text directly into their own code. Renaming a
     * value changes the key sent in already-built callers only after they are rebuilt.
     */
    String LIVE_AD_PLUGIN_PAGEVIEW = "pageview/LiveAdPlugin";//详情页曝光
    String LIVE_AD_PLUGIN_FOLD_CLICK = "click/LiveAdPlugin/fold";//详情页内部折叠按钮点击
    String LIVE_AD_PLUGIN_CLICK = "click/LiveAdPlugin";//水晶鞋详情页点击事件
    String LIVE_AD_PLUGIN_TIME = "time/LiveAdPlugin";//详情页驻留
    String LIVE_AD_INSTALL = "sys/installend/liveadplugin/liveroom";//广告安装
    String LIVE_AD_DOWNLOAD_COMPLETE = "sys/downloadend/liveadplugin/liveroom";//广告下载完成
    String LIVE_AD_PLUGIN_PAGEVIEW_LATE = "pageview/LiveAdPlugin/late";//玩家打开大图时文字动画已经finished
    String LIVE_AD_DOWNLOAD_START = "usr/downloadstart/liveadplugin/liveroom";//广告下载开始
    String LIVE_AD_REQUEST_VERTICAL = "sys/request/xfqad/verticallive";//竖屏广告请求
    String LIVE_AD_RECEIVE_VERTICAL = "sys/receive/xfqad/verticallive";//竖屏广告收到响应
    String LIVE_AD_REQUEST_HORIZONTALLIVE = "sys/request/xfqad/horizontallive";//横屏广告请求
    String LIVE_AD_RECEIVE_HORIZONTALLIVE = "sys/receive/xfqad/horizontallive";//横屏广告收到响应



    /**
     * These values have no slash-separated path, unlike most keys in this file.
     */
    String LIVE_SHARE_VERTICAL = "LiveShareVertical";
    String LIVE_SHARE_HORIZONTL = "LiveShareHorizontal";

    /**
     * Keys are compared as exact strings. Prefixes in this file mix "Click", "click", "PageView",
     * "Pageview" and "pageview". Changing the case of one produces a different event key.
     */
    String MagazineShowCount = "Click/HorizontalLive/Magazine/Appearance";
    //编辑栏出现
    String MagazineEditAppearance = "Click/HorizontalLive/MagazineEdit/Appearance";
    //人为编辑弹幕并更新
    String MagazineEditUpdateSave = "Click/HorizontalLive/MagazineEdit/EditAndSave";
    //通过编辑栏发送弹幕
    String MagazineEditSend = "Click/HorizontalLive/Magazine/SendByEdit";
    //发送弹幕按钮被点击
    String MagazineSend = "Click/HorizontalLive/Magazine/Send";
    /**
     * Unlike the slash-separated event paths around it, this value and the next use underscore
     * form. They read as field names attached to an event, not as events.
     */
    String MagazineSendTime = "magazine_duration";
    String MagazineSendContent = "magazine_content";
    //弹幕不展示，通过左按钮切换出一条
    String MagazineLeftClick = "Click/HorizontalLive/Magazine/Left";
    //弹幕不展示，通过右按钮切换出一条
    String MagazineRightClick = "Click/HorizontalLive/Magazine/Right";
    //弹幕不展示，通过上按钮切换出一条
    String MagazineUpClick = "Click/HorizontalLive/Magazine/Up";
    //弹幕不展示，通过下按钮切换出一条
    String MagazineDownClick = "Click/HorizontalLive/Magazine/Down";
    //放弃辑栏
    String MagazineCanncel = "Click/HorizontalLive/Magazine/Cancel";

    /**
     * This value is a short tag, not an event path.
     */
    String LEFT_TAG = "on";

    /**
     * 活动页被显示，设置为pageView打点，并在客户端上报
     */
    String PAGEVIEW_ACTIVITY = "Pageview/Activity";

    //html活动页详情点击客户端打点
    String PAGEVIEW_ACTIVITY_PUSH = "PageView/Activity/Push";
    //html活动启动弹窗展示
    String PAGEVIEW_ACTIVITY_STARTPOP = "PageView/Activity/StartPop";
    //通知栏弹窗被显示
    String PAGEVIEW_ACTIVITY__NOTIFICATIONPOP = "PageView/Activity/NotificationPop";

    /**
     * 登录相关
     * 字段key
     */
    String KEY_LOGIN_PRIVACY_SELECTED_STATUS = "SelectedStatus";
    /**
     * 新登录相关
     * 登录界面 登录点击量
     */
    String NEW_CLICK_LOGIN = "ClickedNum/Login";
    /**
     * 新登录相关
     * 登录界面 忘记密码点击量
     */
    String NEW_CLICK_RESET = "Click/ForgetPassword";
    /**
     * 新登录相关
     * 登录界面 注册点击量
     */
    String NEW_CLICK_REGISTER = "ClickedNum/PhoneRegister";
    /**
     * 新登录相关
     * 登录结果
     */
    String NEW_STATUS_LOGIN_RESULT = "Status/Login/Huya";
    /**
     * 新登录相关
     * 注册结果
     */
    String NEW_STATUS_REGISTER_RESULT = "Status/PhoneRegister";
    /**
     * 新登录相关
     * 忘记密码结果
     */
    String NEW_STATUS_RESET_RESULT = "Status/FindPassword";
    /**
     * 新登录相关
     * 登录用户
     */
    String NEW_STATUS_LOGIN_USER = "Status/LoginUsers";

    /**
     * 直播间横竖屏切换时用inStructionSet字段上报到hyido上进行分析
     */
    String InstructionSet = "instructionSet";

    /**
     * 直播间横竖屏切换时的inStructionSet字段值取决于：OpenGL是否 && OES && MediaCodec
     */
    String OpenGL = "openGL";

    /**
     * openGl具备的能力
     */
    String OES_EGL_image_external = "GL_OES_EGL_image_external";

    /**
     * 标识toggle按钮是否打开，OpenGL && OES && MediaCodec 成功，上报
     */
    String OMXSwitch = "omxswitch";

    /**
     * 硬件解码模式取值
     */
    String OMX_MODE = "hardCode";

    /**
     * The result is carried as the string "1" or "0", not as a boolean or int. Whatever receives
     * it sees text.
     */
    String JOIN_TEST_SUCCESS = "1";
    String JOIN_TEST_FAIL = "0";


    String LENGTH_SHANGJING_VIDEO = "Length/Shangjing/Video";
    String LENGTH_ENTER_LIVE = "Length/Click/Enterlive";
    String KEY_VIDEOPAGE_QUICKPLAY_CLICK = "Click/VideoPage/Horizontal/Settings/QuickPlay";

    /********************************
     *
     *
     *
     *
     *  视频上报
     * *
     *
     *
     ********************************/
    String MediaVideoLoadTimeWifi = "media_video_load_time_wifi";
    /**
     * The network-type keys below differ only in their suffix. MediaVideoLoadTime3GAND4G is a
     * separate key, not a union that the 3G and 4G keys also feed.
     */
    String MediaVideoLoadTimeNotWifi = "media_video_load_time_not_wifi";
    String MediaVideoLoadTimeUnknown = "media_video_load_time_unknown";
    String MediaVideoLoadTime2G = "media_video_load_time_2G";
    String MediaVideoLoadTime3G = "media_video_load_time_3G";
    String MediaVideoLoadTime4G = "media_video_load_time_4G";
    String MediaVideoLoadTime3GAND4G = "media_video_load_time_3G_4G";
    /**
     * 40000 milliseconds is 40 seconds. Being an interface field, this int is implicitly public
     * static final, and as a compile-time constant it is inlined into calling classes. Changing it
     * only takes effect in callers that are recompiled.
     */
    int MediaVideoLoadTimeMaxMillis = 40000;

    String PAGEVIEW_LARGEPAY = "PageView/LargePay";
    String PAGEVIEW_CLOSENOTIFICATIONORNOTPOPUP = "PageView/CloseNotificationOrNotPopup";

    String PAGEVIEW_MY_REDDOT = "Pageview/My/RedDot";
    String PAGEVIEW_MY = "Pageview/My";

    String PAGEVIEW_LIVEPUSHSWITCHPOPUP = "Pageview/LivePushSwitchPopup";
    String PAGEVIEW_NOTIFICATIONSWITCHPOPUP = "Pageview/NotificationSwitchPopup";
    String PAGEVIEW_NOTIFICATIONSWITCHCLOSEPOPUP = "Pageview/NotificationSwitchClosePopup";

    String PAGEVIEW_NOTIFICATIONSWITCHGIF = "Pageview/NotificationSwitchGif";
    String PAGEVIEW_NOTICECENTERBAR = "Pageview/NoticeCenterBar";

    //我的 - 登录模块
    //我的 - 登录模块 登录PV
    String PAGEVIEW_MY_LOGIN = "PageView/My/Login";
    //我的 - 登录模块 登录成功PV
    String PAGEVIEW_MY_LAUNCH = "PageView/My/Launch";
    //我的 - 设置PV
    String PAGEVIEW_MY_SETTING = "PageView/My/Set";
    //历史记录浮层
    String PAGEVIEW_MY_MYSUBSCRIBEOUTLIST = "PageView/My/MysubscribeOutlist";

    //个人信息
    String PAGEVIEW_MY_INFOPANEL = "Pageview/My/InfoPanel";
    //个人信息 - 直播状态切换
    String PAGEVIEW_MY_INFOPANEL_TIP = "Pageview/My/InfoPanelTip";

    String PAGEVIEW_ENTERTAINMENT_COLUMN = "PageView/Entertainment/Column";

    String PAGEVIEW_ENTERTAINMENT = "PageView/Entertainment";

    String PAGEVIEW_COMMONTIPS = "PageView/CommonTips";
    String PAGEVIEW_FANLIST_TIP = "Pageview/Fanlist/Tip";

    /**********************************
     *
     * 导航栏首页
     *
     *
     **********************************/
    //xx分类页面展开
    String PAGEVIEW_CATEGORYPAGE_EXPANSION = "PageView/CategoryPage/Expansion";

    /**********************************
     *
     * 分类顶部tab页:推荐分类(默认)
     *
     *
     **********************************/
    //我的分类对应的频道页展示上下线相关日志,暂无点击
    String PAGEVIEW_CATEGORYPAGE_RECOMMENDCLASS = "PageView/CategoryPage/RecommendClass";
    //xx分类页面其他栏目模块对应的页面展示上下线相关日志,点击对应栏目
    String PAGEVIEW_CATEGORYPAGE_OTHERCOLUMN = "pageview/CategoryPage/OtherColumn";
    //xx分类页面点击收起
    String PAGEVIEW_CATEGORYPAGE_PACKUP = "PageView/CategoryPage/packUp";
    //分类搜索框搜索结果为已有栏目模块对应的页面展示上下线相关日志,点击搜索框输入的栏目
    String PAGEVIEW_CATEGORYPAGE_COMMONEDIT_SEARCHSUCCESS = "PageView/CategoryPage/CommonEdit /SearchSuccess";
    //分类搜索框搜索结果为已有栏目模块对应的页面展示上下线相关日志,点击搜索框输入的栏目
    String PAGEVIEW_CATEGORYPAGE_SEARCH_SUCCESS = "PageView/CategoryPage/SearchSuccess";

    /************************************
     *
     * 首页
     *
     ************************************/
    String PAGEVIEW_INTEREST_ALL = "PageView/Interest/All";
    /**
     * These values are written as Unicode escapes. Java resolves them at compile time, so the
     * constant holds the decoded characters, not the backslash text.
     */
    String INTEREST_TYPE_LIVE = "\u76f4\u64ad";
    String INTEREST_TYPE_VIDEO = "\u89c6\u9891";

    String MYSUBSCRIBEDISABLE = "MySubscribeDisable";
    //常用关注
    String MY_TAB =  "myTab10158";

    /*横屏*/
    String Landscape = "landscape";

    /**
     * login_click_btn  点击登录按钮
     * login_fail  登录失败
     * login_succeed 登录成功
     */
    String LOGIN_CLICK_BTN = "login_click_btn";
    /**
     * These keys and LOGIN_CLICK_BTN share the login_ prefix and lowercase underscore style. They
     * differ from the slash-path keys elsewhere in this file.
     */
    String LOGIN_FAIL = "login_fail";
    String LOGIN_SUCCEED = "login_succeed";

    /**
     * 登录打点
     * 10111 在winodow登录
     */
    String LOGIN_ENTRY = "10111";


    /**
     * 贵族用户映射状态
     */
    String NOBLE_USER = "nobleUser";
    /**
     * NOBLE_USER is the key. This value and the next two are its possible states.
     */
    String NOBLE_PROTECTED = "protected";

    String NOBLE_NORMAL = "normal";
    String NOBLE_EXPIRE= "expire";


    /**
     * 影咖社区打点
     * 关注页面 C
     */
    String N_FANS_REGISTER = "Sucess/DiscoveryPage/FansCircle/Register";//注册点击
    /**
     * Several keys here begin with "Sucess" as written. Matching must use this exact spelling.
     */
    String N_HOST_LOADMORE = "Sucess/DiscoveryPage/FansCircle/AnchorTab/LoadMore";//关注列表更多
    String N_SQUARE_LOADMORE = "Sucess/DiscoveryPage/FansCircle/SquareTab/LoadMore";//广场列表更多
    String N_FANSHOST = "Click/DiscoveryPage/FansCircle/UsersHomepage";//用户详情
    String N_FANSHOST_MY = "Click/DiscoveryPage/FansCircle/MyHomepage";//我的进入详情

    String N_COMMENT = "Click/DiscoveryPage/FansCircle/Comment";//点击评论
    String N_PUBLISH = "Click/DiscoveryPage/FansCircle/Publish";//点击发布
    String N_PRAISED = "Click/DiscoveryPage/FansCircle/Zan";//点击赞
    String N_COMLAINT = "Sucess/DiscoveryPage/FansCircle/Complaint";//点击投诉 改为成功后上报
    String N_FOLLOW = "Click/DiscoveryPage/FansCircle/Follow";//点击关注
    String N_DELETEPOST = "Sucess/DiscoveryPage/FansCircle/DeletePost";//删除帖子
    String N_DELETECOMMENT = "Sucess/DiscoveryPage/FansCircle/DeleteComment";//删除评论
    String N_CLICK_PICTURE = "Click/DiscoveryPage/FansCircle/Picture";//点击发布器的图片

    /**
     * This value and the next are values to pair with a fans-circle key, not keys themselves.
     */
    String N_VALUE_FANS = "User";
    String N_VALUE_HOST = "Anchor";



    /**
     * 影咖社区打点
     * 发现页面 C 广告分别为内部广告，外部广告，更多广告
     */
    String N_DISCOVERY = "Pageview/DiscoveryPage";//发现页面
    String N_DISCOVERY_INNER = "Click/DiscoveryPage/RecommendApps/Inner";//内部广告
    String N_DISCOVERY_OUTER = "Click/DiscoveryPage/RecommendApps/Outer";//外部广告
    String N_DISCOVERY_MORE = "Click/DiscoveryPage/RecommendApps/More";//更多广告
    String N_DISCOVERY_FANS_OUT = "Click/DiscoveryPage/FansCircleOuterContent";
    String N_DISCOVERY_RVIDEO_OUT = "Click/DiscoveryPage/RecordedVideoOuterContent";

    /**
     * 直播间页面
     */
    String N_HOTLIVE = "pageview/LiveShowPage";//直播间页面
    /**
     * These keys share the LiveShowPage path with N_HOTLIVE but start with "Click" rather than
     * "pageview", so they are separate event types.
     */
    String N_SCANNER = "Click/LiveShowPage/Scanner";//扫一扫
    String N_SEARCH = "Click/LiveShowPage/Search";//搜索键
    String N_NOTIFY = "Click/LiveShowPage/Bulletin";//公告键
    String N_COLUMN = "Click/LiveShowPage/Column/Column";//频道分类
    String N_BANNER_POSITION = "Click/LiveShowPage/Banner/position";//轮播位置
    String N_BANNER_COMMENT = "Click/LiveShowPage/Banner/comment";//轮翻链接
    String N_RECOMMEND_LIVE = "Click/LiveShowPage/RecommendLive/Recommend";//推荐直播

    /**
     * 积分兑换直播
     */
    String N_SUC_LIVE_SILVER = "Sucess/Channel/Exchange/SilverBean";//积分银
    /**
     * The live-room and personal-page exchange keys differ only in the Channel versus MyInfoPage
     * segment. The Sucess and Click pairs below mirror each other one to one.
     */
    String N_SUC_LIVE_GOLD = "Sucess/Channel/Exchange/GoldenBean";//积分金
    String N_SUC_PERSON_SILVER = "Sucess/MyInfoPage/Exchange/SilverBean";//银树叶
    String N_SUC_PERSON_GOLD = "Sucess/MyInfoPage/Exchange/GoldenBean";//金叶子

    String N_CLICK_LIVE_SILVER = "Click/Channel/Exchange/SilverBean";//积分银
    String N_CLICK_LIVE_GOLD = "Click/Channel/Exchange/GoldenBean";//积分金
    String N_CLICK_PERSON_SILVER = "Click/MyInfoPage/Exchange/SilverBean";//银树叶
    String N_CLICK_PERSON_GOLD = "Click/MyInfoPage/Exchange/GoldenBean";//金叶子


    String N_SUC_SEARCH = "Sucess/Search";
    String N_CLICK_FANS = "Click/DiscoveryPage/FansCircle";

/**
 * 点击登出流程的，最终状态
 * cancel_logout:点击登出后，用户取消登出操作。
 * confirm_logout：点击登出后，用户选择确认登出。*/
    String LOGIN_CLICK_LOGOUT = "click_logout";
    /**
     * The click_logout key marks the start of the flow. This value and the next record its
     * outcome. LOGOUT_CANCEL and LOGOUT_CONFIRM are shorter forms of the same two choices.
     */
    String LOGIN_CANCEL_LOGOUT = "cancel_logout";
    String LOGIN_CONFIRM_LOGOUT = "confirm_logout";
    String LOGOUT_CANCEL = "cancel";
    String LOGOUT_CONFIRM = "confirm";

    /**
     * These two share the notify_page_ prefix and mark the close and click outcomes of the same
     * page.
     */
    String NOTIFY_PAGE_CLOSE = "notify_page_close";
    String NOTIFY_PAGE_CLICK = "notify_page_click";



    /**
     * 背景banner底纹条
     */
    String PAGEVIEW_BANNER = "pageview/banner";


    /**
     * 水晶鞋互动
     */
    String LOLADV_H5_PAGEVIEW = "pageview/loladv/h5";
    /**
     * The three loladv keys differ only in their first segment, which names the action.
     */
    String LOLADV_H5_NEWNAV = "newnav/loladv/h5";
    String LOLADV_H5_CLICK = "click/loladv/h5";

    String I_KNOW = "IKnow";

    String KEYWORD_LIST_SHOW = "PageView/MomentsTopic/List";
    String KEYWORD_TAB_CLICK = "Click/MomentsTopic/Category";
    String KEYWORD_VIDEO_DETAIL_KEYWORD_CLICK = "Click/VideoPage/MomentsTopic";

    String LUCKY_DRAW_DETAIL_SHOW = "pageview/momentsroll/details";
    String LUCKY_DRAW_PAGE_ON = "pageview/momentsroll";

    /**
     * The PAGEVEIW spelling in this name is part of the identifier. Callers must refer to it
     * exactly as written.
     */
    String PAGEVEIW_SEARCH_VIDEO_MODULE = "pageview/search/result/VideoModule";
    String PAGEVIEW_BACKGROUNDPLAY_DIALOG1 = "Pageview/BackgroundPlayDialog1";
    String PAGEVIEW_BACKGROUNDPLAY_DIALOG2 = "Pageview/BackgroundPlayDialog2";
    String PAGEVIEW_CONSUMERDETAILS = "PageView/ConsumerDetails";
    String PAGEVIEW_CUSTOMLIST_MINIAD = "PageView/CustomList/MiniAD";
    String PAGEVIEW_DISCOVERPAGE_VIDEOLIST_MOREVIDEO = "Pageview/DiscoverPage/VideoList/MoreVideo";
    String PAGEVIEW_HOMEPAGE_NEWHOT = "PageView/Homepage/NewHot";
    String PAGEVIEW_HOMEPAGE_NEWHOT_GAME = "pageview/homepage/newhot/game";
    String PAGEVIEW_HORIZONTALLIVE_HIGHLIGHT = "pageview/horizontallive/highlight";
    String PAGEVIEW_HORIZONTALLIVE_INTERACTIVE1 = "Pageview/HorizontalLive/interactive1";
    String PAGEVIEW_HORIZONTALLIVE_INTERACTIVE2 = "Pageview/HorizontalLive/interactive2";
    String PAGEVIEW_HORIZONTALLIVE_MICROPHONE = "pageview/HorizontalLive/Microphone";
    String PAGEVIEW_HORIZONTALLIVE_NOLIVE = "pageview/horizontallive/notlive";
    String PAGEVIEW_HORIZONTALLIVE_NOTLIVE_RECLIVECARD = "pageview/horizontallive/notlive/reclivecard";
    /**
     * This constant's value uses the sys/pageshow form, not a Pageview path.
     */
    String PAGEVIEW_HORIZONTALLIVE_SUBJECT = "sys/pageshow/liveswitchers/liveroom";
    String PAGEVIEW_HORIZONTAL_LIVE_ARLIVE_PLANE = "Pageview/HorizontalLive/ARLive/Plane";
    String PAGEVIEW_HORIZONTAL_LIVE_ARLIVE_SWITCH_DIAPLAY = "Pageview/HorizontalLive/ARLive/SwitchDisplay";
    String PAGEVIEW_HORIZONTAL_LIVE_ARLIVE_SWITCH_NOT_DIAPLAY = "Pageview/HorizontalLive/ARLive/SwitchNotDisplay";
    String PAGEVIEW_HORIZONTAL_LIVE_INTERACTIVE = "Pageview/HorizontalLive/interactive";
    String PAGEVIEW_HORIZONTAL_LIVE_RANK_LIVELIST_HISTORY = "PageView/HorizontalLive/Rank/Livelist/History";
    String PAGEVIEW_HORIZONTAL_LIVE_RANK_LIVELIST_HOTLIVE = "PageView/HorizontalLive/Rank/Livelist/HotLive";
    String PAGEVIEW_HORIZONTAL_LIVE_RECORD_PREVIEW = "Pageview/HorizontalLive/FansRecord/Preview";
    String PAGEVIEW_HOTLIVE = "PageView/HotLive";
    String PAGEVIEW_HOTWORD_GAMETOP = "Pageview/Hotword/GameTop";
    String PAGEVIEW_HOTWORD_HOTLABEL = "PageView/Hotword/HotLabel";
    String PAGEVIEW_HOTWORD_HOTTOPIC = "PageView/Hotword/HotTopic";
    String PAGEVIEW_HOTWORD_MIXEDTOP = "Pageview/Hotword/MixedTop";
    String PAGEVIEW_HOTWORD_NEWLABEL = "PageView/Hotword/NewLabel";
    String PAGEVIEW_HOTWORD_STREAMERTOP = "Pageview/Hotword/StreamerTop";
    String PAGEVIEW_HUYALETTERSESSION_BANNEDTIPS = "Pageview/HuyaLetterSession/BannedTips";
    String PAGEVIEW_HUYA_ID_MODIFY = "Pageview/My/PersonalInfo/hyid/Modify";
    String PAGEVIEW_INSTALLATIONTV_CODEPOP = "PageView/InstallationTV/CodePop";
    String PAGEVIEW_INSTALLATIONTV_INSTALLATIONPOP = "PageView/InstallationTV/InstallationPop";
    String PAGEVIEW_INSTALLATIONTV_MORETVPOP = "PageView/InstallationTV/MoreTVPop";
    String PAGEVIEW_LIVELIST_LABEL_AUTOLIVE = "PageView/Livelist/label/AutoLive";
    /**
     * This key extends the AutoLive key above with a /play segment, so the two are reported as
     * distinct events.
     */
    String PAGEVIEW_LIVELIST_LABEL_AUTOLIVE_PLAY = "PageView/Livelist/label/AutoLive/play";
    String PAGEVIEW_LIVELIST_REFRESHTIPS = "PageView/Livelist/RefreshTips";
    String PAGEVIEW_LIVELIST_VIDEO = "PageView/LiveList/Video";
    String PAGEVIEW_LIVELIST_VIDEOMODULAR = "PageView/LiveList/VideoModular";
    String PAGEVIEW_LIVELIST_VIDEOMODULAR_MORE = "PageView/LiveList/VideoModular/More";
    String PAGEVIEW_LIVELIST_VIDEOMODULAR_VIDEO = "PageView/LiveList/VideoModular/Video";
    String PAGEVIEW_LIVELIST_VIDEO_LIST = "PageView/LiveList/Video/List";
    String PAGEVIEW_LIVESHOWPAGE_BANNER = "PageView/LiveShowPage/Banner";
    String PAGEVIEW_LIVESHOWPAGE_COMMANDPOPUP = "pageview/liveshowpage/commandpopup";
    String PAGEVIEW_LIVESHOWPAGE_CUSTOMLIST_LIVE = "PageView/LiveShowPage/CustomList/Live";
    String PAGEVIEW_LIVESHOWPAGE_CUSTOMLIST_PREVIEW = "PageView/LiveShowPage/CustomList/Preview";
    String PAGEVIEW_LIVESHOWPAGE_MINIAD = "PageView/LiveShowPage/MiniAD";
    String PAGEVIEW_LIVE_GETBEANS_FIRSTGETBEANSTIPS = "Pageview/Live/GetBeans/FirstGetBeansTips";
    String PAGEVIEW_LIVE_GETBEANS_FIRSTGETGIFTSTIPS = "Pageview/Live/GetBeans/FirstGetGiftsTips";
    String PAGEVIEW_LIVE_SHARETIPS_NOT_SUBSCRIBED = "pageview/live/sharetips/notsubscribe";
    String PAGEVIEW_LIVE_SHARETIPS_SUBSCRIBED = "pageview/live/sharetips/subscribed";
    String PAGEVIEW_LIVE_VIDEOAD = "PageView/Live/VideoAD";
    String PAGEVIEW_LOGIN_WINDOW = "Pageview/LoginWindow";
    String PAGEVIEW_MATCHELIVERROM_SCHEDULE = "pageview/matchliveroom/schedule";
    String PAGEVIEW_MATCH_LIVE_ROOM_VIDEO_TAB = "Pageview/MatchLiveroom/VideoTab";
    String PAGEVIEW_MODIFY_HUYA_ID_CONFIRM_WINDOW = "Pageview/My/PersonalInfo/hyid/Modify/ConfirmWindow";
    String PAGEVIEW_MODIFY_HUYA_ID_UPGRADE_WINDOW = "Pageview/My/PersonalInfo/hyid/Modify/AccountUpdateWindow";
    String PAGEVIEW_MOMENTS_TOPIC = "PageView/MomentsTopic";
    String PAGEVIEW_MYLIVE_BROADCAST_OVER = "PageView/My/PersonalInfo/MyLive/BroadcastOver";
    String PAGEVIEW_MYLIVE_MY_PRESENT = "PageView/My/PersonalInfo/MyLive/MyPresent";
    String PAGEVIEW_MY_FANSBADGE = "PageView/My/FansBadge";
    String PAGEVIEW_MY_NOTICECENTER_REDDOT = "PageView/My/NoticeCenter/Reddot";
    String PAGEVIEW_MY_PAY = "PageView/My/Pay";
    String PAGEVIEW_MY_PERSONALINFO_CHECK_HUYA_ID = "Pageview/My/PersonalInfo/hyid/Check";
    String PAGEVIEW_MY_PROPERTY = "PageView/My/PersonalInfo/MyProperty";
    String PAGEVIEW_NOTICECENTER_LIST_INTERACT_REDDOT = "PageView/NoticeCenter/List/Interact/RedDot";
    String PAGEVIEW_NOTICECENTER_LIST_REDDOT = "PageView/NoticeCenter/List/Reddot";
    String PAGEVIEW_NOTLIVE_LIVEPREVIEW = "PageView/NotLive/LivePreview";
    String PAGEVIEW_NOTLIVE_LIVETIPS = "PageView/NotLive/LiveTips";
    String PAGEVIEW_NOTLIVE_LIVETIPS_SET_SUCCESS = "PageView/NotLive/LiveTips/SetSuccess";
    String PAGEVIEW_NOTLIVE_LIVETIPS_SET_SUCCESS_CANCEL = "Click/NotLive/LiveTips/SetSuccess/Cancel";
}

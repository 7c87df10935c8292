package com.duowan.base.report.hiido.api;

/**
 * Every field here is implicitly public static final, and a String literal field is a compile-time
 * constant, so callers get the value copied into their own class files. Changing a value therefore
 * takes effect only once those callers are recompiled.
 */
@Deprecated
public interface ReportConst {


    //////////////////////////////事件//////////////////////////////////


    String STATUS_PAY_FAIL = "Status/Pay/Fail";
    String STATUS_PAY_SUCCESS = "Status/Pay/Success";
    String STATUS_PHONESHOWLIVE_SETTING_BACKGROUNDPLAY = "Status/PhoneShowLive/Setting/BackgroundPlay";
    String STATUS_PHONESHOWLIVE_SETTING_SCREEN = "Status/PhoneShowLive/Setting/Screen";
    String STATUS_PHONESHOWLIVE_SETTING_SHIELDING_OPTION = "Status/PhoneShowLive/Setting/Shielding/option";
    String STATUS_PHONESHOWLIVE_SETTING_SHIELDING_STATUS = "Status/PhoneShowLive/Setting/Shielding/status";
    String STATUS_PHONESHOWLIVE_SETTING_SLEEPMODE_TIME = "Status/PhoneShowLive/Setting/SleepMode/Time";
    String STATUS_SHANGJING_VIDEOONLINE = "Status/Shangjing/VideoOnline";
    /**
     * This value starts with lowercase "status", unlike its neighbours. The keys are plain
     * case-sensitive strings, so matching the other entries' casing would report a different
     * event.
     */
    String STATUS_SUBSCRIBE_LIVE_SORT = "status/subscribe/live/sort";
    String STATUS_SUBSCRIBE_NOTLIVE_SORT = "Status/Subscribe/NotLive/Sort";
    String STATUS_SUBSCRIBE_NOTLIVE_SORTINITIAL = "Status/Subscribe/NotLive/SortInitial";
    String STATUS_SYSTEMDIRECTION_LOCK = "Status/SystemDirectionLock";
    /**
     * 进入bubble装机页.
     */
    String STATUS_TVSCREEN_INSTALLATIONTV_INSTALLATION = "Status/TvScreen/InstallationTV/Installation";
    /**
     * This is a single word, not a slash-separated path like the event keys around it, so it reads
     * as a value to pass with an event rather than an event name.
     */
    String STATUS_UNLOCK = "unlocked";
    String STATUS_WEBVIEW_CURRENT = "Status/WebView/Current";
    String STATUS_WINDOWSWITCH = "Status/WindowSwitch";
    /**
     * STOP_RECORD_FAILURE_TAG and STOP_RECORD_SUCCESS_TAG are bare outcome words rather than
     * paths, which suggests they are labels attached to an event.
     */
    String STOP_RECORD_FAILURE_TAG = "Failure";
    String STOP_RECORD_SUCCESS_TAG = "Success";
    String SUCCESS_ADDTOSYSTEMLIST = "Success/AddToSystemList";
    String SUCCESS_ENTERTAINMENT_BEAUTY_MOBILELIVE = "Success/Entertainment/Beauty/Mobilelive";
    String SUCCESS_HORIZONTALLIVE_SEND_FANS_COLOR_BARRAGE = "Success/HorizontalLive/FansLvColorWord";
    String SUCCESS_HORIZONTALLIVE_SEND_USER_COLOR_BARRAGE = "Success/HorizontalLive/UserLvColorWord";
    /**
     * The value is kept exactly as written. Any change to its spelling yields a new key, and
     * counts would then split between the old and new strings.
     */
    String SUCCESS_SENDGIFT = "Sucess/SendGift";
    /**
     * This value has the same spelling as SUCCESS_SENDGIFT, and its reports group with that one
     * only while the two prefixes stay identical.
     */
    String SUCCESS_SHANGJING_SENDGIFT = "Sucess/Shangjing/SendGift";
    String SUCCESS_START_LIVE = "Success/Mobilelive";
    /**
     * These SUCCESS_UPTV_* names map to "Click/" paths, and SUCCESS_UPTV_ORDER maps to a
     * "usr/click" path. The string, not the field name, decides which event is recorded.
     */
    String SUCCESS_UPTV_HORIZONFANS = "Click/UpTV/horizonfans";
    String SUCCESS_UPTV_HORIZONGIFT = "Click/UpTV/horizongift";
    String SUCCESS_UPTV_ORDER = "usr/click/peiwanroom/shangdianshi/makeorder";
    String SUCCESS_UPTV_SENT = "Success/UpTV/Sent";
    String SUCCESS_UPTV_SENTGIFT = "Success/UpTV/Sendgift";
    String SUCCESS_UPTV_VERTICALFANS = "Click/UpTV/verticalfans";
    String SUCCESS_UPTV_VERTICALGIFT = "Click/UpTV/verticalgift";
    String SUCCESS_VERTICALLIVE_SEND_FANS_COLOR_BARRAGE = "Success/VerticalLive/FansLvColorWord";
    String SUCCESS_VERTICALLIVE_SEND_USER_COLOR_BARRAGE = "Success/VerticalLive/UserLvColorWord";
    String SYSTEM = "SYSTEM";
    String SYSTEM_NEARBY_SWITCH = "System/Nearby/Switch";
    String SYS_BOUNCE_PUSHLANDINGPAGE = "sys/bounce/pushlandingpage";
    String SYS_DOWNLOADEND_TIME_ZSSDK = "sys/downloadend/time/zssdk";
    String SYS_ENDPLAY_MOMENTVIDEO = "sys/endplay/momentvideo";
    String SYS_FIRSTLOAD_MOMENTVIDEO = "sys/firstload/momentvideo";
    /**
     * The value is spelled differently from the field name. Reports are filed under the literal
     * string, so it has to stay as it is.
     */
    String SYS_FIRSTLOAD_VIDEO = "sys/fisrtload/video";
    String SYS_LOADING_LIST_S10_RECOMMEND = "sys/loading/list/s10-recommend";
    String SYS_LOAD_PREVIEW = "sys/load/preview";
    String SYS_PAGESHOW_BINDMOBILEPOPUP = "sys/pageshow/bindmobilepopup";
    String SYS_PAGESHOW_CALLSDK_ZSSDK = "sys/pageshow/callsdk/zssdk";
    String SYS_PAGESHOW_CURRENTDEFINITION_YANZHILIVE = "sys/pageshow/currentdefinition/yanzhilive";
    String SYS_PAGESHOW_GAMEBOOKINGSUCCESSFUL = "sys/pageshow/gamebookingsuccessful";
    String SYS_PAGESHOW_JUMPBTN = "sys/pageshow/jumpbtn";
    String SYS_PAGESHOW_LIVE_VIDEOTAB = "sys/pageshow/live/videotab";
    String SYS_PAGESHOW_MOMENTAT = "sys/pageshow/momentat";
    String SYS_PAGESHOW_MOMENTPAGE = "sys/pageshow/momentpage";
    String SYS_PAGESHOW_NEWBANNER = "sys/pageshow/newbanner";
    String SYS_PAGESHOW_NEWUSERGUIDE = "sys/pageshow/newuserguide";
    String SYS_PAGESHOW_POPNEWBANNER = "sys/pageshow/popnewbanner";
    String SYS_PAGESHOW_PRIVACY_WINDOW_HOMEPAGE_RECOMMEND = "sys/pageshow/privacywindow/homepage-recommend";
    String SYS_PAGESHOW_PULLREFRESHBANNER = "sys/pageshow/pullrefreshbanner";
    String SYS_PAGESHOW_PULLREFRESHBANNER_TOP = "sys/pageshow/pullrefreshbanner-top";
    String SYS_PAGESHOW_PUSHOPENPOPUP = "sys/pageshow/pushopenpopup";
    String SYS_PAGESHOW_QUICKNEWUSERGUIDE = "sys/pageshow/quicknewuserguide";
    String SYS_PAGESHOW_RANKICON_CATE_LIST = "sys/pageshow/rankicon/cate_list";
    String SYS_PAGESHOW_RECLIVECARDPOP_OFFLIVEROOM = "sys/pageshow/reclivecardpop/offliveroom";
    String SYS_PAGESHOW_SEARCHBANNER_SEARCH = "sys/pageshow/searchbanner/search";
    String SYS_PAGESHOW_SETTING_YANZHILIVE = "sys/pageshow/setting/yanzhilive";
    String SYS_PAGESHOW_SUBSCRIBETIPS_OFFLIVE = "sys/pageshow/subscribetips/offlive";
    String SYS_PAGESHOW_TOPIC_VIDEOPLAYER = "sys/pageshow/topic/videoplayer";
    String SYS_PAGESHOW_TOPQUICKENTRY_HOME = "sys/pageshow/topquickentry/home";
    String SYS_PAGESHOW_VIDEO_PAGE = "sys/pageshow/videopage";
    String SYS_PAGEVIEW_COLUMN_VOLUMNPAGE = "sys/pageview/column/volumnpage";
    /**
     * This field name says PAGEVIEW but the value uses the "sys/pageshow" path, so it is grouped
     * with the page-show events.
     */
    String SYS_PAGEVIEW_OFFLIVE = "sys/pageshow/offlive";
    String SYS_PAGEVIEW_PUSH_LANDING_PAGE = "sys/pageview/pushlandingpage";
    String SYS_PAGEVIEW_RESTART_VIDEOPLAYER = "sys/pageview/restart/videoplayer";
    String SYS_PAGEVIEW_VIDEOCOMMENT = "sys/pageview/videocomment";
    String SYS_PAGEVIEW_VIDEODETAIL = "sys/pageview/videodetail";
    String SYS_PAGEVIEW_VIDEOPLAYER = "sys/pageview/videoplayer";
    String SYS_PAGE_SHOW_AD_USER_RECOMMEND = "sys/pageshow/aduserrecommend";
    /**
     * This field name says CALENDAR, but the value and the comments on the related click keys
     * refer to the album window.
     */
    String SYS_PAGE_SHOW_CALENDAR_WINDOW_SET_UP_PRIVACY_SYSTEM_PERMISSION = "sys/pageshow/AlbumWindow/SetUp_Privacy_SystemPermissions";
    String SYS_PAGE_SHOW_CAMERA_WINDOW_SET_UP_PRIVACY_SYSTEM_PERMISSION = "sys/pageshow/cameraWindow/SetUp_Privacy_SystemPermissions";
    String SYS_PAGE_SHOW_MEMORY_CARD_WINDOW_SET_UP_PRIVACY_SYSTEM_PERMISSION = "sys/pageshow/MemoryCardWindow/SetUp_Privacy_SystemPermissions";
    String SYS_PAGE_SHOW_MICROPHONE_WINDOW_SET_UP_PRIVACY_SYSTEM_PERMISSION = "sys/pageshow/MicrophoneWindow/SetUp_Privacy_SystemPermissions";
    String SYS_PAGE_SHOW_POSITION_WINDOW_SET_UP_PRIVACY_SYSTEM_PERMISSION = "sys/pageshow/positionWindow/SetUp_Privacy_SystemPermissions";
    String SYS_PAGE_SHOW_PRIVACYPAGE_SET_UP_PRIVACY = "sys/pageshow/privacyPage/SetUp_Privacy";
    String SYS_PAGE_SHOW_SEARCH_RESULTS_DASHEN_TEMPLATE = "sys/pageshow/searchresults-dashentemplate";
    String SYS_PAGE_SHOW_SWITCH_SET_UP_PRIVACY_RECOMMEND = "sys/pageshow/switch/SetUp_Privacy_Recommend";
    String SYS_PAGE_SHOW_SYSTEM_PERMISSION_SET_UP_PRIVACY_SYSTEM_PERMISSION = "sys/pageshow/SystemPermissions/SetUp_Privacy_SystemPermissions";
    String SYS_PAGE_SHOW_TELEPHONE_WINDOW_SET_UP_PRIVACY_SYSTEM_PERMISSION = "sys/pageshow/TelephoneWindow/SetUp_Privacy_SystemPermissions";
    String SYS_PLAY_MOMENTVIDEO = "sys/play/momentvideo";
    String SYS_START_U3D = "sys/start/u3d";
    String SYS_START_UPSTAGE = "sys/start/upstage";
    String SYS_STATUS_ICON_VIDEOBARRAGE = "sys/status/icon/videobarrage";
    String SYS_STATUS_PUSHSWITCH = "sys/status/pushswitch";
    String SYS_TIME_PUSHLANDINGPAGE = "sys/time/pushlandingpage";
    String SYS_WIFIAUTODOWNLOAD_FINISH = "sys/wifiautodownload/finish";
    String SYS_WIFIAUTODOWNLOAD_START = "sys/wifiautodownload/start";
    /**
     * These two fields use mixed-case names, unlike the upper-case constants around them. Callers
     * must use the names exactly as spelled.
     */
    String Status_Dream_Wifi_Connect_Success = "Status/DreamWifi/ConnectSuccess";
    String Status_Dream_Wifi_Success = "Status/DreamWifi/Success";
    /**
     * The TAB_* values are short labels rather than event paths, so they are values passed with an
     * event.
     */
    String TAB_ANCHOR = "Anchor";
    String TAB_NORMAL = "Normal";
    String TAB_RED_DOT = "RedPop";
    String TAB_VIEWER = "Viewer";
    /**
     * These TAG_* values are Chinese display labels used as parameters, so reported data groups by
     * this exact text. Translating or rewording it starts a new group.
     */
    String TAG_CHARMSWITCH = "粉丝团";
    String TAG_RANKSWITCH = "周贡榜";
    String TAG_RECOND_RANDK_SWITCH = "带盐团";
    String TAG_TV_CLICK_TAB_DONWING = "下载";
    String TAG_TV_CLICK_TAB_H5 = "打开H5";
    String TAG_TV_CLICK_TAB_INSTALLING = "安装";
    String TAG_TV_FAIL = "失败";
    String TAG_TV_SUCCESS = "成功";


    //---------------------------- time -----------------------------//


    /**
     * 开屏的时间
     */
    String TIMEOVER_SPLASHSCREEN = "Timeover/SplashScreen";

    /**
     * 无损视频点播流耗时
     */
    String TIMES_LIVE_FLAC = "Times/Live/HighQualitySound";

    /**
     * This key starts with "Times/" (capital T), while the service-active keys below use lowercase
     * "times/". Both prefixes are used as written.
     */
    String TIMES_RECEIVE_PUSH = "Times/receivePush";


    /**
     * 已激活本APP事件
     */
    String TIMES_SERVICEACTIVE_ACTIVATEDHUYA = "times/serviceactive/activatedhuya";

    /**
     * 尝试激活其他APP事件
     */
    String TIMES_SERVICEACTIVE_TRYTOACTIVATEOTHERS = "times/serviceactive/trytoactivateothers";

    /**
     * 已激活本APP事件-腾讯新闻
     */
    String TIMES_SERVICE_ACTIVE_ACTIVATED_HUYA_TENCENTNEWS = "Times/ServiceActive/ActivatedHuya/TencentNews";
    /**
     * 尝试激活其他APP事件-腾讯新闻
     */
    String TIMES_SERVICE_ACTIVE_TRY_TO_ACTIVATE_OTHERS_TENCENTNEWS = "Times/ServiceActive/TryToActivateOthers/TencentNews";


    /**
     * 粉丝录屏时长 秒
     */
    String TIME_HORIZONTAL_LIVE_RECORD_SUCCESS = "Time/HorizontalLive/FansRecord";
    /**
     * This key extends the TIME_HORIZONTAL_LIVE_RECORD_SUCCESS path with "/Upload", so the two
     * strings must keep a shared prefix to stay together in the report.
     */
    String TIME_HORIZONTAL_LIVE_RECORD_UPLOAD = "Time/HorizontalLive/FansRecord/Upload";

    /**
     * 广告直播间定点播放
     */

    String TIME_LIVE_AD_PLUGIN_ONTIME = "time/LiveAdPlugin/ontime";
    /**
     * 广告直播间播放超时
     */
    String TIME_LIVE_AD_PLUGIN_OVERTIME = "time/LiveAdPlugin/overtime";
    /**
     * 停留在H5页面时长(横屏)
     */


    String TIME_STAY_H5_PAGE_FULL_SCREEN = "time/stay/h5page/fullscreen";

    /**
     * 停留在H5页面时长(竖屏)
     */
    String TIME_STAY_H5_PAGE_HALF_SCREEN = "time/stay/h5page/halfscreen";


    /**
     * 点击主播信息页「动态」tab
     */
    String TYPE_CLICK_LIVE_ANCHOR_MOMENTS_TAB = "点击主播信息页-「动态」tab";

    /**
     * 点击主播信息页「相关视频」tab
     */
    String TYPE_CLICK_LIVE_ANCHOR_RELEVANT_VIDEO_TAB = "点击主播信息页-「相关视频」tab";

    /**
     * 点击直播回放列表中的视频
     */
    String TYPE_CLICK_LIVE_ANCHOR_REPlAY_DETAILS = "点击直播回放列表中的视频";

    /**
     * 点击主播信息页「直播回放」tab
     */
    String TYPE_CLICK_LIVE_ANCHOR_REPlAY_TAB = "点击主播信息页-「直播回放」tab";

    /**
     * This is a user-category value, not an event path.
     */
    String UNNOBLE_USER = "unnobleUser";


    /**
     * 取消更新事件
     */
    String UPDATE_CANCEL = "Status/CancelUpgrade";

    /**
     * 更新失败事件
     */
    String UPDATE_FAIL = "Status/UpgradeFail";

    /**
     * 更新成功事件
     */
    String UPDATE_SUCCESSFUL = "Status/UpgradeSuccessful";

    /**
     * This is a bare direction word used as a value, not an event key.
     */
    String UP_TAG = "next";


    /**
     * The field prefix is USE_, but the value uses the "usr/click" path like the USR_CLICK_* keys.
     */
    String USE_CLICK_MODEL = "usr/click/model";


    String USR_CLICK_ADVIDEO_VOLUME = "usr/click/advideo/volume";


    /**
     * 用户点击个性推荐列表item上报一次.
     */
    String USR_CLICK_AD_USER_RECOMMEND = "usr/click/aduserrecommend";


    /**
     * 点击弹出层直播
     */
    String USR_CLICK_ARLIVE_HORIZONTALLIVE = "usr/click/arlive/horizontallive";


    /**
     * artrip 待开播弹层上 直播
     */
    String USR_CLICK_ARTRIP_ARLIVE = "usr/click/artrip/arlive";

    /**
     * artripgo  从直播间退出Artv
     */
    String USR_CLICK_ARTV_ARLIVE = "usr/click/artv/arlive";


    /**
     * 点击视频详情页头像的次数
     */
    String USR_CLICK_AVATAR_VIDEODETAIL = "usr/click/avatar/videodetail";
    /**
     * This is the video-player counterpart of USR_CLICK_AVATAR_VIDEODETAIL, and the two differ
     * only in their last path segment.
     */
    String USR_CLICK_AVATAR_VIDEOPLAYER = "usr/click/avatar/videoplayer";


    String USR_CLICK_BINDMOBILENOW = "usr/click/bindmobilenow";

    /**
     * 悬赏广告点击次数统计
     */
    String USR_CLICK_BOUNTYAD_BUTTON = "usr/click/bountyad/button";

    /**
     * 点击创作次数(旧涂鸦: 直播涂鸦+观众涂鸦)
     */
    String USR_CLICK_BUTTON_PAINT = "usr/click/button/paint";

    /**
     * 点击searchpage-calendar页面的按钮
     */
    String USR_CLICK_BUTTON_SERACHPAGE_CALENDAR = "usr/click/button/searchpage-calendar";

    /**
     * 相册详情入口 访问统计.
     */
    String USR_CLICK_CALENDAR_DETAILED_SET_UP_PRIVACY_SYSTEM_PERMISSION = "usr/click/AlbumDetailed/SetUp_Privacy_SystemPermissions";
    /**
     * 相册入口 访问统计.
     */
    String USR_CLICK_CALENDAR_SET_UP_PRIVACY_SYSTEM_PERMISSION = "usr/click/Album/SetUp_Privacy_SystemPermissions";
    /**
     * 相册入口弹窗 访问统计.
     */
    String USR_CLICK_CALENDAR_WINDOW_SET_UP_PRIVACY_SYSTEM_PERMISSION = "usr/click/AlbumWindow/SetUp_Privacy_SystemPermissions";


    /**
     * 相机信息页入口 访问统计.
     */
    String USR_CLICK_CAMERA_DETAILED_SET_UP_PRIVACY_SYSTEM_PERMISSION = "usr/click/cameraDetailed/SetUp_Privacy_SystemPermissions";
    /**
     * 相机入口 访问统计.
     */
    String USR_CLICK_CAMERA_SET_UP_PRIVACY_SYSTEM_PERMISSION = "usr/click/camera/SetUp_Privacy_SystemPermissions";
    /**
     * 相机入口弹窗 访问统计.
     */
    String USR_CLICK_CAMERA_WINDOW_SET_UP_PRIVACY_SYSTEM_PERMISSION = "usr/click/cameraWindow/SetUp_Privacy_SystemPermissions";


    /**
     * 取消踩按钮被点击
     */
    String USR_CLICK_CANCELTRAMPLE_VIDEOPAGE = "usr/click/canceltrample/videopage";


    /**
     * 分类页顶部编辑完成
     */
    String USR_CLICK_CATEGORYPAGE_COMMENDIT_FINISH = "usr/click/categorypage/commoneditfinish";


    /**
     * 点击栏目的次数
     */
    String USR_CLICK_COLUMN = "usr/click/column";


    /**
     * 点击searchpage-calendar页面时间的日期
     */
    String USR_CLICK_DATE_SERACHPAGE_CALENDAR = "usr/click/date/searchpage-calendar";

    /**
     * APP收到H5的DeepLink请求时拉起的次数
     */
    String USR_CLICK_DEEPLINK_H5 = "usr/click/deeplink/h5";
    /**
     * This pairs with USR_CLICK_DEEPLINK_H5 and counts launches from native deep links instead of
     * H5 ones.
     */
    String USR_CLICK_DEEPLINK_NATIVE = "usr/click/deeplink/native";


    /**
     * 点击燕直的清晰度切换的项
     */
    String USR_CLICK_DEFINITIONSWITCHERS_YANZHILIVE = "usr/click/definitionswitchers/yanzhilive";


    /**
     * 在我的页签点击编辑资料
     */
    String USR_CLICK_EDITPROFILE_MYTAB = "usr/click/editprofile/mytab";
    String USR_CLICK_ENDVIDEO = "usr/click/endvideo";
    /**
     * The field name spells BARRGAE, while the value spells "videobarrage" like the other
     * video-barrage keys. The value is what gets reported.
     */
    String USR_CLICK_FRAME_VIDEOBARRGAE = "usr/click/frame/videobarrage";


    /**
     * This key has no matching "sys/pageshow" entry, unlike the permission keys.
     */
    String USR_CLICK_HOMEPAGE_DISPLAY_SET_UP_PRIVACY = "usr/click/HomePageDisplay/SetUp_Privacy";

    /**
     * 点击发送按钮的次数
     */
    String USR_CLICK_ICON_VIDEOBARRAGE = "usr/click/icon/videobarrage";


    /**
     * 是否点击了视频详情页的分享
     */
    String USR_CLICK_ICON_VIDEODETAIL = "usr/click/icon/videodetail";

    /**
     * 视频详情页点击文字评论的次数
     */
    String USR_CLICK_INPUT_VIDEOCOMMENT = "usr/click/input/videocomment";


    /**
     * 视频播放页点赞的次数
     */
    String USR_CLICK_LIKE_VIDEOPLAYER = "usr/click/like/videoplayer";

    /**
     * 视频列表页顶部的直播在线用户列表 点击社区图标的次数
     */
    String USR_CLICK_LIVELIST_COMMUNITY = "usr/click/livelist-community";

    /**
     * This pairs with USR_CLICK_LIVESTARTBTN_ZSSDK, and the two differ only in the last path
     * segment.
     */
    String USR_CLICK_LIVESTARTBTN_JUMPAPP = "usr/click/livestartbtn/jumpapp";

    /**
     * 点击「直播」按钮的次数(zssdk)
     */
    String USR_CLICK_LIVESTARTBTN_ZSSDK = "usr/click/livestartbtn/zssdk";


    /**
     * 点击LOL S10直播按钮的次数
     */
    String USR_CLICK_LIVE_LOL_S10 = "usr/click/live/lol-s10";

    /**
     * 搜索页点击直播入口的次数
     */
    String USR_CLICK_LIVE_SEARCHPAGE = "usr/click/live/searchpage";


    /**
     * 内存卡详情入口 访问统计.
     */
    String USR_CLICK_MEMORY_CARD_DETAILED_SET_UP_PRIVACY_SYSTEM_PERMISSION = "usr/click/MemoryCardDetailed/SetUp_Privacy_SystemPermissions";
    /**
     * 内存卡入口 访问统计.
     */
    String USR_CLICK_MEMORY_CARD_SET_UP_PRIVACY_SYSTEM_PERMISSION = "usr/click/MemoryCard/SetUp_Privacy_SystemPermissions";
    /**
     * 内存卡弹窗 访问统计.
     */
    String USR_CLICK_MEMORY_CARD_WINDOW_SET_UP_PRIVACY_SYSTEM_PERMISSION = "usr/click/MemoryCardWindow/SetUp_Privacy_SystemPermissions";

    /**
     * 麦克风信息页入口 访问统计.
     */
    String USR_CLICK_MICROPHONE_DETAILED_SET_UP_PRIVACY_SYSTEM_PERMISSION = "usr/click/MicrophoneDetailed/SetUp_Privacy_SystemPermissions";
    /**
     * 麦克风入口 访问统计.
     */
    String USR_CLICK_MICROPHONE_SET_UP_PRIVACY_SYSTEM_PERMISSION = "usr/click/Microphone/SetUp_Privacy_SystemPermissions";
    /**
     * 麦克风弹窗入口 访问统计.
     */
    String USR_CLICK_MICROPHONE_WINDOW_SET_UP_PRIVACY_SYSTEM_PERMISSION = "usr/click/MicrophoneWindow/SetUp_Privacy_SystemPermissions";

    /**
     * 点击置顶的动态的次数
     */
    String USR_CLICK_MOMENTS_PIN = "usr/click/moments/pin";

    /**
     * 点击搜索更多按钮的次数
     */
    String USR_CLICK_MORE_SEARCHPAGE_RECOMMEND = "usr/click/more/searchpage-recommend";


    /**
     * 新用户引导页点击开始
     */
    String USR_CLICK_NEWUSERGUIDE_BEGIN = "usr/click/newuserguide-begin";
    /**
     * These keys share the "newuserguide-" prefix with USR_CLICK_NEWUSERGUIDE_BEGIN and use
     * hyphens rather than slashes.
     */
    String USR_CLICK_NEWUSERGUIDE_INTEREST = "usr/click/newuserguide-interest";
    String USR_CLICK_NEWUSERGUIDE_SKIP = "usr/click/newuserguide-skip";


    /**
     * USR_CLICK_OFF and USR_CLICK_ONSHOW are short generic paths with no page segment.
     */
    String USR_CLICK_OFF = "usr/click/off";
    String USR_CLICK_ONSHOW = "usr/click/onshow";
    /**
     * This key's last segment combines two page names with a hyphen in the
     * "videotab-matchschedule" form used elsewhere in this file.
     */
    String USR_CLICK_OPENSCHEDULE_VIDEOTAB_MATCHSCHEDULE = "usr/click/openschedule/videotab-matchschedule";

    /**
     * 用户通过新涂鸦发送消息一次上报一次.
     */
    String USR_CLICK_NEWPAINT_SEND = "usr/click/newpaint/send";
    /**
     * 用户通过老涂鸦发送消息一次上报一次.
     */
    String USR_CLICK_OLDPAINT_SEND = "usr/click/oldpaint/send";

    /**
     * 涂鸦余额不足时弹出赠送支付确认窗口的次数
     */
    String USR_CLICK_PAINTCONFIRM_EXPOSURE = "usr/click/paintconfirm/exposure";

    /**
     * 涂鸦余额不足时弹出余额不足提示窗口的次数
     */
    String USR_CLICK_PAINTNOMONEY_EXPOSURE = "usr/click/paintnomoney/exposure";
    /**
     * 退出创作
     */
    String USR_CLICK_PAINT_QUIT = "usr/click/paint/quit";
    /**
     * 删除涂鸦
     */
    String USR_CLICK_PAINT_DELETE = "usr/click/paint/delete";
    /**
     * 撤回涂鸦
     */
    String USR_CLICK_PAINT_RECALL = "usr/click/paint/recall";

    /**
     * 点击直播间播放器跑马灯提示
     */
    String USR_CLICK_PLAYER_HORSETIPS_LIVEROOM = "usr/click/player-horsetips/liveroom";

    /**
     * 视频列表页的播放次数
     */
    String USR_CLICK_PLAY_VIDEOPLAYER = "usr/click/play/videoplayer";

}

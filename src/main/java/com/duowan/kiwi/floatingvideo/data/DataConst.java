/*
 * Holds constants for the floating-video data layer: numeric entry IDs, string type tags and
 * scheme prefixes used to route jumps, trace-source strings, tracking codes, game IDs, message
 * keys and a tips endpoint. Most values are compile-time literals. SUPPORT_TYPES, SUPPORT_IDS,
 * URL_PREFIX_V2 and URL_TIPS are built at run time when the class is first initialized. The base
 * URL is picked once at that moment from ArkValue.isTestEnv(), so a later change of environment
 * does not change it.
 */
package com.duowan.kiwi.floatingvideo.data;

import com.duowan.ark.ArkValue;
import com.dallevex.mtp.utils.FP;

import java.util.List;

public class DataConst {
    public static final int ID_FANS = 1;
    public static final int ID_ENTERTAINMENT = 2;
    public static final int ID_VIDEO = 10003;
    public static final int ID_GAME_CENTER = 4;
    public static final int ID_CJ = 10000;
    public static final int ID_MESSAGE = 10001;
    /**
     * The local IDs run from -10086 to -10082 and are all negative, so none of them equals any of
     * the positive IDs above, including ID_ACTIVITY_START at 20000.
     */
    public static final int ID_LOCAL_FANS = -10086; //我的粉丝
    public static final int ID_LOCAL_VIDEO = -10085; //我的视频
    public static final int ID_LOCAL_FORE_NOTICE = -10084; //游戏预告和直播提醒
    public static final int ID_LOCAL_PLAY_GAMES = -10083; //在线小游戏
    public static final int ID_LOCAL_APP_RECOMMEND = -10082;//应用推荐
    public static final int ID_ACTIVITY_START = 20000;

    //用户粉丝头衔列表
    public static final String TYPE_FANS_BADGE_LIST_VIEW= "fansBadgeListView";

    //会员特权
    public static final String TYPE_KIWI_STAR = "kiwiStar";

    //云游戏
    public static final String CLOUD_GAME_TITLE = "虎牙云游戏";

    //我的粉丝
    public static final String TYPE_MY_FANS = "myFans";

    //我的喜欢
    public static final String TYPE_MY_FAVOR_NUM = "favorNum";

    //开黑
    public static final String TYPE_VIDEO_LINK_MIC = "videoLinkMic";

    //小游戏
    public static final String ONLINE_GAMES_TITLE = "在线小游戏";

    //主播头衔列表
    public static final String TYPE_USER_BADGE_LIST = "userBadgeList";

    //随机进房
    public static final String TYPE_RANDOM_LIVE = "randomLive";

    //虎牙贵族
    public static final String HUYA_NOBLE = "虎牙贵族";

    //打开扫一扫权限
    public static final String TYPE_QR_SCAN = "qrScan";

    //上传视频
    public static final String VIDEO_CENTER = "上传视频";

    //我的坐骑
    public static final String MOUNT_CENTER_TITLE = "我的坐骑";

    //虎牙TV
    public static final String HUYA_TV = "虎牙TV";

    //荣耀回归
    public static final String USER_COME_BACK = "荣耀回归";

    //任务中心
    public static final String TASK_CENTER_TITLE = "任务中心";

    //我的守护
    public static final String NATIVE_GUARD_TITLE = "我的守护";
    //成为守护
    public static final String TO_BE_GUARD = "成为守护";
    //我的贵族
    public static final String NATIVE_NOBLE = "kiwinative://noble";

    //游戏中心
    public static final String GAME_CENTER_TITLE = "游戏中心";

    //下载管理
    public static final String DOWNLOAD_MANAGER_TITLE = "下载管理";

    //粉丝牌等级，小于6级视频不用抵用券，大于等于6级才使用
    public static final String TYPE_RECORD_RANK = "recordRankActivity";

    //超话
    public static final String NATIVE_SHARE_RANK = "recommend://";

    //消息列表
    public static final String TYPE_MESSAGE_LIST = "messageList";

    //雷达
    public static final String TYPE_DISCOVERY = "discovery";

    //周榜
    public static final String TYPE_USER_WEEK_RANK = "userWeekRank";

    public static final String NATIVE_FANS_BADGE = "kiwinative://fansBadge";
    //游戏预告
    public static final String NATIVE_FORE_NOTICE = "kiwinative://forenotice";
    //游戏直播提醒
    public static final String TYPE_AD_NOTICE_GAME_LIVE = "ad_notice_game_live";
    //主机直播提醒
    public static final String TYPE_AD_NOTICE_MOBILE_LIVE = "ad_notice_mobile_live";
    //搜索
    public static final String TYPE_SEARCH = "search";
    //头条推荐服务者
    public static final String NATIVE_RECOMMEND = "kiwinative://recommend";
    //充值
    public static final String NATIVE_RECHARGE = "kiwinative://recharge";
    //我的守护
    public static final String NATIVE_GUARD = "kiwinative://guard";
    //反馈
    public static final String NATIVE_FEEDBACK = "kiwinative://feedback";
    //开始直播
    public static final String NATIVE_START_LIVE = "kiwinative://startLive";
    //游戏直播间
    public static final String GAME_LIVE = "gameLive://";
    //虎牙首页秀场直播间列表
    public static final String NATIVE_VIDEO_SHOW = "rvideo://";
    //虎牙首页频道家族动态
    public static final String CHANNEL_FANS_VIDEO = "vhuyafans";
    //虎牙首页秀场直播间列表（全部分类）
    public static final String NATIVE_VIDEO_SHOW_ALL = "rvideo://cid=全部";
    //虎牙首页秀场直播间列表埋点参照视频秀
    public static final String TYPE_VIDEOSHOW_LIST = "videoshowlist";
    //虎牙首页频道类型
    public static final String NATIVE_FANS = "fans://";
    //定制频道以及工作室跳转
    public static final String WEB = "web";
    //定制频道以及工作室跳转
    public static final String APPWEB = "appweb";
    //定制频道以及工作室跳转
    public static final String APP = "app";
    //定制频道类型  text：文本消息,app: 应用消息, appweb：app + url, web: url消息.native:客户端内部跳转
    public static final String NATIVE = "native";
    public static final String NATIVE_DOWNLOAD_MANAGER = "downloadmanager";

    public static final String TYPE_HOT = "hot";
    public static final String TYPE_SHORTCUT = "shortcut"; // 头条小图标落地页
    public static final String TYPE_HISTORY = "history";
    public static final String TYPE_LAST = "lastHistroy";
    public static final String TYPE_REG = "reg";
    public static final String TYPE_LIVE_LIST = "liveList";
    public static final String TYPE_INFORM = "inform"; //跳转举报页

    //游戏中心
    public static final String PARAM_GAME_ID = "gameId";
    //游戏中心
    public static final String PARAM_PAGE = "page";

    /**
     * Lists the four jump types NATIVE, WEB, APP and APPWEB. The "text" type named in the NATIVE
     * comment is not in it, so a membership check against this list finds no match for it.
     */
    public static final List<String> SUPPORT_TYPES = FP.toList(new String[]{NATIVE, WEB, APP, APPWEB});

    /**
     * This field is not final, unlike SUPPORT_TYPES, so the reference can be reassigned at run
     * time. It holds four IDs: ID_FANS, ID_CJ and all of the negative local IDs are absent from
     * it.
     */
    public static List<Integer> SUPPORT_IDS = FP.toList(new int[]{ID_ENTERTAINMENT, ID_MESSAGE, ID_VIDEO, ID_GAME_CENTER});

    /************************  来源定义 ************************/
    //推荐关注列表
    public static final String TRACE_SOURCE_LIST = "list-gid-%s";
    //头像列表
    public static final String TRACE_SOURCE_HOME_NORMAL = "home/list/normal";
    //我喜欢的列表
    public static final String TRACE_SOURCE_MINE_SUBSCRIBE = "mine/subscribeList";
    //附近
    public static final String TRACE_SOURCE_HOME_NEARBY = "home/list/nearby";

    /**
     * 记录沉浸式页面的进入来源
     */
    //推荐关注列表
    public static final int IMMERSE_SOURCE_RECOMMEND = 0;
    //分类 频道等
    public static final int IMMERSE_SOURCE_CLASSIFICATION = 1;
    //主播
    public static final int IMMERSE_SOURCE_PRESENTER = 2;
    //粉丝动态
    public static final int IMMERSE_SOURCE_FANS = 3;


    /**
     * 虎牙视频分享直播类型埋点常量记录
     */
    public static final int VIDEOVIEW_START_PLAY = 0;
    /**
     * Together with VIDEOVIEW_START_PLAY, this gives two tracking codes: 0 for play and 1 for
     * pause.
     */
    public static final int VIDEOVIEW_START_PAUSE = 1;

    /**
     * 沉浸式视频的高清尺寸
     */
    public static final int VIDEO_DIRECTION_LANDSCAPE = 0; //横屏尺寸为800*450
    /**
     * The direction codes follow the same pattern: 0 means landscape and 1 means portrait.
     */
    public static final int VIDEO_DIRECTION_PORTRAIT = 1; //竖屏尺寸为450*800


    //舞和娱乐
    public static final int ACCOMPANY_GAME_ID = 5367;
    /**
     * The release IDs 5367 and 4079 have test counterparts further down, 4111 and 3205. Nothing in
     * this class chooses between the release and test values.
     */
    public static final int FM_GAME_ID = 4079;

    /************************* 小游戏相关常量 **********************/
    public static final int NEARBY_GAME_ID = 100143;

    //测试 ID
    public static final int NEARBY_TEST_GAME_ID = 100051;

    //舞和娱乐
    public static final int ACCOMPANY_TEST_GAME_ID = 4111;
    /**
     * Unlike URL_PREFIX_V2, no test-environment switch applies to these test IDs, so callers must
     * pick them explicitly.
     */
    public static final int FM_TEST_GAME_ID = 3205;

    //客户端消息页接口
    public static final String URL_MESSAGE_DIRECTORY ="";
    // 浮层消息推荐接口
    public static final String URL_MESSAGE_FIND ="";

    /**
     * These are key names, each starting with "message_", and carry no message data themselves.
     */
    public static final String MESSAGE_ARTICLEID = "message_articleid";
    public static final String MESSAGE_CID = "message_cid";
    public static final String MESSAGE_URL = "message_url";
    public static final String MESSAGE_COMMENT = "message_comment";
    /**
     * The key string ends in "commentCounter" while the field name ends in COMMENTCOUNT, so any
     * lookup must use this constant rather than a retyped string.
     */
    public static final String MESSAGE_COMMENTCOUNT = "message_commentCounter";
    //提示弹窗的类型
    public static final int TIPS_TYPE_CHEAT = 1;

    /**
     * Neither prefix ends with a slash, so every path appended to the chosen prefix has to start
     * with "/", as URL_TIPS does.
     */
    public static final String URL_PREFIX_V2_DEBUG = "http://203.0.113.10:8001";
    public static final String URL_PREFIX_V2_RELEASE = "https://api-m.example";

    /**
     * The ternary calls a method, so this is not a compile-time constant. Java therefore does not
     * inline it into other classes, and they read the value chosen at class initialization.
     * ArkValue.isTestEnv() must already give the right answer when DataConst is first used.
     */
    public static final String URL_PREFIX_V2 = ArkValue.isTestEnv() ?
            URL_PREFIX_V2_DEBUG : URL_PREFIX_V2_RELEASE;

    /**
     * Static fields initialize in textual order, so this line must stay below URL_PREFIX_V2. For
     * example, with the release prefix it yields that prefix followed by "/tips/index".
     */
    public static final String URL_TIPS = URL_PREFIX_V2 + "/tips/index";
}

package com.duowan.base.report.hiido.api;

/**
 * Deprecated holder of report event keys. Each constant is a literal key string, so its value must
 * stay exactly as written: any change in case, slash or spelling yields a different key. New keys
 * should not be added here, because the interface is deprecated.
 */
@Deprecated
public interface ReportConst {


    /**
     * Keys under "Click/Interest/" cover interest labels. The "More" and "NoInterest" keys extend
     * these paths.
     */
    public static final String CLICK_INTEREST_LIST = "Click/Interest/List";//点击兴趣标签
    public static final String CLICK_INTEREST_LIST_MORE = "Click/Interest/List/More";//点击兴趣标签“更多”
    public static final String CLICK_INTEREST_ADDINTEREST = "Click/Interest/AddInterest";//手动添加标签

    /**
     * The Anchor and Column keys below extend this path with one more segment.
     */
    public static final String CLICK_INTEREST_NOINTEREST = "Click/Interest/NoInterest";//点击“不感兴趣”
    public static final String CLICK_INTEREST_NOINTEREST_ANCHOR = "Click/Interest/NoInterest/Anchor";//点击“不感兴趣”-主播
    public static final String CLICK_INTEREST_NOINTEREST_COLUMN = "Click/Interest/NoInterest/Column";//点击“不感兴趣”-游戏分类

    public static final String CLICK_HORIZONTALLIVE_REFRESH = "Click/HorizontalLive/Refresh"; //刷新直播间
    public static final String CLICK_HORIZONTALLIVE_PAUSE = "Click/HorizontalLive/Pause"; //点击暂停键
    public static final String CLICK_HORIZONTALLIVE_PLAY = "Click/HorizontalLive/Play"; //点击播放键
    public static final String CLICK_HORIZONTALLIVE_UNLOCK = "Click/HorizontalLive/UnLock"; //取消锁住屏幕
    public static final String CLICK_HORIZONTALLIVE_LOCK = "Click/HorizontalLive/Lock"; //锁住屏幕
    public static final String CLICK_HORIZONTALLIVE_SUBSCRIBE = "Click/HorizontalLive/Subscribe"; //订阅
    public static final String CLICK_HORIZONTALLIVE_UNSUBSCRIBE = "Click/HorizontalLive/UnSubscribe"; //取消订阅
    public static final String CLICK_HORIZONTALLIVE_USERCARD = "Click/HorizontalLive/UserCard"; //展示用户个人卡
    public static final String CLICK_HORIZONTALLIVE_USERCARD_GAG = "Click/HorizontalLive/UserCard/Gag"; //点击禁言
    /**
     * The segments "userCard/noble" are lowercase, unlike "UserCard" in the two keys above. This
     * key therefore does not share the "Click/HorizontalLive/UserCard" prefix exactly.
     */
    public static final String CLICK_HORIZONTALLIVE_USERCARD_NOBLE = "Click/HorizontalLive/userCard/noble";
    public static final String CLICK_HORIZONTAL_LIVE_RECORD = "Click/HorizontalLive/Record";//横屏录制
    public static final String CLICK_HORIZONTAL_LIVE_STOP_RECORD = "Click/HorizontalLive/StopRecord";//横屏录制停止录制
    public static final String CLICK_HORIZONTAL_LIVE_RECORD_CANCEL = "Click/HorizontalLive/FansRecord/Cancel";
    /**
     * The value begins with "Time/" rather than "Click/", unlike its FansRecord neighbours. The
     * key is used as written, whatever the constant name suggests.
     */
    public static final String CLICK_HORIZONTAL_LIVE_RECORD_COMBINE = "Time/HorizontalLive/FansRecord/Combine";
    public static final String CLICK_HORIZONTAL_LIVE_RECORD_PREVIEW = "Click/HorizontalLive/FansRecord/Preview";
    public static final String CLICK_HORIZONTAL_LIVE_RECORD_PREVIEW_CANCEL = "Click/HorizontalLive/FansRecord/Preview/Cancel";
    public static final String CLICK_HORIZONTAL_LIVE_RECORD_PREVIEW_MY_RECORD = "Click/HorizontalLive/FansRecord/Preview/MyFansRecord";
    public static final String CLICK_HORIZONTAL_LIVE_RECORD_PREVIEW_TITLE = "Click/HorizontalLive/FansRecord/Preview/Title";
    public static final String CLICK_HORIZONTAL_LIVE_RECORD_UPLOAD_NUM = "Click/HorizontalLive/FansRecord/UploadNum";
    public static final String CLICK_HORIZONTAL_LIVE_RANK_LIVELIST_HISTORY = "Click/HorizontalLive/Rank/Livelist/History";//主播列表——点击历史战绩
    public static final String CLICK_HORIZONTAL_LIVE_RANK_LIVELIST_HOTLIVE = "Click/HorizontalLive/Rank/Livelist/HotLive";//主播列表——点击主播头像

    public static final String CLICK_HORIZONTALLIVE_PUBLISHBARRAGE = "Click/HorizontalLive/PublishBarrage"; //点击发布弹幕

    public static final String CLICK_HORIZONTALLIVE_GIFT_WEEKLYSTAR = "Click/HorizontalLive/WeeklyStar"; //显示周星礼物
    public static final String CLICK_HORIZONTALLIVE_EXPRESSION = "Click/HorizontalLive/Expression"; //显示表情
    /**
     * This key equals CLICK_HORIZONTAL_LIVE_MICPHONE. Both constants report the same key string.
     */
    public static final String CLICK_HORIZONTALLIVE_MICROPHONE = "Click/HorizontalLive/Microphone"; //显示打麦详情
    public static final String CLICK_HORIZONTALLIVE_EXPRESSION_DETAIL = "Click/HorizontalLive/Expression/Details"; //显示表情详情

    public static final String CLICK_HORIZONTALLIVE_MICROPHONEENTRANCE = "Click/HorizontalLive/MicrophoneEntrance"; //显示打麦入口
    public static final String CLICK_HORIZONTALLIVE_COLOR = "Click/HorizontalLive/ColorWord"; //显示进场入口
    public static final String CLICK_HORIZONTAILIVE_FLAC = "Click/HorizontalLive/HighQualitySound";

    /**
     * The segment "horizontalLive" here starts lowercase, while most keys in this file use
     * "HorizontalLive". Because the value is taken as written, this is a separate key from any
     * capitalised form.
     */
    public static final String CLICK_HORIZONTALLIVE_PKLINK = "Click/horizontalLive/PKLink";
    public static final String CLICK_HORIZONTALLIVE_PKCLICK = "Click/horizontalLive/PKClick";

    public static final String CLICK_HORIZONTALLIVE_MORE_VIDEOMODE = "Click/HorizontalLive/More/VideoMode"; //视频模式
    public static final String CLICK_HORIZONTAL_LIVE_UNSUBSCRIBE_YES = "Click/HorizontalLive/UnSubscribe/Yes"; //订阅Yes
    public static final String CLICK_HORIZONTAL_LIVE_UNSUBSCRIBE_NO = "Click/HorizontalLive/UnSubscribe/No"; //订阅No

    /**
     * This key follows a lowercase "usr/click/..." pattern unlike the "Click/HorizontalLive/..."
     * keys around it. It must be kept as is to stay the same key.
     */
    public static final String CLICK_HORIZONTALLIVE_LIVESWITCHERS_LIVEROOM = "usr/click/liveswitchers/liveroom";
    public static final String CLICK_HORIZONTALLIVE_SUBJECT_LIST = "Click/HorizontalLive/Subject/List";

    public static final String CLICK_HOME_RECOMMEND_CLOSE = "Click/HomeRecommend/Close";//推荐收起
    public static final String CLICK_HOME_RECOMMEND_GO = "Click/HomeRecommend/Go";//跳转其他页面

    //游戏直播tab相关
    public static final String CLICK_HOMEPAGE_SUBNUM = "click/homepage/subNum";//点击订阅
    public static final String CLICK_HOMEPAGE_SUBOFFBUT = "click/homepage/subOffBut";//点击取消订阅
    //点击推荐主播列表item
    public static final String CLICK_HOMEPAGE_SUBBUT = "click/homepage/subBut";//点击“订阅”
    /**
     * The value ends in "subListCopy" rather than "subList". The two sub-keys below extend this
     * exact string.
     */
    public static final String CLICK_HOMEPAGE_SUBLIST = "click/homepage/subListCopy";//点击“推荐订阅主播区域”
    public static final String CLICK_HOMEPAGE_SUBLIST_SUB = "click/homepage/subListCopy/sub";//推荐列表内的订阅
    public static final String CLICK_HOMEPAGE_SUBLIST_SUBOFF = "click/homepage/subListCopy/suboff";//推荐列表内的取消订阅

    //直播首页推荐横滑
    public static final String CLICK_HOMEPAGE_SEVEN = "click/homepage/seven";//点击“横滑推荐主播区域”
    public static final String CLICK_HOMEPAGE_SEVEN_ANCHOR = "click/homepage/seven/anchor";//点击“横滑推荐主播头像”

    public static final String CLICK_HOMEPAGE_NEWHOT = "Click/Homepage/NewHot";//点击“游戏专区”内横滑推荐主播
    public static final String CLICK_HOMEPAGE_NEWHOT_SLIDE = "Click/Homepage/NewHot/Slide";//直播首页“游戏专区”内延长滑动

    public static final String CLICK_HOMEPAGE_LIVEINFO = "click/homepage/liveInfo";//点击“进入直播间”

    public static final String CLICK_HORIZONTALLIVE_ICONUPTV = "Click/HorizontalLive/IconUpTV";//UPTV按钮
    public static final String CLICK_HORIZONTAL_LIVE_LOTTERY = "Click/HorizontalLive/lottery";//用户参与抽奖

    public static final String CLICK_HORIZONTAL_LIVE_LOTTERY_JOIN = "Click/HorizontalLive/lottery/join";//参加抽奖-点击收拾弹幕
    public static final String CLICK_HORIZONTAL_LIVE_LOTTERY_GAIN = "Click/HorizontalLive/lottery/gain";//抽中奖-点击详情

    /**
     * The trailing digit is part of the key and tells the first top slot apart from the second.
     */
    public static final String CLICK_HORIZONTALLIVE_INTERACTIVE1 = "Click/HorizontalLive/interactive1";//顶部1抽奖
    public static final String CLICK_HORIZONTALLIVE_INTERACTIVE2 = "Click/HorizontalLive/interactive2";//顶部2活动

    public static final String CLICK_HORIZONTALLIVE_MAGAZINEEDIT = "Click/HorizontalLive/MagazineEdit/Cancel"; //背景杂志编辑取消按钮
    public static final String CLICK_HORIZONTAL_LIVE_SET_BACKGROUNDPLAY = "Click/HorizontalLive/Set/BackgroundPlay"; //背景模式 预计视频录制
    public static final String CLICK_HORIZONTAL_LIVE_INTERACTIVETITLE = "Click/HorizontalLive/interactiveTitle"; //互动活动 顶部标题
    public static final String CLICK_HORIZONTAL_LIVE_MIC_LIST = "Click/HorizontalLive/MicList"; //互动活动 进入互动列表
    public static final String CLICK_HORIZONTAL_LIVE_NOTICE_OPEN = "Click/HorizontalLive/OpenNotice"; //互动活动 顶部开通提醒
    public static final String CLICK_HORIZONTAL_LIVE_NOTICE_CLOSE = "Click/HorizontalLive/CloseNotice"; //互动活动 顶部关闭提醒
    /**
     * This holds the same string as CLICK_HORIZONTALLIVE_MICROPHONE, so the two events share one
     * key and cannot be told apart by the key alone. Changing either value splits them.
     */
    public static final String CLICK_HORIZONTAL_LIVE_MICPHONE = "Click/HorizontalLive/Microphone"; //互动活动 顶部按钮（连线）

    /**
     * The base key for the entry. The state words below belong with it, and the box keys extend
     * this path.
     */
    public static final String CLICK_HORIZONTAL_LIVE_GET_BEANS_ENTRANCE = "Click/HorizontalLive/GetBeansEntrance";//Click.GetBeansEntrance 从直播间领虎牙豆入口
    /**
     * These four values are bare state words, not slash paths. They describe the state of the
     * GetBeansEntrance entry shown above, so they are not standalone event keys like the other
     * constants.
     */
    public static final String CLICK_HORIZONTAL_LIVE_GET_BEANS_ENTRANCE_UNLOGGED = "unlogged";//显示未登录状态的领取虎牙豆入口
    public static final String CLICK_HORIZONTAL_LIVE_GET_BEANS_ENTRANCE_COUNTING = "counting";//显示计时状态的领取虎牙豆入口
    public static final String CLICK_HORIZONTAL_LIVE_GET_BEANS_ENTRANCE_RECEIVE = "receive";//显示可以领取状态的领取虎牙豆的入口
    public static final String CLICK_HORIZONTAL_LIVE_GET_BEANS_ENTRANCE_FINISH = "finish";//可领取虎牙豆的时间完成
    public static final String CLICK_HORIZONTAL_LIVE_GET_BEANS_ENTRANCE_BOX = "Click/HorizontalLive/GetBeansEntrance/box";//点击领虎牙豆入口
    public static final String CLICK_HORIZONTAL_LIVE_GET_BEANS_ENTRANCE_BUSINESS_BOX = "Click/HorizontalLive/GetBeansEntrance/businessbox";//进入商业化浮窗
    public static final String CLICK_HORIZONTAL_LIVE_GET_BEANS_ENTRANCE_BUSINESS_BOX_PRIZE = "Click/HorizontalLive/GetBeansEntrance/businessbox/prize";//商业化浮窗领取虎牙豆

    public static final String CLICK_LIVESHOWPAGE_CATEGORY_SEARCH_SEARCH = "Click/LiveShowPage/Category/Search/Search";//列表搜索

    /**
     * These highlight keys are all lowercase, including "horizontallive". They must stay lowercase
     * to remain the same keys.
     */
    public static final String CLICK_HORIZONTALLIVE_HIGHLIGHT_PLAY = "click/horizontallive/highlight/play"; //点击进度条
    public static final String CLICK_HORIZONTALLIVE_HIGHLIGHT_SHARE = "click/horizontallive/highlight/share"; //点击分享
    public static final String CLICK_HORIZONTALLIVE_HIGHLIGHT_CLOSE = "click/horizontallive/highlight/close"; //点击关闭
    /**
     * Despite the CLICK prefix in its name, this key names a play ratio rather than a tap.
     */
    public static final String CLICK_HORIZONTALLIVE_HIGHLIGHT_PLAY_PERCENT = "click/horizontallive/highlight/playpercent"; //播放比例
    public static final String CLICK_HORIZONTALLIVE_NOTLIVE_RECLIVECARD = "click/horizontallive/notlive/reclivecard"; //直播APP未开播状态关注主播

    public static final String CLICK_HORIZON_LIVE_DYNAMIC_ACTIVE = "Click/HorizontalLive/DynamicLabel"; //点击动态

    public static final String CLICK_HOT_WORD_ENTRANCE = "Click/HorizontalLive/HotWords"; //点击热词入口

    public static final String CLICK_HORIZONTAL_SHARE = "Click/HorizontalLive/ShareButton"; //点击分享
    /**
     * This key sits under "More/", unlike the ShareButton key above.
     */
    public static final String CLICK_HORIZONTAL_SHARE_PLATFORM = "Click/HorizontalLive/More/Share"; //横屏分享

    public static final String CLICK_HORIZONTAL_LIVE_ARLIVE_HELP = "Click/HorizontalLive/ARLive/Help"; //AR直播使用帮助
    public static final String CLICK_HORIZONTAL_LIVE_ARLIVE_CLOSE = "Click/HorizontalLive/ARLive/Close"; //关闭AR直播
    public static final String CLICK_HORIZONTAL_LIVE_ARLIVE_RECORD = "Click/HorizontalLive/ARLive/Record"; //开启录制
    public static final String CLICK_HORIZONTAL_LIVE_ARLIVE_SCREENSHOT = "Click/HorizontalLive/ARLive/Screenshot"; //AR直播截图
    public static final String CLICK_HORIZONTAL_LIVE_ARLIVE_PLANE_CLOSE = "Click/HorizontalLive/ARLive/Plane/Close"; //关闭平面检测点击

    public static final String CLICK_HOTWORD_STREAMERTOP = "Click/Hotword/StreamerTop";
    public static final String CLICK_HOTWORD_GAMETOP = "Click/Hotword/GameTop";
    public static final String CLICK_HOTWORD_MIXEDTOP = "Click/Hotword/MixedTop";
    public static final String CLICK_HOTWORD_HOTLABEL = "Click/Hotword/HotLabel";
    public static final String CLICK_HOTWORD_NEWLABEL = "Click/Hotword/NewLabel";
    public static final String CLICK_HOTWORD_MORE = "Click/Hotword/More";
    public static final String CLICK_HOTWORD_HOTTOPIC = "Click/Hotword/HotTopic";

    public static final String CLICK_HORIZONTAL_LIVE_ARLIVE_SWITCHDEMO = "Click/HorizontalLive/ARLive/SwitchDemo"; //点击使用示例
    /**
     * A long path but a single key. Every segment must match exactly.
     */
    public static final String CLICK_HORIZONTAL_LIVE_ARLIVE_SWITCHDISPLAY_CLOSE_SWITCHDISPLAY = "Click/HorizontalLive/ARLive/SwitchDisplay/CloseSwitchDisplay"; //Demo切换区域关闭
    public static final String CLICK_HORIZONTAL_LIVE_ARLIVE_RECORD_SHARE_LINKS = "Click/HorizontalLive/ARLive/Record/ShareLinks"; //点击分享按钮
    public static final String CLICK_HORIZONTAL_LIVE_ARLIVE_RECORD_SAVE = "Click/HorizontalLive/ARLive/Record/Save"; //点击下载
    public static final String CLICK_HORIZONTAL_LIVE_ARLIVE_RECORD_CANCAL = "Click/HorizontalLive/ARLive/Record/CancelRecord"; //取消录制
    public static final String CLICK_HORIZONTAL_LIVE_ARLIVE_RECORD_TITLE = "Click/HorizontalLive/ARLive/Record/Title";
    public static final String CLICK_HORIZONTAL_LIVE_ARLIVE_RECORD_CANCEL_SHARE = "Click/HorizontalLive/ARLive/Record/CancelShare"; //关闭录制分享区域
    public static final String CLICK_HORIZONTAL_LIVE_ARLIVE_SCREENSHOT_SHARE_LINKS = "Click/HorizontalLive/ARLive/Screenshot/ShareLinks";
    public static final String CLICK_HORIZONTAL_LIVE_ARLIVE_SCREENSHOT_CANCEL_SHARE = "Click/HorizontalLive/ARLive/Screenshot/CancelShare"; //点击关闭分享

    public static final String CLICK_LIVESHOWPAGE_BANNER = "Click/LiveShowPage/Banner";  //显示直播频道页banner
    public static final String CLICK_LIVESHOWPAGE_ACTIVITY_LIVE = "Click/LiveShowPage/Activity/Live"; //直播频道页推广模块participants
    public static final String CLICK_LIVESHOWPAGE_ACTIVITY_TITLE = "Click/LiveShowPage/Activity/Title";
    public static final String CLICK_LIVESHOWPAGE_CUSTOMLIST = "Click/LiveShowPage/CustomList"; //直播频道页cards_item_list->navTo
    public static final String CLICK_LIVESHOWPAGE_ACTIVITY_BOOK = "Click/LiveShowPage/Activity/Book"; //预约订阅
    public static final String CLICK_LIVESHOWPAGE_ACTIVITY_CANCEL = "Click/LiveShowPage/Activity/Cancel";//取消预约订阅
    public static final String CLICK_LIVESHOWPAGE_ACTIVITY_DETAIL = "Click/LiveShowPage/Activity/Detail";//活动msg
    public static final String CLICK_LIVESHOWPAGE_ACTIVITY_APPLY = "Click/LiveShowPage/Activity/Apply";//点击申请详情
    /**
     * This key and the next one use an all-lowercase "click/liveshowpage/" prefix, unlike the
     * other "Click/LiveShowPage/" keys.
     */
    public static final String CLICK_LIVESHOWPAGE_COLUMN_CATEGORYLABEL = "click/liveshowpage/column/categorylabel";//上报直播频道页新版游戏专区item点击
    public static final String CLICK_LIVESHOWPAGE_COMMANDPOPUP_PLAY = "click/liveshowpage/commandpopup/play"; //点击”进入直播间”


    public static final String CLICK_LIVELIST_REFRESHTIPS = "Click/Livelist/RefreshTips";
    public static final String CLICK_LIVELIST_PULLREFRESH = "Click/Livelist/PullRefresh";
    public static final String CLICK_LIVELIST_HANDTOUR = "Click/Livelist/HandTour";
    public static final String CLICK_LIVELIST_LABEL = "Click/Livelist/Label";
    public static final String CLICK_LIVELIST_LABLE_LIVE = "Click/Livelist/Label/Live";
    /**
     * The segment "label" is lowercase here, while CLICK_LIVELIST_LABEL uses "Label". So this key
     * does not extend "Click/Livelist/Label" exactly.
     */
    public static final String CLICK_LIVELIST_LABEL_AUTOLIVE = "Click/Livelist/label/AutoLive";
    public static final String CLICK_LIVELIST_LABEL_AUTOLIVE_AUTHOR = "Click/Livelist/label/AutoLive/Author";//关注或取消关注

    /**
     * "LiveList" here, and in the keys below, differs in case from "Livelist" in the keys above.
     * They are distinct prefixes.
     */
    public static final String CLICK_LIVELIST_LABELPAGE = "Click/LiveList/LabelPage";

    public static final String CLICK_LIVELIST_VIDEOMODULAR_TITLE = "Click/LiveList/VideoModular/Title";
    public static final String CLICK_LIVELIST_VIDEOMODULAR_MORE = "Click/LiveList/VideoModular/More";
    public static final String CLICK_LIVELIST_VIDEOMODULAR_VIDEO = "Click/LiveList/VideoModular/Video";
    public static final String CLICK_LIVELIST_LABEL_MORE = "Click/LiveList/Label/More";
    public static final String CLICK_LIVELIST_VIDEO_VIDEOACTION = "Click/LiveList/Video/VideoAction";
    public static final String CLICK_LIVELIST_VIDEO_LISTACTION = "Click/LiveList/Video/ListAction";


    public static final String CLICK_LIVECARD = "Click/livecard";
    public static final String CLICK_LABEL_OPEN = "Click/Label/Open";
    public static final String CLICK_LABEL_NEARBY = "Click/Label/Nearby";


    public static final String CLICK_INSTANTPAY = "Click/InstantPay";

    public static final String CLICK_HOMEPAGE_MORE = "Click/Homepage/More";
    public static final String CLICK_HOMEPAGE_MORE_BLACKLIST = "Click/Homepage/More/BlackList";

    //点击大咖直播站内通知
    public static final String CLICK_LIVEPUSH_LIST = "Click/LivePush/List";

    //点击大咖直播站内通知
    public static final String CLICK_LIVEPUSH = "Click/LivePush";

    //点击大咖直播悬浮开播按钮
    public static final String CLICK_LIVEPUSHSWITCHPOPUP_LESSPUSH = "Click/LivePushSwitchPopup/LessPush";
    //大咖直播悬浮开播按钮的关闭叉
    public static final String CLICK_LIVEPUSHSWITCHPOPUP_CLOSE = "Click/LivePushSwitchPopup/Close";

    //点击设置”,“忽略音频焦点切换”,开和关
    public static final String CLICK_IGNORE_AUDIO_FOCUS = "Click/Set/IgnoreAudioFocus";

    public static final String CLICK_INSTALLATIONTV_MORETVPOP_TVLIST = "Click/InstallationTV/MoreTVPop/TVList";//其他电视列表tab
    public static final String CLICK_INSTALLATIONTV_MORETVPOP_CANCLE = "Click/InstallationTV/MoreTVPop/Cancle";//其他电视列表关闭按钮
    /**
     * The CodePop and Installation keys start with lowercase "click/", while the MoreTVPop keys
     * above start with "Click/". "Cancle" is spelled as in the key and must be kept.
     */
    public static final String CLICK_INSTALLATIONTV_CODEPOP_OK = "click/InstallationTV/CodePop/OK";//二维码弹窗确认按钮
    public static final String CLICK_INSTALLATIONTV_CODEPOP_CANCLE = "click/InstallationTV/CodePop/Cancle";//二维码弹窗关闭按钮
    ////点击”安装应用”
    public static final String CLICK_INSTALLATIONTV_INSTALLATION = "click/InstallationTV/Installation";
    public static final String CLICK_INSTALLATIONTV_INSTALLATIONPOP_OK = "click/InstallationTV/InstallationPop/OK";//安装应用弹窗确认按钮
    public static final String CLICK_INSTALLATIONTV_INSTALLATIONPOP_CANCLE = "click/InstallationTV/InstallationPop/Cancle";//安装应用弹窗关闭按钮

    public static final String CLICK_HUYALETTERSESSION_SETTING = "Click/HuyaLetterSession/Setting";//消息管理中”设置”   Click_HuyaLetterSession_Setting
    public static final String CLICK_HUYALETTERSESSION_SETTING_DONOTDISTURBSWITCH = "Click/HuyaLetterSession/Setting/DonotdisturbSwitch";//”开启消息免打扰”开启和关闭情况  Click_HuyaLetterSession_Setting_DonotdisturbSwitch
    public static final String CLICK_HUYALETTERSESSION_SETTING_BLACKLIST = "Click/HuyaLetterSession/Setting/Blacklist";//消息管理中”黑名单数量”  Click_HuyaLetterSession_Setting_Blacklist
    public static final String CLICK_HUYALETTERSESSION_SETTING_REPORT = "Click/HuyaLetterSession/Setting/Report";//点击”消息管理”中”举报”    Click_HuyaLetterSession_Setting_Report
    public static final String CLICK_HUYALETTERSESSION_SETTING_REPORTSUCCESS = "Click/HuyaLetterSession/Setting/ReportSuccess";//”举报”中的”感谢反馈,我们已经收到您的反馈”   Click_HuyaLetterSession_Setting_ReportSuccess
    public static final String CLICK_HUYALETTERSESSION_SEND = "Click/HuyaLetterSession/Send";//发送私信   Click_HuyaLetterSession_Send

    public static final String CLICK_INTERACT_COMMENTTAB = "Click/Interact/CommentTab";//评论
    public static final String CLICK_INTERACT_COMMENTTAB_AVATAR = "Click/Interact/CommentTab/Avatar";//点击头像
    public static final String CLICK_INTERACT_COMMENTTAB_LIST = "Click/Interact/CommentTab/List";//点击列表
    public static final String CLICK_INTERACT_ZANTAB = "Click/Interact/ZanTab";//赞
    public static final String CLICK_INTERACT_ZANTAB_AVATAR = "Click/Interact/ZanTab/Avatar";//赞的头像
    public static final String CLICK_INTERACT_ZANTAB_LIST = "Click/Interact/ZanTab/List";//赞的列表
    public static final String CLICK_INTERACT_SETTING = "Click/Interact/Setting";//设置
    public static final String CLICK_INTERACT_SETTING_COMMENT = "Click/Interact/Setting/Comment";//设置评论
    public static final String CLICK_INTERACT_SETTING_ZAN = "Click/Interact/Setting/Zan";//设置赞

    public static final String CLICK_HOMEPAGE_MOMENTS_PUBLISHER = "Click/Homepage/Moments/Publisher";//动态发布按钮
    public static final String CLICK_HOMEPAGE_MOMENTS_DETAILS = "Click/Homepage/Moments/Details";//动态为了查看详情
    public static final String CLICK_HOMEPAGE_MOMENTS_LIKE = "Click/Homepage/Moments/Like";//动态点赞
    public static final String CLICK_HOMEPAGE_MOMENTS_CANCELLIKE = "Click/Homepage/Moments/CancelLike";//动态取消点赞
    public static final String CLICK_HOMEPAGE_MOMENTS_COMMENT = "Click/Homepage/Moments/Comment";//动态评论
    public static final String CLICK_HOMEPAGE_MOMENTS_MORE = "Click/Homepage/Moments/More";//动态更多
    public static final String CLICK_HOMEPAGE_MOMENTS_MORECOMMENT = "Click/Homepage/Moments/MoreComment";//动态更多评论
    public static final String CLICK_HOMEPAGE_MOMENTS_MORE_TIPOFF = "Click/Homepage/Moments/More/TipOff";//更多来举报tip
    public static final String CLICK_HOMEPAGE_MOMENTS_MORE_DELETE = "Click/Homepage/Moments/More/Delete";//更多删除
    public static final String CLICK_HOMEPAGE_MOMENTS_MORE_EDIT = "Click/Homepage/Moments/More/Edit";//更多编辑
    public static final String CLICK_HOMEPAGE_MOMENTS_OUTERCOMMENT = "Click/Homepage/Moments/OuterComment";//外层评论
    public static final String CLICK_HOMEPAGE_MOMENTS_OUTERCOMMENT_CANCEL = "Click/Homepage/Moments/OuterComment/Cancel";//外层评论取消
    public static final String CLICK_HOMEPAGE_MOMENTS_OUTERCOMMENT_REPLY = "Click/Homepage/Moments/OuterComment/Reply";//外层评论回复
    public static final String CLICK_HOMEPAGE_MOMENTS_OUTERCOMMENT_LIKE = "Click/Homepage/Moments/OuterComment/Like";//外层评论点赞
    public static final String CLICK_HOMEPAGE_MOMENTS_OUTERCOMMENT_DELETE = "Click/Homepage/Moments/OuterComment/Delete";//外层评论删除
    public static final String CLICK_HOMEPAGE_MOMENTS_OUTERCOMMENT_TIPOFF = "Click/Homepage/Moments/OuterComment/TipOff";//外层评论举报
    public static final String CLICK_HOMEPAGE_MOMENTS_SHARE = "Click/Homepage/Moments/Share";//动态分享
    /**
     * The last segment is "ShareLinks" as a single word, distinct from the "Share" key above.
     */
    public static final String CLICK_HOMEPAGE_MOMENTS_SHARELINKS = "Click/Homepage/Moments/ShareLinks";//动态分享：平台分享
}

package com.duowan.base.report.hiido.api;

import com.duowan.ark.app.BaseApp;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Marked deprecated, so any code that references these constants gets a compiler warning. Fields
 * in an interface are implicitly public, static and final. Because each value is a compile-time
 * constant, it is copied into the code that uses it, so changing a value only takes effect after
 * those callers are recompiled.
 */
@Deprecated
public interface ReportConst {

    /**
     * Event ids mix "sys/", "usr/" and bare prefixes, and upper and lower case. Java string
     * comparison is case-sensitive, so each value must stay exactly as written. Normalising case
     * or prefix would produce a different id.
     */
    String AD_PAGESHOW_LOADINGTOAST_LIVE = "sys/pageshow/loadingtoast/live";
    /**
     * 面 进入直播间3G/4G提示
     */
    String AD_PAGESHOW_LIVE_4GTIPS = "pageshow/live/4gtips";
    /**
     * 面 (发现)进入视频页3G/4G提示
     */
    String AD_PAGESHOW_VIDEOPAGE_4GTIPS = "pageshow/videopage/4gtips";
    /**
     * 面 直播卡片视频/图片落地页
     */
    String AD_PAGESHOW_VIDEOSTREAM_LIVE = "sys/pageshow/videostream/live";
    /**
     * 直播间 RTB 广告
     */
    String AD_RTB_CLICK = "click/Live/AdRTB";
    /**
     * Extends the CLICK path with a "/fold" segment. Keep the shared stem in step with
     * AD_RTB_CLICK if either one is edited.
     */
    String AD_RTB_FOLD_CLICK = "click/Live/AdRTB/fold";
    String AD_RTB_PAGEVIEW = "pageview/Live/AdRTB";
    String AD_RTB_TIME = "time/Live/AdRTB";
    //=======================================================================================================================


    /**
     * 功能/主播/分享
     */
    String CLICK_ANCHOR_SHARE = "Click/Anchor/Share";
    /**
     * 功能/主播/复制链接
     */
    String CLICK_ANCHOR_SHARE_LINKS = "Click/Anchor/Share/Links";

    //=======================================================================================================================
    /**
     * 功能/外围/精彩视频/分享
     */
    String CLICK_BIGCARDVIDEO_SHARE = "Click/BigCardVideo/Share";
    /**
     * 功能/外围/精彩视频/分享链接
     */
    String CLICK_BIGCARDVIDEO_SHARE_LINKS = "Click/BigCardVideo/Share/Links";
    /**
     * 功能/外围/精彩视频/暂停
     */
    String CLICK_BIGCARDVIDEO_PAUSE = "Click/BigCardVideo/Pause";
    /**
     * 功能/外围/精彩视频/播放
     */
    String CLICK_BIGCARDVIDEO_PLAYVIDEO = "Click/BigCardVideo/PlayVideo";
    /**
     * 功能/外围/精彩视频/全屏
     */
    String CLICK_BIGCARDVIDEO_FULLSCREEN = "Click/BigCardVideo/FullScreen";
    /**
     * 功能/外围/精彩视频/快进
     */
    String CLICK_BIGCARDVIDEO_FORWARD = "Click/BigCardVideo/Forward";
    /**
     * 功能/外围/精彩视频/重播
     */
    String CLICK_BIGCARDVIDEO_REPLAY = "Click/BigCardVideo/Replay";
    /**
     * 功能/外围/精彩视频/进入主播主页
     */
    String CLICK_BIGCARDVIDEO_RECORDERHOMEPAGE = "Click/BigCardVideo/RecorderHomePage";
    /**
     * 功能/外围/精彩视频/跳转直播间
     */
    String CLICK_BIGCARDVIDEO_GOTOLIVE = "Click/BigCardVideo/GoToLive";
    /**
     * 颜值首页大卡片直播
     */
    String BIGSLIDE_CARD_SHOW = "PageView/HomePageYanzhi/BigLive";
    /**
     * Shares the "HomePageYanzhi/BigLive" stem with BIGSLIDE_CARD_SHOW. Only the leading verb
     * segment separates show, click and slide.
     */
    String BIGSLIDE_CARD_CLICK_ITEM = "Click/HomePageYanzhi/BigLive";
    String BIGSLIDE_CARD_CLICK_CHANGE = "Click/HomePageYanzhi/BigLive/Change";
    String BIGSLIDE_CARD_SLIDE = "Slide/HomePageYanzhi/BigLive";
    //=======================================================================================================================

    /**
     * banner 点击
     */
    String CLICK_BANNER = "click/banner";
    /**
     * Starts with lowercase "click/", while CLICK_HOMEPAGE_AVATAR below starts with "Click/".
     * These are distinct strings and must not be merged.
     */
    String CLICK_HOMEPAGE_LIKEANCHOR = "click/homepage/likeAnchor";//喜欢的主播
    String CLICK_HOMEPAGE_LIKEGAME = "click/homepage/likeGame";//喜欢的游戏
    String CLICK_HOMEPAGE_AVATAR = "Click/homepage/avatar";//主页头像
    //=======================================================================================================================
    //标签
    String ANCHOR_TAG = "Anchor";
    /**
     * A bare word rather than a slash path, like ANCHOR_TAG above. It is one segment, not a full
     * event id.
     */
    String CLICK_FANS_COLOR_TAG = "Fans";
    //小卡片贵族
    String CLICK_CARD_NOBLE = "click/card/noble";
    String CLICK_CARD_MY_NOBLE = "click/card/my_noble";
    //=======================================================================================================================
    String CLICK_ENTER_LIVE = "Click/Enterlive";// 进入直播间
    /**
     * "Click/Gift" is also the leading stem of CLICK_GIFT_LIST_ITEM and the other "Click/Gift/..."
     * ids below. Renaming it does not rename them.
     */
    String CLICK_ENTER_GIFT = "Click/Gift";// 礼物
    String CLICK_ENTERLIVE_GIFT_DIGITALSELECTIVE = "Click/Enterlive/Gift/Digitalselective";

    //=======================================================================================================================
    /**
     * 活动
     */
    String CLICK_ACTIVITY_ALL = "Click/Activity/All";// 点击话题
    String CLICK_ACTIVITY_CARD = "Click/Activity/Card";// 点击话题贴纸
    String CLICK_ACTIVITY_BOOK = "Click/Activity/Book";// 预约
    String CLICK_ACTIVITY_CANCEL = "Click/Activity/Cancel";// 取消预约
    String CLICK_ACTIVITY_LIVE = "Click/Activity/Live";// 直播间入口
    String CLICK_ACTIVITY_RECRUIT = "Click/Activity/Recruit";// 招募入口
    String CLICK_ACTIVITY_SHARE = "Click/Activity/Share";// 分享话题
    String CLICK_ACTIVITY_SHARE_TO = "Click/Activity/Share/To";// 分享到
    String CLICK_ACTIVITY_APPLY = "Click/Activity/Apply";// 申请报名
    String CLICK_ACTIVITY_PUSH = "Click/Activity/Push";// 顶部banner
    String CLICK_ACTIVITY_DETAIL = "Click/Activity/Detail";// 话题详情入口
    /**
     * 分享
     */
    String CLICK_H5_SHARE = "Click/H5/Share";// 分享页
    /**
     * Every per-channel id below extends this value with one more segment. A change here has to be
     * repeated in each of them.
     */
    String CLICK_H5_SHARE_LINKS = "Click/H5/Share/Links";// 分享页分享到
    String CLICK_H5_SHARE_LINKS_WXTIMELINE = "Click/H5/Share/Links/wxtimeline";//微信朋友圈
    String CLICK_H5_SHARE_LINKS_WXSESSION = "Click/H5/Share/Links/wxsession";//微信好友
    String CLICK_H5_SHARE_LINKS_QQ = "Click/H5/Share/Links/qq";//QQ好友
    String CLICK_H5_SHARE_LINKS_QZONE = "Click/H5/Share/Links/qzone";//QQ空间
    String CLICK_H5_SHARE_LINKS_SINA = "Click/H5/Share/Links/sina";//新浪微博
    String CLICK_H5_SHARE_LINKS_IM = "Click/H5/Share/Links/im";//悦友
    String CLICK_H5_SHARE_LINKS_COPY = "Click/H5/Share/Links/shareToCopyLink";//复制

    //=======================================================================================================================


    /**
     * 功能/小游戏/分类
     */
    String CLICK_H5GAME_CATEGORY = "click/h5game/category";
    /**
     * 闪光灯
     */
    String CLICK_FLASH_LIGHT = "Click/Flashlight";
    /**
     * "DiscoveryPage" and "Discovery" are both used as the second segment in this group. They are
     * different ids and are not interchangeable.
     */
    String CLICK_DISCOVERY_FANS = "Click/DiscoveryPage/FansCircle";
    String CLICK_DISCOVERY_ACTIVITY = "Click/Discovery/Activity";
    String CLICK_DISCOVERY_APP = "Click/DiscoveryPage/GetApplications";//发现页获取应用
    //发现页交友
    String CLICK_DISCOVERY_MAKEFRIENDS = "Click/Discovery/Makefriends";
    String CLICK_DISCOVERY_MAKEFRIENDSTAB = "Click/Discovery/MakefriendsTab";
    String CLICK_DISCOVERY_MAKEFRIENDS_MINILIVE = "Click/Discovery/Makefriends/MiniLive";
    String CLICK_DISCOVERY_MAKEFRIENDS_MINILIVECLOSE = "Click/Discovery/Makefriends/MiniLiveClose";

    /**
     * 广告
     */
    String AD_PERMANENT_PORTRAIT_SHOW = "sys/show/verticallive/anchorrecommend";//竖屏常驻角标入口
    /**
     * Each SHOW/CLICK pair differs in its leading "sys/show" or "usr/click" part and in the
     * orientation segment.
     */
    String AD_PERMANENT_PORTRAIT_CLICK = "usr/click/verticallive/anchorrecommend";
    String AD_PERMANENT_LANDSCAPE_SHOW = "sys/show/horizontallive/anchorrecommend";//横屏常驻角标入口
    String AD_PERMANENT_LANDSCAPE_CLICK = "usr/click/horizontallive/anchorrecommend";
    String CLICK_DISCOVER_PAGE_ENTRANCE = "Click/DiscoveryPage/Entrance";//发现页入口点击

    /**
     * hiido login
     */
    String CLICK_ANONYMOUS_TO_LOGIN = "Click/AnonymousLogon/Login";
    /**
     * Step ids for the anonymous-login flow share the "Click/AnonymousLogon/" stem.
     */
    String CLICK_ANONYMOUS_VERIFICATION = "Click/AnonymousLogon/VerificationCodes";
    String CLICK_ANONYMOUS_VERIFICATION_SUCCESS = "Click/AnonymousLogon/SuccessfullyVerified";

    /**
     * 账号安全提示
     */
    String CLICK_ACCOUNT_SECURITY_TIPS = "Click/AccountSecurityTips";
    String CLICK_ACCOUNT_SECURITY_TIPS_CLOSE = "Click/AccountSecurityTips/Close";

    /**
     * FAQ
     */
    String CLICK_FAQ = "faq10160";
    /**
     * CLICK_FAQ above is a single token, not a path. This value follows the slash form instead.
     */
    String CLICK_FAQ_JOINTEST = "Click/FAQ/JoinTest";

    String CLICK_CATEGORY_RECOMMEND_GAME = "Click/CategoryRecommend/Game";
    /**
     * The constant name reads "CATEOGRY", but the value uses "CategoryRecommend" like its
     * siblings. Code refers to the name, so renaming it means updating every caller.
     */
    String CLICK_CATEOGRY_RECOMMEND_SKIP = "Click/CategoryRecommend/Skip";
    String CLICK_CATEGORY_RECOMMEND_ALL = "Click/CategoryRecommend/All";

    /**
     * 直播间礼物相关
     */
    String CLICK_GIFT_GIVE = "Click/SendGift";// 直播间点击赠送
    String CLICK_GIFT_LIST_ITEM = "Click/Gift/GiftList";
    String CLICK_GIFT_WEEKLYSTAR = "Click/Gift/WeeklyStar";
    String CLICK_GIFT_RECHARGE = "Click/Gift/Recharge";
    String CLICK_GIFT_RECORD = "Click/Giftrecord";

    /**
     * A bare word rather than a slash path.
     */
    String CANCEL = "Cancel";
    /**
     * 闪屏页点击
     */
    String ACTIVITY_STARTPOP_GO = "Activity/StartPop/Go";//闪屏页立即前往
    String ACTIVITY_STARTPOP_CANCEL = "Activity/StartPop/Cancel";//闪屏页跳过
    String ACTIVITY_NOTIFICATIONPOP_CONFIRM = "Activity/NotificationPop/Confirm";//系统通知开启确定
    String ACTIVITY_NOTIFICATIONPOP_CANCEL = "Activity/NotificationPop/Cancel";//系统通知开启取消
    String CLICK_FOLLOW = "Click/Follow";//点击关注
    /**
     * 关注
     */
    String CLICK_HLIVE_UPTV_FOLLOW = "Click/hlive/uptv/follow";// 关注按钮支持(设置直播提醒)
    /**
     * 免流量
     */
    String CHECK_FREE_FLOW = "Check/Free/Flow";// 检查免流量
    /**
     * 直播间弹幕按钮点击
     */
    String CLICK_BARRAGE_SWITCHER = "Click/BarrageSwicher";//直播间弹幕按钮点击
    //评论页
    String CLICK_COMMENTPAGE_COMMENTS_OPERATION_DELETE = "Click/CommentPage/Comments/Operation/Delete";
    String CLICK_COMMENTPAGE_COMMENTS_OPERATION_REPLY = "Click/CommentPage/Comments/Operation/Reply";
    String CLICK_COMMENTPAGE_COMMENTS_OPERATION_REPORT = "Click/CommentPage/Comments/Operation/Report";
    String CLICK_COMMENTPAGE_COMMENTS_LIKE = "Click/CommentPage/Comments/Like";
    String CLICK_COMMENTPAGE_COMMENTS_CANCELLIKE = "Click/CommentPage/Comments/CancelLike";
    String CLICK_COMMENTPAGE_COMMENTS_REPLY = "Click/CommentPage/Comments/Reply";
    String CLICK_COMMENTPAGE_USERPIC = "Click/CommentPage/UserPic";
    String CLICK_COMMENTPAGE_USERNAME = "Click/CommentPage/UserName";
    String CLICK_COMMENTPAGE_COMMENTS = "Click/CommentPage/Comments";
    String CLICK_COMMENTPAGE_CHECKTHEMOMENT = "Click/CommentPage/CheckTheMoment";
    //编辑昵称
    String CLICK_EDITNICKNAME_SAVESUCCESS = "Click/EditNickname/SaveSuccess";
    String CLICK_EDITNICKNAME_SAVE = "Click/EditNickname/Save";
    String CLICK_EDITNICKNAME_PAY = "Click/EditNickname/Pay";
    String CLICK_EDITNICKNAME_SAVEFAIL = "Click/EditNickname/SaveFail";
    String CLICK_EDITNICKNAME_SETPHONE = "Click/EditNickname/SetPhone";
    //帮帮视频切换横竖屏
    String CHANGE_ORIENTATION_BY_USER = "Non-auto";//切换横竖屏，非自动
    String CHANGE_ORIENTATION_BY_SENSOR = "Auto";//切换横竖屏，自动切换
    //帮帮发现页广告推送入口点击
    String CLICK_DISCOVERY_PAGE_BANNER = "Click/DiscoveryPage/Banner";
    String CLICK_DISCOVERY_PAGE_TAB = "Click/DiscoveryPage/Tab";
    //消赚统计参加次数
    String CLICK_GAMBLING_LIMIT = "Click/Zhongdouwith/Details";
    //帮帮直播，分类扩展布局界面
    String CLICK_CATEGORYPAGE_EXPANSION = "Click/CategoryPage/Expansion";//点击分类扩展布局按钮
    String CLICK_CATEGORYPAGE_PACKUP = "Click/CategoryPage/packUp";//点击分类扩展布局 收起按钮
    String CLICK_CATEGORYPAGE_OTHERCOLUMN = "Click/CategoryPage/OtherColumn";//点击分类扩展布局其他频道栏目
    String CLICK_ADD_TO_COMMON = "Click/AddToCommon";//点击分类扩展布局加入到常用
    String CLICK_CATEGORYPAGE_COMMONEDIT = "Click/CategoryPage/CommonEdit";//点击分类扩展布局常用编辑
    String CLICK_CATEGORYPAGE_SEARCH = "Click/CategoryPage/Search";//点击热门搜索框
    String CLICK_CATEGORYPAGE_OTHERCOLUMN_COLUMNLIST = "Click/CategoryPage/OtherColumn/ColumnList";// 点击其他频道栏目列表item
    String CLICK_CATEGORYPAGE_COMMON_COLUMN = "Click/CategoryPage/Common/Column";// 点击分类常用栏目列表item
    String CLICK_CATEGORYPAGE_SEARCH_COLUMNLIST = "Click/CategoryPage/Search/ColumnList";// 点击热门列表item
    /**
     * The value contains a space before "/Search", and the next value contains further spaces.
     * String equality counts those spaces, so removing them would make a different id.
     */
    String CLICK_CATEGORYPAGE_COMMONEDIT_SEARCH = "Click/CategoryPage/CommonEdit /Search";// 常用编辑点击热门列表搜索栏
    String CLICK_CATEGORYPAGE_COMMONEDIT_SEARCH_ADD_TO_COMMON = "Click/CategoryPage/CommonEdit /Search/ AddToCommon";// 常用编辑搜索栏加入到常用
    /**
     * Entirely lowercase, unlike the other CategoryPage ids in this group.
     */
    String CLICK_CATEGORYPAGE_LISTSWITCH = "click/categorypage/listswitch";// 分类页列表切换
    /**
     * 帮帮直播强弹提示
     */
    String CLICK_CUSTOMLIST_MINIAD = "Click/CustomList/MiniAD";//点击marquee 小广告悬挂
    String CLICK_COMMONTIPS_ADD = "Click/CommonTips/Add";//点击添加到常用栏目
    String CLICK_COMMONTIPS_MOVE = "Click/CommonTips/Move";//点击暂时移除
    String CLICK_COMMONTIPS_CLOSE = "Click/CommonTips/Close";//点击close按钮
    //帮帮直播---发现--娱乐
    String CLICK_FANLIST_TIPOFF = "Click/Fanlist/TipOff";//点击发现下的粉丝圈点击举报
    String CLICK_ENTERTAINMENT_COLUMN = "Click/Entertainment/Column";//点击娱乐专辑上栏目
    String CLICK_ENTERTAINMENT_COLUMNLIST = "Click/Entertainment/ColumnList";//点击娱乐专辑下栏目列表
    String CLICK_ENTERTAINMENT_BANNER = "Click/Entertainment/Banner";//点击娱乐专辑上轮播
    String CLICK_ENTERTAINMENT_BANNERTITLE = "Click/Entertainment/BannerTitle";//点击娱乐专辑下轮播
    String CLICK_ENTERTAINMENT_RECOMMEND_MORE = "Click/Entertainment/Recommend/More";//点击娱乐热门—更多
    String CLICK_ENTERTAINMENT_RECOMMEND_ANCHORRECRUITMENT = "Click/Entertainment/Recommend/AnchorRecruitment";//点击娱乐热门—主播招募
    String CLICK_ENTERTAINMENT_RECOMMEND_LIVE = "Click/Entertainment/Recommend/Live";//点击娱乐热门下直播间
    String CLICK_ENTERTAINMENT_BEAUTY_LAUNCH = "Click/Entertainment/Beauty/Launch";//点击美容专辑
    String CLICK_DISVOCERYPAGE_DZ = "Click/DiscoveryPage/Dz";//点击打赏图标
    String CLICK_DISVOCERYPAGE_DZ_RIGHTTABLE = "Click/DiscoveryPage/Dz/RightTable";//点击右侧载态打赏列表
    String CLICK_DISVOCERYPAGE_DZ_LEFTTABLE = "Click/DiscoveryPage/Dz/LeftTable";//点击左侧主播打赏列表
    //交友房榜单
    String CLICK_ACCOMPANY_HOURRANK_TAB = "usr/click/hourrank-tab/jiaoyouroom";
    String CLICK_ACCOMPANY_HOURRANK_ANCHOR = "usr/click/hourrank-anchor/jiaoyouroom";
    String CLICK_ACCOMPANY_MASTERRANK_TAB = "usr/click/dashenrank-tab/jiaoyouroom";
    /**
     * The second segment is "dashenrank-dashen", not "-anchor" as in the hour-rank pair.
     */
    String CLICK_ACCOMPANY_MASTERRANK_ANCHOR = "usr/click/dashenrank-dashen/jiaoyouroom";
    String CLICK_ACCOMPANY_BOSSRANK_TAB = "usr/click/bossrank-tab/jiaoyouroom";
    //帮帮直播---主播视频库
    String CLICK_DISCOVERYPAGE_RECORDEDVIDEO_CATEGORY_LIST = "Click/DiscoveryPage/RecordedVideo/Category/List";//点击录播分类子列表
    String CLICK_FANSRECORDVIDEO_AUTHOR = "Click/FansRecordVideo/Author";//从关注进入时点击录播页作者头像
    String CLICK_FANSRECORDVIDEO_ANCHOR = "Click/FansRecordVideo/Anchor";//从关注进入时点击录播页关注按钮
    String CLICK_FANSRECORDVIDEO_SHARE = "Click/FansRecordVideo/Share";//点击关注中心视频/主播推荐视频第三方分享
    String CLICK_FANSRECORDVIDEO_SHARE_LINKS = "Click/FansRecordVideo/Share/Links";//点击关注中心视频/主播推荐视频复制链接
    String CLICK_FANSRECORDVIDEO_FANSRECORDLIST = "Click/FansRecordVideo/FansRecordList";//点击关注页主播推荐下列表(非点赞入口)
    String CLICK_DISCOVERPAGE_VIDEOLIST_MOREVIDEO = "Click/DiscoverPage/VideoList/MoreVideo";//点击发现—录播视频上专辑icon
    //关注视频
    String CLICK_FOCUSEDVIDEO_4GTIPS = "Click/FocusedVideo/4GTips";
    String CLICK_FOCUSEDVIDEO_4GTIPS_KEEPPLAY = "Click/FocusedVideo/4GTips/KeepPlay";
    String CLICK_FOCUSEDVIDEO_BARRAGE = "Click/FocusedVideo/Barrage";
    String CLICK_FOCUSEDVIDEO_GOTOLIVE = "Click/FocusedVideo/GoToLive";
    String CLICK_FOCUSEDVIDEO_GOTOVIDEO = "Click/FocusedVideo/GoToVideo";
    String CLICK_FOCUSEDVIDEO_SHARE = "Click/FocusedVideo/Share";
    String CLICK_FOCUSEDVIDEO_SHARE_LINKS = "Click/FocusedVideo/Share/Links";
    String CLICK_FOCUSEDVIDEO_VIDEOPLAYER_BARRAGE_LESS = "Click/FocusedVideo/VideoPlayer/Barrage-less";
    String CLICK_FOCUSEDVIDEO_VIDEOPLAYER_BARRAGE_OFF = "Click/FocusedVideo/VideoPlayer/Barrage-off";
    String CLICK_FOCUSEDVIDEO_VIDEOPLAYER_BARRAGE_ON = "Click/FocusedVideo/VideoPlayer/Barrage-on";
    String CLICK_FOCUSEDVIDEO_VIDEOPLAYER_FORWARD = "Click/FocusedVideo/VideoPlayer/Forward";
    String CLICK_FOCUSEDVIDEO_VIDEOPLAYER_FULLSCREEN = "Click/FocusedVideo/VideoPlayer/FullScreen";
    String CLICK_FOCUSEDVIDEO_VIDEOPLAYER_PAUSE = "Click/FocusedVideo/VideoPlayer/Pause";
    String CLICK_FOCUSEDVIDEO_VIDEOPLAYER_PLAYVIDEO = "Click/FocusedVideo/VideoPlayer/PlayVideo";
    String CLICK_FOCUSEDVIDEO_VIDEOPLAYER_REPLAY = "Click/FocusedVideo/VideoPlayer/Replay";
    //小卡片
    String CLICK_CARD_HOMEPAGE_BUT = "click/card/homepageBut";//个人中心
    String CLICK_CARD_SUB_BUT = "click/card/subBut";//关注按钮
    String CLICK_CARD_SUBOFF_BUT = "click/card/subOffBut";//取消关注按钮
    String CLICK_CARD_AVATAR = "Click/card/avatar"; // 点击小卡片上的头像
    String CLICK_CARD_CHAT = "Click/Card/Chat"; // 点击小卡片私聊按钮
    String CLICK_CHAT_AVATAR = "Click/Chat/Avatar"; // 点击私聊界面上的头像
    /**
     * The path segment is "ChatDetails", although the constant name says only CHAT.
     */
    String CLICK_CHAT_EXPRESSION = "Click/ChatDetails/Expression";
    String CLICK_CHAT_EXPRESSION_DETAIL = "Click/ChatDetails/Expression/Details";
    String CLICK_ENTERLIVE_GIFTWATER = "Click/Enterlive/Giftwater";// 礼物广播点击
    String CLICK_HOMEPAGE_FANNUM = "click/homepage/fanNum";//点击个人中心的粉丝关注页中的粉丝
    String CLICK_HOMEPAGE_FANLIST = "click/homepage/fanList";//点击个人中心的粉丝中的主播列表
    String CLICK_HOMEPAGE_BADGE = "Click/homepage/badge";//点击个人中心徽章l粉丝等级
    String CLICK_HOMEPAGE_BADGE_ANCHOR = "Click/homepage/badge/anchor";// 大神卡点击
    String CLICK_HOMEPAGE_HOTPOINT = "Click/homepage/hotpoint";// 点击个人中心的潜力值patern
    String CLICK_HOMEPAGE_CHAT = "Click/Homepage/Chat";// 主播本人个人中心私聊
    String CLICK_HOMEPAGE_FANLIST_SUB = "click/homepage/fanList/sub";//点击个人中心的粉丝中的主播关注按钮
    /**
     * 非登陆进入视频弹窗点击
     */
    String CLICK_BINDPHONE_VIDEOCOMMENTS = "Click/BindPhone/VideoComments";//点击视频精彩评论匿名登陆进入
    String CLICK_BINDPHONE_PRIVATECHAT = "Click/BindPhone/PrivateChat";//非登录弹窗绑定手机的统计
    String CLICK_BINDPHONE_VIDEOBARRAGE = "Click/BindPhone/VideoBarrage";//点击视频直播弹幕匿名登陆进入
    /**
     * 帮帮竖屏
     */
    String CLICK_GAMELIVING_VERTICAL_SHARE = "Click/VerticalLive/Share";
    /**
     * 关闭s通知/横幅弹窗
     */
    String CLICK_CLOSENOTIFICATIONORNOTPOPUP_CANCEL = "Click/CloseNotificationOrNotPopup/Cancel";
    String CLICK_CLOSENOTIFICATIONORNOTPOPUP_KEEPRECEIVE = "Click/CloseNotificationOrNotPopup/KeepReceive";
    String CLICK_CLOSENOTIFICATIONORNOTPOPUP_CLOSEALL = "Click/CloseNotificationOrNotPopup/CloseAll";

    /**
     * 投注&购买投注额限制&日志
     */
    String BUY_BET_LIMIT_AMOUNT = "Windowview/Guess/Zdamount";//购买投注额限制
    String BUY_BET_LIMIT_TIME = "Windowview/Guess/Zdtimes";//购买投注次数限制日志
    String BET_LIMIT_TOTAL_AMOUNT = "Windowview/Guess/Kptimes";//投注总额限制
    String BET_LIMIT_AMOUNT = "Windowview/Guess/Kpamount";//投注额限制
    String BET_LIMIT_TIME = "Windowview/Guess/Kpamountday";//投注时间限制

    /**
     * 发现页
     */
    String CLICK_DISLIKE_DISCOVER = "usr/click/dislike/discover";
    String CLICK_AUTHORENTR_DISCOVER = "usr/click/authorentr/discover";


    /**
     * 播放设置
     */
    String CLICK_4G_AUTO_PLAY = "Click/my/set/3g4gautoplay";//3G/4G 自动播放
    /**
     * Dialog1 and Dialog2 differ only in that segment of the value.
     */
    String CLICK_BACKGROUNDPLAY_DIALOG1_IKNOW = "Click/BackgroundPlayDialog1/Iknow";//后台播放提醒，知道了
    String CLICK_BACKGROUNDPLAY_DIALOG1_SETTING = "Click/BackgroundPlayDialog1/Settings";//后台播放提醒，设置
    String CLICK_BACKGROUNDPLAY_DIALOG2_IKNOW = "Click/BackgroundPlayDialog2/Iknow";//后台播放提醒，知道了
    String CLICK_BACKGROUNDPLAY_DIALOG2_SETTING = "Click/BackgroundPlayDialog2/Settings";//后台播放提醒，设置

    String CLICK_GUESSRESULT_CONSUMERDETAILS = "Click/GuessResult/ConsumerDetails";//兑币结果页-消费详情
    String CLICK_CONSUMERDETAILS_MONTH = "Click/ConsumerDetails/Month";//消费详情-月日历
    String CLICK_CONSUMERDETAILS_BACK = "Click/ConsumerDetails/Back";//消费详情-返回


    //全部频道
    String CLICK_ALLLIVE_CLASS = "Click/AllLive/Class";//  栏目列表点击
    String CLICK_ALLLIVE_COLUMN = "Click/AllLive/Column";//  栏目信息
    String CLICK_ALLLIVE_CLASS_COLUMN = "Click/AllLive/Class/Column";//  heading栏目信息
    String CLICK_ALLLIVE_CLASS_LIVE = "Click/AllLive/Class/Live";//  频道内片区直播间信息

    //banner
    String BANNER_CLICK = "banner";
    /**
     * Uses underscores and lowercase, unlike the slash-separated ids above.
     */
    String BANNER_CLICK_PER_HOUR = "banner_click_per_hour";//banner 每小时点击量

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

    // 直播界面点击Video事件
    public static final String CLICK_LIVESHOWPAGE_HUYAVIDEO = "Click/LiveShowPage/HuyaVideo";
    // 直播界面展开搜索界面情况全部历史搜索记录事件
    public static final String CLICK_LIVESHOWPAGE_SEARCH_CLEAN = "Click/LiveShowPage/Search/Clean";
    // 提现界面点击兑换按钮事件
    public static final String CLICK_MAKEFRIENDS_WITHDRAW = "Click/Makefriends/Withdraw";
    // 直播界面小广告事件
    public static final String CLICK_LIVESHOWPAGE_MINIAD = "Click/LiveShowPage/MiniAD";
    // 直播界面小广告按钮的点击
    public static final String CLICK_LIVESHOWPAGE_MINIAD_BUTTON = "usr/Click/LiveShowPage/MiniAD/button";
    // 直播间点击查看观众周星榜icon
    public static final String CLICK_LIVE_ANCHOR_LV = "Click/Live/AnchorLv";
    // 直播间点击查看观众周星榜icon
    public static final String CLICK_LIVE_ANCHOR_LV_WEEKRANK = "Click/Live/AnchorLv/Weekrank";
    /**
     * These three anchor tabs share the "Click/Live/Anchor/" prefix. Further Moments and Replay
     * events below extend it with sub-segments, so a change to a prefix here must be matched in
     * the longer paths.
     */
    public static final String CLICK_LIVE_ANCHOR_MOMENTS_TAB = "Click/Live/Anchor/MomentsTab";
    public static final String CLICK_LIVE_ANCHOR_REPlAY_TAB = "Click/Live/Anchor/ReplayTab";
    public static final String CLICK_LIVE_ANCHOR_RELEVANT_VIDEO_TAB = "Click/Live/Anchor/RelevantVideoTab";
    // 直播间在一个帧频该分辨率下播放卡顿次数超过5次，提示用户切换推流模式并点击切换模式，上报
    public static final String CLICK_LIVE_MODE = "Click/NoticeShare/Fluency";
    /**
     * Every hyid modify event shares the "Click/My/PersonalInfo/hyid/Modify" prefix. The two
     * dialog groups differ only in the window segment, and each has a Confirm and a Cancel leaf.
     */
    public static final String CLICK_MODIFY_HUYA_ID_CONFIRM = "Click/My/PersonalInfo/hyid/Modify/Confirm";
    public static final String CLICK_MODIFY_HUYA_ID_UPGRADE_WINDOW_CONFIRM = "Click/My/PersonalInfo/hyid/Modify/AccountUpdateWindow/Confirm";
    public static final String CLICK_MODIFY_HUYA_ID_UPGRADE_WINDOW_CANCEL = "Click/My/PersonalInfo/hyid/Modify/AccountUpdateWindow/Cancel";
    public static final String CLICK_MODIFY_HUYA_ID_CONFIRM_WINDOW_CONFIRM = "Click/My/PersonalInfo/hyid/Modify/ConfirmWindow/Confirm";
    public static final String CLICK_MODIFY_HUYA_ID_CONFIRM_WINDOW_CANCEL = "Click/My/PersonalInfo/hyid/Modify/ConfirmWindow/Cancel";

    /**
     * Top-level Makefriends clicks follow the single-segment form "Click/Makefriends/<Action>".
     * The groups that follow add deeper segments under the same root.
     */
    public static final String CLICK_MAKEFRIENDS_ROOMINTRODUCTION = "Click/Makefriends/RoomIntroduction";
    public static final String CLICK_MAKEFRIENDS_OPEN = "Click/Makefriends/Open";
    public static final String CLICK_MAKEFRIENDS_VIP = "Click/Makefriends/vip";
    public static final String CLICK_MAKEFRIENDS_SENDGIFT = "Click/Makefriends/Sendgift";
    public static final String CLICK_MAKEFRIENDS_SUBBUT = "Click/Makefriends/SubBut";
    public static final String CLICK_MAKEFRIENDS_SECRET = "Click/Makefriends/Secret";
    public static final String CLICK_MAKEFRIENDS_MICROPHONE = "Click/Makefriends/Microphone";
    public static final String CLICK_MAKEFRIENDS_UPPERWHEAT = "Click/Makefriends/Upperwheat";

    /**
     * These are wheat-position and send-gift sub-events. SubBut appears under both Sendgift and
     * Wheatposition as separate paths, so pick the constant by where the click happens, not by the
     * leaf name.
     */
    public static final String CLICK_MAKEFRIENDS_TREASUREMAPBANNER = "Click/Makefriends/TreasureMapBanner";
    public static final String CLICK_MAKEFRIENDS_WEEKSTAR = "Click/Makefriends/Weekstar";
    public static final String CLICK_MAKEFRIENDS_SENDGIFT_RECHARGE = "Click/Makefriends/Sendgift/Recharge";
    public static final String CLICK_MAKEFRIENDS_SENDGIFT_SUBBUT = "Click/Makefriends/Sendgift/SubBut";
    public static final String CLICK_MAKEFRIENDS_WHEATPOSITION_CLOSEDWHEAT = "Click/Makefriends/Wheatposition/Closedwheat";
    public static final String CLICK_MAKEFRIENDS_WHEATPOSITION_UPPERWHEAT = "Click/Makefriends/Wheatposition/Upperwheat";
    public static final String CLICK_MAKEFRIENDS_WHEATPOSITION_LOWERWHEAT = "Click/Makefriends/Wheatposition/Lowerwheat";
    public static final String CLICK_MAKEFRIENDS_WHEATPOSITION_BARLEY = "Click/Makefriends/Wheatposition/Barley";
    public static final String CLICK_MAKEFRIENDS_SENDGIFT_BUNCHINGSEND = "Click/Makefriends/Sendgift/BunchingSend";
    public static final String CLICK_MAKEFRIENDS_WHEATPOSITION_SENDGIFT = "Click/Makefriends/Wheatposition/Sendgift";
    public static final String CLICK_MAKEFRIENDS_SENDGIFT_CHANGESENDPEOPLE = "Click/Makefriends/Sendgift/ChangeSendPeople";
    public static final String CLICK_MAKEFRIENDS_WHEATPOSITION_DATA = "Click/Makefriends/Wheatposition/Data";
    public static final String CLICK_MAKEFRIENDS_WHEAT_POSITION_SUBBUT = "Click/Makefriends/Wheatposition/SubBut";

    /**
     * Accept and reject events for the upper-wheat list come in three parallel pairs: plain, boss
     * and dashen. Adding a role means adding both an Agree and a Reject path.
     */
    public static final String CLICK_MAKEFRIENDS_ANCHORCARD = "Click/Makefriends/AnchorCard";
    public static final String CLICK_MAKEFRIENDS_ANCHORCARD_REPORT = "Click/Makefriends/AnchorCard/Report";
    public static final String CLICK_MAKEFRIENDS_UPPERWHEATLIST_AGREE = "Click/Makefriends/Upperwheatlist/Agree";
    public static final String CLICK_MAKEFRIENDS_UPPERWHEATLIST_REJECT = "Click/Makefriends/Upperwheatlist/Reject";
    public static final String CLICK_MAKEFRIENDS_UPPERWHEATLIST_BOSS_AGREE = "Click/Makefriends/Upperwheatlist/boss/Agree";
    public static final String CLICK_MAKEFRIENDS_UPPERWHEATLIST_BOSS_REJECT = "Click/Makefriends/Upperwheatlist/boss/Reject";
    public static final String CLICK_MAKEFRIENDS_UPPERWHEATLIST_DASHEN_AGREE = "Click/Makefriends/Upperwheatlist/dashen/Agree";
    public static final String CLICK_MAKEFRIENDS_UPPERWHEATLIST_DASHEN_REJECT = "Click/Makefriends/Upperwheatlist/dashen/Reject";
    /**
     * Both peiwan constants end in the same "Upperwheat" leaf and differ only in the peiwan_boss
     * or peiwan_dashen segment. Go by the value, not the constant name, when matching reports.
     */
    public static final String CLICK_MAKEFRIENDS_ACCOMPANY_UPPERWHEAT = "Click/Makefriends/peiwan_boss/Upperwheat";
    public static final String CLICK_MAKEFRIENDS_ACCOMPANY_AUDIOTEST = "Click/Makefriends/peiwan_dashen/Upperwheat";

    /**
     * Glamour and its HourList, love and diss children form one subtree. Child paths repeat the
     * parent path in full rather than being built from it.
     */
    public static final String CLICK_MAKEFRIENDS_GLAMOUR = "Click/Makefriends/Glamour";
    public static final String CLICK_MAKEFRIENDS_GLAMOUR_HOURLIST = "Click/Makefriends/Glamour/HourList";
    public static final String CLICK_MAKEFRIENDS_GLAMOUR_LOVE = "Click/Makefriends/Glamour/love";
    public static final String CLICK_MAKEFRIENDS_GLAMOUR_DISS = "Click/Makefriends/Glamour/diss";

    public static final String CLICK_MAKEFRIENDS_LETTER = "Click/Makefriends/Letter";

    public static final String CLICK_MAKEFRIENDS_SENDWORD = "Click/Makefriends/Sendword";
    public static final String CLICK_MAKEFRIENDS_SENDWORD_CHANGEFANSBEDGE = "Click/Makefriends/Sendword/ChangeFansbedge";

    // 交友直播间用户名片
    public static final String CLICK_MAKEFRIENDS_USERCARD = "Click/Makefriends/UserCard";
    /**
     * These are the user-card actions nested under CLICK_MAKEFRIENDS_USERCARD. Gag and OpenNob,
     * defined further down, sit under the same "UserCard" parent.
     */
    public static final String CLICK_MAKEFRIENDS_USERCARD_CHAT = "Click/Makefriends/UserCard/Chat";
    public static final String CLICK_MAKEFRIENDS_USERCARD_HOMEPAGE = "Click/Makefriends/UserCard/HomePage";
    public static final String CLICK_MAKEFRIENDS_USERCARD_SUBBUT = "Click/Makefriends/UserCard/SubBut";

    /**
     * 【直播预约交互】直播通知点击关闭
     */
    public static final String CLICK_MAKEFRIENDS_LIVE_NOTICE_CLOSE = "Click/Makefriends/CloseNotice";
    /**
     * 【直播预约交互】直播通知点击打开
     */
    public static final String CLICK_MAKEFRIENDS_LIVE_NOTICE_OPEN = "Click/Makefriends/OpenNotice";
    /**
     * 【直播预约交互】直播通知点击否
     */
    public static final String CLICK_MAKEFRIENDS_LIVE_UNSUBSCRIBE_NO = "Click/Makefriends/UnSub/No";
    /**
     * 【直播预约交互】直播通知点击是
     */
    public static final String CLICK_MAKEFRIENDS_LIVE_UNSUBSCRIBE_YES = "Click/Makefriends/UnSub/Yes";

    //直播快速开播入口
    public static final String CLICK_LIVE_START_DIALOG = "Click/LiveStartDialog";

    /**
     * A single-segment login window event with no child paths in this interface.
     */
    public static final String CLICK_LOGIN_WINDOW = "Click/LoginWindow";

    /**
     *  竖播界面点击相关视频tab
     */
    public static final String CLICK_LIVE_RELATIVE_VIDEO_MORE = "Click/VerticalLive/Anchor/Relevant";
    /**
     *  竖播界面点击主播作品tab
     */
    public static final String CLICK_LIVE_PRESENTER_VIDEO_MORE = "Click/VerticalLive/Anchor/hisvideo";
    /**
     *  竖播界面点击主播相关视频
     */
    public static final String CLICK_LIVE_RELATIVE_VIDEO = "Click/VerticalLive/Anchor/Relevant/video";
    /**
     *  竖播界面点击主播作品视频
     */
    public static final String CLICK_LIVE_PRESENTER_VIDEO = "Click/VerticalLive/Anchor/hisvideo/video";
    /**
     *  竖播界面点击立即播放按钮
     */
    public static final String CLICK_MOBILE_LIVING_PLAY = "Click/VerticalLive/Play";


    //弹幕加载失败，点击重新加载的点击事件
    public static final String CLICK_LIVE_REFRESH = "Click/Live/refresh";
    //以当前用户状态创建订阅小房间事件(点击“预约该小时”)
    public static final String CLICK_LIVE_SUBSCRIBE_TIPS = "click/live/subscribetips";
    //以发送房间为条件订阅事件(”收到“)新用户该房间不会收到开播通知
    public static final String CLICK_LIVE_SHARETIPS_SUBSCRIBED = "click/live/sharetips/subscribed";
    //以发送房间为条件订阅事件(”收到“非预约用户)该房间会收到开播通知
    public static final String CLICK_LIVE_SHARETIPS_NOT_SUBSCRIBED = "click/live/sharetips/notsubscribe";


    /**
     * 直播间挂机--Click
     */
    public static final String CLICK_LIVE_BACKGROUNDPLAY = "Click/Live/BackgroundPlay";
    /**
     * This is the dialog variant of the background-play event above. Its value is a sibling path,
     * not a child of "BackgroundPlay".
     */
    public static final String CLICK_LIVE_BACKGROUNDPLAYDIALOG = "Click/Live/BackgroundPlayDialog";

    /**
     * A video rank click with no sub-events defined here.
     */
    public static final String CLICK_LIVE_VIDEORANK = "Click/Live/VideoRank";

    /**
     * This is the parent of the three VideoAD control events below. It is reported on its own when
     * the ad itself is clicked.
     */
    public static final String CLICK_LIVE_VIDEOAD = "Click/Live/VideoAD";

    /**
     * These are control clicks inside the video ad, for full screen, volume and back. Each one
     * extends the VideoAD path by one segment.
     */
    public static final String CLICK_LIVE_VIDEOAD_FULLSCREEN = "Click/Live/VideoAD/FullScreen";
    public static final String CLICK_LIVE_VIDEOAD_VOLUME = "Click/Live/VideoAD/Volume";
    public static final String CLICK_LIVE_VIDEOAD_BACK = "Click/Live/VideoAD/Back";
    /**
     * 直播间入口点击领取金豆入口
     */
    public static final String CLICK_LIVE_GETBEANSENTRANCE = "Click/Live/GetBeansEntrance";
    /**
     * 点击领取金豆免流量tips
     */
    public static final String CLICK_LIVE_4GTIPS_FREE4G = "Click/Live/4GTips/Free4G";
    /**
     * 摇一摇中箱子图标
     */
    public static final String CLICK_LIVE_GETBEANSENTRANCE_BOX = "Click/Live/GetBeansEntrance/box";
    /**
     * 移动直播获得金豆和领取礼物提示
     */
    public static final String CLICK_LIVE_GETBEANS_FIRSTGETBEANSTIPS = "Click/Live/GetBeans/FirstGetBeansTips";
    /**
     * This is the gift-tips sibling of FirstGetBeansTips above, and both share the
     * "Click/Live/GetBeans/" prefix. Note that the entrance events use "GetBeansEntrance" instead.
     */
    public static final String CLICK_LIVE_GETBEANS_FIRSTGETGIFTSTIPS = "Click/Live/GetBeans/FirstGetGiftsTips";
    /**
     * 直播间发送弹幕
     */
    public static final String CLICK_LIVE_BARRAGE = "click/live/sendbarrage";

    /**
     * A direction switch click in the live room, carried as a plain path with no paired values.
     */
    public static final String CLICK_LIVE_DIRECTIONSWITCH = "Click/Live/DirectionSwitch";

    /**
     * Despite the constant name, the value ends in "DynamicLabel" under LiveShowPage. Match
     * reports by the value.
     */
    public static final String CLICK_LIVE_SHOW_PAGE_DYNAMIC_ACTIVE = "Click/LiveShowPage/DynamicLabel";

    /**
     * 点击导航
     */
    public static final String CLICK_LIVE_LIST_JUMPBTN = "Click/LiveList/JumpBtn";
    /**
     * 点击直播详情页的表情入口
     */
    public static final String CLICK_MOBILELIVE_EXPRESSION = "Click/YanzhiLive/Barrage/Expression";
    /**
     * 单纯直播间的入口
     */
    public static final String CLICK_MOBILE_LIVE_MODE = "Click/MobileLive/Mode";

    /**
     * 横屏直播间和竖屏直播间双击退出次数
     */
    public static final String CLICK_LIVE_DOUBLECLICKBACK = "Click/Live/DoubleClickBack";

    /**
     * This holds the same string as CLICK_LIVE_DOUBLECLICKBACK above, so the two constants are
     * interchangeable and reports from either cannot be told apart by event name. Keep the two
     * values identical if either one changes.
     */
    public static final String CLICK_LIVE_DOUBLE_CLICK_BACK = "Click/Live/DoubleClickBack";
    /**
     * This is not an event path; it has no slash-separated segments. It is a short value to be
     * paired with CLICK_LIVE_DOUBLE_CLICK_BACK to tell horizontal rooms apart from vertical ones.
     */
    public static final String CLICK_LIVE_DOUBLE_CLICK_BACK_HORIZONTALLIVE = "HorizontalLive"; // 横直播间
    /**
     * This is the vertical-room counterpart of the value above. The two must stay distinct, or the
     * split between room orientations is lost.
     */
    public static final String CLICK_LIVE_DOUBLE_CLICK_BACK_VERTICALLIVE = "VerticalLive";  // 竖直播间

    /**
     * 虎牙主播列表点击
     */
    public static final String CLICK_LIVESHOWPAGE_HUYASTAR = "Click/LiveShowPage/HuyaStar";
    /**
     * 发送Hi页新链接入口上报事件,  标识用户通过主播的监制视频进入直播间,用于数据统计用
     */
    public static final String CLICK_LIVE_SHOW_PAGE_NEW_MONOGRAPHIC_VIDEO = "usr/click/newmonographicvideo/liveshowpage";
    /**
     * 直播间外点击自定义视图列表点击Be的次数
     */
    public static final String CLICK_LIVESHOWPAGE_CUSTOMLIST_LIVE = "Click/LiveShowPage/CustomList/Live";

    /**
     * 直播间外点击自定义视图列表点击预览的次数
     */
    public static final String CLICK_LIVESHOWPAGE_CUSTOMLIST_PREVIEW = "Click/LiveShowPage/CustomList/Preview";

    /**
     * 直播间外点击推荐位开播list的更多
     */
    public static final String CLICK_LIVESHOWPAGE_HOTRECOMMEND_MORE = "Click/LiveShowPage/HotRecommend/More";

    //登录页面
    public static final String CLICK_LOGIN_PRIVACY_BTN = "Click/Login/Privacy/BtnStatus";
    /**
     * These three privacy dialog events share the "Click/Login/Privacy/Dailog/" prefix exactly as
     * spelled. Any consumer matching on the prefix must use that same spelling.
     */
    public static final String CLICK_LOGIN_PRIVACY_DIALOG_ACCEPT = "Click/Login/Privacy/Dailog/Accept";
    public static final String CLICK_LOGIN_PRIVACY_DIALOG_CANCEL = "Click/Login/Privacy/Dailog/Cancel";
    public static final String CLICK_LOGIN_PRIVACY_DIALOG_CHECK_INFO = "Click/Login/Privacy/Dailog/CheckInfo";
    //微信分享成功 点击
    public static final String CLICK_LIVE_SHAREGROUP_GOLIVE = "Clice/Live/ShareGroup/GoLive";
    //点击打开微信分享成功页面
    public static final String CLICK_LIVE_SHAREGROUP = "Click/Live/ShareGroup";
    public static final String CLICK_LIVE_SHAREGROUP_LIST = "Clice/Live/ShareGroup/List";

    /**
     *  打开误领礼物赔偿的率
     */
    public static final String CLICK_LOTTERY_USERCARD_GAG = "Click/lOTTERY/UserCard/Gag";

    /**
     *  选彩虹转台界面的梭哈按钮
     */
    public static final String CLICK_LOTTERY_BUY_ALL = "Click/Upship/allin";
    /**
     *  选彩虹转台界面的领取礼物按钮
     */
    public static final String CLICK_LOTTERY_SEND_GIFT = "Click/Upship/onebuttongift";

    /**
     *  选彩虹转台确认界面的领取礼物按钮才会命中
     */
    public static final String CLICK_LOTTERY_SEND_GIFT_CONFIRM = "Click/Upship/getticket";

    /**
     * 通过处理用户禁言将用户id传到后台，后台根据用户id发送私信
     */
    public static final String CLICK_MAKEFRIENDS_USERCARD_GAG = "Click/Makefriends/UserCard/Gag";

    /**
     * 点击预览页面时的上报，并里面的内容id
     */
    public static final String CLICK_LIVE_ANCHOR_MOMENTS_PUBLISHER = "Click/Live/Anchor/Moments/Publisher";

    /**
     * 点击预览页面点赞
     */
    public static final String CLICK_LIVE_ANCHOR_MOMENTS_LIKE = "Click/Live/Anchor/Moments/Like";

    /**
     * 点击预览页面取消赞
     */
    public static final String CLICK_LIVE_ANCHOR_MOMENTS_CANCELLIKE = "Click/Live/Anchor/Moments/CancelLike";

    /**
     * 点击进入常规留言页面
     */
    public static final String CLICK_LIVE_ANCHOR_MOMENTS_COMMENT = "Click/Live/Anchor/Moments/Comment";

    /**
     * 点击分享动态
     */
    public static final String CLICK_LIVE_ANCHOR_MOMENTS_SHARE = "Click/Live/Anchor/Moments/Share";

    /**
     * 点击成功生成分享直播间页面
     */
    public static final String CLICK_LIVE_ANCHOR_MOMENTS_SHARELINKS = "Click/Live/Anchor/Moments/ShareLinks";

    /**
     * 点击进入视屏播放页面
     */
    public static final String CLICK_LIVE_ANCHOR_REPlAY_DETAILS = "Click/Live/Anchor/Replay/Details";

    /**
     * 点击动态详情页面
     */
    public static final String CLICK_LIVE_ANCHOR_MOMENTS_DETAILS = "Click/Live/Anchor/Moments/Details";

    /**
     * 点击动态详情页面留言
     */
    public static final String CLICK_LIVE_ANCHOR_MOMENTS_OUTERCOMMENT = "Click/Live/Anchor/Moments/OuterComment";

    /**
     * 点击动态详情页面点赞
     */
    public static final String CLICK_LIVE_ANCHOR_MOMENTS_OUTERCOMMENT_LIKE = "Click/Live/Anchor/Moments/OuterComment/Like";

    /**
     * 点击动态详情页面取消赞
     */
    public static final String CLICK_LIVE_ANCHOR_MOMENTS_OUTERCOMMENT_CANCEL = "Click/Live/Anchor/Moments/OuterComment/Cancel";

    /**
     * 点击动态详情页面回复
     */
    public static final String CLICK_LIVE_ANCHOR_MOMENTS_OUTERCOMMENT_REPLAY = "Click/Live/Anchor/Moments/OuterComment/Reply";

    /**
     * 点击动态详情页面举报
     */
    public static final String CLICK_LIVE_ANCHOR_MOMENTS_OUTERCOMMENT_TIPOFF = "Click/Live/Anchor/Moments/OuterComment/TipOff";

    /**
     * 点击动态详情页面删除
     */
    public static final String CLICK_LIVE_ANCHOR_MOMENTS_OUTERCOMMENT_DELETE = "Click/Live/Anchor/Moments/OuterComment/Delete";

    /**
     * 点击动态详情页面'更多'跳转到留言页面的留言tab
     */
    public static final String CLICK_LIVE_ANCHOR_MOMENTS_MORE_COMMENT = "Click/Live/Anchor/Moments/MoreComment";

    /**
     * 点击动态的'更多'按钮
     */
    public static final String CLICK_LIVE_ANCHOR_MOMENTS_MORE = "Click/Live/Anchor/Moments/More";

    /**
     * 点击动态详情页'更多留言' 点击举报
     */
    public static final String CLICK_LIVE_ANCHOR_MOMENTS_MORE_TIPOFF = "Click/Live/Anchor/Moments/More/TipOff";

    /**
     * 点击动态详情页'更多留言' 点击编辑
     */
    public static final String CLICK_LIVE_ANCHOR_MOMENTS_MORE_EDIT = "Click/Live/Anchor/Moments/More/Edit";

    /**
     * 点击动态详情页'更多留言' 点击删除
     */
    public static final String CLICK_LIVE_ANCHOR_MOMENTS_MORE_DELETE = "Click/Live/Anchor/Moments/More/Delete";

    /**
     * 点击动态详情页'更多留言' 点击更多尖括号，跳转到更多动态页面
     */
    public static final String CLICK_LIVE_ANCHOR_MOMENTS_MOREMOMENTS = "Click/Live/Anchor/Moments/MoreMoments";
    /**
     * 确定取定时发声事件
     */
    public static final String CLICK_LIVE_PUBLISHBARRAGE_REPEAT_OK = "Click/Live/PublishBarrage/Repeat/OK";

    /**
     * 定时发声弹幕
     */
    public static final String CLICK_LIVE_PUBLISHBARRAGE_BARRAGERULE_OK = "Click/Live/PublishBarrage/BarrageRule/OK";
    /**
     * These are the cancel and details siblings of BARRAGERULE_OK. All three share the
     * "Click/Live/PublishBarrage/BarrageRule/" prefix.
     */
    public static final String CLICK_LIVE_PUBLISHBARRAGE_BARRAGERULE_CANCEL = "Click/Live/PublishBarrage/BarrageRule/Cancel";
    public static final String CLICK_LIVE_PUBLISHBARRAGE_BARRAGERULE_DETAILS = "Click/Live/PublishBarrage/BarrageRule/Details";

    /**
     * 起飞按钮
     */
    public static final String CLICK_MOBILE_LIVE_GET_BEANS_ENTRANCE_BUSINESS_BOX = "Click/shangjing/GetBeansEntrance/businessbox";
    /**
     * This prize event is a child of the businessbox path in the constant above.
     */
    public static final String CLICK_MOBILE_LIVE_GET_BEANS_ENTRANCE_BUSINESS_BOX_PRIZE = "Click/shangjing/GetBeansEntrance/businessbox/prize";

    /**
     * 启播过程中点击取消PK
     */
    public static final String CLICK_MAKEFRIENDS_PK_CLOSE = "Click/Makefriends/box/ClosePk";
    /**
     * 点击立即PK
     */
    public static final String CLICK_MAKEFRIENDS_PK_START = "Click/Makefriends/box/PkNow";

    /**
     * This is a user-card child path whose leaf is "OpenNob", the same segment spelling that
     * appears in the constant name.
     */
    public static final String CLICK_MAKEFRIENDS_USERCARD_OPENNOb = "Click/Makefriends/UserCard/OpenNob";

    /**
     * 直播间"主播赠送礼物"的点击数据上报
     */
    public static final String CLICK_MAKEFRIENDS_SENDGIFT_DATA = "Click/Makefriends/Sendgift/Data";

    /**
     * 直播间"主播赠送礼物"的分享按钮
     */
    public static final String CLICK_MAKEFRIENDS_SHARE_TO = "Click/Makefriends/Share/To";

    /**
     * The Huyaletter share flow nests up to three levels below "Share", going from Huyaletter to
     * People to Send or SubBut. Each constant holds its full path.
     */
    public static final String CLICK_MAKEFRIENDS_SHARE_HUYALETTER = "Click/Makefriends/Share/Huyaletter";
    public static final String CLICK_MAKEFRIENDS_SHARE_HUYALETTER_CONTACTS = "Click/Makefriends/Share/Huyaletter/Contacts";
    public static final String CLICK_MAKEFRIENDS_SHARE_HUYALETTER_PEOPLE = "Click/Makefriends/Share/Huyaletter/People";
    public static final String CLICK_MAKEFRIENDS_SHARE_HUYALETTER_PEOPLE_SEND = "Click/Makefriends/Share/Huyaletter/People/Send";
    public static final String CLICK_MAKEFRIENDS_SHARE_HUYALETTER_PEOPLE_SUBBUT = "Click/Makefriends/Share/Huyaletter/People/SubBut";
    public static final String CLICK_MAKEFRIENDS_SHARE_HUYALETTER_SEARCH = "Click/Makefriends/Share/Huyaletter/Search";

    //哪个主播开了抗揪  开了哪个座位；哪个主播关闭 关闭哪个座位、
    public static final String CLICK_MAKEFRIENDS_EMPTYHEARTBEAT = "Click/Makefriends/Emptyheartbeat";
    //赛程start
    public static final String CLICK_MATCHLIVEROOM_SCHEDULE_ACTION = "click/matchliveroom/schedule/action";
    public static final String CLICK_MATCHLIVEROOM_SCHEDULE_BACKTODAY = "click/ matchliveroom/schedule/backtoday";
    //赛程end

    //点击直播间赛程预告点击跳转新开房间上报
    public static final String CLICK_MATCH_FORECAST = "click/match_forecast";

    //直播间赛程"观赛交流"上报start
    public static final String CLICK_MATCH_LIVE_ROOM_VIDEO_TAB = "Click/MatchLiveroom/VideoTab";
    /**
     * These are the topic detail and tag clicks nested under the match video tab path just above.
     */
    public static final String CLICK_MATCH_LIVE_ROOM_VIDEO_TAB_TOPIC_DETAIL = "Click/MatchLiveroom/VideoTab/TopicDetails";
    public static final String CLICK_MATCH_LIVE_ROOM_VIDEO_TAB_TOPIC_TAG = "Click/MatchLiveroom/VideoTab/TopicTag";

    //赛程分类点击列表（静态头）
    public static final String CLICK_MATCH_TAB_CLASSIFY = "Click/MatchTab/Classify";
    //所有赛程分类（列表标题）
    public static final String CLICK_MATCH_TAB_CLASSIFY_MORE = "Click/MatchTab/Classify/More";
    //    赛程列表点击（静态头）
    public static final String CLICK_MATCH_TAB_SCHEDULE_ACTION = "Click/MatchTab/Schedule/Action";
    //    赛程列表时间回到今日点击（静态头）
    public static final String CLICK_MATCH_TAB_BACK_TODAY = "Click/MatchTab/BackToday";
    //    全部热门赛程比赛点击（列表标题）
    public static final String CLICK_MATCH_TAB_ALL_HOT_MATCH = "Click/MatchTab/All/HotMatch";

    //    历史赛程列表点击（静态头）
    public static final String CLICK_MATCH_TAB_HISTORY_SCHEDULE_ACTION = "Click/MatchTab/History/Schedule/Action";
    //    历史赛程列表时间回到今日点击（静态头）
    public static final String CLICK_MATCH_TAB_HISTORY_BACK_TODAY = "Click/MatchTab/History/BackToday";
    //    历史赛程点击（列表标题）
    public static final String CLICK_MATCH_TAB_HISTORY = "Click/MatchTab/History";
    //赛程end

    //微视频&快直播列表点击立即播放按钮
    public static final String CLICK_MINILIVE_PLAY = "Click/MiniLive/Play";
    //微视频&快直播列表点击全屏按钮
    public static final String CLICK_MINILIVE_INAPP = "Click/MiniLive/InApp";

    //表情详情入口统计点击数上报
    public static final String CLICK_MOBILELIVE_EXPRESSION_DETAIL = "Click/YanzhiLive/Barrage/Expression/Details";
    //表情详情入口统计点击数上报
    public static final String CLICK_MAKEFRIEND_EXPRESSION_DETAIL = "Click/Makefriends/Expression/Details";

    //动态列表
    public static final String CLICK_MOMENTS_CANCELLIKEBUTTON = "Click/Moments/CancelLikeButton";
    /**
     * These Moments list events nest in four steps: CommentsButton, CommentsList, Comments and
     * BlackList. Each deeper constant repeats the full path of its parent.
     */
    public static final String CLICK_MOMENTS_COMMENTSBUTTON = "Click/Moments/CommentsButton";
    public static final String CLICK_MOMENTS_COMMENTSLIST = "Click/Moments/CommentsList";
    public static final String CLICK_MOMENTS_COMMENTSLIST_COMMENTS = "Click/Moments/CommentsList/Comments";
    public static final String CLICK_MOMENTS_COMMENTSLIST_COMMENTS_BLACKLIST = "Click/Moments/CommentsList/Comments/BlackList";

    // 评论分组
    String CLICK_MOMENTS_COMMENTSLIST_COMMENTS_OPERATION_DELETE = "Click/Moments/CommentsList/Comments/Operation/Delete";
    /**
     * Every field here is implicitly public, static and final, and is a compile-time String
     * constant. The Java compiler copies such values into each class that uses them, so changing a
     * value only takes effect in callers that are recompiled.
     */
    String CLICK_MOMENTS_COMMENTSLIST_COMMENTS_OPERATION_DELETE_SECONDCONFIRM_OK = "Click/Moments/CommentsList/Comments/Operation/Delete/SecondConfirm/OK";
    String CLICK_MOMENTS_COMMENTSLIST_COMMENTS_OPERATION_DELETE_SECONDCONFIRM_CANCEL = "Click/Moments/CommentsList/Comments/Operation/Delete/SecondConfirm/Cancel";
    String CLICK_MOMENTS_COMMENTSLIST_COMMENTS_OPERATION_REPORT = "Click/Moments/CommentsList/Comments/Operation/Report";
    String CLICK_MOMENTS_COMMENTSLIST_COMMENTS_BLACKLIST_SECONDCONFIRM_CANCEL = "Click/Moments/CommentsList/Comments/BlackList/SecondConfirm/Cancel";
    String CLICK_MOMENTS_COMMENTSLIST_COMMENTS_BLACKLIST_SECONDCONFIRM_BLACKTIME = "Click/Moments/CommentsList/Comments/BlackList/SecondConfirm/BlackTime";
    String CLICK_MOMENTS_COMMENTSLIST_COMMENTS_BLACKLIST_SECONDCONFIRM_BLACKTIME_THIRDCONFIRM_OK = "Click/Moments/CommentsList/Comments/BlackList/SecondConfirm/BlackTime/ThirdConfirm/OK";
    String CLICK_MOMENTS_COMMENTSLIST_COMMENTS_BLACKLIST_SECONDCONFIRM_BLACKTIME_THIRDCONFIRM_CANCEL = "Click/Moments/CommentsList/Comments/BlackList/SecondConfirm/BlackTime/ThirdConfirm/Cancel";
    String CLICK_MOMENTS_COMMENTSLIST_COMMENTS_CANCELLIKE = "Click/Moments/CommentsList/Comments/CancelLike";
    String CLICK_MOMENTS_COMMENTSLIST_COMMENTS_LIKE = "Click/Moments/CommentsList/Comments/Like";
    String CLICK_MOMENTS_COMMENTSLIST_COMMENTS_OPERATION_REPLY = "Click/Moments/CommentsList/Comments/Operation/Reply";
    String CLICK_MOMENTS_COMMENTSLIST_COMMENTS_REPLY = "Click/Moments/CommentsList/Comments/Reply";
    String CLICK_MOMENTS_COMMENTSLIST_MORECOMMENTS = "Click/Moments/CommentsList/MoreComments";
    String CLICK_MOMENTS_COMMENTSLIST_USERNAME = "Click/Moments/CommentsList/UserName";
    /**
     * The comment-list constants above nest confirmations as extra path segments. For example,
     * Delete then SecondConfirm/OK gives ".../Operation/Delete/SecondConfirm/OK", and the
     * blacklist flow goes one level deeper to ThirdConfirm.
     */
    String CLICK_MOMENTS_COMMENTSLIST_USERPIC = "Click/Moments/CommentsList/UserPic";
    // 点赞分组
    String CLICK_MOMENTS_LIKELIST_USERNAME = "Click/Moments/LikeList/UserName";
    String CLICK_MOMENTS_LIKELIST_USERPIC = "Click/Moments/LikeList/UserPic";

    String CLICK_MOMENTS_ESSENTIALCOMMENTSDETAILS = "Click/Moments/EssentialCommentsDetails";
    String CLICK_MOMENTS_INTRO_SHARE = "Click/Moments/Intro/share";
    String CLICK_MOMENTS_LIKEBUTTON = "Click/Moments/LikeButton";
    String CLICK_MOMENTS_LIKELIST = "Click/Moments/LikeList";
    String CLICK_MOMENTS_SHAREBUTTON = "Click/Moments/ShareButton";
    String CLICK_MOMENTS_SHAREBUTTON_SHARELINKS = "Click/Moments/ShareButton/ShareLinks";
    // 贴子的话题
    String CLICK_MOMENTS_TOPIC = "Click/MomentsTopic";
    String CLICK_MOMENTS_TOPIC_LIST = "Click/MomentsTopic/List";
    /**
     * The "final static" modifiers are redundant in an interface and mean the same as the plain
     * String fields around them. The path sits under Moments/CommentsButton, not under
     * MomentsTopic like the two constants above.
     */
    final static String CLICK_MOMENT_EXPRESSION = "Click/Moments/CommentsButton/Expression";
    final static String CLICK_MOMENT_EXPRESSION_DETAIL = "Click/Moments/CommentsButton/Expression/Details";
    // 互踢
    String CLICK_MUTUAL_KICK_LOGIN = "Click/MutualKick/Login";
    String CLICK_MUTUAL_KICK_CHG_PASSWORD = "Click/MutualKick/ChgPassword";
    String CLICK_MUTUAL_KICK_NOT_LOGIN = "Click/MutualKick/NotLogin";

    String CLICK_MYHISTORY_MAKEFRIENDS = "Click/MyHistory/Makefriends";
    String CLICK_MYHOMEPAGE_MAKEFRIENDS = "Click/MyHomepage/Makefriends";

    /**
     * The name says MYLIVE_LAUNCH, but the value is nested under
     * "PersonalInfo/MyLive/BroadcastOver". The event comes from the broadcast-over screen path.
     */
    String CLICK_MYLIVE_LAUNCH = "Click/My/PersonalInfo/MyLive/BroadcastOver/Launch";
    String CLICK_MYLIVE_MYPRESENT_WITHDRAW = "Click/My/PersonalInfo/MyLive/MyPresent/Withdraw";

    String CLICK_MYSUBSCRIBE = "Click/MySubscribe";
    String CLICK_MYSUBSCRIBE_LASTSUBSCRIBE = "Click/MySubscribe/LastSubscribe";
    String CLICK_MYSUBSCRIBE_LASTSUBSCRIBE_CANCEL = "Click/MySubscribe/LastSubscribe/Cancel";
    String CLICK_MYSUBSCRIBE_LASTSUBSCRIBE_LIST = "Click/MySubscribe/LastSubscribe/List";
    String CLICK_MYSUBSCRIBE_LIVEPUSH_TIPS = "Click/MySubscribe/LivePushTips";
    String CLICK_MYSUBSCRIBE_NOTIFICATIONSWITCHCLOSE = "Click/MySubscribe/NotificationSwitchClose";
    String CLICK_MYSUBSCRIBE_SEARCH = "Click/MySubscribe/Search";
    String CLICK_MYSUBSCRIBE_SEARCH_LIST = "Click/MySubscribe/Search/List";
    String CLICK_MYSUBSCRIBE_SEARCH_SUCCESS = "Click/MySubscribe/Search/Success";
    /**
     * The path uses lower-case "my", which differs from CLICK_MY_SET_ACCOUNT_SECURITY's
     * "Click/My/Set/AccountSecurity". These are two distinct names.
     */
    String CLICK_MY_ACCOUNT_SECURITY = "Click/my/accountSecurity";
    /**
     * The value is "Click/my/fan", with lower-case "my" and singular "fan". It does not share a
     * prefix with CLICK_MY_FAN_FANLIST ("Click/My/Fan/Fanlist"), so prefix grouping by path will
     * not join them.
     */
    String CLICK_MY_FANS = "Click/my/fan";
    String CLICK_MY_FANSBADGE = "Click/My/FansBadge";
    String CLICK_MY_FAN_FANLIST = "Click/My/Fan/Fanlist";
    String CLICK_MY_HAND_TOUR = "Click/My/HandTour";
    String CLICK_MY_HISTORY = "Click/My/History";
    String CLICK_MY_HISTORY_DELETE = "Click/My/History/Delete";
    String CLICK_MY_HISTORY_LIST = "Click/My/History/List";
    String CLICK_MY_HISTORY_OUTSIDELIST = "Click/My/History/OutsideList";
    String CLICK_MY_HISTORY_PLAY = "Click/My/History/Play";
    /**
     * The path starts with lower-case "click", unlike most values here. String comparison is
     * case-sensitive, so "click/My/..." and "Click/My/..." are different names.
     */
    String CLICK_MY_HUYATV = "click/My/HuyaTV";
    //填写个人信息面板
    String CLICK_MY_INFOPANEL_AGE = "Click/My/InfoPanel/Age";
    String CLICK_MY_INFOPANEL_GENDER = "Click/My/InfoPanel/Gender";
    String CLICK_MY_INFOPANEL_AREA = "Click/My/InfoPanel/Area";
    String CLICK_MY_INFOPANEL_CLOSE = "Click/My/InfoPanel/Close";
    String CLICK_MY_INFOPANEL_FINISH = "Click/My/InfoPanel/Finish";
    String CLICK_MY_INFOPANEL_TIP = "Click/My/InfoPanelTip";
    /**
     * This value and the next one are short source labels, not slash-separated event paths. They
     * name where the info panel was opened from rather than a click target.
     */
    String CLICK_MY_INFORPANEL_FROM_MY_TAB = "MyTab";
    String CLICK_MY_INFORPANEL_FROM_COLORBARRAGE = "ColorBarrage";

    String CLICK_MY_LAUNCH = "Click/My/Launch";
    String CLICK_MY_LOGIN_LOGINBTN = "Click/My/Login/LoginBtn";

    String CLICK_MY_MYSHANGJINGINFO = "Click/My/MyShangjingInfo";
    String CLICK_MY_MYSHANGJINGINFO_BACK = "Click/My/MyShangjingInfo/Back";
    String CLICK_MY_MYSHANGJINGINFO_MYGIFT = "Click/My/MyShangjingInfo/Mygift";
    String CLICK_MY_MYSHANGJINGINFO_MYGIFT_CASH = "Click/My/MyShangjingInfo/Mygift/Cash";
    String CLICK_MY_MYSHANGJINGINFO_PLAY = "Click/My/MyShangjingInfo/Play";

    String CLICK_MY_MYSUBSCRIBE = "Click/My/MySubscribe";
    String CLICK_MY_MYSUBSCRIBE_CANCEL = "Click/My/MySubscribe/Cancel";
    String CLICK_MY_MYSUBSCRIBE_LIST = "Click/My/MySubscribe/List";
    String CLICK_MY_MYSUBSCRIBE_OUTSIDELIST = "Click/My/MySubscribe/OutsideList";
    String CLICK_MY_MYSUBSCRIBE_UNSUBSCRIBE_NO = "Click/My/MySubscribe/Unsubscribe/No";
    String CLICK_MY_MYSUBSCRIBE_UNSUBSCRIBE_YES = "Click/My/MySubscribe/Unsubscribe/Yes";

    String CLICK_MY_NOBLE = "Click/My/Noble";
    String CLICK_MY_NOTICECENTER = "Click/My/NoticeCenter";
    String CLICK_MY_PAY = "Click/My/Pay";
    String CLICK_MY_PAY_FIRSTPAYBANNER = "Click/My/Pay/Firstpaybanner";

    String CLICK_MY_PERSONALINFO_AGE = "Click/My/PersonalInfo/Age";
    String CLICK_MY_PERSONALINFO_AREA = "Click/My/PersonalInfo/Area";

    // 绑定手机
    String CLICK_MY_PERSONALINFO_BINDING_PHONE = "Click/My/PersonalInfo/BindingPhone";
    /**
     * This value is the same string as CLICK_MY_PERSONALINFO_BINDING_YY_SUCCESS, so a
     * phone-binding success and a YY-binding success report under one identical name and cannot be
     * told apart by name alone. Change one only if the two events are meant to be counted
     * separately.
     */
    String CLICK_MY_PERSONALINFO_BINDING_PHONE_SUCCESS = "Click/My/PersonalInfo/BindingYY/Success";
    /**
     * This is the same string as CLICK_MY_PERSONALINFO_BINDING_YY_FAILURE, so phone-binding and
     * YY-binding failures share one reported name.
     */
    String CLICK_MY_PERSONALINFO_BINDING_PHONE_FAILURE = "Click/My/PersonalInfo/BindingYY/Failure";
    String CLICK_MY_PERSONALINFO_BINDING_YY = "Click/My/PersonalInfo/BindingYY";
    String CLICK_MY_PERSONALINFO_BINDING_YY_SUCCESS = "Click/My/PersonalInfo/BindingYY/Success";
    String CLICK_MY_PERSONALINFO_BINDING_YY_FAILURE = "Click/My/PersonalInfo/BindingYY/Failure";

    String CLICK_MY_PERSONALINFO_EXCHANGEGOLDBEAN = "Click/My/PersonalInfo/ExchangeGoldBean";
    String CLICK_MY_PERSONALINFO_EXCHANGESILVERBEAN = "Click/My/PersonalInfo/ExchangeSilverBean";
    String CLICK_MY_PERSONALINFO_FANS = "Click/My/PersonalInfo/Fans";
    String CLICK_MY_PERSONALINFO_FANS_LIST = "Click/My/PersonalInfo/Fans/List";
    String CLICK_MY_PERSONALINFO_GENDER = "Click/My/PersonalInfo/Gender";
    /**
     * The constant name says HUYA_ID, but the reported leaf segment is lower-case "hyid".
     */
    String CLICK_MY_PERSONALINFO_HUYA_ID = "Click/My/PersonalInfo/hyid";
    String CLICK_MY_PERSONALINFO_LOGOUT = "Click/My/PersonalInfo/Logout";
    String CLICK_MY_PERSONALINFO_LOGOUT_SELECTION = "Click/My/PersonalInfo/Logout/Selection";
    String CLICK_MY_PERSONALINFO_MYFANSRECORD = "Click/My/PersonalInfo/MyFansRecord";
    String CLICK_MY_PERSONALINFO_MYFANSRECORD_ITEM = "Click/My/PersonalInfo/MyFansRecord/Item";
    String CLICK_MY_PERSONALINFO_NICKNAME = "Click/My/PersonalInfo/Nickname";
    String CLICK_MY_PERSONALINFO_RECHARGEYCOIN = "Click/My/PersonalInfo/RechargeYCoin";
    String CLICK_MY_PERSONALINFO_REPLACEAVATAR = "Click/My/PersonalInfo/ReplaceAvatar";
    String CLICK_MY_PERSONALINFO_SIGNATURE = "Click/My/PersonalInfo/Signature";
    String CLICK_MY_PERSONALINFO_ZAN = "Click/My/PersonalInfo/Zan";

    String CLICK_MY_PERSONAL_INFO = "Click/My/PersonalInfo";
    /**
     * The PROPERTY constants up to PAYYD all live under "Click/My/PersonalInfo/MyProperty".
     * CLICK_MY_PROPERTY_DETAILS uses the segment "ConsumerDetails", the same leaf as
     * CLICK_PERSONALINFO_CONSUMERDETAILS but with a different parent path.
     */
    String CLICK_MY_PROPERTY = "Click/My/PersonalInfo/MyProperty";
    String CLICK_MY_PROPERTY_DETAILS = "Click/My/PersonalInfo/MyProperty/ConsumerDetails";
    String CLICK_MY_PROPERTY_JDQ = "Click/My/PersonalInfo/MyProperty/Jdq";
    String CLICK_MY_PROPERTY_PAYJD = "Click/My/PersonalInfo/MyProperty/PayJd";
    String CLICK_MY_PROPERTY_PAYYD = "Click/My/PersonalInfo/MyProperty/PayYd";
    /**
     * This and the next three constants use a lower-case "usr/click/..." path scheme instead of
     * "Click/...". Keep each value exactly as written, since the reported name is the literal
     * string.
     */
    String CLICK_MY_PROPERTY_REDEEM_CODE = "usr/click/myWallet/redeemCode";
    String CLICK_MY_PROPERTY_VOUCHER = "usr/click/myWallet/coupon";
    // 我的订单
    String CLICK_MY_RECORD_MY_ORDER = "usr/click/myorder/mytab";
    // 我的Tab上红点的总点击
    String CLICK_MY_REDDOT = "Click/My/RedDot";
    String CLICK_MY_SCANNER = "Click/My/Scanner";
    String CLICK_MY_SET = "Click/My/Set";
    /**
     * The name says ACCEPT_NEW_MESSAGE, but the value's leaf is "ReceiveMessages".
     */
    String CLICK_MY_SET_ACCEPT_NEW_MESSAGE = "Click/My/Set/ReceiveMessages";
    String CLICK_MY_SET_ACCOUNT_SECURITY = "Click/My/Set/AccountSecurity";
    String CLICK_MY_SET_ALLSUBSCRIBE = "Click/My/Set/AllSubscribe";
    String CLICK_MY_SET_APPRAISAL = "Click/My/Set/Appraisal";
    String CLICK_MY_SET_BACKGROUNDPLAY = "Click/My/Set/BackgroundPlay";
    String CLICK_MY_SET_BANINQUIRY = "Click/My/Set/BanInquiry";
    String CLICK_MY_SET_BARRAGERULE = "Click/My/Set/BarrageRule";
    String CLICK_MY_SET_CHATSET = "Click/My/Set/ChatSet";
    /**
     * The path segment "BalckLiskManage" is spelled this way in the value itself. The same
     * spelling appears in CLICK_NOTICECENTER_SETTING_BALCKLISKMANAGE, and the reported name is the
     * string as written.
     */
    String CLICK_MY_SET_CHATSET_BALCKLISKMANAGE = "Click/My/Set/ChatSet/BalckLiskManage";
    String CLICK_MY_SET_CHATSET_RECEIVESET = "Click/My/Set/ChatSet/ReceiveSet";
    String CLICK_MY_SET_CLEARCACHE = "Click/My/Set/ClearCache";
    String CLICK_MY_SET_COMMONTIPS = "Click/My/Set/CommonTips";
    String CLICK_MY_SET_CONTACT = "Click/My/Set/Contact";
    String CLICK_MY_SET_FORENOTICETIPS = "Click/My/Set/ForenoticeTips";
    String CLICK_MY_SET_GUESSSWITCH = "Click/My/Set/GuessSwitch";
    String CLICK_MY_SET_HELP = "Click/My/Set/Help";
    String CLICK_MY_SET_HELP_FEEDBACK = "Click/My/Set/Help/Feedback";
    String CLICK_MY_SET_INVITEFRIENDS = "Click/My/Set/InviteFriends";
    String CLICK_MY_SET_LOGOUT = "Click/My/Set/Logout";
    String CLICK_MY_SET_LOGOUT_LOGOUT_POPUP_CANCEL = "Click/My/Set/Logout/LogoutPopup/cancel";
    String CLICK_MY_SET_LOGOUT_LOGOUT_POPUP_CONFIRM = "Click/My/Set/Logout/LogoutPopup/confirm";
    String CLICK_MY_SET_MOMENTS = "Click/My/Set/Moments";
    /**
     * The path has an extra "News" segment that the constant name leaves out.
     */
    String CLICK_MY_SET_NEWFANSWITCH = "Click/My/Set/News/NewfanSwitch";
    String CLICK_MY_SET_NEWMESSAGEWARN_NOTICECENTERWARN = "Click/My/Set/NewMessageWarn/NoticeCenterWarn";
    String CLICK_MY_SET_SLEEPMODE = "Click/My/Set/SleepMode";
    String CLICK_MY_SET_SUBSRIBESWITCH = "Click/My/Set/SubsribeSwitch";

    String CLICK_MY_SET_VERSIONINFORMATION = "Click/My/Set/VersionInformation";
    /*我的商晶相关*/
    String CLICK_MY_SHANGJING = "Click/MyShangjingInfo";
    String CLICK_MY_TAB = "Click/MyTab";

    String CLICK_MY_TASKLIST = "Click/my/Tasklist";
    String CLICK_MY_USERINFO_MYLIVE = "Click/My/PersonalInfo/MyLive";

    String CLICK_NEARBY_CITY = "Click/Nearby/City";

    String CLICK_NEARBY_LIVE = "Click/Nearby/Live";
    String CLICK_NEW_TAG_LIST = "usr/click/newtaglist";
    String CLICK_NOTICECENTERBAR = "Click/NoticeCenterBar";
    // 通讯录
    String CLICK_NOTICECENTER_CONTACTSBTN = "Click/NoticeCenter/ContactsBtn";
    String CLICK_NOTICECENTER_CONTACTSLIST = "Click/NoticeCenter/ContactsList";
    String CLICK_NOTICECENTER_DELETE = "Click/NoticeCenter/Delete";
    String CLICK_NOTICECENTER_LIST_INTERACT = "Click/NoticeCenter/List/Interact";
    String CLICK_NOTICECENTER_NOTICEDETAIL = "Click/NoticeCenter/NoticeDetail";
    String CLICK_NOTICECENTER_NOTICEDETAIL_MORE = "Click/NoticeCenter/NoticeDetail/More";
    String CLICK_NOTICECENTER_NOTICEDETAIL_MORE_CANCEL = "Click/NoticeCenter/NoticeDetail/More/Cancel";
    String CLICK_NOTICECENTER_NOTICEDETAIL_MORE_CLOSENOTICE = "Click/NoticeCenter/NoticeDetail/More/CloseNotice";
    String CLICK_NOTICECENTER_NOTICEDETAIL_MORE_DEFRIEND = "Click/NoticeCenter/NoticeDetail/More/Defriend";
    String CLICK_NOTICECENTER_NOTICEDETAIL_MORE_HOMEPAGE = "Click/NoticeCenter/NoticeDetail/More/Homepage";
    String CLICK_NOTICECENTER_NOTICEDETAIL_MORE_OPENNOTICE = "Click/NoticeCenter/NoticeDetail/More/OpenNotice";
    String CLICK_NOTICECENTER_NOTICEDETAIL_UNREAD = "Click/NoticeCenter/NoticeDetail/Unread";
    String CLICK_NOTICECENTER_SETTING = "Click/NoticeCenter/Setting";
    String CLICK_NOTICECENTER_SETTING_BALCKLISKMANAGE = "Click/NoticeCenter/Setting/BalckLiskManage";
    String CLICK_NOTICECENTER_SETTING_COMMENT = "Click/NoticeCenter/Setting/Comment";
    String CLICK_NOTICECENTER_SETTING_RECEIVESET = "Click/NoticeCenter/Setting/ReceiveSet";
    String CLICK_NOTICECENTER_SETTING_ZAN = "Click/NoticeCenter/Setting/Zan";

    String CLICK_NOTIFICATIONSWITCHCLOSEPOPUP_CANCEL = "Click/NotificationSwitchClosePopup/Cancel";
    String CLICK_NOTIFICATIONSWITCHCLOSEPOPUP_OPEN = "Click/NotificationSwitchClosePopup/Open";
    String CLICK_NOTIFICATIONSWITCHPOPUP_OPEN = "Click/NotificationSwitchPopup/Open";
    String CLICK_NOTLIVE_LIVETIPS = "Click/NotLive/LiveTips";
    String CLICK_NotLive_Chat = "Click/NotLive/Chat";
    String CLICK_PACKAGE_GIFT = "usr/click/package/gift";
    /**
     * The constant name says VODEOPAGE and PAGEVIEW, but the value is "Click/VideoPage/...".
     * Search by the value, not the name, when matching reports.
     */
    String CLICK_PAGEVIEW_VODEOPAGE_NEXTTIPS_PLAYNOW = "Click/VideoPage/NextTips/PlayNow";
    String CLICK_PAGEVIEW_VODEOPAGE_NEXTTIPS_REPLAY = "Click/VideoPage/NextTips/Replay";
    String CLICK_PAYSUCCESS_BACK = "Click/PaySuccess/Back";
    String CLICK_PAYSUCCESS_CHECKBALANCE = "Click/PaySuccess/CheckBalance";

    //充值
    String CLICK_PAY_FIRSTPAYBAG = "Click/PayJd/FirstPayBag";
    String CLICK_PAY_FIRSTPAYBAG_ACCEPT = "Click/PayJd/FirstPayBagAccept";
    String CLICK_PAY_POPUP_OTHERPAY = "Click/Pay/Popup/OtherPay";
    String CLICK_PAY_SUBSTITUTE = "Click/Pay/Substitute";
    /*充值上报*/
    String CLICK_PAY_TABSWITCH = "Click/Pay/Tabswitch";
    String CLICK_PAY_TMALL = "Click/Pay/Tmall";
    String CLICK_PAY_WEIXIN = "Click/Pay/Weixin";
    String CLICK_PERSONALINFO_CONSUMERDETAILS = "Click/PersonalInfo/ConsumerDetails";
    String CLICK_PHONESHOWLIVE_4GTIPS_FREE4G = "Click/PhoneShowLive/4GTips/Free4G";
    String CLICK_PHONESHOWLIVE_ANCHORVIDEOLIST = "Click/PhoneShowLive/AnchorVideoList";
    String CLICK_PHONESHOWLIVE_BARRAGESWICHER = "Click/PhoneShowLive/BarrageSwicher";
    /**
     * The path starts with lower-case "click" where its PhoneShowLive neighbours use "Click". The
     * exact string, including case, is what gets reported.
     */
    String CLICK_PHONESHOWLIVE_CHAFANG = "click/PhoneShowLive/ChafangEntrance";

    String CLICK_PHONESHOWLIVE_COLLARBEANS_RECHARGE = "Click/PhoneShowLive/CollarBeans/Recharge";

    //闪光界面
    String CLICK_SHAGNJING_SWITCH_LIVE = "Click/Shangjing/SwitchLive";
    String CLICK_SHAGNJING_MICPLAY = "Click/Shangjing/Micplay";
    /**
     * The name spells SHANGJIGIN, but the value uses the same "Click/Shangjing/" prefix as its
     * neighbours.
     */
    String CLICK_SHANGJIGIN_VIDEOONLINE_SIGNOUT = "Click/Shangjing/VideoOnline/SignOut";
    String CLICK_SHANGJING_VIDEOONLINE_REQUEST = "Click/Shangjing/VideoOnline/Request";
    String CLICK_SHANGJING_MIC_LOCKSEAT = "Click/Shangjing/Mic/Lockseat";
    String CLICK_SHANGJING_MIC_LOCKON = "Click/Shangjing/Mic/Lockon";
    String CLICK_SHANGJING_MIC_LOCKOFF = "Click/Shangjing/Mic/Lockoff";
    String CLICK_SHANGJING_MIC_MICPLAYON = "Click/Shangjing/Mic/Micplayon";
    String CLICK_SHANGJING_MIC_MICPLAYOFF = "Click/Shangjing/Mic/Micplayoff";
    String CLICK_SHANGJING_MIC_OPENSEAT = "Click/Shangjing/Mic/Openseat";
    String CLICK_SHANGJING_MIC_SEAT_KICKOFF = "Click/Shangjing/Mic/Seat/Kickoff";
    String CLICK_SHANGJING_MIC_SEAT_SPEAKOFF = "Click/Shangjing/Mic/Seat/Speakoff";
    String CLICK_SHANGJING_MIC_SEAT_SPEAKON = "Click/Shangjing/Mic/Seat/Speakon";
    String CLICK_SHANGJING_MIC_SEAT_SEATOFF = "Click/Shangjing/Mic/Seat/Seatoff";
    String CLICK_SHANGJING_MIC_SEAT_SEATIN_SUCCESS = "Click/Shangjing/Mic/Seat/Seatin/Success";
    String CLICK_SHANGJING_MIC_SEAT_SEATIN = "Click/Shangjing/Mic/Seat/Seatin";
    String CLICK_SHANGJING_MIC_SEAT_INFORMATION = "Click/Shangjing/Mic/Seat/Information";
    /**
     * 主播邀请
     */
    String CLICK_SHANGJING_MIC_SEAT_INVITE = "Click/Shangjing/Mic/Seat/Invite";

    String CLICK_SHANGJING_ANCHORVIDEOONLINE_HEADJUMP = "Click/Shangjing/AnchorVideoOnline/Headjump";
    String CLICK_SHANGJING_CHARMSWITCH = "Click/Shangjing/CharmSwitch";
    String CLICK_SHANGJING_CLOSE = "Click/Shangjing/Close";
    /**
     * This value ends with a space after "rank". Java string comparison is exact, so the key is
     * "Click/Shangjing/rank " with the space, not "Click/Shangjing/rank".
     */
    String CLICK_SHANGJING_RANK = "Click/Shangjing/rank ";
    String CLICK_SHANGJING_IDOL_TODAY_ONLINE = "Click/Shangjing/idol/today/online";
    String CLICK_SHANGJING_IDOL_YESTERDAY_ONLINE = "Click/Shangjing/idol/yesterday/online";
    /**
     * The path segment here is "shangjing" in lowercase, while most Shangjing keys use
     * "Shangjing". A case-sensitive filter on one spelling will not pick up the other.
     */
    String CLICK_SHANGJING_DAYLIST = "Click/shangjing/DayList";

    /**
     * This key also uses lowercase "shangjing", matching the DayList key above.
     */
    String CLICK_SHANGJING_HOURLIST = "Click/shangjing/HourList";

    String CLICK_SHANGJING_IDOL = "Click/Shangjing/idol";
    String CLICK_SHANGJING_USERCARD_GAG = "Click/Shangjing/UserCard/Gag";
    String CLICK_SHANGJING_REPORT = "Click/Shangjing/Report";
    String CLICK_SHANGJING_DRESSED = "Click/Shangjing/dressed";

    String CLICK_SHANGJING_PROFILE = "Click/Shangjing/Profile";
    String CLICK_SHANGJING_PUBLISH_BARRAGE = "Click/Shangjing/PublishBarrage";
    String CLICK_SHANGJING_NOBILITY = "Click/Shangjing/Nobility";
    /**
     * The constant is named BACKANDFORWORD, but the value's last segment is "FasterOrSlower".
     * Searching by value needs the string itself, not the name.
     */
    String CLICK_SHANGJING_VIDEO_BACKANDFORWORD = "Click/Shangjing/Video/FasterOrSlower";
    String CLICK_SHANGJING_CANCEL = "Click/Shangjing/cancel";
    String CLICK_SHANGJING_ANCHORCARD_GUARD = "Click/Shangjing/AnchorCard/guard";
    String CLICK_SHANGJING_MOBILELIVE_SHARE = "Click/Shangjing/Mobilelive/Share";
    /**
     * The value's path segment is "GifVoting", while the two keys below use "GiftVoting". These
     * keys therefore do not share one common prefix.
     */
    String CLICK_SHANGJING_GIFT_VOTING_BOX = "Click/Shangjing/GifVoting/Box";
    String CLICK_SHANGJING_GIFT_VOTING_PACKUP = "Click/Shangjing/GiftVoting/Packup";
    String CLICK_SHANGJING_GIFT_VOTINGBANNER = "Click/Shangjing/GiftVoting/banner";
    String CLICK_SHANGJING_RANKSWITCH = "Click/Shangjing/rankSwitch";
    /**
     * The name spells RENKSWITCH, but the value uses "rankSwitch", the same parent path as
     * CLICK_SHANGJING_RANKSWITCH.
     */
    String CLICK_SHANGJING_RENKSWITCH_RULE = "Click/Shangjing/rankSwitch/rule";
    /**
     * This key sits under the "rankSwitch/ShareGroup" path even though its name says RECOND_RANK.
     */
    String CLICK_SHANGJING_RECOND_RANK = "Click/Shangjing/rankSwitch/ShareGroup/List";

    /**
     * These PhoneShowLive interactive keys use the same "Click/PhoneShowLive/" prefix as the block
     * below.
     */
    String CLICK_PHONE_SHOW_LIVE_INTERACTIVE1 = "Click/PhoneShowLive/interactive1";
    String CLICK_PHONE_SHOW_LIVE_INTERACTIVE2 = "Click/PhoneShowLive/interactive2";
    String CLICK_PHONE_SHOW_LIVE_INTERACTIVETITLE = "Click/PhoneShowLive/interactiveTitle";

    //手机秀场直播
    String CLICK_PHONESHOWLIVE_VIPRANK = "Click/PhoneShowLive/viprank";
    String CLICK_PHONESHOWLIVE_VIPRANK_NOBILITY = "Click/PhoneShowLive/viprank/Nobility";
    String CLICK_PHONESHOWLIVE_RANK_WEEKRANK = "Click/PhoneShowLive/rank/weekrank";
    String CLICK_PHONESHOWLIVE_RANK_FANSRANK = "Click/PhoneShowLive/rank/fansrank";
    String CLICK_PHONESHOWLIVE_RANK_FANSRANK_DETAILS = "Click/PhoneShowLive/rank/fansrank/Details";
    String CLICK_PHONESHOWLIVE_RANK_SHAREGROUP = "Click/PhoneShowLive/rank/ShareGroup";
    String CLICK_PHONESHOWLIVE_NOTICE_OPEN = "Click/PhoneShowLive/OpenNotice";
    String CLICK_PHONESHOWLIVE_NOTICE_CLOSE = "Click/PhoneShowLive/CloseNotice";
    String CLICK_PHONESHOWLIVE_USERCARD = "Click/PhoneShowLive/UserCard";
    String CLICK_PHONESHOWLIVE_USERCARD_NOBILITY = "Click/PhoneShowLive/UserCard/Nobility";
    String CLICK_PHONESHOWLIVE_USERCARD_MY_NOBILITY = "Click/PhoneShowLive/UserCard/My_noble";
    String CLICK_PHONESHOWLIVE_USERCARD_HOMEPAGE = "Click/PhoneShowLive/UserCard/HomePage";
    String CLICK_PHONESHOWLIVE_USERCARD_GAG = "Click/PhoneShowLive/UserCard/Gag";
    String CLICK_PHONESHOWLIVE_USERCARD_REPORT = "Click/PhoneShowLive/UserCard/Report";
    String CLICK_PHONESHOWLIVE_GIFT = "Click/PhoneShowLive/Gift";
    String CLICK_PHONESHOWLIVE_GIFT_WEEKLYSTAR = "Click/PhoneShowLive/Gift/WeeklyStar";
    String CLICK_PHONESHOWLIVE_GIFT_PRESS = "Click/PhoneShowLive/Gift/Press";
    String CLICK_PHONESHOWLIVE_GIFT_CHOOSEGIFT = "Click/PhoneShowLive/Gift/ChooseGift";
    String CLICK_PHONESHOWLIVE_GIFT_GIVE = "Click/PhoneShowLive/Gift/Give";
    String CLICK_PHONESHOWLIVE_EXPRESSION = "Click/PhoneShowLive/Expression";
    String CLICK_PHONESHOWLIVE_EXPRESSION_DETAILS = "Click/PhoneShowLive/Expression/Details";
    String CLICK_PHONESHOWLIVE_SUBSCRIBE = "Click/PhoneShowLive/Subscribe";
    String CLICK_PHONESHOWLIVE_UNSUBSCRIBE = "Click/PhoneShowLive/UnSubscribe";
    String CLICK_PHONESHOWLIVE_UNSUBSCRIBE_YES = "Click/PhoneShowLive/UnSubscribe/Yes";
    String CLICK_PHONESHOWLIVE_UNSUBSCRIBE_NO = "Click/PhoneShowLive/UnSubscribe/No";
    /**
     * The name says NOBLE_PROMOTE, while the value's segment is "nobilityup".
     */
    String CLICK_PHONESHOWLIVE_NOBLE_PROMOTE = "Click/PhoneShowLive/nobilityup";
    /**
     * The constant is named LINKMIC, but the value reports "AnchorVideoEntrance".
     */
    String CLICK_PHONESHOWLIVE_LINKMIC = "Click/PhoneShowLive/AnchorVideoEntrance";

    String CLICK_PHONESHOWLIVE_SETTING = "Click/PhoneShowLive/Setting";
    String CLICK_PHONESHOWLIVE_SETTING_DEFINITION = "Click/PhoneShowLive/Setting/Definition";
    String CLICK_PHONESHOWLIVE_SETTING_BACKGROUNDPLAY = "Click/PhoneShowLive/Setting/BackgroundPlay";
    String CLICK_PHONESHOWLIVE_SETTING_SCREEN = "Click/PhoneShowLive/Setting/Screen";
    String CLICK_PHONESHOWLIVE_SETTING_SHIELDING = "Click/PhoneShowLive/Setting/Shielding";
    String CLICK_PHONESHOWLIVE_SETTING_FEEDBACK = "Click/PhoneShowLive/Setting/Feedback";
    String CLICK_PHONESHOWLIVE_SETTING_SLEEPMODE = "Click/PhoneShowLive/Setting/SleepMode";
    String CLICK_PHONESHOWLIVE_SETTING_REPORT = "Click/PhoneShowLive/Setting/Report";
    //"禁言 + 举报" 点击
    String CLICK_PHONESHOWLIVE_SETTING_GAP_AND_REPORT = "Click/PhoneShowLive/Setting/GagandReport";
    //被禁言 点击
    String CLICK_PHONESHOWLIVE_SETTING_REPORTED_MUTE_TIME = "Click/PhoneShowLive/Setting/GagandReport/IllegalTextTab/GagTime";
    /**
     * The final segment "LineN" is kept exactly as written, with an uppercase N.
     */
    String CLICK_PHONESHOWLIVE_SETTING_LINEN = "Click/PhoneShowLive/Setting/LineN";
    String CLICK_PHONESHOWLIVE_FANSCLICK = "Click/PhoneShowLive/Fansclick";
    String CLICK_PHONESHOWLIVE_FANSCLICK_BUTTON = "Click/PhoneShowLive/Fansclick/Button";
    String CLICK_PHONESHOWLIVE_FANSCLICK_JUMP = "Click/PhoneShowLive/Fansclick/Jump";
    String CLICK_PHONESHOWLIVE_FANSCLICK_FANSRANK = "Click/PhoneShowLive/Fansclick/Fansrank";
    String CLICK_PHONESHOWLIVE_FANSBUTTON = "Click/PhoneShowLive/Fansbutton";
    String CLICK_PHONESHOWLIVE_FANSBUTTON_SEND = "Click/PhoneShowLive/Fansbutton/Send";
    String CLICK_PHONESHOWLIVE_UPSHIP = "Click/PhoneShowLive/Upship";

    /* 搜索 */
    String CLICK_SEARCH = "Click/Search";
    String CLICK_SEARCH_BTNSEARCH = "Click/Search/BtnSearch";
    /* 左侧搜索项 PV ： 全局 、直播、 视频 、 主播、 用户： */
    String CLICK_SEARCH_TAB = "Click/Search/Tab";
    /* tab 点击用户 slc: */
    String CLICK_SEARCH_TAB_ITEM = "Click/Search/Tab/Item";
    /* 点击搜索 默认 */
    String CLICK_SEARCH_DEFAULT = "Click/Search/Default";
    /* 点击搜索  热门游戏 图片 */
    String CLICK_SEARCH_HOTGAME = "Click/Search/HotGame";
    /* 点击搜索  我的足迹 图片 */
    String CLICK_SEARCH_MYHISTORY = "Click/Search/MyHistory";
    String CLICK_SEARCH_MYHISTORY_MORE = "Click/Search/MyHistory/More";
    /* 点击搜索  近期直播 图片  */
    String CLICK_SEARCH_LIVE = "Click/Search/Live";

    // 全部
    /* ”全部Games“板块Pv */
    String CLICK_SEARCH_ALL_GAME_LIST = "Click/Search/All/Game/List";
    /* ”全部即时赛事“板块Pv */
    String CLICK_SEARCH_ALL_MATCH_ALLMATCH = "Click/Search/All/Match/AllMatch";
    /* ”全部即时赛事“板块更多赛事按钮点击Pslc */
    String CLICK_SEARCH_ALL_MATCH_ALLVIDEO = "Click/Search/All/Match/AllVideo";
    /* ”全部即时赛事“板块列表中点击含有赛事详情的赛事卡Pslc */
    String CLICK_SEARCH_ALL_MATCH_MATCHCARD = "Click/Search/All/Match/MatchCard";
    /* ”全部即时赛事“板块列表中点击“赛事活动”分享按钮Pslc */
    String CLICK_SEARCH_ALL_MATCH_MATCHCARDBUTTON = "Click/Search/All/Match/MatchCardButton";
    /* ”全部即时赛事“板块Title点击Pslc */
    String CLICK_SEARCH_ALL_MATCH_TITLE = "Click/Search/All/Match/Title";
    /* ”全部相关游戏“板块Pv */
    String CLICK_SEARCH_ALL_RELEVANTGAME_LIST = "Click/Search/All/RelevantGame/List";
    /* ”全部相关游戏“板块item点击Pslc */
    String CLICK_SEARCH_ALL_RELEVANTGAME_TITLE = "Click/Search/All/RelevantGame/Title";
    /* ”全部相关直播“板块Pv */
    String CLICK_SEARCH_ALL_RELEVANTLIVE_LIST = "Click/Search/All/RelevantLive/List";
    /* ”全部相关直播”板块item点击Pslc */
    String CLICK_SEARCH_ALL_RELEVANTLIVE_TITLE = "Click/Search/All/RelevantLive/Title";
    /* ”全部相关资讯“板块Pv */
    String CLICK_SEARCH_ALL_RELEVANTNEWS_LIST = "Click/Search/All/RelevantNews/List";
    /* ”全部相关资讯“板块Title点击Pslc */
    String CLICK_SEARCH_ALL_RELEVANTNEWS_TITLE = "Click/Search/All/RelevantNews/Title";
    /* ”全部相关选手“板块item点击Pslc */
    String CLICK_SEARCH_ALL_RELEVANTROLE_TITLE = "Click/Search/All/RelevantRole/Title";
    /* ”全部直播间“板块item点击Pslc */
    String CLICK_SEARCH_ALL_RELEVANTUSER_LIST = "Click/Search/All/RelevantUser/List";
    /* ”全部直播间“板块Title点击Pslc */
    String CLICK_SEARCH_ALL_RELEVANTUSER_TITLE = "Click/Search/All/RelevantUser/Title";
    /* ”全部视频“板块更多赛事按钮点击Pslc */
    String CLICK_SEARCH_ALL_RELEVANTVIDEO_MORE = "Click/Search/All/RelevantVideo/More";
    /* ”全部视频“板块Title点击Pslc */
    String CLICK_SEARCH_ALL_RELEVANTVIDEO_TITLE = "Click/Search/All/RelevantVideo/Title";
    /* ”全部视频“板块点击视频carda上的“视频”Pslc */
    String CLICK_SEARCH_ALL_RELEVANTVIDEO_VIDEOLIST = "Click/Search/All/RelevantVideo/VideoList";
    /* ”全部视频“板块点击含有视频卡的视频碎片（有前后视频部分）和其他不含有视频卡的视频Pslc */
    String CLICK_SEARCH_ALL_RELEVANTVIDEO_VIDEOMODULAR = "Click/Search/All/RelevantVideo/VideoModular";
    /* ”用户“板块Title点击Pslc */
    String CLICK_SEARCH_ALL_USER_AVATER = "Click/Search/All/User/Avatar";
    /* ”用户“板块卡片上的“视频”Pslc */
    String CLICK_SEARCH_ALL_USER_ALLVIDEO = "Click/Search/All/User/AllVideo";
    /* ”用户“板块卡片点击Pslc */
    String CLICK_SEARCH_ALL_USER_LIVECARD = "Click/Search/All/User/LiveCard";
    /* ”部分“用户”板块keyword为用户视频标签或者视频标题的其中一个视频carda上的“视频”Pslc： */
    String CLICK_SEARCH_ALL_USER_VIDEOLIST = "Click/Search/All/User/VideoList";
    /* ”全部“用户板块“视频”后面“更多”点击Pslc */
    String CLICK_SEARCH_ALL_USER_VIDEOLIST_MORE = "Click/Search/All/User/VideoList/More";


    /* ”全部视频“左上角“更多” */
    String CLICK_SEARCH_VIDEO_TAB_MODULAR = "Click/Search/VideoTab/Modular";

    /* 左上角“更多” */
    //全部-更多-观众：
    String CLICK_SEARCH_USER_MORE_VIEWER = "Click/Search/User/More/Viewer";
    /* 进入左上角“更多”列表 PV */
    String CLICK_SEARCH_USER_MORE_VIEWER_LIST = "Click/Search/User/More/Viewer/List";
    /**
     * This holds exactly the same string as CLICK_SEARCH_USER_MORE_VIEWER. An event reported under
     * either name arrives as the same key, and the two cannot be told apart from the string alone.
     */
    String CLICK_SEARCH_USER_MORE_ALL = "Click/Search/User/More/Viewer";
    /**
     * This holds the same string as CLICK_SEARCH_USER_MORE_VIEWER_LIST. Events sent under either
     * constant share one key.
     */
    String CLICK_SEARCH_USER_MORE_ALL_LIST = "Click/Search/User/More/Viewer/List";
    /* 清除我的足迹 */
    String CLICK_SEARCH_CLEAR = "Click/Search/Clear";
    /* 扫一扫 */
    String CLICK_SEARCH_SCANNER = "Click/Search/Scanner";

    /* ”全部“主播更多模板点击 */
    String CLICK_SEARCH_ANCHOR_TEMPLATE_MOMENT = "Click/Search/AnchorTemplate/Moment";
    /* ”全部“主播更多模板点击头像  */
    String CLICK_SEARCH_ANCHOR_TEMPLATE_HEAD = "Click/Search/AnchorTemplate/Head";
    /* ”全部“主播更多模板点击“主播”  */
    String CLICK_SEARCH_ANCHOR_TEMPLATE_ANCHOR = "Click/Search/AnchorTemplate/Anchor";
    /* ”全部“主播更多模板点击“直播”  */
    String CLICK_SEARCH_ANCHOR_TEMPLATE_LIVE = "Click/Search/AnchorTemplate/Live";
    /* ”全部“主播更多模板点击“视频碎片”  */
    String CLICK_SEARCH_ANCHOR_TEMPLATE_VIDEO_MODULAR = "Click/Search/AnchorTemplate/VideoModular";

    /* ”全部“主播板块主播卡片更多 */
    String CLICK_SEARCH_ANCHOR_MORE = "Click/Search/Anchor/More";
    /* ”全部“主播板块主播卡片“更多” 全部主播更多 */
    String CLICK_SEARCH_ANCHOR_MORE_ALL = "Click/Search/Anchor/More/All";
    /* ”全部“主播板块主播卡片“更多”进入全部主播更多PV */
    String CLICK_SEARCH_ANCHOR_MORE_ALL_LIST = "Click/Search/Anchor/More/All/List";
    /* ”全部“主播板块主播卡片”更多“ 在线主播更多 */
    String CLICK_SEARCH_ANCHOR_MORE_ONLINE = "Click/Search/Anchor/More/Online";
    /* ”全部“主播板块主播卡片”更多“进入在线主播更多PV */
    String CLICK_SEARCH_ANCHOR_MORE_ONLINE_LIST = "Click/Search/Anchor/More/Online/List";

    /**
     * The name spells RELOE, while the value's segment is "RelevantRole". It sits beside
     * CLICK_SEARCH_ALL_RELEVANTROLE_TITLE, which uses the same "RelevantRole" parent path.
     */
    String CLICK_SEARCH_ALL_RELEVANT_RELOE_LIST = "Click/Search/All/RelevantRole/List";
    // Game
    String CLICK_SEARCH_GAME = "Click/Search/Game";
    /* 【游戏-更多】点击 */
    String CLICK_SEARCH_GAME_MORE = "Click/Search/Game/More";
    /* ”全部“游戏推荐板块游戏卡片左上角“更多” */
    String CLICK_SEARCH_GAME_TEMPLATE = "Click/Search/GameTemplate";

    //资讯
    String CLICK_SEARCH_NEWS = "Click/Search/News";
    /* 【资讯-更多】点击 */
    String CLICK_SEARCH_NEWS_MORE = "Click/Search/News/More";

    //推荐
    /* 【推荐-更多】点击 */
    String CLICK_SEARCH_RECOMMEND = "Click/Search/Recommend";

    //直播
    /* 【直播-更多】点击 */
    String CLICK_SEARCH_ANCHOR = "Click/Search/Anchor";

    /* 视频卡片点击 */
    String CLICK_SEARCH_VIDEO_MODULAY = "Click/Search/VideoModular";

    // 搜索 全部顶部“游戏” 点击
    String CLICK_SEARCH_ALL_ROLE_LIST = "Click/Search/All/Role/List";

    /**
     * The name carries the CLICK_ prefix, but the value starts with "PageView/" rather than
     * "Click/". Grouping keys by name prefix will not match grouping them by value prefix.
     */
    String CLICK_SHANGJING_TAB = "PageView/Shangjing";

    /**
     * Post-share platform clicks go under "Shareafter", while the pre-share keys below use
     * "NoticeShare".
     */
    String CLICK_POST_SHARE_PLATFORM = "Click/Shareafter/Links";
    String CLICK_PRE_SHARE = "Click/NoticeShare";
    String CLICK_PRE_SHARE_PLATFORM = "Click/NoticeShare/Links";

    String CLICK_PRIVACYSET_BADGE = "Click/privacySet/badge";
    /**
     * This value begins with lowercase "click/", while most keys here begin with "Click/". Any
     * case-sensitive prefix match on "Click/" will skip this key and the others written in
     * lowercase.
     */
    String CLICK_PRIVACYSET_BUT = "click/privacySetBut";
    String CLICK_PRIVACYSET_FAN = "Click/PrivacySet/Fan";
    String CLICK_PRIVACYSET_LIKE = "click/privacySet/likeAnchor";
    String CLICK_PRIVACYSET_SET = "click/privacySet/set";
    String CLICK_PRIVACYSET_SEVEN = "click/privacySet/seven";
    String CLICK_PRIVACYSET_SUB = "click/privacySet/sub";
    /**
     * This value follows the "usr/click/..." layout instead of the "Click/<page>/..." pattern used
     * by its neighbours.
     */
    String CLICK_PRIVACYSET_VIDEO = "usr/click/videobutton/privacyset";

    String CLICK_PUSH = "Click/Push";
    String CLICK_PUSH_LIVE = "Click/Push/Live";
    String CLICK_PUSH_MOBILELIVE = "Click/Push/MobileLive";
    String CLICK_PUSH_WINDOW = "Click/Push/Window";

    /**
     * Every FansRecord key lives under "Click/HorizontalLive/FansRecord/". The release keys nest
     * under "release" and the preview actions under "Preview".
     */
    String CLICK_RECORD_PUBLISH_RETURN = "Click/HorizontalLive/FansRecord/release/return";
    String CLICK_RECORD_PUBLISH_RETURN_NOTIFY = "Click/HorizontalLive/FansRecord/release/return/notification";
    String CLICK_RECORD_PUBLISH_VIDEO = "Click/HorizontalLive/FansRecord/release";
    String CLICK_RECORD_PUBLISH_VIEW = "Click/HorizontalLive/FansRecord/release/view";
    String CLICK_RECORD_SAVE_VIDEO = "Click/HorizontalLive/FansRecord/Preview/Save";
    String CLICK_RECORD_SHARE = "Click/HorizontalLive/FansRecord/Preview/ShareLinks";
    /**
     * The share-link keys differ only in their last segment, such as shareToCopyLink, qq, qzone,
     * sina, wxsession and wxtimeline.
     */
    String CLICK_RECORD_SHARE_LINKS_COPY = "Click/HorizontalLive/FansRecord/ShareLinks/shareToCopyLink";
    String CLICK_RECORD_SHARE_LINKS_QQ = "Click/HorizontalLive/FansRecord/ShareLinks/qq";
    String CLICK_RECORD_SHARE_LINKS_QZONE = "Click/HorizontalLive/FansRecord/ShareLinks/qzone";
    String CLICK_RECORD_SHARE_LINKS_SINA = "Click/HorizontalLive/FansRecord/ShareLinks/sina";
    String CLICK_RECORD_SHARE_LINKS_WXSESSION = "Click/HorizontalLive/FansRecord/ShareLinks/wxsession";
    String CLICK_RECORD_SHARE_LINKS_WXTIMELINE = "Click/HorizontalLive/FansRecord/ShareLinks/wxtimeline";
    String CLICK_RECORD_SHARE_VIDEO = "Click/HorizontalLive/FansRecord/release/sharelinks";

    String CLICK_RN_SHARE = "Click/RN/Share";
    /**
     * This key uses a lowercase "click/" prefix and an underscore, unlike the other keys around
     * it.
     */
    String CLICK_SCHEDULE_CARD = "click/schedule_card";
    String CLICK_SCREENSHOT_SHARE = "Click/ScreenshotShare/Share";
    String CLICK_SCREENSHOT_SHARE_LINKS = "Click/ScreenshotShare/Share/Links";

    String CLICK_SEND_BARRAGE = "Click/Barrage/Send";
    String CLICK_SEND_COLOR_BARRAGE = "Click/SendColorBarrage";

    /**
     * The names spell CONNET, but the values use the full words "Connect" and "Disconnect".
     */
    String CLICK_SETTING_ACCOUNT_QQ_CONNET = "Click/Setting/Account/QQ/Connect";
    String CLICK_SETTING_ACCOUNT_QQ_DISCONNET = "Click/Setting/Account/QQ/Disconnect";
    String CLICK_SETTING_ACCOUNT_WECHAT_CONNET = "Click/Setting/Account/WeChat/Connect";
    String CLICK_SETTING_ACCOUNT_WECHAT_DISCONNET = "Click/Setting/Account/WeChat/Disconnect";
    String CLICK_SETTING_ACCOUNT_WEIBO_CONNET = "Click/Setting/Account/Weibo/Connect";
    String CLICK_SETTING_ACCOUNT_WEIBO_DISCONNET = "Click/Setting/Account/Weibo/Disconnect";

    /**
     * This key is a bare word with no slash-separated path, unlike the other keys, so nothing that
     * splits keys on "/" will find a level in it.
     */
    String CLICK_USER_COLOR_TAG = "UserLv";

    String CLICK_USERCARD_BLACKLIST = "Click/UserCard/BlackList";

    String CLICK_USERCARD_BLACKLIST_SECONDCONFIRM_CANCEL = "Click/UserCard/BlackList/SecondConfirm/Cancel";

    String CLICK_USERCARD_BLACKLIST_SECONDCONFIRM_BLACKTIME = "Click/UserCard/BlackList/SecondConfirm/BlackTime";

    String CLICK_USERCARD_BLACKLIST_SECONDCONFIRM_BLACKTIME_THIRDCONFIRM_OK = "Click/UserCard/BlackList/SecondConfirm/BlackTime/ThirdConfirm/OK";

    String CLICK_USERCARD_BLACKLIST_SECONDCONFIRM_BLACKTIME_THIRDCONFIRM_CANCEL = "Click/UserCard/BlackList/SecondConfirm/BlackTime/ThirdConfirm/Cancel";

    String CLICK_USERCARD_2016ANNUALH5 = "Click/UserCard/2016AnnualH5";

    String CLICK_UPDATE_INSTALLATION = "Click/UpgradePop/Installation";
    String CLICK_UPDATE_CLOSE = "Click/UpgradePop/Close";
    String CLICK_UPDATE_NOW = "Click/UpgradePop/UpgradeNow";

    String CLICK_UNSUBSCRIBEMESSAGESSETTING_EMPTYUNREADMESSAGES = "Click/UnsubscribeMessagesSetting/EmptyUnreadMessages";

    String CLICK_UNSUBSCRIBEMESSAGESSETTING_UNREADMESSAGES = "Click/UnsubscribeMessagesSetting/UnreadMessages";

    String CLICK_UNSUBSCRIBEMESSAGESSETTING_SWITCH = "Click/UnsubscribeMessagesSetting/Switch";

    String CLICK_UNSUBSCRIBEMESSAGES = "Click/UnsubscribeMessages";


    String CLICK_UPTV_RULES = "Click/UpTV/Rules";

    /**
     * The name says click, but the value is under the "usr/view/" prefix. Renaming the field does
     * not change what is reported; changing the string does.
     */
    String CLICK_UPTV_ACCOMPANY = "usr/view/peiwanroom/shangdianshi";

    String CLICK_UPTV_RECHARGE = "Click/UpTV/Recharge";

    String CLICK_UPTV_SENT = "Click/UpTV/Sent";

    String CLICK_UPTV_INPUTBUTTON = "Click/UpTV/InputButton";

    String CLICK_UPSHIP_SHARE_TICKETS_TIPS = "Click/Upship/ShareTicketTips";

    String CLICK_UPSHIP_BOARDING_SHARE = "Click/Upship/Boarding/Share";

    String CLICK_UPSHIP_BOARDING_SHARE_LINKS = "Click/Upship/Boarding/Share/Links";

    String CLICK_UPSHIP_BOARDING_SHARE_TICKETS_TIPS = "Click/Upship/Boarding/ShareTicketTips";

    String CLICK_UPSHIP_SHARE_LINKS = "Click/Upship/Share/Links";

    String CLICK_UNFOLLOW = "Click/UnFollow";

    String CLICK_UPSHIP_SHARE = "Click/Upship/Share";

    String CLICK_UNSUBSCRIBEMESSAGES_ALLREAD = "Click/UnsubscribeMessages/AllRead";

    String CLICK_UNSUBSCRIBEMESSAGES_ALLREAD_CANCEL = "Click/UnsubscribeMessages/AllRead/Cancel";

    String CLICK_UNSUBSCRIBEMESSAGES_ALLREAD_YES = "Click/UnsubscribeMessages/AllRead/Yes";

    String CLICK_UNSUBSCRIBEMESSAGES_SETTING = "Click/UnsubscribeMessages/Setting";

    String CLICK_UNSUBSCRIBEMESSAGES_SETTINGTIPS = "Click/UnsubscribeMessages/SettingTips";

    String CLICK_UNSUBSCRIBEMESSAGES_LIST = "Click/UnsubscribeMessages/List";

    String CLICK_SYSTEMDEFINEDMESSAGES_SETTING = "Click/SystemDefinedMessages/Setting";

    String CLICK_SYSTEMDEFINEDMESSAGES_SETTING_DONOTDISTURBSWITCH = "Click/SystemDefinedMessages/Setting/DonotdisturbSwitch";


    String CLICK_TOPTAB_REFRESH = "Click/TopTab/Refresh";

    String CLICK_SJT_TUIJIANLIST_REFRESH = "Click/sjt/tuijianlist/refresh";


    /**
     * This value uses the "usr/click/" prefix rather than "Click/", so it groups apart from the
     * other "Click/" keys when keys are split on their first segment.
     */
    String CLICK_SUPER_FANS_GIFT = "usr/click/superfansgift/room";



    String CLICK_VIDEOMODULAR_SHARE = "Click/VideoModular/Share";

    String CLICK_VIDEOMODULAR_SHARELINKS = "Click/VideoModular/ShareLinks";

    String CLICK_VIDEOMODULAR_LIST_DETAILS = "Click/VideoModular/List/Details";

    String CLICK_VERTICALLIVE_RANK_WEEKRANK_USERLIST = "Click/VerticalLive/rank/weekrank/userlist";

    String CLICK_VERTICALLIVE_GIFT_WEEKLYSTAR = "Click/VerticalLive/WeeklyStar";

    String CLICK_VERTICALLIVE_RANK_FANSRANK_USERLIST = "Click/VerticalLive/rank/fansrank/userlist";

    String CLICK_VERTICALLIVE_RANK_VIPRANK_USERLIST = "Click/VerticalLive/rank/viprank/userlist";

    String CLICK_VERTICALLIVE_RANK_VIPRANK_NOBLE = "Click/VerticalLive/rank/viprank/noble";

    /**
     * This key starts with lowercase "click", unlike the "Click/VerticalLive/..." keys around it,
     * so it is a separate key from any capitalised spelling.
     */
    String CLICK_VERTICALLIVE_ANCHOR_ADVIDEO = "click/VerticalLive/Anchor/ADvidio";

    /**
     * Lowercase "click" here too, matching the key above rather than the capitalised keys.
     */
    String CLICK_VERTICALLIVE_ANCHOR_CLOSEAD = "click/VerticalLive/Anchor/closeAD";

    String CLICK_VERTICALLIVE_ANCHOR_MOMENTTAB_HOTVIDEO = "Click/VerticalLive/Anchor/MomentTab/HotVideo";

    String CLICK_VERTICALLIVE_ANCHOR_MOMENTTAB_HOTVIDEO_MORE = "Click/VerticalLive/Anchor/MomentTab/HotVideo/More";

    String CLICK_VERTICALLIVE_USERCARD_NOBLE = "Click/VerticalLive/userCard/noble";

    /**
     * This key uses the "usr/click/" prefix and sits on a different path from the
     * "click/VerticalLive/Anchor/ADvidio" key above. The shared tail does not link the two keys.
     */
    String CLICK_VERTICALLIVE_ANCHOR_ADVIDEO_BUTTON = "usr/click/VerticalLive/Anchor/ADvidio/button";

    String CLICK_VERTICALLIVE_CHAT_COLOR_INFOALERT_FILL = "Click/VerticalLive/Chat/Color/InfoAlert/Fill";

    String CLICK_VERTICALLIVE_CHAT_COLOR_INFOALERT_CLOSE = "Click/VerticalLive/Chat/Color/InfoAlert/Close";

    /**
     * The value is all lowercase, while the key on the next line uses "Click/VideoPage/". They are
     * different paths even though they read alike.
     */
    String CLICK_VIDEOPAGE_NEXTTIPS_SHARE = "click/videopage/nexttips/share";
    String CLICK_VIDEOPAGE_4GTIPS_FREE4G = "Click/VideoPage/4GTips/Free4G";

    String CLICK_VIDEOPAGE_INTRO = "click/videopage/intro";

    String CLICK_SPLASHSCREEN_SKIP = "Click/SplashScreen/Skip";

    String CLICK_SPLASHSCREEN_VOICEOPEN = "Click/SplashScreen/VoiceOpen";

    String CLICK_SPLASHSCREEN_VOICECLOSE = "Click/SplashScreen/VoiceClose";

    /**
     * The field name and the string value share no words. Search for the value,
     * "click/indivlist/search", to find where this event is reported.
     */
    String CLICK_SORT_LIST_SEARCH = "click/indivlist/search";

    String CLICK_STATUSBAR_CLEAR = "Click/StatusBar/Clear";

    String CLICK_SLEEPMODE_TIME = "Click/SleepMode/Time";

    /**
     * The value ends with "/", so it reads as a prefix. Appending a segment gives a key such as
     * "Click/share/X", and used alone it reports the bare prefix.
     */
    String CLICK_SHARE_REPORT = "Click/share/";

    String CLICK_SUBBUT_ONLIVE_MAKEFRIENDS_OPEN = "Click/SubBut/OnLive/Makefriends/Open";

    String CLICK_SUBBUT_ONLIVE_MAKEFRIENDS_SECRET = "Click/SubBut/OnLive/Makefriends/Secret";


    String CLICK_SHARE = "Click/Viewer/Share";

    String CLICK_SHAREGROUP = "Click/ShareGroup";

    String CLICK_SHARE_LIVING = "Click/Anchor/Share";

    String CLICK_SHARE_TIME_ANCHOR = "Click/Anchor/Share/Time";


    String CLICK_VIDEOPAGE_ANCHOR_SUBSCRIBE = "Click/VideoPage/Anchor/Subscribe";

    String CLICK_VIDEOPAGE_ANCHOR_UNSUBSCRIBE = "Click/VideoPage/Anchor/UnSubscribe";

    String CLICK_VIDEOPAGE_ANCHOR_LIVE = "Click/VideoPage/Anchor/live";

    String CLICK_VIDEOPAGE_ANCHOR_ABOUTHIM = "Click/VideoPage/Anchor/abouthim";

    String CLICK_VIDEOPAGE_MATCHSCHEDULELIST = "Click/VideoPage/MatchScheduleList";

    String CLICK_VIDEOPAGE_MATCHSCHEDULE_TITLE = "Click/VideoPage/MatchSchedule/Title";

    String CLICK_VIDEOPAGE_MATCHSCHEDULE_MOREVIDEO = "Click/VideoPage/MatchSchedule/MoreVideo";

    String CLICK_VIDEOPAGE_MATCHSCHEDULE_MORE_LIST = "Click/VideoPage/MatchSchedule/More/List";

    String CLICK_VIDEOPAGE_NOTICE_CLOSE = "Click/VideoPage/CloseNotice";

    String CLICK_VIDEOPAGE_NOTICE_OPEN = "Click/VideoPage/OpenNotice";

    String CLICK_VIDEOPAGE_UNSUBSCRIBE_YES = "Click/VideoPage/UnSubscribe/Yes";

    String CLICK_VIDEOPAGE_UNSUBSCRIBE_NO = "Click/VideoPage/UnSubscribe/No";

    String CLICK_VERTICALLIVE_SHARE_PLATFORM = "Click/VerticalLive/Share/Links";

    String CLICK_VERTICALLIVE_USERCARD = "Click/VerticalLive/UserCard";

    String CLICK_VERTICALLIVE_USERCARD_GAG = "Click/VerticalLive/UserCard/Gag";

    String CLICK_VERTICALLIVE_SUBSCRIBE = "Click/VerticalLive/Subscribe";

    /**
     * This key is all lowercase, unlike the capitalised "Click/VerticalLive/..." keys beside it.
     */
    String CLICK_VERTICALLIVE_NOTLIVE_RECLIVECARD = "click/verticallive/notlive/reclivecard";

    String CLICK_VERTICALLIVE_UNSUBSCRIBE = "Click/VerticalLive/UnSubscribe";

    String CLICK_VERTICALLIVE_ICONUPTV = "Click/VerticalLive/IconUpTV";

    String CLICK_VERTICALLIVE_COLOR = "Click/VerticalLive/ColorWord";

    String CLICK_VERTICALLIVE_FLAC = "Click/VerticalLive/HighQualitySound";

    String CLICK_VERTICAL_LIVE_INTERACTIVETITLE = "Click/VerticalLive/interactiveTitle";

    String CLICK_VERTICALLIVE_INTERACTIVE1 = "Click/VerticalLive/interactive1";

    String CLICK_VERTICALLIVE_INTERACTIVE2 = "Click/VerticalLive/interactive2";

    String CLICK_VERTICAL_LIVE_NOTICE_CLOSE = "Click/VerticalLive/CloseNotice";

    String CLICK_VERTICAL_LIVE_NOTICE_OPEN = "Click/VerticalLive/OpenNotice";

    String CLICK_VERTICAL_LIVE_UNSUBSCRIBE_YES = "Click/VerticalLive/UnSubscribe/Yes";

    String CLICK_VERTICAL_LIVE_UNSUBSCRIBE_NO = "Click/VerticalLive/UnSubscribe/No";

    String CLICK_VERTICAL_LIVE_LOTTERY = "Click/VerticalLive/lottery";

    String CLICK_VERTICAL_LIVE_LOTTERY_JOIN = "Click/VerticalLive/lottery/join";

    String CLICK_VERTICAL_LIVE_LOTTERY_GAIN = "Click/VerticalLive/lottery/gain";

    String CLICK_VERTICAL_LIVE_GET_BEANS_ENTRANCE = "Click/VerticalLive/GetBeansEntrance";

    String CLICK_VERTICAL_LIVE_GET_BEANS_ENTRANCE_BOX = "Click/VerticalLive/GetBeansEntrance/box";

    String CLICK_VERTICAL_LIVE_GET_BEANS_ENTRANCE_BUSINESS_BOX = "Click/VerticalLive/GetBeansEntrance/businessbox";

    String CLICK_VERTICAL_LIVE_GET_BEANS_ENTRANCE_BUSINESS_BOX_PRIZE = "Click/VerticalLive/GetBeansEntrance/businessbox/prize";

    String CLICK_SWITCHERS = "Click/Live/DefinitionSwitchers";

    /**
     * These two barrage-switch keys share the "usr/click/barrageSwitch/" prefix and differ only in
     * their last segment, which tells the vertical page from the horizontal one.
     */
    String CLICK_VIDEOPAGE_VERTICAL_BARRAGESWITCH = "usr/click/barrageSwitch/verticalvideopage";

    String CLICK_VIDEOPAGE_HORIZONTAL_BARRAGESWITCH = "usr/click/barrageSwitch/horizontalvideopage";

    /**
     * The name says click, but the value starts with "Status/". The key reports a state rather
     * than a tap.
     */
    String CLICK_STAR_RATE = "Status/Taped/HorizontalLive/CurrentDefinition";

    /**
     * This key and the "Status/..." key above share the "Taped/HorizontalLive" middle but differ
     * in the first segment, so they are kept as two separate keys.
     */
    String CLICK_STAR_RATE_SWITCH = "Click/Taped/HorizontalLive/DefinitionSwitchers";

    /**
     * Note "Mobilelive" here versus "Star/Live" on the next key. The constant names differ by one
     * letter, so check the value before picking a field.
     */
    String CLICK_START_LIVE = "Click/Mobilelive";

    String CLICK_STAR_LIVE = "Click/Star/Live";

    String CLICK_STAR_REPLAY = "Click/Star/Taped";

    String CLICK_STAR_LIVE_SEEK = "Click/Star/HorizontalTaped/ProgressBar";

    String CLICK_STAR_LIVE_BACK = "Click/Star/HorizontalTaped/Back";

    String CLICK_STAR_LIVE_START = "Click/Star/HorizontalTaped/Broadcast";

    String CLICK_VIDEOPAGE_EXPRESSION = "Click/VideoPage/Expression";

    String CLICK_VIDEOPAGE_EXPRESSION_DETAIL = "Click/VideoPage/Expression/Details";

    String CLICK_VIDEOPAGE_HORIZONTAL_EXPRESSION = "Click/VideoPage/Horizontal/Expression";

    String CLICK_VIDEOPAGE_HORIZONTAL_EXPRESSION_DETAIL = "Click/VideoPage/Horizontal/Expression/Details";

    String CLICK_VIDEOPAGE_HORIZONTAL_NOTICE_CLOSE = "Click/VideoPage/Horizontal/CloseNotice";

    String CLICK_VIDEOPAGE_HORIZONTAL_NOTICE_OPEN = "Click/VideoPage/Horizontal/OpenNotice";

    /**
     * These three keys spell "Videopage" with a lowercase "p". They are distinct from the
     * "Click/VideoPage/..." keys elsewhere.
     */
    String CLICK_VIDEOPAGE_HORIZONTAL_SETTING_REPORT_DELETEBARRAGE_DELETE_SECONDCONFIRM_OK = "Click/Videopage/Horizontal/Setting/Report/DeleteBarrage/Delete/SecondConfirm/OK";

    String CLICK_VIDEOPAGE_HORIZONTAL_SETTING_REPORT_DELETEBARRAGE_DELETE_SECONDCONFIRM_CANCEL = "Click/Videopage/Horizontal/Setting/Report/DeleteBarrage/Delete/SecondConfirm/Cancel";

    String CLICK_VIDEOPAGE_HORIZONTAL_SETTING_REPORT_DELETEBARRAGE_DELETE = "Click/Videopage/Horizontal/Setting/Report/DeleteBarrage/Delete";

    String CLICK_VIDEOPAGE_HORIZONTAL_UNSUBSCRIBE_YES = "Click/VideoPage/Horizontal/UnSubscribe/Yes";

    String CLICK_VIDEOPAGE_HORIZONTAL_UNSUBSCRIBE_NO = "Click/VideoPage/Horizontal/UnSubscribe/No";

    String CLICK_STAR_LIVE_STOP = "Click/Star/HorizontalTaped/timeOut";

    String CLICK_SLIDETOCATEGORYPAGE = "Click/SlideToCategoryPage";

    String CLICK_SWITCH_BARRAGE_STATUS = "Click/Barrageoff";

    String CLICK_SWITCH_CAMERA = "Click/Switchlens";

    String CLICK_STATUSBAR_PLAY = "Click/Status/Play";

    String CLICK_STATUSBAR_PAUSE = "Click/StatusBar/Pause";

    String CLICK_VIDEOPAGE_AUTHOR = "Click/VideoPage/Author";

    String CLICK_SHARE_H5 = "Click/Share/H5";

    String CLICK_SHARE_LIVING_PLATFORM = "Click/Anchor/Share/Links";

    String CLICK_SHARE_PLATFORM_ANCHOR = "Click/Anchor/Share/Platform";

    String CLICK_SHARE_PLATFORM = "Click/Viewer/Share/Links";

    String CLICK_SHANGJING_VIPSTAND = "Click/Shangjing/VIPstand";

    String CLICK_SHANGJING_VIPSTAND_NOBILITY = "Click/Shangjing/VIPstand/Nobility";

    /**
     * The field name mentions both pause and play, but only the "Pause" segment is in the value.
     * Any split between the two has to be made when the event is reported.
     */
    String CLICK_SHANGJING_VIDEO_PAUSEANDPLAY = "Click/Shangjing/Video/Pause";

    String CLICK_SUBSCRIBE_BLANK = "Click/Subscribe/Blank";

    String CLICK_SUBSCRIBE_BLANK_BUTTON = "Click/Subscribe/Blank/Button";

    String CLICK_SUBSCRIBE_BLANK_GOHOME = "Click/Subscribe/Blank/GoHome";

    String CLICK_SUBSCRIBE_MOMENTS = "Click/Subscribe/Moments";

    String CLICK_SUBSCRIBE_MOMENTS_HOTVIDEO = "Click/Subscribe/Moments/HotVideo";

    String CLICK_SUBSCRIBE_MOMENTS_HOTVIDEO_MORE = "Click/Subscribe/Moments/HotVideo/More";

    String CLICK_SUBSCRIBE_NOT_LIVE_LIST = "Click/Subscribe/NotLive/List";

    String CLICK_VERTICALLIVE_PLAY = "Click/VerticalLive/Play";

    String CLICK_SUBSCRIBE_NOTLIVE_SORT = "Click/Subscribe/NotLive/Sort";

    String CLICK_SUBSCRIBE_MOMENTS_AUTHOR = "Click/Subscribe/Moments/Author";

    String CLICK_SUBSCRIBE_NOT_LIVE = "Click/Subscribe/NotLive";

    String CLICK_SUBSCRIBE_MOMENTS_LIKE = "Click/Subscribe/Moments/Like";

    String CLICK_SUBSCRIBE_MOMENTS_COMMENT = "Click/Subscribe/Moments/Comment";

    String CLICK_SUBSCRIBE_MOMENTS_SHARE = "Click/Subscribe/Moments/Share";


    String CLICK_SUBSCRIBE_SETPHONE_SET = "Click/Subscribe/SetPhone/Set";

    String CLICK_SUBSCRIBE_SETPHONE_CANCEL = "Click/Subscribe/SetPhone/Cancel";

    /**
     * All lowercase, unlike the other "Click/Subscribe/..." keys, so it does not share their first
     * two segments when compared exactly.
     */
    String CLICK_SUBSCRIBE_LIVE_SORT = "click/subscribe/live/sort";

    String CLICK_SUBSCRIBE_REFRESH_TIPS = "Click/Subscribe/RefreshTips";

    /**
     * The field says "MOMENT" but the value has "Moments", the same path segment as the other
     * moments keys.
     */
    String CLICK_SUBSCRIBE_MOMENT_LIST = "Click/Subscribe/Moments/List";

    String CLICK_SUBSCRIBE_OPENPUSHDIALOG_YES = "Click/Subscribe/OpenPushDialog/Yes";

    String CLICK_SUBSCRIBE_OPENPUSHDIALOG_CANCEL = "Click/Subscribe/OpenPushDialog/Cancel";

    /**
     * "Click/Subscribe" is the common prefix of every subscribe key here. A consumer that matches
     * by prefix counts all of them under this one as well.
     */
    String CLICK_SUBSCRIBE_TAB = "Click/Subscribe";

    /**
     * The name says click, but the value is a "PageView/" key.
     */
    String CLICK_SUBSCRIBE_TAB_RECOMMEND_LABEL = "PageView/SubscribeTab/RecommendLabel";

    String CLICK_SUBSCRIBE_STAR_SELECTED = "Click/Subscribe/Star/Selected";

    String CLICK_SUBSCRIBE_STAR_SKIP = "Click/Subscribe/Star/Skip";

    String CLICK_SUBSCRIBE_STAR_CARD = "Click/Subscribe/Star/Card";

    String CLICK_SUBSCRIBE_STAR_DONE = "Click/Subscribe/Star/Done";

    String CLICK_SUBSCRIBE_LIVE = "Click/Subscribe/Live";

    String CLICK_SUBSCRIBE_SEARCH = "Click/Subscribe/Search";

    String CLICK_SUBSCRIBE_ALL_SUBSCRIBE = "Click/Subscribe/AllSubscribe";

    String CLICK_SUBSCRIBE_ALL_SUBSCRIBE_LIST = "Click/Subscribe/AllSubscribe/List";

    String CLICK_SUBSCRIBE_ALL_SUBSCRIBE_SEARCH = "Click/Subscribe/AllSubscribe/Search";

    String CLICK_SUBSCRIBE_ALL_SUBSCRIBE_SEARCH_SUCCESS = "Click/Subscribe/AllSubscribe/Search/Success";

    String CLICK_SUBSCRIBE_ALL_SUBSCRIBE_SEARCH_LIST = "Click/Subscribe/AllSubscribe/Search/List";

    String CLICK_SUBSCRIBE_ALL_SUBSCRIBE_LIVE_PUSH = "Click/Subscribe/AllSubscribe/LivePush";

    String CLICK_SUBSCRIBE_ALL_SUBSCRIBE_SUBSCRIBE = "Click/Subscribe/AllSubscribe/Subscribe";

    String CLICK_SUBSCRIBE_ALLSUBSCRIBE_LIVEPUSHBUTTON = "Click/Subscribe/AllSubscribe/LivePushButton";

    String CLICK_SUBSCRIBE_ALLSUBSCRIBE_SORT = "Click/Subscribe/AllSubscribe/Sort";

    String CLICK_VIDEOLABEL_VIDEO = "Click/VideoLabel/Video";

    String CLICK_VIDEOLABEL_MORE = "Click/VideoLabel/More";

    String CLICK_VIDEOLABEL_RANK = "Click/VideoLabel/Rank";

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

package com.duowan.base.report.hiido.api;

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
}

package com.duowan.base.report.hiido.api;

/**
 * Every field of an interface is implicitly public static final, so each key is a compile-time
 * constant. Callers get the string copied in at compile time, and changing a value here only
 * reaches them once they are recompiled.
 */
@Deprecated
public interface ReportConst {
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
}

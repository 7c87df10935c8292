package com.duowan.base.report.hiido.api;

/**
 * Event keys for the click reports.
 */
@Deprecated
public interface ReportConst {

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

    String CLICK_VIDEOPAGE_HORIZONTAL_NOTICE_OPEN = "Click/VideoPage/Horizontal/CloseNotice";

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

}

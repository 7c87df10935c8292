package com.duowan.base.report.hiido.api;

/**
 * Report name constants for click events.
 */
@Deprecated
public interface ReportConst {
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
}

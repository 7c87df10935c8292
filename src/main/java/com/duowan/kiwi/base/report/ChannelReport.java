/*
 * Holds string keys for report events, grouped by screen or feature into nested interfaces. Every
 * field of an interface is implicitly public static final, and every nested interface is
 * implicitly static, so keys are read as ChannelReport.Landscape.giftClick with no instance. Most
 * values are slash-separated paths that begin with an action kind such as Click, PageView, Status
 * or Time. Some values are bare words instead. Because these are compile-time String constants,
 * each value is inlined into the classes that reference it, so changing one requires recompiling
 * those callers.
 */
package com.duowan.kiwi.base.report;

public interface ChannelReport {


    /**
     * Begins with lowercase "pageview", while horizontalLivePage begins with "Pageview". String
     * equality is case-sensitive, so the two prefixes are different text.
     */
    String verticalLivePage = "pageview/VerticalLive";

    String horizontalLivePage = "Pageview/HorizontalLive";

    /**
     * Uses a lowercase "sys/pageview" prefix rather than the Click or PageView style used in most
     * groups below.
     */
    String statWifiUse = "sys/pageview/StatChannelUseWifi";

    /**
     * The view key and both click keys share the Live/Pay/Showpopup path and differ only in the
     * action prefix and the last segment.
     */
    interface RechargeDialog {
        String showPopupView = "PageView/Live/Pay/Showpopup";
        String showPopupCancel = "Click/Live/Pay/ShowpopupCancel";
        String showPopupPayMoney = "Click/Live/Pay/ShowpopupPaymoney";
    }

    /**
     * superFansBadgeRoom uses a lowercase "usr/click" prefix, unlike the two capitalised Click
     * keys beside it.
     */
    interface Badge {
        String becomeFans = "Click/Fansclick/BecomeFANS";
        String fansChangeRoom = "Click/VerticalLive/Fansclick/ChangeRoom";
        String superFansBadgeRoom = "usr/click/superfansbadge/room";
    }

    /**
     * notLiveTime ends with a slash, so a suffix can be appended directly. For example,
     * notLiveTime + fans gives "Time/NotLive/Fans". nullFlag is the literal four-letter text
     * "NULL", not a null reference.
     */
    interface TimeStatistic {
        String notLiveTime = "Time/NotLive/";
        String nullFlag = "NULL";
        String fans = "Fans";
        String subscribed = "Subscribed";
    }

    /**
     * Both keys use the Status prefix rather than Click.
     */
    interface SendBarrage {
        String inputTooFast = "Status/InputTooFast";
        String barrageTooFast = "Status/BarrageTooFast";
    }


    /**
     * The first three keys share the ChannelText/BindPhone path. The last two put BindPhone first
     * and BeansBox after it.
     */
    interface BindPhone {
        String bindPhoneView = "PageView/ChannelText/BindPhone";
        String bindPhoneOk = "Click/ChannelText/BindPhone/OK";
        String bindPhoneCancel = "Click/ChannelText/BindPhone/Cancel";
        String beansBoxView = "PageView/BindPhone/BeansBox";
        String beansBoxClick = "Click/BindPhone/BeansBox";
    }

    interface ActivityBanner {
        String verticalBannerView = "PageView/VerticaLive/ActivityBanner";
        String verticalBannerClick = "Click/VerticalLive/ActivityBanner";
        String horizontalBannerView = "PageView/HorizontalLive/ActivityBanner";
        String horizontalBannerClick = "Click/HorizontalLive/ActivityBanner";
        String mobileBannerView = "PageView/MobileLive/ActivityBanner";
        String mobileBannerClick = "Click/MobileLive/ActivityBanner";
    }

    /**
     * Begins with "Pageview", a third casing of the page-view prefix next to "PageView" and
     * "pageview".
     */
    interface Alert {
        String visitorView = "Pageview/Live/Visitor";
        String visitorClick = "Click/Live/Visitor";
    }

    /**
     * Only propsWup is a path. The other six are single words with no slash.
     */
    interface Props {
        String propsWup = "channel/propsWup";
        String success = "success";
        String connectError = "connectError";
        String failed = "failed";
        String give = "Give";
        String giveAgain = "GiveAgain";
        String giveLongClick = "GiveLongClick";
    }

    /**
     * close, open and less are lowercase single words. Portrait.open and Portrait.close are
     * capitalised, so equals tells them apart from these.
     */
    interface Barrage {
        String close = "close";
        String open = "open";
        String less = "less";
        String horizontalBarrageSwitch = "Click/HorizontalLive/BarrageSwitch";
        String verticalBarrageSwitch = "Click/VerticalLive/BarrageSwitch";

        String horizontalPublishFunnyBarrage = "Click/HorizontalLive/PublishFunnyBarrage";
        String horizontalMoreTransparency = "Click/HorizontalLive/More/Transparency";
        String horizontalMoreFontSize = "Click/HorizontalLive/More/FontSize";
    }

    interface MyPrize {
        String matchWinningView = "PageView/MatchWinning";
        String matchWinningIKnow = "Click/MatchWinning/IKnow";
        String matchWinningGetPrize = "Click/MatchWinning/GetPrize";
        String myPrizeClick = "Click/My/MyPrize";
        String myPrizeListClick = "Click/My/MyPrize/PrizeList";
    }

    /**
     * The three shangjing keys use lowercase segments, unlike the capitalised vertical and
     * horizontal ones above.
     */
    interface AdvertiseAction {
        String verticalAdView = "PageView/VerticalLive/AD";
        String verticalAdClick = "Click/VerticalLive/AD";
        String verticalAdClose = "Click/VerticalLive/AD/Close";
        String horizontalAdView = "PageView/HorizontalLive/AD";
        String horizontalAdClick = "Click/HorizontalLive/AD";
        String horizontalAdClose = "Click/HorizontalLive/AD/Close";

        String shangjingAdView = "PageView/shangjing/ad";
        String shangjingAdClick = "Click/shangjing/ad";
        String shangjingAdClose = "Click/shangjing/ad/close";
    }

    /**
     * Most keys here sit under HorizontalLive. The group also holds keys under Setting, My,
     * upship, VerticalLive and unprefixed Click paths, so the group name does not bound a key's
     * path.
     */
    interface Landscape {

        String keypadCancel = "Click/HorizontalLive/Gift/Keypad/Cancel";

        String secConfirmView = "PageView/HorizontalLive/Gift/Sec-confirm";
        String secConfirmSure = "Click/HorizontalLive/Gift/ Sec-confirm/Sure";
        String secConfirmCancel = "Click/HorizontalLive/Gift/ Sec-confirm/Cancel";

        String insufficientBalanceRecharge = "Click/HorizontalLive/Gift/InsufficientBalance/Recharge";
        String insufficientBalanceCancel = "Click/HorizontalLive/Gift/InsufficientBalance/Cancel";

        String giftNumber = "Click/HorizontalLive/Gift/Number";

        String insufficientBalanceRechargeSuccess = "Click/HorizontalLive/Gift/InsufficientBalance/RechargeSuccess";
        String insufficientBalanceRechargeFailure = "Click/HorizontalLive/Gift/InsufficientBalance/RechargeFailure";

        String anchorClick = "Click/HorizontalLive/Anchor";
        String anchorSubscribe = "Click/HorizontalLive/Anchor/Subscribe";

        String guessClick = "Click/HorizontalLive/Guess";
        String guessRechargeYCoin = "Click/HorizontalLive/Guess/RechargeYCoin";
        String guessRecharge = "Click/HorizontalLive/Guess/Recharge";
        String guessExchangeGoldBean = "Click/HorizontalLive/Guess/ExchangeGoldBean";
        String guessExchangeSilverBean = "Click/HorizontalLive/Guess/ExchangeSilverBean";
        /**
         * The trailing comments label guessBeansSuccess and guessRetract with their meaning.
         */
        String guessBeansSuccess = "Click/HorizontalLive/Guess/BeansSuccess"; // 领取成功
        /**
         * The explicit public static final modifiers here, and on guessKeypadSure and
         * guessKeypadCancel, add nothing: interface fields already have them.
         */
        public static final String guessBeans = "Click/HorizontalLive/Guess/Beans";
        String guessRetract = "Click/HorizontalLive/Guess/Retract"; // 收起
        String giftKeypadView = "PageView/HorizontalLive/Gift/Keypad";

        public static final String guessKeypadSure = "Click/HorizontalLive/Guess/Keypad/Sure";
        public static final String guessKeypadCancel = "Click/HorizontalLive/Guess/Keypad/Cancel";

        /**
         * The two Pageview keys here omit HorizontalLive. guessKaiPanSuccess is a Status key and
         * guessKaiPanClick is a HorizontalLive Click key.
         */
        String guessZhongDouView = "Pageview/Guess/ZhongDou";
        String guessKaiPanView = "Pageview/Guess/KaiPan";
        String guessKaiPanSuccess = "Status/Guess/KaiPanSuccess";
        String guessKaiPanClick = "Click/HorizontalLive/Guess/KaiPan";
        String definitionSwitchers = "Click/HorizontalLive/DefinitionSwitchers";

        /**
         * chafangView uses a lowercase "pageview" prefix. The _fq and _rq variants add an
         * underscore suffix to the last segment rather than a new path segment.
         */
        String chafangView = "pageview/HorizontalLive/Chafang";
        String chafangEntrance = "Click/HorizontalLive/ChafangEntrance";
        String chafangFqView = "pageview/HorizontalLive/Chafang_fq";
        String chafangRqView = "pageview/HorizontalLive/Chafang_rq";
        String chafangEntranceFq = "Click/HorizontalLive/ChafangEntrance_fq";
        String chafangEntranceRq = "Click/HorizontalLive/ChafangEntrance_rq";

        /**
         * All five keyword-shield keys sit under Click/Setting and branch into AllRoom and
         * ThisRoom with Add and Delete.
         */
        String keywordShield = "Click/Setting/KeywordShield";
        String keywordShieldAllRoomAdd = "Click/Setting/KeywordShield/AllRoom/Add";
        String keywordShieldAllRoomDelete = "Click/Setting/KeywordShield/AllRoom/Delete";
        String keywordShieldThisRoomAdd = "Click/Setting/KeywordShield/ThisRoom/Add";
        String keywordShieldThisRoomDelete = "Click/Setting/KeywordShield/ThisRoom/Delete";

        String h5View = "Pageview/HorizontalLive/H5";
        String openH5 = "Click/HorizontalLive/OpenH5";

        String antiBlockBarrageClick = "Click/Setting/AntiBlockBarrage";
        String antiBlockBarrageGuideView = "Pageview/HorizontalLive/AntiBlockBarrageGuide";
        /**
         * Uses a State prefix, which differs from the Status prefix used elsewhere in this file.
         */
        String antiBlockBarrageState = "State/Setting/AntiBlockBarrage";

        String guessHelp = "Click/HorizontalLive/Guess/Help"; // 竞猜帮助

        String microphoneView = "pageview/HorizontalLive/Microphone";
        String microphoneClick = "Click/HorizontalLive/Microphone";
        String directionLocked = "Click/HorizontalLive/DirectionLocked";
        String directionUnlocked = "Click/HorizontalLive/DirectionUnlocked";

        //贵族
        String nobilityClick = "Click/HorizontalLive/nobility";
        /**
         * The paths of the nobility and rank keys mix lowercase segments such as nobility and rank
         * with capitalised ones such as Rank.
         */
        String nobilityOpen = "Click/HorizontalLive/nobility/open"; //横屏进行贵族模式

        //天梯

        String rankClick = "Click/HorizontalLive/rank";
        String rankWeekRank = "Click/HorizontalLive/rank/weekrank";
        String rankFansRank = "Click/HorizontalLive/rank/fansrank";
        String rankLiveList = "Click/HorizontalLive/rank/livelist";

        String rankLiveListHotLiveItem = "Click/HorizontalLive/Rank/Livelist/HotLive/Item";
        String rankLiveListTop = "Click/HorizontalLive/Rank/Livelist/Top";
        String rankLiveListHotLiveRefresh = "Click/HorizontalLive/Rank/Livelist/HotLive/Refresh";
        String rankLiveListHistoryItem = "Click/HorizontalLive/Rank/Livelist/History/Item";
        String rankWeeklyStar = "Click/HorizontalLive/Rank/WeeklyStar";
        String rankWeeklyStarRules = "Click/HorizontalLive/Rank/WeeklyStar/RuleandRewards";

        //守护
        String verticalAnchorGuard = "Click/VerticalLive/Anchor/guard";
        /**
         * Sits under HorizontalLive. Its VerticalLive counterpart and the two My/Myguard keys are
         * declared beside it in this group.
         */
        String anchorGuard = "Click/HorizontalLive/Anchor/guard";
        String myGuardClick = "Click/My/Myguard";
        String myGuardView = "PageView/My/Myguard";

        //横屏举报
        String reportInformationTip = "Click/HorizontalLive/ReportInformationTip";


        /**
         * These keys have no HorizontalLive segment despite being in this group.
         */
        String reportTextOrLive = "Click/ReportTextOrLive";
        String gagAndReport = "Click/GagAndRoport";
        String shuijunIcon = "Click/HorizontalLive/shuijunicon";
        String upshipLamp = "Click/upship/Shiplamp";
        String currentDefinition = "Status/HorizontalLive/CurrentDefinition";

        /*--------横屏----------*/
        //点击关注
        String subscribe = "Click/HorizontalLive/Subscribe";
        //点击取消关注
        String unsubscribe = "Click/HorizontalLive/UnSubscribe";

        //点击发送弹幕按钮（无论有没有输入内容）
        String publishBarrage = "Click/HorizontalLive/PublishBarrage";
        //点击打开多功能弹窗
        String moreClick = "Click/HorizontalLive/More";

        /**
         * Sits under HorizontalLive with no More segment, unlike the More keys that follow.
         */
        String programmes = "Click/HorizontalLive/Programmes";

        //点击音量调整
        String moreVolume = "Click/HorizontalLive/More/Volume";
        //点击亮度调整
        String moreBrightness = "Click/HorizontalLive/More/Brightness";
        //点击调整平滑度
        String moreSmoothPower = "Click/HorizontalLive/More/SmoothPower";
        //档位状态
        String currentSmoothPower = "Status/HorizontalLive/CurrentSmoothPower";
        //点击打开定时关闭功能
        String moreSleepMode = "Click/HorizontalLive/More/SleepMode";
        //点击关闭倒计时时间
        String moreSleepModeTime = "Click/HorizontalLive/More/SleepMode/Time";
        //点击意见反馈
        String moreFeedback = "Click/HorizontalLive/More/Feedback";
        //点击分享按钮
        String moreShare = "Click/HorizontalLive/More/Share";
        /*--------------------------*/

        //点击获取可赢得Y币按钮
        String getBeansEntrance = "Click/HorizontalLive/GetBeansEntrance";
        //点击前往竞猜
        String getBeansPopupGuess = "Click/HorizontalLive/GetBeansPopup/Guess";
        //点击领取Y币
        String getBeansPopupGotBeans = "Click/HorizontalLive/GetBeansPopup/GotBeans";
        //点击领取礼物
        String getBeansPopupGotGifts = "Click/HorizontalLive/GetBeansPopup/GotGifts";
        //点击了解更多
        String getBeansPopupIKnow = "Click/HorizontalLive/GetBeansPopup/IKnow";

        //横屏开始显示礼物列表的埋点
        String giftClick = "Click/HorizontalLive/Gift";
        //点击选择礼物项
        String giftChoose = "Click/HorizontalLive/Gift/ChooseGift";
        //赠送礼物
        String giftGive = "Click/HorizontalLive/Gift/Give";
        //点击充值按钮
        String collarBeansRecharge = "Click/HorizontalLive/CollarBeans/RechargeYCoin";
        /**
         * Holds the same text as giftKeypadView. Equal constant strings are interned, so both
         * names refer to one value, and events reported under either cannot be told apart by key.
         */
        String giftKeypadPageView = "PageView/HorizontalLive/Gift/Keypad";

        String giftKeypadSure = "Click/HorizontalLive/Gift/Keypad/Sure";
    }

    /**
     * Holds mostly VerticalLive keys, but also Rank, upship, SettingWindow, Live and
     * HorizontalLive ones, so the group name does not limit the path.
     */
    interface Portrait {
        /**
         * The explicit public static final on chatLock is redundant with the interface default.
         */
        String portraitWeeklyStarRules = "Click/Rank/WeeklyStar/RuleandRewards";

        //聊天锁定
        public static final String chatLock = "Click/VerticalLive/Chat/Lock";
        String onlyVoiceStatus = "Status/Live/OnlyVoice";
        String onlyVoiceClick = "Click/Live/OnlyVoice";
        /**
         * Capitalised words, distinct under equals from Barrage.open and Barrage.close.
         */
        String open = "Open";
        String close = "Close";

        /**
         * These five values are single camel-case words with no slash or action prefix.
         */
        String horizontalMore = "HorizontalLiveMore";
        String horizontalOpenPic = "HorizontalLiveOpenPic";
        String verticalMore = "VerticalLiveMore";
        String verticalOpenPic = "VerticalLiveOpenPic";
        String miniOpenPic = "MiniLiveOpenPic";

        /**
         * Uses the Time prefix, like TimeStatistic.notLiveTime, but without a trailing slash.
         */
        String onlyVoiceTime = "Time/OnlyVoice";

        /*--------竖屏----------*/
        String verticalAnchorHomepage = "Click/VerticalLive/Anchor/AnchorHomepage";
        /**
         * A HorizontalLive key declared next to its VerticalLive counterpart, here and in the
         * Category pairs below.
         */
        String horizontalAnchorHomepage = "Click/HorizontalLive/Anchor/AnchorHomepage";

        String verticalAnchorSlideCategory = "Click/VerticalLive/Anchor/SlideCategory";
        String horizontalAnchorSlideCategory = "Click/HorizontalLive/Anchor/SlideCategory";
        String verticalAnchorCategory = "Click/VerticalLive/Anchor/Category";
        String horizontalAnchorCategory = "Click/HorizontalLive/Anchor/Category";

        String verticalAnchorVideoView = "PageView/VerticalLive/Anchor/Video";
        String verticalAnchorVideoList = "Click/VerticalLive/Anchor/VideoList";

        String verticalReportInformationTip = "Click/VerticalLive/ReportInformationTip";
        String verticalShuijunIcon = "Click/VerticalLive/shuijunicon";

        String verticalBarrageReport = "Click/VerticalLive/BarrageReport";
        String upshipNotice = "Click/upship/Shipnotice";
        String verticalUpship = "Click/VerticalLive/Upship";
        String verticalNoble = "Click/VerticalLive/noble";
        String verticalAnchor = "Click/VerticalLive/Anchor";
        String verticalNobilityUp = "Click/VerticalLive/nobilityup";

        String settingWindow = "Click/SettingWindow";
        String settingWindowTvScreen = "Click/SettingWindow/TVScreen";
        String settingWindowReport = "Click/SettingWindow/report";

        //点击更多
        String verticalAnnouncementMore = "Click/VerticalLive/Anchor/Announcement/More";
        //点击收起
        String verticalAnnouncementLess = "Click/VerticalLive/Anchor/Announcement/Less";

        //点击查看粉丝列表
        String verticalAnchorFans = "Click/VerticalLive/Anchor/Fans";
        //点击切换直播列表，展开直播列表
        String verticalLive = "Click/VerticalLive/Live";
        String verticalVipSeat = "Click/VerticalLive/VipSeat";

        //点击切换直播列表中的一项
        String verticalLiveList = "Click/VerticalLive/Live/List";

        //点击聊天框中的发送按钮（无论有没有发送）
        String verticalChat = "Click/VerticalLive/Chat";
        //点击发送按钮后发送成功（成功发送时触发）
        String verticalChatPostSuccess = "Click/VerticalLive/Chat/PostSuccess";
        //点击直播头部的关注直播按钮（或底部的关注列表）
        String verticalSubscribe = "Click/VerticalLive/Subscribe";
        //点击取消关注
        String verticalCancelSubscribe = "Click/VerticalLive/CancelSubscribe";
        //点击全屏
        String verticalFullScreen = "Click/VerticalLive/FullScreen";
        //点击返回键
        String verticalBack = "Click/VerticalLive/Back";
        //点击表情按钮，打开表情面板
        String verticalExpression = "Click/VerticalLive/Expression";
        //点击某个具体表情
        String verticalExpressionDetails = "Click/VerticalLive/Expression/Details";
        //点击表情面板中的键盘按钮
        String verticalKeyboard = "Click/VerticalLive/Keyboard";

        String verticalPromote = "Click/VerticalLive/Promote";

        //页面停留
        String verticalH5View = "pageview/VerticalLive/H5";
        //点击H5链接
        String verticalOpenH5= "Click/VerticalLive/OpenH5";

        String verticalFraudReport= "Click/VerticalLive/Fraud/Report";

        /**
         * The trailing comment notes that this key is for collapsing and expanding the audience
         * listening panel.
         */
        String verticalVipSeatDownTab= "Click/VerticalLive/VipSeat/DownTab"; // 观众收听情况 折叠/展开

        //竖屏礼物埋点
        String verticalGiftClick = "Click/VerticalLive/Gift";
        //竖屏赠送礼物
        String verticalGiftGive = "Click/VerticalLive/Gift/Give";
        //点击竖屏充值
        String verticalGiftRecharge = "Click/VerticalLive/Gift/Recharge";
        /**
         * Has no VerticalLive segment, like portraitWeeklyStarRules at the top of this group.
         */
        String weeklyStarClick = "Click/Rank/WeeklyStar";

        // 竖屏天梯
        String verticalRank = "Click/VerticalLive/rank";
        String verticalRankWeekRank = "Click/VerticalLive/rank/weekrank";
        String verticalRankFansRank = "Click/VerticalLive/rank/fansrank";

    }

    /**
     * Using either member makes the compiler issue a deprecation warning; the values are still
     * ordinary inlined constants.
     */
    @Deprecated
    interface Revenue {
        String sendGiftClick = "Click/SendGift";
        String sendGiftSuccess = "Sucess/SendGift";
    }

    /**
     * The first eight keys are Click paths. The seven after them are plain Chinese text with no
     * slash or prefix.
     */
    interface Prize {

        //直播间内点击竖屏抽奖图标
        String verticalPrizeIcon = "Click/VerticalLive/Prizeicon";
        //直播间内点击竖屏抽奖底部横幅
        String verticalPrizeBanner = "Click/VerticalLive/Prizebanner";

        //直播间内点击横屏抽奖图标
        String horizontalPrizeIcon = "Click/HorizontalLive/Prizeicon";
        //直播间内点击横屏抽奖底部横幅
        String horizontalPrizeBanner = "Click/HorizontalLive/Prizebanner";

        //尚精直播间内点击抽奖图标
        String shangjingPrizeIcon = "Click/Shangjing/Prizeicon";
        //尚精直播间内点击抽奖横幅
        String shangjingPrizeBanner = "Click/Shangjing/Prizebanner";

        //交友直播间内点击抽奖图标
        String makeFriendsPrizeIcon = "Click/Makefriends/Prizeicon";
        //交友直播间内点击抽奖横幅
        String makeFriendsPrizeBanner = "Click/Makefriends/Prizebanner";

        //Phone show直播间内点击抽奖图标
        String phoneShowPrizeIcon = "Click/PhoneShowLive/Prizeicon";
        //Phone show直播间内点击抽奖横幅
        String phoneShowPrizeBanner = "Click/PhoneShowLive/Prizebanner";

        //点击藏宝图
        String treasureMap = "藏宝图";
        //点击虎牙一号
        String tigerOne = "虎牙一号";
        //点击钞票枪
        String ticketGun = "钞票枪";
        //点击超级战舰
        String superWarship = "超级战舰";
        //点击藏宝图横幅
        String treasureMapBanner = "藏宝图横幅";
        //点击虎牙一号横幅
        String tigerOneBanner = "虎牙一号横幅";
        //点击虎牙一号跑马灯
        String tigerOneRunningLight = "虎牙一号跑马灯";
    }

    /**
     * definitionClick is a path. The other two are bare segments equal to the VerticalLive and
     * HorizontalLive parts of the page keys at the top of this interface.
     */
    interface Cdn {
        String definitionClick = "Click/Live/Definition";
        String verticalLiveCdn = "VerticalLive";
        String horizontalLiveCdn = "HorizontalLive";
    }

    /**
     * Holds click and Status keys for vertical, horizontal and general shielding, followed by four
     * lowercase single-word values.
     */
    interface EffectSwitch {
        String verticalShielding = "Click/VerticalLive/Shielding";
        String horizontalShielding = "Click/HorizontalLive/Shielding";
        String shieldingOption = "Status/Shielding/option";
        String verticalShieldingOption = "Status/VerticalLive/Shielding/option";
        String horizontalShieldingOption = "Status/HorizontalLive/Shielding/option";
        String neither = "neither";
        String effect = "effect";
        String notice = "notice";
        String both = "both";
    }
}

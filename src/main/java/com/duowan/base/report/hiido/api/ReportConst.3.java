package com.duowan.base.report.hiido.api;

/**
 * Deprecated event-name constants for reporting. Interface fields are implicitly public static
 * final, and these String literals are compile-time constants, so callers inline the values when
 * they compile. Changing a value here has no effect on already-compiled callers until they are
 * recompiled.
 */
@Deprecated
public interface ReportConst {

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

}

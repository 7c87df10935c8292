/*
 * Defines the report keys logged for clicks, page views and order actions in the accompany
 * feature. Being interface constants, they are implicitly public static final and are read by
 * name. Keys are grouped by where the action happens: the live-room master panel, the native
 * master list, dispatch start and stop, private chat, the order notice, order lifecycle steps for
 * each role, and coupons.
 */
package com.duowan.kiwi.accompany.api;

public interface AccompanyReportConst {
    /**
     * Master panel keys in the live room; the first two differ only in whether the message button
     * was in the order list or in the order detail.
     */
    String EVENT_CLICK_MESSAGE_IN_MY_ORDERS = "usr/click/peiwan-masterpanel-myorder-message/liveroom";
    String EVENT_CLICK_MESSAGE_IN_ORDER_DETAIL = "usr/click/peiwan-masterpanel-orderdetail-message/liveroom";
    String EVENT_CLICK_MY_ORDERS = "usr/click/peiwan-masterpanel-myorder/liveroom";
    String EVENT_CLICK_RECHARGE = "usr/click/recharge/peiwan_room_master_panel";
    String EVENT_CLICK_ROOM_MENU_PUSH_ORDER = "Click/RoomMenu/PushOrder";
    String EVENT_CLICK_TEAM_ORDER_BUNCHING = "click/team_order_bunching";
    /**
     * Two separate make-order keys exist for the order panel; each is a distinct literal and is
     * reported on its own.
     */
    String EVENT_CLICK_ORDER_PANEL_MAKE = "Click/Peiwan/OrderPanel/MakeOrder";
    String EVENT_CLICK_PANEL_MAKE_ORDER = "usr/click/orderpanel-makeorder/jiaoyouroom";
    String EVENT_CLICK_PANEL_SEND_MESSAGE = "usr/click/orderpanel-message/jiaoyouroom";
    String CLICK_PEIWAN_SKILL_PROFILE = "click/profile/peiwan/skill";


    /**
     * Native master list keys: a page view, a show event, and clicks on profile, sort, skill
     * filter, order creation and filter reset or confirm.
     */
    String VIEW_PEIWAN_NATIVE_DASHENLIST_PAGEVIEW = "View/Peiwan/Native_DashenList/pageView";
    String VIEW_PEIWAN_NATIVE_DASHENLIST_SHOW = "View/Peiwan/Native_DashenList/Show";
    String CLICK_PEIWAN_NATIVE_DASHENLIST_PROFILE = "Click/Peiwan/Native_DashenList/Profile";
    String CLICK_PEIWAN_NATIVE_DASHENLIST_SELECT_SORT = "Click/Peiwan/Native_DashenList/Select/Sort";
    String CLICK_PEIWAN_NATIVE_DASHENLIST_SELECT_SKILL = "Click/Peiwan/Native_DashenList/Select/Skill";
    String CLICK_PEIWAN_NATIVE_DASHENLIST_CREATEORDER = "Click/Peiwan/Native_DashenList/CreateOrder";
    String CLICK_PEIWAN_NATIVE_DASHENLIST_FILTER_RESET = "Click/Peiwan/Native_DashenList/Filter/Reset";
    String CLICK_PEIWAN_NATIVE_DASHENLIST_FILTER_CONFIRM = "Click/Peiwan/Native_DashenList/Filter/Confirm";

    //客服端 开始/结束 派单
    String EVENT_STOP_DISPATCH_ORDER = "Event/APPcustomer/Peiwan/StopPushOrderForm";
    /**
     * Paired with the stop key above; the two share a path and differ only in the last segment.
     */
    String EVENT_START_DISPATCH_ORDER = "Event/APPcustomer/Peiwan/StartPushOrderForm";

    String CLICK_PEIWAN_MESSAGE_MAKEORDER = "Click/Peiwan/Message/MakeOrder";//私聊窗口下单点击
    String CLICK_MESSAGE_PEIWAN_SKILL_PLAY_VOICE = "usr/click/playvoice/orderpanel";//私聊窗口 播放技能语音
    String CLICK_PEIWAN_NATIVE_DASHENLIST_MESSAGE = "usr/click/native_dashenlist-message/peiwan";//老板大神 私聊
    String CLICK_PEIWAN_NATIVE_DASHENLIST_PLAY_VOICE = "usr/click/native_dashenlist-playvoice/peiwan";//老板大神 播放语音
    String CLICK_PEIWAN_NATIVE_DASHENLIST_SKIP_LIVE = "usr/click/native_dashenlist-avatar/peiwan";//老板大神 跳转直播间
    /**
     * View and click keys for the order notice in the message area.
     */
    String PAGEVIEW_MESSAGE_PEIWAN_ORDERNOTICE = "Pageview/Message/Peiwan/OrderNotice";
    String CLICK_MESSAGE_PEIWAN_ORDERNOTICE = "Click/Message/Peiwan/OrderNotice";
    String USR_CLICK_SKILL_ORDER_PERSONALHOMEPAGE = "usr/click/skill_order/personalhomepage";
    /**
     * Order lifecycle keys, split by the role segment in the path (Dashen or Boss) and by the
     * action at the end.
     */
    String EVENT_PEIWAN_ORDER_DASHEN_CONFIRM_ORDER = "Event/Peiwan/Order/Dashen/ConfirmOrder";

    String EVENT_PEIWAN_ORDER_BOSS_AGREE_SERVE = "Event/Peiwan/Order/Boss/AgreeServe";

    String EVENT_PEIWAN_ORDER_DASHEN_IMMEDIATE_SERVE = "Event/Peiwan/Order/Dashen/ImmediateServe";

    String EVENT_PEIWAN_ORDER_DASHEN_AGREE_REFUND = "Event/Peiwan/Order/Dashen/AgreeRefund";

    String EVENT_PEIWAN_ORDER_DASHEN_REJECT_REFUND = "Event/Peiwan/Order/Dashen/RejectRefund";

    String EVENT_PEIWAN_ORDER_DASHEN_REJECT_ORDER = "Event/Peiwan/Order/Dashen/RejectOrder";

    String EVENT_PEIWAN_ORDER_BOSS_REJECT_SERVE = "Event/Peiwan/Order/Boss/RejectServe";

    String EVENT_PEIWAN_ORDER_BOSS_APPLY_REFUND = "Event/Peiwan/Order/Boss/ApplyRefund";

    String EVENT_PEIWAN_ORDER_BOSS_CANCEL_ORDER = "Event/Peiwan/Order/Boss/CancelOrder";

    String EVENT_PEIWAN_ORDER_BOSS_FINISH_ORDER = "Event/Peiwan/Order/Boss/FinishOrder";

    /**
     * Unlike its neighbours, this key is all lowercase; the literal is used exactly as written, so
     * changing its case makes a different key.
     */
    String EVENT_PEIWAN_ORDER_BOSS_PAY_ORDER = "event/peiwan/order/boss/payorder";

    /**
     * Complaint keys exist for both roles and differ only in the role segment.
     */
    String EVENT_PEIWAN_ORDER_DASHEN_COMPLAIN = "Event/Peiwan/Order/Dashen/Complain";
    String EVENT_PEIWAN_ORDER_BOSS_COMPLAIN = "Event/Peiwan/Order/Boss/Complain";

    String CLICK_VIEW_COUPONLIST = "usr/view/myCouponList";//浏览我的优惠券列表
    String CLICK_MYCOUPONLIST_USECOUPON = "usr/click/myCouponList/useCoupon";//我的优惠券列表-立即使用
    String CLICK_MAKEORDER_CHANGEORDER = "usr/click/makeOrder/changeCoupon";//创建订单-切换优惠券
    /**
     * Its path marks it as a view event for the coupon area on the order creation page.
     */
    String CLICK_MAKEORDER_COUPON = "usr/view/makeOrder/coupon";
    /**
     * Single keys for the order appeal, interaction and waiter evaluation clicks.
     */
    String EVENT_CLICK_APPEAL_ORDER_PAGE = "usr/click/appeal/order_page";
    String EVENT_CLICK_INTERACTION = "Click/Interactive/Peiwan";
    String EVENT_CLICK_EVALUATE_WAITER = "usr/click/evaluate/waiter";
    // 公屏陪玩跑马灯点击
    String EVENT_ACCOMPANY_PUBLIC_SCREEN_CLICKED = "usr/click/publicscreen_peiwan_horselight";
}

/*
 * Collects report event names as string constants, mostly "click/..." or "show/..." paths plus one
 * "state/..." path, used by the virtual-room features.
 */
package com.duowan.kiwi.ar.api;

/**
 * Interface fields are implicitly static final compile-time constants, so their values are inlined
 * into callers; changing a value needs those callers rebuilt.
 */
public interface ReportEvent {
    /**
     *【点击事件】 点击虚拟人入口按钮
     */
    String CLICK_VIRTUAL_ENTRY = "click/virtual_entry";
    /**
     *【展示事件】 展示虚拟人入口按钮
     */
    String SHOW_VIRTUAL_ENTRY = "show/virtual_entry";

    /**
     *【展示事件】 虚拟更新弹窗
     */
    String SHOW_UPDATE_POPUP = "show/virtual_update_popup";
    /**
     *【点击事件】 更新弹窗中点击按钮
     */
    String CLICK_UPDATE_POPUP = "click/virtual_update_popup";

    /**
     *【状态事件】 虚拟更新安装
     */
    String STATE_VIRTUAL_UPDATE_INSTALL = "state/virtual_update_install";


    /**
     *【展示事件】 虚拟直播提示
     */
    String SHOW_VIRTUAL_OPEN_TIP = "show/virtual_live_tips";

    /**
     *【点击事件】 虚拟直播提示点击
     */
    String CLICK_VIRTUAL_OPEN_TIP = "click/virtual_live_tips";


    /**
     *【展示事件】 虚拟礼物提示展示
     */
    String SHOW_VIRTUAL_GIFT_EFFECT = "show/virtual_gifts_tips";

    /**
     *【点击事件】 虚拟礼物提示点击
     */
    String CLICK_VIRTUAL_GIFT_EFFECT = "click/virtual_gifts_tips";


    /**
     *【点击事件】 公屏虚拟礼物点击事件。
     */
    String CLICK_VIRTUAL_GIFT_TIP = "click/public_virtual_gifts";

    /**
     *【展示事件】 公屏虚拟礼物展示事件。
     */
    String SHOW_VIRTUAL_GIFT_TIP = "show/public_virtual_gifts";

    /**
     *【点击事件】 虚拟舞厅点击事件。
     */
    String CLICK_VIRTUAL_DANCEHALL = "click/virtual_dancehall";

    /**
     *【点击事件】 Unity加载弹窗点击事件。
     */
    String CLICK_VIRTUAL_UNITYLOAD_POPUP = "click/virtual_unityload_popup";

    /**
     *【展示事件】 Unity加载弹窗展示事件。
     */
    String SHOW_VIRTUAL_UNITYLOAD_POPUP = "show/virtual_unityload_popup";

    /**
     *【点击事件】 点击虚拟用户信息。
     */
    String CLICK_VIRTUAL_USER_INFO = "click/virtual_userinfo";
    //Click
    String CLICK_VIRTUAL_FOLLOW = "click/follow";
    //Click
    String CLICK_VIRTUAL_UNFOLLOW_CONFIRM_POPUP = "click/unfollow_confirm_popup";
    //Click
    String CLICK_EXIT_BTN = "click/exit_btn";
    //Click
    String CLICK_EXIT_PANEL = "click/exit_panel";
    /* 0:舞厅 1:赛事厅 */
    String VIRTUAL_DANCE_HALL = "0";
    /**
     * VIRTUAL_DANCE_HALL and VIRTUAL_MATCH_HALL hold the hall-type values "0" and "1" from the
     * comment above, not event paths like the other constants.
     */
    String VIRTUAL_MATCH_HALL = "1";
    //明显消息
    String CLICK_PUBLISH_OBVIOUS_MESSAGE = "click/pulish_obvious_message";
    /**
     * These three share the obvious_message target; the show and click on the buy popup pair up
     * the same way the update and Unity-load popups do above.
     */
    String CLICK_OBVIOUS_MESSAGE_ICON = "click/obvious_message_icon";
    String SHOW_MESSAGE_BUY_POPUP = "show/obvious_message_buy_popup";
    String CLICK_MESSAGE_BUY_POPUP = "click/obvious_message_buy_popup";
}

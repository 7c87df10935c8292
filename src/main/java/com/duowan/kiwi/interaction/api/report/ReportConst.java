/*
 * Holds the event keys for tracking reports of the interaction channel: page-show and click keys
 * for the live-room entrance and activity icons, keys for the popup, its full list, the more
 * entrance and tabs, plus two location labels for portrait and landscape.
 */
package com.duowan.kiwi.interaction.api.report;

/**
 * 互动通道数据上报，埋点常量
 */

public interface ReportConst {

    /**
     * Keys that start with sys are page-show events and those that start with usr are click
     * events; the later keys drop that prefix and start with show or click instead.
     */
    String SYS_PAGESHOW_INTERACTIONBOX_ACTIVITIE = "sys/pageshow/interactionbox/activitie";

    // ############################## 互动通道控件 （活动icon，权益icon） ################################
    // 展示直播间的活动控件
    String SYS_PAGESHOW_LIVEROOM_INTERACTIONBOX_ENTRANCE = "sys/pageshow/liveroom/interactionbox_entrance";
    // 点击直播间的活动控件
    String USR_CLICK_LIVEROOM_INTERACTIONBOX_ENTRANCE = "usr/click/liveroom/interactionbox_entrance";

    // ############################## 活动icon ################################
    String USR_CLICK_INTERACTIONBOX_ACTIVITIE = "usr/click/interactionbox/activitie";

    // ############################## 不同活动界面的track ################################
    // 进入表白语气息弹窗
    String CLICK_LOVE_LETTER_INFO_ENTREANCE = "click/love_letter_info_entrance";

    // ############################## 互动通道独立成列表 ################################
    // 显示互动通道弹窗
    String SHOW_LIVEROOM_INTERACTIVE_POPUP = "show/liveroom_interactive_popup";
    // 点击互动通道弹窗
    String CLICK_LIVEROOM_INTERACTIVE_POPUP = "click/liveroom_interactive_popup";
    // 专区全列表
    String SHOW_LIVEROOM_INTERACTIVE_ALLLIST = "show/liveroom_interactive_alllist";
    // 点击专区全列表
    String CLICK_LIVEROOM_INTERACTIVE_ALLLIST = "click/liveroom_interactive_alllist";
    // 更多专区全列表入口
    String CLICK_LIVEROOM_INTERACTIVE_MORE = "click/liveroom_interactive_more";
    // 展示tab
    String SHOW_LIVEROOM_INTERACTIVE_TAB = "show/liveroom_interactive_tab";


    // 活动界面的显示
    String ACTIVITY_CUR_LOCATION = "互动通道弹窗";
    // 活动界面的显示
    String LAND_ACTIVITY_CUR_LOCATION = "横屏模块/互动通道弹窗";
}

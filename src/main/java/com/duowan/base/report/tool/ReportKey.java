/*
 * Holds report string constants: four event codes, login and charge click/success event names, and
 * join-channel event names split by network kind.
 */
package com.duowan.base.report.tool;

public interface ReportKey {

    String FIRST_EVENT_CODE = "20002";
    String SECOND_EVENT_CODE = "20004";
    String THIRD_EVENT_CODE = "20005";
    String FOURTH_EVENT_CODE = "20008";

    //USER_EVENT
    String LOGIN_EVENT = "login";//登录

    String CHARGE_CLICK_EVENT = "Click/Charge/YCoin";//充值点击
    String CHARGE_SUCCESS_EVENT = "Sucess/Charge/YCoin";//充值成功

    //JoinChannel 进入直播间
    String JOIN_CHANNEL_WIFI = "join_channel_unify_wifi_v2";
    /**
     * Each join-channel name ends in _v2 and differs only by the network part: not WIFI, 2G, 3G,
     * 4G, 3G/4G or unknown.
     */
    String JOIN_CHANNEL_NOT_WIFI = "join_channel_unify_not_wifi_v2";
    String JOIN_CHANNEL_2G = "join_channel_unify_2G_v2";
    String JOIN_CHANNEL_3G = "join_channel_unify_3G_v2";
    String JOIN_CHANNEL_4G = "join_channel_unify_4G_v2";
    String JOIN_CHANNEL_3G_4G = "join_channel_unify_3G_4G_v2";
    String JOIN_CHANNEL_UNKNOWN = "join_channel_unify_unknown_v2";
}

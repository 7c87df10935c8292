/*
 * Collects the report event keys for teenager mode as string constants. Each key is a
 * slash-separated path: who triggered it (usr for user actions, sys for system events), then the
 * kind of event (click, pageshow or status). The subject and the context follow, such as young,
 * app_young or MySetUp.
 */
package com.duowan.kiwi.teenager.api;

/**
 * Holds only static final String literals, which are compile-time constants inlined into callers,
 * so changing a value needs those callers rebuilt. The two daily-limit cases, OnedayBantime and
 * OnedayOvertime, each have a status key and a pageshow key.
 */
public class TeenagerReport {
    /**
     * 用户点击开启青少年模式按钮
     */
    public static final String USR_CLICK_ENTER_YOUNGWINDOW = "usr/click/enter/youngwindow";
    /**
     * 用户确认开启青少年模式
     */
    public static final String USR_CLICK_CONFIRM_YOUNGWINDOW = "usr/click/confirm/youngwindow";
    /**
     * 用户在我的菜单点击退出青少年模式
     */
    public static final String USR_CLICK_YOUNGWINDOW_MYSETUP = "usr/click/youngwindow/MySetUp";
    /**
     * 用户在青少年模式下从app进入退出
     */
    public static final String SYS_PAGESHOW_YOUNGWINDOW_APP = "sys/pageshow/youngwindow/app";
    /**
     * 用户在青少年模式下，从app的我的菜单，点击退出青少年模式按钮，跳转到退出按钮页
     */
    public static final String SYS_PAGESHOW_YOUNGWINDOW_MYSETUP = "sys/pageshow/youngwindow/MySetUp";

    /**
     * 用户在青少年模式下，房间内试图退出，需要弹窗验证密码
     */
    public static final String SYS_STATUS_SGNOUTPASSWORD_YOUNG = "sys/status/SignOutPassword/young";
    /**
     * 用户在青少年模式下，房间内试图退出，密码弹窗点击忘记密码按钮
     */
    public static final String USR_CLICK_FORGETPASSWORD_YOUNG_ONEDAYBANTIME = "usr/click/ForgetPassword/young_OnedayBantime";
    /**
     * 用户在访问房间时，接收到本日使用时段超时提示
     */
    public static final String SYS_STATUS_ONEDAYBANTIME_APP_YOUNG = "sys/status/OnedayBantime/app_young";
    /**
     * 用户进入青少年模式后，弹窗点击忘记密码按钮
     */
    public static final String USR_CLICK_FORGETPASSWORD_YOUNG_ONEDAYOVERTIME = "usr/click/ForgetPassword/young_OnedayOvertime";
    /**
     * 用户访问房间(浏览状态)时，接收到本日使用累计超时提示
     */
    public static final String SYS_STATUS_ONEDAYOVERTIME_APP_YOUNG = "sys/status/OnedayOvertime/app_young";
    /**
     * 用户自动进入房间成功（用于房间的其他维度统计）
     */
    public static final String SYS_PAGEVIEW_ROOM_APP_YOUNG = "sys/pageshow/room/app_young";
    /**
     * 用户进入超时房间时的提示 的访问--点击退出
     */
    public static final String USR_CLICK_SIGNOUT_ROOM_YOUNG = "usr/click/SignOut/room_young";
    /**
     * 用户接收到本日使用累计超时提示在播放状态时的页面访问：
     */
    public static final String SYS_PAGESHOW_ONEDAYBANTIME_APP_YOUNG = "sys/pageshow/OnedayBantime/app_young";
    /**
     * 用户接收到本日使用累计超时提示在浏览状态时的页面访问：
     */
    public static final String SYS_PAGESHOW_ONEDAYOVERTIME_APP_YOUNG = "sys/pageshow/OnedayOvertime/app_young";

}

/*
 * Lists the ways a user can enter the immersive page, each with a string code in NUM. Codes run 0
 * to 6 and then 10 to 18, with no entry for 7, 8 or 9. ImmerseItem stores NUM, defaulting to
 * CLICK_SLIDE_TAB's "0".
 */
package com.duowan.kiwi.immersepage.api.constant

/**
 * NUM is a fixed string code separate from the ordinal, so inserting or reordering entries does
 * not change a stored code.
 */
enum class ImmersePageEnterSource(val NUM : String) {
    /**
     * 点击三联沉浸
     */
    CLICK_SLIDE_TAB("0"),
    /**
     * 火热直播间
     */
    HOT_LIVE("1"),
    /**
     * 推送
     */
    PUSH("2"),
    /**
     * 分享
     */
    SHARE("3"),
    /**
     * 引导入口
     */
    GUIDE("4"),
    /**
     * 自动推流跳转
     */
    AUTO_PUSH("5"),
    /**
     * 私信
     */
    PRIVATE_MESSAGE("6"),
    /**
     * 活动中心
     */
     ACTIVITY_CENTER("10"),
    /**
     * 深度链接
     */
     DEEP_LINK("11"),
     /**
     * activity中弹窗
     */
     GUIDE_DIALOG("12"),

    /**
     * 沉浸式播放视频首页入口
     */
    HOME_IMMERSION_LOVE_VIDEO_ICON("13"),

    /**
     * 沉浸式播视频首页宝箱icon
     */
    HOME_IMMERSION_TREASURE_ICON("14"),

    /**
     * 任务中心过圈toast
     */
    TASK_CENTER_AWARD_TOAST("15"),

    /**
     * 积分抽奖
     */

    INTEGRAL_SWEEPSTAKES("16"),

    /**
     * 砍价
     */
    BARGAIN_TASK("17"),

    /**
     * 星光地图
     */
    STAR_MAP("18");
}

/*
 * Integer codes identifying web page types; the five values start at 100 with 102 not assigned
 * here, so new codes must avoid these.
 */
package com.duowan.live.room.api;

public class WebTypeConsts {

    public static final int TYPE_FEED_BACK = 100;

    public static final int TYPE_LIVE_HISTORY = 101;

    /**
     * 在线反馈 新入口
     */
    public static final int TYPE_ONLINE_FEEDBACK = 103;

    /**
     * 在线反馈已提交 反馈列表入口
     */
    public static final int TYPE_ONLINE_FEEDBACK_LIST = 104;

    public static final int TYPE_MESSAGE = 105;

}

/*
 * Defines fixed page-label strings and builds ordered lists of them. Five of the labels are the
 * same literals as the matching RefConstEx page names, so values taken from either class compare
 * equal.
 */
package com.duowan.ark.util.ref.utils;

import java.util.ArrayList;
import java.util.List;

public class RefConfigUtils {
    /**
     * DEFAULT_GAME_FRAGMENT_REF_PAGE_LIVE, DEFAULT_BEAUTY_REF_PAGE_LIVE_MATCH,
     * DEFAULT_GAME_FRAGMENT_REF_PAGE_LIVE_MATCH, FRAGMENT_REF_PAGE_LIVE, FRAGMENT_REF_PAGE_CLASS,
     * FRAGMENT_REF_PAGE_CLASS_DETAIL, DEFAULT_MULTI_VIDEO_REF_PAGE and DEFAULT_PAGE_TASK_CENTER
     * are in neither list.
     */
    public static final String DEFAULT_GAME_FRAGMENT_REF_PAGE_LIVE = "游戏直播间";
    public static final String DEFAULT_BEAUTY_REF_PAGE_LIVE_MATCH = "颜值直播间";
    public static final String DEFAULT_GAME_FRAGMENT_REF_PAGE_LIVE_MATCH = "赛事直播间";
    //引用页面
    public static final String FRAGMENT_REF_PAGE_ENTER = "娱乐";
    public static final String FRAGMENT_REF_PAGE_HOT_LINE = "热点";
    public static final String FRAGMENT_REF_PAGE_HUCHE = "虎扯";
    public static final String FRAGMENT_REF_PAGE_HOME = "首页";
    public static final String FRAGMENT_REF_PAGE_LIVE = "直播间";
    public static final String FRAGMENT_REF_PAGE_MY = "我的";
    public static final String FRAGMENT_REF_PAGE_CLASS = "品类聚合页";
    public static final String FRAGMENT_REF_PAGE_CLASS_DETAIL = "品类页";
    public static final String FRAGMENT_REF_PAGE_SUBSCRIBE = "订阅";
    public static final String FRAGMENT_REF_PAGE_SPLASH = "启动闪屏";

    public static final String DEFAULT_PAGE_FULI = "福利";
    public static final String DEFAULT_PAGE_MESSAGE = "消息";
    public static final String DEFAULT_PAGE_MATCH = "赛事";
    public static final String DEFAULT_PAGE_HOME_MATCH = "速配";
    public static final String DEFAULT_PAGE_HOME_CP = "处CP";
    public static final String DEFAULT_MULTI_VIDEO_REF_PAGE = "多人视频直播间";

    public static final String DEFAULT_PAGE_TASK_CENTER = "任务中心";

    /**
     * Builds a new ArrayList of twelve entries in a fixed order on every call, so callers may
     * change the returned list without affecting later calls.
     */
    public static List<String> getHomeList() {
        List<String> list = new ArrayList<>();
        list.add(FRAGMENT_REF_PAGE_HOME);//首页
        list.add(FRAGMENT_REF_PAGE_ENTER);//娱乐
        list.add(FRAGMENT_REF_PAGE_SUBSCRIBE);//订阅
        list.add(FRAGMENT_REF_PAGE_HOME);//首页
        list.add(FRAGMENT_REF_PAGE_HOT_LINE);//热点
        list.add(FRAGMENT_REF_PAGE_MY);//我的
        list.add(FRAGMENT_REF_PAGE_HUCHE);//虎扯
        list.add(DEFAULT_PAGE_HOME_CP);
        list.add(DEFAULT_PAGE_HOME_MATCH);
        list.add(DEFAULT_PAGE_MESSAGE);
        list.add(DEFAULT_PAGE_FULI);
        list.add(DEFAULT_PAGE_MATCH);
        return list;
    }
    /**
     * 原来的列表
     */
    public static List<String> getOldList() {
        // Extends a fresh home list rather than a shared one: the same twelve entries, followed by
        // the splash label as the thirteenth.
        List<String> list = getHomeList();
        list.add(FRAGMENT_REF_PAGE_SPLASH);
        return list;
    }
}

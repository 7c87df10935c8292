/*
 * Holds fixed page-name strings for the bottom-bar tabs plus a label for the bar; the five page
 * values are the same literals as RefConfigUtils labels.
 */
package com.duowan.ark.util.ref.config;

public class RefConstEx {
    //bottom
    public static final String PAGE_DISCOVERY = "热点";
    public static final String PAGE_ENTERTAINMENT = "娱乐";
    public static final String PAGE_HOME = "首页";
    public static final String PAGE_MY = "我的";
    public static final String PAGE_SUBSCRIBE = "订阅";
    public static final String BOTTOM_BAR = "底部导航栏";

}

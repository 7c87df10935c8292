/*
 * Collects the string keys, plus one value, used to look up dynamic settings for the web pages: X5
 * switches, host and deeplink options, WebView security flags, caching, cookies, long click, safe
 * browsing and remote web.
 */
package com.duowan.kiwi.oakweb;

import com.duowan.auk.NoProguard;

/**
 * 控制OAK Web页面行为的线上配置接口
 */
public interface DynamicConfigInterface extends NoProguard {

    /**
     * 动态开启X5
     */
    String KEY_ENABLE_X5 = "config_x5";
    String KEY_GLOBAL_X5_ENABLE = "global_x5_enable";
    /**
     * Holds the string "false". It is a value to compare fetched config strings against, not a
     * key.
     */
    String VALUE_X5_ENABLED = "false";
    String KEY_AUTHOR_EXTRA_ENABLE_X5 = "config_x5_extra_author";
    /**
     * These two list keys use camelCase without the hyadr_ prefix, so lookups need this exact
     * spelling.
     */
    String ANTI_HIJACK_BLACK_LIST = "antiHijackBlackList";
    String THIRD_AD_WHITE_LIST = "thirdAdWhiteList";
    String KEY_NEW_USER_LOAD_X5_CORE_DELAY_HOUR = "new_user_load_x5_core_delay_hour";

    /**
     * WebView内部域名、滚动修复及Deeplink返回相关配置
     */
    String KEY_WEBVIEW_INTERNAL_HOST = "hyadr_webview_internal_host";
    String KEY_WEBVIEW_FIX_SCROLL = "hyadr_webview_fix_scroll";
    String KEY_DEEPLINK_BACK_URL_ACTION = "hyadr_deeplink_back_url_action";
    String KEY_DEEPLINK_BACK_URL_ACTION_EXCLUDE = "hyadr_deeplink_back_url_action_exclude";
    String KEY_DEEPLINK_BACK_BTN_DEFAULT_DESC = "hyadr_deeplink_back_btn_default_desc";
    String KEY_DEEPLINK_BACK_BTN_DESC = "hyadr_deeplink_back_btn_desc";

    /**
     * WebView安全相关性配置
     */
    String KEY_WEBVIEW_DISABLE_ACCESS_LOCAL_FILE = "hyadr_webview_disable_access_local_file";
    String KEY_WEBVIEW_ALLOW_MIXED_CONTENT = "hyadr_webview_allow_mixed_content";
    String KEY_WEBVIEW_DISABLE_SAVE_PASSWORD = "hyadr_webview_disable_save_password";

    /**
     * OAK WebView预加载cookies
     */
    String OAK_WEBVIEW_PRELOADK_COOKIE_ENABLED = "hyadr_oak_webview_preload_cookie_enabled";
    /**
     * OAK WebView 禁用缓存
     */
    String OAK_WEBVIEW_LOAD_NO_CACHE = "hyadr_oak_webview_load_no_cache";

    /**
     * 微信支付时是否需要关闭页面
     */
    String KEY_NEED_CLOSE_ON_WX_PAY = "hyadr_need_close_on_wx_pay";

    /**
     * WebView长时间按住事件
     */
    String KEY_WEBVIEW_LONG_CLICK_ENABLED = "hyadr_webview_long_click_enabled";

    /**
     * WebView关闭SAFE_BROWSING特性
     */
    String DISABLE_SAFE_BROWSING = "hyadr_disable_oak_webview_safe_browsing";

    /**
     * 是否使用远程Web
     */
    String KEY_USE_REMOTE_WEB = "key_use_remote_web";
    /**
     * Separate from KEY_USE_REMOTE_WEB, so each can be set on its own.
     */
    String KEY_USE_REMOTE_WEB_ACTIVITY = "key_use_remote_web_activity";
}

/*
 * Holds the string keys shared by the router, the param builder and the fragment arguments.
 * KEY_URL and KEY_HTML_STRING carry the page source, and the display keys are written by
 * HYWebRouterParamBuilder.
 */
package com.dallevex.hybrid.webview.router;

/**
 * @description {@link HYWebRouter} 的常量
 */
public interface HYWebRouterConst {


    /**
     * Passed to IntentUtils as the open type of every intent the router builds.
     */
    String OPEN_TYPE_WEB_VIEW = "WebView";

    /**
     * {@link HYWebRouter} 打开不同类型页面的常量
     */
    interface Params {
        String KEY_URL = "url";
        String KEY_HTML_STRING = "htmlString";
        // WebFragment 的可用参数

        /**
         * 在页面变得可见的时候是否主动 load 一下？一般是主动刷新一下数据
         */
        String KEY_REFRESH_ON_VISIBLE = "refreshOnVisible";

        /**
         * 标题
         */
        String KEY_TITLE = "title";
        /**
         * 自定义ua
         */
        String KEY_UA = "ua";
        /**
         * 是否显示 ActionBar
         */
        String KEY_SHOW_ACTIONBAR = "showActionbar";
        /**
         * 是否需要显示加载全页面失败状态
         */
        String KEY_SHOW_LOADING_VIEW = "showLoadingView";
        /**
         * 是否显示分享按钮
         */

        String KEY_SHOW_SHARE_BUTTON = "showShareButton";

        /**
         * 是否显示刷新按钮
         */
        String KEY_SHOW_REFRESH_BUTTON = "showRefershButton";

        /**
         *  是否显示进度条
         */
        String KEY_SHOW_PROGRESS_BAR = "showProgressBar";

        /**
         * The intent value under this key is the long HYWebMapManager key, not the fragment
         * itself.
         */
        String KEY_WEB_FRAGMENT = "hyWebFragment";

    }
}

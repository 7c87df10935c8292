/*
 * Collects fragment display options into a Bundle under HYWebRouterConst.Params keys, with each
 * setter returning the builder for chaining. An option that is never set leaves its key absent
 * from the Bundle. The router's create and open methods later add KEY_URL or KEY_HTML_STRING into
 * the same Bundle.
 */
package com.dallevex.hybrid.webview.router;

import android.os.Bundle;
import android.text.TextUtils;

public class HYWebRouterParamBuilder {

    // --------------------------------------Params START-----------------------------------------
    public Bundle mParams = new Bundle();

    /**
     * @return 使用参数
     */
    public Bundle build() {
        // Returns the field itself rather than a copy. Calling build twice yields the same Bundle,
        // and setters called after build still change a Bundle already handed on.
        return mParams;
    }

    /**
     * 在页面变得可见的时候是否主动 load 一下？一般是主动刷新一下数据
     *
     * @param refreshOnVisible true 是主动刷新
     */
    public HYWebRouterParamBuilder refreshOnVisible(boolean refreshOnVisible) {
        // Calling a setter again with the same key overwrites the earlier value.
        mParams.putBoolean(HYWebRouterConst.Params.KEY_REFRESH_ON_VISIBLE, refreshOnVisible);
        return this;
    }

    /**
     * showActionbar
     *
     * @param showActionBar 是否显示 ActionBar
     */
    public HYWebRouterParamBuilder showActionBar(boolean showActionBar) {
        mParams.putBoolean(HYWebRouterConst.Params.KEY_SHOW_ACTIONBAR, showActionBar);
        return this;
    }

    /**
     * 当页面加载失败时，是否需要显示加载页面
     *
     * @param showLoadingView true 需要显示，false 不需要显示
     */
    public HYWebRouterParamBuilder showLoadingView(boolean showLoadingView) {
        mParams.putBoolean(HYWebRouterConst.Params.KEY_SHOW_LOADING_VIEW, showLoadingView);
        return this;
    }

    /**
     * 是否需要显示进度条
     *
     * @param showProgressBar true 需要显示，false 不需要显示
     */
    public HYWebRouterParamBuilder showProgressBar(boolean showProgressBar) {
        mParams.putBoolean(HYWebRouterConst.Params.KEY_SHOW_PROGRESS_BAR, showProgressBar);
        return this;
    }

    /**
     * showRefreshButton
     *
     * @param showRefreshButton true 需要显示，false 不需要显示
     */
    public HYWebRouterParamBuilder showRefreshButton(boolean showRefreshButton) {
        mParams.putBoolean(HYWebRouterConst.Params.KEY_SHOW_REFRESH_BUTTON, showRefreshButton);
        return this;
    }

    /**
     * showShareButton
     *
     * @param showShareButton 显示分享按钮
     */
    public HYWebRouterParamBuilder showShareButton(boolean showShareButton) {
        mParams.putBoolean(HYWebRouterConst.Params.KEY_SHOW_SHARE_BUTTON, showShareButton);
        return this;
    }

    /**
     * 设置标题
     */
    public HYWebRouterParamBuilder title(String title) {
        // Unlike ua, a null or empty title is still stored under KEY_TITLE.
        mParams.putString(HYWebRouterConst.Params.KEY_TITLE, title);
        return this;
    }

    /**
     * 自定义UA，为空时忽略
     */
    public HYWebRouterParamBuilder ua(String ua) {
        // A null or empty ua leaves any value from an earlier call in place, so ua("") cannot
        // clear it.
        if (!TextUtils.isEmpty(ua)) {
            mParams.putString(HYWebRouterConst.Params.KEY_UA, ua);
        }

        return this;
    }

    // --------------------------------------Params END-----------------------------------------
}

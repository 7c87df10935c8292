/*
 * Collects the setup for a list page's status views (container and content view ids, tip strings,
 * click listener, enable flags and custom views) and hands itself to ViewStatusFeature through
 * build. Setters return the builder so calls can be chained, as applyDefaults does. Tip setters
 * resolve string resources at call time through BaseApp.gContext, so that global context must
 * exist before they run. Only content and retry have enable setters; the other flags and the three
 * custom views are public fields that must be assigned directly.
 */
package app.core;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.StringRes;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.listframe.feature.ViewStatusFeature;
import com.duowan.kiwi.listframe.statusview.StatusViewClickListener;
import com.duowan.kiwi.listframe.statusview.StatusViewParams;
import com.duowan.kiwi.listframe.statusview.base.BaseStatusView;

/**
 * <ul>
 * <li>状态视图配置信息</li>
 * </ul>
 */
public class StatusViewBuilder {

    /**
     * The constructor sets this to true and every other flag to false, so a fresh builder enables
     * content and nothing else.
     */
    public boolean contentEnabled;
    /**
     * Both ids stay View.NO_ID until their setters run.
     */
    public int containerViewId = View.NO_ID;    //状态容器的view id
    public int contentViewId = View.NO_ID;      //不需要展示状态view时的展示view id

    public StatusViewParams params;

    public String emptyTip;
    public String noNetWorkTip;
    public String loadTip;

    public StatusViewClickListener clickListener;

    public boolean emptyEnabled;
    public boolean errorEnabled;   //非network error
    public boolean loadingEnabled;
    public boolean noNetworkEnabled;
    public boolean retryEnabled;

    /**
     * No method in this class assigns these views; they stay null unless the public fields are set
     * directly.
     */
    public BaseStatusView emptyView;
    public BaseStatusView loadView;
    public BaseStatusView errorView;

    public StatusViewBuilder() {
        contentEnabled = true;
        emptyEnabled = false;
        errorEnabled = false;
        loadingEnabled = false;
        noNetworkEnabled = false;
        retryEnabled = false;
    }

    public StatusViewBuilder setContentEnabled(boolean enabled) {
        contentEnabled = enabled;
        return this;
    }

    public StatusViewBuilder setRetryEnabled(boolean retryEnabled) {
        this.retryEnabled = retryEnabled;
        return this;
    }

    public StatusViewBuilder setContainerViewId(@IdRes final int containerId) {
        containerViewId = containerId;
        return this;
    }

    public StatusViewBuilder setContentViewId(@IdRes final int contentId) {
        contentViewId = contentId;
        return this;
    }

    public StatusViewBuilder setEmptyViewTip(@StringRes final int emptyTipResId) {
        // The text is resolved once here, so a later resource or locale change does not update the
        // stored tip.
        emptyTip = BaseApp.gContext.getResources().getString(emptyTipResId);
        return this;
    }

    public StatusViewBuilder setErrorViewTip(@StringRes final int errorTipResId) {
        BaseApp.gContext.getResources().getString(errorTipResId);
        return this;
    }

    public StatusViewBuilder setLoadViewTip(@StringRes final int loadTipResId) {
        loadTip = BaseApp.gContext.getResources().getString(loadTipResId);
        return this;
    }

    public StatusViewBuilder setParams(StatusViewParams params) {
        this.params = params;
        return this;
    }

    /**
     * The parameter is a string resource id, even though it shares its name with the String field
     * it fills.
     */
    public StatusViewBuilder setNoNetWorkTip(@StringRes final int noNetWorkTip) {
        this.noNetWorkTip = BaseApp.gContext.getResources().getString(noNetWorkTip);
        return this;
    }

    /**
     * Only one listener is kept; a second call replaces the first.
     */
    public StatusViewBuilder setClickListener(StatusViewClickListener l) {
        clickListener = l;
        return this;
    }

    public int getContainerViewId() {
        return containerViewId;
    }

    public int getContentViewId() {
        return contentViewId;
    }

    public BaseStatusView getErrorView() {
        return errorView;
    }

    public String getEmptyTip() {
        return emptyTip;
    }

    public BaseStatusView getEmptyView() {
        return emptyView;
    }

    public StatusViewParams getParams() {
        return params;
    }

    public BaseStatusView getLoadView() {
        return loadView;
    }

    public boolean isEmptyEnabled() {
        return emptyEnabled;
    }

    public String getNoNetWorkTip() {
        return noNetWorkTip;
    }

    public String getLoadTip() {
        return loadTip;
    }

    public StatusViewClickListener getClickListener() {
        return clickListener;
    }

    public boolean isContentEnabled() {
        return contentEnabled;
    }

    public boolean isRetryEnabled() {
        return retryEnabled;
    }

    public boolean isErrorEnabled() {
        return errorEnabled;
    }

    public boolean isLoadingEnabled() {
        return loadingEnabled;
    }

    public boolean isNoNetworkEnabled() {
        return noNetworkEnabled;
    }

    /**
     * 构造一个新的实例
     */
    public ViewStatusFeature build() {
        return new ViewStatusFeature(this);
    }

    /**
     * 配置一个默认布局状态实例，该布局需要相应的view id匹配
     */
    public StatusViewBuilder applyDefaults() {
        // Points the container and content ids at listframe_layout_status_container_view and
        // listframe_recycler_view, and reuses the pull-to-refresh string as the load tip; each tip
        // setter in the chain reads resources immediately.
        return setContainerViewId(R.id.listframe_layout_status_container_view)
                .setContentViewId(R.id.listframe_recycler_view)
                .setEmptyViewTip(R.string.listframe_status_view_default_empty_tip)
                .setErrorViewTip(R.string.web_default_error_message)
                .setNoNetWorkTip(R.string.no_net_error_toast)
                .setLoadViewTip(R.string.ptr_pull_to_refresh);
    }

}

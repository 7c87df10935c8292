/*
 * Switches a list screen between loading, empty, network-error and content states by hosting the
 * content view in a container managed by a StatusViewController. onViewCreated finds the content
 * view by its configured id. setUpStatusController then registers a view for each status, using
 * views from the StatusViewBuilder when given and built-in ones otherwise, and shows loading.
 * Refresh callbacks drive the transitions: ableToRefresh before a load, then endRefresh,
 * emptyRefresh or errorRefresh with a mode, and only REPLACE_ALL changes the visible state. The
 * built-in loading view's animation follows user visibility while loading is shown, and the view
 * is released on destroy.
 */
package com.duowan.kiwi.listframe.feature;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.biz.ui.FrameAnimationView;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.listframe.RefreshListener;
import com.duowan.kiwi.listframe.annotation.Feature;
import com.duowan.kiwi.listframe.statusview.base.ContentView;
import com.duowan.kiwi.listframe.statusview.base.StatusViewController;
import com.dallevex.mtp.utils.NetworkUtils;

import app.core.CustomFeature;
import app.core.EmptyStatusView;
import app.core.LoadingStatusView;
import app.core.NetworkErrorStatusView;
import app.core.StatusViewBuilder;

@Feature
public class ViewStatusFeature extends CustomFeature implements FrameAnimationView.IFrameViewVisibleListener {

    public static final String TAG = "ViewStatusFeature";

    /**
     * Null until setUpStatusController runs; until then, updateStatus and the animation hooks do
     * nothing.
     */
    @Nullable
    public StatusViewController mStatusController;
    /**
     * Set only when the built-in loading view is used; it stays null with a custom load view, so
     * the animation start, stop and release calls are skipped.
     */
    public LoadingStatusView mLoadingView;

    public View mContentView;

    public StatusViewBuilder mStatusViewConfigBuilder;

    /**
     * A null config is replaced by defaults, so later methods read mStatusViewConfigBuilder
     * without null checks.
     */
    public ViewStatusFeature(StatusViewBuilder viewConfigBuilder) {
        this.mStatusViewConfigBuilder = viewConfigBuilder;
        if (this.mStatusViewConfigBuilder == null) {
            this.mStatusViewConfigBuilder = new StatusViewBuilder().applyDefaults();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mLoadingView != null) {
            mLoadingView.release();
        }
    }

    @Override
    public void onInVisibleToUser() {
        super.onInVisibleToUser();

        // Stops the animation when hidden, but only while the loading status is the one shown.
        if (mLoadingView != null && mStatusController != null
                && mStatusController.getCurrentStatusId() == "internal_status_loading") {
            mLoadingView.stopAnimation();
        }
    }

    /**
     * 可见时开始loadview的动画
     */
    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onVisibleToUser");
        }
        if (mLoadingView != null && mStatusController != null
                && mStatusController.getCurrentStatusId() == "internal_status_loading") {
            mLoadingView.startAnimation();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState, String reason) {
        super.onViewCreated(view, savedInstanceState, reason);
        // An id of -1, or an id with no matching view, means no controller is set up, and every
        // later status call is ignored.
        if (view instanceof ViewGroup && mStatusViewConfigBuilder.getContentViewId() != -1) {
            mContentView = view.findViewById(mStatusViewConfigBuilder.getContentViewId());
            if (mContentView == null) {
                return;
            }

            setUpStatusController(view);
        }
    }

    /**
     * Uses the configured container when its id resolves to a view. Otherwise it wraps the content
     * view in a new match-parent FrameLayout at the content view's old index. The removal comes
     * before addView because a view cannot have two parents.
     */
    public void setUpStatusController(final View view) {
        ViewGroup container;
        if (mStatusViewConfigBuilder.getContainerViewId() != -1 && view.findViewById(mStatusViewConfigBuilder.getContainerViewId()) != null) {
            container = (ViewGroup) view.findViewById(mStatusViewConfigBuilder.getContainerViewId());
        } else {
            ViewGroup contentViewParent = (ViewGroup) mContentView.getParent();
            int index = contentViewParent.indexOfChild(mContentView);
            contentViewParent.removeView(mContentView);
            container = new FrameLayout(view.getContext());
            container.addView(mContentView);
            contentViewParent.addView(container, index, new FrameLayout.LayoutParams(-1, -1));
        }

        mStatusController = new StatusViewController();
        mStatusController.setHost(container, 0);

        if (mStatusViewConfigBuilder.getEmptyView() == null) {
            // The built-in empty view takes its tip, enable flags, click listener and params from
            // the config.
            EmptyStatusView emptyView = new EmptyStatusView(mStatusViewConfigBuilder.getEmptyTip());
            emptyView.setContentEnabled(mStatusViewConfigBuilder.isContentEnabled());
            emptyView.setRetryEnabled(mStatusViewConfigBuilder.isRetryEnabled());
            emptyView.setMStatusViewOnclickListener(mStatusViewConfigBuilder.getClickListener());
            emptyView.setParams(mStatusViewConfigBuilder.getParams());

            mStatusController.putStatusView(emptyView);
        } else {
            mStatusController.putStatusView(mStatusViewConfigBuilder.getEmptyView());
        }

        if (mStatusViewConfigBuilder.getLoadView() == null) {
            mLoadingView = new LoadingStatusView(mStatusViewConfigBuilder.getLoadTip());
            mLoadingView.setRetryEnabled(mStatusViewConfigBuilder.isRetryEnabled());
            mLoadingView.setFrameVisibleListener(this);
            mLoadingView.setParams(mStatusViewConfigBuilder.getParams());

            // enableEmptyMode is applied only when the config enables empty mode.
            if (mStatusViewConfigBuilder.isEmptyEnabled()) {
                mLoadingView.enableEmptyMode();
            }
            mStatusController.putStatusView(mLoadingView);
        } else {
            mStatusController.putStatusView(mStatusViewConfigBuilder.getLoadView());
        }

        if (mStatusViewConfigBuilder.getErrorView() == null) {
            NetworkErrorStatusView networkView = new NetworkErrorStatusView(mStatusViewConfigBuilder.getEmptyTip());
            networkView.setRetryEnabled(mStatusViewConfigBuilder.isRetryEnabled());
            networkView.setMStatusViewOnclickListener(mStatusViewConfigBuilder.getClickListener());
            networkView.setParams(mStatusViewConfigBuilder.getParams());

            mStatusController.putStatusView(networkView);
        } else {
            mStatusController.putStatusView(mStatusViewConfigBuilder.getErrorView());
        }

        // Looks up the same id again, so it wraps the same view as mContentView.
        ContentView contentView = new ContentView(view.findViewById(mStatusViewConfigBuilder.getContentViewId()));
        mStatusController.putContentView(contentView);
        // Every freshly set-up screen starts in the loading state.
        updateStatus("internal_status_loading");
    }

    /**
     * Exceptions from the controller are logged and not rethrown, so a failed switch does not
     * crash the caller.
     */
    public void updateStatus(String status, Bundle data) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "updateStatus status = %s  data = %s", status, data);
        }

        try {
            if (mStatusController != null) {
                mStatusController.showStatusView(status, data);
            }
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    public void updateStatus(String status) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "updateStatus status = %s", status);
        }

        try {
            if (mStatusController != null) {
                mStatusController.showStatusView(status);
            }
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    private void showNetErrorIfNeed(@DrawableRes int iconRes, String contentText) {
        showNetErrorIfNeedReal(iconRes, contentText);

    }


    /**
     * Passes 0 as iconRes, which is not a valid resource id.
     */
    private void showNetErrorIfNeed(String contentText) {
        showNetErrorIfNeedReal(0, contentText);
    }

    /**
     * 显示网络错误界面,无网络且可见时提示
     *
     */
    private void showNetErrorIfNeedReal(@DrawableRes int iconRes, String contentTxt) {
        // The toast appears only when the no-network check is enabled, the device is offline, and
        // the screen is visible. The error status is shown in every case.
        if (mStatusViewConfigBuilder.isNoNetworkEnabled() && !NetworkUtils.isNetworkAvailable()) {
            if (getIListViewListener().isVisibleToUser()) {
                ToastUtil.showToastResId(2131824796);
            }
        }

        // The key_tips and key_drawable_id keys carry the text and icon to the status view through
        // the controller.
        Bundle data = new Bundle();
        data.putString("key_tips", contentTxt);
        data.putInt("key_drawable_id", iconRes);
        updateStatus("internal_status_network_error", data);
    }

    /**
     * 如果需要就显示Loading
     */
    private void showLoadingIfNeed() {
        // Skipped when content is already shown, so a refresh over existing data does not cover it
        // with loading.
        if (dontNeedLoading()) {
            return;
        }
        updateStatus("internal_status_loading");
    }

    /**
     * 开始刷新时调用,无网络时显示网络错误界面
     */
    public boolean ableToRefresh() {
        // Proceeds when loading is enabled or the network is up. For example, with loading
        // disabled and the device offline, it shows the error view with the no-network tip and
        // returns false.
        if (mStatusViewConfigBuilder.isLoadingEnabled() || NetworkUtils.isNetworkAvailable()) {
            showLoadingIfNeed();
            return true;
        } else {
            showNetErrorIfNeed(mStatusViewConfigBuilder.getNoNetWorkTip());
            return false;
        }
    }

    /**
     * 处于loading状态时开始loadview的动画
     */
    public void delayInflateLoadView() {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "delayInflateLoadView");
        }
        // Starts the animation only if loading is still the current status when this runs.
        if (mLoadingView != null && mStatusController != null
                && mStatusController.getCurrentStatusId() == "internal_status_loading") {
            mLoadingView.startAnimation();
        }
    }

    public void showLoading() {
        updateStatus("internal_status_loading");
    }

    public void endRefresh(RefreshListener.RefreshMode mode) {
        // Only REPLACE_ALL shows content; ADD_TO_TAIL leaves the current status unchanged.
        if (mode == RefreshListener.RefreshMode.REPLACE_ALL) {
            updateStatus("internal_status_content_view");
        }
    }

    public void errorRefresh(String contentText, RefreshListener.RefreshMode mode) {
        if (mode == RefreshListener.RefreshMode.REPLACE_ALL) {
            showNetErrorIfNeed(contentText);
        }
    }

    public void errorRefresh(@DrawableRes int iconRes, String contentText, RefreshListener.RefreshMode mode) {
        if (mode == RefreshListener.RefreshMode.REPLACE_ALL) {
            showNetErrorIfNeed(iconRes, contentText);
        }
    }


    public void emptyRefresh(String contentText, RefreshListener.RefreshMode mode) {
        if (mode == RefreshListener.RefreshMode.REPLACE_ALL) {
            // Shows content first, then the empty status, with the tip passed under key_tips.
            updateStatus("internal_status_content_view");
            Bundle data = new Bundle();
            data.putString("key_tips", contentText);
            updateStatus("internal_status_empty", data);
        }
    }

    public void emptyRefresh(@DrawableRes int iconRes, String contentText, RefreshListener.RefreshMode mode) {
        if (mode == RefreshListener.RefreshMode.REPLACE_ALL) {
            // Same sequence as above, and it also passes the icon under key_drawable_id.
            updateStatus("internal_status_content_view");
            Bundle data = new Bundle();
            data.putString("key_tips", contentText);
            data.putInt("key_drawable_id", iconRes);
            updateStatus("internal_status_empty", data);
        }
    }

    @Override
    public boolean isVisibleToUser() {
        // Reports false when no list view listener is attached.
        if (getIListViewListener() != null) {
            return getIListViewListener().isVisibleToUser();
        }
        return false;
    }

    public boolean dontNeedLoading() {
        // True only when a controller exists and is showing content; a null controller yields
        // false, so loading is shown.
        return mStatusController != null
                && mStatusController.getCurrentStatusId()
                .equals("internal_status_content_view");
    }

    @Override
    public int getMessageLifeCycle() {
        return 1000;
    }

}

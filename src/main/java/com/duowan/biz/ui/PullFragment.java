/*
 * Base fragment for screens built around a pull-to-refresh view, with an optional loading frame
 * and an optional retry button. Refresh requests from pulls, from visibility and from network
 * events go through a network check into the subclass's startRefresh. The subclass reports
 * completion through endRefresh, which hides the loading UI and, for full reloads from the
 * network, stamps mLastRefreshTime. That timestamp, compared against mValidTime, decides whether
 * becoming visible triggers a reload or only shows the tip helper. The timestamp is also saved in
 * and restored from the instance-state Bundle.
 */
package com.duowan.biz.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.duowan.ark.ArkProperties;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.ArkView;
import com.duowan.ark.ui.BaseFragment;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.ToastUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import de.greenrobot.event.Subscribe;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

import app.core.RefreshTipController;
import app.core.SystemActivityLauncher;

/**
 * T is the concrete pull-to-refresh widget wrapped by mPullView; subclasses supply startRefresh,
 * and the loading frame and pull indicator stay shown until endRefresh or noNetwork hides them.
 */
public abstract class PullFragment<T extends PullToRefreshBase> extends BaseFragment implements FrameAnimationView.IFrameViewVisibleListener {

    public static String TAG = "PullFragment";
    public static final String TAG_TRACE_MISSING = "traceMissing";

    /**
     * ReplaceAll is a full reload and is the only type that updates the freshness timestamp;
     * LoadMore appends and leaves it untouched.
     */
    public static enum RefreshType {
        ReplaceAll,
        LoadMore,
    }

    public ArkView<T> mPullView;

    public ArkView<Button> mNoNetwork;

    public ArkView<View> mLoading;

    /**
     * Stays null unless a subclass overrides createTipsHintHelper, so every use below checks for
     * null first.
     */
    public RefreshTipController mTipsHintHelper;


    /**
     * 在有效期内，不会刷新
     */
    public long mValidTime = TimeUnit.MINUTES.toMillis(1);

    /**
     * Millis of the last successful ReplaceAll from the network; 0 means never, so the first
     * visibility check always finds the content stale.
     */
    public long mLastRefreshTime = 0;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Binding runs first because the loading checks below and initView rely on mPullView and
        // mLoading; initView dereferences mPullView.get() without a check.
        tryInitialView();

        // The loading animation is inflated now unless a subclass defers it via
        // delayInflateLoadingAnimation.
        if (!delayInflateLoadingAnimation() && isLoadingExist() && mLoading.get() instanceof LoadingView) {
            ((LoadingView) mLoading.get()).inflateAnimationView();
        }

        if (isLoadingExist() && mLoading.get() instanceof LoadingView) {
            ((LoadingView) mLoading.get()).setFrameViewVisibleListener(this);
        }

        mTipsHintHelper = createTipsHintHelper(view);

        // The timestamp is reset before restore, so a saved value wins and a fresh view without
        // saved state counts as stale.
        setLastRefreshTime(0);
        initView();
        if (savedInstanceState != null) {
            restoreSaveInstance(savedInstanceState);
        }

        super.onViewCreated(view, savedInstanceState);
    }

    public boolean delayInflateLoadingAnimation() {
        return false;
    }


    /**
     * 子类可以复写该方法，初始化一些定制的View
     */
    public void tryInitialView() {
        // Each view is bound only if a subclass has not already set it and its id exists in the
        // layout, so layouts may omit the loading frame or retry button.
        if (mPullView == null && findViewById(R.id.biz_ui_ptr_scrollview) != null) {
            mPullView = new ArkView<T>(getActivity(), R.id.biz_ui_ptr_scrollview);
        }

        if (mLoading == null && findViewById(R.id.biz_ui_pull_view_frame_view) != null) {
            mLoading = new ArkView<View>(getActivity(), R.id.biz_ui_pull_view_frame_view);
        }

        if (mNoNetwork == null && findViewById(R.id.biz_ui_pull_view_retry_button) != null) {
            mNoNetwork = new ArkView<Button>(getActivity(), R.id.biz_ui_pull_view_retry_button);
        }
    }

    private void initView() {
        if (isNoNetworkExist()) {
            // The retry button opens the Wi-Fi settings screen; it does not start a refresh
            // itself.
            mNoNetwork.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SystemActivityLauncher.openWifiSettings(getActivity());
                }
            });
        }

        mPullView.get().setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                // Pull callbacks post the refresh to the main thread, because refresh touches
                // views and shows toasts.
                BaseApp.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        refresh(getPullDownRefreshType());
                    }
                });
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                BaseApp.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        refresh(getPullUpRefreshType());
                    }
                });
            }
        });
    }

    public void refresh() {
        refresh(RefreshType.ReplaceAll);
    }

    public void refresh(RefreshType type) {
        // Subclasses that can load without the network return false from
        // needCheckNetworkBeforeRefresh; otherwise an offline request ends in noNetwork instead of
        // startRefresh.
        if (ArkUtils.networkAvailable() || !needCheckNetworkBeforeRefresh()) {
            realRefresh(type);
        } else {
            noNetwork();
        }
    }

    public boolean isRefreshDataFromNet() {
        return true;
    }

    public RefreshType getPullDownRefreshType() {
        return RefreshType.ReplaceAll;
    }

    public RefreshType getPullUpRefreshType() {
        return RefreshType.LoadMore;
    }

    public RefreshTipController createTipsHintHelper(View contentView) {
        return null;
    }

    public RefreshTipController getTipsHintHelper() {
        return mTipsHintHelper;
    }

    public void setCurrentMode(PullToRefreshBase.Mode mode) {
        if (mPullView != null && mPullView.get() != null) {
            mPullView.get().setCurrentMode(mode);
        }
    }

    public void setMode(PullToRefreshBase.Mode mode) {
        if (mPullView != null && mPullView.get() != null) {
            mPullView.get().setMode(mode);
        }
    }

    /**
     * On becoming visible, a stale screen reloads fully; a fresh screen only asks the tip helper
     * to show its hint.
     */
    public void refreshOnVisibleToUser() {
        if (mPullView != null && ArkValue.debuggable()) {
            KLog.debug(TAG_TRACE_MISSING, getClass().getName() + " PullFragment refreshOnVisibleToUser " + mPullView.getVisibility());
        }
        if (needRefreshOnVisibleToUser()) {
            if (mPullView != null && ArkValue.debuggable()) {
                KLog.debug(TAG_TRACE_MISSING, "PullFragment refreshOnVisibleToUser A " + mPullView.getVisibility());
            }
            realRefreshOnVisibleToUser();
        } else {
            if (mPullView != null && ArkValue.debuggable()) {
                KLog.debug(TAG_TRACE_MISSING, "PullFragment refreshOnVisibleToUser B " + mPullView.getVisibility());
            }
            if (mTipsHintHelper != null) {
                if (mPullView != null && ArkValue.debuggable()) {
                    KLog.debug(TAG_TRACE_MISSING, "PullFragment refreshOnVisibleToUser C " + mPullView.getVisibility());
                }
                mTipsHintHelper.tryShow();
            }
        }
    }

    /**
     * 可见时，需要刷新内容的情况
     */
    public boolean needRefreshOnVisibleToUser() {
        if (mPullView != null && ArkValue.debuggable()) {
            KLog.debug(TAG_TRACE_MISSING, getClass().getName() + " PullFragment needRefreshOnVisibleToUser " + mPullView.getVisibility());
        }
        // Example with mValidTime 60000: last refresh at 100000 and now 150000 gives 50000, which
        // is not greater, so no reload; at 160001 the difference passes 60000 and a reload runs.
        // Exact equality does not reload.
        return System.currentTimeMillis() - getLastRefreshTime() > mValidTime;
    }

    public void realRefreshOnVisibleToUser() {
        if (mPullView != null && ArkValue.debuggable()) {
            KLog.debug(TAG_TRACE_MISSING, getClass().getName() + " PullFragment realRefreshOnVisibleToUser " + mPullView.getVisibility());
        }
        refresh(RefreshType.ReplaceAll);
    }

    public void refreshWithLoading() {
        // Puts the pull indicator into its refreshing state programmatically; unlike realRefresh,
        // it does not itself show the loading frame or schedule the tip.
        if (mPullView.get() != null) {
            mPullView.get().setRefreshing();
        }
    }

    /**
     * Skips the network check. Loading is shown first, the tip timer is rescheduled, and only then
     * does the subclass start loading, so the UI is in its loading state before any result can
     * arrive.
     */
    public void realRefresh(RefreshType type) {
        if (mPullView != null && ArkValue.debuggable()) {
            KLog.debug(TAG_TRACE_MISSING, getClass().getName() + " PullFragment realRefresh " + mPullView.getVisibility());
        }
        showLoadingIfNecessary();
        refreshTipsHintTime();
        startRefresh(type);
    }

    public boolean needCheckNetworkBeforeRefresh() {
        return true;
    }

    public void endRefresh(RefreshType type) {
        // Only a ReplaceAll from the network pushes back the freshness window, so paging with
        // LoadMore never delays the next reload on visibility. The flag passed to hideLoading
        // tells the pull widget whether the refresh succeeded.
        if (type == RefreshType.ReplaceAll) {
            if (isRefreshDataFromNet()) {
                setLastRefreshTime(System.currentTimeMillis());
            }
            hideLoading(true);
        } else {
            hideLoading(false);
        }
    }

    /**
     * Hides the loading UI with a failure flag and leaves mLastRefreshTime unchanged, so the
     * screen still counts as stale the next time it becomes visible.
     */
    public void noNetwork() {
        ToastUtil.showToastResId(R.string.biz_no_network);
        hideLoading(false);
    }

    public boolean needRefreshWhenNetworkAvailable() {
        return true;
    }

    /**
     * Handles network availability changes posted on the event bus; a lost connection does nothing
     * here.
     */
    @Subscribe
    public void onNetworkStatusChanged(ArkProperties.NetworkAvailableSet<Boolean> event) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG_TRACE_MISSING, getClass().getName() + " PullFragment onNetworkStatusChanged ");
        }
        boolean isAvailable = event.newValue;
        if (isAvailable) {
            if (mPullView != null && ArkValue.debuggable()) {
                KLog.debug(TAG_TRACE_MISSING, getClass().getName() + " PullFragment onNetworkStatusChanged A " + mPullView.getVisibility());
            }
            // The pull view is revealed, and the retry and loading views hidden, unless the
            // loading frame is currently showing.
            if (!isLoadingExist() || mLoading.getVisibility() != View.VISIBLE) {
                if (mPullView != null && ArkValue.debuggable()) {
                    KLog.debug(TAG_TRACE_MISSING, getClass().getName() + "PullFragment onNetworkStatusChanged B " + mPullView.getVisibility());
                }
                showPullView();
            }
        }

        // Runs after showPullView, so when the pull view became visible above,
        // showLoadingIfNecessary inside realRefresh will not cover it with the loading frame.
        if (isAvailable && needRefreshWhenNetworkAvailable()) {
            if (mPullView != null && ArkValue.debuggable()) {
                KLog.debug(TAG_TRACE_MISSING, getClass().getName() + " PullFragment onNetworkStatusChanged C " + mPullView.getVisibility());
            }
            realRefresh(RefreshType.ReplaceAll);
        }
    }

    public abstract void startRefresh(RefreshType type);


    @Override
    public void onDestroy() {
        // Cancels any tip scheduled by refreshTipsHintTime so it cannot fire after the fragment is
        // gone.
        if (mTipsHintHelper != null) {
            mTipsHintHelper.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches this fragment as the frame listener that onViewCreated registered, so the
        // loading view no longer calls back into it after the view is destroyed.
        if (isLoadingExist() && mLoading.get() instanceof LoadingView) {
            ((LoadingView) mLoading.get()).detachFrameViewVisibleListener();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fragment that resumes while hidden, for example in an off-screen pager page, keeps its
        // loading animation paused until onVisibleToUser restarts it.
        if (!isVisibleToUser()) {
            pauseAnimWhenInVisible();
        }
    }

    private boolean isLoadingExist() {
        return mLoading != null && mLoading.get() != null;
    }


    private boolean isNoNetworkExist() {
        return mNoNetwork != null && mNoNetwork.get() != null;
    }

    public boolean isRefreshing() {
        if (mPullView != null && ArkValue.debuggable()) {
            KLog.debug(TAG_TRACE_MISSING, getClass().getName() + " PullFragment isRefreshing " + mPullView.getVisibility());
        }
        // Counts as refreshing if either the full-screen loading frame is visible or the pull
        // indicator is spinning.
        return (isLoadingExist() && mLoading.getVisibility() == View.VISIBLE)
                || (mPullView != null && mPullView.get() != null && mPullView.get().isRefreshing());
    }


    public boolean isPullViewVisible() {
        if (mPullView != null) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG_TRACE_MISSING, getClass().getName() + " isPullViewVisible: " + (mPullView.getVisibility() == View.VISIBLE));
            }
            return mPullView.getVisibility() == View.VISIBLE;
        } else {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG_TRACE_MISSING, getClass().getName() + " isPullViewVisible: " + false + ", null");
            }
            return false;
        }
    }

    public void showLoading() {
        if (mPullView != null && ArkValue.debuggable()) {
            KLog.debug(TAG_TRACE_MISSING, getClass().getName() + " PullFragment showLoading " + mPullView.getVisibility());
        }
        // Swaps content for the loading frame; the pull view becomes INVISIBLE rather than GONE so
        // its layout space is kept.
        if (isLoadingExist() && mLoading.getVisibility() != View.VISIBLE) {
            mLoading.setVisibility(View.VISIBLE);
            mPullView.setVisibility(View.INVISIBLE);
        }
    }

    public void startAnimation() {
        if (isLoadingExist() && mLoading.getVisibility() == View.VISIBLE && mLoading.get() instanceof LoadingView) {
            ((LoadingView) mLoading.get()).setAnimationVisible(true);
        }
    }

    public void startAnimationWhileSliding() {
        if (isLoadingExist() && mLoading.getVisibility() == View.VISIBLE && mLoading.get() instanceof LoadingView) {
            ((LoadingView) mLoading.get()).setAnimationVisibleWhileSlide(true);
        }
    }

    public void pauseAnimWhenInVisible() {
        if (isLoadingExist() && mLoading.get() instanceof LoadingView) {
            ((LoadingView) mLoading.get()).setAnimationVisible(false);
        }
    }

    public void showLoadingIfNecessary() {
        if (mPullView != null && ArkValue.debuggable()) {
            KLog.debug(TAG_TRACE_MISSING, getClass().getName() + " PullFragment showLoadingIfNecessary " + mPullView.getVisibility());
        }
        if(ArkValue.debuggable()) {
            KLog.debug(TAG, "showLoading is run!");
        }
        // The loading frame covers the screen only while the pull view is not yet visible,
        // typically on first load; once content is shown, the pull indicator alone reflects
        // progress.
        if (!isPullViewVisible() && isLoadingExist()) {
            mLoading.setVisibility(View.VISIBLE);
            if(ArkValue.debuggable()) {
                KLog.debug(TAG_TRACE_MISSING, getClass().getName() + " PullFragment showLoadingIfNecessary setPullView INVISIBLE " + mPullView.getVisibility());
            }
            mPullView.setVisibility(View.INVISIBLE);
            KLog.warn(TAG, "mLoading.setVisibility(View.VISIBLE) " + mPullView.getVisibility());
        }
    }

    public void showPullView() {
        if(ArkValue.debuggable()) {
            KLog.debug(TAG_TRACE_MISSING, getClass().getName() + " PullFragment showPullView " + mPullView.getVisibility());
        }
        // Makes the content visible and hides the retry button and loading frame when they exist.
        mPullView.setVisibility(View.VISIBLE);
        if (isNoNetworkExist()) {
            mNoNetwork.setVisibility(View.GONE);
        }
        if (isLoadingExist()) {
            mLoading.setVisibility(View.GONE);
        }
        if(ArkValue.debuggable()) {
            KLog.debug(TAG_TRACE_MISSING, getClass().getName() + " PullFragment showPullView over " + mPullView.getVisibility());
        }
    }

    public void hidePullView() {
        mPullView.setVisibility(View.GONE);
    }

    /**
     * The freshness window in millis, one minute by default; setValidTime changes it for later
     * visibility checks.
     */
    public long getValidTime() {
        return mValidTime;
    }

    @Override
    public void onInVisibleToUser() {
        super.onInVisibleToUser();
        if (mPullView != null && ArkValue.debuggable()) {
            KLog.debug(TAG_TRACE_MISSING, getClass().getName() + " PullFragment onInvisibleToUser " + mPullView.getVisibility());
        }
        // Stops the loading animation while hidden; onVisibleToUser restarts it through
        // startAnimation.
        if (isLoadingExist() && mLoading.get() instanceof LoadingView) {
            ((LoadingView) mLoading.get()).setAnimationVisible(false);
        }
    }

    @Override
    public void onVisibleToUser() {
        if (mPullView != null && ArkValue.debuggable()) {
            KLog.debug(TAG_TRACE_MISSING, getClass().getName() + " PullFragment onVisibleToUser start " + mPullView.getVisibility());
        }
        super.onVisibleToUser();
        if (mPullView != null && ArkValue.debuggable()) {
            KLog.debug(TAG_TRACE_MISSING, getClass().getName() + " PullFragment onVisibleToUser " + mPullView.getVisibility());
        }
        // The animation resumes before the refresh decision, so a loading frame that is already
        // showing animates even when no reload follows.
        startAnimation();
        refreshOnVisibleToUser();
        if (mPullView != null && ArkValue.debuggable()) {
            KLog.debug(TAG_TRACE_MISSING, getClass().getName() + " PullFragment onVisibleToUser end" + mPullView.getVisibility());
        }

    }

    public void setValidTime(long validTime) {
        mValidTime = validTime;
    }

    public long getLastRefreshTime() {
        return mLastRefreshTime;
    }

    public void setLastRefreshTime(long time) {
        mLastRefreshTime = time;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under getLastRefreshTimeKey; restoreSaveInstance reads the same key, and
        // Bundle.getLong returns 0 when it is absent, which again counts as stale.
        outState.putLong(getLastRefreshTimeKey(), mLastRefreshTime);
    }

    public void restoreSaveInstance(@NotNull Bundle savedInstanceState) {
        mLastRefreshTime = savedInstanceState.getLong(getLastRefreshTimeKey());
    }

    public String getLastRefreshTimeKey() {
        // The key is the subclass's simple name; subclasses override this to save under a
        // different key.
        return getClass().getSimpleName();
    }

    public void refreshTipsHintTime() {
        if (mTipsHintHelper != null) {
            // Reschedules the tip on every realRefresh, so the hint timing restarts with each
            // load.
            mTipsHintHelper.scheduleShow();
        }
    }

    /**
     * Hides the loading frame, then completes the pull indicator only if it is actually
     * refreshing, forwarding the success flag to onRefreshComplete.
     */
    public void hideLoading(final boolean refreshSuccess) {
        if (isLoadingExist()) {
            mLoading.setVisibility(View.GONE);
        }
        if (mPullView != null) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG_TRACE_MISSING, getClass().getName() + " PullFragment hideLoading " + mPullView.getVisibility());
            }
            PullToRefreshBase pullView = mPullView.get();
            if (pullView != null && pullView.isRefreshing()) {
                pullView.onRefreshComplete(refreshSuccess);
            }
        }
    }
}

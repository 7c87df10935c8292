/*
 * Base fragment that ties a pull-to-refresh widget, an optional loading view and an optional
 * no-network button into one refresh cycle. Pull gestures, network-available events and becoming
 * visible to the user all lead to refresh or realRefresh. realRefresh shows loading, schedules the
 * tip controller and hands the fetch to the subclass's startRefresh. The subclass later calls
 * endRefresh, which hides loading, completes the pull gesture and, for a full replace, stamps
 * mLastRefreshTime. That timestamp survives instance-state saving and, compared with mValidTime,
 * decides whether the next visibility triggers a fetch or only shows the tip.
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
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.ToastUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import de.greenrobot.event.Subscribe;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

import app.core.SystemActivityLauncher;
import app.core.RefreshTipController;

/**
 * T is the concrete pull-to-refresh widget type. This fragment registers itself as the frame-view
 * visibility listener of the loading view in onViewCreated and removes itself in onDestroyView.
 */
public abstract class PullFragmentV4<T extends PullToRefreshBase> extends BaseFragmentV4 implements FrameAnimationView.IFrameViewVisibleListener {
    /**
     * Log tag for the visibility-tracing debug output; every such log is gated by
     * ArkValue.debuggable().
     */
    public static final String TAG_TRACE_MISSING = "traceMissing";
    /**
     * Filled by tryInitialView from the layout unless a subclass has already assigned it.
     * initView, showPullView and hidePullView use it without a null check, so the layout must
     * provide it.
     */
    public ArkView<T> mPullView;
    /**
     * Optional; every use goes through isLoadingExist first, so a layout without the loading view
     * still works.
     */
    public ArkView<View> mLoading;
    /**
     * Optional; every use goes through isNoNetworkExist first.
     */
    public ArkView<Button> mNoNetwork;
    /**
     * Set from createTipsHintHelper, which returns null by default; every use is null-checked, so
     * null simply disables tips.
     */
    public RefreshTipController mTipsHintHelper;
    /**
     * Milliseconds that must pass since mLastRefreshTime before becoming visible triggers a new
     * fetch; the default is 60000.
     */
    public long mValidTime = TimeUnit.MINUTES.toMillis(1); //两次请求有效时间间隔
    /**
     * Zero makes the next needRefreshOnVisibleToUser return true, because the elapsed time then
     * equals the current epoch time.
     */
    public long mLastRefreshTime = 0; //上次刷新的时间
    public static String TAG = "PullFragmentV4";

    /**
     * 以上时间过了重新拉取数据
     */
    public void setValidTime(long second) {
        // Stored unchanged and compared by needRefreshOnVisibleToUser against a difference of
        // System.currentTimeMillis values.
        mValidTime = second;
    }

    public long getValidTime() {
        return mValidTime;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs first because the checks below and initView read the view wrappers; fields a
        // subclass set beforehand are kept.
        tryInitialView();

        // Inflates the loading animation now unless a subclass defers it through
        // delayInflateLoadingAnimation.
        if (!this.delayInflateLoadingAnimation() && isLoadingExist() && mLoading.get() instanceof LoadingView) {
            ((LoadingView) mLoading.get()).inflateAnimationView();
        }

        if (isLoadingExist() && mLoading.get() instanceof LoadingView) {
            ((LoadingView) mLoading.get()).setFrameViewVisibleListener(this);
        }

        // Subclasses supply the controller here; the default is null.
        mTipsHintHelper = createTipsHintHelper(view);

        // Reset happens before restoreSaveInstance, so a saved timestamp overrides it; on a fresh
        // start the zero forces a refresh on first visibility.
        setLastRefreshTime(0);// 还原Time
        initView();

        if (savedInstanceState != null) {
            this.restoreSaveInstance(savedInstanceState);
        }
        // Super runs last, after views, listeners and restored state are in place.
        super.onViewCreated(view, savedInstanceState);
    }

    public RefreshTipController createTipsHintHelper(View view) {
        return null;
    }

    public boolean delayInflateLoadingAnimation() {
        return false;
    }

    @Override
    public void onSaveInstanceState(Bundle state) {
        super.onSaveInstanceState(state);
        // 保存一些变量值
        state.putLong(this.getLastRefreshTimeKey(), mLastRefreshTime);
    }

    /**
     * getLong returns 0 when the key is missing, which again forces a refresh on visibility.
     */
    public void restoreSaveInstance(@NotNull Bundle savedInstanceState) {
        mLastRefreshTime = savedInstanceState.getLong(this.getLastRefreshTimeKey());
    }

    /**
     * 用来保存上次刷新时间值的key，默认是当前类名，如果可能导致重复可以选择其他的
     */
    public String getLastRefreshTimeKey() {
        // For example, a subclass named NewsFragment stores its time under "NewsFragment".
        return this.getClass().getSimpleName();
    }

    private void initView() {
        if (isNoNetworkExist()) {
            // Tapping the no-network view opens the system Wi-Fi settings.
            mNoNetwork.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SystemActivityLauncher.openWifiSettings(PullFragmentV4.this.getActivity());
                }
            });
        }

        // Both gestures post the refresh onto the main thread. A pull-down uses
        // getPullDownRefreshType (ReplaceAll by default); a pull-up uses getPullUpRefreshType
        // (LoadMore by default).
        mPullView.get().setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
                                                 @Override
                                                 public void onPullDownToRefresh(PullToRefreshBase pullToRefreshBase) {
                                                     BaseApp.runOnMainThread(new Runnable() {
                                                         @Override
                                                         public void run() {
                                                             refresh(getPullDownRefreshType());
                                                         }
                                                     });
                                                 }

                                                 @Override
                                                 public void onPullUpToRefresh(PullToRefreshBase pullToRefreshBase) {
                                                     BaseApp.runOnMainThread(new Runnable() {
                                                         @Override
                                                         public void run() {
                                                             refresh(getPullUpRefreshType());
                                                         }
                                                     });
                                                 }
                                             }
        );
    }

    private boolean isLoadingExist() {
        // Both the wrapper and the view it wraps must be non-null.
        return mLoading != null && mLoading.get() != null;
    }

    private boolean isNoNetworkExist() {
        return mNoNetwork != null && mNoNetwork.get() != null;
    }

    public PullFragment.RefreshType getPullDownRefreshType() {
        return PullFragment.RefreshType.ReplaceAll;
    }

    public PullFragment.RefreshType getPullUpRefreshType() {
        return PullFragment.RefreshType.LoadMore;
    }

    /**
     * Starts the subclass's data load; endRefresh afterwards clears the loading view and the pull
     * indicator.
     */
    public abstract void startRefresh(PullFragment.RefreshType type);

    @Override
    public void onDestroy() {
        if (mTipsHintHelper != null) {
            // Cancels tips scheduled through scheduleShow so they don't fire after destruction.
            mTipsHintHelper.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (isLoadingExist()) {
            if (mLoading.get() instanceof LoadingView) {
                ((LoadingView) mLoading.get()).detachFrameViewVisibleListener();
            }
        }
    }

    @Override
    public void onInVisibleToUser() {
        super.onInVisibleToUser();
        if (mPullView != null && ArkValue.debuggable()) {
            KLog.debug(TAG_TRACE_MISSING, getClass().getName() + " PullFragmentV4 onInvisibleToUser " + mPullView.getVisibility());
        }
        // Stops the loading animation while the fragment is hidden.
        if (isLoadingExist()) {
            if (mLoading.get() instanceof LoadingView) {
                ((LoadingView) mLoading.get()).setAnimationVisible(false);
            }
        }
    }

    /**
     * Skips the network check. Order: show loading if needed, schedule the tip, then start the
     * fetch.
     */
    public void realRefresh(PullFragment.RefreshType type) {
        if (mPullView != null && ArkValue.debuggable()) {
            KLog.debug(TAG_TRACE_MISSING, getClass().getName() + " PullFragmentV4 realRefresh " + mPullView.getVisibility());
        }
        showLoadingIfNecessary();
        refreshTipsHintTime();
        startRefresh(type);
    }

    /**
     * Hook; returning false lets refresh go straight to realRefresh even when offline.
     */
    public boolean needCheckNetworkBeforeRefresh() {
        return true;
    }

    public void refreshWithLoading() {
        // Putting the widget into its refreshing state shows the pull header. The wrapped view may
        // be null, but mPullView itself must be set.
        if (mPullView.get() != null) {
            mPullView.get().setRefreshing();
        }
    }

    public void refresh(PullFragment.RefreshType type) {
        // Example: offline with the default hook gives a toast and hideLoading(false); offline
        // with the hook returning false still calls realRefresh.
        if (!ArkUtils.networkAvailable() && needCheckNetworkBeforeRefresh()) {
            noNetwork();
        } else {
            realRefresh(type);
        }
    }

    /**
     * Called from onResume when the fragment is resumed but not visible to the user.
     */
    public void pauseAnimWhenInVisible() {
        if (isLoadingExist()) {
            if (mLoading.get() instanceof LoadingView) {
                ((LoadingView) mLoading.get()).setAnimationVisible(false);
            }
        }
    }

    public void startAnimation() {
        // Resumes the animation only if the loading view is currently shown.
        if (isLoadingExist() && mLoading.getVisibility() == View.VISIBLE) {
            if (mLoading.get() instanceof LoadingView) {
                ((LoadingView) mLoading.get()).setAnimationVisible(true);
            }
        }
    }

    public void startAnimationWhileSliding() {
        // Same check as startAnimation, but uses the slide-specific visibility call.
        if (isLoadingExist() && mLoading.getVisibility() == View.VISIBLE) {
            if (mLoading.get() instanceof LoadingView) {
                ((LoadingView) mLoading.get()).setAnimationVisibleWhileSlide(true);
            }
        }
    }

    @Subscribe
    public void onNetworkStatusChanged(ArkProperties.NetworkAvailableSet<Boolean> event) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG_TRACE_MISSING, getClass().getName() + " PullFragmentV4 onNetworkStatusChanged ");
        }
        // Received through the event bus. An unavailable event does nothing beyond logging.
        boolean isAvailable = event.newValue;
        if (isAvailable) {
            if (mPullView != null && ArkValue.debuggable()) {
                KLog.debug(TAG_TRACE_MISSING, getClass().getName() + " PullFragmentV4 onNetworkStatusChanged A " + mPullView.getVisibility());
            }
            // If loading is already showing, it stays for the refresh below; otherwise the pull
            // view is revealed and the no-network and loading views are hidden.
            if (!isLoadingExist() || mLoading.getVisibility() != View.VISIBLE) {
                if (mPullView != null && ArkValue.debuggable()) {
                    KLog.debug(TAG_TRACE_MISSING, getClass().getName() + "PullFragmentV4 onNetworkStatusChanged B " + mPullView.getVisibility());
                }
                showPullView();
            }
        }

        if (isAvailable && needRefreshWhenNetworkAvailable()) {
            if (mPullView != null && ArkValue.debuggable()) {
                KLog.debug(TAG_TRACE_MISSING, getClass().getName() + " PullFragmentV4 onNetworkStatusChanged C " + mPullView.getVisibility());
            }
            // Calls realRefresh directly, because the event already reports the network as
            // available.
            realRefresh(PullFragment.RefreshType.ReplaceAll);
        }
    }

    public boolean needRefreshWhenNetworkAvailable() {
        return true;
    }

    public void refresh() {
        refresh(PullFragment.RefreshType.ReplaceAll);
    }

    /**
     * 初始化pullView、loading和莫得网络views
     * 需要在Fragment.onViewCreated(View view, Bundle savedInstanceState)执行前初始化
     */
    public void tryInitialView() {
        // Each wrapper is created only when its field is still null and the layout contains the
        // matching id.
        if (mPullView == null && findViewById(R.id.frame_animation_view_pull_view) != null) {
            mPullView = new ArkView(getActivity(), R.id.frame_animation_view_pull_view);
        }
        if (mLoading == null && findViewById(R.id.loading_view_frame_view) != null) {
            mLoading = new ArkView(getActivity(), R.id.loading_view_frame_view);
        }
        if (mNoNetwork == null && findViewById(R.id.no_network) != null) {
            mNoNetwork = new ArkView(getActivity(), R.id.no_network);
        }
    }

    public void showLoading() {
        if (mPullView != null && ArkValue.debuggable()) {
            KLog.debug(TAG_TRACE_MISSING, getClass().getName() + " PullFragmentV4 showLoading " + mPullView.getVisibility());
        }
        // Toggles only when loading is not already visible. The pull view becomes INVISIBLE,
        // keeping its space, rather than GONE.
        if (isLoadingExist() && mLoading.getVisibility() != View.VISIBLE) {
            mLoading.setVisibility(View.VISIBLE);
            mPullView.setVisibility(View.INVISIBLE);
        }
    }

    public boolean isPullViewVisible() {
        if (mPullView != null) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG_TRACE_MISSING, getClass().getName() + " isPullViewVisible: " + (mPullView.getVisibility() == View.VISIBLE));
            }
            return mPullView.getVisibility() == View.VISIBLE;
        }
        if (ArkValue.debuggable()) {
            KLog.debug(TAG_TRACE_MISSING, getClass().getName() + " isPullViewVisible: false, null");
        }
        return false;
    }

    public void showLoadingIfNecessary() {
        if (mPullView != null && ArkValue.debuggable()) {
            KLog.debug(TAG_TRACE_MISSING, getClass().getName() + " PullFragmentV4 showLoadingIfNecessary " + mPullView.getVisibility());
        }
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "showLoading is run!");
        }
        // Loading covers the pull view only when the pull view is not showing. A visible list
        // during a pull refresh keeps its content, while a first load swaps in the loading view.
        if (!isPullViewVisible() && isLoadingExist()) {
            mLoading.setVisibility(View.VISIBLE);
            if (ArkValue.debuggable()) {
                KLog.debug(TAG_TRACE_MISSING, getClass().getName() + " PullFragmentV4 showLoadingIfNecessary setPullView INVISIBLE " + mPullView.getVisibility());
            }
            mPullView.setVisibility(View.INVISIBLE);
            KLog.warn(TAG, "mLoading.setVisibility(View.VISIBLE) " + mPullView.getVisibility());
        }
    }

    public void hidePullView() {
        // GONE removes the pull view from layout, unlike the INVISIBLE used while loading.
        mPullView.setVisibility(View.GONE);
    }

    /**
     * The loading view is hidden even when mPullView is null. The widget's refresh is completed
     * only if it is actually refreshing, passing success through.
     */
    public void hideLoading(boolean success) {
        if (isLoadingExist()) {
            mLoading.setVisibility(View.GONE);
        }
        if (mPullView == null) {
            return;
        }
        if (ArkValue.debuggable()) {
            KLog.debug(TAG_TRACE_MISSING, getClass().getName() + " PullFragmentV4 hideLoading " + mPullView.getVisibility());
        }
        T pullView = mPullView.get();

        if (pullView != null && pullView.isRefreshing()) {
            pullView.onRefreshComplete(success);
        }
    }

    public void noNetwork() {
        ToastUtil.showToastResId(R.string.no_network);
        // Passing false marks the pull gesture, if one is running, as unsuccessful.
        hideLoading(false);
    }

    public void endRefresh(PullFragment.RefreshType type) {
        // Only a ReplaceAll that loaded from the network stamps the time. Example: ending at time
        // t with the default 60000 means becoming visible before t+60000 shows the tip instead of
        // refetching. LoadMore always completes with false.
        if (type == PullFragment.RefreshType.ReplaceAll) {
            if (isRefreshDataFromNet()) {
                this.setLastRefreshTime(System.currentTimeMillis());
            }
            hideLoading(true);
        } else {
            hideLoading(false);
        }
    }

    /**
     * Hook; returning false, for example for cached data, leaves mLastRefreshTime untouched.
     */
    public boolean isRefreshDataFromNet() {
        return true;
    }

    public void showPullView() {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG_TRACE_MISSING, getClass().getName() + " PullFragmentV4 showPullView " + mPullView.getVisibility());
        }
        // Shows the content and hides whichever of the no-network and loading views exist.
        mPullView.setVisibility(View.VISIBLE);
        if (isNoNetworkExist()) {
            mNoNetwork.setVisibility(View.GONE);
        }
        if (isLoadingExist()) {
            mLoading.setVisibility(View.GONE);
        }
        if (ArkValue.debuggable()) {
            KLog.debug(TAG_TRACE_MISSING, getClass().getName() + " PullFragmentV4 showPullView over " + mPullView.getVisibility());
        }
    }

    public void setCurrentMode(PullToRefreshBase.Mode mode) {
        // Does nothing when the widget is absent, so it can be called before views exist.
        if (mPullView != null && mPullView.get() != null) {
            mPullView.get().setCurrentMode(mode);
        }
    }

    public void setMode(PullToRefreshBase.Mode mode) {
        if (mPullView != null && mPullView.get() != null) {
            mPullView.get().setMode(mode);
        }
    }

    public boolean isRefreshing() {
        if (mPullView != null && ArkValue.debuggable()) {
            KLog.debug(TAG_TRACE_MISSING, getClass().getName() + " PullFragmentV4 isRefreshing " + mPullView.getVisibility());
        }
        // Since && binds tighter than ||, this reads: loading visible OR (pull view exists AND its
        // widget exists AND the widget is refreshing).
        return (isLoadingExist() && mLoading.getVisibility() == View.VISIBLE) ||
                (mPullView != null)
                && mPullView.get() != null
                && mPullView.get().isRefreshing();
    }

    @Override
    public void onVisibleToUser() {
        if (mPullView != null && ArkValue.debuggable()) {
            KLog.debug(TAG_TRACE_MISSING, getClass().getName() + " PullFragmentV4 onVisibleToUser start " + mPullView.getVisibility());
        }
        // Super runs first, then the animation resumes, then the staleness check decides whether
        // to fetch.
        super.onVisibleToUser();
        if (mPullView != null && ArkValue.debuggable()) {
            KLog.debug(TAG_TRACE_MISSING, getClass().getName() + " PullFragmentV4 onVisibleToUser " + mPullView.getVisibility());
        }
        this.startAnimation();
        this.refreshOnVisibleToUser();
        if (mPullView != null && ArkValue.debuggable()) {
            KLog.debug(TAG_TRACE_MISSING, getClass().getName() + " PullFragmentV4 onVisibleToUser end" + mPullView.getVisibility());
        }
    }

    /**
     * 是否需要调用实际刷新操作
     */
    public boolean needRefreshOnVisibleToUser() {
        if (mPullView != null && ArkValue.debuggable()) {
            KLog.debug(TAG_TRACE_MISSING, getClass().getName() + " PullFragmentV4 needRefreshOnVisibleToUser " + mPullView.getVisibility());
        }
        // Example: with last time 0 the difference is huge, giving true; with a refresh 30000 ms
        // ago and the default 60000, it gives false.
        return System.currentTimeMillis() - this.getLastRefreshTime() > mValidTime;
    }

    /**
     * 真实刷新操作
     */
    public void realRefreshOnVisibleToUser() {
        if (mPullView != null && ArkValue.debuggable()) {
            KLog.debug(TAG_TRACE_MISSING, getClass().getName() + " PullFragmentV4 realRefreshOnVisibleToUser " + mPullView.getVisibility());
        }
        // Uses refresh, so the network check still applies.
        this.refresh(PullFragment.RefreshType.ReplaceAll);
    }

    /**
     * 刷新操作
     */
    public void refreshOnVisibleToUser() {
        if (mPullView != null && ArkValue.debuggable()) {
            KLog.debug(TAG_TRACE_MISSING, getClass().getName() + " PullFragmentV4 refreshOnVisibleToUser " + mPullView.getVisibility());
        }
        // A stale timestamp refetches; fresh data only asks the tip controller, if any, to show.
        if (this.needRefreshOnVisibleToUser()) {
            if (mPullView != null && ArkValue.debuggable()) {
                KLog.debug(TAG_TRACE_MISSING, "PullFragmentV4 refreshOnVisibleToUser A " + mPullView.getVisibility());
            }
            this.realRefreshOnVisibleToUser();
        } else {
            if (mPullView != null && ArkValue.debuggable()) {
                KLog.debug(TAG_TRACE_MISSING, "PullFragmentV4 refreshOnVisibleToUser B " + mPullView.getVisibility());
            }
            if (mTipsHintHelper != null) {
                if (mPullView != null && ArkValue.debuggable()) {
                    KLog.debug(TAG_TRACE_MISSING, "PullFragmentV4 refreshOnVisibleToUser C " + mPullView.getVisibility());
                }
                mTipsHintHelper.tryShow();
            }
        }
    }

    /**
     * 刷新提示相关的时间
     */
    public void refreshTipsHintTime() {
        if (mTipsHintHelper != null) {
            // Schedules the refresh tip each time a real refresh starts.
            mTipsHintHelper.scheduleShow();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumed but hidden, for example in a background page, so the loading animation is
        // paused.
        if (!isVisibleToUser()) {
            pauseAnimWhenInVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public RefreshTipController getTipsHintHelper() {
        return mTipsHintHelper;
    }

    /**
     * 设置最后刷新的时间，为0的时候永远会做一次实际刷新.
     */
    public void setLastRefreshTime(long lastRefreshTime) {
        mLastRefreshTime = lastRefreshTime;
    }

    public long getLastRefreshTime() {
        return mLastRefreshTime;
    }
}

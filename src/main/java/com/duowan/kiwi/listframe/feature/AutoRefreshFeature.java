/*
 * Decides when a list screen should reload itself and when to show a temporary refresh tip or a
 * GPS tip over it. The host's visibility callbacks (onVisibleToUser, onInVisibleToUser) and an
 * adapter data observer drive these decisions. The resulting requests go to the
 * AutoRefreshListener held in the AutoRefreshConfig. mLastRefreshTime, written by finishRefresh
 * and by the refresh check, is the shared clock for both the reload interval and the tip interval.
 * Tip views are inflated lazily into the root view group captured in onViewCreated, so the tip
 * methods must run after onViewCreated has received a non-null view. onDestroyView cancels pending
 * tip callbacks and detaches the observer.
 */
package com.duowan.kiwi.listframe.feature;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.listframe.R;
import com.duowan.kiwi.listframe.RefreshListener;
import com.duowan.kiwi.listframe.annotation.Feature;
import com.dallevex.mtp.utils.NetworkUtils;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.concurrent.TimeUnit;

import app.core.AutoRefreshConfig;
import app.core.CustomFeature;

@Feature
public class AutoRefreshFeature extends CustomFeature {
    public static final String TAG = "AutoRefreshFeature";

    public static final String REFRESH_TIME_KEY = "REFRESH_TIME_KEY";
    /**
     * The tip stays visible this long (3000 ms) before mHideTipsViewRunnable hides it.
     */
    public static final long DURATION_SHOW_TIPS = TimeUnit.SECONDS.toMillis(3);

    /**
     * Supplied through AutoRefreshConfig.getListener(); every refresh request in this class goes
     * through it and is skipped when it is null.
     */
    public interface AutoRefreshListener {

        /**
         * 刷新的监听
         */
        void autoRefresh(boolean isReverse);

        /**
         * 请求额外的数据
         */
        void requestAdditionalItems(int position, long duration);
    }

    /**
     * Notified when the refresh tip is made visible and when the default inflated tip is tapped.
     */
    public interface RefreshTipEventListener {
        void onRefreshTipShown();
        void onRefreshTipClicked();
    }

    /**
     * Notified each time the GPS tip is made visible and each time it is tapped.
     */
    public interface GpsTipEventListener {
        void onGpsTipShown();
        void onGpsTipClicked();
    }

    /**
     * Event payload received by onJumpToChannelPageOrVideoPage: the moment the user left the list
     * and the item position they left from.
     */
    public static class JumpEvent {

        public long jumpTime;
        public int jumpItemPosition;

        public JumpEvent(long jumpTime, int jumpItemPosition) {
            this.jumpTime = jumpTime;
            this.jumpItemPosition = jumpItemPosition;
        }
    }

    // 从频道页或视频页返回时，是否需要通过 AutoRefreshListener.requestAdditionalItems() 请求刷新
    public boolean mNeedRefreshWhenBackFromChannelPageOrVideoPage = false;
    public boolean mNeedRefreshOnVisibleToUser = true;
    public AutoRefreshConfig mAutoRefreshConfigBuilder;
    public View mRefreshTipView;
    public View mGpsTipView;
    public ViewGroup mRootGroup;
    /**
     * Set by the adapter observer and cleared on becoming invisible and by
     * requestPartRefreshIfNeed, so true means a full data-set change arrived after the list last
     * went invisible.
     */
    public boolean mDataSetChanged;
    /**
     * Wall-clock millis of the last accepted refresh; 0 means none yet, which
     * needRefreshOnVisibleToUser and needShowTipsHint both treat as a special case.
     */
    public long mLastRefreshTime;
    /**
     * Time of the last recorded jump away from the list; 0 means no jump is pending.
     */
    public long mJumpTime;
    public int mJumpItemPosition;
    /**
     * Only the whole-data-set onChanged callback is overridden, so range notifications such as
     * item inserts leave mDataSetChanged untouched.
     */
    public RecyclerView.AdapterDataObserver mAdapterDataObserver = new RecyclerView.AdapterDataObserver() {

        @Override
        public void onChanged() {
            super.onChanged();
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "onChanged");
            }
            // 数据发生改变了
            mDataSetChanged = true;
        }
    };
    public RefreshTipEventListener mRefreshTipEventListener;
    public GpsTipEventListener mGpsTipEventListener;

    public AutoRefreshFeature(AutoRefreshConfig autoRefreshConfig) {
        mAutoRefreshConfigBuilder = autoRefreshConfig;
    }

    public void setRefreshTipEventListener(RefreshTipEventListener refreshTipEventListener) {
        mRefreshTipEventListener = refreshTipEventListener;
    }

    public void setGpsTipEventListener(GpsTipEventListener gpsTipEventListener) {
        mGpsTipEventListener = gpsTipEventListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState, String fromTag) {
        super.onViewCreated(view, savedInstanceState, fromTag);
        if (view == null) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "view is null");
            }
            return;
        }
        // The cast requires the root view to be a ViewGroup; it becomes the parent that both tip
        // views are added to.
        mRootGroup = (ViewGroup) view;
        // Registered here and unregistered in onDestroyView, which ties the observer's lifetime to
        // the view.
        getIListViewListener().registerAdapterDataObserver(mAdapterDataObserver);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches from the ArkUtils event bus so no further JumpEvent reaches
        // onJumpToChannelPageOrVideoPage once the view is gone.
        ArkUtils.unregister(this);
        // Pending show and hide tip callbacks are removed so they cannot touch the tip views after
        // the view is destroyed.
        if (mShowTipsHintRunnable != null) {
            BaseApp.removeRunOnMainThread(mShowTipsHintRunnable);
        }
        if (mHideTipsViewRunnable != null) {
            BaseApp.removeRunOnMainThread(mHideTipsViewRunnable);
        }
        getIListViewListener().unregisterAdapterDataObserver(mAdapterDataObserver);
    }

    private boolean isNeedRefreshOnVisibleToUser() {
        return mNeedRefreshOnVisibleToUser;
    }

    public void setNeedRefreshOnVisibleToUser(boolean needRefreshOnVisibleToUser) {
        // Writes the config's refresh-enabled flag, which needRefreshOnVisibleToUser reads in both
        // of its branches.
        mAutoRefreshConfigBuilder.setRefreshEnabled(needRefreshOnVisibleToUser);
    }

    public boolean isNeedRefreshWhenBackFromChannelPageOrVideoPage() {
        return mNeedRefreshWhenBackFromChannelPageOrVideoPage;
    }

    public void setNeedRefreshWhenBackFromChannelPageOrVideoPage(boolean needRefreshWhenBackFromChannelPageOrVideoPage) {
        mNeedRefreshWhenBackFromChannelPageOrVideoPage = needRefreshWhenBackFromChannelPageOrVideoPage;
    }

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onVisibleToUser) " + this);
        }
        // Reverse-order lists skip the network check; otherwise an offline device neither
        // refreshes nor shows the tip.
        if (mAutoRefreshConfigBuilder.getReverseOrder() || NetworkUtils.isNetworkAvailable()) {
            // needRefreshOnVisibleToUser may also advance mLastRefreshTime, so it is evaluated
            // only once per visibility event.
            if (needRefreshOnVisibleToUser()) {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "onVisibleToUser) needRefreshOnVisibleToUser() = true");
                }
                // The pause-when-hidden config value is passed on as the listener's isReverse
                // argument.
                autoRefresh(mAutoRefreshConfigBuilder.getPauseWhenHidden());
            } else {
                // 尝试显示刷新tip
                tryShowRefreshTips();
            }
        } else {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "onVisibleToUser) network is not available");
            }
        }
    }

    /** 立即刷新最新数据 */
    public void refreshAllImmediately() {
        KLog.info(TAG, "testuser** refreshAllImmediately.");
        // Bypasses the interval and network checks of onVisibleToUser and asks the listener
        // directly.
        autoRefresh(mAutoRefreshConfigBuilder.getPauseWhenHidden());
    }

    /**
     * If the adapter reported a full change while the list was away, the flag is simply consumed;
     * otherwise a recorded jump triggers one additional-items request.
     */
    public void requestPartRefreshIfNeed() {
        if (mDataSetChanged) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "onVisibleToUser) mDataSetChanged = true");
            }
            mDataSetChanged = false;
        } else {
            KLog.debug(TAG, "onVisibleToUser) need = " + mNeedRefreshWhenBackFromChannelPageOrVideoPage + ", jumpTime = " + mJumpTime + ", itemPosition = " + mJumpItemPosition);
            // 如果跳转到频道页面或者是视频页面后返回是要刷新的
            if (mNeedRefreshWhenBackFromChannelPageOrVideoPage) {
                if (mJumpTime > 0L) {
                    notifyRequestAdditionalItems(mJumpItemPosition);
                    // Resetting mJumpTime makes each JumpEvent produce at most one request.
                    mJumpTime = 0L;
                }
            }
        }
    }

    @Override
    public void onInVisibleToUser() {
        super.onInVisibleToUser();
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onInvisibleToUser) " + this);
        }
        mDataSetChanged = false;
    }

    /**
     * Runs on the main thread for each posted JumpEvent and overwrites any earlier jump not yet
     * consumed.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onJumpToChannelPageOrVideoPage(JumpEvent jumpEvent) {
        mJumpTime = jumpEvent.jumpTime;
        mJumpItemPosition = jumpEvent.jumpItemPosition;
    }

    /** 列表为空时是否需要自动刷新 */
    private boolean needAutoRefreshWhenIsEmpty() {
        // An empty list forces a refresh only when the hide-when-loading config is on.
        return mAutoRefreshConfigBuilder.getHideWhenLoading() && getIListViewListener().isEmpty();
    }

    private void autoRefresh(boolean reverse) {
        // Without a listener the request is dropped silently.
        if (mAutoRefreshConfigBuilder.getListener() != null) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "autoRefresh" + this);
            }
            mAutoRefreshConfigBuilder.getListener().autoRefresh(reverse);
        }
    }

    /**
     * Compares the time since mLastRefreshTime with the config's initial delay. Example: with a
     * delay of 60000 and a last refresh at T, becoming visible at T+90000 gives an offset of 90000
     * > 60000, so the check passes and mLastRefreshTime becomes now. Becoming visible at T+30000
     * fails the check and leaves the timestamp unchanged.
     */
    private boolean needRefreshOnVisibleToUser() {
        // 1. 长时间未进入前向列表时，返回需要刷新
        long offset = System.currentTimeMillis() - mLastRefreshTime;
        boolean isNeedRefresh = offset > mAutoRefreshConfigBuilder.getInitialDelay();
        boolean result;
        // With no prior refresh the offset is the full current epoch time, so the delay check
        // passes unless the delay exceeds it; the first entry additionally needs the
        // enabled-in-background flag.
        if (mLastRefreshTime == 0) {
            // 首次进入列表
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "needRefreshOnVisibleToUser isEnableAutoRefreshWhenFirst() = " + mAutoRefreshConfigBuilder.getEnabledInBackground() + "mLastRefreshTime = " + mLastRefreshTime + "validTime = " + mAutoRefreshConfigBuilder.getInitialDelay());
            }
            // The timestamp advances whenever the delay has elapsed, even if the result ends up
            // false because refreshing is disabled.
            if (isNeedRefresh) {
                mLastRefreshTime = System.currentTimeMillis();
            }
            result = mAutoRefreshConfigBuilder.getRefreshEnabled() && mAutoRefreshConfigBuilder.getEnabledInBackground() && isNeedRefresh;
        } else {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "needRefreshOnVisibleToUser mLastRefreshTime = " +  mLastRefreshTime + "isNeedRefresh=" + isNeedRefresh + this);
            }
            if (isNeedRefresh) {
                mLastRefreshTime = System.currentTimeMillis();
            }
            // An empty list with hide-when-loading on refreshes regardless of elapsed time or the
            // enabled flag.
            result = needAutoRefreshWhenIsEmpty() || (mAutoRefreshConfigBuilder.getRefreshEnabled() && isNeedRefresh);
        }
        return result;
    }

    private void notifyRequestAdditionalItems(int position) {
        if (mAutoRefreshConfigBuilder.getListener() != null) {
            // The duration is how long the user was away, measured from the JumpEvent time.
            long offset = System.currentTimeMillis() - mJumpTime;
            KLog.debug(TAG, "notifyRequestAdditionalItems:" + this + ", position = " + position + ", duration = " + offset);
            mAutoRefreshConfigBuilder.getListener().requestAdditionalItems(position, offset);
        }
    }

    public void onTipsHintViewClicked() {
        // Clicks do nothing unless auto-retry is configured.
        if (mAutoRefreshConfigBuilder.getAutoRetry()) {
            if (mRefreshTipEventListener != null) {
                mRefreshTipEventListener.onRefreshTipClicked();
            }
            setTipsViewVisible(false);
            // A tip-triggered refresh always passes true, unlike the visibility path, which passes
            // the pause-when-hidden value.
            autoRefresh(true);
        }
    }

    /**
     * Dropping the cached view makes getRefreshTipView adopt the new config view; a supplied view
     * is neither added to mRootGroup nor given a click listener here.
     */
    public void updateRefreshTipView(View refreshTipView) {
        mAutoRefreshConfigBuilder.setView(refreshTipView);
        mRefreshTipView = null;
        getRefreshTipView();
    }

    private View getRefreshTipView() {
        // Lazy creation: a config-supplied view takes priority; otherwise the default layout is
        // inflated, wired to onTipsHintViewClicked and appended to mRootGroup once.
        if (mRefreshTipView == null) {
            if (mAutoRefreshConfigBuilder.getView() != null) {
                mRefreshTipView = mAutoRefreshConfigBuilder.getView();
            } else {
                mRefreshTipView = LayoutInflater.from(mRootGroup.getContext()).inflate(R.layout.auto_refresh_layout, mRootGroup, false);
                mRefreshTipView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onTipsHintViewClicked();
                    }
                });
                mRootGroup.addView(mRefreshTipView);
            }
        }
        return mRefreshTipView;
    }

    public void setTipsViewVisible(boolean isVisible) {
        // The shown callback fires on every call with true, even if the tip was already visible.
        if (isVisible && mRefreshTipEventListener != null) {
            mRefreshTipEventListener.onRefreshTipShown();
        }
        getRefreshTipView().setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    private View getGpsTipView() {
        // Inflated and added to mRootGroup on first use only; taps go to mGpsTipEventListener if
        // it is set.
        if (mGpsTipView == null) {
            mGpsTipView = LayoutInflater.from(mRootGroup.getContext()).inflate(R.layout.listframe_gps_tip_view, mRootGroup, false);
            mGpsTipView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mGpsTipEventListener != null) {
                        mGpsTipEventListener.onGpsTipClicked();
                    }
                }
            });
            mRootGroup.addView(mGpsTipView);
        }
        return mGpsTipView;
    }

    public void setGpsViewVisible(boolean isVisible) {
        if (isVisible && mGpsTipEventListener != null) {
            mGpsTipEventListener.onGpsTipShown();
        }
        getGpsTipView().setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Limits the tip to one appearance per refresh cycle; tryShowRefreshTipDelay resets it.
     */
    public boolean mHasTipsShown;

    public Runnable mShowTipsHintRunnable = new Runnable() {

        @Override
        public void run() {
            tryShowRefreshTips();
        }
    };

    /**
     * Hides any visible tip and reschedules the show attempt for one refresh interval later,
     * replacing any pending attempt.
     */
    public void tryShowRefreshTipDelay() {
        mHasTipsShown = false;
        setTipsViewVisible(false);
        BaseApp.removeRunOnMainThread(mShowTipsHintRunnable);
        BaseApp.runOnMainThreadDelayed(mShowTipsHintRunnable, mAutoRefreshConfigBuilder.getRefreshInterval());
    }

    public void tryShowRefreshTips() {
        // All three conditions must hold: the load-on-attach config is on, enough time has passed
        // without a prior showing, and the list is currently visible.
        if (mAutoRefreshConfigBuilder.getLoadOnAttach() && needShowTipsHint() && getIListViewListener().isVisibleToUser()) {
            showTipsHint();
        }
    }

    private void showTipsHint() {
        mHasTipsShown = true;
        setTipsViewVisible(true);
        // Restarting the hide timer keeps the tip on screen for DURATION_SHOW_TIPS from its latest
        // showing.
        BaseApp.removeRunOnMainThread(mHideTipsViewRunnable);
        BaseApp.runOnMainThreadDelayed(mHideTipsViewRunnable, DURATION_SHOW_TIPS);
    }

    public boolean needShowTipsHint() {
        if (!NetworkUtils.isNetworkAvailable()) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "needShowTipsHint network is not available");
            }
            return false;
        }
        // A list that has never been refreshed gets no tip.
        if (mLastRefreshTime == 0L) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "needShowTipsHint refreshTime is zero");
            }
            return false;
        }
        long refreshTime = System.currentTimeMillis() - mLastRefreshTime;
        // The comparison is strict: with an interval of 300000 and a last refresh at T, the tip
        // qualifies only after T+300000, and only if it has not been shown yet.
        if (refreshTime > mAutoRefreshConfigBuilder.getRefreshInterval()) {
            return !mHasTipsShown;
        }
        return false;
    }

    public void finishRefresh(RefreshListener.RefreshMode refreshMode) {
        // Only full replacements reset the clock; tail appends leave mLastRefreshTime and the tip
        // schedule as they were.
        if (refreshMode == RefreshListener.RefreshMode.REPLACE_ALL) {
            mLastRefreshTime = System.currentTimeMillis();
            if (mAutoRefreshConfigBuilder.getLoadOnAttach()) {
                tryShowRefreshTipDelay();
            }
        }
    }

    public Runnable mHideTipsViewRunnable = new Runnable() {
        @Override
        public void run() {
            setTipsViewVisible(false);
        }
    };
}

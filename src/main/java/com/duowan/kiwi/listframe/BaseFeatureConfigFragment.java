/*
 * Abstract base fragment that drives a list screen's refresh, status views, load-more and related
 * features through one FragmentConfigControl. In onCreate it asks buildFragmentConfig for a
 * ListFeatures.Builder and hands it to that control before the superclass's onCreate runs. By
 * default the builder holds a refresh feature that reports to this fragment and a status view
 * whose empty and network-error views retry a refresh. onViewCreated then starts a REPLACE_ALL
 * refresh unless a persistent feature is configured or the subclass opts out. Subclasses fetch in
 * refresh(mode), and results come back through endRefresh, which goes through lazy loading when
 * present and otherwise runs flushToData before ending the refresh on the control.
 */
package com.duowan.kiwi.listframe;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.feature.AutoRefreshFeature;
import com.duowan.kiwi.listframe.feature.LazyLoadingFeature;
import com.duowan.kiwi.listframe.feature.LoadMoreFeature;
import com.duowan.kiwi.listframe.feature.NetFeature;
import com.duowan.kiwi.listframe.feature.PersistentFeature;
import com.duowan.kiwi.listframe.feature.RefreshFeature;
import com.duowan.kiwi.listframe.feature.ViewStatusFeature;
import com.duowan.kiwi.listframe.statusview.StatusViewClickListener;

import java.util.List;

import app.core.ItemClickCallback;
import app.core.CustomFeature;
import app.core.FragmentConfigControl;
import app.core.ListFeatures;
import app.core.ListFrameConfig;
import app.core.RefreshLayoutControl;
import app.core.RefreshListenerDefaults;
import app.core.StatusViewBuilder;

public abstract class BaseFeatureConfigFragment<T extends BaseListPresenter> extends BaseListFragment<T>
        implements LazyLoadingFeature.LazyLoadingListener, NetFeature.OnNetworkChangeListener, RefreshListener, AutoRefreshFeature.AutoRefreshListener {

    /**
     * Log tag for the debug-only messages written on status-view clicks and on the lazy-loading
     * path of endRefresh.
     */
    public static final String TAG = BaseFeatureConfigFragment.class.getSimpleName();

    /**
     * Builder kept from onCreate; it is null when an overriding buildFragmentConfig returns null,
     * because the fallback also returns null.
     */
    public ListFeatures.Builder mFragmentConfig;

    /**
     * Shared owner of every configured feature; it stays null until initialFragmentConfigWrapper
     * runs in onCreate, which is why the feature getters null-check it.
     */
    public FragmentConfigControl mFragmentConfigControl;

    /**
     * Last value passed to setHasMore; it starts true, so hasMore() reports more pages before any
     * result arrives.
     */
    public boolean mHasMore = true;

    /**
     * The four network callbacks do nothing here; subclasses override the ones they need.
     */
    @Override
    public void onChangeToNoNetwork() {

    }

    @Override
    public void onChangeToWifi() {

    }

    @Override
    public void onChangeToMobile() {

    }

    @Override
    public void onNetworkStatusChanged() {

    }

    /**
     * @return fallback config used when buildFragmentConfig returns null; none by default
     */
    private ListFeatures.Builder generatorDefaultFragmentConfig(Bundle savedInstance) {
        return null;
    }

    /**
     * Override point for the feature set; the default builds a refresh feature and a status-view
     * feature and attaches both to a builder bound to this fragment.
     */
    public ListFeatures.Builder buildFragmentConfig(Bundle savedInstance) {
        ListFeatures.Builder config;
        RefreshFeature refreshFeature = buildDefaultRefreshBuilder().createFeature();
        // Registers this fragment as the refresh feature's RefreshListener.
        refreshFeature.setRefreshListener(this);
        ViewStatusFeature stateFeature = buildDefaultStatusView().build();
        config = new ListFeatures.Builder(this);
        config.setRefreshFeature(refreshFeature);
        config.setViewStatusFeature(stateFeature);
        return config;
    }

    /**
     * Falls back to generatorDefaultFragmentConfig when the subclass returns null; since that
     * fallback returns null too, updateConfig can receive null.
     */
    private void getFragmentConfiguration(Bundle savedInstance) {
        ListFeatures.Builder config = buildFragmentConfig(savedInstance);
        if (config == null) {
            config = generatorDefaultFragmentConfig(savedInstance);
        }
        mFragmentConfig = config;
        configFeature(config);
    }

    private void configFeature(ListFeatures.Builder config) {
        // Creates the control first so updateConfig is not called on a null field during the first
        // onCreate.
        initialFragmentConfigWrapper();
        mFragmentConfigControl.updateConfig(this, config);
    }

    public abstract void flushToData(List dataSource, RefreshMode mode);

    /**
     * Refresh settings used by the default config; override to change them, keeping the default
     * empty view.
     */
    public ListFrameConfig buildDefaultRefreshBuilder() {
        ListFrameConfig builder = new ListFrameConfig();
        builder.useDefaultEmptyView();
        return builder;
    }

    /**
     * Starts from the defaults and adds a click listener that sends the two built-in status ids to
     * a full refresh and all other ids to onCustomizeStatusViewClick.
     */
    public StatusViewBuilder buildDefaultStatusView() {
        StatusViewBuilder statusBuilder = new StatusViewBuilder().applyDefaults();
        statusBuilder.setClickListener(new StatusViewClickListener() {
            @Override
            public void onStatusViewClick(View view, String statuId) {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "StatusViewClick statuId = %s", statuId);
                }

                // statuId must be non-null, because switching on a null String throws
                // NullPointerException.
                switch (statuId) {
                    case "internal_status_empty":
                    case "internal_status_network_error":
                        // Retrying from the empty or network-error view replaces the whole list
                        // and tags the request with REFRESH_BY_STATUS.
                        startRefresh(RefreshMode.REPLACE_ALL, RefreshOrigin.REFRESH_BY_STATUS);
                        break;
                    default:
                        onCustomizeStatusViewClick(view, statuId);
                        break;
                }
            }
        });
        return statusBuilder;
    }

    /**
     * Hook for clicks on status views with custom ids; does nothing by default.
     */
    public void onCustomizeStatusViewClick(View statusView, String statusId) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Configuration must come before super.onCreate so the control and features exist when the
        // superclass runs; the following wrapper call finds the control already created and does
        // nothing.
        getFragmentConfiguration(savedInstanceState);
        initialFragmentConfigWrapper();
        super.onCreate(savedInstanceState);
    }

    private PersistentFeature getPersistentFeature() {
        return mFragmentConfigControl != null ? mFragmentConfigControl.getPersistentFeature() : null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A configured persistent feature suppresses the automatic first load.
        if (getPersistentFeature() == null) {
            if (needRefreshOnViewCreated()) {
                startRefresh(RefreshMode.REPLACE_ALL, RefreshOrigin.REFRESH_BY_CREATED);
            }
        }
    }

    /**
     * Return false to skip the automatic REPLACE_ALL refresh in onViewCreated.
     */
    public boolean needRefreshOnViewCreated() {
        return true;
    }

    @Override
    public void startRefresh(RefreshMode mode, RefreshOrigin origin) {
        // When the control reports it cannot refresh, errorRefresh(String, mode) is called with a
        // null tip instead of fetching.
        if (mFragmentConfigControl.isAbleToRefresh()) {
            refresh(mode);
        } else {
            errorRefresh(null, mode);
        }
    }

    @Override
    public void startRefresh(RefreshMode mode) {
        // Uses REFRESH_BY_DEFAULT as the origin when the caller gives none.
        startRefresh(mode, RefreshOrigin.REFRESH_BY_DEFAULT);
    }

    @Override
    public void startRefreshIfRequestErrorBefore(RefreshMode mode, RefreshOrigin origin) {
        RefreshListenerDefaults.startRefreshIfRequestErrorBefore(this, mode, origin);
    }

    public abstract void refresh(RefreshMode mode);

    @Override
    public void setHasMore(boolean hasMore) {
        // Stores the flag, then pushes it to the refresh and load-more features, skipping
        // whichever is not configured.
        mHasMore = hasMore;
        RefreshFeature refreshFeature = mFragmentConfigControl.getRefreshFeature();
        if (refreshFeature != null) {
            refreshFeature.setHasMore(hasMore);
        }
        LoadMoreFeature loadMoreFeature = mFragmentConfigControl.getLoadMoreFeature();
        if (loadMoreFeature != null) {
            loadMoreFeature.setHasMore(hasMore);
        }
    }

    @Override
    public void setHasMore(boolean hasMore, boolean isEndRefresh) {
        setHasMore(hasMore);
        // Only (true, false) asks load-more to fetch the next page right away; (true, true) or a
        // false hasMore just updates the flags.
        if (hasMore && !isEndRefresh) {
            LoadMoreFeature loadMoreFeature = mFragmentConfigControl.getLoadMoreFeature();
            if (loadMoreFeature != null) {
                loadMoreFeature.tryLoadNextPage();
            }
        }
    }

    public boolean hasMore() {
        return mHasMore;
    }

    @Override
    public void setEnableRefresh(boolean enable) {
        mFragmentConfigControl.setRefreshEnabled(enable);
    }

    public final boolean isRefreshing() {
        // Reports false while the control is absent rather than failing.
        return mFragmentConfigControl != null && mFragmentConfigControl.isRefreshing2();
    }

    @Override
    public void requestAdditionalItems(int position, long itemId) {

    }

    @Override
    public void endEmptyRefresh(int tipResId) {
        // Resolves the tip resource to text and always replaces the whole list.
        mFragmentConfigControl.emptyRefreshText(getResourceSafely().getString(tipResId), RefreshMode.REPLACE_ALL);
    }

    @Override
    public void endEmptyRefresh(@DrawableRes int iconRes, int nonetStr) {
        mFragmentConfigControl.emptyRefresh(iconRes, getResourceSafely().getString(nonetStr), RefreshMode.REPLACE_ALL);
    }

    @Override
    public void errorRefresh(@DrawableRes int imgId, int nonetStr, RefreshMode refreshMode) {
        // Skipped entirely while the control is absent.
        if (mFragmentConfigControl != null) {
            mFragmentConfigControl.errorRefresh(imgId, getResourceSafely().getString(nonetStr), refreshMode);
        }
    }

    @Override
    public void errorRefresh(int errorTipResId) {
        errorRefresh(getResourceSafely().getString(errorTipResId), RefreshMode.REPLACE_ALL);
    }

    @Override
    public void finishRefreshOnly(RefreshMode refreshMode) {
        // Ends the refresh state for the mode without passing any data to flushToData.
        mFragmentConfigControl.finishAllRefresh(refreshMode);
    }

    @Override
    public void endEmptyRefresh(int tipResId, RefreshMode refreshMode) {
        mFragmentConfigControl.emptyRefreshText(getResourceSafely().getString(tipResId), refreshMode);
    }

    @Override
    public boolean endRefresh(List dataSources, RefreshMode mode) {
        // Passes 0 as dragEndedState.
        return endRefresh(dataSources, mode, 0);
    }

    /**
     * With lazy loading configured, the results go to that feature instead of straight to the
     * list; otherwise realEndRefresh flushes them at once. Returns false on both paths.
     */
    public boolean endRefresh(List dataSources, RefreshMode mode, int dragEndedState) {
        if (getLazyLoadingFeature() != null) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "endRefresh LazyLoadingFeature flushToData");
            }
            getLazyLoadingFeature().endRefresh(dataSources, mode);
            KLog.info("BaseRecommendRefreshTrace", "getLazyLoadingFeature().endRefresh: ");
        } else {
            KLog.info("BaseRecommendRefreshTrace", "realEndRefresh: ");
            realEndRefresh(dataSources, mode, dragEndedState);
        }
        return false;
    }

    @Override
    public boolean endRefresh(List dataSources) {
        new StringBuilder().append("endRefresh: ").append(dataSources.size());
        return endRefresh(dataSources, RefreshMode.REPLACE_ALL);
    }

    @Override
    public void realEndRefresh(List dataSources, RefreshMode mode) {
        // Data is flushed before the control ends the refresh, so the list already holds the new
        // items when the refresh finishes.
        flushToData(dataSources, mode);
        mFragmentConfigControl.endRefresh2(mode);
    }

    public void realEndRefresh(List dataSources, RefreshMode mode, int dragEndedState) {
        flushToData(dataSources, mode);
        // Same order as above, but forwards dragEndedState to the control's endRefreshWithCount.
        mFragmentConfigControl.endRefreshWithCount(mode, dragEndedState);
    }

    /**
     * @param state whether to refresh when the fragment becomes visible to the user
     */
    public void setNeedRefreshOnVisibleToUser(boolean state) {
        if (getAutoRefreshFeature() != null) {
            getAutoRefreshFeature().setNeedRefreshOnVisibleToUser(state);
        }
    }

    @Override
    public boolean onTwoLevel(@NonNull RefreshLayoutControl layoutControl) {
        return false;
    }

    @Override
    public void errorRefresh(String errorTip, RefreshMode refreshMode) {
        // The tip may be null, as when startRefresh finds refreshing unavailable.
        mFragmentConfigControl.errorRefreshText(errorTip, refreshMode);
    }

    /**
     * This getter and those below return null while the control is absent or the feature is not
     * configured.
     */
    public LazyLoadingFeature getLazyLoadingFeature() {
        return mFragmentConfigControl != null ? mFragmentConfigControl.getLazyLoadingFeature() : null;
    }

    public AutoRefreshFeature getAutoRefreshFeature() {
        return mFragmentConfigControl != null ? mFragmentConfigControl.getAutoRefreshFeature() : null;
    }

    public ViewStatusFeature getViewStatusFeature() {
        return mFragmentConfigControl != null ? mFragmentConfigControl.getViewStatusFeature() : null;
    }

    public RefreshFeature getRefreshFeature() {
        return mFragmentConfigControl != null ? mFragmentConfigControl.getRefreshFeature() : null;
    }

    @Override
    public void autoRefresh(boolean isHasMore) {

    }

    /**
     * Looks up a custom feature by class through the control.
     */
    public <T extends CustomFeature> T getCustomFeature(Class<T> e) {
        return mFragmentConfigControl != null ? mFragmentConfigControl.getCustomFeature(e) : null;
    }

    private void initialFragmentConfigWrapper() {
        // Idempotent: creates the control only once, so repeated calls keep the same instance and
        // its features.
        if (mFragmentConfigControl == null) {
            mFragmentConfigControl = new FragmentConfigControl();
        }
    }

    /**
     * Layout and adapter operations below are left to subclasses that own the list adapter.
     */
    @LayoutRes
    public abstract int getContentViewId();

    @Override
    public abstract void notifyItemChanged(int position, Object payload);

    @Override
    public abstract void notifyDataSetChanged();

    @Override
    public abstract void insertAndNotify(@NonNull LineItem<? extends Parcelable, ? extends ItemClickCallback> item, int position);

    @Override
    public abstract void insert(LineItem<? extends Parcelable, ? extends ItemClickCallback> item, int position);

    @Override
    public abstract void removeAndNotify(LineItem<? extends Parcelable, ? extends ItemClickCallback> item);

    @Override
    public abstract List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> getDataSource();

    @Override
    public abstract void changeItemAt(int position);

    @Override
    public abstract void registerAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer);

    @Override
    public abstract void unregisterAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer);

    @Override
    public abstract boolean isEmpty();

    @Override
    public abstract void removeChangeAndNotify(LineItem<? extends Parcelable, ? extends ItemClickCallback> item);
}

/*
 * Abstract base fragment that drives a list screen's refresh, status views, load-more and related
 * features through a FragmentConfigControl created with the fragment. In onCreate,
 * buildFragmentConfig produces a ListFeatures.Builder, by default a refresh feature that reports
 * to this fragment plus a status view whose empty and network-error views retry. That builder goes
 * to the control before super.onCreate. onViewCreated then starts a REPLACE_ALL refresh unless a
 * persistent feature exists or the subclass opts out. Subclasses fetch in refresh(mode), and
 * results return through endRefresh, which goes through lazy loading when configured and otherwise
 * flushes data and then ends the refresh on the control.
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

import app.core.AutoRefreshUtil;
import app.core.ItemClickCallback;
import app.core.CustomFeature;
import app.core.FragmentConfigControl;
import app.core.ListFeatures;
import app.core.ListFrameConfig;
import app.core.RefreshLayoutControl;
import app.core.RefreshListenerDefaults;
import app.core.StatusViewBuilder;

public abstract class BaseFeatureConfigFragmentV4<T extends BaseListPresenter> extends BaseListFragmentV4<T>
    implements LazyLoadingFeature.LazyLoadingListener, NetFeature.OnNetworkChangeListener,
        RefreshListener, AutoRefreshFeature.AutoRefreshListener  {

    /**
     * Log tag for the debug-only messages on status-view clicks and the lazy-loading path.
     */
    public static final String TAG = BaseFeatureConfigFragmentV4.class.getSimpleName();

    /**
     * Builder kept from onCreate; null when an overriding buildFragmentConfig returns null, since
     * the fallback also returns null.
     */
    public ListFeatures.Builder mFragmentConfig;

    /**
     * Created with the fragment and never reassigned, so methods here call it without null checks.
     * Features exist only after updateConfig runs in onCreate.
     */
    @NonNull
    public final FragmentConfigControl mFragmentConfigControl = new FragmentConfigControl();

    /**
     * Last value passed to setHasMore; starts true, so more pages are assumed until told
     * otherwise.
     */
    public boolean mHasMore = true;

    /**
     * The four network callbacks are empty; subclasses override the ones they need.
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
     * Override point for the feature set; the default attaches a refresh feature and a status-view
     * feature to a builder bound to this fragment.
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
     * Falls back to generatorDefaultFragmentConfig on null; that fallback also returns null, so
     * updateConfig can receive null.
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
        mFragmentConfigControl.updateConfig(this, config);
    }

    public abstract void flushToData(List dataSource, RefreshMode mode);

    /**
     * Refresh settings for the default config, keeping the default empty view; override to change
     * them.
     */
    public ListFrameConfig buildDefaultRefreshBuilder() {
        ListFrameConfig builder = new ListFrameConfig();
        builder.useDefaultEmptyView();
        return builder;
    }

    /**
     * Clicks on the two built-in status ids trigger a full refresh; any other id goes to
     * onCustomizeStatusViewClick.
     */
    public StatusViewBuilder buildDefaultStatusView() {
        StatusViewBuilder statusBuilder = new StatusViewBuilder().applyDefaults();
        statusBuilder.setClickListener(new StatusViewClickListener() {
            @Override
            public void onStatusViewClick(View view, String statuId) {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "StatusViewClick statuId = %s", statuId);
                }

                // statuId must be non-null, because a String switch on null throws
                // NullPointerException.
                switch (statuId) {
                    case "internal_status_empty":
                    case "internal_status_network_error":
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
     * Hook for custom status-view ids; does nothing by default.
     */
    public void onCustomizeStatusViewClick(View statusView, String statusId) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Features are configured before super.onCreate so they are in place when the superclass
        // runs.
        getFragmentConfiguration(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    private PersistentFeature getPersistentFeature() {
        return mFragmentConfigControl.getPersistentFeature();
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
        // When refreshing is not possible, errorRefresh is called with a null tip and no fetch
        // happens.
        if (mFragmentConfigControl.isAbleToRefresh()) {
            refresh(mode);
        } else {
            errorRefresh(null, mode);
        }
    }

    @Override
    public void startRefresh(RefreshMode mode) {
        startRefresh(mode, RefreshOrigin.REFRESH_BY_DEFAULT);
    }

    @Override
    public void startRefreshIfRequestErrorBefore(RefreshMode mode, RefreshOrigin origin) {
        RefreshListenerDefaults.startRefreshIfRequestErrorBefore(this, mode, origin);
    }

    public abstract void refresh(RefreshMode mode);

    @Override
    public void setHasMore(boolean hasMore) {
        // Stores the flag and pushes it to whichever of the refresh and load-more features is
        // configured.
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
        // Only (true, false) asks load-more to fetch the next page right away; every other pair
        // just updates the flags.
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
        return mFragmentConfigControl.isRefreshing2();
    }

    @Override
    public void requestAdditionalItems(int position, long itemId) {
        // Forwards the position and item id, together with this fragment, to AutoRefreshUtil.
        AutoRefreshUtil.notifyAutoRefresh(this, position, itemId);
    }

    @Override
    public void endEmptyRefresh(int tipResId) {
        // Resolves the tip resource and always replaces the whole list.
        mFragmentConfigControl.emptyRefreshText(getResourceSafely().getString(tipResId), RefreshMode.REPLACE_ALL);
    }

    @Override
    public void errorRefresh(@DrawableRes int imgId, int nonetStr, RefreshMode refreshMode) {
        mFragmentConfigControl.errorRefresh(imgId, getResourceSafely().getString(nonetStr), refreshMode);
    }

    @Override
    public void errorRefresh(int errorTipResId) {
        errorRefresh(getResourceSafely().getString(errorTipResId), RefreshMode.REPLACE_ALL);
    }

    @Override
    public void finishRefreshOnly(RefreshMode refreshMode) {
        // Ends the refresh state for the mode without handing any data to flushToData.
        mFragmentConfigControl.finishAllRefresh(refreshMode);
    }

    @Override
    public boolean endRefresh(List dataSources, RefreshMode mode) {
        // Results go to the lazy-loading feature when it is configured; otherwise they are flushed
        // immediately. Both paths return false.
        if (getLazyLoadingFeature() != null) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "endRefresh LazyLoadingFeature flushToData");
            }
            getLazyLoadingFeature().endRefresh(dataSources, mode);
        } else {
            realEndRefresh(dataSources, mode);
        }
        return false;
    }

    @Override
    public boolean endRefresh(List dataSources) {
        // Defaults to replacing the whole list.
        return endRefresh(dataSources, RefreshMode.REPLACE_ALL);
    }

    @Override
    public void realEndRefresh(List dataSources, RefreshMode mode) {
        // Flushing before endRefresh2 means the list already holds the new items when the refresh
        // ends.
        flushToData(dataSources, mode);
        mFragmentConfigControl.endRefresh2(mode);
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
        // The tip may be null, as passed by startRefresh when refreshing is unavailable.
        mFragmentConfigControl.errorRefreshText(errorTip, refreshMode);
    }

    /**
     * These getters return null for any feature the config did not set.
     */
    public LazyLoadingFeature getLazyLoadingFeature() {
        return mFragmentConfigControl.getLazyLoadingFeature();
    }

    public AutoRefreshFeature getAutoRefreshFeature() {
        return mFragmentConfigControl.getAutoRefreshFeature();
    }

    public ViewStatusFeature getViewStatusFeature() {
        return mFragmentConfigControl.getViewStatusFeature();
    }

    public RefreshFeature getRefreshFeature() {
        return mFragmentConfigControl.getRefreshFeature();
    }

    @Override
    public void autoRefresh(boolean isHasMore) {

    }

    public
    <T extends CustomFeature> T getCustomFeature(Class<T> e) {
        return mFragmentConfigControl.getCustomFeature(e);
    }

    /**
     * Layout and adapter operations are left to subclasses that own the list adapter.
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

/*
 * Fluent configuration for a refreshable list frame. It sets pull-to-refresh, load-more,
 * auto-load, the data source, the empty and fixed-header view ids, the load-more footer, the
 * header view and an index. Every setter returns this so that calls can be chained. createFeature
 * wraps the whole config in a RefreshFeature. The defaults are: pull enabled, load-more disabled,
 * auto-load enabled and no empty view.
 */
package app.core;

import android.view.View;

import androidx.annotation.IdRes;

import com.duowan.kiwi.listframe.feature.RefreshFeature;

public class ListFrameConfig {
    public boolean pullEnabled = true;
    public boolean loadMoreEnabled = false;
    public boolean autoLoad = true;

    public CacheContract dataSource;

    /**
     * -1 means no empty view id until setEmptyViewId or useDefaultEmptyView assigns one.
     */
    @IdRes
    public int emptyViewId = -1;
    /**
     * Left at the int default of 0 unless setFixHeaderViewId is called.
     */
    @IdRes
    public int fixHeaderViewId;

    public LoadMoreFooter presenter;

    public View headerView;

    public int index;

    /**
     * Each call builds a new RefreshFeature bound to this config instance.
     */
    public RefreshFeature createFeature() {
        return new RefreshFeature(this);
    }

    /**
     * Overwrites any id set earlier with R.id.empty_view.
     */
    public ListFrameConfig useDefaultEmptyView() {
        this.setEmptyViewId(R.id.empty_view);
        return this;
    }

    public boolean isAutoLoad() {
        return autoLoad;
    }

    public boolean isLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    public boolean isPullEnabled() {
        return pullEnabled;
    }

    public ListFrameConfig setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
        return this;
    }

    public CacheContract getDataSource() {
        return dataSource;
    }

    public int getEmptyViewId() {
        return emptyViewId;
    }

    @IdRes
    public int getFixHeaderViewId() {
        return fixHeaderViewId;
    }

    public LoadMoreFooter getPresenter() {
        return presenter;
    }

    public ListFrameConfig setDataSource(CacheContract dataSource) {
        this.dataSource = dataSource;
        return this;
    }

    public ListFrameConfig setEmptyViewId(int emptyViewId) {
        this.emptyViewId = emptyViewId;
        return this;
    }

    public ListFrameConfig setFixHeaderViewId(@IdRes int fixHeaderViewId) {
        this.fixHeaderViewId = fixHeaderViewId;
        return this;
    }

    public View getHeaderView() {
        return headerView;
    }

    public int getIndex() {
        return index;
    }
}

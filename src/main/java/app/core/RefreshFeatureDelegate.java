package app.core;

import androidx.annotation.Nullable;

import com.duowan.kiwi.listframe.RefreshListener;
import com.duowan.kiwi.listframe.feature.RefreshFeature;

/**
 * The pager's one refresh feature as handed to each page in turn: every call goes to the feature
 * of the hosting fragment, so the page that is shown drives the same pull-to-refresh.
 */
public class RefreshFeatureDelegate extends RefreshFeature {
    public final RefreshFeature mDelegate;

    public RefreshFeatureDelegate(RefreshFeature delegate) {
        mDelegate = delegate;
    }

    @Override
    public void finishRefresh(RefreshListener.RefreshMode mode) {
        if (mDelegate != null) {
            mDelegate.finishRefresh(mode);
        }
    }

    @Override
    public boolean isRefreshing() {
        return mDelegate != null && mDelegate.isRefreshing();
    }

    @Override
    public void setRefreshListener(@Nullable RefreshListener refreshListener) {
        if (mDelegate != null) {
            mDelegate.setRefreshListener(refreshListener);
        }
    }

    @Override
    public void autoRefresh() {
        if (mDelegate != null) {
            mDelegate.autoRefresh();
        }
    }

    @Override
    public void setHasMore(boolean hasMore) {
        if (mDelegate != null) {
            mDelegate.setHasMore(hasMore);
        }
    }

    @Override
    public void setEnableRefresh(boolean refresh) {
        if (mDelegate != null) {
            mDelegate.setEnableRefresh(refresh);
        }
    }
}

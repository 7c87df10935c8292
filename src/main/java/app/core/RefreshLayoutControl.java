/*
 * Wraps a pull-to-refresh layout behind chainable calls: each setter and finish method returns the
 * control, and getLayout exposes the underlying view.
 */
package app.core;

import android.view.ViewGroup;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

public interface RefreshLayoutControl {
    @NonNull ViewGroup getLayout();

    /**
     * Header drag limit as a multiple of its height, from 1 to 10.
     */
    RefreshLayoutControl setHeaderMaxDragRate(@FloatRange(from = 1, to = 10) float heightFactor);

    RefreshLayoutControl finishLoadMore(boolean success);

    RefreshLayoutControl finishLoadMore(int delay);

    RefreshLayoutControl finishRefresh(boolean success);

    RefreshLayoutControl finishRefresh(int delay);

    RefreshLayoutControl finishRefresh();

    RefreshLayoutControl setEnableNestedScroll(boolean enable);

    RefreshLayoutControl setEnableAutoLoadMore(boolean enable);

    RefreshLayoutControl finishLoadMoreWithNoMoreData();
}

/*
 * Answers the two view checks by forwarding to delegate when one is set. Otherwise it falls back
 * to DensityUtil3.canLoadMore and canRefresh, passing offset and, for load-more, enableLoadMore.
 */
package app.core;

import android.graphics.PointF;
import android.view.View;

public class ScrollConditionDelegate implements ViewFilter {

    public ViewFilter delegate;
    public PointF offset;
    public boolean enableLoadMore = true;

    @Override
    public boolean acceptsPrimary(View view) {
        return delegate != null ? delegate.acceptsPrimary(view) : DensityUtil3.canLoadMore(view, offset, enableLoadMore);
    }

    @Override
    public boolean acceptsSecondary(View view) {
        return delegate != null ? delegate.acceptsSecondary(view) : DensityUtil3.canRefresh(view, offset);
    }
}

/*
 * Wraps a KeywordDetailLayout as the refreshable view of a vertical pull-to-refresh container and
 * registers that layout as its refresh listener. A pull may start only from the top and never from
 * the end, and destroy and app bar access are passed to the inner layout.
 */
package com.duowan.kiwi.base.moment.feed.keyword;

import android.content.Context;
import com.google.android.material.appbar.AppBarLayout;
import android.util.AttributeSet;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class KeywordPullToRefreshLayout extends PullToRefreshBase {
    KeywordDetailLayout mDetailLayout;

    @Override
    public Orientation getPullToRefreshScrollDirection() {
        return Orientation.VERTICAL;
    }

    @Override
    public View createRefreshableView(Context context, AttributeSet attrs) {
        return createDetailLayout(context,attrs);
    }

    public KeywordPullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isReadyForPullStart() {
        // Allows a pull only when the selected tab is at scroll 0, the app bar is fully expanded,
        // and the current gesture began near the expanded state.
        return mDetailLayout.getCurrentTabFragmentScrollY() == 0
                && mDetailLayout.getVerticalOffset() >= 0
                && mDetailLayout.isEnablePullToRefresh();
    }

    @Override
    public boolean isReadyForPullEnd() {
        return false;
    }

    protected KeywordDetailLayout createDetailLayout(Context context, AttributeSet attrs) {
        // Passes this container in so the inner layout can end the refresh animation when data
        // arrives.
        mDetailLayout = new KeywordDetailLayout(context, this);
        setOnRefreshListener(mDetailLayout);
        return mDetailLayout;
    }

    public void onDestroy() {
        mDetailLayout.onDestroy();
    }

    public AppBarLayout getAppBarLayout() {
        return mDetailLayout.getAppBarLayout();
    }
}

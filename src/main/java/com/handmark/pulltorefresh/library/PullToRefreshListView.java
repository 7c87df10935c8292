package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

/**
 * Pull-to-refresh ListView.
 */
public class PullToRefreshListView extends PullToRefreshAdapterViewBase<ListView> {

    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshListView(Context context, Mode mode) {
        super(context, mode);
    }

    public PullToRefreshListView(Context context, Mode mode, AnimationStyle style) {
        super(context, mode, style);
    }

    @Override
    public ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView view = new ListView(context, attrs) {
            @Override
            public void setEmptyView(View emptyView) {
                // The empty view stands in the wrapper, in the list's place, so that it shows when
                // the list has no rows; the list only switches the two.
                View old = getEmptyView();
                if (old != null && old.getParent() == mRefreshableViewWrapper) {
                    mRefreshableViewWrapper.removeView(old);
                }
                if (emptyView != null && emptyView.getParent() == null) {
                    mRefreshableViewWrapper.addView(emptyView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                }
                super.setEmptyView(emptyView);
            }
        };
        view.setId(android.R.id.list);
        return view;
    }
}

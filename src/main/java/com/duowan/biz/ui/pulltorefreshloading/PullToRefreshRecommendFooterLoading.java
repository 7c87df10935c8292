/*
 * Footer loading indicator for a pull-to-refresh list. It keeps the loading view of its base class
 * and only supplies where the inner layout sits and which string resource is shown as its label.
 */
package com.duowan.biz.ui.pulltorefreshloading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

public class PullToRefreshRecommendFooterLoading extends PullToRefreshBaseLoading {
    public PullToRefreshRecommendFooterLoading(Context context) {
        super(context);
    }

    public PullToRefreshRecommendFooterLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshRecommendFooterLoading(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Top gravity puts the inner layout at the upper edge of the footer, centred horizontally,
     * next to the list content above it.
     */
    @Override
    public int getInnerLayoutLayoutGravity() {
        return Gravity.TOP | Gravity.CENTER_HORIZONTAL;
    }

    @Override
    public CharSequence getLabel() {
        return getResources().getString(2131825415);
    }
}

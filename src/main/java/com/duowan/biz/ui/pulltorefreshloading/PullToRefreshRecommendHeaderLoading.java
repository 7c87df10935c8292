/*
 * Header loading indicator for a pull-to-refresh list. It keeps the loading view of its base class
 * and only supplies the inner layout's placement and the string resource used as its label.
 */
package com.duowan.biz.ui.pulltorefreshloading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

public class PullToRefreshRecommendHeaderLoading extends PullToRefreshBaseLoading {

    public PullToRefreshRecommendHeaderLoading(Context context) {
        super(context);
    }

    public PullToRefreshRecommendHeaderLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshRecommendHeaderLoading(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Bottom gravity puts the inner layout at the lower edge of the header, centred horizontally,
     * next to the list content below it.
     */
    @Override
    public int getInnerLayoutLayoutGravity() {
        return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    }

    @Override
    public CharSequence getLabel() {
        return getResources().getString(2131825414);
    }
}

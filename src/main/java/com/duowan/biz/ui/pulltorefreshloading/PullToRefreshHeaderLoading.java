/*
 * Concrete header loading view that places its inner layout at the bottom centre and supplies
 * post_loading_default as its label, leaving all other behaviour to PullToRefreshBaseLoading.
 */
package com.duowan.biz.ui.pulltorefreshloading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

public class PullToRefreshHeaderLoading extends PullToRefreshBaseLoading {

    public PullToRefreshHeaderLoading(Context context) {
        super(context);
    }

    public PullToRefreshHeaderLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshHeaderLoading(Context context, AttributeSet attrs, int resId) {
        super(context, attrs, resId);
    }

    @Override
    public int getInnerLayoutLayoutGravity() {
        return Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM;
    }

    @Override
    public CharSequence getLabel() {
        // Reads the string resource on each call; nothing is cached.
        return getResources().getString(R.string.post_loading_default);
    }
}

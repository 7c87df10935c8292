/*
 * Concrete Lottie header that bottom-centres the inner layout and supplies post_loading_default as
 * its label; all pull-state handling comes from PullToRefreshBaseLoadingLottie.
 */
package com.duowan.biz.ui.pulltorefreshloading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

public class PullToRefreshHeaderLoadingLottie extends PullToRefreshBaseLoadingLottie {

    public PullToRefreshHeaderLoadingLottie(Context context) {
        super(context);
    }

    public PullToRefreshHeaderLoadingLottie(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshHeaderLoadingLottie(Context context, AttributeSet attrs, int resId) {
        super(context, attrs, resId);
    }

    @Override
    public int getInnerLayoutLayoutGravity() {
        // Read by the base initView and written into the inner layout's gravity when that layout
        // has params.
        return Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM;
    }

    @Override
    public CharSequence getLabel() {
        // Called from the base constructor, so it relies only on resources and not on fields of
        // this class.
        return getResources().getString(R.string.post_loading_default);
    }
}

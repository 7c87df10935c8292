/*
 * A ReactRootView that adds nothing beyond its three constructors. RapidItemView creates one as
 * each cell's React root.
 */
package com.duowan.kiwi.hybrid.common.biz.react.views.rapid;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.react.ReactRootView;

/**
 * RecyclerView cell reactRoot
 */
public class RapidCellView extends ReactRootView {
    public RapidCellView(Context context) {
        super(context);
    }

    public RapidCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RapidCellView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

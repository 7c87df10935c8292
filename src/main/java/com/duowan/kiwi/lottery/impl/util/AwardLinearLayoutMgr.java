/*
 * Linear layout manager whose horizontal scrolling can be switched off at runtime.
 */
package com.duowan.kiwi.lottery.impl.util;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class AwardLinearLayoutMgr extends LinearLayoutManager {
    public boolean scrollEnabled = true;

    public AwardLinearLayoutMgr(Context context) {
        super(context);
    }

    public void setScrollEnabled(boolean flag) {
        scrollEnabled = flag;
    }

    @Override
    public boolean canScrollHorizontally() {
        // Scrolling is allowed only when both the flag and the base orientation allow it; vertical
        // scrolling is unaffected.
        return scrollEnabled && super.canScrollHorizontally();
    }
}

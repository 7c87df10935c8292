/*
 * A SmartRefreshLayout subclass that keeps both base constructors and adds one setter, which
 * writes a view id into the layout's inherited fixed-footer id field.
 */
package com.duowan.kiwi.listframe.refresh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.IdRes;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HuyaSmartRefreshLayout extends SmartRefreshLayout {

    public HuyaSmartRefreshLayout(Context context) {
        super(context);
    }

    public HuyaSmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFixedHeaderViewId(@IdRes int fixedFooterViewId) {
        mFixedFooterViewId = fixedFooterViewId;
    }
}

package com.duowan.kiwi.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.dallevex.kiwiui.widget.KiwiViewPager;

/**
 * 可用 {@link #setScrollDisable(boolean)} 临时禁止手势翻页的 ViewPager (代码仍可切换页面)。
 */
public class PreLoadViewpager extends KiwiViewPager {

    private boolean scrollDisable;

    public PreLoadViewpager(Context context) {
        this(context, null);
    }

    public PreLoadViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollDisable(boolean disable) {
        scrollDisable = disable;
    }

    public boolean isScrollDisable() {
        return scrollDisable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !scrollDisable && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !scrollDisable && super.onTouchEvent(ev);
    }
}

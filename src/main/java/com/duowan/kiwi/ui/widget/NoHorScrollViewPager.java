package com.duowan.kiwi.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.dallevex.kiwiui.widget.KiwiViewPager;

/**
 * 不能左右滑动翻页的 ViewPager, 只能由代码切换页面 (如配合 Tab 使用)。
 */
public class NoHorScrollViewPager extends KiwiViewPager {

    public NoHorScrollViewPager(Context context) {
        super(context);
    }

    public NoHorScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return false;
    }
}

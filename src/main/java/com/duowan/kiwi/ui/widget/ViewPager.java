package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.duowan.ark.util.KLog;

/**
 * 使用 support 包 PagerAdapter 的 ViewPager; 触摸分发中的异常 (如多指时 pointerIndex 越界) 只记日志, 不崩溃。
 */
public class ViewPager extends android.support.v4.view.ViewPager {

    private static final String TAG = "KiwiViewPager";

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            KLog.error(TAG, e);
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            KLog.error(TAG, e);
            return false;
        }
    }
}

package com.dallevex.lizard.component.banner;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.lang.reflect.Field;

/**
 * 让 Banner 翻一页的时长为 getScrollTime()：把 ViewPager2 内部 RecyclerView 的 LayoutManager
 * 换成平滑滚动按该时长计算的 LinearLayoutManager（ViewPager2 的字段经反射替换）。
 */
public class ScrollSpeedManger extends LinearLayoutManager {
    private final Banner mBanner;

    public ScrollSpeedManger(Banner banner, LinearLayoutManager base) {
        super(banner.getContext(), base.getOrientation(), false);
        mBanner = banner;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected int calculateTimeForDeceleration(int dx) {
                return mBanner.getScrollTime();
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return super.calculateSpeedPerPixel(displayMetrics);
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    public static void reflectLayoutManager(Banner banner) {
        if (banner.getScrollTime() < 100) {
            return;
        }
        try {
            ViewPager2 viewPager2 = banner.getViewPager2();
            RecyclerView recyclerView = (RecyclerView) viewPager2.getChildAt(0);
            recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
            Field layoutManagerField = ViewPager2.class.getDeclaredField("mLayoutManager");
            layoutManagerField.setAccessible(true);
            LinearLayoutManager base = (LinearLayoutManager) layoutManagerField.get(viewPager2);
            ScrollSpeedManger speedManger = new ScrollSpeedManger(banner, base);
            recyclerView.setLayoutManager(speedManger);
            layoutManagerField.set(viewPager2, speedManger);
            // 页面变换与滚动事件的适配器也各持有一份 LayoutManager，一并换掉
            for (String name : new String[]{"mPageTransformerAdapter", "mScrollEventAdapter"}) {
                Field adapterField = ViewPager2.class.getDeclaredField(name);
                adapterField.setAccessible(true);
                Object adapter = adapterField.get(viewPager2);
                Field managerField = adapter.getClass().getDeclaredField("mLayoutManager");
                managerField.setAccessible(true);
                managerField.set(adapter, speedManger);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

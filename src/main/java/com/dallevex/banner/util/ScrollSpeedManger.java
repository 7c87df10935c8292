/*
 * Replaces the layout manager inside a Banner's ViewPager2 with one whose smooth scrolls take the
 * banner's configured scroll time. applyScrollSpeed takes the ViewPager2's first child as its
 * RecyclerView and builds a ScrollSpeedManger with the old manager's orientation. It installs the
 * new manager on the RecyclerView. It then uses reflection to point the ViewPager2's own
 * mLayoutManager field at it. It does the same for the mLayoutManager fields of the pager's page
 * transformer adapter and scroll event adapter. Each smooth scroll then builds a
 * LinearSmoothScroller whose deceleration time is read from the banner on every scroll.
 */
package com.dallevex.banner.util;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dallevex.banner.Banner;

import java.lang.reflect.Field;

public class ScrollSpeedManger extends LinearLayoutManager {

    public Banner banner;

    public ScrollSpeedManger(Banner banner, LinearLayoutManager layoutManager) {

        // Only the orientation is copied from the old manager; reverse layout is always false
        // here.
        super(banner.getContext(), layoutManager.getOrientation(), false);

        this.banner = banner;

    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public int calculateTimeForDeceleration(int dx) {
                // The pixel distance is ignored, so each page change decelerates over the same
                // duration. For example, a scroll time of 800 gives 800 ms whether the target is
                // one page away or several.
                return banner.getScrollTime();
            }
        };
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    /**
     * Must run after the ViewPager2 has its RecyclerView child, since the child at index 0 is cast
     * to RecyclerView.
     */
    public static void applyScrollSpeed(Banner banner) {

        // Scroll times under 100 leave the default ViewPager2 scrolling in place and touch
        // nothing.
        if(banner.getScrollTime() < 100)
            return;

        try {
            ViewPager2 viewPager2 = banner.getViewPager2();

            // 获取recycleView
            RecyclerView recyclerView = (RecyclerView) viewPager2.getChildAt(0);

            // 获取ViewPager2的layoutManager
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

            // 关闭recyclerView的越界滚动效果
            recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);

            // 初始化RecycleView的layoutManager
            ScrollSpeedManger speedManger = new ScrollSpeedManger(banner, layoutManager);

            // Setting the manager on the RecyclerView alone is not enough, because ViewPager2 and
            // its helpers hold their own references to the previous manager; the following
            // reflective writes update them.
            recyclerView.setLayoutManager(speedManger);

            // 反射修改ViewPage2的layoutManager的引用
            Field layoutManagerField = ViewPager2.class.getDeclaredField("mLayoutManager");
            layoutManagerField.setAccessible(true);
            layoutManagerField.set(viewPager2, speedManger);

            // 反射修改ViewPage2的PageTransformerAdapter的layoutManager引用
            Field pageTransformerAdapterField = ViewPager2.class.getDeclaredField("mPageTransformerAdapter");
            pageTransformerAdapterField.setAccessible(true);
            Object mPageTransformerAdapter = pageTransformerAdapterField.get(viewPager2);
            // These helper adapters are only patched when they exist; a null field is skipped
            // rather than failing.
            if (mPageTransformerAdapter != null) {
                Class<?> mPageTransformerAdapterClass = mPageTransformerAdapter.getClass();
                Field adapterLayoutManagerField =
                        mPageTransformerAdapterClass.getDeclaredField("mLayoutManager");
                adapterLayoutManagerField.setAccessible(true);
                adapterLayoutManagerField.set(mPageTransformerAdapter, speedManger);
            }

            // 反射修改ViewPage2的ScrollEventAdapter的layoutManager引用
            Field scrollEventAdapterField = ViewPager2.class.getDeclaredField("mScrollEventAdapter");
            scrollEventAdapterField.setAccessible(true);
            Object mScrollEventAdapter = scrollEventAdapterField.get(viewPager2);
            if (mScrollEventAdapter != null) {
                Class<?> mScrollEventAdapterClass = mScrollEventAdapter.getClass();
                Field adapterLayoutManagerField =
                        mScrollEventAdapterClass.getDeclaredField("mLayoutManager");
                adapterLayoutManagerField.setAccessible(true);
                adapterLayoutManagerField.set(mScrollEventAdapter, speedManger);
            }

        } catch (Exception e) {
            // Any exception from the casts or reflective lookups is printed and swallowed, so the
            // banner keeps running with whichever steps already completed.
            e.printStackTrace();
        }
    }
}

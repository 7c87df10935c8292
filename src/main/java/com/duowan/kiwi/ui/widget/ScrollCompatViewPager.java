/*
 * A pager that declines to intercept touches landing inside registered child views while their
 * page is showing, so those children receive the gesture instead. Each entry pairs a view id with
 * a page index. On every intercept check the pager looks up each id in its own hierarchy. It
 * returns false when the current page matches and the raw touch point lies in that view's
 * on-screen bounds. outRect and location are scratch buffers reused on every call.
 */
package com.duowan.kiwi.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.core.ArrayUtils2;
import app.core.ListUtils;

/**
 * 存在横向滑动控件的ViewPager，触点落在登记的控件内时不拦截事件
 */
public class ScrollCompatViewPager extends BaseViewPager {

    /**
     * Duplicate entries are allowed, and nothing here removes an entry.
     */
    public List<ConflictEntry> lateralTouchViews = new ArrayList<>();

    public Rect outRect = new Rect();

    public int[] location = new int[2];

    public ScrollCompatViewPager(Context context) {
        super(context);
    }

    public ScrollCompatViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 判断点击的点是否在控件内
     */
    public final boolean isPointInView(View v, int x, int y) {
        // The bounds rect is in the view's own coordinates. Shifting it by the on-screen location
        // makes it comparable with raw event coordinates.
        outRect.set(0, 0, v.getWidth(), v.getHeight());
        // Example: a 100x50 view at screen position (20, 300) gives the rect 20..120 by 300..350,
        // so a touch at (50, 320) is inside. The right and bottom edges are exclusive.
        v.getLocationOnScreen(location);
        outRect.offset(ArrayUtils2.getInt(location, 0, 0), ArrayUtils2.getInt(location, 1, 0));
        return outRect.contains(x, y);
    }

    public void addConflict(int viewId, int pageIndex) {
        ListUtils.add(lateralTouchViews,new ConflictEntry(viewId, pageIndex));
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        for (int i = 0; i < lateralTouchViews.size(); i++) {
            // findViewById returns the first view with that id in the pager's hierarchy. Ids that
            // are not found are skipped.
            View view = findViewById(ListUtils.get(lateralTouchViews,i,null).viewId);
            if (view != null && getCurrentItem() == ListUtils.get(lateralTouchViews,i,null).pageIndex && isPointInView(view, (int) event.getRawX(), (int) event.getRawY())) {
                return false;
            }
        }
        // With no matching entry, the pager's normal interception applies.
        return super.onInterceptTouchEvent(event);
    }

    public class ConflictEntry {

        public int viewId;
        public int pageIndex;

        public ConflictEntry(int viewId, int pageIndex) {
            this.viewId = viewId;
            this.pageIndex = pageIndex;
        }
    }
}

package com.duowan.kiwi.ui.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.OverScroller;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.Field;

/**
 * Keeps the app bar from bouncing back after a fling: the parent's scroller is replaced
 * by one this class can abort, and non-touch nested scrolling is stopped at the edges.
 */
@Deprecated
public class FixBounceV26Behavior extends AppBarLayout.Behavior {

    public OverScroller mScroller1;

    /**
     * Runs once per instance; later calls keep the first scroller. The no-arg constructor never
     * calls this, so onNestedPreScroll binds the scroller on the first non-touch
     * scroll.
     */
    private void bindScrollerValue(Context context) {
        if (mScroller1 != null) {
            return;
        }
        mScroller1 = new OverScroller(context);
        try {
            // Swap the scroller held by the great-grandparent class for our own instance
            Field declaredField = this.getClass().getSuperclass().getSuperclass().getSuperclass().getDeclaredField("scroller");
            declaredField.setAccessible(true);
            // If the field is missing or not writable, the exception is swallowed and the parent
            // keeps its own scroller. Aborting mScroller1 then has no effect on the fling.
            declaredField.set(this, mScroller1);
        } catch (Exception ignored) {
        }
    }

    public FixBounceV26Behavior() {
        super();
    }

    public FixBounceV26Behavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        bindScrollerValue(context);
        setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                Object tag = appBarLayout.getTag();
                // A Boolean true tag on the app bar disables dragging. A non-Boolean tag throws
                // ClassCastException here.
                if (tag != null && ((boolean) tag)) {
                    return false;
                }
                return true;
            }
        });
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, @NonNull View target,
                                  int dx, int dy, @NonNull int[] consumed, int type) {
        // Only fling-driven (non-touch) nested scrolls are stopped; touch drags pass straight to
        // the parent.
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            bindScrollerValue(coordinatorLayout.getContext());
            // Cancels any fling the behavior itself is running before the nested scroll is
            // handled.
            if (mScroller1.computeScrollOffset()) {
                mScroller1.abortAnimation();
            }
            int topAndBottomOffset = getTopAndBottomOffset();
            // An offset of 0 means fully expanded and -totalScrollRange means fully collapsed.
            // Stopping the non-touch scroll at that edge keeps the fling from pushing further.
            if ((dy < 0 && topAndBottomOffset == 0) ||
                    (dy > 0 && topAndBottomOffset == -child.getTotalScrollRange())) {
                ViewCompat.stopNestedScroll(target, ViewCompat.TYPE_NON_TOUCH);
            }
        }
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout child,
                                       @NonNull View directTargetChild, View target, int nestedScrollAxes, int type) {
        // The same Boolean tag also refuses nested scrolling, so the bar is locked for both drags
        // and scrolls.
        Object tag = child.getTag();
        if (tag != null && ((boolean) tag)) {
            return false;
        }
        return super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type);
    }
}

/*
 * Applies layout already computed on LZShadowView objects to Android views. A shadow view is
 * attached to its view as a tag by bindShadowView, and every lookup goes through getShadowView.
 * Its width and height become EXACTLY measure specs. Its position, plus the parent node's offset,
 * becomes the view's bounds. The measure and layout walks recurse into child ViewGroups, except
 * ILayoutManually ones, which handle their own children. Views without a shadow view fall back to
 * layout params or their measured size.
 */
package com.dallevex.lizard.utils;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.facebook.yoga.YogaEdge;
import com.dallevex.lizard.ILayoutManually;
import com.dallevex.lizard.R;
import com.dallevex.lizard.component.manager.shadow.LZShadowView;

import app.core.ArrayUtils2;

/**
 * measure and layout
 */

public class MeasureAndLayoutUtils {

    /**
     * Order is left, top, right, bottom; values are truncated to int, and all four stay 0 when no
     * shadow view is bound.
     */
    public static int[] getPadding(View view) {
        LZShadowView shadowView = getShadowView(view);
        int[] padding = new int[4];
        if (shadowView != null) {
            ArrayUtils2.setInt(padding, 0, (int) shadowView.getPadding(YogaEdge.LEFT.intValue()));
            ArrayUtils2.setInt(padding, 1, (int) shadowView.getPadding(YogaEdge.TOP.intValue()));
            ArrayUtils2.setInt(padding, 2, (int) shadowView.getPadding(YogaEdge.RIGHT.intValue()));
            ArrayUtils2.setInt(padding, 3, (int) shadowView.getPadding(YogaEdge.BOTTOM.intValue()));
        }
        return padding;
    }

    public static LZShadowView getShadowView(View view) {
        // The cast fails if another object type is stored under this tag id.
        return view != null ? (LZShadowView) view.getTag(R.id.lz_shadow_view) : null;
    }

    public static void bindShadowView(View view, LZShadowView shadowView) {
        // The tag is written only when it differs from the current one.
        if (view != null && view.getTag(R.id.lz_shadow_view) != shadowView) {
            view.setTag(R.id.lz_shadow_view, shadowView);
        }
    }

    //布局递归
    public static void layoutChildrenTraversals(ViewGroup parent) {
        for (int i = 0; parent != null && i < parent.getChildCount(); i++) {
            View childAt = parent.getChildAt(i);
            // GONE children get no bounds, and their subtrees are not walked.
            if (childAt.getVisibility() == View.GONE) {
                continue;
            }
            Rect rect = getRect(childAt);
            // Recursion happens only for children that have a shadow view; ILayoutManually groups
            // are left to place their own children.
            if (rect != null) {
                childAt.layout(rect.left, rect.top, rect.right, rect.bottom);
                if ((childAt instanceof ViewGroup) && !(childAt instanceof ILayoutManually)) {
                    layoutChildrenTraversals((ViewGroup)childAt);
                }
            } else {
                // Without a shadow view the child sits at the parent's origin with its measured
                // size, so it must have been measured first.
                childAt.layout(0, 0, childAt.getMeasuredWidth(), childAt.getMeasuredHeight());
            }
        }
    }

    @Nullable
    public static LZSize getSize(View view) {
        LZShadowView shadowView = getShadowView(view);
        if (shadowView != null) {
            return new LZSize(shadowView.getWidth(), shadowView.getHeight());
        }
        return null;
    }

    @Nullable
    public static Rect getRect(View view) {
        LZShadowView shadowView = getShadowView(view);
        if (shadowView != null) {
            // Rounding happens before the offset is added, so a layout X of 10.4 plus an offset of
            // 5 gives left = 15.
            int left = Math.round(shadowView.getLayoutX());
            int top = Math.round(shadowView.getLayoutY());

            LZShadowView superView = shadowView.getSuperShadowView();
            if (superView != null && superView.getNode() != null) {
                // The offset comes from the parent shadow view's node, not this view's, and shifts
                // every child of that parent alike.
                Point offset = superView.getNode().offset();
                if (offset != null) {
                    left += offset.x;
                    top += offset.y;
                }
            }

            // Right and bottom come from the rounded left or top plus the float size, so left 15
            // and width 20.6 give right = 36.
            int right = Math.round(left + shadowView.getWidth());
            int bottom = Math.round(top + shadowView.getHeight());
            return new Rect(left, top, right, bottom);

        }
        return null;
    }

    //测量
    public static void measureChildrenTraversals(ViewGroup parent, int parentWidthSpec, int parentHeightSpec) {
        for (int i = 0; parent != null && i < parent.getChildCount(); i++) {
            View childAt = parent.getChildAt(i);
            measureViewTraversals(childAt, parentWidthSpec, parentHeightSpec);
        }
    }

    //测量
    public static void measureViewTraversals(View view, int parentWidthSpec, int parentHeightSpec) {
        // GONE views keep their previous measurement and are not recursed into.
        if (view.getVisibility() == View.GONE) {
            return;
        }
        LZSize zSize = getSize(view);

        if (zSize != null) {
            // The shadow size is truncated, so a width of 20.6 becomes an exact spec of 20.
            int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec((int) zSize.mWidth, View.MeasureSpec.EXACTLY);
            int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec((int) zSize.mHeight, View.MeasureSpec.EXACTLY);
            view.measure(widthMeasureSpec, heightMeasureSpec);

            if ((view instanceof  ViewGroup) && !(view instanceof ILayoutManually)) {
                ViewGroup parent = (ViewGroup)view;
                // Children receive this view's exact specs as their parent specs, used only by
                // those that lack a shadow view.
                measureChildrenTraversals(parent, widthMeasureSpec, heightMeasureSpec);
            }

        } else {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams != null) {
                // Zero padding is passed, so a MATCH_PARENT child gets the full parent spec size;
                // a view without layout params is not measured at all.
                int widthSpec = ViewGroup.getChildMeasureSpec(parentWidthSpec, 0, layoutParams.width);
                int heightSpec = ViewGroup.getChildMeasureSpec(parentHeightSpec, 0, layoutParams.height);
                view.measure(widthSpec, heightSpec);
            }
        }
    }


    //递归
    public static void measureViewTraversals(View view) {
        // This variant measures and lays out in one pass, with no GONE check.
        LZSize zSize = getSize(view);
        if (zSize != null) {
            int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec((int) zSize.mWidth, View.MeasureSpec.EXACTLY);
            int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec((int) zSize.mHeight, View.MeasureSpec.EXACTLY);
            view.measure(widthMeasureSpec, heightMeasureSpec);
        }

        Rect rect = getRect(view);
        // A view without a shadow view keeps its earlier bounds, but its children are still
        // visited below.
        if (rect != null) {
            view.layout(rect.left, rect.top, rect.right, rect.bottom);
        }

        // Unlike the other walks, this one also descends into ILayoutManually groups.
        if (view instanceof ViewGroup) {
            ViewGroup vgRoot = (ViewGroup) view;
            for (int i = 0; i < vgRoot.getChildCount(); i++) {
                measureViewTraversals(vgRoot.getChildAt(i));
            }
        }
    }
}

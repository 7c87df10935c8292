/*
 * Shows a bubble-shaped list popup anchored to a view, with at most one popup tracked at a time in
 * static fields. Each show call dismisses any current window, then createPopup inflates a fresh
 * container and window. The content view gets its items and click listener, and showPopup measures
 * it and opens it above or below the anchor. The dismiss listener clears all three static fields,
 * and PopupBuilder collects options into a PopupParams for showPopupWithParams.
 */
package app.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cpiz.android.bubbleview.BubblePopupWindow;
import com.cpiz.android.bubbleview.BubbleStyle;
import com.cpiz.android.bubbleview.RelativePos;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.ui.widget.PopupCustomView;

public class BubblePopupHelper {
    /**
     * Drawable resource ids used as popup backgrounds; showPopup and BubbleListWindow choose among
     * them by arrow direction and, in the window, by item count.
     */
    public static final int bgUpDefault = 2131231025;
    public static final int bgUpOne = 2131231026;
    public static final int bgArrowUp = 2131231024;
    public static final int bgDownDefault = 2131231022;
    public static final int bgArrowDown = 2131231021;
    public static final int bgDownOne = 2131231023;
    /**
     * Shared by all callers: each new popup overwrites these, and the dismiss listener set in
     * showPopup puts them back to null.
     */
    @SuppressLint({"StaticFieldLeak"})
    public static BubbleListWindow popupWindow;
    @SuppressLint({"StaticFieldLeak"})
    public static FrameLayout popupContainer;
    @SuppressLint({"StaticFieldLeak"})
    public static PopupCustomView popupContentView;

    /**
     * Convenience overload that passes no dismiss listener.
     */
    public static void showListPopup(Activity activity, View anchorView, String[] listData, PopupCustomView.ItemClickListener listener) {
        showListPopupWithDismiss(activity, anchorView, listData, listener, (PopupWindow.OnDismissListener) null);
    }

    /**
     * The current window is dismissed before createPopup overwrites the static fields, so only one
     * popup is tracked. Both offsets passed to showPopup are 0 on this path.
     */
    public static void showListPopupWithDismiss(Activity activity, View anchorView, String[] listData, PopupCustomView.ItemClickListener listener, PopupWindow.OnDismissListener dismissListener) {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }

        createPopup(activity);
        popupContentView.setContentList(listData);
        popupContentView.setItemClickListener(listener);
        showPopup(anchorView, 0, 0, dismissListener);
    }

    public static void showPopupWithParams(PopupParams params) {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }

        // Same sequence as showListPopupWithDismiss, but the image flag and selected index come
        // from params, and the params offset becomes the vertical offset.
        createPopup(PopupParams.getActivity(params));
        popupContentView.showImage(PopupParams.isShowImage(params));
        popupContentView.setContentList(PopupParams.getContentStrings(params), PopupParams.getIndex(params));
        popupContentView.setItemClickListener(params.itemClickListener);
        showPopup(PopupParams.getAnchorView(params), 0, PopupParams.getOffset(params), params.dismissListener);
    }

    /**
     * Must run before showPopup, which reads popupWindow and popupContainer and would hit null
     * fields otherwise. Outside touches and focus are enabled so a tap outside the window can
     * dismiss it.
     */
    public static void createPopup(Activity activity) {
        popupContainer = (FrameLayout) LayoutInflater.from(activity).inflate(2131495262, null);
        popupContentView = popupContainer.findViewById(2131297584);
        popupWindow = new BubbleListWindow(activity, popupContainer, (BubbleStyle) null);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
    }

    public static void showPopup(View anchorView, int xOffset, int yOffset, PopupWindow.OnDismissListener listener) {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;
        Rect rect = BubblePopupWindow.getRectInWindow(anchorView);
        // Integer.MIN_VALUE is the bit pattern of MeasureSpec.AT_MOST, so the content is measured
        // to fit within the screen size; the measured height feeds the up or down choice below.
        popupWindow.getContentView().measure(View.MeasureSpec.makeMeasureSpec(screenWidth, Integer.MIN_VALUE), View.MeasureSpec.makeMeasureSpec(screenHeight, Integer.MIN_VALUE));
        int popupWidth = popupWindow.getContentView().getMeasuredWidth();
        int popupHeight = popupWindow.getContentView().getMeasuredHeight();
        // Replaces any earlier listener on the window. The caller's listener runs first, then the
        // static fields are cleared so dismissPopup and the next show find no live popup.
        popupWindow.setOnDismissListener(() -> {
            if (ArkValue.debuggable()) {
                KLog.debug("dddismisss!!!");
            }

            if (listener != null) {
                listener.onDismiss();
            }

            popupWindow = null;
            popupContainer = null;
            popupContentView = null;
        });
        if (ArkValue.debuggable()) {
            KLog.debug("KiwiSimpleListBubble", "w:%d, h:%d", new Object[]{popupWidth, popupHeight});
        }

        // Space is measured from the anchor's bottom, with a 100 px margin. For example, a 1920 px
        // screen, an anchor bottom of 1500 and a popup 400 px tall give 420 < 500, so the bubble
        // opens upward with a down arrow.
        int spaceBelow = screenHeight - rect.bottom;
        if (spaceBelow < popupHeight + 100) {
            popupContainer.setBackgroundResource(bgArrowDown);
            popupWindow.showArrowTo(anchorView, BubbleStyle.ArrowDirection.Down, xOffset, yOffset);
        } else {
            popupContainer.setBackgroundResource(bgArrowUp);
            popupWindow.showArrowTo(anchorView, BubbleStyle.ArrowDirection.Up, xOffset, yOffset);
        }

    }

    /**
     * Does nothing when no popup has been shown or the last one was already dismissed, because
     * popupWindow is then null.
     */
    public static void dismissPopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }

    }

    /**
     * Accessors for two of the background constants, read by BubbleListWindow.
     */
    public static int getBgArrowUp() {
        return bgArrowUp;
    }

    public static int getBgDownOne() {
        return bgDownOne;
    }

    /**
     * Fluent builder where each setter stores one option and returns this for chaining, and build
     * copies every field into a new PopupParams. The index starts at -1 and the offset at 0 unless
     * set.
     */
    public static class PopupBuilder {
        public boolean showImage;
        public int index = -1;
        @NonNull
        public Activity activity;
        @NonNull
        public View anchorView;
        public String[] contentStrings;
        public PopupCustomView.ItemClickListener itemClickListener;
        public PopupWindow.OnDismissListener dismissListener;
        public int offset;

        public PopupBuilder(@NonNull Activity activity, @NonNull View anchorView) {
            this.activity = activity;
            this.anchorView = anchorView;
        }

        public PopupParams build() {
            PopupParams params = new PopupParams(this.activity, this.anchorView);
            PopupParams.setContentStrings(params, this.contentStrings);
            PopupParams.setIndex(params, this.index);
            params.itemClickListener = this.itemClickListener;
            params.dismissListener = this.dismissListener;
            PopupParams.setOffset(params, this.offset);
            PopupParams.setShowImage(params, this.showImage);
            return params;
        }


        public PopupBuilder setDismissListener(PopupWindow.OnDismissListener listener) {
            this.dismissListener = listener;
            return this;
        }

        public PopupBuilder setItemClickListener(PopupCustomView.ItemClickListener listener) {
            this.itemClickListener = listener;
            return this;
        }

        public PopupBuilder setIndex(int index) {
            this.index = index;
            return this;
        }

        public PopupBuilder setShowImage(boolean showImage) {
            this.showImage = showImage;
            return this;
        }

        public PopupBuilder setOffset(int offset) {
            this.offset = offset;
            return this;
        }

        public PopupBuilder setContentStringArray(@NonNull String[] array) {
            this.contentStrings = array;
            return this;
        }
    }

    /**
     * Plain holder read by showPopupWithParams. Its static get and set helpers take the instance
     * as an argument, and each setter returns the value it assigned.
     */
    public static class PopupParams {
        public boolean showImage;
        /**
         * Stays -1 unless the builder sets an index; it is passed to setContentList together with
         * the strings.
         */
        public int index = -1;
        @NonNull
        public Activity activity;
        @NonNull
        public View anchorView;
        @Nullable
        public String[] contentStrings;
        @Nullable
        public PopupCustomView.ItemClickListener itemClickListener;
        @Nullable
        public PopupWindow.OnDismissListener dismissListener;
        public int offset;

        public PopupParams(@NonNull Activity activity, @NonNull View anchorView) {
            this.activity = activity;
            this.anchorView = anchorView;
        }

        public static Activity getActivity(PopupParams params) {
            return params.activity;
        }

        public static boolean isShowImage(PopupParams params) {
            return params.showImage;
        }

        public static boolean setShowImage(PopupParams params, boolean value) {
            return params.showImage = value;
        }

        public static String[] getContentStrings(PopupParams params) {
            return params.contentStrings;
        }

        public static String[] setContentStrings(PopupParams params, String[] value) {
            return params.contentStrings = value;
        }

        public static int getIndex(PopupParams params) {
            return params.index;
        }

        public static int setIndex(PopupParams params, int value) {
            return params.index = value;
        }

        public static View getAnchorView(PopupParams params) {
            return params.anchorView;
        }

        public static int getOffset(PopupParams params) {
            return params.offset;
        }

        public static int setOffset(PopupParams params, int value) {
            return params.offset = value;
        }
    }

    /**
     * Overrides the library hook that sets the content view background, choosing a drawable from
     * the arrow direction and the list size.
     */
    public static class BubbleListWindow extends BubblePopupWindow {
        public BubbleListWindow(@NonNull Activity activity, View customView, @Nullable BubbleStyle style) {
            super(activity, customView, style);
        }

        @Override
        public void setContentViewBackgroundResource(BubbleStyle.ArrowDirection direction, int listSize, RelativePos pos) {
            // The background changes only when pos.b() returns 0. For example, an Up arrow with 1
            // item uses bgUpOne, 2 items use bgArrowUp and 3 or more use bgUpDefault. Down follows
            // the same sizes with bgDownOne, bgArrowDown and bgDownDefault, and any other
            // direction leaves the background unchanged.
            switch (direction) {
                case Up:
                    if (pos.b() == 0) {
                        if (listSize == 1) {
                            this.getContentView().setBackgroundResource(BubblePopupHelper.bgUpOne);
                        } else if (listSize == 2) {
                            this.getContentView().setBackgroundResource(BubblePopupHelper.getBgArrowUp());
                        } else {
                            this.getContentView().setBackgroundResource(BubblePopupHelper.bgUpDefault);
                        }
                    }
                    break;
                case Down:
                    if (pos.b() == 0) {
                        if (listSize == 1) {
                            this.getContentView().setBackgroundResource(BubblePopupHelper.getBgDownOne());
                        } else if (listSize == 2) {
                            this.getContentView().setBackgroundResource(BubblePopupHelper.bgArrowDown);
                        } else {
                            this.getContentView().setBackgroundResource(BubblePopupHelper.bgDownDefault);
                        }
                    }
            }

        }
    }
}

/*
 * Detects when the soft keyboard is shown or hidden by watching how much of the window is visible
 * each time the first child of the activity's content frame lays out. The global layout listener
 * calls checkKeyboardState, which compares the visible frame height with the root view height. It
 * reports only changes in the hidden state to the listener, and lastVisibleHeight and
 * lastKeyboardHidden carry that state between layouts.
 */
package com.duowan.biz.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * 监听软键盘显示/隐藏状态变化的工具
 */
public class SoftHideKeyBoardUtil {
    public View contentView;
    public int contentViewHeight;
    public boolean firstLayout = true;
    public int actionBarHeight;
    public boolean lastKeyboardHidden = true;
    public int lastVisibleHeight;
    @Nullable
    public OnKeyBoardHiddenStateChangeListener listener;

    public interface OnKeyBoardHiddenStateChangeListener {
        /**
         * 键盘显示/隐藏状态发生变化时回调。
         *
         * @param hidden true 键盘隐藏，false显示
         */
        void onKeyBoardHiddenStateChanged(boolean hidden);
    }

    public SoftHideKeyBoardUtil(@NonNull final Activity activity, @Nullable OnKeyBoardHiddenStateChangeListener
            listener) {
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        this.listener = listener;
        contentView = content.getChildAt(0);
        // With no child in the content frame, no layout listener is added and the listener is
        // never called.
        if (contentView == null)
            return;
        // Only AppCompat activities have a support action bar whose height is measured.
        if (activity instanceof AppCompatActivity
                && ((AppCompatActivity) activity).getSupportActionBar() != null) {
            contentView.post(new Runnable() {
                @Override
                public void run() {
                    actionBarHeight = ((AppCompatActivity) activity).getSupportActionBar().getHeight();
                }
            });
        }
        // This listener keeps the object reachable, which is why assistActivity can discard the
        // instance it creates.
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (firstLayout) {
                    contentViewHeight = contentView.getHeight();
                    firstLayout = false;
                }
                checkKeyboardState();
            }
        });
        FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    /**
     * 为activity注册软键盘显示/隐藏状态的监听
     */
    public static void assistActivity(Activity activity, @Nullable OnKeyBoardHiddenStateChangeListener listener) {
        new SoftHideKeyBoardUtil(activity, listener);
    }

    public final void checkKeyboardState() {
        int currentHeight = getVisibleFrameHeight();
        // Layouts that leave the visible height unchanged are ignored; since lastVisibleHeight
        // starts at 0, the first layout is always checked.
        if (currentHeight == lastVisibleHeight) {
            return;
        }
        int rootViewHeight = contentView.getRootView().getHeight();
        lastVisibleHeight = currentHeight;
        int diffHeight = rootViewHeight - currentHeight;
        // The keyboard counts as hidden while no more than a quarter of the root view is covered.
        // With a root of 1920, a visible height of 1200 leaves 720, which is over 480, so it is
        // shown; 1800 leaves 120, so it is hidden.
        boolean hidden = diffHeight <= rootViewHeight / 4;
        // lastKeyboardHidden starts true, so a keyboard that is hidden at the first layout raises
        // no callback.
        if (listener != null && lastKeyboardHidden != hidden) {
            listener.onKeyBoardHiddenStateChanged(hidden);
        }
        lastKeyboardHidden = hidden;
    }

    public final int getVisibleFrameHeight() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        return (r.bottom - r.top);
    }
}

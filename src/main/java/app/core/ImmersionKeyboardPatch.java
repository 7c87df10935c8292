/*
 * Pads a window's content view while the soft keyboard shows, under an immersive bar setup. The
 * constructor finds the content view and records its padding. enableKeyboardMode sets the
 * soft-input mode and registers this as a global layout listener. Each layout pass then measures
 * the keyboard from the visible window frame, pads the target's bottom and reports to the bar's
 * keyboard listener. restorePadding and removeListener undo this and act only while listening.
 */
package app.core;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

public class ImmersionKeyboardPatch implements ViewTreeObserver.OnGlobalLayoutListener{
    public ImmersionBar immersionBar;
    public boolean isListening;
    /**
     * 键盘高度
     */
    public int keyboardHeight;
    /**
     * 内容根视图
     */
    public View contentView;
    public View decorView;
    public Window window;
    public int paddingLeft = 0;
    public int paddingTop = 0;
    public int paddingRight = 0;
    public int paddingBottom = 0;
    /**
     * The view that gets padded: contentView, or the content frame itself when none was found.
     */
    public View targetView;
    public ImmersionKeyboardPatch(ImmersionBar immersionBar) {
        this.immersionBar = immersionBar;
        window = immersionBar.getWindow();
        decorView = window.getDecorView();
        FrameLayout contentParent = decorView.findViewById(android.R.id.content);
        View ss = contentParent;
        // In dialog-fragment mode the fragment's view is used, with the support fragment taking
        // precedence. Otherwise the first child of the content frame is used, going one level into
        // a DrawerLayout to its first child.
        if (immersionBar.isDialogFragment()) { // dialogFragment模式
            Fragment supportFragment = immersionBar.getSupportFragment();
            if (supportFragment != null) {
                contentView = supportFragment.getView();
            } else {
                android.app.Fragment fragment = immersionBar.getFragment();
                if (fragment != null) {
                    contentView = fragment.getView();
                }
            }
        } else {
            contentView = contentParent.getChildAt(0);
            if (contentView != null&&contentView instanceof DrawerLayout){
                contentView = ((DrawerLayout) contentView).getChildAt(0);
            }
        }
        if (contentView != null) {
            paddingLeft = contentView.getPaddingLeft();
            paddingTop = contentView.getPaddingTop();
            paddingRight = contentView.getPaddingRight();
            paddingBottom = contentView.getPaddingBottom();
        }
        targetView = contentView != null ? contentView : ss;
    }

    public void removeListener() {
        if (Build.VERSION.SDK_INT < 19) {
            return;
        }
        // This clears isListening, after which restorePadding does nothing, so restore the padding
        // before removing the listener.
        if (isListening) {
            decorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            isListening = false;
        }
    }

    public void restorePadding() {
        if (Build.VERSION.SDK_INT < 19) {
            return;
        }
        if (isListening) {
            if (contentView != null) {
                targetView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            } else {
                targetView.setPadding(immersionBar.getPaddingLeft(), immersionBar.getPaddingTop(), immersionBar.getPaddingRight(), immersionBar.getPaddingBottom());
            }
        }

    }

    /**
     * 开启布局键盘模式
     *
     * @param mode {@link WindowManager.LayoutParams#SOFT_INPUT_ADJUST_RESIZE}
     *             {@link WindowManager.LayoutParams#SOFT_INPUT_ADJUST_PAN}
     */
    public void enableKeyboardMode(int mode) {
        if (Build.VERSION.SDK_INT < 19) {
            return;
        }
        // 指定为布局键盘模式
        window.setSoftInputMode(mode);
        // The flag keeps repeated calls from registering this listener twice.
        if (!isListening) {
            decorView.getViewTreeObserver().addOnGlobalLayoutListener(this);
            isListening = true;
        }
    }
    @Override
    public void onGlobalLayout() {
        if (immersionBar == null || immersionBar.getBarParams() == null) {
            return;
        }
        if (!immersionBar.getBarParams().keyboardEnable) { // 未设置监听
            return;
        }
        ImmersionInsets barConfig = immersionBar.getBarConfig();
        // Heights up to this limit count as no keyboard. The limit is the navigation bar's height
        // when the bar sits at the bottom, and its width when it sits at the side.
        int keyboardHeightLimit = 0;
        if (barConfig.isNavigationAtBottom()) { // 底部存在导航栏
            keyboardHeightLimit = barConfig.getNavigationBarHeight();
        } else { // 底部不存在导航栏
            keyboardHeightLimit = barConfig.getNavigationBarWidth();
        }
        Rect r = new Rect();
        // 获取当前窗口可视区域大小
        decorView.getWindowVisibleDisplayFrame(r);
        // The gap between the target's height and the visible frame's bottom, for example 2000 -
        // 1200 = 800 px with the keyboard up.
        int displayHeight = targetView.getHeight()  - r.bottom;
        if (displayHeight == keyboardHeight) {//前后两次高度一致，说明键盘显示状态未发生改变
            return;
        }
        // The raw gap is remembered before any adjustment, so later passes compare raw gaps.
        keyboardHeight = displayHeight;
        boolean portrait = true;
        // Padding is applied only when the content frame does not fit system windows; otherwise
        // only the height is reported.
        if (!ImmersionBar.checkFitsSystemWindows(window.getDecorView().findViewById(android.R.id.content))) {
            if (contentView != null) {
                int paddingBottom = 0;
                if (immersionBar.getBarParams().isSupportActionBar) {
                    displayHeight += immersionBar.getActionBarHeight() + barConfig.getStatusBarHeight();
                }
                // For example, 800 plus a 60 px status bar gives 860. Above a 100 px limit the
                // bottom padding becomes 860 plus the recorded bottom padding; otherwise it drops
                // to 0.
                if (immersionBar.getBarParams().fits) {
                    displayHeight += barConfig.getStatusBarHeight();
                }
                if (displayHeight > keyboardHeightLimit) {
                    paddingBottom = displayHeight +  this.paddingBottom;
                } else {
                    portrait = false;
                }
                targetView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            } else {
                int bottomHeight = immersionBar.getPaddingBottom();
                // The limit is subtracted and then added back, so an 800 gap with a 100 limit
                // still pads by 800. When the gap minus the limit is at most the limit, the bar's
                // own bottom padding is kept.
                displayHeight -= keyboardHeightLimit;
                if (displayHeight > keyboardHeightLimit) {
                    bottomHeight =  displayHeight + keyboardHeightLimit;
                } else {
                    portrait = false;
                }
                targetView.setPadding(immersionBar.getPaddingLeft(), immersionBar.getPaddingTop(), immersionBar.getPaddingRight(),  bottomHeight);
            }
        } else {
            displayHeight -= keyboardHeightLimit;
            if (displayHeight <= keyboardHeightLimit) {
                portrait = false;
            }
        }
        // The listener gets portrait as the keyboard-shown flag, together with the adjusted height
        // clamped at 0 rather than the raw gap.
        if (displayHeight < 0) {
            displayHeight = 0;
        }
        if (immersionBar.getBarParams().onKeyboardListener != null) {
            immersionBar.getBarParams().onKeyboardListener.onKeyboardChange(portrait, displayHeight);
        }
        // When the keyboard counts as hidden and bars are not shown, the bar state is applied
        // again.
        if (!portrait && immersionBar.getBarParams().barHide != BarHide.FLAG_SHOW_BAR) {//不要状态栏的话，则重置状态栏;
            immersionBar.setBar();
        }
    }
}

/*
 * PopupWindow that reports configuration changes to subclasses. Each content view is wrapped in an
 * inner RootView, and that wrapper becomes the real content view. The wrapper's
 * onConfigurationChanged then forwards each new Configuration to onOrientationChanged, which does
 * nothing here and is left for subclasses to override.
 */
package com.dallevex.live.beauty.provider.view;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;

/**
 * 捕获方向变化的PopupWindow
 */
public class OrientationPopupWindow extends PopupWindow {

    /**
     * Created once in the constructor and reused by every setContentView call, so the same wrapper
     * is always what the window shows.
     */
    public RootView mRootView;

    public OrientationPopupWindow(Context context) {
        super(context);
        mRootView = new RootView(context);
    }

    @Override
    public void setContentView(View contentView) {
        // Clearing first keeps only the latest content view inside the wrapper; without it,
        // repeated calls would stack views in the LinearLayout.
        mRootView.removeAllViews();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mRootView.addView(contentView, params);
        super.setContentView(mRootView);
    }

    /**
     * Non-static inner class, so it holds its enclosing window and can call onOrientationChanged
     * on it; it can only be created through an OrientationPopupWindow instance.
     */
    public class RootView extends LinearLayout {
        public RootView(Context context) {
            super(context);
        }

        public RootView(Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
        }

        public RootView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs,  defStyleAttr);
        }

        public RootView(Context context, AttributeSet attrs, int defStyleAttr,int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        @Override
        public void onConfigurationChanged(Configuration newConfig) {
            super.onConfigurationChanged(newConfig);
            onOrientationChanged(newConfig);
        }
    }

    /**
     * 子类可覆写以响应配置变化
     */
    public void onOrientationChanged(Configuration newConfig) {
    }
}

package com.dallevex.hybrid.react.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.bridge.HYRNBridge;
import com.dallevex.hybrid.react.ui.OnReactLoadListener;
import com.dallevex.hybrid.react.ui.ReactRootComponentCallback;
import com.facebook.react.ReactRootView;

/**
 * 承载一个 react 页面的根 view：在 bridge 上启动业务模块，首屏内容挂上时通知回调，
 * 并可让落在 react 内容之外的触摸穿透到下层 view。
 */
public class HYReactRootView extends ReactRootView {

    public static final String TAG = "HYReactRootView";

    @Nullable
    private HYRNBridge mBridge;
    @Nullable
    private ReactRootComponentCallback mComponentCallback;
    @Nullable
    private OnReactLoadListener mOnReactLoadListener;
    private boolean mEnableGesturePenetration = false;
    private boolean mContentAppeared = false;
    private boolean mPassThrough = false;

    public HYReactRootView(Context context) {
        super(context);
    }

    public void setBridge(@Nullable HYRNBridge bridge) {
        mBridge = bridge;
    }

    public void setOnReactLoadListener(@Nullable OnReactLoadListener listener) {
        mOnReactLoadListener = listener;
    }

    public void setEnableGesturePenetration(boolean enableGesturePenetration) {
        mEnableGesturePenetration = enableGesturePenetration;
    }

    /**
     * Runs moduleName on the bridge's instance. A bridge without an instance is a load error.
     */
    public void startReactApplication(HYRNBridge bridge, String moduleName, String originModuleName,
                                      @Nullable Bundle initialProperties,
                                      @Nullable ReactRootComponentCallback callback) {
        mBridge = bridge;
        mComponentCallback = callback;
        mContentAppeared = false;
        if (bridge == null || bridge.manager == null) {
            ReactLog.error(TAG, "start %s(%s) without bridge", moduleName, originModuleName);
            if (mOnReactLoadListener != null) {
                mOnReactLoadListener.onLoadError("bridge is not ready");
            }
            return;
        }
        startReactApplication(bridge.manager, moduleName, initialProperties);
    }

    @Override
    public void unmountReactApplication() {
        ReactLog.info(TAG, "unmount, bridge %s", mBridge == null ? null : mBridge.hashCode());
        mComponentCallback = null;
        super.unmountReactApplication();
    }

    /**
     * The first view that the instance mounts here is the first screen.
     */
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (!mContentAppeared) {
            mContentAppeared = true;
            if (mComponentCallback != null) {
                mComponentCallback.onContentAppeared();
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mEnableGesturePenetration) {
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                mPassThrough = !hitsContent(this, (int) ev.getX(), (int) ev.getY());
            }
            if (mPassThrough) {
                // Not consumed, so the views below receive the gesture.
                return false;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Whether the point (in parent's coordinates) lies on a visible react view below the content
     * container, i.e. on something the page drew rather than on its empty full-size containers.
     */
    private static boolean hitsContent(ViewGroup parent, int x, int y) {
        Rect rect = new Rect();
        for (int i = parent.getChildCount() - 1; i >= 0; i--) {
            View child = parent.getChildAt(i);
            if (child.getVisibility() != VISIBLE) {
                continue;
            }
            child.getHitRect(rect);
            if (!rect.contains(x, y)) {
                continue;
            }
            if (!(child instanceof ViewGroup) || ((ViewGroup) child).getChildCount() == 0) {
                return true;
            }
            if (child.getBackground() != null
                    && (child.getWidth() != parent.getWidth() || child.getHeight() != parent.getHeight())) {
                return true;
            }
            if (hitsContent((ViewGroup) child, x - child.getLeft(), y - child.getTop())) {
                return true;
            }
        }
        return false;
    }
}

/*
 * Manages one floating view in the WindowManager. show builds the view once through the subclass's
 * createView and adds it with full-screen default params. hide removes the view and notifies the
 * callback. Both methods check mRootView, so a repeated show or hide does nothing until the other
 * one has run.
 */
package com.dallevex.live.textwidget.view.toolview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import app.core.WindowParams;

public abstract class BaseToolView<E extends BaseToolView.Callback> {
    public Context mContext;
    public WindowManager mWindowManager;
    public View mRootView;
    public E mCallback;

    public BaseToolView(Context context) {
        mContext = context;
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    public abstract View createView(LayoutInflater inflater, Context context);

    public void show() {
        if (null != mRootView) {
            return;
        }
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        mRootView = createView(mInflater, mContext);

        mWindowManager.addView(mRootView, createLayoutParams());
    }

    public WindowManager.LayoutParams createLayoutParams() {
        return WindowParams.createDefaultParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
    }

    public void hide() {
        if (null == mRootView) {
            return;
        }

        // onDestroyView runs while the view is still attached, so subclasses can release resources
        // before the view is removed.
        onDestroyView();
        mWindowManager.removeView(mRootView);
        // Clearing the view lets the next show build a fresh one.
        mRootView = null;
        if (mCallback != null) {
            mCallback.onHide();
        }
    }

    public void onDestroyView() {

    }

    public void setCallback(E callback) {
        mCallback = callback;
    }


    public interface Callback {
        void onHide();
    }
}

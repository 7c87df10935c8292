/*
 * Wraps an inflated layout whose inner child container holds the pop-up view. attachPopup moves a
 * view into that container. setPosition moves the container with setX and setY, and setSize sets
 * its layout params and keeps the requested size. dismiss and setVisible switch the container
 * between visible and GONE without removing its children.
 */
package com.duowan.kiwi.popuppipeline.impl.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.popuppipeline.api.IPipelinePopupView;

public class PipelinePopupView extends FrameLayout implements IPipelinePopupView {

    public static final String TAG = "PipelinePopupView";

    public FrameLayout mPopChildContainer;

    /**
     * Last size passed to setSize. The getters fall back to it while the container has not been
     * laid out and reports 0.
     */
    public int mPopWidth;
    public int mPopHeight;

    public PipelinePopupView(@NonNull Context context) {
        this(context, null);
    }

    public PipelinePopupView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PipelinePopupView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.layout_pipeline_popup_view, this, true);
        mPopChildContainer = root.findViewById(R.id.pop_child_container);
    }

    public void attachPopup(View popView, FrameLayout.LayoutParams layoutParams) {
        // A null popView, or a container that failed to inflate, makes this a no-op.
        if (mPopChildContainer != null && popView != null) {
            try {
                ViewParent parent = popView.getParent();
                // A view can have only one parent, and addView throws if popView is still attached
                // elsewhere, so it is removed from its old parent first.
                if (parent != null) {
                    ((ViewGroup) parent).removeView(popView);
                }
            } catch (Exception ignore) {
                // failure to detach from the old parent is ignored
            }
            mPopChildContainer.addView(popView, layoutParams);
        }
    }

    @Override
    public void dismiss() {
        if (mPopChildContainer != null) {
            // The container is only hidden, so its children stay attached and setVisible(true)
            // shows them again.
            mPopChildContainer.setVisibility(GONE);
        }
    }

    @Override
    public int getPopHeight() {
        // The laid-out height is used when it is nonzero. Before the first layout it is 0, so the
        // size from setSize is returned instead.
        if (mPopChildContainer != null && mPopChildContainer.getHeight() != 0) {
            return mPopChildContainer.getHeight();
        }
        return mPopHeight;
    }

    @Override
    public int getPopWidth() {
        if (mPopChildContainer != null && mPopChildContainer.getWidth() != 0) {
            return mPopChildContainer.getWidth();
        }
        return mPopWidth;
    }

    public View getPopupContainer() {
        return mPopChildContainer;
    }

    @Override
    public void setPosition(final float x, final float y) {
        if (mPopChildContainer != null) {
            // setX and setY move the container within this view without a layout pass.
            mPopChildContainer.setX(x);
            mPopChildContainer.setY(y);
        }
    }

    @Override
    public void setSize(final int width, final int height) {
        if (mPopChildContainer == null) {
            KLog.error(TAG, "setSize but mMiniAppContainer=null");
            return;
        }
        ViewGroup.LayoutParams layoutParams = mPopChildContainer.getLayoutParams();
        // If the container has no params yet, new FrameLayout params are created with the
        // requested size.
        if (layoutParams == null) {
            layoutParams = new FrameLayout.LayoutParams(width, height);
        } else {
            layoutParams.width = width;
            layoutParams.height = height;
        }
        // The size is cached before the params are applied, so getPopWidth and getPopHeight return
        // it until layout gives the container a real size.
        mPopWidth = width;
        mPopHeight = height;
        mPopChildContainer.setLayoutParams(layoutParams);
    }

    @Override
    public void setVisible(boolean isVisible) {
        if (mPopChildContainer != null) {
            mPopChildContainer.setVisibility(isVisible ? VISIBLE : GONE);
        }
    }
}

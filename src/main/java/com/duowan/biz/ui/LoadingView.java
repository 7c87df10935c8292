/*
 * Shows a placeholder loading layout and swaps in a frame animation view that sits behind a
 * ViewStub. The stub is inflated at construction when the boolean styled attribute read in
 * initView is true; otherwise it waits for the first setAnimationVisible(true). Inflating it hides
 * the placeholder. Each later setter forwards to the animation view and returns false while that
 * view has not been inflated, so callers can tell whether the call took effect.
 */
package com.duowan.biz.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class LoadingView extends FrameLayout{

    public boolean mInflateImmediately;
    public LinearLayout mFakeLoadingView;
    public FrameAnimationView mLoadingAnimationView;
    public View mRootView ;

    public LoadingView(Context context) {
        // No attributes are given here, so initView falls back to the attribute defaults.
        super(context);
        initView(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Inflates the layout into this view with attachToRoot true, then reads index 0 of the
     * one-entry attribute array, which falls back to false when the attribute is absent or attrs
     * is null.
     */
    public final void initView(Context context, AttributeSet attrs) {
        mRootView = LayoutInflater.from(context).inflate(2131494942, this, true);

        TypedArray ta = context.obtainStyledAttributes(attrs, new int[]{2130969648});
        if (ta != null) {
            mInflateImmediately = ta.getBoolean(0, false);
            mFakeLoadingView = (LinearLayout)(mRootView.findViewById(R.id.fake_loading_view));
            if (mInflateImmediately) {
                inflateAnimationView();
            }
            ta.recycle();
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // Once the animation view exists, the placeholder is hidden on every visibility change, so
        // showing this view again never brings the placeholder back.
        if (mLoadingAnimationView != null && mFakeLoadingView.getVisibility() != GONE) {
            mFakeLoadingView.setVisibility(GONE);
        }
        super.setVisibility(visibility);
    }

    public void inflateAnimationView() {
        final ViewStub stub = (ViewStub) mRootView.findViewById(R.id.view_stub);
        // ViewStub.inflate replaces the stub in its parent, so a second lookup returns null and
        // this block runs at most once.
        if (stub != null) {
            stub.inflate();
            mLoadingAnimationView = mRootView.findViewById(R.id.loading_animation_view);
            mFakeLoadingView.setVisibility(GONE);
        }
    }

    public boolean setAnimationVisible(boolean isVisible) {
        boolean isOperated = false;
        // Only a request to show inflates the stub; hiding before inflation leaves it uninflated
        // and returns false.
        if (isVisible && mLoadingAnimationView == null) {
            inflateAnimationView();
        }

        if (mLoadingAnimationView != null) {
            mLoadingAnimationView.setAnimationVisible(isVisible);
            isOperated = true;
        }
        return isOperated;
    }

    public boolean setAnimationVisibleWhileSlide(boolean isVisible) {
        boolean isOperated = false;
        if (mLoadingAnimationView != null) {
            mLoadingAnimationView.setAnimationVisibleWithoutFragmentVisible(isVisible);
            isOperated = true;
        }
        return isOperated;
    }

    public boolean setFrameViewVisibleListener(FrameAnimationView.IFrameViewVisibleListener l) {
        boolean isOperated = false;
        if (mLoadingAnimationView != null) {
            mLoadingAnimationView.setFrameViewVisibleListener(l);
            isOperated = true;
        }
        return isOperated;
    }

    public boolean detachFrameViewVisibleListener() {
        boolean isOperated = false;
        if (mLoadingAnimationView != null) {
            mLoadingAnimationView.setFrameViewVisibleListener(null);
            isOperated = true;
        }
        return isOperated;
    }
}

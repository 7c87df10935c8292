/*
 * Frames one pop-up child view, reporting the frame's position and size to that child and handing
 * configuration changes down to it. Child views register through attachChild and are released
 * through detachChild, which clears the cached position and size. When the module's public-screen
 * feature flag is on, the frame also inflates a countdown view. A touch listener on a given
 * clickable view turns a press and release inside the countdown into a close request to the
 * pipeline module. The countdown is started and stopped by bindCountDown and hideCountDown.
 */
package com.duowan.kiwi.popuppipeline.impl.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.kiwi.popuppipeline.api.IPopupChildView;
import com.duowan.kiwi.popuppipeline.api.IPopupHostWidget;
import com.duowan.kiwi.popuppipeline.api.IPopupPipelineModule;
import com.duowan.kiwi.popuppipeline.api.PopupItem;
import com.dallevex.huyaui.widget.HuyaCountDown;

import app.core.ServiceCenter2;

public class P2HostItemView extends FrameLayout implements IPopupHostWidget {

    /**
     * Last position sent to the child, measured as this view's offset plus its parent's.
     * detachChild resets it to 0.
     */
    public float mCurX;
    public float mCurY;
    /**
     * Size recorded at the end of each layout pass. detachChild resets it to 0.
     */
    public int mCurW;
    public int mCurH;
    public IPopupChildView mAttachChild;
    @Nullable
    public HuyaCountDown countDownView;
    /**
     * True from an ACTION_DOWN inside the countdown until the next ACTION_UP.
     */
    public boolean touchDownEffective = false;

    public P2HostItemView(Context context, PopupItem popupItem, View clickableView) {
        super(context);
        setupView(context, popupItem, clickableView);
    }

    public final void setupView(Context context, final PopupItem popupItem, View clickableView) {
        // With the flag off, no countdown is inflated and countDownView stays null, so
        // bindCountDown and hideCountDown do nothing.
        if (ServiceCenter2.getService(IPopupPipelineModule.class).usingNewFeatureForPubScreen()) {
            setClipChildren(false);
            LayoutInflater.from(context).inflate(R.layout.layout_p2_popup_host_new_dirty, this, true);
            HuyaCountDown countDownView = findViewById(R.id.count_down_view);
            this.countDownView = countDownView;
            bindCountDown(popupItem);
            // Runs when the countdown reports an end, with isClick passed through. The count is
            // released before the module is asked to close the popup.
            countDownView.setOnCountListener(isClick -> {
                KLog.info("P2HostItemView", "==close popup, isClick=%s", isClick);
                countDownView.releaseCount();
                ServiceCenter2.getService(IPopupPipelineModule.class).tryClosePopup(popupItem, isClick);
            });
            // The listener sits on clickableView, not on this frame, so hits are tested in screen
            // coordinates against the countdown's on-screen bounds.
            clickableView.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // The flag is checked again on every press, so if it turns off the listener
                    // stops taking touches.
                    if (!ServiceCenter2.getService(IPopupPipelineModule.class).usingNewFeatureForPubScreen()) {
                        return false;
                    }
                    touchDownEffective = isTouchInCountDown(countDownView, event);
                    if (touchDownEffective) {
                        KLog.info("P2HostItemView", "==touchDownEffective, down==");
                    }
                    // Returning false lets clickableView handle presses outside the countdown as
                    // it normally would.
                    return touchDownEffective;
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    // A close needs both the press and the release inside the countdown. A press
                    // inside followed by a release outside only clears the flag.
                    if (touchDownEffective && isTouchInCountDown(countDownView, event)) {
                        KLog.info("P2HostItemView", "==touchDownEffective, up==");
                        touchDownEffective = false;
                        countDownView.releaseCount();
                        ServiceCenter2.getService(IPopupPipelineModule.class).tryClosePopup(popupItem, true);
                        return true;
                    }
                    touchDownEffective = false;
                }
                return false;
            });
        }
    }

    @Override
    public void attachChild(IPopupChildView child) {
        mAttachChild = child;
        child.onAttachToHost(this);
    }

    public final void bindCountDown(final PopupItem popupItem) {
        if (this.countDownView != null) {
            // Queued to the main thread with a delay argument of 100. Because it reads
            // countDownView when it runs, a countdown hidden in the meantime is shown again.
            ThreadUtils.runOnMainThread(() -> {
                countDownView.setVisibility(VISIBLE);
                // A duration of -1 means no countdown: the count is released and set to OpNoCount.
                // Any other value, for example 5000, becomes the count length and counting starts
                // automatically.
                if (popupItem.getDuration() != -1) {
                    countDownView.setCountMillis(popupItem.getDuration());
                    countDownView.setOpType(HuyaCountDown.OpType.OpAuto);
                    countDownView.startCount();
                } else {
                    countDownView.releaseCount();
                    countDownView.setOpType(HuyaCountDown.OpType.OpNoCount);
                }
            }, 100);
        }
    }

    @Override
    public void detachChild() {
        // Expects a child to be attached. With mAttachChild null this call throws.
        mAttachChild.onDetachFromHost();
        mAttachChild = null;
        mCurX = 0.0f;
        mCurY = 0.0f;
        mCurW = 0;
        mCurH = 0;
    }

    @Override
    public void dismissChild() {
        if (mAttachChild != null) {
            mAttachChild.onPopupDismiss();
        }
        // The countdown is hidden even when no child is attached.
        hideCountDown();
    }

    public final void hideCountDown() {
        if (countDownView != null) {
            countDownView.releaseCount();
            countDownView.setVisibility(View.INVISIBLE);
        }
    }

    public final boolean isTouchInCountDown(HuyaCountDown countDownView, MotionEvent event) {
        Rect countDownRect = new Rect();
        // The global visible rect and the raw event coordinates are both in screen space, so they
        // can be compared directly.
        countDownView.getGlobalVisibleRect(countDownRect);
        return countDownRect.contains((int) event.getRawX(), (int) event.getRawY());
    }

    @Override
    public IPopupChildView getAttachChild() {
        return mAttachChild;
    }

    public void updatePopupItem(PopupItem popupItem) {
        // Binds the countdown again, which restarts it with the new item's duration or switches it
        // to no-count.
        bindCountDown(popupItem);
    }

    @Override
    public void notifyPosChanged() {
        if (mAttachChild != null) {
            ViewParent parent = getParent();
            if (parent instanceof View) {
                View parentView = (View) parent;
                // Position in the grandparent's coordinates. For example, x 20 inside a parent at
                // x 100 gives 120. The child hears about it only when x or y has changed since the
                // last report.
                float x = getX() + parentView.getX();
                float y = getY() + parentView.getY();
                if (x != mCurX || y != mCurY) {
                    mCurX = x;
                    mCurY = y;
                    mAttachChild.onHostPosChange(mCurX, mCurY);
                }
            }
        }
    }

    @Override
    public void onChildSizeChange(final int width, final int height) {
        // Resizes only while attached and only when the requested size differs from the current
        // one. This keeps a child that repeats its size from requesting layout again and again.
        if (isAttachedToWindow()) {
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            if (layoutParams != null && (width != getWidth() || height != getHeight())) {
                layoutParams.width = width;
                layoutParams.height = height;
                requestLayout();
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mAttachChild != null) {
            mAttachChild.onConfigurationChange(newConfig);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The position is checked on every draw, so a move of the parent also reaches the child on
        // the next frame.
        notifyPosChanged();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        mCurW = getWidth();
        mCurH = getHeight();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mAttachChild != null) {
            // The child gets the measured size on every measure pass, and gets the final size
            // again in onSizeChanged.
            mAttachChild.onHostSizeChange(getMeasuredWidth(), getMeasuredHeight());
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mAttachChild != null) {
            mAttachChild.onHostSizeChange(w, h);
        }
    }

    /**
     * Measures with EXACTLY specs at the current width and height, then lays out at the current
     * bounds.
     */
    public final Runnable measureAndLayout = new Runnable() {
        @Override
        public void run() {
            measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
            layout(getLeft(), getTop(), getRight(), getBottom());
        }
    };

    @Override
    public void requestLayout() {
        super.requestLayout();
        // Each layout request also posts measureAndLayout, which re-measures at the size the view
        // already has rather than at new layout params.
        post(measureAndLayout);
    }

    @Override
    public void setChildVisibility(boolean visible) {
        if (mAttachChild != null) {
            mAttachChild.setVisible(visible);
        }
    }
}

/*
 * An ImageView that plays or scrubs a frame-by-frame AnimationDrawable from the animRes attribute,
 * falling back to the normalRes image. Attach, detach and every visibility change reload the
 * resource through setAnimationVisible, which starts the animation only when visible. An optional
 * visibility listener can also block starting and scrubbing. setImageResource records the resource
 * id and frame count, which setProgress uses to map progress from 0 to 1 onto a frame index. By
 * default the view consumes all touch events.
 */
package com.duowan.biz.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.duowan.ark.app.BaseApp;

public class FrameAnimationView extends ImageView {

    public AnimationDrawable animationDrawable;
    /**
     * Animation resource id, -1 for none; every setImageResource call overwrites it.
     */
    public int mAnimationDrawableRse = -1;
    public int mNormalDrawable = -1;
    /**
     * When true, onTouchEvent reports each event as handled and skips the default handling.
     */
    public boolean isIntercept = true;
    /**
     * Frame count of the last AnimationDrawable set through setImageResource; it stays 0 until one
     * is set.
     */
    public int numberOfFrames = 0;
    public IFrameViewVisibleListener mFrameVisibleListener;

    public static final int SCALE_FIT_XY = 0;
    public static final int SCALE_WRAP_CONTENT = 1;

    public interface IFrameViewVisibleListener {
        /**
         * Whether the host page is currently visible; animations are not started while it returns false.
         */
        boolean isVisibleToUser();
    }

    private void setFrame(int num) {
        if (animationDrawable == null) {
            updateAnimationDrawable();
        }

        // Returns early while the listener reports the page hidden, so the shown frame does not
        // change.
        if (mFrameVisibleListener != null && !mFrameVisibleListener.isVisibleToUser()) {
            return;
        }

        // Clamps into 0..numberOfFrames-1: with 10 frames, index 10 becomes 9 and index -2 becomes
        // 0.
        if (num >= numberOfFrames) {
            num = numberOfFrames - 1;
        } else if (num < 0) {
            num = 0;
        }
        // Only one frame is placed on the view, while the field keeps the whole animation for
        // later calls.
        Drawable frame = animationDrawable.getFrame(num);
        setImageDrawable(frame);
    }

    public final void updateAnimationDrawable() {
        Drawable drawable = getDrawable();
        // A drawable that is not an AnimationDrawable leaves the field unchanged.
        if (drawable != null) {
            if (drawable instanceof AnimationDrawable) {
                AnimationDrawable animationDrawable1 = (AnimationDrawable) drawable;
                this.animationDrawable = animationDrawable1;
            }
        }
    }

    public void setProgress(float progress, int rcd) {
        // Reloads only when the resource id changes, so repeated progress calls on one resource do
        // not reload it.
        if (mAnimationDrawableRse != rcd) {
            mAnimationDrawableRse = rcd;
            setImageResource(rcd);
        }

        if (animationDrawable == null || animationDrawable != getResources().getDrawable(rcd)) {
            updateAnimationDrawable();
        }

        // Example: 20 frames at progress 0.5 gives frame 10; the int cast truncates, so 0.99 gives
        // 19.
        setFrame((int) (numberOfFrames * progress));
    }

    public void initAttributes(Context context, AttributeSet attrs) {
        int[] attrIds=new int[]{ R.attr.animRes, R.attr.normalRes, R.attr.scaleType, R.attr.loadingAnim, R.attr.loadingImage};
        TypedArray typedArray = context.obtainStyledAttributes(attrs, attrIds);
        // Both resource ids read -1 when the attribute is absent.
        int aminationRes = typedArray.getResourceId(0, -1);
        // Reads normalRes at index 1.
        int normalRes = typedArray.getResourceId(1, -1);
        // The default 1 maps to CENTER_INSIDE; only 0 gives FIT_XY.
        int scaleType = typedArray.getInt(2, 1);
        // Recycled after all values are read, since the array must not be used afterwards.
        typedArray.recycle();
        setContentDescription(getResources().getString(R.string.app_loading));
        setScaleType(scaleType == SCALE_FIT_XY?ScaleType.FIT_XY:ScaleType.CENTER_INSIDE);
        if(-1 != aminationRes){
            mAnimationDrawableRse = aminationRes;
        }

        if (-1 != normalRes) {
            mNormalDrawable = normalRes;
        }
    }

    public FrameAnimationView(Context context) {
        super(context);

        initAttributes(context, null);
    }

    public FrameAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initAttributes(context, attrs);
    }

    public FrameAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAttributes(context, attrs);
    }

    public boolean isAnimRunning() {
        if (animationDrawable == null) {
            return false;
        }
        return animationDrawable.isRunning();
    }

    public void setIntercept(boolean isIntercept) {
        this.isIntercept = isIntercept;
    }

    public void setFrameViewVisibleListener(IFrameViewVisibleListener listener) {
        mFrameVisibleListener = listener;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Starts the animation on attach only if the view is already visible.
        setAnimationVisible(getVisibility() == View.VISIBLE);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        setAnimationVisible(false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns true while intercepting, otherwise the ImageView default result.
        return isIntercept ? isIntercept : super.onTouchEvent(event);
    }

    public void setAnimationVisible(boolean visible) {
        // Clearing first resets the loaded image so setImageResource loads a fresh drawable even
        // for an unchanged id.
        setImageDrawable(null);
        // Prefers the animation resource and uses the normal image only when none is set.
        if (-1 != mAnimationDrawableRse) {
            setImageResource(mAnimationDrawableRse);
        } else if (-1 != mNormalDrawable) {
            setImageResource(mNormalDrawable);
        }
        // When hidden, the image is still reset but no animation starts.
        if (!visible) {
            return;
        }
        runAnimation();
    }

    /* Like setAnimationVisible, but starts the animation without asking the visibility listener */
    public void setAnimationVisibleWithoutFragmentVisible(boolean visible) {
        setImageDrawable(null);
        if (-1 != mAnimationDrawableRse) {
            setImageResource(mAnimationDrawableRse);
        } else if (-1 != mNormalDrawable) {
            setImageResource(mNormalDrawable);
        }
        if (!visible) {
            return;
        }
        runAnimationWithoutFragmentVisible();
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Any visibility change of this view or an ancestor restarts or stops the animation
        // through the same reset.
        setAnimationVisible(visibility == View.VISIBLE);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        setAnimationVisible(visibility == View.VISIBLE);
    }

    @Override
    public void setImageResource(int resId) {
        // Records any resource, animated or not, as the current one; numberOfFrames updates only
        // for an AnimationDrawable.
        mAnimationDrawableRse = resId;
        super.setImageResource(resId);

        Drawable drawable = getDrawable();
        if (drawable != null) {
            if (drawable instanceof AnimationDrawable) {
                AnimationDrawable animationdrawable = (AnimationDrawable) drawable;
                numberOfFrames = animationdrawable.getNumberOfFrames();
            }
        }
    }

    public void runAnimation() {
        runAnimation(null);
    }

    public void runAnimationWithoutFragmentVisible() {
        Drawable drawable = getDrawable();
        if (drawable != null && drawable instanceof AnimationDrawable) {
            AnimationDrawable animation = (AnimationDrawable) drawable;
            animation.start();
        }
    }

    /**
     * Starts the drawable when it is an AnimationDrawable and, given a listener, calls it on the
     * main handler after one full pass.
     */
    public void runAnimation(final FrameAnimationListener listener) {
        Drawable drawable = getDrawable();
        if (drawable != null && drawable instanceof AnimationDrawable) {
            AnimationDrawable animation = (AnimationDrawable) drawable;
            // Returns before starting when hidden, so the listener is not called in that case.
            if (mFrameVisibleListener != null && !mFrameVisibleListener.isVisibleToUser()) {
                return;
            }
            animation.start();
            if (listener != null) {
                int duration = 0;
                // Sums each frame's duration: three frames of 100 ms each post the callback after
                // 300 ms.
                for (int i = 0; i < animation.getNumberOfFrames(); i ++) {
                    duration += animation.getDuration(i);
                }
                BaseApp.gMainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listener.onAnimationEnd();
                    }
                }, duration);
            }
        }
    }

    public interface FrameAnimationListener {
        void onAnimationEnd();
    }
}

/*
 * Hosts child views for an LZViewGroup component, sizes itself straight from the measure specs it
 * receives, and adds overflow clipping and config-driven animations. Each draw pass runs
 * dispatchOverflowDraw before the children are drawn. The clip it builds from the overflow value
 * and the background drawable's border insets and corner radii therefore bounds every child.
 * Animation configs arrive through setAnimation and setPropertyAnimation, are stored in fields and
 * become animators on a later message-queue turn, and each finished animator sends
 * onAnimationCompletion to whichever component is current at that moment. Visibility changes pause
 * and resume those animators, and clearAnimation cancels and drops both.
 */
package com.dallevex.lizard.component.viewgroup;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.common.logging.FLog;
import com.facebook.yoga.YogaConstants;
import com.dallevex.lizard.component.IComponentView;
import com.facebook.react.modules.i18nmanager.I18nUtil;

import java.util.Map;

/**
 * Implements IComponentView so the owning component can be read back and swapped through
 * getComponent and updateComponent.
 */
public class LizardViewGroup extends ViewGroup implements IComponentView<LZViewGroup> {

    public static final String TAG = "LizardViewGroup";

    /**
     * Event name passed to performActionWithEvent when either animator completes; both animators
     * send the same name, so the event alone does not tell them apart.
     */
    public static final String ON_ANIMATION_COMPLETION = "onAnimationCompletion";

    public boolean mAnimationEnable = false;

    /**
     * Clip path reused across draws: created on the first rounded hidden clip, rewound before each
     * rebuild and when overflow switches to visible.
     */
    @Nullable
    public Path mPath;

    /**
     * Refreshed from the component's background manager at the start of every overflow draw when a
     * manager exists; otherwise the last value is kept.
     */
    @Nullable
    public LZViewBackgroundDrawable mReactBackgroundDrawable;

    /**
     * Compared with View.LAYOUT_DIRECTION_RTL when mapping start/end radii to physical corners;
     * any other value is treated as left-to-right.
     */
    public int mLayoutDirection;

    @Nullable
    public String mOverflow;

    public LZViewGroup mComponent;

    /**
     * Read by the posted runnables when they run, not when set, so the last value stored before
     * the message runs is the one applied.
     */
    public Map<String, Object> mAnimationConfig;
    public Map<String, Object> mPropertyAnimationConfig;
    /**
     * Each animator is cancelled and replaced whenever its config is applied again.
     */
    public LZBasePropertyAnimation mBasicAnimator;
    public LZBasePropertyAnimation mPropertyAnimator;

    public LizardViewGroup(Context context, LZViewGroup component) {
        super(context);
        mComponent = component;
    }

    /**
     * Defers setup of both animations to a later message, so it sees whichever configs are stored
     * by then.
     */
    private void init(Context context) {
        // defer animation setup via post
        post(new Runnable() {
            @Override
            public void run() {
                if (mAnimationConfig != null) {
                    setupBasicAnimation();
                }

                if (mPropertyAnimationConfig != null) {
                    setupPropertyAnimation();
                }
            }
        });
    }

    /**
     * Cancels the previous basic animator before creating a new one, so a replaced animation does
     * not keep running alongside it. The factory may return null, in which case nothing starts and
     * the field stays null.
     */
    private void setupBasicAnimation() {
        if (mBasicAnimator != null) {
            mBasicAnimator.cancel();
            mBasicAnimator = null;
        }

        if (mAnimationConfig != null) {
            mBasicAnimator = LZPropertyAnimationFactory.createAnimation(this, mAnimationConfig);

            if (mBasicAnimator != null) {
                mBasicAnimator.startWithCompletionCallback(new LZBasePropertyAnimation.IAnimatorCompletionCallback() {
                    @Override
                    public void onAnimationCompletion() {
                        // mComponent is read when the animation ends, so an updateComponent call
                        // in between sends the event to the new component, and a null component
                        // drops it.
                        if (mComponent != null) {
                            mComponent.performActionWithEvent(ON_ANIMATION_COMPLETION);
                        }
                    }
                });
            }
        }
    }

    /**
     * Same flow as setupBasicAnimation but with the property config and its own animator field, so
     * the two animations can run side by side.
     */
    private void setupPropertyAnimation() {
        if (mPropertyAnimator != null) {
            mPropertyAnimator.cancel();
            mPropertyAnimator = null;
        }

        if (mPropertyAnimationConfig != null) {
            mPropertyAnimator = LZPropertyAnimationFactory.createAnimation(this, mPropertyAnimationConfig);

            if (mPropertyAnimator != null) {
                mPropertyAnimator.startWithCompletionCallback(new LZBasePropertyAnimation.IAnimatorCompletionCallback() {
                    @Override
                    public void onAnimationCompletion() {
                        if (mComponent != null) {
                            mComponent.performActionWithEvent(ON_ANIMATION_COMPLETION);
                        }
                    }
                });
            }
        }
    }

    /**
     * After the framework's own animation clearing, cancels both animators, removes their
     * listeners and drops the references.
     */
    @Override
    public void clearAnimation() {
        super.clearAnimation();
        if (mBasicAnimator != null) {
            mBasicAnimator.cancel();
            mBasicAnimator.removeAllListeners();
            mBasicAnimator = null;
        }

        if (mPropertyAnimator != null) {
            mPropertyAnimator.cancel();
            mPropertyAnimator.removeAllListeners();
            mPropertyAnimator = null;
        }
    }



    /**
     * Positions nothing: children keep whatever bounds they already have.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // The clip must be applied before super.dispatchDraw so the children are drawn inside it.
        // A NullPointerException or StackOverflowError is logged, and the rest of that frame's
        // child drawing is skipped instead of crashing.
        try {
            // respect overflow:hidden
            dispatchOverflowDraw(canvas);
            super.dispatchDraw(canvas);
        } catch (NullPointerException e) {
            FLog.e(TAG, "NullPointerException when executing ViewGroup.dispatchDraw method", e);
        } catch (StackOverflowError e) {
            FLog.e(TAG, "StackOverflowError when executing ViewGroup.dispatchDraw method", e);
        }
    }

    private void dispatchOverflowDraw(Canvas canvas) {
        if (mOverflow != null) {

            // The drawable is fetched on every draw so border widths and radii changed since the
            // last frame are picked up.
            if (getComponent().getBackgroundManager() != null) {
                mReactBackgroundDrawable = getComponent().getBackgroundManager().getBackgroundDrawable();
            }

            switch (mOverflow) {
                case "visible":
                    // Turns off child and padding clipping so children may draw past the bounds,
                    // and empties any rounded path left from an earlier hidden clip.
                    setClipChildren(false);
                    setClipToPadding(false);
                    if (mPath != null) {
                        mPath.rewind();
                    }
                    break;
                case "hidden":
                    setClipChildren(true);
                    setClipToPadding(true);

                    // Starts from the full view bounds in local coordinates; without a background
                    // drawable this plain rectangle becomes the clip.
                    float top = 0;
                    float right = getWidth();
                    float bottom = getHeight();
                    float left = 0;
                    boolean useRoundedOverflow = false;

                    // borderRadius
                    if (mReactBackgroundDrawable != null) {

                        // borderRect
                        RectF borderRect = mReactBackgroundDrawable.getDirectionAwareBorderInsets();

                        // Insets the clip by the border widths so children are cut at the inner
                        // edge of the border. Example: a 200x100 view with 4px borders on every
                        // side clips to (4, 4, 196, 96).
                        if (borderRect.top > 0 || borderRect.left > 0 || borderRect.bottom > 0 || borderRect.right > 0) {
                            top += borderRect.top;
                            left += borderRect.left;
                            bottom -= borderRect.bottom;
                            right -= borderRect.right;
                        }

                        // Each corner takes its own radius if set, otherwise the full border
                        // radius.
                        float defaultBorderRadius = mReactBackgroundDrawable.getFullBorderRadius();
                        float borderTopLeftRadius = mReactBackgroundDrawable.getBorderRadiusOrDefaultTo(
                            defaultBorderRadius, 
                                LZViewBackgroundDrawable.BorderRadiusLocation.TOP_LEFT);
                        float borderTopRightRadius = mReactBackgroundDrawable.getBorderRadiusOrDefaultTo(
                            defaultBorderRadius, 
                                LZViewBackgroundDrawable.BorderRadiusLocation.TOP_RIGHT);
                        float borderBottomLeftRadius = mReactBackgroundDrawable.getBorderRadiusOrDefaultTo(
                            defaultBorderRadius, 
                                LZViewBackgroundDrawable.BorderRadiusLocation.BOTTOM_LEFT);
                        float borderBottomRightRadius = mReactBackgroundDrawable.getBorderRadiusOrDefaultTo(
                            defaultBorderRadius, 
                                LZViewBackgroundDrawable.BorderRadiusLocation.BOTTOM_RIGHT);

                        // RTL处理
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                            // Start/end radii, where defined, override the physical corner values;
                            // undefined ones keep the per-corner value resolved above.
                            boolean isRTL = mLayoutDirection == View.LAYOUT_DIRECTION_RTL;
                            float topStartRadius =
                                    mReactBackgroundDrawable.getBorderRadius(LZViewBackgroundDrawable.BorderRadiusLocation.TOP_START);
                            float topEndRadius =
                                    mReactBackgroundDrawable.getBorderRadius(LZViewBackgroundDrawable.BorderRadiusLocation.TOP_END);
                            float bottomStartRadius =
                                    mReactBackgroundDrawable.getBorderRadius(LZViewBackgroundDrawable.BorderRadiusLocation.BOTTOM_START);
                            float bottomEndRadius =
                                    mReactBackgroundDrawable.getBorderRadius(LZViewBackgroundDrawable.BorderRadiusLocation.BOTTOM_END);

                            // Resolve start/end radii into left/right corners
                            boolean doLeftAndRightSwapInRTL = I18nUtil.getInstance()
                                    .doLeftAndRightSwapInRTL(getContext());
                            // With swapping on, start maps to left and end to right first, and
                            // both rows are then mirrored for RTL. Example: topStart 8 and topEnd
                            // 0 in RTL give top-left 0 and top-right 8.
                            if (doLeftAndRightSwapInRTL) {
                                if (!YogaConstants.isUndefined(topStartRadius)) {
                                    borderTopLeftRadius = topStartRadius;
                                }
                                if (!YogaConstants.isUndefined(topEndRadius)) {
                                    borderTopRightRadius = topEndRadius;
                                }
                                if (!YogaConstants.isUndefined(bottomStartRadius)) {
                                    borderBottomLeftRadius = bottomStartRadius;
                                }
                                if (!YogaConstants.isUndefined(bottomEndRadius)) {
                                    borderBottomRightRadius = bottomEndRadius;
                                }
                                if (isRTL) {
                                    float borderRadius1 = borderTopLeftRadius;
                                    borderTopLeftRadius = borderTopRightRadius;
                                    borderTopRightRadius = borderRadius1;
                                }

                                if (isRTL) {
                                    float borderRadius1 = borderBottomLeftRadius;
                                    borderBottomLeftRadius = borderBottomRightRadius;
                                    borderBottomRightRadius = borderRadius1;
                                }
                            } else {
                                // Without swapping, start/end are logical sides: in RTL start is
                                // the right edge, so topStart feeds top-right and topEnd feeds
                                // top-left, while in LTR they map directly.
                                float topLeftRadius;
                                float topRightRadius;
                                float bottomLeftRadius;
                                float bottomRightRadius;
                                if (isRTL) {
                                    topLeftRadius = topEndRadius;
                                } else {
                                    topLeftRadius = topStartRadius;
                                }
                                if (isRTL) {
                                    topRightRadius = topStartRadius;
                                } else {
                                    topRightRadius = topEndRadius;
                                }
                                if (isRTL) {
                                    bottomLeftRadius = bottomEndRadius;
                                } else {
                                    bottomLeftRadius = bottomStartRadius;
                                }
                                if (isRTL) {
                                    bottomRightRadius = bottomStartRadius;
                                } else {
                                    bottomRightRadius = bottomEndRadius;
                                }
                                // fall back to the per-corner radius when start/end is undefined
                                if (!YogaConstants.isUndefined(topLeftRadius)) {
                                    borderTopLeftRadius = topLeftRadius;
                                }
                                if (!YogaConstants.isUndefined(topRightRadius)) {
                                    borderTopRightRadius = topRightRadius;
                                }
                                if (!YogaConstants.isUndefined(bottomLeftRadius)) {
                                    borderBottomLeftRadius = bottomLeftRadius;
                                }
                                if (!YogaConstants.isUndefined(bottomRightRadius)) {
                                    borderBottomRightRadius = bottomRightRadius;
                                }
                            }
                        }

                        // A rounded path is used only if some corner radius is positive; otherwise
                        // the rectangular clip below applies.
                        if (borderTopLeftRadius > 0 || borderTopRightRadius > 0 || borderBottomRightRadius > 0
                                || borderBottomLeftRadius > 0) {
                            useRoundedOverflow = true;

                            if (mPath == null) {
                                mPath = new Path();
                            }

                            mPath.rewind();
                            // Radii go in as x,y pairs in clockwise corner order from top-left.
                            // Each is reduced by the adjoining border width and clamped at zero to
                            // follow the inner curve. Example: top-left radius 10 with left border
                            // 4 and top border 2 gives x radius 6 and y radius 8.
                            mPath.addRoundRect(
                                    new RectF(left, top, right, bottom),
                                    new float[]{
                                            Math.max(borderTopLeftRadius - borderRect.left, 0),
                                            Math.max(borderTopLeftRadius - borderRect.top, 0),
                                            Math.max(borderTopRightRadius - borderRect.right, 0),
                                            Math.max(borderTopRightRadius - borderRect.top, 0),
                                            Math.max(borderBottomRightRadius - borderRect.right, 0),
                                            Math.max(borderBottomRightRadius - borderRect.bottom, 0),
                                            Math.max(borderBottomLeftRadius - borderRect.left, 0),
                                            Math.max(borderBottomLeftRadius - borderRect.bottom, 0),
                                    },
                                    Path.Direction.CW);

                            canvas.clipPath(mPath);
                        }
                    }

                    // Covers both the missing background drawable and the all-zero radii cases;
                    // the rectangle already carries any border inset.
                    if (!useRoundedOverflow) {
                        canvas.clipRect(new RectF(left, top, right, bottom));
                    }
                    break;
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the size from each spec whatever its mode, so an UNSPECIFIED spec with size 0
        // yields 0; children are not measured here.
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        final int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Any state other than VISIBLE, such as INVISIBLE or GONE, pauses running animators.
        // Becoming visible resumes only those that are paused, leaving finished or unstarted ones
        // alone.
        if (visibility == VISIBLE) {
            if (mBasicAnimator != null && mBasicAnimator.isPaused()) {
                mBasicAnimator.resume();
            }

            if (mPropertyAnimator != null && mPropertyAnimator.isPaused()) {
                mPropertyAnimator.resume();
            }
        } else {
            if (mBasicAnimator != null && mBasicAnimator.isRunning()) {
                mBasicAnimator.pause();
            }

            if (mPropertyAnimator != null && mPropertyAnimator.isRunning()) {
                mPropertyAnimator.pause();
            }
        }
    }

    public void updateClipChildren(boolean isClip) {
        setClipChildren(isClip);
    }

    public void setAnimationEnable(boolean animationEnable) {
        mAnimationEnable = animationEnable;
    }

    /**
     * invalidate schedules a redraw so the next dispatchDraw applies the new clip settings.
     */
    public void setOverflow(String mOverflow) {
        this.mOverflow = mOverflow;
        invalidate();
    }

    public void setView(View child, int index) {
        ViewGroup.LayoutParams params = child.getLayoutParams();
        if (params == null) {
            params = generateDefaultLayoutParams();
        }
        // addViewInLayout adds the child without requesting a new layout pass; a child without
        // layout params gets the group's defaults.
        addViewInLayout(child, index, params);
    }

    /**
     * Stores the config and applies it on a later message. Two calls before that message runs post
     * two runnables that both build from the second config, and the second cancels the first's
     * animator. Setting null only keeps the posted setup from starting anything; an animator
     * already running is left alone.
     */
    public void setAnimation(Map<String, Object> animationConfig) {
        mAnimationConfig = animationConfig;

        post(new Runnable() {
            @Override
            public void run() {
                if (mAnimationConfig != null) {
                    setupBasicAnimation();
                }
            }
        });
    }

    /**
     * Property counterpart of setAnimation, with the same deferred, last-value-wins behaviour.
     */
    public void setPropertyAnimation(Map<String, Object> animationConfig) {
        mPropertyAnimationConfig = animationConfig;

        post(new Runnable() {
            @Override
            public void run() {
                if (mPropertyAnimationConfig != null) {
                    setupPropertyAnimation();
                }
            }
        });
    }

    /**
     * Exposes the id as the content description, which accessibility services and UI test tools
     * can read.
     */
    public void setTestID(String testID) {
        setContentDescription(testID);
    }

    @Override
    public LZViewGroup getComponent() {
        return mComponent;
    }

    @Override
    public void updateComponent(LZViewGroup component) {
        mComponent = component;
    }
}

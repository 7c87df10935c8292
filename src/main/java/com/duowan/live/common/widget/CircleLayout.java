/*
 * Places a view group's children on a circle around its centre, and can pin chosen children at the
 * centre itself. onMeasure sizes the group to the circle's diameter plus its largest child.
 * onLayout then walks the visible children in order and puts each ring child at the next angle
 * step, and afterwards gives every ring child a bounce that starts from the centre child's spot.
 * Radius, start angle and step come from XML attributes or from the setters, and each setter
 * requests a new layout. The values read at inflation are kept so the reset methods can restore
 * them.
 */
package com.duowan.live.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * make child view layout circularly
 */
public class CircleLayout extends ViewGroup {
    public final String TAG = "CircleLayout";

    /**
     * Distance in pixels from the group's centre to each ring child's centre; setRadius stores the
     * given value multiplied by mScale.
     */
    public int mRadius;
    public float mAngleRange;
    /**
     * Angle in degrees added for each successive ring child; centre children don't use up a step.
     */
    public float mAngleOffset;

    public int mRawRadius;  //用于记录原始属性值，以便重置
    public float mRawAngleOffset;

    /**
     * Angle of the first ring child in degrees, counted counter-clockwise on screen from the
     * rightward direction: 0 puts it right of centre, 90 puts it above.
     */
    public float mStartAngle;
    public float mRawStartAngle;

    public float mScale = 1.0f;

    public boolean mLayoutByCentre;

    /**
     * Top-left corner of the last child laid out at the centre; the ring bounces start here, and
     * these stay 0 until a centre child has been laid out.
     */
    public int mMiddleLeft = 0;
    public int mMiddleTop = 0;

    /**
     * Holds the bounce animations created in the latest onLayout pass.
     */
    public AnimationSet mAnimationSet = new AnimationSet(false);

    public int ANIMATION_DURATION = 390;

    @Override
    public LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * The cast relies on checkLayoutParams, which accepts only this class's LayoutParams for
     * children.
     */
    public final LayoutParams getChildLayoutParams(View child) {
        return (LayoutParams) child.getLayoutParams();
    }

    @Override
    public boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    public float getOffsetAngle() {
        return mAngleOffset;
    }

    public int getRadius() {
        return mRadius;
    }

    public float getStartAngle() {
        return mStartAngle;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        final int count = getChildCount();

        final int parentWidth = getWidth();
        final int parentHeight = getHeight();

        // Counts only ring children, so GONE children and centre children leave no gap in the
        // angle sequence.
        int layoutCount = 0;
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int width = child.getMeasuredWidth();
            int height = child.getMeasuredHeight();

            LayoutParams layoutParams = getChildLayoutParams(child);

            if (LayoutParams.isLayoutByCentre(layoutParams)) {
                //是以视图中心为坐标点的

                //计算视图所在Left、Top
                int l1 = parentWidth / 2 - width / 2;
                int t1 = parentHeight / 2 - height / 2;
                // Kept as the bounce start point; with several centre children the last one wins.
                mMiddleLeft = l1;
                mMiddleTop = t1;
                child.layout(l1, t1, l1 + width, t1 + height);
            } else {
                double angle = mStartAngle + layoutCount * mAngleOffset;
                // Example: parent 200x200, child 40x20, radius 60, start angle 0, step 45. The
                // first ring child at angle 0 gets childX = 60 - 20 = 40 and childY = 0 + 10 = 10,
                // so left = 140 and top = 90, which puts its centre 60 px right of the middle. The
                // second child, at 45 degrees, gets childX = 42 - 20 = 22 and childY = 42 + 10 =
                // 52, so left is 122 and top is 48.
                int childX = (int) (Math.cos(Math.toRadians(angle)) * mRadius) - width / 2;
                int childY = (int) (Math.sin(Math.toRadians(angle)) * mRadius) + height / 2;
                final int l1 = parentWidth / 2 + childX;
                // Screen y grows downward, so childY is subtracted to turn the counter-clockwise
                // math angle into a screen position; childY already includes half the height, so
                // t1 is the child's top edge.
                final int t1 = parentHeight / 2 - childY;
                child.layout(l1, t1, l1 + width, t1 + height);
                layoutCount++;
            }
        }

        //非居中的子view从居中点位置弹回到各自位置
        mAnimationSet = new AnimationSet(false);
        // The set is rebuilt on every layout pass, so playAnimation replays the bounces for the
        // current positions.
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            LayoutParams layoutParams = getChildLayoutParams(child);
            if (LayoutParams.isLayoutByCentre(layoutParams)) {
                continue;
            }

            // Each translation runs from the centre child's top-left back to 0. For example, a
            // centre left of 80 and a child left of 140 give moveX = -60, so the child starts over
            // the middle and bounces out to its slot.
            int moveX = mMiddleLeft - child.getLeft();
            int moveY = mMiddleTop - child.getTop();
            TranslateAnimation translateAnimation = new TranslateAnimation(
                moveX,
                0,
                moveY,
                0);
            translateAnimation.setDuration(ANIMATION_DURATION);
            translateAnimation.setInterpolator(new BounceInterpolator());
            // Attached to the child so the child draws through the translation; the same object
            // also goes into the set so playAnimation can restart all the bounces together.
            child.setAnimation(translateAnimation);
            mAnimationSet.addAnimation(translateAnimation);
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int count = getChildCount();
        int maxWidth = 0;
        int maxHeight = 0;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            maxWidth = Math.max(maxWidth, child.getMeasuredWidth());
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
        }
        // The parent's spec does not limit this size: with radius 60 and a widest child of 40, the
        // width is 160 whatever the spec allows.
        setMeasuredDimension(mRadius * 2 + maxWidth, mRadius * 2 + maxHeight);
    }

    public void playAnimation() {
        // Cancels first so that a bounce still running is stopped before the set starts again.
        mAnimationSet.cancel();
        mAnimationSet.start();
    }

    /**
     * The reset methods reapply the values captured by the attribute constructors; after the
     * one-argument constructor those values are all zero.
     */
    public void resetOffsetAngle() {
        setOffsetAngle(mRawAngleOffset);
    }

    public void resetRadius() {
        setRadius(mRawRadius);
    }

    public void resetStartAngle() {
        setStartAngle(mRawStartAngle);
    }

    public void setOffsetAngle(float offsetAngle) {
        mAngleOffset = offsetAngle;
        requestLayout();
        invalidate();
    }

    public void setRadius(int radius) {
        // The scale is applied here, and resetRadius passes the raw value back through this same
        // path.
        mRadius = (int) (radius * mScale);
        requestLayout();
        invalidate();
    }

    public void setScale(float scale) {
        // Scales only the drawing, about the top-left corner; mRadius and the layout stay
        // unchanged.
        setScaleX(scale);
        setScaleY(scale);
        setPivotX(0.0f);
        setPivotY(0.0f);
    }

    public void setStartAngle(float startAngle) {
        mStartAngle = startAngle;
        requestLayout();
        invalidate();
    }

    public CircleLayout(Context context) {
        super(context);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    public CircleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reads each attribute by its position in this array: index 3 is the radius in pixels
        // (default 10), 1 the angle range (360), 0 the step (45), 4 the start angle (0) and 2 the
        // centre flag.
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs,
                new int[]{2130968651, 2130968652, 2130969754, 2130970240, 2130970559}, 0, 0);
        try {
            mRadius = array.getDimensionPixelSize(3, 10);
            mAngleRange = array.getFloat(1, 360.f);
            mAngleOffset = array.getFloat(0, 45.f);
            mStartAngle = array.getFloat(4, 0.0f);
            mLayoutByCentre = array.getBoolean(2, false);

            // Captured after reading, so the reset methods can return to the inflated values after
            // the setters change them.
            mRawStartAngle = mStartAngle;
            mRawAngleOffset = mAngleOffset;
            mRawRadius = mRadius;

        } finally {
            array.recycle();
        }
    }

    public CircleLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs,
                new int[]{2130968651, 2130968652, 2130969754, 2130970240, 2130970559}, defStyle, 0);
        try {
            mRadius = array.getDimensionPixelSize(3, 10);
            mAngleRange = array.getFloat(1, 360.f);
            mAngleOffset = array.getFloat(0, 45.f);
            mStartAngle = array.getFloat(4, 0.0f);
            mLayoutByCentre = array.getBoolean(2, false);

            mRawStartAngle = mStartAngle;
            mRawAngleOffset = mAngleOffset;
            mRawRadius = mRadius;
        } finally {
            array.recycle();
        }
    }

    /**
     * Per-child params holding whether the child goes at the group's centre instead of on the
     * ring; children built from width and height alone default to the ring.
     */
    public static class LayoutParams extends ViewGroup.LayoutParams {
        public boolean layoutByCentre = false;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public static boolean isLayoutByCentre(LayoutParams layoutParams) {
            return layoutParams.layoutByCentre;
        }

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);

            // Reads the per-child flag from the child's XML, giving false when it is absent.
            TypedArray array = context.getTheme().obtainStyledAttributes(attrs, new int[]{2130969813}, 0, 0);
            try {
                layoutByCentre = array.getBoolean(0, false);
            } finally {
                array.recycle();
            }
        }
    }

}

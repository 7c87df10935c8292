package com.dallevex.live.common.ui.verticalseek;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.core.view.ViewCompat;

/**
 * Hosts one VerticalSeekBar as its first child and makes it appear vertical, either by rotating
 * the view or by laying it out normally.
 */
public class VerticalSeekBarWrapper extends FrameLayout {

    public VerticalSeekBarWrapper(Context context) {
        this(context, null);
    }

    public VerticalSeekBarWrapper(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalSeekBarWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only the first child is checked. A missing child or any other type gives null, and every
     * caller then skips the child work.
     */
    private VerticalSeekBar getChildSeekBar() {
        int childCount = getChildCount();
        View child = childCount > 0 ? getChildAt(0) : null;
        return child instanceof VerticalSeekBar ? (VerticalSeekBar) child : null;
    }

    /**
     * <pre>
     * Updates the layout of the child. Use this after setting new drawables
     * to this child view that require a new layout such that the drawable
     * bounds are resized properly.
     * </pre>
     */
    public void updateChildLayout() {
        layoutRotatedChild(getWidth(), getHeight());
    }

    /**
     * <pre>
     * Layout the child view.
     * </pre>
     *
     * @param width  Width available to this parent view.
     * @param height Height available to this parent view.
     */
    public final void layoutRotatedChild(int width, int height) {
        VerticalSeekBar mSeekBar = getChildSeekBar();
        if (mSeekBar == null) {
            return;
        }
        // Layout direction picks the pivot edge and the translation signs used below.
        boolean isLtr = ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_LTR;
        final int rotation = mSeekBar.getRotationAngle();

        final int childMeasuredWidth = mSeekBar.getMeasuredWidth();
        final int childMeasuredHeight = mSeekBar.getMeasuredHeight();

        final int parentHorizontalPadding = getPaddingLeft() + getPaddingRight();
        final int parentVerticalPadding = getPaddingTop() + getPaddingBottom();

        final int parentInnerWidth = Math.max(0, width - parentHorizontalPadding);
        // After rotation the bar's thickness (measured height) lies along x. With an inner width
        // of 100 and a thickness of 40, the offset is 30. It goes negative when the bar is thicker
        // than the inner width.
        final float xOffset = (parentInnerWidth - childMeasuredHeight) * 0.5f;

        // Update the child with its new dimensions.
        ViewGroup.LayoutParams lp = mSeekBar.getLayoutParams();
        // After a 90 or 270 degree turn the bar's width runs vertically, so its length becomes the
        // parent's inner height. It is clamped to 0 when the padding exceeds the height.
        lp.width = Math.max(0, height - parentVerticalPadding);
        lp.height = LayoutParams.WRAP_CONTENT;
        mSeekBar.setLayoutParams(lp);

        // The pivot is the top-left corner in LTR and the top-right corner (x = new length) in
        // RTL. The translations below are measured from that corner.
        ViewCompat.setPivotX(mSeekBar, isLtr ? 0 : Math.max(0, height - parentVerticalPadding));
        ViewCompat.setPivotY(mSeekBar, 0);

        switch (rotation) {
            case 90:
                ViewCompat.setRotation(mSeekBar, 90f);

                if (isLtr) {
                    // Turning 90 degrees about the top-left swings the bar into negative x. Adding
                    // its thickness brings it back, and xOffset then centres it.
                    ViewCompat.setTranslationX(mSeekBar, xOffset + childMeasuredHeight);
                    ViewCompat.setTranslationY(mSeekBar, 0F);
                } else {
                    ViewCompat.setTranslationX(mSeekBar, -xOffset);
                    ViewCompat.setTranslationY(mSeekBar, childMeasuredWidth);
                }
                break;

            case 270:
                ViewCompat.setRotation(mSeekBar, 270f);

                if (isLtr) {
                    ViewCompat.setTranslationX(mSeekBar, xOffset);
                    // Turning 270 degrees about the top-left lifts the bar above y = 0. Shifting
                    // down by its measured length brings it back into view.
                    ViewCompat.setTranslationY(mSeekBar, childMeasuredWidth);
                } else {
                    ViewCompat.setTranslationX(mSeekBar, -(childMeasuredHeight + xOffset));
                    ViewCompat.setTranslationY(mSeekBar, 0F);
                }
                break;

            // Any other angle leaves the rotation and translation as they were.
            default:
                break;
        }
    }

    /**
     * <pre>
     * In the case where {@link VerticalSeekBar#useViewRotation()} is
     * <code>false</code>, layout the child as you normally would.
     * </pre>
     *
     * @param width          Current width of this container.
     * @param height         Current height of this container.
     * @param oldWidth       Old width of this container.
     * @param oldHeight      Old height of this container.
     */
    public final void layoutUnrotatedChild(int width, int height, int oldWidth, int oldHeight) {
        SeekBar mSeekBar = getChildSeekBar();
        if (mSeekBar != null) {
            final int parentHorizontalPadding = getPaddingLeft() + getPaddingRight();
            final int parentVerticalPadding = getPaddingTop() + getPaddingBottom();

            FrameLayout.LayoutParams lp = (LayoutParams) mSeekBar.getLayoutParams();
            lp.width = LayoutParams.WRAP_CONTENT;
            lp.height = Math.max(0, height - parentVerticalPadding);

            mSeekBar.setLayoutParams(lp);
            // An unspecified measure yields the bar's natural width. The local named
            // childMeasuredHeight holds that width.
            mSeekBar.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);

            // The first measurement is used as a "natural" height/width.
            final int childMeasuredHeight = mSeekBar.getMeasuredWidth();
            final int parentInnerWidth = width - parentHorizontalPadding;

            mSeekBar.measure(
                    MeasureSpec.makeMeasureSpec(Math.max(0, parentInnerWidth), MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(Math.max(0, height - parentVerticalPadding),
                            MeasureSpec.EXACTLY));

            // Center the child horizontally in the available space.
            lp.gravity = Gravity.TOP | Gravity.LEFT;
            // With an inner width of 100 and a natural width of 40, the margin is 30. It is
            // negative when the bar is wider than the space.
            lp.leftMargin = (Math.max(0, parentInnerWidth) - childMeasuredHeight) / 2;

            mSeekBar.setLayoutParams(lp);
        }

        // Called only after the child's layout params are updated.
        super.onSizeChanged(width, height, oldWidth, oldHeight);
    }

    /**
     * <pre>
     * In the case where {@link VerticalSeekBar#useViewRotation()} is
     * <code>true</code>, measure the child as you normally would, except with
     * the available height and width swapped. Then perform the layout of the
     * child.
     * </pre>
     *
     * @param width          Current width of this container.
     * @param height         Current height of this container.
     * @param oldWidth       Old width of this container.
     * @param oldHeight      Old height of this container.
     * @see #layoutRotatedChild(int, int)
     */
    public final void measureAndLayoutRotated(int width, int height, int oldWidth, int oldHeight) {
        SeekBar mSeekBar = getChildSeekBar();
        if (mSeekBar != null) {
            final int parentHorizontalPadding = getPaddingLeft() + getPaddingRight();
            final int parentVerticalPadding = getPaddingTop() + getPaddingBottom();

            // The specs are swapped. Width is exactly the inner height and height is capped by the
            // inner width, so layoutRotatedChild reads fresh measured sizes.
            mSeekBar.measure(
                    MeasureSpec.makeMeasureSpec(Math.max(0, height - parentVerticalPadding),
                            MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(0, width - parentHorizontalPadding),
                            MeasureSpec.AT_MOST));
        }

        layoutRotatedChild(width, height);

        super.onSizeChanged(width, height, oldWidth, oldHeight);
    }

    /** <pre> Check if this view should perform view rotation. </pre> */
    public final boolean isViewRotationEnabled() {
        VerticalSeekBar child = getChildSeekBar();
        return child != null && child.useViewRotation();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        VerticalSeekBar mSeekBar = getChildSeekBar();
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        final int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // With no bar child, or with an exact width, ordinary FrameLayout measuring is used.
        if (mSeekBar == null || widthMode == MeasureSpec.EXACTLY) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            // Rotate the maximum heights for the children.
            // NOTE: widthMeasureSpec is measuring parent height.
            final int parentHorizontalPadding = getPaddingLeft() + getPaddingRight();
            final int parentVerticalPadding = getPaddingTop() + getPaddingBottom();
            final int maxChildWidthMeasureSpec =
                    MeasureSpec.makeMeasureSpec(Math.max(0, widthSize - parentHorizontalPadding),
                            widthMode);
            final int maxChildHeightMeasureSpec =
                    MeasureSpec.makeMeasureSpec(Math.max(0, heightSize - parentVerticalPadding),
                            heightMode);

            final int widthFromChild;
            final int heightFromChild;
            if (isViewRotationEnabled()) {
                // When rotating, the specs are passed swapped and the result is read back swapped,
                // so the parent wraps the bar as it appears on screen.
                mSeekBar.measure(maxChildHeightMeasureSpec, maxChildWidthMeasureSpec);
                widthFromChild = mSeekBar.getMeasuredHeight();
                heightFromChild = mSeekBar.getMeasuredWidth();
            } else {
                mSeekBar.measure(maxChildWidthMeasureSpec, maxChildHeightMeasureSpec);
                widthFromChild = mSeekBar.getMeasuredWidth();
                heightFromChild = mSeekBar.getMeasuredHeight();
            }

            // Padding is added back, then each side is capped by its spec. A thickness of 40 with
            // padding 8 gives a width of 48.
            final int totalWidth = widthFromChild + parentHorizontalPadding;
            final int totalHeight = heightFromChild + parentVerticalPadding;

            setMeasuredDimension(
                    ViewCompat.resolveSizeAndState(totalWidth, widthMeasureSpec, 0),
                    ViewCompat.resolveSizeAndState(totalHeight, heightMeasureSpec, 0));
        }
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        // The child is redone on every size change because its length and offsets come from this
        // view's size.
        if (isViewRotationEnabled()) {
            measureAndLayoutRotated(width, height, oldWidth, oldHeight);
        } else {
            layoutUnrotatedChild(width, height, oldWidth, oldHeight);
        }
    }

}

/*
 * Replaces the parent strip's drawing with a solid yellow indicator bar, an optional full-width
 * underline and vertical dividers between tabs. onDraw reads the shared scroll state
 * (currentPosition, currentPositionOffset, tabCount). When the pager rests on a tab, it draws the
 * bar under the current tab. While a scroll sits between two tabs, it passes the centered bar
 * positions of both tabs to drawTracerIndicator, which stretches the bar toward the next tab and
 * then pulls its left edge after it. Both indicator paths fill mIndicatorRect and draw it with
 * rounded ends when mUseRoundIndicator is set.
 */
package com.astuetz;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.duowan.ark.util.KLog;

import app.core.MathUtils2;

public class PitayaPagerSlidingTabStrip extends PagerSlidingTabStrip {

    public PitayaPagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PitayaPagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PitayaPagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        rectPaint.setShader(null);
        rectPaint.setColor(Color.parseColor("#FFDD00"));

        setTextColorResource(2131099943, -12236979);
    }

    /**
     * 在绑定 ViewPager 之前设定初始选中的 Tab，建 Tab 时即按选中样式显示
     */
    /**
     * 标签的对齐方式：传入 Gravity 的水平取值（1 居中，3 靠左）
     */
    public void setAlignStyle(int gravity) {
        tabsContainer.setGravity(gravity);
    }

    /**
     * Sets both position fields, and onDraw reads currentPosition, so the indicator is drawn under
     * this tab from the first frame.
     */
    public void initPosition(int position) {
        currentPosition = position;
        selectedPosition = position;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (isInEditMode() || tabCount == 0) {
            return;
        }

        View currentTab = tabsContainer.getChildAt(currentPosition);
        // A position past the last child gives null, and in that case nothing at all is drawn,
        // dividers included.
        if (currentTab == null) return;

        if (underlineHeight > 0) {
            drawUnderline(canvas);
        }

        final int height = getHeight();
        float lineLeft = currentTab.getLeft() + getPaddingLeft();
        float lineRight = currentTab.getRight() + getPaddingLeft();

        // A positive offset means the pager sits between this tab and the next one; the last tab
        // has no next one, so it always takes the static path.
        if (currentPositionOffset > 0f && currentPosition < tabCount - 1) {

            View nextTab = tabsContainer.getChildAt(currentPosition + 1);
            final float nextTabLeft = nextTab.getLeft() + getPaddingLeft();
            final float nextTabRight = nextTab.getRight() + getPaddingLeft();

            // Centers an indicatorLength-wide segment inside each tab: a tab spanning 100 to 200
            // with a length of 40 gives 130 to 170.
            float width = lineRight - lineLeft;
            float twidth = indicatorLength;
            drawTracerIndicator(
                    canvas,
                    height,
                    lineLeft + (width - twidth) / 2,
                    lineRight - (width - twidth) / 2,
                    nextTabLeft + (nextTabRight - nextTabLeft - twidth) / 2,
                    nextTabRight - (nextTabRight - nextTabLeft - twidth) / 2);
        } else {
            drawIndicator(canvas, height, lineLeft, lineRight);
        }

        //draw divider
        dividerPaint.setColor(dividerColor);
        for (int i = 0; i < tabCount - 1; i++) {
            View tab = tabsContainer.getChildAt(i);

            // When the adapter is an x and the tab is a ViewGroup with children, the divider is
            // placed at the right edge of its first child instead of the tab's own edge.
            if (getPagerAdapter() instanceof x && tab instanceof ViewGroup) {
                ViewGroup tempTab = ((ViewGroup) tab);
                if (tempTab.getChildCount() > 0) {
                    tab = tempTab.getChildAt(0);
                }
            }

            if (tab == null) {
                KLog.error("PitayaPagerSlidingTabStrip", "[onDraw] tabsContainer.getChildAt(%d) is null", i);
                continue;
            }
            canvas.drawLine(tab.getRight(), dividerPadding, tab.getRight(), height - dividerPadding, dividerPaint);
        }
    }

    public final void drawIndicator(Canvas canvas, int height, float lineLeft, float lineRight) {
        if (indicatorHeight <= 0) {
            return;
        }
        // A non-zero indicatorPadding overrides both of the side-specific paddings.
        int currIndicatorPaddingLeft = (indicatorPadding != 0 ? indicatorPadding : indicatorPaddingLeft);
        int currIndicatorPaddingRight = (indicatorPadding != 0 ? indicatorPadding : indicatorPaddingRight);
        float radius = indicatorHeight / 2f;

        if (indicatorLength > 0) {
            // indicatorLeft is the inset on each side, for example (200 - 100 - 40) / 2 = 30, and
            // the gradient matrix is moved to the bar's left edge.
            float indicatorLeft = (lineRight - lineLeft - indicatorLength) / 2f;
            matrix.setTranslate(lineLeft + indicatorLeft, 0f);
            indicatorGradient.setLocalMatrix(matrix);
            mIndicatorRect.set(lineLeft + indicatorLeft, height - indicatorHeight, lineRight - indicatorLeft, height);
        } else {
            matrix.setTranslate(lineLeft + currIndicatorPaddingLeft, 0f);
            indicatorGradient.setLocalMatrix(matrix);
            mIndicatorRect.set(lineLeft + currIndicatorPaddingLeft, height - indicatorHeight, lineRight - currIndicatorPaddingRight, height);
        }
        if (mUseRoundIndicator) {
            canvas.drawRoundRect(mIndicatorRect, radius, radius, rectPaint);
        } else {
            canvas.drawRect(mIndicatorRect, rectPaint);
        }
    }

    public final void drawTracerIndicator(Canvas canvas, int height, float lineLeft, float lineRight, float lineNextLeft, float lineNextRight) {
        float indicatorLeft;
        float indicatorRight;
        float radius = indicatorHeight / 2f;
        // Splits the scroll into phases using deltaOffset = (1 - indicatorDeltaOffset) / 2, which
        // is 0.4 when indicatorDeltaOffset is 0.2. Below 0.4 the left edge stays put and the right
        // edge grows toward the next tab's right edge, reaching halfway at 0.2. From 0.4 to 0.8
        // the left edge follows, reaching halfway at 0.6. From 0.8 on, the bar sits exactly on the
        // next tab.
        float deltaOffset = (1f - indicatorDeltaOffset) / 2f;

        if (currentPositionOffset < (1f - indicatorDeltaOffset)) {
            if (currentPositionOffset < deltaOffset) {
                indicatorLeft = lineLeft;
                indicatorRight = lineRight + (lineNextRight - lineRight) * currentPositionOffset / MathUtils2.nonZeroFloat(deltaOffset, 1f);

                mIndicatorRect.set(indicatorLeft, height - indicatorHeight, indicatorRight, height);
                // Scales the gradient by the bar's current width over indicatorLength so it spans
                // the stretched bar, then moves it to the bar's left edge.
                matrix.setScale((mIndicatorRect.right - mIndicatorRect.left) / MathUtils2.nonZeroInt(indicatorLength, 1), 1f);
                matrix.postTranslate(mIndicatorRect.left, 0f);
                indicatorGradient.setLocalMatrix(matrix);
            } else {
                indicatorLeft = lineLeft + (lineNextLeft - lineLeft) * (currentPositionOffset - deltaOffset) / MathUtils2.nonZeroFloat(deltaOffset, 1f);
                indicatorRight = lineNextRight;
                mIndicatorRect.set(indicatorLeft, height - indicatorHeight, indicatorRight, height);

                matrix.setScale((mIndicatorRect.right - mIndicatorRect.left) / MathUtils2.nonZeroInt(indicatorLength, 1), 1f);
                matrix.postTranslate(mIndicatorRect.left, 0f);
                indicatorGradient.setLocalMatrix(matrix);
            }
        } else {
            // In the final phase the gradient matrix is not updated and keeps the value it was
            // last given.
            indicatorLeft = lineNextLeft;
            indicatorRight = lineNextRight;
            mIndicatorRect.set(indicatorLeft, height - indicatorHeight, indicatorRight, height);
        }

        if (mUseRoundIndicator) {
            canvas.drawRoundRect(mIndicatorRect, radius, radius, rectPaint);
        } else {
            canvas.drawRect(mIndicatorRect, rectPaint);
        }
    }

    public final void drawUnderline(Canvas canvas) {
        // Spans from x 0 to getRight() across the bottom underlineHeight pixels of the view.
        canvas.drawRect(0, getHeight() - underlineHeight, getRight(), getHeight(), underlinePaint);
    }
}

/*
 * Draws a text `Layout` supplied by the text shadow node and turns taps on `ClickableSpan`s into
 * clicks. `setLayout` stores the layout, its optional pre-recorded `Picture` and the spannable
 * text, then requests a relayout when the size changed and otherwise just redraws. `onDraw` shifts
 * the canvas right by left padding plus border and down by a vertical centering offset, then draws
 * the `Picture` if present, else the `Layout`. Touch handling applies the same offsets in reverse
 * to map a touch onto a character offset in the text.
 */
package com.dallevex.lizard.component.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.yoga.YogaEdge;
import com.dallevex.lizard.component.IComponentView;
import com.dallevex.lizard.component.manager.LZComponent;

public class LizardTextView extends View implements IComponentView<LZComponent<LizardTextView>> {
    public static final String TAG = "LizardTextView";

    /**
     * Source of padding and border values, read through its node's shadow view; `updateComponent`
     * swaps it.
     */
    public LZComponent<LizardTextView> mComponent;

    public @Nullable Spannable mText;

    public @Nullable Layout mLayout = null;

    public @Nullable Picture mPicture;

    /**
     * Once set, the content description shows this ID instead of the layout's text.
     */
    public @Nullable String mTestID;

    public static long COST = 0L;

    public LizardTextView(@NonNull Context context, @NonNull LZComponent<LizardTextView> component) {
        super(context);
        mComponent = component;
    }

    private float getPaddingRightSelf() {
        return getPadding(YogaEdge.RIGHT.intValue());
    }

    private float getPaddingLeftSelf() {
        return getPadding(YogaEdge.LEFT.intValue());
    }

    private float getPaddingTopSelf() {
        // Centers the text vertically rather than using top padding; for example, height 100 with
        // a 40-pixel layout gives 30. `mLayout` must be non-null.
        return (getMeasuredHeight() - mLayout.getHeight()) / 2F;
    }

    private float getPaddingBottomSelf() {
        return getPadding(YogaEdge.BOTTOM.intValue());
    }

    private float getPadding(int edge){
        // Each edge's offset is that edge's padding plus its border, taken from the shadow view.
        return mComponent.mNode.mShadowView.getPadding(edge) + mComponent.mNode.mShadowView.getBorder(edge);
    }

    public void setLayout( @NonNull Layout layout, @Nullable Picture picture, @Nullable Spannable text) {
        // A null layout is ignored and the previous layout stays in place.
        if (layout == null){
            return;
        }

        // A relayout is requested only when a previous layout exists and the new one differs in
        // width or height; the first layout only triggers a redraw.
        boolean needsNewLayout = mLayout != null &&
                (layout != null &&
                        (layout.getWidth() != mLayout.getWidth() ||
                                layout.getHeight() != mLayout.getHeight()));

        mText = text;
        mLayout = layout;
        mPicture = picture;
        if (mTestID == null) {
            setContentDescription(layout.getText());
        }

        if (needsNewLayout) {
            requestLayout();
        } else {
            invalidate();
        }
    }

    public void setTestID(String testID) {
        mTestID = testID;
        setContentDescription(testID);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mLayout == null) {
            return;
        }
        canvas.save();
        // These same offsets are reversed in `updateSelection`, so any change here must be
        // mirrored there.
        canvas.translate(getPaddingLeftSelf(), getPaddingTopSelf());
        if (mPicture != null) {
            mPicture.draw(canvas);
        } else if (mLayout != null) {
            mLayout.draw(canvas);
        }
        canvas.restore();
    }

    private boolean updateSelection(MotionEvent event, Spannable text, Layout layout) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            int touchX = (int) event.getX();
            int touchY = (int) event.getY();
            // Maps the touch into layout coordinates by undoing the draw offsets and adding the
            // scroll position.
            touchX -= getPaddingLeftSelf();
            touchY -= getPaddingTopSelf();

            touchX += getScrollX();
            touchY += getScrollY();

            int line = layout.getLineForVertical(touchY);
            int offset = layout.getOffsetForHorizontal(line, touchX);
            // Finds spans covering that character offset; when several overlap, only the first one
            // is used.
            ClickableSpan[] links = text.getSpans(offset, offset, ClickableSpan.class);
            if (links.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    // On UP the link fires. On DOWN it is highlighted, and returning true on DOWN
                    // keeps the later events of the same gesture coming to this view.
                    links[0].onClick(this);
                } else if (action == MotionEvent.ACTION_DOWN) {
                    Selection.setSelection(text, text.getSpanStart(links[0]), text.getSpanEnd(links[0]));
                }
                return true;
            } else {
                // A touch off any link clears the highlight and is not consumed.
                Selection.removeSelection(text);
            }
        }
        return false;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are ignored until both mText and mLayout are set.
        if (mText == null || mLayout == null) {
            return false;
        }
        return updateSelection(event, mText, mLayout);
    }

    @Override
    public void setBackgroundColor(@ColorInt int color) {
        super.setBackgroundColor(color);
    }

    @Override
    public LZComponent<LizardTextView> getComponent() {
        return mComponent;
    }

    @Override
    public void updateComponent(LZComponent<LizardTextView> component) {
        mComponent = component;
    }
}

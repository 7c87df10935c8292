/*
 * A RelativeLayout that, after its normal measure and layout, moves an undo FrameLayout below a
 * cover view and centres it in the height left over. onMeasure fills the two view fields from
 * child ids, and onLayout runs after it and uses them; a field already set from outside is kept,
 * not looked up again.
 */
package com.duowan.kiwi.discovery.api.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.R;

public class GuessYouLikeRelativeLayout extends RelativeLayout {

    public View mCoverView;

    public FrameLayout mUndoView;

    public GuessYouLikeRelativeLayout(Context context) {
        super(context);
    }

    public GuessYouLikeRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GuessYouLikeRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public GuessYouLikeRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // A GONE undo view keeps the place super.onLayout gave it.
        if (mUndoView != null && mUndoView.getVisibility() != GONE) {
            // center the undo view in the space below the cover
            int measuredHeight = getMeasuredHeight() - mCoverView.getMeasuredHeight() - mUndoView.getMeasuredHeight();
            int fillHorizontally = measuredHeight / 2;
            int offsetTop = mCoverView.getMeasuredHeight() + fillHorizontally;
            RelativeLayout.LayoutParams layoutParams = (LayoutParams) mUndoView.getLayoutParams();
            int l = layoutParams.leftMargin;
            int r = layoutParams.rightMargin;
            // Width comes from the margins, not from the undo view's measured width: it runs from
            // the left margin to the layout width minus the right margin.
            mUndoView.layout(l, offsetTop, getMeasuredWidth() - r, offsetTop + mUndoView.getMeasuredHeight());
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (this.mCoverView == null) {
            this.mCoverView = findViewById(R.id.image);
        }
        if (this.mUndoView == null) {
            // This view is found by a numeric id, not by an R constant.
            this.mUndoView = (FrameLayout) findViewById(2131304073);
        }
    }
}

/*
 * Provides a load-more footer view for a pull-to-refresh layout, built by inflating a fixed layout
 * that holds a title text and a progress view. The constructors all funnel into initView, which
 * inflates and looks up the children once. onMeasure adjusts padding around that content on every
 * measure pass, using the tallest child height it remembers after the first pass.
 */
package com.dallevex.pitaya.mvp.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.pitaya.mvp.R;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

import app.core.DensityUtil3;
import app.core.LevelFlags;
import app.core.LoadMoreFooter;

public class PitayaRefreshFooter extends InternalAbstract implements LoadMoreFooter {


    /**
     * Looked up by id in initView; null if the inflated layout lacks that id.
     */
    public View mProgressView;
    public TextView mTitleText;
    /**
     * Starts at 20 but is overwritten in onMeasure while mMinHeightOfContent is still 0.
     */
    public int mPaddingTop = 20;
    public int mPaddingBottom = 20;
    /**
     * Zero means "not yet measured"; onMeasure sets it to the tallest child height after
     * measuring.
     */
    public int mMinHeightOfContent = 0;

    public PitayaRefreshFooter(Context context) {
        this(context, null, 0);
    }

    public PitayaRefreshFooter(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PitayaRefreshFooter(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        // Sets the inherited spinner style field so it matches what getSpinnerStyle reports.
        mSpinnerStyle = LevelFlags.DEFAULT;

        // Attaches the inflated layout directly to this view, so the children must exist before
        // findViewById runs.
        View.inflate(context, R.layout.pitaya_layout_load_more, this);
        mTitleText = findViewById(R.id.loading_text);
        mProgressView = findViewById(R.id.loading_progress);

        setGravity(Gravity.CENTER);
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Ignores the flag and always reports false, so no "no more data" state is shown.
        return false;
    }

    @NonNull
    @Override
    public LevelFlags getSpinnerStyle() {
        return LevelFlags.DEFAULT;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Runs until the first pass records a child height; if every child measures 0 it repeats
        // on each pass.
        if (mMinHeightOfContent == 0) {
            mPaddingTop = getPaddingTop();
            mPaddingBottom = getPaddingBottom();
            if (mPaddingTop == 0 || mPaddingBottom == 0) {
                int paddingLeft = getPaddingLeft();
                int paddingRight = getPaddingRight();
                // Only a zero side is replaced with 20dp, so a padding set in XML on one side is
                // kept.
                mPaddingTop = mPaddingTop == 0 ? DensityUtil3.dp2px(20.0F) : mPaddingTop;
                mPaddingBottom = mPaddingBottom == 0 ? DensityUtil3.dp2px(20.0F) : mPaddingBottom;
                setPadding(paddingLeft, mPaddingTop, paddingRight, mPaddingBottom);
            }
            setClipToPadding(false);
        }

        // With an exact height, padding centres the content: e.g. spec 40 and content 100 gives
        // offset (40 - 100) / 2 = -30 on each side, while a spec of at least the content height
        // uses zero padding.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            int specSize = MeasureSpec.getSize(heightMeasureSpec);
            if (specSize < mMinHeightOfContent) {
                int offset = (specSize - mMinHeightOfContent) / 2;
                setPadding(getPaddingLeft(), offset, getPaddingRight(), offset);
            } else {
                setPadding(getPaddingLeft(), 0, getPaddingRight(), 0);
            }
        } else {
            // Under AT_MOST or UNSPECIFIED, the remembered padding is restored so the footer wraps
            // content plus padding.
            setPadding(getPaddingLeft(), mPaddingTop, getPaddingRight(), mPaddingBottom);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Taken after super.onMeasure so child measured heights are current; the maximum becomes
        // the content height used on later passes.
        if (mMinHeightOfContent == 0) {
            for (int i = 0; i < getChildCount(); i++) {
                int childMeasuredHeight = getChildAt(i).getMeasuredHeight();
                if (mMinHeightOfContent < childMeasuredHeight) {
                    mMinHeightOfContent = childMeasuredHeight;
                }
            }
        }
    }
}

/*
 * Badge that shows either a plain red dot or a count, using three inflated children. XML
 * attributes choose number mode and an upper limit. show(int) picks the child by mode and count,
 * and show(String) always uses the multi-digit view.
 */
package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.util.KLog;

/**
 * 显示红点或消息数字的控件
 */
public class DotLayout extends FrameLayout {

    /**
     * When false, show(int) displays only the dot, whatever the count.
     */
    public boolean mShowNumber = false;
    /**
     * Counts above this show a formatted resource string built from the limit.
     */
    public int mLimit = 99;
    public TextView mCountView;
    public TextView mCountSingleView;
    public View mRedPointView;

    public DotLayout(@NonNull Context context) {
        super(context);
        // Without attributes, dot mode and a limit of 99 apply.
        initViews();
    }

    public DotLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        initViews();
    }

    public DotLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        initViews();
    }

    public DotLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(context, attrs);
        initViews();
    }

    public final void initViews() {
        LayoutInflater.from(getContext()).inflate(2131494745, this, true);
        mRedPointView = findViewById(R.id.panel_red_icon_point);
        mCountView = findViewById(R.id.panel_red_icon_text_num);
        mCountSingleView = findViewById(R.id.panel_red_icon_text_single_num);
    }


    public final void readAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // Index 0 is the limit and index 1 is number mode; the ids are listed in ascending
            // order, as obtainStyledAttributes expects.
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{2130969866, 2130970445});

            mShowNumber = a.getBoolean(1, false);
            mLimit = a.getInteger(0, 99);
            // A negative limit from XML falls back to 99.
            if (mLimit < 0) {
                mLimit = 99;
            }
            a.recycle();
        }
    }

    /**
     * 显示消息数字
     */
    public void show(int count) {
        KLog.error("showw " + count + "," + mShowNumber);
        if (mShowNumber) {
            mRedPointView.setVisibility(View.GONE);
            // With a limit of 99: 150 shows the limit string, 7 uses the single-digit view, 42
            // shows "42" in the multi-digit view, and -3 also falls through to the multi-digit
            // view as "-3".
            if (count > mLimit) {
                mCountView.setVisibility(View.VISIBLE);
                mCountSingleView.setVisibility(View.GONE);
                mCountView.setText(getContext().getString(2131821541, mLimit));
            } else if (count < 10 && count >= 0) {
                mCountView.setVisibility(View.GONE);
                mCountSingleView.setVisibility(View.VISIBLE);
                mCountSingleView.setText(String.valueOf(count));
            } else {
                mCountView.setVisibility(View.VISIBLE);
                mCountSingleView.setVisibility(View.GONE);
                mCountView.setText(String.valueOf(count));
            }
        } else {
            mRedPointView.setVisibility(View.VISIBLE);
            mCountSingleView.setVisibility(View.GONE);
            mCountView.setVisibility(View.GONE);
        }
    }

    /**
     * Ignores mShowNumber and mLimit and shows the given text as it is.
     */
    public void show(String content) {
        mRedPointView.setVisibility(View.GONE);
        mCountSingleView.setVisibility(View.GONE);
        mCountView.setVisibility(View.VISIBLE);
        mCountView.setText(content);
    }
}

/*
 * A badge container that inflates a layout with three children: a plain red dot, a wide count text
 * and a single-digit count text. Each show call leaves one of them visible. Constructors that get
 * attributes read dot_limit and dot_show_number before inflating. show(int) picks the child from
 * mShowNumber and the value, and show(String) always uses the wide text.
 */
package com.dallevex.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.auk.util.L;

public class DotLayout extends FrameLayout {

    public TextView mCountSingleView;
    public TextView mCountView;
    public View mRedPointView;

    public boolean mShowNumber = false;
    public int mLimit = 99;

    public final void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_dot_layout, this, true);
        mRedPointView = view.findViewById(R.id.fl_dot_layout_dot);
        mCountView = (TextView) view.findViewById(R.id.fl_dot_layout_count);
        mCountSingleView = (TextView) view.findViewById(R.id.fl_dot_layout_count_single);
    }

    public final void parseAttrs(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // The order of this array sets the indices read below: 0 is dot_limit and 1 is
            // dot_show_number.
            TypedArray array = context.obtainStyledAttributes(attrs,
                    new int[]{R.attr.dot_limit, R.attr.dot_show_number});
            mShowNumber = array.getBoolean(1, false);
            mLimit = array.getInteger(0, 99);
            // A negative limit falls back to 99, the same as an unset one.
            if (mLimit < 0) {
                mLimit = 99;
            }
            array.recycle();
        }
    }

    public DotLayout(@NonNull Context context) {
        super(context);
        initViews();
    }

    public DotLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        parseAttrs(context, attrs);
        initViews();
    }

    public DotLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        parseAttrs(context, attrs);
        initViews();
    }

    public DotLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr,
                     int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        parseAttrs(context, attrs);
        initViews();
    }

    /**
     * The text is shown exactly as given, with no limit check, even when mShowNumber is false.
     */
    public void show(String strNum) {
        mRedPointView.setVisibility(GONE);
        mCountSingleView.setVisibility(GONE);

        mCountView.setVisibility(VISIBLE);
        mCountView.setText(strNum);
    }

    public void show(int num) {
        L.info("showw " + num + "," + mShowNumber);
        // Without mShowNumber the count is ignored and only the red dot appears.
        if (mShowNumber) {
            mRedPointView.setVisibility(GONE);
            // The limit is checked first. With limit 99: 150 shows the dot_number_more text
            // formatted with 99, 42 or -3 use the wide view, and 7 uses the single-digit view.
            // With a limit below 10, a digit above the limit also gets the "more" text.
            if (num > mLimit) {
                mCountView.setVisibility(VISIBLE);
                mCountSingleView.setVisibility(GONE);
                mCountView.setText(getContext().getString(R.string.dot_number_more, mLimit));
            } else if (num >= 10 || num < 0) {
                mCountView.setVisibility(VISIBLE);
                mCountSingleView.setVisibility(GONE);
                mCountView.setText(String.valueOf(num));
            } else {
                mCountView.setVisibility(GONE);
                mCountSingleView.setVisibility(VISIBLE);
                mCountSingleView.setText(String.valueOf(num));
            }
        } else {
            mRedPointView.setVisibility(VISIBLE);
            mCountSingleView.setVisibility(GONE);
            mCountView.setVisibility(GONE);
        }
    }
}

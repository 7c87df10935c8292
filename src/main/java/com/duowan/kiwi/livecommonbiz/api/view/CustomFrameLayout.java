/*
 * FrameLayout that turns each setBackgroundResource call into a visibility report. Any resource id
 * other than R.color.report_background counts as visible. The registered listener is told on every
 * call, even when the result has not changed.
 */
package com.duowan.kiwi.livecommonbiz.api.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.duowan.kiwi.livecommonbiz.api.R;

public class CustomFrameLayout extends FrameLayout {

    public CustomFrameLayout(Context context) {
        super(context);
    }

    public CustomFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Holds one listener at a time. Setting a new one replaces the old, and null stops reports.
     * Only setBackgroundResource reports; setBackground and setBackgroundColor do not.
     */
    public FrameLayoutVisibilityChangListener mListener;

    /**
     * 背景不是 report_background 时视为可见，并通知监听者
     */
    @Override
    public void setBackgroundResource(int backgroundResId) {
        super.setBackgroundResource(backgroundResId);

        // Example: R.color.report_background gives false, while 0 (which clears the background) or
        // any drawable id gives true.
        boolean visible = ((backgroundResId != R.color.report_background) ? true : false);
        if (mListener != null) {
            mListener.onVisibilityChanged(this, visible);
        }
    }

    public void setVisibilityChangeListener(FrameLayoutVisibilityChangListener listener) {
        mListener = listener;
    }

    public interface FrameLayoutVisibilityChangListener {

        void onVisibilityChanged(View view, boolean visible);
    }
}

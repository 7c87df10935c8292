package com.duowan.kiwi.accompany.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallevex.pitaya.R;

/**
 * Row of the order's steps (from accompany_order_progress_steps); steps up to the current one are
 * drawn as reached, and a step may carry a tip (e.g. a countdown) under its name.
 */
public class StatusProgressView extends LinearLayout {
    private final TextView[] mSteps;
    private final String[] mNames;
    private int mCurrentStep = -1;

    public StatusProgressView(Context context) {
        this(context, null);
    }

    public StatusProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mNames = context.getResources().getStringArray(R.array.accompany_order_progress_steps);
        mSteps = new TextView[mNames.length];
        for (int i = 0; i < mNames.length; i++) {
            mSteps[i] = new TextView(context);
            mSteps[i].setText(mNames[i]);
            addView(mSteps[i], new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        updateColors();
    }

    /**
     * Marks steps 0..step as reached.
     */
    public void setCurrentStep(int step) {
        mCurrentStep = step;
        updateColors();
    }

    /**
     * Shows tip under the name of the given step.
     */
    public void setCurrentTip(int step, String tip) {
        if (step < 0 || step >= mSteps.length) {
            return;
        }
        mSteps[step].setText(mNames[step] + "\n" + tip);
    }

    private void updateColors() {
        for (int i = 0; i < mSteps.length; i++) {
            mSteps[i].setTextColor(getResources().getColor(i <= mCurrentStep
                    ? R.color.accompany_progress_step_done : R.color.accompany_progress_step_todo));
        }
    }
}

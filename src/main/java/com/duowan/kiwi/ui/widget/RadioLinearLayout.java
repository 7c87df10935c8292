/*
 * LinearLayout that turns its children into a single-choice group through RadioHelper. The helper
 * is created on attach, once XML children exist; a listener or selection given earlier is held in
 * fields and replayed once there, after which calls go straight to the helper.
 */
package com.duowan.kiwi.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class RadioLinearLayout extends LinearLayout {

    public RadioHelper mRadioHelper;

    public RadioLinearLayout(Context context) {
        super(context);
    }

    public RadioLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RadioLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RadioLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * RadioHelper collects children only when built, so children added after this call are not
     * part of the group.
     */
    public final void ensureRadioHelper() {
        if(mRadioHelper == null) {
            mRadioHelper = new RadioHelper(this);
        }

    }

    public RadioHelper.OnCheckedChangeListener mlistener;
    public int mCurrentIndex = -1;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        ensureRadioHelper();

        if(mlistener != null) {
            mRadioHelper.setOnCheckedChangeListener(mlistener);
        }
        // Cleared after hand-over, so the held listener is applied only once.
        mlistener = null;
        // -1 means no pending selection; a pending one goes through performClick, so the listener
        // fires for it.
        if(mCurrentIndex >= 0) {
            mRadioHelper.selectItem(mCurrentIndex);
        }
        mCurrentIndex = -1;
    }

    public void selectItem(int index) {
        if(mRadioHelper != null) {
            mRadioHelper.selectItem(index);
        } else {
            // Held until attach, where it is replayed once.
            mCurrentIndex = index;
        }
    }

    public void setOnCheckedChangeListener(RadioHelper.OnCheckedChangeListener listener) {
        // After attach, calls go straight to the helper.
        if(mRadioHelper != null) {
            mRadioHelper.setOnCheckedChangeListener(listener);
        } else {
            mlistener = listener;
        }
    }
}

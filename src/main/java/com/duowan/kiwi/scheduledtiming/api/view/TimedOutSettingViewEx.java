/*
 * Same timer panel as TimedOutSettingView, but it inflates view_timed_out_setting_ex. The getter
 * is overridden because the parent inflates during its own constructor, before any subclass field
 * could be set.
 */
package com.duowan.kiwi.scheduledtiming.api.view;

import android.content.Context;
import android.util.AttributeSet;

import com.duowan.kiwi.scheduledtiming.api.R;

public class TimedOutSettingViewEx extends TimedOutSettingView {
    public TimedOutSettingViewEx(Context context) {
        super(context);
    }

    public TimedOutSettingViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimedOutSettingViewEx(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public int getLayoutInflateId() {
        return R.layout.view_timed_out_setting_ex;
    }
}

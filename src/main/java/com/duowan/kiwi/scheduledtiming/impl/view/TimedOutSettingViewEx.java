/*
 * Shows the same timeout setting view with the settings-page layout; only the inflated layout
 * changes, so that layout must provide every view id the base class looks up.
 */
package com.duowan.kiwi.scheduledtiming.impl.view;

import android.content.Context;
import android.util.AttributeSet;

import com.duowan.kiwi.scheduledtiming.impl.R;

public class TimedOutSettingViewEx extends TimedOutSettingView {

    public TimedOutSettingViewEx(Context context) {
        super(context);
    }

    public TimedOutSettingViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimedOutSettingViewEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutInflateId() {
        return R.layout.settingpage_timedout_setting_view;
    }
}

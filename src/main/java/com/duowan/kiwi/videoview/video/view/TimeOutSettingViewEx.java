/*
 * Variant of the timer panel that inflates its own layout, which needs the same view ids, and
 * paints a gray_advance background once the parent's initView has finished.
 */
package com.duowan.kiwi.videoview.video.view;

import android.content.Context;
import android.util.AttributeSet;

public class TimeOutSettingViewEx  extends TimeOutSettingView {

    public TimeOutSettingViewEx(Context context) {
        super(context);
        applyBackground(context);
    }

    public TimeOutSettingViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyBackground(context);
    }

    public TimeOutSettingViewEx(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyBackground(context);
    }

    /**
     * Runs at the end of each constructor, after the parent has inflated the layout and attached
     * its listeners.
     */
    public final void applyBackground(Context context) {
        setBackgroundResource(R.color.gray_advance);
    }


    @Override
    public int getLayoutInflateId() {
        return R.layout.layout_timeout_setting_ex;
    }
}

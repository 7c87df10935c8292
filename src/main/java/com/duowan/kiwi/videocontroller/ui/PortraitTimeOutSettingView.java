/*
 * Portrait variant of VideoTimeOutSettingView that supplies its own layout id through the
 * getLayoutInflateId override and, after each parent constructor finishes, sets a fixed background
 * resource.
 */
package com.duowan.kiwi.videocontroller.ui;

import android.content.Context;
import android.util.AttributeSet;

public class PortraitTimeOutSettingView extends VideoTimeOutSettingView {
    public PortraitTimeOutSettingView(Context context) {
        super(context);

        applyBackground(context);
    }

    public PortraitTimeOutSettingView(Context context, AttributeSet attrs) {
        super(context, attrs);

        applyBackground(context);
    }

    public PortraitTimeOutSettingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        applyBackground(context);
    }

    /**
     * Runs after super, so this background replaces any background set during the parent
     * constructor.
     */
    public final void applyBackground(Context context){
        setBackgroundResource(2131101013);
    }

    @Override
    public int getLayoutInflateId() {
        return 2131495577;
    }
}

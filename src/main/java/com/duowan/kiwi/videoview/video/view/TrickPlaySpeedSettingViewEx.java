/*
 * Variant of the speed panel that inflates its own layout, which needs the same view ids, and
 * paints a gray_advance background once the parent's initView has run.
 */
package com.duowan.kiwi.videoview.video.view;

import android.content.Context;
import android.util.AttributeSet;

public class TrickPlaySpeedSettingViewEx  extends TrickPlaySpeedSettingView {

    public TrickPlaySpeedSettingViewEx(Context context) {
        super(context);
        applyBackground(context);
    }

    public TrickPlaySpeedSettingViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyBackground(context);
    }

    public TrickPlaySpeedSettingViewEx(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyBackground(context);
    }

    /**
     * Runs at the end of each constructor, so it replaces any background set earlier on this view.
     */
    public final void applyBackground(Context context) {
        setBackgroundResource(R.color.gray_advance);
    }

    @Override
    public int getLayoutInflateId() {
        return R.layout.layout_trick_play_speed_setting_ex;
    }
}

/*
 * Shows a volume or brightness overlay: an icon above a disabled seek bar that only displays a
 * level. showVolumeState and showBrightnessState load the matching icon only when the state type
 * changes. They then set the progress to max × percent and make the view visible. hide() sets the
 * view to GONE and removes mDelayHideRunnable from the main thread when that field is set.
 */
package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.duowan.ark.app.BaseApp;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ValueStateView extends LinearLayout {

    public ImageView imageView;
    public SeekBar seekBar;

    @Retention(RetentionPolicy.SOURCE)
    public @interface StateType {
        int NONE = 0;
        int Volume = 1;
        int Brightness = 2;
    }

    /**
     * Records which icon is loaded, so repeated calls for the same type skip setImageResource.
     */
    public int stateType = StateType.NONE;
    public static final int DISMISS_TIME_OUT = 1200;
    public final Context mContext;
    /**
     * Not assigned in this class; hide() cancels it only if a caller has set it.
     */
    public Runnable mDelayHideRunnable;
    public ValueStateView(Context context) {
        this(context, null);
    }

    public ValueStateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ValueStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context;
        initView();
    }

    public final void initView() {
        inflate(mContext, R.layout.view_value_state, this);
        setBackgroundResource(R.drawable.bg_value_state);
        imageView = (ImageView) findViewById(R.id.image);
        seekBar = findViewById(R.id.pb_value);
        // Disabled so touches cannot move it; progress changes only through this class.
        seekBar.setEnabled(false);
    }

    public final void setLayoutVisible(boolean visible) {
        setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void hide() {
        setVisibility(View.GONE);
        if (mDelayHideRunnable != null) {
            BaseApp.removeRunOnMainThread(mDelayHideRunnable);
        }
    }

    public void setProgress(int progress) {
        seekBar.setProgress(progress);
    }

    public void showBrightnessState(float percent) {
        if (stateType != StateType.Brightness) {
            stateType = StateType.Brightness;
            imageView.setImageResource(R.drawable.ic_brightness);
        }
        setSeekBarValueAndShow(percent);
    }

    public void showVolumeState(float percent) {
        if (stateType != StateType.Volume) {
            stateType = StateType.Volume;
            imageView.setImageResource(R.drawable.btn_volume_selector);
        }
        setSeekBarValueAndShow(percent);
    }

    private void setSeekBarValueAndShow(float percent) {
        // For example, max 100 and percent 0.37 give 37. The cast truncates, and percent is
        // expected between 0 and 1 to stay in range.
        seekBar.setProgress((int) (seekBar.getMax() * percent));
        setLayoutVisible(true);
    }

}

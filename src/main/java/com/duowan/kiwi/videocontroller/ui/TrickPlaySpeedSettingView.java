/*
 * Presents a playback-speed picker: a segmented seek bar whose four positions map by index onto
 * the parallel TrickPlaySpeed labels and SPEED multipliers, plus a label showing the current
 * choice. A user drag on the bar sends an analytics event for the chosen label, then passes the
 * matching multiplier to the registered ITrickPlaySpeedChange callback and updates the label.
 * setSpeed goes the other way, turning a multiplier back into a bar position and label without
 * firing the callback. Every constructor calls initView, so the view fields are set as soon as
 * construction ends.
 */
package com.duowan.kiwi.videocontroller.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.duowan.ark.util.ref.RefManagerEx;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.ui.widget.SegmentSeekBar;

import app.core.ArrayUtils2;
import app.core.DensityUtil2;
import app.core.ServiceCenter2;

public class TrickPlaySpeedSettingView extends LinearLayout {

    public static final String TAG = "TrickPlaySpeedSettingView";

    /**
     * These two arrays must stay parallel with each other and with the bar segments; e.g. progress
     * 2 means label 1.5X and multiplier 1.5. Adding a speed also needs toSpeedIndex and
     * reportSpeed changed.
     */
    public static final String[] TrickPlaySpeed = new String[]{"1.0X", "1.25X", "1.5X", "2.0X"};
    public static final double[] SPEED = new double[]{1.0d, 1.25d, 1.5d, 2.0d};

    public TextView mSpeed;
    public SegmentSeekBar mSeek;
    public View mPickerContainer;

    public ITrickPlaySpeedChange mITrickPlaySpeedChange = null;
    /**
     * Taken from the first requested styled attribute in initView, defaulting to true when no
     * attributes are given or the attribute is unset.
     */
    public boolean mHidePickerContainer;

    public TrickPlaySpeedSettingView(Context context) {
        super(context);
        initView(context, null);
    }

    public TrickPlaySpeedSettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public TrickPlaySpeedSettingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    /**
     * 定义自己的接口，以便实现speedChange回调
     */
    public interface ITrickPlaySpeedChange {
        void onSpeedChanged(double speed);
    }

    public int getLayoutInflateId() {
        return 2131495643;
    }

    /**
     * Attributes are read before inflating, and the layout is inflated with attachToRoot true so
     * its children land inside this LinearLayout, where the findViewById calls below can find
     * them.
     */
    public final void initView(final Context context, final AttributeSet attrs) {
        mHidePickerContainer = true;
        if (attrs != null) {
            // getBoolean(0, ...) reads the value for the first id in this array, because
            // TypedArray keeps the order of the requested ids; recycle hands the array back once
            // that value is copied out.
            TypedArray a = context.obtainStyledAttributes(attrs,
                    new int[]{2130969472, 2130970098, 2130970758, 2130970785, 2130970807});
            mHidePickerContainer = a.getBoolean(0, mHidePickerContainer);
            a.recycle();
        }
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(getLayoutInflateId(), this, true);
        mSpeed = (TextView) findViewById(R.id.tv_trick_play_speed);
        mSeek = (SegmentSeekBar) findViewById(R.id.tw_trick_seek);
        mPickerContainer = findViewById(R.id.fl_trick_play_seek_container);
        // Starts every new view at segment 0 with its 1.0X label, so the bar and label agree
        // before any setSpeed call.
        mSeek.setProgress(0);
        mSpeed.setText(ArrayUtils2.getString(TrickPlaySpeed, 0, "1.0X"));
        mSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // Only user-driven progress changes are reported; programmatic ones from setSpeed
            // are ignored.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) {
                    return;
                }
                // The event is sent before the callback check, so a user change is reported even
                // when no callback is registered.
                reportSpeed(ArrayUtils2.getString(getTrickPlaySpeeds(), progress, "1.0X"));
                if (getSpeedChangeCallback(TrickPlaySpeedSettingView.this) != null) {
                    getSpeedChangeCallback(TrickPlaySpeedSettingView.this).onSpeedChanged(ArrayUtils2.getDouble(getSpeeds(), progress, 1.0));
                    getSpeedText(TrickPlaySpeedSettingView.this).setText(ArrayUtils2.getString(getTrickPlaySpeeds(), progress, "1.0X"));
                }
            }
        });
    }


    /**
     * Turns the label back into a plain number for the event; e.g. "1.25X" matches index 1 and
     * sends "1.25". The page state is empty in portrait and the full-screen player name otherwise.
     * A label matching none of the four sends nothing.
     */
    public void reportSpeed(String speedStr) {
        IReportModule reportModule;
        String state = DensityUtil2.isPortrait() ? "" : "全屏视频播放器";
        RefInfo refInfo = RefManagerEx.getInstance().getUnBindViewRef(state, "播放设置按钮", "播放设置弹窗", "倍速播放");
        if (speedStr.equals(ArrayUtils2.getString(TrickPlaySpeed, 0, "1.0X"))) {
            reportModule = ServiceCenter2.getService(IReportModule.class);
            reportModule.event("Click/VideoPage/Horizontal/Settings/QuickPlay", "1.0", refInfo);
        } else if (speedStr.equals(ArrayUtils2.getString(TrickPlaySpeed, 1, "1.0X"))) {
            reportModule = ServiceCenter2.getService(IReportModule.class);
            reportModule.event("Click/VideoPage/Horizontal/Settings/QuickPlay", "1.25", refInfo);
        } else if (speedStr.equals(ArrayUtils2.getString(TrickPlaySpeed, 2, "1.0X"))) {
            reportModule = ServiceCenter2.getService(IReportModule.class);
            reportModule.event("Click/VideoPage/Horizontal/Settings/QuickPlay", "1.5", refInfo);
        } else if (speedStr.equals(ArrayUtils2.getString(TrickPlaySpeed, 3, "1.0X"))) {
            reportModule = ServiceCenter2.getService(IReportModule.class);
            reportModule.event("Click/VideoPage/Horizontal/Settings/QuickPlay", "2.0", refInfo);
        }
    }

    /**
     * 设置回调
     *
     * @param pCallback
     */
    public void setCallback(ITrickPlaySpeedChange pCallback) {
        this.mITrickPlaySpeedChange = pCallback;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }


    /**
     * Speeds of zero or below are ignored and leave the bar as it was. Any other speed not in the
     * list maps to index 0, so 3.0 shows 1.0X.
     */
    public void setSpeed(double speed) {
        if (speed > 0) {
            int index = toSpeedIndex(speed);
            mSeek.setProgress(index);
            mSpeed.setText(ArrayUtils2.getString(TrickPlaySpeed, index, "1.0X"));
        }
    }

    /**
     * Uses exact double equality, so only the literal values 1.25, 1.5 and 2.0 select segments 1
     * to 3; 1.0 and every other value give 0.
     */
    public final int toSpeedIndex(double speed) {
        if (speed == 1.25) {
            return 1;
        } else if (speed == 1.5) {
            return 2;
        }
        else if (speed == 2.0) {
            return 3;
        }

        return 0;
    }

    public static String[] getTrickPlaySpeeds() {
        return TrickPlaySpeed;
    }

    public static double[] getSpeeds() {
        return SPEED;
    }

    /**
     * Static accessors like this one let the anonymous seek-bar listener reach the view's fields.
     */
    public static ITrickPlaySpeedChange getSpeedChangeCallback(TrickPlaySpeedSettingView trickPlaySpeedSettingView) {
        return trickPlaySpeedSettingView.mITrickPlaySpeedChange;
    }

    public static TextView getSpeedText(TrickPlaySpeedSettingView trickPlaySpeedSettingView) {
        return trickPlaySpeedSettingView.mSpeed;
    }

}

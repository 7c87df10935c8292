/*
 * Lets the user switch scheduled timing on or off, pick its length from four preset minute values
 * and see the remaining time. User input goes straight to the shared timing module, and the
 * module's start, tick and cancel callbacks, received while the view is attached, drive the
 * switch, picker and remaining-time label. setupCountDownByState and setCountDownUIStatus hold the
 * show/hide rules, and an optional OpenTimerCallBack hears state changes. Subclasses may swap the
 * layout as long as it has the same view ids.
 */
package com.duowan.kiwi.scheduledtiming.impl.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.duowan.ark.app.BaseApp;
import com.dallevex.mtp.utils.DensityUtil;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.scheduledtiming.api.IScheduleTimingComponent;
import com.duowan.kiwi.scheduledtiming.api.IScheduleTimingTickCallback;
import com.duowan.kiwi.scheduledtiming.impl.R;
import com.duowan.kiwi.ui.widget.SegmentSeekBar;
import com.duowan.kiwi.ui.widget.SwitchEx;
import com.duowan.base.report.generalinterface.IReportModule;

import app.core.ServiceCenter2;

public class TimedOutSettingView extends LinearLayout {
    private static final String TAG = "TimedOutSettingView";
    /**
     * Preset lengths in minutes; the seek bar's segment index maps straight into this array, so
     * position 2 means 60 minutes.
     */
    private static final int[] TimedOut = {15, 30, 60, 90};

    private TextView mRemaining;
    private SwitchEx mSwitch;
    private SegmentSeekBar mSeek;

    private View mPickerContainer;
    /**
     * True by default; when set, the picker row is hidden whenever timing is off, otherwise it
     * keeps its current visibility.
     */
    private boolean mHidePickerContainer;
    private TextView mTitle;

    private IScheduleTimingTickCallback mScheduleTimingTickCallback = new IScheduleTimingTickCallback() {
        @Override
        public void onStart(int tick) {
            timedOutStarted();
        }

        @Override
        public void onTick(long tick, String time) {
            // A tick at or below zero is treated like a cancel and resets the controls.
            if (tick > 0) {
                setRemaining(time);
            } else {
                timedOutCanceled();
            }
        }

        @Override
        public void onCancel() {
            // Posted to the main thread because it changes views.
            BaseApp.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    timedOutCanceled();
                }
            });
        }
    };

    public TimedOutSettingView(Context context) {
        super(context);
        initView(context, null);
    }

    public TimedOutSettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public TimedOutSettingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Ticks are received only while attached and are removed again on detach.
        ServiceCenter2.getService(IScheduleTimingComponent.class).getScheduleTimingModule().addTickCallback(mScheduleTimingTickCallback);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ServiceCenter2.getService(IScheduleTimingComponent.class).getScheduleTimingModule().removeTickCallback(mScheduleTimingTickCallback);
    }

    public void timedOutStarted() {
        setupCountDownByState(true);
    }

    public void timedOutDefaultStatus() {
        // Reads the module's current state, so a view created mid-countdown starts switched on
        // with the matching segment selected.
        setupCountDownByState(ServiceCenter2.getService(IScheduleTimingComponent.class).getScheduleTimingModule().isTiming());
    }

    public void setRemaining(String remain) {
        mRemaining.setText(remain);
    }

    public void timedOutCanceled() {
        // Same reset as setCountDownUIStatus(false), but it also unchecks the switch and does not
        // notify OpenTimerCallBack.
        mSwitch.setCheckedUI(false);
        if (mHidePickerContainer) {
            mPickerContainer.setVisibility(GONE);
        }
        mRemaining.setVisibility(INVISIBLE);
        mSeek.setEnabled(false);
    }


    public void setTitleSize(float size) {
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    /**
     * Without attributes the picker starts hidden and is hidden whenever timing is off;
     * hide_picker and picker_visible override those two defaults.
     */
    private void initView(Context context, AttributeSet attrs) {
        boolean isPickerVisible = false;

        mHidePickerContainer = true;

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TimedOutSettingView);
            mHidePickerContainer = a.getBoolean(R.styleable.TimedOutSettingView_hide_picker, mHidePickerContainer);
            isPickerVisible = a.getBoolean(R.styleable.TimedOutSettingView_picker_visible, isPickerVisible);
            a.recycle();
        }

        setOrientation(VERTICAL);

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated into this view through getLayoutInflateId, so every findViewById below depends
        // on the layout supplying these ids.
        inflater.inflate(getLayoutInflateId(), this, true);

        mTitle = (TextView) findViewById(R.id.setting_auto_exit_title);

        mRemaining = (TextView) findViewById(R.id.remaining);
        mSeek = (SegmentSeekBar) findViewById(R.id.time_picker);

        mPickerContainer = findViewById(R.id.time_picker_layout);
        mPickerContainer.setVisibility(isPickerVisible ? VISIBLE : GONE);

        mSwitch = (SwitchEx) findViewById(R.id.time_switch);
        applySwitchStyle();

        // Runs before the listeners below are set, so restoring the current state cannot start or
        // stop timing.
        timedOutDefaultStatus();


        mSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The progress value indexes TimedOut directly and must stay in 0..3. setProgress
                // inside setupCountDownByState also triggers this listener but is ignored here.
                if (!fromUser) {
                    return;
                }
                // For example, progress 1 reports 30min and starts a 30-minute timing.
                reportTimeSelected(TimedOut[progress]);
                ServiceCenter2.getService(IScheduleTimingComponent.class).getScheduleTimingModule().startTiming(TimedOut[progress], "onSeekSelect");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        mSwitch.setOnCheckedStatusChangedListener(new SwitchEx.OnCheckedStatusChangedListener() {
            @Override
            public void onCheckedStatusChanged(boolean isChecked) {
                if (isChecked) {
                    // Turning on reuses the currently selected segment, so segment 3 starts 90
                    // minutes.
                    ServiceCenter2.getService(IScheduleTimingComponent.class).getScheduleTimingModule().startTiming(TimedOut[mSeek.getSegmentProgress()], "onSwitchOn");
                } else {
                    ServiceCenter2.getService(IScheduleTimingComponent.class).getScheduleTimingModule().stopTiming(true);
                }
                // The UI follows the switch at once, without waiting for the module's onStart
                // callback.
                setCountDownUIStatus(isChecked);
            }
        });
    }

    /**
     * Maps a minute value back to its report label, and a value outside the table reports nothing.
     */
    protected void reportTimeSelected(int time) {
        if (time == TimedOut[0]) {
            ServiceCenter2.getService(IReportModule.class).event("Click/SleepMode/Time", "15min");
        } else if (time == TimedOut[1]) {
            ServiceCenter2.getService(IReportModule.class).event("Click/SleepMode/Time", "30min");
        } else if (time == TimedOut[2]) {
            ServiceCenter2.getService(IReportModule.class).event("Click/SleepMode/Time", "60min");
        } else if (time == TimedOut[3]) {
            ServiceCenter2.getService(IReportModule.class).event("Click/SleepMode/Time", "90min");
        }
    }

    protected int getLayoutInflateId() {
        return R.layout.channelpage_timedout_setting_view;
    }


    private void applySwitchStyle() {
        try {
            // Styling is applied only on API 16 and above, and a NoSuchMethodError from these
            // switch methods is logged instead of crashing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                mSwitch.setThumbResource(R.drawable.background_setting_thum_button_white_shape);
                mSwitch.setTrackResource(R.drawable.background_floating_switch_selector);
                mSwitch.setThumbTextPadding(DensityUtil.dip2px(BaseApp.gContext, 10.f));
            }
        } catch (NoSuchMethodError e) {
            KLog.error(TAG, "NoSuchMethodError", e);
        }
    }

    /**
     * Syncs the switch, visibility and seek position with isReady. The seek bar moves to the
     * segment whose minutes equal the module's current minutes, so 60 gives position 2, while a
     * value not in the table leaves the bar where it was.
     */
    private void setupCountDownByState(boolean isReady) {
        mSwitch.setCheckedUI(isReady);

        setCountDownUIStatus(isReady);

        if (isReady) {
            int countDown = ServiceCenter2.getService(IScheduleTimingComponent.class).getScheduleTimingModule().getTimingMinutes();
            for (int i = 0; i < TimedOut.length; i++) {
                if (countDown == TimedOut[i]) {
                    mSeek.setProgress(i);
                    break;
                }
            }
        }
    }

    /**
     * Turning on always shows the picker row, but turning off hides it only when
     * mHidePickerContainer is set. The remaining label goes INVISIBLE rather than GONE so the
     * layout keeps its space.
     */
    private void setCountDownUIStatus(boolean isReady) {
        if (isReady) {
            mRemaining.setVisibility(VISIBLE);
            mPickerContainer.setVisibility(VISIBLE);
            mSeek.setEnabled(true);
        } else {
            if (mHidePickerContainer) {
                mPickerContainer.setVisibility(GONE);
            }
            mRemaining.setVisibility(INVISIBLE);
            mSeek.setEnabled(false);
        }


        // Called whether the change came from the user, the module's start callback or initial
        // setup.
        if(mOpenTimerCallBack != null) {
            mOpenTimerCallBack.onStatusChanged(isReady);
        }
    }



    /**
     * Lets an owner follow whether the countdown controls are in their on or off state.
     */
    public interface OpenTimerCallBack {
        void onStatusChanged(boolean isReady);
    }

    private OpenTimerCallBack mOpenTimerCallBack;

    public void setOpenTimerCallBack(OpenTimerCallBack openTimerCallBack) {
        this.mOpenTimerCallBack = openTimerCallBack;
    }
}

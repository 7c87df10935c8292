/*
 * Sleep-timer settings panel: a switch turns a countdown on or off, a segmented seek bar picks one
 * of the TimedOut minute presets, and a text shows the remaining time. User actions go to the
 * schedule timing module fetched from ServiceCenter2, which starts or cancels the timer. The
 * module's tick callback, registered only while the view is attached to a window, pushes state
 * back into the controls. During construction the view reads the module's current state, so it
 * matches a timer that is already running. Subclasses can change the inflated layout by overriding
 * getLayoutInflateId.
 */
package com.duowan.kiwi.scheduledtiming.api.view;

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
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.scheduledtiming.api.IScheduleTimingComponent;
import com.duowan.kiwi.scheduledtiming.api.IScheduleTimingTickCallback;
import com.duowan.kiwi.scheduledtiming.api.R;
import com.duowan.kiwi.ui.widget.SegmentSeekBar;
import com.duowan.kiwi.ui.widget.SwitchEx;
import com.dallevex.mtp.utils.DensityUtil;

import java.util.concurrent.TimeUnit;

import app.core.ArrayUtils2;
import app.core.ServiceCenter2;

public class TimedOutSettingView extends LinearLayout {

    public static final String TAG = "TimedOutSettingView";

    /**
     * Preset durations in minutes, indexed by seek bar segment: segment 2 starts a 60-minute
     * timer, and a running 90-minute timer maps back to segment 3.
     */
    public static final int[] TimedOut = new int[]{15, 30, 60, 90};

    /**
     * Default layout. The int constructor replaces it before initialization, while a subclass
     * overriding getLayoutInflateId bypasses it.
     */
    public int                  res                 = R.layout.view_timed_out_setting;
    public TextView             mTitle;
    public TextView             mRemaining;
    public SegmentSeekBar       mSeek;
    public SwitchEx             mSwitch;
    public OpenTimerCallBack    mOpenTimerCallBack;
    public View                 mPickerContainer;

    /**
     * When true, turning the timer off also hides the picker container. It comes from the
     * hide_picker_container attribute and is true when no attribute is given.
     */
    public boolean              mHidePickerContainer;

    public void setOpenTimerCallBack(OpenTimerCallBack openTimerCallBack) {
        mOpenTimerCallBack = openTimerCallBack;
    }

    public TimedOutSettingView(Context context) {
        super(context);
        initTimedOutSettingView(context, null);
    }

    public TimedOutSettingView(Context context, int res) {
        super(context);
        this.res = res;
        initTimedOutSettingView(context, null);
    }

    public TimedOutSettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTimedOutSettingView(context, attrs);
    }

    public TimedOutSettingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initTimedOutSettingView(context, attrs);
    }

    private void initTimedOutSettingView(Context context, AttributeSet attrs) {
        // Without an AttributeSet, the picker hides whenever the timer is off and starts hidden.
        mHidePickerContainer = true;
        boolean isLand = false;
        if (null != attrs) {
            TypedArray typedArray = context
                    .obtainStyledAttributes(attrs,
                            new int[] { R.attr.hide_picker_container, R.attr.is_land, R.attr.enableTextColor,
                                    R.attr.disableTextColor, R.attr.enableThumbColor
                            });
            // Indexes 0 and 1 follow the order of the attribute array passed just above.
            mHidePickerContainer = typedArray.getBoolean(0, mHidePickerContainer);
            isLand = typedArray.getBoolean(1, false);
            // The TypedArray goes back to the framework pool here and must not be read afterwards.
            typedArray.recycle();
        }

        setOrientation(LinearLayout.VERTICAL);
        // Inflates into this view so the lookups below search its own children; the id comes from
        // the overridable getter so subclasses can swap the layout.
        LayoutInflater.from(context).inflate(getLayoutInflateId(), this, true);
        mTitle = (TextView) findViewById(R.id.timed_out_title);
        mRemaining = (TextView) findViewById(R.id.remaining);
        mSeek = (SegmentSeekBar) findViewById(R.id.timed_out_seek);
        mPickerContainer = findViewById(R.id.ll_picker_container);
        // This initial visibility can be overridden a few lines later by timedOutDefaultStatus,
        // which applies the module's state.
        mPickerContainer.setVisibility(isLand ? VISIBLE : GONE);
        mSwitch = (SwitchEx) findViewById(R.id.timed_out_switch);
        setupSeekBarStyle();

        // Must run after every lookup because it touches the switch, seek bar, picker and
        // remaining text. The listeners are attached only after this sync, so restoring state
        // cannot trigger them.
        timedOutDefaultStatus();

        mSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Programmatic changes, such as setProgress in setupCountDownByState, are ignored,
                // so restoring the position never calls start.
                if (!fromUser) {
                    return;
                }
                // Moving to segment 1 reports "30min" and calls start with 30 minutes; each user
                // move calls start again with the new length.
                ServiceCenter2.getService(IReportModule.class)
                        .event("Click/SleepMode/Time", ArrayUtils2.get(TimedOut, progress, 0) + "min");

                ServiceCenter2.getService(IScheduleTimingComponent.class)
                        .getScheduleTimingModule()
                        .start(ArrayUtils2.get(TimedOut, progress, 0),
                                TimeUnit.MINUTES, "onSeekSelect");
            }
        });

        mSwitch.setOnCheckedStatusChangedListener(new SwitchEx.OnCheckedStatusChangedListener() {
            @Override
            public void onCheckedStatusChanged(boolean isChecked) {
                // Turning on uses the preset under the current segment, so segment 0 starts 15
                // minutes.
                if (isChecked) {
                    ServiceCenter2.getService(IScheduleTimingComponent.class)
                            .getScheduleTimingModule()
                            .start(ArrayUtils2.get(TimedOut, mSeek.getSegmentProgress(), 0),
                                    TimeUnit.MINUTES, "onSwitchOn");
                } else {
                    ServiceCenter2.getService(IScheduleTimingComponent.class)
                            .getScheduleTimingModule()
                            .cancel(true);
                }
                // The controls change at once from the switch state, without waiting for the
                // module callback.
                setCountDownUIStatus(isChecked);
            }
        });
    }

    public int getLayoutInflateId() {
        return res;
    }

    /**
     * Shows or hides the running-timer controls, then notifies mOpenTimerCallBack if one is set.
     * When off, the picker is hidden only if mHidePickerContainer is true, and the remaining text
     * becomes INVISIBLE so it keeps its space.
     */
    private void setCountDownUIStatus(boolean isWorking) {
        if (isWorking) {
            mRemaining.setVisibility(VISIBLE);
            mPickerContainer.setVisibility(VISIBLE);
            mSeek.setEnabled(true);
        } else {
            if (mHidePickerContainer){
                mPickerContainer.setVisibility(GONE);
            }
            mRemaining.setVisibility(INVISIBLE);
            mSeek.setEnabled(false);
        }
        if (mOpenTimerCallBack != null) {
            mOpenTimerCallBack.onStatusChanged(isWorking);
        }
    }

    private void setupCountDownByState(boolean isWorking) {
        mSwitch.setCheckedUI(isWorking);
        setCountDownUIStatus(isWorking);
        if (isWorking) {
            // Maps the module's running duration back to a segment: 60 selects index 2. A value
            // not in TimedOut leaves the seek bar where it was.
            int timeInFeature = ServiceCenter2.getService(IScheduleTimingComponent.class)
                    .getScheduleTimingModule()
                    .getTimeInFeature();
            for (int i = 0; i < TimedOut.length; i++) {
                if (timeInFeature == ArrayUtils2.get(TimedOut, i, 0)) {
                    mSeek.setProgress(i);
                    break;
                }
            }
        }
    }

    private void setupSeekBarStyle() {
        try {
            // Styling is applied only from API 16. A NoSuchMethodError is logged so that view
            // creation does not crash.
            if (Build.VERSION.SDK_INT >= 16) {
                mSwitch.setThumbResource(R.drawable.bg_timed_seek_thumb);
                mSwitch.setTrackResource(R.drawable.bg_timed_seek_progress);
                mSwitch.setThumbTextPadding(DensityUtil.dip2px(BaseApp.gContext, 10.0F));
            }
        } catch (NoSuchMethodError e) {
            KLog.error(TAG, "NoSuchMethodError", e);
        }
    }

    /**
     * The size is taken in raw pixels, not sp.
     */
    public void setTitleSize(float titleSize) {
        if (mTitle != null)
            mTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
    }

    public void setRemaining(String tickDesc) {
        mRemaining.setText(tickDesc);
    }

    public void timedOutStarted() {
        setupCountDownByState(true);
    }

    /**
     * Reads isActive from the module so that a view created mid-countdown shows it running.
     */
    public void timedOutDefaultStatus() {
        setupCountDownByState(ServiceCenter2.getService(IScheduleTimingComponent.class)
                .getScheduleTimingModule()
                .isActive());
    }

    /**
     * Resets the same controls as setCountDownUIStatus(false) but does not notify
     * mOpenTimerCallBack.
     */
    public void timedOutCanceled() {
        mSwitch.setCheckedUI(false);
        if (mHidePickerContainer) {
            mPickerContainer.setVisibility(GONE);
        }
        mRemaining.setVisibility(INVISIBLE);
        mSeek.setEnabled(false);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is tied to window attachment and paired with removal in
        // onDetachedFromWindow, so a detached view stops receiving ticks.
        ServiceCenter2.getService(IScheduleTimingComponent.class)
                .getScheduleTimingModule()
                .registerScheduleTimingTickCallback(mScheduleTimingTickCallback);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ServiceCenter2.getService(IScheduleTimingComponent.class)
                .getScheduleTimingModule()
                .unregisterScheduleTimingTickCallback(mScheduleTimingTickCallback);
    }

    public final IScheduleTimingTickCallback mScheduleTimingTickCallback = new IScheduleTimingTickCallback() {
        @Override
        public void onStart(int howMough) {
            timedOutStarted();
        }

        @Override
        public void onCancel() {
            // Posts the reset to the main thread before touching any views.
            BaseApp.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    timedOutCanceled();
                }
            });
        }

        @Override
        public void onTick(long remaining, String tickDesc) {
            // A tick with no time left ends the countdown and resets the controls as a cancel
            // would.
            if (remaining > 0) {
                setRemaining(tickDesc);
            } else {
                timedOutCanceled();
            }
        }
    };

    /**
     * Only changes made after setOpenTimerCallBack reach it; the sync during construction runs
     * before any callback can be set.
     */
    public static interface OpenTimerCallBack {
        void onStatusChanged(boolean isWorking);
    }
}

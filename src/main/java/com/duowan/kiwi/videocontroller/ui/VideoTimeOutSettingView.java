/*
 * Drives a sleep-timer panel: a switch turns the countdown on or off, a segmented seek bar picks
 * 15, 30, 60 or 90 minutes, and a text view shows the remaining time, which callers supply through
 * setRemaining. Turning the switch on notifies the callback, sends a report and starts the timer
 * for the bar's current segment. Turning it off cancels the timer instead, and in both cases the
 * panel's visibility is updated. A user drag on the bar reports and restarts the timer. At
 * construction the panel syncs with the video module's countdown state, and timedOutStarted and
 * timedOutCanceled resync it when the timer changes elsewhere.
 */
package com.duowan.kiwi.videocontroller.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.base.homepage.api.IHomepage;
import com.duowan.kiwi.scheduledtiming.api.IScheduleTimingComponent;
import com.duowan.kiwi.ui.widget.SegmentSeekBar;
import com.duowan.kiwi.ui.widget.SwitchEx;
import com.dallevex.mtp.utils.DensityUtil;

import java.util.concurrent.TimeUnit;

import app.core.ArrayUtils2;
import app.core.ServiceCenter2;

public class VideoTimeOutSettingView extends LinearLayout {

    public static final String TAG = "TimedOutSettingView";

    /**
     * Minute choices indexed by seek segment; e.g. segment 3 means 90 minutes.
     */
    public static final int[] TimedOut = new int[]{15, 30, 60, 90};

    public TextView mRemaining;
    public SegmentSeekBar mSeek;
    public SwitchEx mSwitch;
    public View mPickerContainer;

    public boolean mHidePickerContainer;

    public VideoTimeOutSettingView(Context context) {
        super(context);
        initView(context, null);
    }

    public VideoTimeOutSettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public VideoTimeOutSettingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    public int getLayoutInflateId() {
        return 2131495646;
    }

    public void setRemaining(String pRemaining) {
        mRemaining.setText(pRemaining);
    }

    public interface ICallBackForReport {
    	void onCountDownChanged(boolean status);
    }

    public ICallBackForReport callback = null;
    public void setCallback(ICallBackForReport callback) {
    	this.callback = callback;
    }

    public final void initView(final Context context, final AttributeSet attrs) {
        // Taken from the second requested attribute. It sets the picker's first visibility,
        // visible when true and gone otherwise, which setupCountDownByState may then change.
        boolean autoHideLivePicker = false;
        mHidePickerContainer = true;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs,
                    new int[]{2130969472, 2130970098, 2130970758, 2130970785, 2130970807});
            mHidePickerContainer = a.getBoolean(0, mHidePickerContainer);
            autoHideLivePicker = a.getBoolean(1, false);
            a.recycle();
        }
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(getLayoutInflateId(), this, true);
        mRemaining = (TextView) findViewById(R.id.tv_timed_out_remaining);
        mSeek = (SegmentSeekBar) findViewById(R.id.tw_timed_out_seek);
        mPickerContainer = findViewById(R.id.fl_timed_out_seek_container);
        mPickerContainer.setVisibility(autoHideLivePicker ? VISIBLE : GONE);

        mSwitch = (SwitchEx) findViewById(R.id.tw_timed_out_switch);
        // The switch must be found before styling and before the state sync. Listeners are
        // attached only after setupCountDownByState, so the first sync does not start or cancel
        // the timer through them.
        applySwitchStyle();
        setupCountDownByState(ServiceCenter2.getService(IHomepage.class).getIVideoModule().isCountDown());
        mSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // Every progress change made by the user reports and restarts the timer; e.g.
            // progress 2 starts a 60-minute countdown. Programmatic ones from
            // setupCountDownByState are ignored.
            @SuppressWarnings("ConstantConditions")
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) {
                    return;
                }
                ServiceCenter2.getService(IReportModule.class).event("Click/SleepMode/Time", ArrayUtils2.getInt(getTimedOutMinutes(), progress, 0) + "min");
                ServiceCenter2.getService(IScheduleTimingComponent.class).getScheduleTimingModule().
                        start(ArrayUtils2.getInt(getTimedOutMinutes(), progress, 0), TimeUnit.MINUTES, "onSeekSelect");
            }
        });

        mSwitch.setOnCheckedStatusChangedListener(new SwitchEx.OnCheckedStatusChangedListener() {
            @Override
            public void onCheckedStatusChanged(boolean pChecked) {
                notifyTimedOutChanged(pChecked);
                if (pChecked) {
                    ServiceCenter2.getService(IScheduleTimingComponent.class).getScheduleTimingModule().
                            start(ArrayUtils2.getInt(getTimedOutMinutes(), getSeek(VideoTimeOutSettingView.this).getSegmentProgress(), 0), TimeUnit.MINUTES, "onSwitchOn");
                } else {
                    ServiceCenter2.getService(IScheduleTimingComponent.class).getScheduleTimingModule().cancel(true);
                }

                applyCountDownUi(VideoTimeOutSettingView.this, pChecked);
            }
        });
    }

    /**
     * Runs the callback first; the report event is sent whether or not a callback is set.
     */
    public void notifyTimedOutChanged(boolean isChecked) {
        if (callback != null) {
        	callback.onCountDownChanged(isChecked);
        }
        ServiceCenter2.getService(IReportModule.class).event("Click/HorizontalLive/More/SleepMode");
    }

    /**
     * Styling is applied only from JELLY_BEAN on. A NoSuchMethodError is caught and logged, so a
     * switch lacking these methods keeps its default look instead of failing construction.
     */
    public final void applySwitchStyle() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                mSwitch.setThumbResource(2131231207);
                mSwitch.setTrackResource(2131231039);
                mSwitch.setThumbTextPadding(DensityUtil.dip2px(BaseApp.gContext, 10));
            }
        } catch (NoSuchMethodError e) {
            KLog.error(TAG, "NoSuchMethodError", e);
        }
    }

    /**
     * When off, the remaining-time text is made INVISIBLE, which keeps its space, and the bar is
     * disabled. The picker is removed only when mHidePickerContainer is set; otherwise it keeps
     * its current visibility.
     */
    private void setCountDownUIStatus(boolean pChecked) {
        if (pChecked) {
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
    }

    public static void applyCountDownUi(VideoTimeOutSettingView view, boolean pChecked) {
        view.setCountDownUIStatus(pChecked);
    }


    /**
     * Matches the unchecked branch of setCountDownUIStatus and also sets the switch to off, so the
     * panel follows a timer that was cancelled outside the panel.
     */
    public void timedOutCanceled() {
        mSwitch.setCheckedUI(false);
        if (mHidePickerContainer) {
            mPickerContainer.setVisibility(GONE);
        }
        mRemaining.setVisibility(INVISIBLE);
        mSeek.setEnabled(false);
    }

    public void timedOutStarted() {
        setupCountDownByState(true);
    }

    @SuppressWarnings("ConstantConditions")
    private void setupCountDownByState(boolean isCountDown) {
        mSwitch.setCheckedUI(isCountDown);
        setCountDownUIStatus(isCountDown);
        if (isCountDown) {
            // Compared directly against the minute choices below.
            int remainingTime = ServiceCenter2.getService(IHomepage.class).getIVideoModule().getCountDown();
            int[] minutes = getTimedOutMinutes();
            for (int i = 0; i < minutes.length; i++) {
                // Setting progress here triggers onProgressChanged, which ignores it because it
                // does not come from the user.
                if (remainingTime == ArrayUtils2.getInt(minutes, i, 15)) {
                    mSeek.setProgress(i);
                    break;
                }
            }
        }
    }

    public static int[] getTimedOutMinutes() {
        return TimedOut;
    }

    public static SegmentSeekBar getSeek(VideoTimeOutSettingView view) {
        return view.mSeek;
    }

}

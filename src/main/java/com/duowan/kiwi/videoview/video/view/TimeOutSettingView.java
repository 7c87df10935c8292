/*
 * Builds a sleep-timer panel: a switch turns an auto-exit countdown on or off, and a segmented
 * seek bar picks one of the TimedOut durations, which are reported with a "min" suffix. The
 * starting state comes from the video module reached through ServiceCenter2 and IHomepage. User
 * actions go back to that module as startTiming or cancelTiming calls, and also send report
 * events. Owners push later timer changes in through timedOutStarted, timedOutCanceled and
 * setRemaining, and may register an ICallBackForReport to hear about switch flips. initView runs
 * from each constructor, so an overridden getLayoutInflateId is called before any subclass
 * constructor body.
 */
package com.duowan.kiwi.videoview.video.view;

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
import com.duowan.kiwi.ui.widget.SegmentSeekBar;
import com.duowan.kiwi.ui.widget.SwitchEx;
import com.dallevex.mtp.utils.DensityUtil;

import app.core.ArrayUtils2;
import app.core.ServiceCenter2;

public class TimeOutSettingView extends LinearLayout {
    public final static String TAG = "TimedOutSettingView";
    /**
     * Seek bar progress is used directly as an index into this array, so progress 2 selects 60 and
     * progress 0 selects 15.
     */
    public static final int[] TimedOut = {15,30,60,90};  //自动退出的时间

    public View mPickerContainer;
    public SwitchEx mSwitch;
    public SegmentSeekBar mSeek;
    public TextView mRemaining;

    /**
     * When true, which is the default, turning the timer off also collapses mPickerContainer to
     * GONE; when false the picker keeps its current visibility.
     */
    public boolean mHidePickerContainer;

    public static interface ICallBackForReport{
        void onStatusChanged(boolean status);
    }

    /**
     * Notified first on every switch change, before the timer is started or cancelled.
     */
    public ICallBackForReport callback = null;


    public TimeOutSettingView(Context context) {
        super(context);
        initView(context, null);
    }

    public TimeOutSettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public TimeOutSettingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    /**
     * Attributes are read before inflating: hide_picker_container defaults to true and
     * open_picker_container_by_default to false. The second one only sets the picker's first
     * visibility, which setupCountDownByState may change right after.
     */
    public final void initView(Context context, AttributeSet attrs) {
        mHidePickerContainer = true;
        boolean isPickerOpen = false;
        if(attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TimeOutSettingView);
            mHidePickerContainer = a.getBoolean(R.styleable.TimeOutSettingView_hide_picker_container, mHidePickerContainer);
            isPickerOpen = a.getBoolean(R.styleable.TimeOutSettingView_open_picker_container_by_default, isPickerOpen);
            a.recycle();
        }
        setOrientation(LinearLayout.VERTICAL);
        // Inflates through the overridable getLayoutInflateId, so a subclass can swap the layout,
        // but every id looked up below must exist in it.
        LayoutInflater.from(context).inflate(getLayoutInflateId(), this, true);
        mRemaining = (TextView)findViewById(R.id.timed_out_remaining);
        mSeek = (SegmentSeekBar)findViewById(R.id.idOutSeek);
        mPickerContainer = findViewById(R.id.idTimeSelectContainer);
        mPickerContainer.setVisibility(isPickerOpen ? View.VISIBLE : View.GONE);
        mSwitch = (SwitchEx)findViewById(R.id.timed_out_opener);
        applySwitchStyle();

        // Syncs switch, picker and seek position to any timer that is already running before the
        // listeners are attached, so this setup triggers no startTiming call and no report.
        setupCountDownByState(ServiceCenter2.getService(IHomepage.class).getIVideoModule().isCountDown());
        // 滑块时间选择触发
        mSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress set by code, such as in setupCountDownByState, is ignored here, so only
                // a user drag restarts the timer.
                if (!fromUser) {
                    return;
                }
                reportTimeOutSelected(ArrayUtils2.getInt(TimedOut, progress, 15));
                // The seek bar is enabled only while the switch is on, so a selection restarts an
                // active timer with the new duration; for example, segment 1 starts 30.
                ServiceCenter2.getService(IHomepage.class).getIVideoModule().startTiming(ArrayUtils2.getInt(TimedOut, progress, 15),"onSeekSelect");//时间选择定时
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // 定时总开关
        mSwitch.setOnCheckedStatusChangedListener(new SwitchEx.OnCheckedStatusChangedListener() {
            @Override
            public void onCheckedStatusChanged(boolean isChecked) {
                notifyCheckedChanged(isChecked);
                if (isChecked) {
                    // Uses the currently selected segment, so turning the switch on with segment 2
                    // chosen starts a 60 timer.
                    ServiceCenter2.getService(IHomepage.class).getIVideoModule().startTiming(ArrayUtils2.getInt(TimedOut, mSeek.getSegmentProgress(), 15),"onSwitchOn");//开启定时
                } else {
                    //取消定时
                    ServiceCenter2.getService(IHomepage.class).getIVideoModule().cancelTiming();
                }
                setCountDownUIStatus(isChecked);
            }
        });
    }

    /**
     * Sends one report event when item equals one of the TimedOut values; any other value sends
     * nothing.
     */
    public void reportTimeOutSelected(int item){
        for(int i : TimedOut){
            if(item == i){
                ServiceCenter2.getService(IReportModule.class).event("Click/SleepMode/Time",(i + "min"));
            }
        }
    }
    /**
     * Fires the registered callback if there is one, then sends the SleepMode click event for both
     * on and off.
     */
    public void notifyCheckedChanged(boolean checked) {
        if(callback != null) {
            callback.onStatusChanged(checked);
        }
        // SleepMode
        ServiceCenter2.getService(IReportModule.class).event("Click/HorizontalLive/More/SleepMode");
    }

    public int getLayoutInflateId() {
        return R.layout.layout_timeout_setting;
    }

    /**
     * Thumb, track and text padding are applied only on API 16 or later. A NoSuchMethodError from
     * these calls is logged instead of thrown, which leaves the switch's default look.
     */
    public final void applySwitchStyle() {
        try {

            if(Build.VERSION.SDK_INT >= 16) {
                mSwitch.setThumbResource(R.drawable.switcher_thumb);
                mSwitch.setTrackResource(R.drawable.switcher_track);
                mSwitch.setThumbTextPadding(DensityUtil.dip2px(BaseApp.gContext, 10));
            }
        } catch (NoSuchMethodError e) {
            KLog.error(TAG, "NoSuchMethodError", e);
        }
    }

    public void setCallback(ICallBackForReport callBack)
    {
        callback = callBack;
    }

    /**
     * Shows the text as given; this view does not compute the remaining time itself.
     */
    public void setRemaining(String value){
        mRemaining.setText(value);
    }

    //定时调用
    private void setCountDownUIStatus(boolean checked) {
        if(checked) {
            mRemaining.setVisibility(View.VISIBLE);
            mPickerContainer.setVisibility(View.VISIBLE);
            mSeek.setEnabled(true);
        } else {
            if(mHidePickerContainer) {
                mPickerContainer.setVisibility(View.GONE);
            }
            mRemaining.setVisibility(View.INVISIBLE);
            mSeek.setEnabled(false);
        }
    }

    /**
     * When checked, moves the seek bar to the segment whose value equals getCountDown(); with no
     * match, for example 45, the previous position stays.
     */
    private  void  setupCountDownByState(boolean checked) {
        mSwitch.setCheckedUI(checked);
        setCountDownUIStatus(checked);
        if(checked){
            int time = ServiceCenter2.getService(IHomepage.class).getIVideoModule().getCountDown();
            for(int i = 0; i < TimedOut.length; i++){
                if(time == ArrayUtils2.getInt(TimedOut, i, 15)){
                    mSeek.setProgress(i);
                    break;
                }
            }
        }
    }

    /**
     * Re-reads the module's countdown, so call it only after the module holds the new value.
     */
    public void timedOutStarted() {
        setupCountDownByState(true);
    }

    /**
     * Only updates the UI, the same way as the unchecked branch of setCountDownUIStatus; it does
     * not call cancelTiming and sends no report itself.
     */
    public void timedOutCanceled() {
        mSwitch.setCheckedUI(false);
        if(mHidePickerContainer) {
            mPickerContainer.setVisibility(View.GONE);
        }
        mRemaining.setVisibility(View.INVISIBLE);
        mSeek.setEnabled(false);
    }
}

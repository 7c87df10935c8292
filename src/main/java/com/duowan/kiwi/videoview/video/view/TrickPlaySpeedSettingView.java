/*
 * Builds a playback-speed panel in which a segmented seek bar picks one of four speeds and a label
 * shows the chosen one. TrickPlaySpeed holds the label and SPEED the multiplier for each seek
 * position, and both arrays are read with the same index. A user drag sends a report event and,
 * when a callback is registered, passes the multiplier to ITrickPlaySpeedChange. Owners push a
 * speed in through setSpeed or resetSpeed. initView runs from the constructors, so an overridden
 * getLayoutInflateId runs before a subclass constructor body.
 */
package com.duowan.kiwi.videoview.video.view;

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
    public final static String TAG = "TrickPlaySpeedSettingView";
    /**
     * Index i here and in SPEED describe the same speed; for example, index 2 is label "1.5X" and
     * multiplier 1.5.
     */
    public static final String[] TrickPlaySpeed = {"1.0X","1.25X","1.5X","2.0X"};
    public static final double[] SPEED = {1,1.25,1.5,2};

    public View mPickerContainer;
    public SegmentSeekBar mSeek;

    public boolean mHidePickerContainer;

    public ITrickPlaySpeedChange mITrickPlaySpeedChange = null;
    public TextView mSpeed;

    public static interface ITrickPlaySpeedChange{
        void onSpeedChanged(double speed);
    }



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
     * The hide flag comes from the TimeOutSettingView attribute set, which this panel shares with
     * the timer panel.
     */
    public final void initView(Context context, AttributeSet attrs) {
        mHidePickerContainer = true;
        if(attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TimeOutSettingView);
            mHidePickerContainer = a.getBoolean(R.styleable.TimeOutSettingView_hide_picker_container, mHidePickerContainer);
            a.recycle();
        }
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(context).inflate(getLayoutInflateId(), this, true);
        mSpeed = (TextView)findViewById(R.id.tv_speed_setting_play);
        mSeek = (SegmentSeekBar)findViewById(R.id.idSpeedSettingSeek);
        mPickerContainer = findViewById(R.id.idTimeSelectContainer);

        // Starts at segment 0 with label "1.0X" before the listener is attached, so this initial
        // state fires no report and no callback.
        mSeek.setProgress(0);
        mSpeed.setText(ArrayUtils2.getString(TrickPlaySpeed, 0, "1.0X"));

        // 滑块速度选择触发
        mSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The report is sent for user changes even with no callback, but the label only
                // updates when a callback is registered.
                if (fromUser) {
                    reportSpeed(ArrayUtils2.getString(TrickPlaySpeed, progress, "1.0X"));
                }
                if(mITrickPlaySpeedChange != null){
                    if (fromUser) {
                        // Passes the multiplier for the chosen segment; for example, progress 3
                        // gives 2.0.
                        mITrickPlaySpeedChange.onSpeedChanged(ArrayUtils2.getDouble(SPEED, progress, 1));
                    }
                    mSpeed.setText(ArrayUtils2.getString(TrickPlaySpeed, progress, "1.0X"));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * Sends one QuickPlay event whose value matches the label, so "1.25X" sends "1.25"; a label
     * not in TrickPlaySpeed sends nothing. The first part of the ref info is filled only when
     * DensityUtil2.isPortrait() is false.
     */
    public void reportSpeed(String number){

        String fullViewPlayer = "";
        if(DensityUtil2.isPortrait()){
            fullViewPlayer = "";
        }else{
            fullViewPlayer = "全屏视频播放器";
        }

        RefInfo refInfo = RefManagerEx.getInstance().getUnBindViewRef(fullViewPlayer, "播放设置按钮", "播放设置弹窗", "倍速播放");

        if(number.equals(ArrayUtils2.getString(TrickPlaySpeed, 0, "1.0X"))){
            ServiceCenter2.getService(IReportModule.class).event("Click/VideoPage/Horizontal/Settings/QuickPlay","1.0", refInfo);
        }else if(number.equals(ArrayUtils2.getString(TrickPlaySpeed, 1, "1.0X"))){
            ServiceCenter2.getService(IReportModule.class).event("Click/VideoPage/Horizontal/Settings/QuickPlay","1.25", refInfo);
        }else if(number.equals(ArrayUtils2.getString(TrickPlaySpeed, 2, "1.0X"))){
            ServiceCenter2.getService(IReportModule.class).event("Click/VideoPage/Horizontal/Settings/QuickPlay","1.5", refInfo);
        }else if(number.equals(ArrayUtils2.getString(TrickPlaySpeed, 3, "1.0X"))){
            ServiceCenter2.getService(IReportModule.class).event("Click/VideoPage/Horizontal/Settings/QuickPlay","2.0", refInfo);
        }
    }

    public int getLayoutInflateId() {
        return R.layout.layout_trick_play_speed_setting;
    }

    public void  setCallback(ITrickPlaySpeedChange callBack)
    {
        mITrickPlaySpeedChange =  callBack;
    }

    /**
     * Moves the seek bar back to segment 0 but does not set the label itself.
     */
    public void resetSpeed()
    {
        if(mSeek!=null)
        {
            mSeek.setProgress(0);
        }
    }

    /**
     * Speeds of zero or below are ignored; any other speed sets the seek bar and the label
     * together from speedToIndex.
     */
    public  void setSpeed(double speed){
        if( speed > 0){
            int index = speedToIndex(speed);
            mSeek.setProgress(index);
            mSpeed.setText(ArrayUtils2.getString(TrickPlaySpeed, index, "1.0X"));
        }
    }

    /**
     * Compares exactly, so only 1.25, 1.5 and 2 map to 1, 2 and 3; every other value, including 1
     * and for example 1.75, gives 0.
     */
    public final int speedToIndex(double speed){
        if (speed == 1.25){
            return 1;
        }else if(speed == 1.5){
            return 2;
        }else if(speed == 2){
            return 3;
        }else{
            return 0;
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }
}

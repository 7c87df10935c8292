/*
 * Shows an IndieTimePickerView in a full-screen popup that slides in from the bottom and forwards
 * the user's choice to a listener. A Builder collects the title, start date, range, minutes-later
 * preset and listener, and setup copies them into the picker and registers this popup as its
 * listener. Selecting or cancelling notifies the listener and closes the popup at once. A touch
 * that reaches the root view plays the slide-out and fade-out animations and closes the popup when
 * the fade ends. showFromBottom relies on the views and animations created in setup, so call it
 * only after construction.
 */
package com.duowan.kiwi.accompany.ui.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;

import com.dallevex.mtp.utils.FP;
import com.duowan.kiwi.accompany.impl.R;
import com.duowan.kiwi.ui.widget.timepicker.IndieTimePickerView;

import java.util.Calendar;
import java.util.Date;

/**
 * 时间下拉选择器，只需使用Builder初始化然后show即可
 *
 */
public class TimePickerPopupWindow extends PopupWindow implements IndieTimePickerView.OnTimeSelectListener {

    protected View mContentView;
    protected Activity mActivity;

    protected Animation pushInAnimation;
    protected Animation pushOutAnimation;
    protected Animation alphaOutAnimation;
    protected IndieTimePickerView mAnimationView;

    private String mTitle = "";
    private Date mDate;
    /**
     * A range is set only when both this and mNum are positive and a date is given; the Builder
     * leaves both at -1.
     */
    private int mTimeUtil;
    private int mNum;
    /**
     * -1 means no minutes-later preset; any other value, including 0 or a negative number, is
     * passed to the picker.
     */
    private int mLaterMin = -1;
    private IndieTimePickerView.OnTimeSelectListener mListener;

    public TimePickerPopupWindow(Activity context, Builder builder) {
        mActivity = context;
        // setup must run first because it creates mContentView; if no inflater is available, setup
        // returns early and the content view stays null.
        setup(builder);
        setContentView(mContentView);
    }

    protected void setup(Builder builder) {
        LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (null == inflater) return;

        mContentView = inflater.inflate(R.layout.popup_window_time_picker, null);

        // MATCH_PARENT in both directions makes the window fill its parent, so the picker sits
        // inside a full-size backdrop.
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setAnimationStyle(R.style.AnimAlpha);
        setBackgroundDrawable(new ColorDrawable(0x05000000));
        
        // Any touch that reaches the root view's listener starts the exit animation; returning
        // false leaves the event unconsumed.
        mContentView.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismissWithAnimation();
                return false;
            }
        });

        pushInAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.push_bottom_in);
        pushOutAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.push_bottom_out);
        alphaOutAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.alpha_out);
        // The real dismiss waits for the fade to end, so both exit animations play before the
        // window closes.
        alphaOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dismiss();
            }
        });

        mAnimationView = mContentView.findViewById(R.id.time_picker);

        mDate = builder.date;
        mTitle = builder.title;
        mTimeUtil = builder.timeUnit;
        mNum = builder.num;
        mLaterMin = builder.laterMinutes;
        mListener = builder.listener;

        if(!FP.empty(mTitle)){
            mAnimationView.setTitle(mTitle);
        }


        // For example, num 3 with a positive unit and a date sets a range; num -1 with a date only
        // sets the current time; with no date, neither call is made.
        if(mNum > 0 && mTimeUtil > 0 && mDate != null){
            mAnimationView.setRange(mDate,mNum,mTimeUtil);
        }else if(mDate != null){
            mAnimationView.setTime(mDate);
        }
        if(mLaterMin != -1){
            mAnimationView.setSelectTimeLaterNMin(mLaterMin);
        }
        
        mAnimationView.setOnTimeSelectListener(this);
    }

    public void showFromBottom(ViewGroup profileContentDetail) {
        // The slide-in is started on the picker before the window is shown, so it plays as the
        // popup appears.
        mAnimationView.startAnimation(pushInAnimation);
        showAtLocation(profileContentDetail, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        update();
    }

    @Override
    public void onTimeSelect(Date date) {
        if (mListener != null) {
            mListener.onTimeSelect(date);
        }
        // This closes immediately without the exit animations, after the listener has been told
        // the result.
        dismiss();
    }

    @Override
    public void onCancel() {
        if (mListener != null) {
            mListener.onCancel();
        }
        dismiss();
    }

    private void dismissWithAnimation() {
        // The exit starts only while the popup is showing and setup produced a content view.
        if (null != mContentView && isShowing()) {
            startExitAnimation();
        }
    }
    
    private void startExitAnimation() {
        mAnimationView.startAnimation(pushOutAnimation);
        mContentView.startAnimation(alphaOutAnimation);
    }
    
    /**
     * Each setter returns the builder for chaining. Unset values stay at an empty title, a null
     * date and -1, which setup treats as not given.
     */
    public static class Builder{
        public static final int DEFAULT_TYPE = 1;
        
        private String title = "";
        private Date date;
        private int num = -1;
        private int laterMinutes = -1;
        private int timeUnit = -1;
        private IndieTimePickerView.OnTimeSelectListener listener;

        public Builder(){
            Calendar.getInstance().setTimeInMillis(System.currentTimeMillis());
        }

        public Builder setDate(Date date){
            this.date = date;
            return this;
        }

        public Builder setTitle(String title){
            this.title = title;
            return this;
        }

        public Builder setLaterMinutes(int laterMinutes){
            this.laterMinutes = laterMinutes;
            return this;
        }

        public Builder setListener(IndieTimePickerView.OnTimeSelectListener listener){
            this.listener = listener;
            return this;
        }

        /**
         * setup ignores these two values unless both are positive and a date is also set.
         */
        public Builder setRange(int num,int timeUnit){
            this.num = num;
            this.timeUnit = timeUnit;
            return this;
        }

    }
    
}

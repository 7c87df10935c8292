/*
 * Shows an indeterminate upload indicator by sliding one image across the layout in repeated
 * sweeps. start() queues a message on AnimHandler after a 1000 ms delay. Each handled message runs
 * one sweep and re-queues itself after duration + 1000 ms, so with the default 500 ms a sweep
 * begins every 1500 ms. The loop continues until stop() clears the queue and hides the view.
 */
package com.duowan.kiwi.recorder.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.recorder.R;

import android.animation.AnimatorListenerAdapter;

public class UploadIndeterminteProgress extends LinearLayout {

    public static final int MSG_START_ANIM = 100;
    private static final String TAG = "UploadIndeterminteProgress";
    /**
     * Created in init, so it posts to the looper of the thread that builds the view.
     */
    private AnimHandler mHandler;
    private ImageView mImageView;
    /**
     * Sweep length in milliseconds; it is also added to the gap before the next sweep.
     */
    private int duration = 500;

    public UploadIndeterminteProgress(Context context) {
        super(context);
        init(context);
    }

    public UploadIndeterminteProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public UploadIndeterminteProgress(Context context, AttributeSet attrs,
                                      int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mImageView = new ImageView(context);
        mImageView.setImageResource(R.drawable.icon_landscape_upload_indeterminte_progress);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_VERTICAL;
        mImageView.setLayoutParams(lp);
        addView(mImageView);
        mHandler = new AnimHandler();
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void start() {
        KLog.info(TAG, "UploadIndeterminteProgress start");
        // Drops any queued message first, so repeated start calls leave a single loop rather than
        // several.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.sendEmptyMessageDelayed(MSG_START_ANIM, 1000);
    }

    public void stop() {
        KLog.info(TAG, "UploadIndeterminteProgress stop");
        // Removing the queued message is what ends the loop, since each sweep re-posts the next
        // one.
        mHandler.removeCallbacksAndMessages(null);
        mImageView.clearAnimation();
        //one start, one stop
        setVisibility(GONE);
    }


    private void startAnimation() {
        setVisibility(VISIBLE);
        requestLayout();
        // Moves x from one image width left of the layout to one image width past its right edge,
        // so the image enters and leaves fully out of view. Widths are read at this moment, so
        // both are 0 if nothing has been measured yet.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mImageView, "x", -mImageView.getWidth(), getWidth() + mImageView.getWidth());
        objectAnimator.setDuration(duration);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                mImageView.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Hidden between sweeps so the image does not rest at the end position.
                mImageView.setVisibility(GONE);
            }
        });
        objectAnimator.start();
    }


    class AnimHandler extends Handler {
        private AnimHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_START_ANIM:
                    KLog.info(TAG, "handler message start animation");
                    startAnimation();
                    mHandler.sendEmptyMessageDelayed(MSG_START_ANIM, duration + 1000);
                    break;
            }
        }
    }
}

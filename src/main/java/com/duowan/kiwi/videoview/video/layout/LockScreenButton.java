/*
 * Provides a floating screen-lock button with an animation and tip text. A tap flips the global
 * VideoViewDataModule.IS_LOCKED flag, reports the change, plays the lock or unlock animation and
 * schedules the button to hide. showScreen instead shows the tip for 3000 ms, rotated to match the
 * sensor orientation against the display orientation while locked. Three runnables do the delayed
 * work: the hide runnable is posted on this view, and the text-and-animation runnables are posted
 * on the main handler. Each is removed before being posted again, so at most one copy of each is
 * pending at a time.
 */
package com.duowan.kiwi.videoview.video.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.ui.widget.KiwiAnimationView;
import com.duowan.kiwi.videoview.rotation.ILockScreen;
import com.duowan.kiwi.videoview.video.VideoViewDataModule;

import core.ScreenLockReport;

public class LockScreenButton extends FrameLayout implements ILockScreen {

    /* 延迟显示锁屏提示的时间 */
    public final static int DALAYTIME = 500;
    /**
     * Delay, in milliseconds, before a tap's lock or unlock feedback hides the button.
     */
    public final static int POSTPONEMENT_HIDE_LOCK = 3000;
    /**
     * How long the tip stays visible when shown from showLockTip or showLockTips, in milliseconds.
     */
    public final static int DURATION_SHOW_LOCK = 3000;

    public final String TAG = LockScreenButton.class.getName();

    public KiwiAnimationView mLockAnimationView;
    public TextView mTipText;


    public LockScreenButton(Context context) {
        super(context);

        initView(context);
    }

    public LockScreenButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LockScreenButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initClickListener() {
        // 设置物理旋转锁监听器
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the shared flag and then reads it back, so the report and the animation
                // both see the new value.
                VideoViewDataModule.IS_LOCKED.set(!VideoViewDataModule.IS_LOCKED.get());
                ScreenLockReport.reportLockState(VideoViewDataModule.IS_LOCKED.get());
                postponeLockScreenTips(VideoViewDataModule.IS_LOCKED.get());
            }
        });
    }

    /**
     * Picks the starting animation and text color from the current lock state; when locked, the
     * unlock animation is loaded and colour a6 is used.
     */
    public final void initView(Context context) {
        KLog.info(TAG, "init isLock:%b", VideoViewDataModule.IS_LOCKED.get());
        LayoutInflater.from(context).inflate(R.layout.video_view_lock_screen_button, this, true);
        mLockAnimationView = findViewById(R.id.layout_video_content_view_lock_screen_animation_view);
        mLockAnimationView.setImageAssetsFolder("anim/");
        mTipText = findViewById(R.id.layout_video_content_view_lock_screen_tips);
        if (VideoViewDataModule.IS_LOCKED.get()) {
            mLockAnimationView.setAnimation("anim/unlock_screen.json");
            mTipText.setTextColor(BaseApp.gContext.getResources().getColor(R.color.a6));
        } else {
            mLockAnimationView.setAnimation("anim/lock_screen.json");
            mTipText.setTextColor(BaseApp.gContext.getResources().getColor(R.color.a5));

        }
        // Progress 0 shows the first frame without playing.
        mLockAnimationView.setProgress(0);
        initClickListener();
    }

    /**
     * 根据传感器方向和当前显示方向计算提示的旋转角度
     */
    public final int orientation2Rotation(int sensorOrientation, int orientation) {
        KLog.info(TAG, "method->orientation2Rotation,sensorOrientation: " + sensorOrientation + " displayOrientation: " + orientation);

        switch (orientation) {
            case 0:
                if (sensorOrientation == 1) {
                    return -90;
                } else if (sensorOrientation == 8) {
                    return -180;
                } else {
                    return 0;
                }

            case 1:
                if (sensorOrientation == 0) {
                    return 90;
                } else if (sensorOrientation == 8) {
                    return -90;
                } else {
                    return 0;
                }
            default:
                if (sensorOrientation == 0) {
                    return 180;
                } else if (sensorOrientation == 1) {
                    return 90;
                } else {
                    return 0;
                }
        }
    }

    /**
     * Posted when the state is unlocked: sets the lock-screen tip text in colour a5 and jumps the
     * animation to its last frame.
     */
    public Runnable mLockRun = new Runnable() {
        @Override
        public void run() {

            if (mTipText != null) {
                mTipText.setText(BaseApp.gContext.getString(R.string.ve_lock_screen_tip));
                mTipText.setTextColor(BaseApp.gContext.getResources().getColor(R.color.a5));
            }

            if (mLockAnimationView != null) {
                mLockAnimationView.setProgress(1f);
            }
        }
    };

    /**
     * Posted when the state is locked: sets the unlock tip text in colour a2 and jumps the
     * animation to its last frame.
     */
    public Runnable mUnLockRun = new Runnable() {
        @Override
        public void run() {

            if (mTipText != null) {
                mTipText.setText(BaseApp.gContext.getString(R.string.ve_unlock_screen_tip));
                mTipText.setTextColor(BaseApp.gContext.getResources().getColor(R.color.a2));
            }

            if (mLockAnimationView != null) {
                mLockAnimationView.setProgress(1f);
            }
        }
    };

    public final void updateLockAnimationDelayed(boolean isLock) {
        // Both runnables are removed first so that only the latest state's update fires, DALAYTIME
        // (500 ms) later.
        BaseApp.gMainHandler.removeCallbacks(mLockRun);
        BaseApp.gMainHandler.removeCallbacks(mUnLockRun);
        if (isLock) {
            BaseApp.gMainHandler.postDelayed(mUnLockRun, DALAYTIME);
        } else {
            BaseApp.gMainHandler.postDelayed(mLockRun, DALAYTIME);
        }
    }

    /**
     * Sets the same text and colours as mLockRun and mUnLockRun, but at once and without touching
     * the animation.
     */
    public final void updateTipText(boolean isLock) {
        if (isLock) {
            mTipText.setText(BaseApp.gContext.getString(R.string.ve_unlock_screen_tip));
            mTipText.setTextColor(BaseApp.gContext.getResources().getColor(R.color.a2));
        } else {
            mTipText.setText(BaseApp.gContext.getString(R.string.ve_lock_screen_tip));
            mTipText.setTextColor(BaseApp.gContext.getResources().getColor(R.color.a5));
        }
    }

    public Runnable mHideRunnable = new Runnable() {
        @Override
        public void run() {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "hide");
            }
            setVisibility(GONE);
        }
    };

    /**
     * Reposting restarts the hide timer; for example, two taps 1 s apart hide the button 3000 ms
     * after the second tap.
     */
    public final void postHideDelayed(boolean isLock, long delayMillis) {
        removeCallbacks(mHideRunnable);
        postDelayed(mHideRunnable, delayMillis);
        updateLockAnimationDelayed(isLock);
    }

    /**
     * Removes any pending hide, then posts it instead of hiding directly, so the view goes GONE on
     * the next pass of its message queue.
     */
    public void hideLockScreenTips() {
        removeCallbacks(mHideRunnable);
        post(mHideRunnable);
    }

    @Override
    public void hideScreen() {
        hideLockScreenTips();
    }

    /**
     * Cancels only the hide runnable posted on this view.
     */
    public void onDestroy() {
        removeCallbacks(mHideRunnable);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * @param isLock 是否锁屏；播放对应动画后延迟隐藏
     */
    public void postponeLockScreenTips(boolean isLock) {
        // Unlocking puts the button back upright; locking keeps its current rotation.
        if (!isLock) {
            setRotation(0f);
        }
        //重置动画
        mLockAnimationView.cancelAnimation();
        if (isLock) {
            mLockAnimationView.setAnimation("anim/lock_screen.json");
        } else {
            mLockAnimationView.setAnimation("anim/unlock_screen.json");
        }
        mLockAnimationView.playAnimation();


        // Schedules the hide and, 500 ms later, the matching text and final-frame update.
        postHideDelayed(isLock, POSTPONEMENT_HIDE_LOCK);
    }

    /**
     * 操作锁屏，锁页显示时长为 3000 ms
     *
     * @param sensorOrientation 物理感应方向
     * @param displayOrientation 当前显示方向
     */
    public void showLockTip(int sensorOrientation, int displayOrientation) {
        KLog.info(TAG, "showLockTip isLock =%b", VideoViewDataModule.IS_LOCKED.get());

        // The hide is rescheduled for DURATION_SHOW_LOCK from now, replacing any earlier pending
        // hide.
        removeCallbacks(mHideRunnable);
        postDelayed(mHideRunnable, DURATION_SHOW_LOCK);

        boolean isLock = VideoViewDataModule.IS_LOCKED.get();
        int rotation = 0;
        // The tip is rotated only while locked; when unlocked it is shown at 0 degrees.
        if (isLock) {
            rotation = orientation2Rotation(sensorOrientation, displayOrientation);
        }
        this.updateTipText(isLock);

        this.setVisibility(View.VISIBLE);
        //需要先reset到0，动画才能生效
        setRotation(-getRotation());
        // The target comes from orientation2Rotation; for example, display 0 with sensor 1 while
        // locked turns the tip to -90 degrees.
        setRotation(rotation);
    }

    /**
     * Shows the button, flips it 180 degrees when locked, and schedules both the hide and the
     * delayed tip update.
     */
    public void showLockTips(boolean isLock) {
        postHideDelayed(isLock, DURATION_SHOW_LOCK);
        setVisibility(View.VISIBLE);
        setRotation(isLock ? 180 : 0);
    }

    public static interface LockScreen {
    }

    @Override
    public void showScreen(int sensorOrientation, int displayOrientation) {
        showLockTip(sensorOrientation, displayOrientation);
    }
}

/*
 * Shows an in-app imitation of a heads-up notification and lets the user swipe it away or tap it.
 * updateView binds a PushFloatingBean, fills the notification widget and starts an auto-dismiss
 * timer. onTouchEvent locks each gesture to horizontal or vertical once it passes 100 px. A
 * horizontal drag follows the finger through updatePosition and animateSlide, and on release it
 * either snaps back or slides out. An upward drag dismisses at once. Hiding is delegated to
 * PushAppFloatingWindowMgr, and both cancel and a slide that ends at alpha 0 do nothing until a
 * bean is bound.
 */
package com.duowan.kiwi.push.fakepush;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.push.message.MessageHandler;
import com.dallevex.kiwiui.ext.HuyaUIExtKt;
import com.dallevex.kiwiui.widget.KiwiButtonColorStyle;
import com.dallevex.kiwiui.widget.KiwiButtonSizeStyle;
import com.dallevex.kiwiui.widget.KiwiFloatNotify;
import com.dallevex.mtp.utils.FP;

import app.core.MathUtils2;

/**
 * 仿安卓H5的headsUp视图
 */
public class FakePushHeadsUpView extends LinearLayout {
    public static final String TAG = "FakePushHeadsUpView";


    public Context mContext;
    public ViewGroup mLayout;
    public KiwiFloatNotify mKiwiFloatNotify;


    public WindowManager.LayoutParams mWmParams;//布局参数
    public WindowManager mWindowManager;

    public float mRawX = 0;
    public float mRawY = 0;
    public float mTouchX = 0;
    public float mStartY = 0;

    public enum ScrollOrientationEnum {
        VERTICAL, HORIZONTAL, NONE
    }

    /**
     * Starts as NONE for each gesture, is set once a move passes the 100 px threshold, and is
     * reset to NONE on ACTION_UP and ACTION_CANCEL.
     */
    public ScrollOrientationEnum mScrollOrientationEnum = ScrollOrientationEnum.NONE;

    public int mOriginalLeft; // 内容原始的偏移量

    public int mViewWidth;

    public float mValidWidth; // 通知控件宽度的一半

    public int mMaxVelocity;// 最大滑行速度

    public ScrollFriction mDistance;

    /**
     * Obtained lazily by addMovement, and released by cancel and by a slide that fades to alpha 0.
     */
    public VelocityTracker mVelocityTracker;

    public int pointerId;
    public Handler mAutoDismissHandler = new Handler(Looper.getMainLooper());
    public PushFloatingBean mPushFloatingBean;

    /**
     * Posted by scheduleAutoDismiss; when it fires, the window is dismissed with the manager's
     * animation.
     */
    public Runnable mDismissRunnable = new Runnable() {

        @Override
        public void run() {
            PushAppFloatingWindowMgr.INSTANCE.animDismiss();
        }
    };

    /**
     * Last horizontal offset applied by updatePosition, used as the start point of the next slide
     * and reset to 0 when the gesture ends.
     */
    public int preLeft;


    public FakePushHeadsUpView(Context context) {
        super(context);
        init(context);
    }

    public FakePushHeadsUpView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FakePushHeadsUpView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * 追踪移动
     *
     * @param event 事件
     */
    public final void addMovement(MotionEvent event) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
    }

    public final void init(Context context) {
        inflateLayout(context);
        setOrientation(LinearLayout.VERTICAL);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mMaxVelocity = configuration.getScaledMaximumFlingVelocity();
        mOriginalLeft = 0;
        mDistance = new ScrollFriction(context);
    }

    public final void inflateLayout(Context context) {
        this.mContext = context;
        // With a non-null root, inflate attaches the layout to this view and returns that root, so
        // mLayout is this view and the slide animations move the whole notification.
        mLayout = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.view_heartups, this);
        mKiwiFloatNotify = mLayout.findViewById(R.id.kiwiFloatNotify);
        mKiwiFloatNotify.setTextColorTitle(BaseApp.gContext.getResources().getColor(R.color.white_color_100));
        mKiwiFloatNotify.setTextColorSubtitle(BaseApp.gContext.getResources().getColor(R.color.C1_100));
        mKiwiFloatNotify.setShadow(true);
        HuyaUIExtKt.setColorStyle(mKiwiFloatNotify.getButton(), KiwiButtonColorStyle.FILLED_01);
        HuyaUIExtKt.setSizeStyle(mKiwiFloatNotify.getButton(), KiwiButtonSizeStyle.SMALL);
    }


    // 判断是否横向的滑动
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mRawX = event.getRawX();
        mRawY = event.getRawY();
        // Recording every event before the switch ensures a tracker exists at ACTION_UP, even if
        // cancel released it earlier in the gesture.
        addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //记录按下的坐标
                mTouchX = event.getX();
                mStartY = event.getRawY();
                pointerId = event.getPointerId(0);
                mValidWidth = mKiwiFloatNotify.getWidth() >> 1;
                break;
            case MotionEvent.ACTION_MOVE:
                switch (mScrollOrientationEnum) {
                    case HORIZONTAL:
                        // Each horizontal move restarts the timer, so the notification is not
                        // auto-dismissed while it is being dragged.
                        scheduleAutoDismiss();
                        int leftDis = (int) (mRawX - mTouchX);

                        updatePosition(leftDis);
                        break;
                    case NONE:
                        // The horizontal test runs first, so a diagonal drag past 100 px on both
                        // axes locks horizontal. Only an upward drag counts as vertical.
                        if (Math.abs(mRawX - mTouchX) > 100) {
                            mScrollOrientationEnum = ScrollOrientationEnum.HORIZONTAL;
                        } else if (mStartY - mRawY > 100) {
                            mScrollOrientationEnum = ScrollOrientationEnum.VERTICAL;
                        }
                        break;
                    case VERTICAL:
                        if (mStartY - mRawY > 100) {
                            //取消了
                            cancel(true);
                        }
                        break;
                }
                break;
            case MotionEvent.ACTION_UP:
                // Units of 1000 give pixels per second, capped at the system's maximum fling
                // velocity.
                mVelocityTracker.computeCurrentVelocity(1000, mMaxVelocity);
                int velocityX = (int) mVelocityTracker.getXVelocity(pointerId);

                //未确定滑动方向，直接完全不处理了
                if (mScrollOrientationEnum == ScrollOrientationEnum.NONE) {
                    // Breaking here reaches super.onTouchEvent, so a tap can still fire the click
                    // listener set in updateView.
                    break;
                }

                // Horizontal speed is added away from centre, so a quick release dismisses even a
                // short drag; e.g. preLeft 50, velocityX -800 gives 850.
                float left = preLeft;
                if (left > 0) {
                    left += Math.abs(velocityX);
                } else {
                    left -= Math.abs(velocityX);
                }

                // Fade is proportional to the offset over half the width. For a 600 px widget
                // mValidWidth is 300, so preLeft 150 gives alpha 0.5.
                float alpha = 1 - Math.abs(preLeft) / MathUtils2.safeDivisor(mValidWidth, 1);
                alpha = alpha < 0 ? 0 : alpha;
                // With mValidWidth 300 and preLeft 150, a still release gives left 150 and the
                // view snaps back. A release at 200 px/s gives 350, so the view slides to 310 and
                // fades out. A vertical gesture arrives here with preLeft 0, so a release at 300
                // px/s or faster slides it out to the left.
                if (left <= -mValidWidth) {
                    //删除
                    animateSlide(preLeft, -(mValidWidth + 10), alpha, 0);
                } else if (left <= mValidWidth) {
                    //缩回去
                    animateSlide(preLeft, 0, alpha, 1);
                } else {
                    //删除
                    animateSlide(preLeft, mValidWidth + 10, alpha, 0);
                }

                preLeft = 0;
                mScrollOrientationEnum = ScrollOrientationEnum.NONE;
                scheduleAutoDismiss();
                // Returning true consumes the release, so a swipe never also triggers the click
                // listener.
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled drag only snaps back. It neither dismisses the view nor reschedules
                // the timer.
                if (mScrollOrientationEnum == ScrollOrientationEnum.HORIZONTAL) {
                    float cancelAlpha = 1 - Math.abs(preLeft) / MathUtils2.safeDivisor(mValidWidth, 1);
                    animateSlide(preLeft, 0, cancelAlpha < 0 ? 0 : cancelAlpha, 1);
                }
                preLeft = 0;
                mScrollOrientationEnum = ScrollOrientationEnum.NONE;
                break;
        }
        return super.onTouchEvent(event);
    }

    public final void scheduleAutoDismiss() {
        mAutoDismissHandler.removeCallbacks(mDismissRunnable);
        // Removing first keeps a single pending dismissal. The delay is 2000 ms when no bean is
        // bound, otherwise the bean's duration.
        mAutoDismissHandler.postDelayed(mDismissRunnable, mPushFloatingBean == null ? 2000L : mPushFloatingBean.getDuration());
    }

    /**
     * Must run before cancel or a finished fade-out can hide anything. A tap passes the bean's
     * push message with the fixed argument 2 to MessageHandler, then hides the view without
     * animation.
     */
    public void updateView(final PushFloatingBean bean) {
        KLog.info(TAG, "update view,bean:" + bean.getPushMessage());
        this.mPushFloatingBean = bean;
        mKiwiFloatNotify.setTitle(bean.getTitle());
        mKiwiFloatNotify.setSubtitle(bean.getContent());
        if (FP.empty(bean.getImage())) {
            mKiwiFloatNotify.getIcon().setVisibility(GONE);
        } else {
            mKiwiFloatNotify.setIconUrl(bean.getImage());
        }
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击事件
                MessageHandler.handleClick(bean.getPushMessage(), 2);
                //点击后消失
                cancel(false);
            }
        });
        scheduleAutoDismiss();
    }

    /**
     * Animates from the previous offset to the new one. With mValidWidth 300, moving from 0 to 240
     * fades from alpha 1 to 0.2.
     */
    public void updatePosition(int leftDis) {
        float preAlpha = 1 - Math.abs(preLeft) / MathUtils2.safeDivisor(mValidWidth, 1);
        float nowAlpha = 1 - Math.abs(leftDis) / MathUtils2.safeDivisor(mValidWidth, 1);

        preAlpha = preAlpha < 0 ? 0 : preAlpha;
        // Clamped to Float.MIN_VALUE rather than 0 because onAnimationEnd hides the window when
        // endAlpha is exactly 0. This means a drag alone never dismisses it.
        nowAlpha = nowAlpha <= 0 ? Float.MIN_VALUE : nowAlpha;
        animateSlide(preLeft, leftDis, preAlpha, nowAlpha);
        preLeft = leftDis;
    }

    public void cancel(boolean needAnim) {
        // With no bean bound there is nothing shown to hide.
        if (mPushFloatingBean == null) {
            return;
        }

        if (needAnim) {
            PushAppFloatingWindowMgr.INSTANCE.animDismiss();
        } else {
            PushAppFloatingWindowMgr.INSTANCE.hideView();
        }
        // Releases the tracker; the next touch event obtains a fresh one through addMovement.
        if (mVelocityTracker != null) {
            mVelocityTracker.clear();
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    /**
     * The only method that removes the pending dismissal without posting it again.
     */
    public void cancelAutoDismiss() {
        mAutoDismissHandler.removeCallbacks(mDismissRunnable);
    }


    public static class ScrollFriction {

        /**
         * Static, so each constructor call overwrites the value for every instance.
         */
        private static double sFriction; // 摩擦力

        private static final double sMathFactor = MathUtils2.safeDoubleDivisor(Math.log(0.9), 1.0);

        public ScrollFriction(Context context) {
            sFriction = ViewConfiguration.getScrollFriction();  // 摩擦力，可以参考android.widget.Scroller.Scroller
            float density = context.getResources().getDisplayMetrics().density;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any configuration change hides the notification at once, without animation.
        cancel(false);
    }


    public static int dp2px(double dp) {
        // Uses the system display density and truncates, so 10 dp at density 2.75 gives 27.5 and
        // then 27.
        return (int) (dp * android.content.res.Resources.getSystem().getDisplayMetrics().density);
    }


    /**
     * Runs the fade and horizontal move in parallel on mLayout. Only a slide whose end alpha is
     * exactly 0 hides the window when it finishes.
     */
    public final void animateSlide(float currentX, float targetX, float startAlpha, final float endAlpha) {
        // 创建一个控制透明度的 ObjectAnimator
        ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(mLayout, "alpha", startAlpha, endAlpha);

        // 创建一个控制横向移动的 ObjectAnimator
        ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(mLayout, "translationX", currentX, targetX);

        // 创建一个动画集合来并行执行两个动画
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(fadeAnimator, translationAnimator);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (mPushFloatingBean == null) {
                    return;
                }
                // Snap-back slides end at 1 and drag steps end above 0, so only swipe-outs reach
                // this branch.
                if (endAlpha == 0) {
                    PushAppFloatingWindowMgr.INSTANCE.hideView();
                    if (mVelocityTracker != null) {
                        mVelocityTracker.clear();
                        mVelocityTracker.recycle();
                        mVelocityTracker = null;
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        // 启动动画集合
        animatorSet.start();

    }
}

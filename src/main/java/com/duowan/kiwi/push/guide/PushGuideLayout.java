/*
 * Hosts a looping animation view at the bottom centre of a horizontal LinearLayout and stops it
 * after a bounded number of loops. Every constructor funnels into initView, which builds the child
 * view, picks a fallback animation asset, attaches the repeat listener and adds the child.
 * calculateScale can then resize that child from the screen's short side. Each repeat advances
 * mCurrentCount; once it reaches REPEAT_COUNT, or notifications are already enabled, the end
 * listener is notified and the animation is cancelled.
 */
package com.duowan.kiwi.push.guide;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.ui.widget.KiwiAnimationView;
import com.dallevex.mtp.utils.FP;

import app.core.NotificationPermissionUtil;

public class PushGuideLayout extends LinearLayout {
    public static final String TAG = "PushGuideLayout";
    public KiwiAnimationView mAnimationView;
    public OnPushGuideAnimationEndListener mOnPushGuideAnimationEndListener;
    /**
     * Repeats seen so far; it starts at 0 and is advanced by the repeat handler.
     */
    public int mCurrentCount;
    /**
     * With the counter starting at 0, repeats one to four raise it to 4, and the fifth repeat
     * takes the end branch.
     */
    public static final int REPEAT_COUNT = 4;

    public interface OnPushGuideAnimationEndListener {
        void onPushGuideAnimationEnd();
    }

    public PushGuideLayout(Context context) {
        this(context, null);
    }

    public PushGuideLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PushGuideLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    /**
     * Sets the child's height to the short screen side times 275/1031; for example, a 1080 px
     * short side gives (int)(1080 × 0.26673) = 288 px. The cast to LinearLayout.LayoutParams holds
     * because initView added the child with that type.
     */
    public void calculateScale() {
        int screenWidth = ArkValue.gShortSide;
        float scale = (float) 275 / 1031;
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "calculateScale,screen width:%s,anim width:%s,scale:%s", screenWidth, 1031, scale);
        }
        LinearLayout.LayoutParams layoutParams = (LayoutParams) mAnimationView.getLayoutParams();
        layoutParams.height = (int) (screenWidth * scale);
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "calculateScale,height:%s", layoutParams.height);
        }
        mAnimationView.setLayoutParams(layoutParams);
    }

    public final void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        mAnimationView = new KiwiAnimationView(context, attrs, defStyleAttr);
        mAnimationView.setImageAssetsFolder("anim/");
        // Looping is required because the stop condition lives in onAnimationRepeat, which fires
        // only while the animation repeats.
        mAnimationView.loop(true);

        final int[] kiwiAnimationViewAttrs = new int[] {
            2130969893,
            2130969894,
            2130969895,
            2130969896,
            2130969897,
            2130969898,
            2130969899,
            2130969900,
            2130969901,
            2130969902,
            2130969903,
            2130969904,
            2130969905,
            2130969906,
            2130969907,
            2130969908,
            2130969909};
        // Only index 5 of this array is read below, and the TypedArray is recycled straight after
        // because the framework pools these arrays.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, kiwiAnimationViewAttrs);
        // Fall back to the bundled animation when no file name attribute is set
        if (FP.empty(ta.getString(5))) {
            mAnimationView.setAnimation("anim/push_guide.json");
        }
        ta.recycle();
        mAnimationView.addAnimatorListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationRepeat(Animator animation) {
                super.onAnimationRepeat(animation);
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "onAnimationRepeat" + mAnimationView.getWidth() + "," + mAnimationView.getHeight());
                }
                // When notifications are already enabled, the counter jumps to REPEAT_COUNT, so
                // this same repeat ends the guide instead of playing more loops.
                if (NotificationPermissionUtil.isNotificationEnabled(mAnimationView.getContext())) {
                    mCurrentCount = REPEAT_COUNT;
                }
                if (mCurrentCount < REPEAT_COUNT) {
                    KLog.info(TAG, "push_guide lottie animation repeat count:" + mCurrentCount);
                    mCurrentCount++;
                } else {
                    KLog.info(TAG, "push_guide lottie animation end");
                    // The listener may be null if none was set or if cancelAnimation cleared it.
                    if (mOnPushGuideAnimationEndListener != null) {
                        mOnPushGuideAnimationEndListener.onPushGuideAnimationEnd();
                    }
                    // Cancels the child directly, so the end listener stays registered, unlike the
                    // public cancelAnimation.
                    mAnimationView.cancelAnimation();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }
        });
        setGravity(Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM);
        // Full width with wrap-content height, until calculateScale replaces the height with a
        // computed pixel value.
        LinearLayout.LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(mAnimationView, layoutParams);
    }

    public void playAnimation() {
        mAnimationView.playAnimation();
    }

    /**
     * Clearing the listener means no end callback fires after an explicit cancel.
     */
    public void cancelAnimation() {
        mAnimationView.cancelAnimation();
        mOnPushGuideAnimationEndListener = null;
    }

    public void setOnPushGuideAnimationEndListener(OnPushGuideAnimationEndListener mOnPushGuideAnimationEndListener) {
        this.mOnPushGuideAnimationEndListener = mOnPushGuideAnimationEndListener;
    }
}

/*
 * Web view shown in portrait that switches between a small normal box and a near-full-screen
 * expanded size. Both sizes are computed once, at construction, into mParamCache.
 * changeExpandState and tryCollapseWebView call switchToExpand or switchToNormal, which update
 * mMode and run width and height animators together in one AnimatorSet. When the set ends, the
 * final layout is applied, either MATCH_PARENT with no margins or normal margins, and
 * OnSizeChangeListener is notified.
 */
package com.duowan.kiwi.livead.api.adh5activity.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.hybrid.webview.ui.KiwiWeb;
import com.duowan.kiwi.livead.api.R;

import ryxq.EventBus;
import ryxq.EnvConfig;
import ryxq.RefreshActivityTopViewEvent;

/**
 * 以webview为主的H5界面, 手机竖屏状态下展开和收起.
 */
public class PortraitWebView extends KiwiWeb {

    private static final String TAG = "PortraitWebView";

    public static final int MODE_NORMAL = 1;
    public static final int MODE_EXPAND = 2;
    //常规模式下2个控件的距离
    private static final int NORMAL_MARGIN_TOP = 5;
    private static final int NORMAL_MARGIN_RIGHT = 13;

    private static final long ANIM_DURATION = 200l;
    /**
     * Starts at 0, which is neither mode, so the first switch to either mode passes updateMode.
     */
    private int mMode;
    private AnimatorSet mAnimatorSet;
    private SparseArray<SizeParams> mParamCache;
    private OnSizeChangeListener mSizeChangeListener;

    public PortraitWebView(Context context) {
        super(context);
        init();
    }

    public PortraitWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PortraitWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Calls the overridable size getters from the constructor, so subclasses such as the FM
     * variant take effect before the view is fully built.
     */
    private void init() {
        addAndroidJsInterface();
    }

    protected int getNormalWidth() {
        return BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.mobile_live_web_width);
    }

    protected int getNormalHeight() {
        return BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.mobile_live_web_height);
    }

    /**
     * Fills the size cache only once. The expand size is the full screen width by the screen
     * height minus the normal height, for example 1080x2340 with a normal height of 300 gives
     * 1080x2040.
     */
    private void addAndroidJsInterface() {
        KLog.info(TAG, "initParams");
        if (mParamCache != null && mParamCache.size() > 0) {
            KLog.info(TAG, "has inited params");
            return;
        }
        mParamCache = new SparseArray<>(2);
        int[] location = new int[2];
        getLocationOnScreen(location);

        SizeParams params = new SizeParams();
        params.width = getNormalWidth();
        params.height = getNormalHeight();
        mParamCache.put(MODE_NORMAL, params);

        params = new SizeParams();
        params.width = EnvConfig.screenWidth;
        params.height = EnvConfig.screenHeight - mParamCache.get(MODE_NORMAL).height;
        mParamCache.put(MODE_EXPAND, params);

    }

    /**
     * Always passes false, so both switches run with duration 0 and apply their final layout
     * through the animator's end callback.
     */
    public void changeExpandState(boolean isExpand) {
        if (isExpand) {
            switchToExpand(false);
        } else {
            switchToNormal(false);
        }
    }

    /**
     * Posts the refresh event even when switchToNormal refuses the switch, for example during a
     * running animation.
     */
    public void tryCollapseWebView() {
        switchToNormal(false);
        EventBus.post(new RefreshActivityTopViewEvent());
    }

    public boolean isExpanded() {
        return mMode == MODE_EXPAND;
    }

    /**
     * 切换到展开模式
     *
     * @param isNeedAnimate 是否需要播放动画
     * @return 是否设置成功
     */
    private boolean switchToExpand(boolean isNeedAnimate) {
        KLog.info(TAG, "try set mode to expand");
        // Always animates from the cached normal size to the cached expand size, whatever the
        // view's current layout size is.
        if (!isAnimating() && updateMode(MODE_EXPAND)) {
            SizeParams from = getParams(MODE_NORMAL);
            SizeParams to = getParams(MODE_EXPAND);
            if (isNeedAnimate) {
                animateSize(from.width, to.width, from.height, to.height, ANIM_DURATION);
            } else {
                animateSize(from.width, to.width, from.height, to.height, 0l);
            }
            return true;
        }
        return false;
    }

    /**
     * Final expanded layout: width and height become MATCH_PARENT (-1) with zero margins. This
     * needs the layout params to be MarginLayoutParams, otherwise the cast throws.
     */
    private void resetProgress() {
        KLog.info(TAG, "expand");
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) getLayoutParams();
        params.height = -1;
        params.width = -1;
        params.setMargins(0, 0, 0, 0);
        setLayoutParams(params);
        requestLayout();
        if (mSizeChangeListener != null) {
            mSizeChangeListener.onExpanded();
        }
    }

    /**
     * 切换到正常模式
     *
     * @param isNeedAnimate 是否需要播放动画
     * @return 是否设置成功
     */
    private boolean switchToNormal(boolean isNeedAnimate) {
        KLog.info(TAG, "try set mode to normal");
        if (!isAnimating() && updateMode(MODE_NORMAL)) {
            SizeParams from = getParams(MODE_EXPAND);
            SizeParams to = getParams(MODE_NORMAL);
            if (isNeedAnimate) {
                animateSize(from.width, to.width, from.height, to.height, ANIM_DURATION);
            } else {
                animateSize(from.width, to.width, from.height, to.height, 0l);
            }
            return true;
        }
        return false;
    }

    /**
     * Final collapsed layout: only the margins change, and the width and height stay at the last
     * animated normal values.
     */
    private void applyNormalLayout() {
        KLog.info(TAG, "collapse");
        //申明Margin距离
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) getLayoutParams();
        // The top and right margins go to setMargins as raw pixel values.
        params.setMargins(0, NORMAL_MARGIN_TOP, NORMAL_MARGIN_RIGHT, 0);
        setLayoutParams(params);
        requestLayout();
        if (mSizeChangeListener != null) {
            mSizeChangeListener.onCollapsed();
        }
    }

    private SizeParams getParams(int coordinate) {
        return mParamCache.get(coordinate);
    }

    /**
     * Both animators share the duration and interpolator and run together, so width and height
     * stay in step. Direction is decided by height alone, and when the animation ends it selects
     * resetProgress or applyNormalLayout.
     */
    private void animateSize(int srcWidth, int targetWidth, int srcHeight, int targetHeight, long duration) {
        KLog.info(TAG, "animateView currentWidth=%d, targetWidth=%d, currentHeight=%d, targetHeight=%d, duration=%d",
                srcWidth, targetWidth, srcHeight, targetHeight, duration);
        if (srcWidth < 0 || targetWidth < 0) {
            KLog.error(TAG, "illegal width : src -> %d,target -> %d", srcWidth, targetWidth);
            return;
        }
        if (srcHeight < 0 || targetHeight < 0) {
            KLog.error(TAG, "illegal height : src -> %d,target -> %d", srcHeight, targetHeight);
            return;
        }
        final boolean isExpand = srcHeight < targetHeight;
        ValueAnimator waitAnim = ObjectAnimator.ofInt(srcWidth, targetWidth);
        ValueAnimator heightAnim = ObjectAnimator.ofInt(srcHeight, targetHeight);

        waitAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        heightAnim.setInterpolator(new AccelerateDecelerateInterpolator());

        waitAnim.setDuration(duration);
        heightAnim.setDuration(duration);
        mAnimatorSet = new AnimatorSet();
        waitAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();
                setWidth(value);
            }
        });
        heightAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();
                setHeight(value);
            }
        });
        mAnimatorSet.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                //from a small height to big height
                if (isExpand) { // 恢复父容器的高度,也就是解除展现区域的限制
                    resetProgress();
                } else {
                    applyNormalLayout();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        mAnimatorSet.playTogether(waitAnim, heightAnim);
        mAnimatorSet.start();
    }

    /**
     * Assumes layout params exist, which means the view has been added to a parent before any
     * switch.
     */
    private void setWidth(int width) {
        ViewGroup.LayoutParams params = this.getLayoutParams();
        params.width = width;
        this.requestLayout();
    }

    private void setHeight(int height) {
        ViewGroup.LayoutParams params = this.getLayoutParams();
        params.height = height;
        this.requestLayout();
    }

    private boolean isWebVisible() {
        return getVisibility() == VISIBLE;
    }

    private boolean isAnimating() {
        return mAnimatorSet != null && mAnimatorSet.isRunning();
    }

    private boolean updateMode(int target) {
        if (mMode != target) {
            mMode = target;
            return true;
        }
        return false;
    }

    public void setOnSizeChangeListener(OnSizeChangeListener listener) {
        mSizeChangeListener = listener;
    }

    /**
     * Plain holder for one mode's size. The private constructor still allows PortraitWebView to
     * create instances, because the class is nested.
     */
    static class SizeParams {

        public int width;
        public int height;

        private SizeParams() {
        }

    }

    /**
     * Called only when the animation set ends, after the final layout has been applied.
     */
    public interface OnSizeChangeListener {
        void onExpanded();

        void onCollapsed();
    }

}

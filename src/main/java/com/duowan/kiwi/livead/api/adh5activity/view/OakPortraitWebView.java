/*
 * Hosts an activity web page inside a portrait live room and switches it between a small normal
 * size and a larger expanded size. Each constructor builds a two-entry cache of pixel sizes, one
 * per mode. changeExpandState and tryCollapseWebView flip mMode and then animate the layout width
 * and height from one cached size to the other. When the animator set ends, expand() or collapse()
 * sets the final layout and tells the size listener. Page errors and load progress from the base
 * web view are passed to one progress listener, and several interface methods have empty bodies.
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

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.hybrid.webview.ui.OnWebProgressChangedListener;
import com.duowan.hybrid.webview.ui.OnWebTargetUrlListener;
import com.duowan.kiwi.livead.api.adh5activity.IWebDomReadyObserver;
import com.duowan.kiwi.livead.api.adh5activity.event.OnH5WebResetScaleEvent;
import com.duowan.kiwi.oakweb.KiwiWebView;
import com.dallevex.mtp.utils.FP;

import java.util.HashMap;
import java.util.Map;

import app.core.MapUtils;

/**
 * 竖屏直播间活动H5使用的WebView
 */
public class OakPortraitWebView extends KiwiWebView implements IPortraitWebView, IWebDomReadyObserver {
    public static final String TAG = "OakPortraitWebView";

    /**
     * These margins are applied by collapse(). setMargins takes raw pixels, so these values are
     * pixels, not dp.
     */
    public static final int NORMAL_MARGIN_TOP = 5;
    public static final int NORMAL_MARGIN_RIGHT = 13;
    /**
     * This length is used only when a transition is requested with pending true. changeExpandState
     * and tryCollapseWebView both pass false, so their size changes run with zero duration.
     */
    public static final long ANIM_DURATION = 200L;

    /**
     * Mode values are also the keys into mParamCache. mMode starts at 0, which matches neither
     * mode, so the first expand or collapse request always gets past setMode.
     */
    public static final int MODE_NORMAL = 1;
    public static final int MODE_EXPAND = 2;

    /**
     * Holds the width and height for each mode. initParams fills it once and getModeParams reads
     * it; a key that is not present would make get return null.
     */
    public SparseArray<WebParams> mParamCache;

    public int mMode;

    public OnPortraitWebSizeChangeListener mSizeChangeListener;

    /**
     * Holds the most recent transition so that isAnimating can refuse a new mode change while it
     * runs. Every animateView call replaces it.
     */
    public AnimatorSet mAnimatorSet;

    public OnWebProgressChangedListener mProgressChangedListener;

    public String mUrl = "";

    public OakPortraitWebView(Context context) {
        super(context);
        initView();
    }

    public OakPortraitWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public OakPortraitWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    private void initView() {
        // This runs from every constructor, so both cached sizes exist before any mode change can
        // be requested.
        initParams();
    }

    @Override
    public void addInterceptTargetUrl(String url) {
        //ignore
    }

    @Override
    public void setIsActivity(boolean isActivity) {
        // When no extra data exists, a new map holding the "needFillUrl" flag is set; otherwise the
        // flag is written into the existing map.
        Map extraData = getExtraData();
        if (FP.empty(extraData)) {
            extraData = new HashMap<>();
            MapUtils.put(extraData, "needFillUrl", isActivity);
            setExtraData(extraData);
        } else {
            MapUtils.put(extraData, "needFillUrl", isActivity);
        }
    }

    /**
     * Both branches pass false, so the view jumps straight to the target size. A request made
     * while an animation runs, or for the mode already set, is dropped.
     */
    @Override
    public void changeExpandState(boolean isExpand) {
        if (isExpand) {
            tryExpand(false);
        } else {
            tryCollapse(false);
        }
    }

    @Override
    public boolean isExpanded() {
        return mMode == MODE_EXPAND;
    }

    /**
     * Returns true only when the mode actually changes, which lets tryExpand and tryCollapse
     * ignore repeated requests.
     */
    private boolean setMode(int mode) {
        if (mMode != mode) {
            mMode = mode;
            return true;
        }
        return false;
    }

    /**
     * The mode is switched before the animation starts. The source size is always the cached
     * normal entry, whatever size the layout currently has. Returns true whenever the mode
     * changed.
     */
    private boolean tryExpand(boolean pending) {
        KLog.info(TAG, "try set mode to expand");
        if (!isAnimating() && setMode(MODE_EXPAND)) {
            WebParams srcParams = getModeParams(MODE_NORMAL);
            WebParams targetParams = getModeParams(MODE_EXPAND);

            if (pending) {
                animateView(
                        srcParams.width,
                        targetParams.width,
                        srcParams.height,
                        targetParams.height, ANIM_DURATION
                );
            } else {
                animateView(
                        srcParams.width,
                        targetParams.width,
                        srcParams.height,
                        targetParams.height, 0
                );
            }
            return true;
        }
        return false;
    }

    /**
     * This mirrors tryExpand: the cached expanded size is the source and the cached normal size is
     * the target, after the mode is set to normal.
     */
    private boolean tryCollapse(boolean pending) {
        KLog.info(TAG, "try set mode to normal");
        if (!isAnimating() && setMode(MODE_NORMAL)) {
            WebParams srcParams = getModeParams(MODE_EXPAND);
            WebParams targetParams = getModeParams(MODE_NORMAL);

            if (pending) {
                animateView(
                        srcParams.width,
                        targetParams.width,
                        srcParams.height,
                        targetParams.height, ANIM_DURATION);
            } else {
                animateView(
                        srcParams.width,
                        targetParams.width,
                        srcParams.height,
                        targetParams.height, 0
                );
            }
            return true;
        }
        return false;
    }

    /**
     * Holds one mode's size in pixels. Only the enclosing view creates instances, through the
     * private constructor.
     */
    public static class WebParams {
        public int width;
        public int height;

        private WebParams() {

        }
    }

    /**
     * Runs two int animators together, one driving the layout width and one the layout height,
     * both on an ease-in-out curve. Negative sizes are rejected before anything is created, which
     * also turns away MATCH_PARENT (-1) and WRAP_CONTENT (-2).
     */
    private void animateView(int sWidth, int tWidth, int sHeight, int tHeight, long duration) {
        KLog.info(TAG, "animateView currentWidth=%d, targetWidth=%d, currentHeight=%d, targetHeight=%d, duration=%d", sWidth, tWidth, sHeight, tHeight, duration);
        if (sWidth < 0 || tWidth < 0) {
            KLog.error(TAG, "illegal width : src -> %d,target -> %d", sWidth, tWidth);
            return;
        }

        if (sHeight < 0 || tHeight < 0) {
            KLog.error(TAG, "illegal height : src -> %d,target -> %d", sHeight, tHeight);
            return;
        }

        // The direction is decided by height alone. With a normal height of 400 and an expanded
        // height of 1520, the flag is true, so the end callback calls expand(). The reverse call
        // goes from 1520 to 400 and ends in collapse().
        final boolean expand = sHeight < tHeight;

        ValueAnimator widthAnima = ObjectAnimator.ofInt(sWidth, tWidth);
        ValueAnimator heightAnima = ObjectAnimator.ofInt(sHeight, tHeight);

        widthAnima.setInterpolator(new AccelerateDecelerateInterpolator());
        heightAnima.setInterpolator(new AccelerateDecelerateInterpolator());

        widthAnima.setDuration(duration);
        heightAnima.setDuration(duration);

        // The set is stored in the field before start() so that isAnimating can see it.
        mAnimatorSet = new AnimatorSet();

        widthAnima.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                setWidth(value);
            }
        });

        heightAnima.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                setHeight(value);
            }
        });

        // With zero duration the end callback still fires, so expand() and collapse() also run on
        // instant changes.
        mAnimatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (expand) {
                    expand();
                } else {
                    collapse();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        mAnimatorSet.playTogether(widthAnima, heightAnima);
        mAnimatorSet.start();
    }

    /**
     * Changes the current layout params in place and requests a layout. getLayoutParams must not
     * return null, so the view has to be attached to a parent.
     */
    private void setHeight(int value) {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.height = value;
        requestLayout();
    }

    private void setWidth(int value) {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.width = value;
        requestLayout();
    }

    /**
     * Replaces the animated pixel size with MATCH_PARENT on both axes and removes the margins, so
     * the final expanded size follows the parent rather than the cached numbers. The cast requires
     * the parent to supply margin layout params.
     */
    private void expand() {
        KLog.info(TAG, "expand");
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.setMargins(0, 0, 0, 0);
        setLayoutParams(layoutParams);
        requestLayout();

        if (mSizeChangeListener != null) {
            mSizeChangeListener.onFullScreenSize();
        }
    }

    /**
     * Only the margins are reset here. Width and height stay at the last values the animators
     * wrote, which is the cached normal size.
     */
    private void collapse() {
        KLog.info(TAG, "collapse");
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) getLayoutParams();
        layoutParams.setMargins(0, NORMAL_MARGIN_TOP, NORMAL_MARGIN_RIGHT, 0);
        setLayoutParams(layoutParams);
        requestLayout();

        if (mSizeChangeListener != null) {
            mSizeChangeListener.onNormalSize();
        }
    }

    /**
     * The set is null before the first transition, and that counts as not animating.
     */
    private boolean isAnimating() {
        if (mAnimatorSet != null) {
            return mAnimatorSet.isRunning();
        }
        return false;
    }

    private boolean isVisible() {
        return getVisibility() == VISIBLE;
    }

    private WebParams getModeParams(int mode) {
        return mParamCache.get(mode);
    }

    /**
     * The early return stops the cache from being built a second time once it has entries.
     */
    private void initParams() {
        KLog.info(TAG, "initParams");
        if (mParamCache != null && mParamCache.size() > 0) {
            KLog.info(TAG, "has inited params");
            return;
        }
        mParamCache = new SparseArray<>(2);
        int[] point = new int[2];
        getLocationOnScreen(point);

        WebParams normal = new WebParams();

        normal.width = getNormalWidth();
        normal.height = getNormalHeight();
        mParamCache.put(MODE_NORMAL, normal);

        WebParams expand = new WebParams();
        expand.width = ArkValue.gShortSide;
        // The expanded height is ArkValue.gLongSide minus the normal height. With
        // ArkValue.gShortSide 1080, ArkValue.gLongSide 1920 and a normal height of 400, the
        // expanded entry is 1080 by 1520.
        expand.height = ArkValue.gLongSide - normal.height;
        mParamCache.put(MODE_EXPAND, expand);
    }

    /**
     * Reads a dimension resource through the application context. getDimensionPixelOffset converts
     * it to pixels and truncates it to an int.
     */
    public int getNormalWidth() {
        // normal-mode width dimension resource
        return BaseApp.gContext.getResources().getDimensionPixelOffset(2131168496);
    }

    public int getNormalHeight() {
        // normal-mode height dimension resource
        return BaseApp.gContext.getResources().getDimensionPixelOffset(2131168495);
    }

    @Override
    public void setUrl(String url) {
        //ignore
    }

    @Override
    public void setOnSizeChangeListener(OnPortraitWebSizeChangeListener listener) {
        mSizeChangeListener = listener;
    }

    @Override
    public void setOnTargetUrlListener(OnWebTargetUrlListener outUrlCallback) {
        //ignore
    }

    @Override
    public void resetWebSocket() {
        //ignore
    }

    /**
     * The base handler runs first, then only the error code is reported. The container uses this
     * report to hide the page.
     */
    @Override
    public void onReceivedError(int errorCode, String description, String failingUrl) {
        super.onReceivedError(errorCode, description, failingUrl);
        if (mProgressChangedListener != null) {
            mProgressChangedListener.onError(errorCode);
        }

    }

    /**
     * The progress is passed on after the base class has handled it. If no listener is set, the
     * value is dropped.
     */
    @Override
    public void onProgressChanged(int newProgress) {
        super.onProgressChanged(newProgress);
        if (mProgressChangedListener != null) {
            mProgressChangedListener.onProgressChanged(newProgress);
        }
    }

    @Override
    public void setOnProgressChangedListener(OnWebProgressChangedListener listener) {
        mProgressChangedListener = listener;
    }

    @Override
    public void onDestroy() {
        //ignore
    }

    /**
     * Collapses the view without animation, then posts OnH5WebResetScaleEvent through
     * ArkUtils.send so other subscribers can reset their scale. The event is sent even when the
     * collapse was ignored because an animation was running or the view was already normal.
     */
    @Override
    public void tryCollapseWebView() {
        tryCollapse(false);
        ArkUtils.send(new OnH5WebResetScaleEvent());
    }
}

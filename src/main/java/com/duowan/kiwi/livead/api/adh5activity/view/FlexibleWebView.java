/*
 * Hosts web content at a normal banner height and can grow to its parent's full height and shrink
 * back. addToViewRoot must run first, because it adds the view and creates the height table that
 * getTargetHeight reads. changeExpandState and collapseView go through expandView or
 * shrinkToNormal. Those switch mMode only when the view is visible and no animation is running,
 * then animateHeight drives the layout height. loadWebUrl stores the last URL, which refreshWeb
 * and the orientation handler check before acting, and the listener hears visibility changes,
 * refreshes and animation starts.
 */
package com.duowan.kiwi.livead.api.adh5activity.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;

import com.duowan.ark.util.KLog;
import com.dallevex.mtp.utils.NetworkUtils;
import com.duowan.base.report.tool.IReportToolModule;
import com.duowan.hybrid.webview.ui.KiwiWeb;
import com.duowan.base.report.generalinterface.IReportModule;

import de.greenrobot.event.ThreadMode;

import app.core.ServiceCenter2;
import de.greenrobot.event.Subscribe;

public class FlexibleWebView extends KiwiWeb implements IActivityWebView {

    public static final String TAG = "FlexibleWebView";
    public static final int MODE_NORMAL = 1;
    public static final int MODE_EXPAND = 2;
    private static final long ANIM_DURATION = 200l;
    /**
     * Starts as MODE_NORMAL and changes only through updateMode, so it already holds the new mode
     * while the height animation is still running.
     */
    private int mMode = MODE_NORMAL;
    private String mRecentUrl;
    /**
     * Maps a mode to a pixel height; it is null until addToViewRoot runs, so no mode switch may
     * happen before that.
     */
    private SparseIntArray mHeightMaps;
    /**
     * Keeps the last animator so isAnimating can refuse a new switch while one is still running.
     */
    private ValueAnimator mAnimator;
    private FlexibleWebListener mFlexibleWebListener;

    public FlexibleWebView(Context context) {
        super(context);
        init();
    }

    public FlexibleWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FlexibleWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public FlexibleWebView(Context context, int id) {
        this(context);
        setId(id);
    }

    /**
     * Starts hidden and transparent, so expand and collapse stay refused until setVisible(true,
     * ...) makes the view visible.
     */
    private void init() {
        setType(MODE_NORMAL);
        setBackgroundColor(Color.TRANSPARENT);
        setVisibility(GONE);
    }

    /**
     * Does nothing when the visibility is already the requested one, so the listener is notified
     * only on a real change and receives the current mode with it.
     */
    public void setVisible(boolean show, boolean isNeedNotify) {
        int visibility = show ? VISIBLE : GONE;
        if (getVisibility() != visibility) {
            setVisibility(visibility);
            KLog.info(TAG, "setVisible >>> %b", show);
            if (isNeedNotify && mFlexibleWebListener != null) {
                mFlexibleWebListener.onVisibilityChange(show, mMode);
            }
        }
    }

    @Override
    public void onAttachToView() {

    }

    /**
     * Returns whether the view is VISIBLE; the mode switches and isViewVisible use it as their
     * gate.
     */
    private boolean addAndroidJsInterface() {
        return getVisibility() == VISIBLE;
    }

    @Override
    public void onRefresh() {
        KLog.debug(TAG, "onRefresh");
        if (mFlexibleWebListener != null) {
            mFlexibleWebListener.notifyRefresh();
        }
        super.onRefresh();
    }

    /**
     * Pivot at horizontal centre and top edge. The normal height is derived from the width: 1080 *
     * 0.2578125 = 278.4375, which the cast cuts to 278.
     */
    public void addToViewRoot(@NonNull ViewGroup root, int width) {
        setPivotY(0);
        setPivotX(width / 2);
        int height = (int) (width * 0.2578125f);
        mHeightMaps = new SparseIntArray();
        mHeightMaps.put(MODE_NORMAL, height);
        ViewGroup.LayoutParams params = createLayoutParams(width, height);
        root.addView(this, params);
    }

    private ViewGroup.LayoutParams createLayoutParams(int width, int height) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
        layoutParams.alignWithParent = true;
        return layoutParams;
    }

    private int getParentHeight() {
        int parentHeight = -1;
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parentHeight = parent.getHeight();
        }
        return parentHeight;
    }

    /**
     * Returns true only when the mode actually changes, so a repeated request for the current mode
     * starts no animation.
     */
    private boolean updateMode(int target) {
        if (mMode != target) {
            mMode = target;
            return true;
        }
        return false;
    }

    /**
     * Expanding also adds a ref path and reports a click event with the last loaded URL; both
     * calls run even when expandView refuses the switch.
     */
    public void changeExpandState(boolean isExpand) {
        if (isExpand) {
            ServiceCenter2.getService(IReportToolModule.class).getHuyaRefTracer().addRefPath("直播间", "活动");
            expandView(true);
            ServiceCenter2.getService(IReportModule.class)
                    .event("Click/VerticalLive/OpenH5", mRecentUrl);
        } else {
            shrinkToNormal(true);
        }
    }

    /**
     * The normal height is fixed once stored. The expand height is read from the parent on each
     * call, so a resized parent is picked up. A missing parent or a height of 0 gives -1, which
     * makes animateHeight log and skip the resize.
     */
    private int getTargetHeight(int coordinate) {
        int result = mHeightMaps.get(coordinate, -1);
        switch (coordinate) {
            case MODE_NORMAL:
                //一旦初始化完成后,这里是不变的
                break;
            case MODE_EXPAND:
                // Example: a parent 1920 px tall stores and returns 1920. With no parent, the
                // method returns -1 and the table keeps its old value.
                int parentHeight = getParentHeight();
                if (parentHeight > 0) {
                    if (parentHeight != result) {
                        mHeightMaps.put(coordinate, parentHeight);
                    }
                    result = parentHeight;
                } else {
                    result = -1;
                }
                break;
        }
        return result;
    }

    @Override
    public boolean collapseView(boolean isAnimate) {
        return shrinkToNormal(isAnimate);
    }

    /**
     * 切换到展开模式
     *
     * @param isNeedAnimate 是否需要播放动画
     * @return 是否设置成功
     */
    private boolean expandView(boolean isNeedAnimate) {
        KLog.info(TAG, "try set mode to expand");
        int currentMode = mMode;
        boolean canExpand = addAndroidJsInterface();
        // mMode is read before updateMode, so the starting height comes from the mode being left,
        // not the one being entered.
        if (canExpand && !isAnimating() && updateMode(MODE_EXPAND)) {
            int currentHeight = getTargetHeight(currentMode);
            int targetHeight = getTargetHeight(MODE_EXPAND);
            if (isNeedAnimate) {
                animateHeight(currentHeight, targetHeight, ANIM_DURATION);
            } else {
                animateHeight(currentHeight, targetHeight, 0l);
            }
            return true;
        }
        return false;
    }

    /**
     * 切换到正常模式
     *
     * @param isNeedAnimate 是否需要播放动画
     * @return 是否设置成功
     */
    private boolean shrinkToNormal(boolean isNeedAnimate) {
        KLog.info(TAG, "try set mode to normal");
        int currentMode = mMode;
        boolean canExpand = addAndroidJsInterface();
        // Mirror of expandView: the same gates apply, and the view animates from the current
        // mode's height down to the stored normal height.
        if (canExpand && !isAnimating() && updateMode(MODE_NORMAL)) {
            int currentHeight = getTargetHeight(currentMode);
            int targetHeight = getTargetHeight(MODE_NORMAL);
            if (isNeedAnimate) {
                animateHeight(currentHeight, targetHeight, ANIM_DURATION);
            } else {
                animateHeight(currentHeight, targetHeight, 0l);
            }
            return true;
        }
        return false;
    }

    private boolean isAnimating() {
        return mAnimator != null && mAnimator.isRunning();
    }

    /**
     * A duration of 0 still goes through the animator, so the end listener runs in both the
     * animated and the instant case. A negative height means a target was unavailable; the method
     * returns without touching the layout, although mMode has already changed.
     */
    private void animateHeight(int srcHeight, int targetHeight, long duration) {
        if (srcHeight < 0 || targetHeight < 0) {
            KLog.error(TAG, "illegal height : src -> %d,target -> %d", srcHeight, targetHeight);
            return;
        }
        // Example: 278 to 1920 gives true, so the listener is told it is expanding and the end
        // step applies MATCH_PARENT. A shrink ends on the last animated pixel value.
        final boolean isExpand = srcHeight < targetHeight;
        mAnimator = ObjectAnimator.ofInt(srcHeight, targetHeight);
        mAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        mAnimator.setDuration(duration);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();
                setViewHeight(value);
            }
        });
        mAnimator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
                if (mFlexibleWebListener != null) {
                    mFlexibleWebListener.onAnimationStateChange(isExpand);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // from a small height to big height
                if (isExpand) { // 恢复父容器的高度,也就是解除展现区域的限制
                    setViewHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        mAnimator.start();
    }

    /**
     * Skipped while the view has no layout params; otherwise the change takes effect on the next
     * layout pass.
     */
    private void setViewHeight(int height) {
        ViewGroup.LayoutParams params = this.getLayoutParams();
        if (params != null) {
            params.height = height;
            this.requestLayout();
        }
    }

    /**
     * Resets the web socket before the new URL is set and refreshed, and stores the URL for the
     * later refresh checks.
     */
    @Override
    public void loadWebUrl(String url) {
        mRecentUrl = url;
        resetWebSocket();
        setUrl(url);
        refresh();
    }

    @Override
    public void refreshWeb() {
        // Skips the refresh when no URL has been loaded (or after reset) or when the network is
        // unavailable.
        if (TextUtils.isEmpty(mRecentUrl) || !NetworkUtils.isNetworkAvailable(getContext())) {
            return;
        }
        refresh();
    }

    @Override
    public void setViewVisible(boolean visible) {
        setVisible(visible, true);
    }

    @Override
    public boolean isViewExpanded() {
        return mMode == MODE_EXPAND;
    }

    @Override
    public boolean isViewVisible() {
        return addAndroidJsInterface();
    }

    /**
     * destroy is called last, because the web view can't be used after it.
     */
    @Override
    public void onDetachFromView() {
        resetWebSocket();
        this.removeAllViews();
        onDestroy();
        this.destroy();
    }

    @Override
    public void onViewResume() {
        onResume();
    }

    @Override
    public void onViewPause() {
        onPause();
    }

    /**
     * Clearing mRecentUrl turns refreshWeb and the orientation handler into no-ops until
     * loadWebUrl runs again.
     */
    @Override
    public void reset() {
        mRecentUrl = null;
        setUrl(null);
    }

    public void setFlexibleWebListener(FlexibleWebListener flexibleWebListener) {
        mFlexibleWebListener = flexibleWebListener;
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onConfigurationChange(final KiwiWeb.IntHolder intHolder) {
        if (TextUtils.isEmpty(mRecentUrl)
                || !NetworkUtils.isNetworkAvailable(getContext())) {
            return;
        }
        // Handled on the main thread. It only records a changed orientation value and logs when
        // the new value is portrait.
        int tmpOrientation = intHolder.getValue();
        if (mOrientation != tmpOrientation) {
            mOrientation = tmpOrientation;
            if (mOrientation == Configuration.ORIENTATION_PORTRAIT) {
                KLog.debug(TAG, "need refresh");
            }
        }
    }

    /**
     * Implemented by whoever calls setFlexibleWebListener. Every callback is optional, because
     * each call site checks for null.
     */
    interface FlexibleWebListener {

        void onAnimationStateChange(boolean isExpand);

        void onVisibilityChange(boolean isVisible, int mode);

        void notifyRefresh();

    }
}

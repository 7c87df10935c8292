/*
 * Extends KiwiWebView to act as the flexible activity web view: it starts transparent and GONE,
 * then sizes itself from the display width. It switches between a normal banner mode and an expand
 * mode that fills the parent. Mode changes pass through tryExpand/tryCollapse, which change mMode
 * only while visible and not animating, and report the direction to FlexibleWebListener.
 * loadWebUrl remembers the last URL, so refreshWeb reloads only after a load, with the network up
 * and no reset since. Progress and load errors are forwarded to an optional progress listener.
 */
package com.duowan.kiwi.livead.api.adh5activity.view.activityweb;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.base.report.tool.IReportToolModule;
import com.duowan.hybrid.webview.event.HYWebViewLifeCycleEventEntity;
import com.duowan.hybrid.webview.ui.OnWebProgressChangedListener;
import com.duowan.hybrid.webview.ui.OnWebTargetUrlListener;
import com.duowan.kiwi.common.util.FoldedScreenHelper;
import com.duowan.kiwi.livead.api.adh5activity.IWebDomReadyObserver;
import com.duowan.kiwi.livead.api.adh5activity.view.FlexibleWebListener;
import com.duowan.kiwi.livead.api.adh5activity.view.IFlexibleWebView;
import com.duowan.kiwi.oakweb.KiwiWebView;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

import app.core.ServiceCenter2;
import app.core.MapUtils;

public class OakFlexibleWebView extends KiwiWebView implements IFlexibleWebView, IWebDomReadyObserver {

    public static final String TAG = "OakFlexibleWebView";

    /**
     * Current mode, either NORMAL_MODE or EXPAND_MODE. It changes only through setMode, and
     * isViewExpanded reads it.
     */
    public int mMode = NORMAL_MODE;

    /**
     * True after a successful tryExpand and false after a successful tryCollapse; while it is
     * true, updateLayout keeps the layout unchanged.
     */
    public boolean isPanelExpand = false;

    public FlexibleWebListener mFlexibleWebListener;

    public OnWebProgressChangedListener mProgressChangedListener;

    /**
     * Only isAnimating reads it; while it is null, isAnimating is false and mode switches are
     * allowed.
     */
    public ValueAnimator mAnimator;

    /**
     * Maps a mode to its height in pixels. It is created by addToViewRoot, resetLayout and
     * updateLayoutParams; the expand entry is filled lazily from the parent height in
     * getModeHeight.
     */
    public SparseIntArray mHeightMaps;

    /**
     * Last URL given to loadWebUrl. reset clears it, and refreshWeb does nothing while it is
     * empty.
     */
    public String mRecentUrl;

    public OakFlexibleWebView(Context context) {
        super(context);
        initViews();
    }

    public OakFlexibleWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public OakFlexibleWebView(Context context, AttributeSet attrs, int style) {
        super(context, attrs, style);
        initViews();
    }

    /**
     * Chains to the single-argument constructor, so initViews has already run before the id is
     * set.
     */
    public OakFlexibleWebView(Context context, int id) {
        this(context);
        setId(id);
    }

    private void initViews() {
        //default bg: transparent
        setBackgroundColor(0);
        //default invisible
        setVisibility(View.GONE);
    }

    @Override
    public void onAttachToView() {
        // do nothing
    }

    @Override
    public void onViewPause() {
        onPause();
    }

    @Override
    public void onViewResume() {
        onResume();
    }

    @Override
    public void onDetachFromView() {
        destroy();
    }

    @Override
    public void onVisibleToUser() {
        ArkUtils.send(new HYWebViewLifeCycleEventEntity.HYWebOnAppearEvent(this));
    }

    @Override
    public void onInVisibleToUser() {
        ArkUtils.send(new HYWebViewLifeCycleEventEntity.HYWebOnDisAppearEvent(this));
    }

    //默认模式
    private static final int NORMAL_MODE = 1;
    //展开模式
    private static final int EXPAND_MODE = 2;

    /**
     * Example with screenWidth 1080: the pivot x is 540 (integer division), the height is 282, and
     * the parameters come from generateLayoutParam. Calling it again replaces mHeightMaps,
     * dropping any cached expand height.
     */
    @Override
    public void addToViewRoot(@NonNull ViewGroup parent, final int screenWidth) {
        setPivotY(0f);
        setPivotX(screenWidth / 2);
        int height = (int) (screenWidth * StyleConst.NORMAL_RATIO);
        mHeightMaps = new SparseIntArray();
        mHeightMaps.put(NORMAL_MODE, height);
        ViewGroup.LayoutParams lp = generateLayoutParam(screenWidth, height);
        parent.addView(this, lp);

    }

    /**
     * Rebuilds the normal-mode layout from the current display width. Example with width 1080:
     * 1033 wide, 282 high, 23 px side margins, centred horizontally; the normal height entry is
     * refreshed to match.
     */
    @Override
    public void resetLayout() {
        int screenWidth = FoldedScreenHelper.getDisplayWidth();
        int height = (int) (screenWidth * StyleConst.NORMAL_RATIO);
        mHeightMaps = new SparseIntArray();
        mHeightMaps.put(NORMAL_MODE, height);

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int) (screenWidth * StyleConst.NORMAL_COVER_RATIO), height);
        lp.gravity = Gravity.CENTER_HORIZONTAL;

        int marginH = (int) (screenWidth * StyleConst.MARGIN_H);
        lp.setMargins(marginH, 0, marginH, 0);
        setLayoutParams(lp);
        requestLayout();
    }

    /**
     * Example with width 1080: 1080 / 375 * 295 gives 849 wide, 1080 * SMALl_RATIO gives 236 high,
     * aligned left with a 23 px left margin.
     */
    @Override
    public void updateLayout() {

        //展开时不调整布局
        if (isPanelExpand){
            return;
        }

        int screenWidth = FoldedScreenHelper.getDisplayWidth();
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int) (screenWidth / 375d * 295), (int) (screenWidth * StyleConst.SMALl_RATIO));
        lp.gravity = Gravity.LEFT;

        int marginH = (int) (screenWidth * StyleConst.MARGIN_H);
        lp.leftMargin = marginH;
        setLayoutParams(lp);
        requestLayout();
    }

    @Override
    public void setFlexibleWebListener(FlexibleWebListener webListener) {
        mFlexibleWebListener = webListener;
    }

    @Override
    public void setOnTargetUrlListener(OnWebTargetUrlListener listener) {
        //oak kiwi无此拦截器
    }

    @Override
    public void setOnProgressChangedListener(OnWebProgressChangedListener onWebProgressChangedListener) {
        this.mProgressChangedListener = onWebProgressChangedListener;
    }

    /**
     * The superclass handles the error first; the listener then receives only the error code.
     */
    @Override
    public void onReceivedError(int errorCode, String description, String failingUrl) {
        super.onReceivedError(errorCode, description, failingUrl);
        if (mProgressChangedListener != null) {
            mProgressChangedListener.onError(errorCode);
        }
    }

    @Override
    public void onProgressChanged(int progress) {
        super.onProgressChanged(progress);
        if (mProgressChangedListener != null) {
            mProgressChangedListener.onProgressChanged(progress);
        }
    }

    /**
     * The URL is stored before loading so that refreshWeb and the click report in
     * changeExpandState can use it.
     */
    @Override
    public void loadWebUrl(String url) {
        mRecentUrl = url;
        KLog.info("ActivityWebViewProxy", "OakFlexibleWebVew - loadWebUrl");
        loadUrl(url);
    }

    @Override
    public void reset() {
        mRecentUrl = null;
    }

    /**
     * The animate flag is ignored; the result is whether tryCollapse actually switched modes.
     */
    @Override
    public boolean collapseView(boolean animate) {
        return tryCollapse();
    }

    @Override
    public boolean isViewExpanded() {
        return mMode == EXPAND_MODE;
    }

    @Override
    public boolean isViewVisible() {
        return isVisible();
    }

    @Override
    public void setViewVisible(boolean isVisible) {
        setVisible(isVisible, true);
    }

    /**
     * When expanding, the view is first made full display width so the expand starts from that
     * size. Then the referral tags are added, tryExpand runs and the click event is reported with
     * mRecentUrl. The event is sent even if tryExpand refused the switch.
     */
    @Override
    public void changeExpandState(boolean expand) {
        if (expand) {
            resetViewToFill();
            ServiceCenter2.getService(IReportToolModule.class).getHuyaRefTracer().addRefs("\u76f4\u64ad\u95f4", "\u6d3b\u52a8");
            tryExpand();
            //跳转H5入口点击埋点
            ServiceCenter2.getService(IReportModule.class).event("Click/VerticalLive/OpenH5", mRecentUrl);
        } else {
            tryCollapse();
        }
    }

    /**
     * The "needFillUrl" flag goes into the web view's extra data. When there is none, a new map
     * holding only this flag is set; otherwise the flag is written into the map that getExtraData
     * returned.
     */
    @Override
    public void setIsActivity(boolean isActivity) {
        Map<String, Object> extraData = getExtraData();
        // When the extra data is empty, a new map holding "needFillUrl" is set.
        if (FP.empty(extraData)) {
            extraData = new HashMap<String, Object>();
            MapUtils.put(extraData, "needFillUrl", isActivity);
            setExtraData(extraData);
            return;
        }
        MapUtils.put(extraData, "needFillUrl", isActivity);
    }

    /**
     * Does nothing when the visibility would not change. The listener is told only when isNotify
     * is true, and it receives the mode current at that moment.
     */
    public void setVisible(boolean isVisible, boolean isNotify) {
        int preVis = getVisibility();
        int nextVis = (isVisible ? VISIBLE : GONE);
        if (preVis != nextVis) {
            setVisibility(nextVis);
            KLog.info(TAG, "setVisible >>> %b", isVisible);
            //更新外部的可见状态
            if (isNotify && mFlexibleWebListener != null) {
                mFlexibleWebListener.onVisibleChanged(isVisible, mMode);
            }
        }
    }

    /**
     * @brief         获取屏幕宽度, 调整view的大小
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Resizes only in the folded flat state; other configuration changes leave the size as it
        // was.
        if (FoldedScreenHelper.isFoldedFlatState()) {
            updateLayoutParams(FoldedScreenHelper.getDisplayWidth());
        }
    }

    @Override
    public void refreshWeb() {
        // Reloads only after a URL has been loaded and while the network is available, so logging
        // in before any load triggers no reload.
        if (!TextUtils.isEmpty(mRecentUrl) && NetworkUtils.isNetworkAvailable()) {
            refresh();
        }
    }

    @Override
    public void refresh() {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onRefresh");
        }
        // The listener hears about the reload before the superclass starts it.
        if (mFlexibleWebListener != null) {
            mFlexibleWebListener.onAutoRefresh();
        }
        super.refresh();
    }

    /**
     * @brief         更新view的尺寸
     * @param width -    新的宽度
     */
    private void updateLayoutParams(final int width) {
        // Changes the existing layout params object in place and returns early when the width
        // already matches. Example with width 2200: the pivot x is 1100, the height is 574, and
        // the normal height entry is updated.
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp == null) {
            return;
        }
        int outerWidth = width;
        if (lp.width == outerWidth) {
            return;
        }

        setPivotY(0f);
        setPivotX(outerWidth / 2);
        int height = (int) (outerWidth * StyleConst.NORMAL_RATIO);
        if (mHeightMaps == null) {
            mHeightMaps = new SparseIntArray();
        }
        mHeightMaps.put(NORMAL_MODE, height);
        lp.width = width;
        lp.height = height;
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "updateViewLayoutParams: [%s, %s]", width, height);
        }
    }

    /**
     * @return -
     * @brief 收起到默认模式。
     */
    private boolean tryCollapse() {
        KLog.info(TAG, "try set mode to normal");

        // The old mode is captured before setMode overwrites it. Because && short-circuits,
        // setMode runs only when the view is visible and not animating, so a refused collapse
        // leaves mMode unchanged.
        int currentMode = mMode;
        boolean canCollapse = isVisible() && !isAnimating() && setMode(NORMAL_MODE);
        if (canCollapse) {
            // Collapsing from expand with an unknown expand height gives -1, and notifyViewHeight
            // then skips the listener, while the layout is still reset.
            int fromHeight = getModeHeight(currentMode);
            int toHeight = getModeHeight(NORMAL_MODE);
            isPanelExpand = false;
            notifyViewHeight(fromHeight, toHeight);
            returnNormalMode();
        }
        return canCollapse;
    }

    /**
     * Same normal geometry as resetLayout, computed with a float width; it leaves mHeightMaps
     * unchanged.
     */
    private void returnNormalMode() {
        float displayWidth = FoldedScreenHelper.getDisplayWidth();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (displayWidth * StyleConst.NORMAL_COVER_RATIO), (int) (displayWidth * StyleConst.NORMAL_RATIO));
        params.gravity = Gravity.CENTER_HORIZONTAL;
        int marginH = (int) (displayWidth * StyleConst.MARGIN_H);
        params.setMargins(marginH, 0, marginH, 0);
        setLayoutParams(params);
        requestLayout();
    }

    /**
     * Full display width at normal height, aligned left. It runs before tryExpand, which then sets
     * the height to MATCH_PARENT.
     */
    private void resetViewToFill() {
        int displayWidth = FoldedScreenHelper.getDisplayWidth();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(displayWidth, (int) (displayWidth * StyleConst.NORMAL_RATIO));
        params.gravity = Gravity.LEFT;
        setLayoutParams(params);
        requestLayout();
    }

    /**
     * @return -
     * @brief 切换到展开模式
     */
    private boolean tryExpand() {
        KLog.info(TAG, "try set mode to expand");

        // As in tryCollapse, the mode changes only when visible and idle. fromHeight comes from
        // the old mode, and toHeight is the parent height.
        int currentMode = mMode;
        boolean canExpand = isVisible() && !isAnimating() && setMode(EXPAND_MODE);
        if (canExpand) {
            int fromHeight = getModeHeight(currentMode);
            int toHeight = getModeHeight(EXPAND_MODE);
            isPanelExpand = true;
            notifyViewHeight(fromHeight, toHeight);
            // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the view fills its parent's height.
            setViewHeight(-1);
        }
        return canExpand;
    }

    private boolean isVisible() {
        return getVisibility() == View.VISIBLE;
    }

    /**
     * Returns true only when the mode actually changed; asking for the current mode returns false,
     * and the try methods then do nothing.
     */
    private boolean setMode(int mode) {
        if (mMode != mode) {
            mMode = mode;
            return true;
        }
        return false;
    }

    private void animateViewHeight(int srcHeight, int targetHeight, long duration) {
        if (srcHeight < 0 || targetHeight < 0) {
            KLog.error(TAG, "illegal height : src -> %d,target -> %d", srcHeight, targetHeight);
            return;
        }
        final boolean expand = srcHeight < targetHeight;
        mAnimator = ObjectAnimator.ofInt(srcHeight, targetHeight);
        mAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        mAnimator.setDuration(duration);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int height = (int) valueAnimator.getAnimatedValue();
                setViewHeight(height);
            }
        });
        mAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                if (mFlexibleWebListener != null) {
                    mFlexibleWebListener.onStart(expand);
                }
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                //展开结束后铺满父布局
                if (expand) {
                    setViewHeight(FrameLayout.LayoutParams.MATCH_PARENT);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        mAnimator.start();
    }

    /**
     * Fires onStart with true when the height grows. A negative height (an unknown mode height)
     * only logs an error, and the listener is not called.
     */
    private void notifyViewHeight(int prevHeight, int currentHeight) {
        if (prevHeight < 0 || currentHeight < 0) {
            KLog.error(TAG, "illegal height : src -> %d,target -> %d", prevHeight, currentHeight);
            return;
        }
        final boolean expand = prevHeight < currentHeight;
        KLog.info(TAG, "notifyViewHeight -> expand = %b", expand);
        if (mFlexibleWebListener != null) {
            mFlexibleWebListener.onStart(expand);
        }
    }

    /**
     * Writes into the current params object. It does nothing before the view has layout params,
     * for example before it is added to a parent.
     */
    private void setViewHeight(int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            params.height = height;
            requestLayout();
        }
    }

    private boolean isAnimating() {
        return mAnimator != null && mAnimator.isRunning();
    }

    /**
     * Normal mode returns the stored height, or -1 if none is stored. Expand mode returns the
     * parent's current height and caches it when it differs, or -1 when the parent is missing or
     * not yet laid out (height 0).
     */
    private int getModeHeight(int mode) {
        int height = mHeightMaps.get(mode, -1);
        switch (mode) {
            case 1:
                return height;
            case 2:
                int parentHeight = getParentHeight();
                if (parentHeight > 0) {
                    if (parentHeight != height) {
                        mHeightMaps.put(mode, parentHeight);
                    }
                    return parentHeight;
                }
                break;
        }
        return -1;
    }

    /**
     * 获取父view的高度
     *
     * @return -parent'height
     */
    private int getParentHeight() {
        // The parent is cast to ViewGroup; without a parent the result is -1.
        ViewGroup parent = (ViewGroup) getParent();
        if (null != parent) {
            return parent.getHeight();
        }
        return -1;
    }

    /**
     * Builds RelativeLayout params centred in the parent, with the same width ratio and side
     * margins as the normal mode.
     */
    private ViewGroup.LayoutParams generateLayoutParam(int screenWidth, int height) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) (screenWidth * StyleConst.NORMAL_COVER_RATIO), height);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        int marginH = (int) (screenWidth * StyleConst.MARGIN_H);
        layoutParams.setMargins(marginH, 0, marginH, 0);
        layoutParams.alignWithParent = true;
        return layoutParams;
    }

    @Override
    public void addInterceptTargetUrl(String target) {
        // do not support for kiwi
    }

    /**
     * Every ratio is multiplied by the display width; for example, MARGIN_H on both sides plus
     * NORMAL_COVER_RATIO gives 23 + 1033 + 23 = 1079 px at width 1080.
     */
    private static class StyleConst {

        //整宽的比例
        static final float NORMAL_RATIO = 0.26133335f;
        //比例小
        static final float SMALl_RATIO = 0.21866667f;
        //覆盖整宽相对的比例（0~1）
        static final float NORMAL_COVER_RATIO = 0.9573333f;
        //左右边距相对整宽的比例
        static final float MARGIN_H = 0.021333333f;

        private StyleConst() {
        }
    }
}

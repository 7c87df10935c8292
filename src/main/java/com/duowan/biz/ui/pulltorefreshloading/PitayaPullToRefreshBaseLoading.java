/*
 * Pull-to-refresh header that drives a frame animation from the parent's pull gestures. On first
 * attach it finds the nearest PullToRefreshBase ancestor and registers a scroll listener and a
 * pull-event listener there. While the state is PULL_TO_REFRESH, each scroll is turned into a
 * ratio of distance to content height and passed to the progress view. Release and refreshing
 * start the loading animation, and a reset after refreshing or hanging plays a collapse animation.
 * The progress view sits in a ViewStub that is inflated lazily, so every path that uses it checks
 * mProgress for null first.
 */
package com.duowan.biz.ui.pulltorefreshloading;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.ui.FrameAnimationView;
import com.duowan.biz.ui.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.dallevex.mtp.utils.DensityUtil;

import app.core.MathUtils2;
import app.core.PullRefreshView;

/**
 * 带帧动画的下拉刷新header
 */
public class PitayaPullToRefreshBaseLoading extends LinearLayout implements PullRefreshView {

    /**
     * The type chooses the header layout in initViews, and CHANNEL_PAGE_TYPE also swaps the stub's
     * layout. getType is called from the constructor, so an override must not rely on its own
     * instance fields.
     */
    public static final int DEFAULT_TYPE = 0;
    public static final int CHANNEL_PAGE_TYPE = 1;

    public static String getLogTag() {
        return TAG;
    }

    /**
     * Fallback content height for getContentSize before the first layout, and therefore the
     * divisor for the pull ratio.
     */
    public static final int DEFAULT_PROGRESS_HEIGHT_DP = 100;
    public static final int PULL_DOWN_ANIMATION_FRAME_SIZE = 18;
    public static final String PULL_ICON_FRAME_PREFIX = "icon_pulling_frame_";
    public static final int DEFAULT_RESOURCE_ID = 0;
    public static String TAG = "PullToRefreshBaseLoading";
    public TextView mLabel;
    public FrameAnimationView mProgress;
    public TextView mTipsView;
    public View mTipsBackgroundAnimView;
    public LinearLayout mInnerLayout;
    public CharSequence mLabelText = null;
    public ViewStub viewStub;
    /**
     * The last state seen. The scroll listener only maps progress in PULL_TO_REFRESH, and RESET
     * reads it to decide whether to collapse.
     */
    public PullToRefreshBase.State currentState = PullToRefreshBase.State.RESET;
    public PullToRefreshBase pullView;
    /**
     * Set on the first attach even when no ancestor is found, so the listeners are registered at
     * most once per instance.
     */
    public boolean inited = false;

    public PitayaPullToRefreshBaseLoading(Context context) {
        super(context);
        initViews(context, null);
    }

    public PitayaPullToRefreshBaseLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public PitayaPullToRefreshBaseLoading(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    /**
     * Only the progress view is affected. It is inflated first if needed, and setVisibility is
     * skipped when the view already matches.
     */
    private void setAllViewVisible(int visibleFlag) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "[setAllViewVisible]");
        }
        if (mProgress == null) {
            inflateProgress();
        }
        if (mProgress != null && visibleFlag != mProgress.getVisibility()) {
            mProgress.setVisibility(visibleFlag);
        }
    }

    /**
     * 获取下拉头部内容的高度，尚未布局时返回默认高度
     */
    @Override
    public int getContentSize() {
        // Height is 0 before layout, so the 100dp default is used; at a density of 3 that gives
        // 300px.
        int height = mInnerLayout.getHeight();
        return height == 0 ? DensityUtil.dip2px(BaseApp.gContext, DEFAULT_PROGRESS_HEIGHT_DP) : height;
    }

    public FrameAnimationView getProgress() {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "[getProgress]");
        }
        if (mProgress == null) {
            inflateProgress();
        }
        return mProgress;
    }

    /**
     * 给下拉动画区域设置自定义大小（60dp x 80dp）
     *
     * @return 设置了自定义大小的LayoutParams
     */
    public ViewGroup.LayoutParams getProgressCustomSize() {
        // This edits the stub's own params object. ViewStub gives its params to the inflated view,
        // so the 60x80dp size takes effect only if this runs before inflation.
        LinearLayout.LayoutParams curLayoutParams = (LinearLayout.LayoutParams) viewStub.getLayoutParams();
        curLayoutParams.width = DensityUtil.dip2px(BaseApp.gContext, 60);
        curLayoutParams.height = DensityUtil.dip2px(BaseApp.gContext, 80);
        return curLayoutParams;
    }

    @Override
    public void hideAllViews() {
        setAllViewVisible(GONE);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with unregister in onDetachedFromWindow.
        ArkUtils.register(this);
        if (!inited) {
            inited = true;
            ViewParent parent = getParent();
            // Climbs through any number of wrapper views until it reaches the first
            // PullToRefreshBase.
            while (parent != null && !(parent instanceof PullToRefreshBase)) {
                parent = parent.getParent();
            }
            if (parent != null) {
                pullView = (PullToRefreshBase) parent;
                pullView.setOnHeaderScrollListener(new PullToRefreshBase.j() {
                    @Override
                    public void a(int oldScrollY, int curScrollY) {
                        // Scrolls in other states are ignored, so frames don't overwrite the
                        // loading or collapse animation.
                        if (currentState == PullToRefreshBase.State.PULL_TO_REFRESH) {
                            // Example: curScrollY -150 with a content height of 300 gives a
                            // progress of 0.5.
                            float progress = computePullProgress(PitayaPullToRefreshBaseLoading.this, curScrollY);
                            setPullAniProgress(progress);
                        }
                    }
                });
                pullView.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener() {
                    @Override
                    public void onPullEvent(PullToRefreshBase refreshView, PullToRefreshBase.State state,
                                            PullToRefreshBase.Mode direction) {
                        switch (state) {
                            case PULL_TO_REFRESH:
                                if (ArkValue.debuggable()) {
                                    KLog.debug(TAG, "pull pulling");
                                }
                                currentState = state;
                                if (mTipsBackgroundAnimView != null) {
                                    mTipsBackgroundAnimView.setVisibility(GONE);
                                    mTipsBackgroundAnimView.clearAnimation();
                                }
                                if (mTipsView != null) {
                                    mTipsView.setVisibility(GONE);
                                }
                                break;
                            case RELEASE_TO_REFRESH:
                                if (ArkValue.debuggable()) {
                                    KLog.debug(TAG, "pull release");
                                }
                                currentState = state;
                                if (mTipsBackgroundAnimView != null) {
                                    mTipsBackgroundAnimView.setVisibility(GONE);
                                    mTipsBackgroundAnimView.clearAnimation();
                                }
                                if (mTipsView != null) {
                                    mTipsView.setVisibility(GONE);
                                }
                                // Loading starts already on release, before the parent reports
                                // REFRESHING.
                                showLoadingAnimation();
                                break;
                            case RESET:
                                if (ArkValue.debuggable()) {
                                    KLog.debug(TAG, "pull reset");
                                }
                                // Checked before currentState is overwritten. A pull that is
                                // cancelled before release returns to RESET without the collapse.
                                if (currentState == PullToRefreshBase.State.REFRESHING || currentState == PullToRefreshBase.State.HANGING) {
                                    showResetAnimation();
                                }
                                currentState = state;
                                // Only the background animation is stopped; the tips views keep
                                // whatever visibility HANGING gave them.
                                if (pullView.mShowTipsViewOnRefreshComplete) {

                                    if (mTipsBackgroundAnimView != null) {
                                        mTipsBackgroundAnimView.clearAnimation();
                                    }
                                }
                                break;
                            case HANGING:
                                if (ArkValue.debuggable()) {
                                    KLog.debug(TAG, "pull hanging");
                                }
                                currentState = state;

                                // The tips and their animated background show only when the parent
                                // asks for tips on refresh complete.
                                if (pullView.mShowTipsViewOnRefreshComplete) {

                                    if (mTipsBackgroundAnimView != null) {
                                        mTipsBackgroundAnimView.setVisibility(View.VISIBLE);
                                        mTipsBackgroundAnimView.clearAnimation();
                                        // Clearing first makes the hanging animation restart from
                                        // its beginning on each HANGING event.
                                        mTipsBackgroundAnimView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.ptr_hanging_ani));

                                    }
                                    if (mTipsView != null) {
                                        mTipsView.setVisibility(VISIBLE);
                                    }
                                }
                                break;
                            // A manual refresh is handled the same way as one started by pulling.
                            case MANUAL_REFRESHING:
                            case REFRESHING:
                                if (ArkValue.debuggable()) {
                                    KLog.debug(TAG, "pull refreshing");
                                }
                                currentState = state;
                                if (mTipsBackgroundAnimView != null) {
                                    mTipsBackgroundAnimView.setVisibility(GONE);
                                    mTipsBackgroundAnimView.clearAnimation();
                                }
                                if (mTipsView != null) {
                                    mTipsView.setVisibility(GONE);
                                }
                                showLoadingAnimation();
                                break;
                            default:
                                break;
                        }
                        if (ArkValue.debuggable()) {
                            KLog.debug(TAG, "current state :" + currentState.name());
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ArkUtils.unregister(this);
        // Drops the pending main-thread callbacks and messages whose token is this view.
        BaseApp.gMainHandler.removeCallbacksAndMessages(this);
    }

    @Override
    public void onPull(float scaleOfLayout) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "[onPull]");
        }
        if (mProgress == null) {
            inflateProgress();
        }
    }


    @Override
    public void pullToRefresh() {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "pullToRefresh");
        }
    }

    @Override
    public void refreshing() {
        // Records REFRESHING so that a later RESET event plays the collapse animation.
        currentState = PullToRefreshBase.State.REFRESHING;
        showLoadingAnimation();
    }

    @Override
    public void releaseToRefresh() {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "releaseToRefresh");
        }
    }

    @Override
    public void reset() {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "reset");
        }
    }

    @Override
    public void setHeight(int height) {
        // The params are null before the view is added to a parent. A layout pass is still
        // requested in that case.
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp != null) {
            lp.height = height;
        }
        requestLayout();
    }

    @Override
    public void setWidth(int width) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp != null) {
            lp.width = width;
        }
        requestLayout();
    }

    @Override
    public void showInvisibleViews() {
        setAllViewVisible(VISIBLE);
    }

    @Override
    public View getView() {
        return this;
    }

    public void setLastUpdatedLabel(CharSequence label) {

    }

    public void setLoadingDrawable(Drawable imageDrawable) {
    }

    public void setPullLabel(CharSequence pullLabel) {
        mLabelText = pullLabel;
    }

    public void setRefreshingLabel(CharSequence refreshingLabel) {

    }

    public void setReleaseLabel(CharSequence releaseLabel) {

    }

    public void setTextTypeface(Typeface tf) {
        // The typeface is applied but the label stays hidden, as it is in initViews and before
        // every animation.
        mLabel.setTypeface(tf);
        mLabel.setVisibility(View.GONE);
    }

    public void initViews(Context context, AttributeSet attrs) {
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // Runs from the constructor, so a subclass's getLabel override is called before that
        // subclass's fields are set.
        mLabelText = getLabel();
        if (getType() == DEFAULT_TYPE) {
            LayoutInflater.from(context).inflate(R.layout.ptr_default_header_layout, this);
        } else {
            LayoutInflater.from(context).inflate(R.layout.ptr_header_layout_v3, this);
        }
        // The pull-animation layout is added after the header layout, and the lookups below search
        // the children from both.
        LayoutInflater.from(context).inflate(R.layout.ptr_pull_animation, this);
        mInnerLayout = (LinearLayout) findViewById(R.id.inner_layout);
        viewStub = (ViewStub) mInnerLayout.findViewById(R.id.pull_animation);
        if (getType() == CHANNEL_PAGE_TYPE) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "[initPullToRefreshLoading] getType == CHANNEL_PAGE_TYPE");
            }
            // Only takes effect because the stub has not been inflated yet.
            viewStub.setLayoutResource(R.layout.ptr_pull_progress_view_gif);
        }


        mLabel = (TextView) mInnerLayout.findViewById(R.id.pull_to_refresh_text);
        mLabel.setVisibility(View.GONE);
        // The inner layout's params are LinearLayout params because it is a child of this
        // LinearLayout.
        LayoutParams lp = (LayoutParams) mInnerLayout.getLayoutParams();
        if (lp != null) {
            lp.gravity = getInnerLayoutLayoutGravity();
            mInnerLayout.setLayoutParams(lp);
        }
    }

    public int getType() {
        return DEFAULT_TYPE;
    }

    public int getInnerLayoutLayoutGravity() {
        return Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
    }

    public CharSequence getLabel() {
        return "\u4e0b\u62c9\u7acb\u5373\u5237\u65b0";
    }


    /**
     * 显示刷新动画
     */
    public void showLoadingAnimation() {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "[showLoadingAni]");
        }
        if (mLabel != null) {
            mLabel.setVisibility(View.GONE);
        }
        if (mProgress == null) {
            inflateProgress();
        }
        // The drawable is set on every call, replacing pull frames or a collapse drawable left
        // from earlier states.
        mProgress.setImageResource(R.drawable.loading_small_anim);
        mProgress.runAnimation();
    }

    /**
     * 显示刷新动画结束动画
     */
    public void showResetAnimation() {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "showreset Ani");
        }
        if (mLabel != null) {
            mLabel.setVisibility(View.GONE);
        }
        if (mProgress == null) {
            inflateProgress();
        }
        // Swaps in the collapse drawable and runs it once the parent leaves REFRESHING or HANGING
        // for RESET.
        mProgress.setImageResource(R.drawable.loading_small_collapse);
        mProgress.runAnimation();
    }

    public void inflateProgress() {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "[inflateProgress]");
        }
        // A ViewStub inflates only once and a second inflate throws, so every caller first checks
        // that mProgress is null.
        viewStub.inflate();
        mProgress = (FrameAnimationView) mInnerLayout.findViewById(R.id.frameView);
        // The tips views are looked up from the inflated layout, and the state listener
        // null-checks them before each use.
        mTipsView = (TextView) mInnerLayout.findViewById(R.id.tips_str);
        mTipsBackgroundAnimView = mInnerLayout.findViewById(R.id.pull_to_refresh_progress);
    }

    public static float computePullProgress(PitayaPullToRefreshBaseLoading loading, int scrollValue) {
        return loading.getPullRatio(scrollValue);
    }

    public final float getPullRatio(int scrollValue) {
        // The sign is dropped so that scrolling in either direction gives the same ratio.
        if (scrollValue < 0) {
            scrollValue = Math.abs(scrollValue);
        }
        // The ratio is not capped: pulling 450px on 300px of content gives 1.5.
        return scrollValue / MathUtils2.max(getContentSize(), 1.0F);
    }

    public void setPullAniProgress(float progress) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "pull progress:" + progress);
        }
        if (mLabel != null) {
            mLabel.setVisibility(View.GONE);
        }
        if (mProgress == null) {
            inflateProgress();
        }

        // 下拉过程中的帧动画资源
        mProgress.setImageResource(2131236357);
        // The ratio and the same frame resource go to the progress view on each scroll event in
        // the pulling state.
        mProgress.setProgress(progress, 2131236357);
    }
}

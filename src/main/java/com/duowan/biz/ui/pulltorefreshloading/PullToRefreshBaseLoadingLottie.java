/*
 * Abstract pull-to-refresh header that drives a Lottie animation through the pull, release,
 * refresh and reset states of an enclosing PullToRefreshBase. Construction inflates the header
 * layout and keeps a ViewStub. The KiwiAnimationView inside that stub is inflated lazily: at once
 * if the main UI is already shown, otherwise on the main-UI-shown event or on first use. On first
 * attach the view walks up to its PullToRefreshBase and registers two listeners: a scroll listener
 * that feeds pull ratios into setPullAniProgress, and a pull-event listener that tracks
 * currentState and switches compositions. Each composition comes from a dynamic stream when the UI
 * module's config allows it, else from a bundled asset.
 */
package com.duowan.biz.ui.pulltorefreshloading;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.ui.IUiBizModule;
import com.duowan.biz.ui.KiwiBaseActivity;
import com.duowan.kiwi.ui.widget.KiwiAnimationView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.dallevex.mtp.utils.DensityUtil;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.InputStream;

import app.core.MathUtils2;
import app.core.PullRefreshView;
import app.core.ServiceCenter2;

/**
 * Subclasses supply the inner layout gravity and the default label; getType chooses between the
 * two header layout variants.
 */
public abstract class PullToRefreshBaseLoadingLottie extends LinearLayout implements PullRefreshView {

    public static String TAG = "PullToRefreshBaseLoading";
    public static final int DEFAULT_RESOURCE_ID = 0;
    public static final int PULL_DOWN_ANIMATION_FRAME_SIZE = 18;
    /**
     * Values returned by getType: 0 selects the default header layout, 1 the channel header layout
     * and the channel progress stub layout.
     */
    public static final int DEFAULT_TYPE =0;
    public static final int CHANNEL_PAGE_TYPE =1;

    public static final String PULL_ICON_FRAME_PREFIX = "icon_pulling_frame_";
    /**
     * Fallback header height in dp, used by getContentSize while the inner layout has not been
     * measured yet.
     */
    public static final int DEFAULT_PROGRESS_HEIGHT_DP = 100;
    public LinearLayout mInnerLayout;
    /**
     * Null until inflateProgress runs; accessors such as getProgress inflate it first when it is
     * still null.
     */
    public KiwiAnimationView mProgress;
    public TextView mTipsView;
    public View mTipsBackgroundAnimView;
    public TextView mLabel;

    public CharSequence mLabelText = null;
    /**
     * Field initializers run after the LinearLayout constructor returns, so getResources is usable
     * here, and they finish before initView is called from this class's constructors.
     */
    public CharSequence mReleaseLabelText = getResources().getText(R.string.pull_to_load_release_label);
    public CharSequence mRefreshingLabelText = getResources().getText(R.string.pull_to_loading);
    public AccelerateInterpolator mInterpolator;
    public SparseArray<Integer> mFrameResSparseArray = new SparseArray<Integer>(PULL_DOWN_ANIMATION_FRAME_SIZE);

    public ViewStub viewStub;
    public PullToRefreshBase pullView;
    /**
     * Updated by refreshing and by the pull-event listener; the header scroll listener only
     * applies progress while this is PULL_TO_REFRESH.
     */
    public PullToRefreshBase.State currentState = PullToRefreshBase.State.RESET;
    public boolean s10 = false;

    /**
     * Set on the first attach, even when no PullToRefreshBase ancestor is found, so the parent
     * listeners are installed at most once across detach and reattach.
     */
    public boolean inited = false;

    public PullToRefreshBaseLoadingLottie(Context context) {
        super(context);
        // initView calls the overridable getType and getLabel, so subclass overrides run before
        // any subclass field initializers and must not depend on them.
        initView(context, null);
    }

    public PullToRefreshBaseLoadingLottie(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public PullToRefreshBaseLoadingLottie(Context context, AttributeSet attrs, int resId) {
        super(context, attrs, resId);
        initView(context, attrs);
    }

    public int getType(){
        return DEFAULT_TYPE;
    }

    /**
     * Only the progress view's visibility changes; it is inflated first so hiding or showing never
     * meets a null view, and visibility is set only when it differs.
     */
    private void setAllViewVisible(int visibility) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "[setAllViewVisible]");
        }

        if (null == mProgress) {
            inflateProgress();
        }
        if(null != mProgress && visibility != mProgress.getVisibility()) {
            mProgress.setVisibility(visibility);
        }
    }

    /**
     * Takes the absolute header offset and divides it by the content size. For example, -150 over
     * a 300 px inner layout gives 0.5, provided MathUtils2.max returns the height.
     */
    public final float calculateProgressRatio(int headerPosition) {
        int height = getContentSize();
        int scrollY = headerPosition;

        if (headerPosition < 0) {
            scrollY = Math.abs(headerPosition);
        }

        // The divisor goes through MathUtils2.max with 1f; getContentSize itself also substitutes
        // a dp fallback when the height is 0.
        float ratio = scrollY / MathUtils2.max(height, 1f);
        return ratio;
    }

    /**
     * A ViewStub can be inflated only once, so callers check that mProgress is null before calling
     * this. The stub's layout resource must already be chosen, which initView does for the channel
     * type.
     */
    public void inflateProgress() {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "[inflateProgress]");
        }

        viewStub.inflate();
        mProgress = mInnerLayout.findViewById(R.id.common_progress);
        mProgress.setSpeed(1.5f);
        mTipsView = mInnerLayout.findViewById(R.id.tv_inner_tips);
        mTipsBackgroundAnimView = mInnerLayout.findViewById(R.id.tv_inner_tips_bg);
    }
    public void initView(Context context, AttributeSet attrs) {
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);

        mLabelText = getLabel();

        // Type 0 inflates the default header layout; any other value inflates the channel layout.
        if(getType() == DEFAULT_TYPE) {
            LayoutInflater.from(context).inflate(R.layout.unite_header_loading_view_lottie, this);
        }else {
            LayoutInflater.from(context).inflate(R.layout.unite_header_loading_view_channel_lottie, this);
        }

        // The tips layout is inflated second, and inner_loading_layout is then looked up across
        // every child inflated into this view.
        LayoutInflater.from(context).inflate(R.layout.inner_tips_view, this);
        mInnerLayout = findViewById(R.id.inner_loading_layout);
        viewStub = mInnerLayout.findViewById(R.id.common_progress_viewstub);

        if(getType() == CHANNEL_PAGE_TYPE) {
            if(ArkValue.debuggable()) {
                KLog.debug(TAG,"[initPullToRefreshLoading] getType == CHANNEL_PAGE_TYPE");
            }
            // This must happen before the stub is inflated, because inflation uses the layout
            // resource set at that moment.
            viewStub.setLayoutResource(R.layout.channel_pulltorefresh_loading);
        }
        // Eager inflation only when the main UI is already shown; otherwise onMainUiSHown or the
        // first access inflates the progress view.
        if (KiwiBaseActivity.sUiShown) {
            inflateProgress();
        }
        mLabel = mInnerLayout.findViewById(R.id.pull_to_refresh_text);
        // No method in this class makes the label visible again; every path that touches it sets
        // it to GONE.
        mLabel.setVisibility(View.GONE);

        mInterpolator = new AccelerateInterpolator();

        // The subclass gravity is applied only if the inner layout already has layout params;
        // otherwise it keeps its inflated gravity.
        LayoutParams lp = (LayoutParams) mInnerLayout.getLayoutParams();

        if (null != lp) {

            lp.gravity = getInnerLayoutLayoutGravity();

            mInnerLayout.setLayoutParams(lp);
        }
    }

    public void setLoadingDrawable(Drawable imageDrawable) {
    }

    public abstract int getInnerLayoutLayoutGravity();

    public abstract CharSequence getLabel();


    /**
     * @see app.core.PullRefreshView#getContentSize()
     */
    @Override
    public int getContentSize() {
        // The height is 0 before the first layout pass, so the 100 dp fallback, converted with
        // DensityUtil.dip2px, gives calculateProgressRatio a usable size before measurement.
        int viewSize = mInnerLayout.getHeight();
        StringBuilder builder = new StringBuilder();
        builder.append("PullToRefreshBaseLoading").append(" call getContentSize :").append(viewSize);
        if(viewSize == 0){
            return DensityUtil.dip2px(BaseApp.gContext, DEFAULT_PROGRESS_HEIGHT_DP);
        }

        return viewSize;
    }

    /**
     * @see app.core.PullRefreshView#getView()
     */
    @Override
    public View getView() {
        return this;
    }

    /**
     * @see app.core.PullRefreshView#hideAllViews()
     */
    @Override
    public void hideAllViews() {
        setAllViewVisible(View.GONE);
    }

    /**
     * Only guarantees that the progress view exists; the pull ratio itself arrives through the
     * header scroll listener registered in onAttachedToWindow.
     */
    @Override
    public void onPull(float scaleOfLayout) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "[onPull]");
        }
        if (null == mProgress) {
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
        // Setting the state here stops the scroll listener from pushing pull progress while the
        // loading animation plays.
        currentState = PullToRefreshBase.State.REFRESHING;
        showLoadingAnimation();
    }

    /**
     * @see app.core.PullRefreshView#releaseToRefresh()
     */
    @Override
    public void releaseToRefresh() {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "releaseToRefresh");
        }
        // Plays the drag composition, which starts only if nothing is already animating.
        showOverPullAnimation();
    }

    /**
     * @see app.core.PullRefreshView#reset()
     */
    @Override
    public void reset() {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "reset");
        }
    }

    /**
     * @see app.core.PullRefreshView#setHeight(int)
     */
    @Override
    public void setHeight(int height) {
        // Mutates the existing layout params in place; with no params yet, the layout is still
        // requested but the height is not stored.
        final ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp != null) {
            lp.height = height;
        }

        requestLayout();
    }

    public void setPullAniProgress(float progress) {
        if(ArkValue.debuggable()) {
            KLog.debug(TAG,"pull progress:" + progress);
        }

        if (null != mLabel) {
            mLabel.setVisibility(View.GONE);
        }

        if (null == mProgress) {
            inflateProgress();
        }

        // The ratio is passed straight to the animation without clamping, so overpulling can give
        // values above 1.
        getProgress().setProgress(progress);
    }

    public void setPullLabel(CharSequence pullLabel) {
        mLabelText = pullLabel;
    }

    public void setRefreshingLabel(CharSequence refreshingLabel) {
        mRefreshingLabelText = refreshingLabel;
    }

    public void setReleaseLabel(CharSequence releaseLabel) {
        mReleaseLabelText = releaseLabel;
    }

    public void setTextTypeface(Typeface tf) {
        mLabel.setTypeface(tf);
        mLabel.setVisibility(View.GONE);
    }

    @Override
    public void setWidth(int width) {
        // Same in-place mutation as setHeight, applied to the width.
        final ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp != null) {
            lp.width = width;
        }

        requestLayout();
    }

    /**
     * @see app.core.PullRefreshView#showInvisibleViews()
     */
    @Override
    public void showInvisibleViews() {
        setAllViewVisible(View.VISIBLE);
    }

    public KiwiAnimationView getProgress(){
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "[getProgress]");
        }

        if (null == mProgress) {
            inflateProgress();
        }

        return mProgress;
    }

    public ViewGroup.LayoutParams getProgressCustomSize() {
        // Mutates and returns the stub's own params object, sized 60 by 80 dp; the cast requires
        // the stub's parent to hand out LinearLayout params.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) viewStub.getLayoutParams();
        lp.width = DensityUtil.dip2px(BaseApp.gContext, 60);
        lp.height = DensityUtil.dip2px(BaseApp.gContext, 80);
        return lp;
    }

    public void showLoadingAnimation() {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "[showLoadingAni]");
        }

        if (null != mLabel) {
            mLabel.setVisibility(View.GONE);
        }

        if (null == mProgress) {
            inflateProgress();
        }

        // The dynamic load stream and its cache key are used only when the UI module's flag is on
        // and a stream is available; otherwise the bundled asset is used. Either way the animation
        // loops.
        if(ServiceCenter2.getService(IUiBizModule.class).isS10DynamicConfigOn()
         && ServiceCenter2.getService(IUiBizModule.class).getLoadInputStream() != null) {
            playLottieStream(ServiceCenter2.getService(IUiBizModule.class).getLoadInputStream(),
                             ServiceCenter2.getService(IUiBizModule.class).getLoadCacheKey(), true);
        }else {
            playLottieAsset("anim/header_refresh_load.json", true);
        }
    }

    public void showOverPullAnimation() {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "[showOverPullingAni]");
        }
        if (null != mLabel) {
            mLabel.setVisibility(View.GONE);
        }

        if (null == mProgress) {
            inflateProgress();
        }
        // playAnimation is requested only when the view is not already animating, so an animation
        // already running, such as the loading loop, is not restarted here.
        if(ServiceCenter2.getService(IUiBizModule.class).isS10DynamicConfigOn()
                && ServiceCenter2.getService(IUiBizModule.class).getDragInputStream() != null) {
            playLottieStream(ServiceCenter2.getService(IUiBizModule.class).getDragInputStream(),
                    ServiceCenter2.getService(IUiBizModule.class).getDragCacheKey(), !getProgress().isAnimating());
        }else {
            playLottieAsset("anim/header_refresh_drag.json", !getProgress().isAnimating());
        }
    }

    //异步加载assets下的lottie json
    public final void playLottieAsset(String asset, boolean play) {
        // The composition loads asynchronously, and the listener applies it to whatever mProgress
        // holds when the result arrives, so the view must be inflated by then. With play false,
        // frames are left to setProgress from the scroll listener.
        LottieListener<LottieComposition> listener = new LottieListener<LottieComposition>() {
            @Override
            public void onResult(LottieComposition result) {
                mProgress.setComposition(result);
                if(play) {
                    mProgress.setRepeatCount(-1);// -1 repeats the animation indefinitely
                    mProgress.playAnimation();
                }
            }
        };
        LottieCompositionFactory.fromAsset(getContext(), asset).addListener(listener);
    }

    /**
     * Behaves like playLottieAsset but parses JSON from the given stream, passing cacheKey to the
     * factory so repeated loads under the same key can reuse a cached composition.
     */
    public final void playLottieStream(InputStream inputStream, String cacheKey, boolean play) {

            LottieListener<LottieComposition> listener = new LottieListener<LottieComposition>() {
                @Override
                public void onResult(LottieComposition result) {
                    mProgress.setComposition(result);
                    if(play) {
                        mProgress.setRepeatCount(-1);// -1 repeats the animation indefinitely
                        mProgress.playAnimation();
                    }

                }
            };
           LottieCompositionFactory.fromJsonInputStream(inputStream , cacheKey).addListener(listener);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // The view registers on every attach and unregisters on detach, so event delivery follows
        // window attachment; the one-time parent setup below is skipped after the first attach.
        ArkUtils.register(this);

        if (inited) {
            return;
        }

        inited = true;

        // find the enclosing PullToRefreshBase to listen to header scrolls and pull events
        ViewParent parent = getParent();
        // Walks the ancestors. If none is a PullToRefreshBase, no listeners are installed, and
        // because inited is already true, none ever will be.
        while (parent != null && !(parent instanceof PullToRefreshBase)) {
            parent = parent.getParent();
        }

        if (parent != null) {
            pullView = (PullToRefreshBase) parent;
            pullView.setOnHeaderScrollListener(new PullToRefreshBase.j() {

                @Override
                public void a(int scrollTop, int headHeight) {
                    // Progress follows the header only while pulling; in other states the callback
                    // does nothing. For example, a second argument of 150 with a 300 px content
                    // size gives progress 0.5.
                    if (currentState == PullToRefreshBase.State.PULL_TO_REFRESH) {
                        float pullPercent = calculateProgressRatio(headHeight);
                        setPullAniProgress(pullPercent);
                    }
                }
            });
            pullView.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener() {

                @Override
                public void onPullEvent(PullToRefreshBase refreshView, PullToRefreshBase.State state,
                        PullToRefreshBase.Mode direction) {

                    new StringBuilder().append("last state :").append(currentState.name());
                    // RELEASE_TO_REFRESH, PULL_TO_REFRESH and both refreshing states hide the tips
                    // views before switching animation. HANGING shows them with a fade-in only
                    // when the parent's mShowTipsViewOnRefreshComplete flag is set.
                    switch (state) {

                        case RESET:

                            if(ArkValue.debuggable()) {
                                KLog.debug(TAG,"pull reset");
                            }
                            currentState = state;
                            // Only the tips background animation is cleared here; visibility stays
                            // as HANGING left it until the next pull state hides it.
                            if(pullView.mShowTipsViewOnRefreshComplete) {
                                if (null != mTipsBackgroundAnimView) {
                                    mTipsBackgroundAnimView.clearAnimation();
                                }
                            }
                            break;
                        case RELEASE_TO_REFRESH:
                            if(ArkValue.debuggable()) {
                                KLog.debug(TAG,"pull release");
                            }
                            currentState = state;
                            if (null != mTipsBackgroundAnimView) {
                                mTipsBackgroundAnimView.setVisibility(GONE);
                                mTipsBackgroundAnimView.clearAnimation();
                            }

                            if (null != mTipsView) {
                                mTipsView.setVisibility(GONE);
                            }
                            showOverPullAnimation();
                            break;
                        case PULL_TO_REFRESH:

                            if(ArkValue.debuggable()) {
                                KLog.debug(TAG,"pull pulling");
                            }
                            currentState = state;
                            if(null != mTipsBackgroundAnimView) {
                                mTipsBackgroundAnimView.setVisibility(GONE);
                                mTipsBackgroundAnimView.clearAnimation();
                            }

                            if (null != mTipsView) {
                                mTipsView.setVisibility(GONE);
                            }

                            // This mirrors the load and drag choice: the pull stream is used when
                            // the flag is on and a stream exists, else the pull asset.
                            if (ServiceCenter2.getService(IUiBizModule.class).isS10DynamicConfigOn()
                                    && ServiceCenter2.getService(IUiBizModule.class).getPullInputStream() != null) {
                                playLottieStream(ServiceCenter2.getService(IUiBizModule.class).getPullInputStream(),
                                        ServiceCenter2.getService(IUiBizModule.class).getPullCacheKey(), false);
                            }else{
                                // Loaded paused, with play false, so setPullAniProgress can scrub
                                // it frame by frame as the header moves.
                                playLottieAsset("anim/header_refresh_pull.json", false);
                            }
                            break;
                        case REFRESHING:
                        // Manual refreshes fall through to the same handling and loading animation
                        // as ordinary refreshes.
                        case MANUAL_REFRESHING:

                            if(ArkValue.debuggable()) {
                                KLog.debug(TAG,"pull refreshing");
                            }
                            currentState = state;
                            if (null != mTipsBackgroundAnimView) {
                                mTipsBackgroundAnimView.setVisibility(GONE);
                                mTipsBackgroundAnimView.clearAnimation();
                            }

                            if (null != mTipsView) {
                                mTipsView.setVisibility(GONE);
                            }
                            showLoadingAnimation();
                            break;
                        case HANGING:

                            if(ArkValue.debuggable()) {
                                KLog.debug(TAG,"pull hanging");
                            }
                            currentState = state;
                            if(pullView.mShowTipsViewOnRefreshComplete) {
                                if (null != mTipsBackgroundAnimView) {
                                    mTipsBackgroundAnimView.setVisibility(VISIBLE);
                                    mTipsBackgroundAnimView.clearAnimation();

                                    mTipsBackgroundAnimView.startAnimation(AnimationUtils.loadAnimation(getContext(),
                                                                                                        R.anim.fade_in));
                                }

                                if (null != mTipsView) {
                                    mTipsView.setVisibility(VISIBLE);

                                }
                            }
                            break;
                        // Any other state leaves currentState unchanged.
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

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        ArkUtils.unregister(this);

        // Clears every main-handler callback or message posted with this view as its token.
        BaseApp.gMainHandler.removeCallbacksAndMessages(this);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMainUiSHown(KiwiBaseActivity.MainUiShownEvent event) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "[onMainUiSHown]");
        }

        if (null == mProgress) {
            inflateProgress();
        }
    }

    public void setLastUpdatedLabel(CharSequence label) {

    }
}

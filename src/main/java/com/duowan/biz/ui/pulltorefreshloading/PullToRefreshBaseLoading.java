/*
 * Header view for a pull-to-refresh list that shows a frame-animated progress indicator. Its
 * frames follow the pull distance, and it then switches to a looping over-pull or loading
 * animation. The constructors inflate one of two header layouts chosen by getType() and leave the
 * progress view inside a ViewStub. That stub is inflated at construction if the main UI is already
 * shown, otherwise on the first pull, animation call, getProgress call or MainUiShownEvent. When
 * attached, the view finds its enclosing PullToRefreshBase and listens to its header scroll and
 * pull-state events, which update currentState, toggle the tips views and start the matching
 * animation.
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

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.ui.FrameAnimationView;
import com.duowan.biz.ui.KiwiBaseActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.State;
import com.dallevex.mtp.utils.DensityUtil;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import app.core.MathUtils2;
import app.core.PullRefreshView;

import static com.duowan.ark.ArkValue.debuggable;

public abstract class PullToRefreshBaseLoading extends LinearLayout implements PullRefreshView {

    public static String TAG = "PullToRefreshBaseLoading";

    public static String getLogTag()
    {
        return TAG;
    }

    public static final int DEFAULT_RESOURCE_ID = 0;
    public static final String PULL_ICON_FRAME_PREFIX = "icon_pulling_frame_";
    public static final int PULL_DOWN_ANIMATION_FRAME_SIZE = 18;
    /**
     * Return values of getType(): DEFAULT_TYPE selects the plain header layout; any other value
     * selects the vertical layout, and CHANNEL_PAGE_TYPE also swaps the stub to the rectangle
     * loading layout.
     */
    public static final int CHANNEL_PAGE_TYPE = 1;
    public static final int DEFAULT_TYPE = 0;
    /**
     * Fallback passed to DensityUtil.dip2px when the inner layout has not been measured yet and
     * reports a height of 0.
     */
    public static final int DEFAULT_PROGRESS_HEIGHT_DP = 100;

    public AccelerateInterpolator mInterpolator;
    public LinearLayout mInnerLayout;
    public TextView mLabel;
    public CharSequence mLabelText = null;
    /**
     * Field initializers run after the LinearLayout constructor, so getResources() is already
     * usable here; the setters below overwrite these defaults.
     */
    public CharSequence mReleaseLabelText = getResources().getText(R.string.pull_to_refresh_release_label);
    public CharSequence mRefreshingLabelText = getResources().getText(R.string.pull_to_refresh_refreshing_label);
    public SparseArray<Integer> mFrameResSparseArray = new SparseArray<Integer>(PULL_DOWN_ANIMATION_FRAME_SIZE);

    public FrameAnimationView mProgress;
    public ViewStub viewStub;
    public View mTipsBackgroundAnimView;
    public TextView mTipsView;
    /**
     * Written by the pull-state listener and by refreshing(); read by the header scroll listener
     * to decide whether scroll offsets drive the pull animation.
     */
    public State currentState = State.RESET;
    public PullToRefreshBase pullView;
    /**
     * Chooses between the normal and alternate drawable sets in every animation method below.
     */
    public boolean useAlternateIcon = false;
    /**
     * Keeps the parent search and listener setup in onAttachedToWindow to the first attach, so
     * reattaching does not install listeners again.
     */
    public boolean inited = false;

    /**
     * Each constructor ends in initView, so getType, getLabel and getInnerLayoutLayoutGravity run
     * before any subclass field initializer; subclass overrides must not depend on their own
     * instance fields.
     */
    public PullToRefreshBaseLoading(Context context) {
        super(context);
        initView(context, null);
    }

    public PullToRefreshBaseLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public PullToRefreshBaseLoading(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    public void setTextTypeface(Typeface tf) {
        // The typeface is applied, but the label is hidden right after, and every animation method
        // hides it again.
        mLabel.setTypeface(tf);

        mLabel.setVisibility(View.GONE);
    }

    @Override
    public void setHeight(int height) {
        // Before the view has layout params (for example before it is added to a parent), the new
        // height is dropped, though a layout pass is still requested.
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (null != lp) {
            lp.height = height;
        }

        requestLayout();
    }

    @Override
    public void setWidth(int width) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (null != lp) {
            lp.width = width;
        }

        requestLayout();
    }

    @Override
    public int getContentSize() {
        int size = 0;
        // Height of the inner layout; it is 0 until the first layout pass, which is why the
        // fallback below exists.
        size = mInnerLayout.getHeight();
        new StringBuilder("PullToRefreshBaseLoading call getContentSize :").append(size);
        if (0 == size) {
            size = DensityUtil.dip2px(BaseApp.gContext, DEFAULT_PROGRESS_HEIGHT_DP);
        }
        return size;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPull(float scaleOfLayout) {
        if (debuggable()) {
            KLog.debug(TAG, "[onPull]");
        }
        // Pulling only guarantees the progress view exists; its frames are advanced by the header
        // scroll listener set up in onAttachedToWindow.
        if (mProgress == null) {
            inflateProgress();
        }
    }

    @Override
    public void pullToRefresh() {
        if (debuggable()) {
            KLog.debug(TAG, "pullToRefresh");
        }
    }

    @Override
    public void releaseToRefresh() {
        if (debuggable()) {
            KLog.debug(TAG, "releaseToRefresh");
        }
        // Unlike refreshing(), this leaves currentState untouched; the state listener sets it when
        // the pull view reports RELEASE_TO_REFRESH.
        showOverPullingAnimation();
    }

    @Override
    public void refreshing() {
        // Setting the state first stops the scroll listener from overwriting the loading animation
        // with pull frames.
        currentState = State.REFRESHING;
        showLoadingAnimation();
    }

    @Override
    public void reset() {
        if (debuggable()) {
            KLog.debug(TAG, "reset");
        }
    }

    public void setLoadingDrawable(Drawable drawable) {
        // Default Implementation does nothing
    }

    /**
     * Set the text for the 'Refreshing' state.
     *
     * @param refreshingLabel - Text for the 'Refreshing' state
     */
    public void setRefreshingLabel(CharSequence refreshingLabel) {
        mRefreshingLabelText = refreshingLabel;
    }

    /**
     * Set the text for the 'Release to Refresh' state.
     *
     * @param releaseLabel - Text for the 'Release to Refresh' state.
     */
    public void setReleaseLabel(CharSequence releaseLabel) {
        mReleaseLabelText = releaseLabel;
    }

    /**
     * Set or reset the last updated text.
     *
     * @param label - Text to display, null to remove.
     */
    public void setLastUpdatedLabel(CharSequence label) {
        // Do nothing by default...
    }

    /**
     * Set the text for when the User is 'Pulling' the view down
     *
     * @param pullLabel - Text to display
     */
    public void setPullLabel(CharSequence pullLabel) {
        mLabelText = pullLabel;
    }

    public void showOverPullingAnimation() {
        if (debuggable()) {
            KLog.debug(TAG, "[showOverPullingAni]");
        }
        if (mLabel != null) {
            mLabel.setVisibility(GONE);
        }

        // mProgress is still null if the stub was never inflated, so it is inflated on demand
        // before the drawable is set.
        if (mProgress == null) {
            inflateProgress();
        }
        mProgress.setImageResource(useAlternateIcon ? R.drawable.ic_pull_refreshing_alternate_again_anim : R.drawable.ic_pull_refreshing_again_anim);
        mProgress.runAnimation();
    }

    public void showLoadingAnimation() {
        if (debuggable()) {
            KLog.debug(TAG, "[showLoadingAni]");
        }
        if (mLabel != null) {
            mLabel.setVisibility(GONE);
        }

        if (mProgress == null) {
            inflateProgress();
        }
        // Same flow as the over-pull animation but with the looping refresh drawables.
        mProgress.setImageResource(useAlternateIcon ? R.drawable.ic_pull_refreshing_alternate_anim : R.drawable.ic_pull_refreshing_anim);
        mProgress.runAnimation();
    }

    private void setAllViewVisible(int visibility) {
        if (debuggable()) {
            KLog.debug(TAG, "[setAllViewVisible]");
        }
        if (mProgress == null) {
            inflateProgress();
        }

        // Only the progress view is toggled, and only when its visibility actually differs from
        // the requested value.
        if (null != mProgress && visibility != mProgress.getVisibility()) {
            mProgress.setVisibility(visibility);
        }
    }

    public ViewGroup.LayoutParams getProgressCustomSize()
    {
        // Mutates and returns the stub's own params as 60 by 80 dp; the cast requires the stub to
        // sit directly in a LinearLayout.
        ViewGroup.LayoutParams params = viewStub.getLayoutParams();
        ((LayoutParams)params).width = DensityUtil.dip2px(BaseApp.gContext, 60);
        ((LayoutParams)params).height = DensityUtil.dip2px(BaseApp.gContext, 80);
        return params;
    }

    public int getType()
    {
        return DEFAULT_TYPE;
    }

    public void initView(Context context, AttributeSet attrs) {
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);


        mLabelText = getLabel();

        if(getType() == DEFAULT_TYPE)
        {
            // The header layout must be inflated into this view before the lookups below, which
            // expect fl_inner, progressVS and pull_to_refresh_text in it.
            LayoutInflater.from(context).inflate(R.layout.pull_to_refresh_header_laralayout,  this);
        }
        else
        {
            LayoutInflater.from(context).inflate(R.layout.pull_to_refresh_header_laralayout_vertical,  this);
        }

        mInnerLayout = (LinearLayout) findViewById(R.id.fl_inner);
        viewStub = (ViewStub) mInnerLayout.findViewById(R.id.progressVS);
        // The stub's layout resource has to be replaced before inflateProgress runs, because a
        // ViewStub uses the resource it holds at inflation time.
        if(getType() == CHANNEL_PAGE_TYPE)
        {
            if (debuggable()) {
                KLog.debug(TAG, "[initPullToRefreshLoading] getType == CHANNEL_PAGE_TYPE");
            }
            viewStub.setLayoutResource(R.layout.fullscreen_loading_layout_rectangle);
        }

        // The progress view is inflated lazily until the main UI has been shown
        if(KiwiBaseActivity.sUiShown){
            inflateProgress();
        }

        // The label is found after the possible stub inflation and is hidden from the start; no
        // method shown here makes it visible again.
        mLabel = (TextView) mInnerLayout.findViewById(R.id.pull_to_refresh_text);
        mLabel.setVisibility(View.GONE);

        // Setup Interpolators
        mInterpolator = new AccelerateInterpolator();

        // The cast assumes fl_inner's parent is a LinearLayout; gravity comes from the subclass
        // and is re-applied so the change takes effect.
        LinearLayout.LayoutParams lp = (LayoutParams) mInnerLayout.getLayoutParams();
        if (null != lp) {
            lp.gravity = getInnerLayoutLayoutGravity();

            // Set Gravity for Inner View
            mInnerLayout.setLayoutParams(lp);
        }
    }

    public abstract int getInnerLayoutLayoutGravity();

    public abstract CharSequence getLabel();

    /**
     * A ViewStub can be inflated only once and leaves its parent afterwards, so every caller
     * except initView checks mProgress for null first; initView runs while mProgress is still
     * null.
     */
    public void inflateProgress() {
        if (debuggable()) {
            KLog.debug(TAG, "[inflateProgress]");
        }
        viewStub.inflate();
        mProgress = (FrameAnimationView) mInnerLayout.findViewById(R.id.pull_to_refresh_progress);
        mTipsView = (TextView)mInnerLayout.findViewById(R.id.tv_tips);
        mTipsBackgroundAnimView = mInnerLayout.findViewById(R.id.iv_tips_bg);
    }

    @Override
    public void hideAllViews() {
        setAllViewVisible(View.GONE);
    }

    @Override
    public void showInvisibleViews() {
        setAllViewVisible(View.VISIBLE);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Registration happens on every attach, outside the inited guard, so it pairs with the
        // unregister in onDetachedFromWindow.
        ArkUtils.register(this);

        if (inited)
            return;
        inited = true;

        ViewParent parent = this.getParent();

        // Find the enclosing PullToRefreshBase, if any
        while (null != parent) {
            if (parent instanceof PullToRefreshBase) {
                break;
            } else {
                parent = parent.getParent();
            }
        }

        if (null != parent) {
            pullView = (PullToRefreshBase) parent;
            pullView.setOnHeaderScrollListener(new PullToRefreshBase.j() {

                @Override
                public void a(int l, int t) {
                    // Scroll offsets drive the frames only while pulling; in the release,
                    // refreshing and hanging states the looping animations run instead.
                    if (currentState == State.PULL_TO_REFRESH) {
                        float fraction = computePullProgress(PullToRefreshBaseLoading.this, t);
                        setPullAniProgress(fraction);
                    }
                }
            });

            pullView.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener() {

                @Override
                public void onPullEvent(PullToRefreshBase refreshView, State state, Mode direction) {
                    getLogTag();
                    new StringBuilder( "last state :").append(currentState.name());
                    // States not listed here leave currentState as it was; MANUAL_REFRESHING is
                    // handled exactly like REFRESHING.
                    switch (state) {
                        case RESET:
                            if (debuggable()) {
                                KLog.debug(getLogTag(), "pull reset");
                            }
                            currentState = state;

                            // RESET stops the tips background animation only when the pull view
                            // shows tips after completion, and leaves both tips views' visibility
                            // unchanged.
                            if (pullView.mShowTipsViewOnRefreshComplete && null != mTipsBackgroundAnimView) {
                                mTipsBackgroundAnimView.clearAnimation();
                            }
                            break;

                        case REFRESHING:
                        case MANUAL_REFRESHING:
                            if (debuggable()) {
                                KLog.debug(getLogTag(), "pull refreshing");
                            }
                            currentState = state;
                            if (null != mTipsBackgroundAnimView) {
                                mTipsBackgroundAnimView.setVisibility(View.GONE);
                                mTipsBackgroundAnimView.clearAnimation();
                            }
                            if (null != mTipsView) {
                                mTipsView.setVisibility(View.GONE);
                            }
                            showLoadingAnimation();
                            break;

                        case HANGING:
                            if (debuggable()) {
                                KLog.debug(getLogTag(), "pull hanging");
                            }
                            currentState = state;
                            // HANGING is the only state that shows the tips, fading in the
                            // background each time, and only if the pull view's flag asks for it.
                            if (pullView.mShowTipsViewOnRefreshComplete) {
                                if (null != mTipsBackgroundAnimView) {
                                    mTipsBackgroundAnimView.setVisibility(View.VISIBLE);
                                    mTipsBackgroundAnimView.clearAnimation();
                                    mTipsBackgroundAnimView.startAnimation(AnimationUtils.loadAnimation(getContext(),
                                            R.anim.fade_in_no_arg));
                                }
                                if (null != mTipsView) {
                                    mTipsView.setVisibility(View.VISIBLE);
                                }
                            }
                            break;

                        case RELEASE_TO_REFRESH:
                            if (debuggable()) {
                                KLog.debug(getLogTag(), "pull release");
                            }
                            currentState = state;
                            if (null != mTipsBackgroundAnimView) {
                                mTipsBackgroundAnimView.setVisibility(View.GONE);
                                mTipsBackgroundAnimView.clearAnimation();
                            }
                            if (null != mTipsView) {
                                mTipsView.setVisibility(View.GONE);
                            }
                            showOverPullingAnimation();
                            break;

                        case PULL_TO_REFRESH:
                            if (debuggable()) {
                                KLog.debug(getLogTag(), "pull pulling");
                            }
                            // Pulling just hides the tips; the pull frames come from the header
                            // scroll listener, which checks this state.
                            currentState = state;
                            if (null != mTipsBackgroundAnimView) {
                                mTipsBackgroundAnimView.setVisibility(View.GONE);
                                mTipsBackgroundAnimView.clearAnimation();
                            }
                            if (null != mTipsView) {
                                mTipsView.setVisibility(View.GONE);
                            }
                            break;
                    }

                    if (debuggable()) {
                        KLog.debug(getLogTag(), "current state :" + currentState.name());
                    }
                }
            });

        }

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ArkUtils.unregister(this);
        // Removes every main-handler message and callback posted with this view as the token.
        BaseApp.gMainHandler.removeCallbacksAndMessages(this);
    }

    public final float getPullRatio(int scrollY) {
        // The header is pulled with a negative offset, so the sign is dropped: -150 and 150 give
        // the same ratio.
        if (scrollY < 0) {
            scrollY = Math.abs(scrollY);
        }

        // The divisor is a float, so the int offset is divided in floating point and fractional
        // progress survives instead of truncating to 0.
        return scrollY / MathUtils2.b(getContentSize(), 1f);
    }

    public static float computePullProgress(PullToRefreshBaseLoading loadingView, int scrollY) {
        // Static entry point used by the scroll listener; it only forwards to getPullRatio on the
        // given view.
        float ret = 0.f;

        ret = loadingView.getPullRatio(scrollY);

        return ret;
    }

    public void setPullAniProgress(float fraction) {
        if (debuggable()) {
            KLog.debug(TAG, "pull progress:" + fraction);
        }

        if (mLabel != null) {
            mLabel.setVisibility(GONE);
        }

        if (mProgress == null) {
            inflateProgress();
        }
        // The pulling drawable is set and then passed again with the fraction, so
        // FrameAnimationView picks the frame for that fraction from the same resource.
        mProgress.setImageResource(useAlternateIcon ? R.drawable.ic_pull_pulling_alternate_anim : R.drawable.ic_pull_pulling_anim);
        mProgress.setProgress(fraction, useAlternateIcon ? R.drawable.ic_pull_pulling_alternate_anim : R.drawable.ic_pull_pulling_anim);
    }

    public FrameAnimationView getProgress() {
        if (debuggable()) {
            KLog.debug(TAG, "[getProgress]");
        }
        // Inflates on first access so callers always get the view, even before the main UI has
        // been shown.
        if (mProgress == null) {
            inflateProgress();
        }
        return mProgress;
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMainUiSHown(KiwiBaseActivity.MainUiShownEvent event){
        if (debuggable()) {
            KLog.debug(TAG, "[onMainUiSHown]");
        }
        if (mProgress == null) {
            inflateProgress();
        }
    }

}

/*
 * Lets a vertical LinearLayout slide its content over a space view, with scrollY running from 0 up
 * to the space view's height. A SliderTouchView feeds drags, flings and releases: drags are
 * clamped into that range, flings run through FlingRunner on posted frames, and both end in
 * settleScroll, which snaps to the nearer end. Every scrollTo goes through the override, which
 * resizes the RN container and tells the OnSliderChangeListener when the at-space-height state
 * flips. Landscape hides the touch view, and orientation changes scroll back to 0.
 */
package com.duowan.kiwi.matchcommunity.impl.view.slider;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.matchcommunity.api.IMatchCommunityUI;
import com.duowan.kiwi.matchcommunity.impl.R;

import androidx.annotation.Nullable;
import app.core.MatchCommunityReport;

public class MatchCommunityUpDownContainer extends LinearLayout {
    private static final String TAG = "MatchCommunityUpDownContainer";
    private SliderTouchView mTouchView;
    private SpaceView mSpaceView;
    private View mRNContainer;

    private OnSliderChangeListener mSliderChangeListener;

    private FlingRunner mFling;
    /**
     * Null until the first scrollTo with a listener set, so that call only records the state;
     * later calls notify only when it changes.
     */
    private Boolean mTop = null;

    public MatchCommunityUpDownContainer(Context context) {
        this(context, null);
    }

    public MatchCommunityUpDownContainer(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MatchCommunityUpDownContainer(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mFling = new FlingRunner(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        mSpaceView = findViewById(R.id.match_community_space_view);
        mRNContainer = findViewById(R.id.match_community_rn_root_react_container);

        SliderTouchView touchView = findViewById(R.id.match_community_touch_view);

        setupTouchListener(touchView);

        mTouchView = touchView;
        // The touch view is hidden in landscape, so no slide gestures arrive there.
        mTouchView.setVisibility(isLandscape() ? GONE : VISIBLE);
        bindSpaceViewListener();
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        KLog.info(TAG, "Configuration changed: " + newConfig.orientation);
        if (mTouchView != null) {
            mTouchView.setVisibility(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE ? GONE : VISIBLE);
        }
        // resetPanelPosition scrolls to 0 after the layout switches orientation.
        resetPanelPosition();
    }

    /**
     * Falls back to the application context's configuration when this view has no context.
     */
    private boolean isLandscape() {
        Context context = getContext();
        if (context == null) {
            return BaseApp.gContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        }
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (changed) {
            // Reapplies the last height mode with force, because the parent's measured height may
            // have changed.
            setContainerHeight(mLastMatchParent, true);
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        // isDrag is true for any scrollY above 0, so the RN container gets the parent's measured
        // height while scrolled and MATCH_PARENT at 0. Example with a space height of 400: y=400
        // makes isTop true, y=200 makes it false, and a space height of 0 always makes it true.
        boolean isDrag = y > 0;
        setContainerHeight(isDrag, false);
        if (mSliderChangeListener != null) {
            int spaceHeight = getSpaceHeight();
            boolean isTop = (spaceHeight == 0) || (spaceHeight > 0 && y == spaceHeight);

            if (mTop != null && mTop != isTop) {
                mSliderChangeListener.onSliderPositionChanged(this, isTop);
            }
            mTop = isTop;
        }
        super.scrollTo(x, y);
    }

    private void bindSpaceViewListener() {
        if (mSpaceView == null) {
            KLog.error(TAG, "mSpaceView is null");
            return;
        }

        mSpaceView.setOnSpaceViewLayoutChangedListener(MatchCommunityUpDownContainer.this::onSpaceLayoutChanged);
    }

    /**
     * When the space view reports a layout change, this forces the height mode that matches the
     * current scroll.
     */
    private void onSpaceLayoutChanged(boolean visible) {
        if (visible) {
            setContainerHeight(canSlide() && getScrollY() > 0, true);
        }
    }

    private void setupTouchListener(SliderTouchView touchView) {
        if (touchView == null) {
            KLog.error(TAG, "touchView is null");
            return;
        }
        touchView.setOnSliderTouchViewListener(new SliderTouchView.OnSliderTouchViewListener() {
            @Override
            public void onFling2(float velocityY) {
                mFling.stopFling();
                if (canSlide()) {
                    mFling.fling(getScrollY(), (int) velocityY, getSpaceHeight());
                }
            }

            @Override
            public void onTouchMove(View view, int dx, int dy) {
                // Only moves that are mostly vertical scroll the panel.
                if (canSlide() && Math.abs(dy) > Math.abs(dx)) {
                    onDragScroll(dy);
                }
            }

            @Override
            public void onTouchRelease(View view, int downX, int downY, int x, int y) {
                // When slidable and no fling is running, the release snaps. Otherwise, with
                // scrollY ≤ 0 and scrollY plus the y argument ≤ 0, the release is reported to the
                // listener as a tap, skipped in landscape.
                if (canSlide() && mFling.isFlingFinished()) {
                    settleScroll();
                } else {
                    int currY = getScrollY();
                    if ((currY <= 0) && ((currY + y) <= 0)) { // 不可上下滑动，但是还是要能响应点击事件
                        notifySliderChanged(view);
                    }
                }
            }
        });
    }

    private void notifySliderChanged(View view) {
        if (isLandscape()) {
            return;
        }

        if (mSliderChangeListener != null) {
            mSliderChangeListener.onSliderReleased(view);
        }
    }

    private boolean mLastMatchParent = false;

    /**
     * Unless forced, returns early when the mode is unchanged. The mode is recorded even when the
     * RN container is missing. True sets a fixed pixel height from the parent's measurement; false
     * sets MATCH_PARENT.
     */
    private void setContainerHeight(boolean matchParent, boolean force) {
        if (!force && mLastMatchParent == matchParent) {
            return;
        }
        mLastMatchParent = matchParent;
        if (mRNContainer == null) {
            KLog.debug(TAG, "[setContainerHeightIfNeed] mRNContainer is null");
            return;
        }
        ViewGroup.LayoutParams layoutParams = mRNContainer.getLayoutParams();
        layoutParams.height = matchParent ? ((ViewGroup) getParent()).getMeasuredHeight() : ViewGroup.LayoutParams.MATCH_PARENT;
        mRNContainer.setLayoutParams(layoutParams);
    }

    public void setStartModeValue(int value) {
        if (value == IMatchCommunityUI.StartMode.HOME_PAGE.getValue()) {

        } else if (value == IMatchCommunityUI.StartMode.CHANNEL_PAGE.getValue()) {

        }

    }

    public void resetPanelPosition() {
        scrollToTop();
    }

    public void setOnSliderChangeListener(OnSliderChangeListener listener) {
        mSliderChangeListener = listener;
    }

    public interface OnSliderChangeListener {
        void onSliderReleased(View view);
        void onSliderPositionChanged(View view, boolean top);
    }

    /**
     * Example with a space height of 400: scrollY 150 (< 200) goes to 0; scrollY 250 goes to 400
     * and reports the upslide; exactly 200 goes to 0.
     */
    private void settleScroll() {
        int contentHeight = getSpaceHeight();
        int currY = getScrollY();
        if (currY < contentHeight / 2f) { // 靠近顶部
            scrollToTop();
        } else if (currY > contentHeight / 2f) { // 靠近底部
            scrollToBottom();
            MatchCommunityReport.report("usr/click/post-list-upslide/community");
        } else { // 中间回到顶部
            scrollToTop();
        }
    }

    /**
     * Example with a space height of 400: scrollY 380 plus dy 30 gives 410, which clamps to 400;
     * scrollY 10 plus dy -20 gives -10, which clamps to 0.
     */
    private void onDragScroll(int dy) {
        float originalY = getScrollY() + dy;
        if (originalY <= 0) {
            scrollToTop();
        } else if (originalY >= getSpaceHeight()) {
            scrollToBottom();
        } else {
            scrollBy(0, dy);
        }
    }

    private void scrollToBottom() {
        scrollTo(0, getSpaceHeight());
    }

    private void scrollToTop() {
        scrollTo(0, 0);
    }

    /**
     * Requires vertical orientation and a laid-out space view whose height differs from the
     * current scrollY.
     */
    private boolean canSlide() {
        View spaceView = findViewById(R.id.match_community_space_view);
        return getOrientation() == VERTICAL && spaceView != null && spaceView.getHeight() > 0 && spaceView.getHeight() != getScrollY();
    }

    /**
     * Returns 0 when the layout is horizontal or the space view is absent, which keeps every
     * scroll target at 0.
     */
    private int getSpaceHeight() {
        View spaceView = findViewById(R.id.match_community_space_view);
        return getOrientation() == VERTICAL && spaceView != null ? spaceView.getHeight() : 0;
    }

    /**
     * fling, 有监听型的scroller
     */
    class FlingRunner implements Runnable {
        private Scroller scroller;

        private int startY;

        private int spaceHeight;

        FlingRunner(Context context) {
            scroller = new Scroller(context, new AccelerateDecelerateInterpolator(), false);
        }

        /**
         * With a space height of 0, this logs and returns without starting the scroller. The
         * fling's Y is bounded to 0..maxY.
         */
        void fling(int currY, int yVelocity, int maxY) {
            startY = currY;

            View spaceView = findViewById(R.id.match_community_space_view);
            spaceHeight = spaceView == null ? 0 : spaceView.getHeight();
            if (spaceHeight == 0) {
                KLog.info(TAG, "");
                return;
            }

            if (!scroller.isFinished()) {
                scroller.abortAnimation();
            }
            scroller.fling(0, currY, 0, yVelocity, 0, 0, 0, maxY);
            post(this);
        }

        @Override
        public void run() {
            boolean more = scroller.computeScrollOffset();
            if (!more) {
                // When the scroller has no more frames, this snaps to the nearer end.
                settleScroll();
                return;
            }

            int newY = scroller.getCurrY();
            int diff = startY - newY;
            boolean stop = false;
            if (diff != 0) {
                // Clamps at either end and stops, so the view never scrolls past 0 or the space
                // height.
                if (getScrollY() + diff >= spaceHeight) {
                    scrollTo(0, spaceHeight);
                    stop = true;
                }
                if (getScrollY() + diff <= 0) {
                    scrollTo(0, 0);
                    stop = true;
                }
                // A scroller that finishes in the middle also stops the loop and snaps.
                if (!stop && !scroller.isFinished()) {
                    scrollBy(0, diff);
                } else {
                    stop = true;
                }
                // Moving startY forward makes the next diff cover only a single frame.
                startY = newY;
            }
            if (!stop) {
                post(this);
            } else {
                settleScroll();
            }
        }

        void stopFling() {
            if (!scroller.isFinished()) {
                scroller.abortAnimation();
            }
        }

        boolean isFlingFinished() {
            return scroller.isFinished();
        }
    }

}

/*
 * Composite player panel that holds a top title-bar node and a bottom leaf node, forwards
 * show/hide animation callbacks and drag progress to them, and drives an auto-hide timer and
 * fullscreen system UI. After onViewCreated, initSystemUi builds the ISystemUI helper.
 * initViewState then wires two linked view states and starts the visible state with a 3000 ms hide
 * timer. Touch, orientation and activity pause/resume events restart that timer or switch between
 * landscape fullscreen and portrait layout. The system UI is toggled only in landscape and only
 * when a helper exists.
 */
package com.duowan.kiwi.node;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.MotionEvent;
import android.view.View;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.util.systemui.IOption;
import com.duowan.biz.util.systemui.ISystemUI;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayer;
import com.duowan.kiwi.viewstate.IStateChangeListener;
import com.duowan.kiwi.viewstate.IViewState;

import app.core.AbsViewState;
import app.core.HideAnimationState;
import app.core.IdleViewState;
import app.core.RomUtils2;
import app.core.ServiceCenter2;
import app.core.ShowAnimationController;
import app.core.SystemUiUtil;
import app.core.TitleBarNode;

public class AdjustablePanelNode<T extends TitleBarNode, B extends BottomLeafNode> extends CompositeNode implements IStateChangeListener, IProgressDragListener {

    public static final String TAG = "AdjustablePanelNode";

    /**
     * Walks the ContextWrapper chain to the first Activity. If the view is null or the chain holds
     * no Activity, it logs an error and falls back to the currently active activity.
     */
    public static Activity getActivityFromView(View view) {
        if (null != view) {
            Context context = view.getContext();
            while (context instanceof ContextWrapper) {
                if (context instanceof Activity) {
                    return (Activity) context;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
        }
        KLog.error(TAG, "getActivityFromView failed!");
        return ArkValue.getCurrentActiveActivity();
    }

    public B mCurrentBottomNode;
    public T mCurrentTopNode;
    public IViewState mCurrentViewState;
    public boolean mEnableSystemUi = true;
    public ISystemUI mSystemUI;
    public AbsViewState mVisibleState;
    public AbsViewState mHideState;
    /**
     * Milliseconds before mChangeToHideRunnable runs after it is scheduled or rescheduled.
     */
    public static final int CHANGE_VIEW_VISIBILITY_DELAY = 3000;
    /**
     * Set on pause and cleared on the next resume, so the resume work runs only after a real
     * pause.
     */
    public boolean mActivityPaused;

    /**
     * Posted on the main thread by initCurrentState and onTouchEvent. Each post is preceded by a
     * removal, so at most one is pending.
     */
    public Runnable mChangeToHideRunnable = new Runnable() {
        @Override
        public void run() {
            changeToHideState();
        }
    };

    /**
     * Does nothing until both the container and the system UI helper exist, so it is a no-op when
     * system UI was disabled.
     */
    private void setFitsSystemWindows(boolean isFullscreen) {
        if (null != mContainer && null != mSystemUI) {
            mContainer.setFitsSystemWindows(isFullscreen);
            mSystemUI.setFullScreen(isFullscreen);
        }
    }

    @Override
    public void attachLeafNodes() {
        // The current nodes are assigned only for non-null leaves, so the forwarding callbacks
        // below skip a missing side.
        if (null != mTopLeafNode) {
            addMediaNode(mTopLeafNode);
            mCurrentTopNode = mTopLeafNode;
        }

        if (null != mBottomLeafNode) {
            addMediaNode(mBottomLeafNode);
            mCurrentBottomNode = mBottomLeafNode;
        }
    }

    /**
     * Calls show() only when the current state is a HideAnimationState and leaves any other state
     * as it is. The landscape system UI is hidden either way.
     */
    public void changeToHideState() {
        if (mCurrentViewState instanceof HideAnimationState) {
            mCurrentViewState.show();
        }

        if (null != mSystemUI && isLandscape()) {
            mSystemUI.toggleSystemUiVisible(false, true);
        }
    }

    public void changeToVisibleState() {
        if (mCurrentViewState instanceof ShowAnimationController) {
            mCurrentViewState.show();
        }

        if (null != mSystemUI && isLandscape()) {
            mSystemUI.toggleSystemUiVisible(true, true);
        }
    }

    public void disableSystemUi() {
        // Only takes effect if called before onViewCreated, since initSystemUi checks the flag
        // once.
        mEnableSystemUi = false;
    }

    public B getBottomMediaNode() {
        return mCurrentBottomNode;
    }

    public void hideTrickSpeedTipView() {
    }

    public boolean canBrightVolume() {
        return true;
    }

    public void initCurrentState() {
        // Resets to mVisibleState and restarts the 3000 ms countdown. Removing the runnable first
        // stops an earlier post from firing early.
        setViewState(mVisibleState);
        BaseApp.removeRunOnMainThread(mChangeToHideRunnable);
        BaseApp.runOnMainThreadDelayed(mChangeToHideRunnable, CHANGE_VIEW_VISIBILITY_DELAY);
    }

    public void initStartStatus() {
        initCurrentState();
        onStartShowAnimation();
    }

    public void initSystemUi() {
        if (mEnableSystemUi) {
            // Assumes the container's context is an Activity; the cast fails otherwise.
            mSystemUI = SystemUiUtil.getSystemUI((Activity) mContainer.getContext());
            // Cutout support is read once here from dynamic config. It is true if either key is
            // set, and the option below captures it.
            final boolean hasCutout = ServiceCenter2.getService(IDynamicConfigModule.class)
                    .getBoolean("hyadr_support_all_phone_cutout", false)
                || ServiceCenter2.getService(IDynamicConfigModule.class)
                    .getBoolean("hyadr_support_this_phone_cutout", false);

            mSystemUI.setOption(new IOption() {
                @Override
                public boolean hasNoStatusBar() {
                    return RomUtils2.isMagicWindow(getContext());
                }

                @Override
                public boolean isSupportCutout() {
                    return hasCutout;
                }

                @Override
                public boolean isPortraitImmerse() {
                    return false;
                }

                @Override
                public boolean isPortraitImmerseCompletely() {
                    return false;
                }
            });
        }
    }

    public void initViewState() {
        // The two states point at each other as their pending state and share one IdleViewState as
        // their current state. The panel then starts in mVisibleState with the show animation.
        mVisibleState = new HideAnimationState(this);
        mHideState = new ShowAnimationController(this);
        IdleViewState mIdleViewState = new IdleViewState(this);
        mVisibleState.setCurrentState(mIdleViewState);
        mVisibleState.setPendingState(mHideState);
        mHideState.setCurrentState(mIdleViewState);
        mHideState.setPendingState(mVisibleState);
        initStartStatus();
    }

    @Override
    public void onActivityPause() {
        super.onActivityPause();
        mActivityPaused = true;
    }

    @Override
    public void onActivityResume() {
        super.onActivityResume();
        // After a pause, landscape goes back through the hide path, while portrait only resets the
        // window fitting and padding.
        if (mActivityPaused) {
            KLog.info(TAG, "onActivity has paused");
            if (isLandscape()) {
                changeToHideState();
            } else {
                turnPortraitSystemUi();
            }
            mActivityPaused = false;
        }
    }

    @Override
    public void onEndHideAnimation() {
        if (null != mCurrentBottomNode) {
            mCurrentBottomNode.onEndHideAnimation();
        }

        if (null != mCurrentTopNode) {
            mCurrentTopNode.onEndHideAnimation();
        }
    }

    @Override
    public void onEndShowAnimation() {
        if (null != mCurrentBottomNode) {
            mCurrentBottomNode.onEndShowAnimation();
        }

        if (null != mCurrentTopNode) {
            mCurrentTopNode.onEndShowAnimation();
        }
    }

    @Override
    public void onOrientationChanged(boolean isLandscape) {
        // Hides the current state before switching, so mCurrentViewState must already be set by
        // initViewState.
        mCurrentViewState.hide();
        // Landscape with a system UI helper goes fullscreen and restarts the timer. Every other
        // case, including landscape without a helper, takes the portrait branch.
        if (null != mSystemUI && isLandscape) {
            turnLandscapeSystemUi();
            mSystemUI.toggleSystemUiVisible(true, true);
            initCurrentState();
        } else {
            turnPortraitSystemUi();
            // The start status is reapplied only when the panel is not idle.
            if (!(mCurrentViewState instanceof IdleViewState)) {
                initStartStatus();
            }
        }
    }

    @Override
    public void onRunningHideAnimation(float curVal) {
        if (null != mCurrentBottomNode) {
            mCurrentBottomNode.onRunningHideAnimation(curVal);
        }

        if (null != mCurrentTopNode) {
            mCurrentTopNode.onRunningHideAnimation(curVal);
        }
    }

    @Override
    public void onRunningShowAnimation(float curVal) {
        if (null != mCurrentBottomNode) {
            mCurrentBottomNode.onRunningShowAnimation(curVal);
        }

        if (null != mCurrentTopNode) {
            mCurrentTopNode.onRunningShowAnimation(curVal);
        }
    }

    /**
     * Returns false in both paths; a non-idle state also gets show().
     */
    public boolean onSingleTop() {
        if (mCurrentViewState instanceof IdleViewState) {
            return false;
        }
        mCurrentViewState.show();
        return false;
    }

    @Override
    public void onStartHideAnimation() {
        // Hides the system UI before the leaves start animating, whereas onStartShowAnimation
        // shows it only after them.
        if (null != mSystemUI && isLandscape()) {
            mSystemUI.toggleSystemUiVisible(false, true);
        }

        if (null != mCurrentBottomNode) {
            mCurrentBottomNode.onStartHideAnimation();
        }

        if (null != mCurrentTopNode) {
            mCurrentTopNode.onStartHideAnimation();
        }
    }

    @Override
    public void onStartShowAnimation() {
        if (null != mCurrentBottomNode) {
            mCurrentBottomNode.onStartShowAnimation();
        }

        if (null != mCurrentTopNode) {
            mCurrentTopNode.onStartShowAnimation();
        }

        if (null != mSystemUI && isLandscape()) {
            mSystemUI.toggleSystemUiVisible(true, false);
        }
    }

    @Override
    public void onTouchEvent(MotionEvent event) {
        // 按下时取消自动隐藏，抬起或取消后重新计时
        switch (event.getAction()) {
            // Between down and up no auto-hide is pending, so a held touch keeps the panel state.
            // Moves and other actions leave the timer untouched.
            case MotionEvent.ACTION_DOWN:
                BaseApp.removeRunOnMainThread(mChangeToHideRunnable);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                BaseApp.removeRunOnMainThread(mChangeToHideRunnable);
                BaseApp.runOnMainThreadDelayed(mChangeToHideRunnable, CHANGE_VIEW_VISIBILITY_DELAY);
                break;
            default:
                break;
        }
    }

    @Override
    public void onViewCreated(View containerView) {
        super.onViewCreated(containerView);
        initSystemUi();
        initViewState();
    }

    @Override
    public void setMediaPlayer(IVideoPlayer mediaPlayer) {
        super.setMediaPlayer(mediaPlayer);
    }

    public void setTopLeafNode(T topLeafNode) {
        mTopLeafNode = topLeafNode;
    }

    @Override
    public void setViewState(IViewState viewState) {
        // Identity comparison, so passing the current state again is a no-op.
        if (mCurrentViewState != viewState) {
            mCurrentViewState = viewState;
        }
    }

    public void showTrickSpeedTipView() {
    }

    public void turnLandscapeSystemUi() {
        setFitsSystemWindows(true);
    }

    public void turnPortraitSystemUi() {
        setFitsSystemWindows(false);
        // Padding is cleared even without a system UI helper, so mContainer must be non-null here.
        mContainer.setPadding(0, 0, 0, 0);
    }

    public void updateProgressByDrag(long targetPosition, long duration) {
        // Drag progress goes only to the bottom node.
        if (null != mCurrentBottomNode) {
            mCurrentBottomNode.updateProgressByDrag(targetPosition, duration);
        }
    }

    public B mBottomLeafNode;
    public T mTopLeafNode;

    public AdjustablePanelNode(B bottomLeafNode, T topLeafNode) {
        mBottomLeafNode = bottomLeafNode;
        mTopLeafNode = topLeafNode;
    }

    /**
     * Leaves both leaf nodes null, so attachLeafNodes adds nothing unless the fields or
     * setTopLeafNode fill them first.
     */
    public AdjustablePanelNode() {
    }

}

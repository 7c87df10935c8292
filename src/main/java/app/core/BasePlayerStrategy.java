/*
 * Keeps the context and container that a player strategy draws into, and lets one strategy take
 * them over from another. createVideoView stores the pair, while destroyVideoView and release
 * clear it. linkStrategy and linkStrategyWithFallback copy the pair from another strategy, release
 * that strategy, then call createVideoView here only when both values are present. resizePlayer
 * changes the height and top margin of whatever view a subclass returns from getVideoView.
 * Subclasses supply prepare and releasePlayer.
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.hyplayer.api.event.ICaptureCallback;
import com.duowan.kiwi.hyplayer.api.strategy.IPlayerStrategy;

public abstract class BasePlayerStrategy implements IPlayerStrategy {
    public Context context;
    public ViewGroup videoLayout;
    public BasePlayerStrategy linkedStrategy;

    public boolean hasLinkedStrategy() {
        return linkedStrategy != null;
    }

    @Override
    public void captureFrame(ICaptureCallback callback) {
        // A null callback is only passed to ArkUtils.crashIfDebug; the base method does nothing
        // else with the callback.
        if(callback == null) {
            ArkUtils.crashIfDebug("LintAutoFix", new IllegalArgumentException("captureFrame must assign a ICaptureCallback"));
        }
    }

    @Override
    public void createVideoView(Context context, ViewGroup container) {
        this.context = context;
        this.videoLayout = container;
    }

    @Override
    public void destroyVideoView(ViewGroup container) {
        context = null;
        videoLayout = null;
    }

    public void linkStrategy(BasePlayerStrategy strategy) {
        // The pair must be read before strategy.release(), because release sets that strategy's
        // context and videoLayout to null.
        context = strategy.context;
        videoLayout = strategy.videoLayout;
        strategy.release();
        // If either value is missing, the view is not created and the log says which one is null,
        // but the copied nulls stay in the fields.
        if (this.context != null && videoLayout != null) {
            createVideoView(this.context, videoLayout);
        } else {
            if (this.context == null) {
                KLog.info("PlayerStrategy", "linkStrategy mContext==null");
            }
            if (videoLayout == null) {
                KLog.info("PlayerStrategy", "linkStrategy mVideoLayout==null");
            }
        }
        // The link is recorded even when no view was created, so hasLinkedStrategy returns true
        // either way.
        linkedStrategy = strategy;
    }

    public void linkStrategyWithFallback(BasePlayerStrategy strategy, Context context, ViewGroup container) {
        this.context = strategy.context;
        videoLayout = strategy.videoLayout;
        strategy.release();

        // Fall back to the given view holders when the linked strategy had none
        if (this.context == null || videoLayout == null) {
            this.context = context;
            videoLayout = container;
        }

        if (this.context != null && videoLayout != null) {
            createVideoView(this.context, videoLayout);
        } else {
            if (this.context == null) {
                KLog.info("PlayerStrategy", "linkStrategy mContext==null");
            }
            if (videoLayout == null) {
                KLog.info("PlayerStrategy", "linkStrategy mVideoLayout==null");
            }
        }
        linkedStrategy = strategy;
    }


    @Override
    public void onVideoViewCreated() {

    }

    /**
     * Clearing linkedStrategy here makes hasLinkedStrategy return false afterwards.
     */
    @Override
    public void release() {
        context = null;
        videoLayout = null;
        linkedStrategy = null;
    }

    @Override
    public void resizePlayer(int newHeight, int topMargin) {
        try {
            KLog.info("PlayerStrategy", "resizePlayerContainer height=%d, topMargin=%d", newHeight, topMargin);
            // A height of zero is ignored, so the view is never collapsed here. Negative values
            // such as MATCH_PARENT still go through.
            if (newHeight == 0) {
                return;
            }

            View videoView = getVideoView();
            if (videoView == null) {
                return;
            }

            // If the params are not MarginLayoutParams, the cast throws ClassCastException, which
            // the catch below logs.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) videoView.getLayoutParams();
            if (layoutParams == null) {
                return;
            }

            // setLayoutParams is called only when a value actually changes, so an unchanged size
            // does not trigger a new layout pass.
            if (layoutParams.height != newHeight || layoutParams.topMargin != topMargin) {
                layoutParams.height = newHeight;
                layoutParams.topMargin = topMargin;
                videoView.setLayoutParams(layoutParams);
            }
        } catch (Exception e) {
            KLog.error("PlayerStrategy", "resizePlayer error ", e);
        }
    }

    /**
     * The base class returns null, so resizePlayer does nothing unless a subclass overrides this
     * method.
     */
    public View getVideoView() {
        return null;
    }

    public abstract void prepare();

    public abstract void releasePlayer();
}

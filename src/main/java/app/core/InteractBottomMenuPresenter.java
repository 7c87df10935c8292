/*
 * Keeps an interactive bottom menu in step with a shared player state store. onInitialize
 * registers this presenter as six kinds of listener on the store and on its subscribe and rate
 * managers, and onRelease removes the same six. initialize pushes a full snapshot of title, play
 * state, rate, subscription, live push, author, like and progress into the menu. After that, each
 * callback either reads the store again or forwards its arguments to the matching menu update, and
 * togglePlayPause drives the inherited controller.
 */
package app.core;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayer;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayerConstance;
import com.duowan.kiwi.videoview.video.contract.IInteractBottomMenu;
import com.duowan.kiwi.videoview.video.helper.PlayerStateStore;
import com.duowan.kiwi.videoview.video.helper.VideoSourceRateManager;
import com.duowan.kiwi.videoview.video.helper.VideoSubscribeManager;

public class InteractBottomMenuPresenter extends BasePlayerComponent implements IVideoPlayer.IPlayStateChangeListener,
        IVideoPlayer.IVideoProgressChangeListener,
        IVideoPlayer.IVideoCacheTimeChangeListener,
        VideoSubscribeManager.OnSubscribeChangeListener,
        VideoSourceRateManager.SourceRateChangeListener,
        PlayerStateStore.OnLikeChangeListener {


    public IInteractBottomMenu mInteractMenu;

    /**
     * The menu is kept for the presenter's lifetime, and no method checks it for null.
     */
    public InteractBottomMenuPresenter(IInteractBottomMenu menu) {
        this.mInteractMenu = menu;
    }


    @Override
    public void onInitialize() {
        if (stateStore != null) {
            stateStore.getSubscribeManager().addOnSubscribeChangeListener(this);
            stateStore.getRateManager().addRateChangeListener(this);
            stateStore.addPlayStateChangeListener(this);
            stateStore.addProgressChangeListener(this);
            stateStore.addCacheTimeChangeListener(this);
            stateStore.addLikeChangeListener(this);
        }
    }

    @Override
    public void initialize() {
        // The base initialization runs before the menu is filled from stateStore.
        super.initialize();
        if (stateStore != null) {
            if (ArkValue.debuggable())
                KLog.debug("InteractBottomMenuPresenter", "onInitData  playerStatus[%s]", stateStore.getPlayerStatus());
            mInteractMenu.updateVideoTitle(stateStore.getVideoTitle());
            mInteractMenu.updatePlayView(stateStore.isPlayerPlaying());
            mInteractMenu.updateRateView(stateStore.getCurrentRateTag());
            mInteractMenu.updateSubscribe(stateStore.getSubscribeManager().isSubscribed());
            mInteractMenu.updateLivePush(stateStore.getSubscribeManager().isLivePushOpen());
            mInteractMenu.updateAuthorInfo();
            mInteractMenu.onLikeStateChange(stateStore.isLiked(),
                    stateStore.getLikeCount());
            KLog.info("InteractBottomMenuPresenter",
                    "current Position = %s duration = %s",
                    stateStore.getCurrentPosition(),
                    getDuration());
            // The progress and cache bars both start from the current position against
            // getDuration, so they show the right place before the first callback arrives. The
            // progress bar is skipped while canUpdateProgress is false.
            updateProgress(stateStore.getCurrentPosition(), getDuration());
            updateCacheTime(stateStore.getCurrentPosition(), getDuration());
        }
    }

    /**
     * Prefers the player's duration but treats 0 and -1 as unknown, falling back to the duration
     * from the video data. For example, when stateStore.getDuration() is -1, this returns
     * getDurationFromData(). Returns 0 when there is no store.
     */
    public final long getDuration() {
        if (stateStore == null) {
            return 0;
        }
        if (stateStore.getDuration() != 0 && stateStore.getDuration() != -1) {
            return stateStore.getDuration();
        }
        return stateStore.getDurationFromData();
    }

    @Override
    public void onRelease() {
        if (stateStore != null) {
            // Removes exactly the listeners added in onInitialize, so the store keeps no reference
            // to a released presenter.
            stateStore.getSubscribeManager().removeOnSubscribeChangeListener(this);
            stateStore.getRateManager().removeRateChangeListener(this);
            stateStore.removePlayStateChangeListener(this);
            stateStore.removeProgressChangeListener(this);
            stateStore.removeCacheTimeChangeListener(this);
            stateStore.removeLikeChangeListener(this);
        }
    }

    @Override
    public void onSubscribeChange(boolean isSubscribed) {
        // Reads the subscribe state from the store instead of using the argument, then refreshes
        // the author info. Like the other callbacks, it does not check stateStore for null.
        mInteractMenu.updateSubscribe(stateStore.getSubscribeManager().isSubscribed());
        mInteractMenu.updateAuthorInfo();
    }

    @Override
    public void onSourceRateChanged() {
        mInteractMenu.updateRateView(stateStore.getCurrentRateTag());
    }

    @Override
    public void onLivePushChange(boolean isLivePushOpen) {
        // Same pattern as onSubscribeChange, applied to the live push state.
        mInteractMenu.updateLivePush(stateStore.getSubscribeManager().isLivePushOpen());
        mInteractMenu.updateAuthorInfo();
    }

    public void togglePlayPause() {
        if (null == stateStore) {
            KLog.info("InteractBottomMenuPresenter", "onClickPauseOrPlay PlayStateStore is null");
            return;
        }

        // The action depends on the store's current state: a call while playing pauses, and a call
        // in any other state resumes.
        if (stateStore.isPlayerPlaying()) {
            controller.pause(false);
        } else {
            controller.resume();
        }
    }


    @Override
    public void notifyPlayStateChange(IVideoPlayerConstance.PlayerStatus playerStatus, int type) {
        // Ignores the status and type passed in and reads again whether the player is playing.
        mInteractMenu.updatePlayView(stateStore.isPlayerPlaying());
    }

    @Override
    public void onCacheTimeChange(long currentPos, long bufferPos, long durationPos) {
        // The buffer position is not used; the cache bar gets only the current position and the
        // duration.
        updateCacheTime(currentPos, durationPos);
    }

    public final void updateCacheTime(long currentPos, long durationPos) {
        if (ArkValue.debuggable()) {
            KLog.debug("InteractBottomMenuPresenter", "updateCacheTimeByPlay currentPos =" + currentPos + " total=" + durationPos);
        }
        mInteractMenu.updateCacheProgress(currentPos, durationPos);
    }

    @Override
    public void onLikeStateChange(boolean isLiked, int likeCount) {
        mInteractMenu.onLikeStateChange(isLiked, likeCount);
    }

    public final void updateProgress(long currentPos, long durationPos) {
        if (mInteractMenu.canUpdateProgress()) {
            if (ArkValue.debuggable()) {
                KLog.debug("InteractBottomMenuPresenter", "updateProgressByPlay currentPos =" + currentPos + " total=" + durationPos);
            }
            mInteractMenu.updatePlayProgress(currentPos, durationPos);
        }
    }

    @Override
    public void onProgressChange(long currentPos, long bufferPos, double speed) {
        // Each progress tick goes through updateProgress and so obeys canUpdateProgress, while the
        // speed tick is updated every time.
        updateProgress(currentPos, bufferPos);
        mInteractMenu.updateSpeedTick(currentPos, bufferPos, speed);
    }
}

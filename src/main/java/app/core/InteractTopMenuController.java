/*
 * Bridges the player state store to an interactive top menu view. On initialize it pushes the
 * current title, rate, subscription, live-push, like and author state into the menu. Later changes
 * arrive through four listener interfaces and are forwarded to the menu. onInitialize registers
 * this object with the subscribe manager, the rate manager and the store's like and progress
 * lists, and onRelease removes the same four, so the two must be paired to avoid stale callbacks.
 * The store is the inherited stateStore field; when it is null, nothing is pushed or registered.
 */
package app.core;

import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayer;
import com.duowan.kiwi.videoview.video.contract.IInteractTopMenu;
import com.duowan.kiwi.videoview.video.helper.PlayerStateStore;
import com.duowan.kiwi.videoview.video.helper.VideoSourceRateManager;
import com.duowan.kiwi.videoview.video.helper.VideoSubscribeManager;

public class InteractTopMenuController extends BasePlayerComponent implements
        VideoSubscribeManager.OnSubscribeChangeListener, VideoSourceRateManager.SourceRateChangeListener,
        IVideoPlayer.IVideoProgressChangeListener, PlayerStateStore.OnLikeChangeListener{

    /**
     * The view every callback writes to; it is set once in the constructor.
     */
    public IInteractTopMenu menu;

    public InteractTopMenuController(IInteractTopMenu menu){
        this.menu = menu;
    }
    @Override
    public void onSourceRateChanged() {
        menu.updateRateView(stateStore.getCurrentRateTag());
    }

    @Override
    public void onLivePushChange(boolean isOpen) {
        // Reads the current flag from the subscribe manager rather than using isOpen, then
        // refreshes the author info alongside it.
        menu.updateLivePush(stateStore.getSubscribeManager().isLivePushOpen());
        menu.updateAuthorInfo();
    }

    @Override
    public void initialize() {
        // The superclass runs first, so its setup is done before the menu is filled from the
        // store.
        super.initialize();
        if(stateStore != null){
            menu.updateVideoTitle(stateStore.getVideoTitle());
            menu.updateRateView(stateStore.getCurrentRateTag());
            menu.updateSubscribe(stateStore.getSubscribeManager().isSubscribed());
            menu.updateLivePush(stateStore.getSubscribeManager().isLivePushOpen());
            // Like state and count are pushed together, matching the shape of the
            // onLikeStateChange callback.
            menu.onLikeStateChange(stateStore.isLiked(), stateStore.getLikeCount());
            menu.updateAuthorInfo();
        }
    }

    @Override
    public void onInitialize() {
        if(stateStore != null){
            // Each registration here has a matching removal in onRelease; adding a listener in one
            // without the other leaves this controller attached after release.
            stateStore.getSubscribeManager().addOnSubscribeChangeListener(this);
            stateStore.getRateManager().addRateChangeListener(this);
            stateStore.addLikeChangeListener(this);
            stateStore.addProgressChangeListener(this);
        }
    }

    @Override
    public void onRelease() {
        if(stateStore != null){
            stateStore.getSubscribeManager().removeOnSubscribeChangeListener(this);
            stateStore.getRateManager().removeRateChangeListener(this);
            stateStore.removeLikeChangeListener(this);
            stateStore.removeProgressChangeListener(this);
        }
    }

    @Override
    public void onLikeStateChange(boolean isLiked, int likeCount) {
        menu.onLikeStateChange(isLiked, likeCount);
    }

    @Override
    public void onProgressChange(long position, long duration, double percentProgress) {
        menu.updateProgressChange(position,duration,percentProgress);
    }

    @Override
    public void onSubscribeChange(boolean isSubscribed) {
        // Like onLivePushChange, this re-reads the state from the subscribe manager instead of
        // trusting the argument, and also refreshes the author info.
        menu.updateSubscribe(stateStore.getSubscribeManager().isSubscribed());
        menu.updateAuthorInfo();
    }
}

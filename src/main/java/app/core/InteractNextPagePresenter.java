/*
 * Relays player actions from an interactive next-page view to the inherited controller, and pushes
 * subscribe and live-push changes back to the view. It registers itself as a subscribe listener in
 * onInitialize and unregisters in onRelease, so the two hooks belong together on the same
 * stateStore.
 */
package app.core;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.videoview.video.contract.IInteractNextPageView;
import com.duowan.kiwi.videoview.video.helper.PlayerStateStore;
import com.duowan.kiwi.videoview.video.helper.VideoSubscribeManager;

public class InteractNextPagePresenter extends BasePlayerComponent implements VideoSubscribeManager.OnSubscribeChangeListener {

    public static final String TAG = "ryxq.pn3";
    public IInteractNextPageView view;

    public InteractNextPagePresenter(IInteractNextPageView view) {
        this.view = view;
    }

    /**
     * With this constructor, view stays null and both update callbacks do nothing.
     */
    public InteractNextPagePresenter() {
    }

    @Override
    public void onLivePushChange(boolean livePushing) {
        if (view != null) {
            view.updateLivePush(livePushing);
            view.updateAuthorInfo();
        }
    }

    @Override
    public void onInitialize() {
        PlayerStateStore stateStore = this.stateStore;
        if (stateStore != null) {
            stateStore.getSubscribeManager().addOnSubscribeChangeListener(this);
        }
    }

    @Override
    public void onRelease() {
        PlayerStateStore stateStore = this.stateStore;
        if (stateStore != null) {
            stateStore.getSubscribeManager().removeOnSubscribeChangeListener(this);
        }
    }

    public void playNextVideo() {
        // Without a controller, the call is only logged and dropped.
        if (controller == null) {
            KLog.info(TAG, "playNextVideo playActionCreator is null");
            return;
        }
        if (ArkValue.debuggable()) KLog.debug(TAG, "playNextVideo");
        controller.playNext();
    }

    public void replay() {
        if (controller == null) {
            KLog.info(TAG, "replay playActionCreator is null");
            return;
        }
        controller.replay();
    }

    @Override
    public void onSubscribeChange(boolean isSubscribe) {
        // Author info is refreshed after every subscribe change, just as after a live-push change.
        if (view != null) {
            view.updateSubscribe(isSubscribe);
            view.updateAuthorInfo();
        }
    }
}

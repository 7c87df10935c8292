/*
 * Abstract leaf node that reports prompt status changes to an optional listener. show notifies the
 * listener before the node is displayed. Play state changes are forwarded to a no-op hook that
 * subclasses can override, except for two error codes that are ignored. On activity destroy the
 * listener is released.
 */
package app.core;

import com.duowan.kiwi.node.IPromptStatusChangeListener;
import com.duowan.kiwi.node.LeafNode;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayerConstance;

public abstract class PromptLeafNode extends LeafNode {
    public IPromptStatusChangeListener mStatusChangeListener;

    public PromptLeafNode(IPromptStatusChangeListener listener) {
        this.mStatusChangeListener = listener;
    }

    /**
     * Only passes this node to the listener; any hiding of other nodes happens in the listener.
     */
    public void hideAllStatusNode() {
        IPromptStatusChangeListener listener = this.mStatusChangeListener;
        if (listener != null) {
            listener.onPromptStatusChanged(this);
        }
    }

    public void updatePromptByPlayStatus(IVideoPlayerConstance.PlayerStatus status) {
    }

    public void notifyPlayStateChange(IVideoPlayerConstance.PlayerStatus status, int errorCode) {
        // Error codes 14 and 17 skip the update entirely; every other code, including 0, reaches
        // updatePromptByPlayStatus.
        switch (errorCode) {
            case 14:
            case 17:
                return;
            default:
                updatePromptByPlayStatus(status);
                return;
        }
    }

    public void onActivityDestroy() {
        super.onActivityDestroy();
        // Clearing the listener makes later show or hideAllStatusNode calls skip the notification
        // instead of reaching a destroyed screen.
        this.mStatusChangeListener = null;
    }

    public void show() {
        // The listener is notified first, so other prompts can react before this node becomes
        // visible.
        hideAllStatusNode();
        super.show();
    }
}

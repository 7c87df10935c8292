/*
 * Player overlay that offers replay. It shows itself when playback completes on a non-looping
 * player or when a player is created in the completed state, and hides while playback is preparing
 * or playing. Showing also tells the adjustable panel node to hide. A tap on the replay text is
 * first offered to the play-controller action handler; only if that does not return true does the
 * node hide itself and replay.
 */
package app.core;

import android.view.View;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.node.AdjustablePanelNode;
import com.duowan.kiwi.node.IPromptStatusChangeListener;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayer;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayerConstance;
import com.duowan.kiwi.videoplayer.util.IPlayControllerAction;

public class ReplayPromptNode extends PromptLeafNode implements View.OnClickListener {
    public static final String TAG = ReplayPromptNode.class.getSimpleName();
    /**
     * Found lazily on the first show and then cached. If no such node exists it stays null and the
     * lookup is retried on the next show.
     */
    public AdjustablePanelNode panelNode;

    public ReplayPromptNode(IPromptStatusChangeListener promptStatusChangeListener){
        super(promptStatusChangeListener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.player_replay_prompt_node;
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        view.findViewById(R.id.prompt_replay_tv).setOnClickListener(this);
    }

    @Override
    public void show() {
        super.show();
        hideSystemUiVisible();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.prompt_replay_tv){
            // A true result from handleAction skips the default hide and replay, and a null
            // handler always takes the default path.
            if (mIPlayControllerAction != null
                    && mIPlayControllerAction.handleAction(IPlayControllerAction.Action.ACTION_REPLAY, null)){
                KLog.info(TAG,"replay be intercept");
            }else {
                hide();
                replay();
            }
        }
    }

    @Override
    public void updatePromptByPlayStatus(IVideoPlayerConstance.PlayerStatus playerStatus) {
        // Statuses not listed in the switch leave visibility unchanged.
        switch (playerStatus) {
            case COMPLETED:
                // A completion of a looping player does not bring up the
                // prompt.
                if(null != mIVideoPlayer && !mIVideoPlayer.isLooping()) {
                    show();
                }
                break;
            case PREPARING:
            case PREPARED:
            case PLAY:
                hide();
                break;
        }
    }

    @Override
    public void onPlayerCreated() {
        super.onPlayerCreated();
        // Sets visibility for the new player right away instead of waiting for a status change.
        if (isCompletedState()){
            show();
        }else {
            hide();
        }
    }

    public void hideSystemUiVisible() {
        if (panelNode == null) {
            panelNode = findMediaNodeByName(AdjustablePanelNode.class);
        }
        if (panelNode != null) {
            panelNode.changeToHideState();
        }
    }
}

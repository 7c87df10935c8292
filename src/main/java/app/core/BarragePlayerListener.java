/*
 * Keeps the barrage service in step with a video player: it receives play-state and progress
 * events from a PlayerStateStore and turns them into play, pause, reset and position updates on
 * the IVideoBarrage service. It fetches that service from ServiceCenter2 on every call.
 * Construction pushes the store's video info to the service once. Events arrive only after
 * registerListeners, and unregisterListeners stops them.
 */
package app.core;

import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayer;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayerConstance;
import com.duowan.kiwi.videoview.barrage.IVideoBarrage;
import com.duowan.kiwi.videoview.barrage.IVideoBarrageModel;
import com.duowan.kiwi.videoview.video.helper.PlayerStateStore;

public class BarragePlayerListener
        implements IVideoPlayer.IPlayStateChangeListener,
        IVideoPlayer.IVideoProgressChangeListener
{


    public PlayerStateStore playerStateStore;

    /**
     * The store must be non-null here, because syncVideoInfo reads from it straight away, unlike
     * the null-guarded register and unregister methods.
     */
    public BarragePlayerListener(PlayerStateStore playerStateStore) {
        this.playerStateStore = playerStateStore;
        syncVideoInfo();
    }

    public final void syncVideoInfo() {
        ServiceCenter2.getService(IVideoBarrage.class).updateBarrageVideoInfo(playerStateStore.getVideoInfo());
    }

    public void registerListeners() {
        if(null != playerStateStore) {
            playerStateStore.addPlayStateChangeListener(this);
            playerStateStore.addVideoProgressChangeListener(this);
        }
    }

    public void unregisterListeners() {
        if(null != playerStateStore) {
            playerStateStore.removePlayStateChangeListener(this);
            playerStateStore.removeVideoProgressChangeListener(this);
        }
    }

    public void pauseBarrage() {
        ServiceCenter2.getService(IVideoBarrage.class).pause();
    }

    /**
     * After the service reports reset content (for example after a COMPLETED or IDLE state
     * triggered resetBarrage), video info is pushed again before play so playback resumes with
     * current info.
     */
    public void playBarrage() {
        if(ServiceCenter2.getService(IVideoBarrage.class).hasResetContent()) {
            if(null != playerStateStore) {
                syncVideoInfo();
            }
        }
        ServiceCenter2.getService(IVideoBarrage.class).play();
    }

    public void resetBarrage() {
        ServiceCenter2.getService(IVideoBarrage.class).reset();
    }

    public void getBarrageEditViewContent(IVideoBarrageModel.VideoBarrageCallBack<String> callBack) {
        ServiceCenter2.getService(IVideoBarrage.class).getBarrageEditViewContent(callBack);
    }

    @Override
    public void notifyPlayStateChange(IVideoPlayerConstance.PlayerStatus status, int errorCode) {
        // COMPLETED, IDLE and ERROR_IDLE reset the barrage, PLAY plays it, and PAUSE plus both
        // buffering states pause it; any other status is ignored.
        switch (status) {
            case COMPLETED:
                resetBarrage();
                break;
            case PLAY:
                playBarrage();
                break;
            case PAUSE:
            case BUFFERING_PLAY:
            case BUFFERING_PAUSE:
                pauseBarrage();
                break;
            case IDLE:
            case ERROR_IDLE:
                resetBarrage();
                break;
            default:
                break;
        }
    }

    @Override
    public void onProgressChange(long position, long time, double f) {
        ServiceCenter2.getService(IVideoBarrage.class).updateVideoPositionAndDuration(position, time);
    }

    public void sendVideoMessage(IVideoBarrageModel.VideoBarrageMessage msg, IVideoBarrageModel.VideoBarrageCallBack<IVideoBarrageModel.SendResponse> callBack) {
        ServiceCenter2.getService(IVideoBarrage.class).sendVideoMessage(msg, callBack);
    }
}

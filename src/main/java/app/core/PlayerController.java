/*
 * Wraps a video player and an optional play-action listener, both set through setters and possibly
 * null. Each player command first checks that a player is set and forwards the command to it. For
 * pause, play, replay and seek, it then reports the matching action to the listener. Resume, mute,
 * speed and source changes are forwarded without a report, and playNext and singleTap only notify
 * the listener.
 */
package app.core;

import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayer;
import com.duowan.kiwi.videoview.barrage.IVideoBarrage;
import com.duowan.kiwi.videoview.video.contract.IPlayControllerAction;

public class PlayerController {
    public IVideoPlayer player;
    public IPlayControllerAction playAction;

    public void onAttach() {

    }

    public void onDetach() {

    }

    public IVideoPlayer getPlayer() {
        return player;
    }

    public boolean isPlaying() {
        return player == null ? false : player.isPlaying();
    }

    public void playNext() {
        if (playAction != null) {
            playAction.notifyPlayActionChange(IPlayControllerAction.Action.ACTION_NEED_PLAY_NEXT);
        }
    }

    public void singleTap() {
        if (playAction != null) {
            playAction.notifyPlayActionChange(IPlayControllerAction.Action.ACTION_SINGLE_TAB);
        }
    }

    /**
     * With no player nothing happens, not even a notification.
     */
    public void pause(boolean isConfigChanged) {
        if (player == null) return;
        player.pause(isConfigChanged);
        if (playAction != null) {
            playAction.notifyPlayActionChange(IPlayControllerAction.Action.ACTION_PAUSE);
        }
    }

    public void play() {
        if (player == null) return;
        player.play();
        if (playAction != null) {
            playAction.notifyPlayActionChange(IPlayControllerAction.Action.ACTION_PLAY);
        }
    }

    /**
     * Replay only clears the player state before notifying; it does not call play itself.
     */
    public void replay() {
        if (player == null) return;
        player.clearState();
        if (playAction != null) {
            playAction.notifyPlayActionChange(IPlayControllerAction.Action.ACTION_REPLAY);
        }
    }

    public void resume() {
        if (player == null) return;
        player.resume();
    }

    public void seek2(long target) {
        if (player == null) return;
        player.seekTo(target);
        // The barrage service, looked up by its interface, is moved to the same position before
        // the listener hears of the seek.
        IVideoBarrage barrageService = ServiceCenter2.getService(IVideoBarrage.class);
        barrageService.seek(target);
        if (playAction != null) {
            playAction.notifyPlayActionChange(IPlayControllerAction.Action.ACTION_SEEK);
        }
    }

    public void setPlayAction(IPlayControllerAction action) {
        this.playAction = action;
    }

    public void setPlayer(IVideoPlayer player) {
        this.player = player;
    }

    public void setMuted(boolean muted) {
        if (player == null) return;
        player.mute(muted);
    }

    public void setTrickPlaySpeed(double trickPlaySpeed) {
        if (player != null) {
            player.setTrickPlaySpeed(trickPlaySpeed);
        }
    }

    /**
     * Switches the player to a new source URL and start position in one call.
     */
    public void seekToTag(String url, long seekTo) {
        if (player == null) return;
        player.updateSourceUrl(url, seekTo);
    }
}

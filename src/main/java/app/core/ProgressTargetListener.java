/*
 * Calls a target listener once for each target position that playback progress reaches. It
 * consumes a working copy of the targets, which is refilled whenever the player reports PREPARED
 * or COMPLETED. Equality and hashing depend only on the wrapped listener, so two instances around
 * the same listener match in collections.
 */
package app.core;

import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayer;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayerConstance;

public class ProgressTargetListener implements IVideoPlayer.IVideoProgressChangeListener,
        IVideoPlayer.IPlayStateChangeListener {

    public final int[] targets;
    public final IVideoPlayer.IVideoTargetProgressChangeListener targetListener;
    public int[] remainingTargets;

    public ProgressTargetListener(int[] targets, IVideoPlayer.IVideoTargetProgressChangeListener targetListener) {
        this.targets = targets;
        this.targetListener = targetListener;
        // Working on a copy leaves the caller's array intact for later resets.
        resetTargets();
    }

    public ProgressTargetListener(IVideoPlayer.IVideoTargetProgressChangeListener targetListener) {
        // Without targets, remainingTargets stays null and every progress event returns early.
        this.targets = null;
        this.targetListener = targetListener;
    }

    public final void resetTargets() {
        if (targets != null) {
            remainingTargets = new int[targets.length];
            System.arraycopy(targets, 0, remainingTargets, 0, targets.length);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o instanceof ProgressTargetListener) {
            ProgressTargetListener that = (ProgressTargetListener) o;
            // An instance with a null listener equals no other instance, only itself.
            if (targetListener != null && targetListener.equals(that.targetListener)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        if (targetListener == null) {
            return -1;
        }
        return targetListener.hashCode();
    }

    @Override
    public void notifyPlayStateChange(IVideoPlayerConstance.PlayerStatus playerStatus, int errorCode) {
        if (playerStatus == IVideoPlayerConstance.PlayerStatus.PREPARED
                || playerStatus == IVideoPlayerConstance.PlayerStatus.COMPLETED) {
            resetTargets();
        }
    }

    @Override
    public void onProgressChange(long cur, long total, double percent) {
        int[] remainingTargets = this.remainingTargets;
        IVideoPlayer.IVideoTargetProgressChangeListener targetListener = this.targetListener;
        if (remainingTargets == null || targetListener == null) {
            return;
        }
        for (int i = 0; i < remainingTargets.length; i++) {
            long target = ArrayUtils2.getInt(remainingTargets, i, Integer.MAX_VALUE);
            // Every passed target fires on the same tick: with targets 5000 and 10000 and cur
            // jumping to 12000, both fire together.
            if (cur >= target) {
                targetListener.onTargetPositionAttach(target, cur, total, percent);
                // Marking with Integer.MAX_VALUE keeps a fired target from passing the check again
                // before the next reset.
                ArrayUtils2.setInt(remainingTargets, i, Integer.MAX_VALUE);
            }
        }
    }
}

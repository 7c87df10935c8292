/*
 * Relays video player callbacks: once registered on the inherited player, it receives progress
 * changes and target-position hits and passes each to the listener set for it, dropping the event
 * when that listener is null. setTargetProgress must run before register for its positions to
 * reach the player, and unRegister detaches both routes after the superclass unregisters.
 */
package app.core;

import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayer;

public class VideoProgressForwarder extends ContainerViewNode implements IVideoPlayer.IVideoProgressChangeListener, IVideoPlayer.IVideoTargetProgressChangeListener {
    private int[] targetPositions;
    private IVideoPlayer.IVideoTargetProgressChangeListener targetListener;
    private IVideoPlayer.IVideoProgressChangeListener progressListener;

    /**
     * Stores the positions and listener only; a later register passes them to the player.
     */
    public void setTargetProgress(int[] targetPositions, IVideoPlayer.IVideoTargetProgressChangeListener listener) {
        this.targetPositions = targetPositions;
        this.targetListener = listener;
    }

    @Override
    public void onProgressChange(long progress, long cached, double percentage) {
        if (null != progressListener) {
            progressListener.onProgressChange(progress, cached, percentage);
        }
    }

    @Override
    public void onTargetPositionAttach(long targetPosition, long current, long cached, double percentage) {
        if (null != targetListener) {
            targetListener.onTargetPositionAttach(targetPosition, current, cached, percentage);
        }
    }

    /**
     * May be set or replaced at any time, since each progress event reads the field afresh.
     */
    public void setProgressListener(IVideoPlayer.IVideoProgressChangeListener progressListener) {
        this.progressListener = progressListener;
    }

    @Override
    public void register() {
        super.register();
        if (null != mIVideoPlayer) {
            mIVideoPlayer.setOnProgressChangeListener(this);
            // Without positions, register asks the player for no target callbacks.
            if (null != targetPositions) {
                mIVideoPlayer.setTargetPositions(targetPositions, this);
            }
        }
    }

    @Override
    public void unRegister() {
        super.unRegister();
        // Despite its name, setOnTargetProgressChangeListener removes the target-progress wrapper
        // registered for this forwarder, and no target positions are passed to the player here.
        if (null != mIVideoPlayer) {
            mIVideoPlayer.removeOnProgressChangeListener(this);
            mIVideoPlayer.setOnTargetProgressChangeListener(this);
        }
    }
}

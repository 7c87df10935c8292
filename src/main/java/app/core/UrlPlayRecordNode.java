/*
 * On activity destroy, either stores the current player's position for its source URL in
 * PlayProgressRecorder or removes that URL's stored position, depending on how far playback has
 * got.
 */
package app.core;

import android.view.View;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;

import org.jetbrains.annotations.NotNull;

public class UrlPlayRecordNode extends ContainerViewNode {

    @Override
    public void onViewCreated(@NotNull View root) {
        super.onViewCreated(root);
    }

    @Override
    public void onActivityDestroy() {
        super.onActivityDestroy();
        if (ArkValue.debuggable()) {
            KLog.debug("UrlPlayRecordNode", "onActivityDestroy");
        }
        recordPlayProgress();
    }

    public final void recordPlayProgress() {
        if (mIVideoPlayer == null) {
            KLog.info("UrlPlayRecordNode", "tryRecordPlayProgress VideoPlayer is null");
            return;
        }
        // Returns without touching the recorder when there is no player or the player is idle, so
        // any position saved earlier for that URL stays.
        if (isIdleState()) {
            KLog.info("UrlPlayRecordNode", "tryRecordPlayProgress VideoPlayer is IdleState");
            return;
        }
        long position = mIVideoPlayer.getCurrentPosition();
        long playTime = mIVideoPlayer.getBufferPosition();
        PlayerTsInfo ts = mIVideoPlayer.getPlaybackState();
        long duration = mIVideoPlayer.getDuration();
        if (ArkValue.debuggable()) {
            KLog.debug("UrlPlayRecordNode", "recordPlayInfo playTime = %d position = %d,duration = %d ts = %s", playTime, position,
                    duration, ts);
        }

        // A position is kept only when more than 5000 has played and more than 5000 remains. For
        // example, with a duration of 60000, a position of 30000 is saved, while 3000 or 57000
        // clears the URL's entry.
        if (position > 5 * 1000 && (position + 5 * 1000) < duration) {
            PlayProgressRecorder.getInstance().savePosition(mIVideoPlayer.getSourceUrl(), position);
        } else {
            PlayProgressRecorder.getInstance().removePosition(mIVideoPlayer.getSourceUrl());
        }

    }

}

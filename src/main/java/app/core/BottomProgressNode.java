/*
 * Mirrors video playback on a bottom SeekBar: the played position drives the primary progress, and
 * the cached time drives the secondary progress. Both are whole percentages of the duration. The
 * bar is looked up in onViewCreated. register attaches this node to the player as both a progress
 * listener and a cache-time listener, and unRegister detaches the same two, so the two calls
 * should stay paired. onPlayerCreated seeds the bar once from the player's state, and after that
 * the player callbacks keep it current.
 */
package app.core;

import android.view.View;
import android.widget.SeekBar;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.node.LeafNode;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayer;

public class BottomProgressNode extends LeafNode implements IVideoPlayer.IVideoProgressChangeListener, IVideoPlayer.IVideoCacheTimeChangeListener {
    public SeekBar progressBar;
    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        // Stays null until the view is created; both update methods check for null, so any update
        // that arrives earlier is dropped.
        progressBar = (SeekBar) view.findViewById(R.id.bottom_progress_bar);
    }


    @Override
    public void register() {
        super.register();
        if (mIVideoPlayer != null) {
            mIVideoPlayer.setOnProgressChangeListener(this);
            mIVideoPlayer.addVideoCacheTimeListener(this);
        }
    }

    @Override
    public void unRegister() {
        super.unRegister();
        if (mIVideoPlayer != null) {
            mIVideoPlayer.removeOnProgressChangeListener(this);
            mIVideoPlayer.removeVideoCacheTimeListener(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.simple_bottom_progress_bar;
    }

    @Override
    public void onCacheTimeChange(long cacheTime, long currentTime, long duration) {
        updateCacheProgress(cacheTime, duration);
    }

    @Override
    public void onPlayerCreated() {
        super.onPlayerCreated();
        if (this.mIVideoPlayer == null) {
            KLog.info("SimpleBottomNode", "videoPlayer is null");
        }

        else {
            this.updateProgress(this.getCurrentPosition(), this.getDuration());
            // The secondary progress starts again at zero for the newly created player.
            this.updateCacheProgress(0L, this.getDuration());
        }
    }

    @Override
    public void onProgressChange(long position, long duration, double percent) {
        updateProgress(position, duration);
    }


    /**
     * Negative inputs are clamped to 0, and a zero position or duration gives 0. Example: position
     * 30000 with duration 120000 gives 0.25, which rounds to progress 25. A position past the
     * duration gives a value above 100, which is passed to the bar unchanged.
     */
    public void updateProgress(long position, long duration) {
        if (position < 0L) {
            position = 0L;
        }

        if (duration < 0L) {
            duration = 0L;
        }

        float percent;
        if (duration != 0L && position != 0L) {
            percent = (float)position * 1.0F / (float)MathUtils2.max(duration, 1L);
        } else {
            percent = 0.0F;
        }

        int progress = Math.round(percent * 100.0F);
        if (ArkValue.debuggable()) {
            KLog.debug("SimpleBottomNode", "cur=%s,duration=%s,percentage=%s,percent=%s", position, duration, progress, percent);
        }

        if (progress < 0) {
            progress = 0;
        }

        if (this.progressBar != null) {
            this.progressBar.setProgress(progress);
        }
    }

    /**
     * Uses the same percentage rule as updateProgress but writes the secondary progress; for
     * example, 45000 cached out of 90000 gives 50.
     */
    public void updateCacheProgress(long position, long duration) {
        if (position < 0L) {
            position = 0L;
        }

        if (duration < 0L) {
            duration = 0L;
        }

        float percent;
        if (duration != 0L && position != 0L) {
            percent = (float)position * 1.0F / (float)MathUtils2.max(duration, 1L);
        } else {
            percent = 0.0F;
        }

        int progress = Math.round(percent * 100.0F);
        if (ArkValue.debuggable()) {
            KLog.debug("SimpleBottomNode", "updateCacheProgress cur=%s,duration=%s,percent=%s", position, duration, percent);
        }

        if (progress < 0) {
            progress = 0;
        }

        if (this.progressBar != null) {
            this.progressBar.setSecondaryProgress(progress);
        }
    }
}

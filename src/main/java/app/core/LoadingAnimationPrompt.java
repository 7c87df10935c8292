/*
 * Shows a frame-animation loading indicator while the player is buffering or preparing, and hides
 * it otherwise. Player creation and each play-status update re-evaluate visibility from the
 * current player state; the status argument itself is not read. The view reference is captured in
 * onViewCreated, and until then refreshes do nothing.
 */
package app.core;

import android.view.View;

import com.duowan.biz.ui.FrameAnimationView;
import com.duowan.kiwi.node.IPromptStatusChangeListener;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayerConstance;
import com.duowan.ark.util.thread.ThreadUtils;

/**
 * 加载动画提示
 */
public class LoadingAnimationPrompt extends PromptLeafNode {

    public FrameAnimationView frameAnimationView;

    public LoadingAnimationPrompt(IPromptStatusChangeListener listener) {
        super(listener);
    }

    @Override
    public void onPlayerCreated() {
        super.onPlayerCreated();
        refreshPromptVisibility();
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        frameAnimationView = view.findViewById(R.id.loading_animation);
    }

    public void refreshPromptVisibility() {
        if (frameAnimationView == null) {
            return;
        }
        if (isBufferState() || isPrepareState()) {
            final long delay = getDelayMillis();
            // only a positive delay schedules the re-check
            if (delay > 0) {
                // The state is read again when the delayed task runs, so a player that left
                // buffering or preparing during the delay hides the indicator instead of showing
                // it.
                ThreadUtils.runOnMainThread(() -> {
                    if (isBufferState() || isPrepareState()) {
                        show();
                    } else {
                        hide();
                    }
                }, delay);
            } else {
                show();
            }
        } else {
            hide();
        }
    }

    @Override
    public void updatePromptByPlayStatus(IVideoPlayerConstance.PlayerStatus playerStatus) {
        refreshPromptVisibility();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_loading_animation_prompt;
    }

    /**
     * 0 means show without delay; a positive value postpones showing by that many milliseconds.
     */
    public long getDelayMillis() {
        return 0;
    }
}

/*
 * Shows or hides an error prompt with a replay button, based on player state. Player extras 14 and
 * 17 decide first, forcing show and hide; otherwise the prompt is visible only in ERROR_IDLE. A
 * replay tap needs a player and a passing network check, then calls reloadListener if one is set,
 * or the player's rePlay otherwise.
 */
package com.duowan.kiwi.node;

import android.view.View;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayerConstance;

import app.core.AppUtils3;
import app.core.PromptLeafNode;

/**
 * 错误状态的节点
 */
public class ErrorStatusNode extends PromptLeafNode implements View.OnClickListener {

    public static final String TAG = ErrorStatusNode.class.getSimpleName();
    /**
     * When set, a replay tap calls it instead of the player's rePlay.
     */
    public OnReloadClickListener reloadListener = null;

    @Override
    public void notifyPlayStateChange(IVideoPlayerConstance.PlayerStatus status, int playerExtra) {
        // The extra is checked before the status, so extra 17 hides the prompt even in ERROR_IDLE.
        switch (playerExtra) {
            case 14:
                show();
                break;
            case 17:
                hide();
                break;
            default:
                if (status == IVideoPlayerConstance.PlayerStatus.ERROR_IDLE) {
                    show();
                } else {
                    hide();
                }
                break;
        }
    }

    public ErrorStatusNode(IPromptStatusChangeListener listener) {
        super(listener);
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        View replayIv = view.findViewById(R.id.tv_replay_video);
        replayIv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_replay_video) {
            replay2();
        }
    }

    /**
     * 重新播放，网络不可用时直接返回
     */
    public void replay2() {
        if (mIVideoPlayer == null) {
            KLog.info(TAG, "videoPlayer is null");
            return;
        }
        // When checkNetworkAndToast fails, the replay is abandoned without reaching the listener
        // or the player.
        if (!AppUtils3.checkNetworkAndToast(2131824796)) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "replay is network unavailable");
            }
            return;
        }
        if (reloadListener != null) {
            reloadListener.onReload();
        } else {
            mIVideoPlayer.rePlay();
        }
    }

    @Override
    public void onPlayerCreated() {
        super.onPlayerCreated();
        // Mirrors notifyPlayStateChange's rule at creation: hide on extra 17, show on an error-idle
        // state or extra 14, otherwise hide.
        if (getPlayerExtra() == 17 || (!isErrorIdle() && getPlayerExtra() != 14)) {
            hide();
        } else {
            show();
        }
    }

    @Override
    public int getLayoutId() {
        return 2131494746;
    }

    public interface OnReloadClickListener {

        void onReload();
    }
}

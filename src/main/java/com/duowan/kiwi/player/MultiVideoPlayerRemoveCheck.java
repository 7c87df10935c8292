/*
 * Checks whether a view group is the owner's player layout or its parent. On a match it captures
 * the current player and posts a MultiVideoPlayerRemoveAction to the main thread to remove the
 * layout.
 */
package com.duowan.kiwi.player;

import android.view.ViewGroup;

import com.duowan.ark.util.thread.ThreadUtils;
import com.dallevex.sdk.newapi.HYPlayer.HYLivePlayer;

public class MultiVideoPlayerRemoveCheck implements Runnable {
    public final MultiVideoPlayer owner;
    public final ViewGroup group;

    public MultiVideoPlayerRemoveCheck(MultiVideoPlayer multiVideoPlayer, ViewGroup group) {
        this.owner = multiVideoPlayer;
        this.group = group;
    }

    @Override
    public void run() {
        if (group != null && null != owner.mPlayerLayout && (group == owner.mPlayerLayout || group == owner.mPlayerLayout.getParent())) {
            // Captured now, so the posted action removes the layout from the player present at
            // check time.
            final HYLivePlayer livePlayer = owner.mVideoPlayer;
            ThreadUtils.runOnMainThread(new MultiVideoPlayerRemoveAction(this, livePlayer));
        }
    }
}

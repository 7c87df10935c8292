/*
 * Runs on the main thread after MultiVideoPlayerRemoveCheck posts it. It checks again that the
 * stored group is still the owner's player layout or that layout's parent, since the layout can
 * change before it runs. On a match it removes the layout from the captured player, if there is
 * one, and clears the owner's container and layout references.
 */
package com.duowan.kiwi.player;

import com.dallevex.sdk.newapi.HYPlayer.HYLivePlayer;

public class MultiVideoPlayerRemoveAction implements Runnable {
    public final MultiVideoPlayerRemoveCheck outer;
    public final HYLivePlayer livePlayer;

    public MultiVideoPlayerRemoveAction(MultiVideoPlayerRemoveCheck multiVideoPlayerRemoveCheck, HYLivePlayer livePlayer) {
        this.outer = multiVideoPlayerRemoveCheck;
        this.livePlayer = livePlayer;
    }

    @Override
    public void run() {
        if (null != outer.owner.mPlayerLayout) {
            if (outer.group == outer.owner.mPlayerLayout || outer.group == outer.owner.mPlayerLayout.getParent()) {
                if (livePlayer != null) {
                    livePlayer.removeVideoView(outer.owner.mPlayerLayout);
                }
                outer.owner.mPlayerContainer = null;
                outer.owner.mPlayerLayout = null;
            }
        }
    }
}

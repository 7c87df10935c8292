/*
 * Operations a list cover exposes so a logic node can show, hide, mute and bind it.
 */
package com.duowan.kiwi.hyvideoview.simple.node;

import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayer;

public interface IListCoverNode {
    void showCover();

    void hideCover();

    void hidePlayIcon();

    void dismissPlayInfo();

    void updateMute(boolean mute, boolean isFromUser);

    void bindPlayer(IVideoPlayer iVideoPlayer);
}

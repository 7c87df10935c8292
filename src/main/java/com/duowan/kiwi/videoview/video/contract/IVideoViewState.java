/*
 * Pair of calls made when a video view state is entered and when it is exited.
 */
package com.duowan.kiwi.videoview.video.contract;

public interface IVideoViewState {
    void onEnter();

    void onExit();
}

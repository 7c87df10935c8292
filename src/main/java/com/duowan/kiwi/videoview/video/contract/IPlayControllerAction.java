/*
 * Reports playback actions through one callback carrying an enum value: play, pause, seek, replay,
 * play-next, single tap, and entering or leaving fullscreen.
 */
package com.duowan.kiwi.videoview.video.contract;

public interface IPlayControllerAction {
    enum Action {
        ACTION_PLAY, ACTION_PAUSE, ACTION_SEEK, ACTION_REPLAY, ACTION_NEED_PLAY_NEXT, ACTION_SINGLE_TAB, ACTION_ENTER_FULLSCREEN, ACTION_EXIT_FULLSCREEN,
    }

    void notifyPlayActionChange(Action action);
}

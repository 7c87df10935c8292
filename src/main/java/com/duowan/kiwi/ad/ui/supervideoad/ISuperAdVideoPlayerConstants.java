/*
 * Enumerates video player states in an enum nested inside an interface that otherwise declares
 * nothing.
 */
package com.duowan.kiwi.ad.ui.supervideoad;

public interface ISuperAdVideoPlayerConstants {


    enum PlayerStatus {
        IDLE,
        PREPARING,
        PREPARED,
        BUFFERING_PLAY,
        BUFFERING_PAUSE,
        PLAY, PAUSE,
        COMPLETED,
        ERROR_IDLE,
        DESTORYED,
        HIDE,
        RESUME
    }
}

/*
 * Receives start, end and error-code notifications from a player.
 */
package com.dallevex.anchor.alphavideo.player;

public interface PlayerListener {

    void onPlayStart();

    void onPlayError(@ErrorCode final int errorCode);

    void onPlayEnd();
}

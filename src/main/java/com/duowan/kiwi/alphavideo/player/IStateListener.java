/*
 * Callbacks a player uses to report render start, render end and errors.
 */
package com.duowan.kiwi.alphavideo.player;

public interface IStateListener {
    void renderEnd();
    void renderStart();
    void onError(Exception e);
}

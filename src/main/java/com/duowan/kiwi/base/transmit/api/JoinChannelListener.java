/*
 * Receives the outcome of a channel join, including joins that need a password.
 */
package com.duowan.kiwi.base.transmit.api;

public interface JoinChannelListener {
    void onJoinFailed();

    void onJoinPasswordFailed();

    void onJoinPasswordSucceed();

    void onJoinSucceed();
}
